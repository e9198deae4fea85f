/*
 * Shows a list of BaseObject items through an AdapterDelegatesManager that holds a single delegate
 * for news categories. Every RecyclerView callback is forwarded to the manager with the shared
 * items list, so the type, creation and bind calls all resolve to that one delegate.
 */
package ru.zenrovik.android.ui.news_list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;

import java.util.List;

import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.news.NewsCategoryAdapterDelegate;
import ru.zenrovik.android.models.BaseObject;

public class NewsCategoryAdapter extends BaseAdapter {

    private AdapterDelegatesManager<List<BaseObject>> delegatesManager;

    public NewsCategoryAdapter(Context context, List<BaseObject> items) {
        // The list is kept by reference, so later changes to it show up in getItemCount and in
        // binding once the adapter is notified.
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // With only one delegate there is a single view type; an item that this delegate rejects
        // has no handler and makes getItemViewType fail.
        delegatesManager.addDelegate(new NewsCategoryAdapterDelegate(context));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
