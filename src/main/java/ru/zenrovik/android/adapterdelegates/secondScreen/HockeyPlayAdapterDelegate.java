/*
 * Renders each list entry whose object type is GAME_PLAY as a row inflated from the football-play
 * layout. It is one of the delegates that an AdapterDelegatesManager asks in turn for each
 * position. Binding writes nothing into the row, so every such row shows the layout as inflated.
 */
package ru.zenrovik.android.adapterdelegates.secondScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class HockeyPlayAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public HockeyPlayAdapterDelegate(Context context) {

        // The inflater is looked up once from the constructor's context and reused for every row
        // this delegate creates.
        inflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.GAME_PLAY;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing false leaves the row unattached so RecyclerView can add it itself; the parent
        // only supplies layout params.
        return new FootballViewHolder(inflater.inflate(R.layout.item_list_football_play, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    static class FootballViewHolder extends RecyclerView.ViewHolder {

        public FootballViewHolder(View itemView) {
            super(itemView);

        }

    }
}
