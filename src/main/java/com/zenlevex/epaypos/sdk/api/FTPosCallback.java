/*
 * Generic result callback: an int action plus typed result and extra objects.
 */
package com.zenlevex.epaypos.sdk.api;

public interface FTPosCallback<ResultInfo, ExtraInfo> {
    public void onResult(int action, ResultInfo resultInfo, ExtraInfo extras);
}
