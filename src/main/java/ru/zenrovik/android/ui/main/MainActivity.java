/*
 * Hosts the app's main screen. On creation it injects its dependencies and builds a Cicerone
 * navigator on the container view. For a logged-in user it asks the main presenter for the
 * profile, device registration, push token and settings. The onResume/onPause pair registers the
 * connectivity and "LOGIN" receivers and starts and stops the check for unfinished purchases. The
 * onStart/onStop pair handles EventBus registration. Presenter callbacks come back here: the
 * profile goes into App and the preferences, notification settings become Firebase topic
 * subscriptions, a version result becomes an update dialog, and sticky purchase events drive a
 * state dialog. Deep links from onNewIntent go to the presenter's internal navigation.
 */
package ru.zenrovik.android.ui.main;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.EventSettings;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.ProductSubscribe;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.models.billing.BusTransaction;
import ru.zenrovik.android.models.billing.Transaction;
import ru.zenrovik.android.models.billing.TransactionFinishResponse;
import ru.zenrovik.android.mvp.purchase.PurchasePresenter;
import ru.zenrovik.android.mvp.purchase.PurchaseView;
import ru.zenrovik.android.navigation.BackButtonListener;
import ru.zenrovik.android.navigation.Navigation;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.dialogs.PurchaseStateDialog;
import ru.zenrovik.android.ui.dialogs.TermsDialog;
import ru.zenrovik.android.ui.dialogs.needLogin.NeedLoginDialog;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Replace;

public class MainActivity extends MvpAppCompatActivity implements MainActivityView, PurchaseView {
    static {
        // Runs once, when the class loads, before any instance inflates a layout, so vector
        // drawables from resources are enabled for every view of this activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private static final String TAG = "MainActivity";
    /**
     * Assigned by the generated MainActivity$$PresentersBinder, which writes this field directly,
     * so it must not be private.
     */
    @InjectPresenter()
    MainActivityPresenter mPresenter;
    @InjectPresenter()
    PurchasePresenter mPresenterPurchase;
    private static final int UPDATE_PERIOD = 30000;
    private static final int AUTH_ACTIVITY = 1;
    private static final int MENU_OPTION_ADD = 1;
    /**
     * Kept so that a second broadcast does not stack another login dialog on top of one that is
     * already visible.
     */
    private NeedLoginDialog dialog;
    private TermsDialog dialogT;

    public MainActivity() {
    }

    private Navigation navigator;

    private int count = 0;
    /**
     * Filled by App.getAppComponent().inject(this) at the start of onCreate; it is null before
     * that.
     */
    @Inject
    NavigatorHolder navigatorHolder;
    @Inject
    PreferenceHelper preferences;

    private View container;
    private View containerVideo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG,"onCreate");
        // Injection runs before super.onCreate, so preferences and navigatorHolder are already set
        // when restored fragments are re-created inside super.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait; tablets keep free rotation.
        if (!UtilsMethods.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Created here but only attached to navigatorHolder in onResumeFragments, and detached
        // again in onPause.
        navigator = new Navigation(this, R.id.container);
        UtilsMethods.applyTheme(this, R.style.AppTheme, R.style.AppTextSize);


        setContentView(R.layout.activity_main);
        container = findViewById(R.id.container);
        containerVideo = findViewById(R.id.videoContainer);

        // Only on a first launch. After recreation the FragmentManager has already restored the
        // screen, and replacing it again would reset the tabs.
        if (savedInstanceState == null) {
        navigator.applyCommands(new Command[]{new Replace(new Screens.TABBED_FRAGMENT(null))});
        }

        // Every install subscribes to the general topic, whose name carries the suffix from
        // UtilsMethods.getDevPostfix().
        FirebaseMessaging.getInstance().subscribeToTopic("all_android" + UtilsMethods.getDevPostfix());

        // The results come back asynchronously: the profile through onLoadData and the settings
        // through onLoadSettings.
        if(preferences.isLogin()){
            mPresenter.getProfile();
            mPresenter.updateDevice();
            getPushToken();
            mPresenter.getSettings();
        }
    }


    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The navigator is attached only once fragments have resumed, so navigation commands run
        // against a resumed fragment state.
        navigatorHolder.setNavigator(navigator);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The version is checked on every resume; the presenter answers through onNeedUpdate.
        mPresenter.getVersion();
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver fires right after
        // registration. An offline device therefore shows the alert on every resume.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        final IntentFilter filter = new IntentFilter("LOGIN");
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from this app reach blogin.
        ContextCompat.registerReceiver(this, blogin, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        Configuration config = getResources().getConfiguration();
        Log.d(TAG, "dp = " + config.smallestScreenWidthDp);

        // Runs only while the activity is in the foreground; it is stopped again in onPause.
        mPresenterPurchase.startCheckUnfinishedPurchase();
    }


