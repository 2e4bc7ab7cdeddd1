/*
 * Response bean for a verification call, holding a Result with point-of-sale details, eKYC flags
 * and price points, plus a StatusV2. getUserType reads only the Result to decide between retailer
 * and agent. The nested classes are getter/setter holders, and each one implements Serializable,
 * so the whole object graph can be serialized together. Nothing here validates or links values:
 * every flag and text is returned exactly as its setter stored it, and it stays at its Java
 * default (false or null) until then.
 */
package com.zalmevex.agilelabs.basedata.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds result and status on top of BaseResponseVO; both stay null until their setters are called.
 */
public class VerificationResponseVO extends BaseResponseVO implements Serializable {

    /**
     * The only input to getUserType; when it is null, getUserType returns null.
     */
    private Result result;
    private StatusV2 status;


    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public StatusV2 getStatus() {
        return status;
    }

    public void setStatus(StatusV2 status) {
        this.status = status;
    }

    /**
     * Retailer info is checked before agent info, so a result carrying both yields RETAILER. For
     * example, with only agentInfo set it returns AGENT. With neither set, or with no result at
     * all, it returns null, so callers must handle a null type.
     */
    public UserType getUserType(){
        if(result!=null){
            if(result.getRetailerInfo()!=null){
                return UserType.RETAILER;
            }else if(result.getAgentInfo()!=null){
                return UserType.AGENT;
            }
        }
        return  null;
    }

    /**
     * The two kinds getUserType can report; there is no value for "neither", which is given as
     * null instead.
     */
    public enum UserType{
        RETAILER,AGENT
    }


    /**
     * Permission and popup switches plus display texts. The ekyc-prefixed booleans and the
     * unprefixed ones are separate fields with no link between them, so setting
     * ekycAcquisitionAllowed leaves acquisitionAllowed untouched.
     */
    public static class EkycFlags implements Serializable {
        private boolean ekycAgentVerificationAllowed;
        private boolean ekycAgentAdditionAllowed;
        private boolean ekycVerifyPopupTobeShown;
        private boolean ekycAcquisitionAllowed;


        /**
         * These four share their names with flags on Result, but the two sets are stored
         * separately and can hold different values.
         */
        private boolean verifyPopupTobeShown;
        private boolean acquisitionAllowed;
        private boolean agentAdditionAllowed;
        private boolean agentVerificationAllowed;

        /**
         * Texts are returned as stored and may be null; no fallback text is supplied here.
         */
        private String consentText;
        private String dkycSubText;
        private String ekycSubText;
        private String blockDkycPopupMessage;


        public boolean isVerifyPopupTobeShown() {
            return verifyPopupTobeShown;
        }

        public String getBlockDkycPopupMessage() {
            return blockDkycPopupMessage;
        }

        public void setBlockDkycPopupMessage(String blockDkycPopupMessage) {
            this.blockDkycPopupMessage = blockDkycPopupMessage;
        }

        public boolean isEkycAgentVerificationAllowed() {
            return ekycAgentVerificationAllowed;
        }

        public void setEkycAgentVerificationAllowed(boolean ekycAgentVerificationAllowed) {
            this.ekycAgentVerificationAllowed = ekycAgentVerificationAllowed;
        }

        public boolean isEkycAgentAdditionAllowed() {
            return ekycAgentAdditionAllowed;
        }

        public void setEkycAgentAdditionAllowed(boolean ekycAgentAdditionAllowed) {
            this.ekycAgentAdditionAllowed = ekycAgentAdditionAllowed;
        }

        public boolean isEkycVerifyPopupTobeShown() {
            return ekycVerifyPopupTobeShown;
        }

        public boolean isEkycAcquisitionAllowed() {
            return ekycAcquisitionAllowed;
        }

        public void setEkycAcquisitionAllowed(boolean ekycAcquisitionAllowed) {
            this.ekycAcquisitionAllowed = ekycAcquisitionAllowed;
        }

        public void setEkycVerifyPopupTobeShown(boolean ekycVerifyPopupTobeShown) {
            this.ekycVerifyPopupTobeShown = ekycVerifyPopupTobeShown;
        }

        public boolean isAcquisitionAllowed() {
            return acquisitionAllowed;
        }

        public void setAcquisitionAllowed(boolean acquisitionAllowed) {
            this.acquisitionAllowed = acquisitionAllowed;
        }

        public boolean isAgentAdditionAllowed() {
            return agentAdditionAllowed;
        }

        public void setAgentAdditionAllowed(boolean agentAdditionAllowed) {
            this.agentAdditionAllowed = agentAdditionAllowed;
        }

