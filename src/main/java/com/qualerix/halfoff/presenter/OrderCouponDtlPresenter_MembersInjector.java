/*
 * Fills the shopApiManager and userTTWZApiManager fields of an already built
 * OrderCouponDtlPresenter from two providers. injectMembers checks the instance and then sets both
 * fields, calling each provider's get once per injection. Each static helper sets a single field
 * on a given instance. The fields are written directly, so they must stay visible within this
 * package.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCouponDtlPresenter_MembersInjector implements MembersInjector<OrderCouponDtlPresenter> {
    private final Provider<ShopApiManager> shopApiManagerProvider;

    private final Provider<UserTTWZApiManager> userTTWZApiManagerProvider;

    public OrderCouponDtlPresenter_MembersInjector(Provider<ShopApiManager> shopApiManagerProvider, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        this.shopApiManagerProvider = shopApiManagerProvider;
        this.userTTWZApiManagerProvider = userTTWZApiManagerProvider;
    }

    public static MembersInjector<OrderCouponDtlPresenter> create(Provider<ShopApiManager> shopApiManagerProvider, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        return new OrderCouponDtlPresenter_MembersInjector(shopApiManagerProvider, userTTWZApiManagerProvider);
    }

    @Override
    public void injectMembers(OrderCouponDtlPresenter instance) {
        // A null instance fails here with NullPointerException before either provider is read; the
        // two static helpers skip this check and write the field at once.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.shopApiManager = shopApiManagerProvider.get();
        instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    }

    public static void injectShopApiManager(OrderCouponDtlPresenter instance, Provider<ShopApiManager> shopApiManagerProvider) {
        instance.shopApiManager = shopApiManagerProvider.get();
    }

    public static void injectUserTTWZApiManager(OrderCouponDtlPresenter instance, Provider<UserTTWZApiManager> userTTWZApiManagerProvider) {
        instance.userTTWZApiManager = userTTWZApiManagerProvider.get();
    }
}
