package com.android.postpaid_jk.other;

import androidx.room.Entity;

/**
 * A Room entity, readable only through getters here.
 */
@Entity
public class HomeLobVO {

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
