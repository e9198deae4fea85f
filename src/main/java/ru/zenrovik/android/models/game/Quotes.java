/*
 * Holds three double values for home, draw and away, and parcels them as three doubles in that
 * order.
 */
package ru.zenrovik.android.models.game;

import android.os.Parcel;
import android.os.Parcelable;

public class Quotes implements Parcelable {
    private double home;
    private double draw;
    private double away;

    public Quotes() {
    }

    /**
     * Reads home, draw and away in the order writeToParcel writes them. Because all three are
     * doubles, reordering them in only one place would swap the values without any error.
     */
    protected Quotes(Parcel in) {
        home = in.readDouble();
        draw = in.readDouble();
        away = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(home);
        dest.writeDouble(draw);
        dest.writeDouble(away);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Quotes> CREATOR = new Creator<Quotes>() {
        @Override
        public Quotes createFromParcel(Parcel in) {
            return new Quotes(in);
        }

        @Override
        public Quotes[] newArray(int size) {
            return new Quotes[size];
        }
    };

    public double getHome() {
        return home;
    }

    public double getDraw() {
        return draw;
    }

    public double getAway() {
        return away;
    }
}
