/*
 * Requests an APY receipt with a POST to the fetchAPYReceipt path and announces the result on the
 * event bus. Success and failure both arrive as a BusEvent carrying an ApyDownloadReceiptResponse,
 * built from the receipt DTO or from the Volley error. The path prefix depends on the environment,
 * and the listener is registered after the parent constructor.
 */
package com.zalmevex.apblib.apy.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.dto.ApyDownloadReceiptRequestDto;
import com.zalmevex.apblib.apy.dto.DownloadReceiptResponseDto;
import com.zalmevex.apblib.apy.response.ApyDownloadReceiptResponse;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.Request;
import com.android.volley.VolleyError;

public class DownloadReceiptTask extends ApyBaseNetworkTask {

    private static final String ACTION = "apy/api/v1/fetchAPYReceipt";
    private BaseVolleyResponseListener<DownloadReceiptResponseDto> mListener;

    static String getAction() {
        if (APBLibApp.isProduction()) {
            return ACTION;
        } else if (APBLibApp.getSelectedENV().equalsIgnoreCase("uat")) {
            return ACTION;
        }
        // In an environment such as qa this returns fineserve/apy/api/v1/fetchAPYReceipt.
        return "fineserve/" + ACTION;
    }

    public DownloadReceiptTask(ApyDownloadReceiptRequestDto requestDto) {
        // A null listener here routes through the base constructor that uses getBaseURLApy, with
        // the listener supplied afterward.
        super(Request.Method.POST, getAction(), requestDto, DownloadReceiptResponseDto.class, null, true);
        mListener = new BaseVolleyResponseListener<DownloadReceiptResponseDto>() {

            @Override
            public void onResponse(DownloadReceiptResponseDto responseDto) {
                BusProvider.getInstance().post(new BusEvent<ApyDownloadReceiptResponse>(new ApyDownloadReceiptResponse(responseDto)));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new BusEvent<ApyDownloadReceiptResponse>(new ApyDownloadReceiptResponse(error)));
            }

        };
        setResponseListener(mListener);
    }
}
