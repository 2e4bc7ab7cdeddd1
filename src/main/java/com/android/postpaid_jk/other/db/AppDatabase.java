/*
 * Stores one encrypted API payload per flavour, butterfly or legacy, as a row in the user table of
 * a single shared Room database. saveUser encrypts the data and then inserts or updates that row
 * by its api_name before asking ListController to refresh. getDecryptedApiData finds the same row
 * and decrypts it. Both methods work through getUserDao, which the concrete subclass Room builds
 * supplies.
 */
package com.android.postpaid_jk.other.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.postpaid_jk.other.HomeLobVO;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.User;

@Database(entities = {User.class, HomeLobVO.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    // Builds the database only on the first call, from the application context. Main-thread
    // queries are allowed, so saveUser and getDecryptedApiData can run on the UI thread.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "user-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract UserDao getUserDao();

    /*Save User Details*/
    public User saveUser(String apiData, boolean isButterfly) {
        User user = new User();
        user.setName(isButterfly ? "API_MASTER_LOV_BUTTERFLY" : "API_MASTER_LOV_LEGACY");
        user.setEmail(SecurityCrypt.encrypt(apiData, "ENCRYPTION_KEY_PLACEHOLDER"));
        // api_name works as the key: a row that already exists for this flavour has its api_data
        // replaced, and otherwise a new row is inserted.
        if (getUserDao().findByApiName(user.getName()) == null) {
            getUserDao().insert(user);
        } else {
            getUserDao().updateApiData(user.getName(), user.getEmail());
        }
        ListController.getInstance().refreshList();
        return user;
    }

    // Null when nothing is stored for the requested API.
    public String getDecryptedApiData(boolean isButterfly) {
        User user;
        String apiMasterVlr = isButterfly ? "API_MASTER_LOV_BUTTERFLY" : "API_MASTER_LOV_LEGACY";
        if (getUserDao() != null && getUserDao().findByApiName(apiMasterVlr) != null)
            user = getUserDao().findByApiName(apiMasterVlr);
        else
            user = null;
        return user == null ? null : SecurityCrypt.decrypt(user.getEmail(), "ENCRYPTION_KEY_PLACEHOLDER");
    }
}
