/*
 * Shop UI entry that carries one Total on top of whatever BaseShopUI parcels. It reports the
 * TOTAL_UI object type so callers can tell it apart from other entries.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class TotalItemUI extends BaseShopUI {
    private Total total;

    public TotalItemUI() {
    }

    protected TotalItemUI(Parcel in) {
        // The base class's fields are read first to match writeToParcel, which also calls super
        // before writing total. Swapping either order would misread the parcel.
        super(in);
        total = in.readParcelable(Total.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(total, flags);
    }

    public static final Creator<TotalItemUI> CREATOR = new Creator<TotalItemUI>() {
        @Override
        public TotalItemUI createFromParcel(Parcel in) {
            return new TotalItemUI(in);
        }

        @Override
        public TotalItemUI[] newArray(int size) {
            return new TotalItemUI[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.TOTAL_UI;
    }

    public Total getTotal() {
        return total;
    }
}
