/*
 * Root Dagger component with singleton scope, built from the app, OkHttp, API and preference
 * modules. It exposes API managers, the Context and preference objects through provision methods.
 * Dependent components that list AppComponent in their dependencies can see only what is exposed
 * here, so removing a getter breaks any dependent that needs that type. It also creates a
 * TtwzMsgServiceComponent subcomponent from a TtwzMsgServiceModule.
 */
package com.qualerix.halfoff.di.component;

import android.content.Context;

import com.qualerix.businessmodel.http.ApiModule;
import com.qualerix.businessmodel.http.OkhttpModule;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.TmplApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.PreferenceModule;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.businessmodel.preferences.TtwzWelcomePreference;
import com.qualerix.halfoff.di.module.AppModule;
import com.qualerix.halfoff.di.module.TtwzMsgServiceModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, OkhttpModule.class, ApiModule.class, PreferenceModule.class})
public interface AppComponent {
    //region component
    TtwzMsgServiceComponent addSub(TtwzMsgServiceModule module);
    //endregion

    //region 接口
    ShopApiManager getShopApiManager();

    TmplApiManager getTmplApiManager();

    CommonTTWZApiManager getCommonTTWZApiManager();

    DrawCouponApiManager getDrawCouponApiManager();

    // DaggerAddOrChangeBankCardComponent calls this getter and the common API manager, account and
    // user preference getters, and fails if any of them returns null.
    UserTTWZApiManager getUserTtwzApiManager();

    LogTTWZApiManager getLogTtwzApiManager();

    //endregion

    //region preference
    Context getContext();

    TtwzAccountPreference getTtwzAccountPreference();

    TtwzSearchHisPreference getTtwzSearchHisPreference();

    TtwzWelcomePreference getTtwzWelcomePreference();

    TtwzLocationPreference getTTwzLocationPreference();

    TtwzUserPreference getTtwzUserPreference();

    TtwzCitySearchPreference getTtwzCitySearchPreference();
    //endregion
}
