/*
 * Splits one channel's programme list into day pages for a ViewPager, each page being a vertical
 * RecyclerView of that day's programmes. The constructor builds one key per day, from the minimum
 * programme time up to the last programme's end. It then files every programme under one of those
 * keys, so getCount, getPageTitle and instantiateItem all index the same keys list. Position 1 is
 * treated as today: its page scrolls to the airing programme and refreshes the fragment's now
 * button after scrolling. update walks the pages last attached through instantiateItem and
 * refreshes their adapters.
 */
package com.allatia.tviz2x45.screens.program;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.rest.model.Program;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class ProgramViewPagerAdapter extends PagerAdapter {
	private LayoutInflater inflater;
	private String channelTitle;
	/**
	 * Programmes grouped by day key. A day on which no programme starts has no entry, so lookups
	 * can return null.
	 */
	private LinkedHashMap<Long, ArrayList<Program>> mItems;
	private Calendar current;
	/**
	 * Page index treated as today. instantiateItem derives each page's day offset from it.
	 */
	private final int currentDay = 1;

	private final long ONE_DAY = 1000 * 60 * 60 * 24;

	/**
	 * Set by instantiateItem. update does nothing until at least one page has been created.
	 */
	private ViewGroup mContainer;

	private ArrayList<Long> keys;

	private TvProgramFragment mFragment;

    private Channel channel;

	private int navBarSize;

	public ProgramViewPagerAdapter(TvProgramFragment fragment, Channel channel) {
		mFragment = fragment;
		this.channel = channel;
		inflater = LayoutInflater.from(fragment.getActivity());
		mItems = new LinkedHashMap<>();
		keys = new ArrayList<>();
		current = DateUtils.getRightCurrentCalendar();
		long curTime = DateUtils.getProgramMinTime();
		// Precondition: channel.items is non-empty, because the last item's end bounds the key
		// range. The raw time-zone offset is added to that end before the comparison.
		long endTime = channel.items.get(channel.items.size() - 1).getTimeEnd() + Calendar.getInstance().getTimeZone().getRawOffset();
		// The do-while always yields at least one key. For example, min time T and endTime T+1.5
		// days give keys T and T+1 day, since T+2 days exceeds endTime.
		do {
			keys.add(curTime);
			curTime += ONE_DAY;
		} while (curTime <= endTime);

		for (Program item : channel.items) {
			long time = item.getTimeStart();
			// Each programme goes to the last key not after its start. With keys k0, k1, k2 and a
			// start between k1 and k2, the loop stops at i=2 and picks k1. A start before k1, even
			// before k0, lands on k0, and one at or after k2 keeps the default k2.
			long timeFinded = keys.get(keys.size() - 1);
			for (int i = 1; i < keys.size(); i++) {
				long tmpKey = keys.get(i);
				if (time < tmpKey) {
					timeFinded = keys.get(i - 1);
					break;
				}
			}
			ArrayList<Program> programs = mItems.get(timeFinded);
			if (programs == null) {
				programs = new ArrayList<>();
				mItems.put(timeFinded, programs);
			}
			programs.add(item);
		}

		navBarSize = UtilsMethods.getNavigationBarHeight(fragment.getActivity());
	}

    public int getCurrentDayPosition() {
        return currentDay;
    }

    /**
     * Returns null when no programme was filed under the today key.
     */
    public ArrayList<Program> getProgramFromCurrentDay(){
        return mItems.get(keys.get(getCurrentDayPosition()));
    }

	/**
	 * Uses a fresh Calendar.getInstance() rather than the current field. Returns the first
	 * matching index, or -1 when none matches.
	 */
	public static int getCurrentProgramPos(ArrayList<Program> programs) {
		Calendar current = Calendar.getInstance();
		int idIndex = -1;
		for (int i = 0; i < programs.size(); i++) {
			Program item = programs.get(i);
			if (item.isCurrentProgram(current)) {
				idIndex = i;
				break;
			}
		}
		return idIndex;
	}

	public boolean isItemValid(Calendar calendar) {
		return isItemFuture(calendar) || isItemYesterday(calendar);
	}

	/**
	 * Integer division truncates toward zero, so anything from just under one day before current
	 * onward gives 0 and counts as future. For example, 12 hours earlier gives -43200000/86400000
	 * = 0.
	 */
	public boolean isItemFuture(Calendar dateCalendar) {
		long timeBetween = dateCalendar.getTimeInMillis() - current.getTimeInMillis();
		long daysBetween = timeBetween / ONE_DAY;
		return daysBetween >= 0;
	}

	/**
	 * True when the date is from one full day to just under two days before current. For example,
	 * -36 hours gives -1, while exactly -48 hours gives -2.
	 */
	public boolean isItemYesterday(Calendar dateCalendar) {
		long timeBetween = dateCalendar.getTimeInMillis() - current.getTimeInMillis();
		long daysBetween = timeBetween / ONE_DAY;
		return daysBetween == -1;
	}

	public void update() {
		if(mContainer == null){
			return;
		}
		for (int i = 0; i < mContainer.getChildCount(); i++) {
			// A child that is not a RecyclerView holding a ProgramAdapter, or any failure while
			// refreshing it, is skipped silently.
			try {
				RecyclerView rvProgram = (RecyclerView) mContainer.getChildAt(i);
				ProgramAdapter adapter = (ProgramAdapter) rvProgram.getAdapter();
				int currentProgram = adapter.getCurrentProgram();
				adapter.update(currentProgram);
				adapter.notifyDataSetChanged();
			} catch (Exception ignored) {

			}
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int pos) {
		mContainer = container;
		View view = inflater.inflate(R.layout.item_day_program_layout, container, false);
		RecyclerView rvProgram = (RecyclerView) view;
        // On non-tablets the bottom padding is replaced by the navigation bar height measured in
        // the constructor.
        if (!UtilsMethods.isTablet()) rvProgram.setPadding(rvProgram.getPaddingLeft(), rvProgram.getPaddingTop(), rvProgram.getPaddingRight(), navBarSize);
		rvProgram.setLayoutManager(new LinearLayoutManager(rvProgram.getContext()));

		// Gives 0 for the today page, positive values for earlier pages and negative values for
		// later ones. For example, pos 3 gives -2.
		int currentDate = currentDay - pos;
		ArrayList<Program> programs = mItems.get(keys.get(pos));
		if (programs == null) programs = new ArrayList<>();
		rvProgram.setAdapter(new ProgramAdapter(programs, currentDate, channelTitle, channel));

		// Index 0 puts the new page first among the container's children.
		container.addView(view, 0);

		if (currentDate == 0) {
			int pos2 = getCurrentProgramPos(programs);
			if (pos2 >= 0){
				LinearLayoutManager llm = (LinearLayoutManager) rvProgram.getLayoutManager();
				llm.scrollToPositionWithOffset(pos2, 0);
			}
		}

		int currentDayPosition = getCurrentDayPosition();
		if (currentDayPosition == pos) {
			rvProgram.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
				}

				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
					super.onScrollStateChanged(recyclerView, newState);

					// Once scrolling settles on the today page, the fragment re-evaluates its now
					// button. Any exception from that call is ignored.
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						try {
							mFragment.initNowButton();
						} catch (Exception ignored) {

						}
					}
				}
			});
		}

		return view;
	}

	@Override
	public int getCount() {
		return keys.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title;
		// Positions 1 and 2 get today and tomorrow prefixes, in line with currentDay. Other pages
		// show the weekday name.
		if (position == 1) {
			title = "сегодня, " + DateUtils.getDate("dd MMMM", keys.get(position));
		} else if (position == 2) {
			title = "завтра, " + DateUtils.getDate("dd MMMM", keys.get(position));
		} else {
			title = DateUtils.getDate("EEEE, dd MMMM", keys.get(position));
		}
		return title;
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view.equals(o);
	}

}
