/*
 * Activity-scoped Dagger component that uses BuyHalfCouponModule plus AppComponent bindings to
 * inject the fields of a GetHalfCouponActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.BuyHalfCouponModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BuyHalfCouponModule.class)
public interface BuyHalfCouponComponent {
    void inject(GetHalfCouponActivity getHalfCouponActivity);
}
