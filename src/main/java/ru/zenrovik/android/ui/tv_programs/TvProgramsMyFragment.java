/*
 * Shows the user's purchased pay-per-view broadcasts in a RecyclerView, for the channel id given
 * in the fragment arguments (-1 when none). The RecyclerView is fed by one mutable list that the
 * adapter was built with. The fragment asks the presenter to load through getMyPPV, and the
 * presenter answers through TvProgramsView callbacks. The data and error callbacks handled here
 * clear the list, put in results, an Empty placeholder, an Auth403 item or an error item, and
 * notify the adapter. Clicks come back from the adapter as action codes in clickItem, which either
 * asks the presenter to navigate or sends a "PPV" broadcast. Loads start on resume, on
 * swipe-to-refresh, on action 1 and two seconds after a purchase.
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
import ru.zenrovik.android.models.auth.Auth403;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.tv_programs.adapters.TvProgramsAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TvProgramsMyFragment extends BaseFragment implements TvProgramsView{
    public static final String TAG = "TvProgramsMyFragment";
    /**
     * Key under which getBundleArgument stores the channel id and onCreate reads it back.
     */
    private static final String CHANNEL_ID = "channel_id";

    @InjectPresenter
    TvProgramsPresenter mPresenter;
    @Inject
    PreferenceHelper preferences;

    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;

    private TvProgramsAdapter adapterPurchased;
    private ArrayList<BaseObject> listPurchased;

    /**
     * Stays -1 until onCreate reads the arguments. Any value <= 0 makes play clicks go through the
     * presenter, while a positive id sends a broadcast instead.
     */
    private int channel_id = -1;

    /**
     * Casts the item according to the action code: OnAirSchedule for 18, 24, 8 and 25, PurchasePPV
     * for 0. An item of another type arriving with one of these codes throws ClassCastException.
     */
    private OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject item, int action, int position) {
            switch (action) {
                // Codes 18 and 24 both stop at needLogin when the user is not logged in. Otherwise
                // they differ only in the second argument to navigateToPurchasePPV, 0 versus 1.
                case 18:
                    if (!preferences.isLogin()) {
                        mPresenter.needLogin(null, "");
                        return;
                    }
                    OnAirSchedule schedulePurchased = (OnAirSchedule) item;
                    mPresenter.navigateToPurchasePPV(schedulePurchased, 0);
                    break;
                case 24:
                    if (!preferences.isLogin()) {
                        mPresenter.needLogin(null, "");
                        return;
                    }
                    OnAirSchedule scheduleAllPurchased = (OnAirSchedule) item;
                    mPresenter.navigateToPurchasePPV(scheduleAllPurchased, 1);
                    break;
                case 8:
                case 25:
                    OnAirSchedule ppvScheduleAll = (OnAirSchedule) item;
                    // With channel_id -1 the presenter opens the player using the schedule's own
                    // channel id, times and title. With, say, channel_id 5 a "PPV" broadcast
                    // carries type 1 and the ppv id, both as the string "ids" and as "id".
                    if (channel_id <= 0) {
                        mPresenter.navigateToOnAirPlayerPPV(ppvScheduleAll.getChannel().getId(), ppvScheduleAll.getPpv_id(),
                                ppvScheduleAll.getStartTimeMills(), ppvScheduleAll.getEndMillis(), ppvScheduleAll.getChannel().getTitle());
                    } else {
                        Intent iPPV = new Intent("PPV");
                        iPPV.putExtra("type", 1);
                        iPPV.putExtra("ids", String.valueOf(ppvScheduleAll.getPpv_id()));
                        iPPV.putExtra("id", ppvScheduleAll.getPpv_id());
                        // The activity is needed only to reach the application context; when the
                        // fragment is detached, the click does nothing.
                        if (getActivity() != null)
                            getActivity().getApplicationContext().sendBroadcast(iPPV);
                    }
                    break;
                case 1:
                    mPresenter.getMyPPV(channel_id);
                    break;
                case 26:
                    mPresenter.navigateAuthActivity(false, "");
                    break;

                // Same branching as codes 8 and 25, but it reads channel, times and title from
                // ppv.getScheduleEvent() and puts "id" as a long. The whole case is skipped when
                // the fragment is detached, the presenter path included.
                case 0:
                    Log.d(TAG, "1");
                    if (getActivity() != null) {
                        PurchasePPV ppv = (PurchasePPV) item;
                        if (channel_id <= 0) {
                            mPresenter.navigateToOnAirPlayerPPV(ppv.getScheduleEvent().getChannel().getId(), ppv.getId(),
                                    ppv.getScheduleEvent().getStartTimeMills(), ppv.getScheduleEvent().getEndMillis(), ppv.getScheduleEvent().getChannel().getTitle());
                        } else {
                            Intent iPPV = new Intent("PPV");
                            iPPV.putExtra("type", 1);
                            iPPV.putExtra("ids", String.valueOf(ppv.getId()));
                            iPPV.putExtra("id", (long) ppv.getId());
                            if (getActivity() != null)
                                getActivity().getApplicationContext().sendBroadcast(iPPV);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Result is meant for getNewInstance, which sets it as the fragment arguments.
     */
    public static Bundle getBundleArgument(int channel_id) {
        Bundle args = new Bundle();
        args.putInt(CHANNEL_ID, channel_id);
        return args;
    }

    public static TvProgramsMyFragment getNewInstance(Bundle arguments) {
        TvProgramsMyFragment fragment = new TvProgramsMyFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = "+savedInstanceState);
        // With no arguments or no key, channel_id keeps -1.
        if (getArguments() != null) {
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
        }
        // The list and adapter are created once per fragment instance, not per view, so they
        // outlive view recreation. Every update below changes this same list in place and then
        // notifies the adapter.
        listPurchased = new ArrayList<>();
        adapterPurchased = new TvProgramsAdapter(getActivity(), listPurchased, clickItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        // The layout must provide the recyclerView and swipeRefresh ids, because initControls uses
        // both without null checks.
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        initControls();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = "+savedInstanceState);
        // Puts a Loader first so the list shows progress before any result arrives.
        listPurchased.add(new Loader());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls() {
        // When detached, it returns before wiring anything, leaving the RecyclerView without an
        // adapter or refresh listener.
        if (getActivity() == null) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));
        recyclerView.setAdapter(adapterPurchased);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new load starts only when the presenter reports none running, so repeated
                // pulls do not stack requests.
                if (!mPresenter.getLoadMyState()) {
                    listPurchased.clear();
                    listPurchased.add(new Loader());
                    adapterPurchased.notifyDataSetChanged();
                    mPresenter.getMyPPV(channel_id);
                }
                // In both cases the spinner is hidden once this callback returns, because the
                // posted Runnable runs later from the view's queue. Progress shows through the
                // Loader row instead.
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
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        listPurchased.clear();
        listPurchased.add(error);
        adapterPurchased.notifyDataSetChanged();
    }

    @Override
    public void onLoadMyPPV(ArrayList<PurchasePPV> items) {
        listPurchased.clear();
        // For example, null or zero items give one Empty row with title, text and icon, while
        // three purchases give those three rows.
        if (items != null && items.size() > 0) {
            listPurchased.addAll(items);
        } else {
            listPurchased.add(new Empty("Трансляции", "Нет купленных трансляций", R.drawable.ic_my_ppv_emp));
        }
        // prepareList sets view types only on OnAirSchedule entries. With null ids, no entry is
        // marked checked.
        prepareList(listPurchased, null);
        adapterPurchased.notifyDataSetChanged();
    }

    @Override
    public void onMyPPVError403(ErrorItem error) {
        Log.d(TAG, "onMyPPVError403");
        listPurchased.clear();
        // A 403 from the purchased-list load shows an Auth403 row in place of the error item.
        listPurchased.add(new Auth403());
        adapterPurchased.notifyDataSetChanged();
    }

    @Override
    public void onMyError(ErrorItem error) {
        Log.d(TAG, "onMyError");
        listPurchased.clear();
        listPurchased.add(error);
        adapterPurchased.notifyDataSetChanged();
    }

    @Override
    public void onAllError(ErrorItem error) {

    }

    @Override
    public void onInit() {

    }

    @Override
    public void onLoadTodayPPV(ArrayList<OnAirSchedule> todayItems) {

    }

    @Override
    public void onTodayError(ErrorItem error) {

    }

    @Override
    public void onLoadAllPPV(ArrayList<OnAirSchedule> items, boolean reload) {

    }

    @Override
    public void onLoadData(ArrayList<BaseObject> items) {

    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onPurchase(int ppv_id) {
        // Resets the list to a Loader, then reloads after 2000 ms if the fragment is still
        // attached. new Handler() binds to the calling thread's Looper, so this callback needs
        // one, as the main thread has.
        Log.d(TAG, "onPurchase id = " + ppv_id);
        if (getActivity() == null) return;
        if (listPurchased != null) {
            listPurchased.clear();
            listPurchased.add(new Loader());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    if (mPresenter != null) {
                        mPresenter.getMyPPV(channel_id);
                    }
            }
        }, 2000);
    }

    @Override
    public void onPurchaseError(ErrorItem error) {
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press and leaves navigation to the presenter.
        mPresenter.back();
        return true;
    }

    /**
     * Compares the current time with start and finish, as converted by DateUtilsEx. The type comes
     * from time window × on sale × purchased. For example, when finish has passed, on sale and
     * purchased give 260, on sale only gives 257, and not on sale gives 252.
     */
    private void prepareList(ArrayList<BaseObject> items, ArrayList<Integer> list_ids) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof OnAirSchedule) {
                OnAirSchedule schedule = (OnAirSchedule) items.get(i);
                long startTime = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_start());
                long finishTime = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_finish());
                Calendar calendar = Calendar.getInstance();
                // Because this check comes first, a time equal to finish counts as past. The
                // middle branch therefore covers start <= now < finish.
                if (calendar.getTimeInMillis() >= finishTime) {
                    if (schedule.isPpv_on_sale()) { // Прошла
                        if (schedule.isPpv_purchased()) { // Куплена
                            schedule.setType(260);
                        } else { //Не Куплена
                            schedule.setType(257);
                        }
                    } else { //Прошла без платной трансляции
                        schedule.setType(252);
                    }
                } else if (calendar.getTimeInMillis() >= startTime && calendar.getTimeInMillis() <= finishTime) { //Идет сейчас
                    if (schedule.isPpv_on_sale()) { //Трансляция платная
                        if (schedule.isPpv_purchased()) { // Куплена
                            schedule.setType(259);
                        } else { //Не Куплена
                            schedule.setType(256);
                        }
                    } else {
                        schedule.setType(261);
                    }
                } else { //Еще не началась
                    if (schedule.isPpv_on_sale()) { //Трансляция платная
                        if (schedule.isPpv_purchased()) { // Куплена
                            schedule.setType(258);
                        } else { //Не Куплена
                            schedule.setType(255);
                        }
                    } else {
                        schedule.setType(250);
                    }
                    // Only broadcasts that have not started yet are marked checked, when their id
                    // appears in list_ids. The first match ends the inner loop.
                    if (list_ids != null) {
                        for (int j = 0; j < list_ids.size(); j++) {
                            if (schedule.getId() == list_ids.get(j)) {
                                schedule.setChecked(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume shows a Loader and reloads for the same channel_id. On the first resume
        // this replaces the Loader added in onActivityCreated.
        listPurchased.clear();
        listPurchased.add(new Loader());
        mPresenter.getMyPPV(channel_id);
    }

    @Override
    public void onLoadAll(ArrayList<OnAirSchedule> items, ArrayList<OnAirSchedule> today, boolean onlySchedule, ArrayList<PurchasePPV> purchased) {

    }

}
