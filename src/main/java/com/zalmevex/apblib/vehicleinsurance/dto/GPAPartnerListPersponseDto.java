/*
 * Holds a plan-list response: Gson maps the listOfPlans array into Data.partnerItemsArrayList, one
 * RetailerRoleItem per entry, and CommonResponseDTO carries Data as its payload. Data and
 * RetailerRoleItem both implement Parcelable, so the parsed list can travel in an Intent or Bundle
 * and be rebuilt on the other side, with Data delegating each element to RetailerRoleItem.CREATOR.
 * Each class writes and reads its fields in one fixed sequence, so the write method and the Parcel
 * constructor of a class must change together.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GPAPartnerListPersponseDto extends CommonResponseDTO<GPAPartnerListPersponseDto.Data> {

    /**
     * One plan entry; every scalar is a String taken from JSON as-is, so price, coverAmount and
     * waitingPeriod are not parsed into numbers here.
     */
    public static class RetailerRoleItem implements Parcelable {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("logo")
        private String logo;
        @SerializedName("vendor")
        private String vendor;
        @SerializedName("price")
        private String price;
        @SerializedName("fullPlanName")
        private String fullPlanName;
        @SerializedName("waitingPeriod")
        private String waitingPeriod;
        @SerializedName("coverAmount")
        private String coverAmount;
        @SerializedName("memberCovered")
        private String memberCovered;
        @SerializedName("deeplink")
        private String deeplink;
        /**
         * Reachable directly and through both setBenefits and setOptions; each setter replaces
         * this same list reference.
         */
        @SerializedName("benefits")
        public ArrayList<String> benefits;


        /**
         * Reads the eleven values in the exact order writeToParcel writes them; Parcel carries no
         * field names, so swapping two reads would silently put, say, the logo text into name.
         */
        public RetailerRoleItem(Parcel in) {
            code = in.readString();
            name = in.readString();
            logo = in.readString();
            vendor = in.readString();
            price = in.readString();
            fullPlanName = in.readString();
            waitingPeriod = in.readString();
            coverAmount = in.readString();
            memberCovered = in.readString();
            deeplink = in.readString();
            // createStringArrayList returns null when a null list was written, so a missing
            // benefits array survives the round trip as null rather than as an empty list.
            benefits = in.createStringArrayList();
        }

        public ArrayList<String> getBenefits() {
            return benefits;
        }

        public String getCode() {
            return code;
        }

        public String getCoverAmount() {
            return coverAmount;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getFullPlanName() {
            return fullPlanName;
        }

        public String getLogo() {
            return logo;
        }

        public String getMemberCovered() {
            return memberCovered;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getVendor() {
            return vendor;
        }

        public String getWaitingPeriod() {
            return waitingPeriod;
        }

        public void setBenefits(ArrayList<String> benefits) {
            this.benefits = benefits;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCoverAmount(String coverAmount) {
            this.coverAmount = coverAmount;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }

        public void setFullPlanName(String fullPlanName) {
            this.fullPlanName = fullPlanName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMemberCovered(String memberCovered) {
            this.memberCovered = memberCovered;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Assigns the same benefits field as setBenefits, so whichever of the two is called last
         * wins.
         */
        public void setOptions(ArrayList<String> options) {
            this.benefits = options;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setVendor(String vendor) {
            this.vendor = vendor;
        }

        public void setWaitingPeriod(String waitingPeriod) {
            this.waitingPeriod = waitingPeriod;
        }

        /**
         * Android looks up this static field by the name CREATOR to unparcel the class; newArray
         * only allocates, leaving every slot null.
         */
        public static final Creator<RetailerRoleItem> CREATOR = new Creator<RetailerRoleItem>() {
            @Override
            public RetailerRoleItem createFromParcel(Parcel in) {
                return new RetailerRoleItem(in);
            }

            @Override
            public RetailerRoleItem[] newArray(int size) {
                return new RetailerRoleItem[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(name);
            dest.writeString(logo);
            dest.writeString(vendor);
            dest.writeString(price);
            dest.writeString(fullPlanName);
            dest.writeString(waitingPeriod);
            dest.writeString(coverAmount);
            dest.writeString(memberCovered);
            dest.writeString(deeplink);
            // Written last to match the final read in the Parcel constructor; a null list is
            // written as a marker that reads back as null.
            dest.writeStringList(benefits);
        }
    }

    public static class Data implements Parcelable {
        /**
         * Filled from the JSON key listOfPlans; stays null if the key is absent, since no
         * initializer creates a list.
         */
        @SerializedName("listOfPlans")
        public ArrayList<RetailerRoleItem> partnerItemsArrayList;


        /**
         * Returns the stored list itself, so changes the caller makes show up in this Data and in
         * anything later parcelled from it.
         */
        public ArrayList<RetailerRoleItem> getpartnerItemArrayList() {
            return partnerItemsArrayList;
        }

        /**
         * Replaces partnerItemsArrayList, the same field that getpartnerItemArrayList returns.
         */
        public void setJunkNameValuesArrayList(ArrayList<RetailerRoleItem> junkNameValuesArrayList) {
            this.partnerItemsArrayList = junkNameValuesArrayList;
        }

        /**
         * Rebuilds each element through RetailerRoleItem.CREATOR; a list written as null comes
         * back null.
         */
        protected Data(Parcel in) {
            partnerItemsArrayList = in.createTypedArrayList(RetailerRoleItem.CREATOR);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes a count followed by each item through its own writeToParcel, which is the
            // layout createTypedArrayList expects on the read side.
            dest.writeTypedList(partnerItemsArrayList);
        }
    }


}
