/*
 * Collects static helpers for an Android app: network checks, theme attribute lookups and icon
 * tinting, Russian day-count wording, price and number formatting, avatar files in the external
 * cache, and notification ids. The only shared state is one DecimalFormat used by numFormat and
 * both toPriceString overloads, plus the suffix table read by formatIntShort. saveAvatarToCache,
 * getPathAvatar and deleteCacheAvatar all build the same path, the external cache root plus the
 * user name and .jpg, so they address the same file. generatePicturePath goes through getAlbumDir,
 * which checks permission and storage state and may create the folder.
 */
package ru.zenrovik.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import ru.zenrovik.android.R;

public class UtilsMethods {

	public static final String AVATAR_THUMB = "thumb";
	public static final String AVATAR = "avatar";

	/**
	 * Groups thousands per the default locale and keeps at most one fractional digit, e.g.
	 * 1234567.89 becomes 1,234,567.9 in an English locale.
	 */
	private static DecimalFormat formatter = new DecimalFormat("#,###,###.#");

	/**
	 * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED; a missing
	 * service or a null array gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;

	}

	public static String getDevPostfix() {
        return "";
	}

	public static String getUserToken() {
        return "";
	}

	/**
	 * Opens a system chooser for a plain-text ACTION_SEND, with title in EXTRA_SUBJECT and
	 * shareMessage in EXTRA_TEXT. No NEW_TASK flag is added, so context is expected to be an
	 * Activity.
	 */
	public static void shareTextUrl(Context context, String title, String shareMessage) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
		context.startActivity(Intent.createChooser(sharingIntent, "Поделиться"));
	}

	public static Drawable iconColorStyled(final Context context, int icon) {

		int color = getThemedColor(context, R.attr.themed_icon_content_color);
		Drawable unwrappedDrawable = ContextCompat.getDrawable(context, icon);

        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        // mutate gives this drawable its own state, so the tint does not reach other users of the
        // same cached resource.
        DrawableCompat.setTint(wrappedDrawable.mutate(), color);

		return wrappedDrawable;
	}

	/**
	 * Returns the raw data of the resolved attribute, which is a packed colour when the attribute
	 * holds a colour value directly; the resolve result is not checked, so an unresolved attribute
	 * gives 0.
	 */
	public static int getThemedColor(final Context context, int resId) {
		TypedValue tv = new TypedValue();
		context.getTheme().resolveAttribute(resId, tv, true);

		return tv.data;
	}
	
	/**
	 * Same lookup as getThemedColor, but returns the resource id that the attribute points to.
	 */
	public static int getThemedIcon(final Context context, int resId) {
		TypedValue tv = new TypedValue();
		context.getTheme().resolveAttribute(resId, tv, true);

		return tv.resourceId;
	}
	
	/**
	 * Order matters: setTheme sets the base theme first, then applyStyle with force=true layers
	 * the overlay on top, replacing matching attributes.
	 */
	public static void applyTheme(ContextThemeWrapper context, int theme, int overlay) {
		context.setTheme(theme);
		context.getTheme().applyStyle(overlay, true);
	}

	public static boolean isTablet(Context context) {
		return context != null && context.getResources().getBoolean(R.bool.isTablet);
	}
	
	public static String getDayNumericName(Context context, int numberDays) {
		if (context == null)
			return "";
		// Numbers ending in 11 to 19 always take the days form. Example: 112 gives 112 % 100 = 12,
		// then 12 / 10 = 1, so days. For 21 this is 2, and the last digit 1 picks day; for 23 the
		// last digit 3 picks days1.
		int preLastDigit = numberDays % 100 / 10;
		if (preLastDigit == 1) {
			return context.getString(R.string.days);
		}

		switch (numberDays % 10) {
		// Последняя цифра 1 (1, 21, 101 и т.д.)
		case 1:
			return context.getString(R.string.day);
		// Последняя цифра 2, 3, 4 (2, 23, 334 и т.д.)
		case 2:
		case 3:
		case 4:
			return context.getString(R.string.days1);
		// В остальных случаях (5, 17, 239 и т.д.)
		case 0:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		default:
			return context.getString(R.string.days);
		}
	}

	public static String getDeviceId(Context context) {
		String androidId = "";
		// Any failure while reading ANDROID_ID is swallowed, leaving the empty string.
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		}
		return androidId;
	}
	
	public static String getRuble() {
		// Uses the ruble sign from API 21 on, and an abbreviated word on older versions.
		return Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP ? "\u20BD" : "руб.";
	}

