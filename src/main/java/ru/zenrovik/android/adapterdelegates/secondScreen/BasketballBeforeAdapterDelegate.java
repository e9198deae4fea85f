/*
 * Adapter delegate that claims list entries whose object type is GAME_BEFORE and gives each one a
 * holder over the item_list_football_before layout. The holder keeps no references into its view.
 * The inflater is taken once from the context given to the constructor.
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

public class BasketballBeforeAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;

    public BasketballBeforeAdapterDelegate(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The delegate manager hands a position to the first registered delegate whose check
        // returns true. Registration order therefore decides which delegate handles a type that
        // several delegates claim.
        return items.get(position).getObjectType() == ObjectTypes.GAME_BEFORE;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the layout's parameters resolve.
        return new FootballViewHolder(inflater.inflate(R.layout.item_list_football_before, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    }

    static class FootballViewHolder extends RecyclerView.ViewHolder {

        public FootballViewHolder(View view) {
            super(view);
        }
    }
}
