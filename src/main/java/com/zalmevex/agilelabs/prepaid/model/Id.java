/*
 * Pairs an address type with a TxnId in a mutable holder.
 */
package com.zalmevex.agilelabs.prepaid.model;

public class Id {
    private String addressType;

    private TxnId txnId;

    public String getAddressType ()
    {
        return addressType;
    }

    public void setAddressType (String addressType)
    {
        this.addressType = addressType;
    }

    public TxnId getTxnId ()
    {
        return txnId;
    }

    public void setTxnId (TxnId txnId)
    {
        this.txnId = txnId;
    }

    /**
     * Prints under the label ClassPojo and embeds the TxnId through its own toString, or the text
     * null when it is unset.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [addressType = "+addressType+", txnId = "+txnId+"]";
    }
}
