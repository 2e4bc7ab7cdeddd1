/*
 * Gson model of the home screen block: two lists and one switch, each bound to its JSON key by
 * @SerializedName and read through getters.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.zalmevex.agilelabs.obtevio.home.bean.AppServices;
import com.zalmevex.agilelabs.obtevio.home.bean.Services;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The landing screen: the lobs of the drawer and the tiles (app services).
 */
public class HomeScreen {
    @Expose
    @SerializedName("appServices")
    private ArrayList<AppServices> appServices;
    /**
     * A primitive, so a reply without this key leaves it false rather than null, while the two
     * lists stay null instead.
     */
    @Expose
    @SerializedName("isOutstationEnabled")
    private boolean isOutstationEnabled;
    @Expose
    @SerializedName("lobs")
    private ArrayList<Services> lobs;

    public ArrayList<AppServices> getAppServices() {
        return this.appServices;
    }

    public boolean isOutstationEnabled() {
        return this.isOutstationEnabled;
    }

    public ArrayList<Services> getLobs() {
        return this.lobs;
    }
}
