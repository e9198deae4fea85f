/*
 * Match shown on a second screen: status, teams, scores, stage, channel, tournament, sport, access
 * and PPV details, mostly behind plain getters and setters. getObjectType maps the status string
 * to a before-game, in-play or after-game code, so status decides how the game is classified.
 * Parcelling carries only some of the fields, in an order that differs from ScheduleGame's.
 * writeToParcel and the Parcel constructor must stay in step, and CREATOR rebuilds the object
 * through that constructor.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.Channel;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.PPVInfo;
import ru.zenrovik.android.models.V2.Sport;
import ru.zenrovik.android.models.tournament.Tournament;

public class SecondScreenGame extends BaseObject implements Parcelable{

    private String date;
    private String status;
    /**
     * The id is a string here, whereas ScheduleGame keeps an int id.
     */
    private String id;
    private String away_code;
    private String home_code;
    private String group_name;
    private int home_goals;
    private int away_goals;
    private Channel channel;
    private String stage;
    private Stadium stadium;
    private Club penalty_winner;
    private String status_name;
    private String title;
    /**
     * The teams are held as home_team and away_team, and these are the Club fields that go into
     * the parcel.
     */
    private Club home_team;
    private Club away_team;
    private String full_group_name;
    private String tour_name;
    private String access;
    private String format;
    private boolean date_only;
    private Tournament tournament;
    private PPVInfo ppv;
    private Sport sport;
    private boolean hiddenStat;
    private String penalty_comment;
    private PPVInfo user_ppv;


    @Override
    public int getObjectType() {

        // A switch on a String calls its hashCode, so a null status throws NullPointerException;
        // status must be set before this method is called.
        switch (getStatus()){
            case "before_match":
            case "transfer":
                return ObjectTypes.GAME_BEFORE;

            // Matching is exact and case-sensitive: "in_game" gives GAME_PLAY, but "IN_GAME" falls
            // through to the default.
            case "in_game":
                return ObjectTypes.GAME_PLAY;

            // Four statuses, including "cancel" and "failure_to_appear", all map to the after-game
            // code.
            case "cancel":
            case "end":
            case "stop":
            case "failure_to_appear":
                return ObjectTypes.GAME_AFTER;

            // Any unlisted status, such as "pause", is treated as in play rather than rejected.
            default:
                return ObjectTypes.GAME_PLAY ;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen fields are written: date, status, status_name, id, the away team and code, the
        // home team and code, group_name, both goal counts, channel, stage and penalty_winner.
        // Stadium, title, tournament, sport, ppv, user_ppv, access, format and the remaining
        // fields are not written, so they come back from the parcel as null or false.
        dest.writeString(this.date);
        dest.writeString(this.status);
        // status_name comes third here, straight after status, whereas ScheduleGame writes it near
        // the end; each class reads its own layout.
        dest.writeString(this.status_name);
        // id is written with writeString to match the String field, and the constructor reads it
        // with readString at the same position.
        dest.writeString(this.id);
        dest.writeParcelable(this.away_team, flags);
        dest.writeString(this.away_code);
        dest.writeParcelable(this.home_team, flags);
        dest.writeString(this.home_code);
        dest.writeString(this.group_name);
        // home_goals is written before away_goals, and the constructor reads them in this order; a
        // swap would exchange the scores without any error.
        dest.writeInt(this.home_goals);
        dest.writeInt(this.away_goals);
        dest.writeParcelable(this.channel, flags);
        dest.writeString(this.stage);
        dest.writeParcelable(this.penalty_winner, flags);
    }

    protected SecondScreenGame(Parcel in) {
        // Reads back exactly the fourteen values that writeToParcel wrote, in the same sequence;
        // all other fields keep their Java defaults.
        this.date = in.readString();
        this.status = in.readString();
        this.status_name = in.readString();
        this.id = in.readString();
        // Club's class loader lets readParcelable find Club's CREATOR for the nested team, and a
        // team that was written as null is read back as null.
        this.away_team = in.readParcelable(Club.class.getClassLoader());
        this.away_code = in.readString();
        this.home_team = in.readParcelable(Club.class.getClassLoader());
        this.home_code = in.readString();
        this.group_name = in.readString();
        this.home_goals = in.readInt();
        this.away_goals = in.readInt();
        // channel uses Channel's own class loader for the same reason.
        this.channel = in.readParcelable(Channel.class.getClassLoader());
        this.stage = in.readString();
        this.penalty_winner = in.readParcelable(Club.class.getClassLoader());
    }

    public static final Parcelable.Creator<SecondScreenGame> CREATOR = new Parcelable.Creator<SecondScreenGame>() {
        @Override
        public SecondScreenGame createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, so rebuilding from a parcel always
            // goes through the fixed read order.
            return new SecondScreenGame(source);
        }

        @Override
        public SecondScreenGame[] newArray(int size) {
            return new SecondScreenGame[size];
        }
    };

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAway_code() {
        return away_code;
    }

    public void setAway_code(String away_code) {
        this.away_code = away_code;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Club getHome_team() {
        return home_team;
    }

    public void setHome_team(Club home_team) {
        this.home_team = home_team;
    }

    public Club getAway_team() {
        return away_team;
    }

    public void setAway_team(Club away_team) {
        this.away_team = away_team;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }





    public String getFull_group_name() {
        return full_group_name;
    }

    public void setFull_group_name(String full_group_name) {
        this.full_group_name = full_group_name;
    }

    public String getTour_name() {
        return tour_name;
    }

    public void setTour_name(String tour_name) {
        this.tour_name = tour_name;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isDate_only() {
        return date_only;
    }

    public void setDate_only(boolean date_only) {
        this.date_only = date_only;
    }

    public PPVInfo getPpv() {
        return ppv;
    }

    public void setPpv(PPVInfo ppv) {
        this.ppv = ppv;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    /**
     * Separate from getPpv: user_ppv and ppv are two distinct PPVInfo fields.
     */
    public PPVInfo getUser_ppv() {
        return user_ppv;
    }

    public void setUser_ppv(PPVInfo user_ppv) {
        this.user_ppv = user_ppv;
    }

    public Sport getSport() {
        return sport;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    public String getPenalty_comment() {
        return penalty_comment;
    }

    public void setPenalty_comment(String penalty_comment) {
        this.penalty_comment = penalty_comment;
    }

    public boolean isHiddenStat() {
        return hiddenStat;
    }

    public void setHiddenStat(boolean hiddenStat) {
        this.hiddenStat = hiddenStat;
    }
}
