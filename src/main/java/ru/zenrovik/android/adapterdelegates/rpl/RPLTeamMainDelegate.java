/*
 * Adapter delegate that draws list entries of type CLUB as a row with the club title and logo. The
 * entry is cast to Club and bound by ViewHolder.populate. Taps are forwarded to the OnClickItem
 * callback, and recycling clears the Glide request on the logo.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class RPLTeamMainDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;
    private LayoutInflater inflater;


    public RPLTeamMainDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any CLUB entry must be a Club, or the cast in onBindViewHolder throws
        // ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.CLUB;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_main_team, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;

        Club item = (Club) items.get(position);
        vh.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgLogo;
        TextView txtTeam;

        public ViewHolder(View itemView) {
            super(itemView);

            imgLogo = itemView.findViewById(R.id.imgLogo);
            txtTeam = itemView.findViewById(R.id.txtTeam);

        }

        public void populate(final Club item, final int position) {

            txtTeam.setText(item.getTitle());

            // Clearing first stops a reused row from showing the previous club's logo.
            Glide.with(itemView.getContext()).clear(imgLogo);

            // A club with a logo loads its URL with a 30% thumbnail and falls back to the
            // placeholder on error. With no logo, the placeholder itself is loaded.
            if (item.getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getLogo().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                        .into(imgLogo);
            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogo);
            }

            // Keeps the item and position from this bind; the middle argument is always 0, and a
            // null callback makes taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) itemsClick.onItemClick(item, 0, position);
                }
            });

        }

        public void recycled() {
            // Stops any pending logo load once the row leaves the screen.
            if (itemView.getContext() != null && imgLogo != null) {
                Glide.with(itemView.getContext()).clear(imgLogo);
            }
        }
    }
}
