/*
 * A Parcelable BaseObject pairing a Shop with a Ui object, tagged ObjectTypes.SHOP.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class ShopsFeed extends BaseObject implements Parcelable {
    private Shop shop;
    private Ui ui;

    public ShopsFeed() {
    }

    /**
     * Shop is read before Ui, the order writeToParcel writes them; each readParcelable gets the
     * matching class loader so the stored class can be found.
     */
    protected ShopsFeed(Parcel in) {
        shop = in.readParcelable(Shop.class.getClassLoader());
        ui = in.readParcelable(Ui.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shop, flags);
        dest.writeParcelable(ui, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopsFeed> CREATOR = new Creator<ShopsFeed>() {
        @Override
        public ShopsFeed createFromParcel(Parcel in) {
            return new ShopsFeed(in);
        }

        @Override
        public ShopsFeed[] newArray(int size) {
            return new ShopsFeed[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.SHOP;
    }

    /**
     * Either getter can return null, because writeParcelable and readParcelable carry null values
     * through.
     */
    public Shop getShop() {
        return shop;
    }

    public Ui getUi() {
        return ui;
    }
}
