/*
 * Shows today's pay-per-view broadcasts for one channel, or for all channels, and lets the user
 * buy, play or reload them. One ArrayList backs the adapter. Each presenter callback clears or
 * edits that list and then notifies the adapter. A Loader item fills the list while a request
 * runs, and an Empty or ErrorItem replaces it when there is nothing to show. Loaded broadcasts
 * pass through prepareList, which sets each one's display type from the current time and its sale
 * and purchase flags. Clicks come back through clickItem and go to the presenter or out as a
 * broadcast.
 */
package ru.zenrovik.android.ui.tv_programs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.tv_programs.adapters.TvProgramsAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

/**
 * Окно трасляций "Сегодня"
 *
 */
public class TvProgramsTodayFragment extends BaseFragment implements TvProgramsView {

    public static final String TAG = "TvProgramsTodayFragment";

    /**
     * Bundle key shared by getBundleArgument and onCreate. A missing key yields -1, and any value
     * of 0 or below sends play clicks to the presenter instead of a broadcast.
     */
    private static final String CHANNEL_ID = "channel_id";

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    private TvProgramsAdapter adapter;

    /**
     * Текущий список
     */
    private ArrayList<BaseObject> list;
    /**
     * id канала
     */
    private int channel_id = -1; //признак всех каналов;
    @InjectPresenter
    TvProgramsPresenter mPresenter;
    @Inject
    PreferenceHelper preferences;

