/*
 * Builds the Dagger graph that gives a MyWalletActivity its MyWalletPresenter. The Builder
 * collects a MyWalletModule and an AppComponent, build() validates them, and initialize() links
 * providers in a fixed chain. Four adapters read API managers and preferences from the
 * AppComponent, and a presenter members injector takes those adapters. The module supplies the
 * contract view, the presenter factory joins both, and the activity injector draws from that
 * factory. After construction, inject() is the only operation.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MyWalletContract;
import com.qualerix.halfoff.di.module.MyWalletModule;
import com.qualerix.halfoff.di.module.MyWalletModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MyWalletPresenter;
import com.qualerix.halfoff.presenter.MyWalletPresenter_Factory;
import com.qualerix.halfoff.presenter.MyWalletPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyWalletComponent implements MyWalletComponent {
  private Provider<MyWalletContract.View> providesViewProvider;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private MembersInjector<MyWalletPresenter> myWalletPresenterMembersInjector;

  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each create call captures fields assigned above it;
   * moving one earlier would pass it a null provider. No AppComponent getter runs here, since the
   * adapters wait until get() to call it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider = new UserTtwzApiManagerProvider(builder.appComponent);
    this.getCommonTTWZApiManagerProvider =
        new CommonTtwzApiManagerProvider(builder.appComponent);
    this.getTtwzUserPreferenceProvider = new TtwzUserPreferenceProvider(builder.appComponent);
    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);
    this.myWalletPresenterMembersInjector =
        MyWalletPresenter_MembersInjector.create(
            getUserTtwzApiManagerProvider,
            getCommonTTWZApiManagerProvider,
            getTtwzUserPreferenceProvider,
            getTtwzAccountPreferenceProvider);
    this.providesViewProvider = MyWalletModule_ProvidesViewFactory.create(builder.myWalletModule);
    // Pairs the presenter members injector, which carries the four AppComponent-backed providers,
    // with the module's view provider; the module passed to the Builder is read only on the line
    // above.
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(myWalletPresenterMembersInjector, providesViewProvider);
    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);
  }

  /**
   * Fills the activity's injected members from myWalletPresenterProvider; the component keeps no
   * per-activity state, so it can inject any number of activities.
   */
  @Override
  public void inject(MyWalletActivity activity) {
    myWalletActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called before build(); each rejects null immediately, and calling one
   * twice just keeps the later value.
   */
  public static final class Builder {
    private MyWalletModule myWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if only appComponent(...) was called, build() throws
     * IllegalStateException with MyWalletModule's canonical name followed by " must be set".
     * Building twice from one Builder yields two components sharing the same module and
     * AppComponent.
     */
    public MyWalletComponent build() {
      if (myWalletModule == null) {
        throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    public Builder myWalletModule(MyWalletModule myWalletModule) {
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent getter to a Provider without caching: every get() calls the getter
   * again, and a null result fails with the fixed message rather than reaching the presenter. The
   * other three adapters below follow the same pattern with a different getter.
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
}
