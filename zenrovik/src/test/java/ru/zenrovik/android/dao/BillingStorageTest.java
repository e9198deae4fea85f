/*
 * Tests the storage's insert, lookups, update and deletes for purchase records against an
 * in-memory Room database. A fresh database is built before each test and closed after it. The one
 * test goes through the whole life of two purchases: it inserts them, finds one by transaction id,
 * changes its inner state and reads it back by token, then deletes both until the table is empty.
 */
package ru.zenrovik.android.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The unfinished-purchase records, kept through the database's own statements. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingStorageTest {
    private AppDatabase db;
    private BillingStorage storage;

    @Before
    public void setUp() {
        // The database lives only in memory, so each test starts empty. Main-thread queries are
        // allowed because blockingGet runs the queries on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        storage = db.billingStorage();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The token is built from the transaction id, so the purchase with transaction id 12 can be
     * found later as "token-12".
     */
    private static PurchaseStates purchase(String sku, long transactionId) {
        PurchaseStates p = new PurchaseStates();
        p.setSku(sku);
        p.setTransactionID(transactionId);
        p.setToken("token-" + transactionId);
        return p;
    }

    @Test
    public void storesFindsAndDeletesPurchaseStates() {
        storage.insert(purchase("tv_sub_bundle_1005_360", 11));
        storage.insert(purchase("coins_100", 12));

        List<PurchaseStates> all = storage.getAll().blockingGet();
        assertEquals(2, all.size());
        // Ids are not set here, so the database assigns them on insert.
        assertTrue("new rows get their own ids", all.get(0).getId() > 0 && all.get(0).getId() != all.get(1).getId());

        PurchaseStates byTransaction = storage.getByTId(12).blockingGet();
        assertEquals("coins_100", byTransaction.getSku());

        // The update goes through the row's own id, and the changed state is then read back by
        // token.
        byTransaction.setPurchaseInnerState(3);
        storage.update(byTransaction);
        assertEquals(3, storage.getByToken("token-12").blockingGet().getPurchaseInnerState());

        // Each purchase is removed by a different key, first by sku and then by transaction id, so
        // both deletes are exercised.
        storage.deleteBySku("tv_sub_bundle_1005_360");
        assertNull("a deleted purchase is gone", storage.getBySku("tv_sub_bundle_1005_360").blockingGet());
        storage.deleteByTransactionID(12);
        assertTrue(storage.getAll().blockingGet().isEmpty());
    }
}
