/*
 * Plays a news video or PPV stream in an OnAirPlayerV2 view placed inside the layout's video
 * panel. Arguments read in onCreate decide, in onActivityCreated, which source is used, and the
 * presenter answers through the view callbacks (onLoadData, onError, onSchedule, onPurchase),
 * which forward to the player. The player view is created in onCreateView and follows the
 * fragment's resume, pause and destroy-view calls. Full-screen state lives in one field that the
 * player's fullScreen callback, the purchase callback and the back press all change through
 * setFullScreen.
 */
package ru.zenrovik.android.ui.news_video_player;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.CheckResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.OnAirSchedule;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.player.OnAirPlayerV2;

/**
 * The news video player hosted by NewsPlayerActivity. A given stream URL plays at once; otherwise
 * the stream is asked for: a news video (type 0) by its media id, a PPV (type 3) by its PPV id.
 */
public class NewsVideoPlayerFragmentV1 extends BaseFragment implements NewsVideoPlayerView {
    private static final String TAG = "NewsVideoPlayerFragmentV1";

    // The same keys as NewsPlayerActivity, which receives this bundle as its extras.
    private static final String PARAM_URL = "url";
    private static final String ID_MEDIA = "id_media";
    private static final String ID_PPV = "id_ppv";
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    private static final String TIME_START = "time_start";

    @InjectPresenter
    NewsVideoPlayerPresenter mPresenter;

    /**
     * Empty means no ready URL, which sends onActivityCreated to the presenter instead.
     */
    private String stream_url = "";
    private String id_media = "";
    /**
     * Read only for type 3, where it is passed to checkPPV as its decimal string, so 42 becomes
     * "42".
     */
    private long id_ppv = 0;
    private String title = "";
    /**
     * Besides choosing checkPPV, type 3 is passed to setUrl as true in onLoadData.
     */
    private int type = 0;
    /**
     * Changed only through setFullScreen, so it matches the player's own full-screen state.
     */
    private boolean fullScreen = false;

    private OnAirPlayerV2 playerView;
    private FrameLayout videoPanel;
    private ProgressWheel progress_wheel;

    /**
     * A null url or id stored here comes back as "" in onCreate, because getString with a default
     * also replaces an explicitly stored null.
     */
    public static Bundle getBundleArgument(String url, String id_media, long id_ppv, String title, int type, long timeStart) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_URL, url);
        bundle.putString(ID_MEDIA, id_media);
        bundle.putLong(ID_PPV, id_ppv);
        bundle.putString(TITLE, title);
        bundle.putInt(TYPE, type);
        bundle.putLong(TIME_START, timeStart);
        return bundle;
    }

    /**
     * A null bundle leaves no arguments, so onCreate keeps the empty URL, type 0 and an empty
     * media id.
     */
    public static NewsVideoPlayerFragmentV1 getNewInstance(Bundle bundle) {
        NewsVideoPlayerFragmentV1 fragment = new NewsVideoPlayerFragmentV1();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stream_url = getArguments().getString(PARAM_URL, "");
            id_media = getArguments().getString(ID_MEDIA, "");
            id_ppv = getArguments().getLong(ID_PPV, 0);
            title = getArguments().getString(TITLE, "");
            type = getArguments().getInt(TYPE, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_video_player, container, false);
        videoPanel = rootView.findViewById(R.id.videoPanel);
        progress_wheel = rootView.findViewById(R.id.progress_wheel);
        // The wheel is shown by onStartLoad and hidden again by onStopLoadLoad or onError.
        progress_wheel.setVisibility(View.GONE);

        // A new player is created each time the view is created, and onDestroyView releases it, so
        // there is one player per view.
        playerView = new OnAirPlayerV2(getActivity());
        playerView.initPlayer(getChildFragmentManager(), getActivity().getClass());
        playerView.setPlayerCallbacks(new OnAirPlayerV2.PlayerCallbacks() {
            @Override
            public void purchase() {
                // Full screen is left before the purchase flow, which also restores the system
                // bars.
                if (isFullScreen()) {
                    setFullScreen(false);
                }
                if (isLogin()) {
                    // A logged-in user goes to the products screen with -1, "", 3 and false;
                    // otherwise the presenter gets this fragment's arguments and the source
                    // "player".
                    mPresenter.navigateToProductsSubscribe(-1, "", 3, false);
                } else {
                    mPresenter.needLogin(getArguments(), "player");
                }
            }

            // The remaining callbacks need no action here.
            @Override
            public void startPlay() {
            }

            @Override
            public void play() {
            }

            @Override
            public void pause() {
            }

            @Override
            public void quality() {
            }

            @Override
            public void fullScreen(boolean isFullScreen, Integer integer) {
                setFullScreen(isFullScreen);
            }

            @Override
            public void pip() {
            }
        });
        videoPanel.addView(playerView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        playerView.setTitle(title);
        // A non-empty URL plays directly with no expiry, demo -1 and no PPV flag; type 3 asks for
        // the PPV stream; any other type asks by media id, even when that id is empty.
        if (!TextUtils.isEmpty(stream_url)) {
            playerView.setUrl(stream_url, null, -1, title, false);
        } else if (type == 3) {
            mPresenter.checkPPV(String.valueOf(id_ppv));
        } else {
            mPresenter.getCheck(id_media);
        }
    }

    private boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Full screen hides the system bars over the whole activity, which holds only this player.
     */
    private void setFullScreen(boolean val) {
        fullScreen = val;
        playerView.setFullScreen(val, true);
        // Entering hides the status and navigation bars in sticky immersive mode and lays content
        // out beneath them; leaving clears every flag back to visible.
        View decorView = getActivity().getWindow().getDecorView();
        if (val) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // The player is laid out again so it fills its new area.
        playerView.requestLayout();
    }

    @Override
    public void onStartLoad() {
        progress_wheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopLoadLoad() {
        progress_wheel.setVisibility(View.GONE);
    }

    @Override
    public void onError(ErrorItem error) {
        Log.d(TAG, "onError");
        progress_wheel.setVisibility(View.GONE);
        // The player shows its load-error state; the toast needs both an attached activity and a
        // non-null error.
        playerView.setErrorLoad();
        if (getActivity() != null && error != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoadData(CheckResponse result) {
        // Negative demo values collapse to -1 and others are cast to int: 30 stays 30, -5 becomes
        // -1.
        int demo = result.getDemo() >= 0 ? (int) result.getDemo() : -1;
        playerView.setUrl(result.getUrl(), result.getExpired_at(), demo, title, type == 3);
    }

    @Override
    public void onLoadScheduleData(ArrayList<OnAirSchedule> result) {
    }

    @Override
    public void onSchedule(long start_date, long end_date) {
        playerView.onSchedule(start_date, end_date);
    }

    @Override
    public void onPurchase() {
        playerView.onPurchase();
    }

    @Override
    public void onNetworkError() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.onResume();
    }

    @Override
    public void onPause() {
        // The player is paused before super.onPause, the reverse of the order in onResume.
        playerView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The player is released together with the view, before the superclass tears it down.
        playerView.onDestroy();
        super.onDestroyView();
    }

    /**
     * Back first leaves full screen; otherwise the activity handles it.
     */
    @Override
    public boolean onBackPressed() {
        if (isFullScreen()) {
            // The player hears of the back press before full screen is cleared, and returning true
            // keeps the activity from handling it.
            playerView.onBack();
            setFullScreen(false);
            return true;
        }
        return false;
    }
}
