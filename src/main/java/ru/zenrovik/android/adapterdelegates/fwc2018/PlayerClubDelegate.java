/*
 * Binds players to list rows for items whose object type is PLAYER: number, name and role go into
 * three labels, and the photo is loaded with Glide as a circle. A tap reports the player to the
 * optional click listener and then asks the shared adapter to rebind the tapped row at its current
 * position. The delegate keeps no per-row state; everything shown is read from the Player on each
 * bind.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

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
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.widgets.CropCircleTransformationEx;

public class PlayerClubDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    private OnClickItem itemsClickListener;
    /**
     * Used only to request a rebind of the tapped row; when null, taps are still reported but
     * nothing is redrawn.
     */
    private BaseAdapter adapter;

    /**
     * The context is used only to look up a layout inflater; it is not kept.
     */
    public PlayerClubDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Binding casts every PLAYER item to Player without a check.
        return items.get(position).getObjectType() == ObjectTypes.PLAYER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated from the parent's context with attachToRoot false, since RecyclerView attaches
        // the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_player, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((Player)items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNum;
        private ImageView imgAvatar;
        private TextView txtFio;
        private TextView txtAmplua;

        ViewHolder(View itemView) {
            super(itemView);

            txtNum = (TextView) itemView.findViewById(R.id.txtNum);
            imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
            txtFio = (TextView) itemView.findViewById(R.id.txtFio);
            txtAmplua = (TextView) itemView.findViewById(R.id.txtAmplua);
        }

        public void populate(Player item, int position) {

            txtNum.setText(item.getNumber());
            txtFio.setText(item.getName());
            txtAmplua.setText(item.getRole());

            // A player with an image gets its URL loaded circle-cropped, falling back to the
            // profile icon only if loading fails; without one, the icon is loaded uncropped.
            // Either branch starts a new request into imgAvatar, which replaces any request left
            // from an earlier bind of this holder.
            if (item.getImage() != null) {
                Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformationEx(itemView.getContext()))
                                .error(R.drawable.ic_profile_avatar))
                        .into(imgAvatar);
            } else {
                Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .into(imgAvatar);
            }

            // Set again on each bind so it captures this binding's item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the rebind, so any change it makes to the item
                    // appears when the row is redrawn.
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }

                    // NO_POSITION, which the row reports while it is being removed or before a
                    // pending data change is laid out, skips the rebind.
                    if (adapter != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Rebinds the row at its current adapter position, after the listener has
                        // run.
                        adapter.notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * No cleanup here; the next bind starts a new avatar request that replaces the old one.
         */
        public void recycled() {

        }
    }
}
