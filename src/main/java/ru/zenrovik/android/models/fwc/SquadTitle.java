/*
 * Wraps a single title string as an item that reports ObjectTypes.HEADER and can be parceled.
 * Unlike most models here, it can be built directly from a string through the second constructor
 * rather than only from outside or from a Parcel.
 */
package ru.zenrovik.android.models.fwc;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class SquadTitle extends BaseObject implements Parcelable {
    private String title;

    public SquadTitle() {
    }

    /**
     * Lets code create a header item for a title without a Parcel; the title may be null.
     */
    public SquadTitle(String title) {
        this.title = title;
    }

    protected SquadTitle(Parcel in) {
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SquadTitle> CREATOR = new Creator<SquadTitle>() {
        @Override
        public SquadTitle createFromParcel(Parcel in) {
            return new SquadTitle(in);
        }

        @Override
        public SquadTitle[] newArray(int size) {
            return new SquadTitle[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.HEADER;
    }

    public String getTitle() {
        return title;
    }
}
