/*
 * Hosts a SettingsFragment for a single card under a custom toolbar. onCreate inflates the layout,
 * sets up the toolbar, then builds the fragment from the string extra under FULL_CARD and places
 * it in the container. NoInternetService runs only while the activity is in the foreground: it
 * starts in onResume and stops in onPause.
 */
package com.allatia.tviz2x45.screens.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.no_internet.NoInternetService;
import com.allatia.tviz2x45.screens.base.ParentActivity;

public class SettingsActivity extends ParentActivity {

    /**
     * Intent extra key for the card string. If the extra is absent, getStringExtra returns null
     * and that null goes to SettingsFragment.instance.
     */
    public static final String FULL_CARD = "full_card";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        ButterKnife.bind(this);
        initToolbar();
        // replace rather than add, so a recreated activity does not stack a second fragment in the
        // container.
        SettingsFragment fragment = SettingsFragment.instance(getIntent().getStringExtra(FULL_CARD));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        // Toolbar setup is skipped when the layout has no toolbar. The title goes in the custom
        // toolbarTitle view, and the action bar's own title is blanked so it does not appear
        // twice.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setIcon(R.drawable.ic_toolbar_logo);
            toolbarTitle.setText(R.string.settings);
            actionBar.setTitle("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean r;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back key instead of navigating to a parent
                // activity.
                onBackPressed();
                r = true;
                break;
            default:
                r = super.onOptionsItemSelected(item);
        }
        return r;
    }


    @Override
    protected void onResume() {
        super.onResume();
        startService(new Intent(this, NoInternetService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopService(new Intent(this, NoInternetService.class));
    }
}
