/*
 * Stores PurchaseStates rows in a Room database and reads them back. Writes run synchronously,
 * each inside its own transaction. Reads return RxJava Maybe objects that query only when
 * subscribed, on the subscribing thread. The constructor builds one insert adapter, one delete
 * adapter, one update adapter and two shared delete statements, all against the same RoomDatabase,
 * and each write method uses one of them. Each read method instead acquires its own
 * RoomSQLiteQuery, binds its argument at call time and maps every column of a matching row back
 * into a PurchaseStates.
 */
package ru.zenrovik.android.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BillingStorage_Impl implements BillingStorage {
  /**
   * Every adapter, shared statement and query in this class is bound to this database, and all
   * write transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for insert; its compiled statement is kept between calls.
   */
  private final EntityInsertionAdapter<PurchaseStates> __insertionAdapterOfPurchaseStates;

  /**
   * Binds only the primary key, so delete matches rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<PurchaseStates> __deletionAdapterOfPurchaseStates;

  /**
   * Rewrites a whole row located by id; used by update.
   */
  private final EntityDeletionOrUpdateAdapter<PurchaseStates> __updateAdapterOfPurchaseStates;

  /**
   * Compiled once and handed out by acquire; every caller must release it afterwards so the next
   * call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySku;

  /**
   * Same acquire/release contract as the sku statement, keyed by transactionID.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTransactionID;

  public BillingStorage_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseStates = new EntityInsertionAdapter<PurchaseStates>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. A new
        // PurchaseStates with its default id 0 might be stored as id 5, while an object with id 7
        // is stored as 7. OR ABORT makes a clash with an existing id fail the statement and throw,
        // so the transaction in insert rolls back.
        return "INSERT OR ABORT INTO `PurchaseStates` (`id`,`sku`,`token`,`transactionID`,`purchaseType`,`purchaseInnerState`,`eventId`,`offerId`,`count_`,`op_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseStates value) {
        // Parameter indices follow the column list in createQuery, from id at 1 to op_time at 10;
        // changing either side means changing both.
        stmt.bindLong(1, value.getId());
        // A null String has to be bound with bindNull; slots 2 and 3 are the only nullable ones,
        // holding sku and token.
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        // The int getters are widened to long for bindLong; SQLite stores both as INTEGER.
        stmt.bindLong(4, value.getTransactionID());
        stmt.bindLong(5, value.getPurchaseType());
        stmt.bindLong(6, value.getPurchaseInnerState());
        stmt.bindLong(7, value.getEventId());
        stmt.bindLong(8, value.getOfferId());
        stmt.bindLong(9, value.getCount_());
        stmt.bindLong(10, value.getOp_time());
      }
    };
    this.__deletionAdapterOfPurchaseStates = new EntityDeletionOrUpdateAdapter<PurchaseStates>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key picks the row; the object's other fields are ignored, and an id
        // with no row deletes nothing without error.
        return "DELETE FROM `PurchaseStates` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseStates value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPurchaseStates = new EntityDeletionOrUpdateAdapter<PurchaseStates>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten, and the WHERE clause uses the same id, so an
        // object whose id matches no row changes nothing.
        return "UPDATE OR ABORT `PurchaseStates` SET `id` = ?,`sku` = ?,`token` = ?,`transactionID` = ?,`purchaseType` = ?,`purchaseInnerState` = ?,`eventId` = ?,`offerId` = ?,`count_` = ?,`op_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseStates value) {
        stmt.bindLong(1, value.getId());
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        stmt.bindLong(4, value.getTransactionID());
        stmt.bindLong(5, value.getPurchaseType());
        stmt.bindLong(6, value.getPurchaseInnerState());
        stmt.bindLong(7, value.getEventId());
        stmt.bindLong(8, value.getOfferId());
        stmt.bindLong(9, value.getCount_());
        stmt.bindLong(10, value.getOp_time());
        // Slot 11 feeds the WHERE clause with the same getId() as slot 1, so update can never move
        // a row to a different id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySku = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this sku, not just the first one.
        final String _query = "delete FROM PurchaseStates WHERE sku = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTransactionID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM PurchaseStates WHERE transactionID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row in its own transaction. setTransactionSuccessful is reached only if the insert
   * returns, so on a constraint failure endTransaction rolls back and the exception reaches the
   * caller. The new row id is not written back into purchase here, so after a first insert the
   * object still holds 0.
   */
  @Override
  public void insert(final PurchaseStates purchase) {
    // Room rejects a blocking call made while this thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPurchaseStates.insert(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row carrying purchase's id. The affected-row count from handle is dropped, so a
   * missing row goes unnoticed.
   */
  @Override
  public void delete(final PurchaseStates purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPurchaseStates.handle(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row carrying purchase's id inside a transaction. As in delete, the count of
   * changed rows is discarded.
   */
  @Override
  public void update(final PurchaseStates purchase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPurchaseStates.handle(purchase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose sku equals product, using the shared statement so no new SQL is
   * compiled per call.
   */
  @Override
  public void deleteBySku(final String product) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySku.acquire();
    int _argIndex = 1;
    // A null product binds NULL, and sku = NULL is never true in SQL, so a null argument deletes
    // no rows.
    if (product == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, product);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally after endTransaction, so the shared statement is returned even
      // when the delete throws. Otherwise it would stay marked in use, and later calls would have
      // to compile new statements.
      __preparedStmtOfDeleteBySku.release(_stmt);
    }
  }

  /**
   * Follows the same flow as deleteBySku, but a long key can't be null, so it binds directly and
   * removes all rows with that transactionID.
   */
  @Override
  public void deleteByTransactionID(final long product) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTransactionID.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, product);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTransactionID.release(_stmt);
    }
  }

  /**
   * Each subscription reads the whole table. An empty table yields an empty list as a success
   * value, not an empty Maybe.
   */
  @Override
  public Maybe<List<PurchaseStates>> getAll() {
    final String _sql = "SELECT * FROM PurchaseStates";
    // 0 is the number of bind arguments. The query is acquired now, but it runs only when the
    // Maybe is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<PurchaseStates>>() {
      @Override
      public List<PurchaseStates> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal. The query runs on whatever thread subscribes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // IllegalArgumentException rather than filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
          final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
          final int _cursorIndexOfPurchaseInnerState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInnerState");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_");
          final int _cursorIndexOfOpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time");
          // Presizing to getCount avoids growing the list. Row order is whatever SQLite returns,
          // since the query has no ORDER BY.
          final List<PurchaseStates> _result = new ArrayList<PurchaseStates>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PurchaseStates _item;
            _item = new PurchaseStates();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setSku(_cursor.getString(_cursorIndexOfSku));
            _item.setToken(_cursor.getString(_cursorIndexOfToken));
            _item.setTransactionID(_cursor.getLong(_cursorIndexOfTransactionID));
            // purchaseType through count_ are read with getInt to match the int fields of
            // PurchaseStates; id, transactionID and op_time use getLong.
            _item.setPurchaseType(_cursor.getInt(_cursorIndexOfPurchaseType));
            _item.setPurchaseInnerState(_cursor.getInt(_cursorIndexOfPurchaseInnerState));
            _item.setEventId(_cursor.getInt(_cursorIndexOfEventId));
            _item.setOfferId(_cursor.getInt(_cursorIndexOfOfferId));
            _item.setCount_(_cursor.getInt(_cursorIndexOfCount));
            _item.setOp_time(_cursor.getLong(_cursorIndexOfOpTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws; the exception
          // then goes to the subscriber as an error.
          _cursor.close();
        }
      }

      // The acquired query is released only when this callable is garbage-collected. Until then it
      // stays bound, so repeated subscriptions to the same Maybe reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the row with this id, or completes empty when there is none, because a null return makes
   * Maybe.fromCallable complete without a value.
   */
  @Override
  public Maybe<PurchaseStates> getById(final long id) {
    final String _sql = "SELECT * FROM PurchaseStates WHERE id = ?";
    // 1 reserves one bind slot. The id is bound here at call time, and every later subscription
    // reuses that value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<PurchaseStates>() {
      @Override
      public PurchaseStates call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
          final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
          final int _cursorIndexOfPurchaseInnerState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInnerState");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_");
          final int _cursorIndexOfOpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time");
          final PurchaseStates _result;
          // moveToFirst returns false on an empty result, which leads to the null branch and an
          // empty Maybe.
          if(_cursor.moveToFirst()) {
            _result = new PurchaseStates();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setSku(_cursor.getString(_cursorIndexOfSku));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setTransactionID(_cursor.getLong(_cursorIndexOfTransactionID));
            _result.setPurchaseType(_cursor.getInt(_cursorIndexOfPurchaseType));
            _result.setPurchaseInnerState(_cursor.getInt(_cursorIndexOfPurchaseInnerState));
            _result.setEventId(_cursor.getInt(_cursorIndexOfEventId));
            _result.setOfferId(_cursor.getInt(_cursorIndexOfOfferId));
            _result.setCount_(_cursor.getInt(_cursorIndexOfCount));
            _result.setOp_time(_cursor.getLong(_cursorIndexOfOpTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a row by transactionID. If several rows share it, only the first one SQLite returns
   * is emitted; for example, two rows with transactionID 42 yield one item.
   */
  @Override
  public Maybe<PurchaseStates> getByTId(final long tId) {
    final String _sql = "SELECT * FROM PurchaseStates WHERE transactionID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tId);
    return Maybe.fromCallable(new Callable<PurchaseStates>() {
      @Override
      public PurchaseStates call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
          final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
          final int _cursorIndexOfPurchaseInnerState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInnerState");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_");
          final int _cursorIndexOfOpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time");
          final PurchaseStates _result;
          if(_cursor.moveToFirst()) {
            _result = new PurchaseStates();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setSku(_cursor.getString(_cursorIndexOfSku));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setTransactionID(_cursor.getLong(_cursorIndexOfTransactionID));
            _result.setPurchaseType(_cursor.getInt(_cursorIndexOfPurchaseType));
            _result.setPurchaseInnerState(_cursor.getInt(_cursorIndexOfPurchaseInnerState));
            _result.setEventId(_cursor.getInt(_cursorIndexOfEventId));
            _result.setOfferId(_cursor.getInt(_cursorIndexOfOfferId));
            _result.setCount_(_cursor.getInt(_cursorIndexOfCount));
            _result.setOp_time(_cursor.getLong(_cursorIndexOfOpTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Built like getById, but keyed by token, a nullable text column.
   */
  @Override
  public Maybe<PurchaseStates> getByToken(final String token) {
    final String _sql = "SELECT * FROM PurchaseStates WHERE token = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null token binds NULL, and token = NULL matches nothing, so the Maybe then completes
    // empty.
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    return Maybe.fromCallable(new Callable<PurchaseStates>() {
      @Override
      public PurchaseStates call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
          final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
          final int _cursorIndexOfPurchaseInnerState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInnerState");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_");
          final int _cursorIndexOfOpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time");
          final PurchaseStates _result;
          if(_cursor.moveToFirst()) {
            _result = new PurchaseStates();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setSku(_cursor.getString(_cursorIndexOfSku));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setTransactionID(_cursor.getLong(_cursorIndexOfTransactionID));
            _result.setPurchaseType(_cursor.getInt(_cursorIndexOfPurchaseType));
            _result.setPurchaseInnerState(_cursor.getInt(_cursorIndexOfPurchaseInnerState));
            _result.setEventId(_cursor.getInt(_cursorIndexOfEventId));
            _result.setOfferId(_cursor.getInt(_cursorIndexOfOfferId));
            _result.setCount_(_cursor.getInt(_cursorIndexOfCount));
            _result.setOp_time(_cursor.getLong(_cursorIndexOfOpTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first row for this sku, or completes empty. deleteBySku removes every matching row,
   * but here any further matches are ignored.
   */
  @Override
  public Maybe<PurchaseStates> getBySku(final String sku) {
    final String _sql = "SELECT * FROM PurchaseStates WHERE sku = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sku matches no row, so the Maybe completes empty.
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    return Maybe.fromCallable(new Callable<PurchaseStates>() {
      @Override
      public PurchaseStates call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
          final int _cursorIndexOfPurchaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseType");
          final int _cursorIndexOfPurchaseInnerState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseInnerState");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count_");
          final int _cursorIndexOfOpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "op_time");
          final PurchaseStates _result;
          if(_cursor.moveToFirst()) {
            _result = new PurchaseStates();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setSku(_cursor.getString(_cursorIndexOfSku));
            _result.setToken(_cursor.getString(_cursorIndexOfToken));
            _result.setTransactionID(_cursor.getLong(_cursorIndexOfTransactionID));
            _result.setPurchaseType(_cursor.getInt(_cursorIndexOfPurchaseType));
            _result.setPurchaseInnerState(_cursor.getInt(_cursorIndexOfPurchaseInnerState));
            _result.setEventId(_cursor.getInt(_cursorIndexOfEventId));
            _result.setOfferId(_cursor.getInt(_cursorIndexOfOfferId));
            _result.setCount_(_cursor.getInt(_cursorIndexOfCount));
            _result.setOp_time(_cursor.getLong(_cursorIndexOfOpTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other reads, the query is handed back to Room only at garbage collection, not
      // after each subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
