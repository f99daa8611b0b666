/*
 * A Dagger module that keeps the ShopDtlContract.View given at construction and hands that same
 * reference to any binding that needs it.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.ShopDtlContract;

import dagger.Provides;

@dagger.Module
public class ShopDtlModule {
    private ShopDtlContract.View mView;

    public ShopDtlModule(ShopDtlContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public ShopDtlContract.View providesView(){
        return mView;
    }
}
