/*
 * Dagger members injector that fills BindingPhoneActivity.mPresenter from a provider.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectMPresenter sets the field directly without that check.
 */
package com.qualerix.halfoff.ui.bindingphone.activity;

import com.qualerix.halfoff.presenter.BindingPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingPhoneActivity_MembersInjector implements MembersInjector<BindingPhoneActivity> {


    private final Provider<BindingPhonePresenter> mPresenterProvider;

    public BindingPhoneActivity_MembersInjector(Provider<BindingPhonePresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindingPhoneActivity> create(
            Provider<BindingPhonePresenter> mPresenterProvider) {

        return new BindingPhoneActivity_MembersInjector(
                mPresenterProvider);
    }

    @Override
    public void injectMembers(BindingPhoneActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider is asked on each injection, so its scope decides whether presenters are
        // shared.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            BindingPhoneActivity instance, Provider<BindingPhonePresenter> mPresenterProvider) {

        instance.mPresenter = mPresenterProvider.get();
    }
}
