/*
 * Parcelable marker with no fields, whose only information is its object type, GAME_RESULTS_WAIT.
 * Creating one directly or from a Parcel yields equivalent objects.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ResultsWait extends BaseObject implements Parcelable {


    /**
     * Reads nothing, matching writeToParcel, which writes nothing. The two methods must change
     * together, or a read would consume bytes that were never written.
     */
    protected ResultsWait(Parcel in) {
    }

    public ResultsWait() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getObjectType() {
        return ObjectTypes.GAME_RESULTS_WAIT;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Parcel uses this to rebuild instances through the protected constructor and to allocate
     * arrays.
     */
    public static final Creator<ResultsWait> CREATOR = new Creator<ResultsWait>() {
        @Override
        public ResultsWait createFromParcel(Parcel in) {
            return new ResultsWait(in);
        }

        @Override
        public ResultsWait[] newArray(int size) {
            return new ResultsWait[size];
        }
    };
}
