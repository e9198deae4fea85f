/*
 * Entry screen that waits for a network connection, loads the startup data in one batch, then
 * routes to the welcome pages, the splash banner or the main screen. A repeating handler task
 * checks connectivity each second, opens the no-internet screen once, and calls loadData as soon
 * as the device is online. loadData zips six requests (app info, splash banner, channels,
 * subscriptions, coin bundles, advertising id) into one result. That result stores everything in
 * Model, copies single-channel subscription prices onto channels, and reports whether app info and
 * channels arrived. On success loadNext picks the next screen from the welcome flag, the banner
 * and the launch extras; on failure a dialog offers retry or exit.
 */
package com.allatia.tviz2x45.screens.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.no_internet.NoInternetActivity;
import com.allatia.tviz2x45.no_internet.NoInternetService;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.BannerApi;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.utils.UtilsMethods;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashScreen extends RxAppCompatActivity {

    /**
     * Ensures NoInternetActivity is started at most once while the polling loop keeps running.
     */
    private boolean isNoInetActivityLoaded = false;
    private Handler handler;
    private Banner banner = null;
    /**
     * Launch extras copied from the starting intent; -1 means absent, and only non-negative values
     * are forwarded to MainActivity.
     */
    private int intentToExtras = -1;
    private int openChanalParam = -1;//id нужного канала
    private int openMatchParam = -1;//id нужной карты

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initOrientation();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        handler = new Handler();
        // Runs on a later main-loop pass, so the extras below are already read when loadData
        // starts. While offline it reposts itself every 1000 ms; once online it calls loadData and
        // stops reposting.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!NoInternetService.isOnline(SplashScreen.this)) {
                    handler.postDelayed(this, 1000);
                    if(!isNoInetActivityLoaded){
                        Intent intent = new Intent(SplashScreen.this, NoInternetActivity.class);
                        SplashScreen.this.startActivity(intent);
                        isNoInetActivityLoaded = true;
                    }
                } else{
                    loadData();
                }
            }
        });

        if(getIntent().getExtras()!=null){
            intentToExtras =  getIntent().getExtras().getInt("extras_intent_to", -1 );
            openMatchParam =  getIntent().getExtras().getInt("id_card", -1 );
            openChanalParam = getIntent().getExtras().getInt("extras_channel_id", -1);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending connectivity check so it cannot start activities or load data after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initOrientation(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (UtilsMethods.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private void loadNext() {

        SharedPreferences welcomeScreen = getSharedPreferences(WelcomeActivity.WELCOME_SHARED_PREFERENCES, MODE_PRIVATE);
        boolean isShowedWelcome = welcomeScreen.getBoolean(WelcomeActivity.IS_SHOWED_WELCOME, false);

        // The welcome flag is written by WelcomeActivity's close button; until then every start
        // shows the welcome pages, even when a banner was loaded.
        if(!isShowedWelcome){
            Intent welcomeActivity = new Intent(getBaseContext(), WelcomeActivity.class);
            welcomeActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(welcomeActivity);
        } else{
            // The banner is skipped whenever the launch intent names a destination, so those
            // launches go straight to MainActivity with their extras.
            if(banner != null && intentToExtras < 0) {
                Intent bannerIntent = new Intent(getBaseContext(), BannerActivity.class);
                bannerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bannerIntent.putExtra(BannerActivity.BANNER_ITEM, new Gson().toJson(banner));
                startActivity(bannerIntent);
            } else{
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                //передаем extras по которым определить куда и как перейти
                if(intentToExtras >= 0){
                    intent.putExtra("extras_intent_to", intentToExtras);
                }
                if(openChanalParam>=0){
                    intent.putExtra("extras_channel_id",openChanalParam);
                }
                if(openMatchParam >= 0){
                    intent.putExtra("id_card", openMatchParam);
                }
                startActivity(intent);
            }

        }

    }

    /**
     * Emits exactly one value and completes, null if the id lookup throws, because zip needs an
     * item from every source to produce a result. The lookup blocks, so it runs on the thread
     * chosen by subscribeOn in loadData.
     */
    private Observable<String> getAdvertisingIdClient() {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                AdvertisingIdClient.Info idInfo = null;
                String adId = null;
                try{
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    adId = idInfo.getId();
                } catch (Exception e) {
                    // no advertising id available, emit null
                }
                subscriber.onNext(adId);
                subscriber.onCompleted();
            }
        });
    }


    private void loadData(){

        // Refreshes the signed-in user's profile alongside the startup load; its outcome does not
        // affect navigation, and a failure is only logged.
        if (TvizApplication.socialController.isAuthorised()){
            TvizApplication.socialController.regetUserData(new RequestCallback() {
                @Override
                public void onSuccess(Object object, AjaxStatus status) {
                }

                @Override
                public void onError(RequestError object) {
                    Log.e(SplashScreen.class.getName(), "Error: профиль не доступен");
                }
            });
        }

        Observable.zip(
                Api.get.init(),
                BannerApi.get.getBanner(getApplicationContext(), "splash", 1),
                Api.get.getChannels(),
                Api.get.getAvailableSubscribes(),
                Api.get.getCoinBundles(),
                getAdvertisingIdClient(),
                (appInfo, bannerItems, channels, subs, coinBundles, adId) -> {
                    // Only the first banner of the "splash" list is kept; an empty or null list
                    // leaves banner null, and loadNext then skips BannerActivity.
                    if(bannerItems != null)
                        if(bannerItems.size() > 0)
                        banner = bannerItems.get(0);// Заполняем баннер для сплеша

                    //Записываем данные App info в модель
                    Model.get.setAppInfo(appInfo);
                    // Subscriptions covering no channels are skipped and those covering several
                    // are left alone; one covering exactly one channel copies its price to the
                    // matching channel. For example a subscription with channels [7] and price 50
                    // sets price 50 on the channel with id 7, stopping at the first match.
                    if(channels!=null && subs!=null) {
                        for (int i = 0; i < subs.size(); i++) {
                            SubscribeItem item = subs.get(i);
                            if (item.channels.size() == 0)
                                continue;

                            if (item.channels.size() <= 1) { //присвоим цену к каналу которая относится только к одному каналу
                                for (int j = 0; j < channels.size(); j++) {
                                    Channel channel = channels.get(j);
                                    if (channel.id == item.channels.get(0).getId()) {
                                        channel.price = item.price;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Model is filled even when the result is false, so a retry overwrites these
                    // values.
                    Model.get.setChannels(channels);
                    Model.get.setAdId(adId);
                    Model.get.setAvailableSubs(subs);
                    Model.get.setCoinBundles(coinBundles);

                    // Only app info and channels are required; null subscriptions, coin bundles or
                    // advertising id, or a missing banner, still count as success.
                    if(appInfo==null || channels == null){
                        return false;
                    } else{
                        return true;
                    }
                }).compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(okBool -> {
                    if(okBool){
                        loadNext();
                    } else{
                        showErrorDialog();
                    }
                });


    }
    private void showErrorDialog(){
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(R.string.chat_fragment_dialog_title)
                .content(R.string.splash_error_dialog_description)
                .positiveText(R.string.splash_error_dialog_positive_button)
                .negativeText(R.string.splash_error_dialog_negative_button)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Retry reruns the whole batch, including the profile refresh.
                        loadData();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        finish();
                    }
                }).
                        build();
        UtilsMethods.initDialogWidth(materialDialog);
        materialDialog.
                show();
    }

}
