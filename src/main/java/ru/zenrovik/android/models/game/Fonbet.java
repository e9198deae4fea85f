/*
 * Bundles a link string with a Quotes object of three double values and parcels them, link first.
 * It is a plain Parcelable, not a BaseObject.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

public class Fonbet implements Parcelable {
    private String link;
    private Quotes quotes;

    public Fonbet() {
    }

    /**
     * Quotes is read with its own class loader so the nested object can be rebuilt. It comes back
     * null if it was written as null.
     */
    protected Fonbet(Parcel in) {
        link = in.readString();
        quotes = in.readParcelable(Quotes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(link);
        dest.writeParcelable(quotes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Fonbet> CREATOR = new Creator<Fonbet>() {
        @Override
        public Fonbet createFromParcel(Parcel in) {
            return new Fonbet(in);
        }

        @Override
        public Fonbet[] newArray(int size) {
            return new Fonbet[size];
        }
    };

    public String getLink() {
        return link;
    }

    public Quotes getQuotes() {
        return quotes;
    }
}
