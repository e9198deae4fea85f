/*
 * Supplies the router field of FwcMainTabFragment from one provider. injectMembers fetches a value
 * on each call and writes it through injectRouter. injectRouter assigns the field directly, so the
 * field must be visible within this package.
 */
package ru.zenrovik.android.ui.fwc2018.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;

public final class FwcMainTabFragment_MembersInjector implements MembersInjector<FwcMainTabFragment> {
  private final Provider<RouterEx> routerProvider;

  public FwcMainTabFragment_MembersInjector(Provider<RouterEx> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<FwcMainTabFragment> create(Provider<RouterEx> routerProvider) {
    return new FwcMainTabFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(FwcMainTabFragment instance) {
    // A fresh get() runs for each injection, so each fragment receives whatever the provider
    // returns at that moment.
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(FwcMainTabFragment instance, RouterEx router) {
    instance.router = router;
  }
}
