/*
 * Holds the blacklist section of the login body as Gson parses it: a message and the list of
 * service ids that are blacklisted.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlackListedLOBs
{
    @SerializedName("message")
    private String message;


    @SerializedName("blackListedServiceIds")
    @Expose
    private List<Integer> blackListedServiceIds;

    public String getBlackListedMessage()
    {
        return message;
    }

    public List<Integer> getBlackListedServiceIds() {return blackListedServiceIds;}

    public void setBlackListedMessage(String message)
    {
        this.message = message;
    }
    public void setBlackListedServiceIds(List<Integer> blackListedServiceIds) {this.blackListedServiceIds=blackListedServiceIds;};
}
