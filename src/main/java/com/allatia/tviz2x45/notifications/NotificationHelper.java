/*
 * Queues in-app notifications (rate, badge, chat and update dialogs, chat snackbars, share
 * prompts) and shows them one at a time on the attached activity. showNotification either hands an
 * item straight to processNotify or puts it in a FIFO queue. processNotify marks a notification as
 * showing and dispatches on its type. Each dialog's dismiss listener, the snackbar timer, or an
 * immediate skip reports back through onNotificationHidden, which then shows the next queued item.
 * SharedPreferences keep the first-chat-dialog flag and the time the update dialog was last shown.
 */
package com.allatia.tviz2x45.notifications;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.social.SocialHelper;
import com.allatia.tviz2x45.rest.model.Badge;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.badge.BadgeDialog;
import com.allatia.tviz2x45.screens.base.BaseActivity;
import com.allatia.tviz2x45.screens.card.CardFragment;
import com.allatia.tviz2x45.utils.Constants;
import com.allatia.tviz2x45.utils.SoundUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.model.ShareInfo;
import com.allatia.tviz2x45.web.model.TvizEvent;

import java.util.ArrayDeque;

public class NotificationHelper {

    /**
     * Name of the preference file that holds both keys below.
     */
    private final String PREFS_NOTIFICATION_NAME = "jkyhutfgfvjesdvrge";
    private final String PREFS_MESSAGE_CHAT_FIRST_DIALOG = "udrfefoopg";

    private final String PREFS_UPDATE_DIALOG = "nrsjwpejf";

    /**
     * Delay in milliseconds before the next item when it differs in type from the one just hidden.
     */
    private final int TIME_BETWENE_NOTIFICATION = 15000;

    private BaseActivity currentActivity;
    /**
     * Items wait here while another notification is showing or while no activity is attached; head
     * is polled first.
     */
    private ArrayDeque<NotifyIem> mItems = new ArrayDeque<>();
    /**
     * Set by processNotify and cleared only by the private onNotificationHidden(), so new items
     * are queued in between.
     */
    private boolean isNotificationShown = false;
    private Handler mHandler = new Handler();
    /**
     * Starts at 0, so a snackbar whose id is 0 or below is dropped.
     */
    private int lastShownCommentId;

    public NotificationHelper() {
    }

    /**
     * Queues even when nothing is showing if older items are waiting, so arrival order is kept.
     */
    public void showNotification(ShowType type, Object data) {
        NotifyIem item = new NotifyIem(type, data);
        if(mItems.size() > 0 || currentActivity == null || isNotificationShown) {
            mItems.add(item);
        } else {
            processNotify(item);
        }
    }

