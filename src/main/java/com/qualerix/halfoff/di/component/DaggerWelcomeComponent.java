/*
 * Builds the injector for the welcome screen. Builder requires a WelcomeModule and an
 * AppComponent. initialize links the app component's TtwzAccountPreference into the presenter's
 * members injector, pairs that with the module's view in the presenter factory, and hands the
 * resulting presenter provider to the activity's members injector. inject then runs that injector
 * on the given WelcomeActivity.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.WelcomeContract;
import com.qualerix.halfoff.di.module.WelcomeModule;
import com.qualerix.halfoff.di.module.WelcomeModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.WelcomePresenter;
import com.qualerix.halfoff.presenter.WelcomePresenter_Factory;
import com.qualerix.halfoff.presenter.WelcomePresenter_MembersInjector;
import com.qualerix.halfoff.ui.splashscreen.activity.WelcomeActivity;
import com.qualerix.halfoff.ui.splashscreen.activity.WelcomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

  private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private Provider<WelcomeContract.View> providesViewProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private DaggerWelcomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every line uses fields assigned above it. Reordering them would hand a still-null field to one
   * of the create calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Keeps a reference to the app component instead of calling it now. The preference is fetched
    // each time get() is called.
    this.getTtwzAccountPreferenceProvider =
        new TtwzAccountPreferenceProvider(builder.appComponent);

    this.welcomePresenterMembersInjector =
        WelcomePresenter_MembersInjector.create(getTtwzAccountPreferenceProvider);

    this.providesViewProvider = WelcomeModule_ProvidesViewFactory.create(builder.welcomeModule);

    // Combines the two providers built above into the presenter provider that the activity's
    // members injector uses.
    this.welcomePresenterProvider =
        WelcomePresenter_Factory.create(welcomePresenterMembersInjector, providesViewProvider);

    this.welcomeActivityMembersInjector =
        WelcomeActivity_MembersInjector.create(welcomePresenterProvider);
  }

  /**
   * Valid only on an instance returned by build(), so the module and the app component are both
   * present.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WelcomeModule welcomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component. If both are missing, the thrown message
     * names WelcomeModule.
     */
    public WelcomeComponent build() {
      if (welcomeModule == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    /**
     * Null is refused here through checkNotNull, so build() only fails when this setter was
     * skipped entirely.
     */
    public Builder welcomeModule(WelcomeModule welcomeModule) {
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns the app component's accessor into a Provider that the presenter's members injector can
   * call.
   */
  private static class TtwzAccountPreferenceProvider implements Provider<TtwzAccountPreference> {
    private final AppComponent appComponent;

    TtwzAccountPreferenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzAccountPreference get() {
      // A null preference from the app component aborts with this message rather than reaching the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.getTtwzAccountPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
