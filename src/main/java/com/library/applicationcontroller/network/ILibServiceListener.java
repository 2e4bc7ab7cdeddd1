package com.library.applicationcontroller.network;

/**
 * Result of a request sent through WebServicesManager's send methods, delivered on the main
 * thread.
 */
public interface ILibServiceListener {
    void onLibServiceSuccess(int statusCode, Object response);

    void onLibServiceFailed(int errorCode, String message, Object response, Object request, Throwable t);
}
