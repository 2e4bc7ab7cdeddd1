/*
 * Holds two strings, interactionId and registeredMsisdn, on top of the fields inherited from
 * RetailerRequestVo. The getters and setters store and return them as given, with no checks, so a
 * field that is never set reads back as null.
 */
package com.zalmevex.agilelabs.obtevio.networkController.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class SendOtpRequest extends RetailerRequestVo {

    private String interactionId;
    private String registeredMsisdn;

    public String getInteractionId() {
        return interactionId;
    }

    public String getRegisteredMsisdn() {
        return registeredMsisdn;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setRegisteredMsisdn(String registeredMsisdn) {
        this.registeredMsisdn = registeredMsisdn;
    }
}
