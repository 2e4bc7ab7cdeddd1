/*
 * POSTs a payment initiation request and, whatever happens, posts exactly one PmsbyPayHubEvent to
 * the bus. A success is wrapped as parsed. A failure that carries a body is decoded and parsed as
 * the same response DTO. Only when that body's code is "403" is the parsed server response
 * delivered, so subscribers can read its fields. Every other case falls back to wrapping the raw
 * VolleyError.
 */
package com.zalmevex.apblib.pmsby.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.apy.task.ApyBaseNetworkTask;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.pmsby.dto.PmsbyPayHubRequestDto;
import com.zalmevex.apblib.pmsby.event.PmsbyPayHubEvent;
import com.zalmevex.apblib.pmsby.response.PmsbYPayHubResponseDto;
import com.zalmevex.apblib.pmsby.response.PmsbyPayHubResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class PmsbyInitiatePaymentTask extends ApyBaseNetworkTask {
    private BaseVolleyResponseListener<PmsbYPayHubResponseDto> mListener = new BaseVolleyResponseListener<PmsbYPayHubResponseDto>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog("PmsbyInitiatePaymentTask", error.getMessage());
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                try {
                    // The charset is taken from the response headers through HttpHeaderParser, so
                    // the body bytes decode as the server declared.
                    String responseData = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
                    PmsbYPayHubResponseDto responseDto = new Gson().fromJson(responseData, PmsbYPayHubResponseDto.class);
                    PmsbyPayHubResponse finalResponse = new PmsbyPayHubResponse(responseDto);
                    // Objects.equals compares the code as a string and tolerates null. A missing
                    // code or a numeric-looking "200" both take the fallback branch.
                    if (Objects.equals(finalResponse.getCode(), "403")) {
                        BusProvider.getInstance().post(new PmsbyPayHubEvent(finalResponse));
                    } else {
                        BusProvider.getInstance().post(new PmsbyPayHubEvent(new PmsbyPayHubResponse(error)));
                    }
                } catch (UnsupportedEncodingException e) {
                    BusProvider.getInstance().post(new PmsbyPayHubEvent(new PmsbyPayHubResponse(error)));
                } catch (Exception e) {
                    BusProvider.getInstance().post(new PmsbyPayHubEvent(new PmsbyPayHubResponse(error)));
                }
            } else {
                // No network response means nothing to parse, for example after a timeout or with
                // no connectivity, so only the error itself is wrapped.
                BusProvider.getInstance().post(new PmsbyPayHubEvent(new PmsbyPayHubResponse(error)));
            }
        }

        @Override
        public void onResponse(PmsbYPayHubResponseDto response) {
            LogUtils.infoLog("PmsbyInitiatePaymentTask", response.toString());
            BusProvider.getInstance().post(new PmsbyPayHubEvent(new PmsbyPayHubResponse(response)));
        }
    };

    public PmsbyInitiatePaymentTask(PmsbyPayHubRequestDto requestDto) {
        // The request DTO is sent as the POST body to the mid URL plus "initiatePayment". The
        // listener is set right after the base constructor, before any response can arrive.
        super(Request.Method.POST, APBLibApp.getPmsbyMidUrl() + "initiatePayment", requestDto, PmsbYPayHubResponseDto.class, true);
        setResponseListener(mListener);
    }
}
