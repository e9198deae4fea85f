/*
 * Reserves rows for FILL objects in the main list. It claims their positions and inflates the
 * video fill layout. Its holder binds and recycles nothing, so each such row shows the layout
 * exactly as inflated.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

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
import ru.zenrovik.android.models.tournament.Fill;

/**
 * Container for news
 */

public class RPLMainNewsVideoTileFillDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;

    public RPLMainNewsVideoTileFillDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {


        // Only the object type is checked; the cast in onBindViewHolder then expects the object to
        // be a Fill.
        if (items.get(position).getObjectType() == ObjectTypes.FILL) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false; RecyclerView adds the row to the parent itself.
        return new NewsVideosViewHolder(inflater.inflate(R.layout.item_list_rpl_main_news_video_fill, parent, false));

    }

    /**
     * The cast runs even though populate reads neither the item nor the position, so a FILL object
     * that is not a Fill still throws ClassCastException here.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsVideosViewHolder) holder).populate((Fill) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The base call runs before the holder's own recycle hook.
        super.onViewRecycled(holder);
        ((NewsVideosViewHolder) holder).recycled();
    }


    class NewsVideosViewHolder extends RecyclerView.ViewHolder {


        public NewsVideosViewHolder(View view) {
            super(view);
        }

        public void populate(final Fill item, int position) {
        }

        public void recycled() {

        }
    }
}
