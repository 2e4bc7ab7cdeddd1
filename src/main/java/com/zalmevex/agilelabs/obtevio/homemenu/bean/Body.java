/*
 * Holds the body of the home-menu response. It gathers the home-screen layout, the user details,
 * the feature-flag groups, two base URLs and a retailer status code. Getters cover only part of
 * the fields, and the URLs and status code have no accessor here.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.IrForeignPassResponse;
import com.zalmevex.agilelabs.obtevio.myIncome.bean.NavratnaVo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Body {
    @Expose
    @SerializedName("apbTokenUrl")
    private String apbTokenUrl;
    @Expose
    @SerializedName("fciBaseUrl")
    private String fciBaseUrl;
    @Expose
    @SerializedName("homeScreen")
    private HomeScreen homeScreen;
    private IrForeignPassResponse irForeignPassResponse;
    @Expose
    @SerializedName("mitraFlag")
    private MitraFlag mitraFlag;
    private NavratnaVo navratnaVo;
    @Expose
    @SerializedName("retailerResponseStatus")
    private Integer retailerResponseStatus;
    private String text;
    @Expose
    @SerializedName("userDetails")
    private UserDetails userDetails;

    public HomeScreen getHomeScreen() {
        return this.homeScreen;
    }

    public IrForeignPassResponse getIrForeignPassResponse() {
        return this.irForeignPassResponse;
    }

    public MitraFlag getMitraFlag() {
        return this.mitraFlag;
    }

    public NavratnaVo getNavratnaVo() {
        return this.navratnaVo;
    }

    public String getText() {
        return this.text;
    }

    public UserDetails getUserDetails() {
        return this.userDetails;
    }
}
