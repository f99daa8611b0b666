package com.qualerix.businessmodel.http.common.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程调度工具
 *
 */
public class RxSchedulerUtils {

    /**
     * 在io线程执行请求，在主线程回调结果
     *
     * The transformer is returned raw: callers compose it onto raw Observable&lt;TTWZResponse&gt;
     * streams while naming TTWZResponse&lt;String&gt; as T, which a typed ObservableTransformer&lt;T, T&gt;
     * would not accept. The stream is passed on unchanged apart from its threads.
     */
    public static <T> ObservableTransformer normalSchedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
