/*
 * Serializable holder for three display strings (body, commission and note) and a raw json string.
 * Every field starts null and is filled only through the setters.
 */
package com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean;

import java.io.Serializable;

public class APBLAppMessage implements Serializable {

    private String bodyText;
    private String commissionText;
    private String noteText;
    /**
     * Kept as an unparsed string; nothing here reads or checks its contents.
     */
    private String json;

    public String getBodyText() {
        return bodyText;
    }

    public String getCommissionText() {
        return commissionText;
    }

    public String getJson() {
        return json;
    }

    public String getNoteText() {
        return noteText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setCommissionText(String commissionText) {
        this.commissionText = commissionText;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }
}
