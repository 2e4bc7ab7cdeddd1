package com.zalmevex.agilelabs.obtevio.airteltv.bean;

/**
 * An app that can be promoted to a customer: its app-flag key and the bundled image of its
 * promotion.
 */
public class AppsContent {

    private final String key;
    private final int resourceId;

    public AppsContent(String key, int resourceId) {
        this.key = key;
        this.resourceId = resourceId;
    }

    public String getKey() {
        return key;
    }

    public int getResourceId() {
        return resourceId;
    }
}
