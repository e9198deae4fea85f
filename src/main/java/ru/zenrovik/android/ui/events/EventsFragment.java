/*
 * Shows a list of notification events, with a filter spinner in the toolbar, driven by
 * EventsPresenter through the EventsView callbacks. Each onResume empties the list, schedules a
 * load through getData and registers a receiver. The presenter's results come back to onLoadData,
 * onError or onError403, which replace the contents of list and stop the refresh indicator. The
 * filter entries in listf grow when the presenter returns event types, and the chosen entry's id
 * is kept in last_filter and passed to every getEvents call. Both lists are shared by reference
 * with their adapters, so each change is followed by a notify call.
 */
package ru.zenrovik.android.ui.events;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Event;
import ru.zenrovik.android.models.V2.EventSettings;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.events.adapters.EventsAdapter;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.CheckableImageView;
import ru.zenrovik.android.widgets.MaterialToolbarSpinner;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Класс описывает фрагмент со списком уведомлений
 */
public class EventsFragment extends BaseFragment implements EventsView {
    // Логи
    public static final String TAG = "EventsFragment";
    /**
     * Bundle keys for the event list and the filter list, written in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String LIST = "list";
    private static final String LISTF = "list_f";

    // UI
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private MaterialToolbarSpinner filter;
    private FilterToolbarAdapter spinnerAdapter;

    // Адаптер
    private EventsAdapter adapter;
    /**
     * Rows of the RecyclerView: either events, or a single Empty, ErrorItem, Auth403 or Loader
     * row. EventsAdapter holds this same list, so after onCreate it is only cleared and refilled
     * in place, never reassigned.
     */
    private ArrayList<BaseObject> list;
    /**
     * When built fresh in onCreate, index 0 is the all-notifications entry with an empty alias,
     * and event types from the server are appended after it.
     */
    private ArrayList<EventSettings> listf = new ArrayList<>();

    /**
     * Filled through EventsFragment$$PresentersBinder, whose providePresenter builds a new
     * EventsPresenter.
     */
    @InjectPresenter
    EventsPresenter mPresenter;

    /**
     * Set by EventsFragment_MembersInjector and read in authToolbar to choose what the toolbar
     * shows.
     */
    @Inject
    PreferenceHelper preferences;

    /**
     * Set in onViewStateRestored. The next onItemSelected call sees it, clears it and starts no
     * load, so only that one selection is skipped.
     */
    private boolean restored = false;
    /**
     * Id of the chosen filter as text, or empty for all notifications. getData's runnable reads it
     * when it runs, so it always uses the latest value.
     */
    private String last_filter = "";

    private Handler hBroadcast = new Handler();
    private Runnable rBroadcast;
    /**
     * Cleared in onDetach. When it is non-null, onLoadData reports the number of loaded events to
     * it.
     */
    private OnChangeCountEvents onChangeCountEvents;

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static EventsFragment getNewInstance(){
        EventsFragment fragment = new EventsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferences is set before any later lifecycle
        // step reads it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so list and listf survive without a
        // bundle round trip.
        setRetainInstance(true);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);

        // With saved state, both lists come back from the bundle. Otherwise list starts empty and
        // listf gets its fixed first entry, which the spinner code reads at index 0.
        if(savedInstanceState != null){
            list = savedInstanceState.getParcelableArrayList(LIST);
            listf = savedInstanceState.getParcelableArrayList(LISTF);
        }else{
            list = new ArrayList<>();
            listf = new ArrayList<>();

            EventSettings item = new EventSettings();
            item.setAlias("");
            item.setShort_title("Все уведомления");
            item.setIcon(new Image());
            listf.add(item);
        }
        // Sends the action "onevent" that onEventReceiver listens for, and does nothing when the
        // fragment has no activity.
        rBroadcast = new Runnable()
        {
            @Override
            public void run()
            {
                if(getActivity() != null) {
                    Intent broadcastIntent = new Intent("onevent");
                    getActivity().sendBroadcast(broadcastIntent);
                }
            }
        };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the count listener so that onLoadData reports nothing to a host it has left.
        onChangeCountEvents = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        // Built with each new view, so rows inflate from the current activity. The adapter gets a
        // reference to list, not a copy.
        adapter = new EventsAdapter(getActivity(), list, adapterClickListener);
        toolbar     = (Toolbar)                 view.findViewById(R.id.toolbar);
        recyclerView= (RecyclerView)            view.findViewById(R.id.recyclerView);
        swipeRefresh= (SwipeRefreshLayout)      view.findViewById(R.id.swipeRefresh);
        filter      = (MaterialToolbarSpinner)  view.findViewById(R.id.filter);

