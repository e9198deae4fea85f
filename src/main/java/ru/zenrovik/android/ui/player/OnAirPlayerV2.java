/*
 * Wraps an embedded live-stream player fragment in a FrameLayout. Outside full screen the view
 * keeps a 16:9 height, and it layers a paid-access overlay, a demo countdown and pinned chat
 * messages over the video. initPlayer must run first: it builds the player config, places the
 * fragment in playerContent and takes its controller, which setUrl, pause, play and onDestroy rely
 * on. setUrl builds live content from a URL and a demo length in seconds, then either loads it at
 * once or leaves the choice to checkPurchased. checkPurchased picks one of three outcomes: the
 * blurred purchase screen, a timed preview whose end fires previewRunnable, or normal playback.
 * The needpay, purchased and isDemoPreview flags are shared by all these paths, and a static field
 * exposes the latest view until onPause clears it.
 */
package ru.zenrovik.android.ui.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperationQueue;
import kr.pe.burt.android.lib.androidoperationqueue.Operation;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.chat.ChatItem;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.CircleProgressBar;
import ru.zenrovik.android.widgets.CropCircleTransformation;

import tech.galvatix.player.pub.component.PlayerEventListener;
import tech.galvatix.player.pub.config.ProviderConfig;
import tech.galvatix.player.pub.config.UmaConfig;
import tech.galvatix.player.pub.model.PictureInPictureNotPermitted;
import tech.galvatix.player.pub.provider.model.Content;
import tech.galvatix.player.pub.provider.model.DefaultInputContent;
import tech.galvatix.player.pub.statistic.EventBundle;
import tech.galvatix.player.pub.view.ControlPanelController;
import tech.galvatix.player.pub.view.IMobileUmaPlayerView;
import tech.galvatix.player.pub.view.IPlayerController;
import tech.galvatix.player.pub.view.UmaPlayerFragment;

public class OnAirPlayerV2 extends FrameLayout {

    /**
     * Action string of the broadcast that onSchedule sends while no demo preview is running.
     */
    public static final String ONAIR_SCHEDULE = "OnAirPlayer";
    /**
     * Width-to-height ratio used by onMeasure: 1920 px of content width divided by 16/9 gives a
     * 1080 px height.
     */
    private static final float VIDEO_RATIO = 16 / 9f;
    /**
     * Set to the view whose initView ran last and set to null by onPause, so getInstance can
     * return null.
     */
    private static OnAirPlayerV2 instance;
    private final String TAG = "OnAirPlayerV2";
    private Context context;
    private PlayerCallbacks playerCallbacks;

    /**
     * Programme start and end in milliseconds, as given to onSchedule.
     */
    private long time_start;
    private long time_end;


    /**
     * Live content built by setUrl; setProgramDescription writes into the Content it wraps.
     */
    private DefaultInputContent content;
    /**
     * setUrl resets first_render to true, so the first-render check in PlayerEvents runs once for
     * every new URL.
     */
    private boolean first_load = true;
    private boolean first_render = true;
    /**
     * Copies of the last url, expiry string and demo value passed to setUrl.
     */
    private String _url;
    private String _expiredat;
    private int _demo;
    private String _title;
    /**
     * Runs when preview time is over. It hides the countdown, shows the blurred purchase screen,
     * pauses and hides the controls, and sets needpay.
     */
    private Runnable previewRunnable;
    /**
     * Posts previewRunnable. hideDemoPreview, onPause and checkPurchased empty its queue before
     * anything new is posted.
     */
    private Handler previewHandler = new Handler();
    /**
     * True while payment is due. It is set when the preview ends or when demo is 2 or less, and
     * cleared by setUrl, hideDemoPreview, onPurchase and a purchased checkPurchased.
     */
    private boolean needpay = false;
    /**
     * Set only by onPurchase; once true, checkPurchased always ends on its playback branch.
     */
    private boolean purchased = false;
    /**
     * True while a timed preview runs; onSchedule skips its broadcast during that time.
     */
    private boolean isDemoPreview = false;
    private boolean loaded_video = false;
    private boolean shouldAutoPlay = true;

