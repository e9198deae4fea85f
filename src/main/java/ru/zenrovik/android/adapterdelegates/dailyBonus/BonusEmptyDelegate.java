/*
 * Binds items of type EMPTY to rows inflated from item_list_chat_empty inside an adapter-delegates
 * RecyclerView adapter. The holder finds a title, a description and an image but sets none of them
 * while binding. Recycling clears any Glide request on the image and makes it visible again.
 */
package ru.zenrovik.android.adapterdelegates.dailyBonus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class BonusEmptyDelegate extends AdapterDelegate<List<BaseObject>> {
    private OnClickItem itemsClickListener;

    public BonusEmptyDelegate(OnClickItem fragment) {
        itemsClickListener = fragment;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // The item must be an Empty instance whenever this matches, because onBindViewHolder casts
        // it.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Gets an inflater from the parent's context on every call, rather than caching one.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(layoutInflater.inflate(R.layout.item_list_chat_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, final int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((ViewHolder) holder).populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtDescription;
        private AdjustableImageView imgPhoto;

        public ViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            txtDescription = (TextView) v.findViewById(R.id.txtDescription);
            imgPhoto = (AdjustableImageView) v.findViewById(R.id.imgPhoto);
        }

        public void populate(Empty item) {

        }

        /**
         * Resets the image before the holder is reused: it cancels any Glide load and restores
         * visibility, so the next bind starts from a visible, empty image.
         */
        public void recycled() {
            if (imgPhoto != null) {
                Glide.with(imgPhoto.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            }
        }
    }
}
