/*
 * Builds the notifications tab. It loads stored notifications from AlarmController, deletes those
 * whose start time has already passed, and shows the rest through NotificationAdapter with sticky
 * day headers, or an empty-state stub when none remain. Phones get a single-column list and
 * tablets a two-column grid; the column count must agree with the grid header decoration and with
 * the adapter's spacer logic, which assumes two columns.
 */
package com.allatia.tviz2x45.screens.notification;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.alarm.AlarmCard;
import com.allatia.tviz2x45.alarm.AlarmController;
import com.allatia.tviz2x45.utils.StickyRecyclerGridHeadersDecoration;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * вкладка уведомлений
 */
public class NotificationFragment extends Fragment {
    private View noItemsStub;
    private RecyclerView recyclerView;

    public static NotificationFragment newInstance() {
        NotificationFragment f = new NotificationFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty, and nothing in this fragment reads from it.
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_notification_layout, container, false);
        // Top padding adds the navigation top height to the toolbar height, so the first rows
        // start below both.
        int paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) +
                UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
        rootView.setPadding(0, paddingTop, 0 ,0);

        noItemsStub = rootView.findViewById(R.id.noItemsStub);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        if (!UtilsMethods.isTablet()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            final int spanCount = 2;
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        }

        // Bottom padding becomes the navigation bar height, and the other three sides keep their
        // layout values.
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(),
                UtilsMethods.getNavigationBarHeight(getActivity()));

        // Runs after the layout manager is set, and picks its header decoration with the same
        // tablet check as the layout manager.
        initAdapter();

        return rootView;
    }

    private void initAdapter() {
        // A null or empty result goes straight to the stub branch at the end.
        ArrayList<AlarmCard> items = AlarmController.init(getActivity()).getNotifications(true);
        if (items != null && items.size() != 0) {

            // удаляем все просроченные нотификации
            Calendar calendar = Calendar.getInstance();
            for (int i=0; i<items.size(); i++) {
                AlarmCard item = items.get(i);
                // Cards that have already started count as expired even if they are still running;
                // each one is removed both from storage and from this list.
                if (item.timeStart<=calendar.getTimeInMillis()) {
                    AlarmController.init(getActivity()).removeNotification(item.idCard, item.eventType);
                    items.remove(i);
                    // Stepping i back rechecks the index that the next card shifted into after the
                    // removal.
                    i--;
                }
            }

            if (items.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                noItemsStub.setVisibility(View.VISIBLE);
                return;
            }

            recyclerView.setVisibility(View.VISIBLE);
            noItemsStub.setVisibility(View.GONE);

            NotificationAdapter adapter = new NotificationAdapter(items);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);

            if (!UtilsMethods.isTablet()) {
                recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
            } else {
                // The span count passed here matches the GridLayoutManager's two columns, so
                // headers line up with grid rows.
                recyclerView.addItemDecoration(new StickyRecyclerGridHeadersDecoration(adapter, 2));
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noItemsStub.setVisibility(View.VISIBLE);
        }
    }
}
