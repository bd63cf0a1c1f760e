/*
 * Turns a Retrofit instance into the NetworkApi by delegating to ApiModule.provideNetworkApi.
 * Retrofit comes either from a Provider, through get(), or straight from the caller, through the
 * static provideNetworkApi.
 */
package com.evvivia.acl.model.dagger;

import com.evvivia.acl.model.retrofit.NetworkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNetworkApiFactory implements Factory<NetworkApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNetworkApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkApi get() {
    // Nothing is cached here: each get() asks for a Retrofit and calls the module again.
    return provideNetworkApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNetworkApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNetworkApiFactory(module, retrofitProvider);
  }

  public static NetworkApi provideNetworkApi(ApiModule instance, Retrofit retrofit) {
    // A null NetworkApi from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
