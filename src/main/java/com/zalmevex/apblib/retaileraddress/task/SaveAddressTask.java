/*
 * Describes the POST to "address/save", sending the given SaveAddressRequestDTO as the body and
 * parsing the reply as CommonResponseDTO for the listener.
 */
package com.zalmevex.apblib.retaileraddress.task;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.retaileraddress.dto.SaveAddressRequestDTO;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public class SaveAddressTask extends BaseNetworkTask {

    private static final String ACTION = "address/save";

    /**
     * The base task is used raw here, so the class argument alone fixes how the reply is parsed.
     */
    public SaveAddressTask(SaveAddressRequestDTO saveAddressRequestDTO, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, saveAddressRequestDTO, CommonResponseDTO.class, listener);
    }
}
