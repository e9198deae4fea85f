/*
 * Renders each PLAYER item of the shared List<BaseObject> as one row with two sides, home and
 * away, each showing number, name, role and an avatar. The host adapter calls isForViewType to
 * learn which delegate owns a position. onCreateViewHolder then inflates the row, and
 * onBindViewHolder casts the item to Players and passes it to the holder's populate. A click goes
 * first to the OnClickItem listener and then to the BaseAdapter, which is told to redraw that row.
 * Both come from the constructor and either may be null.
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

public class GameTeamVoteDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    /**
     * Receives the clicked Players item. When it is null, a click only refreshes the row.
     */
    private OnClickItem itemsClickListener;
    /**
     * Adapter that is asked to rebind the clicked row. It may be null, in which case no refresh
     * happens.
     */
    private BaseAdapter adapter;


    public GameTeamVoteDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims a position only when its type is PLAYER. onBindViewHolder relies on this to cast
        // the item to Players.
        return items.get(position).getObjectType() == ObjectTypes.PLAYER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater comes from the parent's context, so the row picks up the parent's theme.
        // attachToRoot is false because RecyclerView attaches the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_list_game_statistic_vote_team, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Payloads are ignored, so even a partial-change notification rebinds the whole row through
     * populate.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Players) items.get(position), position);

    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The base delegate's handling runs first, then the holder's own hook.
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();

    }

    /**
     * Looks up the row's eight views once at creation, so later binds reuse them instead of
     * searching the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgAvatarHome;
        private ImageView imgAvatarAway;
        private TextView txtNumHome;
        private TextView txtNumAway;
        private TextView txtFioHome;
        private TextView txtAmpluaHome;
        private TextView txtFioAway;
        private TextView txtAmpluaAway;

        public ViewHolder(View item) {
            super(item);
            txtNumHome = item.findViewById(R.id.txtNumHome);
            imgAvatarHome = item.findViewById(R.id.imgAvatarHome);
            txtFioHome = item.findViewById(R.id.txtFioHome);
            txtAmpluaHome = item.findViewById(R.id.txtAmpluaHome);
            txtFioAway = item.findViewById(R.id.txtFioAway);
            txtAmpluaAway = item.findViewById(R.id.txtAmpluaAway);
            imgAvatarAway = item.findViewById(R.id.imgAvatarAway);
            txtNumAway = item.findViewById(R.id.txtNumAway);

        }

        public void populate(final Players item, final int position) {


            // Each side is filled or blanked on its own. Blanking matters because holders are
            // reused: without it, a row with no home player would keep the previous row's home
            // text.
            if (item.getHomePlayer() != null) {
                txtNumHome.setText(item.getHomePlayer().getNumber());
                txtFioHome.setText(item.getHomePlayer().getName());
                txtAmpluaHome.setText(item.getHomePlayer().getRole());
            } else {
                txtNumHome.setText("");
                txtFioHome.setText("");
                txtAmpluaHome.setText("");
            }


            // Same rule for the away side. For example, a Players with a home player and a null
            // away player shows text on the left and three empty fields on the right.
            if (item.getAwayPlayer() != null) {
                txtFioAway.setText(item.getAwayPlayer().getName());
                txtAmpluaAway.setText(item.getAwayPlayer().getRole());
                txtNumAway.setText(item.getAwayPlayer().getNumber());
            } else {
                txtFioAway.setText("");
                txtAmpluaAway.setText("");
                txtNumAway.setText("");
            }


            imgAvatarHome = itemView.findViewById(R.id.imgAvatarHome);
            imgAvatarAway = itemView.findViewById(R.id.imgAvatarAway);


            // A remote image is used only when both the player and its image are present. The
            // result is cropped to a circle, and the default avatar drawable is shown if the load
            // fails.
            if (item.getHomePlayer() != null && item.getHomePlayer().getImage() != null) {
                // thumbnail(0.3f) first shows a copy at 30% of full size while the full image
                // loads. Starting a new Glide request into the same ImageView also replaces any
                // load still pending from the view's previous binding.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getHomePlayer().getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformationEx(itemView.getContext()))
                                .error(R.drawable.ic_profile_avatar))
                        .into(imgAvatarHome);

            } else {
                // Without an image, the bundled avatar still goes through Glide rather than being
                // set directly, so it too replaces any pending URL load. This path applies no
                // circle-crop transform.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .into(imgAvatarHome);
            }


            // The away avatar follows the same rules as the home one, using its own ImageView.
            if (item.getAwayPlayer() != null && item.getAwayPlayer().getImage() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getAwayPlayer().getImage().getUrl())
                        .thumbnail(0.3f)
                        .apply(new RequestOptions().transform(new CropCircleTransformationEx(itemView.getContext()))
                                .error(R.drawable.ic_profile_avatar))
                        .into(imgAvatarAway);

            } else {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_profile_avatar)
                        .thumbnail(0.3f)
                        .into(imgAvatarAway);
            }


            // A new listener is set on each bind, so it captures this bind's item and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClickListener != null) {
                        // Passes 0 for both int arguments, so the listener can tell rows apart
                        // only by the item.
                        itemsClickListener.onItemClick(item, 0, 0);
                    }
                    if (adapter != null) {
                        // notifyItemChanged makes the adapter rebind this row, which runs populate
                        // again and redraws it with any state the listener changed.
                        adapter.notifyItemChanged(position);
                    }
                }
            });

        }

        /**
         * Hook called from onViewRecycled. It has no body, so recycling releases nothing beyond
         * what the base delegate does.
         */
        public void recycled() {

        }
    }


}
