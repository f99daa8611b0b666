/*
 * Activity-scoped Dagger component that injects the shop detail screen, ShopDtlActivity1, from
 * AppComponent and ShopDtlModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ShopDtlModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity1;

import dagger.Component;

/**
 * 商家详情Component
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = ShopDtlModule.class)
public interface ShopDtlComponent {
    void inject(ShopDtlActivity1 activity);
}
