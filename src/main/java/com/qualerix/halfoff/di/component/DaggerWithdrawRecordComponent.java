/*
 * Builds the injection graph for the withdraw deposit record fragment as a Dagger component
 * implementation. The user API manager getter on AppComponent becomes a provider for the
 * presenter's members injector, and the module supplies the view provider. The presenter factory
 * joins the two, and the fragment's members injector receives the resulting presenter provider.
 * The builder requires both the module and the AppComponent.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.WithdrawRecordContract;
import com.qualerix.halfoff.di.module.WithdrawRecordModule;
import com.qualerix.halfoff.di.module.WithdrawRecordModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.WithdrawRecordPresenter;
import com.qualerix.halfoff.presenter.WithdrawRecordPresenter_Factory;
import com.qualerix.halfoff.presenter.WithdrawRecordPresenter_MembersInjector;
import com.qualerix.halfoff.ui.mybrokerage.fragment.WithdrawDepositRecordFragment;
import com.qualerix.halfoff.ui.mybrokerage.fragment.WithdrawDepositRecordFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawRecordComponent implements WithdrawRecordComponent {
    private Provider<UserTTWZApiManager> getUserTtwzApiManagerProvider;

    private MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector;

    private Provider<WithdrawRecordContract.View> provideViewProvider;

    private Provider<WithdrawRecordPresenter> withdrawRecordPresenterProvider;

    private MembersInjector<WithdrawDepositRecordFragment> withdrawDepositRecordFragmentMembersInjector;

    private DaggerWithdrawRecordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run in dependency order because each create call keeps the field values current
     * when it runs.
     */
    private void initialize(final Builder builder) {

        this.getUserTtwzApiManagerProvider =
                new AppComponentUserTtwzApiManagerProvider(builder.appComponent);

        // The presenter's members injector receives a single provider, the user API manager.
        this.withdrawRecordPresenterMembersInjector =
                WithdrawRecordPresenter_MembersInjector.create(getUserTtwzApiManagerProvider);

        // The view provider reads from the module the builder holds, and build has already
        // rejected a missing module.
        this.provideViewProvider = WithdrawRecordModule_ProvideViewFactory.create(builder.withdrawRecordModule);

        this.withdrawRecordPresenterProvider =
                WithdrawRecordPresenter_Factory.create(
                        withdrawRecordPresenterMembersInjector,
                        provideViewProvider);

        this.withdrawDepositRecordFragmentMembersInjector =
                WithdrawDepositRecordFragment_MembersInjector.create(withdrawRecordPresenterProvider);
    }

    @Override
    public void inject(WithdrawDepositRecordFragment fragment) {
        // The target here is a fragment, not an activity, and its injector was fully built when
        // the private constructor ran initialize.
        withdrawDepositRecordFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private WithdrawRecordModule withdrawRecordModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing input, checking the module before
         * the AppComponent.
         */
        public WithdrawRecordComponent build() {
            if (withdrawRecordModule == null) {
                throw new IllegalStateException(
                        WithdrawRecordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawRecordComponent(this);
        }

        public Builder withdrawRecordModule(WithdrawRecordModule withdrawRecordModule) {
            // A null module fails here with NullPointerException, and a repeat call overwrites the
            // earlier value.
            this.withdrawRecordModule = Preconditions.checkNotNull(withdrawRecordModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Looks up the user API manager on each get call rather than once, and turns a null result
     * into a NullPointerException with the message below.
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
}
