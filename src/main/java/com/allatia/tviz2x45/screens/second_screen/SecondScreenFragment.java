/*
 * Shows a schedule of cards as a scrolling list, fetching the cards first and then the banners
 * whose number and placement depend on those cards, and merging both into one item list for a
 * paged adapter. mCards holds the cards in start order; the load chain, a websocket listener and
 * the adapter builder all read or write it. Changes to cards, banners or the filter end in
 * initAdapter, which either builds the adapter, layout and sticky headers or updates the existing
 * adapter. Both paths recompute todayPosition, the item for the live or next card, which the
 * jump-to-now menu item, the toolbar tap and the item's enabled state while scrolling all use. A
 * sport filter chosen in a dialog is kept in a static index and applied by discarding and
 * rebuilding the adapter.
 */
package com.allatia.tviz2x45.screens.second_screen;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.BannerApi;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.banners.BannerViewHolder;
import com.allatia.tviz2x45.screens.second_screen.adapter.FilterAdapter;
import com.allatia.tviz2x45.screens.second_screen.adapter.HeaderTouchListener;
import com.allatia.tviz2x45.screens.second_screen.adapter.PagedCardAdapter;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.StickyRecyclerGridHeadersDecoration;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.websocket.WSChannels;
import com.allatia.tviz2x45.websocket.WSManager;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends RxFragment so bindToLifecycle can end the load subscriptions when the fragment's
 * lifecycle moves past the matching stage.
 */
