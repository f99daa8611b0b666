/*
 * Supplies a UserTTWZApiManager to Dagger by handing a TTWZRetrofit and a TtwzAccountPreference,
 * each fetched from its provider, to ApiModule.provideUserTTWZApiManager. It follows the same
 * shape as the retrofit factory beside it: create wires the module and providers, get performs the
 * call, and the static proxy calls the module directly with values already in hand.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUserTTWZApiManagerFactory
        implements Factory<UserTTWZApiManager> {
    private final ApiModule module;

    private final Provider<TTWZRetrofit> ttwzRetrofitProvider;

    private final Provider<TtwzAccountPreference> accountPreferenceProvider;

    public ApiModule_ProvideUserTTWZApiManagerFactory(
            ApiModule module,
            Provider<TTWZRetrofit> ttwzRetrofitProvider,
            Provider<TtwzAccountPreference> accountPreferenceProvider) {
        this.module = module;
        this.ttwzRetrofitProvider = ttwzRetrofitProvider;
        this.accountPreferenceProvider = accountPreferenceProvider;
    }

    @Override
    public UserTTWZApiManager get() {
        // The retrofit is fetched before the account preference because Java evaluates arguments
        // left to right; nothing is cached, and a null manager from the module throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideUserTTWZApiManager(
                        ttwzRetrofitProvider.get(), accountPreferenceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserTTWZApiManager> create(
            ApiModule module,
            Provider<TTWZRetrofit> ttwzRetrofitProvider,
            Provider<TtwzAccountPreference> accountPreferenceProvider) {
        return new ApiModule_ProvideUserTTWZApiManagerFactory(
                module, ttwzRetrofitProvider, accountPreferenceProvider);
    }

    /**
     * Proxies {@link ApiModule#provideUserTTWZApiManager(TTWZRetrofit, TtwzAccountPreference)}.
     */
    public static UserTTWZApiManager proxyProvideUserTTWZApiManager(
            ApiModule instance,
            TTWZRetrofit ttwzRetrofit,
            TtwzAccountPreference accountPreference) {
        // Unlike get, this path applies no null check to the module's result.
        return instance.provideUserTTWZApiManager(ttwzRetrofit, accountPreference);
    }
}
