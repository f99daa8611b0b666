/*
 * Builds the MePageFragment's presenter from three AppComponent services and a view from
 * MePageModule, and injects it into the fragment. builder() collects the module and AppComponent,
 * build() rejects a missing one, and initialize wires the providers once. The presenter factory
 * combines a field injector fed by the three service providers with the module's view provider.
 * The fragment injector wraps that factory, and inject(MePageFragment) runs it for each fragment.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MePageContract;
import com.qualerix.halfoff.di.module.MePageModule;
import com.qualerix.halfoff.di.module.MePageModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MePagePresenter;
import com.qualerix.halfoff.presenter.MePagePresenter_Factory;
import com.qualerix.halfoff.presenter.MePagePresenter_MembersInjector;
import com.qualerix.halfoff.ui.mepage.fragment.MePageFragment;
import com.qualerix.halfoff.ui.mepage.fragment.MePageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMePageComponent implements MePageComponent {
  /**
   * Three adapters over AppComponent getters; their order here matches the order
   * MePagePresenter_MembersInjector.create takes them in.
   */
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private MembersInjector<MePagePresenter> mePagePresenterMembersInjector;

  private Provider<MePageContract.View> providesViewProvider;

  private Provider<MePagePresenter> mePagePresenterProvider;

  private MembersInjector<MePageFragment> mePageFragmentMembersInjector;

  /**
   * Reachable only through build, which has already checked that both builder inputs are set.
   */
  private DaggerMePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Creating the adapters calls nothing on the AppComponent yet; its getters run only when the
    // presenter is injected.
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);

    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);

    this.getTtwzUserPreferenceProvider = new TtwzUserPreferenceProvider(builder.appComponent);

    // Must come after the three adapter assignments, because create captures the field values as
    // they are now and would otherwise get null.
    this.mePagePresenterMembersInjector =
        MePagePresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider,
            getTtwzAccountPreferenceProvider,
            getTtwzUserPreferenceProvider);

    this.providesViewProvider = MePageModule_ProvidesViewFactory.create(builder.mePageModule);

    // Needs both the field injector and the view provider assigned above. The result is not cached
    // here, so each fragment injection goes back to the factory.
    this.mePagePresenterProvider =
        MePagePresenter_Factory.create(mePagePresenterMembersInjector, providesViewProvider);

    this.mePageFragmentMembersInjector =
        MePageFragment_MembersInjector.create(mePagePresenterProvider);
  }

  @Override
  public void inject(MePageFragment fragment) {
    // Sets the fragment's injected presenter; the fragment passed in must be non-null for
    // injectMembers to reach it.
    mePageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MePageModule mePageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so when both are missing the exception names MePageModule.
     */
    public MePageComponent build() {
      if (mePageModule == null) {
        throw new IllegalStateException(MePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMePageComponent(this);
    }

    public Builder mePageModule(MePageModule mePageModule) {
      // A null module fails at once with NullPointerException, not later in build; calling this
      // again overwrites the earlier module.
      this.mePageModule = Preconditions.checkNotNull(mePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates each get() to the AppComponent without keeping the result; a null from the getter
   * becomes a NullPointerException. The other two adapters below follow the same pattern.
   */
  private static class UserTtwzApiManagerProvider implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    UserTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TtwzAccountPreferenceProvider implements Provider<TtwzAccountPreference> {
    private final AppComponent appComponent;

    TtwzAccountPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzAccountPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTtwzAccountPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TtwzUserPreferenceProvider implements Provider<TtwzUserPreference> {
    private final AppComponent appComponent;

    TtwzUserPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzUserPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTtwzUserPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
