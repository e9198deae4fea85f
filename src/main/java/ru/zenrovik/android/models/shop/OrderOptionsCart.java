/*
 * A BaseShopUI block carrying one OrderOptions group, tagged ObjectTypes.ORDER_OPTIONS.
 */
package ru.zenrovik.android.models.shop;

import android.os.Parcel;

import ru.zenrovik.android.models.V2.ObjectTypes;

public class OrderOptionsCart extends BaseShopUI {
    private OrderOptions order_option;

    public OrderOptionsCart() {
    }

    /**
     * Reads the inherited type and Ui first and then the option group, matching writeToParcel,
     * which calls super before writing order_option.
     */
    protected OrderOptionsCart(Parcel in) {
        super(in);
        // The OrderOptions class loader resolves the written class; a null group reads back as
        // null.
        order_option = in.readParcelable(OrderOptions.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(order_option, flags);
    }

    public static final Creator<OrderOptionsCart> CREATOR = new Creator<OrderOptionsCart>() {
        @Override
        public OrderOptionsCart createFromParcel(Parcel in) {
            return new OrderOptionsCart(in);
        }

        @Override
        public OrderOptionsCart[] newArray(int size) {
            return new OrderOptionsCart[size];
        }
    };

    @Override
    public int getObjectType() {
        return ObjectTypes.ORDER_OPTIONS;
    }

    public OrderOptions getOrder_option() {
        return order_option;
    }
}
