/*
 * Activity-scoped Dagger component that injects the withdrawal activity from AppComponent bindings
 * plus WithdrawDepositModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.WithdrawDepositModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.mywalletpage.activity.WithdrawDepositActivity;

import dagger.Component;

/**
 * 提现
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = WithdrawDepositModule.class)
public interface WithdrawDepositComponent {
    void inject(WithdrawDepositActivity activity);
}
