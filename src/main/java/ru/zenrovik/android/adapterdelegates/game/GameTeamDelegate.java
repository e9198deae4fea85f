/*
 * Renders PLAYER rows as a two-column lineup. Each Players object holds an optional home player
 * and an optional away player, and the holder fills number, name, role and a circular avatar for
 * each side. A missing side gets empty text and the default avatar. A side flagged hidden keeps
 * its text, but its avatar is made invisible. A row tap is forwarded to OnClickItem, and the row
 * is then rebound through the shared BaseAdapter.
 */
package ru.zenrovik.android.adapterdelegates.game;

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

public class GameTeamDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    /**
     * The adapter is used only by the row click handler, which rebinds the tapped row.
     */
    private BaseAdapter adapter;


    public GameTeamDelegate(Context context, OnClickItem itemsClick, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemsClickListener = itemsClick;
        this.adapter = adapter;

    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Takes positions whose type is PLAYER. onBindViewHolder casts them to Players, so every
        // PLAYER object must be a Players.
        return items.get(position).getObjectType() == ObjectTypes.PLAYER;

    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // still applies the root's layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_statistic_team, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> p) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.populate((Players) items.get(position), position);

    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }


    /**
     * Content view holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Left-side (home) views. The away views below mirror them for the other player.
         */
        private TextView txtNumHome;
        private ImageView imgAvatarHome;
        private TextView txtFioHome;
        private TextView txtAmpluaHome;
        private TextView txtFioAway;
        private TextView txtAmpluaAway;
        private ImageView imgAvatarAway;
        private TextView txtNumAway;


        public ViewHolder(View itemView) {
            super(itemView);
            txtNumHome = (TextView) itemView.findViewById(R.id.txtNumHome);
            imgAvatarHome = (ImageView) itemView.findViewById(R.id.imgAvatarHome);
            txtFioHome = (TextView) itemView.findViewById(R.id.txtFioHome);
            txtAmpluaHome = (TextView) itemView.findViewById(R.id.txtAmpluaHome);
            txtFioAway = (TextView) itemView.findViewById(R.id.txtFioAway);
            txtAmpluaAway = (TextView) itemView.findViewById(R.id.txtAmpluaAway);
            imgAvatarAway = (ImageView) itemView.findViewById(R.id.imgAvatarAway);
            txtNumAway = (TextView) itemView.findViewById(R.id.txtNumAway);
        }

        /**
         * There is nothing to release here. The next populate loads into the same avatar
         * ImageViews, which replaces any earlier Glide request on them.
         */
        public void recycled() {

        }

        /**
         * Each side is bound independently, so a row can show only a home player, only an away
         * player, or both.
         */
        public void populate(final Players item, final int position) {

            if (item.getHomePlayer() != null) {
                txtNumHome.setText(item.getHomePlayer().getNumber());
                txtFioHome.setText(item.getHomePlayer().getName());
                txtAmpluaHome.setText(item.getHomePlayer().getRole());

            } else {

                // The text is cleared rather than left alone, so a reused holder does not show the
                // previous row's player.
                txtNumHome.setText("");
                txtFioHome.setText("");
                txtAmpluaHome.setText("");

            }
            if (item.getAwayPlayer() != null) {
                txtFioAway.setText(item.getAwayPlayer().getName());
                txtAmpluaAway.setText(item.getAwayPlayer().getRole());
                txtNumAway.setText(item.getAwayPlayer().getNumber());
            } else {

                txtFioAway.setText("");
                txtAmpluaAway.setText("");
                txtNumAway.setText("");
            }


            // These lookups return the same views found in the constructor, since itemView does
            // not change.
            imgAvatarHome = (ImageView) itemView.findViewById(R.id.imgAvatarHome);
            imgAvatarAway = (ImageView) itemView.findViewById(R.id.imgAvatarAway);

            // An image object with a URL gives a circle-cropped avatar that falls back to the
            // profile drawable on error. With no image, the profile drawable loads without the
            // crop.
            if(item.getHomePlayer() != null && item.getHomePlayer().getImage() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap().load(item.getHomePlayer().getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformationEx(itemView.getContext()))
                        .error(R.drawable.ic_profile_avatar))
                        .into(imgAvatarHome);
            }else{

                Glide.with(itemView.getContext())
                        .asBitmap().load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .into(imgAvatarHome);
            }

            if (item.getAwayPlayer() != null && item.getAwayPlayer().getImage() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap().load(item.getAwayPlayer().getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformationEx(itemView.getContext()))
                        .error(R.drawable.ic_profile_avatar))
                        .into(imgAvatarAway);

            }else{
                Glide.with(itemView.getContext())
                        .asBitmap().load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .into(imgAvatarAway);
            }

            // INVISIBLE keeps the avatar's layout space while hiding it. Players with isHide set
            // still show their number, name and role.
            if (item.getAwayPlayer() != null && item.getAwayPlayer().isHide()) {

                imgAvatarAway.setVisibility(View.INVISIBLE);

            } else {

                imgAvatarAway.setVisibility(View.VISIBLE);
            }

            if (item.getHomePlayer() != null && item.getHomePlayer().isHide()) {

                imgAvatarHome.setVisibility(View.INVISIBLE);

            } else {

                // Visibility is reset to VISIBLE on every bind because a reused holder may have
                // been hidden for an earlier row.
                imgAvatarHome.setVisibility(View.VISIBLE);

            }
            // A row tap reports the item with code 0 and position 0. It then rebinds this row's
            // current adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                    int currentPosition = getAdapterPosition();
                    if (adapter != null && currentPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(currentPosition);
                    }
                }
            });


        }
    }
}
