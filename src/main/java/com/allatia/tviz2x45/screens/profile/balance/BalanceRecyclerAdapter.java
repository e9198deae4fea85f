/*
 * Shows balance groups as an expandable list in which at most one group is open, with its events
 * placed directly after it. expandedPos is the only state: getItemCount, getItemViewType and
 * getItem all derive rows from it. Tapping a header switches expandedPos and rebuilds the whole
 * list.
 */
package com.allatia.tviz2x45.screens.profile.balance;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.utils.WordUtils;

import java.util.ArrayList;

public class BalanceRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private ArrayList<BalanceGroupItem> mItems;

	/**
	 * Index in mItems of the open group, or -1 when no group is open.
	 */
	private int expandedPos = -1;

	public static final int HEADER = 0;
	public static final int CHILD = 1;
	public static final int TITLE = 2;

	public BalanceRecyclerAdapter(Context context, ArrayList<BalanceGroupItem> groupItemArrayList) {
		this.context = context;
		this.mItems = groupItemArrayList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only the three declared type constants get a holder.
		RecyclerView.ViewHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(context);
		View v;
		switch (viewType) {
			case HEADER:
				v = inflater.inflate(R.layout.balance_group_item, parent, false);
				holder = new ViewHolderHeader(v);
				break;
			case CHILD:
				v = inflater.inflate(R.layout.balance_child_item, parent, false);
				holder = new ViewHolderChild(v);
				break;
			case TITLE:
				v = inflater.inflate(R.layout.item_rule_title_layout, parent, false);
				holder = new ViewHolderTitle(v);
				break;
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (holder.getItemViewType()) {
			case HEADER:
				((ViewHolderHeader) holder).init((BalanceGroupItem) getItem(position));
				break;
			case CHILD:
				((ViewHolderChild) holder).init((BalancePointItem) getItem(position));
				break;
			case TITLE:
				((ViewHolderTitle) holder).init("Баллы");
				break;
		}
	}

	// maps an adapter position to a group or, inside the expanded group, to one of its events
	private Object getItem(int position) {
		Object o;
		// Example: with 4 groups and group 1 open with 3 events, positions 0 and 1 are groups 0
		// and 1. Positions 2 to 4 are events 0 to 2 (position − 1 − 1). Positions 5 and 6 are
		// groups 2 and 3 (position − 3).
		if (expandedPos == -1) o = mItems.get(position); else if (position <= expandedPos)
			o = mItems.get(position); else if (position > expandedPos && position <= expandedPos + getExpandedItemsCount())
			o = mItems.get(expandedPos).getEvents().get(position - expandedPos - 1);
		else o = mItems.get(position - getExpandedItemsCount());
		return o;
	}

	@Override
	public int getItemCount() {
		// Rows are all groups plus the events of the open group, so the example above gives 4 + 3
		// = 7.
		int count = mItems.size();
		count += getExpandedItemsCount();
		return count;
	}

	private int getExpandedItemsCount() {
		// Returns zero when nothing is open, which lets getItem and getItemCount treat the list as
		// groups only.
		return expandedPos == -1 ? 0 : mItems.get(expandedPos).getEvents().size();
	}

	@Override
	public int getItemViewType(int position) {
		// Returns CHILD exactly for positions in (expandedPos, expandedPos + event count], the
		// same range getItem maps to events, and HEADER for every other position.
		return expandedPos != -1 && position > expandedPos &&
				position > expandedPos && position <= expandedPos + getExpandedItemsCount() ? CHILD : HEADER;
	}

	public class ViewHolderHeader extends ViewHolderBase<BalanceGroupItem> {
		TextView title, score;

		public ViewHolderHeader(View itemView) {
			super(itemView);

			this.title = (TextView) itemView.findViewById(R.id.textGroup);
			this.score = (TextView) itemView.findViewById(R.id.scoreTextView);

			// The listener is attached once per holder and reads the group from the tag that init
			// sets on each bind.
			itemView.setOnClickListener(headerClickListener);
		}

		@Override
		public void init(BalanceGroupItem groupItem) {
			title.setText(WordUtils.firstCharToUpperCase(groupItem.getName()));
			score.setText(WordUtils.firstCharToUpperCase(groupItem.getPoints()));
			itemView.setTag(groupItem);
		}
	}

	// toggles expansion of the tapped group
	private View.OnClickListener headerClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			BalanceGroupItem item = (BalanceGroupItem) v.getTag();
			// BalanceGroupItem defines no equals, so indexOf finds the exact instance bound in
			// init. A group missing from mItems yields -1, which collapses the list.
			int pos = mItems.indexOf(item);

			// Tapping the open group closes it, and tapping another group opens that one and
			// closes the previous.
			if (expandedPos == pos) {
				expandedPos = -1;
			} else {
				expandedPos = pos;
			}

			// A full refresh is needed because opening or closing a group shifts the position of
			// every row after it.
			notifyDataSetChanged();
		}
	};

	public class ViewHolderTitle extends ViewHolderBase<String> {
		TextView title;

		public ViewHolderTitle(View itemView) {
			super(itemView);
			this.title = (TextView) itemView;

			title.setBackgroundResource(R.color.color_white);
			title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.company_color));
			title.setTypeface(Typeface.DEFAULT_BOLD);
			// The dimension is applied in pixels, so the size is already converted by
			// getDimensionPixelSize.
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getResources().getDimensionPixelSize(R.dimen.text_18sp_size));

		}

		@Override
		public void init(String item) {
			title.setText(item);
		}
	}

	public class ViewHolderChild extends ViewHolderBase<BalancePointItem> {
		TextView title, score;

		public ViewHolderChild(View v) {
			super(v);

			this.title = (TextView) v.findViewById(R.id.title);
			this.score = (TextView) v.findViewById(R.id.score);
		}

		@Override
		public void init(BalancePointItem item) {
			title.setText(item.getTitle());
			// Event points are shown with a leading plus sign.
			score.setText("+" + item.getPoints());
		}
	}
}
