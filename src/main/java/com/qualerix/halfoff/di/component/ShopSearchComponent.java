/*
 * Dagger component marked FragmentScoped that injects the shop search activity from AppComponent
 * and ShopSearchModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ShopSearchModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.shop.activity.ShopSearchActivity;

import dagger.Component;

/**
 * 商家搜索Component
 *
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopSearchModule.class)
public interface ShopSearchComponent {
    void inject(ShopSearchActivity activity);
}
