/*
 * Activity-scoped Dagger component that injects the voucher binding detail activity from
 * AppComponent plus WZCouponBoundDtlModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.WZCouponBoundDtlModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponpage.WZCouponBoundDtlActivity;

import dagger.Component;

/**
 * 代金券绑定明细
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = WZCouponBoundDtlModule.class)
public interface WZCouponBoundDtlComponent {
    void inject(WZCouponBoundDtlActivity activity);
}
