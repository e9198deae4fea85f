/*
 * Models a billing transaction: id, status, product type, amount, an identifier kept as
 * original_id, and nested Offer, PPVInfo, CancelDetails and ErrorItem objects. Every part is
 * Parcelable, so the whole transaction, including each nested object that is present, can be
 * written to a Parcel and rebuilt through CREATOR.
 */
package ru.zenrovik.android.models.billing;

import android.os.Parcel;
import android.os.Parcelable;

import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Offer;
import ru.zenrovik.android.models.V2.PPVInfo;

public class Transaction implements Parcelable {
    private int id;
    private String status;
    private String product_type;
    /**
     * Amount is an int; no unit or scale is applied here.
     */
    private int amount;
    private String original_id;
    private Offer offer;
    private PPVInfo ppv_info;
    private CancelDetails cancel_details;
    private ErrorItem error;

    public Transaction() {
    }

    /**
     * Reads five primitive and string fields and then four nested objects in the same order
     * writeToParcel writes them; any change on one side must be mirrored on the other.
     */
    protected Transaction(Parcel in) {
        id = in.readInt();
        status = in.readString();
        product_type = in.readString();
        amount = in.readInt();
        original_id = in.readString();
        // Each nested object is read with its own class loader; any that was null when written
        // comes back as null, so callers must check before use.
        offer = in.readParcelable(Offer.class.getClassLoader());
        ppv_info = in.readParcelable(PPVInfo.class.getClassLoader());
        cancel_details = in.readParcelable(CancelDetails.class.getClassLoader());
        error = in.readParcelable(ErrorItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(status);
        dest.writeString(product_type);
        dest.writeInt(amount);
        dest.writeString(original_id);
        dest.writeParcelable(offer, flags);
        dest.writeParcelable(ppv_info, flags);
        dest.writeParcelable(cancel_details, flags);
        dest.writeParcelable(error, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getProduct_type() {
        return product_type;
    }

    public int getAmount() {
        return amount;
    }

    public String getOriginal_id() {
        return original_id;
    }

    public Offer getOffer() {
        return offer;
    }

    public PPVInfo getPpv_info() {
        return ppv_info;
    }

    public CancelDetails getCancel_details() {
        return cancel_details;
    }

    public ErrorItem getError() {
        return error;
    }
}
