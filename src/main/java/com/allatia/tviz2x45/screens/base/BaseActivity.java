/*
 * Base activity that locks orientation by device type and points the notification helper at itself
 * while resumed. While resumed it also binds BadgesService, but only if the user is authorised. If
 * the user was not authorised at resume, a broadcast with action "com.tviz2x45.action.RECEIVER"
 * triggers a later bind. onPause unregisters the receiver, unbinds and clears the service
 * reference. Once connected, the service's new-badge callback finds the badge in app info and
 * shows it as a badge dialog notification.
 */
package com.allatia.tviz2x45.screens.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.model.Badge;
import com.allatia.tviz2x45.screens.badge.BadgesService;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.List;

public class BaseActivity extends RxAppCompatActivity {

    BadgesService badgesService;

    /**
     * Set only in onServiceConnected and cleared on disconnect and in onPause; the receiver checks
     * it to avoid binding twice.
     */
    boolean isBadgeServiceConnected = false;

    private ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder binder) {

            isBadgeServiceConnected = true;
            badgesService = ((BadgesService.BadgeServiceBinder) binder).service;

            // The callback compares idBadge with each app-info badge, shows the first match and
            // stops. If no badge matches, nothing is shown.
            badgesService.setBadgeNewItemsInterface((idBadge) -> {
                List<Badge> badges = Model.get.getAppInfo().getBadges();
                for(Badge b : badges) {
                    if(b.id == idBadge) {
                        TvizApplication.notificationHelper.showNotification(ShowType.badgeDialog, b);
                        break;
                    }
                }
            });
        }

        public void onServiceDisconnected(ComponentName arg0) {
            badgesService = null;
            isBadgeServiceConnected = false;
        }
    };

    private BroadcastReceiver authSucsessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(!isBadgeServiceConnected) {
                bindBadgeService();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initOrientation();
        super.onCreate(savedInstanceState);
        TvizApplication.notificationHelper.setActivity(this);
    }

    private void initOrientation() {
        // Tablets use landscape and phones use portrait; both still follow the sensor between the
        // two directions.
        if (UtilsMethods.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindBadgeService();
        // The receiver is registered only while the activity is resumed, matching the
        // unregisterReceiver call in onPause.
        registerReceiver(authSucsessReceiver, new IntentFilter("com.tviz2x45.action.RECEIVER"));
        TvizApplication.notificationHelper.setActivity(this);
    }

    private void bindBadgeService() {
        // When the user is not authorised, no bind happens and the receiver above retries later.
        if(TvizApplication.socialController.isAuthorised()) {
            Intent intent = new Intent(this, BadgesService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(authSucsessReceiver);
        // unbindService throws if this activity never bound, for example when the user was not
        // authorised at resume, so the exception is ignored.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            // service may not be bound
        }
        // Reset here because onServiceDisconnected is not called for a normal unbind, only when
        // the service connection is lost.
        isBadgeServiceConnected = false;
        badgesService = null;
        TvizApplication.notificationHelper.setActivity(null);
    }

    /**
     * Does nothing while no service is connected.
     */
    public void giveNewBadge() {
        if(badgesService != null) {
            badgesService.giveNewBadge();
        }
    }
}
