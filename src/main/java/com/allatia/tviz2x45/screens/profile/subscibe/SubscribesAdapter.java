/*
 * Shows the signed-in user's channel subscriptions as a list, with one row per Channel giving its
 * title, an access-until date and a label for how the subscription was obtained. The adapter takes
 * its inflater and the red tint from the RecyclerView's context when it is attached, so both are
 * ready before any row is created. Each ViewHolder binds a Channel, stores it as the row's tag,
 * and opens the live TV screen for that channel's id when the row is tapped.
 */
package com.allatia.tviz2x45.screens.profile.subscibe;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.screens.tv.TvOnlineActivity;
import com.allatia.tviz2x45.utils.DateUtils;

import java.util.ArrayList;

public class SubscribesAdapter extends RecyclerView.Adapter<ViewHolderBase>
{
    /**
     * Held by reference, not copied; it may be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<Channel>mItems;
    private LayoutInflater inflater;
    private int tintColor;

    public  SubscribesAdapter(ArrayList<Channel> items)
    {
        this.mItems = items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // RecyclerView calls this when the adapter is set, before any onCreateViewHolder, so
        // inflater and tintColor are set before a row is built.
        inflater=LayoutInflater.from(recyclerView.getContext());
        tintColor= ContextCompat.getColor(recyclerView.getContext(), R.color.design_red);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.item_profile_subscribe_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position)
    {
        holder.init(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems==null?0:mItems.size();
    }

    public class ViewHolder extends ViewHolderBase<Channel>
    {
        ImageView online;
        TextView title;
        TextView description;
        TextView source;

        public ViewHolder(View view)
        {
            super(view);

            title = (TextView) view.findViewById(R.id.titleTextView);
            description = (TextView) view.findViewById(R.id.descriptionTextView);
            online = (ImageView) view.findViewById(R.id.onlineImageView);
            // Multiplies the indicator icon's colours by the red tint fetched on attach.
            online.getDrawable().setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
            source = (TextView) view.findViewById(R.id.sourceTextView);
            view.setOnClickListener(v -> {
               // The tag is the Channel stored by init, so a tap opens the channel last bound to
               // this row; the view's context must be an Activity for the cast to succeed.
               Channel item = (Channel) v.getTag();
               TvOnlineActivity.start((Activity) view.getContext(), item.getId());
            });
        }

        @Override
        public void init(Channel item)
        {
            title.setText(item.title);
            // Formats the subscription end time as hour:minute, day.month.year and prefixes it
            // with a fixed label.
            String day = DateUtils.getRightSatelliteDay("HH:mm, dd.MM.yyyy", item.until);
            description.setText("Доступ до " + day);
            itemView.setTag(item);

            // Source values 1, 2 and 3 select the money, bonus or smart-TV label; any other value
            // clears the text, so a recycled row keeps no stale label.
            switch (item.source)
            {
                case 1:
                    source.setText(source.getResources().getString(R.string.subscribe_source_money));
                    break;
                case 2:
                    source.setText(source.getResources().getString(R.string.subscribe_source_bonus));
                    break;
                case 3:
                    source.setText(source.getResources().getString(R.string.subscribe_source_smart_tv));
                    break;
                default:
                    source.setText("");
                    break;
            }
        }
    }
}
