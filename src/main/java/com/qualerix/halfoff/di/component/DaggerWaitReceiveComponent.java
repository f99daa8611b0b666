/*
 * Assembles, through Dagger, what WaitReceiveCouponPageFragment needs, from a WaitReceiveModule
 * and an AppComponent collected by the Builder. Two AppComponent-backed providers supply the
 * account preference and the common API manager. Both reach the presenter's members injector, and
 * the account preference provider is also passed directly to the fragment's injector. The module's
 * view provider and the presenter injector form the presenter provider, and the fragment injector
 * uses it alongside the preference provider when inject is called.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.WaitReceiveContract;
import com.qualerix.halfoff.di.module.WaitReceiveModule;
import com.qualerix.halfoff.di.module.WaitReceiveModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.WaiteReceivePresenter;
import com.qualerix.halfoff.presenter.WaiteReceivePresenter_Factory;
import com.qualerix.halfoff.presenter.WaiteReceivePresenter_MembersInjector;
import com.qualerix.halfoff.ui.couponpage.fragment.WaitReceiveCouponPageFragment;
import com.qualerix.halfoff.ui.couponpage.fragment.WaitReceiveCouponPageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWaitReceiveComponent implements WaitReceiveComponent {
    private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

    private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

    private MembersInjector<WaiteReceivePresenter> waiteReceivePresenterMembersInjector;

    private Provider<WaitReceiveContract.View> providesViewProvider;

    private Provider<WaiteReceivePresenter> waiteReceivePresenterProvider;

    private MembersInjector<WaitReceiveCouponPageFragment> waitReceiveCouponPageFragmentMembersInjector;

    /**
     * Private, so only build() constructs the component, after both inputs are confirmed.
     */
    private DaggerWaitReceiveComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The account preference provider comes first because two later steps capture it: the
     * presenter injector and the fragment injector. Assigning it afterwards would leave both
     * holding null.
     */
    private void initialize(final Builder builder) {

        this.getTtwzAccountPreferenceProvider =
                new Provider<TtwzAccountPreference>() {
                    // Captured when this provider is made. get() asks the AppComponent each time
                    // and raises NullPointerException if the accessor returns null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public TtwzAccountPreference get() {
                        return Preconditions.checkNotNull(
                                appComponent.getTtwzAccountPreference(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.getCommonTTWZApiManagerProvider =
                new Provider<CommonTTWZApiManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public CommonTTWZApiManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.getCommonTTWZApiManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Arguments are positional: the common API manager provider first, then the account
        // preference provider.
        this.waiteReceivePresenterMembersInjector =
                WaiteReceivePresenter_MembersInjector.create(
                        getCommonTTWZApiManagerProvider, getTtwzAccountPreferenceProvider);

        this.providesViewProvider =
                WaitReceiveModule_ProvidesViewFactory.create(builder.waitReceiveModule);

        // Combines the module's view with the presenter's two injected fields whenever a presenter
        // is requested.
        this.waiteReceivePresenterProvider =
                WaiteReceivePresenter_Factory.create(
                        waiteReceivePresenterMembersInjector, providesViewProvider);

        // The fragment receives the account preference provider in addition to the presenter
        // provider. The fragment and its presenter therefore both call getTtwzAccountPreference,
        // and whether they get the same object depends on what the AppComponent returns.
        this.waitReceiveCouponPageFragmentMembersInjector =
                WaitReceiveCouponPageFragment_MembersInjector.create(
                        getTtwzAccountPreferenceProvider, waiteReceivePresenterProvider);
    }

    /**
     * Fills the fragment's injected fields, pulling the account preference and a presenter from
     * their providers during this call.
     */
    @Override
    public void inject(WaitReceiveCouponPageFragment fragment) {
        waitReceiveCouponPageFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private WaitReceiveModule waitReceiveModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module before the AppComponent, so the exception names WaitReceiveModule when
         * both are absent. The setters refuse null, so only an unset field triggers these checks.
         */
        public WaitReceiveComponent build() {
            if (waitReceiveModule == null) {
                throw new IllegalStateException(
                        WaitReceiveModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWaitReceiveComponent(this);
        }

        /**
         * Throws NullPointerException for null. A repeated call replaces the stored module and
         * returns this for chaining.
         */
        public Builder waitReceiveModule(WaitReceiveModule waitReceiveModule) {
            this.waitReceiveModule = Preconditions.checkNotNull(waitReceiveModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
