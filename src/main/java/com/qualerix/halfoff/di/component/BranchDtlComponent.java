/*
 * Activity-scoped Dagger component that uses BranchDtlModule plus AppComponent bindings to inject
 * the fields of a ShopDtlActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.BranchDtlModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BranchDtlModule.class)
public interface BranchDtlComponent {
    void inject(ShopDtlActivity shopDtlActivity);
}
