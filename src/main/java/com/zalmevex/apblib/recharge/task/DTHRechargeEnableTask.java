package com.zalmevex.apblib.recharge.task;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

/**
 * Asks whether DTH recharge is open for the retailer; the reply's status code tells (0 open, 1 closed with a message).
 */
public class DTHRechargeEnableTask extends BaseNetworkTask<CommonResponseDTO> {

    private static final String ACTION = "apb/utilities/recharges/v1/DTH/enabled";

    public DTHRechargeEnableTask(BaseVolleyResponseListener listener) {
        super(Request.Method.GET, ACTION, null, CommonResponseDTO.class, listener);
    }
}
