/*
 * Wraps the account server's HTTP endpoints for one app user: registration, email and social
 * login, linking and unlinking social networks, profile, email and password changes, posting to a
 * social network, password recovery and credit statistics. Every request goes through one AQuery
 * instance with a GsonTransformer, and most response callbacks call the caller's
 * RequestCallback.onError when the body is missing or not ok. The signed-in user is the shared
 * state. Each successful login, reload or social change passes the returned SignedUser to
 * setSignedUser, which persists it, broadcasts USER_UPDATE and posts a LoginTokenEvent, and then
 * getUserCredits adds credits before onSuccess fires. Profile edits chain through
 * RegetUserCallback to regetUserData, so callers receive the reloaded user rather than the raw
 * reply.
 */
package com.allatia.tviz2x45.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.gson.Gson;
import com.allatia.tviz2x45.BuildConfig;
import com.allatia.tviz2x45.api.social.SocialHelper;
import com.allatia.tviz2x45.api.social.SocialNet;
import com.allatia.tviz2x45.api.social.message.SocialMessage;
import com.allatia.tviz2x45.api.user.SignedUser;
import com.allatia.tviz2x45.api.user.SocialConnects;
import com.allatia.tviz2x45.api.user.SocialUser;
import com.allatia.tviz2x45.api.user.UnsignedUser;
import com.allatia.tviz2x45.api.user.UpdateUserData;
import com.allatia.tviz2x45.api.user.UserCredits;
import com.allatia.tviz2x45.events.LoginTokenEvent;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.Cookie;

public class TvizSocialApi {

	/**
	 * Name of the SharedPreferences file that holds the user JSON under the key "signedUser".
	 */
	private static final String SIGNED_USER = "signed_user";
	/**
	 * Null means signed out. It is replaced through setSignedUser or loadSignedUser, and
	 * getUserCredits updates its credits in place.
	 */
	private SignedUser signedUser;
	/**
	 * Built from the constructor context; saveSignedUser, loadSignedUser and getContext all take
	 * their Context from it.
	 */
	private AQuery aq;
	
	/**
	 * Intent action that saveSignedUser broadcasts after every save, including a save on sign-out.
	 */
	public static final String USER_UPDATE = "com.cifrasoft.telefm.api.TvizSocialApi.USER_UPDATE";

	/**
	 * Инициализация API. Выполняется один раз при создании
	 * @param context
	 */
	public TvizSocialApi(Context context) {
		// aq must exist before loadSignedUser runs, because that method reads the Context from it.
		aq = new AQuery(context);
		loadSignedUser();
	}

	public SignedUser getSignedUser() {
		return signedUser;
	}

	/**
	 * Passing null signs out. The user is saved and broadcast before the LoginTokenEvent is
	 * posted, so event subscribers can already read the new user; returns this for chaining.
	 */
	public TvizSocialApi setSignedUser(SignedUser signedUser) {
		this.signedUser = signedUser;
		saveSignedUser();
		if(signedUser != null) {
			EventBus.getDefault().post(new LoginTokenEvent(signedUser.getToken()));
		}
		else {
			EventBus.getDefault().post(new LoginTokenEvent(null));
		}
		
		return this;
	}

	/**
	 * Вернет, был ли пользователь авторизован
	 * @return
	 */
	public boolean isAutorized() {
		return signedUser != null;
	}
	
	/**
	 * Вернет, привязана ли данная соц. сеть к аккаунту пользователя
	 * @param net 
	 * @return
	 */
	public boolean hasSocial(SocialNet net) {
		// isAutorized is checked first because getSocialUser dereferences the user it is given.
		return isAutorized() && getSocialUser(signedUser, net) != null;
	}
	
