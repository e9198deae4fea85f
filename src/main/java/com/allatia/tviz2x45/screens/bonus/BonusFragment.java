/*
 * Shows a pager of bonuses with a row of dot indicators, an optional banner, and an info panel
 * opened in a child fragment. onResume registers a broadcast receiver and calls loadData, which
 * fetches bonuses, runs initTimes on each, and hands the list to initAdapter to rebuild the
 * adapter and dots. A one-second interval started in onCreate calls updateAdapter, which reloads
 * the list when the adapter's update returns true. A child back stack listener switches the title,
 * action view and activity button between the list and the info panel. Claiming a bonus through
 * the click listener reloads the list and shows a dialog.
 */
package com.allatia.tviz2x45.screens.bonus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.BannerApi;
import com.allatia.tviz2x45.rest.model.AppInfoText;
import com.allatia.tviz2x45.rest.model.Banner;
import com.allatia.tviz2x45.rest.model.Bonus;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.banners.BannerViewHolder;
import com.allatia.tviz2x45.screens.best_player.BestPlayerInfoFragment;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BonusFragment extends TabletDialogFragment {

  /**
   * Takes no arguments, because all state is built in onCreate and onCreateView.
   */
  public static BonusFragment newInstance() {
    return new BonusFragment();
  }

  @Bind(R.id.viewPager)
  ViewPager pager;
  @Bind(R.id.bannerImage)
  ImageView banner;

  @Bind(R.id.dotsContainer)
  LinearLayout dotsContainer;
  @Bind(R.id.rootLayout)
  View rootLayout;

  /**
   * Replaced on every initAdapter call and null until the first list arrives, which updateAdapter
   * checks before use.
   */
  private BonusAdapter mAdapter;

  /**
   * Starts as the bonus drawer title, becomes the info text's title in showInfo, and is reset when
   * the child back stack empties.
   */
  private String dialogTitle;
  private FragmentManager.OnBackStackChangedListener backStackListener;

  @Override
  public String getDialogTitle() {
    return dialogTitle;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Phones get the info button from the options menu, while tablets get the action view set in
    // onViewCreated instead.
    if (!UtilsMethods.isTablet()) {
      setHasOptionsMenu(true);
    }
    dialogTitle = getString(R.string.drawer_item_bonus);

    // Ticks every second so the adapter can refresh its timers
    Observable.interval(0, 1, TimeUnit.SECONDS)
      .compose(this.<Long>bindToLifecycle())
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(aLong -> {
        // updateAdapter does nothing until mAdapter exists, so ticks before the first load have no
        // effect.
        updateAdapter();
      });


    // Requests banners for the bonuses screen, and only the first returned banner is stored and
    // shown; a null or empty list leaves the image as it is.
    BannerApi.get.getBanner(getActivity(), "bonuses", 1)
      .compose(this.bindToLifecycle())
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(banners -> {
        if (banners != null && banners.size() != 0) {
          // Kept so the banner click listener set in onCreateView can open this banner's url.
          mBanner = banners.get(0);
          Glide.with(getActivity()).load(banners.get(0).image).into(banner);
          banner.setVisibility(View.VISIBLE);
        }
      }, throwable -> {
        // The banner stays hidden when it cannot be loaded.
      });

    UtilsMethods.bonusShowing(getActivity());

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_whis_info_button, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Defaults to true so the info item counts as handled, while other items defer to the
    // superclass.
    boolean result = true;
    switch (item.getItemId()) {
      case R.id.info_action:
        showInfo();
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }


  private void showInfo() {
    // Falls back to local string resources for both title and text when the model has no bonus
    // info.
    AppInfoText about = Model.get.getAppInfo().getBonusInfo();
    if (about == null) {
      about = new AppInfoText();
      about.content = getString(R.string.bonus_about_description);
      about.title = getString(R.string.bonus_about_title);
    }

    // Puts the info fragment into the container and onto the back stack, which fires
    // backStackListener to show the back button; popping it runs the other branch and restores the
    // bonus title.
    getChildFragmentManager().beginTransaction()
      .setCustomAnimations(R.anim.chat_in_anim, R.anim.chat_out_anim, R.anim.chat_in_anim, R.anim.chat_out_anim)
      .replace(R.id.container, BestPlayerInfoFragment.instance(about.content), BestPlayerInfoFragment.class.getName())
      .addToBackStack(BestPlayerInfoFragment.class.getName())
      .commit();

    // The listener's branch for a non-empty back stack leaves the title alone, so the panel title
    // is set here.
    dialogTitle = about.title;
    setDialogTitle();
  }


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_bonus_layout, container, false);
    ButterKnife.bind(this, rootView);
    // On phones the root is padded by the top navigation and toolbar heights above and by the
    // navigation bar height below, while tablets keep the layout's own padding.
    if (!UtilsMethods.isTablet()) {
      int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
      int paddingBottom = UtilsMethods.getNavigationBarHeight(getActivity());
      rootLayout.setPadding(0, paddingTop, 0, paddingBottom);
    }
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Only selection matters here, and it recolors every dot for the new page.
        initDots(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Kept in a field so that onDestroyView can remove this same instance.
    backStackListener = () -> {
      if (getChildFragmentManager().getBackStackEntryCount() > 0) {
        setVisibleActionView(false);
        ((MainActivity) getActivity()).showBackButton();
      } else {
        dialogTitle = getString(R.string.drawer_item_bonus);
        setDialogTitle();
        setVisibleActionView(true);
        ((MainActivity) getActivity()).showMenuButton();
      }
    };
    getChildFragmentManager().addOnBackStackChangedListener(backStackListener);

    banner.setOnClickListener(v -> {
      // mBanner is set only after a successful banner request, so clicks before then do nothing.
      if (mBanner != null) {
        String url = BannerViewHolder.getBannerUrl(mBanner);
        WebViewActivity.start(v.getContext(), url);
      }
    });

    return rootView;
  }

  @Override
  public void onDestroyView() {
    getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (UtilsMethods.isTablet()) {
      // Tablets get an info action view that calls showInfo, matching the phone menu item.
      initActionView(R.drawable.ic_info_menu, v -> showInfo());
    }

  }

  /**
   * Walks every dot, assuming one dot per adapter item as initAdapter creates them. The selected
   * page is solid blue, and other pages are green if their bonus was received, otherwise blue
   * outline. Example: three bonuses with only item 0 received and position 2 selected give green,
   * blue outline, solid blue.
   */
  private void initDots(int position) {
    int points = dotsContainer.getChildCount();
    for (int i = 0; i < points; i++) {
      ImageView iv = (ImageView) dotsContainer.getChildAt(i);
      if (position != i) {
        if (mAdapter.getItem(i).isReceived()) {
          iv.setImageResource(R.drawable.dot_fill_green);
        } else {
          iv.setImageResource(R.drawable.dot_border_blue);
        }
      } else {
        iv.setImageResource(R.drawable.dot_fill_blue);
      }
    }
  }

  private View.OnClickListener getBonusClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Users who are not authorised go to the activity's authorise flow instead of claiming.
      if (!TvizApplication.socialController.isAuthorised()) {
        ((MainActivity) getActivity()).authorise();
      } else {
        // Disabled to block repeat claims while the request runs; only an error re-enables it
        // here, and on success it stays disabled while loadData rebuilds the adapter.
        v.setEnabled(false);
        Api.get.getBonus()
          .compose(BonusFragment.this.bindToLifecycle())
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(bonuses -> {
            loadData();
            if (bonuses != null && bonuses.size() != 0) {
              DialogFragment df = BonusDialog.newInstance(bonuses.get(0));
              // Any dialog already shown under the same tag is dismissed first, so only one share
              // dialog is open.
              DialogFragment previous = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("bonus_share");
              if (previous != null) {
                previous.dismiss();
              }
              df.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent);
              df.show(getActivity().getSupportFragmentManager(), "bonus_share");
            }
          }, throwable -> v.setEnabled(true));
      }
    }
  };

  private Banner mBanner;

  public void initAdapter(ArrayList<Bonus> bonuses) {
    mAdapter = new BonusAdapter(getActivity(), bonuses, getBonusClickListener);
    pager.setAdapter(mAdapter);
    // Creates one dot per adapter item, and the loop reads bonuses by the same index, so this
    // count must equal the list size.
    int points = mAdapter.getCount();
    int currentPage = 0;
    // Clears dots from a previous load so that reloads do not add duplicates.
    dotsContainer.removeAllViews();

    for (int i = 0; i < points; i++) {
      ImageView iv = new ImageView(getActivity());
      iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      int padding = getResources().getDimensionPixelSize(R.dimen.layout_padding_half);
      iv.setPadding(padding, 0, padding, 0);
      if (bonuses.get(i).isReceived()) {
        iv.setImageResource(R.drawable.dot_fill_green);
      } else {
        iv.setImageResource(R.drawable.dot_border_blue);
      }
      dotsContainer.addView(iv);
      Bonus bonus = bonuses.get(i);
      // Later matches overwrite earlier ones, so the pager opens on the last available or next
      // bonus, or on page 0 if there is none. Example: flags on items 1 and 3 give page 3.
      if (bonus.isAvailable() || bonus.isNext()) {
        currentPage = i;
      }
    }
    // Dots are first colored as if page 0 were selected, and setCurrentItem then triggers
    // onPageSelected to recolor them when the page changes.
    initDots(0);
    pager.setCurrentItem(currentPage, true);
  }

  private void updateAdapter() {
    // Reloads the whole list whenever the adapter's update reports true for the pager.
    if (mAdapter != null && mAdapter.update(pager)) {
      loadData();
    }
  }

  /**
   * Reloads the list on every broadcast of the action filtered in onResume.
   */
  private BroadcastReceiver authSucsessReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      BonusFragment.this.loadData();
    }
  };

  @Override
  public void onResume() {
    super.onResume();
    // Paired with the unregister in onPause, so the receiver is registered only while the fragment
    // is resumed.
    getActivity().registerReceiver(authSucsessReceiver, new IntentFilter("com.tviz2x45.action.RECEIVER"));
    loadData();
  }

  @Override
  public void onPause() {
    super.onPause();
    getActivity().unregisterReceiver(authSucsessReceiver);
  }

  /**
   * Each call starts a new request, and overlapping calls each rebuild the adapter when they
   * complete.
   */
  public void loadData() {
    Api.get.getBonuses()
      .compose(BonusFragment.this.bindToLifecycle())
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(bonuses -> {
        // Placed after observeOn, so initTimes runs on the main thread, before initAdapter sees
        // the list.
        if (bonuses != null) {
          for (int i = 0; i < bonuses.size(); i++) {
            bonuses.get(i).initTimes();
          }
        }
      })
      .subscribe(bonuses -> BonusFragment.this.initAdapter(bonuses), throwable -> {
        // The current list stays as it is until the next load succeeds.
      });
  }

  private void setDialogTitle() {
    // Tablets set the dialog's own title, while phones set the activity's title.
    if (UtilsMethods.isTablet()) {
      setTitle(getDialogTitle());
    } else {
      ((MainActivity) getActivity()).setTitle(getDialogTitle());
    }
  }
}
