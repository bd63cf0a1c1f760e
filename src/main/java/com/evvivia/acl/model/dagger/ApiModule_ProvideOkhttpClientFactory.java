/*
 * Builds the OkHttpClient from two inputs, the HTTP Cache and the logging interceptor, by passing
 * both to ApiModule.provideOkhttpClient. get() resolves the cache provider, then the interceptor
 * provider, then calls the static helper, which rejects a null client. DaggerApiComponent wraps
 * this factory in DoubleCheck, so there the client is built at most once per component.
 */
package com.evvivia.acl.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideOkhttpClientFactory(ApiModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the cache is resolved before the interceptor.
    return provideOkhttpClient(module, cacheProvider.get(), loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkhttpClientFactory create(ApiModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideOkhttpClientFactory(module, cacheProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkhttpClient(ApiModule instance, Cache httpCache,
      HttpLoggingInterceptor logging) {
    // A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkhttpClient(httpCache, logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
