/*
 * Fills WithdrawDepositActivity.mPresenter from a Provider. injectMembers rejects a null activity
 * with NullPointerException, while the static injectMPresenter writes the field with no null
 * check.
 */
package com.qualerix.halfoff.ui.mywalletpage.activity;

import com.qualerix.halfoff.presenter.WithdrawDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDepositActivity_MembersInjector implements MembersInjector<WithdrawDepositActivity> {
    private final Provider<WithdrawDepositPresenter> mPresenterProvider;

    public WithdrawDepositActivity_MembersInjector(Provider<WithdrawDepositPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WithdrawDepositActivity> create(Provider<WithdrawDepositPresenter> mPresenterProvider) {
        return new WithdrawDepositActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WithdrawDepositActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            WithdrawDepositActivity target = instance;
            // Calls the provider on each injection. Whether that yields a shared or a fresh
            // presenter depends on how the provider is bound.
            target.mPresenter = (WithdrawDepositPresenter) this.mPresenterProvider.get();
        }
    }

    public static void injectMPresenter(WithdrawDepositActivity instance, Provider<WithdrawDepositPresenter> mPresenterProvider) {
        instance.mPresenter = (WithdrawDepositPresenter) mPresenterProvider.get();
    }
}
