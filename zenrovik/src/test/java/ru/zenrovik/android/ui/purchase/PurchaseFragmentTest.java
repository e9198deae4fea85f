/*
 * Two checks on purchase screens that need no app backend. The first hosts the PURCHASES route's
 * fragment and looks for the two purchase kinds read from the iapurchases.json asset. The second
 * parses one ProductSubscribe with Gson, gives it to ProductsSubscribeAdapter, and then creates
 * and binds row 0 by hand. The expected next date goes through the same DateUtilsEx call the row's
 * text is checked against, so the comparison holds in any time zone.
 */
package ru.zenrovik.android.ui.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.Screen;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.ui.purchase_subscribes.adapter.ProductsSubscribeAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;

/**
 * The purchases hub opened from its route lists the purchase kinds that its presenter reads from the
 * iapurchases.json asset; an opened row of the subscriptions list shows its next date at the subscription's expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    @Test
    public void hubListsThePurchaseKindsOfTheAsset() throws Exception {
        Fragment fragment = new Screens.PURCHASES(null).getFragment();
        Screen.host(fragment);
        // Gives the presenter time to read the asset and fill the list before the titles are
        // checked.
        Screen.idle(500);

        assertTrue(Screen.shows(fragment.getView(), "Subscriptions"));
        assertTrue(Screen.shows(fragment.getView(), "VIP"));
    }

    @Test
    public void openedSubscriptionShowsItsNextDateAtExpiry() {
        // The activity is never set up; it serves only as a themed context for the adapter and its
        // rows.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        List<BaseObject> rows = new ArrayList<>();
        // "expanded": true opens the row, and the open row is where txtDateNext is bound;
        // expired_at is the date the row should show.
        rows.add(new Gson().fromJson("{\"id\": 3, \"name\": \"Football\", \"icon\": {\"url\": \"http://127.0.0.1/icon.png\"},"
                + " \"expanded\": true, \"current_subscription\": {\"created_at\": \"2026-11-01T09:00:00Z\","
                + " \"updated_at\": \"2026-11-01T09:00:00Z\", \"expired_at\": \"2026-12-01T09:00:00Z\", \"subscription\": true}}",
                ProductSubscribe.class));
        // The row list holds a single item, so position 0 below is the only row.
        ProductsSubscribeAdapter adapter = new ProductsSubscribeAdapter(activity, rows, null);
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // The expected pattern has two spaces between date and time and must match the adapter's
        // format exactly.
        assertEquals(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy  HH:mm", "2026-12-01T09:00:00Z"),
                row.itemView.<TextView>findViewById(R.id.txtDateNext).getText().toString());
    }
}
