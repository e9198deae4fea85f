/*
 * Signs the user in to Facebook, Twitter or VK, fetches the profile from that network and passes
 * it to the app's social API, either as a login or as a link to the signed-in account. It also
 * shows a share dialog and shares text, link and image. The public entry points pick a network and
 * build a DoAfterLogin whose run reads the profile from its map and calls the API, and the private
 * auth helpers log in, fetch the profile, store it in that map under a fixed key and call run. The
 * static Facebook callback manager, Twitter auth client and VK listener are shared by all calls.
 * initialize must run before any Twitter login, and the host activity must forward
 * onActivityResult and the VK lifecycle calls here.
 */
package com.allatia.tviz2x45.api.social;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.user.SocialUser;
import com.allatia.tviz2x45.notifications.ShowType;
import com.allatia.tviz2x45.utils.UtilsMethods;
import com.allatia.tviz2x45.web.model.TvizEvent;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.VKUIHelper;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiUserFull;
import com.vk.sdk.api.model.VKUsersArray;
import com.vk.sdk.dialogs.VKCaptchaDialog;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialHelper {
	
	private static final String VK_APP_ID = "YOUR_VK_APP_ID";
	/**
	 * Permissions passed to every VKSdk.authorize call, including the re-authorization on token
	 * expiry.
	 */
	public static final String[] VK_SCOPE = {"friends", "wall", "photos"};
	/**
	 * Shared-preferences key for the VK token: onReceiveNewToken saves under it and the login and
	 * connect runs read it back, so both sides must use the same key.
	 */
	public static final String VK_TOKEN_KEY = "DH1AElKzn0kjENS28h1t";


	public static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
	public static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";
	/**
	 * Sent as the "fields" parameter of the Graph "me" request, so it selects profile fields and
	 * is not a login permission list; login permissions are in authFacebook.
	 */
	public static final String FB_SCOPE = "id,name,email,gender, birthday";

	/**
	 * Created when the class loads, so it exists before initialize and is never reassigned.
	 */
	private static CallbackManager facebookCallbackManager = CallbackManager.Factory.create();

	/**
	 * Stays null until initialize runs; authTwitter dereferences it without a check, while
	 * onActivityResult skips it when null.
	 */
	private static TwitterAuthClient twitterAuthClient;
	/**
	 * One listener for the whole app: each VK login or connect replaces its request callback and
	 * DoAfterLogin, so only the most recent caller is served.
	 */
	private static VKCallback vkCallback = new VKCallback();


	/**
	 * Initialize social Sdk
	 */
	public static void initialize(Context context) {
		// Set up Twitter
		TwitterAuthConfig authConfig = new TwitterAuthConfig(TWITTER_KEY, TWITTER_SECRET);
		// Fabric must know the Twitter kit before getTwitterData calls Twitter.getApiClient.
		Fabric.with(context, new Twitter(authConfig));
		twitterAuthClient = new TwitterAuthClient();

		// Set up Facebook
		FacebookSdk.sdkInitialize(context);

		// Registers the shared VK listener, which receives the token events that drive
		// getVKUserData.
		VKSdk.initialize(vkCallback, VK_APP_ID);
	}

	/**
	 * Authorize via Selected Network
	 */
	public static void authorize(final Activity activity, final SocialNet type, final RequestCallback callback) {
		// A network with no case here does nothing and never calls the callback.
		switch (type) {
			case FACEBOOK:
				authFacebook(activity, callback,  new DoAfterLogin() {
					@Override
					public void run() {
						// Put in the map by getFacebookData; if the Graph request failed it is
						// null, and the getString call below then throws and is reported as an
						// unknown error.
						final JSONObject jsonObject = (JSONObject) map.get("jsonObject");
						try {
							// For login, setToken carries the network's own token; optString gives
							// an empty string when name or email is absent.
							TvizApplication.socialController.getApi().loginSocial(
									new SocialUser().setNet("facebook").setUid(jsonObject.getString("id"))
											.setToken(AccessToken.getCurrentAccessToken().getToken())
											.setPhoto("https://graph.facebook.com/" + jsonObject.getString
													("id") + "/picture?type=large")
											.setNikname(jsonObject.optString("name")).setEmail(jsonObject.optString("email")), callback);
						} catch (final Exception e) {
							e.printStackTrace();
							callback.onError(RequestError.buildUnknownError());
						}
					}
				});
				break;
			case TWITTER:
				authTwitter(activity, callback, new DoAfterLogin() {
					@Override
					public void run() {
						try {
							// Keys must match those added in getTwitterData.
							User user = (User) map.get("user");
							TwitterSession twitterSessionResult = (TwitterSession) map.get("twitterSessionResult");
							TvizApplication.socialController.getApi().loginSocial(
									new SocialUser().setNet("twitter").setUid(String.valueOf(user.id))
											.setToken(twitterSessionResult.getAuthToken().token)
											.setPhoto(user.profileImageUrl)
											.setNikname(user.name).setSecret(twitterSessionResult.getAuthToken().secret).setEmail(user.email == null ? "" : user.email), callback);
						} catch (Exception e) {
							e.printStackTrace();
							callback.onError(RequestError.buildUnknownError());
						}
					}
				});
				break;
			case VKONTAKTE:
				// Both must be set before authorize, because the listener reads them when the
				// token event arrives.
				vkCallback.setRequestCallback(callback);
				vkCallback.setDoAfterLogin(new DoAfterLogin() {
					@Override
					public void run() {
						try {
							// The token is read back from shared preferences, where
							// onReceiveNewToken stored it before fetching this profile.
							final VKApiUserFull userFull = (VKApiUserFull) map.get("userFull");
							TvizApplication.socialController.getApi().loginSocial(
									new SocialUser().setNet("vkontakte").setUid(String
											.valueOf(userFull.id)).setToken(VKAccessToken.tokenFromSharedPreferences(VKUIHelper.getTopActivity(), VK_TOKEN_KEY).accessToken)
											.setPhoto(userFull.photo_200).setNikname(userFull.first_name + " " + userFull.last_name), callback);
						} catch (Exception e) {
							e.printStackTrace();
							callback.onError(RequestError.buildUnknownError());
						}
					}
				});
				// Registers the activity with VKUIHelper so the SDK and getTopActivity have an
				// activity for the auth screen and preferences.
				onResume(activity);
				VKSdk.authorize(VK_SCOPE);
				break;
			default:
				break;
		}
	}

	/**
	 * Same steps as the VK branch of authorize, but the caller supplies what runs after the
	 * profile arrives.
	 */
	public static void loginVk(Activity activity, RequestCallback callback, DoAfterLogin doAfterLogin){
		vkCallback.setRequestCallback(callback);
		vkCallback.setDoAfterLogin(doAfterLogin);
		onResume(activity);
		VKSdk.authorize(VK_SCOPE);
	}

	/**
	 * Connect Social to Tviz Account
	 */
	public static void connectSocial(final Activity activity, final SocialNet type, final RequestCallback callback) {
		// Unlike authorize, setToken here holds the app token of the signed-in user and the
		// network token goes in setSocialToken, so a user must already be signed in.
		switch (type) {
			case FACEBOOK:
				authFacebook(activity, callback, new DoAfterLogin() {
					@Override
					public void run() {
						final JSONObject jsonObject = (JSONObject) map.get("jsonObject");
						try {
							TvizApplication.socialController.getApi().connectSocial(
									new SocialUser().setNet("facebook").setUid(jsonObject.getString("id"))
											.setToken(TvizApplication.socialController.getSignedUser().getToken())
											.setSocialToken(AccessToken.getCurrentAccessToken().getToken())
											.setPhoto("https://graph.facebook.com/" + jsonObject.getString
													("id") + "/picture?type=large").setNikname(jsonObject.optString("name"))
											.setName(jsonObject.optString("name")).setEmail(jsonObject.optString("email")), callback);

						} catch (Exception e) {
							e.printStackTrace();
							callback.onError(RequestError.buildUnknownError());
						}
					}
				});
				break;
			case TWITTER:
				authTwitter(activity, callback, new DoAfterLogin() {
					@Override
					public void run() {
						User user = (User) map.get("user");
						TwitterSession twitterSessionResult = (TwitterSession) map.get("twitterSessionResult");
						// The user and session come from the map filled by getTwitterData; a null
						// email is sent as an empty string.
						TvizApplication.socialController.getApi().connectSocial(new SocialUser().setNet("twitter").setUid(String
										.valueOf(user.id))
										.setToken(TvizApplication.socialController.getSignedUser().getToken())
										.setSocialToken(twitterSessionResult.getAuthToken().token)
										.setPhoto(user.profileImageUrl)
										.setNikname(user.name)
										.setName(user.name).setSecret(twitterSessionResult.getAuthToken().secret)
										.setEmail(user.email == null ? "" : user.email), callback);
					}
				});
				break;
			case VKONTAKTE:
				vkCallback.setRequestCallback(callback);
				vkCallback.setDoAfterLogin(new DoAfterLogin() {
					@Override
					public void run() {
						final VKApiUserFull userFull = (VKApiUserFull) map.get("userFull");
						TvizApplication.socialController.getApi().connectSocial(
								new SocialUser().setNet("vkontakte").setUid(String
										.valueOf(userFull.id)).setToken(TvizApplication.socialController.getSignedUser().getToken())
										.setSocialToken(VKAccessToken.tokenFromSharedPreferences(VKUIHelper.getTopActivity(), VK_TOKEN_KEY).accessToken)
										.setPhoto(userFull.photo_200).setNikname(userFull.first_name + " " + userFull
										.last_name)
										.setName(userFull.first_name + " " +
												userFull.last_name), callback);
					}
				});
				onResume(activity);
				VKSdk.authorize(VK_SCOPE);
				break;
			default:
				break;
		}
	}

	/**
	 * Invoke in Activity onActivityResult();
	 */
	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Every result is offered to all three SDKs, so one host activity can serve any network.
		if(facebookCallbackManager != null)
			facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
		if(twitterAuthClient != null)
			twitterAuthClient.onActivityResult(requestCode, resultCode, data);
		VKUIHelper.onActivityResult(activity, requestCode, resultCode, data);
	}


	/**
	 * Lifecycle calls are forwarded only to VK; the Facebook and Twitter helpers here need only
	 * onActivityResult.
	 */
	public static void onCreate(Activity activity){
		VKUIHelper.onCreate(activity);
	}

	public static void onResume(Activity activity){
		VKUIHelper.onResume(activity);
	}

	public static void onDestroy(Activity activity){
		VKUIHelper.onDestroy(activity);
	}


	/**
	 * Authorize on Twitter and get the user data
	 */
	private static void authTwitter(Activity activity, @Nullable final RequestCallback callback, final DoAfterLogin doAfterLogin) {

		// Opens the Twitter login; on success the session is handed to getTwitterData to fetch the
		// profile.
		twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
			@Override
			public void success(Result<TwitterSession> result) {
				// Get twitter user data
				Log.d("Twitter", " Success:" + result);
				getTwitterData(result, callback, doAfterLogin);
			}

			@Override
			public void failure(TwitterException e) {
				e.printStackTrace();
				// Login failure is reported with code -1 and profile failure with code 1; a null
				// callback means failures are only logged.
				if(callback != null)
					callback.onError(new RequestError(-1, e.getLocalizedMessage()));
			}
		});
	}

	private static void getTwitterData(final Result<TwitterSession> twitterSessionResult, @Nullable final RequestCallback callback, final @Nullable DoAfterLogin doAfterLogin) {
		// Request the account data of the signed in user
		TwitterApiClient twitterApiClient = Twitter.getApiClient(twitterSessionResult.data);

		// Requests the signed-in account with entities included and status not skipped.
		twitterApiClient.getAccountService().verifyCredentials(true, false, new Callback<User>() {
			@Override
			public void success(Result<User> result) {
				User user = result.data;
				// With no DoAfterLogin, success ends here and the callback is never called.
				if(doAfterLogin != null) {
					doAfterLogin.addObject("user", user);
					// The session itself is stored, not the Result wrapper, which is what the runs
					// cast it to.
					doAfterLogin.addObject("twitterSessionResult", twitterSessionResult.data);
					doAfterLogin.run();
				}
			}

			@Override
			public void failure(TwitterException exception) {
				exception.printStackTrace();
				if(callback != null)
					callback.onError(new RequestError(1, exception.getLocalizedMessage()));
			}
		});
	}

	/**
	 * Authorize on Facebook or get infos if it`s already authorized
	 */
	private static void authFacebook(Activity activity, @Nullable final RequestCallback callback, final DoAfterLogin doAfter) {
		//Register callback for receiving events
		LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				getFacebookData(callback, doAfter);
			}

			@Override
			public void onCancel() {
				Log.d("Facebook", "onCancel");
				// Cancel is reported as code -1 with the message "cancel", as VK access denial is.
				if(callback!= null)
					callback.onError(new RequestError(-1, "cancel"));
			}

			@Override
			public void onError(FacebookException exception) {
				Log.d("Facebook", "onError" + exception);
				if(callback != null)
					callback.onError(new RequestError(1, exception.getLocalizedMessage()));
			}
		});

		//if user authorized on device get infos
		if (AccessToken.getCurrentAccessToken() == null) {
			LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "user_friends", "email"));
		} else {
			getFacebookData(callback, doAfter);
		}
	}

	private static void getFacebookData(@Nullable final RequestCallback callback, final DoAfterLogin doAfter) {
		// The response handler runs doAfter even when the request failed, passing a null object;
		// the Facebook runs catch the resulting exception.
		GraphRequest request = GraphRequest.newMeRequest(
				AccessToken.getCurrentAccessToken(),
				(JSONObject object, GraphResponse response) -> {
					doAfter.addObject("jsonObject", object);
					doAfter.run();
				});
		Bundle parameters = new Bundle();
		parameters.putString("fields", FB_SCOPE);
		request.setParameters(parameters);
		// Returns at once; the profile arrives later in the handler above.
		request.executeAsync();
	}

	//region =============================== Callbacks ==========================
	public static abstract class DoAfterLogin implements Runnable{
		/**
		 * Package-private so the anonymous subclasses in this class can read it.
		 */
		HashMap<String,Object> map = new HashMap<>();
		public DoAfterLogin addObject(String name, Object object){
			map.put(name, object);
			return this;
		}
	}


	/**
	 * Bridges the VK SDK's token events to the current request callback and DoAfterLogin, which
	 * callers set before each authorize.
	 */
	static class VKCallback extends VKSdkListener {

		@Nullable
		RequestCallback callback;
		DoAfterLogin doAfterLogin;

		public VKCallback setDoAfterLogin(DoAfterLogin doAfterLogin) {
			this.doAfterLogin = doAfterLogin;
			return this;
		}

		public void setRequestCallback(RequestCallback callback){
			this.callback = callback;
		}

		@Override
		public void onCaptchaError(VKError captchaError) {
			// A captcha request from VK is shown to the user instead of being reported as an
			// error.
			new VKCaptchaDialog(captchaError).show();
		}

		@Override
		public void onTokenExpired(VKAccessToken expiredToken) {
			// Re-authorizes with the same scope and keeps the current callback and DoAfterLogin,
			// so the new token continues the pending flow.
			VKSdk.authorize(VK_SCOPE);
		}

		@Override
		public void onAccessDenied(VKError authorizationError) {
			if(callback!= null)
				callback.onError(new RequestError(-1, "cancel"));
		}

		@Override
		public void onReceiveNewToken(VKAccessToken newToken) {
			// Saved before the profile fetch because the runs read the token from preferences
			// rather than from this object.
			newToken.saveTokenToSharedPreferences(VKUIHelper.getTopActivity(), VK_TOKEN_KEY);
			getVKUserData();
		}

		private void getVKUserData() {
			// users.get with no user ids returns the current user; photo_200, first_name and
			// last_name used by the runs come from this reply.
			final VKRequest vkRequest = new VKRequest("users.get", VKParameters
					.from("fields",  "sex, bdate, city, country, photo_50, photo_100, photo_200_orig, photo_200, photo_400_orig, photo_max, photo_max_orig, photo_id, online, online_mobile, domain, contacts,screen_name, maiden_name"), VKRequest.HttpMethod.GET, VKUsersArray.class);
			vkRequest.executeWithListener(new VKRequest.VKRequestListener() {
				@Override
				public void onComplete(VKResponse response) {
					try {

						// Only the first user in the reply is used; any exception here, an empty
						// reply included, is logged and reported to the request callback.
						VKApiUserFull userFull = ((VKUsersArray)response.parsedModel).get(0);
						doAfterLogin.addObject("userFull", userFull);
						doAfterLogin.run();
					} catch (Exception e) {
						e.printStackTrace();
						if(callback != null)
							callback.onError(RequestError.buildUnknownError());
					}
				}

				@Override
				public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
					// Only delegates; a failed attempt is not reported to the request callback.
					super.attemptFailed(request, attemptNumber, totalAttempts);
				}

				@Override
				public void onError(VKError error) {
					// VK request errors reach the caller with code -1 and the SDK's error message.
					super.onError(error);
					if(callback != null)
						callback.onError(new RequestError(-1, error.errorMessage));
				}
			});
		}

		@Override
		public void onAcceptUserToken(VKAccessToken token) {
			// Unlike onReceiveNewToken, the token is not saved here, so the runs use whatever is
			// stored under VK_TOKEN_KEY.
			Log.d("onAcceptUserToken", "" + token);
			getVKUserData();
		}

		@Override
		public void onRenewAccessToken(VKAccessToken token) {
			// Only delegates: a renewed token is neither saved nor followed by a profile fetch.
			super.onRenewAccessToken(token);
		}
	}
	//endregion

	public static CallbackManager getCurrentCallbackManager() {
		// Gives other code the same manager that onActivityResult feeds.
		return facebookCallbackManager;
	}

	/**
	 * Shows a dialog with one button per network; a click maps the button id to a share type and
	 * passes the event's text, link and image to shareToSocial.
	 */
	public static void shareResultWhisSocialChoice(AppCompatActivity activity, TvizEvent event, boolean isFromManager) {
		Dialog dialog = new Dialog(activity);
		//setup Base part of dialog
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		//inflate dialog view
		View v = LayoutInflater.from(activity).inflate(R.layout.dialog_share_social,  null);
		dialog.setContentView(v);
		View.OnClickListener onClickListener = view -> {
			String shareType = null;
			switch (view.getId()) {
				case R.id.fbShate:
					shareType = "facebook";
					break;
				case R.id.vkShate:
					shareType = "vk";
					break;
				case R.id.tvShate:
					shareType = "twitter";
					break;
				default:
					break;
			}

			// Without event info, or for an unknown view, the click does nothing and the dialog
			// stays open.
			if(shareType != null && event.info != null) {
				dialog.dismiss();
				shareToSocial(activity, shareType,  event.info.text, event.info.link, event.info.image);
			}
		};
		v.findViewById(R.id.fbShate).setOnClickListener(onClickListener);
		v.findViewById(R.id.vkShate).setOnClickListener(onClickListener);
		v.findViewById(R.id.tvShate).setOnClickListener(onClickListener);

		if(isFromManager) {
			// Fires on any dismissal, a share click included, so the notification helper learns
			// the share dialog is gone.
			dialog.setOnDismissListener(di -> {
				TvizApplication.notificationHelper.onNotificationHidden(ShowType.shareDialog);
			});
		}

		// initDialogWidth returns the dialog, so show runs on the configured instance.
		UtilsMethods.initDialogWidth(dialog).show();
	}

	/**
	 * Type is matched ignoring case against "facebook", "twitter" and "vk"; any other value loads
	 * the image and then shares nothing.
	 */
	public static void shareToSocial(AppCompatActivity activity, String type, String message, String url, String image) {

		// The image is loaded off the main thread; the share itself runs on the main thread.
		new Thread(() -> {
		Bitmap loaded = null;
		// An empty or null image skips loading, and the share goes ahead with a null bitmap.
		if(!TextUtils.isEmpty(image)) {

			try {
				// get blocks until Glide finishes, which is why this runs on a background thread;
				// a failure is logged and leaves the bitmap null.
				loaded = Glide.with(activity).load(image).asBitmap().into(-1, -1).get();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A final copy is needed for the lambda below to capture the loaded bitmap.
		final Bitmap bitmap = loaded;
		// The social controller's share methods are called on the UI thread.
		activity.runOnUiThread(() -> {
		if(type.equalsIgnoreCase("facebook")){
			TvizApplication.socialController.shareFb(activity, message, url, bitmap);
		}
		else if(type.equalsIgnoreCase("twitter")){
			TvizApplication.socialController.shareTv(activity, message, url, bitmap);
		}
		else if(type.equalsIgnoreCase("vk")){
			TvizApplication.socialController.shareVk(activity, message, url, bitmap);
		}
		});
		}).start();
	}
}
