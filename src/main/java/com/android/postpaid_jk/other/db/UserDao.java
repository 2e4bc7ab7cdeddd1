/*
 * Room DAO over the user table, keyed in practice by api_name: look up one row, overwrite its
 * api_data, or insert rows.
 */
package com.android.postpaid_jk.other.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.android.postpaid_jk.other.User;

@Dao
public interface UserDao {


  @Query("SELECT * FROM user where api_name LIKE  :name")
  User findByApiName(String name);

  @Query("UPDATE user SET api_data= :api_data WHERE api_name = :api_name")
  int updateApiData(String api_name, String api_data);
  @Insert
  void insert(User... users);


}
