/*
 * Provides a MobileRegisterActivity with a presenter built from two AppComponent services and a
 * view from MobileRegisterModule. builder() takes the module and the AppComponent, build() refuses
 * to go on without either, and initialize wires the providers once. The common and log API-manager
 * adapters feed the presenter's field injector, which the factory joins with the module's view.
 * The activity injector wraps the factory, and inject(MobileRegisterActivity) runs the whole chain
 * for one activity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.halfoff.contract.MobileRegisterContract;
import com.qualerix.halfoff.di.module.MobileRegisterModule;
import com.qualerix.halfoff.di.module.MobileRegisterModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.MobileRegisterPresenter;
import com.qualerix.halfoff.presenter.MobileRegisterPresenter_Factory;
import com.qualerix.halfoff.presenter.MobileRegisterPresenter_MembersInjector;
import com.qualerix.halfoff.ui.usersign.activity.MobileRegisterActivity;
import com.qualerix.halfoff.ui.usersign.activity.MobileRegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMobileRegisterComponent implements MobileRegisterComponent {
  /**
   * Adapters over AppComponent getters; the presenter's field injector takes the common manager
   * first and the log manager second.
   */
  private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

  private Provider<LogTTWZApiManager> getLogTtwzApiManagerProvider;

  private MembersInjector<MobileRegisterPresenter> mobileRegisterPresenterMembersInjector;

  private Provider<MobileRegisterContract.View> providesViewProvider;

  private Provider<MobileRegisterPresenter> mobileRegisterPresenterProvider;

  private MembersInjector<MobileRegisterActivity> mobileRegisterActivityMembersInjector;

  private DaggerMobileRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MissingBraces")
  private void initialize(final Builder builder) {

    // Both adapters must be assigned before the injector below, because create captures the field
    // values at the moment it is called.
    this.getCommonTTWZApiManagerProvider =
        new CommonTTWZApiManagerProvider(builder.appComponent);

    this.getLogTtwzApiManagerProvider = new LogTtwzApiManagerProvider(builder.appComponent);

    // Argument order matters: common API manager provider first, log API manager provider second.
    this.mobileRegisterPresenterMembersInjector =
        MobileRegisterPresenter_MembersInjector.create(
            getCommonTTWZApiManagerProvider, getLogTtwzApiManagerProvider);

    this.providesViewProvider =
        MobileRegisterModule_ProvidesViewFactory.create(builder.mobileRegisterModule);

    // Needs the field injector and the view provider assigned above; the result is not cached, so
    // each injection asks the factory again.
    this.mobileRegisterPresenterProvider =
        MobileRegisterPresenter_Factory.create(
            mobileRegisterPresenterMembersInjector, providesViewProvider);

    this.mobileRegisterActivityMembersInjector =
        MobileRegisterActivity_MembersInjector.create(mobileRegisterPresenterProvider);
  }

  @Override
  public void inject(MobileRegisterActivity activity) {
    // Sets the activity's injected presenter; an activity injected twice goes through the factory
    // twice.
    mobileRegisterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MobileRegisterModule mobileRegisterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; when neither is set, the exception names MobileRegisterModule,
     * because that check comes first.
     */
    public MobileRegisterComponent build() {
      if (mobileRegisterModule == null) {
        throw new IllegalStateException(
            MobileRegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMobileRegisterComponent(this);
    }

    public Builder mobileRegisterModule(MobileRegisterModule mobileRegisterModule) {
      // A null module throws NullPointerException here, so build only sees modules that were never
      // set; calling again replaces the value.
      this.mobileRegisterModule = Preconditions.checkNotNull(mobileRegisterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get(), with no caching; a null result throws
   * NullPointerException with the message below.
   */
  private static class LogTtwzApiManagerProvider implements Provider<LogTTWZApiManager> {
    private final AppComponent appComponent;

    LogTtwzApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LogTTWZApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.getLogTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern as the log adapter, over getCommonTTWZApiManager instead.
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
}
