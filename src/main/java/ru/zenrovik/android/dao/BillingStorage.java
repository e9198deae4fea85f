/*
 * Room DAO for the PurchaseStates table. Lookups by id, transaction ID, token or SKU return Maybe,
 * which completes empty when no row matches. The insert, update and delete calls run synchronously
 * on the calling thread.
 */
package ru.zenrovik.android.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface BillingStorage {
    @Query("SELECT * FROM PurchaseStates")
    Maybe<List<PurchaseStates>> getAll();

    @Query("SELECT * FROM PurchaseStates WHERE id = ?")
    Maybe<PurchaseStates> getById(long id);

    /**
     * For a single-row Maybe, if several rows share the transaction ID, Room emits only the first
     * row returned.
     */
    @Query("SELECT * FROM PurchaseStates WHERE transactionID = ?")
    Maybe<PurchaseStates> getByTId(long transactionId);

    @Query("SELECT * FROM PurchaseStates WHERE token = ?")
    Maybe<PurchaseStates> getByToken(String purchaseToken);

    @Query("SELECT * FROM PurchaseStates WHERE sku = ?")
    Maybe<PurchaseStates> getBySku(String itemSku);

    @Insert
    void insert(PurchaseStates purchase);

    @Update
    void update(PurchaseStates purchase);

    @Delete
    void delete(PurchaseStates purchase);

    /**
     * Removes every row with the given transaction ID, and does nothing if none match.
     */
    @Query("delete FROM PurchaseStates WHERE transactionID = ?")
    void deleteByTransactionID(long transactionId);

    @Query("delete FROM PurchaseStates WHERE sku = ?")
    void deleteBySku(String itemSku);
}
