/*
 * Wires the object graph. It holds three modules and builds a chain of cached providers for
 * Application, HTTP cache, logging interceptor and OkHttpClient. It then uses these to fill fields
 * of four activities, UploadJobService and HomeViewModel. Those four objects are created lazily
 * and at most once per component through DoubleCheck. Retrofit, AppDatabase, NetworkApi and
 * PreferencesService are requested from their modules again on every injection. An instance can
 * only be obtained through Builder, which requires an AppModule and supplies defaults for the
 * other two modules.
 */
package com.evvivia.acl.model.dagger;

import android.app.Application;

import com.evvivia.acl.job.UploadJobService;
import com.evvivia.acl.job.UploadJobService_MembersInjector;
import com.evvivia.acl.model.database.AppDatabase;
import com.evvivia.acl.model.retrofit.NetworkApi;
import com.evvivia.acl.view.activity.ApplicationIdActivity;
import com.evvivia.acl.view.activity.ApplicationIdActivity_MembersInjector;
import com.evvivia.acl.view.activity.HomeActivity;
import com.evvivia.acl.view.activity.HomeActivity_MembersInjector;
import com.evvivia.acl.view.activity.SplashActivity;
import com.evvivia.acl.view.activity.SplashActivity_MembersInjector;
import com.evvivia.acl.view.activity.VerifyPhoneActivity;
import com.evvivia.acl.view.activity.VerifyPhoneActivity_MembersInjector;
import com.evvivia.acl.viewmodel.HomeViewModel;
import com.evvivia.acl.viewmodel.HomeViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerApiComponent implements ApiComponent {
  private final ApiModule apiModule;

  private final DbModule dbModule;

  private final AppModule appModule;

  /**
   * The provider fields are set once in initialize. Because each wraps a factory in DoubleCheck,
   * every get() returns the same object.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private DaggerApiComponent(AppModule appModuleParam, ApiModule apiModuleParam,
      DbModule dbModuleParam) {
    this.apiModule = apiModuleParam;
    this.dbModule = dbModuleParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, apiModuleParam, dbModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module directly each time, so provideRetrofit runs for every injection, always on
   * the single cached OkHttpClient.
   */
  private Retrofit getRetrofit() {
    return ApiModule_ProvideRetrofitFactory.provideRetrofit(apiModule, provideOkhttpClientProvider.get());
  }

  /**
   * Also uncached: provideDb runs for every injection that needs a database, always with the one
   * cached Application.
   */
  private AppDatabase getAppDatabase() {
    return DbModule_ProvideDbFactory.provideDb(dbModule, provideApplicationProvider.get());
  }

  /**
   * Goes through getRetrofit, so each NetworkApi request also triggers another provideRetrofit
   * call.
   */
  private NetworkApi getNetworkApi() {
    return ApiModule_ProvideNetworkApiFactory.provideNetworkApi(apiModule, getRetrofit());
  }

  /**
   * Order matters: each factory captures the provider fields assigned before it. Moving a line
   * above its inputs would hand a null Provider to a factory, which would then throw
   * NullPointerException on the first get().
   */
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam,
      final DbModule dbModuleParam) {
    // DoubleCheck calls the wrapped factory only on the first get() and returns the stored object
    // after that. It locks so that concurrent first calls still build the object once.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideHttpCacheProvider = DoubleCheck.provider(ApiModule_ProvideHttpCacheFactory.create(apiModuleParam, provideApplicationProvider));
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_HttpLoggingInterceptorFactory.create(apiModuleParam));
    this.provideOkhttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClientFactory.create(apiModuleParam, provideHttpCacheProvider, httpLoggingInterceptorProvider));
  }

  /**
   * Each public inject forwards to a private helper that sets fields in place; the helper's
   * returned instance is ignored.
   */
  @Override
  public void inject(HomeViewModel viewModel) {
    injectHomeViewModel(viewModel);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(VerifyPhoneActivity verifyPhoneActivity) {
    injectVerifyPhoneActivity(verifyPhoneActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(UploadJobService uploadJobService) {
    injectUploadJobService(uploadJobService);
  }

  @Override
  public void inject(ApplicationIdActivity applicationIdActivity) {
    injectApplicationIdActivity(applicationIdActivity);
  }

  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    // Retrofit is resolved before the database; both come from uncached module calls.
    HomeViewModel_MembersInjector.injectRetrofit(instance, getRetrofit());
    HomeViewModel_MembersInjector.injectDb(instance, getAppDatabase());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPreferencesService(instance, AppModule_ProvidePreferenceServiceFactory.providePreferenceService(appModule));
    return instance;
  }

  private VerifyPhoneActivity injectVerifyPhoneActivity(VerifyPhoneActivity instance) {
    VerifyPhoneActivity_MembersInjector.injectPreferencesService(instance, AppModule_ProvidePreferenceServiceFactory.providePreferenceService(appModule));
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectPreferencesService(instance, AppModule_ProvidePreferenceServiceFactory.providePreferenceService(appModule));
    return instance;
  }

  /**
   * Makes three module lookups per call, assigned in this order: NetworkApi (with its own
   * Retrofit), AppDatabase, then PreferencesService.
   */
  private UploadJobService injectUploadJobService(UploadJobService instance) {
    UploadJobService_MembersInjector.injectService(instance, getNetworkApi());
    UploadJobService_MembersInjector.injectDb(instance, getAppDatabase());
    UploadJobService_MembersInjector.injectPreferencesService(instance, AppModule_ProvidePreferenceServiceFactory.providePreferenceService(appModule));
    return instance;
  }

  private ApplicationIdActivity injectApplicationIdActivity(ApplicationIdActivity instance) {
    ApplicationIdActivity_MembersInjector.injectPreferencesService(instance, AppModule_ProvidePreferenceServiceFactory.providePreferenceService(appModule));
    return instance;
  }

  /**
   * Collects the modules before construction. Each setter rejects null with NullPointerException,
   * and a second call replaces the earlier module.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private DbModule dbModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * If no AppModule was set, checkBuilderRequirement throws IllegalStateException. ApiModule and
     * DbModule fall back to new instances made with their no-argument constructors. Fields are not
     * cleared, so calling build() again gives a new component that shares the same module objects.
     */
    public ApiComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (this.apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (this.dbModule == null) {
        this.dbModule = new DbModule();
      }
      return new DaggerApiComponent(appModule, apiModule, dbModule);
    }
  }
}
