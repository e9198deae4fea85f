/*
 * Holds a game's id, status, start and end times, a voted flag, a SecondScreenGame and a nested
 * link-and-quotes block, and parcels them in one fixed order. The status string alone decides
 * which of three list types getObjectType reports. Any status other than the two tested strings
 * falls into the default case.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;

/**
 * Second-screen game; status "end" is finished, "stop" is running (answers closed), anything else
 * is upcoming.
 */
public class Game extends BaseObject implements Parcelable {
    private int id;
    private String status;
    private String started_at;
    private String ended_at;
    private boolean voted;
    private SecondScreenGame match;
    private Fonbet fonbet;

    public Game() {
    }

    /**
     * voted is stored as a byte. The two nested Parcelables come last, in the same order as in
     * writeToParcel, with match read before the other.
     */
    protected Game(Parcel in) {
        id = in.readInt();
        status = in.readString();
        started_at = in.readString();
        ended_at = in.readString();
        voted = in.readByte() != 0;
        match = in.readParcelable(SecondScreenGame.class.getClassLoader());
        fonbet = in.readParcelable(Fonbet.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(status);
        dest.writeString(started_at);
        dest.writeString(ended_at);
        dest.writeByte((byte) (voted ? 1 : 0));
        dest.writeParcelable(match, flags);
        dest.writeParcelable(fonbet, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getStarted_at() {
        return started_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public boolean isVoted() {
        return voted;
    }

    public SecondScreenGame getMatch() {
        return match;
    }

    public Fonbet getFonbet() {
        return fonbet;
    }

    /**
     * Each comparison puts the literal first, so a null status raises no exception and ends up as
     * GAME_BEFORE. Any unknown value, such as "start", does the same.
     */
    @Override
    public int getObjectType() {
        if ("end".equals(status)) return ObjectTypes.GAME_AFTER;
        if ("stop".equals(status)) return ObjectTypes.GAME_PLAY;
        return ObjectTypes.GAME_BEFORE;
    }
}
