/*
 * Activity-scoped Dagger component that injects the pending discount coupon fragment from
 * AppComponent plus WaitReceiveModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.WaitReceiveModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponpage.fragment.WaitReceiveCouponPageFragment;

import dagger.Component;

/**
 * 待领取折扣券
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = WaitReceiveModule.class)
public interface WaitReceiveComponent {
    void inject(WaitReceiveCouponPageFragment fragment);
}
