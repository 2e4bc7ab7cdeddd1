package com.garnerex.retailer.feature.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One home banner of BannerData: image url, target href (a product key), page ("Warning" marks
 * the warning strip, which uses heading and text) and display priority.
 */
public class BannerNoti {
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("page")
    @Expose
    private String page;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("href")
    @Expose
    private String href;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Not sent by the server: filled from the retailer role access list before the banners show.
     */
    private String accessKey;

    public String getUrl() {
        return url;
    }

    public String getPage() {
        return page;
    }

    public String getPriority() {
        return priority;
    }

    public String getHref() {
        return href;
    }

    public String getHeading() {
        return heading;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }
}
