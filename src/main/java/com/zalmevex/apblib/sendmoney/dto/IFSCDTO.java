/*
 * Bean for IFSC lookups. It is keyed by an action string and narrowed by bank, state, district and
 * city names, and it also carries session id, channel, language id and version. It uses the
 * implicit default constructor. All nine fields are strings that stay null until set, and Gson
 * reads or writes them under their annotated keys. No method combines or validates them.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

public class IFSCDTO {
    @SerializedName("action")
    private String action;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("channel")
    private String channel;
    /**
     * The Java name is cityName but the JSON key is city. Raw payloads, and anything matching on
     * them, must use city.
     */
    @SerializedName("city")
    private String cityName;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("feSessionId")
    private String feSessionId;
    /**
     * The key here is langId, while FetchIFSCRetRequestDTO and IfscImpsCheckRequestDTO send
     * languageId. Moving a value between these classes changes its JSON key.
     */
    @SerializedName("langId")
    private String langId;
    @SerializedName("stateName")
    private String stateName;
    /**
     * Only ver is present here. Other requests in this package also carry a separate appVersion
     * key.
     */
    @SerializedName("ver")
    private String ver;


    public String getAction() {
        return action;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public String getLangId() {
        return langId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getVer() {
        return ver;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
