/*
 * Concrete AppDatabase that Room instantiates. It supplies the open helper that creates, validates
 * and drops the user and homeLob tables, an invalidation tracker watching those two tables, and a
 * lazily created UserDao. When the file opens, RoomOpenHelper compares the stored identity hash
 * and version 2 with the values passed here. It calls createAllTables on a fresh file and
 * onValidateSchema to check that the live tables still match the entity columns. Registered
 * builder callbacks are forwarded at create, open and destructive-rebuild time.
 */
package com.android.postpaid_jk.other.db;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version must equal the @Database version. The hash strings passed after the
    // delegate are compared with the hash stored in room_master_table to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types here must match the entity mappings and the TableInfo
        // expectations in onValidateSchema, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `api_name` TEXT, `api_data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homeLob` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `olmID` TEXT, `homeLovList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash so that later opens can compare it with the expected
        // one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd98838ca68b4f131be816cca42f3cf34')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `homeLob`");
        // Registered callbacks hear about the destructive rebuild only after both tables are
        // dropped. mCallbacks is null when none were added to the builder.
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
        // mDatabase is set before the invalidation tracker starts, so the tracker and the
        // callbacks that follow see an open connection.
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
        // Removes any FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. The first mismatch returns a failure carrying both descriptions. For
      // example, a user table without api_data fails with Expected/Found for user, and homeLob is
      // then never checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        // id is the only primary-key column (position 1, NOT NULL); api_name and api_data are
        // nullable and have no default.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("api_name", new TableInfo.Column("api_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("api_data", new TableInfo.Column("api_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.android.postpaid_jk.other.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeLob = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeLob.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeLob.put("olmID", new TableInfo.Column("olmID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeLob.put("homeLovList", new TableInfo.Column("homeLovList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeLob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeLob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeLob = new TableInfo("homeLob", _columnsHomeLob, _foreignKeysHomeLob, _indicesHomeLob);
        final TableInfo _existingHomeLob = TableInfo.read(_db, "homeLob");
        if (! _infoHomeLob.equals(_existingHomeLob)) {
          return new RoomOpenHelper.ValidationResult(false, "homeLob(com.android.postpaid_jk.other.HomeLobVO).\n"
                  + " Expected:\n" + _infoHomeLob + "\n"
                  + " Found:\n" + _existingHomeLob);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d98838ca68b4f131be816cca42f3cf34", "eb99433c24ae7f8345ad33a70c7bd573");
    // The helper factory from the builder configuration opens the file named in that configuration
    // and uses the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and the tracker watches only
    // user and homeLob.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","homeLob");
  }

  /**
   * Deletes every row of both tables in one transaction. assertNotMainThread makes this method
   * throw on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `homeLob`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM sit in finally, so they run even when a DELETE fails. VACUUM is
      // skipped while an outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list and the spec set below are empty.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs type converters, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getTypeConverters());
    _typeConvertersMap.put(HomeLobDao.class, HomeLobDao_Impl.getTypeConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking on the volatile field. Once the DAO is set, the fast path returns
   * without locking. The synchronized block stops two threads from each building their own
   * UserDao_Impl.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
