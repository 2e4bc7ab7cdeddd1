/*
 * Implements StringDao over the StringEntity table with prepared statements. insert writes or
 * replaces the row for a key, getValue reads it back, and a deletion adapter keyed on queryKey is
 * also prepared. Each insert runs in its own transaction on the shared RoomDatabase.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.entity.StringEntity;

import java.util.Collections;
import java.util.List;

public final class StringDao_Impl implements StringDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StringEntity> __insertionAdapterOfStringEntity;

  private final EntityDeletionOrUpdateAdapter<StringEntity> __deletionAdapterOfStringEntity;

  public StringDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStringEntity = new EntityInsertionAdapter<StringEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a second insert with the same queryKey overwrite the row instead of
        // failing on the key. For example, inserting ("k","a") and then ("k","b") leaves one row
        // whose value is b.
        return "INSERT OR REPLACE INTO `StringEntity` (`queryKey`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StringEntity value) {
        // Bind positions are 1-based and follow the column order in the query. Both columns are
        // NOT NULL, so the entity must supply non-null strings.
        stmt.bindString(1, value.getQueryKey());
        stmt.bindString(2, value.getValue());
      }
    };
    this.__deletionAdapterOfStringEntity = new EntityDeletionOrUpdateAdapter<StringEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `StringEntity` WHERE `queryKey` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StringEntity value) {
        stmt.bindString(1, value.getQueryKey());
      }
    };
  }

  @Override
  public void insert(StringEntity stringEntity) {
    // Refuses to run inside a suspending transaction. setTransactionSuccessful is reached only if
    // the insert returns, so a failure rolls the transaction back in endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStringEntity.insert(stringEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StringEntity getValue(String queryKey) {
    final String _sql = "SELECT * FROM StringEntity WHERE queryKey = ?";
    // Takes a pooled query with one bind slot; it is released in the finally block so the pool
    // gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, queryKey);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQueryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "queryKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final StringEntity _result;
      // queryKey is the primary key, so at most one row can match. When none does the method
      // returns null, and callers must handle a missing key.
      if (_cursor.moveToFirst()) {
        final String _tmpQueryKey = _cursor.getString(_cursorIndexOfQueryKey);
        final String _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new StringEntity(_tmpQueryKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
