/*
 * Models one event card parsed by Gson from JSON, with teams, scores, statuses, tournament, round,
 * channels and chat settings. It can be carried as JSON through toJson and fromJson, or through a
 * Parcel whose write and read order must match field for field. Start and end times arrive as UTC
 * strings and are turned into epoch milliseconds on request, with the start value cached. The game
 * status id decides whether the card counts as finished, upcoming or current.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class FullCard extends BaseObject implements Parcelable {
    private int id;
    private String playlist_uuid;
    private List<StatusFull> statuses;
    private String title;
    private String from;
    private String to;
    private String start;
    /**
     * -1 marks a start time that has not been parsed yet; getStartMillis fills it on demand, and
     * the Parcel carries whatever value it holds.
     */
    private long startMillis = -1;
    private ru.zenrovik.android.models.tournament.Tournament tournament;
    private Round round;
    private String end;
    private boolean avail;
    private UserData user_data;
    private TeamInfo home_team;
    private TeamInfo away_team;
    private int home_team_score;
    private int away_team_score;

    /**
     * Fields from here down, apart from sport, are not in writeToParcel, so they survive toJson
     * and fromJson but come back as defaults after parceling.
     */
    @SerializedName("game_status_id")
    private String gameStatusId;

    @SerializedName("background")
    private String bg;

    @SerializedName("game_status")
    public String gameStatus;

    @SerializedName("result_text")
    public String resultText;
    @SerializedName("chat_enabled")
    public boolean isChatEnabled;
    @SerializedName("live_broadcast")
    public boolean isOnlineEnabled;
    @SerializedName("winner")
    public Winner winner;
    @SerializedName("channels_list")
    public ArrayList<Channel> channels;
    @SerializedName("ranks")
    public ArrayList<CardRank> ranks;
    @SerializedName("distance")
    public String distance;
    @SerializedName("lap")
    public int lap;
    @SerializedName("laps")
    public int lapsCount;
    @SerializedName("stage")
    public String stage;
    @SerializedName("location")
    public String location;
    public SportCard sport;

    @SerializedName("messages_background_urls")
    private ChatBackground chatBackground;

    @SerializedName("custom_status_enabled")
    public boolean customStatusEnabled;
    @SerializedName("custom_status")
    public CustomStatus customStatus;

    public Vote vote;

    public class ChatBackground {
        public String phone;
        public String tablet;
    }

    public class Winner {
        public String team;
        public String name;
        public String time;
        public String rank;
    }

    /**
     * Returns the phone background URL only, or null when the card has no background object; the
     * tablet value is not read here.
     */
    public String getChatBackground() {
        if (chatBackground != null)
            return chatBackground.phone;
        return null;
    }

    /**
     * The first status is the home side; a null or empty list gives null.
     */
    public StatusFull getHomeStatus() {
        if (statuses != null && statuses.size() > 0)
            return statuses.get(0);
        return null;
    }

    /**
     * The second status is the away side, so a one-element list yields a home status but a null
     * away status.
     */
    public StatusFull getAwayStatus() {
        if (statuses != null && statuses.size() > 1)
            return statuses.get(1);
        return null;
    }

    public ru.zenrovik.android.models.tournament.Tournament getTournament() {
        return tournament;
    }

    public Round getRound() {
        return round;
    }


    public int getId() {
        return id;
    }

    public String getPlaylist_uuid() {
        return playlist_uuid;
    }

    public List<StatusFull> getStatuses() {
        return statuses;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getStart() {
        return start;
    }

    /**
     * Parses start as UTC with the pattern shown when startMillis is 0 or less, and caches the
     * result. A ParseException leaves the old value, usually -1, and a result of 0 or below is
     * parsed again on each call.
     */
    public long getStartMillis() {
        if (startMillis <= 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // GMT-0000 is a zero offset, so the trailing Z is matched as a literal while the time
            // is still read as UTC.
            formatter.setTimeZone(TimeZone.getTimeZone("GMT-0000"));

            try {
                startMillis = formatter.parse(start).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return startMillis;
    }

    /**
     * Same parsing as getStartMillis, but nothing is cached: end is parsed on each call, and a
     * ParseException gives 0.
     */
    public long getEndMillis() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT-0000"));

        try {
            return formatter.parse(end).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getEnd() {
        return end;
    }

    public boolean isAvail() {
        return avail;
    }

    public UserData getUser_data() {
        return user_data;
    }

    public TeamInfo getHome_team() {
        return home_team;
    }

    public TeamInfo getAway_team() {
        return away_team;
    }

    public int getHome_team_score() {
        return home_team_score;
    }

    public int getAway_team_score() {
        return away_team_score;
    }

    @Override
    public int getObjectType() {
        return 0;
    }

    /**
     * Gson writes every non-transient field, including the inherited checked and widthType and the
     * cached startMillis, so fromJson restores them as well.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * A null string gives null rather than reaching Gson.
     */
    public static FullCard fromJson(String json) {
        if (json == null)
            return null;

        Gson gson = new Gson();
        return gson.fromJson(json, FullCard.class);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a change to either side must be mirrored in
     * the other.
     */
    protected FullCard(Parcel in) {
        id = in.readInt();
        playlist_uuid = in.readString();
        // A leading 0x01 byte means a status list follows, which keeps a null list distinct from
        // an empty one after the round trip.
        if (in.readByte() == 0x01) {
            statuses = new ArrayList<StatusFull>();
            in.readList(statuses, StatusFull.class.getClassLoader());
        } else {
            statuses = null;
        }
        title = in.readString();
        from = in.readString();
        to = in.readString();
        start = in.readString();
        startMillis = in.readLong();
        // writeValue and readValue carry a type tag with each object, so a null tournament, round,
        // user data, team or sport comes back as null.
        tournament = (ru.zenrovik.android.models.tournament.Tournament) in.readValue(ru.zenrovik.android.models.tournament.Tournament.class.getClassLoader());
        round = (Round) in.readValue(Round.class.getClassLoader());
        end = in.readString();
        // avail travels as one byte, 1 for true and 0 for false.
        avail = in.readByte() != 0;
        user_data = (UserData) in.readValue(UserData.class.getClassLoader());
        home_team = (TeamInfo) in.readValue(TeamInfo.class.getClassLoader());
        away_team = (TeamInfo) in.readValue(TeamInfo.class.getClassLoader());
        home_team_score = in.readInt();
        away_team_score = in.readInt();
        sport = (SportCard) in.readValue(SportCard.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(playlist_uuid);
        if (statuses == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(statuses);
        }
        dest.writeString(title);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(start);
        dest.writeLong(startMillis);
        dest.writeValue(tournament);
        dest.writeValue(round);
        dest.writeString(end);
        dest.writeByte((byte) (avail ? 0x01 : 0x00));
        dest.writeValue(user_data);
        dest.writeValue(home_team);
        dest.writeValue(away_team);
        dest.writeInt(home_team_score);
        dest.writeInt(away_team_score);
        dest.writeValue(sport);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBackground() {
        return bg;
    }

    /**
     * A gameStatusId of "over" marks a finished card and "before" an upcoming one;
     * TextUtils.equals accepts null, so a null or any other id makes isCurrentCard true.
     */
    public boolean isEndCard() {
        return TextUtils.equals("over", gameStatusId);
    }

    public boolean isBeforeCard() {
        return TextUtils.equals("before", gameStatusId);
    }

    public boolean isCurrentCard() {
        return !isEndCard() && !isBeforeCard();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FullCard card = (FullCard) o;

        // Cards are equal when their ids match, whatever their other fields hold; hashCode returns
        // the same id.
        return id == card.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public static final Parcelable.Creator<FullCard> CREATOR = new Parcelable.Creator<FullCard>() {
        @Override
        public FullCard createFromParcel(Parcel in) {
            return new FullCard(in);
        }

        @Override
        public FullCard[] newArray(int size) {
            return new FullCard[size];
        }
    };
}
