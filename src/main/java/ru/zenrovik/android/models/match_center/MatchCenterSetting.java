/*
 * Pairs a Tournament with an int position and an enabled flag, and reports one of two object types
 * depending on that flag. Because the type is worked out from the flag, flipping enable moves an
 * entry between the enabled and disabled kinds without rebuilding it. The Parcelable methods carry
 * no fields.
 */
package ru.zenrovik.android.models.match_center;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.Tournament;

public class MatchCenterSetting extends BaseObject implements Parcelable {

    private Tournament tournament;
    private int position;
    private boolean enable;

    public MatchCenterSetting(Tournament tournament, int position, boolean enable) {
        this.tournament = tournament;
        this.position = position;
        this.enable = enable;
    }

    /**
     * Recomputed on each call, so a later setEnable changes the type reported from then on: true
     * gives MATCH_CENTER_SETTINGS_ENABLE and false gives MATCH_CENTER_SETTINGS_DISABLE.
     */
    @Override
    public int getObjectType() {
        return enable ? ObjectTypes.MATCH_CENTER_SETTINGS_ENABLE : ObjectTypes.MATCH_CENTER_SETTINGS_DISABLE;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getEnable() {
        return enable;
    }

    /**
     * Takes a boxed Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no fields, and the Parcel constructor below reads none, so the two must change
     * together if fields are ever parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Nothing is read here, so tournament stays null, position 0 and enable false, the Java
     * defaults.
     */
    protected MatchCenterSetting(Parcel in) {
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<MatchCenterSetting> CREATOR = new Parcelable.Creator<MatchCenterSetting>() {
        @Override
        public MatchCenterSetting createFromParcel(Parcel source) {
            return new MatchCenterSetting(source);
        }

        @Override
        public MatchCenterSetting[] newArray(int size) {
            return new MatchCenterSetting[size];
        }
    };
}
