/*
 * Wraps three address-related network calls as RxJava Singles: fetching the saved address, saving
 * an address and updating a skip count. Each public method returns a Single whose subscribe step
 * builds a task and calls request(), so no request is sent until something subscribes, and each
 * new subscription sends a fresh request. A private factory per call adapts the Volley callback
 * into the Single's emitter. Both success and failure are passed to onSuccess inside an
 * APBCommonResponse, so subscribers must inspect the wrapper to tell them apart; these listeners
 * never call the emitter's onError.
 */
package com.zalmevex.apblib.retaileraddress.provider;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.retaileraddress.dto.GetAddressResponseDTO;
import com.zalmevex.apblib.retaileraddress.dto.SaveAddressRequestDTO;
import com.zalmevex.apblib.retaileraddress.task.GetAddressTask;
import com.zalmevex.apblib.retaileraddress.task.SaveAddressTask;
import com.zalmevex.apblib.retaileraddress.task.UpdateSkipAddressCountTask;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class RetailerAddressProvider extends BaseNetworkProvider {

    /**
     * A failed fetch reaches the subscriber's success path with the VolleyError carried inside the
     * wrapper, not as an error signal.
     */
    private BaseVolleyResponseListener<GetAddressResponseDTO> requestGetAddressListener(final SingleEmitter<APBCommonResponse<GetAddressResponseDTO.DataDTO>> emitter) {
        return new BaseVolleyResponseListener<GetAddressResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<GetAddressResponseDTO.DataDTO>(error));
            }

            @Override
            public void onResponse(GetAddressResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<GetAddressResponseDTO.DataDTO>(response));
            }
        };
    }

    /**
     * Returned as a raw listener so it can be passed to SaveAddressTask's untyped constructor; the
     * reply is parsed as a plain CommonResponseDTO.
     */
    private BaseVolleyResponseListener requestSaveAddressListener(final SingleEmitter<APBCommonResponse> emitter){
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }

            @Override
            public void onResponse(CommonResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }
        };
    }

    /**
     * Behaves the same as the save listener: both outcomes are wrapped and emitted through
     * onSuccess.
     */
    private BaseVolleyResponseListener requestUpdateSkipAddressListener(final SingleEmitter<APBCommonResponse> emitter){
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                emitter.onSuccess(new APBCommonResponse<>(error));
            }

            @Override
            public void onResponse(CommonResponseDTO response) {
                emitter.onSuccess(new APBCommonResponse<>(response));
            }
        };
    }

    public Single<APBCommonResponse<GetAddressResponseDTO.DataDTO>> getAddress(){
        return Single.create(new SingleOnSubscribe<APBCommonResponse<GetAddressResponseDTO.DataDTO>>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse<GetAddressResponseDTO.DataDTO>> emitter) {
                // A new task is built on every subscription, so resubscribing, for example on
                // retry, sends another GET.
                new GetAddressTask(requestGetAddressListener(emitter)).request();
            }
        });
    }

    public Single<APBCommonResponse> saveAddress(final SaveAddressRequestDTO saveAddressRequestDTO){
        return Single.create(new SingleOnSubscribe<APBCommonResponse>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse> emitter) {
                // The DTO captured by saveAddress is handed to the task only at subscription time,
                // and the same object is reused for every subscription.
                new SaveAddressTask(saveAddressRequestDTO, requestSaveAddressListener(emitter)).request();
            }
        });
    }

    public Single<APBCommonResponse> updateAddressSkipCount(){
        return Single.create(new SingleOnSubscribe<APBCommonResponse>() {
            @Override
            public void subscribe(SingleEmitter<APBCommonResponse> emitter) {
                // The skip-count update carries no request body.
                new UpdateSkipAddressCountTask(requestUpdateSkipAddressListener(emitter)).request();
            }
        });
    }
}
