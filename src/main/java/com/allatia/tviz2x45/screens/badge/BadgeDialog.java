/*
 * Shows one earned badge in a dialog and drives its award flow. The constructor marks the matching
 * badge in the signed user's list as shown, then inflates the layout, binds the badge's image,
 * title and description, and wires the close and share buttons. show() broadcasts the badge id on
 * the BadgesService action, and dismiss() reports the badge to the API and asks the host activity
 * for the next one. The context must be both an AppCompatActivity and a BaseActivity, because the
 * share and dismiss paths cast it to each.
 */
package com.allatia.tviz2x45.screens.badge;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.social.SocialHelper;
import com.allatia.tviz2x45.notifications.BaseDialog;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.Badge;
import com.allatia.tviz2x45.screens.base.BaseActivity;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.model.ShareInfo;
import com.allatia.tviz2x45.web.model.TvizEvent;

import java.util.ArrayList;

public class BadgeDialog extends BaseDialog {

  private Context mContext;
  private View mLayout;
  private Badge mBadge;

  private View rays;
  private ImageView stars1, stars2, phanphare;
  private ImageView badgeImage, bgBadge, bgBadgeLogo;

  public BadgeDialog(Context context, Badge badge) {
    super(context, R.style.BadgeDialogStyle);
    mContext = context;
    mBadge = badge;

    // indexOf matches through Badge.equals, so whether the user's copy is found depends on how
    // Badge defines equality.
    ArrayList<Badge> userBadges = TvizApplication.socialController.getSignedUser().badges;
    if (userBadges != null) {
      int idx = userBadges.indexOf(badge);
      if (idx >= 0)
        userBadges.get(idx).shown = true;
    }

    init(badge);
  }

  private void init(Badge badge) {
    View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_badge_layout, null, false);

    setContentView(v);

    // Below API 19 the window is shifted by the navigation_height dimension on both x and y.
    if (Build.VERSION.SDK_INT < 19) {
      WindowManager.LayoutParams params = getWindow().getAttributes();
      params.y = mContext.getResources().getDimensionPixelSize(R.dimen.navigation_height);
      params.x = mContext.getResources().getDimensionPixelSize(R.dimen.navigation_height);
      getWindow().setAttributes(params);
    }
    mLayout = v.findViewById(R.id.roundedLayout);

    badgeImage = (ImageView) v.findViewById(R.id.badge_image);
    bgBadge = (ImageView) v.findViewById(R.id.bgBadge);
    bgBadgeLogo = (ImageView) v.findViewById(R.id.bgBadgeLogo);
    TextView title = (TextView) v.findViewById(R.id.badge_title);
    TextView description = (TextView) v.findViewById(R.id.badge_description);
    View closeDialog = v.findViewById(R.id.closeDialog);
    closeDialog.setOnClickListener((close) -> {
      BadgeDialog.this.dismiss();
    });

    AQuery aq = new AQuery(badgeImage);
    aq.id(badgeImage).image(badge.image);
    title.setText(badge.title);
    description.setText(badge.description);

    rays = v.findViewById(R.id.rays);

    stars1 = (ImageView) v.findViewById(R.id.stars_1);
    stars2 = (ImageView) v.findViewById(R.id.stars_2);
    phanphare = (ImageView) v.findViewById(R.id.phanphare);

    View shareButton = v.findViewById(R.id.shareButton);
    // Share text is built from the badge title and the app name, and the link comes from the app
    // info's share URL.
    shareButton.setOnClickListener(l -> {
      TvizEvent tvizEvent = new TvizEvent();
      tvizEvent.info = new ShareInfo();
      tvizEvent.info.text = "Я открыл достижение \"" + badge.title + "\" в приложении " + getContext().getString(R.string.app_name);
      tvizEvent.info.link = Model.get.getAppInfo().getShareUrl();

      SocialHelper.shareResultWhisSocialChoice((AppCompatActivity) mContext, tvizEvent, false);
    });

    // The animation starts 500 ms after layout setup. If the dialog is dismissed first, rays is
    // already null and startAnimation returns without touching views.
    v.postDelayed(this::startAnimation, 500);
  }

  @Override
  public void dismiss() {
    // The badge is reported as shown only after the dialog closes, and only then is the activity
    // asked for its next badge.
    super.dismiss();
    Api.get.postShowBadge(mBadge.id);
    ((BaseActivity)mContext).giveNewBadge();

    // References to the context and views are cleared so the dialog holds nothing after dismissal.
    // The delayed animation checks for this.
    mContext = null;
    rays = null;
    mLayout = null;
    stars1 = stars2 = phanphare = null;
    badgeImage = bgBadge = bgBadgeLogo = null;
  }

  @Override
  public void show() {
    super.show();
    // BADGES_SHOWED_ID carries the id of the badge now on screen to whoever listens for the badges
    // action.
    Intent intent = new Intent(BadgesService.BADGES_BROADCAST_RECEIVER);
    intent.putExtra(BadgesService.BADGES_SHOWED_ID, mBadge.id);
    getContext().sendBroadcast(intent);
  }

  @Override
  public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
    super.setOnDismissListener(listener);
  }

  private void startAnimation() {
    if (rays == null)
      return;
    if (UtilsMethods.isTablet())
      rays.setVisibility(View.GONE);
    else
      rays.setVisibility(View.VISIBLE);

    // The same animator resource is loaded three times with start delays of 100, 300 and 500 ms.
    // set2 and set3 are added into set, so one start() runs all three.
    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.badge_bound_stars);
    set.setTarget(stars1);
    set.setStartDelay(100);
    AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.badge_bound_stars);
    set2.setTarget(stars2);
    set2.setStartDelay(300);
    AnimatorSet set3 = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.badge_bound_stars);
    set3.setTarget(phanphare);
    set3.setStartDelay(500);
    set.playTogether(set2, set3);
    set.start();
  }
}
