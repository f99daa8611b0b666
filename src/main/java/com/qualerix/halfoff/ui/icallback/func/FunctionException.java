/*
 * Checked Throwable with a message; FunctionManager throws it for unknown names.
 */
package com.qualerix.halfoff.ui.icallback.func;

public class FunctionException extends Throwable {
    public FunctionException(String message) {
        super(message);
    }
}
