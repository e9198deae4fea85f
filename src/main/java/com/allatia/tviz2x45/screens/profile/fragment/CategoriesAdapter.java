/*
 * Supplies the rows of a profile menu from a string-array resource. Each row is either a category
 * title with an optional counter or, on non-tablets at position 0, a header for the signed-in
 * user. In the header the name can be edited inline: the first tap on the edit icon enables the
 * field and shows the keyboard. The second tap disables the field, hides the keyboard and, if the
 * name changed, sends an update built from the user's other current data. The inflater is set only
 * in onAttachedToRecyclerView, so holders can be created only after the adapter is attached.
 */
package com.allatia.tviz2x45.screens.profile.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.UpdateUserData;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.screens.profile.ChooseAvatarFragmentDialog;
import com.allatia.tviz2x45.utils.BitmapUtils;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.util.Arrays;

public class CategoriesAdapter extends RecyclerView.Adapter<ViewHolderBase>
{
	private final int VIEW_TYPE_NORMAL = 0;
	private final int VIEW_TYPE_HEADER = 1;
	
	private View.OnClickListener mListener;
	
	private LayoutInflater inflater;
	/**
	 * Row titles in display order; on phones index 0 is still bound to the header, which ignores
	 * its text.
	 */
	private String[] mItems;
	private ParentActivity mContext;
	/**
	 * Kept on the adapter rather than on a holder, so every header holder reads and flips the same
	 * edit flag.
	 */
	private boolean isEditMode = false;
	
	public CategoriesAdapter(ParentActivity context, final View.OnClickListener listener)
	{
		mItems = context.getResources().getStringArray(R.array.profile_categories);
		mContext = context;
		mListener = listener;
	}
	
	@Override
	public void onAttachedToRecyclerView(final RecyclerView recyclerView)
	{
		super.onAttachedToRecyclerView(recyclerView);
		// Until this runs, inflater is null and onCreateViewHolder cannot inflate.
		inflater = LayoutInflater.from(recyclerView.getContext());
	}
	
	@Override
	public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Stays null for any view type other than the two that getItemViewType returns.
		ViewHolderBase holder = null;
		
		switch (viewType)
		{
			case VIEW_TYPE_NORMAL:
				View align = inflater.inflate(R.layout.item_profile_category, parent, false);
				holder = new ViewHolder(align);
				break;
			case VIEW_TYPE_HEADER:
				View header = inflater.inflate(R.layout.item_about_user, parent, false);
				holder = new ViewHolderHeader(header);
				break;
		}
		
