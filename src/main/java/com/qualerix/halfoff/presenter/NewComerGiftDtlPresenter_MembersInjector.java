/*
 * Fills the shopApiManager and userTTWZApiManager fields of an already built
 * NewComerGiftDtlPresenter from two providers. create wraps the providers. injectMembers checks
 * the instance and then sets both fields, calling each provider's get once per injection. Each
 * static helper sets a single field on a given instance. The fields are written directly, so they
 * must stay visible within this package.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewComerGiftDtlPresenter_MembersInjector implements MembersInjector<NewComerGiftDtlPresenter> {
    private final Provider<ShopApiManager> shopApiManagerProvider;

    private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

    public NewComerGiftDtlPresenter_MembersInjector(Provider<ShopApiManager> shopApiManagerProvider, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        this.shopApiManagerProvider = shopApiManagerProvider;
        this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    }

    public static MembersInjector<NewComerGiftDtlPresenter> create(Provider<ShopApiManager> shopApiManagerProvider, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        return new NewComerGiftDtlPresenter_MembersInjector(shopApiManagerProvider, userTTWZApiManagerProvider);
    }

    @Override
    public void injectMembers(NewComerGiftDtlPresenter instance) {
        // A null instance fails here with NullPointerException before either provider is read; the
        // two static helpers have no such check and go straight to the field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.shopApiManager = shopApiManagerProvider.get();
        instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    }

    public static void injectShopApiManager(NewComerGiftDtlPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
        instance.shopApiManager = shopApiManagerProvider.get();
    }

    public static void injectUserTTWZApiManager(NewComerGiftDtlPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    }
}
