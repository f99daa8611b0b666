/*
 * Supplies MerchantSettleActivity's mPresenter field from a Provider, either through an injector
 * instance or through the static injectMPresenter helper.
 */
package com.qualerix.halfoff.ui.merchantsettle.activity;

import com.qualerix.halfoff.presenter.MerchantSettlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSettleActivity_MembersInjector implements MembersInjector<MerchantSettleActivity> {
    /**
     * Asked for a presenter on every injection, so what each activity gets depends on the
     * provider's scoping.
     */
    private final Provider<MerchantSettlePresenter> mPresenterProvider;

    public MerchantSettleActivity_MembersInjector(
            Provider<MerchantSettlePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MerchantSettleActivity> create(
            Provider<MerchantSettlePresenter> mPresenterProvider) {
        return new MerchantSettleActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MerchantSettleActivity instance) {
        // A null activity is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets the field directly, without the null check that injectMembers performs.
     */
    public static void injectMPresenter(MerchantSettleActivity instance,
                                        Provider<MerchantSettlePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
