package ru.zenrovik.android.ui.purchase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.Screens;

/**
 * The purchases hub opened from its route lists the purchase kinds that its presenter reads from the
 * iapurchases.json asset.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFragmentTest {

    @Test
    public void hubListsThePurchaseKindsOfTheAsset() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        activity.setContentView(container);

        Fragment fragment = new Screens.PURCHASES(null).getFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(shows(fragment.getView(), "Subscriptions"));
        assertTrue(shows(fragment.getView(), "VIP"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
