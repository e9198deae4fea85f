/*
 * Base fragment for shop screens that puts a cart count badge on a toolbar menu. initBadgeMenuItem
 * must run first: it finds the cart_action item, keeps its badge TextView in textCartItemCount,
 * and forwards clicks on the item's custom action view to onOptionsItemSelected. setCartBadge then
 * writes counts into that TextView, and does nothing while it is unset. iconMenuStyled works on
 * its own and rewraps one menu item's icon.
 */
package ru.zenrovik.android.shop.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;

import com.arellomobile.mvp.MvpAppCompatFragment;

import ru.zenrovik.android.R;

public class BaseShopFragment extends MvpAppCompatFragment {

    protected TextView textCartItemCount;
    private MenuItem menuCartItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void iconMenuStyled(Menu menu, int itemMenu) {
        // DrawableCompat.wrap gives a drawable that DrawableCompat tint calls can act on, and
        // setting it back makes the menu use that copy; the item must exist and have an icon.
        final Drawable drawable = DrawableCompat.wrap(menu.findItem(itemMenu).getIcon());
        menu.findItem(itemMenu).setIcon(drawable);
    }

    public void initBadgeMenuItem(Menu menu) {
        if (menu == null) {
            return;
        }
        menuCartItem = menu.findItem(R.id.cart_action);
        if (menuCartItem == null) {
            return;
        }
        final View actionView = MenuItemCompat.getActionView(menuCartItem);
        textCartItemCount = (TextView) actionView.findViewById(R.id.cart_badge);
        // A custom action view does not fire the menu's own selection callback, so its clicks are
        // passed on to onOptionsItemSelected with the cart item.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuCartItem);
            }
        });
    }

    public void setCartBadge(int count) {
        Log.d("setCartBadge", " count = " + count);
        if (textCartItemCount != null) {
            // Zero or negative counts hide the badge; a count of 150 shows "99".
            if (count <= 0) {
                textCartItemCount.setVisibility(View.GONE);
            } else {
                // badge shows at most 99
                textCartItemCount.setText(String.valueOf(Math.min(count, 99)));
                textCartItemCount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
