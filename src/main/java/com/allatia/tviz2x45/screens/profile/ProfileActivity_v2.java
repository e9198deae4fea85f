/*
 * Hosts the profile screen: it sets up the toolbar and adds a ProfileFragment, passing it the
 * category requested in the launching intent. Back presses go to that fragment first. The activity
 * also receives the results of the avatar pickers launched with ChooseAvatarFragmentDialog's
 * request codes and turns each result into a Bitmap. It writes a scaled JPEG to the external
 * cache, uploads it through the social controller along with the signed user's name fields, and
 * then asks the visible profile fragment to refresh the avatar.
 */
package com.allatia.tviz2x45.screens.profile;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.UpdateUserData;
import com.allatia.tviz2x45.screens.base.BaseFragment;
import com.allatia.tviz2x45.screens.base.ParentActivity;
import com.allatia.tviz2x45.screens.profile.fragment.AboutUserFragment;
import com.allatia.tviz2x45.screens.profile.fragment.ProfileFragment;
import com.allatia.tviz2x45.utils.BitmapUtils;
import com.allatia.tviz2x45.utils.DialogUtils;
import com.allatia.tviz2x45.utils.UtilsMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProfileActivity_v2 extends ParentActivity {

	/**
	 * Values for the ARG_OPEN_CATEGORY extra; ARG_OPEN_NONE is also the default when the extra is
	 * missing.
	 */
	public final static int ARG_OPEN_NONE = -1;
	public final static int ARG_OPEN_BALLS = 1;
	public final static String ARG_OPEN_CATEGORY = "arg_open_category";

	public static final String PROFILE_SHARED_PREFERENCES = "profile_shared_pref";
	public static final String PREVIEW_BACKGROUND = "preview_background";

	/**
	 * Assigned in initToolbar only when the support action bar exists.
	 */
	private TextView title;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_v2);
		initToolbar();

		Integer whatOpen = getIntent().getIntExtra(ARG_OPEN_CATEGORY, ARG_OPEN_NONE);

		// The class name is used as the tag so that onBackPressed and the avatar refresh can find
		// this fragment again.
		getSupportFragmentManager().beginTransaction().add(R.id.container, ProfileFragment.instance(whatOpen), ProfileFragment.class.getName()).commit();
	}

	private void initToolbar(){
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			// Clears the built-in title; the custom toolbarTitle view shows the text instead.
			actionBar.setTitle("");

			title = (TextView) findViewById(R.id.toolbarTitle);
			title.setText(R.string.drawer_header);
		}

	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up arrow behaves the same as the system back button.
				onBackPressed();
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment f = fm.findFragmentByTag(ProfileFragment.class.getName());
		// The fragment, cast to BaseFragment, gets the first chance and returns true if it handled
		// the press. If it is absent or returns false, default back handling runs.
		if(f == null || !((BaseFragment)f).onBackPressed()) {
			super.onBackPressed();
		}
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results and results without data are ignored.
		if(data != null && resultCode == RESULT_OK) {

			// The photo and gallery codes are handled alike: image as a Uri, or as a bitmap in the
			// "data" extra.
			if(requestCode == ChooseAvatarFragmentDialog.CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE) setAvatar(data);
			if(requestCode == ChooseAvatarFragmentDialog.CAPTURE_GALERY_ACTIVITY_REQUEST_CODE) setAvatar(data);

			if(requestCode == ChooseAvatarFragmentDialog.CHANGE_AVATAR_FROM_FACEBOOK || requestCode == ChooseAvatarFragmentDialog.CHANGE_AVATAR_FROM_VKONTAKTE
					|| requestCode == ChooseAvatarFragmentDialog.CHANGE_AVATAR_FROM_TWITTER) {
				// Social avatar results carry encoded image bytes in the "avatar_file" extra.
				// decodeByteArray returns null for bytes it can't decode, and setAvatar(Bitmap)
				// skips a null bitmap.
				byte[] byteArray = data.getByteArrayExtra("avatar_file");
				Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
				setAvatar(bmp);
			}
		}
	}

	private void setAvatar(Intent data) {

		Bitmap bitmap = null;

		if (data != null) {

			Uri imageUri = data.getData();

			// A result without a Uri carries its Bitmap under the "data" extra; a Uri result is
			// decoded with rotation through BitmapUtils.
			if (imageUri == null) {

				bitmap = (Bitmap) data.getExtras().get("data");

			} else {

				try {
					bitmap = BitmapUtils.getRotatedBitmap(getContentResolver(), imageUri);
					// Only when Build.MODEL matches the fixed model check and decoding succeeded
					// is the file path looked up, so that EXIF orientation can be applied by a
					// second rotation.
					String imagePath = (Build.MODEL.contains("Nexus") && bitmap != null) ? getImagePath(getContentResolver(), imageUri) : null;
					if (imagePath != null) {
						ExifInterface exif = new ExifInterface(imagePath);
						int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
						bitmap = BitmapUtils.rotateBitmapNexus(bitmap, orientation);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

		setAvatar(bitmap);
	}

	/**
	 * For file: Uris this returns the path directly. Otherwise it queries the MediaStore DATA
	 * column and returns null when the cursor is null or empty, closing the cursor in finally.
	 */
	public static String getImagePath(ContentResolver resolver, Uri uri) {
		if ("file".equals(uri.getScheme())) return uri.getPath();
		Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) return null;
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	private void setAvatar(Bitmap bitmap) {
		if(bitmap != null) {
			File internalDir = new File(getExternalCacheDir().getAbsolutePath());
			if (!internalDir.exists()) internalDir.mkdirs();

			// A fixed file name, so each new avatar overwrites the previous one.
			File cachePath = new File(internalDir, "/avatar_image.jpg");

			try {
				cachePath.createNewFile();
				FileOutputStream ostream = new FileOutputStream(cachePath);
				try {

				// Fits the image to at least 320x240 while keeping its aspect ratio. For
				// 1000x1000, width = 240 < 320, so it becomes 320x320. For 2000x1000, width = 480,
				// so it becomes 480x240. For 1200x900, width = 320, which is not below 320, so it
				// becomes 320x240.
				double width = ((double)bitmap.getWidth() / (double)bitmap.getHeight()) * 240;
				double height = ((double)bitmap.getHeight() / (double)bitmap.getWidth()) * 320;

				Bitmap resizedBitmap;
				if(width < 320) resizedBitmap = Bitmap.createScaledBitmap(bitmap, 320, (int)height, false);
				else resizedBitmap = Bitmap.createScaledBitmap(bitmap, (int)width, 240, false);

				resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
				} finally {
					ostream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				// If the file can't be written, the upload is skipped.
				return;
			}

			SignedUser user = TvizApplication.socialController.getSignedUser();

			// Null name fields are sent as a single space so that each field has a value in the
			// update.
			UpdateUserData updateUserData = new UpdateUserData()
					.setName(user.getName() == null ? " " : user.getName())
					.setSurname(user.getSurname() == null ? " " : user.getSurname())
					.setSecondname(user.getSecondname() == null ? " " : user.getSecondname())
					.setFilePhoto(cachePath);

			TvizApplication.socialController.update(updateUserData, new RequestCallback() {
				@Override
				public void onSuccess(Object result, AjaxStatus status) {
					Toast.makeText(ProfileActivity_v2.this, "Аватар изменен", Toast.LENGTH_SHORT).show();

					// On a tablet the avatar is refreshed in the "about_user" fragment, on a phone
					// in ProfileFragment. Either one may be absent, so each is null-checked.
					if(UtilsMethods.isTablet()) {
						AboutUserFragment f = (AboutUserFragment)getSupportFragmentManager().findFragmentByTag("about_user");
						if (f != null) {
							f.updateAvatar();
						}
					} else {
						ProfileFragment f = (ProfileFragment) getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());
						if (f != null) {
							f.updateAvatar();
						}
					}
				}

				@Override
				public void onError(RequestError error) {
					DialogUtils.createErrorDialog(ProfileActivity_v2.this, error.getMessage());
				}
			});
		}
	}
}
