/*
 * Declares an ActivityScoped Dagger component that depends on AppComponent and installs
 * MerchantSettleModule; its only method injects a MerchantSettleActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MerchantSettleModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = MerchantSettleModule.class)
public interface MerchantSettleComponent {
    void inject(MerchantSettleActivity activity);
}