    /**
     * Expiry parsed by setUrl in milliseconds, or -1 when the string is empty or cannot be parsed.
     */
    private long expired_at = -1;
    private boolean controlPanelVisible = false;
    private boolean onTop = false;
    private boolean fullScreen;
    private boolean minimize;
    /**
     * Last rounded whole second shown on the demo counter.
     */
    private int secondsLeft;
    /**
     * Demo length from setUrl. -1 means no limit, any other value of 2 or less means the purchase
     * screen at once, and a value above 2 is the preview length in seconds.
     */
    private int demo;
    /**
     * Set once setUrl has called load, and pause forwards to the controller only after that. It is
     * never set back to false, so later setUrl calls rely on the first-render event to run
     * checkPurchased.
     */
    private boolean loaded = false;
    /**
     * Player fragment placed by initPlayer or found again by reInitPlayer; it is null after
     * onDestroy.
     */
    private IMobileUmaPlayerView fragment;
    private FragmentManager fm;
    private PreferenceHelper preferences;
    private View videoPanel;
    private ImageView imgBlur;
    private AppCompatButton btnPurchase;
    private TextView txtTitle1;
    private TextView txtTitle2;
    private TextView txtDemoCounter;
    private CircleProgressBar demoProgress;
    private View message;
    private TextView txtBody;
    private TextView txtUserName;
    private TextView txtDate;
    private ImageView imgAvatar;
    private View tvTime;
    private TextView txtTime;
    private View errorLocation;
    private TextView errorLocationMessage;

    /**
     * Every special chat item passed to onMessage is appended here.
     */
    private ArrayList<ChatItem> queueMessages = new ArrayList<>();
    /**
     * Queue onto which onMessage chains timed steps for each special message; onResume starts it
     * and onPause stops it.
     */
    private AndroidOperationQueue chatMessagedQueue = new AndroidOperationQueue("chatMessagedQueue");
    private IPlayerController playerController;

    private CustomSwitchComponent switchChat;
    private CountDownTimer countDownTimer;
    private CustomTitleComponent title;
    private FrameLayout playerContent;
    int last_state = 0;

    /**
     * All four constructors end in initView, which inflates the layout and registers this view as
     * the instance.
     */
    public OnAirPlayerV2(Context context) {
        super(context);
        initView(context);
    }

    public OnAirPlayerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnAirPlayerV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OnAirPlayerV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public static OnAirPlayerV2 getInstance() {
        return instance;
    }