    @Override
    protected void onPause() {
        // The navigator is detached before the activity pauses, so no navigation is applied while
        // it is in the background.
        navigatorHolder.removeNavigator();
        super.onPause();

        mPresenterPurchase.stopCheckUnfinishedPurchase();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it keeps onPause from crashing if registration did not happen.
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (blogin != null)
                unregisterReceiver(blogin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // onPurchaseEnd is a sticky subscriber, so registering delivers any pending BusTransaction
        // right away on the main thread.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
        // The video container is checked first. If its fragment is a BackButtonListener whose
        // onBackPressed returns false, that fragment is removed and back handling stops. If it
        // returns true, the main container's fragment is asked next, and the activity's default
        // back only runs when that fragment does not return true. For example, a video fragment
        // returning true followed by a main fragment returning false still finishes through super.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment fragmentVideo = getSupportFragmentManager().findFragmentById(R.id.videoContainer);

        Log.d(TAG, "fragment = " + fragment);
        Log.d(TAG, "fragmentVideo = " + fragmentVideo);

        if (        fragmentVideo!=null &&
                    fragmentVideo instanceof BackButtonListener &&
                    !((BackButtonListener) fragmentVideo).onBackPressed()
                ) {
            Log.d(TAG, "onBackPressed catch fragmentVideo");
            // commitAllowingStateLoss does not throw if the state has already been saved. Removing
            // the video overlay is not worth crashing for.
            getSupportFragmentManager().beginTransaction().remove(fragmentVideo).commitAllowingStateLoss();
            return;
        }
        if (fragment != null && fragment instanceof BackButtonListener && ((BackButtonListener) fragment).onBackPressed()) {
            Log.d(TAG, "onBackPressed catch fragment");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadData(UserInfo user_info) {

        App.setUserInfo(user_info);

        // Each link of the image chain is null-checked, so a profile without an image, or with
        // only a thumbnail, preloads just what exists into Glide's cache.
        if (user_info.getImage() != null && user_info.getImage().getOriginal() != null && !TextUtils.isEmpty(user_info.getImage().getOriginal().getUrl())) {
            Glide.with(getApplicationContext()).load(user_info.getImage().getOriginal().getUrl()).preload();
        }
        if (user_info.getImage() != null && user_info.getImage().getThumb() != null && !TextUtils.isEmpty(user_info.getImage().getThumb().getUrl())) {
            Glide.with(getApplicationContext()).load(user_info.getImage().getThumb().getUrl()).preload();
        }

        // Persisting the username keeps it available without another profile request.
        preferences.saveUserName(user_info.getUsername());

        App.setUserInfo(user_info);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void onNetworkError() {

    }


    @Override
    public void onLoadSettings(ArrayList<EventSettings> eventSettings) {
        // For each event alias, the bare alias topic is dropped and then the platform topic, alias
        // plus "_android" plus the dev postfix, follows isUser_toggle. For example, alias "goals"
        // toggled on gives an unsubscribe from "goals" and a subscribe to "goals_android" plus the
        // postfix. A null list changes nothing.
        if (eventSettings != null) {
            for (int i = 0; i < eventSettings.size(); i++) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(eventSettings.get(i).getAlias());

                if (!eventSettings.get(i).isUser_toggle()) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(eventSettings.get(i).getAlias() + "_android" + UtilsMethods.getDevPostfix());
                } else {
                    FirebaseMessaging.getInstance().subscribeToTopic(eventSettings.get(i).getAlias() + "_android" + UtilsMethods.getDevPostfix());
                }
            }
        }
    }


    @Override
    public void onLoadSettingsError() {

    }

    @Override
    public void onNeedUpdate(boolean force) {
        showUpdateDialog(force);
    }

    /**
     * Starts true, so a first online broadcast shows no "restored" alert. Only an offline
     * broadcast arms that alert.
     */
    private boolean connected = true;

    @Override
    public void showTermsDialog() {
        // A new terms dialog is created only when none exists or the previous one is no longer
        // visible.
        if (dialogT == null || !dialogT.isVisible()) {
            dialogT = new TermsDialog();
            dialogT.show(getSupportFragmentManager(), "termsDialog");
        }
    }

    @Override
    public void onChangeUser() {
        // The Handler is created on the calling thread's looper, and posting defers the work to a
        // later message. The push token and settings are then refreshed for the new user.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onChangeUser");
                getPushToken();
                mPresenter.getSettings();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent");
        UtilsMethods.dumpIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String host = data.getHost();
            String type = data.getQueryParameter("type");
            String url = data.getQueryParameter("url");
            String id = data.getQueryParameter("id");
            String match = data.getQueryParameter("match");
            String path = data.getPath();
            int ppvId = 0;
            int mediaId = 0;
            try {
                // Integer.parseInt throws NumberFormatException for both a null and a non-numeric
                // value, so a missing or bad parameter leaves the value at 0.
                mediaId = Integer.parseInt(data.getQueryParameter("media_id"));
            } catch (NumberFormatException e) {
                // parameter is missing or not a number
            }
            try {
                ppvId = Integer.parseInt(data.getQueryParameter("ppv_id"));
            } catch (NumberFormatException e) {
                // parameter is missing or not a number
            }
            Log.d(TAG, "host = " + host);
            Log.d(TAG, "path = " + path);
            Log.d(TAG, "type = " + type);
            Log.d(TAG, "url = " + url);
            Log.d(TAG, "id = " + id);
            Log.d(TAG, "media_id = " + mediaId);
            Log.d(TAG, "ppv_id = " + ppvId);
            Log.d(TAG, "match = " + match);
            // Routing by host. "screens" and "tournaments" links go to the presenter unchanged.
            // "system" links act only on type "update". Web links whose host contains the site's
            // domain and whose path contains "app" are rewritten to the internal scheme first.
            if ("screens".equals(host) || "tournaments".equals(host)) {
                mPresenter.internalNavigation(data);
            } else if ("system".equals(host) && !TextUtils.isEmpty(type)) {
                if ("update".equals(type)) {
                    final String appPackageName = getPackageName();
                    try {
                        // The store app's market link is tried first. If no app can handle it, the
                        // ActivityNotFoundException falls back to the store's web page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            } else if (!TextUtils.isEmpty(path) && path.contains("app") && !TextUtils.isEmpty(host)
                    && host.contains("sportsapp.example")) {
                // web links into the app are rewritten to the internal scheme
                String uu = data.toString().replace("https://sportsapp.example/app/", "matchtvclub://");
                Log.d(TAG, "uu = " + uu);
                mPresenter.internalNavigation(Uri.parse(uu));
            }
        }
    }

    @Override
    public void product(ArrayList<ProductSubscribe> products_subscribe) {

    }

    /**
     * An inner, non-static receiver, so it can write the activity's connected flag and attach
     * alerts to this activity. While offline, every broadcast shows the red alert again for 5
     * seconds. The green alert shows once, on the first online broadcast after an offline one.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            try {
                if (!isOnline(context)) {
                    connected = false;
                    Alerter.create(MainActivity.this)
                            .setIcon(R.drawable.ic_alert_circle_outline)
                            .setBackgroundColorRes(R.color.redCompany)
                            .setTitle("Ошибка")
                            .setText("Нет интернет соединения")
                            .setDuration(5000)
                            .enableSwipeToDismiss()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();

                } else {
                    if (!connected) {
                        Alerter.create(MainActivity.this)
                                .setIcon(R.drawable.ic_alert_circle_outline)
                                .setBackgroundColorRes(R.color.colorGreen1)
                                .setTitle("")
                                .enableSwipeToDismiss()
                                .setText("Интернет соединение восстановлено")
                                .setDuration(3000)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                        connected = true;
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Online means there is an active network and it reports connected. A NullPointerException
         * along the way is treated as offline.
         */
        private boolean isOnline(Context context) {
            boolean result;
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                result = false;
            }

            return result;
        }
    }

    protected BroadcastReceiver mNetworkReceiver = new NetworkChangeReceiver();

    /**
     * Reads the "screen" and "data" extras and passes them to showDialog. The dialog shown there
     * is the same whatever they contain.
     */
    private BroadcastReceiver blogin = new BroadcastReceiver() {
        private static final String TAG = "blogin";

        @Override
        public void onReceive(final Context context,final Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());
            String screen = intent.getStringExtra("screen");
            Bundle data = intent.getBundleExtra("data");
            showDialog(screen, data);
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    private void showDialog(String screen, Bundle data) {
        // Reuses the rule of showTermsDialog: a new login dialog is shown only if none exists or
        // the current one is not visible.
        if (dialog == null || !dialog.isVisible()) {
            dialog = new NeedLoginDialog();
            dialog.show(getSupportFragmentManager(), "needLoginDialog");
        }
    }

    /**
     * Public, so code holding this activity can start authentication for a given screen. The first
     * argument passed on is false.
     */
    public void login(String screen) {
        mPresenter.navigateAuthActivity(false, screen);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public entry point that forwards the user's terms choice to the presenter.
     */
    public void apply_terms(boolean like, boolean send) {
        mPresenter.editTerms(like, send);
    }

    /**
     * Opens the URL through the presenter's web screen navigation, with an empty second argument.
     */
    public void navigate_to_web(String url) {
        mPresenter.navigateWebActivity(url, "");
    }


    /**
     * A forced update builds a non-cancelable dialog without a close button, so only the update
     * button dismisses it. Otherwise back or outside taps and the close button also dismiss it.
     */
    private void showUpdateDialog(boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.updates))
                .setMessage("Доступна новая версия приложения")
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        dialog.dismiss();
                    }
                });

        if (!force) {
            builder.setCancelable(true);
            builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        } else {
            builder.setCancelable(false);
        }
        builder.show();
    }

    /**
     * The token arrives asynchronously. A failed task is logged and dropped, and only a non-empty
     * token is sent to the presenter.
     */
    private void getPushToken() {
        Log.d(TAG,"getPushToken()");

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w(TAG, "Could not get FirebaseMessagingToken");
                        return;
                    }
                    if (task.getResult() == null) {
                        Log.d(TAG,"ft = "+"null");

                    } else {
                        String ft = Objects.requireNonNull(task.getResult());
                        Log.d(TAG,"ft received");
                        if (!TextUtils.isEmpty(ft)) {
                            mPresenter.updatePushToken(ft);

                        }
                    }
                }

        );
    }


    @Override
    public void onTransactionInit(int id, @NotNull Offer offer) {

    }

    @Override
    public void onTransactionInitError(ErrorItem err) {

    }

    @Override
    public void onTransactionFinish(TransactionFinishResponse response) {

    }

    @Override
    public void onTransactionFinishResultWarn(Transaction transaction) {

    }

    @Override
    public void onTransactionFinishResultErr(Transaction transaction) {

    }

    @Override
    public void onTransactionFinishError(ErrorItem err) {

    }

    @Override
    public void onPurchaseSilent() {

    }

    @Override
    public void onPurchaseSilentError(ErrorItem errorItem) {

    }

    @Override
    public void onLoadProducts(@NotNull ArrayList<BaseObject> list) {

    }

    @Override
    public void onLoadProductsError(@NotNull ErrorItem errorItem) {

    }

    private PurchaseStateDialog dialogP;

    /**
     * Because the event is sticky, it is removed here so the next onStart registration does not
     * deliver it again and reopen the dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPurchaseEnd(BusTransaction event) {
        Log.d(TAG, "dialog purchase state");
        BusTransaction busTransaction = EventBus.getDefault().getStickyEvent(BusTransaction.class);
        if (busTransaction != null) {
            // Удаляем сообщение
            EventBus.getDefault().removeStickyEvent(busTransaction);
        }
        // A null event stops here after the sticky copy has been cleared.
        if (event == null) return;

        // The dialog is looked up first in the field and then by tag in the FragmentManager, which
        // finds an instance restored after recreation. Only if both are missing is a new one
        // created.
        if (dialogP == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            dialogP = (PurchaseStateDialog) fragmentManager.findFragmentByTag("purchaseStateDialog");
            if (dialogP == null) {
                dialogP = new PurchaseStateDialog();
            }
        }
        // A dialog that is not yet shown gets its state through the onShow callback, once its
        // views exist. The direct setState below covers a dialog that is already added.
        if (!dialogP.isAdded()) {
            // Add the fragment
            dialogP.setOnShow(new PurchaseStateDialog.IonShow() {
                @Override
                public void onShow() {
                    dialogP.setState(event.state, event.transaction);
                }
            });
            dialogP.show(getSupportFragmentManager(), "purchaseStateDialog");
        }
        dialogP.setState(event.state, event.transaction);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialogP != null) {
                    if (dialogP.isAdded()) {

                    }
                }
            }
        }, 200);

    }
}
