/*
 * Dagger component marked FragmentScoped that injects ShopListActivity, the brand shop paging
 * screen, from AppComponent and ShopTypeModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ShopTypeModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity;

import dagger.Component;

/**
 * 品牌商家分页Component
 *
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopTypeModule.class)
public interface ShopTypeComponent {
    void inject(ShopListActivity activity);
}
