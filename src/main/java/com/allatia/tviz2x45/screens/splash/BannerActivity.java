/*
 * Shows one splash banner full-screen and then leaves for the main screen. The banner arrives as a
 * Gson-encoded Banner in the intent. Its image loads through AQuery, and the completion callback
 * marks the banner as downloaded and unlocks the close button, so the user cannot dismiss the
 * banner before that callback. Tapping the image opens the banner's link in a web view. Tapping
 * close pings the banner link and opens the main screen, and a five-second timer opens the main
 * screen anyway if the image callback has not yet run.
 */
package com.allatia.tviz2x45.screens.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.google.gson.Gson;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.no_internet.NoInternetService;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.banners.BannerViewHolder;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class BannerActivity extends AppCompatActivity {

    /**
     * Intent extra key holding the Banner serialized with Gson; SplashScreen fills it and onCreate
     * parses it back.
     */
    public static final String BANNER_ITEM = "banner_item";
    AQuery aq;
    Banner banner;
    /**
     * Written by the image callback and read by the five-second timeout, both on the UI thread.
     */
    private boolean isBannerDownloaded = false;

    private void initOrientation() {
        if (UtilsMethods.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initOrientation();
        // The title feature and fullscreen flag are set before super.onCreate and setContentView,
        // since window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);

        banner = new Gson().fromJson(getIntent().getStringExtra(BANNER_ITEM), Banner.class);
        aq = new AQuery(this);

        BitmapAjaxCallback callback = new BitmapAjaxCallback() {
            @Override
            protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                super.callback(url, iv, bm, status);
                // The flag is set and the close button enabled only here, so close stays disabled
                // until AQuery reports the image request done.
                isBannerDownloaded = true;
                aq.id(R.id.banner_close).enabled(true);
            }
        };
        NewGA.sendAction("Banner", String.valueOf(banner.id), "ShowBanner");
        callback.url(banner.image);
        callback.memCache(true).fileCache(true).animation(AQuery.FADE_IN);
        aq.id(R.id.bannerImage).tag(banner.id).image(callback).clicked(view -> {
            finish();
            NewGA.sendAction("Banner", String.valueOf(banner.id), "ClickBanner");
            Intent intent = new Intent(BannerActivity.this, WebViewActivity.class);
            intent.putExtra("webview_msg_extra", BannerViewHolder.getBannerUrl(banner));
            intent.putExtra("banner_web_view", true);
            startActivity(intent);
        });

        // On API levels above 19 the close button gets a top margin of layout_padding; on 19 and
        // below it keeps its layout margin.
        if(Integer.valueOf(Build.VERSION.SDK) > 19) {
            aq.id(R.id.banner_close).margin(0, getResources().getDimension(R.dimen.layout_padding), 0, 0);
        }
        aq.id(R.id.banner_close).enabled(false).tag(banner.id).clicked(view -> {
            // The response is ignored; close moves on to the main screen without waiting for it.
            aq.ajax(BannerViewHolder.getBannerUrl(banner), String.class, new AjaxCallback<String>(){
                @Override
                public void callback(String url, String object, AjaxStatus status) {
                    super.callback(url, object, status);
                }
            });
            startApp();

        }).
                getView().postDelayed(() -> {
                // skip the banner if its image has not loaded in time
                if (!isBannerDownloaded)
                    startApp();

        }, 5000);
    }

    /**
     * Finishes the banner first so it is not left on the back stack, then opens MainActivity with
     * CLEAR_TOP.
     */
    private void startApp(){
        finish();
        Intent intent = new Intent(BannerActivity.this, MainActivity.class);
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connectivity service runs only while this screen is in the foreground; onPause stops
        // it.
        startService(new Intent(this, NoInternetService.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopService(new Intent(this, NoInternetService.class));
    }
}
