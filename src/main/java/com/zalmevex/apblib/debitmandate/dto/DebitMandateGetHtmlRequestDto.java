/*
 * Holds seven string values that Gson writes under the JSON keys given in @SerializedName, along
 * with whatever GenericRequestDTO contributes. Amount and both dates are plain strings, so their
 * format is whatever the caller sets. The setters store values without checks, and any field left
 * unset stays null.
 */
package com.zalmevex.apblib.debitmandate.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

public class DebitMandateGetHtmlRequestDto extends GenericRequestDTO {
    /**
     * The annotation's key, not the Java field name, sets the JSON name, so renaming a field
     * leaves the request unchanged but editing a key changes it.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("category")
    private String category;
    @SerializedName("company")
    private String company;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("startDate")
    private String startDate;

    public String getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getCompany() {
        return company;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
