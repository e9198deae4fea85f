/*
 * Shows the profile as a list of categories and opens the chosen category as a child screen or a
 * dialog. On view creation it asks the shared social controller to fetch the user data again, and
 * builds the list only once that succeeds. A listener on the child fragment manager's back stack
 * switches the list, the activity's navigation button, the title and the options menu as child
 * screens are pushed and popped. A category index passed in the arguments is opened at once by
 * feeding a tagged dummy view to the same click listener the list uses.
 */
package com.allatia.tviz2x45.screens.profile.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidquery.callback.AjaxStatus;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.analitycs.NewGA;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.SocialController;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.base.BaseFragment;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.profile.ProfileActivity_v2;
import com.allatia.tviz2x45.screens.profile.badges.BadgesFragment;
import com.allatia.tviz2x45.screens.profile.balance.BalanceFragment;
import com.allatia.tviz2x45.screens.profile.coin.CoinHistoryFragment;
import com.allatia.tviz2x45.screens.profile.smarttv.SmartTvListFragment;
import com.allatia.tviz2x45.screens.profile.subscibe.SubscribesFragment;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class ProfileFragment extends BaseFragment {

	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;

	@Bind(R.id.progress)
	View progress;

	/**
	 * Kept in a field so that onDestroyView removes the same instance that onCreateView added;
	 * each view creation makes a new listener.
	 */
	private FragmentManager.OnBackStackChangedListener backStackListener;

	/**
	 * The index is read in onViewCreated, where a negative value opens nothing; for example
	 * instance(3) opens the badges screen as soon as the view exists.
	 */
	public static ProfileFragment instance(int whatShow) {
		ProfileFragment f = new ProfileFragment();

		Bundle args = new Bundle();
		args.putInt("arg_open_category", whatShow);

		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
		ButterKnife.bind(this, rootView);

		// On tablets the content starts below the toolbar height, and from API 19 also below the
		// height getNavigationTopHeight returns.
		if (UtilsMethods.isTablet()) {
			int paddingTop;
			if (Build.VERSION.SDK_INT < 19) {
				paddingTop = UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
			} else {
				paddingTop = UtilsMethods.getNavigationTopHeight(getActivity()) + UtilsMethods.getToolbarHeightWithoutShadow(getActivity());
			}
			rootView.setPadding(rootView.getPaddingLeft(), paddingTop, rootView.getPaddingRight(), rootView.getPaddingBottom());
		}

		// The list is built only after the user data has been fetched again. On error the progress
		// view is hidden and the error is shown, while the fragment is still in its activity.
		TvizApplication.socialController.regetUserData(new RequestCallback() {
			@Override
			public void onSuccess(Object object, AjaxStatus status) {
				// The user is read back from the controller after the refresh, not from the
				// callback's object argument.
				SignedUser signedUser = TvizApplication.socialController.getSignedUser();
				initFragment(signedUser);
			}

			@Override
			public void onError(RequestError object) {
				Log.e(ProfileActivity_v2.class.getName(), "Error: профиль не доступен");
				if (getActivity() != null) {
					progress.setVisibility(View.GONE);
					DialogUtils.createErrorDialog(getActivity(), object.getMessage());
				}
			}
		});

		// Runs after every push or pop on the child stack; invalidating the menu makes
		// onCreateOptionsMenu run again, so the exit item follows the stack depth.
		backStackListener = () -> {
			getActivity().invalidateOptionsMenu();

			// While any child screen is on the stack the category list is hidden. An empty stack
			// brings the list back and restores the profile header title.
			if (getChildFragmentManager().getBackStackEntryCount() > 0) {
				recyclerView.setVisibility(View.GONE);

				if (getActivity() instanceof MainActivity) {
					((MainActivity)getActivity()).showBackButton();
				}
			} else {
				recyclerView.setVisibility(View.VISIBLE);

				if (getActivity() instanceof MainActivity) {
					((MainActivity) getActivity()).showMenuButton();
				}

				setTitle(getString(R.string.drawer_header));
			}
		};
		getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Without this removal, each recreated view would add one more listener, and every
		// back-stack change would run all of them.
		getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The default of -1 means a bundle without the key opens nothing.
		Integer whatOpen = getArguments().getInt("arg_open_category", -1);
		// The empty-stack check keeps a recreated view from pushing the same category again while
		// a child screen is still on the stack.
		if (whatOpen >= 0 && getChildFragmentManager().getBackStackEntryCount() == 0) {
			// The index goes in the tag because itemClickListener reads the category as an int
			// tag.
			View v = new View(getContext());
			v.setTag(whatOpen);
			itemClickListener.onClick(v);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_profile, menu);

		MenuItem exit = menu.findItem(R.id.exit);
		// Exit is offered only on the category list, not inside a child screen.
		if (getChildFragmentManager().getBackStackEntryCount() > 0) {
			exit.setVisible(false);
		} else {
			exit.setVisible(true);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.exit: {
				new MaterialDialog.Builder(getActivity())
						.title("Выйти?")
						.content("Произойдет выход из текущего аккаунта пользователя. Некоторые функции приложения потребуют авторизации.")
						.positiveText(android.R.string.ok)
						.negativeText(android.R.string.cancel)
						.onPositive((dialog, which) -> {
							// The confirmed exit first clears the saved preview background, then
							// logs out. The shared static controller is then replaced with a new
							// instance, so later reads of TvizApplication.socialController get the
							// new one.
							dialog.dismiss();

							SharedPreferences sharedPreferences = getActivity().getSharedPreferences("profile_shared_pref", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putString("preview_background", "");
							editor.apply();

							TvizApplication.socialController.logout();

							NewGA.sendAction("Profile", "Exit");

							TvizApplication.socialController = new SocialController(getActivity());

							if (UtilsMethods.isTablet()) {
								((MainActivity)getActivity()).updateHeaderDrawer();
							}

							getActivity().onBackPressed();
						})
						.show();
				// Returning true marks the exit item as handled; other items fall through to
				// super.
				return true;
			}
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (getActivity() != null && getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).setTitle(getString(R.string.drawer_header));
		}
	}

	/**
	 * This is reached from the network callback, so the activity check skips set-up once the
	 * fragment has left its activity.
	 */
	private void initFragment(SignedUser signedUser) {
		if (getActivity() != null) {
			progress.setVisibility(View.GONE);

			int paddingBottom = UtilsMethods.getNavigationBarHeight(getActivity());
			// The bottom padding equals the height getNavigationBarHeight reports, so the last
			// rows end above that space.
			recyclerView.setPadding(0, 0, 0, paddingBottom);

			recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			// The adapter gets the same click listener that onViewCreated calls directly. The cast
			// requires the host to be a ParentActivity, or it throws ClassCastException.
			recyclerView.setAdapter(new CategoriesAdapter(((ParentActivity) getActivity()), itemClickListener));
		}
	}

	/**
	 * Maps a view's int tag to a category; for example tag 2 takes the third entry of
	 * R.array.profile_categories as the title and pushes a balance screen for the current user.
	 * The title is looked up before the switch, so the tag must be a valid index into that array.
	 */
	private View.OnClickListener itemClickListener = (v) -> {
		int pos = (int)v.getTag();

		SignedUser user = TvizApplication.socialController.getSignedUser();
		String title = getResources().getStringArray(R.array.profile_categories)[pos];

		switch (pos) {
			case 0: {
				AboutUserFragment df = AboutUserFragment.instance();
				df.setStyle(DialogFragment.STYLE_NO_TITLE , R.style.DialogFragment);
				// Category 0 is shown as a dialog on the activity's fragment manager, so the child
				// stack does not change and the list stays visible.
				df.show(getActivity().getSupportFragmentManager(), "about_user");
			} break;

			case 1: {
                setFragment(CoinHistoryFragment.instance(), title);
			} break;

			case 2: {
				BalanceFragment fragment = BalanceFragment.newInstance(0);
				fragment.setUser(user);
				setFragment(fragment, title);
			} break;

			case 3: {
				setFragment(BadgesFragment.newInstance(user.badges), title);
			} break;

			case 4: {
				setFragment(SubscribesFragment.instance(), title);
			} break;

			case 5: {
				setFragment(SmartTvListFragment.newInstance(), title);
			} break;
		}
	};

	/**
	 * Each child screen replaces R.id.content and is stacked under its class name, so a back press
	 * pops it and the back-stack listener shows the list again.
	 */
	private void setFragment(Fragment f, String title) {
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		// The same two animations are used for both the push and the pop.
		ft.setCustomAnimations(R.anim.chat_in_anim, R.anim.chat_out_anim, R.anim.chat_in_anim, R.anim.chat_out_anim);
		ft.replace(R.id.content, f, f.getClass().getName());
		ft.addToBackStack(f.getClass().getName());
		ft.commit();

		// The title is set right away, while the committed transaction runs later.
		setTitle(title);
	}

	/**
	 * Another host activity type leaves the title unchanged.
	 */
	private void setTitle(String title) {
		if (getActivity() instanceof ProfileActivity_v2) {
			((ProfileActivity_v2)getActivity()).setTitle(title);
		} else if (getActivity() instanceof  MainActivity) {
			((MainActivity)getActivity()).setTitle(title);
		}
	}

	public void updateAvatar() {
        // The null checks make this do nothing before the views are bound or before initFragment
        // has set the adapter.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }

    }
}
