/*
 * Posts the MobileRechargeRequestDTO to the v1 mobile recharge path through BaseNetworkTask,
 * naming MobileRechargeResponseDTO as the reply class for the given listener.
 */
package com.zalmevex.apblib.recharge.task;

import com.zalmevex.apblib.recharge.dto.MobileRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

/**
 * Pays a mobile recharge from the bank wallet with the retailer's mPIN.
 */
public class MobileRechargeTask extends BaseNetworkTask<MobileRechargeResponseDTO> {

    /**
     * The v2.1 path for the same request type belongs to
     * MobileRechargeTaskWithPaymentChannel2point1.
     */
    private static final String ACTION = "apb/utilities/recharges/v1/MOBILE/recharge";

    public MobileRechargeTask(MobileRechargeRequestDTO data, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, data, MobileRechargeResponseDTO.class, listener);
    }
}
