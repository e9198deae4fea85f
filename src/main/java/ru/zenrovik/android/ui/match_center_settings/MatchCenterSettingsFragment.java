/*
 * Settings screen where the user orders tournaments and excludes some of them from the match
 * center by dragging rows around a title row: MatchCenterSetting rows above the first
 * MatchCenterSettingTitle are enabled, and those below it are excluded. Each onResume resets the
 * list to a Loader and asks the presenter for tournaments, and the answer arrives through
 * onLoadData, onError or onNetworkError. Drags, ADD/DELETE clicks and the delayed checkState all
 * reapply the same rule, recomputing enable flags from each row's position relative to the title,
 * plus the title and header empty flags. OK writes the order, the exclusions and the switch to
 * PreferenceHelper, fires the injected callback, then leaves through the presenter.
 */
package ru.zenrovik.android.ui.match_center_settings;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Bus.NotificationCount;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.MenuItemRow;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.match_center.MatchCenterSetting;
import ru.zenrovik.android.models.match_center.MatchCenterSettingHeader;
import ru.zenrovik.android.models.match_center.MatchCenterSettingTitle;
import ru.zenrovik.android.mvp.CallbackEmpty;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.match_center_settings.adapter.MatchCenterSettingsAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class MatchCenterSettingsFragment extends BaseFragment implements MatchCenterSettingsView {
    public static final String TAG = "MatchCenterSettingsFragment";
    /**
     * Bundle key shared by onSaveInstanceState, which writes the list, and onCreate, which reads
     * it back.
     */
    private static final String LIST = "list_e";

    @Inject
    PreferenceHelper preferences;
    @Inject
    CallbackEmpty callbackEmpty;

    @InjectPresenter
    MatchCenterSettingsPresenter mPresenter;

    /**
     * Rows handed to the adapter. The code expects an optional MatchCenterSettingHeader at index
     * 0, then enabled settings, the first MatchCenterSettingTitle, and excluded settings after it.
     * While loading, the list holds a Loader or ErrorItem rows instead.
     */
    private ArrayList<BaseObject> list;
    private MatchCenterSettingsAdapter adapter;

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private AppCompatButton btnCancel;
    private AppCompatButton btnOk;
    private SwitchCompat switchStat;

    /**
     * The presenter binder calls this to build the presenter. It reads callbackEmpty, so it
     * depends on the injection done in onCreate.
     */
    @ProvidePresenter
    MatchCenterSettingsPresenter providePresenter() {
        return new MatchCenterSettingsPresenter(callbackEmpty);
    }

    /**
     * The args bundle is stored with setArguments.
     */
    public static MatchCenterSettingsFragment getNewInstance(Bundle args) {
        MatchCenterSettingsFragment fragment = new MatchCenterSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate so that preferences and callbackEmpty are already
        // set by the time providePresenter can be asked for the presenter.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        // After recreation, the saved rows come back under LIST. Otherwise the list starts empty
        // and is filled later by getData in onResume.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST);
        } else {
            list = new ArrayList<>();
        }
        // The adapter is built only once per fragment instance, with the dark theme wrapped around
        // the activity context so rows match the themed layout.
        if (adapter == null) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(),
                    R.style.AppThemeDark);
            adapter = new MatchCenterSettingsAdapter(contextThemeWrapper, list, adapterClickListener);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Log.d(TAG, "getView = " + getView());
        // Cloning the inflater with the dark theme makes the whole layout inflate in that theme,
        // whatever the activity theme is.
        LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
        View view = null;
        // If a view already exists, it is reused instead of inflated again. The lookups below then
        // rebind the same widgets.
        if (getView() != null) {
            view = getView();
        } else {
            view = localInflater.inflate(R.layout.fragment_match_center_setting, container, false);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        btnCancel = (AppCompatButton) view.findViewById(R.id.btnCancel);
        btnOk = (AppCompatButton) view.findViewById(R.id.btnOk);
        switchStat = (SwitchCompat) view.findViewById(R.id.switchStat);
        // Both init methods use the widget fields just found, so they must run after the
        // findViewById calls.
        initControls();
        initToolbar();
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
    }

    /**
     * Инициализация контролов
     */
    private void initControls() {
        // Without an activity this returns before the layout manager, adapter, touch helper and
        // button listeners are set.
        if (getActivity() == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // Attaches the drag handling defined in _ithCallback. This lets rows move across the title
        // row, which switches them between enabled and excluded.
        new ItemTouchHelper(_ithCallback).attachToRecyclerView(recyclerView);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: preferences are written before the callback's onPositive runs,
                // and only then does the screen leave via onBackPressed.
                saveChanges();
                if (callbackEmpty.getCallback() != null) {
                    Log.d(TAG, "use call back");
                    callbackEmpty.getCallback().onPositive();
                }
                onBackPressed();
            }
        });

        switchStat.setChecked(preferences.isHideMatchStat());
    }

    /**
     * Инициализация тулбара
     */
    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Обновление списка загруженными данными
     */
    @Override
    public void onLoadData(final ArrayList<BaseObject> items) {
        // Appends rather than replaces. getData already cleared the list to a single Loader, and
        // the adapter's removeExtends is called before the new rows are added.
        Log.d(TAG, "onLoadData");
        this.adapter.removeExtends();
        this.list.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Загрузка данных для списка завершилась с ошибкой
     *
     * @param error - описание ошибки
     */
    @Override
    public void onError(final ErrorItem error) {
        // The ErrorItem is appended after removeExtends, and any rows already in the list stay.
        this.adapter.removeExtends();
        this.list.add(error);
        adapter.notifyDataSetChanged();
    }

    /**
     * Нет интернета
     */
    @Override
    public void onNetworkError() {
        // Replaces every row with a single ErrorItem built from fixed title and message strings.
        list.clear();
        list.add(new ErrorItem("\u041e\u0448\u0438\u0431\u043a\u0430",
                "\u041d\u0435\u0442 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f"));
        adapter.notifyDataSetChanged();
    }

    /**
     * Адаптер клики
     */
    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(final BaseObject item, final int action, final int position) {
            // DELETE moves the clicked row to just before the final element, then rebuilds the
            // flags. Example: [Header, B, A, Title, C] with position 2 removes A to give [Header,
            // B, Title, C], then inserts it at index 3, giving [Header, B, Title, A, C]. The title
            // is now at index 2, so B is enabled while A and C are not.
            if (action == ButtonsConst.DELETE) {
                list.add(list.size() - 1, list.remove(position));
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof MatchCenterSettingTitle) {
                        index = i;
                        break;
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof MatchCenterSetting) {
                        ((MatchCenterSetting) list.get(i)).setEnable(i < index);
                    }
                }
                // The title is marked empty when it is the last row, meaning no excluded settings
                // follow it.
                if (list.get(index) instanceof MatchCenterSettingTitle) {
                    ((MatchCenterSettingTitle) list.get(index)).setEmpty(index == list.size() - 1);
                }
                // The header is marked empty when the title sits at index 1, meaning no enabled
                // settings lie between the header and the title.
                if (list.get(0) instanceof MatchCenterSettingHeader) {
                    ((MatchCenterSettingHeader) list.get(0)).setEmpty(index == 1);
                    adapter.notifyItemChanged(0);
                }
                adapter.notifyDataSetChanged();
            } else if (action == ButtonsConst.ADD) {
                // ADD moves the clicked row into the slot just above the first title, so it
                // becomes the last enabled setting. Example: [Header, B, Title, C, A] with
                // position 4 finds dIndex 2, removes A, and inserts it at 2, giving [Header, B, A,
                // Title, C].
                int dIndex = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof MatchCenterSettingTitle) {
                        dIndex = i;
                        break;
                    }
                }
                // When no title is found, or it sits at index 0, the row is not moved. Only the
                // flags below are recomputed.
                if (dIndex > 0) {
                    list.add(dIndex, list.remove(position));
                }
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof MatchCenterSettingTitle) {
                        index = i;
                        break;
                    }
                }
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof MatchCenterSetting) {
                        ((MatchCenterSetting) list.get(i)).setEnable(i < index);
                    }
                }
                if (list.get(index) instanceof MatchCenterSettingTitle) {
                    ((MatchCenterSettingTitle) list.get(index)).setEmpty(index == list.size() - 1);
                }
                if (list.get(0) instanceof MatchCenterSettingHeader) {
                    ((MatchCenterSettingHeader) list.get(0)).setEmpty(index == 1);
                    adapter.notifyItemChanged(0);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Действие системной кнопки назад
     *
     * @return boolean
     */
    @Override
    public boolean onBackPressed() {
        // Navigation is delegated to the presenter, and the method always returns true.
        mPresenter.back();
        return true;
    }

    /**
     * Загрузка списка турниров
     */
    private void getData() {
        // The Loader row is shown while the presenter fetches tournaments. Its results are
        // appended by onLoadData.
        this.list.clear();
        this.list.add(new Loader());
        adapter.notifyDataSetChanged();
        mPresenter.getTournamentList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so reordering that was not saved with OK is
        // replaced by fresh data.
        getData();
        Ad.event("yafs80");
        App.setEvent("menu");
    }

    @Override
    public void onStart() {
        // hDrag is recreated here because onStop sets it to null. Registration lets
        // onNotificationCountChange receive events while the fragment is started.
        EventBus.getDefault().register(this);
        if (hDrag == null) {
            hDrag = new Handler();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        // Pending checkState runs are dropped together with the handler, so none fire after the
        // fragment stops.
        EventBus.getDefault().unregister(this);
        if (hDrag != null) {
            hDrag.removeCallbacksAndMessages(null);
            hDrag = null;
        }
        super.onStop();
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        Log.d(TAG, "onViewStateRestored savedInstanceState = " + savedInstanceState);
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState");
        // The current rows, including their enable flags and order, are what onCreate restores.
        outState.putParcelableArrayList(LIST, list);
    }

    /**
     * получение количества активных событий и обновление пункта меню (уведомления)
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNotificationCountChange(NotificationCount event) {
        // Being sticky, the last posted count is delivered right after register in onStart, and on
        // the main thread.
        if (event == null) {
            return;
        }
        final int count = event.notification_count;
        Log.d(TAG, "notification_count = " + count);
        // The update waits 300 ms and is skipped when the activity is gone or the list has at most
        // one row, such as the lone Loader.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || list == null || list.size() <= 1) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    // Only the first MenuItemRow whose row type is "notifications" gets the count,
                    // and only that item is redrawn.
                    if (list.get(i) instanceof MenuItemRow && ((MenuItemRow) list.get(i)).getRowType().equals("notifications")) {
                        ((MenuItemRow) list.get(i)).setNotification_count(count);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }, 300);
    }

    // Touch
    private Handler hDrag = new Handler();
    /**
     * Posted by clearView after a drag ends, and skipped when the fragment is detached from its
     * activity.
     */
    private Runnable rDrag = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                checkState();
            }
        }
    };

    ItemTouchHelper.Callback _ithCallback = new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder source,
                              RecyclerView.ViewHolder target) {
            // Refusing a header target keeps every dragged row below index 0, so the header stays
            // first.
            if (list.get(target.getAdapterPosition()).getObjectType() == ObjectTypes.MATCH_CENTER_SETTINGS_HEADER) {
                return false;
            }
            // Each step of a drag swaps neighbours one at a time, so a row crosses the title by
            // swapping with it, and the adapter is told about each move.
            Collections.swap(list, source.getAdapterPosition(), target.getAdapterPosition());
            adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Pending runs are cancelled before a new one is posted, so quick successive drops
            // lead to one checkState 100 ms after the last one.
            hDrag.removeCallbacksAndMessages(null);
            hDrag.postDelayed(rDrag, 100);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only rows that are not header, title, info or loader rows can be dragged, and only
            // up or down. Swiping is never enabled.
            if (list.get(viewHolder.getAdapterPosition()).getObjectType() != ObjectTypes.MATCH_CENTER_SETTINGS_HEADER &&
                    list.get(viewHolder.getAdapterPosition()).getObjectType() != ObjectTypes.MATCH_CENTER_SETTINGS_TITLE &&
                    list.get(viewHolder.getAdapterPosition()).getObjectType() != ObjectTypes.MATCH_CENTER_SETTINGS_INFO &&
                    list.get(viewHolder.getAdapterPosition()).getObjectType() != ObjectTypes.LOADER) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
            }
            // A zero direction mask makes the row non-draggable while still reporting the drag
            // state.
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, 0);
        }
    };

    /**
     * Reapplies the list rules after a drag. hIndex defaults to 0 when there is no title, so every
     * setting is then disabled, because no index is below 0.
     */
    private void checkState() {
        int hIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof MatchCenterSettingTitle) {
                hIndex = i;
                break;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof MatchCenterSetting) {
                MatchCenterSetting item = (MatchCenterSetting) list.get(i);
                item.setEnable(i < hIndex);
            }
        }
        // As in the click handler, the title is empty when it is the last row. Only that row is
        // redrawn here instead of the whole list.
        if (list.get(hIndex) instanceof MatchCenterSettingTitle) {
            ((MatchCenterSettingTitle) list.get(hIndex)).setEmpty(hIndex == list.size() - 1);
            adapter.notifyItemChanged(hIndex);
        }
        // Example: [Header, Title, A, B] gives hIndex 1, so the header is marked empty. Any title
        // lower down clears that flag.
        if (hIndex == 1) {
            if (list.get(0) instanceof MatchCenterSettingHeader) {
                ((MatchCenterSettingHeader) list.get(0)).setEmpty(true);
                adapter.notifyItemChanged(0);
            }
        } else {
            if (list.get(0) instanceof MatchCenterSettingHeader) {
                ((MatchCenterSettingHeader) list.get(0)).setEmpty(false);
                adapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Сохраняет изменения в настройки приложения
     */
    private void saveChanges() {
        // Enabled settings get consecutive sort positions in list order, and excluded ones get
        // their own separate counter. Example: [Header, B, A, Title, C] saves sort {B:0, A:1} and
        // exclude {C:0}, keyed by tournament id. A repeated id keeps only its last position.
        HashMap<Integer, Integer> leaguesSort = new HashMap<>();
        HashMap<Integer, Integer> leaguesExclude = new HashMap<>();
        int sortIndex = 0;
        int excludeIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof MatchCenterSetting) {
                if (((MatchCenterSetting) list.get(i)).getEnable()) {
                    leaguesSort.put(((MatchCenterSetting) list.get(i)).getTournament().getId(), sortIndex);
                    sortIndex++;
                } else {
                    leaguesExclude.put(((MatchCenterSetting) list.get(i)).getTournament().getId(), excludeIndex);
                    excludeIndex++;
                }
            }
        }
        preferences.saveLeaguesSort(leaguesSort);
        preferences.saveLeaguesExclude(leaguesExclude);
        preferences.saveShowMatchStat(switchStat.isChecked());
    }
}
