/*
 * Activity-scoped Dagger component that injects the shop share code activity from AppComponent and
 * ShopShareModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ShopShareModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.shop.activity.ShopShareActivity;

import dagger.Component;

/**
 * 商家分享码
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = ShopShareModule.class)
public interface ShopShareComponent {
    void inject(ShopShareActivity activity);
}
