/*
 * Declares an ActivityScoped Dagger component that depends on AppComponent, installs
 * FeatureShopModule and injects a FeaturedShopActivity through its single inject method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.FeatureShopModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.featuredshop.activity.FeaturedShopActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = FeatureShopModule.class)
public interface FeatureShopComponent {
    void inject(FeaturedShopActivity activity);
}
