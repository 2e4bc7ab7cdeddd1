/*
 * Builds the open helper for the database's single deviceDetails table and supplies Room's
 * lifecycle hooks around it. On first creation the table and Room's master table are created. On
 * each open, RoomOpenHelper checks the stored identity hash and runs onValidateSchema, whose
 * column list must agree with the CREATE statement. onOpen stores the database handle and starts
 * the invalidation tracker, and the DAO is made lazily on first request and then reused.
 */
package com.garnerex.aeps.feature.microatm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao;
import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of the micro-ATM database (the build runs no Room processor over Kotlin):
 * one table, deviceDetails, of the registered card readers.
 */
public final class MicroAtmDatabase_Impl extends MicroAtmDatabase {
  /**
   * volatile lets deviceDetailDao read the field without a lock and still see a DAO that another
   * thread has fully built.
   */
  private volatile DeviceDetailsDao _deviceDetailsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version. The first hash string passed below must equal
    // the one written into room_master_table in createAllTables, because RoomOpenHelper compares
    // the two on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deviceDetails` (`id` INTEGER NOT NULL, `blueToothName` TEXT, `modelName` TEXT, `macAddress` TEXT, `serialNumber` TEXT, `firmwareVersion` TEXT, `isActivated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table records the identity hash, which later opens read back to detect a
        // changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40921c42187d49e93009e5a07cce3cee')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room drops the schema instead of migrating it; each registered callback is
        // told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `deviceDetails`");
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
        // mDatabase is set before the tracker is initialised and before the callbacks run, so both
        // can already use the open database.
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
        // Removes Room's FTS sync triggers before a migration runs; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each entry must match the CREATE statement in type, NOT NULL flag and primary-key
        // position (1 for id, 0 for the rest). Any difference fails validation, and the message
        // shows the expected and found tables.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("blueToothName", new TableInfo.Column("blueToothName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("serialNumber", new TableInfo.Column("serialNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("deviceDetails", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, "deviceDetails");
        if (! _info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceDetails(com.garnerex.aeps.feature.microatm.db.entity.DeviceDetailEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "40921c42187d49e93009e5a07cce3cee", "bfec7b116ce965348a97e3339ea90450");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches deviceDetails only; the empty maps declare no shadow tables and no
    // views.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "deviceDetails");
  }

  @Override
  public void clearAllTables() {
    // The delete runs inside a transaction, and the WAL checkpoint and VACUUM come after it ends.
    // VACUUM cannot run inside a transaction, so the inTransaction check skips it while an outer
    // transaction is still open.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `deviceDetails`");
      super.setTransactionSuccessful();
    } finally {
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
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(DeviceDetailsDao.class, DeviceDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList<>();
  }

  @Override
  public DeviceDetailsDao deviceDetailDao() {
    // Double-checked locking: the unlocked read is the common path, and the second check under the
    // lock keeps two threads from each making a DAO.
    if (_deviceDetailsDao != null) {
      return _deviceDetailsDao;
    } else {
      synchronized(this) {
        if(_deviceDetailsDao == null) {
          _deviceDetailsDao = new DeviceDetailsDao_Impl(this);
        }
        return _deviceDetailsDao;
      }
    }
  }
}
