/*
 * Declares an ActivityScoped Dagger component that depends on AppComponent and installs
 * MyBankCardModule, with one inject method for MyBankCardActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MyBankCardModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.mybankcard.activity.MyBankCardActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = MyBankCardModule.class)
public interface MyBankCardComponent {
    void inject(MyBankCardActivity activity);
}
