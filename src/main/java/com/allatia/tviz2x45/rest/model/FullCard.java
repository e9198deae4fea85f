/*
 * Model of a full match or event card, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Only some fields travel through the parcel: the Parcel constructor
 * and writeToParcel handle the same fields in the same order, while JSON-only fields such as
 * custom status, channels, ranks and winner come back at their defaults. getStartMillis parses the
 * start string and caches the result, and the game status id decides whether a card counts as
 * before, current or ended. Equality and hashing use id alone.
 */
package com.allatia.tviz2x45.rest.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FullCard implements Parcelable {

  /**
   * Parcel entry point that rebuilds cards through the protected Parcel constructor.
   */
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
  private int id;
  @SerializedName("custom_status")
  public CustomStatus customStatus;
  @SerializedName("custom_status_enabled")
  public boolean customStatusEnabled;
  @SerializedName("game_status")
  public String gameStatus;
  @SerializedName("game_status_id")
  private String gameStatusId;
  @SerializedName("live_broadcast")
  public boolean isOnlineEnabled;
  @SerializedName("chat_enabled")
  public boolean isChatEnabled;
  @SerializedName("channels_list")
  public ArrayList<Channel> channels;
  @SerializedName("messages_background_urls")
  private ChatBackground chatBackground;
  @SerializedName("distance")
  public String distance;
  @SerializedName("ranks")
  public ArrayList<CardRank> ranks;
  @SerializedName("winner")
  public Winner winner;
  @SerializedName("result_text")
  public String resultText;
  @SerializedName("stage")
  public String stage;
  @SerializedName("laps")
  public int lapsCount;
  @SerializedName("lap")
  public int lap;
  @SerializedName("location")
  public String location;
  @SerializedName("background")
  private String bg;
  private String playlist_uuid;
  private List<StatusFull> statuses;
  private String title;
  private String from;
  private String to;
  private String start;
  /**
   * Cache for getStartMillis; a value of 0 or below means the start string has not been parsed
   * yet.
   */
  private long startMillis = -1;
  private String end;
  private boolean avail;
  private UserData user_data;
  private TeamInfo home_team;
  private TeamInfo away_team;
  private Tournament tournament;
  private Round round;
  private int home_team_score;
  private int away_team_score;

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
   * method without the other shifts every later read. The byte before statuses tells whether a
   * list follows, so a null list comes back as null rather than empty.
   */
  protected FullCard(Parcel in) {
    id = in.readInt();
    playlist_uuid = in.readString();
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
    tournament = (Tournament) in.readValue(Tournament.class.getClassLoader());
    round = (Round) in.readValue(Round.class.getClassLoader());
    end = in.readString();
    avail = in.readByte() != 0;
    user_data = (UserData) in.readValue(UserData.class.getClassLoader());
    home_team = (TeamInfo) in.readValue(TeamInfo.class.getClassLoader());
    away_team = (TeamInfo) in.readValue(TeamInfo.class.getClassLoader());
    home_team_score = in.readInt();
    away_team_score = in.readInt();
    sport = (SportCard) in.readValue(SportCard.class.getClassLoader());
  }

  /**
   * Index 0 of statuses is taken as the home side and index 1 as the away side; a shorter or
   * missing list gives null.
   */
  public StatusFull getHomeStatus() {
    return statuses != null && statuses.size() > 0 ? statuses.get(0) : null;
  }

  public StatusFull getAwayStatus() {
    return statuses != null && statuses.size() > 1 ? statuses.get(1) : null;
  }

  public Tournament getTournament() {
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
   * Parses start once, with zero offset, in the yyyy-MM-dd'T'HH:mm:ss'Z' form, and keeps the
   * result. If parsing fails the cache stays unset and the next call tries again. The cached value
   * is also written to the parcel, so a rebuilt card skips the parse.
   */
  public long getStartMillis() {
    if (startMillis <= 0) {
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
      df.setTimeZone(TimeZone.getTimeZone("GMT-0000"));
      Date d = null;
      try {
        d = df.parse(start);
        startMillis = d.getTime();
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return startMillis;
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

  /**
   * Uses default Gson settings; unlike the parcel, this output includes the JSON-only fields.
   */
  public String toJson() {
    return new Gson().toJson(this);
  }

  public String getChatBackground() {
    return chatBackground != null ? chatBackground.phone : null;
  }

  /**
   * Returns null for null input instead of parsing.
   */
  public static FullCard fromJson(String json) {
    return json == null ? null : new Gson().fromJson(json, FullCard.class);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order here must mirror the Parcel constructor; statuses is preceded by a presence byte,
   * and avail is stored as a single byte.
   */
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

  public String getBackground() {
    return bg;
  }

  /**
   * A status id of "over" marks an ended card and "before" marks an upcoming one; any other value,
   * null included, makes isCurrentCard true.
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

  /**
   * Cards with the same id are equal whatever their other fields hold; hashCode returns that id to
   * match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FullCard fullCard = (FullCard) o;
    return (id == fullCard.id);
  }

  @Override
  public int hashCode() {
    return id;
  }

  /**
   * Chat background URLs for each device class; getChatBackground returns only the phone URL, or
   * null when the object is absent.
   */
  public class ChatBackground {
    public String phone;
    public String tablet;
  }

  public class Winner {
    public String rank;
    public String name;
    public String team;
    public String time;
  }

  /**
   * Sport of the card; it is written last to the parcel and read last back.
   */
  public SportCard sport;
}
