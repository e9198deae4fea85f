/*
 * Dagger member injector for OnAirPLayerActivity. injectMembers takes a NavigatorHolder from the
 * provider on each call and assigns it to the activity's injected field. The static create and
 * injectNavigatorHolder methods let generated components build the injector or set the field
 * directly.
 */
package ru.zenrovik.android.ui.onair_player;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class OnAirPLayerActivity_MembersInjector
    implements MembersInjector<OnAirPLayerActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public OnAirPLayerActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<OnAirPLayerActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new OnAirPLayerActivity_MembersInjector(navigatorHolderProvider);
  }

  @Override
  public void injectMembers(OnAirPLayerActivity instance) {
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectNavigatorHolder(
      OnAirPLayerActivity instance, NavigatorHolder navigatorHolder) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.navigatorHolder = navigatorHolder;
  }
}
