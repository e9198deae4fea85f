/*
 * Plain data holder for one event with channel, place, points, timing fields and optional state
 * and share info; tvizId stays -1 unless set.
 */
package com.allatia.tviz2x45.web.model;

public class TvizEvent {
    public String event;
    public int channelId;
    public int tvizId = -1;
    public int place;
    public String title;
    public String link;
    public String url;
    public int points;
    public int duration;
    public String type;
    public int remain;
    public int pollId;
    public int cardId;
    public State state;
    public ShareInfo info;
}
