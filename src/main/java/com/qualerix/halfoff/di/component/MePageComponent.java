/*
 * Declares a FragmentScoped Dagger component that depends on AppComponent, installs MePageModule
 * and injects a MePageFragment through its single method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MePageModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.mepage.fragment.MePageFragment;

import dagger.Component;

@FragmentScoped
@Component(
        dependencies = AppComponent.class,
        modules = MePageModule.class)
public interface MePageComponent {
    void inject(MePageFragment fragment);
}
