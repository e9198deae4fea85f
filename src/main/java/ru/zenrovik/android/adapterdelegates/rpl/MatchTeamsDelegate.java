/*
 * Renders one row of a match line-up: the home player on one half and the away player on the
 * other, each with number, name, role and a round avatar. It handles items whose object type is
 * PLAYER and binds them as Players. Each bind fills both halves, then hides any half whose player
 * is missing or flagged hidden, and wires clicks only on the halves still shown. A click hands the
 * whole row item to the shared OnClickItem together with a HOME or AWAY constant.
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
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Players;
import ru.zenrovik.android.widgets.CropCircleTransformationEx;

public class MatchTeamsDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public MatchTeamsDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Items are matched by their type tag, not their class, so the cast in onBindViewHolder
        // relies on every PLAYER-tagged item being a Players; any other class tagged PLAYER would
        // throw ClassCastException there.
        return items.get(position).getObjectType() == ObjectTypes.PLAYER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(li.inflate(R.layout.item_list_rpl_match_players, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Payloads are ignored: every bind, full or partial, repopulates the whole row.
        holder.populate((Players) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder pvh = (ViewHolder) holder;
        pvh.recycled();
    }

    /**
     * Holders are reused across positions, so populate must reset every view it may have changed
     * on an earlier bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtNumHome, txtFioHome, txtAmpluaHome, txtFioAway, txtAmpluaAway, txtNumAway;
        private ImageView imgAvatarHome, imgAvatarAway;
        private View home, away;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtNumHome = (TextView) itemView.findViewById(R.id.txtNumHome);
            imgAvatarHome = (ImageView) itemView.findViewById(R.id.imgAvatarHome);
            txtFioHome = (TextView) itemView.findViewById(R.id.txtFioHome);
            txtAmpluaHome = (TextView) itemView.findViewById(R.id.txtAmpluaHome);
            txtFioAway = (TextView) itemView.findViewById(R.id.txtFioAway);
            txtAmpluaAway = (TextView) itemView.findViewById(R.id.txtAmpluaAway);
            imgAvatarAway = (ImageView) itemView.findViewById(R.id.imgAvatarAway);
            txtNumAway = (TextView) itemView.findViewById(R.id.txtNumAway);
            home = itemView.findViewById(R.id.home);
            away = itemView.findViewById(R.id.away);
        }

        /**
         * Each side goes through three passes: texts filled or blanked by presence, then avatar
         * and visibility by presence and isHide, then click wiring by the same rule.
         */
        public void populate(Players item, int position) {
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

            // Both halves are made visible here because a reused holder may still be INVISIBLE
            // from an earlier row; the click passes below hide them again where needed.
            away.setVisibility(View.VISIBLE);
            home.setVisibility(View.VISIBLE);

            // A player is shown only when present and not flagged hidden; a hidden player gets the
            // same blank texts and invisible avatar as a missing one, overriding the first pass.
            if (item.getHomePlayer() != null && !item.getHomePlayer().isHide()) {
                imgAvatarHome.setVisibility(View.VISIBLE);
                if (item.getHomePlayer() != null && item.getHomePlayer().getImage() != null) {
                    // The 0.3 thumbnail shows a 30%-scale copy while the full image loads; the
                    // result is cropped to a circle, and the default profile avatar is drawn if
                    // the load fails.
                    Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(item.getHomePlayer().getImage().getUrl())
                            .thumbnail(0.3f)
                            .apply(new RequestOptions()
                                    .transform(new CropCircleTransformationEx(itemView.getContext()))
                                    .error(R.drawable.ic_profile_avatar))
                            .into(imgAvatarHome);
                } else {
                    // Loading the placeholder through Glide replaces any request still pending on
                    // this view from an earlier bind.
                    Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(R.drawable.ic_profile_avatar)
                            .thumbnail(0.3f)
                            .into(imgAvatarHome);
                }
            } else {
                imgAvatarHome.setVisibility(View.INVISIBLE);
                txtNumHome.setText("");
                txtFioHome.setText("");
                txtAmpluaHome.setText("");
            }

            if (item.getAwayPlayer() != null && !item.getAwayPlayer().isHide()) {
                imgAvatarAway.setVisibility(View.VISIBLE);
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
                    Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(R.drawable.ic_profile_avatar)
                            .thumbnail(0.3f)
                            .into(imgAvatarAway);
                }
            } else {
                txtFioAway.setText("");
                txtAmpluaAway.setText("");
                txtNumAway.setText("");
                imgAvatarAway.setVisibility(View.INVISIBLE);
            }

            if (item.getHomePlayer() != null && !item.getHomePlayer().isHide()) {
                home.setClickable(true);
                // The listener is recreated on each bind and captures this row's item, so a click
                // always reports the row currently shown.
                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClickListener != null) {
                            itemsClickListener.onItemClick(item, ButtonsConst.HOME, 0);
                        }
                    }
                });
            } else {
                // Removing the listener stops a reused row from reporting a click for a player it
                // no longer shows; INVISIBLE rather than GONE keeps the half's space, so the other
                // side stays in place.
                home.setClickable(false);
                home.setOnClickListener(null);
                home.setVisibility(View.INVISIBLE);
            }

            if (item.getAwayPlayer() != null && !item.getAwayPlayer().isHide()) {
                away.setClickable(true);
                away.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClickListener != null) {
                            // The away half reports the same item; only the AWAY constant tells
                            // the two halves apart.
                            itemsClickListener.onItemClick(item, ButtonsConst.AWAY, 0);
                        }
                    }
                });
            } else {
                away.setClickable(false);
                away.setOnClickListener(null);
                away.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Called from onViewRecycled for each recycled holder; its body is empty.
         */
        public void recycled() {

        }
    }
}
