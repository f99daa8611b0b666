/*
 * Declares an ActivityScoped Dagger component that depends on AppComponent and installs
 * HalfCouponDetailModule; its one inject method fills a WZCouponNotBoundDtlActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.HalfCouponDetailModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponpage.WZCouponNotBoundDtlActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = HalfCouponDetailModule.class)
public interface HalfCouponDetailComponent {
    void inject(WZCouponNotBoundDtlActivity activity);
}
