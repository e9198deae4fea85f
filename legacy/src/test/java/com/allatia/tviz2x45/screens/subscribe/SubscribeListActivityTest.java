/*
 * Opens the subscription list with bundles fetched from the backend, taps the first buy button and
 * reads the dialog that reports the purchase result. The store's billing service is unavailable in
 * this environment, so the dialog carries the unpaid message filled with that error text.
 */
package com.allatia.tviz2x45.screens.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allatia.tviz2x45.BackendRunner;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Subscriptions: the bundles from the backend are listed, and buying one asks the store, whose answer (no store here) shows as unpaid. */
@RunWith(BackendRunner.class)
public class SubscribeListActivityTest {

    @Test
    public void listsTheSubscriptionsAndShowsTheStoresAnswerToAPurchase() {
        // The activity lists what Model holds, so the bundles are fetched and stored before it is
        // built.
        Model.get.setAvailableSubs(Api.get.getAvailableSubscribes().toBlocking().first());
        SubscribeListActivity activity = Robolectric.buildActivity(SubscribeListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list gets no real window size here, so it is measured and laid out by hand. The 4000
        // px height leaves room for rows to be bound, and findViewById then returns the first
        // row's button.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View buy = list.findViewById(R.id.subscribeButton);
        buy.performClick();

        // The purchase answer is the most recent dialog shown, a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected text comes from the same string resource, filled with the billing error
        // message.
        assertEquals(activity.getString(R.string.purchase_unpaid, "Billing service unavailable on device."), ((TextView) dialog.getContentView()).getText().toString());
    }
}
