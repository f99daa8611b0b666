/*
 * Dagger component marked FragmentScoped that injects the shop notification activity using
 * AppComponent plus ShopSubscribeNotifyModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ShopSubscribeNotifyModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity;

import dagger.Component;

/**
 * 店铺通知页
 *
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopSubscribeNotifyModule.class)
public interface ShopSubscribeNotifyComponent {
    void inject(ShopSubscribeNotifyActivity activity);
}
