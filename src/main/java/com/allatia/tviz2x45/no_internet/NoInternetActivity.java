/*
 * Shows a centred message in a TextView built in code. A broadcast receiver and NoInternetService
 * are tied to the resumed period: both start in onResume and stop in onPause, and a matching
 * broadcast closes the activity.
 */
package com.allatia.tviz2x45.no_internet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.utils.TeleFMSettings;

/**
 * Says that there is no connection. While it is shown, NoInternetService watches the network
 * (without opening this screen again) and its "online" broadcast closes it.
 */
public class NoInternetActivity extends AppCompatActivity {

    /**
     * Any intent with the filtered action finishes the activity, and its extras are not read.
     */
    private final BroadcastReceiver onlineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.no_internet_message);
        setContentView(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is told through this extra that the screen is already up. The receiver is
        // registered before the service starts, so the receiver is already listening for any
        // broadcast the service sends.
        registerReceiver(onlineReceiver, new IntentFilter(TeleFMSettings.NO_INTERNET_RECEIVER));
        startService(new Intent(this, NoInternetService.class).putExtra(NoInternetService.IS_NOINET_ACTIVITY_RUNNING, true));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws, so the two calls must stay in matching callbacks.
        unregisterReceiver(onlineReceiver);
        stopService(new Intent(this, NoInternetService.class));
    }
}
