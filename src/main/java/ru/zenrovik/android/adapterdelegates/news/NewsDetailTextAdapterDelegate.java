/*
 * Shows a block of body text for NEWS_DETAIL_TEXT entries in the news detail list. Binding sets
 * the item's text and attaches LinkMovementMethod so that any link spans in that text react to
 * taps. recycled does no cleanup, because nothing is loaded asynchronously.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.text.method.LinkMovementMethod;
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
import ru.zenrovik.android.models.V2.NewsDetailText;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class NewsDetailTextAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    public NewsDetailTextAdapterDelegate(Context context) {
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Selection depends only on the object type, and onBindViewHolder then casts the entry to
        // NewsDetailText.
        return (items.get(position).getObjectType() == ObjectTypes.NEWS_DETAIL_TEXT);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NewsViewHolder(inflater.inflate(R.layout.item_list_news_detail_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((NewsViewHolder) holder).populate((NewsDetailText) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((NewsViewHolder) holder).recycled();
    }

    //================================================================================
    // View holder
    //================================================================================
    static class NewsViewHolder extends RecyclerView.ViewHolder {

        private AdjustableImageView imgPhoto;
        private TextView txtText;


        public NewsViewHolder(View itemView) {
            super(itemView);

            txtText = itemView.findViewById(R.id.txtText);
        }

        /**
         * The text and the movement method are both set on every bind, so a reused holder never
         * shows the previous entry's text.
         */
        public void populate(final NewsDetailText item) {
            txtText.setText(item.getText());
            // Link spans respond to taps only when a movement method such as this one is set; text
            // without any spans is simply displayed.
            txtText.setMovementMethod(LinkMovementMethod.getInstance());

        }

        public void recycled() {

        }
    }


}
