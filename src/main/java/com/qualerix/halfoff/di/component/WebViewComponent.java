/*
 * Activity-scoped Dagger component that injects WebViewActivity from AppComponent and
 * WebViewModule.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.WebViewModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.webview.WebViewActivity;

import dagger.Component;

/**
 * WebViewComponent
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = WebViewModule.class)
public interface WebViewComponent {
    void inject(WebViewActivity activity);
}
