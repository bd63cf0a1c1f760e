/*
 * Gets the OkHttp Cache by calling ApiModule.provideHttpCache with an Application. In get() the
 * Application comes from the stored Provider. The static provideHttpCache lets callers that
 * already hold an Application skip the provider.
 */
package com.evvivia.acl.model.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideHttpCacheFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // The Application is fetched on every get(). In DaggerApiComponent that provider is wrapped in
    // DoubleCheck, so it yields one object.
    return provideHttpCache(module, applicationProvider.get());
  }

  public static ApiModule_ProvideHttpCacheFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  public static Cache provideHttpCache(ApiModule instance, Application application) {
    // A null Cache from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideHttpCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
