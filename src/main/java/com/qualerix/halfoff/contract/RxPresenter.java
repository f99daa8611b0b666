/*
 * Base presenter that holds its view from construction until onUnSubscribe clears it.
 */
package com.qualerix.halfoff.contract;

public abstract class RxPresenter<V extends BaseView> implements BasePresenter<V>{

    protected V mView;

    public  RxPresenter(V view) { mView = view; }

    @Override
    public void onInitSubscribe(V view) {

    }

    @Override
    public void onUnSubscribe() {
        // After this runs, mView is null, so subclass code that runs later must check it before
        // use.
        if (mView != null) {
            mView = null;
        }
    }
}
