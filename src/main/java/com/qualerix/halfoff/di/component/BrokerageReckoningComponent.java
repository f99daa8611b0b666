/*
 * Fragment-scoped Dagger component, not activity-scoped, that combines AppComponent bindings with
 * BrokerageReckoningModule to inject the fields of a BrokerageReckoningFragment.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.BrokerageReckoningModule;
import com.qualerix.halfoff.di.scope.FragmentScoped;
import com.qualerix.halfoff.ui.mybrokerage.fragment.BrokerageReckoningFragment;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = BrokerageReckoningModule.class)
public interface BrokerageReckoningComponent {
    void inject(BrokerageReckoningFragment brokerageReckoningFragment);
}
