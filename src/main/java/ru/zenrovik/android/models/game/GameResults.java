/*
 * Parcelable summary of game statistics held as six int counters: players overall and per side,
 * points, forecasts and successful forecasts. The parcel constructor and writeToParcel move those
 * six ints in one fixed order. CREATOR lets Android rebuild instances from a Parcel, and
 * getObjectType tags the object with the GAME_RESULTS type.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class GameResults extends BaseObject implements Parcelable {

    private int game_players;
    private int home_players;
    private int away_players;
    private int points;
    private int forecasts;
    private int forecasts_success;

    /**
     * Reads the ints in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field means changing both methods together; otherwise values shift into the
     * wrong fields on the way back.
     */
    protected GameResults(Parcel in) {
        game_players = in.readInt();
        home_players = in.readInt();
        away_players = in.readInt();
        points = in.readInt();
        forecasts = in.readInt();
        forecasts_success = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(game_players);
        dest.writeInt(home_players);
        dest.writeInt(away_players);
        dest.writeInt(points);
        dest.writeInt(forecasts);
        dest.writeInt(forecasts_success);
    }

    /**
     * Zero means the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to create single instances and arrays. It is the public route to the
     * protected Parcel constructor.
     */
    public static final Creator<GameResults> CREATOR = new Creator<GameResults>() {
        @Override
        public GameResults createFromParcel(Parcel in) {
            return new GameResults(in);
        }

        @Override
        public GameResults[] newArray(int size) {
            return new GameResults[size];
        }
    };

    public int getGame_players() {
        return game_players;
    }

    public void setGame_players(int game_players) {
        this.game_players = game_players;
    }

    public int getHome_players() {
        return home_players;
    }

    public void setHome_players(int home_players) {
        this.home_players = home_players;
    }

    public int getAway_players() {
        return away_players;
    }

    public void setAway_players(int away_players) {
        this.away_players = away_players;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getForecasts() {
        return forecasts;
    }

    public void setForecasts(int forecasts) {
        this.forecasts = forecasts;
    }

    public int getForecasts_success() {
        return forecasts_success;
    }

    public void setForecasts_success(int forecasts_success) {
        this.forecasts_success = forecasts_success;
    }


    /**
     * Returns a fixed tag, so every GameResults reports the same object type whatever its counters
     * hold.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.GAME_RESULTS;
    }
}
