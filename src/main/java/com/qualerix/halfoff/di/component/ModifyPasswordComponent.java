/*
 * Declares an ActivityScoped Dagger component built from AppComponent and ModifyPasswordModule,
 * whose single inject method fills a ModifyPasswordActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.ModifyPasswordModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.modifypassword.activity.ModifyPasswordActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = ModifyPasswordModule.class)
public interface ModifyPasswordComponent {
    void inject(ModifyPasswordActivity activity);
}
