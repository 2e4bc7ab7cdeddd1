package com.zalmevex.agilelab.dartsdk.upload;

/**
 * Told how an upload of collected entries ended.
 */
public interface UploadListener {

    void onUploadSuccess(int entries, String result);

    void onUploadFailure(int entries, String error);
}
