/*
 * Describes one app row: a key returned when the row is chosen, a logo URL, a map of display texts
 * keyed by content-type name, whether the app is to be installed, and a selected flag that the
 * list's checkbox changes.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import java.util.HashMap;

public class AppRulesAndContent {

    private String key;
    private String logoImgUrl;
    private boolean isSelected;

    public boolean isAppToBeInstalled() {
        return appToBeInstalled;
    }

    public void setAppToBeInstalled(boolean appToBeInstalled) {
        this.appToBeInstalled = appToBeInstalled;
    }

    /**
     * False unless set, so by default an item shows status text instead of a checkbox and cannot
     * be selected.
     */
    private boolean appToBeInstalled = false;
    /**
     * Kept by reference and returned as is, so callers share the same map.
     */
    private HashMap<String, String> contentMap;

    public HashMap<String, String> getContent() {
        return contentMap;
    }

    public void setContent(HashMap<String, String> content) {
        this.contentMap = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
