/*
 * Renders NEWS_VIDEO entries as a video card with a title, a description and a cover sized from
 * the media's width and height. onCreateViewHolder inflates item_list_fwc2018_video from the
 * parent's context, and each bind casts the entry to Media and fills the ViewHolder. A tap reports
 * the Media with ButtonsConst.VIDEO to the OnClickItem, then asks the BaseAdapter to rebind the
 * tapped row. The click path therefore uses both collaborators given to the constructor, and each
 * may be null.
 */
package ru.zenrovik.android.adapterdelegates.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.Media;
import ru.zenrovik.android.widgets.AdjustableImageView;

/**
 * Видео события
 */

public class GameHighlightDelegate extends AdapterDelegate<List<BaseObject>> {

    //inflaters (will be provided by context)
    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public GameHighlightDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Matching is by type only. The bind casts to Media, so every NEWS_VIDEO entry must be a
        // Media.
        return items.get(position).getObjectType() == ObjectTypes.NEWS_VIDEO;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Taking the inflater from the parent on each call inflates the row with the parent's
        // context and theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Media) items.get(position), position);
    }


    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDescription;
        private AdjustableImageView imgPhoto;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            imgPhoto = (AdjustableImageView) itemView.findViewById(R.id.imgPhoto);

        }

        public void populate(final Media item, final int position) {

            // Title and description are written on every bind, so a reused row always shows this
            // item's text.
            txtTitle.setText(item.getName());
            txtDescription.setText(item.getDescription());

            // Обложка
            if (item.getImage() != null) {
                imgPhoto.setUseAspectRatio(true);
                imgPhoto.setImageSize(item.getImage().getWidth(), item.getImage().getHeight());
                // Cancels any pending load on this view before the new request, so a slower
                // earlier cover cannot replace this one.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getImage().getUrl())
                        .thumbnail(0.3f)
                        .into(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            } else {
                // Clearing here too keeps a hidden view from holding, or later receiving, the
                // previous item's cover.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                imgPhoto.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClickListener != null) {
                        // A fixed position of 0 is reported rather than the bind position.
                        itemsClickListener.onItemClick(item, ButtonsConst.VIDEO, 0);
                    }

                    // notifyItemChanged makes RecyclerView call onBindViewHolder again for this
                    // row, which reruns populate with whatever item now sits at that position.
                    if (adapter != null) {
                        // This uses the holder's current adapter position, not the position
                        // captured at bind time.
                        int currentPosition = getAdapterPosition();
                        // NO_POSITION means the holder is being removed or its position is pending
                        // after a data change, so there is no row to refresh.
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            adapter.notifyItemChanged(currentPosition);
                        }
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled but does no work. Cover loads are cancelled only when
         * populate runs on the next bind.
         */
        public void recycled() {

        }
    }

}