    /**
     * Pair this with getNewInstance: build the arguments here, then pass them in, so onCreate can
     * read the channel back.
     */
    public static Bundle getBundleArgument(int _channel_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID, _channel_id);
        return bundle;
    }

    public static TvProgramsTodayFragment getNewInstance(Bundle bundle) {
        TvProgramsTodayFragment fragment = new TvProgramsTodayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before the adapter is built, so preferences is
        // set by the time clickItem checks login.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        if (getArguments() != null)
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
        // The list and adapter are created once per fragment instance, not per view. Later code
        // edits this list in place and then calls notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new TvProgramsAdapter(getActivity(), list, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View root = inflater.inflate(R.layout.fragment_list, container, false);

        recyclerView = root.findViewById(R.id.recyclerView);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        initControls();

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Loads only when the list is empty, so a fragment that kept its list does not send a
        // second request. A Loader is put in the list before the request goes out.
        if (list.size() <= 0) {
            //Сегодня
            list.add(new Loader());
            mPresenter.getTodayPPV(channel_id);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls() {
        // With no activity, the view is returned without a layout manager, decoration, adapter or
        // refresh listener.
        if (getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only when getLoadTodayState returns false, so pulling again during a
                // load neither clears the list nor starts a second request.
                if (!mPresenter.getLoadTodayState()) {
                    //заменим все на лоадер
                    TvProgramsTodayFragment.this.list.clear();
                    TvProgramsTodayFragment.this.list.add(new Loader());
                    adapter.notifyDataSetChanged();
                    //перезагрузим
                    mPresenter.getTodayPPV(channel_id);
                }
                // The swipe spinner is always switched off, posted to run after the current
                // listener call returns.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });

            }
        });

    }

    @Override
    public void onError(ErrorItem item) {
        Log.d(TAG, "onError");
        // Any error replaces the whole list, Loader included, with the single error item.
        this.list.clear();
        this.list.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> items) {
    }

    @Override
    public void onLoadAllPPV(ArrayList<OnAirSchedule> items, boolean isLoadSelect) {
    }

    @Override
    public void onAllError(ErrorItem item) {
    }

    @Override
    public void onLoadTodayPPV(ArrayList<OnAirSchedule> items) {
        //Запишем результат
        this.list.clear();
        // A null or empty result becomes one Empty item, so the Loader never stays. prepareList
        // leaves the Empty item alone because it is not an OnAirSchedule.
        if (items != null && items.size() > 0) {
            this.list.addAll(items);
        } else {
            //Нет трансляций в продаже
            this.list.add(new Empty("Трансляции", "Нет трансляций в продаже", R.drawable.ic_my_ppv_emp));
        }
        // No checked ids are passed, so nothing is marked checked here.
        prepareList(this.list, null);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onTodayError(ErrorItem item) {
        Log.d(TAG, "onTodayError");
        this.list.clear();
        this.list.add(item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoad() {
    }

    @Override
    public void onStopLoadLoad() {
    }

    @Override
    public void onLoadMyPPV(ArrayList<PurchasePPV> items) {
        // Matches each purchase to a listed broadcast by comparing the purchase's schedule event
        // id with the broadcast's id. Example: a broadcast with id 42 and a purchase whose
        // schedule event id is 42 and whose own id is 7 gives ppv_id 7 and the purchased flag.
        // prepareList then runs again so the display type reflects the purchase. Unmatched items
        // keep their flags.
        if (items != null && this.list != null) {
            for (int i = 0; i < this.list.size(); i++) {

                if (this.list.get(i) instanceof OnAirSchedule) {
                    OnAirSchedule ppvItem = (OnAirSchedule) this.list.get(i);
                    if (items.size() > 0) {
                        for (int j = 0; j < items.size(); j++) {
                            PurchasePPV ppv = items.get(j);
                            if (ppv.getScheduleEvent().getId() == ((OnAirSchedule) this.list.get(i)).getId()) {
                                //Это оне
                                ((OnAirSchedule) this.list.get(i)).setPpv_id(ppv.getId());
                                ((OnAirSchedule) this.list.get(i)).setPpv_purchased(true);
                            }
                        }
                    }
                }
            }
            prepareList(this.list, null);
        }
        // Switches off the spinner that onPurchase turned on. This and the notify run even when
        // items is null.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMyError(ErrorItem item) {
    }

    @Override
    public void onMyPPVError403(ErrorItem item) {
    }

    @Override
    public void onLoadAll(ArrayList<OnAirSchedule> onAir, ArrayList<OnAirSchedule> timeplans, boolean isLoadOnline, ArrayList<PurchasePPV> payedPPV) {
    }

    /**
     * Runs after a purchase. The spinner is shown at once and the user's purchases are fetched
     * again; the answer arrives in onLoadMyPPV, which marks the bought items and hides the
     * spinner.
     */
    @Override
    public void onPurchase(int id) {
        Log.d(TAG, "onPurchase id = " + id);
        /**
         * Покажем  сразу лоадер
         */
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
        mPresenter.getMyPPV(channel_id);
    }

    @Override
    public void onPurchaseError(ErrorItem item) {
    }

    /**
     * Set at construction, which comes before onCreate, so the adapter built there gets a non-null
     * listener. Each action number picks one branch, and actions not listed do nothing.
     */
    private OnClickItem clickItem = new OnClickItem() {
        /**
         * Нажатие на айтем
         */
        @Override
        public void onItemClick(BaseObject item, int action, int position) {
            switch (action) {
                // Both purchase actions need login first. When logged out, the presenter is asked
                // to prompt for it and nothing else happens. The item must be an OnAirSchedule,
                // and the second argument to navigateToPurchasePPV is 0 here and 1 for action 24.
                case 18: {
                    if (!preferences.isLogin()) {
                        //Предложить войти в прил
                        mPresenter.needLogin(null, "");
                        return;
                    }
                    //Запросить диалог покупки трансляции
                    OnAirSchedule ppvItem = (OnAirSchedule) item;
                    mPresenter.navigateToPurchasePPV(ppvItem, 0);
                    break;
                }
                case 24: {
                    if (!preferences.isLogin()) {
                        //Предложить войти в прил
                        mPresenter.needLogin(null, "");
                        return;
                    }
                    //Запросить диалог покупки пакета
                    OnAirSchedule ppvItem = (OnAirSchedule) item;
                    mPresenter.navigateToPurchasePPV(ppvItem, 1);
                    break;
                }
                case 8:
                // The item must be an OnAirSchedule carrying a ppv id. When channel_id is 0 or
                // below, the presenter opens the player with the broadcast's channel, ppv id and
                // time span. Otherwise an Intent with action "PPV" is sent through the application
                // context and nothing opens here.
                case 25: {// у нас есть ppv id
                    OnAirSchedule ppvItem = (OnAirSchedule) item;
                    //Для всех каналов откроем плеер, иначе отправим широковещательное сообщение
                    if (channel_id <= 0) {
                        //ВСЕ
                        mPresenter.navigateToOnAirPlayerPPV(ppvItem.getChannel().getId(), ppvItem.getPpv_id(), ppvItem.getStartTimeMills(), ppvItem.getEndMillis(), ppvItem.getChannel().getTitle());
                    } else {
                        Intent intentMess = new Intent("PPV");
                        intentMess.putExtra("type", 1);
                        intentMess.putExtra("ids", String.valueOf(ppvItem.getPpv_id()));
                        intentMess.putExtra("id", ppvItem.getPpv_id());


                        if (getActivity() != null)
                            getActivity().getApplicationContext().sendBroadcast(intentMess);
                    }
                    break;
                }
                // Reloads today's list without putting a Loader in first.
                case 1: {
                    //Загрузим Сегодня
                    mPresenter.getTodayPPV(channel_id);
                    break;
                }

                // Routes the same way as actions 8 and 25, but the item is a PurchasePPV. The
                // channel, times and title come from its schedule event, and the purchase id
                // serves as the ppv id.
                case 0: {
                    Log.d(TAG, "1");
                    if (getActivity() != null) {
                        //Выберем трасляцию для воспроизведения из набора
                        PurchasePPV ppvItem = (PurchasePPV) item;
                        if (channel_id <= 0) {
                            mPresenter.navigateToOnAirPlayerPPV(ppvItem.getScheduleEvent().getChannel().getId(), ppvItem.getId(), ppvItem.getScheduleEvent().getStartTimeMills(), ppvItem.getScheduleEvent().getEndMillis(), ppvItem.getScheduleEvent().getChannel().getTitle());
                        } else {
                            Intent intentMess = new Intent("PPV");
                            intentMess.putExtra("type", 1);
                            intentMess.putExtra("ids", String.valueOf(ppvItem.getId()));
                            intentMess.putExtra("id", (long) ppvItem.getId());
                            if (getActivity() != null)
                                getActivity().getApplicationContext().sendBroadcast(intentMess);
                        }
                    }
                    break;
                }
            }
        }
    };

    /**
     * Выставляет каждой трансляции в списке тип отображения по времени (окончена, идет, еще не началась)
     * и статусу продажи и покупки.
     * Если переданы айди ранее отмеченных трансляций, то еще не начавшиеся из них отмечаются чекнутыми
     *
     * @param list - текущий список
     */
    private void prepareList(ArrayList<BaseObject> list, ArrayList<Integer> checkedIds) {

        // A null list is ignored. Items that are not OnAirSchedule, such as Loader, Empty or
        // ErrorItem, are left untouched.
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof OnAirSchedule) {
                OnAirSchedule ppvItem = (OnAirSchedule) list.get(i);
                long dt_start = DateUtilsEx.getCorrectDateInMillis(ppvItem.getDt_start());
                long dt_finish = DateUtilsEx.getCorrectDateInMillis(ppvItem.getDt_finish());
                // Each item reads its own current time. Now at or past dt_finish counts as
                // finished, so now equal to dt_finish is finished. Running needs now between start
                // and finish, and anything earlier is not started. Example: start 1000 ms, finish
                // 2000 ms, now 1500 gives running; now 2000 gives finished.
                Calendar calendar = Calendar.getInstance();

                //добавим, синтетические поля. сформируем тип
                if (calendar.getTimeInMillis() >= dt_finish) {//окончено
                    // Within each time band the on-sale flag decides first. The purchased flag is
                    // checked only for items on sale, so each band has three types.
                    if (ppvItem.isPpv_on_sale()) {
                        if (ppvItem.isPpv_purchased()) {
                            //покупка когда-то и теперь конец времен
                            ppvItem.setType(260);
                        } else {
                            //некупил, не выбрал
                            ppvItem.setType(257);
                        }
                    } else {
                        //некупил и вообще не в круговороте
                        ppvItem.setType(252);
                    }


                } else if (calendar.getTimeInMillis() >= dt_start && calendar.getTimeInMillis() <= dt_finish) {//идет
                    //стартуем
                    if (ppvItem.isPpv_on_sale()) {
                        if (ppvItem.isPpv_purchased()) {
                            //покупка, это потяжелее
                            ppvItem.setType(259);
                        } else {
                            //некупил, не выбрал
                            ppvItem.setType(256);
                        }
                    } else {
                        //круговерти nil
                        ppvItem.setType(261);
                    }


                } else {// событие еще не началось
                    //еще стоим :))
                    if (ppvItem.isPpv_on_sale()) {
                        if (ppvItem.isPpv_purchased()) {
                            ppvItem.setType(258);
                        } else {

                            ppvItem.setType(255);

                        }
                    } else {
                        ppvItem.setType(250);
                    }


                    //если были  чекнутые, проставим на всякий случай
                    if (checkedIds != null) {
                        //проверим, есть ли
                        for (int j = 0; j < checkedIds.size(); j++) {
                            // Checked ids apply only to broadcasts that have not started. A match
                            // sets checked and stops the search, and this method never unchecks an
                            // item.
                            if (ppvItem.getId() == checkedIds.get(j)) {
                                ppvItem.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true after handing the press to the presenter, reporting the back press as
        // handled here.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
