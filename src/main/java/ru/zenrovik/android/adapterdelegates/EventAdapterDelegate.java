/*
 * AdapterDelegate over a list of BaseObject rows. isForViewType answers false for every position,
 * so no row is routed to its create or bind methods.
 */
package ru.zenrovik.android.adapterdelegates;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.models.BaseObject;

public class EventAdapterDelegate extends AdapterDelegate<List<BaseObject>> {
    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {

    }
}
