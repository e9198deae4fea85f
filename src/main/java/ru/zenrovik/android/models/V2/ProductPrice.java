/*
 * Wraps one PriceRange under the field google and crosses a Parcel by nesting that range, so
 * getGoogle().getMin() reaches the int inside.
 */
package ru.zenrovik.android.models.V2;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPrice implements Parcelable {
    private PriceRange google;

    public ProductPrice() {
    }

    protected ProductPrice(Parcel in) {
        // The nested range is read with PriceRange's loader. If a null was written, getGoogle
        // returns null, so code reaching getMin has to check for that first.
        google = in.readParcelable(PriceRange.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(google, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductPrice> CREATOR = new Creator<ProductPrice>() {
        @Override
        public ProductPrice createFromParcel(Parcel in) {
            return new ProductPrice(in);
        }

        @Override
        public ProductPrice[] newArray(int size) {
            return new ProductPrice[size];
        }
    };

    public PriceRange getGoogle() {
        return google;
    }
}
