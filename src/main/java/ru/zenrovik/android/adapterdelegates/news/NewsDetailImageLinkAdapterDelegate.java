/*
 * Binds NEWS_DETAIL_IMAGE_LINK entries: an optional HTML caption whose links can be tapped, and an
 * optional picture taken from the item's image list. populate sets the visibility of the caption
 * and of the picture independently on every bind. recycled cancels any Glide request on the image
 * view when the row is recycled.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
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
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.NewsDetailImageLink;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class NewsDetailImageLinkAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    public NewsDetailImageLinkAdapterDelegate(Context context) {
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return (items.get(position).getObjectType() == ObjectTypes.NEWS_DETAIL_IMAGE_LINK);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_news_detail_image_link, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((NewsDetailImageLink) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((ViewHolder) holder).recycled();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private AdjustableImageView imgPhoto;

        private TextView txtLink;


        public ViewHolder(View itemView) {
            super(itemView);

            txtLink = itemView.findViewById(R.id.txtLink);

            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }

        public void populate(final NewsDetailImageLink item) {
            // A null or empty title hides the caption. Otherwise the title is parsed as HTML with
            // no image getter and no tag handler, and the resulting spans are set on the text
            // view.
            if ( !TextUtils.isEmpty( item.getTitle() )) {
                txtLink.setText(Html.fromHtml( item.getTitle(), null, null));
                txtLink.setVisibility(View.VISIBLE);

                // чтобы можно было кликать по ссылкам
                txtLink.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                txtLink.setVisibility(View.GONE);
            }

            Log.d("NODE d", "item.getImages() = " + (item.getImages() != null ? item.getImages().size() : 0));
            // A null or empty list hides the image view. Only the first image is ever loaded: a
            // list of three still shows only images.get(0).
            if (item.getImages() != null && item.getImages().size() > 0) {
                // A single image is decoded with asBitmap. With more than one, Glide's default
                // load is used, which decodes to a Drawable rather than a Bitmap.
                if (item.getImages().size() == 1) {

                    imgPhoto.setVisibility(View.VISIBLE);

                    // Cancels the request left by the holder's previous item before the new load,
                    // so an older result cannot replace this one.
                    Glide.with(itemView.getContext()).clear(imgPhoto);
                    Glide.with(itemView.getContext()).asBitmap()
                            .load(item.getImages().get(0).getUrl())
                            .thumbnail(0.3f)
                            .into(imgPhoto);


                } else if (item.getImages().size() > 1){

                    imgPhoto.setVisibility(View.VISIBLE);

                    Glide.with(itemView.getContext()).clear(imgPhoto);
                    Glide.with(itemView.getContext()).load(item.getImages().get(0).getUrl())
                            .thumbnail(0.3f)
                            .into(imgPhoto);

                }
            } else {
                imgPhoto.setVisibility(View.GONE);
            }

        }


        /**
         * Only cancels the request. Visibility is not reset here because populate sets it on every
         * bind, in both the image and the no-image case.
         */
        public void recycled() {
            if (imgPhoto != null) {
                Glide.with(itemView.getContext()).clear(imgPhoto);
            }
        }

    }

}
