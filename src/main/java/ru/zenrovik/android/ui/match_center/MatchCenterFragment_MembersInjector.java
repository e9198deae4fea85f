/*
 * Fills the fragment's callbackEmpty field from a Dagger provider. injectMembers gets a value from
 * the provider on each call and passes it to the static injectCallbackEmpty, which writes the
 * package-visible field directly.
 */
package ru.zenrovik.android.ui.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackEmpty;

public final class MatchCenterFragment_MembersInjector implements MembersInjector<MatchCenterFragment> {
  private final Provider<CallbackEmpty> callbackEmptyProvider;

  public MatchCenterFragment_MembersInjector(Provider<CallbackEmpty> callbackEmptyProvider) {
    this.callbackEmptyProvider = callbackEmptyProvider;
  }

  public static MembersInjector<MatchCenterFragment> create(Provider<CallbackEmpty> callbackEmptyProvider) {
    return new MatchCenterFragment_MembersInjector(callbackEmptyProvider);
  }

  @Override
  public void injectMembers(MatchCenterFragment instance) {
    // This must run before the fragment's providePresenter, because the presenter is built from
    // callbackEmpty.
    injectCallbackEmpty(instance, callbackEmptyProvider.get());
  }

  public static void injectCallbackEmpty(MatchCenterFragment instance, CallbackEmpty callbackEmpty) {
    instance.callbackEmpty = callbackEmpty;
  }
}
