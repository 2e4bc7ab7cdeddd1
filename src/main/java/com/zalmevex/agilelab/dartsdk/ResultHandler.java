package com.zalmevex.agilelab.dartsdk;

import android.content.SharedPreferences;

import com.zalmevex.agilelab.dartsdk.upload.UploadListener;
import com.zalmevex.agilelab.dartsdk.util.ConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's reply to an upload: it may switch collection off for this user
 * ("userDisabled") or deactivate the configuration ("isActive"); a reply that is not JSON is
 * reported to the upload listener as a failure.
 */
public class ResultHandler {

    private static ResultHandler instance;

    private SharedPreferences preferences;
    private UploadListener uploadListener;
    private ConfigStore configStore;

    public static synchronized ResultHandler getInstance() {
        if (instance == null) {
            instance = new ResultHandler();
        }
        return instance;
    }

    public void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setConfigStore(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public void handleResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("userDisabled")) {
                preferences.edit().putBoolean("userDisabled", json.getBoolean("userDisabled")).apply();
            }
            if (json.has("isActive")) {
                configStore.setConfigActive(json.getBoolean("isActive"));
            }
        } catch (JSONException e) {
            uploadListener.onUploadFailure(0, "unreadable upload result: " + result);
        }
    }
}
