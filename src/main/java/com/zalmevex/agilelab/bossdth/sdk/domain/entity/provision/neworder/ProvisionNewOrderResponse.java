/*
 * Holds a new-order result; Gson matches the two unannotated fields to JSON keys equal to their
 * field names.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.provision.neworder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProvisionNewOrderResponse implements Serializable {

    @SerializedName("orderId")
    public String orderId;

    public boolean isCustomerBalanceCheckApiFailed;

    public String rechargeAmount;
}
