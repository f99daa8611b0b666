/*
 * Fills MyBankCardActivity's presenter field from a Provider, calling get() once per injection.
 * injectMembers throws NullPointerException for a null activity before touching any field. The
 * static injectMPresenter assigns the field the same way but without that check.
 */
package com.qualerix.halfoff.ui.mybankcard.activity;

import com.qualerix.halfoff.presenter.MyBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBankCardActivity_MembersInjector implements MembersInjector<MyBankCardActivity> {

    private final Provider<MyBankCardPresenter> mPresenterProvider;

    public MyBankCardActivity_MembersInjector(Provider<MyBankCardPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyBankCardActivity> create(Provider<MyBankCardPresenter> mPresenterProvider) {

        return new MyBankCardActivity_MembersInjector( mPresenterProvider );
    }

    @Override
    public void injectMembers(MyBankCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(MyBankCardActivity instance, Provider<MyBankCardPresenter> mPresenterProvider) {

        instance.mPresenter = mPresenterProvider.get();
    }
}