    /**
     * Every branch either opens UI whose dismissal calls onNotificationHidden, or calls it at once
     * to skip the item. item.data is cast to the type each case expects.
     */
    private void processNotify(NotifyIem item) {
        isNotificationShown = true;
        switch (item.type) {
            case rateDialog:
                TvizApplication.rateManager.processRateDialog(currentActivity, (int)item.data);
                break;
            case badgeDialog:
                // Badge dialogs are skipped for users who are not authorised.
                if (!TvizApplication.socialController.isAuthorised()) {
                    onNotificationHidden(ShowType.badgeDialog);
                } else {
                    BadgeDialog dialog = new BadgeDialog(currentActivity, (Badge) item.data);
                    dialog.setOnDismissListener(di -> onNotificationHidden(ShowType.badgeDialog));
                    // The badge sound plays one second after the dialog appears, on the activity
                    // current at that moment.
                    dialog.setOnShowListener(di -> {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> SoundUtils.playSound(currentActivity, R.raw.badge_mus), 1000);
                    });
                    dialog.show();
                }
                break;
            case badgeShownDialog:
                if (!TvizApplication.socialController.isAuthorised()) {
                    onNotificationHidden(ShowType.badgeShownDialog);
                } else {
                    showWhiteBadgeDialog((Badge) item.data);
                }
                break;
            case messageChatErrorDialog:
                String[] dialog = (String[]) item.data;
                // Data must be exactly {title, description}; any other length skips the item.
                if (dialog.length != 2) {
                    onNotificationHidden(ShowType.messageChatErrorDialog);
                } else showErrorDialog(((String[]) item.data)[0], ((String[]) item.data)[1]); //title, description
                break;
            case messageChatFirstDialog:
                // The stored flag is written only when this type is reported hidden, so the dialog
                // keeps being offered until one has been dismissed.
                if (isMessageChatFirstDialogShown()) {
                    onNotificationHidden(ShowType.messageChatFirstDialog);
                } else showFirstChatDialog();
                break;
            case messageChatSnack:
                // Snackbars need MainActivity for the popup_host view and openChat; on other
                // screens they are dropped.
                if (!(currentActivity instanceof MainActivity)) {
                    onNotificationHidden(ShowType.messageChatSnack);
                } else {
                    String[] snackData = (String[]) item.data;
                    // skip comments that are not newer than the last shown one
                    if (snackData.length > 2) {
                        // The optional third element is a numeric comment id; parseInt throws on
                        // non-numeric text. With lastShownCommentId 5, id 5 is skipped and id 7 is
                        // shown and becomes the new last id.
                        Integer id = Integer.parseInt(snackData[2]);
                        if (lastShownCommentId >= id) {
                            onNotificationHidden(ShowType.messageChatSnack);
                            break;
                        } else lastShownCommentId = id;
                    }

                    View coordinatorView = currentActivity.findViewById(R.id.popup_host);
                    // Tapping the snackbar opens the chat, passing true when the snackbar text is
                    // empty.
                    showSnackBar(coordinatorView, snackData[0], snackData[1], v ->
                            ((MainActivity) currentActivity).openChat(TextUtils.isEmpty(snackData[0]))
                    );
                    // The queue moves on after 3000 ms whether or not showSnackBar actually
                    // displayed anything.
                    mHandler.postDelayed(() -> onNotificationHidden(ShowType.messageChatSnack), 3000);
                }
                break;
            case shareDialog:
                SocialHelper.shareResultWhisSocialChoice(currentActivity, (TvizEvent) item.data, true);
                break;
            case updateDialog:
                // Stays 0 if the package lookup fails, so any positive advertised version counts
                // as newer.
                int currentVersion = 0;
                try {
                    PackageInfo pInfo = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0);
                    currentVersion = pInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // Both conditions must hold: a newer version is advertised and the daily limit
                // allows it.
                if(Model.get.getAppInfo().getAppVersion(currentActivity) > currentVersion && isNeedUpdateDialogShow()) {
                    showUpdateDialog();
                } else onNotificationHidden(ShowType.updateDialog);
            break;
            default:
                // Unknown types report ShowType.none, which matches no queued item, so the next
                // one waits the full delay.
                onNotificationHidden(ShowType.none);
                return;
        }
    }

    /**
     * Returns without showing when the card screen is absent, paused, or already showing chat.
     */
    private void showSnackBar(View coordinatorLayout, String text, String title, View.OnClickListener chatClick) {
        MainActivity act = (MainActivity) currentActivity;
        CardFragment f = (CardFragment) act.getSupportFragmentManager().findFragmentByTag(CardFragment.class.getName());
        if (f == null || f.isPaused() || f.isChatShown()) return;

        Snackbar snackbar = Snackbar.make(coordinatorLayout, text, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        view.setBackgroundResource(R.color.company_color);
        view.setOnClickListener(chatClick);
        // With a title, the default text view is hidden, keeping its space, and the custom
        // title/description layout is inserted at index 0 of the snackbar view.
        if(!TextUtils.isEmpty(title)) {
            view.setPadding(0, 0, 0, 0);
            TextView shownTitleView = (TextView) view.findViewById(R.id.snackbar_text);
            shownTitleView.setVisibility(View.INVISIBLE);
            View content = LayoutInflater.from(coordinatorLayout.getContext())
                    .inflate(R.layout.custom_snack_bar_layout, (ViewGroup) snackbar.getView(), false);
            TextView titleView = (TextView) content.findViewById(R.id.titleTextView);
            TextView description = (TextView) content.findViewById(R.id.badge_description);
            ViewGroup snackBarView = (ViewGroup) view;
            snackBarView.addView(content, 0);
            titleView.setText(title);
            description.setText(text);
        }
        snackbar.show();
    }

    /**
     * Attaching an activity resumes a stalled queue; passing null stops further items from being
     * shown.
     */
    public void setActivity(BaseActivity activity) {
        this.currentActivity = activity;
        if (this.currentActivity != null && !isNotificationShown && mItems.size() > 0) {
            showNext();
        }
    }

    /**
     * Example: after a badgeDialog closes with a messageChatSnack at the head, the next item
     * appears after 15000 ms. With another badgeDialog at the head, or an empty queue, the flag is
     * cleared at once. During the wait the flag stays set, so new items are queued.
     */
    public void onNotificationHidden(ShowType type) {
        if (type == ShowType.messageChatFirstDialog) {
            onMessageChatFirstDialogShown();
        }
        NotifyIem item = mItems.peek();
        if (item != null && !item.isThisType(type)) {
            mHandler.postDelayed(() -> this.onNotificationHidden(), TIME_BETWENE_NOTIFICATION);
        } else onNotificationHidden();
    }

    private void onNotificationHidden() {
        isNotificationShown = false;
        // A finishing or absent activity leaves the queue untouched until setActivity supplies a
        // new one.
        if (currentActivity != null && !currentActivity.isFinishing()) showNext();
    }

    private void showNext() {
        if (mItems.size() > 0) {
            NotifyIem item = mItems.poll();
            processNotify(item);
        }
    }

    /**
     * Full-width white dialog for an already-known badge; its share button is visible only when
     * the user has earned the badge.
     */
    private void showWhiteBadgeDialog(Badge badge) {
        Dialog dialog = new Dialog(currentActivity, R.style.BadgeWhiteDialogStyle);
        View view = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_white_badge_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.badge_image);
        TextView title = (TextView) view.findViewById(R.id.badge_title);
        TextView description = (TextView) view.findViewById(R.id.badge_description);
        View close = view.findViewById(R.id.closeDialog);
        close.setOnClickListener(v -> dialog.dismiss());
        Glide.with(currentActivity).load(badge.image).into(imageView);
        title.setText(badge.title);
        description.setText(badge.description);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        View shareButton = view.findViewById(R.id.shareButton);
        shareButton.setVisibility(badge.userGot ? View.VISIBLE : View.INVISIBLE);
        // Builds a share event from the badge title, app name and shared URL. Unlike the
        // shareDialog case, false is passed as the last argument.
        shareButton.setOnClickListener(v -> {
            TvizEvent event = new TvizEvent();
            event.info = new ShareInfo();
            event.info.text = "Я открыл достижение \"" + badge.title + "\" в приложении " + currentActivity.getString(R.string.app_name);
            event.info.link = Model.get.getAppInfo().getShareUrl();
            SocialHelper.shareResultWhisSocialChoice(currentActivity, event, false);
        });

        // Dismissing, including through the close button, advances the queue.
        dialog.setOnDismissListener(di -> onNotificationHidden(ShowType.badgeShownDialog));

        UtilsMethods.initDialogWidth(dialog).show();
    }

    private void showErrorDialog(String title, String description) {
        MaterialDialog dialog = new MaterialDialog.Builder(currentActivity).title(title)
                .content(description).positiveText(android.R.string.ok)
                .dismissListener(di -> onNotificationHidden(ShowType.messageChatErrorDialog))
                .build();
        UtilsMethods.initDialogWidth(dialog).show();
    }

    private void showFirstChatDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(currentActivity).title(R.string.chat_fragment_dialog_title)
                .content(R.string.chat_message_first_dialog_description).positiveText(android.R.string.ok)
                .dismissListener(di -> onNotificationHidden(ShowType.messageChatFirstDialog))
                .build();
        UtilsMethods.initDialogWidth(dialog).show();
    }

    /**
     * Runs when the first-chat dialog is reported hidden, including when it was skipped as already
     * shown. Without an activity nothing is saved.
     */
    private void onMessageChatFirstDialogShown() {
        if(currentActivity != null) {
            SharedPreferences prefs = currentActivity.getSharedPreferences(PREFS_NOTIFICATION_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putBoolean(PREFS_MESSAGE_CHAT_FIRST_DIALOG, true);
            ed.apply();
        }
    }

    /**
     * With no activity this reports true, so the dialog is treated as already shown.
     */
    public boolean isMessageChatFirstDialogShown() {
        if(currentActivity == null) return true;
        SharedPreferences prefs = currentActivity.getSharedPreferences(PREFS_NOTIFICATION_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREFS_MESSAGE_CHAT_FIRST_DIALOG, false);
    }

    private void showUpdateDialog() {
        // The timestamp is saved before the dialog opens, so the daily window starts from display,
        // not from a button press.
        onUpdateDialogShown();
        MaterialDialog dialog = new MaterialDialog.Builder(currentActivity).content(R.string.update_dialog_description)
                .positiveText(R.string.update_positive_title).negativeText(R.string.update_negative_title)
                .cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        UtilsMethods.openMarket(currentActivity);
                    }
                })
                .dismissListener(di -> onNotificationHidden(ShowType.updateDialog))
                .build();
        UtilsMethods.initDialogWidth(dialog).show();
    }

    private void onUpdateDialogShown() {
        if(currentActivity != null) {
            SharedPreferences prefs = currentActivity.getSharedPreferences(PREFS_NOTIFICATION_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            // Stores wall-clock milliseconds, which isNeedUpdateDialogShow compares against.
            ed.putLong(PREFS_UPDATE_DIALOG, System.currentTimeMillis());
            ed.apply();
        }
    }

    // the update dialog is shown at most once a day
    private boolean isNeedUpdateDialogShow() {
        // Without an activity the preference cannot be read, so the dialog counts as due.
        if(currentActivity == null) return true;
        SharedPreferences prefs = currentActivity.getSharedPreferences(PREFS_NOTIFICATION_NAME, Context.MODE_PRIVATE);
        long lastTime = prefs.getLong(PREFS_UPDATE_DIALOG, 0);
        // With no stored time, lastTime is 0 and the dialog is due.
        long needTime = lastTime + Constants.TIME_IN_24_H;
        // Strict comparison: if the dialog was last shown at time T, it is due again only once the
        // current time exceeds T plus TIME_IN_24_H.
        return needTime < System.currentTimeMillis();
    }
}
