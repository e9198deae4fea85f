/*
 * Holds one rating row: a user, their points, their rank and a vote string, Parcelable with the
 * nested UserInfo written in full.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;

/**
 * Rating row; ranks 1 to 3 use the top layout.
 */
public class UserStat extends BaseObject implements Parcelable {
    private UserInfo user;
    private int points;
    private int rank;
    private String vote;

    public UserStat() {
    }

    /**
     * Reads user, points, rank and vote in the order they are written; the nested UserInfo is
     * rebuilt through its own CREATOR and Parcel constructor.
     */
    protected UserStat(Parcel in) {
        user = in.readParcelable(UserInfo.class.getClassLoader());
        points = in.readInt();
        rank = in.readInt();
        vote = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeInt(points);
        dest.writeInt(rank);
        dest.writeString(vote);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserStat> CREATOR = new Creator<UserStat>() {
        @Override
        public UserStat createFromParcel(Parcel in) {
            return new UserStat(in);
        }

        @Override
        public UserStat[] newArray(int size) {
            return new UserStat[size];
        }
    };

    public UserInfo getUser() {
        return user;
    }

    public int getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    public String getVote() {
        return vote;
    }

    @Override
    public int getObjectType() {
        // Only ranks 1, 2 and 3 pick USER_STAT_TOP; rank 0 from an unset field, a negative rank
        // and rank 4 all fall through to USER_STAT.
        return rank > 0 && rank <= 3 ? ObjectTypes.USER_STAT_TOP : ObjectTypes.USER_STAT;
    }
}
