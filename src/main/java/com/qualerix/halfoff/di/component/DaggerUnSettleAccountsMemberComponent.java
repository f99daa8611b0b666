/*
 * Assembles, through Dagger, what UnSettleAccountsMemberFragment needs, from an
 * UnSettleAccountsMemberModule and an AppComponent that the Builder collects. One
 * AppComponent-backed provider supplies the user API manager to the presenter's members injector.
 * That injector and the module's view provider together make the presenter provider, which the
 * fragment's injector uses when inject runs. The component exists only after build() has confirmed
 * that both inputs are present.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.UnSettleAccountsMemberContract;
import com.qualerix.halfoff.di.module.UnSettleAccountsMemberModule;
import com.qualerix.halfoff.di.module.UnSettleAccountsMemberModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.UnSettleAccountsMemberPresenter;
import com.qualerix.halfoff.presenter.UnSettleAccountsMemberPresenter_Factory;
import com.qualerix.halfoff.presenter.UnSettleAccountsMemberPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mybrokerage.fragment.UnSettleAccountsMemberFragment;
import com.qualerix.halfoff.ui.mybrokerage.fragment.UnSettleAccountsMemberFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnSettleAccountsMemberComponent
    implements UnSettleAccountsMemberComponent {
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<UnSettleAccountsMemberPresenter>
      unSettleAccountsMemberPresenterMembersInjector;

  private Provider<UnSettleAccountsMemberContract.View> providesViewProvider;

  private Provider<UnSettleAccountsMemberPresenter> unSettleAccountsMemberPresenterProvider;

  private MembersInjector<UnSettleAccountsMemberFragment>
      unSettleAccountsMemberFragmentMembersInjector;

  /**
   * Private, so build() is the only path in, and its null checks always run first.
   */
  private DaggerUnSettleAccountsMemberComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the field as it stands, so the steps run from the
   * AppComponent-backed provider outward to the fragment injector. Reordering them would capture a
   * null field.
   */
  private void initialize(final Builder builder) {

    this.getUserTtwzApiManagerProvider =
        new Provider<UserTTWZApiManager>() {
          // Captured when the provider is created. Each get() asks the AppComponent again and
          // throws NullPointerException if the accessor returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserTTWZApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.getUserTtwzApiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.unSettleAccountsMemberPresenterMembersInjector =
        UnSettleAccountsMemberPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);

    this.providesViewProvider =
        UnSettleAccountsMemberModule_ProvidesViewFactory.create(
            builder.unSettleAccountsMemberModule);

    // The factory pairs the module's view provider with the members injector, so the presenter it
    // yields has both its view and its API manager field.
    this.unSettleAccountsMemberPresenterProvider =
        UnSettleAccountsMemberPresenter_Factory.create(
            unSettleAccountsMemberPresenterMembersInjector, providesViewProvider);

    this.unSettleAccountsMemberFragmentMembersInjector =
        UnSettleAccountsMemberFragment_MembersInjector.create(unSettleAccountsMemberPresenterProvider);
  }

  /**
   * Fills the fragment's injected fields, with the presenter drawn from
   * unSettleAccountsMemberPresenterProvider during this call.
   */
  @Override
  public void inject(UnSettleAccountsMemberFragment fragment) {
    unSettleAccountsMemberFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private UnSettleAccountsMemberModule unSettleAccountsMemberModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * AppComponent.
     */
    public UnSettleAccountsMemberComponent build() {
      if (unSettleAccountsMemberModule == null) {
        throw new IllegalStateException(
            UnSettleAccountsMemberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnSettleAccountsMemberComponent(this);
    }

    /**
     * Rejects null with a NullPointerException straight away. A later call overwrites the earlier
     * value.
     */
    public Builder unSettleAccountsMemberModule(UnSettleAccountsMemberModule unSettleAccountsMemberModule) {
      this.unSettleAccountsMemberModule = Preconditions.checkNotNull(unSettleAccountsMemberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
