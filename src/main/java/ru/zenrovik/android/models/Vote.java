/*
 * Models a vote card for a sporting event and moves between Android components as a Parcelable. It
 * carries poll data, team votes and scores, race details such as laps, stage and distance, and
 * nested team, sport and round objects. The protected constructor and writeToParcel share one
 * field order that must stay identical. Derived helpers parse the start and end strings as UTC
 * timestamps and compare them with System.currentTimeMillis(); each helper builds its own
 * SimpleDateFormat. When parsing fails, the helpers fall back to 0 milliseconds, so a bad
 * timestamp behaves like the epoch.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import ru.zenrovik.android.utils.DateUtilsEx;

public class Vote extends BaseObject implements Parcelable {
    private long id;
    private long satelliteCard;
    private String pollType;
    private int poll_type_id;
    /**
     * Written and read last in the parcel, after round, not beside the other poll fields.
     */
    private long poll_id;
    private int votes;
    private int price;
    private int homeTeamVote;
    private int awayTeamVote;
    private String title;
    private String abbr;
    private String description;
    /**
     * start and end hold timestamp text in yyyy-MM-dd'T'HH:mm:ss'Z' form. The time helpers parse
     * that text as UTC.
     */
    private String start;
    private String end;
    private boolean avail;
    private int homeTeamScore;
    private int awayTeamScore;
    private String gameStatus;
    private int laps;
    private int stage;
    private String location;
    private int lap;
    private String resultText;
    private float distance;
    private TeamInfo homeTeam;
    private TeamInfo awayTeam;
    private SportCard sport;
    private Round round;

    /**
     * Leaves every field at its default: numbers 0, avail false, strings and nested objects null.
     */
    public Vote() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side only shifts every later value. Nested objects use their own class loaders, and a null
     * written by writeParcelable comes back as null.
     */
    protected Vote(Parcel in) {
        id = in.readLong();
        satelliteCard = in.readLong();
        pollType = in.readString();
        poll_type_id = in.readInt();
        votes = in.readInt();
        price = in.readInt();
        homeTeamVote = in.readInt();
        awayTeamVote = in.readInt();
        title = in.readString();
        abbr = in.readString();
        description = in.readString();
        start = in.readString();
        end = in.readString();
        // avail travels as one byte, 1 for true and 0 for false. Any nonzero byte reads as true.
        avail = in.readByte() != 0;
        homeTeamScore = in.readInt();
        awayTeamScore = in.readInt();
        gameStatus = in.readString();
        laps = in.readInt();
        stage = in.readInt();
        location = in.readString();
        lap = in.readInt();
        resultText = in.readString();
        distance = in.readFloat();
        homeTeam = in.readParcelable(TeamInfo.class.getClassLoader());
        awayTeam = in.readParcelable(TeamInfo.class.getClassLoader());
        sport = in.readParcelable(SportCard.class.getClassLoader());
        round = in.readParcelable(Round.class.getClassLoader());
        poll_id = in.readLong();
    }

    @Override
    public int getObjectType() {
        // Reports the fixed type code 0.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the parcel constructor reads. Keep both methods in step when
        // fields change.
        dest.writeLong(id);
        dest.writeLong(satelliteCard);
        dest.writeString(pollType);
        dest.writeInt(poll_type_id);
        dest.writeInt(votes);
        dest.writeInt(price);
        dest.writeInt(homeTeamVote);
        dest.writeInt(awayTeamVote);
        dest.writeString(title);
        dest.writeString(abbr);
        dest.writeString(description);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeByte((byte) (avail ? 1 : 0));
        dest.writeInt(homeTeamScore);
        dest.writeInt(awayTeamScore);
        dest.writeString(gameStatus);
        dest.writeInt(laps);
        dest.writeInt(stage);
        dest.writeString(location);
        dest.writeInt(lap);
        dest.writeString(resultText);
        dest.writeFloat(distance);
        dest.writeParcelable(homeTeam, flags);
        dest.writeParcelable(awayTeam, flags);
        dest.writeParcelable(sport, flags);
        dest.writeParcelable(round, flags);
        dest.writeLong(poll_id);
    }

    /**
     * Lets Android rebuild a Vote from a parcel through the protected constructor, and allocate
     * typed arrays of it.
     */
    public static final Creator<Vote> CREATOR = new Creator<Vote>() {
        @Override
        public Vote createFromParcel(Parcel in) {
            return new Vote(in);
        }

        @Override
        public Vote[] newArray(int size) {
            return new Vote[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSatelliteCard() {
        return satelliteCard;
    }

    public void setSatelliteCard(long satelliteCard) {
        this.satelliteCard = satelliteCard;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getHomeTeamVote() {
        return homeTeamVote;
    }

    public void setHomeTeamVote(int homeTeamVote) {
        this.homeTeamVote = homeTeamVote;
    }

    public int getAwayTeamVote() {
        return awayTeamVote;
    }

    public void setAwayTeamVote(int awayTeamVote) {
        this.awayTeamVote = awayTeamVote;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public boolean isAvail() {
        return avail;
    }

    public void setAvail(boolean avail) {
        this.avail = avail;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getGameStatus() {
        // Never returns null: a missing status becomes the empty string, so callers can compare it
        // without a null check.
        return gameStatus == null ? "" : gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getLap() {
        return lap;
    }

    public void setLap(int lap) {
        this.lap = lap;
    }

    public String getResultText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public TeamInfo getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(TeamInfo homeTeam) {
        this.homeTeam = homeTeam;
    }

    public TeamInfo getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(TeamInfo awayTeam) {
        this.awayTeam = awayTeam;
    }

    public SportCard getSport() {
        return sport;
    }

    public void setSport(SportCard sport) {
        this.sport = sport;
    }

    public Round getRound() {
        return round;
    }

    public void setRound(Round round) {
        this.round = round;
    }

    /**
     * Builds a display title from round and its tournament. If round is null the result is "". A
     * round named Final with no tournament gives Final. Tournament Cup with round Final gives Cup
     * - Final.
     */
    public String getTitleEx() {
        if (round == null) {
            return "";
        }

        if (round.getTournament() == null) {
            return round.getName();
        }

        SimpleDateFormat parseDateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        String roundName = round.getName();
        String tournamentName = round.getTournament().getName();
        String sportName = sport != null ? sport.alias : null;

        parseDateFormatDateTime.setTimeZone(
                TimeZone.getTimeZone("GMT-0000"));

        Date startDate;
        Date endDate;

        try {
            startDate = parseDateFormatDateTime.parse(start);
            endDate = parseDateFormatDateTime.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return tournamentName + " - " + roundName;
    }

    /**
     * Returns the raw start text, unparsed.
     */
    public String getTimeStart() {
        return start;
    }

    /**
     * Milliseconds until start: parsed start minus now. A start two minutes ahead gives about
     * 120000, and a past start gives a negative value. An unparseable start leaves mills at 0, so
     * the result is minus the current epoch time.
     */
    public long getTimeLeft() {
        // The quotes make T and Z literal characters, so the text carries no zone of its own. The
        // time zone set below supplies the offset.
        SimpleDateFormat parseDateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date date;
        long mills = 0;

        // GMT-0000 is a zero offset, so the parsed time is read as UTC.
        parseDateFormatDateTime.setTimeZone(
                TimeZone.getTimeZone("GMT-0000"));
        // Only ParseException is caught. start must be non-null, since DateFormat.parse throws
        // NullPointerException on null.
        try {
            date = parseDateFormatDateTime.parse(start);
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mills - System.currentTimeMillis();
    }

    // Returns the given time relative to now (negative if it is in the past)
    public long getTimeInMills(String time) {
        // Uses the same UTC pattern as the other helpers. On ParseException mills stays 0, so the
        // result is minus the current time, a large negative value.
        SimpleDateFormat parseDateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date date;
        long mills = 0;

        parseDateFormatDateTime.setTimeZone(
                TimeZone.getTimeZone("GMT-0000"));
        try {
            date = parseDateFormatDateTime.parse(time);
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mills - System.currentTimeMillis();
    }

    /**
     * Returns -1, 0 or 1. An unparseable start counts as epoch 0, which makes getTimeLeft
     * negative, so the result is -1.
     */
    public int timeVote() {
        if (getTimeLeft() < 0) { // result
            return -1;
        } else if (isStreaming()) { // streaming
            return 0;
        } else { //future event
            return 1;
        }
    }

    /**
     * True only when start has passed and end has not. For example, start 10 minutes ago gives
     * -600000 and end in 50 minutes gives 3000000, so the result is true. An unparseable end
     * parses to 0, which gives a negative offset and false.
     */
    public boolean isStreaming() {
        long startMillis = getTimeInMills(start);
        long endMills = getTimeInMills(end);

        return ((startMillis < 0) && (0 < endMills));
    }

    /**
     * Absolute epoch milliseconds of start, or 0 if it cannot be parsed. Unlike getTimeLeft, it
     * does not subtract the current time.
     */
    public long getStartTimeMills() {
        SimpleDateFormat parseDateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        long mills = 0;

        parseDateFormatDateTime.setTimeZone(
                TimeZone.getTimeZone("GMT-0000"));
        try {
            Date date = parseDateFormatDateTime.parse(start);
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mills;
    }

    /**
     * Epoch milliseconds of start, read through getStartTimeMills. A result of 0 or less triggers
     * another parse of the same string, and 0 remains if parsing fails.
     */
    public long getStartMillis() {
        long mills = getStartTimeMills();

        if (mills <= 0) {
            SimpleDateFormat parseDateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

            parseDateFormatDateTime.setTimeZone(
                    TimeZone.getTimeZone("GMT-0000"));
            try {
                Date date = parseDateFormatDateTime.parse(start);
                mills = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return mills;
    }

    /**
     * Absolute epoch milliseconds of end, or 0 if end cannot be parsed. It uses the same UTC
     * pattern as start.
     */
    public long getEndMillis() {
        SimpleDateFormat parseDateFormatDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        long mills = 0;

        parseDateFormatDateTime.setTimeZone(
                TimeZone.getTimeZone("GMT-0000"));
        try {
            Date date = parseDateFormatDateTime.parse(end);
            mills = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mills;
    }

    /**
     * Poll type as text. poll_type_id carries its numeric counterpart separately, and nothing here
     * keeps the two in agreement.
     */
    public String getPollType() {
        return pollType;
    }

    public void setPollType(String pollType) {
        this.pollType = pollType;
    }

    public int getPoll_type_id() {
        return poll_type_id;
    }

    public void setPoll_type_id(int poll_type_id) {
        this.poll_type_id = poll_type_id;
    }

    public long getPoll_id() {
        return poll_id;
    }

    public void setPoll_id(long poll_id) {
        this.poll_id = poll_id;
    }

    /**
     * Vote count as stored. It is parceled as an int, separately from the home and away team vote
     * fields.
     */
    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public String getTimeEnd () {
        // Passes end through DateUtilsEx.getCorrectDateInMillis and then
        // DateUtilsEx.getCorrectedDate with an HH:mm pattern, a 24-hour hour and minute.
        return DateUtilsEx.getCorrectedDate("HH:mm" , DateUtilsEx.getCorrectDateInMillis(this.end));
    }
}
