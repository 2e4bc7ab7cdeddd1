/*
 * Room database implementation backing a single key/value table, MitraStringEntity, whose text
 * queryKey is the primary key and whose value is non-null text. createOpenHelper builds the schema
 * at version 1, validates it when an existing file is opened and forwards lifecycle events to
 * registered callbacks. createInvalidationTracker watches that same single table. getStringDao
 * lazily hands out one shared MitraStringDAO_Impl bound to this database. clearAllTables empties
 * the table inside a transaction and then compacts the file.
 */
package com.zalmevex.agilelabs.obtevio.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalmevex.agilelabs.obtevio.data.persistence.dao.MitraStringDAO;
import com.zalmevex.agilelabs.obtevio.data.persistence.dao.MitraStringDAO_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MitraStringDB_Impl extends MitraStringDB {
   /**
    * Volatile so that the unsynchronized fast-path read in getStringDao sees a fully published DAO
    * created by another thread.
    */
   private volatile MitraStringDAO dao;

   @Override
   public void clearAllTables() {
      // Deleting rows blocks on disk I/O, so a call from the main thread is rejected before any
      // work starts.
      super.assertNotMainThread();
      SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         database.execSQL("DELETE FROM `MitraStringEntity`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         database.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
         // transaction is still open on this connection.
         if(!database.inTransaction()) {
            database.execSQL("VACUUM");
         }

      }

   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // With no FTS shadow tables and no views, MitraStringEntity is the only table tracked for
      // change notifications.
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"MitraStringEntity"});
   }

   @Override
   protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The 1 passed to the delegate is the schema version; the delegate creates, drops and
      // validates the one table and reports lifecycle events.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public void createAllTables(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `MitraStringEntity` (`queryKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`queryKey`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row id 42 stores the schema identity hash, which the open helper compares with the
            // expected hashes passed below when an existing file is opened.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06f7b0c22b157eb1ef8fecf8036e72d7')");
         }

         @Override
         public void dropAllTables(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `MitraStringEntity`");
            // mCallbacks may be null when no callbacks were registered; otherwise each callback is
            // told that the tables were dropped destructively.
            if(MitraStringDB_Impl.this.mCallbacks != null) {
               Iterator iterator = MitraStringDB_Impl.this.mCallbacks.iterator();

               while(iterator.hasNext()) {
                  ((RoomDatabase.Callback)iterator.next()).onDestructiveMigration(database);
               }
            }

         }

         @Override
         public void onCreate(SupportSQLiteDatabase database) {
            if(MitraStringDB_Impl.this.mCallbacks != null) {
               Iterator iterator = MitraStringDB_Impl.this.mCallbacks.iterator();

               while(iterator.hasNext()) {
                  ((RoomDatabase.Callback)iterator.next()).onCreate(database);
               }
            }

         }

         @Override
         public void onOpen(SupportSQLiteDatabase database) {
            // The connection is stored and the invalidation tracker initialised before the user
            // callbacks run, so a callback that queries can rely on both.
            MitraStringDB_Impl.this.mDatabase = database;
            MitraStringDB_Impl.this.internalInitInvalidationTracker(database);
            if(MitraStringDB_Impl.this.mCallbacks != null) {
               Iterator iterator = MitraStringDB_Impl.this.mCallbacks.iterator();

               while(iterator.hasNext()) {
                  ((RoomDatabase.Callback)iterator.next()).onOpen(database);
               }
            }

         }

         @Override
         public void onPreMigrate(SupportSQLiteDatabase database) {
            // Drops FTS sync triggers before any migration step runs.
            DBUtil.dropFtsSyncTriggers(database);
         }

         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            HashMap columns = new HashMap(2);
            // The arguments are name, type, not-null flag, primary-key position and default;
            // queryKey is position 1 of the key, while value has 0, meaning it is not part of the
            // key.
            columns.put("queryKey", new TableInfo.Column("queryKey", "TEXT", true, 1, (String)null, 1));
            columns.put("value", new TableInfo.Column("value", "TEXT", true, 0, (String)null, 1));
            HashSet foreignKeys = new HashSet(0);
            HashSet indices = new HashSet(0);
            TableInfo expected = new TableInfo("MitraStringEntity", columns, foreignKeys, indices);
            TableInfo found = TableInfo.read(database, "MitraStringEntity");
            // Any mismatch between the declared and the actual table (a column, its type,
            // nullability or key position) yields a failed result carrying both descriptions.
            if(!expected.equals(found)) {
               StringBuilder message = new StringBuilder();
               message.append("MitraStringEntity(com.zalmevex.agilelabs.obtevio.data.persistence.entity.MitraStringEntity).\n Expected:\n");
               message.append(expected);
               message.append("\n Found:\n");
               message.append(found);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            } else {
               return new RoomOpenHelper.ValidationResult(true, (String)null);
            }
         }

         @Override
         public void onPostMigrate(SupportSQLiteDatabase database) {
         }
      }, "06f7b0c22b157eb1ef8fecf8036e72d7", "b6e8446c3a79f727c264494e22b247d9");
      // The RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
      // on the named file flow through the delegate above.
      SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public List getAutoMigrations(Map autoMigrationSpecs) {
      // No auto-migrations are declared, so an empty list is returned whatever specs are passed
      // in.
      return new ArrayList();
   }

   @Override
   public Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   protected Map getRequiredTypeConverters() {
      // Maps the DAO class to an empty list, so the DAO requires no type converters.
      HashMap converters = new HashMap();
      converters.put(MitraStringDAO.class, MitraStringDAO_Impl.emptyList());
      return converters;
   }

   @Override
   public MitraStringDAO getStringDao() {
      // Double-checked locking: the common path reads the volatile field without a lock, and the
      // synchronized re-check ensures only one DAO is created when threads race.
      if(this.dao != null) {
         return this.dao;
      } else {
         MitraStringDAO result;
         synchronized(this) {
            if(this.dao == null) {
               this.dao = new MitraStringDAO_Impl(this);
            }

            result = this.dao;
         }

         return result;
      }
   }
}
