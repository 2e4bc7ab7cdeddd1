package com.zalmevex.agilelabs.obtevio.base.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * The gateway's answer when a call failed: its status (a status word and a message to show).
 */
public class GatewayResponseVO extends BaseResponseVO {

    private Status status;

    public Status getStatus() {
        return status;
    }

    public static class Status {
        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
