package com.zalmevex.apblib.recharge.task;

import com.zalmevex.apblib.recharge.dto.DTHRechargeRequestDTO;
import com.zalmevex.apblib.recharge.dto.DTHRechargeResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

/**
 * Pays a DTH recharge from the bank wallet (OTP and mPIN in the request).
 */
public class DTHRechargeTask extends BaseNetworkTask<DTHRechargeResponseDTO> {

    private static final String ACTION = "apb/utilities/recharges/v1/DTH/recharge";

    public DTHRechargeTask(DTHRechargeRequestDTO data, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, data, DTHRechargeResponseDTO.class, listener);
    }
}
