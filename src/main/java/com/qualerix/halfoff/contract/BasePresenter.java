/*
 * Presenter lifecycle: a view of type V comes in through onInitSubscribe, and onUnSubscribe pairs
 * with it.
 */
package com.qualerix.halfoff.contract;

public interface BasePresenter<V> {

    /**初始化方法*/
    void onInitSubscribe(V v);

    /**取消订阅关系*/
    void onUnSubscribe();
}
