/*
 * Shows the seat map for one sector of a ticketed event and lets a logged-in user pick seats, up
 * to the event's ticket limit, then reserve them through TicketPlacesPresenter. onCreate reads the
 * event id, sector id and colour from the arguments. onCreateView binds the views and builds the
 * PlacesDrawable, and onActivityCreated starts the load, which the presenter answers through the
 * TicketPlacesView callbacks below. The map taps, the seat callbacks and the reservation dialog
 * all share the checked map of selected seat ids, which drives the total price, the reserve button
 * and the ids sent to reserve or unreserve. Going back unreserves every checked seat before the
 * presenter navigates away.
 */
package ru.zenrovik.android.tickets.ui.places;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.tickets.OrderCreateResponse;
import ru.zenrovik.android.models.tickets.ReserveResponse;
import ru.zenrovik.android.models.tickets.Seat;
import ru.zenrovik.android.models.tickets.SeatItem;
import ru.zenrovik.android.models.tickets.Seats;
import ru.zenrovik.android.models.tickets.TicketEvent;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.tickets.ui.places.vector.PlacesDrawable;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.ZoomLayout.ZoomImageView;

public class TicketPlacesFragment extends BaseFragment implements TicketPlacesView {
    private static final String TAG = "PlacesFragment";
    /**
     * Assigned by TicketPlacesFragment$$PresentersBinder, which always supplies a new
     * TicketPlacesPresenter.
     */
    @InjectPresenter
    TicketPlacesPresenter mPresenter;

    /**
     * Argument keys shared by getBundle and onCreate; changing one breaks reading of arguments
     * saved under the old key.
     */
    public static String EVENT = "event";
    public static String SECTOR = "sector";
    public static String SECTOR_NAME = "sector_name";
    public static String SECTOR_COLOR = "sector_color";
    /**
     * Tints both the seat drawable and the available-seat legend. When the key is absent from the
     * arguments, it falls back to the place_available colour.
     */
    private int sector_color;
    private ZoomImageView zoom_layout;
    private ProgressWheel progress_wheel;
    private ProgressWheel progress;
    private TextView txtPrice;
    private ImageView left_team_logo, right_team_logo;
    private TextView left_team_text, right_team_text, time_text;
    private TicketEvent event;
    private Toolbar toolbar;
    private View mainv;
    private View buttonLayout, button;
    private TextView txtAvailable, txtUnavailable;
    private View btnIncrease, btnDecrease;
    private View errorLayout;
    private AppCompatButton btnRetry;
    /**
     * Recreated in every onCreateView. Its getPoints list is the index space that the values in
     * checked refer to.
     */
    private PlacesDrawable placesDrawable;
    /**
     * A copy of the last loaded seats, kept only so getSeat can turn a seat id back into its row
     * and seat number for the reservation error dialog.
     */
    private ArrayList<SeatItem> seats_list = new ArrayList<>();
    /**
     * Maps a selected seat id to its index in placesDrawable.getPoints(). The indices stay valid
     * only until the next setSeats in onLoadData, which is why onLoadData clears this map first.
     */
    private Map<String, Integer> checked = new HashMap<>();
    private String sector_id;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int event_id;

    /**
     * Filled by App.getAppComponent().inject in onCreate, so it is ready before any click handler
     * reads isLogin.
     */
    @Inject
    protected PreferenceHelper preferences;

    /**
     * Also reused by both login redirects with an empty sector name, so after login the user
     * returns to the same event, sector and colour.
     */
    public static Bundle getBundle(int event_id, String sector_id, String sector_name, int sector_color) {
        Bundle args = new Bundle();
        args.putInt(EVENT, event_id);
        args.putString(SECTOR, sector_id);
        args.putString(SECTOR_NAME, sector_name);
        args.putInt(SECTOR_COLOR, sector_color);
        return args;
    }