	/**
	 * Зарегистрировать нового пользователя
	 * @param user
	 * @param callback
	 */
	public void register(final UnsignedUser user, final RequestCallback callback ) {
		if(user == null) {
			throw new RuntimeException("User is null.");
		}
		
		String url = BuildConfig.local("https://portal.example/auth/api/reg/");
		Map<String, Object> params = new HashMap<String, Object>(1);
		params.put("reg_email", user.getLogin());
		params.put("reg_password", user.getPassword());
		params.put("name", user.getName());
		params.put("secondname", user.getSurname());
		params.put("surname", user.getPatronymic());
		// Because params are given, AQuery sends a POST. There are three outcomes: no parsed body
		// builds the error from the status, a not-ok body uses the server's error text, and
		// otherwise the caller gets the SimpleResponse; the stored user is not touched.
		aq.transformer(new GsonTransformer()).ajax(url, params, SimpleResponse.class, new AjaxCallback<SimpleResponse>() {
			@Override
			public void callback(String url, SimpleResponse response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.error));
					}
					return;
				}
				if(callback != null) {
					callback.onSuccess(response, status);
				}
			}
		});
	}
	
	/**
	 * Короткая регистрация нового пользователя
	 * @param name
	 * @param email
	 * @param callback
	 */
	public void registerShort(String name, String email, final RequestCallback callback ) {
		// Null or empty name or email throws before any request is made.
		if(TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
			throw new RuntimeException("Name or Email is empty.");
		}
		
		String url = BuildConfig.local("https://portal.example/auth/api/regshort");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("email", email);
		params.put("name", name);
		params.put("satellite_id", "1");
		aq.transformer(new GsonTransformer()).ajax(url, params, SignedUser.class, new AjaxCallback<SignedUser>() {
			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				// Succeeds on any 2xx status whose body is absent or ok, for example a 204 with no
				// body. The caller gets null instead of the body, and signedUser is not set, so
				// this call does not sign the user in.
				if(status.getCode() >= 200 && status.getCode() < 300 && (response == null || response.isOk())) {
					if(callback != null) {
						callback.onSuccess(null, status);
					}
					return;
				}
				
				// Only a non-2xx status reaches this point.
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.getError()));
					}
					return;
				}
			}
		});
	}

	/**
	 * Залогиниться под обычным пользователем
	 * @param user
	 * @param callback
	 */
	public void login(final UnsignedUser user, final RequestCallback callback) {
		if(user == null) {
			throw new RuntimeException("User is null.");
		}
		
		String email = URLEncoder.encode(user.getLogin());
		String pass = URLEncoder.encode(user.getPassword());
		String url = BuildConfig.local("https://portal.example/api/v1/apps/1/users/me/loginEmail?email=")+email+"&password="+pass;
		// With no params map, AQuery sends this as a GET.
		aq.transformer(new GsonTransformer()).ajax(url, SignedUser.class, new AjaxCallback<SignedUser>() {
			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.getError()));
					}
					return;
				}
				
				// The user is stored before credits are fetched, so getUserCredits finds a token
				// and does not throw. The caller's onSuccess then comes from getUserCredits with
				// the user and its credits.
				setSignedUser(response);
				
				getUserCredits(callback);
			}
		});
	}
	
	/**
	 * Залогиниться под соц. сетью
	 * @param user
	 * @param callback
	 */
	public void loginSocial(final SocialUser user, final RequestCallback callback) {
		if(user == null) {
			throw new RuntimeException("User is null.");
		}
		
		String url = BuildConfig.local("https://portal.example/auth/api/loginsocial");
		Map<String, Object> params = new HashMap<String, Object>(4);
		params.put("net", user.getNet());
		params.put("uid", user.getUid());
		params.put("socialToken", user.getToken());
		params.put("photo", user.getPhoto());
		params.put("secret", user.getSecret());
		params.put("nickname", user.getNikname());
		params.put("realname", user.getName());
		// Email is sent only when non-empty; the other fields are sent as they are, even if null.
		if(!TextUtils.isEmpty(user.getEmail())) {
			params.put("email", user.getEmail());
		}
		
		aq.transformer(new GsonTransformer()).ajax(url, params, SignedUser.class, new AjaxCallback<SignedUser>() {
			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.getError()));
					}
					return;
				}
				
				setSignedUser(response);
				
				getUserCredits(callback);
			}
		});
	}
	
	/**
	 * Присоединить к текущему пользователю соц сеть
	 * @param user
	 * @param callback
	 */
	public void connectSocial(final SocialUser user, final RequestCallback callback) {
		if(user == null) {
			throw new RuntimeException("User is null.");
		}
		
		String url = BuildConfig.local("https://portal.example/auth/api/connectsocial");
		Map<String, Object> params = new HashMap<String, Object>(5);
		params.put("net", user.getNet());
		params.put("uid", user.getUid());
		// Reads the current token without a check, so a user must already be signed in;
		// connectSocial(Activity, ...) routes to loginSocial when none is signed in.
		params.put("token", signedUser.getToken());
		params.put("socialToken", user.getToken());
		params.put("photo", user.getPhoto());
		params.put("secret", user.getSecret());
		params.put("nickname", user.getNikname());
		params.put("realname", user.getName());
		if(!TextUtils.isEmpty(user.getEmail())) {
			params.put("email", user.getEmail());
		}
		
		aq.transformer(new GsonTransformer()).ajax(url, params, SignedUser.class, new AjaxCallback<SignedUser>() {
			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.getError()));
					}
					return;
				}
				
				setSignedUser(response);
				
				getUserCredits(callback);
			}
		});
	}
	
	/**
	 * Зарегистрировать нового пользователя и сразу залогиниться под ним
	 * @param user
	 * @param callback
	 */
	public void registerAndLogin(final UnsignedUser user, final RequestCallback callback) {
		// Login with the same credentials starts only after registration succeeds, and errors from
		// register are forwarded. The final onSuccess therefore comes from login, through
		// getUserCredits.
		register(user, new RequestCallback() {
			@Override
			public void onSuccess(Object response, AjaxStatus status) {
				login(user, callback);
			}

			@Override
			public void onError(RequestError error) {
				callback.onError(error);
			}
		});
	}
	
	/**
	 * Обновить данные пользователя
	 * @param userData
	 * @throws NotLoggedException 
	 */
	public void update(UpdateUserData userData, final RequestCallback callback) throws NotLoggedException {
		if(signedUser == null) {
			throw new NotLoggedException("You are not signed. Try to login or loginSocial before.");
		}
		if(userData == null) {
			throw new RuntimeException("User data is null.");
		}
		String url = BuildConfig.local("https://portal.example/auth/api/update/?token=") + signedUser.getToken();
		Map<String, Object> params = new HashMap<String, Object>(8);
		params.put("name", userData.getName());
		params.put("secondname", userData.getSecondname());
		params.put("surname", userData.getSurname());
		params.put("sex", userData.getSex());
		params.put("country", userData.getCountry());
		params.put("city", userData.getCity());
		params.put("street", userData.getStreet());
		params.put("house", userData.getHouse());
		params.put("apartment", userData.getApartment());
		params.put("phone", userData.getPhone());
		params.put("date", userData.getDate());
		// An existing file is sent as a File value, which AQuery uploads as multipart. A missing
		// or null file sends a single space string under the same key; file_bg below follows the
		// same rule.
		if(userData.getFilePhoto() != null && userData.getFilePhoto().exists()) {
			params.put("file_photo", userData.getFilePhoto());
		}
		else {
			params.put("file_photo", " ");
		}
		
		if(userData.getFileBackground() != null && userData.getFileBackground().exists()) {
			params.put("file_bg", userData.getFileBackground());
		}
		else {
			params.put("file_bg", " ");
		}
		
		// On success, RegetUserCallback reloads the user, so the caller receives the updated
		// profile rather than the SimpleResponse.
		aq.transformer(new GsonTransformer()).ajax(url, params, SimpleResponse.class, new RegetUserCallback(callback));
	}
	
	/**
	 * Перечитать данные пользователя
	 * @throws NotLoggedException 
	 */
	public void regetUserData(final RequestCallback callback) throws NotLoggedException {
		if(signedUser == null) {
			throw new NotLoggedException("You are not signed. Try to login or loginSocial before.");
		}
		
		// Replaces the stored user with the server copy and then refreshes credits;
		// RegetUserCallback and sendRequest both end here.
		String url = BuildConfig.local("https://portal.example/api/v1/apps/1/users/me/data?token=") + signedUser.getToken();
		
		aq.transformer(new GsonTransformer()).ajax(url, SignedUser.class, new AjaxCallback<SignedUser>() {
			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.getError()));
					}
					return;
				}
				
				setSignedUser(response);
				
				getUserCredits(callback);
			}
		});
	}
	
	/**
	 * Опубликовать информацию в одной из соц. сетей
	 * @param message
	 * @throws NotLoggedException 
	 */
	public void post(SocialMessage message, final RequestCallback callback) throws NotLoggedException {
		if(signedUser == null) {
			throw new NotLoggedException("You are not signed. Try to login or loginSocial before.");
		}
		if(message == null) {
			throw new RuntimeException("Message equals null.");
		}
		if(message.getNet() == null) {
			throw new RuntimeException("Social net equals null.");
		}
		
		// The network name becomes a path segment; for example TWITTER gives
		// "post/twitter/?token=" followed by the token.
		String url = BuildConfig.local("https://portal.example/auth/api/post/") + getNetName(message.getNet()) + "/?token="
				+ signedUser.getToken();
		Map<String, Object> params = new HashMap<String, Object>(5);
		params.put("message", message.getMessage());
		params.put("link", message.getLink());
		params.put("name", message.getName());
		params.put("caption", message.getCaption());
		// Unlike update, a missing photo is left out of the request entirely.
		if(message.getPhoto() != null && message.getPhoto().exists()) {
			params.put("photo", message.getPhoto());
		}
		
		aq.transformer(new GsonTransformer()).ajax(url, params, SimpleResponse.class, new AjaxCallback<SimpleResponse>() {
			@Override
			public void callback(String url, SimpleResponse response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.error));
					}
					return;
				}
				
				if(callback != null) {
					callback.onSuccess(response, status);
				}
			}
		});
	}
	
	/**
	 * Войти с помощью одной из соц. сетей и после успешной авторизации сохранить пользователя
	 * @param activity
	 * @param net
	 */
	public void loginSocial(Activity activity, SocialNet net, RequestCallback callback) {
		// SocialHelper runs the network's authorization; the SignedUserWatcher stores whatever
		// SignedUser it reports before passing success on.
		SocialHelper.authorize(activity, net, new SignedUserWatcher(callback));
	}
	
	/**
	 * Приджоинить аккаунт соц. сети
	 * @param activity
	 * @param net
	 * @param callback
	 */
	public void connectSocial(Activity activity, SocialNet net, RequestCallback callback) throws NotLoggedException {
		// With no signed-in user, this falls back to a social login, so this path itself never
		// throws NotLoggedException.
		if(signedUser == null) {
			loginSocial(activity, net, callback);
		}
		else {
			SocialHelper.connectSocial(activity, net, new SignedUserWatcher(callback));
		}
	}
	
	/**
	 * Отсоединить аккаунт соц. сети
	 * @param net
	 * @param callback
	 */
	public void disconnectSocial(SocialNet net, final RequestCallback callback) throws NotLoggedException {
		if(signedUser == null) {
			throw new NotLoggedException("You are not signed. Try to login or loginSocial before.");
		}
		
		String url = BuildConfig.local("https://portal.example/auth/api/disconnectsocial");
		Map<String, Object> params = new HashMap<String, Object>(4);
		params.put("net", getNetName(net));
		// The uid comes from the account currently linked for this network in the stored user.
		params.put("uid", signedUser.getSocial().getSocialUser(net).getUid());
		params.put("token", signedUser.getToken());
		
		aq.transformer(new GsonTransformer()).ajax(url, params, SignedUser.class, new AjaxCallback<SignedUser>() {
			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.getError()));
					}
					return;
				}
				
				// The server returns the user without the link; storing it keeps hasSocial and
				// getSocialUser in step with the server.
				setSignedUser(response);
				
				getUserCredits(callback);
			}
		});
	}
	
	/**
	 * Вернуть SocialUser представляющую информацию из соц. сети 
	 * @param user 
	 * @param net
	 * @return если нет такой соц. сети, то вернется null
	 */
	public SocialUser getSocialUser(SignedUser user, SocialNet net) {
		// user must be non-null, and a null net throws on the switch. Returns null when the user
		// has no social data or the net has no case here.
		SocialUser result = null;
		SocialConnects socialConnects = user.getSocial();
		if(socialConnects != null) {
			switch(net) {
			case FACEBOOK:
				result = socialConnects.getFacebook();
				break;
			case TWITTER:
				result = socialConnects.getTwitter();
				break;
			case VKONTAKTE:
				result = socialConnects.getVkontakte();
				break;
			}
		}
		
		return result;
	}
	
	@Deprecated
	private void connectUsers(SocialUser socialUser, RequestCallback callback) {
		// Both tokens go in the query string; sendRequest reloads the user on success.
		String url = BuildConfig.local("https://portal.example/auth/api/connect/?token=") + socialUser.getToken() + "&authUserToken=" + signedUser.getToken();
		sendRequest(url, callback);
	}
	
	@Deprecated
	private void disconnectUsers(SocialUser socialUser, RequestCallback callback) {
		// A null social user reports code -1 without sending a request; callback must be non-null
		// on this path.
		if(socialUser == null) {
			callback.onError(new RequestError(-1, "К пользователю не происоединена указанная соцсеть."));
			return;
		}
		String url = BuildConfig.local("https://portal.example/auth/api/disconnect/?token=") + socialUser.getToken() + "&authUserToken=" + signedUser.getToken();
		sendRequest(url, callback);
	}
	
	/**
	 * Задать email пользователю
	 * @param email
	 * @param callback
	 */
	public void setEmail(String email, final RequestCallback callback) throws NotLoggedException {
		if(signedUser == null) {
			throw new NotLoggedException("You are not signed. Try to login or loginSocial before.");
		}
		if(email == null) {
			throw new RuntimeException("Email equals null.");
		}
		// A success reloads the user, so the returned SignedUser shows the new email.
		String url = BuildConfig.local("https://portal.example/auth/api/setemail/?token=") + signedUser.getToken();
		Map<String, Object> params = new HashMap<String, Object>(1);
		params.put("email", email);
		aq.transformer(new GsonTransformer()).ajax(url, params, SimpleResponse.class, new RegetUserCallback(callback));
	}
	
	/**
	 * Сменить пароль пользователю
	 * @param oldPass
	 * @param callback
	 */
	public void changePassword(String oldPass, String newPass, final RequestCallback callback) throws NotLoggedException {
		if(signedUser == null) {
			throw new NotLoggedException("You are not signed. Try to login or loginSocial before.");
		}
		if(oldPass == null) {
			throw new RuntimeException("OldPass equals null.");
		}
		if(newPass == null) {
			throw new RuntimeException("NewPass equals null.");
		}
		
		// Both passwords go in the POST body; a success reloads the user through
		// RegetUserCallback.
		String url = BuildConfig.local("https://portal.example/auth/api/setpassword/?token=") + signedUser.getToken();
		Map<String, Object> params = new HashMap<String, Object>(2);
		params.put("old_password", oldPass);
		params.put("password", newPass);
		aq.transformer(new GsonTransformer()).ajax(url, params, SimpleResponse.class, new RegetUserCallback(callback));
		
	}
	
	/**
	 * Получить статистику кредитов пользователя
	 * @param callback
	 * @throws NotLoggedException
	 */
	public void getUserCredits(final RequestCallback callback) throws NotLoggedException {
		if(signedUser == null) {
			throw new NotLoggedException("You are not signed. Try to login or loginSocial before.");
		}

		// Every successful login or reload ends here, so its callback delivers the final onSuccess
		// for those flows.
		String url = BuildConfig.local("https://portal.example/auth/api/events/stat?token=") + signedUser.getToken();
		AjaxCallback<UserCredits> cb = new AjaxCallback<UserCredits>() {

			@Override
			public void callback(String url, UserCredits response, AjaxStatus status) {

				if (response == null) {
					if (callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}

				// Only exactly 200 is accepted; for example a 201 with a parsed body still reports
				// the fixed generic message.
				if(status.getCode() != 200) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), "Неизвестная ошибка, попробуйте позже"));
					}
					return;
				}

				// The user may have been cleared by a sign-out while the request was in flight;
				// the callback then gets null as its success value.
				if(signedUser != null) {
					signedUser.setUserCredits(response);
				}

				if(callback != null) {
					callback.onSuccess(signedUser, status);
				}
			}
		};
		// Here the callback itself is configured and passed to aq.ajax, instead of using the
		// chained aq.transformer(...).ajax form.
		cb.url(url).type(UserCredits.class).transformer(new GsonTransformer());
		aq.ajax(cb);
	}
	
	/**
	 * Copies the name and value of each cookie onto the request, so cookies must be non-null. A
	 * missing body reports the fixed generic message, and an ok body chains to regetUserData.
	 */
	private void sendRequest(String url, List<Cookie> cookies, final RequestCallback callback) {
		AjaxCallback<SignedUser> cb = new AjaxCallback<SignedUser>() {

			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), "Неизвестная ошибка, попробуйте позже"));
					}
				}
				else {
					if(!response.isOk()) {
						if(callback != null) {
							callback.onError(new RequestError(status.getCode(), response.getError()));
						}
					}
					else {
						regetUserData(callback);
					}
				}
			}
		};
		cb.url(url).type(SignedUser.class).transformer(new GsonTransformer());
		
		for(Cookie c : cookies) {
			cb.cookie(c.getName(), c.getValue());
		}
		
		aq.ajax(cb);
	}
	
	/**
	 * Same flow without cookies, except that a missing body builds its error from the AjaxStatus.
	 */
	private void sendRequest(String url, final RequestCallback callback) {
		AjaxCallback<SignedUser> cb = new AjaxCallback<SignedUser>() {

			@Override
			public void callback(String url, SignedUser response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
				}
				else {
					if(!response.isOk()) {
						if(callback != null) {
							callback.onError(new RequestError(status.getCode(), response.getError()));
						}
					}
					else {
						regetUserData(callback);
					}
				}
			}
		};
		cb.url(url).type(SignedUser.class).transformer(new GsonTransformer());
		
		aq.ajax(cb);
	}
	
	/**
	 * Напомнить пароль
	 * @param email
	 * @param callback
	 */
	public void recoverPassword(String email, final RequestCallback callback) {
		// Needs no signed-in user and does not check the email; satellite_id "1" is sent as in
		// registerShort.
		String url = BuildConfig.local("https://portal.example/auth/api/repassword/");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("email", email);
		params.put("satellite_id", "1");
		aq.transformer(new GsonTransformer()).ajax(url, params, SimpleResponse.class, new AjaxCallback<SimpleResponse>() {
			@Override
			public void callback(String url, SimpleResponse response, AjaxStatus status) {
				if(response == null) {
					if(callback != null) {
						callback.onError(RequestError.build(status));
					}
					return;
				}
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.error));
					}
					return;
				}
				if(callback != null) {
					callback.onSuccess(response, status);
				}
			}
		});
	}
	
	/**
	 * Maps each network to the lowercase name used in URLs and params, for example VKONTAKTE gives
	 * "vkontakte". Any other value gives null, and a null net throws.
	 */
	public static String getNetName(SocialNet net) {
		String netName = null;
		switch(net) {
		case FACEBOOK:
			netName = "facebook";
			break;
		case TWITTER:
			netName = "twitter";
			break;
		case VKONTAKTE:
			netName = "vkontakte";
			break;
		}
		
		return netName;
	}
	
	/**
	 * Returns null when signed out, which saveSignedUser stores as the absence of a user.
	 */
	private String userToJson() {
		if(signedUser == null) {
			return null;
		}
		Gson gson = new Gson();
		return gson.toJson(signedUser);
	}
	
	/**
	 * Mode 0 is MODE_PRIVATE. apply() updates memory at once and writes to disk in the background.
	 * The broadcast goes out on every save, whether a user was stored or cleared.
	 */
	private void saveSignedUser() {
		Context context = aq.getContext();
		SharedPreferences settings = context.getSharedPreferences(SIGNED_USER, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("signedUser", userToJson());
		editor.apply();
		
		Intent intent = new Intent(USER_UPDATE);
		context.sendBroadcast(intent);
	}
	
	/**
	 * A missing key leaves signedUser null, so a fresh install starts signed out.
	 */
	private void loadSignedUser() {
		Context context = aq.getContext();
		SharedPreferences settings = context.getSharedPreferences(SIGNED_USER, 0);
		String userJsonString = settings.getString("signedUser", null);
		if (userJsonString != null) {
			Gson gson = new Gson();
			signedUser = gson.fromJson(userJsonString, SignedUser.class);
		}
	}
	
	/**
	 * Получить контекст, которым был инициализирован API
	 * @return
	 */
	public Context getContext() {
		// Returns null only if aq was never set.
		return aq == null? null : aq.getContext();
	}
	
	/**
	 * Коллбэк, который после успешного выполнения запроса перечитает данные пользователя
	 */
	private class RegetUserCallback extends AjaxCallback<SimpleResponse> {
		
		/**
		 * The caller's callback, which may be null; every outcome is reported to it.
		 */
		RequestCallback callback = null;
		
		private RegetUserCallback(RequestCallback callback) {
			this.callback = callback;
		}
		
		/**
		 * With no parsed body, it tries to read status.getError() as a JSON RequestError.Error and
		 * use its error text. Any failure, such as a null or non-JSON error, keeps the generic
		 * message. An ok body starts regetUserData, so success reaches the caller as the reloaded
		 * user.
		 */
		@Override
		public void callback(String url, SimpleResponse response, AjaxStatus status) {
			if(response == null) {
				if(callback != null) {
					String errorString = "Неизвестная ошибка, попробуйте позже";
					try {
						RequestError.Error error = new Gson().fromJson(status.getError(), RequestError.Error.class);
						errorString = error.error;
					} catch(Exception e) {}
					
					callback.onError(new RequestError(status.getCode(), errorString));
				}
			}
			else {
				if(!response.isOk()) {
					if(callback != null) {
						callback.onError(new RequestError(status.getCode(), response.error));
					}
				}
				else {
					regetUserData(callback);
				}
			}
		}
	}
	
	/**
	 * Вспомогательный класс для наблюдения за авторизацией пользователя через соц. сеть
	 */
	private class SignedUserWatcher implements RequestCallback {
		
		/**
		 * The caller's callback, which may be null; results from SocialHelper pass to it.
		 */
		RequestCallback callback;
		
		private SignedUserWatcher(RequestCallback callback) {
			this.callback = callback;
		}

		/**
		 * A response that is not a SignedUser throws on the cast; the exception is caught and
		 * printed, and the stored user stays as it was. A null response casts without error and
		 * signs out. In both cases the caller still gets onSuccess.
		 */
		@Override
		public void onSuccess(Object response, AjaxStatus status) {
			try {
				setSignedUser((SignedUser)response);
			} catch(Exception e) {
				e.printStackTrace();
			}
			if(callback != null) {
				callback.onSuccess(response, status);
			}
		}

		@Override
		public void onError(RequestError error) {
			if(callback != null) {
				callback.onError(error);
			}
		}
	}
}
