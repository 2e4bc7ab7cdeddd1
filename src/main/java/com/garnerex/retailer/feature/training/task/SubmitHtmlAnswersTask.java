/*
 * Describes a POST of the caller's JSON answers to the submit-training action; BaseNetworkTask
 * sends it and passes the reply, typed as SubmitHtmlAnswersResponseDto, to the listener.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;
import com.google.gson.JsonObject;

public class SubmitHtmlAnswersTask  extends BaseNetworkTask<SubmitHtmlAnswersResponseDto> {

    private static final String ACTION = "MitraTraining/v1/submitTraining";

    public SubmitHtmlAnswersTask(JsonObject jsonReq, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, ACTION, jsonReq, SubmitHtmlAnswersResponseDto.class , listener, false);
    }
}
