/*
 * Static helpers shared across the app. They keep a tablet flag that setIsTablet must fill before
 * isTablet or is7inchTablet give true, and a device id that the context overload of getDeviceId
 * caches. A private preferences file records a once-per-day bonus marker and per-tab emoji
 * markers. Other helpers measure toolbar and navigation bar sizes and build email and store
 * intents.
 */
package com.allatia.tviz2x45.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.FullCard;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class UtilsMethods
{
	/**
	 * Holds the is_tablet dimension in pixels: 2 means isTablet, 1 means is7inchTablet, and the
	 * initial 0 makes both false.
	 */
	private static int isTablet = 0;
	private static String mDeviceId = null;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	/**
	 * Preference file name and keys. The emoji key gets the tab position appended, giving one flag
	 * per tab.
	 */
	private static final String PREFS_NAME = "lkxvzdfl.zdf";
	private static final String PREFS_FIELD_EMOJI_NAME = "ioutrtgsxcvbw";
	private static final String PREFS_FIELD_PROGNOZES_NAME = "ftcnjsurcyqfsw";
	private static final String PREFS_FIELD_BONUS_NAME = "kfhksjhlyqfsw";
	private static final String PREFS_FIELD_FIRST_RUN_NAME = "dcjnvruskdjkfs";

	public static boolean isMatchEnd(FullCard item, int hourAfterEnd)
	{
		// A null item counts as ended. For example, with an end of 20:00 and hourAfterEnd 2, the
		// result is true only after 22:00. Values of zero or less add nothing.
		if (item == null) return true;

		Calendar matchEnd = DateUtils.getRightCalendar(item.getEnd());
		if (hourAfterEnd > 0) matchEnd.add(Calendar.HOUR, hourAfterEnd);
		Calendar calendar = DateUtils.getRightCurrentCalendar();

		return calendar.after(matchEnd);
	}

	public static String getCorrectedTimeZone()
	{
		return "GMT-0300";
	}

	/**
	 * Высота тулбара активити
	 *
	 * @param context - контекст активити
	 * @return получаем высоту
	 */
	public static int getToolbarHeight(Context context)
	{
		return getToolbarHeightWithoutShadow(context);
	}

	public static String getUserToken()
	{
		// Returns an empty string when no user is signed in.
		return TvizApplication.socialController.isAuthorised() ? TvizApplication.socialController.getSignedUser().getToken() : "";
	}

	public static int getToolbarHeightWithoutShadow(Context context)
	{
		return (int) context.getResources().getDimension(R.dimen.toolbar_height);
	}

	public static int getTabsHeight(Context context)
	{
		return (int) context.getResources().getDimension(R.dimen.tabs_height);
	}

	public static int getNavigationTopHeight(Context context)
	{
		// Build.VERSION.SDK is parsed as an integer. Below API 19 the height is 0.
		return (Integer.valueOf(android.os.Build.VERSION.SDK) < 19) ? 0 : (int) context.getResources().getDimension(R.dimen.navigation_height);
	}

	public static int getRandomSessionId()
	{
		// Math.random is in [0,1), so the result ranges from 0 to 999,999,999 and fits in an int.
		return (int) (Math.random() * 1000000000);
	}

	public static int getNavigationBarHeight(Context context)
	{
		if (!hasNavBar(context))
			return 0;
		if (Build.VERSION.SDK_INT < 19)
			return 0;
		int result = 0;
		Resources resources = context.getResources();

		// Picks the system portrait or landscape dimension by name. getIdentifier returns 0 when
		// it is not found, so the result stays 0.
		int resourceId = resources.getIdentifier((resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen",  "android");

		if (resourceId > 0) result = resources.getDimensionPixelSize(resourceId);


		return result;
	}

	public static void setIsTablet(Context context)
	{
		// A null context leaves the previous flag unchanged.
		if (context != null)
		{
			int isTablet = context.getResources().getDimensionPixelSize(R.dimen.is_tablet);
			UtilsMethods.isTablet = isTablet;
		}
	}

	public static boolean isTablet()
	{
		return isTablet == 2;
	}

	public static boolean is7inchTablet()
	{
		return isTablet == 1;
	}

	public static String getDeviceId(Context context)
	{
		// Re-reads ANDROID_ID on every call. The no-argument overload returns this last value, or
		// null if this overload has never run.
		mDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return mDeviceId;
	}

	public static String getDeviceId()
	{
		return mDeviceId;
	}

	public static boolean checkPlayServices(Context context) {
		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
		// Any status other than SUCCESS, including resolvable ones, gives false without showing
		// any dialog.
		if (resultCode != ConnectionResult.SUCCESS) {
			return false;
		}
		return true;
	}

	public static boolean hasNavBar(Context context)
	{
		boolean hasNavBar = false;
		// On API 17 and above, a gap between the real display size and the usable size counts as a
		// nav bar. For example, a real height of 1920 and a usable height of 1794 gives true.
		// Older devices count a nav bar only when there is neither a permanent menu key nor a back
		// key.
		if (Build.VERSION.SDK_INT >= 17)
		{
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = windowManager.getDefaultDisplay();

			DisplayMetrics realDisplayMetrics = new DisplayMetrics();
			d.getRealMetrics(realDisplayMetrics);

			int realHeight = realDisplayMetrics.heightPixels;
			int realWidth = realDisplayMetrics.widthPixels;

			DisplayMetrics displayMetrics = new DisplayMetrics();
			d.getMetrics(displayMetrics);

			int displayHeight = displayMetrics.heightPixels;
			int displayWidth = displayMetrics.widthPixels;

			hasNavBar =  (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
		}
		else
		{
			boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
			boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

			hasNavBar = !hasMenuKey && !hasBackKey;
		}

		return hasNavBar;
	}

	public static Intent getEmailIntent(Context context, String Address, String subject, String message, String cc)
	{
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {Address});
		// The diagnostic body is always included, placed after the message and a newline when a
		// message is given. CC is added only when non-empty.
		if (TextUtils.isEmpty(message))	emailIntent.putExtra(Intent.EXTRA_TEXT, getEmailBody(context));
		else emailIntent.putExtra(Intent.EXTRA_TEXT, message + "\n" + getEmailBody(context));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		if (!TextUtils.isEmpty(cc)) emailIntent.putExtra(Intent.EXTRA_CC, new String[] {cc});
		emailIntent.setType("message/rfc822");
		return emailIntent;
	}

	public static String getEmailBody(Context context) {
		// The body has a heading, the build version, then the user name and ID, or "-" for each
		// when not signed in.
		StringBuilder comment = new StringBuilder("Эта информация позволит быстрее вам помочь!");
		comment.append("\n"+Constants.getAppBuildVersionName(context, true));
		comment.append("\nИмя пользователя: "+(TvizApplication.socialController.isAuthorised() ? TvizApplication.socialController.getSignedUser().getName() : "-"));
		comment.append("\nID пользователя: "+(TvizApplication.socialController.isAuthorised() ? TvizApplication.socialController.getSignedUser().getId() : "-"));

		return comment.toString();
	}

	public static void openMarket(Context context)
	{
		// Open market app
		final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
		// The market scheme is tried first. If no activity handles it, the web store URL is opened
		// instead.
		final Uri uri = Uri.parse("market://details?id=" + appPackageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try
		{
			context.startActivity(goToMarket);
		}
		catch (ActivityNotFoundException e)
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}

	public static Dialog initDialogWidth(Dialog dialog)
	{
		// Only the width changes, and only on tablets. The same dialog is returned for chaining.
		if (isTablet())
		{
			ViewGroup.LayoutParams params = dialog.getWindow().getAttributes();
			params.width = dialog.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_width);
			dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
		}

		return dialog;
	}

	public static boolean isNeedShowBonusArrow(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		Calendar oldCalendar = new GregorianCalendar();
		// A missing value defaults to 0, the epoch. The check compares day of year and year in the
		// default time zone, so it returns true when the stored day is not today. Once
		// bonusShowing has stored the current time, it returns false for the rest of that day.
		oldCalendar.setTimeInMillis(preferences.getLong(PREFS_FIELD_BONUS_NAME, 0));

		Calendar newCalendar = Calendar.getInstance();

		return (newCalendar.get(Calendar.DAY_OF_YEAR) != oldCalendar.get(Calendar.DAY_OF_YEAR)
				|| newCalendar.get(Calendar.YEAR) != oldCalendar.get(Calendar.YEAR));
	}

	public static void bonusShowing(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(PREFS_FIELD_BONUS_NAME, System.currentTimeMillis());
		editor.apply();
	}

	public static boolean isNeedShowEmojiArrow(Context context, int tabPosition)
	{
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Returns true for a tab until emojiShowing has been called with the same tabPosition.
		boolean isShowedEmoji = preferences.getBoolean(PREFS_FIELD_EMOJI_NAME+tabPosition, false);

		return !isShowedEmoji;
	}

	public static void emojiShowing(Context context, int tabPosition)
	{
		SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(PREFS_FIELD_EMOJI_NAME+tabPosition, true);
		editor.apply();
	}
}
