/*
 * Shows a paged list of pay-per-view broadcasts, optionally limited to one channel, and routes
 * taps on its items to playback, purchase or login. onCreate reads channel_id from the arguments
 * and builds the list and adapter. When the list is still empty, onActivityCreated adds a Loader
 * and requests the first page. Each onLoadAllPPV page is appended with a trailing Loader while
 * more pages remain, and scrolling onto that Loader calls getNext. prepareList then assigns every
 * schedule a view type from its time window and sale state. After a purchase, onPurchase reloads
 * the user's purchases, and onLoadMyPPV marks the matching schedules as purchased before retyping
 * them.
 */
package ru.zenrovik.android.ui.tv_programs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.models.ppv.PurchasePPV;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.tv_programs.adapters.TvProgramsAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class TvProgramsAllFragment extends BaseFragment implements TvProgramsView {

    @Inject
    PreferenceHelper preferences;

    public static final String TAG = "TvProgramsAllFragment";
    /**
     * Argument key written by getBundleArgument and read back in onCreate.
     */
    private static final String CHANNEL_ID = "channel_id";
    private TvProgramsAdapter adapterAll;
    private ArrayList<BaseObject> listAll;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Stays -1 when no argument is given. Click handling treats any value <= 0 as "no channel" and
     * navigates through the presenter; otherwise it sends a "PPV" broadcast instead.
     */
    private int channel_id = -1;

    @InjectPresenter
    TvProgramsPresenter mPresenter;

    public static Bundle getBundleArgument(int channel_id){
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_ID, channel_id);
        return bundle;
    }

    /**
     * Pass the bundle from getBundleArgument so that onCreate finds the channel id under
     * CHANNEL_ID.
     */
    public static TvProgramsAllFragment getNewInstance(Bundle bundle){
        TvProgramsAllFragment fragment = new TvProgramsAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injects preferences, which clickItem reads for its login checks.
        App.getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        if(getArguments() != null){
            channel_id = getArguments().getInt(CHANNEL_ID, -1);
        }
        // The list and adapter are built here, not in onCreateView, so loaded items outlive view
        // recreation, and onActivityCreated can tell from the list size whether a first load is
        // still needed.
        listAll = new ArrayList<>();
        adapterAll = new TvProgramsAdapter(getActivity(), listAll, clickItem);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // recyclerView and swipeRefresh must be assigned before this call, because initControls
        // uses both.
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated savedInstanceState = " + savedInstanceState);
        // Only an empty list triggers the first-page request. After the view is recreated with
        // data already present, nothing is reloaded.
        if(listAll.size() <= 0){
            listAll.add(new Loader());
            mPresenter.getAllPPV(channel_id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initControls(){
        // When detached, the method returns before setting the adapter or any listener, so the
        // list stays blank.
        if(getActivity() == null) return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_menu_height), 0, 0));

        recyclerView.setAdapter(adapterAll);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page only while the presenter is not already
                // loading: the list is cleared down to a single Loader. The spinner is hidden in
                // either case.
                if(!mPresenter.getLoadAllState()) {
                    listAll.clear();
                    listAll.add(new Loader());
                    adapterAll.notifyDataSetChanged();
                    mPresenter.getAllPPV(channel_id);
                }
                // Posting runs the hide after this refresh callback has returned.
                swipeRefresh.post(new Runnable() {
                    @Override public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times per gesture, so the checks below keep the request
                // count down.
                if(listAll != null && listAll.size() > 0 && recyclerView.getLayoutManager() != null){

                    // For example, with 20 schedules plus a Loader at index 20, the next page is
                    // requested once the last visible position is 20 and that item is the LOADER
                    // type.
                    int pastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    // load the next page once the trailing loader item becomes visible
                    if(listAll.size() > pastVisibleItem && listAll.size() - 1 == pastVisibleItem && listAll.get(pastVisibleItem).getObjectType() == ObjectTypes.LOADER){
                        // Skips the request while a load is running, so repeated scroll events
                        // don't fetch the same page twice.
                        if(!mPresenter.getLoadAllState()) {
                            mPresenter.getNext();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onError(ErrorItem item) {
        // The error replaces every loaded page, leaving the error item as the only row.
        listAll.clear();
        listAll.add(item);
        adapterAll.notifyDataSetChanged();
    }

    @Override
    public void onLoadData(ArrayList<BaseObject> list) {}

    @Override
    public void onLoadTodayPPV(ArrayList<OnAirSchedule> list) {}

    @Override
    public void onTodayError(ErrorItem item) {}

    @Override
    public void onLoadMyPPV(ArrayList<PurchasePPV> list) {
        // For each schedule, every purchase is scanned, and a purchase whose schedule event id
        // equals the schedule id gives that schedule its ppv id and purchased flag. prepareList
        // then retypes the items, so purchased ones get the purchased view types. A null list
        // skips the marking, but the adapter is still refreshed and the spinner stopped.
        if(list != null && listAll != null){

            for(int i = 0; i < listAll.size(); i++){
                if(listAll.get(i) instanceof OnAirSchedule){
                    OnAirSchedule schedule = (OnAirSchedule) listAll.get(i);
                    if(list.size() > 0){

                        for(int w = 0; w < list.size(); w++){
                            PurchasePPV purchasePPV = list.get(w);
                            if(purchasePPV.getScheduleEvent().getId() == ((OnAirSchedule) listAll.get(i)).getId()){

                                ((OnAirSchedule) listAll.get(i)).setPpv_id(purchasePPV.getId());
                                ((OnAirSchedule) listAll.get(i)).setPpv_purchased(true);

                            }
                        }
                    }
                }
            }

            prepareList(listAll, null);
        }

        adapterAll.notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void onLoadAllPPV(ArrayList<OnAirSchedule> list, boolean last) {
        adapterAll.removeExtends();
        listAll.addAll(list);
        // A Loader is added only when more pages remain; its becoming the last visible row is what
        // drives getNext.
        if(!last) listAll.add(new Loader());

        prepareList(listAll, null);

        // The placeholder appears only when nothing is left to show, e.g. an empty first page with
        // last == true. Any page with last == false keeps a Loader, so the list is never empty
        // there.
        if(listAll.size() <= 0)
            listAll.add(new Empty("Трансляции", "Нет трансляций в продаже", R.drawable.ic_my_ppv_emp));

        adapterAll.notifyDataSetChanged();
        stopRefreshing();
    }

    @Override
    public void onAllError(ErrorItem item) {
        Log.d(TAG, "onAllError");
        // As in onError, all loaded rows are replaced by the single error item.
        listAll.clear();
        listAll.add(item);
        adapterAll.notifyDataSetChanged();
    }

    @Override
    public void onLoadAll(ArrayList<OnAirSchedule> listAll, ArrayList<OnAirSchedule> listMy, boolean lastAll, ArrayList<PurchasePPV> list) {}

    @Override
    public void onPurchase(int id) {
        Log.d(TAG, "onPurchase id = " + id);
        // The spinner is turned on through a Handler bound to the calling thread's looper.
        // onLoadMyPPV, onMyError and onMyPPVError403 each call stopRefreshing to end it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
        // Reloads the user's purchases for this channel, so that onLoadMyPPV can mark the bought
        // item.
        if(mPresenter != null) mPresenter.getMyPPV(channel_id);
    }

    @Override
    public void onPurchaseError(ErrorItem item) {}

    @Override
    public void onMyError(ErrorItem item) {
        Log.d(TAG, "onMyError");
        stopRefreshing();
    }

    @Override
    public void onMyPPVError403(ErrorItem item) {
        Log.d(TAG, "onMyPPVError403");
        stopRefreshing();
    }

    /**
     * Posts the hide through a new Handler on the calling thread instead of changing the view
     * inside the current call.
     */
    private void stopRefreshing() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onInit() {}

    @Override
    public void onStartLoad() {}

    @Override
    public void onStopLoadLoad() {}

    @Override
    public boolean onBackPressed() {
        // Back is handed to the presenter, and returning true reports it as consumed.
        mPresenter.back();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each case casts baseObject to the class it expects, so it depends on the adapter passing a
     * matching object with each type code.
     */
    private OnClickItem clickItem = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject baseObject, int type, int position) {
            switch (type){
                case 0:
                    Log.d(TAG, "1");
                    if(getActivity() != null) {
                        // Users who are not logged in are sent to needLogin before any cast or
                        // navigation happens.
                        if(!preferences.isLogin()){
                            mPresenter.needLogin(null, "");
                            return;
                        }
                        PurchasePPV ppv = (PurchasePPV) baseObject;

                        // When no channel is given, the presenter navigates with the channel id,
                        // purchase id, start and end millis and the channel title. Otherwise an
                        // application-wide "PPV" broadcast carries type 1, the id as the string
                        // "ids" and as the long "id".
                        if(channel_id <= 0){
                            mPresenter.navigateToOnAirPlayerPPV(ppv.getScheduleEvent().getChannel().getId(),
                                    ppv.getId(),
                                    ppv.getScheduleEvent().getStartTimeMills(),
                                    ppv.getScheduleEvent().getEndMillis(),
                                    ppv.getScheduleEvent().getChannel().getTitle());
                        }else{
                            Intent intent = new Intent("PPV");
                            intent.putExtra("type", 1);
                            intent.putExtra("ids",  String.valueOf(ppv.getId()));
                            intent.putExtra("id", (long) ppv.getId());

                            if (getActivity() != null) getActivity().getApplicationContext().sendBroadcast(intent);
                        }
                    }
                    break;

                case 1:
                    // Re-requests the first page for the same channel_id.
                    mPresenter.getAllPPV(channel_id);
                    break;

                case 8:
                case 25:
                    OnAirSchedule scheduleOnAir = (OnAirSchedule) baseObject;

                    // Same split as case 0, but it uses the ppv id that onLoadMyPPV copied onto
                    // the schedule.
                    if(channel_id <= 0){
                        mPresenter.navigateToOnAirPlayerPPV(scheduleOnAir.getChannel().getId(), scheduleOnAir.getPpv_id(), scheduleOnAir.getStartTimeMills(),scheduleOnAir.getEndMillis(), scheduleOnAir.getChannel().getTitle());
                    }else{
                        Intent intent = new Intent("PPV");
                        intent.putExtra("type", 1);
                        intent.putExtra("ids",  String.valueOf(scheduleOnAir.getPpv_id()));
                        intent.putExtra("id", scheduleOnAir.getPpv_id());

                        if (getActivity() != null) getActivity().getApplicationContext().sendBroadcast(intent);
                    }

                    break;

                case 18:
                    // Buying requires login. This case passes mode 0 to navigateToPurchasePPV, and
                    // case 24 passes 1.
                    if(!preferences.isLogin()){
                        mPresenter.needLogin(null, "");
                        return;
                    }
                    OnAirSchedule pay = (OnAirSchedule) baseObject;
                    mPresenter.navigateToPurchasePPV(pay, 0);
                    break;
                case 24:
                    if(!preferences.isLogin()){
                        mPresenter.needLogin(null, "");
                        return;
                    }
                    OnAirSchedule pre = (OnAirSchedule) baseObject;
                    mPresenter.navigateToPurchasePPV(pre, 1);
                    break;
            }
        }
    };

    // picks the item view type from the broadcast time window and the sale/purchase state
    private void prepareList(ArrayList<BaseObject> list, ArrayList<Integer> checkedList){
        // Each schedule falls into one of three windows: finished (now >= end), airing (start <=
        // now <= end) or upcoming. Within each window, "on sale and purchased", "on sale" and "not
        // on sale" each get their own type code.
        if(list != null){
            for(int i = 0; i < list.size(); i++){
                if(list.get(i) instanceof OnAirSchedule){
                    OnAirSchedule schedule = (OnAirSchedule) list.get(i);

                    // Both bounds go through DateUtilsEx.getCorrectDateInMillis so that they can
                    // be compared with Calendar millis.
                    long startDt = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_start());
                    long endDt = DateUtilsEx.getCorrectDateInMillis(schedule.getDt_finish());

                    Calendar currentCalendar = Calendar.getInstance();

                    // The finished test comes first, so a moment exactly equal to the end counts
                    // as finished, not airing.
                    if(currentCalendar.getTimeInMillis() >= endDt){
                        if(schedule.isPpv_on_sale()) {
                            if (schedule.isPpv_purchased()) schedule.setType(260);
                            else schedule.setType(257);
                        }else schedule.setType(252);
                    }else if(currentCalendar.getTimeInMillis() >= startDt && currentCalendar.getTimeInMillis() <= endDt){
                        if(schedule.isPpv_on_sale()) {
                            if (schedule.isPpv_purchased()) schedule.setType(259);
                            else schedule.setType(256);
                        }else schedule.setType(261);
                    }else{
                        if(schedule.isPpv_on_sale()){
                            if(schedule.isPpv_purchased()) schedule.setType(258);
                            else schedule.setType(255);
                        }else schedule.setType(250);

                        // Only upcoming items are matched against checkedList ids; a null
                        // checkedList leaves their checked state untouched.
                        if(checkedList != null){
                            for(int w = 0; w < checkedList.size(); w++){
                                if(schedule.getId() == checkedList.get(w)) {
                                    schedule.setChecked(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
