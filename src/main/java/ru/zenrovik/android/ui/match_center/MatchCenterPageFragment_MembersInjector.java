/*
 * Dagger members injector that fills the fragment's callbackEmpty field. injectMembers takes a
 * value from the provider on each call and passes it to the static injectCallbackEmpty, which
 * callers can also use to set the field directly.
 */
package ru.zenrovik.android.ui.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackEmpty;

public final class MatchCenterPageFragment_MembersInjector
  implements MembersInjector<MatchCenterPageFragment>
{
  private final Provider<CallbackEmpty> callbackEmptyProvider;
  
  public MatchCenterPageFragment_MembersInjector(Provider<CallbackEmpty> callbackEmptyProvider)
  {
    this.callbackEmptyProvider = callbackEmptyProvider;
  }
  
  public static MembersInjector<MatchCenterPageFragment> create(Provider<CallbackEmpty> provider)
  {
    return new MatchCenterPageFragment_MembersInjector(provider);
  }
  
  public static void injectCallbackEmpty(MatchCenterPageFragment fragment, CallbackEmpty callbackEmpty)
  {
    fragment.callbackEmpty = callbackEmpty;
  }
  
  public void injectMembers(MatchCenterPageFragment fragment)
  {
    // get() runs once per injection, so whether fragments share one instance depends on how the
    // provider is bound.
    injectCallbackEmpty(fragment, this.callbackEmptyProvider.get());
  }
}
