/*
 * Adds two strings, imsiNumber and interactionId, to the fields inherited from RetailerRequestVo.
 * Each has its own setter and getter that pass the value through without checks, so a field left
 * unset reads back as null.
 */
package com.zalmevex.agilelabs.obtevio.networkController.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

public class ValidateUserOnDeviceRequestVo extends RetailerRequestVo {

    private String imsiNumber;
    private String interactionId;

    public String getImsiNumber() {
        return imsiNumber;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }
}
