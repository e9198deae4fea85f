/*
 * Shows the best players of each month as pages of a ViewPager, with arrows to step between months
 * and child pages for a team's full list or an info text. The data is fetched once through Api.get
 * and kept in mResponse, so a recreated view rebuilds its pager from it without a new request. The
 * pager opens on its last page, and setTitle keeps the month label and the arrow visibility in
 * step with the current page. Opening a child page pushes it on the child back stack, and a
 * back-stack listener swaps the back and menu buttons and restores the screen title when the stack
 * empties.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.player.MonthPlayers;
import com.allatia.tviz2x45.rest.model.player.PlayersAbout;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class BestPlayerFragment extends TabletDialogFragment {
    private ViewPagerAdapter mAdapter;
    /**
     * Last data from the server, kept across view recreation and read by the info page for its
     * about text.
     */
    private PlayersAbout mResponse;
    private ViewPager mViewPager;
    private View next;
    private View preview;
    private TextView title;
    private View noItemsStub;
    private View progress;
    /**
     * Index of the page the arrows step from, updated both by page selection and by the arrow
     * listener.
     */
    private int currentPos;
    /**
     * Title shown in the dialog or toolbar: the screen name, a team name while its list is open,
     * or the info title.
     */
    private String dialogTitle;
    private View dataContainer;
    /**
     * Kept so onDestroyView can remove it, since onCreateView adds a new one each time the view is
     * created.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public static BestPlayerFragment newInstance() {
        // The arguments bundle stays empty because the screen takes no input.
        Bundle args = new Bundle();
        BestPlayerFragment fragment = new BestPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and adds the info button.
        setHasOptionsMenu(true);
        dialogTitle = getString(R.string.drawer_item_best_player);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_best_player, container, false);
        // On phones the content is pushed down by the top navigation height plus the toolbar
        // height so it is not drawn under them.
        if (!UtilsMethods.isTablet()) {
            int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
            rootView.setPadding(0, paddingTop, 0, 0);
        }
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        title = (TextView) rootView.findViewById(R.id.pageTitle);
        preview = rootView.findViewById(R.id.preview);
        next = rootView.findViewById(R.id.next);
        noItemsStub = rootView.findViewById(R.id.noItemsStub);
        dataContainer = rootView.findViewById(R.id.dataContainer);
        progress = rootView.findViewById(R.id.progress);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Both swipes and setCurrentItem calls land here, which keeps currentPos and the
                // title row matched to the pager.
                currentPos = position;
                setTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        next.setOnClickListener(monthClickListener);
        preview.setOnClickListener(monthClickListener);
        // Both content states are hidden and the spinner shown until initAdapter picks one.
        noItemsStub.setVisibility(View.GONE);
        dataContainer.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        // When only the view was recreated the loaded data is reused; otherwise it is fetched.
        if (mResponse == null) {
            updateData();
        } else {
            initAdapter();
        }
        backStackListener = () -> {
            // A child page (team list or info) is open, so the tablet action view is hidden and a
            // back button is shown.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                setVisibleActionView(false);
                ((MainActivity) getActivity()).showBackButton();
            } else {
                // Back at the pager, so the title reverts to the screen name.
                dialogTitle = getString(R.string.drawer_item_best_player);
                setDialogTitle();
                setVisibleActionView(true);
                ((MainActivity) getActivity()).showMenuButton();
            }
        };
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On tablets the info entry is an action view in the dialog header rather than in the
        // options menu.
        if (UtilsMethods.isTablet()) {
            initActionView(R.drawable.ic_info_menu, v -> {
                showInfo();
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Without this removal, listeners would pile up, one per view creation.
        if (backStackListener != null) {
            getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_whis_info_button, menu);
        MenuItem info = menu.findItem(R.id.info_action);
        if (info != null) {
            // The info button shows only when no child page is open, judged by the back stack at
            // the time the menu is built.
            info.setVisible(getChildFragmentManager().getBackStackEntryCount() == 0);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.info_action:
                // A tap before the data arrives does nothing, because the info page needs
                // mResponse.about.
                if (mResponse != null) {
                    showInfo();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateData() {
        Api.get.getBestPlayersList(data -> {
            // mResponse is stored before initAdapter runs, because initAdapter reads it.
            mResponse = data;
            initAdapter();
        });
    }

    private void initAdapter() {
        // The callback may arrive after the fragment has left its activity, and then the views are
        // left untouched.
        if (getActivity() != null) {
            progress.setVisibility(View.GONE);
            // A null response, a null list and an empty list all show the empty stub.
            if (mResponse == null || mResponse.items == null || mResponse.items.size() < 1) {
                noItemsStub.setVisibility(View.VISIBLE);
                dataContainer.setVisibility(View.GONE);
            } else {
                dataContainer.setVisibility(View.VISIBLE);
                mAdapter = new ViewPagerAdapter(getActivity(), mResponse.items, moreClickListener);
                mViewPager.setAdapter(mAdapter);
                // Opens on the last page, so with 12 items that is index 11, and sets the title
                // directly instead of waiting for the page listener.
                mViewPager.setCurrentItem(mAdapter.getCount() - 1, false);
                setTitle(mAdapter.getCount() - 1);
            }
        }
    }

    private void setTitle(int position) {
        // The label is the adapter's page title in upper case. The left arrow is hidden on the
        // first page and the right arrow on the last, so with 3 pages position 0 hides preview,
        // position 2 hides next, and position 1 shows both.
        title.setText(mAdapter.getPageTitle(position).toString().toUpperCase());
        if (position == 0) {
            preview.setVisibility(View.INVISIBLE);
        } else {
            preview.setVisibility(View.VISIBLE);
        }
        if (position == mAdapter.getCount() - 1) {
            next.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by both arrows and told apart by view id. Steps stop at the ends, so with 4 pages a
     * next tap at currentPos 3 returns without moving.
     */
    private View.OnClickListener monthClickListener = v -> {
        switch (v.getId()) {
            case R.id.preview:
                if (currentPos == 0) {
                    return;
                }
                currentPos--;
                break;
            case R.id.next:
                if (currentPos == mAdapter.getCount() - 1) {
                    return;
                }
                currentPos++;
                break;
        }
        // This is an animated move, and onPageSelected then updates the title.
        mViewPager.setCurrentItem(currentPos);
    };

    @Override
    public String getDialogTitle() {
        return dialogTitle;
    }

    // Opens the full player list of the team stored in the clicked view's tag
    private View.OnClickListener moreClickListener = v -> {
        // The team travels to the child page as JSON in its arguments.
        MonthPlayers.Team team = (MonthPlayers.Team) v.getTag();
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.chat_in_anim, R.anim.chat_out_anim, R.anim.chat_in_anim, R.anim.chat_out_anim)
                .replace(R.id.container, BestPlayerMoreFragment.instance(new Gson().toJson(team)), BestPlayerMoreFragment.class.getName())
                .addToBackStack(BestPlayerMoreFragment.class.getName())
                .commit();
        // The title switches to the team name, and the back-stack listener restores it when the
        // page is popped.
        dialogTitle = team.name;
        setDialogTitle();
    };

    private void showInfo() {
        if (mResponse != null) {
            // Pushes the about text from mResponse as a child page with the same animations as the
            // team page, then retitles the screen.
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.chat_in_anim, R.anim.chat_out_anim, R.anim.chat_in_anim, R.anim.chat_out_anim)
                    .replace(R.id.container, BestPlayerInfoFragment.instance(mResponse.about), BestPlayerInfoFragment.class.getName())
                    .addToBackStack(BestPlayerInfoFragment.class.getName())
                    .commit();
            dialogTitle = getString(R.string.best_player_info_title);
            setDialogTitle();
        }
    }

    private void setDialogTitle() {
        // Tablets title the dialog through the String overload of setTitle, not the page-position
        // one above, while phones set the activity title.
        if (UtilsMethods.isTablet()) {
            setTitle(getDialogTitle());
        } else {
            ((MainActivity) getActivity()).setTitle(getDialogTitle());
        }
    }
}