        // initControls attaches the adapter built above to the RecyclerView, so it must run after
        // that line. initSpinner wraps listf.
        initToolbar();
        initControls();
        initSpinner();

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        // Marks that view state was restored. See the restored field for how the flag is used.
        restored = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests event types only while listf holds just the default entry. onLoadSettings
        // appends types, so a retained or restored fragment that already has them does not add
        // them twice.
        if(listf != null && listf.size() <= 1) mPresenter.getEventsTypes();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the old rows before reloading. The adapter must be notified because it shares
        // list.
        if(list != null) { list.clear(); adapter.notifyDataSetChanged(); }
        // Posted to the view's message queue, so it runs after onResume returns. The indicator
        // shows at once, while the actual load still waits the 500 ms in getData.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                getData();
                swipeRefresh.setRefreshing(true);
            }
        });

        IntentFilter intentFilter = new IntentFilter("onevent");
        // Registered as not exported, so broadcasts from other apps do not reach it. onPause
        // unregisters it, keeping each register paired with one unregister per resume.
        ContextCompat.registerReceiver(getActivity(), onEventReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Re-read on each resume, so a change in login state made elsewhere shows when the user
        // returns.
        authToolbar();

        App.setEvent("open_screen", "Уведомления", "Уведомления", "view");
        Ad.event("hrmilh");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering needs the activity, so it is skipped if the fragment no longer has one.
        if(getActivity() != null) getActivity().unregisterReceiver(onEventReceiver);
    }

    private void initToolbar(){
        // Settings opens the notification settings and menu opens the menu, both through the
        // presenter. Any other item returns false, so it is left unhandled.
        toolbar.inflateMenu(R.menu.menu_events);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch(item.getItemId()){
                    case R.id.action_settings:
                        mPresenter.navigateToSettingsNotifications();
                        return true;
                    case R.id.menu:
                        mPresenter.navigateToMenu();
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The back arrow takes the same path as onBackPressed, which hands navigation to the
        // presenter.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initControls(){
        // Without an activity, neither the layout manager nor the spacing can be set up, so the
        // list stays unconfigured.
        if(getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        int space = getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height);
        // Row spacing comes from divider_menu_height and is passed as the first
        // SpacesItemDecoration argument, with the other two set to zero.
        recyclerView.addItemDecoration(new SpacesItemDecoration(space, 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh is ignored while the presenter reports a load in progress.
                // Otherwise it reloads at once with the current filter, without getData's delay.
                if(!mPresenter.getLoadState()) {mPresenter.getEvents(last_filter);}
            }
        });
    }

    private void initSpinner(){
        spinnerAdapter = new FilterToolbarAdapter(getActivity());
        spinnerAdapter.setList(listf);

        // Attaches the adapter after the view is built, and resets selection to entry 0 with an
        // empty last_filter. Each new view therefore starts unfiltered, even when listf holds more
        // types.
        filter.post(new Runnable() {
            @Override
            public void run() {
                // Exactly one entry ends up selected. The drop-down rows read this flag to show
                // the check mark and the checked logo.
                for(int i=0; i<listf.size(); i++) listf.get(i).setSelected(false);
                listf.get(0).setSelected(true);

                filter.setAdapter(spinnerAdapter);
                filter.getSpinner().setSelection(0);
                last_filter = "";
                spinnerAdapter.notifyDataSetChanged();
            }
        });

        filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first call after a view state restore only clears the flag, so the restored
                // selection does not start a load.
                if(!restored) {
                    Log.d(TAG, "load 0");
                    for (int i = 0; i < listf.size(); i++)listf.get(i).setSelected(false);
                    listf.get(position).setSelected(true);
                    spinnerAdapter.notifyDataSetChanged();

                    // Position 0 means all notifications and goes through the delayed getData with
                    // an empty filter. Any other position turns its id into a string and loads at
                    // once: an entry whose id is 7 gives last_filter "7".
                    if (position == 0) {
                        Log.d(TAG, "load 1");
                        last_filter = "";
                        getData();
                    } else {
                        last_filter = listf.get(position).getId() + "";
                        mPresenter.getEvents(last_filter);
                    }
                }else{
                    restored = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Колбек на получение списка
    @Override
    public void onLoadData(ArrayList<Event> list) {
        // A null or empty result shows one Empty row instead of events.
        if(list != null && list.size() > 0) {
            this.list.clear();
            this.list.addAll(list);
        }else{
            this.list.clear();
            this.list.add(new Empty());
        }
        adapter.notifyDataSetChanged();

        stopLoad();

        // The count is 0 for a null result. An empty result also gives 0, even though list then
        // holds one Empty row.
        if(onChangeCountEvents != null) onChangeCountEvents.onChange(list == null ? 0 : list.size());
    }

    // Колбек если произошла ошибка при связи с сервисом
    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        // The error object itself becomes the only row in the list.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();
        stopLoad();
    }

    // Колбек при ошибке доступа (403)
    @Override
    public void onError403(ErrorItem error) {
        Log.d(TAG, "onError");
        list.clear();
        // The given error is not shown. A single Auth403 row replaces the list.
        list.add(new Auth403());
        adapter.notifyDataSetChanged();
        stopLoad();
    }

    /**
     * Hides the refresh indicator 100 ms later, through a Handler on the calling thread's looper.
     */
    private void stopLoad(){
        // Стопаем загрузку
        new Handler().postDelayed(new Runnable() { @Override public void run() { Log.d(TAG, "stop loading"); swipeRefresh.setRefreshing(false); }}, 100);
    }

    // Клик на элемент
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int eventType, int pos) {
            switch(eventType){
                case ButtonsConst.ITEM:
                    if(item instanceof Event){
                        Event event = (Event) item;
                        if(!TextUtils.isEmpty(event.getUrl())){
                            if(!event.isReaded()){ // если не прочитана
                                mPresenter.read(event.getId(), pos);
                            }

                            Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl()));
                            startActivity(in);

                            event.setReaded(true);

                            // Redraws only when no load is running and pos lies inside the
                            // adapter's range, since a reload can replace the rows at any time.
                            if(!mPresenter.getLoadState() && pos >= 0 && pos < adapter.getItemCount()) adapter.notifyItemChanged(pos);

                            // Удаляем уведомление
                            EventsFragment.cancelNotification(getActivity(), UtilsMethods.getNotificationID(event.getType().getAlias()));
                        }
                    }
                    break;
                case ButtonsConst.RETRY:
                    // Shows a Loader row at once, then reloads after getData's 500 ms delay.
                    list.clear();
                    list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    getData();
                    break;
                case ButtonsConst.LOGIN:
                    // Opens the login screen through the presenter, passing false and the source
                    // "events".
                    mPresenter.navigateAuthActivity(false, "events");
                    break;
            }
        }
    };

    @Override
    public void onLoadSettings(ArrayList<EventSettings> types) {
        // Appends the types after the entries already present. onActivityCreated requests them
        // only while listf has at most one entry.
        listf.addAll(types);
        spinnerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadSettingsError(ErrorItem error) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves both lists under LIST and LISTF for onCreate to read back.
        outState.putParcelableArrayList(LIST, list);
        outState.putParcelableArrayList(LISTF, listf);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onEventRead(int position) {

    }

    /**
     * Shared by every getData call, so a load that is still waiting can be cancelled.
     */
    Handler h = new Handler();

    /**
     * Вызывает метод обновления данных с небольшой задержкой в полсекунды
     */
    private void getData(){
        Log.d(TAG, "getData");
        // Drops any load still waiting, so several calls within 500 ms collapse into one getEvents
        // call. For example, calls at 0 ms and 300 ms give a single load at 800 ms.
        h.removeCallbacksAndMessages(null);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getEvents(last_filter);
            }
        }, 500);
    }

    /**
     * Holds the row views for both spinner layouts. The toolbar layout fills only text.
     */
    static class ViewHolder{
        TextView text;
        CheckableImageView imgLogo;
        CheckableImageView imgCheck;
    }

    /**
     * Spinner adapter over listf. getDownView draws drop-down rows with an icon and a check mark,
     * and getToolbarView draws the title shown in the toolbar.
     */
    public class FilterToolbarAdapter extends  MaterialToolbarSpinner.Adapter {
        private static final String TAG = "FilterToolbarAdapter";
        private Context context;
        private List<EventSettings> list;

        public FilterToolbarAdapter(Context context){
            this.context = context;
        }

        public void setList(List<EventSettings> list) {
            // Keeps the caller's list object itself, so later changes to listf appear after
            // notifyDataSetChanged.
            this.list = list;
            this.notifyDataSetChanged();
        }

        @Override
        public View getDownView(final int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "getDownView");
            final ViewHolder viewHolder;
            // Reuses the row view and its holder when the spinner passes one back. Otherwise it
            // inflates a new row and stores the holder as the tag.
            if (convertView == null) {
                 convertView = LayoutInflater.from(context).inflate(R.layout.item_list_event_filter, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text     = (TextView)            convertView.findViewById(R.id.text);
                viewHolder.imgLogo  = (CheckableImageView)  convertView.findViewById(R.id.imgLogo);
                viewHolder.imgCheck = (CheckableImageView)  convertView.findViewById(R.id.imgCheck);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.text.setText(getItem(position).getShort_title());
            // Clears any earlier request on the reused image view before starting a new one, so an
            // icon from another position does not land here.
            Glide.with(viewHolder.imgLogo.getContext()).clear(viewHolder.imgLogo);
            Glide.with(viewHolder.imgLogo.getContext())

                    .asBitmap()
                    .load(getItem(position).getIcon().getUrl())
                    .thumbnail(0.3f)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.ic_evt_notification)
                            .error(R.drawable.ic_evt_notification))
                    .listener(new RequestListener<Bitmap>() {
                // Both outcomes set the logo's checked state from the selection flag and return
                // false, so Glide still puts the loaded or error image into the view.
                @Override public boolean onLoadFailed   (GlideException e,                      Object model, Target<Bitmap> target, boolean isFirstResource) {
                    viewHolder.imgLogo.setChecked(getItem(position).isSelected());
                    return false;
                }
                @Override public boolean onResourceReady(Bitmap resource,                       Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    viewHolder.imgLogo.setChecked(getItem(position).isSelected());
                    return false;
                }
            }).into(viewHolder.imgLogo);

            viewHolder.imgCheck.setChecked(getItem(position).isSelected());
            // The check mark is shown only for the selected entry and takes no space otherwise.
            viewHolder.imgCheck.setVisibility(getItem(position).isSelected() ? View.VISIBLE : View.GONE);

            return convertView;
        }

        @Override
        public View getToolbarView(int position, View convertView, ViewGroup parent) {
            Log.d(TAG, "getToolbarView");
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mts_toolbar, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text.setText(getItem(position).getShort_title());
            return convertView;
        }

        @Override
        public int getCount() {
            // Stays zero until setList is called.
            return list == null ? 0 : list.size();
        }

        @Override
        public EventSettings getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id.
            return position;
        }

        private Drawable tintDrawable(Drawable drawable, int color) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
            return drawable;
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public CharSequence[] getAutofillOptions() {
            return new CharSequence[0];
        }
    }

    /**
     * Слушаем широковещательное сообщение "onevent"
     */
    private BroadcastReceiver onEventReceiver = new BroadcastReceiver() {
        private static final String TAG = "onEventReceiver";

        @Override
        public void onReceive(Context arg0, Intent intent) {
            Log.d(TAG, "broadcast = "+intent.getAction());
        }
    };

    /**
     * Удаляет пуш уведомление из списка
     * @param context
     * @param id - id уведомления
     */
    public static void cancelNotification(Context context, int id){
        // Removes the posted notification with this id.
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(id);
    }

    private void authToolbar() {
        if (toolbar != null) {
            MenuItem settings;
            settings = toolbar.getMenu().findItem(R.id.action_settings);

            // Login state drives the toolbar. The settings item and the filter are shown only when
            // logged in, and the filter's visibility changes only if the settings item exists.
            boolean auth = preferences.isLogin();

            if(settings != null) {
                settings.setVisible(auth);
                filter.setVisibility(auth ? View.VISIBLE : View.GONE);
            }

            // When logged in the title is empty; otherwise it shows "Уведомления".
            toolbar.setTitle(auth ? "" : "Уведомления");
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is handed to the presenter, and returning true marks it as handled.
        mPresenter.back();
        return true;
    }



    /**
     * Receives the count of loaded events from onLoadData.
     */
    public interface OnChangeCountEvents{
        public void onChange(int count);
    }
}
