/*
 * Gson model of the user block in the landing reply: several strings, a banner text, a flag map,
 * recharge data and two nested blocks, NavratnaDetails and Settings. Each field is bound to its
 * JSON key by @SerializedName, so a Java field can be renamed without changing the key it reads.
 * Keys missing from the reply leave object fields null and primitive booleans false, so a caller
 * cannot tell an absent flag from a false one. Every value is read-only through getters.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

import com.zalmevex.agilelabs.obtevio.login.bean.RechargesDataResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * The logged-in user of the landing response, with the settings that are copied into the
 * retailer record.
 */
public class UserDetails {
    @Expose
    @SerializedName("bannerMessage")
    private String bannerMessage;
    @Expose
    @SerializedName("circleId")
    private String circleId;
    /** The landing's notice for the user: "isRequired" ("true" shows it) and its "textMessage". */
    @Expose
    @SerializedName("mitraFlag")
    private HashMap<String, String> mitraFlag;
    @Expose
    @SerializedName("navratnaDetails")
    private NavratnaDetails navratnaDetails;
    @Expose
    @SerializedName("rechargesDataResponse")
    private RechargesDataResponse rechargesDataResponse;
    @Expose
    @SerializedName("settings")
    private Settings settings;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("userType")
    private String userType;

    public String getBannerMessage() {
        return this.bannerMessage;
    }

    public String getCircleId() {
        return this.circleId;
    }

    /**
     * Hands out the stored map itself, not a copy, so a caller that puts or removes keys changes
     * what every later reader of this object sees.
     */
    public HashMap<String, String> getMitraFlag() {
        return this.mitraFlag;
    }

    public NavratnaDetails getNavratnaDetails() {
        return this.navratnaDetails;
    }

    public RechargesDataResponse getRechargesDataResponse() {
        return this.rechargesDataResponse;
    }

    public Settings getSettings() {
        return this.settings;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserType() {
        return this.userType;
    }

    /**
     * Holds the Navratna switch and an offer validation duration kept as raw text; no unit is
     * parsed or checked here.
     */
    public static class NavratnaDetails {
        @Expose
        @SerializedName("navratnaEnabled")
        private boolean navratnaEnabled;
        @Expose
        @SerializedName("rOfferValidationDuration")
        private String rOfferValidationDuration;

        public boolean isNavratnaEnabled() {
            return this.navratnaEnabled;
        }

        public String getROfferValidationDuration() {
            return this.rOfferValidationDuration;
        }
    }

    /**
     * Most switches are primitive booleans that read false when their key is absent, while
     * frcAmount, isSimSwapEnable and userTypeName arrive as strings and are null when absent.
     */
    public static class Settings {
        @Expose
        @SerializedName("contextualSellEnable")
        private boolean contextualSellEnable;
        @Expose
        @SerializedName("displayBanner")
        private boolean displayBanner;
        @Expose
        @SerializedName("displayKycUsim")
        private boolean displayKycUsim;
        @Expose
        @SerializedName("frcAmount")
        private String frcAmount;
        /**
         * Despite its flag-like name this is a string, so the caller decides which text means
         * enabled; no conversion to boolean happens here.
         */
        @Expose
        @SerializedName("isSimSwapEnable")
        private String isSimSwapEnable;
        @Expose
        @SerializedName("jkPaymentsEnable")
        private boolean jkPaymentsEnable;
        @Expose
        @SerializedName("navaratnaSchemeEnabled")
        private boolean navaratnaSchemeEnabled;
        @Expose
        @SerializedName("orionEnabled")
        private boolean orionEnabled;
        @Expose
        @SerializedName("orionEnabledCYN")
        private boolean orionEnabledCYN;
        @Expose
        @SerializedName("orionEnabledMNP")
        private boolean orionEnabledMNP;
        @Expose
        @SerializedName("rechargeEncryption")
        private boolean rechargeEncryption;
        @Expose
        @SerializedName("userTypeName")
        private String userTypeName;

        public boolean getContextualSellEnable() {
            return this.contextualSellEnable;
        }

        public boolean getDisplayBanner() {
            return this.displayBanner;
        }

        public boolean getDisplayKycUsim() {
            return this.displayKycUsim;
        }

        /**
         * Returned as text with no numeric parsing, so a malformed amount surfaces only where a
         * caller converts it.
         */
        public String getFrcAmount() {
            return this.frcAmount;
        }

        public String getIsSimSwapEnable() {
            return this.isSimSwapEnable;
        }

        public boolean getJkPaymentsEnable() {
            return this.jkPaymentsEnable;
        }

        public boolean getNavaratnaSchemeEnabled() {
            return this.navaratnaSchemeEnabled;
        }

        public boolean getOrionEnabled() {
            return this.orionEnabled;
        }

        public boolean getOrionEnabledCYN() {
            return this.orionEnabledCYN;
        }

        public boolean getOrionEnabledMNP() {
            return this.orionEnabledMNP;
        }

        public boolean getRechargeEncryption() {
            return this.rechargeEncryption;
        }

        public String getUserTypeName() {
            return this.userTypeName;
        }
    }
}
