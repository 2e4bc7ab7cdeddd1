/*
 * Room implementation of UserDao that runs every call against the RoomDatabase it is given. The
 * constructor prepares reusable statement adapters. insert and updateApiData each run inside their
 * own write transaction, and findByApiName maps the first matching row to a User. Columns map as
 * id to code, api_name to name and api_data to email, in both directions.
 */
package com.android.postpaid_jk.other.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.postpaid_jk.other.User;

import java.util.Collections;
import java.util.List;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final SharedSQLiteStatement __updateAdapterOfUserAsApiData;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a code of 0 into NULL, so SQLite assigns a fresh id. OR ABORT makes a clash
        // on an existing id fail the statement.
        return "INSERT OR ABORT INTO `user` (`id`,`api_name`,`api_data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, User value) {
        // The id slot is filled from getCode() and api_data from getEmail(), as findByApiName
        // reads them back.
        stmt.bindLong(1, value.getCode());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
      }
    };
    // Deletes the row whose id equals the User's getCode value.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `user` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getCode());
      }
    };
    // A single statement shared across calls; acquire and release in updateApiData reuse it rather
    // than compiling it again.
    this.__updateAdapterOfUserAsApiData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET api_data= ? WHERE api_name = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getTypeConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(User... users) {
    __db.assertNotSuspendingTransaction();
    // Inserts all given users in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateApiData(String api_name, String api_data) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateAdapterOfUserAsApiData.acquire();
    if (api_data == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, api_data);
    }
    _stmt.bindString(2, api_name);
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows changed. 0 means that no row has exactly this api_name,
        // because this statement uses = rather than LIKE.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back for reuse even when the update throws.
      __updateAdapterOfUserAsApiData.release(_stmt);
    }
  }

  @Override
  public User findByApiName(String name) {
    // LIKE without % compares ASCII letters case-insensitively and treats each _ as any single
    // character. A name therefore also matches rows that differ only in case or at its underscore
    // positions, and only the first row returned is read.
    final String _sql = "SELECT * FROM user where api_name LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "api_name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "api_data");
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = new User();
        // The id lands in setCode and api_data in setEmail, as the insert reads them.
        _result.setCode(_cursor.getInt(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setEmail(_cursor.getString(_cursorIndexOfCode));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the cursor and pooled query from leaking when
      // getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }
}
