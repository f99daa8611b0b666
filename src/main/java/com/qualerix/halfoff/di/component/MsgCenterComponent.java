/*
 * Declares an ActivityScoped Dagger component that uses AppComponent and MsgCenterModule to inject
 * a MsgCenterActivity through one method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.MsgCenterModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = MsgCenterModule.class)
public interface MsgCenterComponent {
    void inject(MsgCenterActivity activity);
}
