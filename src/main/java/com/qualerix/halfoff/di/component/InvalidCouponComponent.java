/*
 * Declares a FragmentScoped Dagger component that depends on AppComponent, installs
 * InvalidCouponModule and injects an InvalidCouponFragment through its one method.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.InvalidCouponModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.couponloseefficacy.fragment.InvalidCouponFragment;

import dagger.Component;

@FragmentScoped
@Component(
        dependencies = AppComponent.class,
        modules = InvalidCouponModule.class)
public interface InvalidCouponComponent {
    void inject(InvalidCouponFragment fragment);
}
