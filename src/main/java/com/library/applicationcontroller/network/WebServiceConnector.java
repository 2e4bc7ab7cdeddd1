/*
 * Lists the two HTTP methods the request layer supports. Each constant carries the method name as
 * a string that callers read back through getRequestType.
 */
package com.library.applicationcontroller.network;

/**
 * HTTP methods of the request layer.
 */
public class WebServiceConnector {

    public enum MethodType {
        GET("GET"), POST("POST");

        private final String requestType;

        MethodType(String requestType) {
            this.requestType = requestType;
        }

        public String getRequestType() {
            return requestType;
        }
    }
}
