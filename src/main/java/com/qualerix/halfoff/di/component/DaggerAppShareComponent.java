/*
 * Assembles the graph for AppShareActivity from an AppShareModule and a parent AppComponent. Five
 * small bridge providers forward to the parent's getters for the user, common and shop API
 * managers and the account and user preferences. These feed the presenter's members injector,
 * which, together with the module's view, feeds the presenter factory whose provider the activity
 * injector uses. No provider here is wrapped in DoubleCheck, so any caching comes from the parent
 * component's own bindings.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.AppShareContract;
import com.qualerix.halfoff.di.module.AppShareModule;
import com.qualerix.halfoff.di.module.AppShareModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.AppSharePresenter;
import com.qualerix.halfoff.presenter.AppSharePresenter_Factory;
import com.qualerix.halfoff.presenter.AppSharePresenter_MembersInjector;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppShareComponent implements AppShareComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private MembersInjector<AppSharePresenter> appSharePresenterMembersInjector;

  private Provider<AppShareContract.View> providesViewProvider;

  private Provider<AppSharePresenter> appSharePresenterProvider;

  private MembersInjector<AppShareActivity> appShareActivityMembersInjector;

  private DaggerAppShareComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five bridges must exist before the presenter members injector is created, and the
   * presenter provider before the activity injector. Each create call captures the field values
   * present at that moment.
   */
  private void initialize(final Builder builder) {

    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);
    this.getCommonTTWZApiManagerProvider =
        new CommonTtwzApiManagerProvider(builder.appComponent);
    this.getShopApiManagerProvider = new ShopApiManagerProvider(builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);
    this.getTtwzUserPreferenceProvider = new TtwzUserPreferenceProvider(builder.appComponent);
    // Each get on these five parent-backed providers goes back to the parent component at the
    // moment the presenter's members are filled.
    this.appSharePresenterMembersInjector =
        AppSharePresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider,
            getShopApiManagerProvider,
            getTtwzAccountPreferenceProvider,
            getTtwzUserPreferenceProvider);
    this.providesViewProvider = AppShareModule_ProvidesViewFactory.create(builder.appShareModule);
    this.appSharePresenterProvider =
        AppSharePresenter_Factory.create(appSharePresenterMembersInjector, providesViewProvider);
    this.appShareActivityMembersInjector =
        AppShareActivity_MembersInjector.create(appSharePresenterProvider);
  }

  @Override
  public void inject(AppShareActivity activity) {
    appShareActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppShareModule appShareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the parent component are required. If either is missing, build raises an
     * IllegalStateException naming its class.
     */
    public AppShareComponent build() {
      if (appShareModule == null) {
        throw new IllegalStateException(AppShareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppShareComponent(this);
    }

    public Builder appShareModule(AppShareModule appShareModule) {
      // checkNotNull turns a null argument into an immediate NullPointerException.
      this.appShareModule = Preconditions.checkNotNull(appShareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each bridge keeps only the parent reference and asks it again on every get. When the parent is
   * a DaggerAppComponent, that getter returns its single cached instance, so repeated gets yield
   * the same object.
   */
  private static class UserTtwzApiManagerProvider implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    UserTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      // A null from the parent is rejected with a NullPointerException carrying this message,
      // rather than being injected.
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for the common API manager.
   */
  private static class CommonTtwzApiManagerProvider implements Provider<CommonTTWZApiManager> {
    private final AppComponent appComponent;

    CommonTtwzApiManagerProvider(AppComponent appComponent) {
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
   * Same forwarding pattern, for the shop API manager.
   */
  private static class ShopApiManagerProvider implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    ShopApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getShopApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for the account preference.
   */
  private static class TtwzAccountPreferenceProvider
      implements Provider<TtwzAccountPreference> {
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
   * Last bridge, for the user preference. Like the others, it holds no cached value of its own.
   */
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
