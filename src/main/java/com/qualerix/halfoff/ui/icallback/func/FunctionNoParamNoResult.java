package com.qualerix.halfoff.ui.icallback.func;

public abstract class FunctionNoParamNoResult extends Function {
    public FunctionNoParamNoResult(String functionName) {
        super(functionName);
    }
    public abstract void function();
}
