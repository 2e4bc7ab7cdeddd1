/*
 * Gson model pairing the appFlags and modulesDisplayable JSON objects; it only holds them, with
 * getters and no logic.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.zalmevex.agilelabs.obtevio.login.bean.AppFlags;
import com.zalmevex.agilelabs.obtevio.login.bean.ModulesDisplayable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Flags of the retailer app; either block may be absent (null).
 */
public class MitraFlag {
    @Expose
    @SerializedName("appFlags")
    private AppFlags appFlags;
    @Expose
    @SerializedName("modulesDisplayable")
    private ModulesDisplayable modulesDisplayable;

    /**
     * Returns the stored reference rather than a copy, as getModulesDisplayable does.
     */
    public AppFlags getAppFlags() {
        return this.appFlags;
    }

    public ModulesDisplayable getModulesDisplayable() {
        return this.modulesDisplayable;
    }
}
