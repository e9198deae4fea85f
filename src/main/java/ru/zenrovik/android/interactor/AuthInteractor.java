/*
 * Carries two event streams over PublishRelays: purchase results pushed through
 * publishPurchaseResult reach subscribers of purchaseVarResultObservable, and userChangeObservable
 * merges preference updates with empty-string device-status events. The constructor injects
 * preference from the app component.
 */
package ru.zenrovik.android.interactor;

import android.util.Log;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.preferences.PreferenceHelper;

public class AuthInteractor {

    @Inject
    protected PreferenceHelper preference;

    private Relay<String> changeDeviceStatusRelay = PublishRelay.create();

    private Relay<TransactionFinishResponse> purchaseResultObservable = PublishRelay.create();

    public void publishPurchaseResult(TransactionFinishResponse result) {
        purchaseResultObservable.accept(result);
    }

    /**
     * Same relay object, exposed read-only; being a PublishRelay, it only delivers results
     * published after a subscriber attaches.
     */
    public Observable<TransactionFinishResponse> purchaseVarResultObservable = purchaseResultObservable;

    public AuthInteractor() {
        App.getAppComponent().inject(this);
    }

    public Observable userChangeObservable() {
        Log.d("AuthInteractor", "preference = " + preference);
        // Only empty strings from the device-status relay pass the filter and join the preference
        // updates.
        return Observable.merge(preference.updateObservable(), changeDeviceStatusRelay.filter(string -> {
            return string.equals("");
        })).map(aVoid -> aVoid);
    }

}
