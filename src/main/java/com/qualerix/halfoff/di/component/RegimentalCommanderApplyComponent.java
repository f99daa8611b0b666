/*
 * Activity-scoped Dagger component for the regimental commander application screen, taking exposed
 * bindings from AppComponent and view bindings from RegimentalCommanderApplyModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.RegimentalCommanderApplyModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.regimentalcommanderapply.activity.RegimentalCommanderApplyActivity;

import dagger.Component;

/**
 * 团长申请
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = RegimentalCommanderApplyModule.class)
public interface RegimentalCommanderApplyComponent {
    void inject(RegimentalCommanderApplyActivity activity);
}
