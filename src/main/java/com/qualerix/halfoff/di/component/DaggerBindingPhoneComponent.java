/*
 * Assembles the dependencies of BindingPhoneActivity with Dagger. A Builder collects a
 * BindingPhoneModule and an AppComponent, and build() refuses to continue unless both were given.
 * initialize() then chains providers: three adapters pull two managers and a preference from the
 * AppComponent, a members injector hands them to BindingPhonePresenter, and the module supplies
 * the presenter's view. Those pieces combine into a presenter provider, which the activity's
 * members injector draws on when inject() runs. Every field is assigned once, in initialize(), and
 * is only read after that.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.BindingPhoneContract;
import com.qualerix.halfoff.di.module.BindingPhoneModule;
import com.qualerix.halfoff.di.module.BindingPhoneModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.BindingPhonePresenter;
import com.qualerix.halfoff.presenter.BindingPhonePresenter_Factory;
import com.qualerix.halfoff.presenter.BindingPhonePresenter_MembersInjector;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindingPhoneComponent implements BindingPhoneComponent {
  /**
   * Adapter over the AppComponent. This component stores no instance, so every get() asks the
   * AppComponent again, and any sharing depends on what it returns.
   */
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private MembersInjector<BindingPhonePresenter> bindingPhonePresenterMembersInjector;

  private Provider<BindingPhoneContract.View> providesViewProvider;

  private Provider<BindingPhonePresenter> bindingPhonePresenterProvider;

  private MembersInjector<BindingPhoneActivity> bindingPhoneActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that the module and
   * the AppComponent are set before initialize() reads them.
   */
  private DaggerBindingPhoneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters here. Each later field is built from fields set above it, so moving
    // one up would pass create() a field that is still null.
    this.getCommonTTWZApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(
            builder.appComponent);
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.getTtwzUserPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTtwzUserPreference(
            builder.appComponent);
    // The presenter's injected values come from the three AppComponent adapters, passed in the
    // positional order that create() declares.
    this.bindingPhonePresenterMembersInjector =
        BindingPhonePresenter_MembersInjector.create(
            getCommonTTWZApiManagerProvider,
            getUserTtwzApiManagerProvider,
            getTtwzUserPreferenceProvider);
    this.providesViewProvider = BindingPhoneModule_ProvidesViewFactory.create(builder.module);
    // Combines the module's view provider with the presenter members injector. The activity
    // injector below depends on this provider.
    this.bindingPhonePresenterProvider =
        BindingPhonePresenter_Factory.create(bindingPhonePresenterMembersInjector, providesViewProvider);
    this.bindingPhoneActivityMembersInjector =
        BindingPhoneActivity_MembersInjector.create(bindingPhonePresenterProvider);
  }

  @Override
  public void inject(BindingPhoneActivity bindingPhoneActivity) {
    bindingPhoneActivityMembersInjector.injectMembers(bindingPhoneActivity);
  }

  public static final class Builder {
    private BindingPhoneModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if neither was set, the
     * IllegalStateException names BindingPhoneModule. Each build() call returns a new component
     * wired from the same two objects.
     */
    public BindingPhoneComponent build() {
      if (module == null) {
        throw new IllegalStateException(BindingPhoneModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBindingPhoneComponent(this);
    }

    public Builder bindingPhoneModule(BindingPhoneModule module) {
      // checkNotNull fails on null at this call rather than at build(). Calling the setter again
      // replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges one AppComponent getter into a Provider. get() turns a null result into a
   * NullPointerException carrying the message below instead of passing null on.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getCommonTTWZApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      return Preconditions.checkNotNull(appComponent.getCommonTTWZApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      return Preconditions.checkNotNull(appComponent.getUserTtwzApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getTtwzUserPreference implements Provider<TtwzUserPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTtwzUserPreference(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzUserPreference get() {
      return Preconditions.checkNotNull(appComponent.getTtwzUserPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
