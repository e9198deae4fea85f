/*
 * Holds the text of a transaction's cancel details and writes it to a Parcel as a single string,
 * so Transaction can nest it with writeParcelable.
 */
package ru.zenrovik.android.models.billing;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelDetails implements Parcelable {
    private String text;

    public CancelDetails() {
    }

    protected CancelDetails(Parcel in) {
        // The only read; a null text written by writeToParcel is restored as null.
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CancelDetails> CREATOR = new Creator<CancelDetails>() {
        @Override
        public CancelDetails createFromParcel(Parcel in) {
            return new CancelDetails(in);
        }

        @Override
        public CancelDetails[] newArray(int size) {
            return new CancelDetails[size];
        }
    };

    public String getText() {
        return text;
    }
}
