package ru.zenrovik.android;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.Room;

import com.evernote.android.job.JobManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import ru.zenrovik.android.dagger.AppComponent;
import ru.zenrovik.android.dagger.ContextModule;
import ru.zenrovik.android.dagger.DaggerAppComponent;
import ru.zenrovik.android.dao.AppDatabase;
import ru.zenrovik.android.job.ScheduleJobCreator;
import ru.zenrovik.android.models.V2.UserInfo;
import ru.zenrovik.android.preferences.PreferenceHelper;

/**
 * The application: builds the Dagger component, the billing database and the job creator, and holds
 * the signed-in user (null when signed out), kept in step with PreferenceHelper's stored profile.
 */
public class App extends Application {
    private static final String TAG = "App";

    public static Context applicationContext;

    private static App instance;
    private static AppComponent appComponent;
    private static UserInfo userInfo;
    private static ArrayList<Integer> banList = new ArrayList<>();
    private static HashMap<Integer, Integer> tabGame = new HashMap<>();
    private static boolean tutorialShow = false;
    private static int mid;

    private AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(applicationContext))
                .build();
        userInfo = new PreferenceHelper(applicationContext).getProfile();
        database = Room.databaseBuilder(applicationContext, AppDatabase.class, "app_database").build();
        mid = UUID.randomUUID().hashCode() & Integer.MAX_VALUE;
        JobManager.create(this).addJobCreator(new ScheduleJobCreator());
    }

    public static App getInstance() {
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /** A null user signs out: the stored profile is removed too. */
    public static void setUserInfo(UserInfo info) {
        userInfo = info;
        new PreferenceHelper(applicationContext).saveProfile(info);
    }

    /** The analytics user id: the signed-in user's media pass id, empty when signed out. */
    public static String CUID() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPass_media_id()) ? userInfo.getPass_media_id() : "";
    }

    /** Users whose chat messages are hidden, for this run of the app. */
    public static ArrayList<Integer> getBanList() {
        return banList;
    }

    /** The tab last selected in each game screen, by game id. */
    public static HashMap<Integer, Integer> getTabGame() {
        return tabGame;
    }

    /** Whether the tutorial prompts were already shown in this run. */
    public static boolean getTutorialShow() {
        return tutorialShow;
    }

    public static void setTutorialShow(boolean show) {
        tutorialShow = show;
    }

    /** The id of this run of the app, sent with the video statistics. */
    public static int getMid() {
        return mid;
    }

    public static void setEvent(String event) {
        Log.d(TAG, "event = " + event);
    }

    public static void setEvent(String event, String name, String label, String action) {
        Log.d(TAG, "event = " + event + " name = " + name + " label = " + label + " action = " + action);
    }
}
