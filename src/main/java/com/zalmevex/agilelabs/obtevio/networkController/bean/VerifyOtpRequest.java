/*
 * Adds three strings to the fields inherited from RetailerRequestVo: imsiNumber, interactionId and
 * registeredMsisdn. This is every field that SendOtpRequest and ValidateUserOnDeviceRequestVo add
 * between them. Each setter and getter passes its value through without checks, so a field that is
 * never set reads back as null.
 */
package com.zalmevex.agilelabs.obtevio.networkController.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class VerifyOtpRequest extends RetailerRequestVo {

    private String imsiNumber;
    private String interactionId;
    private String registeredMsisdn;

    public String getImsiNumber() {
        return imsiNumber;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getRegisteredMsisdn() {
        return registeredMsisdn;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setRegisteredMsisdn(String registeredMsisdn) {
        this.registeredMsisdn = registeredMsisdn;
    }

}
