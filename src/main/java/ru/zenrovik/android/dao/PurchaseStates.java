/*
 * Holds one purchase record as a Room entity mapped to the PurchaseStates table. Its public fields
 * have getter and setter pairs, which BillingStorage_Impl uses to bind statement parameters and to
 * rebuild objects from query rows.
 */
package ru.zenrovik.android.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PurchaseStates")
public class PurchaseStates {
    /**
     * autoGenerate with the default 0 lets an insert get a fresh key: BillingStorage_Impl binds 0
     * as NULL, so SQLite picks the id, while any non-zero id is stored as given and must be
     * unique.
     */
    @PrimaryKey(autoGenerate = true)
    public long id = 0;
    /**
     * sku and token are the only nullable columns; every other field is a primitive that defaults
     * to 0.
     */
    @ColumnInfo(name = "sku")
    public String sku;
    @ColumnInfo(name = "token")
    public String token;
    @ColumnInfo(name = "transactionID")
    public long transactionID;
    @ColumnInfo(name = "purchaseType")
    public int purchaseType;
    @ColumnInfo(name = "purchaseInnerState")
    public int purchaseInnerState;
    @ColumnInfo(name = "eventId")
    public int eventId;
    @ColumnInfo(name = "offerId")
    public int offerId;
    @ColumnInfo(name = "count_")
    public int count_;
    @ColumnInfo(name = "op_time")
    public long op_time;

    public long getId() {
        return this.id;
    }

    public void setId(long id_) {
        this.id = id_;
    }

    public String getSku() {
        return this.sku;
    }

    public void setSku(String sku_) {
        this.sku = sku_;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token_) {
        this.token = token_;
    }

    public long getTransactionID() {
        return this.transactionID;
    }

    public void setTransactionID(long transactionID_) {
        this.transactionID = transactionID_;
    }

    public int getPurchaseType() {
        return this.purchaseType;
    }

    public void setPurchaseType(int purchaseType_) {
        this.purchaseType = purchaseType_;
    }

    public int getPurchaseInnerState() {
        return this.purchaseInnerState;
    }

    public void setPurchaseInnerState(int purchaseInnerState_) {
        this.purchaseInnerState = purchaseInnerState_;
    }

    public int getEventId() {
        return this.eventId;
    }

    public void setEventId(int eventId_) {
        this.eventId = eventId_;
    }

    public int getOfferId() {
        return this.offerId;
    }

    public void setOfferId(int offerId_) {
        this.offerId = offerId_;
    }

    public int getCount_() {
        return this.count_;
    }

    public void setCount_(int count_) {
        this.count_ = count_;
    }

    public long getOp_time() {
        return this.op_time;
    }

    /**
     * op_time is a long like id and transactionID, so it is bound with bindLong and read back with
     * getLong.
     */
    public void setOp_time(long oP_time_) {
        this.op_time = oP_time_;
    }
}
