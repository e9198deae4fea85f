package ru.zenrovik.android.dao;

import androidx.room.RoomDatabase;

/**
 * Room database that exposes stored purchase states through BillingStorage.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract BillingStorage billingStorage();
}
