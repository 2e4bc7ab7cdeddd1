/*
 * Mutable holder pairing a status code stored as a long, unlike the string status of the nested
 * Status classes, with a message string. The Expose marks matter only when Gson is built to
 * exclude fields that lack them.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Status
{
    @Expose
    @SerializedName("status")
    private long status;
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage()
    {
        return this.message;
    }

    public long getStatus()
    {
        return this.status;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setStatus(long status)
    {
        this.status = status;
    }
}
