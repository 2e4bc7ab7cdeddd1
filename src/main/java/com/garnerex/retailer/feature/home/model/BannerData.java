/*
 * Gson model for the data part of a banner reply, holding its list of banner notifications.
 */
package com.garnerex.retailer.feature.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerData {
    @SerializedName("notifications")
    @Expose
    private List<BannerNoti> notifications = null;

    public List<BannerNoti> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<BannerNoti> value) {
        this.notifications = value;
    }

}
