/*
 * Activity-scoped Dagger component that takes bindings from AppComponent plus AboutUsModule and
 * injects the fields of an AboutUsActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.AboutUsModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = AboutUsModule.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity aboutUsActivity);
}
