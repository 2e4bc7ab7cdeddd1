/*
 * Room DAO marker for the homeLob table; it declares no methods.
 */
package com.android.postpaid_jk.other.db;

import androidx.room.Dao;

@Dao
public interface HomeLobDao {


}
