/*
 * Supplies the pages of the emoji keyboard, one RecyclerView grid per emoji pack, and a tab label
 * for each page drawn as an icon. The constructor loads the packs once. The last-used pack becomes
 * page 0 only when it is non-empty, so the adapter has either four or five pages, and mTitles
 * stays aligned with mItems by index. Each page is built on demand in instantiateItem with its own
 * EmojiListAdapter, and the page's view serves as its key.
 */
package com.allatia.tviz2x45.screens.card.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.emoji.EmojiKeyboardManager;
import com.allatia.tviz2x45.utils.emoji.Emojicon;

import java.util.Arrays;

public class EmojiPagerAdapter extends PagerAdapter {
    private int[] mTitles;
    private Emojicon[][] mItems;
    private Context mContext;
    /**
     * paddingBottom equals the navigation bar height and tabBarSize is the button size dimension.
     * Both are subtracted from the keyboard height to work out how many rows fit on the last-used
     * page.
     */
    private int paddingBottom, tabBarSize;

    private int COLUMNS = 8;

    public EmojiPagerAdapter(Context context) {
        mContext = context;
        paddingBottom = UtilsMethods.getNavigationBarHeight(context);
        tabBarSize = context.getResources().getDimensionPixelSize(R.dimen.button_size);
        // Screens wider than 480 px get 8 grid columns and others get 7. The field's initial value
        // of 8 is always replaced here.
        if (context.getResources().getDisplayMetrics().widthPixels > 480) {
            COLUMNS = 8;
        } else {
            COLUMNS = 7;
        }

        // Pack types: 1 - last used, 2 - match, 3 - football, 4 - hockey, 5 - new year
        Emojicon[] lastIcons = Emojicon.getEmojicons(context, 1);
        // A null or empty last-used pack drops that page entirely. This is why page 0 means the
        // last-used pack only when getCount() is 5.
        if (lastIcons == null || lastIcons.length <= 0) {
            mItems = new Emojicon[][] {
                    Emojicon.getEmojicons(context, 2),
                    Emojicon.getEmojicons(context, 3),
                    Emojicon.getEmojicons(context, 4),
                    Emojicon.getEmojicons(context, 5),
            };

            mTitles = new int[] {
                    R.drawable.ic_emoji_category_match,
                    R.drawable.ic_emoji_category_football,
                    R.drawable.ic_emoji_category_hockey,
                    R.drawable.ic_emoji_category_ny,
            };
        } else {
            mItems = new Emojicon[][] {
                    lastIcons,
                    Emojicon.getEmojicons(context, 2),
                    Emojicon.getEmojicons(context, 3),
                    Emojicon.getEmojicons(context, 4),
                    Emojicon.getEmojicons(context, 5),
            };

            mTitles = new int[] {
                    R.drawable.ic_emoji_category_last,
                    R.drawable.ic_emoji_category_match,
                    R.drawable.ic_emoji_category_football,
                    R.drawable.ic_emoji_category_hockey,
                    R.drawable.ic_emoji_category_ny,
            };
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView)view;
        recyclerView.setPadding(0, 0, 0, paddingBottom);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, COLUMNS));
        // Only with five pages (page 0 is the last-used page) is page 0 cut to
        // what fits. Example: (800 − 96 − 144) / 70 = 8 whole rows, times 8 columns = at most 64
        // icons.
        if (position == 0 && getCount() == 5) {
            // Divides the usable height by the height of one emoji cell, truncated to whole rows.
            // A keyboard shorter than the padding plus the tab bar gives a negative result, which
            // the next line turns into zero rows.
            int rows = (EmojiKeyboardManager.get.getKeyboardHeight() - paddingBottom - tabBarSize) / container.getResources().getDimensionPixelSize(R.dimen.emoji_size);
            int count = Math.max(rows, 0) * COLUMNS;
            // Clamped because Arrays.copyOf would pad a longer copy with null entries.
            if (count > mItems[position].length) {
                count = mItems[position].length;
            }
            Emojicon[] last = Arrays.copyOf(mItems[position], count);
            recyclerView.setAdapter(new EmojiListAdapter(last));
        } else {
            recyclerView.setAdapter(new EmojiListAdapter(mItems[position]));
        }

        // The inflated view is returned as the page key. isViewFromObject matches it by equals,
        // and destroyItem removes that same view.
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getCount() { return mItems.length; }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view.equals(object); }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Drawable image = ContextCompat.getDrawable(mContext, mTitles[position]);
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        // Two spaces: index 0 carries the category icon and index 1 carries the optional red dot.
        SpannableString sb = new SpannableString("  ");
        ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BOTTOM);
        sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the final page can get the dot, and that page is the new year pack in both layouts.
        // The dot is added only when UtilsMethods.isNeedShowEmojiArrow returns true.
        if (position == mItems.length - 1 && UtilsMethods.isNeedShowEmojiArrow(mContext, position)) {
            Drawable newLabel = ContextCompat.getDrawable(mContext, R.drawable.dot_fill_red);
            // Converts 5 dp and 11.5 dp to pixels, rounding to the nearest pixel. With density 2.0
            // these are 10 px and 23 px, so the dot spans x from 0 to 23 and y from 10 to the
            // icon's height.
            int top = (int) (5.0f * mContext.getResources().getDisplayMetrics().density + 0.5f);
            int right = (int) (11.5f * mContext.getResources().getDisplayMetrics().density + 0.5f);
            newLabel.setBounds(0, top, right, image.getIntrinsicHeight());

            ImageSpan newLabelSpan = new ImageSpan(newLabel, ImageSpan.ALIGN_BASELINE);
            sb.setSpan(newLabelSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sb;
    }
}
