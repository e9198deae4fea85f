package ru.zenrovik.android.ui.purchase;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.zenrovik.android.Screen;
import ru.zenrovik.android.navigation.Screens;

/**
 * The purchases hub opened from its route lists the purchase kinds that its presenter reads from the
 * iapurchases.json asset.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    @Test
    public void hubListsThePurchaseKindsOfTheAsset() throws Exception {
        Fragment fragment = new Screens.PURCHASES(null).getFragment();
        Screen.host(fragment);
        Screen.idle(500);

        assertTrue(Screen.shows(fragment.getView(), "Subscriptions"));
        assertTrue(Screen.shows(fragment.getView(), "VIP"));
    }

}
