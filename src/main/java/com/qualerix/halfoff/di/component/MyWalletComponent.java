/*
 * Declares an ActivityScoped Dagger component based on AppComponent and MyWalletModule, whose only
 * method injects a MyWalletActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MyWalletModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = MyWalletModule.class)
public interface MyWalletComponent {
    void inject(MyWalletActivity activity);
}
