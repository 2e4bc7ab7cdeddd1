/*
 * Serializable holder pairing an integer id with an exemption reason string, set and read through
 * plain accessors with no validation or defaults.
 */
package com.android.postpaid_jk.customForm.beans.aadhaar;

import java.io.Serializable;

public class AVExemptBean implements Serializable
{
    private String exemptReason;
    private int    id;

    public String getExemptReason()
    {
        return exemptReason;
    }

    public int getId()
    {
        return id;
    }

    public void setExemptReason(final String exemptReason)
    {
        this.exemptReason = exemptReason;
    }

    public void setId(final int id)
    {
        this.id = id;
    }
}
