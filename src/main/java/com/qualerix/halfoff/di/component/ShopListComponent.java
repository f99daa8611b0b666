/*
 * Dagger component marked FragmentScoped that injects the brand shop list fragment using
 * AppComponent plus ShopListModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ShopListModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.shop.fragment.ShopListFragment;

import dagger.Component;

/**
 * 品牌商家列表Component
 *
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopListModule.class)
public interface ShopListComponent {
    void inject(ShopListFragment fragment);
}
