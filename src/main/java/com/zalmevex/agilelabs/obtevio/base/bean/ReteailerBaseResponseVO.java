package com.zalmevex.agilelabs.obtevio.base.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

/**
 * The gateway's plain reply (HTTP status and status block), e.g. to adding or updating a retailer or
 * agent.
 */
public class ReteailerBaseResponseVO extends BaseResponseVO {
    private String httpStatus;
    private GatewayResponseVO.Status status;

    public String getHttpStatus() {
        return httpStatus;
    }

    public GatewayResponseVO.Status getStatus() {
        return status;
    }
}
