/*
 * Builds the dependency graph for the web view activity as a Dagger component implementation. The
 * builder collects a WebViewModule and an AppComponent. initialize chains providers from those two
 * sources into a presenter provider. inject passes the activity to a members injector built on
 * that presenter provider. Two nested providers turn AppComponent getters into Provider objects
 * and reject null results.
 */
package com.qualerix.halfoff.di.component;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.WebViewActivityContract;
import com.qualerix.halfoff.di.module.WebViewModule;
import com.qualerix.halfoff.di.module.WebViewModule_ProvideViewFactory;
import com.qualerix.halfoff.presenter.WebViewPresenter;
import com.qualerix.halfoff.presenter.WebViewPresenter_Factory;
import com.qualerix.halfoff.presenter.WebViewPresenter_MembersInjector;
import com.qualerix.halfoff.ui.webview.WebViewActivity;
import com.qualerix.halfoff.ui.webview.WebViewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebViewComponent implements WebViewComponent {
    /**
     * Each provider field is set once in initialize and reused by every inject call. None is
     * wrapped in a caching provider here, so whether instances are reused is decided by
     * AppComponent and the factories it is paired with.
     */
    private Provider<ShopApiManager> getShopApiManagerProvider;

    private Provider<TtwzLocationPreference> getTTwzLocationPreferenceProvider;

    private MembersInjector<WebViewPresenter> webViewPresenterMembersInjector;

    private Provider<WebViewActivityContract.View> provideViewProvider;

    private Provider<WebViewPresenter> webViewPresenterProvider;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    private DaggerWebViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the graph from the bottom up, and the order matters. Each create call keeps the field
     * values it is handed at that moment, so reading a field before it is assigned would pass
     * null. Keep this order: AppComponent providers, presenter members injector, view provider,
     * presenter provider, activity members injector.
     */
    private void initialize(final Builder builder) {

        this.getShopApiManagerProvider =
                new AppComponentShopApiManagerProvider(builder.appComponent);

        this.getTTwzLocationPreferenceProvider =
                new AppComponentTTwzLocationPreferenceProvider(builder.appComponent);

        this.webViewPresenterMembersInjector =
                WebViewPresenter_MembersInjector.create(
                        getShopApiManagerProvider, getTTwzLocationPreferenceProvider);

        // The view comes from the WebViewModule instance the builder holds, and this provider is
        // passed to the presenter factory below.
        this.provideViewProvider = WebViewModule_ProvideViewFactory.create(builder.webViewModule);

        this.webViewPresenterProvider =
                WebViewPresenter_Factory.create(
                        webViewPresenterMembersInjector, provideViewProvider);

        this.webViewActivityMembersInjector =
                WebViewActivity_MembersInjector.create(webViewPresenterProvider);
    }

    @Override
    public void inject(WebViewActivity activity) {
        webViewActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private WebViewModule webViewModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing class, so no component is built with a
         * null module or AppComponent. The module is checked first, so when both are missing the
         * message names WebViewModule.
         */
        public WebViewComponent build() {
            if (webViewModule == null) {
                throw new IllegalStateException(
                        WebViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWebViewComponent(this);
        }

        public Builder webViewModule(WebViewModule webViewModule) {
            // Preconditions throws NullPointerException on null here, and calling the setter again
            // replaces the earlier module.
            this.webViewModule = Preconditions.checkNotNull(webViewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Asks AppComponent for the shop API manager on every get call, not at construction, so
     * building the component does not touch it. A null from the getter becomes a
     * NullPointerException carrying the message below.
     */
    private static class AppComponentShopApiManagerProvider implements Provider<ShopApiManager> {
        private final AppComponent appComponent;

        AppComponentShopApiManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ShopApiManager get() {
            return Preconditions.checkNotNull(
                    appComponent.getShopApiManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppComponentTTwzLocationPreferenceProvider implements Provider<TtwzLocationPreference> {
        private final AppComponent appComponent;

        AppComponentTTwzLocationPreferenceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TtwzLocationPreference get() {
            return Preconditions.checkNotNull(
                    appComponent.getTTwzLocationPreference(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
