/*
 * Sets BarCodePreviewFragment's router field from a Dagger provider. injectMembers asks the
 * provider for one RouterEx per call and writes it through injectRouter.
 */
package ru.zenrovik.android.ui.profile_ticket_orders.tickets_order_info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.navigation.RouterEx;

public final class BarCodePreviewFragment_MembersInjector
        implements MembersInjector<BarCodePreviewFragment> {
  private final Provider<RouterEx> routerProvider;

  public BarCodePreviewFragment_MembersInjector(Provider<RouterEx> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BarCodePreviewFragment> create(
      Provider<RouterEx> routerProvider) {
    return new BarCodePreviewFragment_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BarCodePreviewFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field directly, so router must stay reachable from this package. It can also be
   * called alone, outside injectMembers.
   */
  public static void injectRouter(BarCodePreviewFragment instance, RouterEx router) {
    instance.router = router;
  }
}
