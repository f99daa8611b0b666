/*
 * Implements AddOrChangeBankCardComponent by wiring providers once, at construction, into a chain
 * that injects the activity's presenter. A Builder collects the module and AppComponent, build
 * checks both, and the constructor runs initialize. inject then passes the activity to a members
 * injector. Four small provider classes adapt AppComponent getters into Provider objects. The
 * presenter factory combines the module's view provider with a members injector that fills the
 * presenter's API manager and preference fields.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.AddOrChangeBankCardContract;
import com.qualerix.halfoff.di.module.AddOrChangeBankCardModule;
import com.qualerix.halfoff.di.module.AddOrChangeBankCardModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.AddOrChangeBankCardPresenter;
import com.qualerix.halfoff.presenter.AddOrChangeBankCardPresenter_Factory;
import com.qualerix.halfoff.presenter.AddOrChangeBankCardPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mybankcard.activity.AddOrChangeBankCardActivity;
import com.qualerix.halfoff.ui.mybankcard.activity.AddOrChangeBankCardActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddOrChangeBankCardComponent implements AddOrChangeBankCardComponent {
  /**
   * Each getter-backed provider calls AppComponent on every get, so these objects keep whatever
   * scoping AppComponent applies.
   */
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  /**
   * Fills the presenter's injected API manager and preference members from the four
   * AppComponent-backed providers after the factory constructs it.
   */
  private MembersInjector<AddOrChangeBankCardPresenter> addOrChangeBankCardPresenterMembersInjector;

  private Provider<AddOrChangeBankCardContract.View> providesViewProvider;

  /**
   * Not wrapped in a scoping provider, so each get builds a new presenter; injecting one activity
   * twice would give it two distinct presenters.
   */
  private Provider<AddOrChangeBankCardPresenter> addOrChangeBankCardPresenterProvider;

  private MembersInjector<AddOrChangeBankCardActivity> addOrChangeBankCardActivityMembersInjector;

  private DaggerAddOrChangeBankCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must exist before the factory or injector that captures it is
   * created, because create receives the field's current value, and reordering would pass null.
   */
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider = new AppComponentUserTtwzApiManagerProvider(builder.appComponent);
    this.getCommonTTWZApiManagerProvider = new AppComponentCommonTtwzApiManagerProvider(builder.appComponent);
    this.getTtwzAccountPreferenceProvider = new AppComponentTtwzAccountPreferenceProvider(builder.appComponent);
    this.getTtwzUserPreferenceProvider = new AppComponentTtwzUserPreferenceProvider(builder.appComponent);
    this.addOrChangeBankCardPresenterMembersInjector = AddOrChangeBankCardPresenter_MembersInjector.create(getUserTtwzApiManagerProvider, getCommonTTWZApiManagerProvider, getTtwzAccountPreferenceProvider, getTtwzUserPreferenceProvider);
    // The view comes from the module the caller supplied, so that module's providesView decides
    // which view instance the presenter is built with.
    this.providesViewProvider = AddOrChangeBankCardModule_ProvidesViewFactory.create(builder.addOrChangeBankCardModule);
    this.addOrChangeBankCardPresenterProvider = AddOrChangeBankCardPresenter_Factory.create(addOrChangeBankCardPresenterMembersInjector, providesViewProvider);
    this.addOrChangeBankCardActivityMembersInjector = AddOrChangeBankCardActivity_MembersInjector.create(addOrChangeBankCardPresenterProvider);
  }

  @Override
  public void inject(AddOrChangeBankCardActivity addOrChangeBankCardActivity) {
    // Builds a presenter through the provider chain and assigns it to the activity's injected
    // members.
    addOrChangeBankCardActivityMembersInjector.injectMembers(addOrChangeBankCardActivity);
  }

  public static final class Builder {
    private AddOrChangeBankCardModule addOrChangeBankCardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory; a missing one fails with an IllegalStateException naming the
     * unset class, not with a later null dereference.
     */
    public AddOrChangeBankCardComponent build() {
      if (addOrChangeBankCardModule == null) {
        throw new IllegalStateException(AddOrChangeBankCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOrChangeBankCardComponent(this);
    }

    /**
     * checkNotNull rejects null at once with a NullPointerException, so the checks in build catch
     * only setters that were never called.
     */
    public Builder addOrChangeBankCardModule(AddOrChangeBankCardModule addOrChangeBankCardModule) {
      this.addOrChangeBankCardModule = Preconditions.checkNotNull(addOrChangeBankCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent provision method to Provider so the presenter injector can fetch the
   * manager on each get.
   */
  private static class AppComponentUserTtwzApiManagerProvider implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    AppComponentUserTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      // AppComponent getters are not marked @Nullable, so a null return fails here with a
      // NullPointerException instead of being injected.
      return Preconditions.checkNotNull(appComponent.getUserTtwzApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentCommonTtwzApiManagerProvider implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    AppComponentCommonTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      return Preconditions.checkNotNull(appComponent.getCommonTTWZApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentTtwzAccountPreferenceProvider implements Provider<TtwzAccountPreference> {
    private final AppComponent appComponent;

    AppComponentTtwzAccountPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzAccountPreference get() {
      return Preconditions.checkNotNull(appComponent.getTtwzAccountPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentTtwzUserPreferenceProvider implements Provider<TtwzUserPreference> {
    private final AppComponent appComponent;

    AppComponentTtwzUserPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzUserPreference get() {
      return Preconditions.checkNotNull(appComponent.getTtwzUserPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
