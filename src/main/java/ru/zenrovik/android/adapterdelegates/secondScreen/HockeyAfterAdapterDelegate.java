/*
 * Adapter delegate for items whose object type is GAME_BEFORE. It creates their rows from the
 * item_list_football_ended layout, wrapped in a FootballViewHolder that keeps no view references
 * beyond itemView. The constructor only obtains a LayoutInflater from the given context and takes
 * no tap callback.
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

public class HockeyAfterAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    private LayoutInflater inflater;

    public HockeyAfterAdapterDelegate(Context context) {
        inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.GAME_BEFORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row.
        return new FootballViewHolder(inflater.inflate(R.layout.item_list_football_ended, parent, false));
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