// === Picture ===

	/**
	 * Генерирует путь к фото. Не рекомендуем использовать при обычном запуске,
	 * потому что он создаёт папку, если её нет - то
	 * есть 'file writes' происходят
	 * 
	 * @param context
	 * @return путь к фото
	 */
	// make new file to /{ALBUM_NAME}/IMG_{current_data}.jpg
	// return File (may be null)
	public static File generatePicturePath(Context context) {
		// Only a File object is built; the image file itself is not created here, although
		// getAlbumDir may create the folder. The name is IMG_ plus date, time and milliseconds,
		// formatted with Locale.US so the digits stay ASCII.
		try {
			File dir = getAlbumDir(context);
			if (dir == null) {
				return null;
			}
			Date now = new Date();
			now.setTime(System.currentTimeMillis());
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS",Locale.US);
			String strFile = formatter.format(now);
			return new File(dir, "IMG_" + strFile + ".jpg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns a fixed subfolder of the public Pictures directory, or null when read permission is
	 * missing on API 23 and later, when storage is not mounted, or when the folder cannot be
	 * created.
	 */
	private static File getAlbumDir(Context context) {

        // Check for permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // no permission
                return null;
            }
        }

			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

				String storage =  Environment
						.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_PICTURES) + File.separator+ "match_club";
				Log.d("Utils", "storage = " + storage);

				File mediaStorage = new File(
						Environment
								.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
						"ZenroVik");

				// Stays true when the folder already exists, so only a failed mkdirs leads to
				// null.
				boolean dirExist = true; // локальная переменная для проверки создания папки, если она не существует

				if (!mediaStorage.exists()) {
					dirExist = mediaStorage.mkdirs();
					Log.d("Utils", "created = " + dirExist);
				}

				if (dirExist)
					return mediaStorage;
			} else {
				Log.d("Utils", "External storage is not mounted READ/WRITE.");
			}

			return null;
	}

	// return null if something went wrong
	public static File saveAvatarToCache(Context context, Bitmap bitmap, String userName) {

		if (bitmap == null || context == null) {
			return null;
		}


		if(context.getExternalCacheDir() == null) {
			return null;
		}


		File cacheDir = new File(context.getExternalCacheDir().getAbsolutePath());

		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}

		// An existing file with this name is reused: createNewFile then returns false, and
		// FileOutputStream truncates the file.
		File file = new File(cacheDir, "/" + userName + ".jpg");
		try {
			file.createNewFile();
			FileOutputStream stream = null;
			stream = new FileOutputStream(file);

			// масштабирование
			double scale_factor = 1.0*bitmap.getWidth() / bitmap.getHeight() * 240;
			double scale_factor_2 = 1.0*bitmap.getHeight() / bitmap.getWidth() * 320;

			Bitmap thumb = null;

			if (scale_factor < 320)
				thumb = Bitmap.createScaledBitmap(bitmap, 320, (int) scale_factor_2, false);
			else thumb = Bitmap.createScaledBitmap(bitmap, (int) scale_factor, 240, false);

			// Quality 100 is the highest JPEG setting.
			thumb.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}//saveAvatarToCache

	/**
	 * Returns false when the cache directory is unavailable, when no file exists, or when delete
	 * fails.
	 */
	public static boolean deleteCacheAvatar(Context context, String userName) {
		if( context == null || context.getExternalCacheDir() == null ) {
			return false;
		}

		File cacheDir = new File(context.getExternalCacheDir().getAbsolutePath());
		File file = new File(cacheDir, "/" + userName + ".jpg");
		return file.delete();
	}

	// return null if something went wrong
	public static File getPathAvatar(Context context, String userName) {
		if( context == null || context.getExternalCacheDir() == null ) {
			return null;
		}
		return new File(context.getExternalCacheDir().getAbsolutePath(),"/" + userName + ".jpg");
	}


	/**
	 * Loads the resource, wraps it and tints a mutated copy; returns null if the drawable cannot
	 * be loaded.
	 */
	public static Drawable getTintedDrawableRes(Context context, int drawable, int color) {
		Drawable icon = ContextCompat.getDrawable(context, drawable);
		if( icon == null) {
			return null;
		}
		Drawable wrapped = DrawableCompat.wrap(icon);
		DrawableCompat.setTint(wrapped.mutate(), color);
		return wrapped;
	}

	public static Drawable getTintedDrawable(Context context, int drawable, int color) {
		Drawable icon = ContextCompat.getDrawable(context, drawable);
		if( icon == null) {
			return null;
		}
		Drawable wrapped = DrawableCompat.wrap(icon);
		DrawableCompat.setTint(wrapped.mutate(), color);
		return wrapped;
	}

	public static String numFormat(int num) {
		return formatter.format(num);
	}
	public static String numFormat(float num) {
		return formatter.format(num);
	}

	public static String toPriceString(float price) {
		// с точкой, до 1 знака после запятой.
		String preResultPrice = String.format(Locale.US, (price % 1 == 0) ? "%.0f" : "%.1f", price);

		try {
			return numFormat(Float.parseFloat(preResultPrice)) + " " + getRuble();
		} catch (Exception ex) {
			// Fallback without grouping; it gives the same rounded digits as the first step.
			return String.format(Locale.US, (price % 1 != 0) ? "%.1f" : "%.0f", price)
					+ " " + getRuble();
		}
	}

	public static String toPriceString(int price) {
		return numFormat(price) + " " + getRuble();
	}