		return holder;
	}
	
	@Override
	public void onBindViewHolder(ViewHolderBase holder, int position)
	{
		// The header holder also receives mItems[0] here, but its init ignores the argument.
		holder.init(mItems[position]);
	}
	
	@Override
	public int getItemCount()
	{
		return mItems == null ? 0 : mItems.length;
	}
	
	// On phones the first row is the user header instead of a category
	@Override
	public int getItemViewType(int position)
	{
		// On a tablet every row is normal; on a phone position 0 gives the header and 1 gives a
		// normal row.
		return UtilsMethods.isTablet() || (position != 0) ? VIEW_TYPE_NORMAL : VIEW_TYPE_HEADER;
	}
	
	public class ViewHolder extends ViewHolderBase<String>
	{
		TextView title;
		TextView count;
		View indicator;
		
		public ViewHolder(final View itemView)
		{
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.titleTextView);
			count = (TextView) itemView.findViewById(R.id.countTextView);
			indicator = itemView.findViewById(R.id.indicator);
			// Every category row shares one listener; the tag set in init is what tells the rows
			// apart.
			itemView.setOnClickListener(mListener);
		}
		
		@Override
		public void init(final String item)
		{
			title.setText(item);
			// The tag is the index of the first equal title, so duplicate titles all carry the
			// first one's index.
			itemView.setTag(Arrays.asList(mItems).indexOf(item));

			// The coin counter is always shown, even at zero: 0 shows a gray "0" and 5 shows a
			// green "5".
			if (item.equalsIgnoreCase(title.getResources().getString(R.string.coin_title)))
			{
				count.setVisibility(View.VISIBLE);
				int coins = TvizApplication.socialController.getSignedUser().coins;
				if (coins == 0)
				{
					count.setTextColor(ContextCompat.getColor(count.getContext(), R.color.text_color_gray));
				}
				else
				{
					count.setTextColor(ContextCompat.getColor(count.getContext(), R.color.text_color_green));
				}
				count.setText(String.valueOf(coins));
			}
			else if (item.equalsIgnoreCase("Достижения"))
			{
				// Unlike coins, the badge counter is hidden when there are no new badges.
				int newBadges = TvizApplication.socialController.getSignedUser().getNewBadgesCount();
				if (newBadges == 0)
				{
					count.setVisibility(View.GONE);
				}
				else
				{
					count.setVisibility(View.VISIBLE);
					count.setTextColor(ContextCompat.getColor(count.getContext(), R.color.company_color));
					count.setText(String.valueOf(newBadges));
				}
			}
			else
			{
				// The visibility must be reset because holders are recycled; a view reused from
				// the coin row would otherwise keep its counter.
				count.setVisibility(View.GONE);
			}
		}
	}
	
	public class ViewHolderHeader extends ViewHolderBase<String>
	{
		ImageView picture;
		EditText name;
		ImageView edit;
		TextView email;
		
		public ViewHolderHeader(final View v)
		{
			super(v);
			picture = (ImageView) v.findViewById(R.id.header_avatar);
			name = (EditText) v.findViewById(R.id.nameEditText);
			edit = (ImageView) v.findViewById(R.id.editName);
			email = (TextView) v.findViewById(R.id.email);
			edit.setOnClickListener(editClickListener);
			picture.setOnClickListener((view) -> {
				ChooseAvatarFragmentDialog dialog = new ChooseAvatarFragmentDialog();
				dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogChooseAvatarStyle);
				dialog.show(mContext.getSupportFragmentManager(), "");
			});
		}
		
		@Override
		public void init(final String item)
		{
			// The user is read again on every bind, so a rebind shows the current name, email and
			// photo.
			final SignedUser user = TvizApplication.socialController.getSignedUser();
			name.setText(user.getName());
			email.setText(user.getEmail());
			
			if (TextUtils.isEmpty(user.getPhoto()))
			{
				picture.setImageResource(R.drawable.ic_avatar_stub);
			}
			else
			{
				AQuery aq = new AQuery(picture);
				// The stub resource is passed as the fallback image, and the callback replaces the
				// loaded bitmap with a circular version.
				aq.image(user.getPhoto(), true, true, 0, R.drawable.ic_avatar_stub, new BitmapAjaxCallback()
				{
					@Override
					public void callback(final String url, final ImageView iv, final Bitmap bm, final AjaxStatus status)
					{
						// With no bitmap, the stub is shown instead of an empty view.
						if (bm == null)
						{
							iv.setImageResource(R.drawable.ic_avatar_stub);
							return;
						}
						iv.setImageBitmap(BitmapUtils.getCircleAvatar(bm));
					}
				});
			}
		}

		
		private View.OnClickListener editClickListener = (view) -> {
			if (!isEditMode)
			{
				isEditMode = true;
				name.setEnabled(true);
				// Places the cursor after the last character so typing appends to the name.
				name.setSelection(name.getText().length());
				name.requestFocus();
				edit.setImageResource(R.drawable.ic_accept_white);
				// False means show, so entering edit mode opens the keyboard on the name field.
				hideKeyboard(false);
			}
			else
			{
				isEditMode = false;
				name.clearFocus();
				name.setEnabled(false);
				edit.setImageResource(R.drawable.ic_edit_white);
				hideKeyboard(true);
				
				// The request is sent only when the text differs from the stored name. Every other
				// field is copied from the current user, so those values are sent back unchanged.
				if (!TvizApplication.socialController.getSignedUser().getName().equals(name.getText().toString()))
				{
					UpdateUserData updateUserData = new UpdateUserData()
						.setName(name.getText().toString())
						.setSurname(TvizApplication.socialController.getSignedUser().getSurname())
						.setSecondname(TvizApplication.socialController.getSignedUser().getSecondname())
						.setCountry(TvizApplication.socialController.getSignedUser().getCountry())
						.setCity(TvizApplication.socialController.getSignedUser().getCity())
						.setDate(TvizApplication.socialController.getSignedUser().getBdate())
						.setPhone(TvizApplication.socialController.getSignedUser().getPhone())
						.setSex(Integer.parseInt(TextUtils.isEmpty(TvizApplication.socialController.getSignedUser().getSex()) ? "0" :
								TvizApplication.socialController.getSignedUser().getSex()));
					
					TvizApplication.socialController.update(updateUserData, new RequestCallback()
					{
						@Override
						public void onSuccess(Object object, final AjaxStatus status)
						{
							// The drawer header is refreshed only when the host is a MainActivity.
							if (mContext != null && mContext instanceof MainActivity)
							{
								((MainActivity) mContext).updateHeaderDrawer();
							}
						}
						
						@Override
						public void onError(RequestError object)
						{
							if (mContext != null)
							{
								// The failure reaches the user only as an error dialog, and the
								// field keeps the edited text.
								DialogUtils.createErrorDialog(mContext, object.getMessage());
							}
						}
					});
				}
			}
		};
		
		/**
		 * True hides the soft keyboard for the name field's window; false asks for it to be shown
		 * on the name field.
		 */
		private void hideKeyboard(boolean hide)
		{
			if (mContext != null)
			{
				InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
				if (hide)
				{
					imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
				}
				else
				{
					imm.showSoftInput(name, 0);
				}
			}
		}
	}
	
}
