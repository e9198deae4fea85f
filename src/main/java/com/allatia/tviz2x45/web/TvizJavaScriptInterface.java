/*
 * Acts as a bridge object that a WebView page calls through JavaScript: it turns JSON event
 * strings into native actions on the host activity. android_sendevent parses each payload with
 * Gson into a TvizEvent and dispatches on its event name to login, polls, alerts, video, points,
 * sharing, navigation, live TV, the shake dialog and coin purchase. The activity, the optional
 * reveal button and the optional card are fixed at construction. The current Shaker is kept
 * between calls so that a later shake-start or shake-cancel can dismiss it.
 */
package com.allatia.tviz2x45.web;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.alarm.AlarmController;
import com.allatia.tviz2x45.api.social.SocialHelper;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.best_player.ChooseBestPlayerActivity;
import com.allatia.tviz2x45.screens.best_player.ChooseBestPlayerFragment;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.screens.second_screen.WebViewFragment;
import com.allatia.tviz2x45.screens.shaker.Shaker;
import com.allatia.tviz2x45.screens.subscribe.CoinBundlesActivity;
import com.allatia.tviz2x45.screens.subscribe.SubscribeListActivity;
import com.allatia.tviz2x45.screens.tv.TvOnlineActivity;
import com.allatia.tviz2x45.screens.video.VideoPlayerActivity;
import com.allatia.tviz2x45.screens.video.VideoPlayerActivity_v2;
import com.allatia.tviz2x45.utils.SoundUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.model.TvizEvent;

import java.util.ArrayList;

public class TvizJavaScriptInterface {
    /**
     * Host activity; every event uses it as the Context, the fragment manager or the target of
     * MainActivity casts.
     */
    private ParentActivity activity;
    /**
     * Last shake dialog shown; it persists across calls so later events can dismiss it.
     */
    private Shaker mShaker;
    /**
     * View faded in when a notification event reports a positive count; it is null when the
     * one-argument constructor is used.
     */
    private View mButton;
    /**
     * Card whose id selects the sound and vibration settings and filters addpoints events; only
     * the three-argument constructor sets it.
     */
    private FullCard mFullCard;
    
    public TvizJavaScriptInterface(ParentActivity activity) {
        this.activity = activity;
    }
    
    public TvizJavaScriptInterface(ParentActivity activity, View button) {
        this.activity = activity;
        this.mButton = button;
    }
    
    public TvizJavaScriptInterface(ParentActivity activity, View button, FullCard fullCard) {
        this.activity = activity;
        this.mButton = button;
        this.mFullCard = fullCard;
    }
    
    @JavascriptInterface
    public void processHTML(String html) {
        // Writes the page's HTML to the log under the tag "HTML".
        Log.d("HTML", html);
    }
    
