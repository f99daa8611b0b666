/*
 * Declares an ActivityScoped Dagger component that combines AppComponent with
 * InvalidCouponDtlModule and has one method to inject an InvalidCouponDtlActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.InvalidCouponDtlModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.couponloseefficacy.activity.InvalidCouponDtlActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = InvalidCouponDtlModule.class)
public interface InvalidCouponDtlComponent {
    void inject(InvalidCouponDtlActivity activity);
}
