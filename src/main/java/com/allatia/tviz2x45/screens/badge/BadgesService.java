/*
 * Polls the API every 15 seconds for new badge ids while a client is bound and the user is
 * authorised. The first poll after app start only broadcasts a count and records the ids as a
 * baseline in the static idsFirstBadges. Later polls queue ids outside that baseline in idsBadges
 * and hand them to the listener one per giveNewBadge call. idsShownBadges keeps any id from being
 * delivered twice in the process. TvizApplication.lastBadgesServiceTime is shared across binds to
 * space polls.
 */
package com.allatia.tviz2x45.screens.badge;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.OnDataGet;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BadgesService extends Service {


    /**
     * These lists are static, so the baseline and delivered ids outlive a single service instance.
     */
    private static volatile ArrayList<Integer> idsFirstBadges = new ArrayList<>();
    private static volatile ArrayList<Integer> idsShownBadges = new ArrayList<>();

    public static String BADGES_BROADCAST_RECEIVER = "badges_broadcast_receiver";
    public static String BADGES_SHOWED_ID = "badges_showed_id";
    public static String BADGES_SHOWED_COUNT = "badges_showed_count";

    /**
     * Polling period in milliseconds.
     */
    private long UPDATE_TIME = 15000;
    private boolean firstStart;
    private ScheduledExecutorService worker;
    private BadgeServiceBinder badgeServiceBinder;
    private BadgeNewItemsInterface badgeNewItemsInterface;
    private ArrayList<Integer> idsBadges = new ArrayList<>();

    public BadgesService setBadgeNewItemsInterface(BadgeNewItemsInterface badgeNewItemsInterface) {
        this.badgeNewItemsInterface = badgeNewItemsInterface;
        return this;
    }

    public void startService() {

        // A shut-down executor cannot be rescheduled, so a new one is built whenever none is
        // running.
        if (worker == null || worker.isShutdown()) {
            long difference = System.currentTimeMillis() - TvizApplication.lastBadgesServiceTime;
            // The first run waits out the rest of the period since the last poll. If the last poll
            // was 6000 ms ago, the wait is 9000 ms; if it was more than 15000 ms ago, the run is
            // immediate.
            long period = difference > UPDATE_TIME ? 0 : UPDATE_TIME - difference;
            worker = Executors.newSingleThreadScheduledExecutor();
            worker.scheduleAtFixedRate(() -> {
                // On logout the service stops itself, drops the baseline and broadcasts a count of
                // 0.
                if (!TvizApplication.socialController.isAuthorised()) {
                    stopWorker();
                    stopSelf();
                    idsFirstBadges.clear();
                    sendBadgesBroadcast(0);
                } else {
                    TvizApplication.lastBadgesServiceTime = System.currentTimeMillis();
                    Log.d("SERVICE BADGET ", "SCHEDULED");
                    if (TvizApplication.socialController.getSignedUser() != null)
                        Api.get.getNewBadges(new OnDataGet() {
                            @Override
                            public void onDataGet(Object o) {
                                ArrayList<Integer> entries = (ArrayList<Integer>) o;
                                // The queue is rebuilt from each response, so ids left undelivered
                                // from the previous poll are discarded.
                                idsBadges.clear();
                                if (entries != null) {
                                    // On the first response the ids form the baseline and are only
                                    // counted, never queued for display.
                                    if (firstStart) {
                                        firstStart = false;
                                        sendBadgesBroadcast(entries.size());

                                        for (int i = 0; i < entries.size(); i++) {
                                            if (!idsFirstBadges.contains(entries.get(i))) {
                                                idsFirstBadges.add(entries.get(i));
                                            }
                                        }
                                    } else {
                                        // Null ids and baseline ids are skipped. The head of the
                                        // queue is delivered at once.
                                        for (Integer id : entries) {
                                            if (id != null && !idsFirstBadges.contains(id)) {
                                                idsBadges.add(id);
                                            }
                                        }
                                        giveNewBadge();
                                    }
                                }
                            }
                        });
                }
            }, period, UPDATE_TIME, TimeUnit.MILLISECONDS);

        }
    }

    private void sendBadgesBroadcast(int count) {
        Intent intent = new Intent(BADGES_BROADCAST_RECEIVER);
        intent.putExtra(BADGES_SHOWED_COUNT, count);
        sendBroadcast(intent);
    }

    /**
     * Takes the head of the queue. An id already delivered is removed without calling the
     * listener. The listener must be set before a queued id arrives.
     */
    public void giveNewBadge() {
        if (idsBadges == null || idsBadges.size() == 0)
            return;
        int id = idsBadges.get(0);

        if (!idsShownBadges.contains(id)) {
            badgeNewItemsInterface.onNewBadge(id);
            idsShownBadges.add(id);
        }
        idsBadges.remove(0);

    }

    /**
     * Number of ids still waiting in the queue.
     */
    public int getBadgesCount() {
        return idsBadges.size();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (badgeServiceBinder == null)
            badgeServiceBinder = new BadgeServiceBinder(this);
        // lastBadgesServiceTime == -1 marks a first bind. Setting it to now minus 15000 makes
        // difference equal 15000, which is not greater than UPDATE_TIME, so period is 0 and the
        // first poll runs immediately.
        firstStart = false;
        if (TvizApplication.lastBadgesServiceTime == -1) {
            firstStart = true;
            TvizApplication.lastBadgesServiceTime = System.currentTimeMillis() - UPDATE_TIME;
        }
        startService();
        return badgeServiceBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding ends polling. The baseline is cleared only when the user is no longer
        // authorised.
        stopWorker();
        if (!TvizApplication.socialController.isAuthorised()) idsFirstBadges.clear();
        return super.onUnbind(intent);
    }

    /**
     * shutdown() lets a running poll finish but stops further runs, and startService then sees
     * isShutdown().
     */
    private void stopWorker() {
        if (worker != null) {
            worker.shutdown();
        }
    }

    /**
     * Lets a bound client reach the service instance directly to set the listener or pull the next
     * badge.
     */
    public class BadgeServiceBinder extends Binder{
        public BadgesService service;

        public BadgeServiceBinder(BadgesService service) {
            this.service = service;
        }
    }

    public interface BadgeNewItemsInterface{
        void onNewBadge(Integer id);
    }
}
