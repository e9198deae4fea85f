/*
 * Shows a stadium seat map for one event and lets the user filter sectors by price and pick one.
 * onCreate reads the event id from the arguments and builds the price adapter. onCreateView
 * inflates the views, puts a StadiumDrawable inside the zoomable image and wires sector taps.
 * onActivityCreated sets up the price list and zoom buttons, and each onResume asks ArenaPresenter
 * to clear orders and load the event. The presenter answers through onLoadData, which fills the
 * header and, via initArena, matches server sectors to drawn sectors, builds one price button per
 * distinct minimum price and colors the sectors; toggling a button shows or hides that price's
 * sectors.
 */
package ru.zenrovik.android.tickets.ui.arena;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.PriceCategory;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.models.tickets.TicketSector;
import ru.zenrovik.android.models.tickets.TicketStadium;
import ru.zenrovik.android.tickets.ui.arena.adapter.PriceCategoryAdapter;
import ru.zenrovik.android.tickets.ui.arena.vector.StadiumDrawable;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.ZoomLayout.ZoomImageView;

public class ArenaFragment extends BaseFragment implements ArenaView {

    private static final String TAG = "TicketArenaFragment";

    /**
     * Argument key under which getBundle stores the event id and onCreate reads it back.
     */
    public static String EVENT = "event_id";

    private View mainv;

    // presenters
    @InjectPresenter
    ArenaPresenter mPresenter;

    private Toolbar toolbar;

    /**
     * Stays 0 when the fragment has no arguments, and 0 is then the id requested from the
     * presenter.
     */
    private int event_id;

    private ImageView left_team_logo;
    private ImageView right_team_logo;
    private TextView left_team_text;
    private TextView right_team_text;
    private TextView time_text;

    private RecyclerView recyclerViewFilter;
    private ProgressWheel progress_wheel;

    private View btnIncrease;
    private View btnDecrease;
    private ZoomImageView zoom_layout;
    private StadiumDrawable stadium;

    private boolean loading = false;
    /**
     * Keyed by a sector's minimum price; the value is always 1. TreeMap iterates keys in ascending
     * order, so buttons and colors run from cheapest up. It is cleared and refilled by initArena
     * on every load.
     */
    private Map<Integer,Integer> price_list = new TreeMap<>();
    /**
     * Drawn sectors the server marked unavailable on the last load.
     */
    private Set<StadiumDrawable.Sector> unavailable_sectors = Collections.newSetFromMap(new IdentityHashMap<StadiumDrawable.Sector, Boolean>());
    /**
     * Built in onCreate over listPrices, so the clear and add calls that initArena makes on that
     * same list show up after notifyDataSetChanged.
     */
    private PriceCategoryAdapter adapterPrices;
    /**
     * Holds the PriceCategory buttons in ascending price order; rebuilt by initArena, and each
     * item's checked flag is flipped by clickItem.
     */
    private ArrayList<BaseObject> listPrices = new ArrayList<>();

    public static Bundle getBundle(int event_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(EVENT, event_id);
        return bundle;
    }

