/*
 * Dagger component marked FragmentScoped that injects the withdrawal record fragment from
 * AppComponent plus WithdrawRecordModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.WithdrawRecordModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.mybrokerage.fragment.WithdrawDepositRecordFragment;

import dagger.Component;

/**
 * 提现记录
 *
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = WithdrawRecordModule.class)
public interface WithdrawRecordComponent {
    void inject(WithdrawDepositRecordFragment fragment);
}
