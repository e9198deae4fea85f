/*
 * Room database implementation for a schema at version 1 with one table, PurchaseStates.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates that
 * table. The identity hash is written into room_master_table on creation and also passed to
 * RoomOpenHelper, which compares them on later opens. createInvalidationTracker watches the same
 * table, clearAllTables empties it, and billingStorage hands out one lazily built
 * BillingStorage_Impl shared by all callers.
 */
package ru.zenrovik.android.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Lazily created DAO; volatile so a value set under the lock in billingStorage is seen by
   * threads reading it without the lock.
   */
  private volatile BillingStorage _billingStorage;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the Delegate is the schema version; the same hash string follows as both the
    // identity hash and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id is an autoincrement primary key, sku and token may be NULL, and every other column is
        // a NOT NULL integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseStates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku` TEXT, `token` TEXT, `transactionID` INTEGER NOT NULL, `purchaseType` INTEGER NOT NULL, `purchaseInnerState` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `offerId` INTEGER NOT NULL, `count_` INTEGER NOT NULL, `op_time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row holding the identity hash, which later opens check
        // against the hash passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4425ecbd45445e4321bba4f3045cc9e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PurchaseStates`");
        // After the table is dropped, each registered callback is told of the destructive
        // migration; a null callback list skips this.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and callbacks run, so both can already
        // use the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns: each TableInfo.Column takes name, type, NOT NULL flag, primary key
        // position (1 only for id, 0 for the rest) and a null default.
        final HashMap<String, TableInfo.Column> _columnsPurchaseStates = new HashMap<String, TableInfo.Column>(10);
        _columnsPurchaseStates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("transactionID", new TableInfo.Column("transactionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("purchaseType", new TableInfo.Column("purchaseType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("purchaseInnerState", new TableInfo.Column("purchaseInnerState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("offerId", new TableInfo.Column("offerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("count_", new TableInfo.Column("count_", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseStates.put("op_time", new TableInfo.Column("op_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseStates = new TableInfo("PurchaseStates", _columnsPurchaseStates, _foreignKeysPurchaseStates, _indicesPurchaseStates);
        // The table as it exists on disk is read and compared with the expected shape, including
        // the empty foreign key and index sets.
        final TableInfo _existingPurchaseStates = TableInfo.read(db, "PurchaseStates");
        if (!_infoPurchaseStates.equals(_existingPurchaseStates)) {
          // A mismatch is reported with both descriptions, expected then found, so the open fails
          // with a message showing the difference.
          return new RoomOpenHelper.ValidationResult(false, "PurchaseStates(ru.zenrovik.android.dao.PurchaseStates).\n"
                  + " Expected:\n" + _infoPurchaseStates + "\n"
                  + " Found:\n" + _existingPurchaseStates);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f4425ecbd45445e4321bba4f3045cc9e", "f4425ecbd45445e4321bba4f3045cc9e");
    // The helper receives the configured database name and this callback; the factory in config
    // decides which SQLite helper is actually built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PurchaseStates is tracked; there are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PurchaseStates");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction, so it either fully applies or rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PurchaseStates`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The finally block checkpoints the write-ahead log even when the DELETE failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // BillingStorage is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(BillingStorage.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto-migrations are defined, so upgrades depend on migrations given elsewhere in
    // the configuration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BillingStorage billingStorage() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the lock
    // makes two racing first callers still share one BillingStorage_Impl.
    if (_billingStorage != null) {
      return _billingStorage;
    } else {
      synchronized(this) {
        if(_billingStorage == null) {
          _billingStorage = new BillingStorage_Impl(this);
        }
        return _billingStorage;
      }
    }
  }
}
