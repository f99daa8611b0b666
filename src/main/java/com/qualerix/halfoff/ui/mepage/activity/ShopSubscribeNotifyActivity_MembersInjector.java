/*
 * Sets the activity's mPresenter field from a Dagger provider. Both injectMembers and the static
 * injectMPresenter take a new value from the provider on each call; only the instance method
 * checks for a null activity first.
 */
package com.qualerix.halfoff.ui.mepage.activity;

import com.qualerix.halfoff.presenter.ShopSubscribeNotifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSubscribeNotifyActivity_MembersInjector implements MembersInjector<ShopSubscribeNotifyActivity> {
    private final Provider<ShopSubscribeNotifyPresenter> mPresenterProvider;

    public ShopSubscribeNotifyActivity_MembersInjector(Provider<ShopSubscribeNotifyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ShopSubscribeNotifyActivity> create(Provider<ShopSubscribeNotifyPresenter> mPresenterProvider) {
        return new ShopSubscribeNotifyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ShopSubscribeNotifyActivity instance) {
        // A null activity is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers this does no null check, so a null instance fails on the field write.
     */
    public static void injectMPresenter(ShopSubscribeNotifyActivity instance, Provider<ShopSubscribeNotifyPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
