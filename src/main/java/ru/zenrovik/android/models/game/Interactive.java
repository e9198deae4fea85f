/*
 * Models one interactive game item, such as a forecast, poll, question, banner or match event,
 * keyed by its type string. The item holds its answers, the user's answer, the true answer, timing
 * data and display extras. getObjectType turns the type into a view type. getTtl combines
 * published_at, ttl and diff_time into the seconds left. isDisabled folds the explicit flag, the
 * presence of a user answer and an "end" status into one check. Parceling writes and reads no
 * fields.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.BannerItem;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.utils.DateUtilsEx;

public class Interactive extends BaseObject implements Parcelable {

    /**
     * NEW and TIME_OUT are int status values; inner_status starts at 0, the same value as NEW.
     */
    public static final int NEW = 0;
    public static final int TIME_OUT = 1;

    private boolean disabled;
    private String status;
    private int inner_status = 0;
    private Game game;
    private int id;
    private String text;
    private String type;


    private ArrayList<Answer> answers;
    private UserAnswer user_answer;
    private Answer true_answer;

    private int ttl;
    /**
     * Milliseconds subtracted from the device clock in getTtl. It defaults to 0, which makes
     * getTtl use the device clock unchanged.
     */
    private long diff_time = 0;
    private String published_at;
    boolean published;
    private int win_points;

    private BannerItem banner;
    private GameEvent event;

    private int home_score;
    private int away_score;

    private boolean wait;

    private Image bg;
    private String url_bg;


    protected Interactive(Parcel in) {
    }

    /**
     * Unrecognised types map to GAME_INTERACTIVE. A null type throws NullPointerException from the
     * String switch.
     */
    @Override
    public int getObjectType() {
        int objectType;
        switch (type) {
            case "score_forecast":
                objectType = ObjectTypes.GAME_FORECAST_SCORE;
                break;
            case "poll":
                objectType = ObjectTypes.GAME_POLL;
                break;
            case "forecast":
                objectType = ObjectTypes.GAME_FORECAST;
                break;
            case "banner":
                objectType = ObjectTypes.BANNER;
                break;
            case "match_event":
                objectType = ObjectTypes.GAME_EVENT;
                break;
            case "question":
                objectType = ObjectTypes.GAME_QUESTION;
                break;
            default:
                objectType = ObjectTypes.GAME_INTERACTIVE;
        }

        return objectType;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    /**
     * Returns the raw ttl field in seconds, unlike getTtl, which returns the time remaining.
     */
    public int getOrigTTl() {
        return ttl;
    }

    /**
     * Remaining seconds = (publish time in ms + ttl × 1000 − (now − diff_time)) / 1000, floored at
     * 0. Example: published at P, ttl 30, device clock P + 10000 and diff_time 0 gives 20000 ms,
     * so 20. With diff_time 4000 the clock reads as P + 6000, giving 24. Integer division
     * truncates, so 1999 ms left returns 1.
     */
    public int getTtl() {

        // Logs diff_time on every call, and getTtl may be called repeatedly while a countdown is
        // shown.
        Log.d("DTDF", "dft = " + getDiff_time());

        long ttlMsec = DateUtilsEx.getCorrectDateInMillis(getPublished_at()) + (ttl * 1000) - (System.currentTimeMillis() - getDiff_time());
        // Once the deadline has passed, the negative remainder is reported as 0 instead.
        if (ttlMsec < 0) {
            return 0;
        }

        return (int) (ttlMsec / 1000);
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(ArrayList<Answer> answers) {
        this.answers = answers;
    }

    public UserAnswer getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(UserAnswer user_answer) {
        this.user_answer = user_answer;
    }

    public Answer getTrue_answer() {
        return true_answer;
    }

    public void setTrue_answer(Answer true_answer) {
        this.true_answer = true_answer;
    }

    /**
     * The item counts as disabled when any of three things holds: the flag is set, a user answer
     * exists, or status is "end". Setting disabled to false therefore does not re-enable an item
     * that has a user_answer or an "end" status. The equals call on the literal handles a null
     * status.
     */
    public boolean isDisabled() {
        return disabled || user_answer != null || "end".equals(status);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isWait() {
        return wait;
    }

    public void setWait(boolean wait) {
        this.wait = wait;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public int getWin_points() {
        return win_points;
    }

    public void setWin_points(int win_points) {
        this.win_points = win_points;
    }

    public int getHome_score() {
        return home_score;
    }

    public void setHome_score(int home_score) {
        this.home_score = home_score;
    }

    public int getAway_score() {
        return away_score;
    }

    public void setAway_score(int away_score) {
        this.away_score = away_score;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public int getInner_status() {
        return inner_status;
    }

    public void setInner_status(int inner_status) {
        this.inner_status = inner_status;
    }

    public Image getBg() {
        return bg;
    }

    public void setBg(Image bg) {
        this.bg = bg;
    }

    public BannerItem getBanner() {
        return banner;
    }

    public void setBanner(BannerItem banner) {
        this.banner = banner;
    }

    public long getDiff_time() {
        return diff_time;
    }

    public void setDiff_time(long diff_time) {
        this.diff_time = diff_time;
    }

    public GameEvent getEvent() {
        return event;
    }

    public void setEvent(GameEvent event) {
        this.event = event;
    }

    public String getUrl_bg() {
        return url_bg;
    }

    public void setUrl_bg(String url_bg) {
        this.url_bg = url_bg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Parcel uses this to rebuild instances through the protected constructor and to allocate
     * arrays.
     */
    public static final Creator<Interactive> CREATOR = new Creator<Interactive>() {
        @Override
        public Interactive createFromParcel(Parcel in) {
            return new Interactive(in);
        }

        @Override
        public Interactive[] newArray(int size) {
            return new Interactive[size];
        }
    };

}
