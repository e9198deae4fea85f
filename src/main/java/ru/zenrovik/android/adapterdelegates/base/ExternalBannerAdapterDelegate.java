/*
 * Shows BANNER_EXTERNAL rows that carry a native ad from the Yandex Mobile Ads library. The ad
 * goes into a NativeBannerView, or that view is hidden when the item has no ad. The inflater is
 * taken once from the constructor's Context and serves every holder. onBindViewHolder casts each
 * item to BannerItem and hands it to the holder's populate.
 */
package ru.zenrovik.android.adapterdelegates.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ExternalBannerAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private LayoutInflater inflater;
    private OnClickItem itemsClick;

    public ExternalBannerAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Any item of this type must be a BannerItem, since onBindViewHolder casts it without a
        // check and would throw ClassCastException otherwise.
        return items.get(position).getObjectType() == ObjectTypes.BANNER_EXTERNAL;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BannerViewHolder(inflater.inflate(R.layout.item_list_ad, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        BannerViewHolder mHolder = (BannerViewHolder) holder;
        mHolder.populate((BannerItem) items.get(position), position);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        NativeBannerView native_ad_img;

        public BannerViewHolder(View itemView) {
            super(itemView);
            native_ad_img = (NativeBannerView) itemView.findViewById(R.id.native_ad_img);
        }

        public void populate(final BannerItem item, final int position) {
            // setAd is only called with a non-null ad. Without one, the view is hidden.
            if(item.getNativeImageAd() != null) {
                native_ad_img.setAd(item.getNativeImageAd());
                native_ad_img.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so a row without an ad takes up no space in the
                // list.
                native_ad_img.setVisibility(View.GONE);
            }
        }
    }
}
