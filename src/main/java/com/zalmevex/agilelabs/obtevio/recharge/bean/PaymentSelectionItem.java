/*
 * Holds one payment choice as five display strings with no checks. The constructor takes them in
 * the order name, description, commission, amount, commissionAmount, which differs from the field
 * declarations. Positional arguments must follow the constructor's order, and swapping amount with
 * commissionAmount still compiles, because both are String.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

public class PaymentSelectionItem {
    private String amount, commissionAmount;
    private String commission;
    private String description;
    private String name;

    /**
     * Stores each argument as passed, so a null argument becomes the stored value.
     */
    public PaymentSelectionItem(String name, String description, String commission, String amount,
                                String commissionAmount) {
        this.name = name;
        this.description = description;
        this.commission = commission;
        this.amount = amount;
        this.commissionAmount = commissionAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }
}
