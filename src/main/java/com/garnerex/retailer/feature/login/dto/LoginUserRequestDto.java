/*
 * Builds the login body on top of the fields inherited from GenericRequestDTO, and Gson writes
 * each field under its @SerializedName key. Almost every field is private and can only be set,
 * through one setter each, while the two token fields are public and assigned directly. No field
 * has a default, so any field left unset stays null.
 */
package com.garnerex.retailer.feature.login.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.garnerex.core.simbinding.DeviceInfo;
import com.garnerex.core.simbinding.SimInfo;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the retailer login (LoginUserTask): device and SIM details for SIM binding, the
 * credentials (mobile and password, a remember-me token, or an AWS token) and the location fix.
 */
public class LoginUserRequestDto extends GenericRequestDTO {
    /**
     * Public with no setter, so callers assign it directly, as they do rememberMeToken.
     */
    @SerializedName("awsToken")
    public String awsToken;
    @SerializedName("rememberMeToken")
    public String rememberMeToken;
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;
    /**
     * One entry per SIM; setSimInfo stores the list it is given by reference rather than a copy.
     */
    @SerializedName("simInfo")
    private ArrayList<SimInfo> simInfo;
    @SerializedName("appId")
    private String appId;
    @SerializedName("osApiVersion")
    private String osApiVersion;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("password")
    private String password;
    /**
     * The coordinates go out as strings, as they do in the sign-up confirmation body.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setSimInfo(ArrayList<SimInfo> simInfo) {
        this.simInfo = simInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setOsApiVersion(String osApiVersion) {
        this.osApiVersion = osApiVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
