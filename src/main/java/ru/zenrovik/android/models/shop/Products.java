/*
 * A Parcelable BaseObject pairing a Ui object with a list of ProductItem entries, tagged
 * ObjectTypes.PRODUCTS.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;

import java.util.ArrayList;

public class Products extends BaseObject implements Parcelable {
    private Ui ui;
    private ArrayList<ProductItem> products;

    public Products() {
    }

    /**
     * Ui comes first and the list second, the same order writeToParcel uses; swapping them on only
     * one side would make each read consume the other's data.
     */
    protected Products(Parcel in) {
        ui = in.readParcelable(Ui.class.getClassLoader());
        // ProductItem.CREATOR rebuilds each element; a null list written gives null, and an empty
        // list gives an empty list.
        products = in.createTypedArrayList(ProductItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ui, flags);
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.PRODUCTS;
    }

    public Ui getUi() {
        return ui;
    }

    public ArrayList<ProductItem> getProducts() {
        return products;
    }
}
