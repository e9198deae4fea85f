/*
 * Shows the list of daily bonuses with pull-to-refresh, a banner image above the list, and an
 * interstitial ad. On each resume the fragment asks the presenter for bonuses and the banner. The
 * presenter answers through the DailyBonusView callbacks, which rewrite the shared list in place,
 * notify the adapter and turn the refresh spinner off 100 ms later. Clicking an available bonus
 * calls activate, and Retry clears the rows and reloads. The instance is retained, so the list and
 * banner outlive activity recreation. The ad is created in onCreate, loaded one second later,
 * destroyed in onDetach and rebuilt in onActivityCreated.
 */
package ru.zenrovik.android.ui.daily_bonus;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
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
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.InterstitialAd;
import com.yandex.mobile.ads.InterstitialEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.zenrovik.android.R;
import ru.zenrovik.android.ad.Ad;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.DailyBonus;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.daily_bonus.adapters.DailyBonusAdapter;
import ru.zenrovik.android.widgets.decorations.SpacesItemDecoration;

public class DailyBonusFragment extends BaseFragment implements DailyBonusView {

    public static final String TAG = "DailyBonusFragment";
    /**
     * Bundle key under which onCreate looks for a saved list.
     */
    private static final String LIST = "list";
    /**
     * Bound to the looper of the thread that constructs the fragment. Only the delayed ad load is
     * posted through it, which lets onDestroy cancel that load.
     */
    Handler handler = new Handler();
    @InjectPresenter
    DailyBonusPresenter mPresenter;
    // элементы интерфейса
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView imgBanner;
    private LinearLayout main;

    // остальная механика фрагмента
    private DailyBonusAdapter adapter;
    /**
     * The adapter holds this same object. Every callback therefore clears and refills it instead
     * of assigning a new list, because a new list would leave the adapter showing the old rows.
     */
    private ArrayList<BaseObject> list;

    /**
     * The last banner passed to onLoadBanner, possibly null. The banner image click reads it.
     */
    private BannerItem banner;

    public static DailyBonusFragment getNewInstance() {
        DailyBonusFragment instance = new DailyBonusFragment();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate on configuration changes. The list and banner
        // survive, while views and their adapter are rebuilt in onCreateView.
        setRetainInstance(true);

        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);


        // When there is no saved state, or the bundle has no list under LIST, the fragment starts
        // with an empty list. Since the instance is retained, this runs once per instance and not
        // on rotation.
        if (savedInstanceState != null)
            list = savedInstanceState.getParcelableArrayList(LIST);
        if (list == null)
            list = new ArrayList<>();

