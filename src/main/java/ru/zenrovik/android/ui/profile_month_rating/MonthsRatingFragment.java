/*
 * Shows a toolbar, a round tab strip and a pager with one page per month sent by the presenter.
 * onCreateView inflates the layout, wires the views and creates the pager adapter.
 * onActivityCreated then asks the presenter for the months. onLoadMonthsData fills the adapter
 * with month pages, each titled with a capitalised month label, binds the tabs, and after a short
 * delay selects the last page. Both the toolbar arrow and onBackPressed hand navigation to the
 * presenter. The other view callbacks do nothing or only log, except onError, which resets the
 * presenter's load state.
 */
package ru.zenrovik.android.ui.profile_month_rating;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.UserStat;
import ru.zenrovik.android.ui.base.BaseFragment;
import ru.zenrovik.android.ui.profile_month_rating.adapter.ViewPagerAdapter;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.RoundTab.RoundTabLayout;

public class MonthsRatingFragment extends BaseFragment implements MonthRatingView {

    public static final String TAG = "MonthsRatingFragment";

    /**
     * Filled by the presenter binder with a new MonthRatingPresenter; it must be set before
     * onActivityCreated calls getMonths.
     */
    @InjectPresenter
    MonthRatingPresenter mPresenter;

    private Toolbar toolbar;
    private RoundTabLayout tabs;
    private ViewPager viewPager;

    private View empty;

    /**
     * Copy of the last month strings delivered; it is cleared at the start of each
     * onLoadMonthsData.
     */
    private ArrayList<String> mlist = new ArrayList<>();

    private ViewPagerAdapter adapter;

    public static Bundle getBundleArgument() {
        return new Bundle();
    }

    public static MonthsRatingFragment getNewInstance() {
        return new MonthsRatingFragment();
    }

    public static MonthsRatingFragment getNewInstance(Bundle bundle) {
        MonthsRatingFragment frag = new MonthsRatingFragment();
        // A null bundle leaves the fragment without arguments instead of setting them to null.
        if (bundle != null)
            frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_months_rating, container, false);

        toolbar = v.findViewById(R.id.toolbar);
        tabs = v.findViewById(R.id.tabs);
        viewPager = v.findViewById(R.id.viewPager);
        empty = v.findViewById(R.id.empty);

        // The child fragment manager makes the month pages children of this fragment; a fresh
        // adapter is built each time the view is created.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        initToolbar();

        initControls();

        return v;
    }

    private void initControls() {
        // Without an attached activity the tabs keep the visibility set in the layout.
        if (getActivity() == null)
            return;
        tabs.setVisibility(View.VISIBLE);
    }

    private void initToolbar() {

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Months are requested only here, after onCreateView has set empty, adapter and viewPager,
        // which onLoadMonthsData uses.
        mPresenter.getMonths();
    }

    @Override
    public void onStartLoad() {

    }

    @Override
    public void onStopLoadLoad() {

    }

    @Override
    public void onLoadMonthsData(ArrayList<String> result) {

        mlist.clear();

        // A null or empty result leaves mlist empty and shows the empty view instead of pages.
        if (result != null && result.size() > 0) {

            empty.setVisibility(View.GONE);

            mlist.addAll(result);

            for (int i = 0; i < mlist.size(); i++) {
                // Each month string is formatted twice: with "LLLL yyyy" for the tab title and
                // with "yyyy-MM" as the argument of that month's page.
                String ts = DateUtilsEx.getRightSatelliteDay("LLLL yyyy", mlist.get(i));
                // capitalize the month name for the tab title
                StringBuilder stringBuilder = new StringBuilder(ts);
                char ch = stringBuilder.charAt(0);
                // Only the first character is upper-cased; the rest of the label is kept as
                // formatted.
                stringBuilder.setCharAt(0, Character.toUpperCase(ch));
                adapter.put(i, MonthRatingFragment.getNewInstance(DateUtilsEx.getRightSatelliteDay("yyyy-MM", mlist.get(i))), stringBuilder.toString());
            }

            // The adapter is attached after all pages are put, so the pager reads the full count;
            // setupWithViewPager takes tab titles from getPageTitle.
            viewPager.setAdapter(adapter);
            tabs.setupWithViewPager(viewPager);


            android.os.Handler handler = new android.os.Handler();
            // After 300 ms the last page is selected, index getCount() - 1; with 12 months that is
            // index 11.
            handler.postDelayed(new Runnable() {
                public void run() {
                    viewPager.setCurrentItem(adapter.getCount() - 1);
                }
            }, 300);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadData(ArrayList<UserStat> result, boolean refresh, boolean end) {
        // Pages of stats are not shown here; only the end flag is logged.
        Log.d(TAG, "end = " + end);
    }

    @Override
    public void onLoadMyRate(UserStat result) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onError(ErrorItem error) {
        // On error the presenter's load state is set back to false.
        mPresenter.setLoadState(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled; the presenter's back decides where
        // navigation goes.
        mPresenter.back();
        return true;
    }

}