    /**
     * Fixes the height. Outside full screen it is the width minus padding divided by VIDEO_RATIO;
     * in full screen it is the height the superclass measured. The first child is then measured
     * again with AT_MOST limits of those sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = getMeasuredWidth();
        int availableWidth = desiredWidth -
                getPaddingLeft() -
                getPaddingRight();

        int height;
        if (!fullScreen) {
            // For example, 1920 px of width after padding divided by 16/9 gives a height of 1080
            // px.
            height = (int) (availableWidth * 1 / VIDEO_RATIO);
        } else {
            height = getMeasuredHeight();
        }

        if (getChildAt(0) != null) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(desiredWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(height), MeasureSpec.AT_MOST));
        }

        setMeasuredDimension(widthMeasureSpec, height);
    }

    /**
     * Inflates the layout into this view and caches its child views. It then hides the location
     * error and resets the overlays through initControls before it builds previewRunnable.
     */
    private void initView(Context context) {
        this.context = context;
        preferences = new PreferenceHelper(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.oniar_player_view_v2, this, true);

        videoPanel = (View) view.findViewById(R.id.videoPanel);
        imgBlur = (ImageView) view.findViewById(R.id.imgBlur);
        btnPurchase = (AppCompatButton) view.findViewById(R.id.btnPurchase);
        txtTitle1 = (TextView) view.findViewById(R.id.txtTitle1);
        txtTitle2 = (TextView) view.findViewById(R.id.txtTitle2);
        txtDemoCounter = (TextView) view.findViewById(R.id.txtDemoCounter);

        demoProgress = (CircleProgressBar) view.findViewById(R.id.demoProgress);

        message = view.findViewById(R.id.message);
        txtBody = (TextView) view.findViewById(R.id.txtBody);
        txtUserName = (TextView) view.findViewById(R.id.txtUserName);
        txtDate = (TextView) view.findViewById(R.id.txtDate);
        imgAvatar = (ImageView) view.findViewById(R.id.imgAvatar);

        tvTime = (View) view.findViewById(R.id.tvTime);
        txtTime = (TextView) view.findViewById(R.id.txtTime);

        errorLocation = (View) view.findViewById(R.id.error_location);
        errorLocationMessage = (TextView) view.findViewById(R.id.txtError);
        errorLocation.setVisibility(GONE);

        // needpay still holds its default false here, so initControls leaves the purchase overlay
        // hidden when the view is created.
        initControls();

        previewRunnable = new Runnable() {

            @Override
            public void run() {
                Log.d(TAG, "previreRunnable end");
                // Without a context the overlay changes are skipped, and the pause runs only once
                // a fragment exists.
                if (!purchased && context != null) {
                    txtDemoCounter.setVisibility(View.GONE);
                    demoProgress.setVisibility(View.GONE);
                    try {
                        imgBlur.setVisibility(View.VISIBLE);
                        btnPurchase.setVisibility(View.VISIBLE);
                        txtTitle2.setVisibility(View.VISIBLE);
                        if (fragment != null) {
                            pause();
                            disableControlPanel();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
                // In minimized mode the second title is hidden. changeButtonSize then sizes the
                // purchase button for the current mode, since needpay is now true.
                if (!purchased) {
                    if (isMinimize()) {
                        txtTitle2.setVisibility(GONE);
                    }
                    needpay = true;
                    changeButtonSize();


                }

            }
        };

        // Registers this view for getInstance; onPause removes it.
        instance = this;
    }

    /**
     * Must run before setUrl. It builds the player configuration and commits the fragment
     * synchronously so its controller can be read right away. It keeps fm for reInitPlayer and
     * onDestroy.
     */
    public void initPlayer(FragmentManager fm, Class playerClass) {
        this.fm = fm;



        // Extra request headers handed to the player's provider configuration.
        ArrayMap<String, String> headers = new ArrayMap<>();
        headers.put("Referer", "tvportal.example");
        headers.put("User-Agent", "tvportal-Android");

        UmaConfig config = new UmaConfig.Builder()
                .setPlayWhenReady(true)
                .setProviderConfig(new ProviderConfig(headers, true))
                .setSkinColor(Color.parseColor("#C59F56"))
                .enableBackgroundPlayback()
                .setFullscreenRequire(new Function3<Boolean, Integer, Function1<? super Boolean, Unit>, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean, Integer integer, Function1<? super Boolean, Unit> function1) {
                        Log.d(TAG, "process full screen aBoolean = " + aBoolean + "; initiator = " + integer);
                        if (playerCallbacks != null) {
                            playerCallbacks.fullScreen(aBoolean, integer);
                        }
                        function1.invoke(fullScreen);
                        return null;
                    }
                })
                .setQualityNameVariant(1)
                .build();

        ArrayList customComponents = new ArrayList<>();

        title = new CustomTitleComponent(context);

        // disableControlPanel does nothing while fragment is null, so it is posted to run after
        // this method has assigned the fragment below.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                disableControlPanel();
            }
        });

        // The title component and the event listener reach the fragment as custom components.
        customComponents.add(title);
        customComponents.add(new PlayerEvents());


        fragment = UmaPlayerFragment.newInstance(config, customComponents);

        // commitNow attaches the fragment before its controller is read on the next line.
        fm.beginTransaction()
                .replace(R.id.playerContent, (Fragment) fragment, "VIDEO")
                .commitNow();

        playerController = fragment.getPlayerController();


    }

    /**
     * Finds the fragment again by its VIDEO tag, such as after the fragment manager has restored
     * it. setUrl reads the controller from it again.
     */
    public void reInitPlayer() {
        if (fm != null) {
            fragment = (IMobileUmaPlayerView) fm.findFragmentByTag("VIDEO");
        }
    }


    /**
     * Puts the overlay back to idle: purchase screen, message, titles and countdown hidden,
     * pending preview callback removed, and the purchase button wired to the purchase callback. If
     * needpay is set, it shows the purchase screen instead, hides the controls and pauses.
     */
    private void initControls() {

        Log.d(TAG, "initControls");

        previewHandler.removeCallbacks(previewRunnable);

        imgBlur.setVisibility(View.GONE);
        btnPurchase.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        txtTitle1.setText("");
        txtTitle2.setText("");
        txtTitle1.setVisibility(View.GONE);
        txtTitle2.setVisibility(View.GONE);

        btnPurchase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerCallbacks != null) {
                    playerCallbacks.purchase();
                }
            }
        });

        demoProgress.setVisibility(View.GONE);
        txtDemoCounter.setVisibility(View.GONE);

        Log.d(TAG, "needpay = " + needpay);

        if (needpay) {
            imgBlur.setVisibility(View.VISIBLE);
            btnPurchase.setVisibility(View.VISIBLE);
            txtTitle2.setVisibility(View.VISIBLE);
            disableControlPanel();
            pause();
        }

    }




    public void updateProgress() {
        Calendar.getInstance().getTimeInMillis();
        if (isDemoPreview) {
        }
    }

    /**
     * Stores the programme times. While no demo preview runs, it also broadcasts ONAIR_SCHEDULE on
     * the view's context.
     */
    public void onSchedule(long time_start, long time_end) {
        this.time_start = time_start;
        this.time_end = time_end;


        DateUtilsEx.getCorrectedDate("HH:mm", time_start);
        DateUtilsEx.getCorrectedDate("HH:mm", this.time_end);

        if (!isDemoPreview) {
            updateProgress();

            if (context != null) {
                context.sendBroadcast(new Intent(ONAIR_SCHEDULE));
            }
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }


    public boolean isControlPanelVisible() {
        return controlPanelVisible;
    }

    public PlayerCallbacks getPlayerCallbacks() {
        return playerCallbacks;
    }

    /**
     * The callbacks receive purchase, start, play, pause, full-screen and picture-in-picture
     * notices. They may be null, and every call site here checks for that.
     */
    public void setPlayerCallbacks(PlayerCallbacks PlayerCallbacks) {
        playerCallbacks = PlayerCallbacks;
    }

    private void hideControlDelay() {

        Log.d(TAG, "hideControlDelay");

    }

    /**
     * Sets margins only when the view's layout params support them; a null view or a missing
     * context does nothing.
     */
    public void setMargins(View v, int l, int t, int r, int b) {

        if (v == null || context == null) return;

        Log.d(TAG, "setMargins");

        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            Log.d(TAG, "setMargins1");

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        } else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            Log.d(TAG, "setMargins2");

            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }


    }


    /**
     * With silence set, only the local flag is updated; onMeasure and the full-screen callback
     * read it, and the player is not told.
     */
    public void setFullScreen(boolean isFullScreen, boolean silence) {
        this.fullScreen = isFullScreen;
        if (fragment != null && !silence) {
            ControlPanelController controller = fragment;
            controller.setFullscreen(isFullScreen);
        }
    }

    public boolean isMinimize() {
        return minimize;
    }

    /**
     * Leaving minimized mode brings the second title back while payment is due. Entering it does
     * not hide the title here; previewRunnable does that.
     */
    public void setMinimize(boolean minimize) {

        this.minimize = minimize;
        if (needpay && !isMinimize()) {
            txtTitle2.setVisibility(View.VISIBLE);
        }
    }

    public boolean isOnTop() {
        return onTop;
    }

    /**
     * The first title follows onTop, and the second follows it only while payment is due.
     */
    public void setOnTop(boolean aBoolean) {
        this.onTop = aBoolean;
        txtTitle1.setVisibility(aBoolean ? View.VISIBLE : View.GONE);

        if (needpay) {
            txtTitle2.setVisibility(onTop ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Requires initPlayer first, because fragment is dereferenced without a check. Clears the
     * previous demo state, builds live content for url, and either loads it now or posts
     * checkPurchased while nothing has been loaded yet.
     */
    public void setUrl(final String url, String expiredAt, final int demo, String title, boolean silence) {

        this.demo = demo;

        Log.d(TAG, "1 title = " + title);

        hideDemoPreview();

        // A demo of 0 or more hides the controls and shows the second title; -1 hides that title.
        if (demo >= 0) {
            disableControlPanel();
            txtTitle2.setVisibility(VISIBLE);
        } else {
            txtTitle2.setVisibility(GONE);
        }

        _url = url;
        _expiredat = expiredAt;
        _demo = demo;

        playerController = fragment.getPlayerController();

        // The content reports itself as live, with a fixed type and an empty id, and parses its
        // URI from url on each call.
        content = new DefaultInputContent(new Content() {
            @Override
            public Uri getUri() {
                return Uri.parse(url);
            }

            @Override
            public Integer getType() {
                return 2;
            }

            @Override
            public void setTitle(String title) {
                super.setTitle(title);
            }

            @Override
            public boolean isLive() {
                return true;
            }

            @Override
            public String getId() {
                return "";
            }
        });


        // hideDemoPreview has already cleared needpay, so this depends on demo and purchased. Demo
        // 30 or -1 loads now. Demo 0, unpaid, skips the load, and checkPurchased later shows the
        // purchase screen.
        if (demo == -1 || demo > 2 || purchased || needpay) {
            playerController.load(content, 0L);
            loaded = true;
        }

        expired_at = -1;

        // An empty or unparsable expiry leaves expired_at at -1.
        if (!TextUtils.isEmpty(expiredAt)) {
            try {
                expired_at = DateUtilsEx.getCorrectDateInMillis2(expiredAt);
            } catch (Exception e) {
                e.printStackTrace();
                expired_at = -1;
            }
        }

        first_load = true;
        first_render = true;
        needpay = false;
        // Taken only before anything has loaded. The 100 ms delay lets the cleanup that
        // hideDemoPreview posted at 10 ms run first, so that cleanup does not hide the purchase
        // button checkPurchased shows.
        if (!loaded) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    checkPurchased();
                }
            }, 100);
        }
    }

    /**
     * Shows and then hides the controls in one go, leaving them hidden. It has no effect before
     * initPlayer or after onDestroy.
     */
    public void disableControlPanel() {
        if (fragment != null) {
            ControlPanelController controller = fragment;
            controller.setControlVisible(true);
            controller.setControlVisible(false);
        }
    }

    public void enableControlPanel() {
        if (fragment != null) {
            ControlPanelController controller = fragment;
            controller.setControlVisible(true);
        }
    }

    /**
     * Picks the overlay from demo, purchased and needpay. With a demo limit and neither payment
     * made nor due, 2 seconds or less blocks playback behind the purchase screen and more starts a
     * timed preview. Any other case enables the controls. A purchase always clears the purchase
     * screen at the end.
     */
    private void checkPurchased() {


        Log.d(TAG, "checkPurchased");
        Log.d(TAG, "demo = " + demo);

        // Example with demo 10: the circle animates to 10 over 10000 ms, the counter counts down
        // from 10, and previewRunnable fires after 11000 ms, one second after the count ends.
        if (demo != -1 && !purchased && !needpay) {

            disableControlPanel();
            if (demo <= 2) {
                Log.d(TAG, "checkPurchased 1");

                if (!purchased) {
                    txtDemoCounter.setVisibility(View.GONE);
                    demoProgress.setVisibility(View.GONE);
                    imgBlur.setVisibility(View.VISIBLE);
                    if (fragment != null) {
                        pause();
                        disableControlPanel();
                    }
                    btnPurchase.setVisibility(View.VISIBLE);
                    txtTitle2.setVisibility(View.VISIBLE);
                }

                if (!purchased)
                    needpay = true;
            } else {
                Log.d(TAG, "checkPurchased 2");

                isDemoPreview = true;
                demoProgress.setVisibility(View.VISIBLE);
                txtDemoCounter.setVisibility(View.VISIBLE);
                btnPurchase.setVisibility(View.VISIBLE);

                demoProgress.setProgress(0);

                demoProgress.setMax(demo <= 2 ? 0 : demo);
                CircleProgressBar progressView = demoProgress;
                progressView.setProgressWithAnimation(demo, (long) (demo <= 2 ? 100 : demo * 1000));

                secondsLeft = 0;
                timeleft = demo;

                // Removes earlier preview callbacks before posting the new one, so repeated checks
                // do not stack timers.
                previewHandler.removeCallbacksAndMessages(null);
                previewHandler.postDelayed(previewRunnable, demo > 2 ? (demo + 1) * 1000 : 100);
                initCountDownText();
            }
        } else {

            enableControlPanel();
            Log.d(TAG, "checkPurchased 3");
        }

        if (purchased) {
            Log.d(TAG, "checkPurchased 4");
            imgBlur.setVisibility(View.GONE);
            btnPurchase.setVisibility(View.GONE);
            needpay = false;
            enableControlPanel();
        }
    }

    /**
     * Seconds the countdown starts from. checkPurchased sets it, each tick updates it, and
     * hideDemoPreview sets it to zero.
     */
    private int timeleft;

    /**
     * Cancels any running timer, then counts timeleft seconds down in 100 ms ticks and changes the
     * text only when the rounded second changes. With 9450 ms left, 9.45 rounds to 9, so the text
     * goes from 10 to 9 once less than 9500 ms remain.
     */
    public void initCountDownText() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(timeleft * 1000, 100) {

            public void onTick(long millisUntilFinished) {
                float msRes = (float) (millisUntilFinished / 1000.0f);

                if (Math.round(msRes) != secondsLeft) {
                    secondsLeft = Math.round(msRes);
                    timeleft = secondsLeft;
                    txtDemoCounter.setText(String.valueOf(secondsLeft));
                }
            }

            public void onFinish() {
                Log.d(TAG, "onFinish");
                isDemoPreview = false;
                txtDemoCounter.setText("0");
                // demo_end is true only when the last rounded second shown had reached 0.
                demo_end = !(secondsLeft > 0);
            }
        }.start();
    }

    /**
     * Stops the timer and the pending preview callback and clears the demo flags at once. The
     * views are hidden 10 ms later on a handler of the calling thread.
     */
    public void hideDemoPreview() {
        if (countDownTimer != null) countDownTimer.cancel();
        previewHandler.removeCallbacksAndMessages(null);
        needpay = false;
        timeleft = 0;
        isDemoPreview = false;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                needpay = false;
                hideProgress();
                btnPurchase.setVisibility(View.GONE);
                demoProgress.setVisibility(View.GONE);
                txtDemoCounter.setVisibility(View.GONE);
            }
        }, 10);
    }

    /**
     * Set when the countdown finishes; isDemoPreview() returns this, not the isDemoPreview field.
     */
    private boolean demo_end = false;

    public boolean isDemoPreview() {
        return demo_end;
    }

    /**
     * Writes the isDemoPreview field, which onSchedule reads; demo_end is left unchanged.
     */
    public void setDemoPreview(boolean demoPreview) {
        this.isDemoPreview = demoPreview;
    }

    public void stopPlayer() {
        Log.d(TAG, "stopPlayer");
    }

    /**
     * Stops the chat queue, drops the pending preview callback and the countdown, and clears the
     * static instance. onResume restarts only the queue and the background.
     */
    public void onPause() {
        stopPlayer();

        if (chatMessagedQueue != null) {
            chatMessagedQueue.stop();
        }
        if (previewHandler != null) {
            previewHandler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        instance = null;
    }

    /**
     * The black video background is applied 10 ms later on a handler of the calling thread.
     */
    public void onResume() {
        chatMessagedQueue.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoPanel != null) {
                    videoPanel.setBackgroundColor(getResources().getColor(R.color.colorBlack));
                }
            }
        }, 10);
    }

    /**
     * Pauses the controller only after a load, and posts that pause to the main looper. The host's
     * pause callback fires in every case.
     */
    public void pause() {
        Log.d(TAG, "pause()");
        Log.d(TAG, "playerController = " + playerController);
        if (playerController != null && loaded) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    playerController.pause();
                }
            });
        }
        if (playerCallbacks != null) playerCallbacks.pause();
    }

    /**
     * Plays directly on the calling thread and, unlike pause, does not wait for a load.
     */
    public void play() {
        if (playerController != null) {
            playerController.play();
        }
        if (playerCallbacks != null) playerCallbacks.play();
    }

    /**
     * Acts only while payment is due. It switches the purchase button between the small and big
     * dimension sizes, with 9 sp or 14 sp text, depending on minimize. The cast assumes the
     * button's parent is a FrameLayout.
     */
    public void changeButtonSize() {
        if (needpay) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) btnPurchase.getLayoutParams();
            if (isMinimize()) {
                lp.width = context.getResources().getDimensionPixelOffset(R.dimen.purchase_button_small_size_w);
                lp.height = context.getResources().getDimensionPixelOffset(R.dimen.purchase_button_small_size_h);
                btnPurchase.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            } else {
                lp.width = context.getResources().getDimensionPixelOffset(R.dimen.purchase_button_big_size_w);
                lp.height = context.getResources().getDimensionPixelOffset(R.dimen.purchase_button_big_size_h);
                btnPurchase.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            btnPurchase.setLayoutParams(lp);
        }
    }

    /**
     * Fills the pinned message with the item's time, user name, text and circle-cropped avatar
     * thumbnail, using the profile drawable while loading and on error. Clearing the view first
     * stops an earlier avatar request from landing in the reused view.
     */
    private void setMessage(ChatItem item) {
        Log.d(TAG, "setMessage");

        txtDate.setText(DateUtilsEx.getRightSatelliteDay("HH:mm", item.getCreated_at()));
        txtUserName.setText(item.getUser().getUsername());
        txtBody.setText(item.getText());
        Glide.with(imgAvatar).clear(imgAvatar);
        if (context != null && item.getUser().getImage().getThumb() != null) {
            Glide.with(context).asBitmap().load(item.getUser().getImage().getThumb().getUrl()).thumbnail(0.3f).apply(new RequestOptions().placeholder(ContextCompat.getDrawable(imgAvatar.getContext(), R.drawable.ic_profile_avatar)).error(ContextCompat.getDrawable(imgAvatar.getContext(), R.drawable.ic_profile_avatar)).transform(new CropCircleTransformation(context)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgAvatar);
        }
    }

    private void showMessage() {
        Log.d(TAG, "showMessage");

        message.setVisibility(View.VISIBLE);
    }

    /**
     * Only special items are shown. Each one queues four steps: wait 3 s, show and wait 0.3 s,
     * keep it visible for 6 s, then hide and wait 0.3 s. That is about 9.6 s per message before
     * the next message's steps start.
     */
    public void onMessage(String room, final ChatItem item) {
        Log.d(TAG, "onMessage");

        if (item != null && item.isSpecial()) {
            queueMessages.add(item);

            chatMessagedQueue.addOperation(new Operation() {
                @Override
                public void run(AndroidOperationQueue queue, Bundle data) {
                    AndroidOperation.sleep(3000);
                }
            });

            chatMessagedQueue.addOperation(new Operation() {
                @Override
                public void run(AndroidOperationQueue queue, Bundle data) {
                    // View changes go through runOnUiThread because the operations run on the
                    // queue's own thread.
                    AndroidOperation.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            setMessage(item);
                            showMessage();
                        }
                    });
                    AndroidOperation.sleep(300);
                }
            });
            chatMessagedQueue.addOperation(new Operation() {
                @Override
                public void run(AndroidOperationQueue queue, Bundle data) {
                    AndroidOperation.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    AndroidOperation.sleep(6000);
                }
            });
            chatMessagedQueue.addOperation(new Operation() {
                @Override
                public void run(AndroidOperationQueue queue, Bundle data) {
                    AndroidOperation.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideMessage();
                        }
                    });
                    AndroidOperation.sleep(300);
                }
            });
        }
    }

    private void hideMessage() {
        Log.d(TAG, "hideMessage");
        message.setVisibility(View.GONE);
    }

    /**
     * Marks the user as paid at once and hides the button 10 ms later. The blurred screen itself
     * is cleared only by the next checkPurchased.
     */
    public void onPurchase() {
        Log.d(TAG, "onPurchase");

        purchased = true;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                needpay = false;
                showProgress();
                btnPurchase.setVisibility(View.GONE);

            }
        }, 10);
    }

    public void reload() {

    }

    /**
     * Sends the title to the player's title component and to both overlay titles. It needs
     * initPlayer first, which creates that component.
     */
    public void setTitle(String title) {
        Log.d(TAG, "2 title = " + title);
        this.title.setTitle(title);
        txtTitle1.setText(title);
        txtTitle2.setText(title);
    }

    /**
     * Uses the description as the current content's title; it does nothing before setUrl.
     */
    public void setProgramDescription(String description) {
        if (content != null && content.getContent() != null) {
            content.getContent().setTitle(description);
        }
    }

    public void setErrorLoad() {
        hideProgress();
    }

    public void showProgress() {
        Log.d(TAG, "showProgress");

    }

    public void hideProgress() {
        Log.d(TAG, "hideProgress");

    }

    /**
     * Shows the given time formatted as day, month name, hours and minutes.
     */
    public void showWarnTime(long time) {
        tvTime.setVisibility(View.VISIBLE);
        String end = DateUtilsEx.getCorrectedDate("dd MMMM, HH:mm", time);
        txtTime.setText(end);
    }

    /**
     * Only initView hides this panel again.
     */
    public void showLocationWarning(String warning) {
        errorLocation.setVisibility(View.VISIBLE);
        errorLocationMessage.setText(warning);
    }

    public void hideWarnTime() {
        tvTime.setVisibility(View.GONE);
    }

    public void margins(int margin) {

    }

    public void resetMargins() {

    }

    /**
     * If the player is in full screen, this asks it to leave; otherwise it does nothing.
     */
    public void onBack() {
        if (fragment != null) {
            ControlPanelController controller = fragment;
            if (controller != null && controller.isFullscreen()) {
                controller.setFullscreen(false);
            }
        }
    }

    /**
     * Must follow initPlayer, since fragment and fm are used without checks. It hides
     * picture-in-picture, removes the fragment even after state is saved, and releases the
     * controller, logging release errors. It then drops the references.
     */
    public void onDestroy() {
        fragment.getPipController().pipHide();
        fm.beginTransaction().remove((Fragment) fragment).commitNowAllowingStateLoss();
        try {
            playerController.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        fragment = null;
        playerCallbacks = null;
        playerController = null;

    }

    /**
     * Host hooks; fullScreen carries the state the player requested and its initiator value.
     */
    public interface PlayerCallbacks {
        void purchase();

        void startPlay();

        void play();

        void pause();

        void quality();

        void fullScreen(boolean isFullScreen, Integer integer);

        void pip();
    }

    public void hideControlPanel() {
    }

    public void showControlPanel() {
    }

    public void showControlPanel(boolean animate) {
    }

    /**
     * Receives only the event codes that getPlayerEvents lists and acts on three of them.
     */
    private class PlayerEvents implements PlayerEventListener {

        /**
         * Kept per listener, so startPlay fires once for the fragment's life, unlike first_render,
         * which setUrl rearms.
         */
        private boolean first_play = true;

        @Override
        public int[] getPlayerEvents() {
            return new int[]{21, 9, 11, 26, 27};
        }

        @Override
        public void onEvent(int i, EventBundle eventBundle) {
            switch (i) {

                case 21:
                    // picture-in-picture was refused by the system
                    if (eventBundle != null && eventBundle.get(3) instanceof PictureInPictureNotPermitted) {
                        if (playerCallbacks != null) {
                            playerCallbacks.pip();
                        }
                    }

                    break;

                case 9:
                    // purchase state is checked once after the first render
                    if (first_render) {
                        first_render = false;

                        // The check is delayed 300 ms on the main looper, so the overlays change
                        // on the main thread after this event returns.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                checkPurchased();
                            }
                        }, 300);
                    }

                    break;

                case 11:
                    // The first event of this code reports startPlay to the host exactly once.
                    if (first_play) {
                        if (playerCallbacks != null)
                            playerCallbacks.startPlay();
                        first_play = false;
                    }
                    break;

                case 27:

                    break;

                case 26:
                    break;
            }
        }

    }

    /**
     * Holds copies of the view's playback flags on top of the superclass saved state, with plain
     * accessors for each.
     */
    protected static class State extends BaseSavedState {
        protected static final String STATE = "OnAirPlayer.STATE";
        private boolean first_load = true;
        private long time_start;
        private long time_end;
        private boolean needpay = false;
        private boolean purchased = false;
        private boolean isDemoPreview = false;
        private boolean loaded_video = false;
        private boolean shouldAutoPlay = true;
        private long expired_at = -1;
        public boolean fullScreen;

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        private boolean controlPanelVisible = false;
        private boolean onTop = false;
        private boolean minimize;
        private int demo;
        private int secondsLeft;

        public boolean isFirst_load() {
            return first_load;
        }

        public void setFirst_load(boolean first_load) {
            this.first_load = first_load;
        }

        public long getTime_start() {
            return time_start;
        }

        public void setTime_start(long time_start) {
            this.time_start = time_start;
        }

        public long getTime_end() {
            return time_end;
        }

        public void setTime_end(long time_end) {
            this.time_end = time_end;
        }

        public boolean isNeedpay() {
            return needpay;
        }

        public void setNeedpay(boolean needpay) {
            this.needpay = needpay;
        }

        public boolean isPurchased() {
            return purchased;
        }

        public void setPurchased(boolean purchased) {
            this.purchased = purchased;
        }

        public boolean isDemoPreview() {
            return isDemoPreview;
        }

        public void setDemoPreview(boolean demoPreview) {
            isDemoPreview = demoPreview;
        }

        public boolean isLoaded_video() {
            return loaded_video;
        }

        public void setLoaded_video(boolean loaded_video) {
            this.loaded_video = loaded_video;
        }

        public boolean isShouldAutoPlay() {
            return shouldAutoPlay;
        }

        public void setShouldAutoPlay(boolean shouldAutoPlay) {
            this.shouldAutoPlay = shouldAutoPlay;
        }

        public long getExpired_at() {
            return expired_at;
        }

        public void setExpired_at(long expired_at) {
            this.expired_at = expired_at;
        }

        public boolean isControlPanelVisible() {
            return controlPanelVisible;
        }

        public void setControlPanelVisible(boolean controlPanelVisible) {
            this.controlPanelVisible = controlPanelVisible;
        }

        public boolean isOnTop() {
            return onTop;
        }

        public void setOnTop(boolean onTop) {
            this.onTop = onTop;
        }

        public boolean isMinimize() {
            return minimize;
        }

        public void setMinimize(boolean minimize) {
            this.minimize = minimize;
        }

        public int getDemo() {
            return demo;
        }

        public void setDemo(int demo) {
            this.demo = demo;
        }

        public int getSecondsLeft() {
            return secondsLeft;
        }

        public void setSecondsLeft(int secondsLeft) {
            this.secondsLeft = secondsLeft;
        }

        public State(Parcelable superState) {
            super(superState);
        }
    }

}
