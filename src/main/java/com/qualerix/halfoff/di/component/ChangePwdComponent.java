/*
 * Activity-scoped Dagger component that combines AppComponent bindings with ChangePwdModule to
 * inject the fields of a ChangePwdActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ChangePwdModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = ChangePwdModule.class)
public interface ChangePwdComponent {
    void inject(ChangePwdActivity changePwdActivity);
}
