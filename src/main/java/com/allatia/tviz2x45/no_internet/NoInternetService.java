/*
 * Polls connectivity every 10 seconds on one background thread, which onStartCommand starts. When
 * offline it opens NoInternetActivity, unless the latest start intent said that activity is
 * already showing. When online it broadcasts the "no_internet_receiver" action. The executor is
 * static, so all instances share one polling loop, and a new loop is created only after onDestroy
 * has shut the old one down.
 */
package com.allatia.tviz2x45.no_internet;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Сервис, который каждые 10 секунд проверяет подключение к сети: если сети нет, открывает NoInternetActivity,
 * иначе рассылает намерение "no_internet_receiver"
 */
public class NoInternetService extends Service {

    /**
     * Extra read in onStartCommand; true means the offline activity is already on screen and must
     * not be opened again.
     */
    public static String IS_NOINET_ACTIVITY_RUNNING = "is_activity_running";
    /**
     * Volatile because onStartCommand writes it on the main thread and the polling task reads it
     * on the executor thread.
     */
    private volatile boolean isActivityRunning;

    private static ScheduledExecutorService worker;

    public NoInternetService(){}

    public void startService(){
        // Guards against stacking loops, so a repeated onStartCommand only refreshes
        // isActivityRunning.
        if(worker == null || worker.isShutdown()) {
            worker =
                    Executors.newSingleThreadScheduledExecutor();
            // An initial delay of 0 runs the first check at once, then every 10 seconds.
            worker.scheduleAtFixedRate(() -> {
                        if (!isOnline(getApplicationContext())) {
                            if(!isActivityRunning){
                                Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                                // Starting an activity from a non-activity context requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(intent);
                            }
                        } else {
                            getApplicationContext().sendBroadcast(new Intent("no_internet_receiver"));
                        }
                    },
                    0, 10, TimeUnit.SECONDS);
        }
    }

    public static boolean isOnline(Context context) {
        boolean isConnected = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which leaves the
        // result false.
        if(activeNetwork != null) {
            try {
                isConnected = activeNetwork.isConnectedOrConnecting();
            } catch (Exception e) {
                //an error while reading the state counts as online
                isConnected = true;
            }
        }
        return isConnected;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A null intent, as on a system restart of the service, counts as the activity not
            // running.
            isActivityRunning = intent != null && intent.getBooleanExtra(IS_NOINET_ACTIVITY_RUNNING, false);
            startService();
        } catch (Exception e){
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (worker != null) {
            // After shutdown, isShutdown is true, so the next startService builds a fresh
            // executor.
            worker.shutdown();
        }
    }
}
