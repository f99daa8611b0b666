/*
 * Activity-scoped Dagger component that combines AppComponent's exposed bindings with
 * OrderCouponDtlModule for the order coupon detail activity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.OrderCouponDtlModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.orderpage.activity.OrderCouponDtlActivity;

import dagger.Component;

/**
 * 订单明细Component
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = OrderCouponDtlModule.class)
public interface OrderCouponDtlComponent {
    /**
     * Dagger treats this single-argument method as members injection whatever it is called, so
     * callers must use injet exactly.
     */
    void injet(OrderCouponDtlActivity activity);
}
