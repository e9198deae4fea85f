/*
 * Holds a title, a message and an int image resource value, and reports ObjectTypes.EMPTY from
 * getObjectType. The no-argument constructor leaves title and message as empty strings and
 * res_image as -1, and the three-argument constructor replaces all three.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

public class Empty extends BaseObject {
   private String title = "";
    private String message = "";
    /**
     * -1 is the value kept when no image resource is given, so readers can tell "no image" apart
     * from a real resource value.
     */
    private int res_image = -1;
    public Empty() {
    }

    /**
     * Sets all three fields at once; a null title or message is stored as given and replaces the
     * empty-string default.
     */
    public Empty(String title,String message,int res){
        this.title = title;
        this.message = message;
        this.res_image = res;
    }


    protected Empty(Parcel in) {
    }

    /**
     * Android uses this Creator to rebuild instances and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Empty> CREATOR = new Parcelable.Creator<Empty>() {
        @Override
        public Empty createFromParcel(Parcel in) {
            return new Empty(in);
        }

        @Override
        public Empty[] newArray(int size) {
            return new Empty[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.EMPTY;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRes_image() {
        return res_image;
    }

    public void setRes_image(int res_image) {
        this.res_image = res_image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
