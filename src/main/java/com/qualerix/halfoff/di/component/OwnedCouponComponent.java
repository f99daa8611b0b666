/*
 * Activity-scoped Dagger component that injects the owned discount coupon page fragment using
 * AppComponent plus OwnedCouponModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.OwnedCouponModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponpage.fragment.OwnedCouponPageFragment;

import dagger.Component;

/**
 * 我的折扣券
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = OwnedCouponModule.class)
public interface OwnedCouponComponent {
    void inject(OwnedCouponPageFragment fragment);
}
