/*
 * Assembles what a CityPickerActivity needs: the city-search preference, the location preference
 * and the common API manager come from an AppComponent, and the view comes from a CityPickerModule
 * through its getmView factory. The Builder refuses to build until both are supplied. initialize
 * then wires the providers once. The three AppComponent-backed providers feed the presenter's
 * member injector, and that injector with the view feeds the presenter factory. The presenter
 * provider feeds the activity's injector, which inject applies.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.CityPickerContract;
import com.qualerix.halfoff.di.module.CityPickerModule;
import com.qualerix.halfoff.di.module.CityPickerModule_GetmViewFactory;
import com.qualerix.halfoff.presenter.CityPickerPresenter;
import com.qualerix.halfoff.presenter.CityPickerPresenter_Factory;
import com.qualerix.halfoff.presenter.CityPickerPresenter_MembersInjector;
import com.qualerix.halfoff.ui.cityPicker.CityPickerActivity;
import com.qualerix.halfoff.ui.cityPicker.CityPickerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DaggerCityPickerComponent implements CityPickerComponent {
  /**
   * Each of these wrapper providers asks AppComponent on every get call instead of storing the
   * result.
   */
  private Provider<TtwzCitySearchPreference> getTtwzCitySearchPreferenceProvider;

  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  /**
   * Passed into the presenter factory so presenters it yields receive the three dependencies
   * above.
   */
  private MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector;

  private Provider<CityPickerContract.View> getmViewProvider;

  private Provider<CityPickerPresenter> cityPickerPresenterProvider;

  private MembersInjector<CityPickerActivity> cityPickerActivityMembersInjector;

  /**
   * Reachable only through Builder.build, so initialize always finds both builder fields non-null.
   */
  private DaggerCityPickerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: create calls capture current field values, and moving
   * one above the provider it uses would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getTtwzCitySearchPreferenceProvider =
        new TtwzCitySearchPreferenceProvider(builder.appComponent);

    this.getTTwzLocationPreferenceProvider =
        new TtwzLocationPreferenceProvider(builder.appComponent);

    this.getCommonTTWZApiManagerProvider = new CommonTTWZApiManagerProvider(builder.appComponent);

    this.cityPickerPresenterMembersInjector =
        CityPickerPresenter_MembersInjector.create(
            getTtwzCitySearchPreferenceProvider,
            getTTwzLocationPreferenceProvider,
            getCommonTTWZApiManagerProvider);

    // The view is tied to the module instance given to the builder.
    this.getmViewProvider = CityPickerModule_GetmViewFactory.create(builder.cityPickerModule);

    this.cityPickerPresenterProvider =
        CityPickerPresenter_Factory.create(cityPickerPresenterMembersInjector, getmViewProvider);

    // Only the presenter provider is supplied, so the activity gets no AppComponent object
    // directly.
    this.cityPickerActivityMembersInjector =
        CityPickerActivity_MembersInjector.create(cityPickerPresenterProvider);
  }

  /**
   * Fills injected fields of an activity created elsewhere.
   */
  @Override
  public void inject(CityPickerActivity activity) {
    cityPickerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null at once through Preconditions.checkNotNull, and build throws
   * IllegalStateException if the module or AppComponent was never set.
   */
  public static final class Builder {
    private CityPickerModule cityPickerModule;

    private AppComponent appComponent;

    private Builder() {}

    public CityPickerComponent build() {
      if (cityPickerModule == null) {
        throw new IllegalStateException(
            CityPickerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Builder fields are consumed during construction; later setter calls on this builder do not
      // alter the returned component.
      return new DaggerCityPickerComponent(this);
    }

    public Builder cityPickerModule(CityPickerModule cityPickerModule) {
      this.cityPickerModule = Preconditions.checkNotNull(cityPickerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent getter into a Provider; a null result becomes a NullPointerException
   * with the message below.
   */
  private static class CommonTTWZApiManagerProvider implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    CommonTTWZApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getCommonTTWZApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapper for the city-search preference.
   */
  private static class TtwzCitySearchPreferenceProvider
      implements Provider<TtwzCitySearchPreference> {
    private final AppComponent appComponent;

    TtwzCitySearchPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzCitySearchPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTtwzCitySearchPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same wrapper for the location preference, calling the AppComponent getter named
   * getTTwzLocationPreference.
   */
  private static class TtwzLocationPreferenceProvider implements Provider<TtwzLocationPreference> {
    private final AppComponent appComponent;

    TtwzLocationPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzLocationPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTTwzLocationPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
