/*
 * Supplies BrokerageReckoningFragment with its presenter from a BrokerageReckoningModule and an
 * AppComponent, both required by the Builder. initialize() adapts one AppComponent getter, the
 * user manager, into a provider for the presenter members injector. It pairs that injector with
 * the module's view provider to form a presenter provider, which the fragment's members injector
 * uses whenever inject() is called.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.BrokerageReckoningContract;
import com.qualerix.halfoff.di.module.BrokerageReckoningModule;
import com.qualerix.halfoff.di.module.BrokerageReckoningModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.BrokerageReckoningPresenter;
import com.qualerix.halfoff.presenter.BrokerageReckoningPresenter_Factory;
import com.qualerix.halfoff.presenter.BrokerageReckoningPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mybrokerage.fragment.BrokerageReckoningFragment;
import com.qualerix.halfoff.ui.mybrokerage.fragment.BrokerageReckoningFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBrokerageReckoningComponent implements BrokerageReckoningComponent {
  /**
   * The only AppComponent dependency here. Every get() calls the AppComponent again.
   */
  private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

  private MembersInjector<BrokerageReckoningPresenter> brokerageReckoningPresenterMembersInjector;

  private Provider<BrokerageReckoningContract.View> provideViewProvider;

  private Provider<BrokerageReckoningPresenter> brokerageReckoningPresenterProvider;

  private MembersInjector<BrokerageReckoningFragment> brokerageReckoningFragmentMembersInjector;

  /**
   * Private constructor, so construction goes through Builder.build() and its non-null checks.
   */
  private DaggerBrokerageReckoningComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned first, because the presenter injector on the next step is built from this
    // field.
    this.getUserTtwzApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(
            builder.appComponent);
    this.brokerageReckoningPresenterMembersInjector =
        BrokerageReckoningPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);
    // The view provider comes from the module, which build() has already required to be present.
    this.provideViewProvider = BrokerageReckoningModule_ProvideViewFactory.create(builder.module);
    this.brokerageReckoningPresenterProvider =
        BrokerageReckoningPresenter_Factory.create(
            brokerageReckoningPresenterMembersInjector, provideViewProvider);
    // Built last, since it needs the finished presenter provider.
    this.brokerageReckoningFragmentMembersInjector =
        BrokerageReckoningFragment_MembersInjector.create(brokerageReckoningPresenterProvider);
  }

  @Override
  public void inject(BrokerageReckoningFragment brokerageReckoningFragment) {
    brokerageReckoningFragmentMembersInjector.injectMembers(brokerageReckoningFragment);
  }

  public static final class Builder {
    private BrokerageReckoningModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With both inputs missing, the exception names BrokerageReckoningModule first. The
     * AppComponent check runs only once the module is set.
     */
    public BrokerageReckoningComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            BrokerageReckoningModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrokerageReckoningComponent(this);
    }

    public Builder brokerageReckoningModule(BrokerageReckoningModule module) {
      // Null is rejected here by checkNotNull. A repeated call keeps only the latest module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() calls getUserTtwzApiManager() each time and throws NullPointerException with this
   * message if it returns null.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager implements Provider<UserTTWZApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getUserTtwzApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserTTWZApiManager get() {
      return Preconditions.checkNotNull(appComponent.getUserTtwzApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
