/*
 * Shows one month's rating table for the month and year given to newInstance, loading it page by
 * page from Api.get.getRatingMonth as the user scrolls down. The scroll listener and getData share
 * two fields: loading gates new requests, and ratio is the page value sent with each request,
 * advanced after each non-empty answer. Each answer also fills the signed-in user's own row in
 * ratingBar, fetching it separately when that user is not among the returned items, and sets the
 * update-time label. An empty answer with nothing yet listed shows the no-items stub.
 */
package com.allatia.tviz2x45.screens.rating;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.OnDataGet;
import com.allatia.tviz2x45.rest.model.UserData;
import com.allatia.tviz2x45.screens.rating.adapter.RatingRecyclerAdapter;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class RatingFragment extends Fragment {

    private static final String ARGS_MONTH = "month";
    private static final String ARGS_YEAR = "year";
    private View progressBar;
    private LinearLayout ratingBar;
    private RecyclerView recyclerView;
    private View rootView;
    /**
     * Stays true while a new page may be requested. It is set false when a request starts and back
     * to true only after a non-empty answer, so an empty answer stops further paging.
     */
    private boolean loading = true;
    /**
     * Scratch values written by the scroll listener to test whether the last item is on screen.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    public static RatingFragment newInstance(int month, int year) {
        RatingFragment fragment = new RatingFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_MONTH, month);
        args.putInt(ARGS_YEAR, year);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int navBarSize = UtilsMethods.getNavigationBarHeight(getActivity());
        rootView = inflater.inflate(R.layout.fragment_rating_table, container, false);
        ratingBar = (LinearLayout) rootView.findViewById(R.id.rating_bar);
        rootView.findViewById(R.id.userInfoLayout).setVisibility(View.GONE);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rating_list);
        if (UtilsMethods.isTablet()) {
            rootView.findViewById(R.id.ratingTitle).setVisibility(View.GONE);
        }
        // The bottom padding equals the navigation bar height, so the last rows can scroll clear
        // of the bar.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), navBarSize);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging is checked only on downward scrolls.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Requests the next page once the visible rows reach the end. For example,
                        // 8 visible rows starting at position 12 of 20 items gives 8 + 12 = 20,
                        // which triggers getData.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            // loading is cleared first so later scroll events cannot start a
                            // second request before this one answers.
                            getData();
                        }
                    }
                }
            }
        });
        rootView.findViewById(R.id.noItemsStub).setVisibility(View.GONE);
        progressBar = rootView.findViewById(R.id.progress);
        SignedUser user = TvizApplication.socialController.getSignedUser();
        // Without a signed-in user the personal row is hidden at once; initCurrentUserTitle may
        // change this once data arrives.
        if (user == null)
            ratingBar.setVisibility(View.GONE);
        // ratio has already moved past the last page loaded, so when the view is recreated it
        // steps back one and requests that page again. After pages 1 and 2, ratio is 3 and drops
        // to 2.
        if(ratio > 1)
            ratio--;
        getData();
        return rootView;
    }

    /**
     * Page value sent with each request; it starts at 1 and grows by one with every non-empty
     * answer.
     */
    int ratio = 1;

    private void getData() {
        // The callback hides the progress bar again whether or not items came back.
        progressBar.setVisibility(View.VISIBLE);

        Api.get.getRatingMonth(getArguments().getInt(ARGS_MONTH), getArguments().getInt(ARGS_YEAR),
                ratio, new OnDataGet() {
                    @Override
                    public void onDataGet(Object data) {
                        final Api.RatingAnswer response = (Api.RatingAnswer) data;
                        progressBar.setVisibility(View.GONE);
                        // A null response, null items or an empty list all count as no data and go
                        // to initNoItemStub, leaving ratio and loading unchanged.
                        if (response != null && response.items != null && response.items.size() != 0) {
                            loading = true;
                            ratio++;
                            if (TvizApplication.socialController.isAuthorised()) {
                                SignedUser currentUser = TvizApplication.socialController.getSignedUser();
                                boolean hasUserInfo = false;
                                for (UserData user : response.items) {
                                    // getId() is unboxed with intValue() to compare with the
                                    // item's int id; the first match fills the personal row and
                                    // ends the search.
                                    if (currentUser.getId().intValue() == user.id) {
                                        initCurrentUserTitle(user);
                                        hasUserInfo = true;
                                        break;
                                    }
                                }
                                // When the user is not on this page, the row is cleared first and
                                // then filled by a separate per-user request that answers later.
                                if (!hasUserInfo) {
                                    initCurrentUserTitle(null);
                                    Api.get.getRatingMonthUser(getArguments().getInt(ARGS_MONTH),
                                            getArguments().getInt(ARGS_YEAR), new OnDataGet() {
                                                @Override
                                                public void onDataGet(Object data) {
                                                    initCurrentUserTitle((UserData) data);
                                                }
                                            });
                                }
                            } else {
                                initCurrentUserTitle(null);
                            }
                            TextView timeTextView = (TextView) rootView.findViewById(R.id.timeTextView);

                            // With no server time, the label uses the device clock plus the time
                            // zone's raw offset, formatted through DateUtils; otherwise the
                            // server's timestamp string is reformatted.
                            if (TextUtils.isEmpty(response.time)) {
                                Calendar calendar = new GregorianCalendar();
                                long millis = calendar.getTimeInMillis() + calendar.getTimeZone().getRawOffset();
                                timeTextView.setText("Обновлен в " + DateUtils.getCorrectedDate("HH:mm, dd.MM.yyyy", millis));
                            } else {
                                timeTextView.setText("Обновлен в " + DateUtils.getRightSatelliteDay("yyyy-MM-dd'T'HH:mm:ssZZZZZ", "HH:mm, dd.MM.yyyy", response.time));
                            }
                            // Remembers the adapter position of the first attached row so the list
                            // can go back there after its adapter is replaced.
                            int last = 0;

                            if (recyclerView.getChildAt(0) != null) {
                                last = recyclerView.getChildViewHolder(recyclerView.getChildAt(0)).getPosition();
                            }

                            // A new adapter is built from this answer's items alone and replaces
                            // the one before it.
                            RatingRecyclerAdapter adapter = new RatingRecyclerAdapter(getActivity(), null, response.items);
                            recyclerView.setAdapter(adapter);
                            recyclerView.scrollToPosition(last);
                        } else
                            initNoItemStub();
                    }
                });
    }

    private void initNoItemStub() {
        // The stub is shown only when the list is empty, so an empty later page keeps the rows
        // already shown.
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
            rootView.findViewById(R.id.noItemsStub).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.userInfoLayout).setVisibility(View.GONE);
        }
    }

    final void initCurrentUserTitle(UserData userData) {
        // R.id.userInfoLayout is the row inside ratingBar; ratingBar is hidden when there is no data.
        rootView.findViewById(R.id.userInfoLayout).setVisibility(View.VISIBLE);

        // The place, name and points fields are filled from userData or cleared; the color marker
        // is hidden in both branches.
        if (userData != null) {
            ratingBar.setVisibility(View.VISIBLE);
            ((TextView) ratingBar.findViewById(R.id.rating_user_place)).setText(String.valueOf(userData.getPlace()));
            ((TextView) ratingBar.findViewById(R.id.rating_user_name)).setText(userData.getName());
            ((TextView) ratingBar.findViewById(R.id.rating_user_points)).setText(String.valueOf(userData.getPoints()));
            ratingBar.findViewById(R.id.colorView).setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.GONE);
            ((TextView) ratingBar.findViewById(R.id.rating_user_place)).setText("");
            ((TextView) ratingBar.findViewById(R.id.rating_user_name)).setText("");
            ((TextView) ratingBar.findViewById(R.id.rating_user_points)).setText("");
            ratingBar.findViewById(R.id.colorView).setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until onCreateView has created the list.
     */
    public void scrollToTop() {
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }
}
