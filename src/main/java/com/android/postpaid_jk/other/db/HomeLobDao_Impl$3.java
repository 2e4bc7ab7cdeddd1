/*
 * Shared statement that replaces homeLovList on every homeLob row whose olmID matches; SQLite
 * column names ignore case.
 */
package com.android.postpaid_jk.other.db;

import androidx.room.SharedSQLiteStatement;

class HomeLobDao_Impl$3 extends SharedSQLiteStatement {
  protected HomeLobDao_Impl$3() {
    super(null);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE homeLob SET homeLovList= ? WHERE olmId = ?";
    return _query;
  }
}
