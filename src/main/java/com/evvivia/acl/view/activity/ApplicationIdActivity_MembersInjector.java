/*
 * Sets the preferencesService field of an ApplicationIdActivity from a Provider held by this
 * injector.
 */
package com.evvivia.acl.view.activity;

import com.evvivia.acl.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationIdActivity_MembersInjector implements MembersInjector<ApplicationIdActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public ApplicationIdActivity_MembersInjector(Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<ApplicationIdActivity> create(Provider<PreferencesService> preferencesServiceProvider) {
    return new ApplicationIdActivity_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(ApplicationIdActivity instance) {
    // Calls get on the provider on each injection, so whether activities share one
    // PreferencesService depends on that provider.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  /**
   * Static so a caller can assign a service directly without going through a provider.
   */
  public static void injectPreferencesService(ApplicationIdActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
