// Stand-in for Firebase Remote Config (not served by the registry): in-app defaults only; a fetch reaches no server and fails.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored and the task simply succeeds, while Firebase Remote Config
        // keeps them and applies the minimum fetch interval to later fetches.
        return Tasks.forResult(null);
    }

    /** Reads a defaults map of &lt;entry&gt;&lt;key/&gt;&lt;value/&gt;&lt;/entry&gt; from res/xml. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> map = new HashMap<>();
        Context context = FirebaseApp.getInstance().getApplicationContext();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    map.put(key, parser.getText());
                    key = null;
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(map);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IOException("Remote Config server unreachable"));
    }

    public Task<Void> reset() {
        synchronized (defaults) {
            defaults.clear();
        }
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        synchronized (defaults) {
            String v = defaults.get(key);
            return v == null ? "" : v;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts as true here, while Firebase Remote Config also treats
        // 1, t, yes, y and on as true, case-insensitively.
        return "true".equalsIgnoreCase(getString(key));
    }
}
