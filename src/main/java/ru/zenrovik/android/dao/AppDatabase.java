/*
 * Room database at schema version 1 with a single table, PurchaseStates, reached through
 * BillingStorage.
 */
package ru.zenrovik.android.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {PurchaseStates.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract BillingStorage billingStorage();
}
