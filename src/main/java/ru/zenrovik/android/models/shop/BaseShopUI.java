/*
 * Base class for shop UI blocks, holding a type string and a Ui object parcelled in that order.
 * Subclasses call super first in both their Parcel constructor and writeToParcel, then append
 * their own fields after these two.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class BaseShopUI extends BaseObject implements Parcelable {
    private String type;
    private Ui ui;

    public BaseShopUI() {
    }

    /**
     * Subclass Parcel constructors call this first, so these two reads must stay ahead of any
     * subclass field.
     */
    protected BaseShopUI(Parcel in) {
        type = in.readString();
        // readParcelable needs Ui's class loader to find the concrete class written by
        // writeParcelable, which also records null.
        ui = in.readParcelable(Ui.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(ui, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseShopUI> CREATOR = new Creator<BaseShopUI>() {
        @Override
        public BaseShopUI createFromParcel(Parcel in) {
            return new BaseShopUI(in);
        }

        @Override
        public BaseShopUI[] newArray(int size) {
            return new BaseShopUI[size];
        }
    };

    /**
     * Subclasses override this tag; ItemUI keeps the same ObjectTypes.UI value.
     */
    @Override
    public int getObjectType() {
        return ObjectTypes.UI;
    }

    public String getType() {
        return type;
    }

    public Ui getUi() {
        return ui;
    }
}
