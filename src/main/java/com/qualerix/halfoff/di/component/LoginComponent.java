/*
 * Declares an ActivityScoped Dagger component that depends on AppComponent and installs
 * LoginModule; its inject method fills a LoginActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.LoginModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
