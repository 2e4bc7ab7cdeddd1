/*
 * Defines two request shapes, one for a GST update and one for an income update. They share the
 * same top-level keys, and each has a nested extraParams object carrying only its specific values.
 * Both are non-static inner classes, and each ExtraParams is an inner class of its request, so
 * building them with new needs an enclosing instance, e.g. outer.new GstUpdateRequestDTO() and
 * then request.new ExtraParams(). Most top-level fields are typed Object, so their JSON shape
 * depends on the runtime value a caller stores.
 */
package com.garnerex.retailer.feature.myprofile.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The outer class declares no fields, so serializing it alone yields an empty JSON object; it
 * serves as the enclosing instance for the two request types.
 */
public class MyProfileUpdateDetailsRequestDto {
    /**
     * GST variant: the GST number travels in extraParams under the key GST, while its top-level
     * keys match IncomeUpdateRequestDTO one for one.
     */
    public class GstUpdateRequestDTO {

        /**
         * Gson writes Object-typed fields according to the runtime value, so a String gives a JSON
         * string and a Boolean a JSON boolean. When read back, JSON numbers become Double and JSON
         * objects become maps, not any specific class.
         */
        @Expose
        @SerializedName("circle")
        private Object circle;
        @Expose
        @SerializedName("entityType")
        private Object entityType;
        @Expose
        @SerializedName("extraParams")
        private ExtraParams extraParams;
        @Expose
        @SerializedName("feSessionId")
        private String feSessionId;
        @Expose
        @SerializedName("language")
        private Object language;
        @Expose
        @SerializedName("retailerId")
        private String retailerId;
        /**
         * Gson matches keys by exact spelling, so incoming JSON must use the key seperateLogin as
         * written to fill this field.
         */
        @Expose
        @SerializedName("seperateLogin")
        private Object seperateLogin;
        @Expose
        @SerializedName("shopName")
        private Object shopName;
        /**
         * Typed Object like circle and language, so a caller may store the flag as a Boolean or a
         * String and Gson emits whichever it received.
         */
        @Expose
        @SerializedName("updateFlag")
        private Object updateFlag;

        public Object getCircle() {
            return circle;
        }

        public void setCircle(Object circle) {
            this.circle = circle;
        }

        public Object getEntityType() {
            return entityType;
        }

        public void setEntityType(Object entityType) {
            this.entityType = entityType;
        }

        public ExtraParams getExtraParams() {
            return extraParams;
        }

        public void setExtraParams(ExtraParams extraParams) {
            this.extraParams = extraParams;
        }

        public String getFeSessionId() {
            return feSessionId;
        }

        public void setFeSessionId(String feSessionId) {
            this.feSessionId = feSessionId;
        }

        public Object getLanguage() {
            return language;
        }

        public void setLanguage(Object language) {
            this.language = language;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public Object getSeperateLogin() {
            return seperateLogin;
        }

        public void setSeperateLogin(Object seperateLogin) {
            this.seperateLogin = seperateLogin;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(Object updateFlag) {
            this.updateFlag = updateFlag;
        }

        /**
         * Tied to an enclosing request instance: create it through an existing request, e.g.
         * request.new ExtraParams(), then pass it to setExtraParams.
         */
        public class ExtraParams {

            @Expose
            @SerializedName("GST")
            private String gst;

            /**
             * Gson reads the annotated field, not the accessors, so renaming getGST or setGST
             * would not change the JSON key.
             */
            public String getGST() {
                return gst;
            }

            public void setGST(String gst) {
                this.gst = gst;
            }

        }
    }

    /**
     * Income variant with the same top-level keys as GstUpdateRequestDTO; only its ExtraParams
     * differs, carrying two income strings.
     */
    public class IncomeUpdateRequestDTO {

        @Expose
        @SerializedName("circle")
        private Object circle;
        @Expose
        @SerializedName("entityType")
        private Object entityType;
        /**
         * This is the income variant's own ExtraParams, a different type from the GST variant's
         * despite the shared simple name, so the two cannot be swapped.
         */
        @Expose
        @SerializedName("extraParams")
        private ExtraParams extraParams;
        @Expose
        @SerializedName("feSessionId")
        private String feSessionId;
        @Expose
        @SerializedName("language")
        private Object language;
        @Expose
        @SerializedName("retailerId")
        private String retailerId;
        @Expose
        @SerializedName("seperateLogin")
        private Object seperateLogin;
        @Expose
        @SerializedName("shopName")
        private Object shopName;
        @Expose
        @SerializedName("updateFlag")
        private Object updateFlag;

        public Object getCircle() {
            return circle;
        }

        public void setCircle(Object circle) {
            this.circle = circle;
        }

        public Object getEntityType() {
            return entityType;
        }

        public void setEntityType(Object entityType) {
            this.entityType = entityType;
        }

        public ExtraParams getExtraParams() {
            return extraParams;
        }

        public void setExtraParams(ExtraParams extraParams) {
            this.extraParams = extraParams;
        }

        public String getFeSessionId() {
            return feSessionId;
        }

        public void setFeSessionId(String feSessionId) {
            this.feSessionId = feSessionId;
        }

        public Object getLanguage() {
            return language;
        }

        public void setLanguage(Object language) {
            this.language = language;
        }

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public Object getSeperateLogin() {
            return seperateLogin;
        }

        public void setSeperateLogin(Object seperateLogin) {
            this.seperateLogin = seperateLogin;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(Object updateFlag) {
            this.updateFlag = updateFlag;
        }

        /**
         * Code outside must qualify this class, e.g. IncomeUpdateRequestDTO.ExtraParams, to tell
         * it apart from the GST ExtraParams.
         */
        public class ExtraParams {

            @Expose
            @SerializedName("INCOME_AGRI")
            private String incomeAgri;
            /**
             * The key is exactly OTHER_iNCOME, with a lower-case i. It differs from the
             * INCOME_OTHER key in IncomeUpdateMyProfileDataDto, so JSON written for one DTO does
             * not fill this field of the other.
             */
            @Expose
            @SerializedName("OTHER_iNCOME")
            private String otherIncome;

            public String getINCOMEAGRI() {
                return incomeAgri;
            }

            public void setINCOMEAGRI(String incomeAgri) {
                this.incomeAgri = incomeAgri;
            }

            public String getOTHERINCOME() {
                return otherIncome;
            }

            public void setOTHERINCOME(String otherIncome) {
                this.otherIncome = otherIncome;
            }

        }
    }
}
