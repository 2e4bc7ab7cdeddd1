/*
 * Runs the reads and writes for the MitraStringEntity key/value table on behalf of a RoomDatabase.
 * The constructor prepares adapters that hold the insert statement and the delete-by-key
 * statement. insert wraps the insertion adapter in a transaction, while getValue runs a SELECT by
 * key and maps the first row to an entity.
 */
package com.zalmevex.agilelabs.obtevio.data.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalmevex.agilelabs.obtevio.data.persistence.entity.MitraStringEntity;

import java.util.Collections;
import java.util.List;

public final class MitraStringDAO_Impl implements MitraStringDAO {
   private final RoomDatabase database;
   private final EntityDeletionOrUpdateAdapter deletionAdapter;
   private final EntityInsertionAdapter insertionAdapter;

   public MitraStringDAO_Impl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<MitraStringEntity>(database) {
         @Override
         protected String createQuery() {
            // OR REPLACE means that inserting an existing queryKey overwrites its value instead of
            // failing on the primary key.
            return "INSERT OR REPLACE INTO `MitraStringEntity` (`queryKey`,`value`) VALUES (?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, MitraStringEntity entity) {
            // Placeholders are 1-based: 1 is queryKey and 2 is value, matching the column order in
            // the INSERT.
            statement.bindString(1, entity.getQueryKey());
            statement.bindString(2, entity.getValue());
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MitraStringEntity>(database) {
         @Override
         protected String createQuery() {
            // Only the key is bound, so passing an entity deletes the row with the same queryKey
            // whatever its value.
            return "DELETE FROM `MitraStringEntity` WHERE `queryKey` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, MitraStringEntity entity) {
            statement.bindString(1, entity.getQueryKey());
         }
      };
   }

   /**
    * Returns the shared immutable empty list that the database registers as this DAO's required
    * type converters.
    */
   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public void insert(MitraStringEntity entity) {
      this.database.assertNotSuspendingTransaction();
      // The write is committed only if the adapter returns normally; an exception skips
      // setTransactionSuccessful, so endTransaction rolls the write back.
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public MitraStringEntity getValue(String queryKey) {
      // Pooled query with one bind argument; it must be released after use, which the finally
      // block does.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MitraStringEntity WHERE queryKey = ?", 1);
      query.bindString(1, queryKey);
      this.database.assertNotSuspendingTransaction();
      RoomDatabase roomDatabase = this.database;
      MitraStringEntity entity = null;
      Cursor cursor = DBUtil.query(roomDatabase, query, false, null);

      try {
         int queryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "queryKey");
         int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
         // queryKey is the primary key, so at most one row matches; a missing key leaves entity
         // null, and null is returned.
         if(cursor.moveToFirst()) {
            entity = new MitraStringEntity(cursor.getString(queryKeyIndex), cursor.getString(valueIndex));
         }
      } finally {
         // The cursor is closed and the query returned to the pool even if a column lookup throws.
         cursor.close();
         query.release();
      }

      return entity;
   }
}
