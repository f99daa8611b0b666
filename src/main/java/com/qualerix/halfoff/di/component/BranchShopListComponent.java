/*
 * Activity-scoped Dagger component that combines AppComponent bindings with BranchShopListModule
 * to inject the fields of a BranchShopListActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.BranchShopListModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.shop.activity.BranchShopListActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = BranchShopListModule.class)
public interface BranchShopListComponent {
    void inject(BranchShopListActivity branchShopListActivity);
}
