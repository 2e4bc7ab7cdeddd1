/*
 * Wraps the single homeScreenIntent string that Gson reads from the homeScreenInfo object of the
 * login body, with a plain getter and setter.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeScreenInfo {

    @SerializedName("homeScreenIntent")
    @Expose
    private String homeScreenIntent;

    public String getHomeScreenIntent() {
        return homeScreenIntent;
    }

    public void setHomeScreenIntent(String homeScreenIntent) {
        this.homeScreenIntent = homeScreenIntent;
    }
}
