/*
 * Gets the AppDatabase from DbModule.provideDb. The Application comes from a Provider in get() or
 * is supplied by the caller in the static provideDb.
 */
package com.evvivia.acl.model.dagger;

import android.app.Application;

import com.evvivia.acl.model.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideDbFactory implements Factory<AppDatabase> {
  private final DbModule module;

  private final Provider<Application> appProvider;

  public DbModule_ProvideDbFactory(DbModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // No caching here: each get() calls the module again. DaggerApiComponent calls the static
    // helper directly, once per injection.
    return provideDb(module, appProvider.get());
  }

  public static DbModule_ProvideDbFactory create(DbModule module,
      Provider<Application> appProvider) {
    return new DbModule_ProvideDbFactory(module, appProvider);
  }

  public static AppDatabase provideDb(DbModule instance, Application app) {
    // A null database from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
