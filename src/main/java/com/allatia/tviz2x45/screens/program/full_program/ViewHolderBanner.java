/*
 * Shows a banner image in a list row and opens the banner's link in an in-app web view when the
 * image is tapped.
 */
package com.allatia.tviz2x45.screens.program.full_program;

import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.screens.banners.BannerViewHolder;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;

public class ViewHolderBanner extends ViewHolder {

    ImageView bannerImage;
    AQuery aq;

    public ViewHolderBanner(View v) {
        super(v);
        bannerImage = (ImageView) v.findViewById(R.id.bannerImage);
        aq = new AQuery(bannerImage);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner comes from the view tag set in init, so this one listener always acts
                // on the banner the row was last bound to.
                Banner banner = (Banner) v.getTag(R.id.tag_value);
                String url = BannerViewHolder.getBannerUrl(banner);
                WebViewActivity.start(itemView.getContext(), url);
            }
        });
    }

    public void init(Banner banner){
        bannerImage.setTag(R.id.tag_value, banner);
        // The two true flags ask AQuery to cache the image in memory and on file.
        aq.id(bannerImage).image(banner.image, true, true);
    }
}
