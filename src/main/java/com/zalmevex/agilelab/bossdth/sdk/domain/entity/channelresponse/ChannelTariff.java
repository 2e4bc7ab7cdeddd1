/*
 * Channels for one tariff, read by Gson next to "tariffId". The "tariffChannels" JSON object
 * becomes a map from string keys to Channel lists. Because the map is a HashMap, iteration over
 * its keys does not follow the JSON order.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.channelresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ChannelTariff implements Serializable {
    @SerializedName("tariffChannels")
    private HashMap<String,List<Channel>> channelsByGenre;

    @SerializedName("tariffId")
    private String tariffId;

    public HashMap<String,List<Channel>> getChannelsByGenre() {
        return channelsByGenre;
    }

    public String getTariffId() {
        return tariffId;
    }

    public void setChannelsByGenre(HashMap<String, List<Channel>> channelsByGenre) {
        this.channelsByGenre = channelsByGenre;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }
}
