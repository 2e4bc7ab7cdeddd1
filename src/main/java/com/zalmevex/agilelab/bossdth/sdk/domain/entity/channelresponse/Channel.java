/*
 * A Gson-mapped channel entry whose name, number, type, network id and genre details are all kept
 * as strings. It has only getters and setters. It is Serializable so it can be carried inside
 * ChannelTariff's map.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.channelresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Channel implements Serializable {
    /**
     * Two distinct keys are read, "genereCode" and "genreCode". Each fills its own field, and
     * either may be null depending on which key the payload carries.
     */
    @SerializedName("genereCode")
    private String genereCode;
    @SerializedName("genreDesc")
    private String genreDesc;
    @SerializedName("channelName")
    private String channelName;
    @SerializedName("networkID")
    private String networkID;
    @SerializedName("genreCode")
    private String genreCode;
    @SerializedName("channelType")
    private String channelType;
    /**
     * The field name differs from the JSON key "channelNumber": the field can be renamed, but the
     * annotation value must stay. The number is a string, so comparisons are textual; for example,
     * "10" orders before "9".
     */
    @SerializedName("channelNumber")
    private String channelNo;


    public String getChannelName() {
        return channelName;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getGenereCode() {
        return genereCode;
    }

    public String getGenreCode() {
        return genreCode;
    }

    public String getGenreDesc() {
        return genreDesc;
    }

    public String getNetworkID() {
        return networkID;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setGenereCode(String genereCode) {
        this.genereCode = genereCode;
    }

    public void setGenreCode(String genreCode) {
        this.genreCode = genreCode;
    }

    public void setGenreDesc(String genreDesc) {
        this.genreDesc = genreDesc;
    }

    public void setNetworkID(String networkID) {
        this.networkID = networkID;
    }



}
