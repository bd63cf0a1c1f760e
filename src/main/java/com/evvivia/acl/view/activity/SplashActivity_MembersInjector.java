/*
 * Fills the preferencesService field of a SplashActivity with a PreferencesService obtained from a
 * Provider.
 */
package com.evvivia.acl.view.activity;

import com.evvivia.acl.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public SplashActivity_MembersInjector(Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  /**
   * Does the same as the constructor, giving callers a factory method.
   */
  public static MembersInjector<SplashActivity> create(Provider<PreferencesService> preferencesServiceProvider) {
    return new SplashActivity_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call fetches from the provider, so repeated injection may assign a different service if
    // the provider is unscoped.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  public static void injectPreferencesService(SplashActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
