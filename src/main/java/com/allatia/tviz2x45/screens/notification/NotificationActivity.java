/*
 * Builds a bare content frame titled with the reminders string, adds the reminders fragment on
 * first creation, and lets the up arrow act as back.
 */
package com.allatia.tviz2x45.screens.notification;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.base.BaseActivity;

/**
 * The list of reminders (NotificationFragment), opened from the TV guide.
 */
public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fixed title is set here, so the fragment does not need to set one.
        setTitle(R.string.drawer_item_notification);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_frame);
        setContentView(content);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped after a restart, when the restored fragment is already in the frame.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, NotificationFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen like back, returning to the screen that opened it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
