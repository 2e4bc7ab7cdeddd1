package com.zalmevex.agilelabs.obtevio.base.bean;

/**
 * Reply of the ride partner login: on HTTP status "200" the partner's page for this retailer.
 */
public class OlaResponseVO extends ReteailerBaseResponseVO {

    private String responseObject;

    public String getResponseObject() {
        return responseObject;
    }
}
