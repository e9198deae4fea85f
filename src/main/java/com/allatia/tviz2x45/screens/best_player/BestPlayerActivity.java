/*
 * Builds its own content frame, turns the up arrow into back, and on first creation adds the
 * fragment with the team JSON copied unchanged from the intent.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.base.BaseActivity;

/**
 * One team's best players of the month (BestPlayerMoreFragment), for the team given as JSON in
 * BestPlayerMoreFragment.EXTRAS_TEAM_JSON.
 */
public class BestPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame gets R.id.content_frame so the transaction below can target it without a
        // layout file.
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_frame);
        setContentView(content);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on first creation: after a restart the fragment manager restores the old fragment,
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, BestPlayerMoreFragment.instance(getIntent().getStringExtra(BestPlayerMoreFragment.EXTRAS_TEAM_JSON)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated as back, so it returns to whatever screen opened this one rather than to a
        // declared parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
