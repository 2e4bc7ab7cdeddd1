/*
 * Sends JSON requests over HttpURLConnection, wrapped by Firebase Performance instrumentation, and
 * returns the parsed body as a JSONObject. get and post both go through request, which sets the
 * retry budget and hands off to the recursive send. send opens a new connection for each attempt,
 * writes a body for POST and PUT, and reads the success or error stream. On any exception it waits
 * two seconds and calls itself with one fewer retry. Once retries run out it returns an object
 * with an "error" key instead of throwing.
 */
package ai.dalnelin.androidsdk;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DalnelinApi {
    public static JSONObject get(String urlStr, Map<String, String> headers) {
        return request(urlStr, "GET", null, headers);
    }

    public static JSONObject post(String urlStr, String jsonBody, Map<String, String> headers) {
        // send writes the body as UTF-8, so "café" is sent as it is.
        return request(urlStr, "POST", jsonBody, headers);
    }

    public static JSONObject request(String urlStr, String method, String jsonBody, Map<String, String> headers) {
        // With 3, send makes up to four attempts: the first try plus three retries, each after a
        // two-second wait. A request that keeps failing therefore blocks its caller for at least
        // six seconds of sleep.
        int maxRetries = 3; // Number of retries
        return send(urlStr, method, jsonBody, maxRetries, headers);
    }

    private static JSONObject send(String urlStr, String method, String jsonBody, int retriesLeft, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setRequestMethod(method);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");

            // Set dynamic headers
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // Only POST and PUT get a body, and a null body is written as zero bytes.
            if ("POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method)) {
                conn.setDoOutput(true);
                try (DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream())) {
                    outputStream.write((jsonBody != null ? jsonBody : "").getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                }
            }

            int responseCode = conn.getResponseCode();
            System.out.println("Response Code: " + responseCode);

            // Get InputStream based on response code
            InputStream inputStream;
            // A non-2xx reply is read from the error stream and still parsed; if that body is
            // valid JSON it is returned as is, with no retry.
            if (responseCode >= 200 && responseCode < 300) {
                inputStream = conn.getInputStream();
            } else {
                inputStream = conn.getErrorStream();
            }

            if (inputStream == null) {
                throw new Exception("Null InputStream received. Response Code: " + responseCode);
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder response = new StringBuilder();
            String responseLine;
            // readLine drops line breaks, so the body is joined into one line before parsing; JSON
            // does not need newlines between tokens.
            while ((responseLine = br.readLine()) != null) {
                response.append(responseLine);
            }
            br.close();

            // Print raw response
            System.out.println("Raw Response: " + response);

            // A body that is not a JSON object makes this constructor throw, which sends control
            // to the retry path below.
            return new JSONObject(response.toString());
        } catch (Exception e) {
            e.printStackTrace();
            if (retriesLeft > 0) {
                System.out.println("Retrying... (" + retriesLeft + " retries left)");
                try {
                    Thread.sleep(2000); // Wait 2 seconds before retrying
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt(); // Restore interrupted status
                }
                // The recursion depth is bounded by retriesLeft, and the finally below runs only
                // after this nested call returns.
                return send(urlStr, method, jsonBody, retriesLeft - 1, headers);
            } else {
                // After all retries failed
                try {
                    return new JSONObject().put("error", "Request failed after retries: " + e.getMessage());
                } catch (JSONException jsonEx) {
                    jsonEx.printStackTrace();
                    // null is returned only if building the error object itself throws.
                    return null;
                }
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
