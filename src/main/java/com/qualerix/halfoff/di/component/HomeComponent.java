/*
 * Declares a FragmentScoped Dagger component, built on AppComponent and HomePageModule, whose
 * single inject method supplies the dependencies of a HomePageFragment.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.HomePageModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.homepage.fragment.HomePageFragment;

import dagger.Component;

@FragmentScoped
@Component(
        dependencies = AppComponent.class,
        modules = HomePageModule.class)
public interface HomeComponent {
    void inject(HomePageFragment fragment);
}
