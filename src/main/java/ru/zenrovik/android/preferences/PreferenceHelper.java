/*
 * Persists settings, auth tokens, a cached profile, device data and per-league choices in a
 * private SharedPreferences file, and each getter returns a fixed default when its key is absent.
 * Writes use Editor.apply, which writes to disk asynchronously while in-memory reads see the new
 * value at once. A device identifier is resolved once, from the Widevine unique id, then
 * ANDROID_ID, then a random UUID, and is cached in a static field and in a separate preferences
 * file. Non-silent token saves notify subscribers through a relay that is observed on the main
 * thread.
 */
package ru.zenrovik.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.models.V2.UpdateDeviceRequest;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.rx.SchedulerProvider;

public class PreferenceHelper {

    private static final String TAG = "PreferenceHelper";
    /**
     * TOKEN_EXPIRES holds the raw expiry text from saveTokenExpires, while TOKEN_EXPIRES_LONG
     * holds the millisecond form that isTokenExpires compares against the clock.
     */
    private static final String TOKEN_EXPIRES = "token_expires";
    private static final String TOKEN_EXPIRES_LONG = "token_expires_long";
    private static final String AUTH_COMPLETE = "auth_complete";
    private static final String NEWS_HEADER_FILTER = "news_header_filter";
    private static final String NEWS_PERSONAL_NOTIFY = "news_personal_notify";
    private static final String NEWS_CATEGORY_FILTER = "news_category_filter";
    private static final String PROFILE_NOTIFY = "profile_notify";
    private static final String PUSH_TOKEN = "push_token";
    private static final String PUSH_TOKEN_SEND_SERVER = "push_token_send_server";
    private static final String FULL_SCREEN_CHAT = "full_screen_chat";
    private static final String TUTORIAL = "tutorial";
    private static final String TUTORIAL_UPD = "tutorial_update1";
    private static final String TUTORIAL_STEP = "tutorial_step";
    private static final String PROFILE = "profile_cache";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String AUTH_EMAIL = "auth_email";
    private static final String USER_IS_NEW = "user_is_new";
    private static final String TOKEN = "token";
    private static final String TOKEN_REFRESH = "token_refresh";
    private static final String NEWS_HEADER_OBECT_FILTER = "news_header_object_filter";
    private static final String SHOW_MATCH_STAT = "show_match_stat";
    private static final String DEVICE_INFO = "device_info";
    private static final String PASSMEDIA_URL = "passmediaurl";
    private static final String PUSHWOOSH_SET_USER = "pushwooshsetid";
    private static final String EXCLUDE_LEAGUES = "exclude_league";
    private static final String SORT_lEAGUES = "sort_league";

    private static final String PURCHASES = "purchases_v1";
    private static final String PPV_EVENTS = "ppv_events_v1";

    /**
     * Serves both as the name of a separate preferences file and as the key inside it, so the
     * device id is kept apart from the main file opened by getSharedPreferences.
     */
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    protected Context context;
    /**
     * Static, so the resolved id is shared by every PreferenceHelper instance; once id() has set
     * it, it is not read from disk again in this process.
     */
    private static String uniqueID = null;
    /**
     * Filled by field injection through PreferenceHelper_MembersInjector after construction, so it
     * is null until injectMembers has run.
     */
    @Inject
    SchedulerProvider schedulerProvider;
    /**
     * A PublishRelay has no error or completion state and replays nothing, so only subscribers
     * present at the time of a non-silent saveToken receive the "login" event.
     */
    private Relay<String> updateRelay = PublishRelay.create();

    /**
     * Only stores the context; each accessor opens the preferences file through it on demand.
     */
    public PreferenceHelper(Context context) {
        this.context = context;
    }


    private static final String PERCENT_CROP = "percent_crop";

