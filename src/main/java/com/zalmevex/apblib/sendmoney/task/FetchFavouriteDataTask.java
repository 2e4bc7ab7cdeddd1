/*
 * Posts a favourites request built from a FetchFavouritesRequestDTO to a fixed endpoint and
 * publishes the result as a FetchFavouriteDataEvent. call checks connectivity first. When offline
 * it reports a NotOnlineError through mListener and queues nothing. Otherwise it serialises the
 * DTO and adds a POST request to the app-wide queue. Both replies and VolleyErrors are wrapped in
 * a FetchFavouritesDataResponse, so subscribers handle a single event type.
 */
package com.zalmevex.apblib.sendmoney.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.APBRequest;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.network.NotOnlineError;
import com.zalmevex.apblib.sendmoney.dto.FetchFavouritesRequestDTO;
import com.zalmevex.apblib.sendmoney.event.FetchFavouriteDataEvent;
import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class FetchFavouriteDataTask implements Callable<Void> {

    private static final String LOG_TAG = "FetchFavouriteDataTask";

    /**
     * Read at class initialisation; later changes to the base URL do not affect this task.
     */
    private final static String BASE_URL = APBLibApp.getBaseUrl();


    private final static String ACTION = "fetchFavoritesData.action";
    /**
     * Built once when the class initialises, from the base URL read at that moment; the endpoint
     * is fixed and is not supplied by the caller.
     */
    private final static String URL = BASE_URL + ACTION;

    private FetchFavouritesRequestDTO data;

    public FetchFavouriteDataTask(FetchFavouritesRequestDTO data) {
        this.data = data;
    }

    private BaseVolleyResponseListener<JSONObject> mListener = new BaseVolleyResponseListener<JSONObject>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            LogUtils.errorLog(LOG_TAG, error.getMessage());
            BusProvider.getInstance().post(new FetchFavouriteDataEvent(new FetchFavouritesDataResponse(error)));
        }

        @Override
        public void onResponse(JSONObject response) {
            LogUtils.errorLog(LOG_TAG, response.toString());
            BusProvider.getInstance().post(new FetchFavouriteDataEvent(new FetchFavouritesDataResponse(response)));
        }
    };

    @Override
    public Void call() {
        // Offline is reported synchronously on the calling thread, and no request is created.
        if (!NetworkUtils.isOnline()) {
            mListener.onErrorResponse(new NotOnlineError());
            return null;
        }

        String requestBody = new Gson().toJson(data);
        // This local copy shadows the static field and holds the same value.
        final String URL = FetchFavouriteDataTask.URL;
        Request<JSONObject> request = new APBRequest(Request.Method.POST, URL,
                requestBody, mListener, mListener, true, false);

        // 120000 ms timeout, one retry, multiplier 1.0: at most two attempts of 120000 ms each.
        request.setRetryPolicy(new DefaultRetryPolicy(
                2 * 60 * 1000,
                1,
                1.0f));
        APBLibApp.getInstance().addToRequestQueue(request);
        return null;
    }

}
