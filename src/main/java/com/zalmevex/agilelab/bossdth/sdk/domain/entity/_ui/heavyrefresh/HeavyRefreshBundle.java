/*
 * A Gson-mapped holder for an id list read from "heavyRefreshList" and a timestamp list read from
 * "timestamp_last_refresh". Nothing here keeps the two lists the same size.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity._ui.heavyrefresh;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HeavyRefreshBundle implements Serializable {

    @SerializedName("heavyRefreshList")
    public List<String> ids;

    @SerializedName("timestamp_last_refresh")
    public List<Long> timestamp;
}
