/*
 * Activity-scoped Dagger component that injects ShopSimpleCouponDtlActivity from AppComponent
 * bindings and ShopCouponDtlModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ShopCouponDtlModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.shop.activity.ShopSimpleCouponDtlActivity;

import dagger.Component;

/**
 * 商家小优惠券明细Component
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = ShopCouponDtlModule.class)
public interface ShopCouponDtlComponent {
    void inject(ShopSimpleCouponDtlActivity activity);
}
