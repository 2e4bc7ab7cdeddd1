/*
 * Response holding one nested PremiumDataMap of configuration values parsed by Gson. Almost every
 * entry is a List<String>; premiumDmtNoteMsg is the only plain String. No code here interprets the
 * lists, so callers read them through getters and decide what each element means. Several fields
 * have Java names that differ from their JSON keys. Many have a getter but no setter, so only
 * deserialization fills them. A key missing from the JSON leaves its field null, not an empty
 * list.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PremiumDmtResponseDTO {

    /**
     * The field is public and also has a getter, so callers can read or replace it directly. There
     * is no setter.
     */
    @SerializedName("premiumDataMap")
    public PremiumDataMap premiumDataMap;

    public PremiumDataMap getPremiumDataMap() {
        return premiumDataMap;
    }


    /**
     * Static nested class, so Gson can create it without an enclosing PremiumDmtResponseDTO
     * instance.
     */
    public static class PremiumDataMap {

        public List<String> getRetailerPeneDropEnable() {
            return retailerPeneDropEnable;
        }

        public List<String> getTxnLimit() {
            return txnLimit;
        }

        public List<String> getDmtHlftLimitMsg() {
            return dmtHlftLimitMsg;
        }

        public List<String> getMitraAppVersionRequired() {
            return mitraAppVersionRequired;
        }

        /**
         * Returns a single String, unlike the list-valued getters around it.
         */
        public String getPremiumDmtNoteMsg() {
            return premiumDmtNoteMsg;
        }

        public List<String> getDmtHlftConsentMsg() {
            return dmtHlftConsentMsg;
        }

        public List<String> getPremiumDmtEnable() {
            return premiumDmtEnable;
        }

        public List<String> getNewAftPhase2flgMitra() {
            return newAftPhase2flgMitra;
        }

        public List<String> getNameValidationRetId() {
            return nameValidationRetId;
        }

        public List<String> getDmtMultipleTxnEnable() {
            return dmtMultipleTxnEnable;
        }

        public List<String> getBioAuthTxnFlagMitra() {
            return bioAuthTxnFlagMitra;
        }

        public List<String> getMpinRegistrationFlagMitra() {
            return mpinRegistrationFlagMitra;
        }

        public List<String> getOtpTxnFlagMitra() {
            return otpTxnFlagMitra;
        }

        public List<String> getAftPhase2EnabledMitra() {
            return aftPhase2EnabledMitra;
        }

        public List<String> getAftPhase2EnabledMitraIds() {
            return aftPhase2EnabledMitraIds;
        }

        /**
         * Writes dmtMultipleTxnRetIds, whose field and getter are declared further down.
         */
        public void setDmtMultipleTxnRetIds(List<String> dmtMultipleTxnRetIds) {
            this.dmtMultipleTxnRetIds = dmtMultipleTxnRetIds;
        }

        /**
         * Sets the field that Gson fills from the JSON key dmtMultipleTxnEnableMitra, not
         * dmtMultipleTxnEnable.
         */
        public void setDmtMultipleTxnEnable(List<String> dmtMultipleTxnEnable) {
            this.dmtMultipleTxnEnable = dmtMultipleTxnEnable;
        }

        public void setBioAuthTxnFlagMitra(List<String> bioAuthTxnFlagMitra) {
            this.bioAuthTxnFlagMitra = bioAuthTxnFlagMitra;
        }

        public void setMpinRegistrationFlagMitra(List<String> mpinRegistrationFlagMitra) {
            this.mpinRegistrationFlagMitra = mpinRegistrationFlagMitra;
        }

        public void setNewAftPhase2flgMitra(List<String> newAftPhase2flgMitra) {
            this.newAftPhase2flgMitra = newAftPhase2flgMitra;
        }

        public void setOtpTxnFlagMitra(List<String> otpTxnFlagMitra) {
            this.otpTxnFlagMitra = otpTxnFlagMitra;
        }

        public void setAftPhase2EnabledMitra(List<String> aftPhase2EnabledMitra) {
            this.aftPhase2EnabledMitra = aftPhase2EnabledMitra;
        }

        public void setAftPhase2EnabledMitraIds(List<String> aftPhase2EnabledMitraIds) {
            this.aftPhase2EnabledMitraIds = aftPhase2EnabledMitraIds;
        }


        /**
         * The JSON key keeps a Mitra suffix that the Java name drops. Search a payload for
         * dmtMultipleTxnEnableMitra when tracing this value.
         */
        @SerializedName("dmtMultipleTxnEnableMitra")
        private List<String> dmtMultipleTxnEnable;

        @SerializedName("bioAuthTxnFlagMitra")
        private List<String> bioAuthTxnFlagMitra;

        @SerializedName("mpinRegistrationFlagMitra")
        private List<String> mpinRegistrationFlagMitra;

        @SerializedName("newAftPhase2flgMitra")
        private List<String> newAftPhase2flgMitra;

        @SerializedName("otpTxnFlagMitra")
        private List<String> otpTxnFlagMitra;

        /**
         * aftPhase2EnabledMitra and aftPhase2EnabledMitraIds are independent lists. Nothing in
         * this class links an element of one to the other, so any pairing is up to the caller.
         */
        @SerializedName("aftPhase2EnabledMitra")
        private List<String> aftPhase2EnabledMitra;

        @SerializedName("aftPhase2EnabledMitraIds")
        private List<String> aftPhase2EnabledMitraIds;

        @SerializedName("dmtHlftLimitMsg")
        private List<String> dmtHlftLimitMsg;

        @SerializedName("dmtHlftConsentMsg")
        private List<String> dmtHlftConsentMsg;

        @SerializedName("sbaOpeningFlowEnable")
        private List<String> sbaOpeningFlowEnable;

        public List<String> getSbaOpeningFlowEnable() {
            return sbaOpeningFlowEnable;
        }

        public void setSbaOpeningFlowEnable(List<String> sbaOpeningFlowEnable) {
            this.sbaOpeningFlowEnable = sbaOpeningFlowEnable;
        }

        public List<String> getDmtRetailerImps() {
            return dmtRetailerImps;
        }

        @SerializedName("dmtRetailerImps")
        private List<String> dmtRetailerImps;

        public List<String> getDmtRetailerHlftIds() {
            return dmtRetailerHlftIds;
        }

        public void setTxnLimit(List<String> txnLimit) {
            this.txnLimit = txnLimit;
        }

        @SerializedName("dmtRetailerHlftIds")
        private List<String> dmtRetailerHlftIds;

        public List<String> getRetEnabledAccountStatus() {
            return retEnabledAccountStatus;
        }

        public void setRetEnabledAccountStatus(List<String> retEnabledAccountStatus) {
            this.retEnabledAccountStatus = retEnabledAccountStatus;
        }

        @SerializedName("retEnabledAccountStatus")
        private List<String> retEnabledAccountStatus;

        @SerializedName("txnLimit")
        private List<String> txnLimit;


        /**
         * The Java name is clientCredentialsMitra but the JSON key is clientIdMitra. The accessors
         * use the Java name.
         */
        @SerializedName("clientIdMitra")
        private List<String> clientCredentialsMitra;

        @SerializedName("dmtRetailerNeft")
        private List<String> dmtRetailerNeft;

        public List<String> getDmtRetailerNeft() {
            return dmtRetailerNeft;
        }

        @SerializedName("premiumRetIds")
        private List<String> premiumRetIds;

        /**
         * The getter name has a lowercase p after get, and callers must use it exactly as written.
         * premiumRetIds has no setter.
         */
        public List<String> getpremiumRetIds() {
            return premiumRetIds;
        }

        public void setClientCredentialsMitra(List<String> clientCredentialsMitra) {
            this.clientCredentialsMitra = clientCredentialsMitra;
        }

        public List<String> getClientCredentialsMitra() {
            return clientCredentialsMitra;
        }

        public void setClientSecret(List<String> clientSecret) {
            this.clientSecret = clientSecret;
        }

        public List<String> getClientSecret() {
            return clientSecret;
        }

        /**
         * The Java name is clientSecret but the JSON key is clientSecretMitra. It is set through
         * setClientSecret and read through getClientSecret.
         */
        @SerializedName("clientSecretMitra")
        private List<String> clientSecret;

        public List<String> getDmtNewRetailerUiEnable() {
            return dmtNewRetailerUiEnable;
        }

        /**
         * The Java names say Retailer while the JSON keys dmtNewMitraUiEnable and
         * dmtNewMitraUiEnableIds say Mitra. Neither field has a setter, so only deserialization
         * fills them.
         */
        @SerializedName("dmtNewMitraUiEnable")
        private List<String> dmtNewRetailerUiEnable;

        public List<String> getDmtNewRetailerUiEnableIds() {
            return dmtNewRetailerUiEnableIds;
        }

        @SerializedName("dmtNewMitraUiEnableIds")
        private List<String> dmtNewRetailerUiEnableIds;

        @SerializedName("premiumDmtEnable")
        private List<String> premiumDmtEnable;

        @SerializedName("dmtMultipleTxnRetIds")
        private List<String> dmtMultipleTxnRetIds;

        public List<String> getDmtMultipleTxnRetIds() {
            return dmtMultipleTxnRetIds;
        }

        /**
         * The only non-list value in the map. A JSON array under this key does not fit a String
         * field, and Gson fails when it meets one.
         */
        @SerializedName("premiumDmtNoteMsg")
        private String premiumDmtNoteMsg;

        @SerializedName("retailerPeneDropEnable")
        private List<String> retailerPeneDropEnable;

        public List<String> getPeneDropRetId() {
            return peneDropRetId;
        }

        @SerializedName("peneDropRetId")
        private List<String> peneDropRetId;

        @SerializedName("mitraAppVersionRequired")
        private List<String> mitraAppVersionRequired;


        /**
         * nameValidationEnable and nameValidationRetId, like retailerPeneDropEnable and
         * peneDropRetId, are separate getter-only lists. Each is null when its key is absent, and
         * this class does not relate them.
         */
        @SerializedName("nameValidationEnable")
        private List<String> nameValidationEnable;

        public List<String> getNameValidationEnable() {
            return nameValidationEnable;
        }

        @SerializedName("nameValidationRetId")
        private List<String> nameValidationRetId;

        @SerializedName("newDmtFlowMitra")
        private List<String> newDmtFlowMitra;

        public List<String> getNewDmtFlowMitra() {
            return newDmtFlowMitra;
        }

        public void setNewDmtFlowMitra(List<String> newDmtFlowMitra) {
            this.newDmtFlowMitra = newDmtFlowMitra;
        }
    }
}