    public static TicketPlacesFragment newInstance(Bundle extras) {
        TicketPlacesFragment fragment = new TicketPlacesFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public static TicketPlacesFragment newInstance(int event_id, String sector_id, String sector_name, int sector_color) {
        TicketPlacesFragment fragment = new TicketPlacesFragment();

        fragment.setArguments(getBundle(event_id, sector_id, sector_name, sector_color));
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Injection must run before the views exist, because every tap and reserve handler checks
        // preferences.isLogin.
        App.getAppComponent().inject(this);

        // With no arguments, event_id stays 0, sector_id stays null and sector_color stays 0, not
        // the place_available fallback.
        if (getArguments() != null) {
            event_id = getArguments().getInt(EVENT, 0);
            sector_id = getArguments().getString(SECTOR);
            sector_color = getArguments().getInt(SECTOR_COLOR, getResources().getColor(R.color.place_available));
        }

        // Needed so onCreateOptionsMenu is called, and that method clears the host menu.
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_tickets_places, container, false);
        mainv = view;

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        left_team_logo = (ImageView) view.findViewById(R.id.left_team_logo);
        right_team_logo = (ImageView) view.findViewById(R.id.right_team_logo);
        left_team_text = (TextView) view.findViewById(R.id.left_team_text);
        right_team_text = (TextView) view.findViewById(R.id.right_team_text);
        time_text = (TextView) view.findViewById(R.id.time_text);
        progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        progress = (ProgressWheel) view.findViewById(R.id.progress);
        txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        zoom_layout = (ZoomImageView) view.findViewById(R.id.zoom_layout);
        buttonLayout = view.findViewById(R.id.buttonLayout);
        button = view.findViewById(R.id.button);
        txtAvailable = (TextView) view.findViewById(R.id.txtAvailable);
        txtUnavailable = (TextView) view.findViewById(R.id.txtUnavailable);
        btnIncrease = view.findViewById(R.id.btnIncrease);
        btnDecrease = view.findViewById(R.id.btnDecrease);
        // Created before initControls, because its tap handler walks this drawable's points.
        placesDrawable = new PlacesDrawable(getActivity(), sector_color);
        errorLayout = view.findViewById(R.id.errorLayout);
        btnRetry = (AppCompatButton) view.findViewById(R.id.btnRetry);

        // Both init methods use the views found above, so they must come after the findViewById
        // calls.
        initToolbar();
        initControls();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here and not in onCreateView, so it runs only once the views and the
        // presenter are in place.
        getPlaces();
    }

    private void initControls() {
        // INVISIBLE keeps the layout's space until a seat is chosen; later updates switch it
        // between VISIBLE and GONE.
        buttonLayout.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.GONE);

