/*
 * Exposes ApiModule.httpLoggingInterceptor() as a Factory so the interceptor can be requested
 * through a Provider. get() and the static helper both delegate to the module.
 */
package com.evvivia.acl.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_HttpLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return httpLoggingInterceptor(module);
  }

  public static ApiModule_HttpLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor httpLoggingInterceptor(ApiModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.httpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
