/*
 * Supplies the row for NEWS_VIDEO items, binding a Media object's name, description and optional
 * image. When an image is present, its width and height are handed to the image view with
 * aspect-ratio mode on before Glide loads the picture; without one the view is cleared and hidden.
 * A tap goes to the shared OnClickItem with the VIDEO code and then makes the shared BaseAdapter
 * redraw the row, and each step is skipped if its collaborator is null.
 */
package ru.zenrovik.android.adapterdelegates.fwc2018;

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

public class FwcVideoDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClickListener;
    private BaseAdapter adapter;

    public FwcVideoDelegate(Context context, OnClickItem itemsClickListener, BaseAdapter adapter) {
        // Row creation below inflates through the parent's context, not through this field.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemsClickListener = itemsClickListener;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claiming only NEWS_VIDEO items keeps the cast to Media in binding valid.
        return items.get(position).getObjectType() == ObjectTypes.NEWS_VIDEO;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_list_fwc2018_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((Media) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder)holder).recycled();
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
            txtTitle.setText(item.getName());
            txtDescription.setText(item.getDescription());

            if(item.getImage() != null) {
                // The image's own width and height are given to the view before the load starts.
                imgPhoto.setUseAspectRatio(true);
                imgPhoto.setImageSize(item.getImage().getWidth(), item.getImage().getHeight());
                // Clearing first cancels any request still running from this holder's previous
                // item, so a late result cannot land on the new row.
                Glide.with(itemView.getContext()).clear(imgPhoto);
                Glide.with(itemView.getContext()).asBitmap().load(item.getImage().getUrl()).thumbnail(0.3f).into(imgPhoto);
                imgPhoto.setVisibility(View.VISIBLE);
            } else {
                Glide.with(itemView.getContext()).clear(imgPhoto);
                // GONE rather than INVISIBLE removes the image's space, so rows without an image
                // collapse to their text.
                imgPhoto.setVisibility(View.GONE);
            }

            // A tap reports the media with code 8 and position 0, then asks the adapter to redraw
            // the row at its current adapter position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemsClickListener!=null) {
                        itemsClickListener.onItemClick(item, ButtonsConst.VIDEO, 0);
                    }

                    // NO_POSITION, returned when the holder has no current adapter position, skips
                    // the redraw; the position is read again inside the call.
                    if(adapter!=null && getAdapterPosition() != RecyclerView.NO_POSITION)
                        adapter.notifyItemChanged(getAdapterPosition());
                }
            });
        }

        public void recycled() {

        }
    }
}
