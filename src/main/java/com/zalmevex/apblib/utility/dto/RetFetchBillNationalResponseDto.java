/*
 * Holds the national biller list returned by the service as Gson-mapped fields on top of
 * GenericResponseDTO, and turns that list into sorted display names. Each Biller carries its codes
 * and flags, plus a list of Configurable entries that pair a ConfigDto with a ValidationDto.
 * getBillerList is the only method with logic: it sorts the billers list itself by name and then
 * reads the names off in that order. After it runs, getBillers returns the same list, now in
 * sorted order.
 */
package com.zalmevex.apblib.utility.dto;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This class is used for model class of national biller as per response of service
 */
public class RetFetchBillNationalResponseDto extends GenericResponseDTO {

    /**
     * Rebuilt from billers on every getBillerList call, so it carries nothing over from one call
     * to the next.
     */
    private ArrayList<String> billerList;

    @SerializedName("billers")
    private ArrayList<Biller> billers;

    /**
     * Sorts billers in place with Biller.compareTo, then copies each name into a fresh list, so
     * duplicates stay and the result has the same size as billers. For billers named Zeta, alpha
     * and Beta the result is Beta, Zeta, alpha, because String comparison goes by character code
     * and upper case letters come first. A null billers list makes the sort throw
     * NullPointerException, and so does a biller with a null name once it is compared.
     */
    public ArrayList<String> getBillerList() {
        Collections.sort(billers);
        // A new list each time, so a list handed out by an earlier call is not changed by a later
        // one.
        billerList = new ArrayList<>();
        for (Biller biller : billers) {
            billerList.add(biller.getBillerName());
        }
        return billerList;
    }

    public ArrayList<Biller> getBillers() {
        return billers;
    }

    public void setBillers(ArrayList<Biller> billers) {
        this.billers = billers;
    }

    /**
     * One biller entry from the response. Its natural order is by name only, so two billers with
     * equal names compare as 0 whatever their codes or flags.
     */
    public class Biller implements Comparable<Biller> {
        @SerializedName("androidVersion")
        private String androidVersion;

        @SerializedName("bbpsStatus")
        private String bbpsStatus;

        @SerializedName("billerCategoryId")
        private String billerCategoryId;

        @SerializedName("billerCode")
        private String billerCode;

        @SerializedName("billerId")
        private String billerId;

        @SerializedName("billerName")
        private String billerName;

        @SerializedName("billerType")
        private String billerType;

        @SerializedName("charges")
        private boolean charges;

        @SerializedName("iosVersion")
        private String iosVersion;

        @SerializedName("isBbps")
        private boolean isBbps;

        @SerializedName("isNPCIBillerEnable")
        private boolean isNPCIBillerEnable;

        @SerializedName("onlineBillFetch")
        private boolean onlineBillFetch;

        @SerializedName("partialPay")
        private boolean partialPay;

        @SerializedName("priority")
        private String priority;

        /**
         * One Configurable per reference field of this biller, each pairing a field config with
         * its validation rule.
         */
        private ArrayList<Configurable> references;

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getBbpsStatus() {
            return bbpsStatus;
        }

        public String getBillerCategoryId() {
            return billerCategoryId;
        }

        public String getBillerCode() {
            return billerCode;
        }

        public String getBillerId() {
            return billerId;
        }

        public String getBillerName() {

            return billerName;
        }

        public String getBillerType() {
            return billerType;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public String getPriority() {
            return priority;
        }

        public ArrayList<Configurable> getReferences() {
            return references;
        }

        public boolean isBbps() {
            return isBbps;
        }

        public boolean isCharges() {
            return charges;
        }

        public boolean isNPCIBillerEnable() {
            return isNPCIBillerEnable;
        }

        public boolean isOnlineBillFetch() {
            return onlineBillFetch;
        }

        public boolean isPartialPay() {
            return partialPay;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setBbps(boolean bbps) {
            isBbps = bbps;
        }

        public void setBbpsStatus(String bbpsStatus) {
            this.bbpsStatus = bbpsStatus;
        }

        public void setBillerCategoryId(String billerCategoryId) {
            this.billerCategoryId = billerCategoryId;
        }

        public void setBillerCode(String billerCode) {
            this.billerCode = billerCode;
        }

        public void setBillerId(String billerId) {
            this.billerId = billerId;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public void setBillerType(String billerType) {
            this.billerType = billerType;
        }

        public void setCharges(boolean charges) {
            this.charges = charges;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }

        public void setNPCIBillerEnable(boolean NPCIBillerEnable) {
            isNPCIBillerEnable = NPCIBillerEnable;
        }

        public void setOnlineBillFetch(boolean onlineBillFetch) {
            this.onlineBillFetch = onlineBillFetch;
        }

        public void setPartialPay(boolean partialPay) {
            this.partialPay = partialPay;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setReferences(ArrayList<Configurable> references) {
            this.references = references;
        }

        /**
         * Uses String.compareTo, which is case sensitive. It throws NullPointerException if either
         * this biller's name or the other biller's name is null.
         */
        @Override
        public int compareTo(@NonNull Biller biller) {
            return billerName.compareTo(biller.billerName);
        }
    }

    /**
     * Pairs a ConfigDto with a ValidationDto for one reference entry of a biller. Either one stays
     * null when the response leaves it out.
     */
    public class Configurable {

        @SerializedName("config")
        private ConfigDto config;

        @SerializedName("validation")
        private ValidationDto validation;

        public ConfigDto getConfig() {
            return config;
        }

        public ValidationDto getValidation() {
            return validation;
        }

        public void setConfig(ConfigDto config) {
            this.config = config;
        }

        public void setValidation(ValidationDto validation) {
            this.validation = validation;
        }
    }
}
