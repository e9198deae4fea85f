/*
 * Shows the programme schedule of one channel, opened through start with a channel id and a
 * selected day position in the intent extras. onCreate closes the screen when the extras or the id
 * are missing, or when Model.get has no channel for the id. Otherwise onResume builds a
 * TvProgramFragment from the id and day and swaps it into the main container. The channel title
 * then appears in the toolbar's own text view.
 */
package com.allatia.tviz2x45.screens.program;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.screens.base.ParentActivity;

public class TVProgramOnChannelActivity extends ParentActivity {

    private TextView toolbarTitle;
    private int id;
    private Channel currentChannel;
    public static final String ARG_CHANNEL_ID = "extras_channel_id";
    public static final String ARG_SELECTED_DAY = "extras_selected_day";
    private int dayPos;

    /**
     * Always adds FLAG_ACTIVITY_NEW_TASK, then any extra flags given. A null varargs array is
     * tolerated.
     */
    public static void start(Activity context, int idChanal, int currentDayPos, int... flags) {
        Intent intent = new Intent(context, TVProgramOnChannelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_CHANNEL_ID, idChanal);
        intent.putExtra(ARG_SELECTED_DAY, currentDayPos);
        if (flags != null) {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tvprogram_on_channel);

        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);

        initToolbar();

        if (getIntent().getExtras() == null){
            finish();
        } else {
            id = getIntent().getExtras().getInt(ARG_CHANNEL_ID, -1);
            // A missing day defaults to -1 and is passed to the fragment unchanged. Only the
            // channel id is validated.
            dayPos = getIntent().getExtras().getInt(ARG_SELECTED_DAY, -1);
            if (id == -1) {
                finish();
            } else {
                currentChannel = Model.get.getChannel(id);
                if (currentChannel == null) {
                    finish();
                }
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen replaces the fragment with a new one
        // built from the same id and day.
        setFragment(TvProgramFragment.newInstance(id, dayPos), currentChannel.title);
    }

    private void setFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_tabhost, fragment, tag);
        ft.attach(fragment);
        // Allowing state loss lets the commit proceed even after the activity state has been
        // saved. The transaction may then be missing when that state is restored.
        ft.commitAllowingStateLoss();

        // Clears the action bar title so that only toolbarTitle shows the tag, which is the
        // channel title.
        getSupportActionBar().setTitle("");
        toolbarTitle.setText(tag);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
