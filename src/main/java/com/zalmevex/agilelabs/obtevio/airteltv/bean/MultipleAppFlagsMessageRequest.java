/*
 * Request that carries the apps to act on, the retailer and customer numbers, a key, a source and
 * a set of string flags. Each flag is a string rather than a boolean, and every accessor simply
 * stores or returns its field with no checks.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

import java.util.List;

public class MultipleAppFlagsMessageRequest extends RetailerRequestVo {

    /**
     * Stored by reference, so later changes to the caller's list show up here.
     */
    private List<String> apps;
    private String retailerNumber;
    private String customerNumber;

    /**
     * Each flag is held as a string and stays null unless set.
     */
    private String is_jump;
    private String is_wynk;
    private String is_atv;
    private String is_mapp;
    private String is_friction;
    private String device_volte;
    /**
     * The field name differs from its accessors: anything that reads fields sees airtellite, while
     * anything that reads getters sees Is_mapp_lite.
     */
    private String airtellite;
    private String key;
    private String source;

    public List<String> getApps() {
        return apps;
    }

    public void setApps(List<String> apps) {
        this.apps = apps;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public void setRetailerNumber(String retailerNumber) {
        this.retailerNumber = retailerNumber;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getIs_jump() {
        return is_jump;
    }

    public void setIs_jump(String is_jump) {
        this.is_jump = is_jump;
    }

    public String getIs_wynk() {
        return is_wynk;
    }

    public void setIs_wynk(String is_wynk) {
        this.is_wynk = is_wynk;
    }

    public String getIs_atv() {
        return is_atv;
    }

    public void setIs_atv(String is_atv) {
        this.is_atv = is_atv;
    }

    public String getIs_mapp() {
        return is_mapp;
    }

    public void setIs_mapp(String is_mapp) {
        this.is_mapp = is_mapp;
    }

    public String getIs_friction() {
        return is_friction;
    }

    public void setIs_friction(String is_friction) {
        this.is_friction = is_friction;
    }

    public String getDevice_volte() {
        return device_volte;
    }

    public void setDevice_volte(String device_volte) {
        this.device_volte = device_volte;
    }

    public String getIs_mapp_lite() {
        return airtellite;
    }

    public void setIs_mapp_lite(String airtellite) {
        this.airtellite = airtellite;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
