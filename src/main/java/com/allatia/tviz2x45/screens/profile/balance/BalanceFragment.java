/*
 * Shows the signed-in user's points history as a list of groups, or an empty-state panel when
 * there is nothing to show. setUser must be called before onResume, and onCreateView must have run
 * first because it creates aq and itemsListView. On each resume, a user with points triggers
 * Api.get.getBalance, and its callback installs a new BalanceRecyclerAdapter. A null or empty
 * response, or a user without points, shows the empty state instead.
 */
package com.allatia.tviz2x45.screens.profile.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.screens.base.BaseFragment;

import java.util.ArrayList;

public class BalanceFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the position.
     */
    private static final String ARG_POSITION = "position";
    AQuery aq;
    public RecyclerView itemsListView;

    private BalanceRecyclerAdapter balanceAdapter;

    private SignedUser user;

    public void setUser(SignedUser user) {
        this.user = user;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a user, onResume leaves the view as it was.
        if (user != null) {
            if (user.hasPoints()) {
                // A user without points gets the empty state without any network call.
                setBalance();
            } else initNoItems("Мои баллы", "Делай прогнозы, отвечай на вопросы и зарабатывай баллы, чтобы выиграть призы!");
        }
    }

    private void setBalance() {
        if (user != null)
            Api.get.getBalance(o -> {
                ArrayList<BalanceGroupItem> response = o;
                // The callback can arrive after the fragment has detached, so a null activity
                // skips all view updates.
                if (getActivity() != null) {
                    if (response != null && response.size() > 0) {
                        // A fresh adapter is built on every resume, so any expanded group
                        // collapses each time.
                        balanceAdapter = new BalanceRecyclerAdapter(getActivity(), response);
                        itemsListView.setVisibility(View.VISIBLE);
                        itemsListView.setAdapter(balanceAdapter);
                    } else initNoItems("Мои баллы", "Делай прогнозы, отвечай на вопросы и зарабатывай баллы, чтобы выиграть призы!");
                }
            });
    }

    public static BalanceFragment newInstance(int position) {
        BalanceFragment f = new BalanceFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    /**
     * Shows the placeholder logo and both texts, and hides the progress indicator and the list.
     */
    private void initNoItems(String title, String subtitle) {
        aq.id(R.id.noItemsLogoImageView).image(R.drawable.ic_no_rating_stub);
        aq.id(R.id.noItemsTitleTextView).text(title);
        aq.id(R.id.noItemsDescriptionTextView).text(subtitle);
        aq.id(R.id.noItemsLayout).visibility(View.VISIBLE);

        aq.id(R.id.progress).visibility(View.GONE);
	    itemsListView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, container, false);
        aq = new AQuery(view);
        itemsListView = (RecyclerView) aq.id(R.id.balanceRecyclerView).getView();

	    itemsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Sends an analytics action each time the view is created.
        NewGA.sendAction("Profile", "Scores");
        return view;
    }
}