        zoom_layout.setOnClickImage(new ZoomImageView.IOnClickImage() {
            @Override
            public void onClick(float x, float y) {
                Log.d(TAG, "on click");
                // A guest tap selects nothing and only asks the presenter to send the user to log
                // in.
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(getBundle(event_id, sector_id, "", sector_color), "");
                    return;
                }

                // Walks the points in order and handles the first one whose hitTest contains the
                // tap. A tap on an unavailable seat still stops the search, but changes nothing.
                for (int i = 0; i < placesDrawable.getPoints().size(); i++) {
                    if (!placesDrawable.getPoints().get(i).hitTest(x, y)) {
                        continue;
                    }
                    if (placesDrawable.getPoints().get(i).isAvailable()) {
                        PlacesDrawable.SeatPoint point = placesDrawable.getPoints().get(i);
                        // A seat already in checked is toggled. If it becomes unselected it is
                        // removed; if it becomes selected again it simply stays in checked.
                        if (checked.get(point.getId()) != null) {
                            placesDrawable.getPoints().get(i).setSelected(!placesDrawable.getPoints().get(i).isSelected());
                            if (!placesDrawable.getPoints().get(i).isSelected()) {
                                checked.remove(point.getId());
                            }
                        } else if (checked.size() < event.getMax_tickets()) {
                            placesDrawable.getPoints().get(i).setSelected(!placesDrawable.getPoints().get(i).isSelected());
                            checked.put(point.getId(), i);
                        } else {
                            Toast.makeText(getActivity(), R.string.ticket_limit_error, Toast.LENGTH_LONG).show();
                        }
                        Log.d(TAG, "hittest i = " + i);

                        // The total is recomputed from scratch over checked. For example, seats
                        // priced 1500 and 2000 give 3500, formatted by numFormat and followed by
                        // the ruble sign.
                        int all_price = 0;
                        for (Map.Entry<String, Integer> pair : checked.entrySet()) {
                            all_price += placesDrawable.getPoints().get(pair.getValue()).getPrice();
                        }
                        txtPrice.setText(UtilsMethods.numFormat(all_price) + " " + UtilsMethods.getRuble());
                        buttonLayout.setVisibility(checked.size() > 0 ? View.VISIBLE : View.GONE);
                        zoom_layout.requestLayout();
                    }
                    // only the first hit seat is handled
                    break;
                }
                // Runs on every tap, even when no seat was hit, so the map is always redrawn.
                zoom_layout.invalidate();
            }
        });

        // The drawables are cleared first and then replaced by a tinted start drawable, so each
        // legend shows the colour used on the map.
        txtAvailable.setCompoundDrawablePadding(getActivity().getResources().getDimensionPixelOffset(R.dimen.padding_4dp));
        txtAvailable.setCompoundDrawables(null, null, null, null);
        setTintedCompoundDrawable(txtAvailable, R.drawable.place_available, sector_color);

        txtUnavailable.setCompoundDrawablePadding(getActivity().getResources().getDimensionPixelOffset(R.dimen.padding_4dp));
        txtUnavailable.setCompoundDrawables(null, null, null, null);
        setTintedCompoundDrawable(txtUnavailable, R.drawable.place_unavailable,
                ContextCompat.getColor(getActivity(), R.color.place_unavailable));

        // The login check is repeated because a guest can reach this button. For a logged-in user,
        // the button is hidden and the progress wheel shown until a reservation callback restores
        // them.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.isLogin()) {
                    mPresenter.needLogin(getBundle(event_id, sector_id, "", sector_color), "");
                    return;
                }
                progress.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);

                ArrayList<String> seats = new ArrayList<String>();
                // The ids come from HashMap iteration, so their order in the request is
                // unspecified.
                for (Map.Entry<String, Integer> pair : checked.entrySet()) {
                    Log.d(TAG, "entry.getValue() = " + pair.getValue());
                    Log.d(TAG, "entry.getKey() = " + pair.getKey());
                    seats.add(pair.getKey());
                }
                mPresenter.reserve(event_id, seats);
            }
        });

        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press adds 1.0 to the current zoom, with animation. For example, 2.0
                // becomes 3.0; the engine receives the raw sum.
                zoom_layout.getEngine().zoomTo(zoom_layout.getEngine().getZoom() + 1.0f, true);
            }
        });

        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoom_layout.getEngine().zoomTo(zoom_layout.getEngine().getZoom() - 1.0f, true);
            }
        });

        // The zoom buttons stay hidden until onLoadData shows them, and onError hides them again.
        btnIncrease.setVisibility(View.GONE);
        btnDecrease.setVisibility(View.GONE);

        errorLayout.setVisibility(View.GONE);
        // Retry reruns the whole load, which hides the error layout again.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPlaces();
            }
        });
    }

    /**
     * The toolbar is optional in the layout. The home menu item and the navigation icon both go
     * through onBackPressed, so seats are unreserved either way.
     */
    private void initToolbar() {
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            toolbar.setTitle(getString(R.string.fragment_tickets_places));
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Any item other than home returns false and is left to other handlers.
                    if (item.getItemId() != android.R.id.home) {
                        return false;
                    }
                    onBackPressed();
                    return true;
                }
            });
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            toolbar.inflateMenu(R.menu.menu_shop_cart);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Runs on every resume, including the first, asking the presenter to clear with a false
        // flag; showDialogReserveError passes true instead.
        mPresenter.clearAll(false);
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
        // Clearing the menu removes the host's options items while this fragment is shown; the
        // toolbar keeps its own inflated menu.
        menu.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    /**
     * Sends one unreserve per checked seat, then asks the presenter to go back. It always returns
     * true, so the press is treated as handled here.
     */
    @Override
    public boolean onBackPressed() {
        ureserveAll();
        mPresenter.back();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onLoadData(Seats seats, ArrayList<Seat> reserved) {
        // A result arriving after the fragment has detached is dropped.
        if (getActivity() != null) {
            // Old indices would point into the previous points list, so selections are reset
            // before setSeats rebuilds it.
            checked.clear();
            showEventInfo(seats.getEvent());
            event = seats.getEvent();

            // Only the last four characters of the sector name are shown. For example, "A-105"
            // becomes "(-105)", while a short name such as "B7" is shown whole, because the start
            // index is clamped at 0.
            if (seats.getSector().getName() != null && seats.getSector().getName().length() > 0) {
                String name = seats.getSector().getName();
                toolbar.setTitle(getString(R.string.fragment_tickets_places) + " ("
                        + name.substring(Math.max(0, name.length() - 4), name.length()) + ")");
            } else {
                toolbar.setTitle(getString(R.string.fragment_tickets_places));
            }

            seats_list.clear();
            seats_list.addAll(seats.getSeats());
            placesDrawable.setSeats(seats.getSeats());
            zoom_layout.setImageDrawable(placesDrawable);
            // Posting the invalidate lets it run after the drawable change above has been
            // processed, so the new seats get drawn.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    zoom_layout.invalidate();
                }

            });

            // Seats the user already holds are marked available and selected and put back into
            // checked. The price text and buttonLayout are not recalculated here.
            if (reserved != null) {
                for (int i = 0; i < reserved.size(); i++) {
                    Log.d(TAG, "seats.get(i).getId() = " + reserved.get(i).getId());
                    selectSeat(reserved.get(i).getId());
                }
            }
            // Undoes getPlaces: the map accepts taps again and the spinner hides.
            zoom_layout.setEnabled(true);
            progress_wheel.setVisibility(View.GONE);

            btnIncrease.setVisibility(View.VISIBLE);
            btnDecrease.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadReserved(ArrayList<Seat> seats) {
        if (seats != null) {
            for (int i = 0; i < seats.size(); i++) {
            }
        }
        zoom_layout.setEnabled(true);
        progress_wheel.setVisibility(View.GONE);
    }

    @Override
    public void onError(ErrorItem error) {
        progress_wheel.setVisibility(View.GONE);

        errorLayout.setVisibility(View.VISIBLE);
        btnIncrease.setVisibility(View.GONE);
        btnDecrease.setVisibility(View.GONE);
    }

    @Override
    public void onSeatReserved(String id) {

    }

    @Override
    public void onSeatsReserved(final ReserveResponse response) {
        if (response != null && response.getResult() != null) {
            if (response.getResult().getUnreserved() != null && response.getResult().getUnreserved().size() > 0) {
                // Restoring the button and opening the dialog are posted so they run after the
                // current message, on the thread that built the handler.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                        progress.setVisibility(View.GONE);
                        button.setVisibility(View.VISIBLE);
                        showDialogReserveError(response.getResult().getUnreserved());
                    }

                });
            } else {
                if (response.getResult().getReserved() != null)
                    mPresenter.navigateToTicketInReserve(event_id, 0, "", false);
            }
        }
    }

    @Override
    public void onSeatReservedError(ErrorItem error, String id) {
        if (error != null && getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();

            setAvailable(id, false);

            checked.remove(id);
            int all_price = 0;
            for (Map.Entry<String, Integer> pair : checked.entrySet()) {
                int i = pair.getValue();
                all_price += placesDrawable.getPoints().get(i).getPrice();
            }
            txtPrice.setText(String.valueOf(all_price) + " " + UtilsMethods.getRuble());
            buttonLayout.setVisibility(checked.size() > 0 ? View.VISIBLE : View.GONE);

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    zoom_layout.invalidate();
                }

            });
        }
    }

    @Override
    public void onSeatsReservedError(ErrorItem error) {
        if (error != null && getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    progress.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                }

            });
        }
    }

    @Override
    public void onLoadReservedError() {

    }

    @Override
    public void onOrderCreate(OrderCreateResponse order) {
        Log.d(TAG, "onOrderCreate");
        // Moves on to the cart with the created order's id taken from the response's result.
        mPresenter.navigateToTicketCart(order.getResult().getId(), 0, "", true);
    }

    @Override
    public void onOrderCreateError(ErrorItem error) {
        // Shows the error message and puts the reserve button back so the user can try again.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    progress.setVisibility(View.GONE);
                    button.setVisibility(View.VISIBLE);
                }

            });
        }
    }

    @Override
    public void onSeatUnReserved(String id) {

    }

    @Override
    public void onSeatUnReservedError(String id) {

    }

    @Override
    public void onClear() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                zoom_layout.invalidate();
            }

        });
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    /**
     * Fills the header with the home and away abbreviations, the match time as HH:mm and both club
     * logos.
     */
    private void showEventInfo(TicketEvent event) {
        left_team_text.setText(event.getClub_home().getAbbr());
        right_team_text.setText(event.getClub_away().getAbbr());

        String tmp = DateUtilsEx.getCorrectedDate("HH:mm", DateUtilsEx.getCorrectDateInMillis(event.getDate()));
        time_text.setText(tmp);

        // Clearing first cancels any earlier load into these views before the new URLs are
        // requested.
        Glide.with(left_team_logo.getContext()).clear(left_team_logo);
        Glide.with(right_team_logo.getContext()).clear(right_team_logo);

        // thumbnail(0.3f) first shows a copy at 30% of full size while the full logo loads.
        Glide.with(left_team_logo.getContext())
                .load(event.getClub_home().getLogo().getUrl())
                .thumbnail(0.3f)
                .into(left_team_logo);
        Glide.with(left_team_logo.getContext())
                .load(event.getClub_away().getLogo().getUrl())
                .thumbnail(0.3f)
                .into(right_team_logo);
    }

    /**
     * Every point with a matching id becomes available and selected. If ids repeat, checked keeps
     * the index of the last match.
     */
    private void selectSeat(String id) {
        Log.d(TAG, "selectSeat = " + id);


        for (int i = 0; i < placesDrawable.getPoints().size(); i++) {
            if (placesDrawable.getPoints().get(i).getId() != null && placesDrawable.getPoints().get(i).getId().equals(id)) {
                placesDrawable.getPoints().get(i).setAvailable(true);

                placesDrawable.getPoints().get(i).setSelected(true);
                checked.put(id, i);

            }
        }
    }

    /**
     * Applies the state to every point whose id equals the given one; points with a null id are
     * skipped.
     */
    private void setState(String id, int state) {
        for (int i = 0; i < placesDrawable.getPoints().size(); i++) {
            if (placesDrawable.getPoints().get(i).getId() != null && placesDrawable.getPoints().get(i).getId().equals(id)) {
                placesDrawable.getPoints().get(i).setState(state);
            }
        }
    }

    /**
     * Linear search of seats_list by the nested seat id; returns null when no loaded seat matches.
     */
    private SeatItem getSeat(String id) {
        for (int i = 0; i < seats_list.size(); i++) {
            if (seats_list.get(i).getSeat().getId() != null && seats_list.get(i).getSeat().getId().equals(id)) {
                return seats_list.get(i);
            }
        }
        return null;
    }

    /**
     * Despite its name, the boolean is applied as the availability flag of every matching point.
     */
    private void setAvailable(String id, boolean selected) {
        for (int i = 0; i < placesDrawable.getPoints().size(); i++) {
            if (placesDrawable.getPoints().get(i).getId() != null && placesDrawable.getPoints().get(i).getId().equals(id)) {
                placesDrawable.getPoints().get(i).setAvailable(selected);
            }
        }
    }

    /**
     * checked is not cleared here, so the map keeps its selection until the next onLoadData.
     */
    private void ureserveAll() {
        for (Map.Entry<String, Integer> pair : checked.entrySet()) {
            mPresenter.unreserve(event_id, pair.getKey());
        }
    }

    /**
     * Places the tinted drawable at the start side with its intrinsic bounds, replacing any
     * drawables set earlier.
     */
    private void setTintedCompoundDrawable(TextView tv,
                                           @DrawableRes int leftDrawable,
                                           @ColorInt int color) {
        Drawable startDrawable = ContextCompat.getDrawable(getContext(),
                leftDrawable);
        Drawable result = tintDrawable(startDrawable, color);
        tv.setCompoundDrawablesWithIntrinsicBounds(result, null, null, null);
    }

    /**
     * DrawableCompat.wrap allows tinting on every API level. SRC_ATOP keeps the drawable's own
     * alpha shape and fills it with the colour.
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);

        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_ATOP);
        return wrappedDrawable;
    }

    /**
     * The order matters: the error layout hides and the spinner shows before the request. The map
     * is disabled until onLoadData or onLoadReserved enables it again.
     */
    private void getPlaces() {
        errorLayout.setVisibility(View.GONE);
        progress_wheel.setVisibility(View.VISIBLE);
        mPresenter.getPlaces(event_id, sector_id);
        zoom_layout.setEnabled(false);
    }

    /**
     * Builds one line per unreserved id that is found in seats_list, with its seat number and row,
     * then adds a fixed question. Ids not found are left out of the text. Yes cancels and clears,
     * while No keeps the other seats and retries.
     */
    private void showDialogReserveError(final ArrayList<String> unreserved) {
        String msg = "";
        if (unreserved != null) {
            for (int i = 0; i < unreserved.size(); i++) {
                SeatItem seat = getSeat(unreserved.get(i));
                if (seat != null) {
                    msg += "Место " + seat.getSeat().getSeat() + " ряд " + seat.getSeat().getRow() + "\n";
                }
            }
        }
        msg += "резервировать невозможно. Хотите отменить резервирование мест и выбрать другие места?";

        new AlertDialog.Builder(getActivity())
                .setTitle("Ошибка")
                .setMessage(msg)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // Failed seats are marked unavailable and removed from checked, then the
                    // presenter is asked to clear with true.
                    public void onClick(DialogInterface dialog, int which) {
                        if (unreserved != null) {
                            for (int i = 0; i < unreserved.size(); i++) {
                                SeatItem seat = getSeat(unreserved.get(i));
                                if (seat != null) {
                                    setAvailable(seat.getSeat().getId(), false);
                                    checked.remove(seat.getSeat().getId());
                                }
                            }
                        }
                        mPresenter.clearAll(true);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Drops the failed seats the same way, then reserves what is left in checked.
                    // If none remain, the request is sent with an empty list.
                    public void onClick(DialogInterface dialog, int which) {

                        if (unreserved != null) {
                            for (int i = 0; i < unreserved.size(); i++) {
                                SeatItem seat = getSeat(unreserved.get(i));
                                if (seat != null) {
                                    setAvailable(seat.getSeat().getId(), false);
                                    checked.remove(seat.getSeat().getId());
                                }
                            }
                        }
                        ArrayList<String> seats = new ArrayList<String>();
                        for (Map.Entry<String, Integer> pair : checked.entrySet()) {
                            Log.d(TAG, "entry.getValue() = " + pair.getValue());
                            Log.d(TAG, "entry.getKey() = " + pair.getKey());
                            seats.add(pair.getKey());
                        }

                        progress.setVisibility(View.VISIBLE);
                        button.setVisibility(View.GONE);
                        mPresenter.reserve(event_id, seats);
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
