/*
 * Sends one HTTP or HTTPS request and returns the response body as text. It also keeps the
 * response's "signature" header, all response headers and any non-200 event on the instance for
 * the caller to read afterwards. request takes the HTTPS path for https URLs or in test mode, with
 * a trust manager that checks server keys against pins when remote pinning is enabled; otherwise
 * it uses plain HTTP. Both paths set timeouts, method and headers, write a form-encoded or raw
 * body for POST, read the body, and turn every failure into HttpConnectionError. Call request
 * before the getters; an instance holds only its latest request's results.
 */
package com.library.applicationcontroller.network.asyncTask;

import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.network.WebServiceConnector;
import com.library.applicationcontroller.network.bean.NotHttpOkEvent;
import com.library.applicationcontroller.network.constants.Constant;
import com.library.applicationcontroller.network.exceptionHandler.AppControllerNetworkHelper;
import com.library.applicationcontroller.network.exceptionHandler.HttpConnectionError;
import com.library.applicationcontroller.sslpinning.SSLPinningUtils;
import com.library.applicationcontroller.utils.StringUtils;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

final class ServerDataByPostWithNameValuePair extends ServerData {

    /**
     * Value of the response's "signature" header from the latest request; null if the header is
     * absent or the request fails before headers are read.
     */
    private String signature;
    /**
     * Last value of each response header from the latest request; it keeps its earlier value, null
     * at first, if a request fails before headers are read.
     */
    private HashMap responseHeaders;

