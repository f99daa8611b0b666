/*
 * Builds and holds the application-wide object graph: one HTTP client, three Retrofit setups for
 * different hosts, the API managers built on them, several preference stores, and a Context from
 * AppModule. The builder gathers four modules, initialize wires factory providers in dependency
 * order, and each getter asks its provider for the instance. Almost every provider is wrapped in
 * DoubleCheck. The first get builds the object, and later gets from any thread return that same
 * instance for the life of this component. addSub creates child components that reuse this graph's
 * user API manager provider.
 */
package com.qualerix.halfoff.di.component;

import android.content.Context;

import com.qualerix.businessmodel.http.ApiModule;
import com.qualerix.businessmodel.http.ApiModule_ProvideApiHostAddrFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideCommonTTWZApiManagerFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideDrawCouponApiHostAddrFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideDrawCouponApiManagerFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideDrawCouponApiRetrofitFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideLogTTWZApiManagerFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvidePosApiRetrofitFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideShopApiManagerFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideTmplApiHostAddrFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideTmplApiManagerFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideTmplApiRetrofitFactory;
import com.qualerix.businessmodel.http.ApiModule_ProvideUserTTWZApiManagerFactory;
import com.qualerix.businessmodel.http.OkhttpModule;
import com.qualerix.businessmodel.http.OkhttpModule_ProvideOkHttpClientFactory;
import com.qualerix.businessmodel.http.ttwz.TTWZRetrofit;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.TmplApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.PreferenceModule;
import com.qualerix.businessmodel.preferences.PreferenceModule_ProvideTTwzLocationPreferenceFactory;
import com.qualerix.businessmodel.preferences.PreferenceModule_ProvideTtwzAccountPreferenceFactory;
import com.qualerix.businessmodel.preferences.PreferenceModule_ProvideTtwzCitySearchPreferenceFactory;
import com.qualerix.businessmodel.preferences.PreferenceModule_ProvideTtwzSearchHisPreferenceFactory;
import com.qualerix.businessmodel.preferences.PreferenceModule_ProvideTtwzUserPreferenceFactory;
import com.qualerix.businessmodel.preferences.PreferenceModule_ProvideTtwzWelcomePreferenceFactory;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.businessmodel.preferences.TtwzWelcomePreference;
import com.qualerix.halfoff.di.module.AppModule;
import com.qualerix.halfoff.di.module.AppModule_ProvideContextFactory;
import com.qualerix.halfoff.di.module.TtwzMsgServiceModule;
import com.qualerix.halfoff.service.TtwzMsgService;
import com.qualerix.halfoff.service.TtwzMsgService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds the provider behind one binding. The fields are set once in initialize and
   * only read afterwards.
   */
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<String> provideApiHostAddrProvider;

  private Provider<TTWZRetrofit> providePosApiRetrofitProvider;

  private Provider<LogTTWZApiManager> provideLogTTWZApiManagerProvider;

  private Provider<TtwzAccountPreference> provideTtwzAccountPreferenceProvider;

  private Provider<UserTTWZApiManager> provideUserTTWZApiManagerProvider;

  private Provider<CommonTTWZApiManager> provideCommonTTWZApiManagerProvider;

  private Provider<ShopApiManager> provideShopApiManagerProvider;

  private Provider<String> provideDrawCouponApiHostAddrProvider;

  private Provider<TTWZRetrofit> provideDrawCouponApiRetrofitProvider;

  private Provider<DrawCouponApiManager> provideDrawCouponApiManagerProvider;

  private Provider<String> provideTmplApiHostAddrProvider;

  private Provider<TTWZRetrofit> provideTmplApiRetrofitProvider;

  private Provider<TmplApiManager> provideTmplApiManagerProvider;

  private Provider<TtwzUserPreference> provideTtwzUserPreferenceProvider;

  private Provider<TtwzSearchHisPreference> provideTtwzSearchHisPreferenceProvider;

  private Provider<TtwzCitySearchPreference> provideTtwzCitySearchPreferenceProvider;

  private Provider<TtwzLocationPreference> provideTTwzLocationPreferenceProvider;

  private Provider<TtwzWelcomePreference> provideTtwzWelcomePreferenceProvider;

  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because every create call captures the current value of
   * the provider fields it is given. A provider must therefore be assigned before any line that
   * passes it on. For example, swapping the OkHttp and POS Retrofit lines would capture a null
   * client provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the Context a lazy single instance. The module method runs on the first
    // get, not here.
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(OkhttpModule_ProvideOkHttpClientFactory.create(builder.okhttpModule));
    // The three host-address String providers are not wrapped in DoubleCheck, so each get re-runs
    // the module method. In this class each one is passed only to a DoubleCheck-wrapped Retrofit
    // provider, so it is consulted when that Retrofit is first built.
    this.provideApiHostAddrProvider = ApiModule_ProvideApiHostAddrFactory.create(builder.apiModule);
    // The POS Retrofit combines the shared OkHttpClient with the main host. The log, user, common
    // and shop managers below all draw on this one cached Retrofit.
    this.providePosApiRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePosApiRetrofitFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideApiHostAddrProvider));
    this.provideLogTTWZApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLogTTWZApiManagerFactory.create(
                builder.apiModule, providePosApiRetrofitProvider));
    // The account preference is assigned before the managers that take it. The user, shop and
    // draw-coupon managers each receive the same cached instance.
    this.provideTtwzAccountPreferenceProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideTtwzAccountPreferenceFactory.create(
                builder.preferenceModule));
    this.provideUserTTWZApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserTTWZApiManagerFactory.create(
                builder.apiModule,
                providePosApiRetrofitProvider,
                provideTtwzAccountPreferenceProvider));
    this.provideCommonTTWZApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCommonTTWZApiManagerFactory.create(
                builder.apiModule, providePosApiRetrofitProvider));
    this.provideShopApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideShopApiManagerFactory.create(
                builder.apiModule, providePosApiRetrofitProvider, provideTtwzAccountPreferenceProvider));
    // Draw-coupon uses its own host and Retrofit but the same OkHttpClient. Client settings from
    // OkhttpModule therefore apply to all three Retrofit setups.
    this.provideDrawCouponApiHostAddrProvider =
        ApiModule_ProvideDrawCouponApiHostAddrFactory.create(builder.apiModule);
    this.provideDrawCouponApiRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideDrawCouponApiRetrofitFactory.create(
                builder.apiModule,
                provideOkHttpClientProvider,
                provideDrawCouponApiHostAddrProvider));
    this.provideDrawCouponApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideDrawCouponApiManagerFactory.create(
                builder.apiModule,
                provideDrawCouponApiRetrofitProvider,
                provideTtwzAccountPreferenceProvider));
    // The template API follows the same host-plus-Retrofit pattern, and its manager takes no
    // account preference.
    this.provideTmplApiHostAddrProvider =
        ApiModule_ProvideTmplApiHostAddrFactory.create(builder.apiModule);
    this.provideTmplApiRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTmplApiRetrofitFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideTmplApiHostAddrProvider));
    this.provideTmplApiManagerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTmplApiManagerFactory.create(
                builder.apiModule, provideTmplApiRetrofitProvider));
    // The remaining preferences depend only on the preference module, and no other binding here
    // uses them. They are reached only through their getters.
    this.provideTtwzUserPreferenceProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideTtwzUserPreferenceFactory.create(builder.preferenceModule));
    this.provideTtwzSearchHisPreferenceProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideTtwzSearchHisPreferenceFactory.create(
                builder.preferenceModule));
    this.provideTtwzCitySearchPreferenceProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideTtwzCitySearchPreferenceFactory.create(
                builder.preferenceModule));
    this.provideTTwzLocationPreferenceProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideTTwzLocationPreferenceFactory.create(
                builder.preferenceModule));
    this.provideTtwzWelcomePreferenceProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideTtwzWelcomePreferenceFactory.create(
                builder.preferenceModule));
  }

  /**
   * Each getter returns provider.get(), so the first call may build the object and its
   * dependencies. For example, a first getUserTtwzApiManager also builds the OkHttpClient, the POS
   * Retrofit and the account preference, unless these were already built.
   */
  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public LogTTWZApiManager getLogTtwzApiManager() {
    return provideLogTTWZApiManagerProvider.get();
  }

  @Override
  public UserTTWZApiManager getUserTtwzApiManager() {
    return provideUserTTWZApiManagerProvider.get();
  }

  @Override
  public CommonTTWZApiManager getCommonTTWZApiManager() {
    return provideCommonTTWZApiManagerProvider.get();
  }

  @Override
  public TtwzAccountPreference getTtwzAccountPreference() {
    return provideTtwzAccountPreferenceProvider.get();
  }

  @Override
  public ShopApiManager getShopApiManager() {
    return provideShopApiManagerProvider.get();
  }

  @Override
  public DrawCouponApiManager getDrawCouponApiManager() {
    return provideDrawCouponApiManagerProvider.get();
  }

  @Override
  public TmplApiManager getTmplApiManager() {
    return provideTmplApiManagerProvider.get();
  }

  @Override
  public TtwzUserPreference getTtwzUserPreference() {
    return provideTtwzUserPreferenceProvider.get();
  }

  @Override
  public TtwzSearchHisPreference getTtwzSearchHisPreference() {
    return provideTtwzSearchHisPreferenceProvider.get();
  }

  @Override
  public TtwzCitySearchPreference getTtwzCitySearchPreference() {
    return provideTtwzCitySearchPreferenceProvider.get();
  }

  @Override
  public TtwzLocationPreference getTTwzLocationPreference() {
    return provideTTwzLocationPreferenceProvider.get();
  }

  @Override
  public TtwzWelcomePreference getTtwzWelcomePreference() {
    return provideTtwzWelcomePreferenceProvider.get();
  }

  /**
   * Each call makes a new child component. The child is an inner class, so it reads this
   * instance's user API manager provider, and every child injects the same cached manager.
   */
  @Override
  public TtwzMsgServiceComponent addSub(TtwzMsgServiceModule ttwzMsgServiceModule) {
    return new TtwzMsgServiceComponentImpl(ttwzMsgServiceModule);
  }

  public static final class Builder {
    private AppModule appModule;

    private OkhttpModule okhttpModule;

    private ApiModule apiModule;

    private PreferenceModule preferenceModule;

    private Builder() {}

    /**
     * Setters reject null at once. Calling one twice keeps the last module given.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder okhttpModule(OkhttpModule okhttpModule) {
      this.okhttpModule = Preconditions.checkNotNull(okhttpModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    /**
     * Only AppModule is mandatory. The other three modules fall back to fresh default instances,
     * so they need to be set only when a specific instance is wanted.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (okhttpModule == null) {
        this.okhttpModule = new OkhttpModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Child graph for TtwzMsgService. Its only wiring is a members injector built on the parent's
   * user API manager binding.
   */
  private final class TtwzMsgServiceComponentImpl implements TtwzMsgServiceComponent {
    private final TtwzMsgServiceModule ttwzMsgServiceModule;

    private MembersInjector<TtwzMsgService> ttwzMsgServiceMembersInjector;

    private TtwzMsgServiceComponentImpl(TtwzMsgServiceModule ttwzMsgServiceModule) {
      // A null module fails here with a NullPointerException before any wiring happens.
      this.ttwzMsgServiceModule = Preconditions.checkNotNull(ttwzMsgServiceModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.ttwzMsgServiceMembersInjector =
          TtwzMsgService_MembersInjector.create(provideUserTTWZApiManagerProvider);
    }

    @Override
    public void inject(TtwzMsgService service) {
      ttwzMsgServiceMembersInjector.injectMembers(service);
    }
  }
}