    @JavascriptInterface
    public void android_sendevent(String eventJson) {
        // A null payload, or a host that is already finishing, drops the event before any parsing.
        if (eventJson == null || activity.isFinishing())
            return;
        Gson gson = new Gson();
    
        TvizEvent mEvent = gson.fromJson(eventJson, TvizEvent.class);
        // Payloads that parse to nothing, or that carry no event name, are ignored.
        if (mEvent == null || mEvent.event == null)
            return;
    
        // Event names not matched below fall through with no action.
        switch (mEvent.event) {
            case "registration":
                if (!TvizApplication.socialController.isAuthorised()) {
                    activity.runOnUiThread(() -> {
                        // The authorisation check is repeated on the UI thread because the state
                        // may change before the runnable runs. If the host is not a MainActivity,
                        // the cast fails and the exception is swallowed, so nothing happens.
                        if (!TvizApplication.socialController.isAuthorised()) {
                            try {
                                ((MainActivity) activity).authorise();
                            }
                            catch (Exception ignored){}
                        }
                    });
                }
                break;
            case "bestofthebest":
                // Tablets show the poll as a titleless dialog. Phones start a screen for result
                // with request code 52452, which returns to the host's onActivityResult.
                if (UtilsMethods.isTablet()) {
                    DialogFragment df = ChooseBestPlayerFragment.instance(mEvent.pollId);
                    df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                    df.show(activity.getSupportFragmentManager(), "bestplayer");
                }
                else {
                    Intent intent = new Intent(activity, ChooseBestPlayerActivity.class);
                    intent.putExtra("extras_pool_id", mEvent.pollId);
                    activity.startActivityForResult(intent, 52452);
                }
                break;
            case "notification":
                // Only a present state with a count above zero triggers the alert; a count of 0
                // does nothing.
                if (mEvent.state != null && mEvent.state.count > 0) {
                    // Sound and vibration play only while the activity is shown, each gated by the
                    // per-card setting read from AlarmController.
                    if (activity.isActivityShowed) {
                        if (AlarmController.init(activity).getSoundSetting(mFullCard.getId()))
                            SoundUtils.playSound(activity, R.raw.new_object_card);
                        
                        if (AlarmController.init(activity).getVibrationSetting(mFullCard.getId())) {
                            Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                            // Vibrate for 1000 milliseconds
                            v.vibrate(1000);
                        }
                    }
                    
                    if (mButton != null) {
                        // Posting to the button moves the fade-in onto its UI thread. Visibility
                        // is set in the start action, so the view becomes visible and then
                        // animates from its current alpha to 1.
                        mButton.post(() -> {
                            mButton.animate().alpha(1f).withStartAction(() -> mButton.setVisibility(View.VISIBLE));
                        });
                    }
                }
                break;
            case "video":
                if (!TextUtils.isEmpty(mEvent.link)) {
                    Intent intent = new Intent(activity, VideoPlayerActivity.class);
                    String link = mEvent.link;
                    intent.putExtra("extras_url", "http:" + link);
                    activity.startActivity(intent);
                }
                break;
            case "video2":
                if (!TextUtils.isEmpty(mEvent.link))
                    VideoPlayerActivity_v2.start(activity, mEvent.link);
                break;
            case "addpoints":
                // Points are added only when the event's cardId equals this card's id; events
                // naming other cards are ignored.
                if (mFullCard.getId() == mEvent.cardId) {
                    try {
                        ((MainActivity) activity).addPoints(mEvent.points);
                    }
                    catch (Exception ignored){}
                }
                break;
            case "sharing":
                // With a network type, the text, link and image are shared directly. Without one,
                // the whole event is handed to the notification helper as a share dialog.
                if (!TextUtils.isEmpty(mEvent.type)) {
                    SocialHelper.shareToSocial(activity, mEvent.type, mEvent.info.text, mEvent.info.link, mEvent.info.image);
                }
                else {
                    TvizApplication.notificationHelper.showNotification(ShowType.shareDialog, mEvent);
                }
                break;
            case "navigate":
                // Phones open a full web screen; tablets show the same url and title in a dialog
                // tagged "webView".
                if (!UtilsMethods.isTablet()){
                    WebViewActivity.start(activity, mEvent.url, mEvent.title);
                }
                else {
                    DialogFragment df = WebViewFragment.instance(mEvent.url, mEvent.title);
                    df.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
                    df.show(activity.getSupportFragmentManager(), "webView");
                }
                    
                break;
            case "watch":
                // An unauthorised user is sent to login and the channel is not opened; the break
                // below ends the event here.
                if (!TvizApplication.socialController.isAuthorised()) {
                    activity.runOnUiThread(() -> {
                        if (!TvizApplication.socialController.isAuthorised()) {
                            try {
                                ((MainActivity) activity).authorise();
                            }
                            catch (Exception ignored){}
                        }
                    });
                    break;
                }
                
                // Channel 1 opens directly, with no subscription check.
                if (mEvent.channelId == 1) {
                    TvOnlineActivity.start(activity, 1);
                    
                }
                else {
                    ArrayList<Channel> userSubs = TvizApplication.socialController.getSignedUser().subs;
                    // A probe Channel carrying only the id is matched against the user's
                    // subscriptions through Channel.equals. If the list is null or has no match,
                    // the subscribe screen opens instead.
                    Channel channel = new Channel();
                    channel.id = mEvent.channelId;
                    if (userSubs != null && userSubs.contains(channel)) {
                        TvOnlineActivity.start(activity, channel.id);
                    }
                    else {
                        SubscribeListActivity.start(activity, channel);
                    }
                }
                
                break;
            case "shake-start":
                // Plays the same gated sound and vibration as "notification".
                if (activity.isActivityShowed) {
                    if (AlarmController.init(activity).getSoundSetting(mFullCard.getId()))
                        SoundUtils.playSound(activity, R.raw.new_object_card);
                    
                    if (AlarmController.init(activity).getVibrationSetting(mFullCard.getId())) {
                        Vibrator v = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrate for 1000 milliseconds
                        v.vibrate(1000);
                    }
                }
                // Any earlier shake dialog is dismissed first, so only the newest one stays on
                // screen.
                if (mShaker != null) {
                    mShaker.dismiss();
                }
               // The duration and remain values from the event are passed straight to the dialog.
               mShaker = Shaker.show(activity.getSupportFragmentManager(), mEvent.duration, mEvent.remain);
               mShaker.getDialog().setOnDismissListener(dialog -> {
                   int reaction = mShaker.getReaction();
                   // A reaction of -1 marks a dismissal without a result and is skipped.
                   if (reaction != -1) {
                       String script = "javascript: (application.externalEvent({ event: \"shake-result\", value: " + reaction +" }))";
                   }
               });
                break;
            case "shake-cancel":
                // Cancelling only acts on a dialog that is still visible; with no dialog, or a
                // hidden one, nothing happens.
                if (mShaker != null && mShaker.isVisible())
                    mShaker.dismiss();
                break;
            case "buy-currency":
                // Opens the coin bundles screen with no authorisation or card check.
                CoinBundlesActivity.start(activity);
                break;
        }
    }
}
