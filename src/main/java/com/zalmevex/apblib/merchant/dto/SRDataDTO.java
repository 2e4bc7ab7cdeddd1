/*
 * Models a reply that lists service-request types, each with its categories and their
 * subcategories, as three levels that Gson builds from nested JSON. The outer "response" array
 * becomes a list of Type, and each element's own "response" array becomes its list of Category, so
 * both levels share the same key name. The status fields code, errorCode and messageText sit
 * beside the outer list, and any absent key stays null.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SRDataDTO {

    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    /**
     * The Java name types differs from the JSON key "response". A reply shaped like
     * {"response":[{"type":"A","response":[{"name":"B","subCategories":["C"]}]}]} yields one Type
     * holding one Category with one subcategory.
     */
    @SerializedName("response")
    private ArrayList<Type> types;

    public SRDataDTO() {}

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public ArrayList<Type> getTypes() {
        return types;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setTypes(ArrayList<Type> types) {
        this.types = types;
    }

    public static class Type {
        @SerializedName("response")
        private ArrayList<Category> categories;

        @SerializedName("type")
        private String type;

        public Type() {
            //Default constructor for GSON
        }

        public ArrayList<Category> getCategories() {
            return categories;
        }


        public String getType() {
            return type;
        }

        public void setCategories(ArrayList<Category> categories) {
            this.categories = categories;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    public static class Category {
        private String name;
        private ArrayList<String> subCategories;

        public Category() {
            //Default constructor for GSON
        }

        public String getName() {
            return name;
        }

        public ArrayList<String> getSubCategories() {
            return subCategories;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubCategories(ArrayList<String> subCategories) {
            this.subCategories = subCategories;
        }
    }

}
