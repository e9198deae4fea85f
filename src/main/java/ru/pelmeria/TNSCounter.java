package ru.pelmeria;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Singleton entry point of the SDK: records hits and activity views and passes them to the sender.
 */
public class TNSCounter {

	private static final String VERSION = "2.1";

	public static TNSCounter getInstance() {
		TNSCounter localInstance = instance;
		if (localInstance == null) {
			synchronized (TNSCounter.class) {
				localInstance = instance;
				if (localInstance == null) {
					instance = localInstance = new TNSCounter();
				}
			}
		}
		return localInstance;
	}

	private static volatile TNSCounter instance;

	private Context context;
	private String defaultClientName;
	private StatSender eventSender;
	private boolean initialized = false;
	private LinkedList<View> activeViews = new LinkedList<View>();

	/**
	 * Initializes TNS Counter. You should call this method before using any TNS Counter methods.
	 *
	 * @param context any activities context
	 */
	public void initialize(Context context) {
		if (initialized) {
			TNSLog.w("TNSCounter.initialize(Context) is called but TNSCounter is already initialized");
			return;
		}
		if (context == null) {
			throw new NullPointerException("Context cannot be null");
		}
		TNSLog.i("TNSSDK version " + VERSION);
		this.context = context.getApplicationContext();
		eventSender = new StatSender(this.context);
		initialized = true;
	}

	private TNSCounter() {
		// singleton
	}

	/**
	 * Sends event that corresponds to the screen identified by tmSection using the specified clientName.
	 *
	 * @param tmSection section name. Name of the counter object.
	 */
	public void hit(final String clientName, final String tmSection) {
		Event event = new Event(clientName, tmSection);
		TNSLog.d(event.toString());
		eventSender.enqueueStat(event);
	}

	/**
	 * Sends event that corresponds to the screen identified by tmSection using the default client name.
	 *
	 * @param tmSection section name. Name of the counter object.
	 */
	public void hit(final String tmSection) {
		hit(defaultClientName, tmSection);
	}

	/**
	 * Sets the client name to be used in all hit() calls that do not specify client name.
	 */
	public void setDefaultClientName(String defaultClientName) {
		this.defaultClientName = defaultClientName;
	}

	public String getDefaultClientName() {
		return defaultClientName;
	}

	/**
	 * Sets enables TNSCounter dry run. When set to true, hits are not sent to the server but logs, database, postponing, and connectivity check steps are not skipped.
	 *
	 * @param isDryRun pass true to turn dry run on, false to turn it off
	 */
	public void setDryRun(boolean isDryRun) {
		eventSender.setDryRun(isDryRun);
	}

	/**
	 * Enables or disables logging of the SDK.
	 *
	 * @param loggingEnabled pass true to enable logging, false either
	 */
	public void setLoggingEnabled(boolean loggingEnabled) {
		TNSLog.logEnabled = loggingEnabled;
	}

	Context getContext() {
		return context;
	}

	public String getVersion() {
		return VERSION;
	}

	StatSender getEventSender() {
		return eventSender;
	}

	/**
	 * This method should be called from the context of the Activity in which onStart was called.
	 * This ensures proper calculation of the time for which user saw the application on the screen.
	 */
	public void onStart(Activity activity) {
		if (activity == null) {
			throw new NullPointerException("You must specify activity");
		}
		if (!initialized) {
			// implicitly initialize using activity's application context
			// in case user has forgotten to invoke initialize() himself
			initialize(activity.getApplicationContext());
		}
		for (int i = 0; i < activeViews.size(); i++) {
			View view = activeViews.get(i);
			if (view.getActivity() == null) {
				activeViews.remove(i--);
				TNSLog.w("WARNING! onStart was called for activity " + view.getActivityName() + " but no corresponding onStop was called");
			} else if (view.getActivity() == activity) {
				TNSLog.w("WARNING! onStart was already called for activity " + activity.getClass());
				return;
			}
		}
		activeViews.add(new View(activity));
	}

	/**
	 * This method should be called from the context of the Activity in which onStop was called.
	 * This ensures proper calculation of the time for which user saw the application on the screen.
	 * If you forget to call this method on your activities you might receive misleading counters data!
	 */
	public void onStop(Activity activity) {
		if (activity == null) {
			throw new NullPointerException("You must specify activity");
		}
		for (int i = 0; i < activeViews.size(); i++) {
			View view = activeViews.get(i);
			if (view.getActivity() == activity) {
				activeViews.remove(i);
				view.endView();
				TNSLog.d(view.toString());
				getEventSender().enqueueStat(view);
				return;
			}
		}
		TNSLog.w("WARNING! no corresponding onStart call for onStop call for activity " + activity.getClass().getSimpleName());
	}

	/**
	 * Binds browsers on the device of the user to his unique TNS Counter identifier.
	 * Opens the binding URL in every browser found on the device.
	 *
	 * @param context    context used to start the browsers
	 * @param bindingKey string value that is used by the server
	 *                   to associate browser with unique user identifier
	 */
	public void bindBrowsers(Context context, String bindingKey) {
		String url = String.format(Locale.US, System.getProperty("tns.url", "http://mdata.tns-counter.ru/api01/").replace("api01/", "api02/") + "?udid=%s&rcode=%s&ts=%d", UDID.id(), bindingKey, new Date().getTime());
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> browsers = packageManager.queryIntentActivities(browserIntent, 0);
		TNSLog.d("Browsers found: " + browsers.size());
		Intent[] intents = new Intent[browsers.size()];
		int i = 0;
		for (ResolveInfo info : browsers) {
			ActivityInfo activityInfo = info.activityInfo;
			TNSLog.d("Attempting to start browser: " + activityInfo.applicationInfo.packageName + ": " + activityInfo.name);

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
			intent.setComponent(comp);

			intents[i++] = intent;
		}
		context.startActivities(intents);
	}

}
