/*
 * Wires a HomePageFragment's dependencies: initialize builds a chain of providers from the
 * app-wide AppComponent and the HomePageModule, and inject hands the fragment to the last link of
 * that chain. Five nested providers each fetch one manager or preference from AppComponent on
 * every get call, and each fails if AppComponent returns null. Those five feed the presenter's
 * members injector, which together with the module's view provider makes the presenter provider.
 * The presenter provider plus the account preference provider then make the fragment injector. The
 * Builder must receive both the module and the AppComponent before build, and build is the only
 * way to construct the component.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.HomePageContract;
import com.qualerix.halfoff.di.module.HomePageModule;
import com.qualerix.halfoff.di.module.HomePageModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.HomePagePresenter;
import com.qualerix.halfoff.presenter.HomePagePresenter_Factory;
import com.qualerix.halfoff.presenter.HomePagePresenter_MembersInjector;
import com.qualerix.halfoff.ui.homepage.fragment.HomePageFragment;
import com.qualerix.halfoff.ui.homepage.fragment.HomePageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private Provider<TtwzCitySearchPreference> getTtwzCitySearchPreferenceProvider;

  /**
   * This one provider has two consumers: the presenter's members injector and the fragment's
   * members injector both draw the account preference through it.
   */
  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private MembersInjector<HomePagePresenter> homePagePresenterMembersInjector;

  private Provider<HomePageContract.View> providesViewProvider;

  private Provider<HomePagePresenter> homePagePresenterProvider;

  private MembersInjector<HomePageFragment> homePageFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected an unset module
   * or AppComponent.
   */
  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call reads fields assigned above it, so moving a step
   * earlier would pass a still-null field into the factory. The five AppComponent providers come
   * first, then the presenter injector that uses them, then the view provider and the presenter
   * provider, and last the fragment injector.
   */
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider =
        new ShopApiManagerProvider(builder.appComponent);
    this.getUserTtwzApiManagerProvider =
        new UserTtwzApiManagerProvider(builder.appComponent);
    this.getTTwzLocationPreferenceProvider =
        new TtwzLocationPreferenceProvider(builder.appComponent);
    this.getTtwzCitySearchPreferenceProvider =
        new TtwzCitySearchPreferenceProvider(builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);
    this.homePagePresenterMembersInjector =
        HomePagePresenter_MembersInjector.create(
            getShopApiManagerProvider,
            getUserTtwzApiManagerProvider,
            getTTwzLocationPreferenceProvider,
            getTtwzCitySearchPreferenceProvider,
            getTtwzAccountPreferenceProvider);
    this.providesViewProvider =
        HomePageModule_ProvidesViewFactory.create(builder.homePageModule);
    // The presenter provider combines two inputs: the view supplied by HomePageModule, and the
    // members injector that fills in the AppComponent-backed fields.
    this.homePagePresenterProvider =
        HomePagePresenter_Factory.create(
            homePagePresenterMembersInjector, providesViewProvider);
    this.homePageFragmentMembersInjector =
        HomePageFragment_MembersInjector.create(
            homePagePresenterProvider, getTtwzAccountPreferenceProvider);
  }

  /**
   * Each call runs the fragment injector against the given fragment, so the providers are asked
   * again on every injection; none of the provider classes defined here caches a result.
   */
  @Override
  public void inject(HomePageFragment fragment) {
    homePageFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the AppComponent rather than the manager itself, so the lookup is deferred to each get
   * call.
   */
  private static class ShopApiManagerProvider implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    ShopApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      // A null from AppComponent becomes an exception here with this message, rather than a null
      // field reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class TtwzCitySearchPreferenceProvider implements Provider<TtwzCitySearchPreference> {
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

  /**
   * Collects the two inputs that initialize reads through the instance passed to the private
   * constructor. Each setter returns this so calls can be chained, and calling one setter twice
   * keeps only the last value.
   */
  public static final class Builder {
    private HomePageModule homePageModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required. A setter that was never called fails here with
     * IllegalStateException naming the class, for example
     * "com.qualerix.halfoff.di.module.HomePageModule must be set", rather than failing later
     * inside initialize.
     */
    public HomeComponent build() {
      if (homePageModule == null) {
        throw new IllegalStateException(HomePageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Passing null fails immediately in Preconditions.checkNotNull, so a null can reach build only
     * as a setter never called, which build then reports.
     */
    public Builder homePageModule(HomePageModule homePageModule) {
      this.homePageModule = Preconditions.checkNotNull(homePageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
