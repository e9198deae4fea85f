/*
 * Single scheduled match: date, status, the two clubs with their codes, goals, group, stage,
 * channel, stadium and an optional penalty winner, held in private fields behind getters and
 * setters. It reports ObjectTypes.SCHEDULE as its type and parcels every field, writing the nested
 * Club, Channel and Stadium values with writeParcelable. The Parcel constructor rebuilds it by
 * reading back in writeToParcel's exact order. CREATOR calls that constructor, and ScheduleMatch's
 * list parcelling relies on CREATOR.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Channel;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ScheduleGame extends BaseObject implements Parcelable {

    private String date;
    private String status;
    private int id;
    private Club away_club;
    private String away_code;
    private Club home_club;
    private String home_code;
    private String group_name;
    /**
     * The goal counts are primitive ints, so they read 0 both before any value is set and for a
     * side that has not scored.
     */
    private int home_goals;
    private int away_goals;
    private Channel channel;
    private String stage;
    private Stadium stadium;
    /**
     * Club that won on penalties, which may be null. A null survives the parcel round trip,
     * because writeParcelable writes a null marker that readParcelable turns back into null.
     */
    private Club penalty_winner;
    private String status_name;


    @Override
    public int getObjectType() {
        // ScheduleMatch returns this same code, so the object type alone does not tell a single
        // game from a day's list of games.
        return ObjectTypes.SCHEDULE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: date, status, id, away_club, away_code, home_club,
        // home_code, group_name, home_goals, away_goals, channel, stage, penalty_winner,
        // status_name, stadium. The Parcel constructor must read the same sequence. If one field
        // shifts, every value after it is read wrong.
        dest.writeString(this.date);
        dest.writeString(this.status);
        dest.writeInt(this.id);
        // The nested Club writes itself through its own writeToParcel and receives the same flags.
        dest.writeParcelable(this.away_club, flags);
        dest.writeString(this.away_code);
        dest.writeParcelable(this.home_club, flags);
        dest.writeString(this.home_code);
        dest.writeString(this.group_name);
        // Home goals are written before away goals, matching the order of the two readInt calls in
        // the constructor; swapping one pair would silently exchange the scores.
        dest.writeInt(this.home_goals);
        dest.writeInt(this.away_goals);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.stage);
        // In the layout, penalty_winner sits between stage and status_name, not next to the other
        // clubs.
        dest.writeParcelable(this.penalty_winner, flags);
        dest.writeString(this.status_name);
        // stadium is written last even though it is declared before penalty_winner, and the
        // constructor also reads it last.
        dest.writeParcelable(this.stadium, flags);
    }

    protected ScheduleGame(Parcel in) {
        this.date = in.readString();
        this.status = in.readString();
        // id is read as an int to match writeInt, whereas SecondScreenGame parcels its id as a
        // string.
        this.id = in.readInt();
        // Each class loader is passed so the matching Creator for Club, Channel or Stadium can be
        // found when reading.
        this.away_club = in.readParcelable(Club.class.getClassLoader());
        this.away_code = in.readString();
        this.home_club = in.readParcelable(Club.class.getClassLoader());
        this.home_code = in.readString();
        this.group_name = in.readString();
        this.home_goals = in.readInt();
        this.away_goals = in.readInt();
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.stage = in.readString();
        this.penalty_winner = in.readParcelable(Club.class.getClassLoader());
        this.status_name = in.readString();
        this.stadium = in.readParcelable(Stadium.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScheduleGame> CREATOR = new Parcelable.Creator<ScheduleGame>() {
        @Override
        public ScheduleGame createFromParcel(Parcel source) {
            // ScheduleMatch's createTypedArrayList uses this to rebuild each game in its list.
            return new ScheduleGame(source);
        }

        @Override
        public ScheduleGame[] newArray(int size) {
            return new ScheduleGame[size];
        }
    };



    /**
     * The date is kept as the raw string it was given; nothing here parses or checks it.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Club getAway_club() {
        return away_club;
    }

    public void setAway_club(Club away_club) {
        this.away_club = away_club;
    }

    public String getAway_code() {
        return away_code;
    }

    public void setAway_code(String away_code) {
        this.away_code = away_code;
    }

    public Club getHome_club() {
        return home_club;
    }

    public void setHome_club(Club home_club) {
        this.home_club = home_club;
    }

    public String getHome_code() {
        return home_code;
    }

    public void setHome_code(String home_code) {
        this.home_code = home_code;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getHome_goals() {
        return home_goals;
    }

    public void setHome_goals(int home_goals) {
        this.home_goals = home_goals;
    }

    public int getAway_goals() {
        return away_goals;
    }

    public void setAway_goals(int away_goals) {
        this.away_goals = away_goals;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    public Club getPenalty_winner() {
        return penalty_winner;
    }

    public void setPenalty_winner(Club penalty_winner) {
        this.penalty_winner = penalty_winner;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
