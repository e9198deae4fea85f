/*
 * Legend entry made of an index, a title and a color string, moved through a Parcel field by
 * field. Only the color can change after construction, through setColor.
 */
package ru.zenrovik.android.models.tournament;

import android.os.Parcel;
import android.os.Parcelable;

public class Legend implements Parcelable {
    private int index;
    private String title;
    private String color;

    public Legend() {
    }

    /**
     * Reads index, title and color in the same order that writeToParcel writes them, so the two
     * methods must change together or the restored values shift.
     */
    protected Legend(Parcel in) {
        index = in.readInt();
        title = in.readString();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(title);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Legend> CREATOR = new Creator<Legend>() {
        @Override
        public Legend createFromParcel(Parcel in) {
            return new Legend(in);
        }

        @Override
        public Legend[] newArray(int size) {
            return new Legend[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    /**
     * The only mutator, so code can recolor an entry that came from a parcel or the no-argument
     * constructor.
     */
    public void setColor(String color) {
        this.color = color;
    }
}