    /**
     * Static and stateless: it returns an unconnected HTTPS connection whose TLS handshake accepts
     * the server only if its key matches a pin from SSLPinningUtils.getPins().
     */
    public static HttpsURLConnection openPinnedConnection(URL url) throws IOException, KeyManagementException, NoSuchAlgorithmException {

        // Build the trust manager that checks the server key against the pinned keys
        X509TrustManager pinnedTrustManager = new X509TrustManager()
        {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {}

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
            {
                try{
                    // Only the first certificate in the chain, the server's own, is hashed.
                    PublicKey publicKey = chain[0].getPublicKey();
                    // The pin text is "sha256/" plus the unwrapped Base64 of the SHA-256 digest of
                    // the key's encoded form, so stored pins must use this exact format to match.
                    String encoded = "sha256/"+Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(publicKey.getEncoded()), Base64.NO_WRAP);
                    if (!SSLPinningUtils.getPins().contains(encoded)) {
                        throw new CertificateException("Server's public key does not match any pinned public key");
                    }
                }catch(Exception ex){
                    throw new CertificateException("Failed to validate the server's public key", ex);
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers()
            {
                return new X509Certificate[0];
            }
        };
        // Create an SSLContext that uses our TrustManager
        SSLContext context = SSLContext.getInstance("TLS");
        // No client key managers are given, and a null random source makes the context use its
        // default one.
        context.init(null, new TrustManager[] { pinnedTrustManager }, null);

        // Create a connection from url
        HttpsURLConnection urlConnection = (HttpsURLConnection)  FirebasePerfUrlConnection.instrument(url.openConnection());
        // The socket factory must be set before the connection is opened so that the handshake
        // uses the pinned trust manager.
        urlConnection.setSSLSocketFactory(context.getSocketFactory());

        return urlConnection;
    }
    /**
     * Net connection: sends the request either as name-value pairs or as a raw body.
     *
     * @param url        request url
     * @param body       raw body, used when params is null
     * @param params     name-value pairs
     * @param headers    request headers
     * @param methodType request method
     * @param timeout    timeout in milliseconds for the face dedupe url
     * @return the response text
     */
    public String request(String url,
                          String body,
                          HashMap<String, String> params,
                          HashMap<String, String> headers,
                          WebServiceConnector.MethodType methodType,
                          int timeout) throws HttpConnectionError {
        String jsonResponse = null;
        // When testMode is set or the URL is https, the request goes through HttpsURLConnection and
        // pinning may apply. Otherwise it goes through plain HttpURLConnection for http URLs.
        if(AppController.testMode || url.regionMatches(true, 0, "https:", 0, 6)){
            jsonResponse = performHttpsRequest(url, body, params, headers, methodType, timeout);
        } else {
            jsonResponse = performHttpRequest(url, body, params, headers, methodType, timeout);
        }
        return jsonResponse;
    }

    private String performHttpsRequest(String url, String body, HashMap<String, String> params, HashMap<String, String> headers, WebServiceConnector.MethodType methodType, int timeout) throws HttpConnectionError {
        String jsonResponse ;
        HttpsURLConnection connection = null;
        try {
            URL loURL= new URL(url);
            // With pinning off, the platform's default trust checks apply.
            if(SSLPinningUtils.isRemoteConfigPinningEnabled()){
                connection = openPinnedConnection(loURL);
            }else{
                connection  = ( HttpsURLConnection) FirebasePerfUrlConnection.instrument(loURL.openConnection());
            }

            // Only the face dedupe URL uses the caller's timeout; every other URL gets 60 000 ms
            // for both connect and read.
            if(url.equals(Constant.onlineFaceDedupeUrl)){
                connection.setReadTimeout(timeout);//(milliseconds)
                connection.setConnectTimeout(timeout);
            }else{
                connection.setReadTimeout(60 * 1000);//(milliseconds)
                connection.setConnectTimeout(60 * 1000);//(milliseconds)
            }
            connection.setRequestMethod(methodType.getRequestType());
            if (headers != null) {
                super.setHeaders(connection,headers);
            }
            connection.setUseCaches(false);

            connection.setDoInput(true);
            // The method check ignores case, and only POST writes a body; for other methods params
            // and body are ignored.
            if (methodType.getRequestType().equalsIgnoreCase("post")) {
                connection.setDoOutput(true);
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                // Params win over body when both are given. URLEncoder output is plain ASCII, so
                // writeBytes, which keeps only the low byte of each char, loses nothing.
                if (params != null) {
                    //params is set by name value pair
                    outputStream.writeBytes(buildQueryString(params));
                } else if (body != null) {
                    //otherwise the body is sent as it is
                    outputStream.write(body.getBytes("UTF-8"));
                }
                outputStream.flush();
                outputStream.close();
            }
            int statusCode = connection.getResponseCode();
            StringUtils.logLong("statusCode: " + statusCode);
            // The event is stored in the inherited notHttpOkEvent field and is read later by the
            // task. If the URL cannot be re-parsed, the event is silently not recorded.
            if(statusCode != HttpsURLConnection.HTTP_OK){
                try{
                    notHttpOkEvent = new NotHttpOkEvent(statusCode,stripQuery(url));
                }catch(Exception e){}
            }
            HashMap<String, String> responseHeadersMap=new HashMap<>();
            // When a header repeats, only its last value is kept. A status line listed under a
            // null key is stored as well, because HashMap accepts null keys.
            for(Map.Entry<String,List<String>> header:connection.getHeaderFields().entrySet()){
                responseHeadersMap.put(header.getKey(), header.getValue().get(header.getValue().size()-1));
            }
            responseHeaders=responseHeadersMap;
            signature = connection.getHeaderField("signature");
            InputStream inputStream = null;
            // Non-200 bodies are read from the error stream. If that stream is null, the reader
            // throws, and the catch below turns it into a network error.
            if (statusCode != HttpsURLConnection.HTTP_OK) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuffer stringBuffer = new StringBuffer();

            String singleLine;
            // readLine drops line breaks, so a body "a\nb" is returned as "ab".
            while ((singleLine = bufferedReader.readLine()) != null) {
                stringBuffer.append(singleLine);
            }
            bufferedReader.close();
            jsonResponse= stringBuffer.toString();

            StringUtils.logLong("jsonResponse: " + jsonResponse);
            // 200, 400 and 417 fall through and return their body as normal text for the response
            // processor. Any other code, for example 500, throws HttpConnectionError(500, body),
            // which the catch below replaces.
            if (statusCode == HttpsURLConnection.HTTP_OK|| statusCode == HttpsURLConnection.HTTP_BAD_REQUEST
                    || statusCode== 417
            ) {

            }
            else {
                //Error Occurred
                throw new HttpConnectionError(statusCode, jsonResponse);
            }

        } catch (Exception e) {

            // The thrown error keeps its status code, but its message is rebuilt from the code
            // alone, so the server's body is dropped. Any other exception is turned into a
            // message-only error.
            if(e instanceof HttpConnectionError){
                throw new HttpConnectionError(((HttpConnectionError)e).getErrorCode(), CommonUtilities.getInstance().withHttpCode(String.valueOf(((HttpConnectionError)e).getErrorCode())));
            } else {
                throw new HttpConnectionError(AppControllerNetworkHelper.getErrorMessage(e));
            }

        } finally {
            // Disconnects on success and failure alike, after the body has been fully read.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return jsonResponse;
    }

    /**
     * Same steps as the HTTPS path but over plain HttpURLConnection with no pinning; it returns
     * from inside the try, and the finally block still disconnects.
     */
    private String performHttpRequest(String url, String body, HashMap<String, String> params, HashMap<String, String> headers, WebServiceConnector.MethodType methodType, int timeout) throws HttpConnectionError {
        String jsonResponse = null;
        HttpURLConnection connection = null;
        try {

            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());

            if(url.equals(Constant.onlineFaceDedupeUrl)){
                connection.setReadTimeout(timeout);//(milliseconds)
                connection.setConnectTimeout(timeout);
            }else{
                connection.setReadTimeout(60 * 1000);//(milliseconds)
                connection.setConnectTimeout(60 * 1000);//(milliseconds)
            }
            connection.setRequestMethod(methodType.getRequestType());
            if (headers != null) {
                super.setHeaders(connection,headers);
            }
            connection.setUseCaches(false);

            connection.setDoInput(true);
            if (methodType.getRequestType().equalsIgnoreCase("post")) {
                connection.setDoOutput(true);
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                if (params != null) {
                    //params is set by name value pair
                    outputStream.writeBytes(buildQueryString(params));
                } else if (body != null) {
                    //otherwise the body is sent as it is
                    outputStream.write(body.getBytes("UTF-8"));
                }
                outputStream.flush();
                outputStream.close();
            }
            int statusCode = connection.getResponseCode();
            StringUtils.logLong("statusCode: " + statusCode);
            if(statusCode != HttpURLConnection.HTTP_OK){
                try{
                    notHttpOkEvent = new NotHttpOkEvent(statusCode,stripQuery(url));
                }catch(Exception e){}
            }
            HashMap<String, String> responseHeadersMap=new HashMap<>();
            for(Map.Entry<String,List<String>> header:connection.getHeaderFields().entrySet()){
                responseHeadersMap.put(header.getKey(), header.getValue().get(header.getValue().size()-1));
            }
            responseHeaders=responseHeadersMap;
            signature = connection.getHeaderField("signature");
            InputStream inputStream = null;
            if (statusCode != HttpURLConnection.HTTP_OK) {
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuffer stringBuffer = new StringBuffer();

            String singleLine;
            while ((singleLine = bufferedReader.readLine()) != null) {
                stringBuffer.append(singleLine);
            }
            bufferedReader.close();
            jsonResponse= stringBuffer.toString();

            StringUtils.logLong("jsonResponse: " + jsonResponse);
            // As on the HTTPS path, 400 and 417 count as readable responses and are not thrown as
            // errors.
            if (statusCode == HttpURLConnection.HTTP_OK|| statusCode == HttpURLConnection.HTTP_BAD_REQUEST
                    || statusCode== 417
            ) {
                return jsonResponse;
            }
            else {
                //Error Occurred
                throw new HttpConnectionError(statusCode, jsonResponse);
            }

        } catch (Exception e) {

            if(e instanceof HttpConnectionError){
                throw new HttpConnectionError(((HttpConnectionError)e).getErrorCode(), CommonUtilities.getInstance().withHttpCode(String.valueOf(((HttpConnectionError)e).getErrorCode())));
            } else {
                throw new HttpConnectionError(AppControllerNetworkHelper.getErrorMessage(e));
            }

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Builds a form-encoded body, for example {a="x y", b="1&2"} gives "a=x+y&b=1%262". Pair order
     * follows HashMap iteration, and an empty map gives an empty string.
     */
    private String buildQueryString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for(Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> pairs = (Map.Entry)it.next();
            if (first)
                first = false;
            else
                result.append("&");

            // Concatenating with "" turns a null key or value into the text "null" before it is
            // encoded.
            result.append(URLEncoder.encode("" + pairs.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode("" + pairs.getValue(), "UTF-8"));

            // Each entry is removed as it is written, so the caller's params map is empty after a
            // POST.
            it.remove();
        }

        return result.toString();
    }
    private String stripQuery(String url) throws URISyntaxException {
        URI uri = new URI(url);
        return new URI(uri.getScheme(),
                uri.getAuthority(),
                uri.getPath(),
                null,
                uri.getFragment()).toString();
    }

    /**
     * Package-private; valid only after request has run, and null before that.
     */
    String getSignature() {
        return signature;
    }
    public HashMap getResponseHeaders() {
        return responseHeaders;
    }
}
