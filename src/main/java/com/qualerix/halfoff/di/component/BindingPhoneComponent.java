/*
 * Activity-scoped Dagger component that combines AppComponent bindings with BindingPhoneModule to
 * inject the fields of a BindingPhoneActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.BindingPhoneModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BindingPhoneModule.class)
public interface BindingPhoneComponent {
    void inject(BindingPhoneActivity bindingPhoneActivity);
}
