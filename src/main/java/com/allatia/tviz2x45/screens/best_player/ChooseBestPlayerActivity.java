/*
 * Builds a bare content frame, enables the up arrow, and on first creation adds the poll fragment
 * for the id taken from the intent.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.base.BaseActivity;

/**
 * Phone host of the best-player poll (ChooseBestPlayerFragment) for the poll id in
 * "extras_pool_id"; the fragment sets the title.
 */
public class ChooseBestPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_frame);
        setContentView(content);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Skipped after a restart, when the fragment manager restores the existing fragment
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, ChooseBestPlayerFragment.instance(getIntent().getIntExtra("extras_pool_id", -1)))
                    .commit();
        }
    }
}
