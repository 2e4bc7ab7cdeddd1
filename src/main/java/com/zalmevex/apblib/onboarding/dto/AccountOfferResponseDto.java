/*
 * Models the account offer reply for a new customer; its data block is parsed into DataDto through
 * the CommonResponseDTO type argument. DataDto holds a title, the list of account types and an
 * optional add-on with its own title. Each AccountType carries its id, name, price, terms and
 * benefit lines, plus a selected flag the client sets. AddOn carries the consent text and content
 * shown with it.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Account offers for a new customer: the account types to choose from and an optional add-on pack
 * with its consent text.
 */
public class AccountOfferResponseDto extends CommonResponseDTO<AccountOfferResponseDto.DataDto> {

    public static class DataDto {
        @SerializedName("title")
        private String title;
        @SerializedName("accountType")
        private ArrayList<AccountType> accountType;
        @SerializedName("addOnTitle")
        private String addOnTitle;
        @SerializedName("addOn")
        private AddOn addOn;

        public String getTitle() {
            return title;
        }

        public ArrayList<AccountType> getAccountType() {
            return accountType;
        }

        public String getAddOnTitle() {
            return addOnTitle;
        }

        /**
         * Null when the reply has no add-on block.
         */
        public AddOn getAddOn() {
            return addOn;
        }
    }

    /**
     * One account type; selected is kept on the client for the radio buttons.
     */
    public static class AccountType {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * Prices stay as the strings the server sends and are not parsed as numbers.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("tnc")
        private String tnc;
        @SerializedName("tncLink")
        private String tncLink;
        /**
         * The benefit lines for this account type, in the reply's order.
         */
        @SerializedName("information")
        private ArrayList<String> information;
        /**
         * Has no SerializedName key and is null unless set, so readers have to treat null as not
         * selected.
         */
        private Boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTnc() {
            return tnc;
        }

        public String getTncLink() {
            return tncLink;
        }

        public ArrayList<String> getInformation() {
            return information;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }

    public static class AddOn {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("consent")
        private String consent;
        @SerializedName("content")
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getConsent() {
            return consent;
        }

        public String getContent() {
            return content;
        }
    }
}
