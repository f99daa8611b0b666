/*
 * Declares an ActivityScoped Dagger component that draws on AppComponent and MainActivityModule to
 * inject a MainActivity through its single method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MainActivityModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = MainActivityModule.class)
public interface MainActivityComponent {
    void inject(MainActivity activity);
}