    /**
     * Every key in this class except the unique id lives in this one private file; Android returns
     * the same cached instance for a given name, so repeated lookups are cheap.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("smatchru", Context.MODE_PRIVATE);
    }

    public void saveAuthEmail(String email) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(AUTH_EMAIL, email);
        editor.apply();
    }

    public String getAuthEmail() {
        return getSharedPreferences(context).getString(AUTH_EMAIL, "");
    }

    /**
     * Returns the Widevine device unique id as Base64 with no line wrap, or ANDROID_ID when that
     * id is unavailable or empty; the result can still be empty or null if both sources fail.
     */
    public static String getDeviceId(Context context) {
        String newID = "";

        byte [] bt = null;
        MediaDrm wvDrm = null;
        try {
            // Throws UnsupportedSchemeException on devices without Widevine, which leaves bt null
            // so the ANDROID_ID path runs.
            wvDrm = new MediaDrm(
                    C.WIDEVINE_UUID);

            bt = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            // Each property is read and logged separately; a failing read is only logged and
            // changes neither bt nor the returned id.
            String[] metrics = new String[] {
                    MediaDrm.PROPERTY_DEVICE_UNIQUE_ID,
                    "provisioningUniqueId",
                    "serviceCertificate",
            };

            for (String metric: metrics) {
                byte[] ba;
                try {
                    ba = wvDrm.getPropertyByteArray(metric);
                    Log.d(TAG,Base64.encodeToString(ba, Base64.NO_WRAP));
                } catch (Exception e) {
                    Log.d(TAG,"Invalid property " + metric);
                }
            }
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit from the try once the MediaDrm exists, so the DRM object is
            // released even if a later read throws.
            if (wvDrm != null) {
                wvDrm.release();
            }
        }
        Log.d(TAG,"bt = " + bt);

        if(bt != null) {
            try {
                newID = Base64.encodeToString(bt, Base64.NO_WRAP);
                Log.d(TAG, "new ID = " + newID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Fallback when no DRM id was obtained or encoding failed; an exception here leaves newID
        // as the empty string.
        if(TextUtils.isEmpty(newID)) {

            try {
                newID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newID;

        }
        else
            return newID;
    }


    /**
     * Resolution order is the cached static value, then the stored PREF_UNIQUE_ID, then
     * getDeviceId, then a random UUID; the first computed value is persisted so later process
     * starts reuse it. Synchronized so concurrent first calls on the same instance do not both
     * compute and store an id.
     */
    public synchronized String id() {
        if (uniqueID == null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    PREF_UNIQUE_ID, Context.MODE_PRIVATE);

            uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);

            if (uniqueID == null) {

                uniqueID = getDeviceId(context);

                // TextUtils.isEmpty covers both a null ANDROID_ID and an empty string, so uniqueID
                // is non-null after this block.
                if(TextUtils.isEmpty(uniqueID)) {

                    uniqueID = UUID.randomUUID().toString();

                }

                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString(PREF_UNIQUE_ID, uniqueID);
                editor.apply();
            }
        }
        return uniqueID;
    }


    /**
     * observeOn moves delivery to the Android main thread, so subscribers may update UI; the
     * emitted values are the strings pushed by saveToken.
     */
    public Observable<String> updateObservable() {
        return updateRelay
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * With silent true the token is only stored; otherwise "login" is pushed to updateObservable
     * subscribers after the write is queued.
     */
    public void saveToken(String token, boolean silent) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TOKEN, token);
        editor.apply();

        if (!silent) {
            updateRelay.accept("login");
        }
    }

    public void saveRefreshToken(String token) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TOKEN_REFRESH, token);
        editor.apply();
    }

    /**
     * With a cached user from App.getUserInfo, being logged in needs both a non-empty token and
     * the pass-media flag; for example, token "abc" with the flag false gives false. Without a
     * cached user, only the token is checked.
     */
    public boolean isLogin() {


        if(App.getUserInfo() != null){
            return !(TextUtils.isEmpty(getToken()) || !App.getUserInfo().isIs_pass_media_user());
        }
        else
            return !TextUtils.isEmpty(getToken());

    }

    public String getToken() {
        return getSharedPreferences(context).getString(TOKEN, "");
    }

    public String getTokenRefresh() {
        return getSharedPreferences(context).getString(TOKEN_REFRESH, "");
    }


    public void saveTokenExpires(String token) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TOKEN_EXPIRES, token);
        editor.apply();

    }


    /**
     * Converts the text through DateUtilsEx.getCorrectDateInMillis and stores the millisecond
     * value that getTokenExpiresLong and isTokenExpires read.
     */
    public void saveTokenExpiresLong(String  dateText) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putLong(TOKEN_EXPIRES_LONG, DateUtilsEx.getCorrectDateInMillis(dateText));
        editor.apply();

    }

    public long getTokenExpiresLong() {

        return getSharedPreferences(context).getLong(TOKEN_EXPIRES_LONG, 0);

    }

    /**
     * Reports expiry when fewer than 10 whole seconds remain; a stored 0 means no expiry was
     * recorded and gives false.
     */
    public boolean isTokenExpires() {

        long expire = getSharedPreferences(context).getLong(TOKEN_EXPIRES_LONG, 0);



        if(expire == 0)
            return false;

        long startPoint = System.currentTimeMillis();

        Log.d(TAG, "Expires = " + DateUtilsEx.getCorrectedDate("dd.MM.yyyy HH:mm:ss", expire));
        Log.d(TAG, "Expires = " + (expire - startPoint));

        Log.d(TAG, "Expires current_timems " + startPoint);
        Log.d(TAG, "Expires date " + expire);
        Log.d(TAG, "Expires date " + (expire - startPoint)/1000);



        // Integer division truncates toward zero. For example, 9500 ms left gives 9, so true;
        // 15000 ms gives 15, so false; an expiry already past gives a negative value and true.
        if((expire - startPoint)/1000 < 10)
            return true;

        return false;
    }

    public void setAuthComplete(int flag) {


        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putInt(AUTH_COMPLETE, flag);
        editor.apply();

    }

    public int getAuthComplete() {
        return getSharedPreferences(context).getInt(AUTH_COMPLETE, 0);
    }

    public void saveUserName(String token) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_NAME, token);
        editor.apply();
    }

    public String getUserName() {
        return getSharedPreferences(context).getString(USER_NAME, "");
    }

    public void saveUserID(int id) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(USER_ID, id);
        editor.apply();
    }

    public int getUserID() {
        return getSharedPreferences(context).getInt(USER_ID, 0);
    }

    public boolean getIsNew() {
        return getSharedPreferences(context).getBoolean(USER_IS_NEW, false);
    }

    public void setIsNew(boolean flag) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putBoolean(USER_IS_NEW, flag);
        editor.apply();

    }

    public void setHeaderNewsFilter(int flag) {


        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putInt(NEWS_HEADER_FILTER, flag);
        editor.apply();

    }

    public int geHeaderNewsFilterId() {
        return getSharedPreferences(context).getInt(NEWS_HEADER_FILTER, 0);
    }


    public void setFilterCategory(String flag) {


        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putString(NEWS_HEADER_OBECT_FILTER, flag);
        editor.apply();

    }

    public String getFilterCategory() {
        return getSharedPreferences(context).getString(NEWS_HEADER_OBECT_FILTER, "");
    }


    public void setCategoryNewsFilter(int flag) {


        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putInt(NEWS_CATEGORY_FILTER, flag);
        editor.apply();

    }

    public int getCategoryNewsFilter() {
        return getSharedPreferences(context).getInt(NEWS_CATEGORY_FILTER, 0);
    }

    /**
     * Defaults to true, so the notification counts as enabled until setShowProfileNotify(false) is
     * stored.
     */
    public boolean showProfileNotify(){

        return getSharedPreferences(context).getBoolean(PROFILE_NOTIFY, true);


    }

    public void setShowProfileNotify(boolean flag){

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putBoolean(PROFILE_NOTIFY, flag);
        editor.apply();


    }

    public boolean showNewPersonalNotify(){

        return getSharedPreferences(context).getBoolean(NEWS_PERSONAL_NOTIFY, true);


    }

    public void setShowNewPersonalNotify(boolean flag){

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putBoolean(NEWS_PERSONAL_NOTIFY, flag);
        editor.apply();


    }

    public void savePushToken(String token)
    {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PUSH_TOKEN, token);
        editor.apply();

    }

    public String getPushToken()
    {

        return getSharedPreferences(context).getString(PUSH_TOKEN, "");

    }

    /**
     * Defaults to true, so with no stored value the push token is reported as already sent to the
     * server.
     */
    public boolean savedPushTokenServer()
    {

        return getSharedPreferences(context).getBoolean(PUSH_TOKEN_SEND_SERVER, true);


    }

    public void savePushTokenServer(boolean flag)
    {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(PUSH_TOKEN_SEND_SERVER, flag);
        editor.apply();


    }

    public boolean getEnableFullScreenChat() {
        return getSharedPreferences(context).getBoolean(FULL_SCREEN_CHAT, true);
    }

    public void setEnableFullScreenChat(boolean enable_chat) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putBoolean(FULL_SCREEN_CHAT, enable_chat);
        editor.apply();

    }

    /**
     * The tutorial flags default to true, so a fresh install reports them as to be shown until
     * false is stored.
     */
    public boolean getTutorialShow() {
        return getSharedPreferences(context).getBoolean(TUTORIAL, true);
    }
    public void setTutorialShow(boolean enable_tutorial) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putBoolean(TUTORIAL, enable_tutorial);
        editor.apply();

    }
    public boolean getTutorialUpdateShow() {
        return getSharedPreferences(context).getBoolean(TUTORIAL_UPD, true);
    }
    public void setTutorialUpdateShow(boolean enable_tutorial) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putBoolean(TUTORIAL_UPD, enable_tutorial);
        editor.apply();

    }

    /**
     * Returns 0.0f when no crop value has been stored.
     */
    public float getLastPercentCrop() {
        return getSharedPreferences(context).getFloat(PERCENT_CROP, 0.0f);
    }

    public void setLastPercentCrop(float enable_tutorial) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putFloat(PERCENT_CROP, enable_tutorial);
        editor.apply();

    }

      /**
       * A null profile removes the key, so getProfile then returns null; otherwise the UserInfo is
       * stored as Gson JSON.
       */
      public void saveProfile(UserInfo profile) {

        Gson gson = new Gson();
 
          String json = profile == null ? null : gson.toJson(profile);


        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

          if(profile == null)
              editor.remove(PROFILE);
          else
              editor.putString(PROFILE, json);

        editor.apply();

    }


    /**
     * Returns null for a missing or empty entry; otherwise Gson builds a new UserInfo on each
     * call, so changes to it are not kept until saveProfile is called.
     */
    public UserInfo getProfile() {

        String profile = getSharedPreferences(context).getString(PROFILE, "");

        if (TextUtils.isEmpty(profile)) return null;

        Gson gson = new Gson();

        return gson.fromJson(profile, UserInfo.class);
    }

    public UpdateDeviceRequest getDeviceInfo() {

        String res = getSharedPreferences(context).getString(DEVICE_INFO, "");

        if (TextUtils.isEmpty(res)) return null;

        Gson gson = new Gson();

        return gson.fromJson(res, UpdateDeviceRequest.class);
    }

    /**
     * Unlike saveProfile, a null request goes straight to putString, which SharedPreferences
     * treats as removing the key, so getDeviceInfo then returns null.
     */
    public void saveDeviceInfo(UpdateDeviceRequest profile) {

        Gson gson = new Gson();

        String json = profile == null ? null : gson.toJson(profile);


        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putString(DEVICE_INFO, json);
        editor.apply();

    }


    /**
     * Read with default true, so each notification option counts as on until false is stored under
     * its key.
     */
    public boolean playNotificationWelcome()
    {
         return getSharedPreferences(context).getBoolean("pref_notifications_welcome", true);
    }

    public boolean playNotificationSound()
    {
        return getSharedPreferences(context)
                .getBoolean("pref_notifications_sound", true);
    }

    public boolean vibroNotification()
    {
        return getSharedPreferences(context)
                .getBoolean("pref_notifications_vibration", true);
    }




    /**
     * Returns an empty map when given JSONObject.NULL, the org.json null sentinel; otherwise
     * delegates to toMap.
     */
    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<String, Object>();

        if(json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    /**
     * Walks the keys recursively: nested JSONObject values become Maps and JSONArray values become
     * Lists, while other values are kept as get returns them. For example, {"a":[1,{"b":true}]}
     * becomes a map holding a -> [1, {b=true}].
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Mirror of toMap for arrays that keeps element order; mutual recursion with toMap handles
     * nested structures.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for(int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if(value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if(value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }


    /**
     * Tracks a per-channel timestamp under channel_demo_time_ plus the id. The first call stores
     * the current time and returns 30; later calls return 0 until more than 24 whole hours have
     * passed, and then the window restarts and 30 is returned again.
     */
    public int getDemoTimeChannel(int idChannel)
    {
        long tmp_time = 0;

        tmp_time = getSharedPreferences(context).getLong("channel_demo_time_" + idChannel, 0);

        if(tmp_time == 0) {

            SharedPreferences.Editor editor = getSharedPreferences(context).edit();

            editor.putLong("channel_demo_time_" + idChannel, System.currentTimeMillis());
            editor.apply();

            return 30;
        }
        long endPoint = System.currentTimeMillis();
        // Hours are truncated, so 24h59m counts as 24 and still returns 0; a reset needs at least
        // 25 hours.
        long interval = (endPoint - tmp_time)/3600000;
        if (interval > 24)
        {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();

            editor.putLong("channel_demo_time_" + idChannel, System.currentTimeMillis());
            editor.apply();

            return 30;
        }

        return 0;
    }

    public void savePassMediaUrl(String token) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PASSMEDIA_URL, token);
        editor.apply();
    }

    public String getPassMediaUrl() {
        return getSharedPreferences(context).getString(PASSMEDIA_URL, "");
    }


    public void setPushwooshUserID(String token) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();

        editor.putString(PUSHWOOSH_SET_USER, token);
        editor.apply();

    }

    /**
     * Stores an empty string rather than removing the key, and isSetPushwooshUserID treats that as
     * unset.
     */
    public void removePushwooshUserID()
    {

        setPushwooshUserID("");

    }

    public boolean isSetPushwooshUserID() {

        return !TextUtils.isEmpty(getSharedPreferences(context).getString(PUSHWOOSH_SET_USER, ""));

    }

    /**
     * A null token never matches, because the stored value defaults to the empty string and
     * equals(null) is false.
     */
    public boolean isSetPushwooshUserIDEqual(String token) {

         return getSharedPreferences(context).getString(PUSHWOOSH_SET_USER, "").equals(token);

    }


    public String getPushwooshUserID() {

        return getSharedPreferences(context).getString(PUSHWOOSH_SET_USER, "");

    }


    /**
     * Returns a new empty map when nothing is stored or the JSON parses to null; the map is
     * decoded afresh on each call, so edits persist only through saveLeaguesExclude.
     */
    public synchronized HashMap<Integer, Integer> getLeaguesExclude() {
         String tmp;


        tmp = getSharedPreferences(context).getString(EXCLUDE_LEAGUES, "");
        Log.d(TAG, "getLeaguesExclude g = " + tmp);

        if(TextUtils.isEmpty(tmp))
            return new HashMap<>();
        else {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds Integer keys
            // and values instead of a map of strings to doubles.
            Type type = new TypeToken<HashMap<Integer, Integer>>() {

            }.getType();
            HashMap<Integer, Integer> o = gson.fromJson(tmp, type);
            if(o == null)
                return new HashMap<>();
            return o;
        }
    }

    /**
     * A null map is stored as {}, so a later read gives an empty map; it is synchronized on this
     * instance together with the getter.
     */
    public synchronized void saveLeaguesExclude(Map<Integer, Integer> token) {

        if(token == null)
            token = new HashMap<>();


        Gson gson = new Gson();

        String json = gson.toJson(token);
        Log.d(TAG, "obj.toString() = " + json);

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EXCLUDE_LEAGUES, json);
        editor.apply();

    }

    /**
     * Same decoding as getLeaguesExclude, under the separate sort key.
     */
    public synchronized HashMap<Integer, Integer> getLeaguesSort() {
        String tmp;


        tmp = getSharedPreferences(context).getString(SORT_lEAGUES, "");
        Log.d(TAG, "getLeaguesSort = " + tmp);

        if(TextUtils.isEmpty(tmp))
            return new HashMap<Integer, Integer>();
        else {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
            HashMap<Integer, Integer> o =  gson.fromJson(tmp, type);
            if(o == null)
                return new HashMap<>();
            return o;
        }
    }

    /**
     * Same encoding as saveLeaguesExclude, including storing {} for a null map.
     */
    public synchronized void saveLeaguesSort(Map<Integer, Integer> token) {

        if(token == null)
            token = new HashMap<>();


        Gson gson = new Gson();

        String json = gson.toJson(token);
        Log.d(TAG, "obj.toString() = " + json);

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SORT_lEAGUES, json);
        editor.apply();

    }

    public void saveShowMatchStat(boolean flag) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SHOW_MATCH_STAT, flag);
        editor.apply();
    }

    /**
     * Returns the flag written by saveShowMatchStat, or false when none is stored.
     */
    public boolean isHideMatchStat() {
         return getSharedPreferences(context).getBoolean(SHOW_MATCH_STAT, false);
    }
}
