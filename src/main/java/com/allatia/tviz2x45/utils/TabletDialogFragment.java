/*
 * A dialog fragment base class that, on tablets only, sizes its window and sets up a toolbar with
 * a title, a close button and an optional action icon. onViewCreated runs initTabletView, which
 * stores the toolbar and action icon. setTitle and initActionView depend on those stored views
 * being set first. Back presses, including the close button, pop this fragment's child back stack
 * before the dialog itself is dismissed. On phones most calls do nothing, and setVisibleActionView
 * rebuilds the activity's options menu.
 */
package com.allatia.tviz2x45.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.allatia.tviz2x45.R;

public abstract class TabletDialogFragment extends RxDialogFragment
{
	/**
	 * Stays null on phones and when no actionDialog view exists, so each action method checks it
	 * before use.
	 */
	private ImageView actionView;
	protected View toolbar;

	@Override
	public void onResume()
	{
		if (UtilsMethods.isTablet())
		{
			// On tablets the width comes from the dialog_width dimension. The height fills the
			// screen unless a subclass overrides isFullScreen to return false, in which case it
			// wraps the content. This is applied before super.onResume.
			ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
			params.width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
			params.height = isFullScreen() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;

			getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		}
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initTabletView(view);
	}

	@NonNull
	@Override
	@SuppressWarnings("ResourceType")
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return new Dialog(getActivity(), getTheme())
		{
			@Override
			public void onBackPressed()
			{
				// Nested child fragments are popped one at a time, and the dialog only closes once
				// the child back stack is empty.
				if (getChildFragmentManager().getBackStackEntryCount() > 0)
					getChildFragmentManager().popBackStack();
				else super.onBackPressed();
			}
		};
	}

	private void initTabletView(View rootView)
	{
		if (UtilsMethods.isTablet())
		{
			// On tablets the layout must contain toolbar, actionDialog, toolbarTitle and
			// closeDialog views. The toolbar is kept because setTitle looks up the title through
			// it later.
			toolbar = rootView.findViewById(R.id.toolbar);
			actionView = (ImageView) toolbar.findViewById(R.id.actionDialog);

			TextView title = (TextView) rootView.findViewById(R.id.toolbarTitle);
			title.setText(getDialogTitle());

			// The close button goes through the dialog's onBackPressed, so it also steps back
			// through child fragments first.
			rootView.findViewById(R.id.closeDialog).setOnClickListener(v -> getDialog().onBackPressed());
		}
	}

	protected void setTitle(String title)
	{
		if (UtilsMethods.isTablet())
		{
			TextView textView = (TextView) toolbar.findViewById(R.id.toolbarTitle);
			textView.setText(title);
		}
	}

	/**
	 * Read once in initTabletView on tablets; setTitle can replace the text afterwards.
	 */
	public abstract String getDialogTitle();

	public void initActionView(int resId, View.OnClickListener listener)
	{
		if (actionView != null && UtilsMethods.isTablet())
		{
			actionView.setImageResource(resId);
			actionView.setOnClickListener(listener);
		}
	}

	public void setEnabledActionView(boolean isEnabled)
	{
		if (actionView != null)
		{
			// Multiplying by white leaves the icon's colours unchanged, while the disabled state
			// applies the 0x90ffffff filter instead.
			actionView.getDrawable().setColorFilter(isEnabled ? Color.WHITE :  0x90ffffff, PorterDuff.Mode.MULTIPLY);
			actionView.setEnabled(isEnabled);
		}
	}

	public void setVisibleActionView(boolean isVisible)
	{
		// for phone
		if (!UtilsMethods.isTablet()) getActivity().invalidateOptionsMenu();
			// for tablet
		else
		{
			if (actionView != null) actionView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	protected boolean isFullScreen()
	{
		// Subclasses return false to get a WRAP_CONTENT window height on tablets.
		return true;
	}
}
