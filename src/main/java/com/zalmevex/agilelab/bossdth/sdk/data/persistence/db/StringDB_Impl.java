/*
 * Room database for a single key-value table, StringEntity, whose queryKey primary key maps to a
 * text value. createOpenHelper wires Room's open callbacks: it creates the table and the master
 * table holding the identity hash, and validates the on-disk schema against the expected columns.
 * It drops the table on destructive migration and notifies any registered callbacks. The StringDao
 * is built once on first request and shared after that. clearAllTables empties the table inside a
 * transaction, then checkpoints and vacuums the file.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.dao.StringDao;
import com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.dao.StringDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StringDB_Impl extends StringDB {
  /**
   * volatile so that the unlocked null check in getStringDao sees a fully built instance published
   * by another thread.
   */
  private volatile StringDao _stringDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. RoomOpenHelper compares the hash strings passed at the end with the one
    // stored in room_master_table to tell whether the on-disk schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StringEntity` (`queryKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`queryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, and INSERT OR REPLACE overwrites the stored hash each
        // time the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faaef520d49925202324d0439af7c5f6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `StringEntity`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database and starts invalidation tracking before user callbacks run, so
        // a callback that queries finds tracking ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: queryKey is TEXT NOT NULL at primary-key position 1, and value is TEXT
        // NOT NULL outside the key (position 0), with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsStringEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsStringEntity.put("queryKey", new TableInfo.Column("queryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringEntity = new TableInfo("StringEntity", _columnsStringEntity, _foreignKeysStringEntity, _indicesStringEntity);
        // Reads the table as it actually exists. Any difference, such as a missing column or
        // changed nullability, fails validation with a message showing both layouts.
        final TableInfo _existingStringEntity = TableInfo.read(_db, "StringEntity");
        if (! _infoStringEntity.equals(_existingStringEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StringEntity(com.zalmevex.agilelab.bossdth.sdk.data.persistence.db.entity.StringEntity).\n"
                  + " Expected:\n" + _infoStringEntity + "\n"
                  + " Found:\n" + _existingStringEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "faaef520d49925202324d0439af7c5f6", "b46bc3ca7c1345db62694e4993129b64");
    // Takes the name and helper factory from the configuration, so a null name gives an in-memory
    // database and any other name a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so StringEntity is the only table watched for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "StringEntity");
  }

  @Override
  public void clearAllTables() {
    // The work here blocks on disk, so the call is rejected on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `StringEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if the delete throws. The checkpoint and VACUUM then give back
      // file space, and VACUUM is skipped while an enclosing transaction is still open, because
      // SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StringDao.class, StringDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migrations are declared, so this set and the list below are both empty.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the fast path skips the lock once the DAO exists, and the second check
   * inside the lock stops two threads from both creating it.
   */
  @Override
  public StringDao getStringDao() {
    if (_stringDao != null) {
      return _stringDao;
    } else {
      synchronized(this) {
        if(_stringDao == null) {
          _stringDao = new StringDao_Impl(this);
        }
        return _stringDao;
      }
    }
  }
}
