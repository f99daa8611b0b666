/*
 * Fills the activity's mPresenter field from a Provider. Each call asks the provider again, so
 * whether the same presenter is reused depends on how the provider is scoped.
 */
package com.qualerix.halfoff.ui.couponpage;

import com.qualerix.halfoff.presenter.WZCouponNotBoundDtlPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WZCouponNotBoundDtlActivity_MembersInjector implements MembersInjector<WZCouponNotBoundDtlActivity> {

    private final Provider<WZCouponNotBoundDtlPresenter> mPresenterProvider;


    public WZCouponNotBoundDtlActivity_MembersInjector(Provider<WZCouponNotBoundDtlPresenter> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WZCouponNotBoundDtlActivity> create(Provider<WZCouponNotBoundDtlPresenter> mPresenterProvider) {

        return new WZCouponNotBoundDtlActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WZCouponNotBoundDtlActivity instance) {
        // A null activity fails immediately with a message rather than inside the field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static form of the same assignment for a single field; unlike injectMembers it does no null
     * check on the instance.
     */
    public static void injectMPresenter(WZCouponNotBoundDtlActivity instance, Provider<WZCouponNotBoundDtlPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
