package ru.zenrovik.android.dao;

import io.reactivex.Maybe;

import java.util.List;

public interface BillingStorage {
    /**
     * Reads return Maybe, so a lookup with no match completes without a value. Writes are plain
     * void calls.
     */
    Maybe<List<PurchaseStates>> getAll();

    Maybe<PurchaseStates> getById(long id);

    Maybe<PurchaseStates> getByTId(long transactionId);

    Maybe<PurchaseStates> getByToken(String purchaseToken);

    Maybe<PurchaseStates> getBySku(String itemSku);

    void insert(PurchaseStates purchase);

    void update(PurchaseStates purchase);

    void delete(PurchaseStates purchase);

    void deleteByTransactionID(long transactionId);

    void deleteBySku(String itemSku);
}
