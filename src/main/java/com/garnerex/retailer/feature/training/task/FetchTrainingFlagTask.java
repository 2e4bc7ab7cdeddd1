/*
 * Describes a GET to the training-URL action with the caller's JSON, answered as
 * FetchTrainingFlagResponseDto and aimed at a different host than the other training tasks.
 */
package com.garnerex.retailer.feature.training.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.google.gson.JsonObject;

public class FetchTrainingFlagTask extends BaseNetworkTask<FetchTrainingFlagResponseDto> {

    private static final String ACTION = "MitraTraining/v1/getTrainingUrl";

    public FetchTrainingFlagTask(JsonObject jsonReq, BaseVolleyResponseListener listener) {
        super(Request.Method.GET, ACTION, jsonReq, FetchTrainingFlagResponseDto.class , listener, false);
        // Must come after super(...); it points this request at getExpBaseUrl instead of the base
        // class's URL.
        this.setBaseURL(APBLibApp.getExpBaseUrl());
    }
}
