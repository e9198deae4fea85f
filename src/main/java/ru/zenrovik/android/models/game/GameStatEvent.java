/*
 * Models one statistics event in a match (id, type string, time, player item, home or away club
 * and sport) and maps it to a view type. getObjectType picks a per-sport mapping from sport's
 * alias: getFootballTypes for "football" or a null sport, getHockeyTypes for "hockey". For
 * side-specific events, both mappings choose the HOME or AWAY variant by whether home is non-null.
 * Only id, type and time pass through a Parcel.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Sport;

public class GameStatEvent extends BaseObject implements Parcelable {

    private int id;
    private String type;
    private String time;
    private Item item;

    /**
     * Only the nullness of home is read by the type mappings: a non-null home selects the HOME
     * variant, and otherwise the AWAY variant is used, whether or not away is set.
     */
    private Club home;
    private Club away;
    /**
     * Decides which mapping getObjectType applies. When it is null, the football mapping is used.
     */
    private Sport sport;

    public GameStatEvent() {
    }

    /**
     * Example: alias "hockey", type "goal" and home set give GAME_HK_EVENT_GOAL_HOME. Alias
     * "football", type "red_card" and home null give GAME_FT_EVENT_RED_CARD_AWAY. Any other alias
     * gives GAME_FT_EVENT_PERIOD whatever the type is.
     */
    @Override
    public int getObjectType() {

        int objectType;

        if (sport != null) {
            switch (sport.getAlias()) {
                case "football":
                    objectType = getFootballTypes(type);
                    break;
                case "hockey":
                    objectType = getHockeyTypes(type);
                    break;
                default:
                    objectType = ObjectTypes.GAME_FT_EVENT_PERIOD;
            }
        } else {

            objectType = getFootballTypes(type);
        }

        return objectType;
    }

    /**
     * Reads id, type and time in the order writeToParcel writes them. Item, home, away and sport
     * are not in the parcel, so a rebuilt instance has them null; getObjectType then uses the
     * football mapping and chooses AWAY variants.
     */
    protected GameStatEvent(Parcel in) {
        id = in.readInt();
        type = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(time);
    }

    /**
     * Zero means the flattened form contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances through the protected constructor and to allocate
     * arrays.
     */
    public static final Creator<GameStatEvent> CREATOR = new Creator<GameStatEvent>() {
        @Override
        public GameStatEvent createFromParcel(Parcel in) {
            return new GameStatEvent(in);
        }

        @Override
        public GameStatEvent[] newArray(int size) {
            return new GameStatEvent[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public Club getHome() {
        return home;
    }

    public void setHome(Club home) {
        this.home = home;
    }

    public Club getAway() {
        return away;
    }

    public void setAway(Club away) {
        this.away = away;
    }

    public Sport getSport() {
        return sport;
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    /**
     * Pairs of synonyms such as "goal"/"goals" and "yellow_red_card"/"second_yellow_card" share
     * one result. "start" and "finish" map to types that ignore the side. Any other string,
     * including hockey-only ones such as "remove_player", falls to GAME_FT_EVENT_PERIOD. A null
     * eventType throws NullPointerException from the String switch.
     */
    public int getFootballTypes(String eventType) {

        int objectType;

        switch (eventType) {
            case "goal":
            case "goals":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_GOAL_HOME : ObjectTypes.GAME_FT_EVENT_GOAL_AWAY;
                break;
            case "own_goal":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_OWN_GOAL_HOME : ObjectTypes.GAME_FT_EVENT_OWN_GOAL_AWAY;
                break;
            case "penalty_fail":
            case "missed_penalty_goal":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_PENALTY_FAIL_HOME : ObjectTypes.GAME_FT_EVENT_PENALTY_FAIL_AWAY;
                break;
            case "replace":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_REPLACE_HOME : ObjectTypes.GAME_FT_EVENT_REPLACE_AWAY;
                break;
            case "yellow_card":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_YELLOW_CARD_HOME : ObjectTypes.GAME_FT_EVENT_YELLOW_CARD_AWAY;
                break;
            case "red_card":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_RED_CARD_HOME : ObjectTypes.GAME_FT_EVENT_RED_CARD_AWAY;
                break;
            case "yellow_red_card":
            case "second_yellow_card":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_YELLOW_RED_CARD_HOME : ObjectTypes.GAME_FT_EVENT_YELLOW_RED_CARD_AWAY;
                break;
            case "penalty_goal":
                objectType = home != null ? ObjectTypes.GAME_FT_EVENT_PENALTY_HOME : ObjectTypes.GAME_FT_EVENT_PENALTY_AWAY;
                break;
            case "start":
                objectType = ObjectTypes.GAME_FT_EVENT_START;
                break;
            case "finish":
                objectType = ObjectTypes.GAME_FT_EVENT_FINISH;
                break;
            default:
                objectType = ObjectTypes.GAME_FT_EVENT_PERIOD;
                break;
        }

        return objectType;
    }

    /**
     * "penalty_goal" and "bullets" both map to the BULLETS variants. "start"/"before_match" map to
     * GAME_HK_EVENT_START, and "finish"/"end" share one fixed value. This mapping has no card or
     * replace cases, so "yellow_card" falls to GAME_HK_EVENT_PERIOD. A null eventType throws
     * NullPointerException.
     */
    public int getHockeyTypes(String eventType) {

        int objectType;

        switch (eventType) {
            case "goal":
            case "goals":
                objectType = home != null ? ObjectTypes.GAME_HK_EVENT_GOAL_HOME : ObjectTypes.GAME_HK_EVENT_GOAL_AWAY;
                break;
            case "own_goal":
                objectType = home != null ? ObjectTypes.GAME_HK_EVENT_OWN_GOAL_HOME : ObjectTypes.GAME_HK_EVENT_OWN_GOAL_AWAY;
                break;
            case "remove_player":
                objectType = home != null ? ObjectTypes.GAME_HK_EVENT_REMOVE_PLAYER_HOME : ObjectTypes.GAME_HK_EVENT_REMOVE_PLAYER_AWAY;
                break;
            case "penalty_goal":
            case "bullets":
                objectType = home != null ? ObjectTypes.GAME_HK_EVENT_BULLETS_HOME : ObjectTypes.GAME_HK_EVENT_BULLETS_AWAY;
                break;
            case "finish":
            case "end":
                objectType = 1517;
                break;
            case "start":
            case "before_match":
                objectType = ObjectTypes.GAME_HK_EVENT_START;
                break;
            default:
                objectType = ObjectTypes.GAME_HK_EVENT_PERIOD;
                break;
        }

        return objectType;
    }


    /**
     * Non-static inner class holding the player and replace_player strings for the event. It is
     * not written to the parcel.
     */
    public class Item {

        String player;
        String replace_player;

        public String getPlayer() {
            return player;
        }

        public void setPlayer(String player) {
            this.player = player;
        }

        public String getReplace_player() {
            return replace_player;
        }

        public void setReplace_player(String replace_player) {
            this.replace_player = replace_player;
        }
    }

}
