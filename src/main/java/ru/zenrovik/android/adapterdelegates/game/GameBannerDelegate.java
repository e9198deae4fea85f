/*
 * Renders BANNER list entries as a single tappable image. For each position the adapter calls
 * isForViewType. Each holder gets item_list_banner. On bind, the entry is cast to Interactive and
 * BannerViewHolder.populate sizes the image from the banner's width and height, loads it through
 * Glide, and attaches a listener that reports the BannerItem to the shared OnClickItem. Entries
 * without a banner hide the image and drop the listener.
 */
package ru.zenrovik.android.adapterdelegates.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.widgets.AdjustableImageView;

/**
 * Баннер в формате V2
 */

public class GameBannerDelegate extends AdapterDelegate<List<BaseObject>> {

    //inflaters (will be provided by context)
    private LayoutInflater inflater;

    /**
     * Receives banner taps. It may be null, and then the listener built in populate ignores taps.
     */
    private OnClickItem itemsClick;

    public GameBannerDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        // The inflater is taken once from the constructor's context and reused for every holder
        // this delegate creates.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Only the object type decides the match. onBindViewHolder then casts the entry to
        // Interactive, so any BANNER entry that is not an Interactive makes binding throw
        // ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.BANNER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView adds the
        // view itself.
        return new BannerViewHolder(inflater.inflate(R.layout.item_list_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((BannerViewHolder) holder).populate((Interactive) items.get(position), position);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        AdjustableImageView imgPhoto;

        public BannerViewHolder(View itemView) {
            super(itemView);

            imgPhoto = itemView.findViewById(R.id.imgPhoto);
        }

        public void populate(final Interactive interactive, final int position) {
            if (interactive != null && interactive.getBanner() != null) {

                final BannerItem banner = interactive.getBanner();
                // Обложка
                if (banner.getImage() != null) {
                    imgPhoto.setUseAspectRatio(true);
                    imgPhoto.setImageSize(banner.getImage().getWidth(), banner.getImage().getHeight());

                    // Cancels any load still pending on this reused view, so an earlier banner
                    // cannot arrive after the new one and replace it.
                    Glide.with(itemView.getContext()).clear(imgPhoto);
                    // DiskCacheStrategy.ALL caches both the source and the transformed image.
                    // thumbnail(0.3f) shows a 30%-size version first while the full image loads.
                    Glide.with(itemView.getContext())
                            .load(banner.getImage().getUrl())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                            .thumbnail(0.3f)
                            .into(imgPhoto);
                    imgPhoto.setVisibility(View.VISIBLE);
                } else {
                    imgPhoto.setVisibility(View.GONE);
                }

                // Обработчики клика
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null) {
                            // The position captured at bind time is reported, which can differ
                            // from the holder's current adapter position if items moved without a
                            // rebind.
                            itemsClick.onItemClick(banner, ButtonsConst.BANNER, position);
                        }
                    }
                });


            } else {
                // Clearing the listener keeps a reused holder from reporting the previous banner
                // when this entry has none.
                imgPhoto.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
        }
    }

}
