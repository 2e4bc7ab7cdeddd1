/*
 * Static-data payload for the SIM swap flow, holding recreation reasons, SIM-swap reasons and
 * lists of state and device names. Gson fills each list from its key and leaves it null when the
 * key is absent.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class Result {

    @SerializedName("recreationReasons")
    @Expose
    private List<RecreationReason> recreationReasons = null;
    /**
     * The key contains a literal dot, so it matches a JSON key named "state.list", not a nested
     * "state" object; "device.list" below works the same way.
     */
    @SerializedName("state.list")
    @Expose
    private List<String> stateList = null;
    @SerializedName("device.list")
    @Expose
    private List<String> deviceList = null;

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    public List<RecreationReason> getRecreationReasons() {
        return recreationReasons;
    }

    public void setRecreationReasons(List<RecreationReason> recreationReasons) {
        this.recreationReasons = recreationReasons;
    }

    public List<String> getStateList() {
        return stateList;
    }

    public void setStateList(List<String> stateList) {
        this.stateList = stateList;
    }


    @SerializedName("simSwapReasons")
    @Expose
    private LinkedList<SimSwapReason> simSwapReasons = null;

    public LinkedList<SimSwapReason> getSimSwapReasons() {
        return simSwapReasons;
    }

    public void setSimSwapReasons(LinkedList<SimSwapReason> simSwapReasons) {
        this.simSwapReasons = simSwapReasons;
    }



    @Override
    public String toString() {
        // Leaves out both reason lists, so logged output shows only stateList and deviceList.
        return "Result{" +
                "stateList=" + stateList +
                ", deviceList=" + deviceList +
                '}';
    }
}
