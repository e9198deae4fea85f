/*
 * Shows a paged rating table for one card, reading the card id from the fragment arguments and
 * asking the API for the table with a limit that grows as the user scrolls. Each successful
 * response replaces the list adapter with a new one. The list is then scrolled back to the
 * position saved before the request. The same response fills a pinned bar with the signed-in
 * user's row, either found among the returned rows or fetched separately, and also sets the update
 * time and shows a snackbar. The isLoading flag is shared by the scroll listener and stopRefresh,
 * so scrolling starts no new request while one is still outstanding.
 */
package com.allatia.tviz2x45.screens.rating;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.UserData;
import com.allatia.tviz2x45.screens.rating.adapter.RatingRecyclerAdapter;
import com.allatia.tviz2x45.screens.rating.adapter.RatingViewHolder;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class RatingTableFragment extends RxFragment {
    private View snackbarContainer;
    private TextView timeTextView;
    private LinearLayout ratingBar;
    private RecyclerView recyclerView;
    /**
     * First visible position saved just before a page request. loadData scrolls back to it after
     * swapping adapters. It starts at 0, so the first load shows the top of the list.
     */
    private int lastScrollPosition = 0;
    private View noItemsStub;
    private View progress;
    private ImageView reloadButton, noItemsImage;
    private TextView noItemsTitle;
    private FullCard mFullCard;
    /**
     * Limit sent with every table request. It starts at 1 and grows by one each time the list is
     * scrolled to its end, and reload reuses the current value.
     */
    private int mLimit = 1;
    /**
     * Set by the scroll listener before a request and cleared in stopRefresh, which runs first in
     * every response and in onPause.
     */
    private boolean isLoading = false;
    private int cardId;

    /**
     * The card id goes into the arguments Bundle, and onCreateView reads it back under the same
     * key, falling back to 1.
     */
    public static RatingTableFragment instance(int cardId) {
        RatingTableFragment instance = new RatingTableFragment();
        Bundle args = new Bundle();
        args.putInt("cardId", cardId);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rating_table, container, false);

        ratingBar = (LinearLayout) rootView.findViewById(R.id.rating_bar);
        // The bar stays hidden until a response arrives, and initCurrentUserTitle decides whether
        // to show it.
        ratingBar.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rating_list);
        snackbarContainer = rootView.findViewById(R.id.snackbarContainer);
        noItemsStub = rootView.findViewById(R.id.noItemsStub);
        noItemsImage = (ImageView) rootView.findViewById(R.id.noItemsStubImage);
        noItemsTitle = (TextView) rootView.findViewById(R.id.noItemsStubText);
        timeTextView = (TextView) rootView.findViewById(R.id.timeTextView);
        progress = rootView.findViewById(R.id.progress);
        reloadButton = (ImageView) rootView.findViewById(R.id.reload_action);
        // The bottom padding equals the navigation bar height, so the last rows can scroll clear
        // of that bar.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), UtilsMethods.getNavigationBarHeight(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noItemsStub.setVisibility(View.GONE);

        //region Reload Button
        if (reloadButton != null) {
            reloadButton.setOnClickListener(view -> reload());
        }
        //endregion

        //region RecyclerView Scrolling to next page
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if(dy > 0) { //check for scroll down
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading) {
                        // The request fires when the last item is on screen. For example, 10
                        // visible children from position 40 with 50 items gives 50 >= 50 and loads
                        // more, while the same view with 60 items does nothing.
                        if ( (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isLoading = true;
                            // loadData replaces the adapter, which resets the list to the top, so
                            // this position is restored afterwards.
                            lastScrollPosition = pastVisiblesItems;
                            // The limit is raised before the request, so the new call asks for
                            // more rows than the list now holds.
                            mLimit++;
                            loadData(mLimit);
                        }
                    }
                }
            }
        });
        //endregion

        cardId = 1;
        // The id stays 1 when there are no arguments or the key is absent.
        if(getArguments() != null) {
            cardId = getArguments().getInt("cardId", 1);
        }
        // This card is passed to each new adapter and used for the user's colour badge.
        mFullCard = Model.get.getCardById(cardId);

        SignedUser user = TvizApplication.socialController.getSignedUser();
        if(user == null) {
            ratingBar.setVisibility(View.GONE);
        }

        // The first request uses the starting limit of 1.
        loadData(mLimit);
        noItemsImage.setImageResource(R.drawable.ic_no_rating_stub);
        noItemsTitle.setText(R.string.no_rating_items_stub);

        return rootView;
    }

    /**
     * The view argument is never read, which is why scrollToTop can pass null.
     */
    private View.OnClickListener toolbarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    };

    private void hideToolbar() {
        // This does nothing unless the host is a RatingTableActivity.
        if(getActivity() != null && getActivity() instanceof RatingTableActivity) {
            ((RatingTableActivity) getActivity()).hideToolbar();
        }
    }

    private void showToolbar() {
        if(getActivity() != null && getActivity() instanceof RatingTableActivity) {
            ((RatingTableActivity) getActivity()).showToolbar();
        }
    }

    /**
     * This repeats the request with the current limit, and unlike the scroll path it does not
     * check isLoading.
     */
    public void reload() {
        loadData(mLimit);
    }

    private void loadData(int limit) {
        Api.get.getRatingTable(cardId, limit, response -> {
            // Loading state is cleared before any branch, so an empty or null response still lets
            // the next scroll request more.
            stopRefresh();
            if(response == null || response.items.size() == 0) {
                // The empty-list stub appears only when the list has never had an adapter. If a
                // later page comes back empty, the rows already shown are kept as they are.
                if(recyclerView == null || recyclerView.getAdapter() == null) {
                    initNoItemStub();
                }
                return;
            }
            else {
                if(TvizApplication.socialController.isAuthorised()) {
                    SignedUser currentUser = TvizApplication.socialController.getSignedUser();

                    boolean hasUserInfo = false;
                    for (UserData user : response.items) {
                        // The signed-in user's id is unboxed and compared with each row's id, and
                        // the first match fills the bar.
                        if(currentUser.getId().intValue() == user.id) {
                            initCurrentUserTitle(user);
                            hasUserInfo = true;
                            break;
                        }
                    }

                    // When the user is not among the returned rows, their row is requested
                    // separately, and the callback fills the bar when it answers.
                    if(!hasUserInfo) {
                        // Загрузка данных текущего пользователя
                        Api.get.getTableUserData(cardId, this::initCurrentUserTitle);
                    }
                }
                else { // not authorised user
                    initCurrentUserTitle(null);
                }

                // Without a server time, the label uses the device's current time shifted by the
                // zone's raw offset.
                if(TextUtils.isEmpty(response.time)) {
                    Calendar calendar = new GregorianCalendar();
                    timeTextView.setText("Обновлен в " + DateUtils.getCorrectedDate("HH:mm, dd.MM.yyyy", calendar.getTimeInMillis() + calendar.getTimeZone().getRawOffset()));
                }
                else {
                    // The server time is parsed as an ISO date-time with a zone offset and
                    // reformatted as hours:minutes, day.month.year.
                    timeTextView.setText("Обновлен в " + DateUtils.getRightSatelliteDay("yyyy-MM-dd'T'HH:mm:ssZZZZZ", "HH:mm, dd.MM.yyyy", response.time));
                }
                RatingRecyclerAdapter adapter = new RatingRecyclerAdapter(getActivity(), mFullCard, response.items);
                recyclerView.setAdapter(adapter);
                ((LinearLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastScrollPosition, 0);
                showUpdatedSnackbar();
            }
        });
    }

    /**
     * The snackbar is shown only after new rows have been placed in the list.
     */
    private void showUpdatedSnackbar() {
        // The callback may arrive after the fragment has left its activity, so the snackbar is
        // skipped then.
        if(getActivity() == null) {
            return;
        }
        Snackbar bar = Snackbar.make(snackbarContainer, "Рейтинг обновлён", Snackbar.LENGTH_SHORT);
        boolean hasNavBar = UtilsMethods.hasNavBar(getActivity());
        // Bottom padding of one toolbar height is added only when hosted by RatingTableActivity on
        // a device with a navigation bar.
        if( (getActivity() instanceof RatingTableActivity) && hasNavBar ) {
            bar.getView().setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.toolbar_height));
        }
        bar.show();
    }

    private void stopRefresh() {
        isLoading = false;
        // The progress view and the host's refresh indicator are touched only while an activity is
        // attached, but isLoading is cleared either way.
        if(getActivity() != null) {
            progress.setVisibility(View.GONE);

            if(getActivity() instanceof RatingTableActivity) {
                ((RatingTableActivity) getActivity()).stopRefresh();
            }
        }
    }

    /**
     * This is called from loadData with a row from the response or null, and from the separate
     * user-data request. A null argument hides the bar and blanks its fields, and any other value
     * shows the bar and hides the no-items stub.
     */
    final void initCurrentUserTitle(UserData userData) {
        ratingBar.setVisibility(View.VISIBLE);
        noItemsStub.setVisibility(View.GONE);

        if(userData != null) {
            // User data
            ((TextView) ratingBar.findViewById(R.id.rating_user_place)).setText(Integer.toString(userData.getPlace()));
            ((TextView) ratingBar.findViewById(R.id.rating_user_name)).setText(userData.getName());
            ((TextView) ratingBar.findViewById(R.id.rating_user_points)).setText(Integer.toString(userData.getPoints()));

            // RatingViewHolder Colorview
            ratingBar.findViewById(R.id.colorView).setBackground(RatingViewHolder.getShapeDrawable(mFullCard, userData.getStatusId(), getActivity(), R.drawable.ic_like));
        }
        else { // Clear current user
            ratingBar.setVisibility(View.GONE);

            // User data
            ((TextView) ratingBar.findViewById(R.id.rating_user_place)).setText("");
            ((TextView) ratingBar.findViewById(R.id.rating_user_name)).setText("");
            ((TextView) ratingBar.findViewById(R.id.rating_user_points)).setText("");

            // RatingViewHolder Colorview
            ratingBar.findViewById(R.id.colorView).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * The stub and the user bar are shown one at a time, never together.
     */
    private void initNoItemStub() {
        noItemsStub.setVisibility(View.VISIBLE);
        ratingBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the loading flag and hides the progress view.
        stopRefresh();
    }

    /* Public Methods */
    public void scrollToTop() {
        // This reuses the toolbar listener, so both paths scroll the list to position 0.
        toolbarClickListener.onClick(null);
    }
}
