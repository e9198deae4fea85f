/*
 * Combines a status string, the true_answer flag and an Answer, and parcels the three in that
 * order. It does not extend BaseObject, so it has no object type.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAnswer implements Parcelable {
    private String status;
    private boolean true_answer;
    private Answer answer;

    public UserAnswer() {
    }

    /**
     * The flag comes back true for any non-zero byte. The Answer is rebuilt through its CREATOR
     * using its class loader, and may be null.
     */
    protected UserAnswer(Parcel in) {
        status = in.readString();
        true_answer = in.readByte() != 0;
        answer = in.readParcelable(Answer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeByte((byte) (true_answer ? 1 : 0));
        dest.writeParcelable(answer, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserAnswer> CREATOR = new Creator<UserAnswer>() {
        @Override
        public UserAnswer createFromParcel(Parcel in) {
            return new UserAnswer(in);
        }

        @Override
        public UserAnswer[] newArray(int size) {
            return new UserAnswer[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public boolean isTrue_answer() {
        return true_answer;
    }

    public Answer getAnswer() {
        return answer;
    }
}
