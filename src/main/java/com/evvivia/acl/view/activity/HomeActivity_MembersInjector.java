/*
 * Assigns a PreferencesService taken from a stored Provider to the preferencesService field of a
 * HomeActivity.
 */
package com.evvivia.acl.view.activity;

import com.evvivia.acl.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public HomeActivity_MembersInjector(Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<PreferencesService> preferencesServiceProvider) {
    return new HomeActivity_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The provider is asked anew on every injectMembers call; this injector keeps no instance of
    // its own.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  /**
   * Writes the field directly, so a caller can pass any service, including one built by hand.
   */
  public static void injectPreferencesService(HomeActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
