/*
 * Shows one channel's TV programme as a pager of day pages, each page a RecyclerView whose adapter
 * is a ProgramAdapter. Arguments from newInstance carry the channel id and the day to open, and
 * loadData uses them to read the channel from Model.get and either build the pager adapter or show
 * the empty stub. currentPosition holds the shown page and is shared by the arrow buttons, the
 * page listener, the "now" button logic and the periodic refresh. While resumed, a Handler reruns
 * mUpdateRunnable every 15 seconds, and the reload control jumps to today's page, scrolls its list
 * to the programme airing now and then greys the control out.
 */
package com.allatia.tviz2x45.screens.program;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.ViewPagerUtils;

public class TvProgramFragment extends TabletDialogFragment {

    /**
     * Delay in milliseconds, so 15 seconds between checks of the current-programme marker and
     * before the first check after onResume.
     */
    private static final long DELAY_BEFORE_UPDATE = 15000;

    private ProgramViewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private View progressBar;
    private View noItemsStub;
    private View tabsHost;
    private TextView pageTitle;
    private View previewDay;
    private View nextDay;
    private MenuItem nowButton;
    /**
     * Carries mUpdateRunnable; onPause removes it so no refresh runs while the fragment is paused.
     */
    private Handler mHandler = new Handler();
    /**
     * Index of the shown day page, set by onPageSelected and by the arrow clicks, and read by
     * initNowButton and mUpdateRunnable.
     */
    private int currentPosition;

