/*
 * Starts OTP-send and beneficiary-verification requests and reports each outcome on a shared event
 * bus instead of returning it. Each public method builds a task from the caller's request DTO plus
 * a freshly made listener, then calls request() on it. When the task finishes, the listener wraps
 * either the VolleyError or the typed response DTO in a response object and posts it inside the
 * matching event through BusProvider.getInstance(). Callers need a bus subscriber for
 * SendOTPIntraEvent or VerifyBeneIntraEvent to see results, and they tell success from failure
 * through the wrapped response, since both cases post the same event type.
 */
package com.zalmevex.apblib.sendmoney.provider;

import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeneIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.event.SendOTPIntraEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeneIntraEvent;
import com.zalmevex.apblib.sendmoney.response.SendOTPIntraResponse;
import com.zalmevex.apblib.sendmoney.response.VerifyBeneIntraResponse;
import com.zalmevex.apblib.sendmoney.task.SendOTPIntraTask;
import com.zalmevex.apblib.sendmoney.task.VerifyBeneIntraTask;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.VolleyError;

public class SendMoneyIntraProvider extends BaseNetworkProvider {
    /**
     * Returns a new listener on every call, so each request carries its own callbacks.
     */
    private BaseVolleyResponseListener sendOTPIntraResponseHandler() {
        return new BaseVolleyResponseListener<SendOTPIntraResponseDTO>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new SendOTPIntraEvent(new SendOTPIntraResponse(error)));
            }

            @Override
            public void onResponse(SendOTPIntraResponseDTO response) {
                SendOTPIntraResponse sendOTPIntraResponse = new SendOTPIntraResponse(response);
                BusProvider.getInstance().post(new SendOTPIntraEvent(sendOTPIntraResponse));
            }
        };
    }

    /**
     * Builds the listener used by verifyOTPIntra; both of its callbacks post a
     * VerifyBeneIntraEvent.
     */
    private BaseVolleyResponseListener verifyOTPIntraResponseHandler() {
        return new BaseVolleyResponseListener<VerifyBeneIntraResponseDTO>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new VerifyBeneIntraEvent(new VerifyBeneIntraResponse(error)));
            }

            @Override
            public void onResponse(VerifyBeneIntraResponseDTO response) {
                VerifyBeneIntraResponse verifyBeneIntraResponse = new VerifyBeneIntraResponse(response);
                BusProvider.getInstance().post(new VerifyBeneIntraEvent(verifyBeneIntraResponse));
            }
        };
    }


    public void sendOTPIntra(SendOTPIntraRequestDTO sendOTPIntraRequestDTO) {
        new SendOTPIntraTask(sendOTPIntraRequestDTO, sendOTPIntraResponseHandler()).request();
    }

    public void verifyOTPIntra(VerifyBeneIntraRequestDTO verifyBeneIntraRequestDTO, String beneCode, String otp) {
        // beneCode and otp are handed to the task as separate arguments, alongside the request DTO
        // rather than inside it.
        new VerifyBeneIntraTask(verifyBeneIntraRequestDTO, verifyOTPIntraResponseHandler(), beneCode, otp).request();
    }
}
