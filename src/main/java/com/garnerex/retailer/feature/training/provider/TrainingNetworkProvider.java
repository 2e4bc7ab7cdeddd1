/*
 * Sends the training requests and reports how each one turned out through the shared event bus.
 * The requests are fetching training flags, submitting answers, downloading a certificate and
 * emailing a certificate. Each public method gets a listener from a private factory, hands it to a
 * task object and calls request(). The listener wraps the raw DTO or the VolleyError in a response
 * object and posts the matching event. Fetching flags also caches the returned items in a map
 * keyed by product key, and two boolean fields track that fetch.
 */
package com.garnerex.retailer.feature.training.provider;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.dto.SubmitHtmlAnswersResponseDto;
import com.garnerex.retailer.feature.training.event.DownloadCertificateEvent;
import com.garnerex.retailer.feature.training.event.RetailerCertificateEmailEvent;
import com.garnerex.retailer.feature.training.event.SubmitAnswerEvent;
import com.garnerex.retailer.feature.training.event.TrainingUrlEvent;
import com.garnerex.retailer.feature.training.response.DownloadCertificateResponse;
import com.garnerex.retailer.feature.training.response.FetchTrainingFlagResponse;
import com.garnerex.retailer.feature.training.response.SubmitAnswerResponse;
import com.garnerex.retailer.feature.training.task.DownloadCertificateTask;
import com.garnerex.retailer.feature.training.task.EmailCertificateTask;
import com.garnerex.retailer.feature.training.task.FetchTrainingFlagTask;
import com.garnerex.retailer.feature.training.task.SubmitHtmlAnswersTask;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

public class TrainingNetworkProvider extends BaseNetworkProvider {
    private static final String LOG_TAG = "TrainingNetworkProvider";
    /**
     * Set to true only after a successful flag fetch and never set back to false here, so it means
     * "the map has been filled at least once".
     */
    private boolean mIsTrainingFlagSet = false;
    /**
     * Blocks overlapping flag fetches: it is set to true before the request is sent and cleared on
     * all three outcomes (success, unsuccessful response and network error).
     */
    private boolean mIsTrainingReqInProgress = false;
    /**
     * Stays null until the first successful fetch, then a new map replaces it on each later
     * success.
     */
    private HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> mTrainingFlagItemHashMap;

