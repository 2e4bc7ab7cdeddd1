package com.zalmevex.apblib.recharge.task;

import com.zalmevex.apblib.recharge.dto.MobileRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.MobileRechargeResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

/**
 * Starts a mobile recharge on payment channel 2.1: the reply carries the redirection URL of the payment page.
 */
public class MobileRechargeTaskWithPaymentChannel2point1 extends BaseNetworkTask<MobileRechargeResponseDTO> {

    private static final String ACTION = "apb/utilities/recharges/v2.1/MOBILE/recharge";

    public MobileRechargeTaskWithPaymentChannel2point1(MobileRechargeRequestDTO data, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, data, MobileRechargeResponseDTO.class, listener);
    }
}
