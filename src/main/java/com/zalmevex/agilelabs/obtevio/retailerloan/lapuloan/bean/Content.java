/*
 * Serializable Gson bean carrying a heading, a tc string and a description through plain
 * accessors; any key absent from the JSON leaves its field null.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Content implements Serializable {

    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("tc")
    @Expose
    private String tc;
    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

    public String getHeading() {
        return heading;
    }

    public String getTc() {
        return tc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }
}
