/*
 * Shows one substitution row for each GAME_FT_EVENT_REPLACE_HOME item in a delegate-based
 * RecyclerView adapter. The adapter asks isForViewType to route matching positions here, inflates
 * the row through onCreateViewHolder, and binds the minute plus the incoming and outgoing names
 * from the GameStatEvent.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.GameStatEvent;

public class GameReplaceHomeDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;


    public GameReplaceHomeDelegate(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only home-substitution items are claimed. Every create and bind call for such a position
        // comes to this delegate.
        return items.get(position).getObjectType() == ObjectTypes.GAME_FT_EVENT_REPLACE_HOME;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the inflated row itself, and parent
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_list_game_stat_replace_home, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Items of this type must be GameStatEvent, or this cast throws. The payload list is
        // ignored, so each bind sets every field.
        GameStatEvent item = (GameStatEvent) items.get(position);
        vh.populate(item, position);
    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder vh = (ViewHolder) holder;
        vh.recycled();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtMinute;
        TextView txtNewPlayer;
        TextView txtOldPlayer;

        public ViewHolder(View view) {
            super(view);

            txtMinute = view.findViewById(R.id.txtMinute);
            txtNewPlayer = view.findViewById(R.id.txtNewPlayer);
            // Each of the three views is found once and cached. If an id is absent from the
            // layout, populate hits a null field.
            txtOldPlayer = view.findViewById(R.id.txtOldPlayer);
        }

        public void recycled() {}

        public void populate(final GameStatEvent event, int position) {
            // The minute is the time plus an apostrophe, for example 75 becomes 75'.
            txtMinute.setText(event.getTime() + "'");
            // getPlayer fills txtNewPlayer and getReplace_player fills txtOldPlayer, the reverse
            // of the away delegate's pairing. getItem() must be non-null.
            txtNewPlayer.setText(event.getItem().getPlayer());
            txtOldPlayer.setText(event.getItem().getReplace_player());
        }

    }

}
