/*
 * Holds the list of service-history entries. The JSON key serviceRequestDetail maps onto
 * serviceHistoryModels, so the getter returns null rather than an empty list when that key is
 * missing.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.servicerequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServiceHistoryModel implements Serializable {

    @SerializedName("serviceRequestDetail")
    private List<ServiceHistoryDataModel> serviceHistoryModels;

    public List<ServiceHistoryDataModel> getServiceHistoryModels() {
        return serviceHistoryModels;
    }

    public void setServiceHistoryModels(List<ServiceHistoryDataModel> serviceHistoryModels) {
        this.serviceHistoryModels = serviceHistoryModels;
    }
}
