/*
 * Injects a PreferencesService from a stored Provider into the preferencesService field of a
 * VerifyPhoneActivity.
 */
package com.evvivia.acl.view.activity;

import com.evvivia.acl.model.dagger.PreferencesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneActivity_MembersInjector implements MembersInjector<VerifyPhoneActivity> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  public VerifyPhoneActivity_MembersInjector(
      Provider<PreferencesService> preferencesServiceProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  public static MembersInjector<VerifyPhoneActivity> create(
      Provider<PreferencesService> preferencesServiceProvider) {
    return new VerifyPhoneActivity_MembersInjector(preferencesServiceProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneActivity instance) {
    // Each injectMembers call invokes get on the provider, so sharing depends on how that provider
    // is scoped.
    injectPreferencesService(instance, preferencesServiceProvider.get());
  }

  /**
   * Assigns the field directly, so a caller can set the service without a provider, for example in
   * a test.
   */
  public static void injectPreferencesService(VerifyPhoneActivity instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }
}
