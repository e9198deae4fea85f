/*
 * Shows or hides the previous and next arrows depending on the pager's current page and page
 * count. Nothing happens without a pager or an adapter.
 */
package com.allatia.tviz2x45.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPagerUtils
{
	public static void hideArrowsScroll(ViewPager viewPager, View leftArrow, View rightArrow)
	{
		if (viewPager == null || viewPager.getAdapter() == null) return;

		int pagerPosition = viewPager.getCurrentItem();
		int count = viewPager.getAdapter().getCount();

		// With one page both arrows are hidden. On the first page only the right arrow shows, and
		// on the last page only the left one. For example, count 3 at position 2 shows left and
		// hides right. A count of 0 falls into the first-page branch.
		if (pagerPosition == count - 1 && count == 1)
		{
			leftArrow.setVisibility(View.INVISIBLE);
			rightArrow.setVisibility(View.INVISIBLE);
		} else
		if (pagerPosition == 0)
		{
			leftArrow.setVisibility(View.INVISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
		else if (pagerPosition == count - 1)
		{
			rightArrow.setVisibility(View.INVISIBLE);
			leftArrow.setVisibility(View.VISIBLE);
		}
		else
		{
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}
}
