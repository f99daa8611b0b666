/*
 * Declares an ActivityScoped Dagger component that combines AppComponent with MyBrokerageModule
 * and injects a MyBrokerageActivity through its single method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MyBrokerageModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.mybrokerage.activity.MyBrokerageActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = MyBrokerageModule.class)
public interface MyBrokerageComponent {
    void inject(MyBrokerageActivity activity);
}