        // The ad object is created now, but the request is sent one second later. The check inside
        // run skips the request if the fragment has lost its activity or onDetach has already
        // destroyed the ad.
        initInterstitialAd();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && mInterstitialAd != null) {
                    // The map is rebuilt on every run. The finished request stays in adRequest
                    // until the ad loads or fails, so onActivityCreated can resend it to a rebuilt
                    // ad object.
                    Map<String, String> params = new HashMap<>();
                    params.put("adf_ownerid", "YOUR_OWNER_ID");
                    params.put("adf_p1", "YOUR_P1");
                    params.put("adf_p2", "YOUR_P2");
                    params.put("adf_pt", "b");
                    params.put("adf_pd", "");
                    params.put("adf_pw", "");
                    params.put("adf_pv", "");
                    params.put("adf_prr", "");
                    params.put("adf_pdw", "");
                    params.put("adf_pdh", "");
                    params.put("adf_puid1", "");
                    params.put("adf_puid2", "");
                    params.put("adf_puid3", "");
                    params.put("adf_puid4", "");
                    params.put("adf_puid5", "");
                    params.put("adf_puid6", "");
                    params.put("adf_puid7", "");
                    params.put("adf_puid8", "");
                    params.put("adf_puid9", "");
                    params.put("adf_puid10", "");
                    params.put("adf_puid11", "");
                    params.put("adf_puid12", "");
                    params.put("adf_puid13", "");
                    params.put("adf_puid14", "");
                    params.put("adf_puid15", "");
                    params.put("adf_puid16", "");
                    params.put("adf_puid17", "");
                    params.put("adf_puid18", "");
                    params.put("adf_puid19", "");
                    params.put("adf_puid20", "");
                    params.put("adf_puid21", "");
                    params.put("adf_puid22", "");
                    params.put("adf_puid23", "");
                    params.put("adf_puid24", "");
                    params.put("adf_puid25", "");
                    params.put("adf_puid26", "");
                    params.put("adf_puid27", "");
                    params.put("adf_puid28", "");
                    params.put("adf_puid29", "");
                    params.put("adf_puid30", "");
                    params.put("adf_puid31", "");
                    params.put("adf_puid32", "");
                    params.put("adf_puid33", "");
                    params.put("adf_puid34", "");
                    params.put("adf_puid35", "");
                    params.put("adf_puid36", "");
                    params.put("adf_puid37", "");
                    params.put("adf_puid38", "");
                    params.put("adf_puid39", "");
                    params.put("adf_puid40", "");
                    params.put("adf_puid41", "");
                    params.put("adf_puid42", "");
                    params.put("adf_puid43", "");
                    params.put("adf_puid44", "");
                    params.put("adf_puid45", "");
                    params.put("adf_puid46", "");
                    params.put("adf_puid49", "");
                    params.put("adf_puid50", "");
                    params.put("adf_puid51", "");
                    params.put("adf_puid52", "");
                    params.put("adf_puid53", "");
                    params.put("adf_puid54", "");
                    params.put("adf_puid55", "");
                    params.put("adf_puid56", "");
                    params.put("adf_puid57", "");
                    params.put("adf_puid58", "");
                    params.put("adf_puid59", "");
                    params.put("adf_puid60", "");
                    params.put("adf_puid61", "");
                    params.put("adf_puid62", "");
                    params.put("adf_puid63", "");

                    adRequest = AdRequest.builder().withParameters(params).build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        }, 1000);

    }


    /**
     * Does nothing on purpose. The loading state is shown by getData turning on the spinner, and
     * the data and error callbacks turn it off.
     */
    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_bonus, container, false);
        // Built with each new view over the retained list, so rows inflate from the current
        // activity.
        adapter = new DailyBonusAdapter(getActivity(), list, adapterClickListener);

        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        imgBanner = view.findViewById(R.id.imgBanner);
        main = view.findViewById(R.id.main);

        // Both calls use the views found just above, so they must come after the findViewById
        // lines.
        initToolbar();
        initControls();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mInterstitialAd is null here after onDetach. A retained fragment gets no new onCreate
        // when it is attached to a new activity, so the ad is rebuilt here against that activity.
        if (mInterstitialAd == null) {
            initInterstitialAd();
            // A load that onDetach cancelled before it ended starts again.
            if (adRequest != null)
                mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The ad is destroyed because it was created with the old activity. Nulling the field
        // tells onActivityCreated to rebuild it and makes a pending delayed load skip.
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bonuses and the banner are reloaded on every resume, including the first. Ad.event is
        // then called with a fixed code.
        getData();
        mPresenter.getBanner();

        Ad.event("m5p4nw");
    }

    private void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Only the menu item is handled. Any other item returns false so the toolbar can
                // pass it on.
                if (menuItem.getItemId() == R.id.menu) {
                    mPresenter.navigateToMenu();
                    return true;

                }
                return false;
            }
        });
    }


    private void initControls() {
        // Without an activity the list, refresh and banner controls stay unwired.
        if (getActivity() == null)
            return;

        // The main layout must already carry a LayoutTransition, or this call fails. Enabling
        // CHANGING lets it animate size changes, such as the banner turning visible or gone.
        main.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Spacing between rows comes from the divider_height dimension. The other two offsets are
        // zero.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity().getResources().getDimensionPixelOffset(R.dimen.divider_height), 0, 0));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a load is running the pull is ignored. The spinner then stays on until
                // that load's callback turns it off.
                if (!mPresenter.getLoadState())
                    getData();
            }
        });

        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first banner arrives, a tap on the image does nothing.
                if (banner != null)
                    mPresenter.bannerClick(banner.getClick_url());
            }
        });

    }

    @Override
    public void onLoadData(ArrayList<DailyBonus> data) {
        // The rows are replaced with the new data. Null or empty data gives one Empty row: three
        // bonuses show three rows, none shows a single empty-state row.
        list.clear();
        if (data != null && data.size() > 0) {
            list.addAll(data);
        } else {
            list.add(new Empty());
        }

        // Clearing the pool drops cached view holders, so rows are inflated fresh instead of
        // reusing holders built for earlier rows such as an error row.
        if (recyclerView.getRecycledViewPool() != null)
            recyclerView.getRecycledViewPool().clear();

        recyclerView.getRecycledViewPool().clear();

        adapter.notifyDataSetChanged();

        // A fresh Handler is used rather than the field, so onDestroy does not cancel this. The
        // spinner is switched off 100 ms after the notify.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onLoadBanner(BannerItem banner) {
        Log.d(TAG, "onLoadBanner");
        // The banner is stored even when it is null or has no image URL. In that case nothing is
        // loaded and imgBanner keeps whatever visibility it already had.
        this.banner = banner;
        if (getActivity() != null && banner != null && banner.getImage() != null && !TextUtils.isEmpty(banner.getImage().getUrl())) {
            Log.d(TAG, "onLoadBanner = 0");

            // Glide runs on the application context, so the request is not tied to the activity.
            // The listener hides the image when loading fails and shows it when loading succeeds.
            // Returning false in both lets Glide go on with its normal handling, which places the
            // drawable on success.
            Glide.with(getActivity().getApplicationContext()).load(banner.getImage().getUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            Log.d(TAG, "onLoadBanner 1");
                            imgBanner.setVisibility(View.GONE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d(TAG, "onLoadBanner 2");
                            imgBanner.setVisibility(View.VISIBLE);

                            return false;
                        }
                    })
                    .into(imgBanner);

        }
    }

    @Override
    public void onError(ErrorItem error) {
        // All rows are replaced by the single error item the presenter passed in.
        list.clear();
        list.add(error);
        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                // This is the only spinner callback that checks for an activity before touching
                // the view.
                if (getActivity() != null)
                    swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onNetworkError() {
        list.clear();
        // A network failure becomes an error row built here with a fixed title and message.
        list.add(new ErrorItem("Ошибка", "Нет интернет соединения"));
        adapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "stop loading");
                swipeRefresh.setRefreshing(false);
            }
        }, 100);
    }

    @Override
    public void onAcceptError(ErrorItem error) {
        // Only a toast is shown. The list is left unchanged.
        if (getActivity() != null)
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivated() {
        if (getActivity() != null)
            Toast.makeText(getActivity(), "Бонус успешно получен", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed here, and the presenter decides where to navigate.
        mPresenter.back();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending ad load so it cannot run after destroy. For a retained instance this
        // happens only when the fragment is finally destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void getData() {
        mPresenter.getDailyBonus();
        // The spinner is turned on through post, so it runs from the view's message queue after
        // the work already queued there, such as a pending layout.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
    }

    private OnClickItem adapterClickListener = new OnClickItem() {
        @Override
        public void onItemClick(BaseObject object, int viewId, int id) {
            switch (viewId) {
                // клик по бонусу
                case ButtonsConst.ITEM:
                    // Only a DailyBonus whose status is "available" triggers activation. Clicks on
                    // other items, or on a bonus with another status, are ignored, and activate is
                    // passed no item.
                    if (object instanceof DailyBonus && "available".equals(((DailyBonus) object).getStatus()))
                        mPresenter.activate();
                    break;
                // повтор после ошибки
                case ButtonsConst.RETRY:
                    // The rows are cleared first so the error disappears while the reload runs.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData();
                    break;
            }
        }
    };


    /**
     * Null before initInterstitialAd runs and after onDetach.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The request of the ad load while it has not ended.
     */
    private AdRequest adRequest;

    private void initInterstitialAd() {
        // Created with whichever activity is attached at the moment. It is called from onCreate
        // and again from onActivityCreated after a detach.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setBlockId("YOUR_BLOCK_ID");
        mInterstitialAd.setInterstitialEventListener(mInterstitialAdEventListener);
    }

    private InterstitialEventListener mInterstitialAdEventListener = new InterstitialEventListener.SimpleInterstitialEventListener() {
        @Override
        public void onInterstitialLoaded() {
            // Clearing the request means a later re-attach will not load this ad again. The ad is
            // shown as soon as it loads.
            adRequest = null;
            mInterstitialAd.show();
            Log.w(TAG, "onInterstitialLoaded");
        }

        @Override
        public void onInterstitialFailedToLoad(AdRequestError adRequestError) {
            // On failure the request is cleared too, so nothing retries the load.
            adRequest = null;
            Log.w(TAG, "ad load error = " + adRequestError);
        }
    };
}
