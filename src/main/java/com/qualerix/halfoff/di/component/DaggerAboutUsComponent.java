/*
 * Wires the about-us screen's dependencies. Builder requires an AboutUsModule and an AppComponent,
 * and build() passes them to initialize. initialize chains providers: the app component's
 * CommonTTWZApiManager goes into the presenter's members injector, which joins the module's view
 * in the presenter factory, whose provider feeds the activity's members injector. inject runs that
 * last injector on an AboutUsActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.halfoff.contract.AboutUsContract;
import com.qualerix.halfoff.di.module.AboutUsModule;
import com.qualerix.halfoff.di.module.AboutUsModule_GetmViewFactory;
import com.qualerix.halfoff.presenter.AboutUsPresenter;
import com.qualerix.halfoff.presenter.AboutUsPresenter_Factory;
import com.qualerix.halfoff.presenter.AboutUsPresenter_MembersInjector;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutUsComponent implements AboutUsComponent {
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private MembersInjector<AboutUsPresenter> aboutUsPresenterMembersInjector;

  private Provider<AboutUsContract.View> getmViewProvider;

  private Provider<AboutUsPresenter> aboutUsPresenterProvider;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  private DaggerAboutUsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads fields set above it, so the order is fixed. Moving a line above its
   * inputs would pass a still-null field into a create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The app component is not queried here. The manager is fetched only when something calls
    // get() on this provider.
    this.getCommonTTWZApiManagerProvider = new CommonTTWZApiManagerProvider(builder.appComponent);

    this.aboutUsPresenterMembersInjector =
        AboutUsPresenter_MembersInjector.create(getCommonTTWZApiManagerProvider);

    this.getmViewProvider = AboutUsModule_GetmViewFactory.create(builder.aboutUsModule);

    // Joins the manager-injecting members injector and the module's view provider into the
    // provider that the activity injector draws presenters from.
    this.aboutUsPresenterProvider =
        AboutUsPresenter_Factory.create(aboutUsPresenterMembersInjector, getmViewProvider);

    this.aboutUsActivityMembersInjector =
        AboutUsActivity_MembersInjector.create(aboutUsPresenterProvider);
  }

  /**
   * Works only on an instance from Builder.build(), which guarantees that the module and app
   * component were both supplied.
   */
  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    aboutUsActivityMembersInjector.injectMembers(aboutUsActivity);
  }

  public static final class Builder {
    private AboutUsModule aboutUsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first. If neither setter was called, the exception names AboutUsModule,
     * not AppComponent.
     */
    public AboutUsComponent build() {
      if (aboutUsModule == null) {
        throw new IllegalStateException(AboutUsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutUsComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so the null checks in build() only catch a setter that
     * was never called.
     */
    public Builder aboutUsModule(AboutUsModule aboutUsModule) {
      this.aboutUsModule = Preconditions.checkNotNull(aboutUsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the app component's accessor in a Provider, so the presenter injector can pull the
   * manager on demand.
   */
  private static class CommonTTWZApiManagerProvider implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    CommonTTWZApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommonTTWZApiManager get() {
      // A null from the app component stops here with this message instead of being injected.
      return Preconditions.checkNotNull(
          appComponent.getCommonTTWZApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
