/*
 * Wires BranchShopListActivity to a BranchShopListPresenter using a BranchShopListModule and an
 * AppComponent, both required before build(). initialize() adapts two AppComponent getters into
 * providers and gives them to the presenter members injector. It takes the presenter's view from
 * the module and merges the two into a presenter provider, which the activity members injector
 * receives. inject() then only delegates to that activity injector.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.BranchShopListContract;
import com.qualerix.halfoff.di.module.BranchShopListModule;
import com.qualerix.halfoff.di.module.BranchShopListModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.BranchShopListPresenter;
import com.qualerix.halfoff.presenter.BranchShopListPresenter_Factory;
import com.qualerix.halfoff.presenter.BranchShopListPresenter_MembersInjector;
import com.qualerix.halfoff.ui.shop.activity.BranchShopListActivity;
import com.qualerix.halfoff.ui.shop.activity.BranchShopListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBranchShopListComponent implements BranchShopListComponent {
  /**
   * Both adapters read from the AppComponent on every get(). This component caches nothing itself.
   */
  private Provider<ShopApiManager> getShopApiManagerProvider;

  private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

  private MembersInjector<BranchShopListPresenter> branchShopListPresenterMembersInjector;

  private Provider<BranchShopListContract.View> providesViewProvider;

  private Provider<BranchShopListPresenter> branchShopListPresenterProvider;

  private MembersInjector<BranchShopListActivity> branchShopListActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), so initialize() never sees a missing module or
   * AppComponent.
   */
  private DaggerBranchShopListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The adapters are set before the injectors because the injectors are built from these fields.
    // An injector created first would be given null.
    this.getShopApiManagerProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(builder.appComponent);
    this.getTTwzLocationPreferenceProvider =
        new com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(
            builder.appComponent);
    // This presenter takes only the shop manager and the location preference, in the order
    // create() lists them.
    this.branchShopListPresenterMembersInjector =
        BranchShopListPresenter_MembersInjector.create(
            getShopApiManagerProvider, getTTwzLocationPreferenceProvider);
    this.providesViewProvider = BranchShopListModule_ProvidesViewFactory.create(builder.module);
    // The presenter provider needs both the members injector and the view provider, so it has to
    // come after both assignments above.
    this.branchShopListPresenterProvider =
        BranchShopListPresenter_Factory.create(
            branchShopListPresenterMembersInjector, providesViewProvider);
    // The last step: the activity depends only on the presenter provider.
    this.branchShopListActivityMembersInjector =
        BranchShopListActivity_MembersInjector.create(branchShopListPresenterProvider);
  }

  @Override
  public void inject(BranchShopListActivity branchShopListActivity) {
    branchShopListActivityMembersInjector.injectMembers(branchShopListActivity);
  }

  public static final class Builder {
    private BranchShopListModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order. With nothing set, the message names BranchShopListModule; with
     * only the module set, it names AppComponent.
     */
    public BranchShopListComponent build() {
      if (module == null) {
        throw new IllegalStateException(BranchShopListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBranchShopListComponent(this);
    }

    public Builder branchShopListModule(BranchShopListModule module) {
      // A null module is rejected immediately by checkNotNull. Setting it again replaces the
      // earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns a null from getShopApiManager() into a NullPointerException at get() time instead of
   * handing null to the presenter.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getShopApiManager implements Provider<ShopApiManager> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getShopApiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ShopApiManager get() {
      return Preconditions.checkNotNull(appComponent.getShopApiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same bridge rule as the adapter above, for the location preference getter.
   */
  private static class com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference implements Provider<TtwzLocationPreference> {
    private final AppComponent appComponent;

    com_qualerix_halfoff_di_component_AppComponent_getTTwzLocationPreference(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TtwzLocationPreference get() {
      return Preconditions.checkNotNull(appComponent.getTTwzLocationPreference(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
