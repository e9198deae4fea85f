/*
 * A parcelable card with no fields of its own: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so an instance restored from a Parcel has the BaseObject defaults,
 * checked false and width PARENT.
 */
package ru.zenrovik.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardModel extends BaseObject implements Parcelable {

    protected CardModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardModel> CREATOR = new Creator<CardModel>() {
        @Override
        public CardModel createFromParcel(Parcel in) {
            return new CardModel(in);
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };

    @Override
    public int getObjectType() {
        return 0;
    }
}
