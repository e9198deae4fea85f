/*
 * Shows every badge of the app in a grid and marks the ones the user holds. The user's badges
 * arrive as JSON in the arguments, and fillBadges merges them with the app-wide list from Model.
 * Tapping a badge opens one of two notification dialogs, and taps close together are ignored.
 * Between onResume and onPause, a broadcast receiver passes badge ids from BadgesService to the
 * adapter so those badges appear as seen.
 */
package com.allatia.tviz2x45.screens.profile.badges;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.rest.model.Badge;
import com.allatia.tviz2x45.screens.badge.BadgesService;
import com.allatia.tviz2x45.screens.base.BaseFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.ArrayList;

public class BadgesFragment extends BaseFragment {
	private static final String BADGES = "badges";

	private RecyclerView recyclerView;
	private BadgesAdapter badgesAdapter;

	/**
	 * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds, checked in
	 * showBadgeDialog.
	 */
	long mLastClickTime=-1;

	public static BadgesFragment newInstance(ArrayList<Badge> userBadges) {
		Bundle args = new Bundle();
		// A null list is stored as an empty JSON array, so fillBadges always parses a list and its
		// loop simply does nothing.
		if (userBadges == null) args.putString(BADGES, "[]");
		else args.putString(BADGES, new Gson().toJson(userBadges));
		BadgesFragment fragment = new BadgesFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_badges, container, false);

		recyclerView = (RecyclerView) view.findViewById(R.id.badges_recyclerView);
		// Uses three columns on tablets and two otherwise.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), UtilsMethods.isTablet() ? 3 : 2));

		// The adapter sets each row's tag to its Badge in setup, so the cast here gets the tapped
		// badge.
		badgesAdapter = new BadgesAdapter(getContext(), fillBadges(), v -> {
			Badge badge = (Badge) v.getTag();
			showBadgeDialog(badge);
		});

		recyclerView.setAdapter(badgesAdapter);

		return view;
	}

	private void showBadgeDialog(Badge badge) {

		// ignore repeated taps within two seconds
		if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
			return;
		}

		// The timestamp is updated only for accepted taps, so the two-second window is counted
		// from the last dialog opened, not from the last tap.
		mLastClickTime = SystemClock.elapsedRealtime();

		// A badge that is earned but not yet seen opens badgeDialog. A badge that is not earned,
		// or already seen, opens badgeShownDialog.
		if (!badge.shown && badge.userGot) {
			TvizApplication.notificationHelper.showNotification(ShowType.badgeDialog, badge);
		} else {
			TvizApplication.notificationHelper.showNotification(ShowType.badgeShownDialog, badge);
		}
	}


	@Override
	public void onResume() {
		super.onResume();

		// Registration is paired with the unregister in onPause, so updates arrive only while the
		// fragment is resumed.
		getActivity().registerReceiver(badgesBroadcastReceiver, new IntentFilter(BadgesService.BADGES_BROADCAST_RECEIVER));
	}


	@Override
	public void onPause() {
		super.onPause();

		getActivity().unregisterReceiver(badgesBroadcastReceiver);
	}

	private BroadcastReceiver badgesBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The value -1 is passed when the intent lacks the id extra, and the adapter changes
			// only a badge whose id equals the value passed.
			badgesAdapter.newShowedBadge(intent.getIntExtra(BadgesService.BADGES_SHOWED_ID, -1));
		}
	};

	private ArrayList<Badge> fillBadges() {
		ArrayList<Badge> badges = new ArrayList<>();

		ArrayList<Badge> userBadges = new Gson().fromJson(getArguments().getString(BADGES), new TypeToken<ArrayList<Badge>>() {
		}.getType());

		badges.addAll(Model.get.getAppInfo().getBadges());

		// Each user badge is matched through Badge.equals against the app list. The first match is
		// marked earned and takes the user's shown flag, and user badges with no match are
		// dropped.
		for (Badge userBadge : userBadges) {
			for (Badge badge : badges) {
				if (userBadge.equals(badge)) {
					badge.userGot = true;
					badge.shown = userBadge.shown;
					break;
				}
			}
		}

		return badges;
	}
}
