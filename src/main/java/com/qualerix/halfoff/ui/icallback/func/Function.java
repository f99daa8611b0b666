package com.qualerix.halfoff.ui.icallback.func;

/**
 * Base of the named functions; FunctionManager keys each one by its name.
 */
public abstract class Function {
    private String functionName;

    public Function(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }
}
