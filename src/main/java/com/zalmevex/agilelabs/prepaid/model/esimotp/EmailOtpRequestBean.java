/*
 * Request body carrying a CAF number and an email address; there is no no-argument constructor, so
 * every instance starts from these two values, which the setters can later replace.
 */
package com.zalmevex.agilelabs.prepaid.model.esimotp;

public class EmailOtpRequestBean {

    private String cafNumber;
    private String email;

    public EmailOtpRequestBean(String cafNumber, String email) {
        this.cafNumber = cafNumber;
        this.email = email;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
