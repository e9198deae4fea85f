/*
 * Shows a single bonus in a dialog with a share button. newInstance stores the bonus as JSON in
 * the fragment arguments, and onCreateView reads it back from them. If the arguments are missing,
 * the dialog dismisses itself.
 */
package com.allatia.tviz2x45.screens.bonus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.model.Bonus;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.model.ShareInfo;
import com.allatia.tviz2x45.web.model.TvizEvent;

public class BonusDialog extends DialogFragment {

    private static final String ARG_BONUS = "arg_bonus";

    private Bonus mBonus;

    @Bind(R.id.closeDialog)View close;
    @Bind(R.id.bannerImage)ImageView image;
    @Bind(R.id.descriptionTextView)TextView descriptionTextView;
    @Bind(R.id.shareButton)View shareButton;
    @Bind(R.id.content)View content;

    public static BonusDialog newInstance(Bonus bonus) {
        BonusDialog dialog = new BonusDialog();
        Bundle args = new Bundle();
        // Arguments are stored as JSON because a Bundle cannot hold the Bonus object directly.
        args.putString(ARG_BONUS, new Gson().toJson(bonus));
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_bonus_share_layout, container, false);
        ButterKnife.bind(this, rootView);
        // Without arguments there is no bonus to show, so the dialog closes right away.
        if (getArguments() == null) {
            dismiss();

        } else {
            // Restored from the arguments each time the view is created.
            mBonus = new Gson().fromJson(getArguments().getString(ARG_BONUS, "{}"), Bonus.class);

            // On phones, the content is sized to the screen width minus a double padding on each
            // side, and the banner to the content width minus the same padding. With a 1080 px
            // screen and 32 px padding, the content is 1016 px and the banner is (1016 - 64) *
            // 0.62667, or 596 px.
            if (!UtilsMethods.isTablet() && ! UtilsMethods.is7inchTablet()) {
                ViewGroup.LayoutParams params = content.getLayoutParams();
                int padding = getResources().getDimensionPixelSize(R.dimen.layout_padding_double);
                params.width = getResources().getDisplayMetrics().widthPixels - padding * 2;
                content.setLayoutParams(params);
                int imageHeight = (int)((params.width - padding * 2) * BonusAdapter.DENCITY);
                ViewGroup.LayoutParams imParams = image.getLayoutParams();
                imParams.height = imageHeight;
                image.setLayoutParams(imParams);
            }

            image.setImageResource(BonusAdapter.PICS[mBonus.number-1]);
            descriptionTextView.setText(mBonus.description);
            close.setOnClickListener(v -> dismiss());

            // Builds the share text from the bonus description and the app's share link, and
            // passes them to the notification helper to open a share dialog.
            shareButton.setOnClickListener(v -> {
                ShareInfo info = new ShareInfo();
                info.text = v.getResources().getString(R.string.bonus_share_string, mBonus.description);
                info.link = Model.get.getAppInfo().getShareUrl();

                TvizEvent event = new TvizEvent();
                event.info = info;

                TvizApplication.notificationHelper.showNotification(ShowType.shareDialog, event);
            });
        }

        return rootView;
    }


}
