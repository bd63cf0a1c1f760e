/*
 * Sets the preferencesService field of a SplashSecondActivity using a PreferencesService drawn
 * from a Provider.
 */
package com.evvivia.acl.view.activity;

import com.evvivia.acl.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashSecondActivity_MembersInjector implements MembersInjector<SplashSecondActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public SplashSecondActivity_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<SplashSecondActivity> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new SplashSecondActivity_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(SplashSecondActivity instance) {
    // The service is fetched from the provider at the moment of injection, not when this injector
    // is created.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  /**
   * Static helper that writes the field directly, letting a caller supply a service without any
   * provider.
   */
  public static void injectPreferencesService(SplashSecondActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
