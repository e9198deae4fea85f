/*
 * Fills MatchCenterV1Fragment's callbackEmpty field for Dagger. injectMembers takes an instance
 * from the provider on every call and passes it to injectCallbackEmpty, which writes the
 * package-private field directly. Whether each call gets a new CallbackEmpty depends on how the
 * provider is bound.
 */
package ru.zenrovik.android.ui.match_center;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrovik.android.mvp.CallbackEmpty;

public final class MatchCenterV1Fragment_MembersInjector implements MembersInjector<MatchCenterV1Fragment> {
    private final Provider<CallbackEmpty> callbackEmptyProvider;

    public MatchCenterV1Fragment_MembersInjector(Provider<CallbackEmpty> callbackEmptyProvider) {
        this.callbackEmptyProvider = callbackEmptyProvider;
    }

    public static MembersInjector<MatchCenterV1Fragment> create(Provider<CallbackEmpty> callbackEmptyProvider) {
        return new MatchCenterV1Fragment_MembersInjector(callbackEmptyProvider);
    }

    @Override
    public void injectMembers(MatchCenterV1Fragment instance) {
        injectCallbackEmpty(instance, callbackEmptyProvider.get());
    }

    public static void injectCallbackEmpty(MatchCenterV1Fragment instance, CallbackEmpty callbackEmpty) {
        instance.callbackEmpty = callbackEmpty;
    }
}
