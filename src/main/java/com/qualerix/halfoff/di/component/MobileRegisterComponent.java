/*
 * Declares an ActivityScoped Dagger component that pairs AppComponent with MobileRegisterModule
 * and injects a MobileRegisterActivity through its one inject method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MobileRegisterModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.usersign.activity.MobileRegisterActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = MobileRegisterModule.class)
public interface MobileRegisterComponent {
    void inject(MobileRegisterActivity activity);
}
