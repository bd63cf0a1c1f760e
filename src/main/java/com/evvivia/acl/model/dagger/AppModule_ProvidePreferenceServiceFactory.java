/*
 * Gets the PreferencesService from AppModule.providePreferenceService, which takes no inputs. The
 * factory only forwards to the module and rejects a null result.
 */
package com.evvivia.acl.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceServiceFactory implements Factory<PreferencesService> {
  private final AppModule module;

  public AppModule_ProvidePreferenceServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferencesService get() {
    // Not cached: DaggerApiComponent calls the static helper on every injection, so the module
    // method runs each time.
    return providePreferenceService(module);
  }

  public static AppModule_ProvidePreferenceServiceFactory create(AppModule module) {
    return new AppModule_ProvidePreferenceServiceFactory(module);
  }

  public static PreferencesService providePreferenceService(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePreferenceService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
