/*
 * Shows badges in a RecyclerView, each row with an image, a title, and a background and marker
 * that reflect whether the user earned the badge and whether it has been seen. Every row view
 * shares the one click listener passed in, and setup stores the bound Badge as the view tag so
 * that listener can read it. newShowedBadge changes the list given to the constructor in place and
 * then refreshes every row.
 */
package com.allatia.tviz2x45.screens.profile.badges;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Badge;

import java.util.ArrayList;

public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.BadgesViewHolder> {
	private LayoutInflater inflater;
	private ArrayList<Badge> badges;
	private View.OnClickListener showDialogClick;

	public BadgesAdapter(Context context, ArrayList<Badge> badges, View.OnClickListener showDialogClick) {
		this.badges = badges;
		this.inflater = LayoutInflater.from(context);
		this.showDialogClick = showDialogClick;
	}

	@Override
	public BadgesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.badge_item, parent, false);
		BadgesViewHolder holder = new BadgesViewHolder(view);
		// The listener is attached once per holder rather than on each bind, because it reads the
		// current badge from the tag that setup rewrites.
		holder.itemView.setOnClickListener(showDialogClick);
		return holder;
	}

	/**
	 * Marks the first badge whose id matches as earned and shown, then refreshes all rows. If no
	 * badge matches, nothing changes and no refresh happens.
	 */
	public void newShowedBadge(int idBadge) {
		for (Badge badge : badges)
			if (badge.id == idBadge) {
				badge.shown = true;
				badge.userGot = true;
				notifyDataSetChanged();
				break;
			}
	}

	@Override
	public void onBindViewHolder(BadgesViewHolder holder, int position) {
		holder.setup(badges.get(position));
	}

	@Override
	public int getItemCount() {
		return badges.size();
	}

	class BadgesViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView title;
		View container, newBadge;

		public BadgesViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.image);
			title = (TextView) itemView.findViewById(R.id.title);
			container = itemView.findViewById(R.id.container);
			newBadge = itemView.findViewById(R.id.new_badge);
		}

		public void setup(Badge badge) {
			Glide.with(itemView.getContext()).load(badge.image).into(image);
			title.setText(badge.title);
			// The tag is how the shared click listener learns which badge this row shows.
			itemView.setTag(badge);
			// A badge that is not earned gets the selected colour and no marker. An earned badge
			// gets the other colour and shows the marker only while shown is false.
			if (!badge.userGot) {
				container.setBackgroundResource(R.color.badge_selected_background);
				newBadge.setVisibility(View.GONE);
			} else {
				container.setBackgroundResource(R.color.badge_unselected_background);
				newBadge.setVisibility(badge.shown ? View.GONE : View.VISIBLE);
			}
		}
	}
}
