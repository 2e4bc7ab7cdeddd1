/*
 * Holds four recharge figures (lmtd, target, targetAchieved, targetPercentage) with plain
 * accessors. None has @SerializedName, so under Gson's default naming each is read from the JSON
 * key equal to its field name.
 */
package com.zalmevex.agilelabs.obtevio.login.bean;

public class RechargesDataResponse
{
    private String lmtd;

    private String target;

    private String targetAchieved;

    /**
     * Kept as a String like the other figures, so the caller must parse it before doing any
     * arithmetic.
     */
    private String targetPercentage;

    public String getLmtd ()
    {
        return lmtd;
    }

    public String getTarget ()
    {
        return target;
    }

    public String getTargetAchieved ()
    {
        return targetAchieved;
    }

    public String getTargetPercentage ()
    {
        return targetPercentage;
    }

    public void setLmtd (String lmtd)
    {
        this.lmtd = lmtd;
    }

    public void setTarget (String target)
    {
        this.target = target;
    }

    public void setTargetAchieved (String targetAchieved)
    {
        this.targetAchieved = targetAchieved;
    }

    public void setTargetPercentage (String targetPercentage)
    {
        this.targetPercentage = targetPercentage;
    }
}
