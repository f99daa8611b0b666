/*
 * Activity-scoped Dagger component that joins the bindings AppComponent exposes with
 * NewcomerGiftModule to inject the newcomer gift activity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.NewcomerGiftModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity;

import dagger.Component;

/**
 * 新人礼包Component
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = NewcomerGiftModule.class)
public interface NewcomerGiftComponent {
    void inject(NewcomerGiftActivity activity);
}
