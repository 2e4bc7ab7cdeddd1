/*
 * The top-level Gson target for a channel listing: one list of ChannelTariff read from
 * "tariffChannelsList". A missing key leaves the field at its null initializer, so callers must
 * check for null before iterating.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.channelresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChannelResponse implements Serializable {

    private static final long serialVersionUID = 6142324395716499013L;

    @SerializedName("tariffChannelsList")
    private List<ChannelTariff> channelTariffList = null;

    public List<ChannelTariff> getChannelTariffList() {
        return channelTariffList;
    }

    public void setChannelTariffList(List<ChannelTariff> channelTariffList) {
        this.channelTariffList = channelTariffList;
    }


}
