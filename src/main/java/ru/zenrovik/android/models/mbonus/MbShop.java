/*
 * Describes one shop with an id, a cashback percent kept as a string and a logo image. It parcels
 * them in that order and always reports ObjectTypes.MATCH_BONUS_SHOP.
 */
package ru.zenrovik.android.models.mbonus;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class MbShop extends BaseObject implements Parcelable {
    private int id;
    /**
     * This is a String, not a number, so the value is passed on as given and never used in
     * calculations here.
     */
    private String cashback_percent;
    private Image logo;

    public MbShop() {
    }

    /**
     * Mirrors writeToParcel: an int, a string, then the logo read with Image's class loader. A
     * null logo comes back null.
     */
    protected MbShop(Parcel in) {
        id = in.readInt();
        cashback_percent = in.readString();
        logo = in.readParcelable(Image.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(cashback_percent);
        dest.writeParcelable(logo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MbShop> CREATOR = new Creator<MbShop>() {
        @Override
        public MbShop createFromParcel(Parcel in) {
            return new MbShop(in);
        }

        @Override
        public MbShop[] newArray(int size) {
            return new MbShop[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.MATCH_BONUS_SHOP;
    }

    public int getId() {
        return id;
    }

    public String getCashback_percent() {
        return cashback_percent;
    }

    public Image getLogo() {
        return logo;
    }
}
