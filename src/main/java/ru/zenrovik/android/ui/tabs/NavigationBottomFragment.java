/*
 * Hosts a bottom tab bar and keeps one visible child fragment per tab in R.id.container, hiding
 * the old one and showing or lazily adding the tagged target. Every selection goes through one
 * listener: a tap, the first selection in onCreateView, onBackPressed or a SELECT_TAB broadcast.
 * That listener recolors the bar, may notify the presenter, calls selectTab and records the item
 * id in tab_selected, which is kept across recreation in the saved state. Four receivers live from
 * onResume to onPause, and two of them play tap-target tutorial sequences that initSequence builds
 * over the bar's item views.
 */
package ru.zenrovik.android.ui.tabs;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.navigation.LocalCiceroneHolder;
import ru.zenrovik.android.navigation.Screens;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.events.EventsFragment;
import ru.zenrovik.android.ui.match_center.MatchCenterV1Fragment;
import ru.zenrovik.android.ui.news_list.NewsFragment;
import ru.zenrovik.android.ui.onair.OnAirFragment;
import ru.zenrovik.android.ui.rpl.rpl_main.RPLMainFragment;
import ru.zenrovik.android.ui.second_screen.SecondScreenFragment;
import ru.zenrovik.android.ui.tournaments.TournamentsFragment;
import ru.zenrovik.android.ui.tv_programs.TvProgramsFragment;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

public class NavigationBottomFragment extends BaseFragment implements NavigationBottomView, EventsFragment.OnChangeCountEvents {

    private static final String TAG = "NavigationBottomFragment";

    private NewsFragment newsFragment;
    private TournamentsFragment tournamentsFragment;
    private SecondScreenFragment secondScreenFragment;
    private RPLMainFragment matchesFragment;
    private OnAirFragment onAirFragment;
    /**
     * Match-center fragment built once in onCreate and handed to the transaction the first time
     * its tab is added in selectTab.
     */
    private Fragment mcenter;

    @InjectPresenter
    NavigationBottomPresenter mPresenter;

    public static NavigationBottomFragment newInstance() {
        // An empty bundle is attached so getArguments returns a bundle rather than null.
        NavigationBottomFragment fragment = new NavigationBottomFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    LocalCiceroneHolder ciceroneHolder;
    @Inject
    PreferenceHelper preferences;

    private MaterialTapTargetPrompt mFabPrompt;
    /**
     * Both sequences are replaced by fresh instances each time initSequence runs, so the tutorial
     * receivers show whatever set was built last.
     */
    private MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
    private MaterialTapTargetSequence sequenceUpd = new MaterialTapTargetSequence();

    private BottomNavigationView bottomNavigationView;

    /**
     * Key under which getCicerone looks up this fragment's entry in the holder.
     */
    private static final String HOLDER = TAG;

    /**
     * Menu item id of the current tab. A value of 0 means no tab has been chosen yet, and
     * onCreateView treats it as the channels tab.
     */
    private int tab_selected = 0;

    private static final String TAB_SELECTED = "tab_selected";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before the base onCreate, so the injected fields are already set when
        // inherited setup code runs.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // A restored value replaces the default 0. For example, a bundle holding the news item id
        // brings that id back into tab_selected.
        if (savedInstanceState != null) {
            tab_selected = savedInstanceState.getInt(TAB_SELECTED, 0);
        }
        Log.d(TAG, "onCreate  savedInstanceState = " + savedInstanceState);
        setHasOptionsMenu(true);
        mcenter = (new Screens.MATCH_CENTER(MatchCenterV1Fragment.getBundleArgument(R.style.AppThemeDark))).getFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bottom_navigation, container, false);
        bottomNavigationView = view.findViewById(R.id.bottom_navigation);

        // The selection listener must be attached here, before the initial setSelectedItemId
        // below, or that first selection would not reach selectTab.
        initViews();
        Log.d(TAG, "onCreateView  savedInstanceState = " + savedInstanceState);

        // The tutorial sequences are built only now because getItem searches the item views of the
        // bar that was just inflated.
        initContainers();


