/*
 * Feeds a RecyclerView with match cards, banners, blank spacers and header strings, and adds
 * sticky day headers that group positions by the start date of their card. update copies the
 * incoming items, and setFilter narrows them by sport alias into filteredItems, the list that
 * every position-based callback reads. On tablets, setFilter pads that list with null spacers so
 * that a day never ends halfway through a two-column row. initLastTodayMatch then records one card
 * of today, and the header binder checks it to decide whether today's header shows a banner.
 * Header views draw banner indexes in turn from the shared bannerHeaderPosition counter.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.screens.banners.BannerViewHolder;
import com.allatia.tviz2x45.screens.base.SpacerViewHolder;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PagedCardAdapter extends RecyclerView.Adapter<ViewHolderBase>
        implements StickyRecyclerHeadersAdapter {

    /**
     * These view type codes come from getItemViewType and are switched on in both
     * onCreateViewHolder and onBindViewHolder. FOOTBALL is also the fallback for any card whose
     * sport alias matches none of the other types.
     */
    public static final int FOOTBALL = 0;
    public static final int HOCKEY = 1;
    public static final int BANNER = 2;
    public static final int FORMULA = 3;
    public static final int BOXING = 4;
    public static final int SPACER = 5;
    public static final int HEADER = 6;
    public static final int SUPERMATCH = 7;

    /**
     * Holds the banners for day headers, indexed by the position tag of each header's banner view.
     * It may be null, and both header binding and banner clicks check for that.
     */
    private ArrayList<Banner> headerBanners;
    /**
     * Holds the unfiltered items from the last update call; setFilter rebuilds filteredItems from
     * this list.
     */
    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * Holds what is actually shown: adapter positions index into this list, and it can contain
     * null spacer entries inserted by initTabletView.
     */
    private ArrayList<Object> filteredItems = new ArrayList<>();

    /**
     * Gives the next headerBanners index for a header banner view that has no position tag yet. It
     * only grows, so header views created after it passes the list size get no banner image
     * loaded.
     */
    private int bannerHeaderPosition = 0;

    /**
     * Stores the sport alias that cards must match, or "all" for no filtering. setFilter(String)
     * compares it ignoring case, while setFilter() matches it exactly.
     */
    private String currentFilter = "all";
    /**
     * Today, yesterday and tomorrow are each formatted as "EEEE, dd MMMM" once, in the
     * constructor, and header binding compares its own formatted day against them.
     */
    private String currentDay;
    private String yesterday;
    private String tomorrow;

    private View.OnClickListener matchClickListener;
    private LayoutInflater inflater;
    /**
     * Marks the construction time as a corrected calendar; a non-today header whose start is
     * before it hides its banner.
     */
    private Calendar todayCalendar;
    /**
     * The handler is created only on attachment, so before that update cannot schedule a retry.
     */
    private Handler handler = null;
    private int bannerHeight = 0;

    /**
     * update runs before the day strings, the inflater and todayCalendar are set, and before any
     * handler exists, so the first filtering pass cannot post a retry.
     */
    public PagedCardAdapter(final Context context, final ArrayList<Object> items, final ArrayList<Banner> headerBanners,
                            final View.OnClickListener cardClickListener) {
        update(items, headerBanners);

        Calendar cal = Calendar.getInstance();
        currentDay = DateUtils.getDate("EEEE, dd MMMM", cal.getTimeInMillis());

        // The same instant is moved back one day and then forward two, which yields yesterday and
        // tomorrow.
        cal.add(Calendar.DATE, -1);
        yesterday = DateUtils.getDate("EEEE, dd MMMM", cal.getTimeInMillis());

        cal.add(Calendar.DATE, 2);
        tomorrow = DateUtils.getDate("EEEE, dd MMMM", cal.getTimeInMillis());

        inflater = LayoutInflater.from(context);
        todayCalendar = DateUtils.getCorrectedCalendar(System.currentTimeMillis());
        matchClickListener = cardClickListener;
        bannerHeight = context.getResources().getDimensionPixelSize(R.dimen.card_height) -
                context.getResources().getDimensionPixelSize(R.dimen.layout_padding_double);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A no-argument Handler uses the looper of the calling thread, and update posts its
        // retries to it.
        handler = new Handler();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderBase h = null;

        // Each layout type gets its own holder class, and the switch falls through to default for
        // any other code.
        switch (viewType){
            case FOOTBALL:
                View v = inflater.inflate(R.layout.item_second_screen_football, parent, false);
                h = new MatchViewHolder(v);
                // All card holders share the single click listener passed to the constructor;
                // banner, spacer and header rows get no listener.
                h.itemView.setOnClickListener(matchClickListener);
                break;
            case HOCKEY:
                v = inflater.inflate(R.layout.item_second_screen_hockey, parent, false);
                h = new MatchViewHolder(v);
                h.itemView.setOnClickListener(matchClickListener);
                break;
            case BANNER:
                v = inflater.inflate(R.layout.banner_item, parent, false);
                h = new BannerViewHolder(v);
                break;
            case FORMULA:
                v = inflater.inflate(R.layout.item_second_screen_formula_1, parent, false);
                h = new FormulaViewHolder(v);
                h.itemView.setOnClickListener(matchClickListener);
                break;
            case BOXING:
                v = inflater.inflate(R.layout.item_second_screen_boxing, parent, false);
                h = new MatchViewHolder(v);
                h.itemView.setOnClickListener(matchClickListener);
                break;
            case SPACER:
                v = inflater.inflate(R.layout.blank_layout, parent, false);
                h = new SpacerViewHolder(v);
                break;
            // HEADER rows reuse the blank spacer layout, because the visible day header comes from
            // the sticky-header callbacks.
            case HEADER:
                v = inflater.inflate(R.layout.blank_layout, parent, false);
                h = new SpacerViewHolder(v);
                break;
            case SUPERMATCH:
                v = inflater.inflate(R.layout.item_second_screen_super_match, parent, false);
                h = new SupermatchViewHolder(v);
                h.itemView.setOnClickListener(matchClickListener);
                break;
            default:
                break;
        }

        // Example: a display 2048 px wide with a 368 px menu leaves 1680 px, or 840 px per column,
        // and 840 × 9 / 16 gives a row height of 472 px, so each card keeps a 16:9 shape in two
        // columns.
        if (UtilsMethods.isTablet()) {
            ViewGroup.LayoutParams params = h.itemView.getLayoutParams();
            Resources r = parent.getResources();
            // Считаем, сколько занимает боковое меню
            int menuWidth = r.getDimensionPixelSize(R.dimen.menu_size);
            // Считаем, сколько нужно для одной колонки и устанавливаем это значение для xml объекта
            params.height = (int) ((r.getDisplayMetrics().widthPixels - menuWidth) / 2f / 16f * 9f);
            h.itemView.setLayoutParams(params);
        }


        return h;
    }

    /**
     * Clears any pending retry, copies the elements of items into mItems, keeps the banners list
     * reference, then refilters and refreshes. If notifyDataSetChanged throws, the same call is
     * reposted 300 ms later; without a handler the exception is swallowed and only the data
     * changes.
     */
    public void update(ArrayList<Object> items, final ArrayList<Banner> banners) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        mItems.clear();
        headerBanners = banners;
        mItems.addAll(items);
        setFilter();
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            if (handler != null) {
                handler.postDelayed(() -> {
                    update(items, banners);
                }, 300L);
            }
        }
    }

    /**
     * Takes a new category only when it differs, ignoring case, from the current one, and ignores
     * null. No notify call is made here, so callers must refresh the view themselves.
     */
    public void setFilter(final String category) {
        if (category != null && !currentFilter.equalsIgnoreCase(category)) {
            currentFilter = category;
            setFilter();
        }
    }

    /**
     * Rebuilds filteredItems from mItems. With a category, only FullCard entries whose sport alias
     * equals it are kept, so banners, strings and nulls drop out; with "all", everything is kept
     * in order. Tablet padding and lastTodayMatch are then recomputed for the new list.
     */
    private void setFilter() {
        filteredItems.clear();

        switch (currentFilter) {
            case "all": {
                filteredItems.addAll(mItems);
                break;
            }
            default: {
                for (int i = 0; i < mItems.size(); i++) {
                    if (FullCard.class.isInstance(mItems.get(i))) {
                        final String sport = ((FullCard) mItems.get(i)).sport.alias;
                        if (TextUtils.equals(sport, currentFilter)) {
                            filteredItems.add(mItems.get(i));
                        }
                    }
                }
                break;
            }
        }

        if (UtilsMethods.isTablet()) {
            initTabletView();
        }

        initLastTodayMatch();
    }

    /**
     * After a card at an even index whose day differs from the next entry's day, inserts a null
     * that will render as a spacer. The bound is re-read on every pass, so inserted entries are
     * visited too. Example: for [A1, A2, A3, B1], at i = 2 the null goes in at 3. At i = 3 the
     * null takes A's day through the backward lookup and differs from B, but 3 is odd, so nothing
     * more is added.
     */
    private void initTabletView() {
        for (int i = 0; i < filteredItems.size() - 1; i++) {
            if (!(filteredItems.get(i) instanceof String)) {
                if (getHeaderId(i) != getHeaderId(i + 1)) {
                    if (i % 2 == 0) {
                        // Последняя карточка дня в левой колонке: добавляем после нее пустую карточку
                        filteredItems.add(i + 1, null);
                    }
                }
            }
        }
    }

    /**
     * Set by initLastTodayMatch; today's header shows its banner only while this card is non-null
     * and still upcoming.
     */
    private FullCard lastTodayMatch;
    /**
     * Picks the first upcoming card starting today whose next card falls on another day or does
     * not exist. A card counts as today when its year and day of year match today; the next card
     * is compared by day of month only.
     */
    private void initLastTodayMatch() {
        lastTodayMatch = null;
        // Today comes from a fresh default-zone Calendar, not from todayCalendar.
        final Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < filteredItems.size(); i++) {
            final Object obj = filteredItems.get(i);
            if (obj instanceof FullCard) {
                final FullCard card = (FullCard) obj;
                if (card.isBeforeCard()) {
                    final Calendar cardStart = new GregorianCalendar();
                    cardStart.setTimeInMillis(card.getStartMillis());
                    if (cardStart.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                            && cardStart.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                        // The last list entry needs no neighbour check; otherwise
                        // getNextFilteredCard skips spacers and other non-card entries.
                        if (i == filteredItems.size() - 1) {
                            lastTodayMatch = card;
                            break;
                        } else {
                            final FullCard nextCard = getNextFilteredCard(i);
                            if (nextCard == null) {
                                lastTodayMatch = card;
                                break;
                            } else {
                                final Calendar nextCardStart = new GregorianCalendar();
                                nextCardStart.setTimeInMillis(nextCard.getStartMillis());
                                // Example: a card at 20:00 today followed by one at 18:00 tomorrow
                                // has a different day of month, so the 20:00 card is chosen. Two
                                // cards both starting today would move the loop on.
                                if (nextCardStart.get(Calendar.DAY_OF_MONTH) != cardStart.get(Calendar.DAY_OF_MONTH)) {
                                    lastTodayMatch = card;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans forward from the entry after pos for the first FullCard, skipping spacers, banners and
     * strings; returns null when no card follows.
     */
    private FullCard getNextFilteredCard(int pos) {
        for (int i = pos + 1; i < filteredItems.size(); i++) {
            final Object obj = filteredItems.get(i);
            if (obj instanceof FullCard) {
                return (FullCard) obj;
            }
        }
        return null;
    }

    /**
     * Scans backward from pos itself, so a card position returns its own card, and a spacer,
     * banner or header position returns the nearest card before it. Returns null when no card lies
     * at or before pos.
     */
    private FullCard getPreviewFilteredCard(int pos) {
        for (int i = pos; i >= 0; i--) {
            final Object obj = filteredItems.get(i);
            if (obj != null) {
                if (obj instanceof FullCard) {
                    return (FullCard) obj;
                }
            }
        }
        return null;
    }

    /**
     * Returns the live filtered list rather than a copy, so changes made through it change what
     * the adapter shows.
     */
    public ArrayList<Object> getItems() {
        return filteredItems;
    }

    @Override
    public void onBindViewHolder(final ViewHolderBase holder, int position) {
        // Card holders are bound through the backward lookup, which yields the card itself at a
        // card position; spacer and header rows need no data.
        switch (holder.getItemViewType()) {
            case BANNER:
                holder.init(filteredItems.get(position));
                break;
            case BOXING:
            case HOCKEY:
            case FOOTBALL:
            case FORMULA:
            case SUPERMATCH:
                final FullCard item = getFullCardItem(position);
                holder.init(item);
                break;
            case SPACER:
                break;
            case HEADER:
                break;
        }
    }

    private FullCard getFullCardItem(int position) {
        return getPreviewFilteredCard(position);
    }

    /**
     * Groups positions by the start of the card at or before them. A start of the form
     * yyyy-MM-ddTHH:mm:ssZ loses its dashes and keeps its first eight characters, becoming the
     * number yyyyMMdd. Spacers and header strings therefore join the day of the preceding card.
     */
    @Override
    public long getHeaderId(int position) {
        FullCard card = getPreviewFilteredCard(position);
        String dayDate = card.getStart().replaceAll("-", "").substring(0, 8);

        return Integer.valueOf(dayDate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.second_screen_header_item, parent, false);
        return new HeaderMatchViewHolder(view);
    }

    /**
     * The header shows the day of the card at or before the position, passing the card's raw start
     * string to init.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        FullCard item = this.getPreviewFilteredCard(position);
        ((HeaderMatchViewHolder) holder).init(item.getStart());
    }

    /**
     * A null entry is a spacer, a String a header and a Banner a banner. Anything else is treated
     * as a FullCard and mapped by sport alias, with football as the default.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = filteredItems.get(position);
        int res = FOOTBALL;

        if (obj == null) {
            res = SPACER;
        } else if (obj instanceof String) {
            res = HEADER;
        } else if (obj instanceof Banner){
            res = BANNER;
        } else {
            final String sport = ((FullCard) obj).sport.alias;
            if (TextUtils.equals(sport, "hockey")) {
                res = HOCKEY;
            } else if (TextUtils.equals(sport, "formula1")) {
                res = FORMULA;
            } else if (TextUtils.equals(sport, "boxing")) {
                res = BOXING;
            } else if (TextUtils.equals(sport, "supermatch")) {
                res = SUPERMATCH;
            }
        }

        return res;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Acts as the sticky day header: its text names the day, and its optional banner opens a
     * header banner's link. As an inner class it reads headerBanners, the day strings,
     * lastTodayMatch and bannerHeaderPosition.
     */
    class HeaderMatchViewHolder extends ViewHolderBase<String> {
        @Bind(R.id.header_text)
        TextView date;
        @Bind(R.id.banner)
        ImageView banner;

        HeaderMatchViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click reads the position tag that init sets. A missing banner list, or a tag at
            // or beyond its end, does nothing.
            banner.setOnClickListener(v -> {
                int headerBannerPosition = (int) v.getTag(R.id.tag_position);
                if (headerBanners == null || headerBannerPosition >= headerBanners.size()) {
                    return;
                }
                Banner headerBanner = headerBanners.get(headerBannerPosition);
                if (headerBanner != null) {
                    String url = BannerViewHolder.getBannerUrl(headerBanner);
                    WebViewActivity.start(v.getContext(), url);
                }
            });
        }

        /**
         * Parses item as a UTC timestamp for the calendar comparison, leaving millis at 0 on
         * failure. It matches the formatted day against yesterday, today and tomorrow and, on a
         * match, swaps the weekday for a relative-day word. Only today's header is drawn at full
         * opacity; all others are dimmed to 0.6.
         */
        @Override
        public void init(String item) {
            long millis = 0;

            // The trailing 'Z' is matched as a literal, so the time zone is set to GMT explicitly.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
            try {
                Date tmpDate = format.parse(item);
                millis = tmpDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String day = DateUtils.getRightSatelliteDay("EEEE, dd MMMM", item);

            boolean changedPosition = false;
            Calendar calendar = DateUtils.getCorrectedCalendar(millis);
            if (day.equals(yesterday)) {
                day = "Вчера, " + DateUtils.getRightSatelliteDay("dd MMMM", item);
            } else if (day.equals(currentDay)) {
                changedPosition = true;
                day = "Сегодня, " + DateUtils.getRightSatelliteDay("dd MMMM", item);
            } else if (day.equals(tomorrow)) {
                day = "Завтра, " + DateUtils.getRightSatelliteDay("dd MMMM", item);
            }

            if (!changedPosition) {
                date.setAlpha(0.6f);
            } else {
                date.setAlpha(1f);
            }

            // Today's header gets the company colour as its background and shows a banner only
            // while lastTodayMatch exists and is upcoming. Other days show a banner unless their
            // start lies before todayCalendar.
            if (changedPosition) {
                itemView.setBackgroundResource(R.color.company_color);
                date.setTextColor(ContextCompat.getColor(date.getContext(), R.color.text_color_white));
                if (lastTodayMatch == null || !lastTodayMatch.isBeforeCard()) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    // A recycled header view keeps its first tag, so each view instance uses one
                    // banner index for life. Example: with three banners, the first three header
                    // views get 0, 1 and 2. A fourth gets 3, which is past the list, so it stays
                    // visible but loads no image.
                    if (banner.getTag(R.id.tag_position) == null) {
                        banner.setTag(R.id.tag_position, bannerHeaderPosition);
                        bannerHeaderPosition++;
                    }
                    int headerBannerPosition = (int) banner.getTag(R.id.tag_position);
                    if (headerBanners != null &&
                            headerBanners.size() > 0 &&
                            headerBannerPosition < headerBanners.size()) {
                        final Banner headerBanner = headerBanners.get(headerBannerPosition);
                        AQuery aBanner = new AQuery((banner));
                        aBanner.id(banner).image(headerBanner.image, true, true);
                        // The chosen Banner is stored under tag_value next to its index tag.
                        banner.setTag(R.id.tag_value, headerBanner);
                    }
                }
            } else {
                itemView.setBackgroundResource(R.color.windowBackgroundLight);
                date.setTextColor(ContextCompat.getColor(date.getContext(), R.color.company_color));
                if (calendar.before(todayCalendar)) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    if (banner.getTag(R.id.tag_position) == null) {
                        banner.setTag(R.id.tag_position, bannerHeaderPosition);
                        bannerHeaderPosition++;
                    }
                    int headerBannerPosition = (int) banner.getTag(R.id.tag_position);
                    if (headerBanners != null &&
                            headerBanners.size() > 0 &&
                            headerBannerPosition < headerBanners.size()) {
                        final Banner headerBanner = headerBanners.get(headerBannerPosition);
                        AQuery aBanner = new AQuery((banner));
                        aBanner.id(banner).image(headerBanner.image, true, true);
                        banner.setTag(R.id.tag_value, headerBanner);
                    }
                }
            }
            // The label is set last, after the colours and banner state. Days other than
            // yesterday, today and tomorrow keep the full "EEEE, dd MMMM" form.
            date.setText(day);
        }
    }

}
