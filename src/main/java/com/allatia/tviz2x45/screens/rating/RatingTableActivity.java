/*
 * Hosts a RatingTableFragment for the card id passed through start, under a toolbar with an up
 * button, a logo and a fixed title. Toolbar taps go to the fragment's scrollToTop, and the reload
 * menu action goes to its reload. NoInternetService runs only between onResume and onPause.
 */
package com.allatia.tviz2x45.screens.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.no_internet.NoInternetService;
import com.allatia.tviz2x45.screens.base.ParentActivity;

public class RatingTableActivity extends ParentActivity {

    public static final String CARD_ID = "cardId";
    private RatingTableFragment mFragment;
    private MenuItem refreshItem;
    protected Toolbar toolbar;

    /**
     * Launch helper; the card id travels in the CARD_ID extra.
     */
    public static void start(Context context, int cardId) {
        Intent starter = new Intent(context, RatingTableActivity.class);
        starter.putExtra(CARD_ID, cardId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_table);
        // Card id 1 is used when the intent is missing or carries no CARD_ID extra.
        int cardId = 1;
        if (getIntent() != null) {
            cardId = getIntent().getIntExtra(CARD_ID, 1);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar();
        mFragment = RatingTableFragment.instance(cardId);
        setFragment(mFragment, RatingTableFragment.class.getName());
    }


    /**
     * The title goes in the layout's own toolbarTitle view, and the action bar title is set empty
     * so it does not show twice.
     */
    void initToolbar() {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            //add icon to toolbar
            actionBar.setIcon(R.drawable.ic_toolbar_logo);

            toolbarTitle.setText(R.string.toolbar_title_rating);
            actionBar.setTitle("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the service on each resume and stopping it on each pause ties it to the time
        // the activity is in the foreground.
        startService(new Intent(this, NoInternetService.class));
        // The listener is set on resume and removed on pause, so toolbar taps reach the fragment
        // only while the activity is resumed.
        findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopService(new Intent(this, NoInternetService.class));
        findViewById(R.id.toolbar).setOnClickListener(null);
    }

    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mFragment != null) {
                RatingTableActivity.this.mFragment.scrollToTop();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation simply finishes this activity.
                finish();
                break;
            case R.id.reload_action:
                if (mFragment != null)
                    mFragment.reload();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rating_table, menu);
        refreshItem = menu.findItem(R.id.reload_action);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Clears any action view set on the refresh item; does nothing before the menu is created.
     */
    public void stopRefresh() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    void setFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in the container. commitAllowingStateLoss lets
            // the commit run even after the activity state has been saved, though the change may
            // then be lost on restore.
            ft.replace(R.id.container, fragment, tag);
            ft.attach(fragment);
            ft.commitAllowingStateLoss();
            // showToolbar comes from ParentActivity and runs after each fragment swap.
            showToolbar();
        }
    }
}
