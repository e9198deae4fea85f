/*
 * Binds a Banner into a RecyclerView row. init loads the banner image with Glide and stores the
 * banner as a view tag. The click listener set in the constructor reads that tag back, builds a
 * URL from the banner and device details and opens it in WebViewActivity, so a click works only
 * after init has run for the row.
 */
package com.allatia.tviz2x45.screens.banners;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class BannerViewHolder extends ViewHolderBase<Banner> {

    public ImageView banner;
    CardView cardView;

    public BannerViewHolder(View itemView) {
        super(itemView);

        banner = (ImageView) itemView.findViewById(R.id.banner);

        banner.setOnClickListener(v -> {
            // The banner is read from the tag rather than a field, so a recycled holder opens
            // whichever banner init bound last.
            Banner data = (Banner) v.getTag(R.id.tag_value);

            String url = getBannerUrl(data);
            WebViewActivity.start(itemView.getContext(), url);
        });

        cardView = (CardView) itemView.findViewById(R.id.matchCard);

        // Before Lollipop, CardView pads its content so it stays clear of the rounded corners;
        // that padding is turned off here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cardView.setPreventCornerOverlap(false);
        }

        if (!UtilsMethods.isTablet()) {
            ViewGroup.LayoutParams params = cardView.getLayoutParams();
            // Phones get a 16:9 card sized from the screen width: at 1080 px wide the height is
            // 1080 / 16 * 9 = 607.5, truncated to 607.
            params.height = (int) (((float) itemView.getResources().getDisplayMetrics().widthPixels) / 16 * 9);
            cardView.setLayoutParams(params);
        }

    }

    @Override
    public void init(Banner b) {
        Glide.with(itemView.getContext())
                .load(b.image)
                .into(banner);

        // The click listener depends on this tag, so it must be set for every bound item.
        banner.setTag(R.id.tag_value, b);
    }

    @NonNull
    public static String getBannerUrl(@NonNull Banner data) {
        return BuildConfig.local("https://ad.banners.example/banner/click/") + String.valueOf(data.id) +
                "?token=" + UtilsMethods.getUserToken() +
                "&space_id=" + data.type +
                "&device_id=" + UtilsMethods.getDeviceId() +
                "&device_type=2";
    }

}
