/*
 * Insert adapter for one HomeLobVO: id comes from getLobId, olmID from getLobName and homeLovList
 * from getLobDescription. nullif turns an id of 0 into NULL, so SQLite assigns the next
 * AUTOINCREMENT id.
 */
package com.android.postpaid_jk.other.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.postpaid_jk.other.HomeLobVO;

class HomeLobDao_Impl$1 extends EntityInsertionAdapter<HomeLobVO> {
  protected HomeLobDao_Impl$1() {
    super(null);
  }

  @Override
  protected String createQuery() {
    return "INSERT OR ABORT INTO `homeLob` (`id`,`olmID`,`homeLovList`) VALUES (nullif(?, 0),?,?)";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, HomeLobVO value) {
    stmt.bindLong(1, (long) value.getLobId());
    stmt.bindString(2, value.getLobName());
    stmt.bindString(3, value.getLobDescription());
  }
}
