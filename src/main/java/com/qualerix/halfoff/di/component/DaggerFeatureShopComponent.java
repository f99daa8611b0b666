/*
 * Builds the object graph for the featured shop screen. A Builder takes a FeatureShopModule and an
 * AppComponent, the private constructor wires them into providers, and inject fills a
 * FeaturedShopActivity through that wiring. The activity's FeatureShopPresenter gets its view from
 * the module and its ShopApiManager and TtwzLocationPreference from the AppComponent via two
 * nested adapter classes. Nothing can be injected until build has accepted both inputs.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.FeatureShopContract;
import com.qualerix.halfoff.di.module.FeatureShopModule;
import com.qualerix.halfoff.di.module.FeatureShopModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.FeatureShopPresenter;
import com.qualerix.halfoff.presenter.FeatureShopPresenter_Factory;
import com.qualerix.halfoff.presenter.FeatureShopPresenter_MembersInjector;
import com.qualerix.halfoff.ui.featuredshop.activity.FeaturedShopActivity;
import com.qualerix.halfoff.ui.featuredshop.activity.FeaturedShopActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeatureShopComponent implements FeatureShopComponent {
  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  private MembersInjector<FeatureShopPresenter> featureShopPresenterMembersInjector;

  private Provider<FeatureShopContract.View> providesViewProvider;

  private Provider<FeatureShopPresenter> featureShopPresenterProvider;

  private MembersInjector<FeaturedShopActivity> featuredShopActivityMembersInjector;

  private DaggerFeatureShopComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each step takes earlier fields as arguments: the two AppComponent
   * providers must exist before the presenter's members injector is created, and the presenter
   * provider before the activity's injector.
   */
  private void initialize(final Builder builder) {
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    this.getTTwzLocationPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(
            builder.appComponent);
    this.featureShopPresenterMembersInjector =
        FeatureShopPresenter_MembersInjector.create(
            getShopApiManagerProvider, getTTwzLocationPreferenceProvider);
    // The view is the one input not drawn from the AppComponent; it comes from the
    // FeatureShopModule handed to the builder.
    this.providesViewProvider =
        FeatureShopModule_ProvidesViewFactory.create(builder.featureShopModule);
    this.featureShopPresenterProvider =
        FeatureShopPresenter_Factory.create(
            featureShopPresenterMembersInjector, providesViewProvider);
    this.featuredShopActivityMembersInjector =
        FeaturedShopActivity_MembersInjector.create(featureShopPresenterProvider);
  }

  @Override
  public void inject(FeaturedShopActivity featuredShopActivity) {
    featuredShopActivityMembersInjector.injectMembers(featuredShopActivity);
  }

  public static final class Builder {
    private FeatureShopModule featureShopModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run module first, so if neither setter was called the exception names
     * FeatureShopModule; the AppComponent check is reached only once the module is set.
     */
    public FeatureShopComponent build() {
      if (featureShopModule == null) {
        throw new IllegalStateException(
            FeatureShopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeatureShopComponent(this);
    }

    /**
     * checkNotNull rejects null here, before build; repeated calls simply overwrite, and the last
     * one wins.
     */
    public Builder featureShopModule(FeatureShopModule featureShopModule) {
      this.featureShopModule = Preconditions.checkNotNull(featureShopModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.getTTwzLocationPreference as a Provider, calling the getter on every get
   * with no caching; a null result throws here rather than reaching the presenter.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference
      implements Provider<TtwzLocationPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzLocationPreference get() {
      return Preconditions.checkNotNull(
          appComponent.getTTwzLocationPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Identical in shape to the location adapter above, but calls getShopApiManager.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getShopApiManager
      implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
