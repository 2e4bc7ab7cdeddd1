package com.android.postpaid_jk.other;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A Room entity, readable only through getters here.
 */
@Entity
public class HomeLobVO {

    @PrimaryKey(autoGenerate = true)
    private int lobId;
    private String lobName;
    private String lobDescription;


    public String getLobDescription() {
        return lobDescription;
    }

    public int getLobId() {
        return lobId;
    }

    public String getLobName() {
        return lobName;
    }



}