        public boolean isAgentVerificationAllowed() {
            return agentVerificationAllowed;
        }

        public void setAgentVerificationAllowed(boolean agentVerificationAllowed) {
            this.agentVerificationAllowed = agentVerificationAllowed;
        }

        public void setVerifyPopupTobeShown(boolean verifyPopupTobeShown) {
            this.verifyPopupTobeShown = verifyPopupTobeShown;
        }

        public String getConsentText() {
            return consentText;
        }

        public void setConsentText(String consentText) {
            this.consentText = consentText;
        }

        public String getDkycSubText() {
            return dkycSubText;
        }

        public void setDkycSubText(String dkycSubText) {
            this.dkycSubText = dkycSubText;
        }

        public String getEkycSubText(){
            return ekycSubText;
        }

        public void setEkycSubText(String ekycSubText){
            this.ekycSubText=ekycSubText;
        }


    }

    /**
     * Holds eKYC outcome fields. The constructor fills five of the seven fields; reason and
     * underReviewReason stay null until their setters run. Declaring this constructor removes the
     * default one, so new EkycData() does not compile.
     */
    public static class EkycData implements Serializable {

        private String status;
        private String interactionId;
        private String uid;
        private String uidToken;
        private String aadhaarName;
        private String reason;
        private String underReviewReason;

        public EkycData(String status,String interactionId,String uid,String uidToken,String aadhaarName){
            this.status=status;
            this.interactionId=interactionId;
            this.uid=uid;
            this.uidToken=uidToken;
            this.aadhaarName=aadhaarName;
        }

