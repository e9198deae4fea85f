/*
 * Lists subscription items in a RecyclerView, followed by one footer row, with sticky section
 * titles supplied through the sticky-headers adapter interface. Each position maps to a header id:
 * 1 for an item with exactly one channel, and 2 for packs and the footer. The header binder turns
 * that id into one of two titles, loaded from a string array when the adapter is attached. Item
 * rows share the constructor's click listener and carry their item as the button tag.
 */
package com.allatia.tviz2x45.screens.subscribe;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

import java.util.ArrayList;

public class SubscribeAdapter extends RecyclerView.Adapter<ViewHolderBase> implements StickyRecyclerHeadersAdapter {

	public static final int VIEW_TYPE_CHILD = 0;
	public static final int VIEW_TYPE_FOOTER = 1;
	/**
	 * A null list gives zero rows; otherwise there is one row per item plus the footer.
	 */
	public ArrayList<SubscribeItem> mItems;

	private LayoutInflater inflater;
	private View.OnClickListener subscribeClickListener;
	private String[] titles;

	public SubscribeAdapter(ArrayList<SubscribeItem> items, View.OnClickListener subscribeClickListener) {
		this.mItems = items;
		this.subscribeClickListener = subscribeClickListener;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Set here and used by both onCreateViewHolder and onCreateHeaderViewHolder, so attach
		// must come before any row or header is created.
		inflater = LayoutInflater.from(recyclerView.getContext());
		// Titles are loaded on attach. Index 0 is used for header 2 (packs and the footer) and
		// index 1 for header 1 (single channels).
		titles = recyclerView.getResources().getStringArray(R.array.subscribe_titles);
	}

	@Override
	public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolderBase holder = null;
		// An unknown view type matches no case and returns null.
		switch (viewType) {
			case VIEW_TYPE_CHILD:
				holder = new ViewHolderChild(inflater.inflate(R.layout.item_subscribe_list_layout, parent, false));
				break;
			case VIEW_TYPE_FOOTER:
				holder = new ViewHolderFooter(inflater.inflate(R.layout.item_subscribe_list_footer, parent, false));
				break;
		}
		return holder;
	}

	// The last position is the footer and has no item.
	private Object getItem(int position) {
		// With two items, positions 0 and 1 map to the items and position 2, the footer, maps to
		// null.
		return (position >= mItems.size()) ? null : mItems.get(position);
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position) {
		holder.init(getItem(position));
	}

	// Single-channel items share header 1; packs and the footer share header 2.
	@Override
	public long getHeaderId(int position) {
		if (getItem(position) == null) {
			return 2;
		}
		SubscribeItem item = (SubscribeItem) getItem(position);
		// An item with one channel gets 1 and one with three channels gets 2; consecutive
		// positions with equal ids share one sticky header.
		return item.channels.size() == 1 ? 1 : 2;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		// Every header uses the same title layout; only its text differs, set in
		// onBindHeaderViewHolder.
		return new ViewHolderTitle(inflater.inflate(R.layout.item_subscribe_list_title, parent, false));
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The title follows the header id, so header 2 gets titles[0] and header 1 gets
		// titles[1].
		String title = (getHeaderId(position) == 2) ? titles[0] : titles[1];
		((ViewHolderTitle) holder).title.setText(title);
	}

	@Override
	public int getItemCount() {
		// Four items give 5 rows, the last being the footer.
		return mItems == null ? 0 : mItems.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the position just past the last item is the footer.
		if (position == mItems.size()) {
			return VIEW_TYPE_FOOTER;
		}
		return VIEW_TYPE_CHILD;
	}

	public class ViewHolderChild extends ViewHolderBase<SubscribeItem> {

		TextView title;
		TextView description;
		Button subscribe;

		public ViewHolderChild(View v) {
			super(v);
			title = (TextView) v.findViewById(R.id.titleTextView);
			description = (TextView) v.findViewById(R.id.descriptionTextView);
			subscribe = (Button) v.findViewById(R.id.subscribeButton);
			subscribe.setOnClickListener(subscribeClickListener);
		}

		@Override
		public void init(SubscribeItem item) {
			title.setText(item.name.toUpperCase());
			// A channel list of size 1 takes the single-channel text, and larger lists take the
			// pack text.
			if (item.channels.size() == 1) {
				description.setText(description.getResources().getString(R.string.subscribe_item_description, item.channels.get(0).title));
			} else {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < item.channels.size(); i++) {
					sb.append(' ').append(item.channels.get(i).title).append(',');
				}
				// Drops the trailing comma, so channels A and B become " A, B".
				sb.setLength(sb.length() - 1);
				description.setText(description.getResources().getString(R.string.subscribe_pack_description, item.channels.size(), item.name, sb.toString()));
			}
			// The price is passed through the goods_placeholder format before it is shown on the
			// button.
			subscribe.setText(String.format(subscribe.getResources().getString(R.string.goods_placeholder), item.price));
			// Read back by the shared click listener to find the pressed item.
			subscribe.setTag(item);
		}
	}

	public class ViewHolderFooter extends ViewHolderBase<Void> {

		public ViewHolderFooter(View v) {
			super(v);
		}

		@Override
		public void init(Void item) {

		}
	}

	public class ViewHolderTitle extends RecyclerView.ViewHolder {

		TextView title;

		public ViewHolderTitle(View itemView) {
			super(itemView);
			// The whole item view is cast, so the title layout's root must be a TextView.
			title = (TextView) itemView;
		}
	}

}
