package com.library.applicationcontroller.network;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Result of a request sent through WebServicesManager.getRequest or postRequest, delivered on the
 * main thread.
 */
public interface OnwebServiceListener {
    void onSuccess(BaseResponseVO response);

    void onError(int errorCode, String errorMessage, Object response);
}