public class SecondScreenFragment extends RxFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.progress)
    ProgressBar progressBar;

    /**
     * Delivers new or changed cards from the cards channel; started in onResume and stopped in
     * onPause, so it runs only between the two.
     */
    private WSManager cardsWsManager;
    /**
     * The current decoration and header touch listener are kept so a rebuilt adapter can remove
     * them before adding new ones; otherwise each filter change would stack another pair.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    private HeaderTouchListener headerTouchListener;

    /**
     * Recomputed on every scroll by invalidateMenu and read whenever the menu is rebuilt; starts
     * true so the item is usable before any layout.
     */
    private boolean nowMenuButtonEnabled = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_screen, container, false);
        ButterKnife.bind(this, view);

        View content = view.findViewById(R.id.content);

        int navigationBarHeight = UtilsMethods.getNavigationBarHeight(getActivity());
        int paddingTop = 0;
        // Below KitKat the top padding is the toolbar height alone; from KitKat on,
        // getNavigationTopHeight is added to it. The other three paddings are kept as laid out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            paddingTop = UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        } else {
            paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        }
        content.setPadding(content.getPaddingLeft(), paddingTop, content.getPaddingRight(), content.getPaddingBottom());

        NewGA.sendScreenName("SecondScreen");

        // Grows the list's existing bottom padding by the navigation bar height.
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom() + navigationBarHeight);

        // Every scroll re-evaluates whether todayPosition is on screen, which also rebuilds the
        // options menu.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                invalidateMenu();
            }
        });

        // The websocket listener is attached right after the load starts; its updates are ignored
        // until that load has set mCards.
        startInit();

        cardsWsManager = new WSManager(WSChannels.cards, -1);
        cardsWsManager.setOnUpdateListener(response -> {
            if (mCards != null && response != null && response.params != null && response.params.card != null) {
                // indexOf relies on FullCard.equals, so an update equal to a known card replaces
                // it at the same position and anything else is inserted.
                int index = mCards.indexOf(response.params.card);
                if (index < 0) {
                    // insert the new card keeping the list ordered by start time
                    long newCardStart = response.params.card.getStartMillis();
                    int insertIndex = 0;
                    // Scans from the end for the last card starting strictly earlier and inserts
                    // after it; with none, the card goes first. Example: starts 10, 20, 30 and a
                    // new card at 25: i=2 fails, i=1 passes, insertIndex 2 gives 10, 20, 25, 30. A
                    // new card at 20 goes before the existing 20.
                    for (int i = mCards.size() - 1; i >= 0; i--) {
                        if (newCardStart > mCards.get(i).getStartMillis()) {
                            insertIndex = i + 1;
                            break;
                        }
                    }
                    mCards.add(insertIndex, response.params.card);
                } else {
                    mCards.remove(index);
                    mCards.add(index, response.params.card);
                }

                if (recyclerView != null) {
                    // Posting to the view runs initAdapter on the main thread.
                    recyclerView.post(() -> initAdapter());
                }
            }
        });

        return view;
    }

    public void invalidateMenu() {
        // The cast works for both layouts, since GridLayoutManager is a LinearLayoutManager.
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // Example: visible items 5 to 9 and todayPosition 12 give now 7, above 4, so the item is
        // enabled; todayPosition 7 gives now 2, so it is disabled.
        int now = todayPosition - first;

        // enabled only while the "now" position is outside the visible range
        boolean enabled = now > (last - first);
        enabled = enabled || now < 0;

        nowMenuButtonEnabled = enabled;
        // Rebuilding the menu is what applies the flag, in onCreateOptionsMenu.
        getActivity().invalidateOptionsMenu();
    }

    private Observable<Banner> getBanner(String name) {
        // Emits the first banner of the placement, or null for a null or empty list, so zip still
        // gets a value for that slot.
        return BannerApi.get.getBanner(getActivity(), name, 1)
                .map(banners -> banners != null && banners.size() > 0 ? banners.get(0) : null);
    }

    private Observable<ArrayList<Banner>> getBanners(int count) {
        // count comes from getBannerHeaderCount through the load chain.
        return BannerApi.get.getBanner(getActivity(), "cardsFuture", count);
    }

    @NonNull
    final Observable<Boolean> getAllBanners(int count) {
        Log.d("TAG", "Seccc getAllBanners start : " + count);
        if (!hasMiddleBanner(mCards)) {
            return Observable.zip(
                    getBanner("cardsBottom"), getBanners(count), (banner, banners) -> {
                        mBannerBottom = banner;
                        mBannerMiddle = null;
                        mBanners = banners;

                        initAdapter();

                        Log.d("TAG", "Seccc getAllBanners: " + count);
                        return true;
                    });
        } else {
            return Observable.zip(getBanner("cardsBottom"), getBanner("cardsMiddle"), getBanners(count), (bannerBottom, bannerMiddle, banners) -> {
                mBannerBottom = bannerBottom;
                mBannerMiddle = bannerMiddle;
                mBanners = banners;

                initAdapter();

                Log.d("TAG", "Seccc getAllBanners: " + count);
                return true;
            });
        }
    }

    /**
     * State shared by the load chain, the websocket listener and initAdapter; all start null, and
     * initAdapter builds nothing until mCards holds at least one card.
     */
    Banner mBannerMiddle = null;
    Banner mBannerBottom = null;
    ArrayList<Banner> mBanners = null;
    ArrayList<FullCard> mCards = null;


    private void startInit() {
        // Requests are subscribed on a new thread and the result observed on the main thread; the
        // work happens through side effects inside the chain, and errors are only logged, with no
        // retry.
        getCards()
                .flatMap(this::getAllBanners)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {}, throwable -> Log.e("TAG", "Seccc startInit error", throwable));
    }

    @NonNull
    private Observable<Integer> getCards() {
        return Api.get.getCards()
                .doOnNext(fullCards -> {
                    // Stored before the count is emitted so getAllBanners, reached next through
                    // flatMap, sees the new list.
                    mCards = fullCards;
                }).flatMap(fullCards -> Observable.just(getBannerHeaderCount(fullCards)));
    }

    // number of days from today up to the day of the last card, inclusive
    private int getBannerHeaderCount(ArrayList<FullCard> cards) {
        Calendar today = DateUtils.getCalendarWithoutTime(Calendar.getInstance());
        // Example: last card two days after today gives 2 + 1 = 3. A last card before today gives
        // zero or less.
        int millisInDay = 1000 * 60 * 60 * 24;

        if (cards == null || cards.isEmpty()) {
            return 0;
        } else {
            FullCard lastItem = cards.get(cards.size() - 1);
            Calendar timeStart = DateUtils.getCalendarWithoutTime(DateUtils.getRightCalendar(lastItem.getStart()));
            // Rounding the millisecond difference to whole days absorbs a gap an hour away from a
            // whole number of days, for example 47 hours becomes 2.
            return (int) Math.round((double) (timeStart.getTimeInMillis() - today.getTimeInMillis()) / millisInDay) + 1;
        }
    }

    /**
     * Index into the adapter's item list, banners included, of the item to jump to; -1 until the
     * first adapter is built.
     */
    private int todayPosition = -1;

    final void initAdapter() {
        // An empty card list still hides the spinner before returning without an adapter.
        if (mCards != null && mCards.size() == 0 && progressBar != null) progressBar.setVisibility(View.GONE);
        if (mCards == null || mCards.size() == 0 || recyclerView == null) return;

        ArrayList<Object> items = new ArrayList<>();
        // The middle banner index is computed on the cards alone, so it is inserted before the
        // bottom banner is appended.
        int middleBannerIndex = getTomorrowDay(mCards);
        items.addAll(mCards);
        if (mBannerMiddle != null) items.add(middleBannerIndex, mBannerMiddle);
        if (mBannerBottom != null) items.add(mBannerBottom);

        // With no adapter yet, on first load or after chooseFilter cleared it, a new one is built
        // and the layout, decorations and listeners are set up; otherwise the existing adapter
        // only receives the new items.
        if (recyclerView.getAdapter() == null) {
            getFilteredAdapter().compose(bindToLifecycle())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pagedCardAdapter -> {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setAdapter(pagedCardAdapter);

                        RecyclerView.ItemDecoration headersDecor;
                        // Tablets get two columns with the grid variant of sticky headers; phones
                        // get one vertical column.
                        if (UtilsMethods.isTablet()) {
                            GridLayoutManager layout = new GridLayoutManager(getActivity(), 2);
                            recyclerView.setLayoutManager(layout);

                            headersDecor = new StickyRecyclerGridHeadersDecoration(pagedCardAdapter, 2);
                        } else {
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                            headersDecor = new StickyRecyclerHeadersDecoration(pagedCardAdapter);
                        }

                        recyclerView.setHasFixedSize(true);
                        if (itemDecoration != null) {
                            recyclerView.removeItemDecoration(itemDecoration);
                        }

                        itemDecoration = headersDecor;
                        recyclerView.addItemDecoration(itemDecoration);

                        final HeaderTouchListener touchListener = new HeaderTouchListener(recyclerView, itemDecoration);
                        // When the listener's boolean flag is true and the header's banner view is
                        // shown, the banner stored in that view's tag is opened in
                        // WebViewActivity.
                        touchListener.setOnHeaderClickListener((header, position) -> {
                            if (position) {
                                View bannerContainer = header.findViewById(R.id.banner);
                                if (bannerContainer.getVisibility() != View.GONE) {
                                    Banner banner = (Banner) bannerContainer.getTag(R.id.tag_value);
                                    if (banner != null) {
                                        String url = BannerViewHolder.getBannerUrl(banner);

                                        WebViewActivity.start(header.getContext(), url);
                                    }
                                }
                            }
                        });
                        if (headerTouchListener != null) {
                            recyclerView.removeOnItemTouchListener(headerTouchListener);
                        }
                        headerTouchListener = touchListener;
                        recyclerView.addOnItemTouchListener(touchListener);

                        if (getActivity() != null) {
                            getActivity().invalidateOptionsMenu();
                        }


                        // Takes the live card, else the first upcoming one; with neither, the last
                        // item, stepping back once if it is a banner and never below 0. Example:
                        // 10 items ending in a banner give 9, then 8.
                        todayPosition = getScrollPosition(pagedCardAdapter.getItems());

                        if (pagedCardAdapter.getItemCount() != 0) {
                            if (todayPosition == -1) {
                                todayPosition = pagedCardAdapter.getItemCount() - 1;
                                if (pagedCardAdapter.getItems().get(todayPosition) instanceof Banner) {
                                    todayPosition--;
                                }
                                if (todayPosition < 0) todayPosition = 0;
                            }

                            scrollRecyclerView(todayPosition);
                        }
                    });
        } else {
            // This path keeps the current scroll; the fallback is simply the last index, with no
            // banner step-back and no scroll.
            getAdapter().update(items, mBanners);

            todayPosition = getScrollPosition(getAdapter().getItems());

            if (todayPosition == -1) {
                todayPosition = getAdapter().getItems().size() - 1;
            }
        }
    }

    private PagedCardAdapter getAdapter() {
        // Null once the view is gone; the cast holds because only a PagedCardAdapter or null is
        // ever set on this list.
        return recyclerView == null ? null : (PagedCardAdapter) recyclerView.getAdapter();
    }

    @NonNull
    private Observable<PagedCardAdapter> getFilteredAdapter() {
        // The items and adapter are built at subscription, from mCards and the banner fields as
        // they are then. A clicked item passes the Integer in its view's tag to
        // MainActivity.showCard, only when the host is a MainActivity.
        return Observable.create(new Observable.OnSubscribe<PagedCardAdapter>() {
            @Override
            public void call(Subscriber<? super PagedCardAdapter> subscriber) {
                ArrayList<Object> items = new ArrayList<>();
                int middleBannerIndex = getTomorrowDay(mCards);
                items.addAll(mCards);
                if (mBannerMiddle != null) items.add(middleBannerIndex, mBannerMiddle);
                if (mBannerBottom != null) items.add(mBannerBottom);

                PagedCardAdapter adapter = new PagedCardAdapter(getActivity(), items, mBanners, v -> {
                    if (getActivity() != null && getActivity() instanceof MainActivity)
                        ((MainActivity) getActivity()).showCard((Integer) v.getTag());
                });
                adapter.setFilter(getFilter());
                subscriber.onNext(adapter);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Gives the middle banner's index among the cards and needs a non-empty list, which
     * initAdapter guarantees before either call. The loop finds the first card from index 1 on
     * that starts tomorrow or later, defaulting to 1.
     */
    final int getTomorrowDay(ArrayList<FullCard> response) {
        Calendar now = DateUtils.getCalendarWithoutTime(Calendar.getInstance());
        Calendar tomorrow = DateUtils.getCalendarWithoutTime(Calendar.getInstance());
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        int pos = 1;
        for (int i = 1; i < response.size(); i++) {
            FullCard item = response.get(i);
            Calendar timeStart = DateUtils.getCalendarWithoutTime(DateUtils.getRightCalendar(item.getStart()));

            if (tomorrow.equals(timeStart) || timeStart.after(tomorrow)) {
                pos = i;
                break;
            }
        }

        Calendar calBefore = DateUtils.getCalendarWithoutTime(DateUtils.getRightCalendar(response.get(pos - 1).getStart()));
        // If the card before pos is today or later, or the list holds one card, pos is used: days
        // today, today, tomorrow, tomorrow give 2.
        if (now.equals(calBefore) || calBefore.after(now) || pos >= response.size()) return pos;

        // Otherwise the card before pos is in the past, and the banner goes after the run of cards
        // sharing the day of month of the card at pos: days yesterday, tomorrow, tomorrow, later
        // give 3.
        Calendar calTomorrow = DateUtils.getCalendarWithoutTime(DateUtils.getRightCalendar(response.get(pos).getStart()));
        for (int j = pos; j < response.size(); j++) {
            FullCard item = response.get(j);
            Calendar timeStart = DateUtils.getCalendarWithoutTime(DateUtils.getRightCalendar(item.getStart()));
            if (calTomorrow.get(Calendar.DAY_OF_MONTH) != timeStart.get(Calendar.DAY_OF_MONTH)) {
                return j;
            }
        }

        return response.size();
    }

    private int getScrollPosition(ArrayList<Object> cards) {
        // Indexes count every entry, banners included, so the result is a position in the mixed
        // item list.
        int pos = getCurrentMatch(cards);

        if (pos == -1) pos = getToday(cards);

        return pos;
    }

    private int getCurrentMatch(ArrayList<Object> cards) {
        Calendar now = Calendar.getInstance();

        for (int i = 0; i < cards.size(); i++) {
            Object obj = cards.get(i);
            if (obj instanceof FullCard && isCurrentMatch((FullCard) obj, now)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the index of the first card, in list order, whose start is after now.
     */
    private int getToday(ArrayList<Object> cards) {
        Calendar now = Calendar.getInstance();

        for (int i = 0; i < cards.size(); i++) {
            Object obj = cards.get(i);
            if (obj instanceof FullCard) {
                FullCard fullCard = (FullCard) obj;
                Calendar startTime = DateUtils.getRightCalendar(fullCard.getStart());

                if (now.before(startTime)) return i;
            }
        }

        return -1;
    }

    /**
     * True only when a live or upcoming card exists, is not the last card, and some later card
     * starts on another day of the year. Example: a live card today followed by one tomorrow gives
     * true; remaining cards all on that same day give false.
     */
    private boolean hasMiddleBanner(ArrayList<FullCard> cards) {
        if (cards == null) {
            return false;
        }

        ArrayList<Object> items = new ArrayList<>();
        items.addAll(cards);
        int pos = getScrollPosition(items);
        if (pos == -1 || pos == cards.size() - 1) {
            return false;
        }

        Calendar nowCal = DateUtils.getRightCalendar(cards.get(pos).getStart());
        for (int i = pos + 1; i < cards.size(); i++) {
            Calendar tom = DateUtils.getRightCalendar(cards.get(i).getStart());
            if (nowCal.get(Calendar.DAY_OF_YEAR) != tom.get(Calendar.DAY_OF_YEAR)) return true;
        }

        return false;
    }

    /**
     * Live from its start, inclusive, until its end, exclusive; a card ending exactly now no
     * longer counts.
     */
    private boolean isCurrentMatch(FullCard card, Calendar now) {
        Calendar start = DateUtils.getRightCalendar(card.getStart());
        Calendar end = DateUtils.getRightCalendar(card.getEnd());

        return (now.after(start) || now.equals(start)) && now.before(end);
    }

    private void scrollRecyclerView(int pos) {

        // new Handler() binds to the calling thread's looper; both callers run on the main thread.
        // The delayed task re-checks the activity, view and layout manager because it can run
        // after they are gone.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (getActivity() != null && recyclerView != null && recyclerView.getLayoutManager() != null) {
                int leftDecor = 0;
                // When the target card starts on the same calendar day as the card before it in
                // mCards, the target is placed button_size pixels from the top instead of flush;
                // position 0 or out of range keeps 0.
                if (mCards != null && mCards.size() > pos && pos > 0) {
                    FullCard cardLeft = mCards.get(pos - 1);
                    FullCard cardRight = mCards.get(pos);

                    Calendar lCal = DateUtils.getRightCalendar(cardLeft.getStart());
                    Calendar rCal = DateUtils.getRightCalendar(cardRight.getStart());

                    if (lCal.get(Calendar.YEAR) == rCal.get(Calendar.YEAR) &&
                            lCal.get(Calendar.MONTH) == rCal.get(Calendar.MONTH) &&
                            lCal.get(Calendar.DAY_OF_MONTH) == rCal.get(Calendar.DAY_OF_MONTH)) {

                        leftDecor = getResources().getDimensionPixelSize(R.dimen.button_size);
                    }
                }
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, leftDecor);
            }
        }, 300);
    }

    /**
     * Attached in onResume and removed in onPause because the toolbar belongs to the activity, not
     * this fragment.
     */
    private View.OnClickListener toolbarClickListener = v -> {
        if (getAdapter() != null) scrollToNow();
    };

    public void scrollToNow() {
        scrollRecyclerView(todayPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops card updates while paused; onResume starts them again.
        cardsWsManager.stop();

        getActivity().findViewById(R.id.toolbar).setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        cardsWsManager.start();

        // Any failure here, such as a host that is not a MainActivity or has no toolbar, is
        // ignored.
        try {
            getActivity().findViewById(R.id.toolbar).setOnClickListener(toolbarClickListener);
            ((MainActivity) getActivity()).setTitle(getResources().getString(R.string.drawer_item_schedule));
        } catch (Exception e) {
        }

        // Each resume schedules the update-dialog notification again, two seconds later, through
        // the application's notification helper.
        processUpdateMessage();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Rebuilt on every invalidateOptionsMenu call, which each scroll triggers, so the item's
        // state and icon track nowMenuButtonEnabled.
        inflater.inflate(R.menu.menu_second_screen, menu);
        MenuItem reload = menu.findItem(R.id.reload_action);
        reload.setVisible(true);
        reload.setEnabled(nowMenuButtonEnabled);
        reload.setIcon(null);
        try {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_reload_second_screen);

            // mutate keeps the colour filter off other users of the same drawable; if loading or
            // tinting throws, the item keeps the null icon set above.
            if (!nowMenuButtonEnabled)
                drawable.mutate().setColorFilter(0x90FFFFFF, PorterDuff.Mode.SRC_IN);

            reload.setIcon(drawable);
        } catch (Exception e) {
        }

        MenuItem filter = menu.findItem(R.id.filter_action);
        // Index 0 shows the plain filter icon; any other selection shows the highlighted one.
        if (currentFilter == 0) filter.setIcon(R.drawable.ic_filter);
        else filter.setIcon(R.drawable.ic_filter_on);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reload_action:
                // Logs an analytics action and jumps to todayPosition once an adapter exists.
                NewGA.sendAction("SecondScreen", "TapTour");
                if (getAdapter() != null) scrollToNow();
                return true;

            case R.id.filter_action:
                showSportChooseDialog();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so the chosen index is shared by every instance and survives recreation of the
     * fragment within the process; it indexes the app info's sports list, as getFilter does.
     */
    private static int currentFilter = 0;

    private void showSportChooseDialog() {
        // The dialog starts with the current index selected; a click dismisses it and applies the
        // selection read back from its adapter.
        FilterAdapter adapter = new FilterAdapter(Model.get.getAppInfo().getSports(), currentFilter);

        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title("Выбери вид спорта")
                .adapter(adapter, new LinearLayoutManager(getActivity()))
                .build();

        adapter.setClickRunnable(() -> {
            dialog.dismiss();

            int filter = ((FilterAdapter) dialog.getRecyclerView().getAdapter()).getSelection();
            chooseFilter(filter);
        });
        dialog.show();

        // On tablets the dialog width is fixed to the dialog_width dimension.
        if (UtilsMethods.isTablet()) DialogUtils.correctDialogSize(dialog, getResources().getDimensionPixelSize(R.dimen.dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void chooseFilter(int selection) {
        currentFilter = selection;
        getActivity().invalidateOptionsMenu();

        // Clearing the adapter sends initAdapter down the build branch, so a new adapter with the
        // new filter, fresh decorations and a new scroll target is made.
        recyclerView.setAdapter(null);
        initAdapter();
    }

    final String getFilter() {
        return Model.get.getAppInfo().getSports().get(currentFilter).alias;
    }

    private void processUpdateMessage() {
        recyclerView.postDelayed(() -> {TvizApplication.notificationHelper.showNotification(ShowType.updateDialog, "");}, 2000);
    }
}
