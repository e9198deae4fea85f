/*
 * Builds each month's page on demand as a plain vertical RecyclerView, gives it that month's teams
 * and the shared "more" listener, and adds it to the pager's container. destroyItem removes the
 * page again. The page view itself is the key object that the pager keeps, so isViewFromObject
 * only compares identity.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.tviz2x45.rest.model.player.MonthPlayers;

import java.util.ArrayList;

/**
 * One page per month of the best-player standings: the month's teams and their best players
 * (BestPlayerSectionsAdapter), titled with the month.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<MonthPlayers> items;
    /**
     * One listener shared by the section adapters of every page.
     */
    private final View.OnClickListener moreClickListener;

    public ViewPagerAdapter(Context context, ArrayList<MonthPlayers> items, View.OnClickListener moreClickListener) {
        this.context = context;
        this.items = items;
        this.moreClickListener = moreClickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = items.get(position).title;
        // A month with no title gets an empty tab label instead of failing or showing "null".
        return title == null ? "" : title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built every time; pages the pager drops are removed in destroyItem and not
        // reused.
        RecyclerView page = new RecyclerView(context);
        page.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<MonthPlayers.Team> teams = items.get(position).items;
        // A null team list becomes an empty list, so the page shows nothing instead of the section
        // adapter getting null.
        page.setAdapter(new BestPlayerSectionsAdapter(teams == null ? new ArrayList<>() : teams, moreClickListener));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
