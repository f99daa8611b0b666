/*
 * Activity-scoped Dagger component that injects the order list fragment from AppComponent bindings
 * plus OrderListModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.OrderListModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.orderpage.fragment.OrderListFragment;

import dagger.Component;

/**
 * 订单列表Component
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {
    void inject(OrderListFragment fragment);
}