    public static ArenaFragment newInstance(Bundle bundle) {
        ArenaFragment fragment = new ArenaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance(Bundle) with the bundle built by getBundle.
     */
    public static ArenaFragment newInstance(int event_id) {
        ArenaFragment myFragment = new ArenaFragment();
        myFragment.setArguments(getBundle(event_id));
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // Without arguments event_id keeps its default of 0.
        if (getArguments() != null) {
            event_id = getArguments().getInt(EVENT);
        }

        setHasOptionsMenu(true);

        // The adapter exists before any view, so initControls can attach it as soon as the
        // RecyclerView has been inflated.
        adapterPrices = new PriceCategoryAdapter(getActivity(), listPrices, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.fragment_tickets_arena, container, false);
        mainv = v;

        toolbar = (Toolbar) v.findViewById(R.id.toolbar);

        LinearLayout header = (LinearLayout) v.findViewById(R.id.header);

        left_team_logo    = (ImageView) header.findViewById( R.id.left_team_logo);
        right_team_logo   = (ImageView) header.findViewById(R.id.right_team_logo);
        left_team_text    = (TextView) header.findViewById(R.id.left_team_text);
        right_team_text   = (TextView) header.findViewById(R.id.right_team_text);
        time_text         = (TextView) header.findViewById(R.id.time_text);

        recyclerViewFilter = (RecyclerView) v.findViewById(R.id.recyclerViewFilter);

        progress_wheel = (ProgressWheel) v.findViewById(R.id.progress_wheel);

        btnIncrease = v.findViewById(R.id.btnIncrease);
        btnDecrease = v.findViewById(R.id.btnDecrease);
        zoom_layout = (ZoomImageView) v.findViewById(R.id.zoom_layout);

        // Each new view gets a new drawable, so sector ids, prices and availability from an
        // earlier view are not carried over; the load that onResume starts fills them in again.
        stadium = new StadiumDrawable();
        zoom_layout.setImageDrawable(stadium);

        zoom_layout.setOnClickImage(new ZoomImageView.IOnClickImage() {
            @Override
            public void onClick(float x, float y) {
                Log.d(TAG, "on click");
                // pressed blocks further taps while a delayed navigation is pending; it is set
                // below once the Runnable is posted and cleared inside it.
                if (!pressed) {
                    for (int i = 0; i < stadium.getSectors().size(); i++) {
                        // The first sector in list order whose hitTest matches wins, and the break
                        // below ends the scan even when that sector is unavailable, so sectors
                        // later in the list are never tried for the same tap.
                        if (stadium.getSectors().get(i).hitTest(x, y)) {
                            if (stadium.getSectors().get(i).isAvailable()) {
                                Log.d(TAG, "hittest i = " + i );
                                Log.d(TAG, "hittest area = " + stadium.getSectors().get(i).getArea() );
                                Log.d(TAG, "hittest id = " + stadium.getSectors().get(i).getId() );

                                // Marks the sector for highlighted drawing, and invalidate makes
                                // the change visible before the delayed step runs.
                                stadium.getSectors().get(i).setSelected(true);
                                stadium.getSectors().get(i).setClick(true);

                                zoom_layout.invalidate();
                                // выполняем через 200 мс
                                final int ii = i;

                                // After 200 ms the click highlight is cleared and the presenter is
                                // asked to open the places screen with the sector's server id (set
                                // by initArena) and its selected color (set by
                                // setColorSectorByPrice); the index ii assumes the sector list has
                                // not changed in between.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stadium.getSectors().get(ii).setClick(false);
                                        zoom_layout.invalidate();

                                        mPresenter.navigateToTicketsPlaces(event_id,stadium.getSectors().get(ii).getId(),"",stadium.getSectors().get(ii).getSelected_color());

                                        pressed = false;
                                    }
                                }, 200);


                                // Both this handler and the posted Runnable run on the same
                                // thread, so pressed is always true before the Runnable can reset
                                // it.
                                pressed = true;

                            }
                            break;
                        }
                    }

                }
            }
        });


        initToolbar();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initControls();
    }


    /**
     * Runs after onCreateView, so every view field used here is already bound; the header text
     * starts empty until onLoadData fills it.
     */
    private void initControls() {
        left_team_text.setText("");
        right_team_text.setText("");
        time_text.setText("");

        // Price buttons scroll horizontally with a divider between items.
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewFilter.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
        recyclerViewFilter.setAdapter(adapterPrices);

        recyclerViewFilter.setHasFixedSize(true);


        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the zoom up by 1 from the current zoom value; the minus button below steps
                // it down the same way.
                zoom_layout.getEngine().zoomTo(zoom_layout.getEngine().getZoom() + 1, true);
            }
        });

        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoom_layout.getEngine().zoomTo(zoom_layout.getEngine().getZoom() - 1, true);
            }
        });

    }

    /**
     * The home menu item and the navigation icon both end up in onBackPressed, which hands
     * navigation to the presenter.
     */
    private void initToolbar() {
        if ( toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setTitle(getString(R.string.fragment_tickets_arena));

            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case android.R.id.home:
                            onBackPressed();
                            return true;
                    }
                    return false;
                }
            });

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // The menu lives on this toolbar; onCreateOptionsMenu clears the host's options menu,
            // so the fragment adds nothing there.
            toolbar.inflateMenu(R.menu.menu_shop_cart);

        }

    }



    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume");

        // Runs on every resume, so coming back from the places screen reloads the map; clearAll
        // and getEvent both start asynchronous requests whose order of completion is not fixed.
        mPresenter.clearAll();

        mPresenter.getEvent(event_id);
    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after handing back navigation to the presenter.
        mPresenter.back();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * Left empty, so the progress wheel is never shown here; it is only hidden by onLoadData and
     * onError.
     */
    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    /**
     * Only hides the progress wheel; no error text is shown.
     */
    @Override
    public void onError(ErrorItem itemError) {
        progress_wheel.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onLoadData(TicketStadium log) {
        // The header is filled before initArena, which needs getActivity non-null and otherwise
        // returns without touching the sectors.
        showEventInfo(log.getEvent());
        initArena(log.getSectors());

        // The redraw is posted to the next message on the main thread, after the sector changes
        // above have been applied.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                zoom_layout.invalidate(); //Recall onDraw()
            }
        });

        progress_wheel.setVisibility(View.GONE);
    }


    @Override
    public void onWebReturn() {
        mPresenter.navigateToProfileTickets();
    }

    /**
     * Expects both clubs, their logos and the event date to be non-null; the date goes through
     * DateUtilsEx to milliseconds and is then formatted as "HH:mm".
     */
    private void showEventInfo(TicketEvent event) {
        left_team_text.setText(event.getClub_home().getAbbr());
        right_team_text.setText(event.getClub_away().getAbbr());

        long time_long = DateUtilsEx.getCorrectDateInMillis(event.getDate());
        String correctAddTime = DateUtilsEx.getCorrectedDate("HH:mm", time_long);
        time_text.setText(correctAddTime);

        // Clearing both image views first cancels any pending Glide load from a previous event, so
        // an older logo cannot land after the new one.
        Glide.with(left_team_logo.getContext()).clear(left_team_logo);
        Glide.with(left_team_logo.getContext()).clear(right_team_logo);

        // The home logo first shows a thumbnail at 30% of full size; the away logo loads without
        // one.
        Glide.with(left_team_logo.getContext()).load(event.getClub_home().getLogo().getUrl() ).thumbnail(0.3f).into(left_team_logo);
        Glide.with(left_team_logo.getContext()).load(event.getClub_away().getLogo().getUrl() ).into(right_team_logo);

    }

    private boolean pressed = false;

    /**
     * Flips the tapped price button, refreshes only that row, then selects or hides every sector
     * with that exact price according to the new checked state, with the redraw posted to run
     * afterwards.
     */
    OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int group, int position) {
            PriceCategory price = (PriceCategory) item;
            price.setChecked(!price.isChecked());

            adapterPrices.notifyItemChanged(position);



            setSelectByPrice(price.getPrice(),price.isChecked());
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    zoom_layout.invalidate(); //Recall onDraw()
                }
            });

        }
    };

    /**
     * Returns early without changes when the list is null or the fragment is detached, because the
     * color lookups below need the activity and context.
     */
    private void initArena(ArrayList<TicketSector> tickets) {
        if (tickets == null || getActivity() == null) return;

        // Both collections are emptied so prices and unavailable sectors from a previous load do
        // not carry into this one.
        price_list.clear();
        unavailable_sectors.clear();

        // заполняем значения
        for (int i = 0; i < tickets.size(); i++) {
            TicketSector sector = tickets.get(i);

            // A minimum price of 0 or below gets no button, but the matching sector still receives
            // that price below, so no button ever colors or toggles it.
            if (sector.getPrice().getMin() > 0) {
                price_list.put(sector.getPrice().getMin(), 1);
            }

            for (int u = 0; u < stadium.getSectors().size(); u++) {
                StadiumDrawable.Sector _sector = stadium.getSectors().get(u);

                // Each server sector scans every drawn sector and updates those with the same
                // original id; drawn sectors with no match keep whatever state they already had.
                if (sector.getSector().getOriginal_id() == _sector.getOriginal_id()) {
                    _sector.setId(sector.getSector().getId());
                    _sector.setAvailable( sector.isAvailable() );
                    if (sector.isAvailable()) {
                        // The set compares sectors by reference; if several server entries match
                        // one drawn sector, the last entry decides its availability.
                        unavailable_sectors.remove(_sector);
                    } else {
                        unavailable_sectors.add(_sector);
                    }
                    _sector.setPrice( sector.getPrice().getMin() );
                    // Every matched sector's base color is reset to place_unavailable; the color
                    // it shows for its price comes from setColorSectorByPrice instead.
                    _sector.setColor( getActivity().getResources().getColor(R.color.place_unavailable));
                }
            }
        }

        listPrices.clear();

        // Buttons are numbered from 1 in ascending price, and the i-th cheapest price gets color
        // arena_price_i; for example minimum prices 1500, 800 and 3000 iterate as 800, 1500, 3000
        // and get ids 1, 2, 3 with colors arena_price_1 to arena_price_3.
        int i = 1;  // для формирования цвета в конце
        int color = 0x000000;  // для формирования цвета в конце

        // формируем список кнопок
        for (Map.Entry<Integer, Integer> entry : price_list.entrySet()) {
            int price_s = entry.getKey();

            Log.d(TAG, "price = " + price_s);
            PriceCategory price = new PriceCategory();
            // Every button starts checked, which matches setColorSectorByPrice marking each of its
            // sectors selected.
            price.setChecked(true);
            price.setPrice( price_s);

            price.setId(i);

            listPrices.add( price );

            // цвет
            switch (i) {
                case 1:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_1);
                    break;
                case 2:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_2);
                    break;
                case 3:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_3);
                    break;
                case 4:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_4);
                    break;
                case 5:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_5);
                    break;
                case 6:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_6);
                    break;
                case 7:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_7);
                    break;
                case 8:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_8);
                    break;
                case 9:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_9);
                    break;
                case 10:
                    color = ContextCompat.getColor(getContext(), R.color.arena_price_10);
                    break;
                // From the 11th price on, color keeps its last value, so those prices all reuse
                // arena_price_10.
                default:
                    break;
            }
            i++;

            // Colors and selects all sectors whose price equals this button's price.
            setColorSectorByPrice(price_s,color);
        }

        adapterPrices.notifyDataSetChanged();

    }

    /**
     * Compares prices for exact equality and sets only the selected color and selected flag,
     * leaving availability as initArena set it.
     */
    private void setColorSectorByPrice(int price, int color) {
        for (int i = 0; i < stadium.getSectors().size(); i++) {
            Log.d(TAG, "stadium.getSectors().get(i).getPrice() = " + stadium.getSectors().get(i).getPrice() );
            if (stadium.getSectors().get(i).getPrice() == price ) {
                stadium.getSectors().get(i).setSelected_color(color);
                stadium.getSectors().get(i).setSelected(true);
            }
        }
    }

    /**
     * Sets selected to the checked state, and available too unless the server marked the sector
     * unavailable, so hidden sectors also ignore taps.
     */
    private void setSelectByPrice(int price, boolean checked) {

        // Matches on the same minimum price that initArena stored, so one button toggles every
        // sector that shares that price.
        for (int i = 0; i < stadium.getSectors().size(); i++) {
            if (stadium.getSectors().get(i).getPrice() == price ) {
                stadium.getSectors().get(i).setSelected(checked);
                stadium.getSectors().get(i).setAvailable(checked && !unavailable_sectors.contains(stadium.getSectors().get(i)));
            }
        }
    }

}
