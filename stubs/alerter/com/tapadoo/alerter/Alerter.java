// Stand-in for Alerter (com.tapadoo.alerter, not served): small working replacement written from its callers.
// It shows a coloured banner with title and text at the top of the activity for the given time.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class Alerter {
    private final Activity activity;
    private int iconRes;
    private int backgroundColorRes;
    private String title;
    private String text;
    private long duration = 3000;
    private boolean swipeToDismiss;
    private View.OnClickListener onClickListener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike Alerter, which clears any alert already on screen when a new one is created, this
     * stub leaves earlier banners in place, so a second show() adds another banner at the top of
     * the window.
     */
    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        this.swipeToDismiss = true;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    /** Adds the banner to the activity's window; it goes away after the duration, or on a tap when swipe-to-dismiss is on. */
    public View show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout alert = new LinearLayout(activity);
        alert.setOrientation(LinearLayout.HORIZONTAL);
        alert.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        alert.setPadding(pad, pad, pad, pad);
        if (backgroundColorRes != 0) alert.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        if (iconRes != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(iconRes);
            alert.addView(icon);
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setTextColor(0xFFFFFFFF);
            texts.addView(titleView);
        }
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        texts.addView(textView);
        alert.addView(texts);
        alert.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(v);
            if (swipeToDismiss) decor.removeView(alert);
        });
        // The banner is added and later removed at once, with no animation, whereas Alerter slides
        // it in and out.
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        alert.postDelayed(() -> decor.removeView(alert), duration);
        return alert;
    }
}
