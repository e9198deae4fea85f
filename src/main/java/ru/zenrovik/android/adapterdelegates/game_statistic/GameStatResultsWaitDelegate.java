/*
 * Shows a fixed placeholder row for GAME_RESULTS_WAIT entries. The delegate manager picks it by
 * type and inflates its layout. Binding sets nothing and the holder keeps no view references, so
 * everything visible comes from the layout itself.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class GameStatResultsWaitDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;

    public GameStatResultsWaitDelegate(Context context, OnClickItem itemsClickListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the type is checked and the entry is never cast or read, so any BaseObject
        // reporting this type is accepted.
        return items.get(position).getObjectType() == ObjectTypes.GAME_RESULTS_WAIT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching; RecyclerView adds the view itself.
        return new GameStatResultsWaitDelegate.ViewHolder(inflater.inflate(R.layout.item_list_game_results_wait, parent, false));
    }

    /**
     * Binding is empty because the layout has no fields to fill; the holder's populate is not
     * called from here.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Super runs first, then the holder's cleanup hook.
        super.onViewRecycled(holder);
        ((GameStatResultsWaitDelegate.ViewHolder)holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void populate() {
        }

        public void recycled() {

        }
    }
}
