/*
 * Holds the metadata of one tracked video (a random per-instance id, content id, URL, source label
 * and duration) and turns events into VideoStat records. trackEvent snapshots the current metadata
 * into a VideoStat, logs it and hands it to the event sender reached through
 * TNSCounter.getInstance(), so setters called later do not change events already queued.
 */
package ru.pelmeria;

import java.util.UUID;

public class TNSVideo {
    private String id = UUID.randomUUID().toString();
    private String contentId;
    private String url;
    private String videoSource;
    private long duration;

    TNSVideo() {
        super();
    }

    public TNSVideo(String contentId, String url, String videoSource) {
        this.contentId = contentId;
        this.url = url;
        this.videoSource = videoSource;
    }

    void setContentId(String contentId) {
        this.contentId = contentId;
    }
    void setUrl(String url) { this.url = url; }
    void setVideoSource(String videoSource) { this.videoSource = videoSource; };
    public void setDuration(long duration) { this.duration = duration; }

    String getId() {
        return id;
    }
    String getContentId() {
        return contentId;
    }
    String getUrl() {
        return url;
    }
    String getVideoSource() {
        return videoSource;
    }
    long getDuration() {
        return duration;
    }

    public void trackEvent(TNSVideoEvent event, long position) {
        // Fails fast on a null event, because VideoStat stores the type and later serializes it.
        if (event == null) throw new NullPointerException("Event cannot be null");
        VideoStat videoStat = new VideoStat(this, event, position);
        TNSLog.d(videoStat.toString());
        TNSCounter.getInstance().getEventSender().enqueueStat(videoStat);
    }
}
