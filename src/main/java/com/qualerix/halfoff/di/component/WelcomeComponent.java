/*
 * Activity-scoped Dagger component that injects the splash WelcomeActivity from AppComponent and
 * WelcomeModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.WelcomeModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.splashscreen.activity.WelcomeActivity;

import dagger.Component;

/**
 * WelcomeComponent
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = WelcomeModule.class)
public interface WelcomeComponent {
    void inject(WelcomeActivity activity);
}