    /**
     * loadData treats a selectedDay of -1 as "open on today's page" and clamps larger values to
     * the last page; getDialogTitle reads the same channel key.
     */
    public static TvProgramFragment newInstance(int channelId, int selectedDay) {

        TvProgramFragment fragment = new TvProgramFragment();
        Bundle args = new Bundle();
        args.putInt("extras_channel_id", channelId);
        args.putInt("extras_selected_day", selectedDay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only phones get an options menu with the now item; tablets use the action view set up in
        // onViewCreated instead.
        if (!UtilsMethods.isTablet()) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tv_program, container, false);
        progressBar = rootView.findViewById(R.id.progress);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        noItemsStub = rootView.findViewById(R.id.noItemsStub);
        tabsHost = rootView.findViewById(R.id.tabsHost);
        pageTitle = (TextView) rootView.findViewById(R.id.pageTitle);
        previewDay = rootView.findViewById(R.id.preview);
        nextDay = rootView.findViewById(R.id.next);

        // The tabs stay invisible until loadData finds a channel with items.
        tabsHost.setVisibility(View.INVISIBLE);
        noItemsStub.setVisibility(View.GONE);
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages stay
        // attached, which is why later loops scan several children.
        mViewPager.setOffscreenPageLimit(0);

        final View.OnClickListener onClickListener = (v) ->
        {
            switch (v.getId())
            {
                case R.id.next:
                    // Stops at the last page: with 7 pages and position 6, the position stays 6,
                    // but setCurrentItem below still runs.
                    if (mAdapter != null && currentPosition != (mAdapter.getCount() - 1))
                        currentPosition++;
                    break;
                case R.id.preview:
                    if (mAdapter != null && currentPosition != 0)
                        currentPosition--;
                    break;
            }
            mViewPager.setCurrentItem(currentPosition, true);
        };
        previewDay.setOnClickListener(onClickListener);
        nextDay.setOnClickListener(onClickListener);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Page selection only happens after loadData has set mAdapter, so mAdapter is
                // expected to be non-null here.
                pageTitle.setText(mAdapter.getPageTitle(position).toString().toUpperCase());

                ViewPagerUtils.hideArrowsScroll(mViewPager, previewDay, nextDay);
                initNowButton();
            }
        });
        // Runs synchronously from data already held in Model, before the view is returned.
        loadData();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On tablets the action view reuses scrollToCurrentPosition, the same path as the phone
        // menu item.
        initActionView(R.drawable.ic_reload_second_screen, (v) -> scrollToCurrentPosition());
    }

    /**
     * current stays false unless page 1 is selected and the current-day list's first visible row
     * equals the current programme's position; for example, first visible 4 and current programme
     * 4 gives true, which disables and tints the now control.
     */
    public void initNowButton()
    {
        boolean current = false;
        if (currentPosition == 1)
        {
            current = true;
            for (int i = 0; i < mViewPager.getChildCount(); i++)
            {
                RecyclerView rv = (RecyclerView) mViewPager.getChildAt(i);
                if (rv == null)
                    continue;
                ProgramAdapter adapter = (ProgramAdapter) rv.getAdapter();
                if (adapter.isCurrentAdapter())
                {
                    LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                    if (lm == null)
                        continue;
                    int firstVisiblePosition = lm.findFirstVisibleItemPosition();
                    // The position comes from mAdapter's current-day programme list, not from the
                    // adapter of the RecyclerView being checked.
                    int curentTimeItemPosition = ProgramViewPagerAdapter.getCurrentProgramPos(mAdapter.getProgramFromCurrentDay());
                    if (firstVisiblePosition != curentTimeItemPosition)
                        current = false;
                    else
                        current = true;
                }
            }

        }
        if (!UtilsMethods.isTablet())
        {
            if (nowButton != null)
            {
                nowButton.setEnabled(!current);
                // Skips the icon change when the fragment is detached, because getDrawable needs a
                // context.
                if (getActivity() != null)
                {
                    Drawable resIcon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_reload_second_screen);
                    if (current)
                    {
                        int color = 0x90FFFFFF;
                        // mutate keeps the tint off the drawable state shared with other users of
                        // the same resource, and SRC_IN recolours the icon while keeping its
                        // shape.
                        resIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                    nowButton.setIcon(resIcon);
                }
            }
        } else
        {
            setEnabledActionView(!current);
        }
    }

    /**
     * Returns before hiding the progress view when arguments, the channel id or the channel are
     * missing; a channel with no items hides the progress view and shows the empty stub instead.
     */
    private void loadData() {
        if (getArguments() == null) return;
        int channelId = getArguments().getInt("extras_channel_id", -1);
        if (channelId == -1) return;
        Channel currentChannel = Model.get.getChannel(channelId);
        if (currentChannel == null) return;
        progressBar.setVisibility(View.GONE);
        if (currentChannel.items == null || currentChannel.items.size() == 0) {
            noItemsStub.setVisibility(View.VISIBLE);
            return;
        }

        // The pager adapter is built with this fragment, so it is only created while the fragment
        // is attached.
        if (!isAdded())
            return;
        mAdapter = new ProgramViewPagerAdapter(this, currentChannel);
        int selectedDay = getArguments().getInt("extras_selected_day", -1);
        if (selectedDay == -1) {
            selectedDay = mAdapter.getCurrentDayPosition();
        } else if (selectedDay >= mAdapter.getCount()) {
            // Clamps to the last page: with 5 pages a requested day of 9 becomes 4.
            selectedDay = mAdapter.getCount() - 1;
        }
        tabsHost.setVisibility(View.VISIBLE);
        mViewPager.setAdapter(mAdapter);
        // Without animation; the title and arrow visibility for this first page are set directly
        // in the next lines.
        mViewPager.setCurrentItem(selectedDay, false);
        ViewPagerUtils.hideArrowsScroll(mViewPager, previewDay, nextDay);
        pageTitle.setText(mAdapter.getPageTitle(selectedDay).toString().toUpperCase());
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mUpdateRunnable);
        // On phones the toolbar belongs to the activity; on tablets it is the toolbar field this
        // dialog fragment inherits.
        if (!UtilsMethods.isTablet())
            getActivity().findViewById(R.id.toolbar).setOnClickListener(null);
        else
            toolbar.setOnClickListener(null);
    }

    @Override
    public String getDialogTitle() {
        // getInt without a default gives 0 when the key is absent; an unknown channel yields an
        // empty title.
        Channel channel = Model.get.getChannel(getArguments().getInt("extras_channel_id"));
        return channel == null ? "" : channel.title;
    }

    // Periodically refreshes the current program marker while today's page is shown.
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops any already queued copy so only one instance is ever pending.
            mHandler.removeCallbacks(this);
            if (mViewPager != null && mAdapter != null && mViewPager.getChildCount() >= 1) {
                // Only today's page is refreshed; other pages just reschedule.
                if (mAdapter.getCurrentDayPosition() == currentPosition) {
                    for (int i = 0; i < mViewPager.getChildCount(); i++) {
                        // Every attached page is checked, but only the current-day adapter is
                        // compared.
                        ProgramAdapter adapter = (ProgramAdapter) ((RecyclerView) mViewPager.getChildAt(i)).getAdapter();
                        if (adapter.isCurrentAdapter()) {
                            int currentProgram = adapter.getCurrentProgram();
                            int newCurrentProgram = ProgramViewPagerAdapter.getCurrentProgramPos(adapter.getPrograms());
                            if (newCurrentProgram != currentProgram) {
                                // When the computed position differs, for example stored 3 and
                                // computed 4, update is called with the stored value 3.
                                adapter.update(currentProgram);
                            }
                        }
                    }
                }
                // Both branches reschedule, so polling continues until onPause removes it.
                mHandler.postDelayed(this, DELAY_BEFORE_UPDATE);
            } else {
                mHandler.postDelayed(this, DELAY_BEFORE_UPDATE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the now control 5 seconds after resuming, queued on the title view.
        pageTitle.postDelayed(this::initNowButton, 5000);
        mHandler.removeCallbacks(mUpdateRunnable);
        mHandler.postDelayed(mUpdateRunnable, DELAY_BEFORE_UPDATE);

        if (!UtilsMethods.isTablet())
            getActivity().findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
        else
            toolbar.setOnClickListener(toolbarClickListener);

        // Lets the pager adapter refresh its pages when the screen comes back.
        if (mAdapter != null)
            mAdapter.update();
    }

    /**
     * A toolbar tap scrolls the list of every attached page back to its first row.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mViewPager != null && mViewPager.getChildCount() >= 1) {
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    ((RecyclerView) mViewPager.getChildAt(i)).scrollToPosition(0);
                }
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_screen, menu);

        // nowButton stays null until the menu is created, which is why initNowButton checks it.
        nowButton = menu.findItem(R.id.reload_action);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ok = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.reload_action:
                // scrollToCurrentPosition returns false when it acted, so ok becomes true and the
                // tap counts as handled.
                ok = !scrollToCurrentPosition();
                break;
            default:
                ok = super.onOptionsItemSelected(item);

        }
        return ok;
    }

    /**
     * Returns false when the pager and adapter exist and the jump to today was started, true when
     * nothing could be done.
     */
    private boolean scrollToCurrentPosition() {
        boolean alreadySelectedPosition = false;
        if (mViewPager != null && mAdapter != null) {
            alreadySelectedPosition = true;
            mViewPager.setCurrentItem(mAdapter.getCurrentDayPosition(), true);
            // The 200 ms delay gives the pager time to move to today's page before its list is
            // scrolled.
            mViewPager.postDelayed(getSelectCurrentRunnable(), 200);
        }
        return !alreadySelectedPosition;
    }

    /**
     * Builds a new runnable on each call; a missing child or layout manager returns early and
     * skips the button update.
     */
    private Runnable getSelectCurrentRunnable() {
        return () -> {
            if (getActivity() != null && mViewPager.getChildCount() >= 1) {
                for (int i = 0; i < mViewPager.getChildCount(); i++) {
                    RecyclerView rv = (RecyclerView) mViewPager.getChildAt(i);
                    if (rv == null)
                        return;
                    ProgramAdapter adapter = (ProgramAdapter) rv.getAdapter();
                    if (adapter.isCurrentAdapter()) {
                        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
                        if (lm == null)
                            return;
                        // Offset 0 puts the current programme on the top row, which is the
                        // condition initNowButton later checks with findFirstVisibleItemPosition.
                        lm.scrollToPositionWithOffset(ProgramViewPagerAdapter.getCurrentProgramPos(mAdapter.getProgramFromCurrentDay()), 0);
                    }
                }
                if (!UtilsMethods.isTablet())
                {
                    // On phones this expects the menu, and so nowButton, to exist already.
                    nowButton.setEnabled(false);
                    Drawable resIcon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_reload_second_screen);
                    int color = 0x90FFFFFF;
                    resIcon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    nowButton.setIcon(resIcon);
                } else
                {
                    setEnabledActionView(false);
                }
            }
        };
    }
}
