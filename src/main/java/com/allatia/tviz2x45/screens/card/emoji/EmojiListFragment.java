/*
 * Builds the emoji keyboard panel: a ViewPager of emoji pages from EmojiPagerAdapter, a TabLayout
 * of category icons and a delete button, all sized to the keyboard height held by
 * EmojiKeyboardManager. Emoji taps in EmojiListAdapter and the delete button both report through
 * the same "intent_action_emoji" broadcast. The selected page is kept in a static field, so a new
 * fragment reopens on that page.
 */
package com.allatia.tviz2x45.screens.card.emoji;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.utils.emoji.EmojiKeyboardManager;

public class EmojiListFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Static, so it outlives each fragment instance for the life of the process. onPageSelected
     * writes it and onCreateView reads it.
     */
    private static int currentPage = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_emoji_list, container, false);

        bindViews(rootView);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = EmojiKeyboardManager.get.getKeyboardHeight();
        rootView.setLayoutParams(params);

        viewPager.setAdapter(new EmojiPagerAdapter(getActivity()));
        // Tablets and screens no wider than 480 px get scrollable tabs. Other screens keep the
        // TabLayout's configured mode.
        if (UtilsMethods.isTablet() || getResources().getDisplayMetrics().widthPixels <= 480) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Called after the adapter is set, so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        // The last page is restored before the listener below is added, so this restore is not
        // reported to UtilsMethods.emojiShowing.
        viewPager.setCurrentItem(currentPage);

        rootView.findViewById(R.id.deleteButton).setOnClickListener(v -> {
            Intent intent = new Intent("intent_action_emoji");
            // Sends "(del)" in place of an emoji, under the same action and extra key that emoji
            // taps use.
            intent.putExtra("emoji_arg_reaction", "(del)");
            v.getContext().sendBroadcast(intent);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                UtilsMethods.emojiShowing(getActivity(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    private void bindViews(View v) {
        viewPager = (ViewPager)v.findViewById(R.id.viewPager);
        tabLayout = (TabLayout)v.findViewById(R.id.tabLayout);
    }
}
