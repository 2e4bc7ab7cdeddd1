/*
 * Turns the DataSource's waiting entries into one JSON POST body and sends it over
 * HttpURLConnection on a private single-thread executor, so uploads never overlap and run in call
 * order. The setters must be called before uploadFile, because upload reads those fields on the
 * executor thread. On success the batch is gone and the listener gets the server reply. On a JSON
 * error, or after the last failed attempt, the batch returns through DataSource.putBack and the
 * listener gets the entry count and the last error text.
 */
package com.zalmevex.agilelab.dartsdk.upload;

import com.zalmevex.agilelab.dartsdk.data.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the data source's entries to the server, one upload at a time on a background thread,
 * and tells the listener the outcome; entries of a failed upload go back to the data source.
 */
public class UploadManager {

    private static UploadManager instance;

    /**
     * One thread, so queued uploads run strictly one after another, and flush can rely on
     * first-in, first-out order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private DataSource dataSource;
    private String clientId;
    private String baseUrl;
    private String token;
    private String deviceId;
    private UploadListener uploadListener;

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * Queues an upload to baseUrl + path when at least minEntries entries wait, retried up to
     * retries more times.
     */
    public void uploadFile(int minEntries, String path, int retries) {
        executor.execute(() -> upload(minEntries, path, retries));
    }

    /** Waits until the queued uploads have finished. */
    public void flush() {
        try {
            // An empty task is queued behind all earlier ones, and get returns once the single
            // thread reaches it, that is, after every upload queued before this call. An interrupt
            // while waiting returns early with the interrupt flag set again.
            executor.submit(() -> { }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    private void upload(int minEntries, String path, int retries) {
        // take empties the store, so entries collected during the upload queue up behind the
        // batch. putBack later puts the batch in front of them.
        List<String> batch = dataSource.take();
        // With minEntries 10 and 4 entries waiting, all 4 go back unchanged and nothing is sent.
        // With minEntries 0, even an empty batch is sent.
        if (batch.size() < minEntries) {
            dataSource.putBack(batch);
            return;
        }
        String error;
        try {
            JSONArray entries = new JSONArray();
            for (String entry : batch) {
                // Each stored entry is parsed back so the body holds objects, not strings. One
                // unreadable entry sends the whole batch down the failure path.
                entries.put(new JSONObject(entry));
            }
            byte[] body = new JSONObject().put("clientId", clientId).put("deviceId", deviceId)
                    .put("entries", entries).toString().getBytes(StandardCharsets.UTF_8);
            error = null;
            // retries counts extra attempts: with retries 2, the batch is posted up to three
            // times, back to back with no pause. error keeps only the last failure.
            for (int attempt = 0; attempt <= retries; attempt++) {
                try {
                    String result = post(baseUrl + path, body);
                    if (uploadListener != null) {
                        uploadListener.onUploadSuccess(batch.size(), result);
                    }
                    return;
                } catch (IOException e) {
                    error = e.toString();
                }
            }
        } catch (JSONException e) {
            error = e.toString();
        }
        // putBack does not trim to DataSource's size limit. The next add drops the oldest entries
        // first, and these are now the oldest.
        dataSource.putBack(batch);
        if (uploadListener != null) {
            uploadListener.onUploadFailure(batch.size(), error);
        }
    }

    private String post(String url, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are 60 s. A timeout is an IOException, so it counts as a failed
            // attempt.
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                // The token is sent as-is as the Authorization value, with no scheme prefix added.
                conn.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            // Any status outside 200 to 299 becomes an IOException, so the retry loop treats it
            // like a network error.
            if (code < 200 || code >= 300) {
                throw new IOException("upload failed: HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream result = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    result.write(buffer, 0, n);
                }
                // The reply is read fully and decoded as UTF-8, whatever charset the server
                // declares.
                return result.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
