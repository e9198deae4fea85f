/*
 * Represents one answer choice with its text, optional image, points and percent, plus the id of
 * the item it belongs to. It parcels those six fields in one fixed order and reports type 0 for
 * every instance. parent_id is the only field that can be changed after creation.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;

public class Answer extends BaseObject implements Parcelable {
    private int id;
    private int parent_id;
    private String text;
    private Image image;
    private int points;
    private int percent;

    public Answer() {
    }

    /**
     * The image sits between text and points in both this constructor and writeToParcel; the order
     * must stay identical in both.
     */
    protected Answer(Parcel in) {
        id = in.readInt();
        parent_id = in.readInt();
        text = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        points = in.readInt();
        percent = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(parent_id);
        dest.writeString(text);
        dest.writeParcelable(image, flags);
        dest.writeInt(points);
        dest.writeInt(percent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    /**
     * Lets a caller attach the answer to a parent after it was built. The new value is kept when
     * the object is parceled.
     */
    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getText() {
        return text;
    }

    public Image getImage() {
        return image;
    }

    public int getPoints() {
        return points;
    }

    public int getPercent() {
        return percent;
    }

    @Override
    public int getObjectType() {
        return 0;
    }
}
