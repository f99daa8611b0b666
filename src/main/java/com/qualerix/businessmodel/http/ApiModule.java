/*
 * Wires the HTTP layer for Dagger: it builds three TTWZRetrofit clients, each on the shared
 * default OkHttpClient but with a different base host, and hands them to six API managers. The
 * log, user, common and shop managers share the main client, while the draw-coupon and tmpl
 * managers each get their own. The user, shop and draw-coupon managers also receive the account
 * preference. Every retrofit and manager is a singleton, so each is built once per component.
 */
package com.qualerix.businessmodel.http;

import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.TmplApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class ApiModule {
    /**
     * System property that, when set, points all three hosts at one server (the backend stand-in).
     */
    public static final String BACKEND_SETTING = "halfoff.backend";

    /**
     * Main client, bound under the name ttwzRetrofit and consumed by four of the managers below.
     */
    @Provides
    @Singleton
    @Named("ttwzRetrofit")
    protected TTWZRetrofit providePosApiRetrofit(@Named("default") OkHttpClient client, @Named("ttwzApiHost") String ttwzApiHost) {
        return new TTWZRetrofit(client, ttwzApiHost);
    }

    @Provides
    @Singleton
    @Named("drawCouponRetrofit")
    protected TTWZRetrofit provideDrawCouponApiRetrofit(@Named("default") OkHttpClient client, @Named("drawCouponHost") String drawCouponHost) {
        return new TTWZRetrofit(client, drawCouponHost);
    }

    @Provides
    @Singleton
    @Named("tmplRetrofit")
    protected TTWZRetrofit provideTmplApiRetrofit(@Named("default") OkHttpClient client, @Named("tmplHost") String tmplHost) {
        return new TTWZRetrofit(client, tmplHost);
    }

    @Provides
    @Singleton
    protected LogTTWZApiManager provideLogTTWZApiManager(@Named("ttwzRetrofit") TTWZRetrofit ttwzRetrofit) {
        return new LogTTWZApiManager(ttwzRetrofit);
    }

    /**
     * The account preference is passed in alongside the main client here, as it is for the shop
     * and draw-coupon managers.
     */
    @Provides
    @Singleton
    protected UserTTWZApiManager provideUserTTWZApiManager(@Named("ttwzRetrofit") TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
        return new UserTTWZApiManager(ttwzRetrofit, accountPreference);
    }

    @Provides
    @Singleton
    protected CommonTTWZApiManager provideCommonTTWZApiManager(@Named("ttwzRetrofit") TTWZRetrofit ttwzRetrofit) {
        return new CommonTTWZApiManager(ttwzRetrofit);
    }

    @Provides
    @Singleton
    protected ShopApiManager provideShopApiManager(@Named("ttwzRetrofit") TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
        return new ShopApiManager(ttwzRetrofit, accountPreference);
    }

    @Provides
    @Singleton
    protected DrawCouponApiManager provideDrawCouponApiManager(@Named("drawCouponRetrofit") TTWZRetrofit ttwzRetrofit, TtwzAccountPreference accountPreference) {
        return new DrawCouponApiManager(ttwzRetrofit, accountPreference);
    }

    @Provides
    @Singleton
    protected TmplApiManager provideTmplApiManager(@Named("tmplRetrofit") TTWZRetrofit ttwzRetrofit) {
        return new TmplApiManager(ttwzRetrofit);
    }

    /**
     * Not scoped, so each lookup reads the property afresh, though the singleton retrofit that
     * consumes it looks it up only once. If halfoff.backend is set, this method and the two below
     * return the same value, pointing all three clients at one server; if it is unset, each falls
     * back to its own default host.
     */
    @Provides
    @Named("ttwzApiHost")
    protected String provideApiHostAddr() {
        return System.getProperty(BACKEND_SETTING, "https://api.shop.example");
    }

    @Provides
    @Named("drawCouponHost")
    protected String provideDrawCouponApiHostAddr() {
        return System.getProperty(BACKEND_SETTING, "https://d.api.shop.example");
    }

    @Provides
    @Named("tmplHost")
    protected String provideTmplApiHostAddr() {
        return System.getProperty(BACKEND_SETTING, "https://tmpl.api.shop.example");
    }
}
