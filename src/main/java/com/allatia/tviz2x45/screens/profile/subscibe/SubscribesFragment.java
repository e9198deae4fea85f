/*
 * Profile tab that lists the signed-in user's subscriptions or, when there are none, shows an
 * empty-state stub instead. Views are bound in onCreateView. Each time the fragment resumes,
 * onResume reads the user's subs again and either hides the list or attaches a fresh
 * SubscribesAdapter to it.
 */
package com.allatia.tviz2x45.screens.profile.subscibe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.Channel;
import com.allatia.tviz2x45.screens.base.BaseFragment;

import java.util.ArrayList;

public class SubscribesFragment extends BaseFragment
{
    @Bind(R.id.noItemsStub) View noItemsStub;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;

    public static SubscribesFragment instance()
    {
        return new SubscribesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_profile_subscribes, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An unauthorised user gets the stub without the user object being read, because
        // getSignedUser is only called on the authorised branch.
        if(!TvizApplication.socialController.isAuthorised())
        {
            initNoItems(true);
        }
        else
        {
            ArrayList<Channel> items = TvizApplication.socialController.getSignedUser().subs;

            // A null list and an empty list both count as having no items.
            if (items == null || items.size() < 1)
            {
                initNoItems(true);
            } else {
                initNoItems(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new SubscribesAdapter(items));
                recyclerView.setHasFixedSize(true);
            }
        }
    }

    /**
     * Keeps exactly one of the stub and the list visible: true shows the stub and false shows the
     * list.
     */
    private void initNoItems(boolean noItems) {
        noItemsStub.setVisibility(noItems ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!noItems ? View.VISIBLE : View.GONE);
    }
}
