/*
 * Serializable model of one promotion: name, JSON content, message texts and a selection flag that
 * the list adapter toggles.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.bean;

import java.io.Serializable;

public class Promotion implements Serializable {

    private String name;
    /**
     * JSON that the adapter parses into AdsPromotionContent; when it is null, the row shows only
     * the name.
     */
    private String content;
    private String whatsapp_content;
    private String sms_content;
    /**
     * Checkbox state kept on the model; false until ticked or preselected.
     */
    private boolean isSelected;

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getSms_content() {
        return sms_content;
    }

    public String getWhatsapp_content() {
        return whatsapp_content;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSms_content(String sms_content) {
        this.sms_content = sms_content;
    }

    public void setWhatsapp_content(String whatsapp_content) {
        this.whatsapp_content = whatsapp_content;
    }
}
