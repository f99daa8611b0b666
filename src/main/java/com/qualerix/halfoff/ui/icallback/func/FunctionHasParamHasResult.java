/*
 * Named function that takes one parameter and returns a result, dispatched by FunctionManager.
 */
package com.qualerix.halfoff.ui.icallback.func;

public abstract class FunctionHasParamHasResult<P, R> extends Function {
    public FunctionHasParamHasResult(String functionName) {
        super(functionName);
    }
    public abstract R function(P param);
}
