/*
 * Sets the retrofit and db fields of a HomeViewModel from two Providers held by this injector.
 */
package com.evvivia.acl.viewmodel;

import com.evvivia.acl.model.database.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Kept separate from retrofitProvider, so each dependency is fetched independently.
   */
  private final Provider<AppDatabase> dbProvider;

  public HomeViewModel_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> dbProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<Retrofit> retrofitProvider,
      Provider<AppDatabase> dbProvider) {
    return new HomeViewModel_MembersInjector(retrofitProvider, dbProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Retrofit is fetched and assigned before the database, and each provider is asked once per
    // injection.
    injectRetrofit(instance, retrofitProvider.get());
    injectDb(instance, dbProvider.get());
  }

  /**
   * Static setters let a caller assign either field on its own without providers.
   */
  public static void injectRetrofit(HomeViewModel instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectDb(HomeViewModel instance, AppDatabase db) {
    instance.db = db;
  }
}
