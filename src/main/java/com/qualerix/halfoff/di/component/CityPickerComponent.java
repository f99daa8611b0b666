/*
 * Activity-scoped Dagger component that combines AppComponent bindings with CityPickerModule to
 * inject the fields of a CityPickerActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.halfoff.di.module.CityPickerModule;
import com.qualerix.halfoff.di.scope.ActivityScoped;
import com.qualerix.halfoff.ui.cityPicker.CityPickerActivity;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = CityPickerModule.class)
public interface CityPickerComponent {
    void inject(CityPickerActivity cityPickerActivity);
}
