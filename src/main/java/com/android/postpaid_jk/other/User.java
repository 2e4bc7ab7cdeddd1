package com.android.postpaid_jk.other;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class User {
    /**
     * With autoGenerate, inserting a row with code left at 0 lets Room assign the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int code;

    private String name;

    private String email;

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
