/*
 * Renders player rows, those with object type PLAYER, showing a round avatar, the name and the
 * role. Binding fills the two text views from the Player and loads the avatar through Glide with a
 * circle-crop transformation, or loads the profile avatar drawable. The click handler reports the
 * player to the shared callback and then asks the owning BaseAdapter to rebind the tapped row, so
 * state changed by the callback shows up at once.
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
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Player;
import ru.zenrovik.android.widgets.CropCircleTransformationEx;

/**
 * Container for club players
 */

public class RPLPlayerClubDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * Receives player taps; when null, nothing is reported but the row is still rebound.
     */
    private OnClickItem itemsClickListener;
    /**
     * Adapter that owns this delegate; used only to request a rebind after a tap, and may be null.
     */
    private BaseAdapter adapter;

    public RPLPlayerClubDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Any object reporting PLAYER must be a Player, because onBindViewHolder casts to it.
        return items.get(position).getObjectType() == ObjectTypes.PLAYER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_player, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Player)items.get(position), position);
    }



    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgAvatar;
        private TextView txtFio;
        private TextView txtAmplua;

        public ViewHolder(View view) {
            super(view);
            imgAvatar = view.findViewById(R.id.imgAvatar);
            txtFio = view.findViewById(R.id.txtFio);
            txtAmplua = view.findViewById(R.id.txtAmplua);
        }

        public void populate(final Player item, int position) {

            txtFio.setText(item.getName());
            txtAmplua.setText(item.getRole());

            if(item.getImage() != null){
                // The circle crop is applied to the decoded bitmap; a failed URL load falls back
                // to ic_profile_avatar.
                Glide.with(itemView.getContext()).asBitmap().load(item.getImage().getUrl()).thumbnail(0.3f).apply(new RequestOptions().transform(new CropCircleTransformationEx(itemView.getContext())).error(R.drawable.ic_profile_avatar)).into(imgAvatar);
            } else {
                // into() on a view replaces any earlier request held by that view, so a reused row
                // drops the previous player's avatar load.
                Glide.with(itemView.getContext()).asBitmap().load(R.drawable.ic_profile_avatar).thumbnail(0.3f).into(imgAvatar);
            }


            // The listener runs first, then the row is rebound at its current adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }

                    // getAdapterPosition() returns NO_POSITION while the row is being removed or
                    // the adapter has pending changes; the rebind is skipped then rather than
                    // called with -1.
                    if (adapter != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Holds no cleanup; the next populate replaces the avatar request.
         */
        public void recycled() {

        }
    }
}
