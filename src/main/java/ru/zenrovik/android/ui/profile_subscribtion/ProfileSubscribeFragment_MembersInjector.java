/*
 * A Dagger members injector that sets the fragment's single @Inject field, purchaseEvent. Each
 * injectMembers call takes a value from the provider, and the provider's scoping decides whether
 * that value is a shared instance. The static injectPurchaseEvent lets component code assign the
 * field directly.
 */
package ru.zenrovik.android.ui.profile_subscribtion;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackResults;

public final class ProfileSubscribeFragment_MembersInjector implements MembersInjector<ProfileSubscribeFragment> {
  private final Provider<CallbackResults> purchaseEventProvider;

  public ProfileSubscribeFragment_MembersInjector(Provider<CallbackResults> purchaseEventProvider) {
    this.purchaseEventProvider = purchaseEventProvider;
  }

  public static MembersInjector<ProfileSubscribeFragment> create(
      Provider<CallbackResults> purchaseEventProvider) {
    return new ProfileSubscribeFragment_MembersInjector(purchaseEventProvider);
  }

  @Override
  public void injectMembers(ProfileSubscribeFragment instance) {
    // This must run before the presenter is provided, because providePresenter passes
    // purchaseEvent to the presenter constructor.
    injectPurchaseEvent(instance, purchaseEventProvider.get());
  }

  public static void injectPurchaseEvent(ProfileSubscribeFragment instance,
      CallbackResults purchaseEvent) {
    instance.purchaseEvent = purchaseEvent;
  }
}