        public String getAadhaarName() {
            return aadhaarName;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUidToken() {
            return uidToken;
        }

        public String getUnderReviewReason() {
            return underReviewReason;
        }

        /**
         * Compares status with "V" ignoring case, so "v" and "V" both give true and any other
         * value gives false. Status must be non-null here, since calling equalsIgnoreCase on a
         * null status throws NullPointerException.
         */
        public boolean isEkycVerified(){
            return status.equalsIgnoreCase("V");
        }
        public void setAadhaarName(String aadhaarName) {
            this.aadhaarName = aadhaarName;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUidToken(String uidToken) {
            this.uidToken = uidToken;
        }

        public void setUnderReviewReason(String underReviewReason) {
            this.underReviewReason = underReviewReason;
        }
    }

    /**
     * POS status details; every field starts null until its setter runs.
     */
    public static class PosVerificationStatus implements Serializable{

        private String posStatus;
        private String comments;
        /**
         * Boxed Boolean that is null until setNewOnboardingReq runs, so unboxing the getter's
         * result straight into a boolean condition throws NullPointerException when nothing was
         * set.
         */
        private Boolean isNewOnboardingRequired;
        private String message;

        public String getComments() {
            return comments;
        }

        public String getMessage() {
            return message;
        }

        public String getPosStatus() {
            return posStatus;
        }

        public Boolean isNewOnboardingRequired() {
            return isNewOnboardingRequired;
        }
        /**
         * Takes a primitive, so once called the field holds true or false and cannot be set back
         * to null through this class.
         */
        public void setNewOnboardingReq(boolean newOnboardingReq) {
            isNewOnboardingRequired = newOnboardingReq;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPosStatus(String posStatus) {
            this.posStatus = posStatus;
        }

    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * VerificationResponseVO and must be created through one. Serializing a Result therefore also
     * serializes that enclosing object.
     */
    public class Result implements Serializable {

        /**
         * Which of these two is non-null decides getUserType; retailerInfo wins when both are set.
         */
        private RetailerInfo retailerInfo;
        private AgentInfo agentInfo;

        private String name;
        private String uniquePosCode;
        private String interactionId;
        private String posCode;
        private String posName;
        private String posCircleName;
        private String verifiedStatus;
        private EkycFlags ekycFlags;
        /**
         * Null until setFrcPricePoints runs; the getter returns the stored list itself, so changes
         * made through it change this Result.
         */
        private ArrayList<FRPricePoint> frcPricePoints;
        /**
         * Independent of the same-named flags in EkycFlags; each getter reads only its own field.
         */
        private boolean verifyPopupTobeShown;
        private boolean acquisitionAllowed;
        private boolean agentAdditionAllowed;
        private boolean agentVerificationAllowed;
        private EcafBBAcquisition ecafBBAcquisition;
        private String toastMessage;
        private String posAadhaarNumber;
        private boolean ekycOnboardEnabled;
        private boolean ekycAcquistionEnabled;


        public boolean isEkycOnboardEnabled() {
            return ekycOnboardEnabled;
        }

        public void setEkycOnboardEnabled(boolean ekycOnboardEnabled) {
            this.ekycOnboardEnabled = ekycOnboardEnabled;
        }

        public boolean isEkycAcquistionEnabled() {
            return ekycAcquistionEnabled;
        }

        public void setEkycAcquistionEnabled(boolean ekycAcquistionEnabled) {
            this.ekycAcquistionEnabled = ekycAcquistionEnabled;
        }

        public AgentInfo getAgentInfo() {
            return agentInfo;
        }

        public void setAgentInfo(AgentInfo agentInfo) {
            this.agentInfo = agentInfo;
        }

        public EcafBBAcquisition getEcafBBAcquisition() {
            return ecafBBAcquisition;
        }

        public String getToastMessage() {
            return toastMessage;
        }

        public String getPosAadhaarNumber() {
            return posAadhaarNumber;
        }

        public void setToastMessage(String toastMessage) {
            this.toastMessage = toastMessage;
        }

        public void setPosAadhaarNumber(String posAadhaarNumber) {
            this.posAadhaarNumber = posAadhaarNumber;
        }

        public void setEcafBBAcquisition(EcafBBAcquisition ecafBBAcquisition) {
            this.ecafBBAcquisition = ecafBBAcquisition;
        }

        public boolean isAgentVerificationAllowed() {
            return agentVerificationAllowed;
        }

        public void setAgentVerificationAllowed(boolean agentVerificationAllowed) {
            this.agentVerificationAllowed = agentVerificationAllowed;
        }

        public boolean isAgentAdditionAllowed() {
            return agentAdditionAllowed;
        }

        public void setAgentAdditionAllowed(boolean agentAdditionAllowed) {
            this.agentAdditionAllowed = agentAdditionAllowed;
        }

        public boolean isAcquisitionAllowed() {
            return acquisitionAllowed;
        }

        public void setAcquisitionAllowed(boolean acquisitionAllowed) {
            this.acquisitionAllowed = acquisitionAllowed;
        }


        public boolean isVerifyPopupTobeShown() {
            return verifyPopupTobeShown;
        }

        public void setVerifyPopupTobeShown(boolean verifyPopupToBeShown) {
            this.verifyPopupTobeShown = verifyPopupToBeShown;
        }

        public RetailerInfo getRetailerInfo() {
            return retailerInfo;
        }

        public void setRetailerInfo(RetailerInfo retailerInfo) {
            this.retailerInfo = retailerInfo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUniquePosCode() {
            return uniquePosCode;
        }

        public void setUniquePosCode(String uniquePosCode) {
            this.uniquePosCode = uniquePosCode;
        }

        public String getInteractionId() {
            return interactionId;
        }

        public void setInteractionId(String interactionId) {
            this.interactionId = interactionId;
        }

        public String getPosCode() {
            return posCode;
        }

        public void setPosCode(String posCode) {
            this.posCode = posCode;
        }

        public String getPosName() {
            return posName;
        }

        public void setPosName(String posName) {
            this.posName = posName;
        }

        public String getPosCircleName() {
            return posCircleName;
        }

        public void setPosCircleName(String posCircleName) {
            this.posCircleName = posCircleName;
        }

        public String getVerifiedStatus() {
            return verifiedStatus;
        }

        public void setVerifiedStatus(String verifiedStatus) {
            this.verifiedStatus = verifiedStatus;
        }

        public EkycFlags getEkycFlags() {
            return ekycFlags;
        }

        public void setEkycFlags(EkycFlags ekycFlags) {
            this.ekycFlags = ekycFlags;
        }

        public ArrayList<FRPricePoint> getFrcPricePoints() {
            return frcPricePoints;
        }

        /**
         * The list is stored by reference.
         */
        public void setFrcPricePoints(ArrayList<FRPricePoint> frcPricePoints) {
            this.frcPricePoints = frcPricePoints;
        }

        /**
         * Holds an enabled switch and a block message; isEnabled is false and acqBlockMessage null
         * until set.
         */
        public static class EcafBBAcquisition implements Serializable {
            public String getAcqBlockMessage() {
                return acqBlockMessage;
            }

            public void setAcqBlockMessage(String acqBlockMessage) {
                this.acqBlockMessage= acqBlockMessage;
            }

            public boolean isEnabled() {
                return isEnabled;
            }

            public void setEnabled(boolean enabled) {
                isEnabled = enabled;
            }

            private String acqBlockMessage;
            private boolean isEnabled;

        }
    }


}
