/*
 * Turns RxJava's Observer callbacks into named hooks for subclasses: subscription, each item and
 * completion pass straight through, while errors are sorted by code. A ResponeThrowable with code
 * 403 or 2002 goes to onAccessDeny, 1008 or 1007 goes to onNetworkError, and any other code goes
 * to onOtherFailed. A throwable of any other type is first converted by
 * ExceptionHandle.handleException and always ends in onOtherFailed.
 */
package com.qualerix.businessmodel.http.ttwz;

import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * base class for business callback
 * @param <T>
 */
public abstract class TTWZHttpObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribed(d);
    }

    @Override
    public void onNext(T t) {
        onSucceeded(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ExceptionHandle.ResponeThrowable) {
            ExceptionHandle.ResponeThrowable responeThrowable = (ExceptionHandle.ResponeThrowable) e;
            if (responeThrowable.getCode() == 403 ||
                    responeThrowable.getCode() == 2002) {
                onAccessDeny((ExceptionHandle.ResponeThrowable) e);//需要重新登录
            } else if (responeThrowable.getCode() == 1008 ||
                    responeThrowable.getCode() == 1007) {
                onNetworkError();
            } else {
                onOtherFailed((ExceptionHandle.ResponeThrowable) e);//其他错误交由子类处理
            }
        } else {
            // The converted result is not checked for codes again, so even a converted 403 lands
            // in onOtherFailed rather than onAccessDeny.
            onOtherFailed(ExceptionHandle.handleException(e));
        }

    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    public abstract void onCompleted();

    public abstract void onSucceeded(T response);

    public abstract void onOtherFailed(ExceptionHandle.ResponeThrowable t);

    public abstract void onNetworkError();

    public abstract void onSubscribed(Disposable d);

    public abstract void onAccessDeny(ExceptionHandle.ResponeThrowable t);
}
