/*
 * Activity-scoped Dagger component that injects the used coupon list activity using AppComponent
 * and UsedCouponListModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.UsedCouponListModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.coupon.activity.UsedCouponListActivity;

import dagger.Component;

/**
 * 已使用优惠券列表Component
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = UsedCouponListModule.class)
public interface UsedCouponListComponent {
    void inject(UsedCouponListActivity activity);
}
