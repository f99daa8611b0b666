/*
 * Stores the CityPicker view given at construction and returns that same object, unscoped, as the
 * binding for CityPickerContract.View.
 */
package com.qualerix.halfoff.di.module;

import com.qualerix.halfoff.contract.CityPickerContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CityPickerModule {

    private CityPickerContract.View mView;

    public CityPickerModule(CityPickerContract.View view) {
        this.mView = view;
    }

    @Provides
    public CityPickerContract.View getmView() {
        return mView;
    }
}
