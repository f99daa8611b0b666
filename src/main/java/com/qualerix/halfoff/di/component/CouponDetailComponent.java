/*
 * Activity-scoped Dagger component that uses CouponDetailModule plus AppComponent bindings to
 * inject the fields of a UserCouponDtlActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.CouponDetailModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponpage.UserCouponDtlActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = CouponDetailModule.class)
public interface CouponDetailComponent {
    void inject(UserCouponDtlActivity couponDetailActivity);
}
