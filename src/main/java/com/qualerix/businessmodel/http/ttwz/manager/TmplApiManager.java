/*
 * Offers one call that fetches a merchant's template and returns the response unparsed.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;

import io.reactivex.Observable;

public class TmplApiManager {
    private TTWZRetrofit ttwzRetrofit;

    public TmplApiManager(TTWZRetrofit ttwzRetrofit) {
        this.ttwzRetrofit = ttwzRetrofit;
    }

    /**
     * Builds the same chain as ShopApiManager.getMchtmpl, but needs no account preference.
     */
    public Observable<TTWZResponse> getMchtmpl(String mchid){
        return ttwzRetrofit.getService().getMchtmpl(mchid)
                .compose(ttwzRetrofit.transformer());
    }
}
