/*
 * Named function that takes one parameter and returns nothing, invoked by name through
 * FunctionManager.
 */
package com.qualerix.halfoff.ui.icallback.func;

public abstract class FunctionHasParamNoResult<P> extends Function {
    public FunctionHasParamNoResult(String functionName) {
        super(functionName);
    }
    public abstract void function(P param);
}
