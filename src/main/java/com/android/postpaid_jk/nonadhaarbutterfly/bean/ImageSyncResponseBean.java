/*
 * Extends BaseResponseVO with an ImageSyncResult and a Status, both null until set.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.Status;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class ImageSyncResponseBean extends BaseResponseVO {
    /**
     * Package-private, unlike status, so classes in this package can read or replace result
     * without going through the accessors.
     */
    ImageSyncResult result;
    private Status status;

    public ImageSyncResult getResult() {
        return result;
    }

    public Status getStatus() {
        return status;
    }

    public void setResult(ImageSyncResult result) {
        this.result = result;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