// === NOTIFICATIONS

	public static int getNotificationID(String notificationType) {
		// Each known type gets its own fixed id, so a new notification of that type replaces the
		// old one; all other types share the default id. A null type throws here.
		switch (notificationType) {
			case "purchase_subscription":
				return 210001;
			case "order_ticket":
				return 210002;
			case "paid_market":
				return 210003;
			case "bonus":
				return 210004;
			case "news":
				return 210005;
			case "topmatch":
				return 210006;
			case "matchmarket":
				return 210007;
			case "new_tickets":
				return 210008;
			case "transactions":
				return 210009;
			default:
				return 210010;
		}
	}

	// === HELPER METHODS ===

	public static int dpToPx(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Example: 16 dp at density 2.5 gives 40 px.
		return Math.round(dp * density);
	}

	//получить высоту ToolBar
	public static int getToolBarHeight(Context context) {
		int[] abSzAttr = new int[] { R.attr.actionBarSize };
		TypedArray a = context.obtainStyledAttributes(abSzAttr);
		int toolBarHeight = a.getDimensionPixelSize(0, 0);
		// recycle returns the array to the framework pool, so it must come after the read; an
		// unset attribute yields 0.
		a.recycle();

		return toolBarHeight;
	}

	/**
	 * Indexed by the exponent divided by 3: k for thousands, m for millions and so on.
	 */
	private static String suffix[] = {"", "k", "m", "b", "t"};
	private static int MAX_LENGTH = 4;

	public static String formatIntShort(int counter) {
		if(counter <= 999) {
			return String.valueOf(counter);
		}

		// Engineering notation keeps the exponent a multiple of 3, and its last digit picks the
		// suffix. Example: 2000000 formats to 2E6 and then 2m. The loop drops the character before
		// the suffix while the text is over 4 characters or ends in a bare dot, so 10.5k becomes
		// 10.k and then 10k.
		String formatted = new DecimalFormat("##0E0").format(counter);
		formatted = formatted.replaceAll("E[0-9]", suffix[Character.
				getNumericValue(formatted.charAt(formatted.length() - 1)) / 3]);
		while(formatted.length() > MAX_LENGTH || formatted.matches("[0-9]+\\.[a-z]"))
			formatted = formatted.substring(0, formatted.length() - 2) + formatted.substring(formatted.length() - 1);
		return formatted;
	}

	public static String formatShortValue(float count) {
        String[] modifiers = new String[]{"", "K", "M", "B", "T", "P", "E"};
		int index = 0;
		// Divides by 1000 until below 1000, counting the steps. Example: 2500 gives 2.5 at index
		// 1, so 2.5 K. Values under 1000 keep an empty modifier, which leaves a trailing space.
		while ((count) / 1000 >= 1) {
			count = count / 1000;
			index++;
		}
		return String.format("%s %s", new DecimalFormat("#.#").format(count), modifiers[index]);
	}

	public static String formatNumberExample(Number n) {

		char[] c = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long d = n.longValue();
        // e is the digit count minus one and i the thousands group. Example: 1234567 gives e=6 and
        // i=2, so 1.2M. Values under 1000 are printed whole with grouping; fractions are dropped
        // by longValue.
        int e = (int) Math.floor(Math.log10(d));
		int i = e/3;
		if (e >= 3 && i < c.length) {
            return  new DecimalFormat("#0.0").format(d/Math.pow(10.0,i*3))+ c[i];
		} else{
            return new DecimalFormat("#,##0").format(d);
		}
	}

	public static String getDeviceName(Context context) {

		String bluetoothName = "";
		try {
			bluetoothName = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses the Bluetooth name from secure settings, or Build.MODEL when that name is empty,
		// null or unreadable.
		return TextUtils.isEmpty(bluetoothName) ? Build.MODEL : bluetoothName;
	}

	public static int themeAttributeToColor(int themeAttributeId, Context context, int defaultColor) {
		TypedValue typedValue = new TypedValue();
		// Unlike getThemedColor, this goes through the resource id, so the attribute is expected
		// to reference a colour resource; defaultColor is used only when the attribute does not
		// resolve.
		if (context.getTheme().resolveAttribute(themeAttributeId, typedValue, true)) {
			return ContextCompat.getColor(context, typedValue.resourceId);
		}
		return defaultColor;
	}

	public static String capitalize(final String str) {
		if(TextUtils.isEmpty(str)) {
			return str;
		}
		else if (str.length() == 1) {
			return str.toUpperCase();
		}

		// Upper-cases the first character and lower-cases the rest in the default locale, e.g.
		// hELLO becomes Hello; null and empty strings are returned unchanged.
		return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
	}

	public static void dumpIntent(Intent i){

		Bundle bundle = i.getExtras();
		// Logs every extra key and value at error level under the tag DUMP, between start and end
		// markers. Nothing is logged when the intent has no extras.
		if (bundle != null) {
			Set<String> keys = bundle.keySet();
			Iterator<String> it = keys.iterator();
            Log.e("DUMP","Dumping Intent start");
			while (it.hasNext()) {
				String key = it.next();
				Log.e("DUMP","[" + key + "=" + bundle.get(key)+"]");
			}
            Log.e("DUMP","Dumping Intent end");
		}
	}
}
