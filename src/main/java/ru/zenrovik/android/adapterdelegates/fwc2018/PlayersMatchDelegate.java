/*
 * Renders one row of a match lineup, with a home player and an away player side by side. The
 * adapter-delegates library calls isForViewType to claim list entries of type PLAYER, then
 * onCreateViewHolder to inflate the row layout, then onBindViewHolder to cast the entry to Players
 * and fill the ViewHolder. Each side is filled on its own: a missing player blanks that side's
 * texts and hides its avatar, while a present one shows number, name, role and a circle-cropped
 * photo loaded with Glide. Clicking a row reports the item to the shared click listener and then
 * asks the shared adapter to rebind that row.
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
import ru.zenrovik.android.models.fwc.Players;
import ru.zenrovik.android.widgets.CropCircleTransformationEx;

public class PlayersMatchDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * May be null; the click handler checks for null and skips the call.
     */
    private OnClickItem itemsClickListener;
    /**
     * May be null; without it, a click does not rebind the row.
     */
    private BaseAdapter adapter;

    public PlayersMatchDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims a position only when its entry reports ObjectTypes.PLAYER; onBindViewHolder
        // depends on this to cast the entry to Players safely.
        return items.get(position).getObjectType() == ObjectTypes.PLAYER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflates with the parent's context and attachToRoot set to false, because RecyclerView
        // attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_match_players, parent, false));
    }

    /**
     * Payloads are not read, so every bind redraws the whole row, including the partial rebind
     * that follows a click.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder)holder).populate((Players) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
    }

    /**
     * Looks up its eight views once, when it is created, so that each bind only updates them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNumHome;
        private ImageView imgAvatarHome;
        private TextView txtFioHome;
        private TextView txtAmpluaHome;
        private TextView txtFioAway;
        private TextView txtAmpluaAway;
        private ImageView imgAvatarAway;
        private TextView txtNumAway;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNumHome = itemView.findViewById(R.id.txtNumHome);
            imgAvatarHome = itemView.findViewById(R.id.imgAvatarHome);
            txtFioHome = itemView.findViewById(R.id.txtFioHome);
            txtAmpluaHome = itemView.findViewById(R.id.txtAmpluaHome);
            txtFioAway = itemView.findViewById(R.id.txtFioAway);
            txtAmpluaAway = itemView.findViewById(R.id.txtAmpluaAway);
            imgAvatarAway = itemView.findViewById(R.id.imgAvatarAway);
            txtNumAway = itemView.findViewById(R.id.txtNumAway);
        }

        /**
         * Called from onViewRecycled and does no cleanup; the avatar views keep their last Glide
         * load until the next bind starts new ones.
         */
        public void recycled() { }

        public void populate(final Players item, final int position) {
            // Each view is written in both branches, so a reused row never keeps text or avatar
            // visibility from an earlier item.
            if (item.getHomePlayer() != null) {
                txtNumHome.setText(item.getHomePlayer().getNumber());
                txtFioHome.setText(item.getHomePlayer().getName());
                txtAmpluaHome.setText(item.getHomePlayer().getRole());
                imgAvatarHome.setVisibility(View.VISIBLE);
            } else {
                txtNumHome.setText("");
                txtFioHome.setText("");
                txtAmpluaHome.setText("");
                imgAvatarHome.setVisibility(View.INVISIBLE);
            }
            if (item.getAwayPlayer() != null) {
                txtFioAway.setText(item.getAwayPlayer().getName());
                txtAmpluaAway.setText(item.getAwayPlayer().getRole());
                txtNumAway.setText(item.getAwayPlayer().getNumber());
                imgAvatarAway.setVisibility(View.VISIBLE);
            } else {
                txtFioAway.setText("");
                txtAmpluaAway.setText("");
                txtNumAway.setText("");
                imgAvatarAway.setVisibility(View.INVISIBLE);
            }

            // Both outcomes load something into the view: the photo when there is one, otherwise
            // the default avatar drawable. This way a reused ImageView never shows an earlier
            // player's photo. thumbnail(0.3f) first shows a copy at 30% of full size, and a failed
            // URL load falls back to the same default avatar.
            if (item.getHomePlayer() != null && item.getHomePlayer().getImage() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHomePlayer().getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformationEx(itemView.getContext()))
                                .error(R.drawable.ic_profile_avatar))
                        .into(imgAvatarHome);
            } else {
                Glide.with(itemView.getContext()).asBitmap()
                        .load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .into(imgAvatarHome);
            }

            // Same pattern as the home side, using the away player and imgAvatarAway.
            if (item.getAwayPlayer() != null && item.getAwayPlayer().getImage() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getAwayPlayer().getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions()
                                .transform(new CropCircleTransformationEx(itemView.getContext()))
                                .error(R.drawable.ic_profile_avatar))
                        .into(imgAvatarAway);
            } else {
                Glide.with(itemView.getContext()).asBitmap()
                        .load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .into(imgAvatarAway);
            }

            // Runs after the visibility setup above, so it overrides the VISIBLE set for a present
            // player; the image is still loaded into the view, which stays invisible.
            if (item.getHomePlayer() != null && item.getHomePlayer().isHide()) { //Если стоит флаг секретности - скрываем аватарку
                imgAvatarHome.setVisibility(View.INVISIBLE);
            }

            if (item.getAwayPlayer() != null && item.getAwayPlayer().isHide()) { //Если стоит флаг секретности - скрываем аватарку
                imgAvatarAway.setVisibility(View.INVISIBLE);
            }

            // A new listener is set on each bind so it holds this row's item. The adapter is asked
            // to rebind the row at its current position after the listener runs.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        // Passes the bound Players item, with both extra arguments fixed at 0.
                        itemsClickListener.onItemClick(item, 0,0);
                    }
                    // getAdapterPosition is read when the click happens, not when the row is
                    // bound. It returns NO_POSITION while the row is being removed or its data
                    // changed without a layout pass, and in that case no rebind is requested.
                    if (adapter != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(getAdapterPosition());
                    }
                }
            });
        }
    }
}
