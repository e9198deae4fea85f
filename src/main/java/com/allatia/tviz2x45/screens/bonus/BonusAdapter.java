/*
 * Shows bonus cards in a swipeable pager and keeps their countdown and status text current.
 * instantiateItem inflates each page, builds a ViewHolder, and stores both the holder and its
 * Bonus as view tags. update() later reads those tags back to refresh every attached page. Each
 * refresh goes through getStatus and getTime, which turn the time left before a bonus date into an
 * "hours:mm:ss" string. The adapter reports whether any countdown has reached zero. The banner
 * height is computed from the container width and shared with every holder through the imageHeight
 * field.
 */
package com.allatia.tviz2x45.screens.bonus;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.Bonus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class BonusAdapter extends PagerAdapter {

    /**
     * Ratio of banner height to width; a width multiplied by it gives the banner height, here and
     * in BonusDialog.
     */
    public static final float DENCITY = 0.62667F;

    /**
     * Banner pictures indexed by bonus.number - 1, so bonus numbers 1 to 5 map to these five
     * entries and any other number throws on the array index.
     */
    public static final int[] PICS = {
            R.drawable.bonus_day1,
            R.drawable.bonus_day2,
            R.drawable.bonus_day3,
            R.drawable.bonus_day4,
            R.drawable.bonus_day5,
    };


    private LayoutInflater inflater;
    private ArrayList<Bonus> mItems = new ArrayList<>();
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
    private View.OnClickListener bonusClickListener;

    /**
     * Set in instantiateItem just before ViewHolder.init reads it to size the banner and place the
     * description.
     */
    private int imageHeight = 0;

    public BonusAdapter(Context context, ArrayList<Bonus> items, View.OnClickListener bonusClickListener) {
        inflater = LayoutInflater.from(context);
        // A remaining time in milliseconds is formatted as if it were a Date. GMT keeps the local
        // offset from being added. HH wraps at 24 hours, so getTime() writes the whole hours itself.
        format.setTimeZone(TimeZone.getTimeZone("GMT-0"));
        mItems = items;
        this.bonusClickListener = bonusClickListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Recomputed from the current container width on every page, so pages created after a
        // resize get the new height; for example, a width of 1000 gives 626.
        imageHeight = (int)(container.getWidth() * DENCITY);
        View v = inflater.inflate(R.layout.item_bonus_layout, container, false);
        ViewHolder holder = new ViewHolder(v);
        Bonus bonus = getItem(position);
        holder.init(bonus, position);
        // The tags let update() find each page's holder and bonus later without going back to the
        // list by position.
        v.setTag(R.id.tag_value, bonus);
        v.setTag(R.id.tag_holder, holder);
        container.addView(v, 0);
        return v;
    }

    /**
     * Refreshes every page currently attached to the container and returns true if any page's time
     * has run out or its countdown has reached zero. Every child must carry the two tags set in
     * instantiateItem.
     */
    public boolean update(ViewGroup container) {
        boolean isNeedUpdate = false;
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_holder);
            Bonus bonus = (Bonus) v.getTag(R.id.tag_value);
            if (holder.updateItem(bonus)) {
                isNeedUpdate = true;
            }
        }
        return isNeedUpdate;
    }

    /**
     * A null status gives no text, and a status without the [TIME] placeholder is used as is.
     * Otherwise the placeholder becomes the remaining time in red, so "Opens in [TIME]" becomes
     * "Opens in <font color=...>01:02:03</font>", and the time-up flag is passed on.
     */
    private StatusString getStatus(Bonus bonus) {
        StatusString string;
        if (bonus.status == null) {
            string =new StatusString(null, false);
        } else if(!bonus.status.contains("[TIME]")) {
            string = new StatusString(bonus.status, false);
        } else {
            StatusString time = getTime(bonus.avalableDate);
            String out = bonus.status.replace("[TIME]", "<font color=\"#C0000E\">"+time.status+"</font>");
            string = new StatusString(out, time.needUpdate);
        }

        return string;
    }

    /**
     * Returns the time left until the given date, clamped at zero. Zero or past dates set
     * needUpdate so the caller knows the page state may have changed.
     */
    private StatusString getTime(Date to) {
        boolean needUpdate = false;
        long currentMillis = System.currentTimeMillis();
        long delay =  to.getTime() - currentMillis;
        if (delay <= 0) {
            delay = 0;
            needUpdate = true;
        }

        // For example, 25 h 1 min 1 s left is 90061000 ms: the hours part is "25", the formatter
        // gives "01:01:01", substring(2) drops its "01", and the result is "25:01:01".
        String out = String.format("%02d", delay / 3600000L) + format.format(new Date(delay)).substring(2);

        return new StatusString(out, needUpdate);
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public Bonus getItem(int pos) {
        return mItems.get(pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so plain equality identifies
        // it.
        return view.equals(object);
    }

    /**
     * Pairs text with a flag meaning a countdown reached zero and the page should be refreshed.
     */
    private class StatusString {
        String status;
        boolean needUpdate;

        public StatusString(String status, boolean needUpdate) {
            this.status = status;
            this.needUpdate = needUpdate;
        }
    }

    private class ViewHolder {

        ImageView pic;
        TextView title, description, statusTextView, countdownTimer;
        View gotBonus, blur, countdownTimerContainer, bannerContainer;
        Button getBonusButton;

        public ViewHolder(View v) {
            pic = (ImageView) v.findViewById(R.id.bannerImage);
            title = (TextView) v.findViewById(R.id.titleTextView);
            description = (TextView) v.findViewById(R.id.descriptionTextView);
            getBonusButton = (Button) v.findViewById(R.id.getBonusButton);
            statusTextView = (TextView) v.findViewById(R.id.statusTextView);
            countdownTimerContainer = v.findViewById(R.id.countdownTimerContainer);
            countdownTimer = (TextView) v.findViewById(R.id.countdownTimer);
            gotBonus = v.findViewById(R.id.gotBonus);
            blur = v.findViewById(R.id.blur);
            bannerContainer = v.findViewById(R.id.bannerContainer);
        }

        /**
         * Sets the fixed content of a page once, then draws the time-dependent parts through
         * updateItem.
         */
        public void init(Bonus bonus, int pos) {
            pic.setImageResource(PICS[bonus.number-1]);
            title.setText(bonus.title);
            description.setText(bonus.description);
            getBonusButton.setOnClickListener(bonusClickListener);

            // Signed-in users see the button only on bonuses that are available now; signed-out
            // users see it only on the first page. INVISIBLE keeps the button's space, so the
            // layout does not shift when it is swapped with the status text.
            if (TvizApplication.socialController.isAuthorised()) {
                if (bonus.isAvailable()) {
                    getBonusButton.setVisibility(View.VISIBLE);
                    statusTextView.setVisibility(View.GONE);
                } else {
                    getBonusButton.setVisibility(View.INVISIBLE);
                    statusTextView.setVisibility(View.VISIBLE);
                }
            } else if (pos == 0) {
                getBonusButton.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.GONE);
            } else {
                getBonusButton.setVisibility(View.INVISIBLE);
                statusTextView.setVisibility(View.VISIBLE);
            }

            ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
            params.height = imageHeight;
            bannerContainer.setLayoutParams(params);

            FrameLayout.LayoutParams descrParams = (FrameLayout.LayoutParams) description.getLayoutParams();
            // The description starts at 90% of the banner height so it overlaps the banner's lower
            // edge; with a 626 px banner the top margin is 563.
            descrParams.setMargins(0, (int)(imageHeight * 0.9f), 0, descrParams.bottomMargin);
            description.setLayoutParams(descrParams);

            updateItem(bonus);
        }

        /**
         * Redraws the status text, received badge, countdown and blur from the current time. It
         * returns true if either time string hit zero.
         */
        boolean updateItem(Bonus bonus) {
            StatusString status = getStatus(bonus);

            if (TextUtils.isEmpty(status.status)) {
                statusTextView.setText(null);
            } else {
                statusTextView.setText(Html.fromHtml(status.status));
            }

            if (bonus.isReceived()) {
                gotBonus.setVisibility(View.VISIBLE);

            } else {
                gotBonus.setVisibility(View.GONE);
            }

            // The countdown shows only for available bonuses that have an end time, and its zero
            // flag is merged with the status flag.
            if (bonus.isAvailable() && !TextUtils.isEmpty(bonus.availableUntil)) {
                countdownTimerContainer.setVisibility(View.VISIBLE);
                StatusString countdownStatus = getTime(bonus.avalableDate);
                status.needUpdate = status.needUpdate || countdownStatus.needUpdate;
                countdownTimer.setText(countdownStatus.status);
            } else {
                countdownTimerContainer.setVisibility(View.GONE);
            }

            // The blur covers only bonuses that are neither available nor received.
            if (bonus.isAvailable() || bonus.isReceived()) {
                blur.setVisibility(View.GONE);
            } else {
                blur.setVisibility(View.VISIBLE);
            }

            return status.needUpdate;
        }
    }
}
