package com.zalmevex.agilelab.dartsdk.data;

import com.zalmevex.agilelab.dartsdk.upload.UploadListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The collected entries waiting for upload, at most maxSize characters of JSON; when full, the
 * oldest entries are dropped and the listener is told they were lost.
 */
public class DataSource {

    private static DataSource instance;

    private final List<String> entries = new ArrayList<>();
    private long size;
    private int maxSize = Integer.MAX_VALUE;
    private String clientId;
    private UploadListener listener;

    public static synchronized DataSource getInstance() {
        if (instance == null) {
            instance = new DataSource();
        }
        return instance;
    }

    public synchronized void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public synchronized void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public synchronized void add(JSONObject entry) throws JSONException {
        String text = entry.put("clientId", clientId).toString();
        int dropped = 0;
        while (!entries.isEmpty() && size + text.length() > maxSize) {
            size -= entries.remove(0).length();
            dropped++;
        }
        entries.add(text);
        size += text.length();
        if (dropped > 0 && listener != null) {
            listener.onUploadFailure(dropped, "data source full: oldest entries dropped");
        }
    }

    /** Hands out every waiting entry and empties the store. */
    public synchronized List<String> take() {
        List<String> batch = new ArrayList<>(entries);
        entries.clear();
        size = 0;
        return batch;
    }

    /** Puts back entries whose upload failed, ahead of those collected since. */
    public synchronized void putBack(List<String> batch) {
        entries.addAll(0, batch);
        for (String text : batch) {
            size += text.length();
        }
    }
}
