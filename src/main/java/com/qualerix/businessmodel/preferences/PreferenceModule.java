/*
 * Dagger module that gives the dependency graph the six preference objects, each provider
 * returning its class's own lazily built object from getInstance(). Every provider is marked
 * @Singleton, and getInstance() itself hands out one shared object for the classes shown. Code
 * that injects a preference and code that calls getInstance() directly therefore work on the same
 * fields and the same unsaved changes.
 */
package com.qualerix.businessmodel.preferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 持久化数据模型模块, 方式为sharedPreference
 *
 */

@Module
public class PreferenceModule {
    /**
     * 获取缤指玩（Ttwz）用户账号实例
     *
     * @return TtwzAccountPreference
     */
    @Provides
    @Singleton
    public TtwzAccountPreference provideTtwzAccountPreference() {
        return TtwzAccountPreference.getInstance();
    }

    /**
     * 获取缤指玩（Ttwz）用户信息实例
     *
     * @return TtwzUserPreference
     */
    @Provides
    @Singleton
    public TtwzUserPreference provideTtwzUserPreference() {
        return TtwzUserPreference.getInstance();
    }

    /**
     * 获取缤指玩（Ttwz）保存搜索记录实例
     *
     * @return TtwzSearchHisPreference
     */
    @Provides
    @Singleton
    public TtwzSearchHisPreference provideTtwzSearchHisPreference() {
        return TtwzSearchHisPreference.getInstance();
    }

    /**
     * 获取缤指玩（Ttwz）获取地址信息实例
     *
     * @return TtwzCitySearchPreference
     */
    @Provides
    @Singleton
    public TtwzCitySearchPreference provideTtwzCitySearchPreference() {
        return TtwzCitySearchPreference.getInstance();
    }


    /**
     * Like the documented providers above, this delegates to TtwzLocationPreference.getInstance()
     * instead of constructing an object.
     */
    @Provides
    @Singleton
    public TtwzLocationPreference provideTTwzLocationPreference() {
        return TtwzLocationPreference.getInstance();
    }

    @Provides
    @Singleton
    public TtwzWelcomePreference provideTtwzWelcomePreference() {
        return TtwzWelcomePreference.getInstance();
    }
}
