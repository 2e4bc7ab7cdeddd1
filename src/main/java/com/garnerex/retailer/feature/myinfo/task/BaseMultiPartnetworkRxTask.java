package com.garnerex.retailer.feature.myinfo.task;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.android.volley.VolleyError;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Description : Calls multipart API's either with
 * 1. A payload and a list of files on a single request
 * 2. Only one file on the request
 */
public class BaseMultiPartnetworkRxTask<T> {

    private Class<T> mResponseClass;
    private String mBaseUrl, mAction, mPayloadName, mFileNamePrefix;
    private boolean mIsEncrypted;

    /**
     * Works only for a subclass that fixes T in its superclass declaration; otherwise the cast to
     * ParameterizedType throws ClassCastException.
     */
    protected static Class getGenericClassType(Object caller) {
        Type t = caller.getClass().getGenericSuperclass();
        ParameterizedType pt = (ParameterizedType) t;
        return (Class) pt.getActualTypeArguments()[0];
    }

    /**
     * isCacheRequired is stored as the encryption flag and passed on to each multipart task.
     */
    public BaseMultiPartnetworkRxTask(final String baseUrl, final String actionUrl, final Class clazz, final boolean isCacheRequired, final String payloadName, final String fileNamePrefix) {
        this.mResponseClass = clazz;
        this.mBaseUrl = baseUrl;
        this.mAction = actionUrl;
        this.mIsEncrypted = isCacheRequired;
        this.mPayloadName = payloadName;
        this.mFileNamePrefix = fileNamePrefix;
    }

    /**
     * Turns Volley callbacks into a Single result; an error is only passed on while the emitter
     * is not disposed.
     */
    private BaseVolleyResponseListener<T> getRxListener(final SingleEmitter<T> emitter) {
        return new BaseVolleyResponseListener<T>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            }

            @Override
            public void onResponse(T response) {
                emitter.onSuccess(response);
            }
        };
    }

    /**
     * Each subscription builds and sends a new request, so subscribing twice uploads twice.
     */
    public Single<T> requestRx(final Object payloadObject, final List<File> fileList) {
        return Single.<T>create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) throws Exception {
                        BaseMultiPartNetworkTask multiPartTask = new BaseMultiPartNetworkTask(mBaseUrl, mAction, mResponseClass, getRxListener(emitter), mIsEncrypted);
                        // Takes the payload object request object and adds it to the multipart network task
                        multiPartTask.addRequestBody(mPayloadName, payloadObject);

                        // Add the list of files to request.
                        for (int i = 0; i < fileList.size(); i++) {
                            // File parts are numbered from 1: with prefix "doc" and three files,
                            // the names are doc1, doc2, doc3. An empty list sends only the payload
                            // part.
                            multiPartTask.addPart(mFileNamePrefix + (i + 1), fileList.get(i));
                        }

                        multiPartTask.request();
                    }
                }
        );
    }

    /**
     * Sends one file under the bare prefix with no numeric suffix, together with a fixed contentId
     * header.
     */
    public Single<T> requestRxOne(final File file) {
        return Single.<T>create(
                new SingleOnSubscribe<T>() {
                    @Override
                    public void subscribe(SingleEmitter<T> emitter) throws Exception {
                        HashMap<String, String> headerMap = new HashMap<>();
                        headerMap.put("contentId", "001");
                        BaseMultiPartNetworkTask multiPartTask = new BaseMultiPartNetworkTask(mBaseUrl, mAction, mResponseClass, getRxListener(emitter), mIsEncrypted);
                        multiPartTask.addHeaders(headerMap);

                        // Adds a null payload to the multipart network task
                        multiPartTask.addRequestBody(mPayloadName, null);

                        // Add the single file to request.
                        multiPartTask.addPart(mFileNamePrefix, file);

                        multiPartTask.request();
                    }
                }
        );
    }
}
