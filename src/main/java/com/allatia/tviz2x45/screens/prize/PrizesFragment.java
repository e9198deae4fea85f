/*
 * Shows a page of prize items, fetched by page id, as a vertical list of image-and-title cards;
 * tapping a card opens its data in WebViewActivity. onCreateView sets up the list and starts the
 * request, and the response callback hides the progress view and installs PrizesAdapter. The
 * adapter's holders size each image to a 16:9 box across the list's content width. On phones the
 * list gets extra top padding, and a scroll listener hides the parent activity's toolbar when the
 * first visible row moves forward and shows it when it moves back.
 */
package com.allatia.tviz2x45.screens.prize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.model.FullPage;
import com.allatia.tviz2x45.rest.model.PageItem;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.DividerItemDecoration;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;

/**
 * фрагмент с призами
 */
public class PrizesFragment extends TabletDialogFragment {
    private RecyclerView recyclerView;
    private View progressBar;
    /**
     * pageId stays -1 unless setPageId is called first. lastScrollPosition holds the adapter
     * position of the first visible child.
     */
    int pageId = -1, lastScrollPosition = 0;

    /**
     * Returns this so it can be chained after construction; it must be called before onCreateView,
     * which reads pageId to start the request.
     */
    public PrizesFragment setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int navBarSize = UtilsMethods.getNavigationBarHeight(getActivity());
        View view = inflater.inflate(R.layout.fragment_prizes, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Bottom padding becomes the navigation bar height, while left, right and top keep their
        // layout values.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), navBarSize);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration((int) getResources().getDimension(R.dimen.layout_padding_double), 1));
        progressBar = view.findViewById(R.id.progress);

        if (!UtilsMethods.isTablet()) {
            int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeight(getActivity());
            // The extra top padding is added to the layout's own value, so rows start below the
            // navigation top area and the toolbar.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + paddingTop,
                    recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // This is the adapter position of the topmost attached child. If the last
                    // value was 3 and this is 5, the toolbar hides; if it was 5 and this is 3, the
                    // toolbar shows; an unchanged value leaves it as it is.
                    int firstPos = recyclerView.getChildViewHolder(recyclerView.getChildAt(0)).getPosition();
                    if (lastScrollPosition<firstPos) {
                        ((ParentActivity) getActivity()).hideToolbar();
                    } else if (lastScrollPosition>firstPos) {
                        ((ParentActivity) getActivity()).showToolbar();
                    }
                    // Stored on every event, so the next scroll compares against the latest top
                    // row rather than the first one seen.
                    lastScrollPosition = firstPos;
                }
            });
        }
        initPage(pageId);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework never calls onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public String getDialogTitle() {
        return getString(R.string.drawer_item_prizes);
    }

    private void initPage(int pageId) {
        SignedUser user = TvizApplication.socialController.getSignedUser();
        // Without a signed-in user the request is still sent, with an empty token.
        String token = user == null ? "" : user.getToken();

        Api.get.getPage(pageId, token, new Api.ApiResponse<FullPage>() {
            @Override
            public void onSuccess(FullPage response) {
                // The progress view is hidden even when the fragment has lost its activity.
                progressBar.setVisibility(View.GONE);
                // The callback can arrive after the fragment is detached; then getActivity is null
                // and the result is dropped.
                if (getActivity() != null) {
                    recyclerView.setAdapter(new PrizesAdapter(getActivity(), response.getItems()));
                }
            }

            @Override
            public void onFailure(String error) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private View.OnClickListener itemClickListener = v -> {
        PageItem item = (PageItem) v.getTag();
        // The tag is set only in initHolder, so clicking a row that was never bound does nothing.
        if (item!=null) {
            Intent intent = new Intent(v.getContext(), WebViewActivity.class);
            intent.putExtra("webview_msg_extra", item.getData());
            v.getContext().startActivity(intent);
        }
    };

    /**
     * адаптер для списка с призами/акциями
     */
    public class PrizesAdapter extends RecyclerView.Adapter<ViewHolder> {
        private LayoutInflater inflater;
        private ArrayList<PageItem> mItems;
        /**
         * Height in pixels given to each new holder's image; it stays 0 until
         * onAttachedToRecyclerView computes it.
         */
        int imageHeight = 0;

        public PrizesAdapter(Context context, ArrayList<PageItem> items) {
            inflater = LayoutInflater.from(context);
            mItems = items;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Content width times 9/16: a width of 1080 with 24 px padding on each side gives 1032
            // / 16 * 9 = 580.5, cast down to 580. It is computed once on attach, so later width
            // changes don't affect it.
            imageHeight = (int) (((recyclerView.getWidth() - (recyclerView.getPaddingLeft() + recyclerView.getPaddingRight())) / 16f) * 9f);
        }

        @Override
        public int getItemCount() {
            // A null item list shows as empty instead of failing.
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.item_prize_layout, parent, false), imageHeight);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.initHolder(mItems.get(position));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView title;

        public ViewHolder(View v, int height) {
            super(v);
            picture = (ImageView) v.findViewById(R.id.imageView);
            title = (TextView) v.findViewById(R.id.titleTextView);
            // Every holder shares the fragment's click listener, which reads the item from the
            // row's tag.
            v.setOnClickListener(itemClickListener);

            ViewGroup.LayoutParams params = picture.getLayoutParams();
            // The height is applied once here, so each image keeps the value imageHeight had when
            // its holder was created.
            params.height = height;
            picture.setLayoutParams(params);
        }

        public void initHolder(PageItem item) {
            Glide.with(getActivity())
                    .load(item.getImage())
                    .into(picture);
            // Name and text are joined with one space; through string concatenation, a null value
            // appears as the text "null".
            title.setText(item.getName() + " " + item.getText());
            // The tag is what itemClickListener reads to find the tapped item.
            itemView.setTag(item);
            itemView.setTag(item);
        }
    }
}
