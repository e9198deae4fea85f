/*
 * Loads one page of rules by pageId and shows its items through a RulesAdapter, with a progress
 * view shown until the request ends. onCreateView sets up the list, reports the screen name and
 * starts the request, so setPageId must be called before the view is created. On phones the list
 * is padded below the toolbar, and scrolling hides or shows the toolbar through the hosting
 * ParentActivity.
 */
package com.allatia.tviz2x45.screens.rules;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.FullPage;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class RulesFragment extends TabletDialogFragment {
    private View progress;
    private RecyclerView recyclerView;

    int pageId = 0;

    /**
     * Returns this so the call can be chained after construction. The id is read only when
     * initPage runs.
     */
    public RulesFragment setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rules, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rules_recycler_view);
        progress = view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        if (!UtilsMethods.isTablet()) {
            // Top padding is the top navigation height plus the toolbar height, so the first rule
            // starts below both. The other padding values are kept.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeight(getActivity()), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Adapter position of the topmost child view. A rising value means scrolling
                    // down and hides the toolbar, a falling one shows it, and an equal one changes
                    // nothing. For example, moving from 3 to 5 hides it.
                    int firstPos = recyclerView.getChildViewHolder(recyclerView.getChildAt(0)).getPosition();

                    if (lastScrollPosition < firstPos) {
                        ((ParentActivity) getActivity()).hideToolbar();
                    } else if (lastScrollPosition > firstPos) {
                        ((ParentActivity) getActivity()).showToolbar();
                    }
                    lastScrollPosition = firstPos;
                }
            });
        }

        NewGA.sendScreenName("Rules");

        initPage();

        return view;
    }

    /**
     * The first visible adapter position from the previous scroll event.
     */
    int lastScrollPosition = 0;

    private void initPage() {
        SignedUser signedUser = TvizApplication.socialController.getSignedUser();
        // Without a signed-in user an empty token is sent.
        String token = signedUser == null ? "" : signedUser.getToken();

        Api.get.getPage(pageId, token, new Api.ApiResponse<FullPage>() {
            @Override
            public void onSuccess(FullPage object) {
                progress.setVisibility(View.GONE);
                // A null page leaves the list without an adapter, so the screen stays empty once
                // the progress view is hidden.
                if (object != null) {
                    recyclerView.setAdapter(new RulesAdapter(getContext(), object.getItems()));
                }
            }

            @Override
            public void onFailure(String message) {
                progress.setVisibility(View.GONE);
                // getActivity returns null if the reply arrives after the fragment is detached, so
                // no toast is shown then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu below is called, which inflates menu_empty into the
        // menu.
        setHasOptionsMenu(true);
    }

    @Override
    public String getDialogTitle() {
        return getString(R.string.drawer_item_rules);
    }
}
