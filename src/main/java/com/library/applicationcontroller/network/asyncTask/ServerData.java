package com.library.applicationcontroller.network.asyncTask;

import com.library.applicationcontroller.network.bean.NotHttpOkEvent;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the connection-level request classes: request headers, the session cookie that the
 * server set and the non-200 event of the last request.
 */
abstract class ServerData extends BaseServerData {

    protected NotHttpOkEvent notHttpOkEvent;
    private HttpURLConnection connection;

    protected void setHeaders(HttpURLConnection connection, HashMap<String, String> headers) {
        this.connection = connection;
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
    }

    /** The Set-Cookie header of the last response, if any. */
    String getSessionData() {
        return connection == null ? null : connection.getHeaderField("Set-Cookie");
    }

    NotHttpOkEvent getNotHttpOkEvent() {
        return notHttpOkEvent;
    }
}
