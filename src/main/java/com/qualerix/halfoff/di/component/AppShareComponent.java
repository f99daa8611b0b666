/*
 * Activity-scoped Dagger component that combines AppComponent bindings with AppShareModule to
 * inject the fields of an AppShareActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.AppShareModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class,modules = AppShareModule.class)
public interface AppShareComponent {
    void inject(AppShareActivity appShareActivity);
}
