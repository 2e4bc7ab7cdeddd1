/*
 * Models the state-wise biller response. A Billers object holds a TreeMap from a String key to a
 * Biller, plus a separate state list, and each Biller wraps the Bill entries for its key. Bill
 * mirrors the national biller fields and nests its own Configurable type, which pairs a ConfigDto
 * with a ValidationDto. A caller takes a Biller from the map and calls getBillerList to get its
 * bill names in sorted order. That call also reorders the Biller's own bills list in place.
 */
package com.zalmevex.apblib.utility.dto;

import androidx.annotation.NonNull;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

/**
 * This class is used for model class of states biller as per response of service
 */
public class RetFetchBillStateResponseDto extends GenericResponseDTO {

    @SerializedName("billers")
    private Billers billers;

    public Billers getBillers() {
        return billers;
    }

    public void setBillers(Billers billers) {
        this.billers = billers;
    }

    /**
     * The map and stateList are set separately and nothing here keeps them in step, so an entry in
     * stateList need not be a key in the map.
     */
    public class Billers {
        /**
         * A TreeMap keeps its keys in natural String order, so iterating it yields keys sorted
         * case sensitively, for example "A", then "B", then "a".
         */
        private TreeMap<String, Biller> billers;
        private ArrayList<String> stateList;

        public TreeMap<String, Biller> getBillers() {
            return billers;
        }

        public ArrayList<String> getStateList() {
            return stateList;
        }

        public void setBillers(TreeMap<String, Biller> billers) {
            this.billers = billers;
        }

        public void setStateList(ArrayList<String> stateList) {
            this.stateList = stateList;
        }
    }

    /**
     * Groups the bills for one map entry. The bills field is public, so callers can reach it
     * without the getter.
     */
    public class Biller {
        /**
         * Replaced with a new list on each getBillerList call.
         */
        private  ArrayList<String> billerList;
        public ArrayList<Bill> bills;

        /**
         * Works as in the national response: it sorts bills in place with Bill.compareTo, then
         * copies each name, duplicates included, into a new list. With bills named Water, Gas and
         * electricity it returns Gas, Water, electricity. A null bills list, or a null name in a
         * bill that gets compared, throws NullPointerException.
         */
        public ArrayList<String> getBillerList() {
            Collections.sort(bills);
            billerList = new ArrayList<>();
            for (Bill bill : bills) {
                billerList.add(bill.getBillerName());
            }
            return billerList;
        }

        public ArrayList<Bill> getBills() {
            return bills;
        }

        public void setBills(ArrayList<Bill> bills) {
            this.bills = bills;
        }
    }

    /**
     * One bill entry whose natural order is by billerName alone. Other fields play no part in
     * sorting.
     */
    public class Bill implements Comparable<Bill>{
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
         * The element type is Bill's own inner Configurable, not the one declared in the national
         * response class.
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

        public ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> getReferences() {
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

        public void setReferences(ArrayList<RetFetchBillStateResponseDto.Bill.Configurable> references) {
            this.references = references;
        }

        /**
         * Case-sensitive name comparison. It throws NullPointerException when either name is null,
         * and the sort in getBillerList depends on it.
         */
        @Override
        public int compareTo(@NonNull RetFetchBillStateResponseDto.Bill bill) {
            return billerName.compareTo(bill.billerName);
        }

        /**
         * An inner class of Bill, so each instance belongs to an enclosing Bill. It pairs a
         * ConfigDto with a ValidationDto, and either stays null if the response omits it.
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
}
