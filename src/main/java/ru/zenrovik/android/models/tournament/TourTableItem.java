/*
 * A team's row in a standings table, with place, games, wins, draws, losses, scored, points, a
 * legend index, a color string and a view state, all copied through a Parcel. getObjectType
 * combines the sport alias of the team with the state to pick one of nine ObjectTypes constants.
 * setColor and setState are the only mutators, so both the color and the chosen layout can change
 * after the row is built.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ObjectTypes;

/**
 * Table row; the team's sport picks the football, hockey or basketball layout, state 1 marks it
 * selected and 2 deselected.
 */
public class TourTableItem extends BaseObject implements Parcelable {
    private Club team;
    private int place;
    private int games;
    private int wins;
    private int draws;
    private int loss;
    private int scored;
    private int points;
    /**
     * An int index, kept separately from the color string below.
     */
    private int legend;
    private String color;
    /**
     * Not set by any constructor, so it stays 0 until setState. State 0 selects the plain item
     * type.
     */
    private int state;

    public TourTableItem() {
    }

    /**
     * The read order must match writeToParcel. team uses Club's class loader because it is a
     * nested Parcelable.
     */
    protected TourTableItem(Parcel in) {
        team = in.readParcelable(Club.class.getClassLoader());
        place = in.readInt();
        games = in.readInt();
        wins = in.readInt();
        draws = in.readInt();
        loss = in.readInt();
        scored = in.readInt();
        points = in.readInt();
        legend = in.readInt();
        color = in.readString();
        state = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(team, flags);
        dest.writeInt(place);
        dest.writeInt(games);
        dest.writeInt(wins);
        dest.writeInt(draws);
        dest.writeInt(loss);
        dest.writeInt(scored);
        dest.writeInt(points);
        dest.writeInt(legend);
        dest.writeString(color);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TourTableItem> CREATOR = new Creator<TourTableItem>() {
        @Override
        public TourTableItem createFromParcel(Parcel in) {
            return new TourTableItem(in);
        }

        @Override
        public TourTableItem[] newArray(int size) {
            return new TourTableItem[size];
        }
    };

    public Club getTeam() {
        return team;
    }

    public int getPlace() {
        return place;
    }

    public int getGames() {
        return games;
    }

    public int getWins() {
        return wins;
    }

    public int getDraws() {
        return draws;
    }

    public int getLoss() {
        return loss;
    }

    public int getScored() {
        return scored;
    }

    public int getPoints() {
        return points;
    }

    public int getLegend() {
        return legend;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Takes effect on the next getObjectType call. For example, 1 switches the row to a SELECTED
     * type.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getObjectType() {
        // A null team, or a team without a sport, gives a null alias. A null alias fails both
        // equals checks and falls through to the RPL types.
        String alias = team != null && team.getSport() != null ? team.getSport().getAlias() : null;
        if ("hockey".equals(alias)) {
            // Any state other than 1 or 2, including the default 0, gives the plain type. For
            // example, state 2 with alias hockey gives HK_TOUR_ITEM_DESELECTED.
            return state == 1 ? ObjectTypes.HK_TOUR_ITEM_SELECTED : state == 2 ? ObjectTypes.HK_TOUR_ITEM_DESELECTED : ObjectTypes.HK_TOUR_ITEM;
        }
        if ("basketball".equals(alias)) {
            return state == 1 ? ObjectTypes.BB_TOUR_ITEM_SELECTED : state == 2 ? ObjectTypes.BB_TOUR_ITEM_DESELECTED : ObjectTypes.BB_TOUR_ITEM;
        }
        // Reached for a null alias and for every alias except hockey and basketball.
        return state == 1 ? ObjectTypes.RPL_TOUR_ITEM_SELECTED : state == 2 ? ObjectTypes.RPL_TOUR_ITEM_DESELECTED : ObjectTypes.RPL_TOUR_ITEM;
    }
}
