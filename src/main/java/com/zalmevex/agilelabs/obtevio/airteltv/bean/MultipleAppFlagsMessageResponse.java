package com.zalmevex.agilelabs.obtevio.airteltv.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * Reply to sending the app links to a customer: the HTTP status ("200" on success) and the
 * status block whose message is shown to the retailer.
 */
public class MultipleAppFlagsMessageResponse extends BaseResponseVO {

    private String httpStatus;
    private Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public void setHttpStatus(String httpStatus) {
        this.httpStatus = httpStatus;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public static class Status {

        private String message;
        private String status;

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }
    }
}
