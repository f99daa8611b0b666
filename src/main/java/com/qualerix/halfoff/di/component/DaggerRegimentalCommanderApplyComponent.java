/*
 * Wires a RegimentalCommanderApplyActivity to a RegimentalCommanderApplyPresenter. The activity's
 * members injector draws on a presenter provider, which is built from the view supplied by the
 * module and a presenter members injector. That members injector takes a single UserTTWZApiManager
 * fetched from the AppComponent. The Builder must receive both the module and the AppComponent
 * before build() runs initialize, and only then can inject be called.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RegimentalCommanderApplyContract;
import com.qualerix.halfoff.di.module.RegimentalCommanderApplyModule;
import com.qualerix.halfoff.di.module.RegimentalCommanderApplyModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.RegimentalCommanderApplyPresenter;
import com.qualerix.halfoff.presenter.RegimentalCommanderApplyPresenter_Factory;
import com.qualerix.halfoff.presenter.RegimentalCommanderApplyPresenter_MembersInjector;
import com.qualerix.halfoff.ui.regimentalcommanderapply.activity.RegimentalCommanderApplyActivity;
import com.qualerix.halfoff.ui.regimentalcommanderapply.activity.RegimentalCommanderApplyActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegimentalCommanderApplyComponent implements RegimentalCommanderApplyComponent {
  /**
   * Lazily delegates to the AppComponent; the manager is requested on each get(), not when the
   * component is built.
   */
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  /**
   * Depends on the one AppComponent service, so the adapter above must be assigned first.
   */
  private MembersInjector<RegimentalCommanderApplyPresenter> regimentalCommanderApplyPresenterMembersInjector;

  private Provider<RegimentalCommanderApplyContract.View> providesViewProvider;

  private Provider<RegimentalCommanderApplyPresenter> regimentalCommanderApplyPresenterProvider;

  private MembersInjector<RegimentalCommanderApplyActivity> regimentalCommanderApplyActivityMembersInjector;

  private DaggerRegimentalCommanderApplyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the field's current value, so this sequence must keep dependencies
   * ahead of their users. Moving the activity injector above the presenter provider, for instance,
   * would hand it a null provider.
   */
  private void initialize(final Builder builder) {
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.regimentalCommanderApplyPresenterMembersInjector =
        RegimentalCommanderApplyPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);
    this.providesViewProvider =
        RegimentalCommanderApplyModule_ProvidesViewFactory.create(
            builder.regimentalCommanderApplyModule);
    this.regimentalCommanderApplyPresenterProvider =
        RegimentalCommanderApplyPresenter_Factory.create(
            regimentalCommanderApplyPresenterMembersInjector, providesViewProvider);
    this.regimentalCommanderApplyActivityMembersInjector =
        RegimentalCommanderApplyActivity_MembersInjector.create(
            regimentalCommanderApplyPresenterProvider);
  }

  @Override
  public void inject(RegimentalCommanderApplyActivity activity) {
    // The activity receives its members from regimentalCommanderApplyPresenterProvider, which
    // combines the module's view with the AppComponent's manager.
    regimentalCommanderApplyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegimentalCommanderApplyModule regimentalCommanderApplyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so a builder missing both reports
     * RegimentalCommanderApplyModule in its IllegalStateException.
     */
    public RegimentalCommanderApplyComponent build() {
      if (regimentalCommanderApplyModule == null) {
        throw new IllegalStateException(
            RegimentalCommanderApplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegimentalCommanderApplyComponent(this);
    }

    public Builder regimentalCommanderApplyModule(RegimentalCommanderApplyModule regimentalCommanderApplyModule) {
      // Rejects null at once with NullPointerException, which lets build() treat a null field as
      // "never set".
      this.regimentalCommanderApplyModule = Preconditions.checkNotNull(regimentalCommanderApplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager
      implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      // The null check runs on every get(), so an AppComponent that returns null fails here with
      // this message rather than passing null into the presenter.
      return Preconditions.checkNotNull(
          appComponent.getUserTtwzApiManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
