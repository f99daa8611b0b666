/*
 * Activity-scoped Dagger component that combines AppComponent bindings with BuyAndRobCouponModule
 * to inject the fields of a BuyAndRobCouponActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.BuyAndRobCouponModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponpage.BuyAndRobCouponActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BuyAndRobCouponModule.class)
public interface BuyAndRobCouponComponent {
    void inject(BuyAndRobCouponActivity buyAndRobCouponActivity);
}