    private BaseVolleyResponseListener fetchTrainingFlagResponseHandler() {
        return new BaseVolleyResponseListener<FetchTrainingFlagResponseDto>() {
            @Override
            public void onResponse(FetchTrainingFlagResponseDto response) {
                FetchTrainingFlagResponse fetchTrainingFlagResponse = new FetchTrainingFlagResponse(response);
                // Both checks are needed: a null DTO or a response that is not successful takes
                // the else branch, which leaves the old map and mIsTrainingFlagSet as they were.
                if (response != null && fetchTrainingFlagResponse.isSuccessful()) {
                    ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemList = fetchTrainingFlagResponse.getData();
                    setTrainingHashMap(trainingFlagItemList);
                    mIsTrainingFlagSet = true;
                    mIsTrainingReqInProgress = false;
                    // The map and both flags are updated before the event is posted, so
                    // subscribers that call getTrainingHashMap see the new data. Only this path
                    // posts an event, so failures are silent to subscribers.
                    BusProvider.getInstance().post(new TrainingUrlEvent(fetchTrainingFlagResponse));
                } else {
                    // Clearing the flag here lets a later fetchTrainingFlags call try again.
                    mIsTrainingReqInProgress = false;
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                FetchTrainingFlagResponse fetchTrainingFlagResponse = new FetchTrainingFlagResponse(error);
                // A network error also frees the guard and posts no event.
                mIsTrainingReqInProgress = false;
            }
        };
    }

    /**
     * Success and error post the same SubmitAnswerEvent, so subscribers must check the wrapped
     * response to tell the two apart.
     */
    private BaseVolleyResponseListener submitAnswersResponseHandler() {
        return new BaseVolleyResponseListener<SubmitHtmlAnswersResponseDto>() {
            @Override
            public void onResponse(SubmitHtmlAnswersResponseDto response) {
                SubmitAnswerResponse submitAnswerResponse = new SubmitAnswerResponse(response);
                BusProvider.getInstance().post(new SubmitAnswerEvent(submitAnswerResponse));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                SubmitAnswerResponse submitAnswerResponse = new SubmitAnswerResponse(error);
                BusProvider.getInstance().post(new SubmitAnswerEvent(submitAnswerResponse));
            }
        };
    }

    private BaseVolleyResponseListener downloadCertificateHandler() {
        return new BaseVolleyResponseListener<DownloadCertificateResponseDto>() {
            @Override
            public void onResponse(DownloadCertificateResponseDto response) {
                DownloadCertificateResponse downloadCertificateResponse = new DownloadCertificateResponse(response);
                BusProvider.getInstance().post(new DownloadCertificateEvent(downloadCertificateResponse));

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                DownloadCertificateResponse downloadCertificateResponse = new DownloadCertificateResponse(error);
                BusProvider.getInstance().post(new DownloadCertificateEvent(downloadCertificateResponse));
            }
        };
    }

    /**
     * The email endpoint returns the generic common DTO, so it is wrapped in the base response
     * type and not in a training-specific subclass.
     */
    private BaseVolleyResponseListener emailCertificateHandler() {
        return new BaseVolleyResponseListener<CommonResponseDTO>() {
            @Override
            public void onResponse(CommonResponseDTO response) {
                APBCommonResponse<CommonResponseDTO> apbCommonResponse = new APBCommonResponse<>(response);
                BusProvider.getInstance().post(new RetailerCertificateEmailEvent(apbCommonResponse));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                APBCommonResponse<CommonResponseDTO> apbCommonResponse = new APBCommonResponse<>(error);
                BusProvider.getInstance().post(new RetailerCertificateEmailEvent(apbCommonResponse));
            }
        };
    }

    /**
     * Builds a new map instead of merging into the old one. A null list gives an empty map that is
     * not null, null items are skipped, and a repeated product key keeps the later item. For
     * example, keys A, B, A give two entries, with A mapped to the third item.
     */
    private void setTrainingHashMap(ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemList) {
        mTrainingFlagItemHashMap = new HashMap<>();
        if (trainingFlagItemList != null) {
            for (FetchTrainingFlagResponseDto.TrainingFlagItem trainingFlagItem : trainingFlagItemList) {
                if (trainingFlagItem != null) {
                    mTrainingFlagItemHashMap.put(trainingFlagItem.getProductKey(), trainingFlagItem);
                }
            }
        }
    }

    /**
     * Returns the cached map itself, so changes made by a caller affect the cache. It is null
     * before the first successful fetch.
     */
    public HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> getTrainingHashMap() {
        return mTrainingFlagItemHashMap;
    }

    public boolean getTrainingReqInProgressFlag() {
        return mIsTrainingReqInProgress;
    }

    public boolean getTrainingSetFlag() {
        return mIsTrainingFlagSet;
    }

    /**
     * Changes the cached item in place without any network call. The map must be non-null and must
     * contain productCode, otherwise get returns null or the map is null and this line throws
     * NullPointerException.
     */
    public void updateHashMapTrainingFlag(String productCode, String trainingFlag) {
        mTrainingFlagItemHashMap.get(productCode).setTrainingFlag(trainingFlag);
    }

    public void fetchTrainingFlags() {
        // Skip if a request is already in progress
        if (!mIsTrainingReqInProgress) {
            // The flag is set before the request is sent, so a second call made while this one is
            // pending does nothing and is not queued.
            mIsTrainingReqInProgress = true;
            new FetchTrainingFlagTask(null, fetchTrainingFlagResponseHandler()).request();
        }
    }

    public void emailCertificate(String email) {
        JsonObject jsonObject = new JsonObject();
        // The request body is just {"email": <value>}.
        jsonObject.addProperty("email", email);
        EmailCertificateTask emailCertificateTask = new EmailCertificateTask(jsonObject, emailCertificateHandler());
        emailCertificateTask.request();
    }

    public void downloadCertificate() {
        BaseVolleyResponseListener downloadCertificateHandler = downloadCertificateHandler();
        DownloadCertificateTask downloadCertificateTask = new DownloadCertificateTask(downloadCertificateHandler);
        downloadCertificateTask.request();
    }

    public void submitAnswers(JsonObject jsonObject) {
        BaseVolleyResponseListener baseVolleyResponseListener = submitAnswersResponseHandler();
        // The caller's JSON object is passed to the task unchanged as the request body.
        SubmitHtmlAnswersTask submitHtmlAnswersTask = new SubmitHtmlAnswersTask(jsonObject, baseVolleyResponseListener);
        submitHtmlAnswersTask.request();
    }
}
