/*
 * Delete adapter that removes the homeLob row whose id equals getLobId. An id that is not in the
 * table deletes nothing.
 */
package com.android.postpaid_jk.other.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.postpaid_jk.other.HomeLobVO;

class HomeLobDao_Impl$2 extends EntityDeletionOrUpdateAdapter<HomeLobVO> {
  protected HomeLobDao_Impl$2() {
    super(null);
  }

  @Override
  protected String createQuery() {
    return "DELETE FROM `homeLob` WHERE `id` = ?";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, HomeLobVO value) {
    stmt.bindLong(1, (long) value.getLobId());
  }
}
