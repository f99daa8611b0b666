/*
 * Activity-scoped component injecting AddOrChangeBankCardActivity;
 * DaggerAddOrChangeBankCardComponent implements it and requires both AddOrChangeBankCardModule and
 * AppComponent to be set before build.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.AddOrChangeBankCardModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.mybankcard.activity.AddOrChangeBankCardActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class,modules = AddOrChangeBankCardModule.class)
public interface AddOrChangeBankCardComponent {
    void inject(AddOrChangeBankCardActivity addOrChangeBankCardActivity);
}
