/*
 * Base fragment that, while resumed, listens for app broadcasts and turns them into overridable
 * hooks. onResume registers one receiver for the "auth" and "reload" actions and one for
 * ONAIR_SCHEDULE. onPause unregisters both, so the hooks fire only between those two calls.
 * Subclasses override onReload and onSchedule, and also get helpers to hide the keyboard, check
 * login state and show a toolbar badge.
 */
package ru.zenrovik.android.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.arellomobile.mvp.MvpAppCompatFragment;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.navigation.BackButtonListener;

public class BaseFragment extends MvpAppCompatFragment implements BackButtonListener {

    public static final String ONAIR_SCHEDULE = "onairchedule";
    public static final String LIKES = "likes";

    /**
     * Does nothing when the fragment has no activity or the view is null; the flag 0 passes no
     * extra hide options.
     */
    public void hideKeyboard(View view) {
        if(getActivity() != null && view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Registered for both "auth" and "reload", but only the "reload" action reaches onReload; an
     * "auth" broadcast is only logged.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        private static final String TAG = "reloadReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());

            // The empty check keeps a null action away from the equals call below.
            if(!TextUtils.isEmpty(intent.getAction())){
                if(intent.getAction().equals("reload")){
                    onReload();
                }
            }
        }
    };

    /**
     * Calls onSchedule for every broadcast it gets. Its filter holds only ONAIR_SCHEDULE.
     */
    private BroadcastReceiver onAirScheduleReceiver = new BroadcastReceiver() {
        private static final String TAG = "onAirScheduleReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());
            onSchedule();
        }
    };


    private BroadcastReceiver likesReceiver = new BroadcastReceiver() {
        private static final String TAG = "likesReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null){
            IntentFilter filter = new IntentFilter("auth");
            filter.addAction("reload");
            // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver; registering on
            // each resume is balanced by the unregister in onPause.
            ContextCompat.registerReceiver(getActivity(), reloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

            IntentFilter filterOnAir = new IntentFilter(ONAIR_SCHEDULE);
            ContextCompat.registerReceiver(getActivity(), onAirScheduleReceiver, filterOnAir, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so these calls rely on onResume having registered both with the same
            // activity.
            getActivity().unregisterReceiver(reloadReceiver);
            getActivity().unregisterReceiver(onAirScheduleReceiver);
        }
    }

    /**
     * Logged in means App.getUserInfo() returns non-null.
     */
    public boolean isLogin(){
        return App.getUserInfo() != null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Empty hook; it runs on a "reload" broadcast while the fragment is resumed.
     */
    public void onReload(){

    }

    /**
     * Empty hook; it runs on any ONAIR_SCHEDULE broadcast while the fragment is resumed.
     */
    public void onSchedule(){

    }

    /**
     * Shows or hides the view with id badge inside the action view of the menu item whose id is
     * action; only visibility changes, the count is not written. It returns quietly if the menu,
     * item or badge view is missing. Example: likes 3 makes the badge VISIBLE, while likes 0 or -1
     * makes it GONE, which also frees its layout space.
     */
    public void setToolBarBadge(int likes, Toolbar toolbar, int action){

        Menu menu = toolbar.getMenu();
        if(menu == null) return;

        MenuItem likesItem = menu.findItem(action);
        if(likesItem == null) return;

        View count = likesItem.getActionView().findViewById(R.id.badge);
        if(count == null) return;

        if(likes > 0) {
            count.setVisibility(View.VISIBLE);

        } else {
            count.setVisibility(View.GONE);
        }
    }
}
