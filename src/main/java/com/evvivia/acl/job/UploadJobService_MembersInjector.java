/*
 * Fills the three dependency fields of an UploadJobService: its NetworkApi, AppDatabase and
 * PreferencesService. injectMembers takes one value from each stored Provider and passes it to the
 * matching static setter, in the order service, db, preferences. Other code, such as
 * DaggerApiComponent, can call the static setters directly with ready values and skip the
 * providers. The setters write the fields directly, so they must run before the service reads
 * them.
 */
package com.evvivia.acl.job;

import com.evvivia.acl.model.dagger.PreferencesService;
import com.evvivia.acl.model.database.AppDatabase;
import com.evvivia.acl.model.retrofit.NetworkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadJobService_MembersInjector implements MembersInjector<UploadJobService> {
  private final Provider<NetworkApi> serviceProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public UploadJobService_MembersInjector(
      Provider<NetworkApi> serviceProvider,
      Provider<AppDatabase> dbProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.dbProvider = dbProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<UploadJobService> create(
      Provider<NetworkApi> serviceProvider,
      Provider<AppDatabase> dbProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new UploadJobService_MembersInjector(serviceProvider, dbProvider, preferencesServiceProvider);
  }

  @Override
  public void injectMembers(UploadJobService instance) {
    // Each Provider is asked anew on every injection. Whether the objects are shared or newly
    // built depends on the Provider passed in.
    injectService(instance, serviceProvider.get());
    injectDb(instance, dbProvider.get());
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectService(UploadJobService instance, NetworkApi service) {
    instance.service = service;
  }

  public static void injectDb(UploadJobService instance, AppDatabase db) {
    instance.db = db;
  }

  public static void injectPreferencesService(UploadJobService instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
