/*
 * Maps DeviceDetailEntity objects to and from deviceDetails rows in the database passed in.
 * Inserts and updates share bindEntity, so both statements bind the seven columns in one order,
 * and each write runs in its own transaction. Both reads go through query, which turns each cursor
 * row into an entity and releases the cursor and statement even when reading fails.
 */
package com.garnerex.aeps.feature.microatm.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room's implementation of the card readers' DAO (the build runs no Room processor over Kotlin).
 */
public final class DeviceDetailsDao_Impl implements DeviceDetailsDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means inserting an entity whose id already exists replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<DeviceDetailEntity> __insertionAdapterOfDeviceDetailEntity;

  /**
   * UPDATE OR ABORT changes only the row whose id matches, and no match changes nothing. A
   * constraint failure aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceDetailEntity> __updateAdapterOfDeviceDetailEntity;

  /**
   * One compiled DELETE is shared through acquire and release instead of being compiled on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public DeviceDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDetailEntity = new EntityInsertionAdapter<DeviceDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `deviceDetails` (`id`,`blueToothName`,`modelName`,`macAddress`,`serialNumber`,`firmwareVersion`,`isActivated`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceDetailEntity value) {
        bindEntity(stmt, value);
      }
    };
    this.__updateAdapterOfDeviceDetailEntity = new EntityDeletionOrUpdateAdapter<DeviceDetailEntity>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `deviceDetails` SET `id` = ?,`blueToothName` = ?,`modelName` = ?,`macAddress` = ?,`serialNumber` = ?,`firmwareVersion` = ?,`isActivated` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceDetailEntity value) {
        bindEntity(stmt, value);
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM deviceDetails";
      }
    };
  }

  /**
   * Binds SQL NULL for a null string, which the nullable TEXT columns accept.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Positions 1 to 7 follow the column order of both the INSERT and the UPDATE statement, and the
   * update then binds position 8 for its WHERE clause. isActivated is stored as 1 or 0.
   */
  private static void bindEntity(SupportSQLiteStatement stmt, DeviceDetailEntity value) {
    stmt.bindLong(1, value.getId());
    bindText(stmt, 2, value.getBlueToothName());
    bindText(stmt, 3, value.getModelName());
    bindText(stmt, 4, value.getMacAddress());
    bindText(stmt, 5, value.getSerialNumber());
    bindText(stmt, 6, value.getFirmwareVersion());
    stmt.bindLong(7, value.isActivated() ? 1 : 0);
  }

  @Override
  public void insert(DeviceDetailEntity deviceDetailsEntity) {
    // Room rejects these blocking calls when made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDetailEntity.insert(deviceDetailsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DeviceDetailEntity deviceDetailsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, including its id a second time for the WHERE clause, then
      // executes the update.
      __updateAdapterOfDeviceDetailEntity.handle(deviceDetailsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally only after the
    // transaction ends, so it returns to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public List<DeviceDetailEntity> getDeviceDetailsEntity(String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM deviceDetails WHERE macAddress = ?", 1);
    // With a null key the condition becomes macAddress = NULL, which matches no row in SQL, so the
    // list comes back empty.
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    return query(_statement);
  }

  @Override
  public List<DeviceDetailEntity> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * from deviceDetails", 0));
  }

  private List<DeviceDetailEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
      final int _model = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _mac = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _serial = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final int _firmware = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _activated = CursorUtil.getColumnIndexOrThrow(_cursor, "isActivated");
      final List<DeviceDetailEntity> _result = new ArrayList<DeviceDetailEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Null TEXT columns become null fields, and any nonzero isActivated reads as true.
        _result.add(new DeviceDetailEntity(_cursor.getLong(_id),
            _cursor.isNull(_name) ? null : _cursor.getString(_name),
            _cursor.isNull(_model) ? null : _cursor.getString(_model),
            _cursor.isNull(_mac) ? null : _cursor.getString(_mac),
            _cursor.isNull(_serial) ? null : _cursor.getString(_serial),
            _cursor.isNull(_firmware) ? null : _cursor.getString(_firmware),
            _cursor.getInt(_activated) != 0));
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool in finally, so the statement
      // must not be used after query returns.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * MicroAtmDatabase_Impl reads this list when it collects the required type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
