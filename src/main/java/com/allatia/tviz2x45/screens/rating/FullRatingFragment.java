/*
 * Pages through monthly rating tables, one page per month back to November 2015, and starts on the
 * newest month. A ViewPager backed by FullRatingAdapter holds the pages. The arrow buttons and
 * swipes both feed currentPosition, which the page-change listener keeps in sync and uses to
 * update the title, the arrows and the refresh menu item. On phones the fragment adds an options
 * menu whose refresh action is shown only on the last, current month. A tap on the toolbar scrolls
 * the visible page to the top.
 */
package com.allatia.tviz2x45.screens.rating;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.base.AuthFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.ViewPagerUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class FullRatingFragment extends AuthFragment {

    private ViewPager mViewPager;
    private FullRatingAdapter mAdapter = null;
    private TextView pageTitle;
    private MenuItem refreshItem;
    private View noItemsStub;
    private View previewDay;
    private View nextDay;
    private int currentPosition;

    public static FullRatingFragment newInstance() {
        FullRatingFragment fragment = new FullRatingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones request an options menu; on tablets onCreateOptionsMenu is not called, so
        // refreshItem stays null there.
        if (!UtilsMethods.isTablet()) {
            setHasOptionsMenu(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_full_rating, container, false);
        if (!UtilsMethods.isTablet()) {
            // On phones the content is padded down by the top navigation height plus the toolbar
            // height, so the pager starts below them.
            int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity())
                    + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
            rootView.setPadding(0, paddingTop, 0, 0);
        }
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        noItemsStub = rootView.findViewById(R.id.noItemsStub);
        pageTitle = (TextView) rootView.findViewById(R.id.pageTitle);
        previewDay = rootView.findViewById(R.id.preview);
        nextDay = rootView.findViewById(R.id.next);

        noItemsStub.setVisibility(View.GONE);
        mViewPager.setOffscreenPageLimit(0);
        mAdapter = new FullRatingAdapter(getChildFragmentManager(), getMonths());

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.preview:
                        // Both arrows keep currentPosition inside the adapter's range before
                        // moving the pager, so a tap at either end re-selects the same page.
                        if (mAdapter != null && currentPosition != 0)
                            currentPosition--;
                        break;
                    case R.id.next:
                        if (mAdapter != null && currentPosition != (mAdapter.getCount() - 1))
                            currentPosition++;
                        break;
                }

                mViewPager.setCurrentItem(currentPosition, true);
            }
        };

        previewDay.setOnClickListener(onClickListener);
        nextDay.setOnClickListener(onClickListener);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes change the page without the arrows, so currentPosition is updated here
                // and the arrows then step from the visible page.
                currentPosition = position;
                pageTitle.setText(mAdapter.getPageTitle(position).toString().toUpperCase());
                if(refreshItem != null) {
                    // Refresh is offered only on the last page, which is the current month in the
                    // list from getMonths.
                    if (currentPosition == mAdapter.getCount() - 1)
                        refreshItem.setVisible(true);
                    else
                        refreshItem.setVisible(false);
                }
                ViewPagerUtils.hideArrowsScroll(mViewPager, previewDay, nextDay);
            }
        });

        mViewPager.setAdapter(mAdapter);
        ViewPagerUtils.hideArrowsScroll(mViewPager, previewDay, nextDay);
        // currentPosition is still 0 here, so the title first shows the oldest month until the
        // jump to the last page selects the newest.
        pageTitle.setText(mAdapter.getPageTitle(currentPosition).toString().toUpperCase());
        mViewPager.setCurrentItem(mAdapter.getCount() - 1, false);
        return rootView;
    }

    /**
     * Builds (month, year) pairs, with Point.x as a 1-based month and Point.y as the year. It
     * walks back one month at a time from today and inserts at the front, so the list runs from
     * oldest to newest. Calendar.MONTH is 0-based, so the walk stops on reaching October 2015,
     * which is not added. Example: in March 2016 it yields 11/2015, 12/2015, 1/2016, 2/2016,
     * 3/2016.
     */
    private ArrayList<Point> getMonths() {
        Calendar currentCalendar = Calendar.getInstance();
        ArrayList<Point> items = new ArrayList<>();

        while (true) {
            int month = currentCalendar.get(Calendar.MONTH);
            int year = currentCalendar.get(Calendar.YEAR);
            if (month < 10 && year <= 2015)
                break;
            items.add(0, new Point(month + 1, year));
            currentCalendar.add(Calendar.MONTH, -1);
            // Once the year is below 2015, the month just added is the last one, which keeps the
            // loop finite when the clock reads a date before 2015.
            if (year < 2015)
                break;
        }
        return items;
    }

    @Override
    public String getDialogTitle() {
        return getString(R.string.drawer_item_rating);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the pages on every resume through authComplete, before the toolbar listener is
        // attached.
        authComplete();
        // Tablets use the fragment's own toolbar field and phones use the host activity's toolbar
        // view; onPause must clear the listener from the same view.
        if (UtilsMethods.isTablet())
            toolbar.setOnClickListener(toolbarClickListener);
        else
            getActivity().findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (UtilsMethods.isTablet())
            toolbar.setOnClickListener(null);
        else
            getActivity().findViewById(R.id.toolbar).setOnClickListener(null);
    }


    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAdapter != null) {
                // Asks the adapter for the fragment shown at currentPosition and scrolls its list
                // back to the top.
                FullRatingFragment.this.mAdapter.getActiveFragment(mViewPager, FullRatingFragment.this.currentPosition).scrollToTop();
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_rating_table, menu);
        refreshItem = menu.findItem(R.id.reload_action);
        // currentPosition may already point at the last page when the menu is created, so
        // visibility is set here as well as in onPageSelected.
        if (currentPosition == mAdapter.getCount() - 1)
            refreshItem.setVisible(true);
        else
            refreshItem.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reload_action:
                // Reload only calls notifyDataSetChanged on the pager adapter; the item is still
                // passed on to the superclass.
                mAdapter.notifyDataSetChanged();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void authComplete() {
        // The adapter is null before onCreateView, so an auth callback that arrives earlier does
        // nothing.
        if(mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
}