        // A tab is selected only on a fresh start, and that call runs selectTab and adds the first
        // child fragment. For a new instance tab_selected is 0, so the channels item is chosen.
        // After recreation the call is skipped and the restored children stay as they are.
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(tab_selected == 0 ? R.id.action_channels : tab_selected);
        }

        Configuration configuration = getResources().getConfiguration();
        Log.d(TAG, "dp = " + configuration.smallestScreenWidthDp);
        // Smallest width is compared in dp, so a 320dp device gets this mode and a 360dp device
        // keeps the default.
        if (configuration.smallestScreenWidthDp <= 320) {
            // Hide item labels on narrow screens
            bottomNavigationView.setLabelVisibilityMode(2);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only valid after onCreate, because ciceroneHolder is set by the injection there.
     */
    private Cicerone<Router> getCicerone() {
        return ciceroneHolder.getCicerone(HOLDER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each receiver registered here is unregistered in onPause, so the receivers only listen
        // while the fragment is resumed. RECEIVER_NOT_EXPORTED keeps other apps from sending to
        // them.
        IntentFilter filter = new IntentFilter("onevent");
        ContextCompat.registerReceiver(getActivity(), onEventReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);


        IntentFilter filter_tut = new IntentFilter("TUTORIAL");
        ContextCompat.registerReceiver(getActivity(), onTutorialReceiver, filter_tut, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter filter_tut_upd = new IntentFilter("TUTORIAL_UPD");
        ContextCompat.registerReceiver(getActivity(), onTutorialReceiverUpd, filter_tut_upd, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter filter_sel_tab = new IntentFilter("SELECT_TAB");
        ContextCompat.registerReceiver(getActivity(), onNeedChangeTab, filter_sel_tab, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receivers were registered on the activity, so the same context has to remove them.
        // With no activity attached, unregistering is skipped.
        if (getActivity()!=null) {
            getActivity().unregisterReceiver(onEventReceiver);
            getActivity().unregisterReceiver(onTutorialReceiver);
            getActivity().unregisterReceiver(onTutorialReceiverUpd);
            getActivity().unregisterReceiver(onNeedChangeTab);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Color last applied to the bar background. It starts as white in initViews and is changed
     * together with every background change in the item listener.
     */
    private int last_color;

    private void initViews() {
        last_color = getActivity().getResources().getColor(R.color.colorWhite);

        // Keeps the item views from shifting sideways when the selection changes.
        bottomNavigationView.setItemHorizontalTranslationEnabled(false);

        getActivity().getResources().getColor(R.color.ugly_gold_color);

        // Runs for every selection, including programmatic setSelectedItemId calls, so this is the
        // single place where a tab switch happens.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each case recolors the bar, sets last_color to the same color and maps the item
                // to the tag selectTab uses. An id with no case only updates tab_selected.
                switch (item.getItemId()) {
                    case R.id.action_channels:
                        bottomNavigationView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                        last_color = getActivity().getResources().getColor(R.color.colorWhite);
                        selectTab("OnAirFragment");
                        break;
                    case R.id.action_tournaments:
                        bottomNavigationView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorDark24));
                        // Three of the five tabs also notify the presenter before the fragment
                        // switch.
                        mPresenter.navigateToNewsFeed();
                        last_color = getActivity().getResources().getColor(R.color.colorDark24);
                        selectTab("MatchCenterFragment");
                        break;
                    case R.id.action_news:
                        bottomNavigationView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                        mPresenter.navigateToEvents();
                        last_color = getActivity().getResources().getColor(R.color.colorWhite);
                        selectTab("NewsFragment");
                        break;
                    case R.id.action_games:
                        bottomNavigationView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                        mPresenter.navigateToPurchase();
                        last_color = getActivity().getResources().getColor(R.color.colorWhite);
                        selectTab("SecondScreenFragment");
                        break;

                    case R.id.action_translation:
                        bottomNavigationView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
                        last_color = getActivity().getResources().getColor(R.color.colorWhite);
                        selectTab("Translations");
                        break;
                }
                // Stored after the switch so that onBackPressed and onSaveInstanceState see the
                // tab now on screen. Returning true tells the bar to show the item as selected.
                tab_selected = item.getItemId();
                return true;
            }
        });


    }

    private void initContainers() {
        Log.d(TAG, "initContainers");
        initSequence();
    }

    /**
     * Makes the child tagged tag the visible one. It takes the first visible child as current and
     * returns at once if that child is already the target. Otherwise a single transaction adds the
     * target if it is missing, hides current and shows an existing target.
     */
    private void selectTab(String tag) {
        FragmentManager fm = getChildFragmentManager();
        Fragment current = null;
        if (fm.getFragments() != null) {
            for (Fragment f : fm.getFragments()) {
                if (f.isVisible()) {
                    current = f;
                    break;
                }
            }
        }
        Fragment fragment = fm.findFragmentByTag(tag);
        // Reselecting the tab already on screen starts no transaction at all.
        if (current != null && fragment != null && current == fragment) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        // A missing child is created and added under its tag, and an added fragment appears
        // without a separate show call. A tag with no case adds nothing, and the transaction then
        // only hides current.
        if (fragment == null) {
            switch (tag) {
                case "NewsFragment":
                    ft.add(R.id.container, (new Screens.NEWS_LIST(null)).getFragment(), tag);
                    break;
                case "SecondScreenFragment":
                    ft.add(R.id.container, (new Screens.SECOND_SCREEN(null)).getFragment(), tag);
                    break;
                case "OnAirFragment":
                    ft.add(R.id.container, (new Screens.ON_AIR(null)).getFragment(), tag);
                    break;
                case "MatchCenterFragment":
                    // Uses the instance prepared in onCreate instead of building a new one here.
                    ft.add(R.id.container, mcenter, tag);
                    break;
                case "Translations":
                    ft.add(R.id.container, TvProgramsFragment.getNewInstance(TvProgramsFragment.getBundleArgument(true)), tag);
                    break;
            }
        }
        // Hiding instead of removing keeps the old tab's fragment and its state for a later switch
        // back.
        if (current != null) {
            ft.hide(current);
        }
        if (fragment != null) {
            ft.show(fragment);
        }
        // commitNow applies the change before returning, so an immediate next selectTab finds the
        // new child by its tag instead of adding a duplicate.
        ft.commitNow();
    }

    @Override
    public void onLoadData(UserInfo data) {
        // Null data leaves the badge as it is. A count above 0 shows the badge, and 0 or less
        // removes it.
        if (data != null) {
            if (data.getNotification_count() > 0) {
                showBadge();
            } else {
                removeBadge();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.d(TAG, "onSaveInstanceState");
        // Saves the id that onCreate reads back into tab_selected on recreation.
        outState.putInt(TAB_SELECTED, tab_selected);

        super.onSaveInstanceState(outState);
    }


    @Override
    public boolean onBackPressed() {
        Log.d(TAG,"tab_selected = "+tab_selected);
        // Back first returns to the channels tab and reports the press as handled, and the
        // listener then sets tab_selected to channels. Only when channels is already shown does
        // this return false, leaving the press to the caller.
        if (tab_selected != R.id.action_channels) {
            bottomNavigationView.setSelectedItemId(R.id.action_channels);
            return true;
        } else {
            return false;
        }
    }

    public void showOverflowPrompt(View root) {
        // Builds and shows a single prompt over root right away, with this fragment as host,
        // unlike the queued sequences in initSequence.
        MaterialTapTargetPrompt.Builder mFabPromptBuilder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryText("Text")
                .setSecondaryText("Description")
                .setAnimationInterpolator(new FastOutSlowInInterpolator());

        mFabPromptBuilder.setTarget(root);

        mFabPromptBuilder.setMaxTextWidth(R.dimen.focal_radius);

        mFabPromptBuilder.show();
    }


    private BroadcastReceiver onEventReceiver = new BroadcastReceiver() {
        private static final String TAG = "onEventReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "broadcast = " + intent.getAction());
            // -1 is the default when the extra is absent, so such broadcasts change nothing. For
            // example, a count of 3 shows the badge and 0 removes it.
            int count = intent.getIntExtra("notification_count", -1);
            Log.d(TAG, "notification_count = " + count);
            if (count > -1) {
                if (count > 0) {
                    showBadge();
                } else {
                    removeBadge();
                }
            }
        }
    };


    private BroadcastReceiver onTutorialReceiver = new BroadcastReceiver() {
        private static final String TAG = "onTutorialReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Showing is delayed by 10 ms through a Handler on the receiving thread, so it runs
            // after onReceive returns. The field is read when the task runs, which picks up any
            // sequence rebuilt in between.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sequence != null) {
                        sequence.show();
                    }
                }
            }, 10L);
        }
    };


    private BroadcastReceiver onNeedChangeTab = new BroadcastReceiver() {
        private static final String TAG = "onNeedChangeTab";

        @Override
        public void onReceive(Context context, Intent intent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The extra is read when the delayed task runs, and a missing tab_id falls
                    // back to channels. Setting the item fires the selection listener, which
                    // performs the fragment switch.
                    int idItem = intent.getIntExtra("tab_id", R.id.action_channels);
                    bottomNavigationView.setSelectedItemId(idItem);
                }
            }, 10L);
        }
    };

    private BroadcastReceiver onTutorialReceiverUpd = new BroadcastReceiver() {
        private static final String TAG = "onTutorialReceiverUpd";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the same 10 ms delay as the main tutorial but plays the one-prompt update
            // sequence.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (sequenceUpd != null) {
                        sequenceUpd.show();
                    }
                }
            }, 10L);
        }
    };

    /**
     * Rebuilds both sequences over the current item views. The main sequence walks channels,
     * translation, match center, news and second screen in that order, and the update sequence
     * shows only the match center prompt.
     */
    public void initSequence() {

        sequence = new MaterialTapTargetSequence();
        sequenceUpd = new MaterialTapTargetSequence();

        // getItem returns null for any id that no menu item view carries.
        View item0 = getItem(R.id.action_channels);
        View item01 = getItem(R.id.action_translation);
        View item1 = getItem(R.id.action_tournaments);
        View item2 = getItem(R.id.action_news);
        View item3 = getItem(R.id.action_games);

        // One shared background colour is applied to every prompt in both sequences.
        int backgroundColour = Color.parseColor("#A6000000");

        sequence.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(item0)
                .setBackgroundColour(backgroundColour)
                .setPrimaryTextColour(Color.parseColor("#000000"))
                .setSecondaryTextColour(Color.parseColor("#E6000000"))
                .setPrimaryText("Каналы")
                .setSecondaryText("Спортивные трансляции, расписание передач, чаты.")
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOnFocal(true)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                    @Override
                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                    }
                })
                .create());

        sequence.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(item01)
                .setBackgroundColour(backgroundColour)
                .setPrimaryTextColour(Color.parseColor("#000000"))
                .setSecondaryTextColour(Color.parseColor("#E6000000"))
                .setPrimaryText("Трансляции")
                .setSecondaryText("Трансляции спортивных событий")
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOnFocal(true)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                    @Override
                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                    }
                })
                .create());

        sequence.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(item1)
                .setBackgroundColour(backgroundColour)
                .setPrimaryTextColour(Color.parseColor("#000000"))
                .setSecondaryTextColour(Color.parseColor("#E6000000"))
                .setPrimaryText("Матч-Центр")
                .setSecondaryText("Популярные спортивные турниры. Просмотр трансляций, турнирные таблицы, календарь.")
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOnFocal(true)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                    @Override
                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                    }
                })
                .create());

        // Targets the same item view as the third main prompt, so the update tour points only at
        // the match center tab.
        sequenceUpd.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(item1)
                .setBackgroundColour(backgroundColour)
                .setPrimaryTextColour(Color.parseColor("#000000"))
                .setSecondaryTextColour(Color.parseColor("#E6000000"))
                .setPrimaryText("Матч-Центр")
                .setSecondaryText("Популярные спортивные турниры. Просмотр трансляций, турнирные таблицы, календарь.")
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOnFocal(true)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                    @Override
                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                    }
                })
                .create());

        sequence.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(item2)
                .setBackgroundColour(backgroundColour)
                .setPrimaryTextColour(Color.parseColor("#000000"))
                .setSecondaryTextColour(Color.parseColor("#E6000000"))
                .setPrimaryText("Новости")
                .setSecondaryText("Информация о событиях в мире спорта, интервью и репортажи, видео.")
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOnFocal(true)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                    @Override
                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                    }
                })
                .create());


        sequence.addPrompt(new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(item3)
                .setBackgroundColour(backgroundColour)
                .setPrimaryTextColour(Color.parseColor("#000000"))
                .setSecondaryTextColour(Color.parseColor("#E6000000"))
                .setPrimaryText("Второй экран")
                .setSecondaryText("Игры, чат, рейтинг, призы.")
                .setAnimationInterpolator(new LinearOutSlowInInterpolator())
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOnFocal(true)
                .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                    @Override
                    public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {

                    }
                })
                .create());

        // Finishing either sequence clears both the tutorial and the tutorial-update flags, so
        // completing one also retires the other.
        sequence.setSequenceCompleteListener(new MaterialTapTargetSequence.SequenceCompleteListener() {
            @Override
            public void onSequenceComplete() {
                preferences.setTutorialShow(false);
                preferences.setTutorialUpdateShow(false);
            }
        });

        sequenceUpd.setSequenceCompleteListener(new MaterialTapTargetSequence.SequenceCompleteListener() {
            @Override
            public void onSequenceComplete() {
                preferences.setTutorialShow(false);
                preferences.setTutorialUpdateShow(false);
            }
        });

    }

    /**
     * Plays a circular reveal over the whole bar, centred on the item for tab_act, and paints the
     * bar colorPrimaryDark when the animation ends.
     */
    private void reveal(int tab_act, final BottomNavigationView view, int colorPrimary, final int colorPrimaryDark) {
        View reveal = getItem(tab_act);

        // cx is the item's horizontal centre, measured from the left edge of the item's parent,
        // and cy is half the bar height. finalRadius is the distance from the bar's top-left
        // corner to that point: for example, cx 180 and cy 28 give about 182.2.
        int cx = reveal.getLeft() + (reveal.getWidth() / 2);
        int cy = view.getHeight() / 2;
        float finalRadius = (float) Math.hypot(cx, cy);

        // Circular reveal needs Lollipop or later, so on older versions both the animation and the
        // colour change are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
            anim.start();
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The final colour is applied only when the reveal finishes, so the bar
                    // changes colour when the animation ends rather than when it starts.
                    view.setBackgroundColor(colorPrimaryDark);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

    }

    /**
     * Scans the bar's direct children for the menu view, then that view's children for one whose
     * id equals id. It returns the first match, or null if nothing matches.
     */
    public View getItem(int id) {
        View activityView;
        for (int i = 0; i < bottomNavigationView.getChildCount(); i++) {
            Log.d(TAG, "d = " + bottomNavigationView.getChildAt(i).getId());
            if (bottomNavigationView.getChildAt(i) instanceof BottomNavigationMenuView) {
                BottomNavigationMenuView iv = (BottomNavigationMenuView) bottomNavigationView.getChildAt(i);
                for (int j = 0; j < iv.getChildCount(); j++) {
                    if (iv.getChildAt(j).getId() == id) {
                        activityView = iv.getChildAt(j);
                        return activityView;
                    }
                }
            }

        }
        return null;
    }

    private void removeBadge() {
    }

    private static final int ID_VIEW_BADGE = 121243;

    private void showBadge() {
    }

    @Override
    public void highlightTab(int tab) {
    }

    @Override
    public void onChange(int count) {
    }
}
