/*
 * Dagger component marked FragmentScoped that injects the member unsettled-accounts fragment from
 * AppComponent plus UnSettleAccountsMemberModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.UnSettleAccountsMemberModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.mybrokerage.fragment.UnSettleAccountsMemberFragment;

import dagger.Component;

/**
 * 未结算（会员）
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UnSettleAccountsMemberModule.class)
public interface UnSettleAccountsMemberComponent {
    void inject(UnSettleAccountsMemberFragment fragment);
}
