/*
 * Builds the dependencies of the withdraw deposit activity as a Dagger component implementation.
 * The builder takes a WithdrawDepositModule and an AppComponent. initialize turns four
 * AppComponent getters into providers and feeds them to the presenter's members injector. The
 * presenter factory pairs that injector with the module's view provider. The resulting presenter
 * provider goes to the activity's members injector, which inject runs; build stops unless both
 * inputs are set.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.WithdrawDepositContract;
import com.qualerix.halfoff.di.module.WithdrawDepositModule;
import com.qualerix.halfoff.di.module.WithdrawDepositModule_ProvidesViewFactory;
import com.qualerix.halfoff.presenter.WithdrawDepositPresenter;
import com.qualerix.halfoff.presenter.WithdrawDepositPresenter_Factory;
import com.qualerix.halfoff.presenter.WithdrawDepositPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mywalletpage.activity.WithdrawDepositActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.WithdrawDepositActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDepositComponent implements WithdrawDepositComponent {
    /**
     * The four AppComponent-backed providers are assigned in initialize before the presenter
     * members injector that uses them.
     */
    private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

    private Provider<CommonTTWZApiManager> getCommonTTWZApiManagerProvider;

    private Provider<TtwzAccountPreference> getTtwzAccountPreferenceProvider;

    private Provider<TtwzUserPreference> getTtwzUserPreferenceProvider;

    private MembersInjector<WithdrawDepositPresenter> withdrawDepositPresenterMembersInjector;

    private Provider<WithdrawDepositContract.View> providesViewProvider;

    private Provider<WithdrawDepositPresenter> withdrawDepositPresenterProvider;

    private MembersInjector<WithdrawDepositActivity> withdrawDepositActivityMembersInjector;

    private DaggerWithdrawDepositComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call stores the provider references it is given at that
     * moment. Moving the presenter factory above the members injector or the view provider would
     * hand it null fields.
     */
    private void initialize(final Builder builder) {

        this.getUserTtwzApiManagerProvider =
                new AppComponentUserTtwzApiManagerProvider(builder.appComponent);

        this.getCommonTTWZApiManagerProvider =
                new AppComponentCommonTTWZApiManagerProvider(builder.appComponent);

        this.getTtwzAccountPreferenceProvider =
                new AppComponentTtwzAccountPreferenceProvider(builder.appComponent);

        this.getTtwzUserPreferenceProvider =
                new AppComponentTtwzUserPreferenceProvider(builder.appComponent);

        // Arguments are matched by position: the two API managers first, then the account and user
        // preferences.
        this.withdrawDepositPresenterMembersInjector =
                WithdrawDepositPresenter_MembersInjector.create(
                        getUserTtwzApiManagerProvider,
                        getCommonTTWZApiManagerProvider,
                        getTtwzAccountPreferenceProvider,
                        getTtwzUserPreferenceProvider);

        // The contract view comes from the module instance held by the builder, which build has
        // already checked is non-null.
        this.providesViewProvider = WithdrawDepositModule_ProvidesViewFactory.create(builder.withdrawDepositModule);

        // The presenter factory combines the members injector above with the view provider, and it
        // is not wrapped in a caching provider here.
        this.withdrawDepositPresenterProvider =
                WithdrawDepositPresenter_Factory.create(
                        withdrawDepositPresenterMembersInjector,
                        providesViewProvider);

        // The activity's members injector receives only the presenter provider, so the other
        // providers are used only through the presenter.
        this.withdrawDepositActivityMembersInjector =
                WithdrawDepositActivity_MembersInjector.create(withdrawDepositPresenterProvider);
    }

    @Override
    public void inject(WithdrawDepositActivity activity) {
        // inject cannot run on a half-built component, because the constructor is private and
        // calls initialize straight away.
        withdrawDepositActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private WithdrawDepositModule withdrawDepositModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so with neither set the
         * IllegalStateException names WithdrawDepositModule; any non-null pair passes.
         */
        public WithdrawDepositComponent build() {
            if (withdrawDepositModule == null) {
                throw new IllegalStateException(
                        WithdrawDepositModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawDepositComponent(this);
        }

        public Builder withdrawDepositModule(WithdrawDepositModule withdrawDepositModule) {
            // Preconditions throws NullPointerException on null, so the null check in build only
            // fires when this setter was never called.
            this.withdrawDepositModule = Preconditions.checkNotNull(withdrawDepositModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider calls its AppComponent getter only when get runs and turns a null
     * result into a NullPointerException with the message shown. A missing binding therefore shows
     * up at injection time, not at build.
     */
    private static class AppComponentUserTtwzApiManagerProvider implements Provider<UserTTWZApiManager> {
        private final AppComponent appComponent;

        AppComponentUserTtwzApiManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserTTWZApiManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getUserTtwzApiManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the same null-checked, on-demand pattern as above, for the common API manager.
     */
    private static class AppComponentCommonTTWZApiManagerProvider implements Provider<CommonTTWZApiManager> {
        private final AppComponent appComponent;

        AppComponentCommonTTWZApiManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CommonTTWZApiManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getCommonTTWZApiManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppComponentTtwzAccountPreferenceProvider implements Provider<TtwzAccountPreference> {
        private final AppComponent appComponent;

        AppComponentTtwzAccountPreferenceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TtwzAccountPreference get() {
            return Preconditions.checkNotNull(
                    appComponent.getTtwzAccountPreference(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppComponentTtwzUserPreferenceProvider implements Provider<TtwzUserPreference> {
        private final AppComponent appComponent;

        AppComponentTtwzUserPreferenceProvider(AppComponent appComponent) {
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
