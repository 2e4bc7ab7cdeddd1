/*
 * Plain serializable holder for an agent authentication code and its time, plus quote item, cart
 * and lead references, each a String that starts as null and is set and read through its own
 * accessor pair with no checks.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * Has no shared instance, so each caller creates and passes its own object.
 */
public class TransactionMasterRef implements Serializable {
    private String agentAuthCode;
    /**
     * Kept as a String; nothing here parses or checks the value.
     */
    private String agentAuthDateTime;
    private String quoteItemId;
    private String cartId;
    private String leadId;

    public String getAgentAuthCode() {
        return agentAuthCode;
    }

    public String getAgentAuthDateTime() {
        return agentAuthDateTime;
    }

    public String getQuoteItemId() {
        return quoteItemId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setAgentAuthCode(String agentAuthCode) {
        this.agentAuthCode = agentAuthCode;
    }

    public void setAgentAuthDateTime(String agentAuthDateTime) {
        this.agentAuthDateTime = agentAuthDateTime;
    }

    public void setQuoteItemId(String quoteItemId) {
        this.quoteItemId = quoteItemId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }
}
