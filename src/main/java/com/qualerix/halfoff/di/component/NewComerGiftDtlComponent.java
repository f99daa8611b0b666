/*
 * Declares an ActivityScoped Dagger component that depends on AppComponent, installs
 * NewComerGiftDtlModule and injects a NewComerGiftDtlActivity through its one method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.NewComerGiftDtlModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.newcomergift.activity.NewComerGiftDtlActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = NewComerGiftDtlModule.class)
public interface NewComerGiftDtlComponent {
    void inject(NewComerGiftDtlActivity activity);
}
