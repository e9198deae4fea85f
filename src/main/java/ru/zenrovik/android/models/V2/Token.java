/*
 * Holds the access token, its expiry value and the refresh token as three strings, Parcelable so
 * that UserInfo can carry it inside its own parcel.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

public class Token implements Parcelable {
    private String access_token;
    /**
     * Expiry is stored as a string, not a number, so callers must parse it before doing any
     * arithmetic with it.
     */
    private String expires_in;
    private String refresh_token;

    public Token() {
    }

    /**
     * Reads the three strings in write order: access, expiry, refresh.
     */
    protected Token(Parcel in) {
        access_token = in.readString();
        expires_in = in.readString();
        refresh_token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(expires_in);
        dest.writeString(refresh_token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
