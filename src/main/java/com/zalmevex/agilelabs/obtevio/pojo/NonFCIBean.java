/*
 * Mutable bean holding agricultureIncome, annualIncome, occupation, otherIncome, panCard and txnId
 * as Strings, each with a plain getter and setter and no validation.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class NonFCIBean {

    /**
     * Income amounts are kept as text, so any numeric parsing or format check is left to callers,
     * and an unset field reads as null.
     */
    private String agricultureIncome;
    private String annualIncome;
    private String occupation;
    private String otherIncome;
    private String panCard;
    /**
     * txnId is stored exactly as given; nothing in this class ties it to the other fields.
     */
    private String txnId;

    public String getAgricultureIncome() {
        return agricultureIncome;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOtherIncome() {
        return otherIncome;
    }

    public String getPanCard() {
        return panCard;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setAgricultureIncome(String agricultureIncome) {
        this.agricultureIncome = agricultureIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOtherIncome(String otherIncome) {
        this.otherIncome = otherIncome;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

}
