/*
 * Gson request body for the employer-registration OTP calls, with JSON field names taken from the
 * SerializedName annotations. The first two constructors build a send request stamped with the
 * current time in milliseconds and a fresh Util.sessionId(), plus fixed version, channel, type and
 * language values. The second of these also asks for the code to go by email. The third builds a
 * verify request that carries the token and the entered code.
 */
package com.garnerex.retailer.feature.emporegister.model;

import com.zalmevex.apblib.util.Util;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class SendOTPRequest {
    @SerializedName("ver")
    String ver;

    @SerializedName("channel")
    String channel;

    @SerializedName("feSessionId")
    String feSessionId;

    @SerializedName("requestType")
    String requestType;

    @SerializedName("customerId")
    String customerId;

    @SerializedName("languageId")
    String languageId;

    @SerializedName("timeStamp")
    String timeStamp;

    @SerializedName("tempDataModel")
    String tempDataModel;

    @SerializedName("sendOnEmail")
    boolean sendOnEmail;

    @SerializedName("emailId")
    String emailId;

    @SerializedName("otpCode")
    String otpCode;

    @SerializedName("verificationToken")
    String verificationToken;

    public SendOTPRequest(@NotNull String customerId){
        this.timeStamp = ""+System.currentTimeMillis();
        this.ver="1.0";
        this.requestType = "EMPLOYER_REGISTRATION";
        this.feSessionId = Util.sessionId();
        this.languageId = "001";
        this.customerId = customerId;
        this.tempDataModel = "";
        this.channel = "RET";
    }

    public SendOTPRequest(@NotNull String customerId, boolean sendOnEmail, @NotNull String emailId){
        this.timeStamp = ""+System.currentTimeMillis();
        this.ver="1.0";
        this.requestType = "EMPLOYER_REGISTRATION";
        this.feSessionId = Util.sessionId();
        this.languageId = "001";
        this.customerId = customerId;
        this.tempDataModel = "";
        this.channel = "RET";
        this.sendOnEmail = sendOnEmail;
        this.emailId = emailId;
    }

    /**
     * timeStamp, requestType, channel and tempDataModel stay null here and sendOnEmail stays
     * false; Gson leaves null fields out of the JSON by default.
     */
    public SendOTPRequest(@NotNull String verificationToken, @NotNull String customerId, @NotNull String otpCode){
        this.ver="1.0";
        this.feSessionId = Util.sessionId();
        this.verificationToken = verificationToken;
        this.customerId = customerId;
        this.languageId = "001";
        this.otpCode = otpCode;
    }
}
