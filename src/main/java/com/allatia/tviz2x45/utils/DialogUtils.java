/*
 * Builds and sizes MaterialDialog dialogs: an error popup and a welcome popup for the signed-in
 * user, each resized through correctDialogSize after show(). The welcome dialog reads the user
 * from TvizApplication.socialController. When it is dismissed, it broadcasts an intent so
 * listeners can react to the changed user data.
 */
package com.allatia.tviz2x45.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;

public class DialogUtils {

    /**
     * Does nothing for a null or empty message. Volume keys control the music stream while the
     * dialog has focus. On tablets the width comes from the dialog_width dimension and the height
     * wraps the content.
     */
    public static void createErrorDialog(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .title("Ошибка")
                    .content(message)
                    .positiveText("Ok")
                    .show();
            dialog.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (UtilsMethods.isTablet()) {
                correctDialogSize(dialog,
                        context.getResources().getDimensionPixelSize(R.dimen.dialog_width),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public static void showWelcomeDialog(Activity context) {
        View view = context.getLayoutInflater().inflate(R.layout.fragment_splash_welcome, null);
        AQuery aq = new AQuery(view);
        // An empty name shows only the welcome text; otherwise the name is appended, giving the
        // welcome text followed by ", Name!".
        if (TextUtils.isEmpty(TvizApplication.socialController.getSignedUser().getName())) {
            aq.id(R.id.welcome).getTextView().setText(context.getString(R.string.welcome));
        } else {
            aq.id(R.id.welcome).getTextView().setText(context.getString(R.string.welcome) + ", " + TvizApplication.socialController.getSignedUser().getName() + "!");
        }
        String userpic = TvizApplication.socialController.getSignedUser().getPhoto();
        if (!TextUtils.isEmpty(userpic)) {
            // Loads the photo with memory and file caching and no target width. The callback crops
            // the bitmap into a circle, or shows the stub when no bitmap arrives.
            aq.id(R.id.avatar).image(userpic, true, true, 0, R.drawable.ic_avatar_stub, new BitmapAjaxCallback() {
                @Override
                public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    if (bm != null) {
                        iv.setImageBitmap(BitmapUtils.getCircleAvatar(bm));
                    } else {
                        iv.setImageResource(R.drawable.ic_avatar_stub);
                    }
                }
            });
        } else {
            aq.id(R.id.avatar).image(R.drawable.ic_avatar_stub);
        }

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText("Продолжить")
                .dismissListener(dialog1 -> {
                    // send user data intent for corresponding chat button color changing
                    Intent userDataChangedIntent = new Intent("com.cifrasoft.tviz.intent.action.USER_DATA_CHANGED");
                    // Runs on every dismissal, not only when the positive button is pressed.
                    context.sendBroadcast(userDataChangedIntent);
                })
                .build();
        dialog.show();
        // 300 dp is converted to pixels by screen density, e.g. 600 px at density 2, because
        // correctDialogSize applies the width in pixels.
        correctDialogSize(dialog, (int) (300 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The width is applied in pixels as given. A positive height is taken as dp and converted,
     * e.g. 200 at density 2 becomes 400 px. WRAP_CONTENT and MATCH_PARENT are negative, so they
     * pass through unchanged.
     */
    public static void correctDialogSize(Dialog dialog, int dialogWidth, int dialogHeight) {
        Context context = dialog.getContext();
        Resources r = context.getResources();
        int width = dialogWidth;
        int height = dialogHeight;
        if (height > 0)
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogHeight, r.getDisplayMetrics());

        dialog.getWindow().setLayout(width, height);
    }
}
