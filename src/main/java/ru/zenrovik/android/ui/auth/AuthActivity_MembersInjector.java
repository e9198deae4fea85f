/*
 * Supplies AuthActivity with its NavigatorHolder. The injector is built with a provider, and
 * injectMembers takes one instance from it and assigns it directly to the activity's
 * package-visible field. That field therefore cannot be private.
 */
package ru.zenrovik.android.ui.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public AuthActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new AuthActivity_MembersInjector(navigatorHolderProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectNavigatorHolder(
      AuthActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
