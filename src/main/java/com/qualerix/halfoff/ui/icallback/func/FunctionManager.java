/*
 * Keeps one process-wide registry of named callbacks and invokes them by name, so code can
 * register a function in one place and call it elsewhere without a direct reference. Each of the
 * four function shapes has its own map keyed by getFunctionName(). Each addFunction overload fills
 * one of those maps, and each invokeFunction overload reads one, chosen by its argument list.
 * Functions must be registered before they are invoked. Invoking a name that is missing from the
 * matching map logs an error and throws FunctionException, while a null or zero-length name
 * returns without doing anything.
 */
package com.qualerix.halfoff.ui.icallback.func;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FunctionManager {
    /**
     * volatile, so a thread that sees a non-null reference also sees the maps built in the
     * constructor; getInstance wraps it in double-checked locking.
     */
    private static volatile FunctionManager instance;

    public static FunctionManager getInstance() {
        if (instance == null) {
            synchronized (FunctionManager.class) {
                if (instance == null) {
                    instance = new FunctionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to reach the registry; the four maps are assigned
     * only here, so they are never null afterwards.
     */
    private FunctionManager(){
        mNoParamNoResultMap = new HashMap<>();
        mNoParamHasResultMap = new HashMap<>();
        mHasParamNoResultMap = new HashMap<>();
        mHasParamHasResultMap = new HashMap<>();
    }

    private Map<String, FunctionNoParamNoResult> mNoParamNoResultMap;       // 无返回值的无参函数
    private Map<String, FunctionNoParamHasResult> mNoParamHasResultMap;     // 有返回值的无参函数
    private Map<String, FunctionHasParamNoResult> mHasParamNoResultMap;     // 无返回值的有参函数
    private Map<String, FunctionHasParamHasResult> mHasParamHasResultMap;   // 有返回值的有参函数


    ///// 添加方法 /////

    public FunctionManager addFunction(FunctionNoParamNoResult fun){
        // A second function with the same name replaces the first within this map, while the same
        // name can still exist separately in the other three maps; returning this lets
        // registrations be chained.
        mNoParamNoResultMap.put(fun.getFunctionName(), fun);
        return this;
    }
    public FunctionManager addFunction(FunctionNoParamHasResult fun){
        mNoParamHasResultMap.put(fun.getFunctionName(), fun);
        return this;
    }
    public FunctionManager addFunction(FunctionHasParamNoResult fun){
        mHasParamNoResultMap.put(fun.getFunctionName(), fun);
        return this;
    }
    public FunctionManager addFunction(FunctionHasParamHasResult fun){
        mHasParamHasResultMap.put(fun.getFunctionName(), fun);
        return this;
    }

    ///// 调用 /////


    public void invokeFunction(String functionName) throws FunctionException {
        // TextUtils.isEmpty is true for both null and zero-length names, so such names are ignored
        // silently instead of causing an exception.
        if(TextUtils.isEmpty(functionName)) {
            return;
        }
        if(mNoParamNoResultMap != null) {
            FunctionNoParamNoResult fun = mNoParamNoResultMap.get(functionName);
            if(fun != null) {
                fun.function();
                return;
            } else {
                Log.e("FunctionManager", "没有找到该方法"+functionName);
                // Unlike an empty name, an unknown name is an error that the caller must handle,
                // because FunctionException is a checked Throwable.
                throw new FunctionException("Has no this function" + functionName);
            }
        }
    }

    public <R> R invokeFunction(String functionName, Class<R> retType) throws FunctionException {
        if(TextUtils.isEmpty(functionName)) {
            return null;
        }

        if(mNoParamNoResultMap != null) {
            FunctionNoParamHasResult fun = mNoParamHasResultMap.get(functionName);
            if(fun != null) {
                // Class.cast throws ClassCastException when the result is not a retType instance,
                // and a null result passes through as null, so a null return can mean either an
                // empty name or a function that returned null.
                return retType.cast(fun.function());
            } else {
                Log.e("FunctionManager", "没有找到该方法"+functionName);
                throw new FunctionException("Has no this function" + functionName);
            }
        }
        return null;
    }



    public<P> void invokeFunction(String functionName, P params) throws FunctionException {
        if(TextUtils.isEmpty(functionName)) {
            return;
        }

        if(mHasParamNoResultMap != null) {
            FunctionHasParamNoResult fun = mHasParamNoResultMap.get(functionName);
            if(fun != null) {
                // params goes to the raw-typed function unchecked, so a parameter of the wrong
                // type fails with ClassCastException inside the function call rather than at this
                // line.
                fun.function(params);
                return;
            } else {
                Log.e("FunctionManager", "没有找到该方法"+functionName);
                throw new FunctionException("Has no this function" + functionName);
            }
        }
    }

    public <P, R> R invokeFunction(String functionName, P params, Class<R> retType) throws FunctionException {
        if(TextUtils.isEmpty(functionName)) {
            return null;
        }

        if(mHasParamHasResultMap != null) {
            FunctionHasParamHasResult fun = mHasParamHasResultMap.get(functionName);
            if(fun != null) {
                // Example: if a function named "sum" returns an Integer, calling
                // invokeFunction("sum", list, Integer.class) yields that Integer, while passing
                // String.class throws ClassCastException.
                return retType.cast(fun.function(params));
            } else {
                Log.e("FunctionManager", "没有找到该方法"+functionName);
                throw new FunctionException("Has no this function" + functionName);
            }
        }
        return null;
    }
}
