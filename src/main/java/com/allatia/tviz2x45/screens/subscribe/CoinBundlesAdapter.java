/*
 * Binds a list of coin bundles into a RecyclerView, with one header row above the items and one
 * footer row below them. The inflater comes from the RecyclerView on attach. View holders are
 * created from it by view type, and each bind passes the holder's init either the item at the
 * shifted position or null. Every bundle row's button shares the click listener given to the
 * constructor and carries its bundle as the view tag.
 */
package com.allatia.tviz2x45.screens.subscribe;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.SubscribeItem;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

import java.util.ArrayList;

public class CoinBundlesAdapter extends RecyclerView.Adapter<ViewHolderBase> {

	public static final int VIEW_TYPE_CHILD = 0;
	public static final int VIEW_TYPE_HEADER = 1;
	public static final int VIEW_TYPE_FOOTER = 2;
	/**
	 * Read at bind time, so the adapter shows whatever this list holds when rows are next bound; a
	 * null list gives zero rows.
	 */
	public ArrayList<SubscribeItem> mItems;

	/**
	 * Set only in onAttachedToRecyclerView, which must have run before onCreateViewHolder inflates
	 * anything.
	 */
	private LayoutInflater inflater;
	private View.OnClickListener subscribeClickListener;

	public CoinBundlesAdapter(ArrayList<SubscribeItem> items, View.OnClickListener subscribeClickListener) {
		this.mItems = items;
		this.subscribeClickListener = subscribeClickListener;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		inflater = LayoutInflater.from(recyclerView.getContext());
	}

	@Override
	public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
		// An unknown view type matches no case and returns null.
		ViewHolderBase holder = null;
		switch (viewType) {
			case VIEW_TYPE_CHILD:
				holder = new ViewHolderChild(inflater.inflate(R.layout.item_coin_bundle_item_layout, parent, false));
				break;
			case VIEW_TYPE_HEADER:
				holder = new ViewHolderHeader(inflater.inflate(R.layout.item_coin_bundles_list_header, parent, false));
				break;
			case VIEW_TYPE_FOOTER:
				holder = new ViewHolderFooter(inflater.inflate(R.layout.item_coin_bundles_list_footer, parent, false));
				break;
		}
		return holder;
	}

	// Position 0 is the header and the last position is the footer; both have no item.
	private Object getItem(int position) {
		// With three items the positions run 0 to 4: positions 0 and 4 give null, and position 2
		// gives mItems.get(1).
		return (position == 0 || position == mItems.size() + 1) ? null : mItems.get(position - 1);
	}

	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position) {
		holder.init(getItem(position));
	}

	@Override
	public int getItemCount() {
		// Two extra rows hold the header and footer, so three items give 5.
		return mItems == null ? 0 : mItems.size() + 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return VIEW_TYPE_HEADER;
		}
		// The footer sits one past the last item, the same position getItem maps to null.
		if (position == mItems.size() + 1) {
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
			// The bundle name is always shown upper-cased.
			title.setText(item.name.toUpperCase());
			// With null or no channels the description text is left as it was.
			if (item.channels != null && item.channels.size() > 0) {
				if (item.channels.size() == 1) {
					description.setText(description.getResources().getString(R.string.subscribe_item_description, item.channels.get(0).title));
				} else {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < item.channels.size(); i++) {
						// For channels A and B this builds " A, B,", and the trim below gives " A,
						// B".
						sb.append(' ').append(item.channels.get(i).title).append(',');
					}
					sb.setLength(sb.length() - 1);
					// The pack text takes the channel count, the bundle name and the joined
					// titles, in that order.
					description.setText(description.getResources().getString(R.string.subscribe_pack_description, item.channels.size(), item.name, sb.toString()));
				}
			}
			// The price string goes onto the button as it is, with no format applied.
			subscribe.setText(item.price);
			// The tag lets the one shared click listener find which bundle was pressed.
			subscribe.setTag(item);
		}
	}

	public class ViewHolderHeader extends ViewHolderBase<Void> {

		TextView count;

		public ViewHolderHeader(View v) {
			super(v);
			count = (TextView) v.findViewById(R.id.countTextView);
		}

		@Override
		public void init(Void item) {
			// The coin count is read from the signed user on every bind, so rebinding the header
			// shows the current balance.
			int countValue = TvizApplication.socialController.getSignedUser().coins;
			// Zero coins are shown in gray; any other value, negative included, is shown in green.
			if (countValue == 0) {
				count.setTextColor(ContextCompat.getColor(count.getContext(), R.color.text_color_gray));
			} else {
				count.setTextColor(ContextCompat.getColor(count.getContext(), R.color.text_color_green));
			}
			// The formatted string is parsed as HTML, so markup in the resource is rendered.
			count.setText(Html.fromHtml(count.getResources().getString(R.string.coin_bundle_count_title, countValue)));
		}
	}

	public class ViewHolderFooter extends ViewHolderBase<Void> {

		TextView title1;
		TextView title2;

		public ViewHolderFooter(View v) {
			super(v);
			title1 = (TextView) v.findViewById(R.id.firstTitle);
			title2 = (TextView) v.findViewById(R.id.secondTitle);
			// Neither footer text depends on data, so both are set once here and init has nothing
			// to do.
			title1.setText(Html.fromHtml(title1.getResources().getString(R.string.coin_bundle_first_title)));
            title2.setText(Html.fromHtml(title2.getResources().getString(R.string.coin_bundle_second_title)));
		}

		@Override
		public void init(Void item) {

		}
	}

}
