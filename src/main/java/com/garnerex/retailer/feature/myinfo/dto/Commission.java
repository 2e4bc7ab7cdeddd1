/*
 * Represents one row of a commission summary as Gson reads it: payment date, category code and
 * description, transaction count, total original amount and total commission, all as strings under
 * upper-case JSON keys. Every getter returns its field as stored except getPAYMENT_DATE, which
 * reformats the timestamp on each call.
 */
package com.garnerex.retailer.feature.myinfo.dto;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Commission
{
    @SerializedName("PAYMENT_DATE")
    private String PAYMENT_DATE;

    @SerializedName("CATEGORY_DESCRIPTION")
    private String CATEGORY_DESCRIPTION;
    @SerializedName("CATEGORY_CODE")
    private String CATEGORY_CODE;

    @SerializedName("TRAN_COUNT")
    private String TRAN_COUNT;
    @SerializedName("TOTAL_ORIG_TRANA_AMT")
    private String TOTAL_ORIG_TRANA_AMT;
    @SerializedName("TOTAL_ACTOR_COMMISSION")
    private String TOTAL_ACTOR_COMMISSION;

    public String getCATEGORY_CODE()
    {
        return CATEGORY_CODE;
    }

    public String getCATEGORY_DESCRIPTION()
    {
        return CATEGORY_DESCRIPTION;
    }

    // Returns the date part only; falls back to the raw value if it can't be parsed
    public String getPAYMENT_DATE()
    {
        // A fresh formatter pair is built on each call, so no SimpleDateFormat state is shared
        // between calls or threads. Both formatters use the default time zone and locale, so
        // parsing and reformatting leave the calendar date unchanged.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

        // Formatters are lenient by default, so out-of-range fields such as a month of 13 roll
        // over into the next year instead of failing.
        try
        {
            // parse reads from the start of the string and ignores any trailing text. A value
            // shaped like yyyy-MM-dd'T'HH:mm:ss followed by fractional seconds or a zone suffix
            // therefore still yields its yyyy-MM-dd part.
            return format1.format(format.parse(PAYMENT_DATE));
        }
        catch (ParseException e)
        {
            // A value without the literal T and a time, such as one already in yyyy-MM-dd form,
            // fails to parse and is returned unchanged.
            return PAYMENT_DATE;
        }
    }

    public String getTOTAL_ACTOR_COMMISSION()
    {
        return TOTAL_ACTOR_COMMISSION;
    }

    public String getTOTAL_ORIG_TRANA_AMT()
    {
        return TOTAL_ORIG_TRANA_AMT;
    }

    public String getTRAN_COUNT()
    {
        return TRAN_COUNT;
    }

    public void setCATEGORY_CODE(String CATEGORY_CODE)
    {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public void setCATEGORY_DESCRIPTION(String CATEGORY_DESCRIPTION)
    {
        this.CATEGORY_DESCRIPTION = CATEGORY_DESCRIPTION;
    }

    public void setPAYMENT_DATE(String PAYMENT_DATE)
    {
        this.PAYMENT_DATE = PAYMENT_DATE;
    }

    public void setTOTAL_ACTOR_COMMISSION(String TOTAL_ACTOR_COMMISSION)
    {
        this.TOTAL_ACTOR_COMMISSION = TOTAL_ACTOR_COMMISSION;
    }

    public void setTOTAL_ORIG_TRANA_AMT(String TOTAL_ORIG_TRANA_AMT)
    {
        this.TOTAL_ORIG_TRANA_AMT = TOTAL_ORIG_TRANA_AMT;
    }

    public void setTRAN_COUNT(String TRAN_COUNT)
    {
        this.TRAN_COUNT = TRAN_COUNT;
    }
}
