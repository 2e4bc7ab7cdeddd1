/*
 * Keeps one shared holder, handed out by getInstance, for image URLs of customer, referee,
 * company, correspondence and bill documents, plus a customer UID and an eSIM flag. getInstance
 * creates the instance on its first call and returns that same object until resetAll clears the
 * static reference. The next call after that builds a fresh, empty instance, while callers that
 * kept the old object still see its values. Getters return null, or false for the eSIM flag, until
 * set.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

public class FloatingBean implements Serializable {

    /**
     * Static, so Java serialization does not write it; a deserialized FloatingBean is a separate
     * object, not the one getInstance returns.
     */
    private static FloatingBean sInstance;

    /**
     * Synchronized on the class, so two threads calling at the same moment cannot each create
     * their own instance.
     */
    public static synchronized FloatingBean getInstance() {
        if (sInstance == null) {
            sInstance = new FloatingBean();
        }
        return sInstance;
    }

    /**
     * Public, so new FloatingBean() gives an independent object that getInstance never returns.
     */
    public FloatingBean() {
    }

    /**
     * Only drops the static reference, leaving this object's fields unchanged. It clears the
     * shared instance even when called on an object made with new.
     */
    public void resetAll() {
        sInstance = null;
    }

    /**
     * These URL fields are declared without private, so code in the same package can read or write
     * them directly without going through the accessors.
     */
    String poiFrontImageUrl;

    public String getPoiFrontImageUrl() {
        return poiFrontImageUrl;
    }

    public void setPoiFrontImageUrl(String poiFrontImageUrl) {
        this.poiFrontImageUrl = poiFrontImageUrl;
    }

    String poiBackImageUrl;

    public String getPoiBackImageUrl() {
        return poiBackImageUrl;
    }

    public void setPoiBackImageUrl(String poiBackImageUrl) {
        this.poiBackImageUrl = poiBackImageUrl;
    }

    String livePhotoImageUrl;

    public String getLivePhotoImageUrl() {
        return livePhotoImageUrl;
    }

    public void setLivePhotoImageUrl(String livePhotoImageUrl) {
        this.livePhotoImageUrl = livePhotoImageUrl;
    }

    private String custUID;

    public String getCustUID() {
        return custUID;
    }

    public void setCustUID(String custUID) {
        this.custUID = custUID;
    }

    String refereePoiFrontImageUrl;

    public String getRefereePoiFrontImageUrl() {
        return refereePoiFrontImageUrl;
    }

    public void setRefereePoiFrontImageUrl(String refereePoiFrontImageUrl) {
        this.refereePoiFrontImageUrl = refereePoiFrontImageUrl;
    }

    String refereePoaFrontImageUrl;

    public String getRefereePoaFrontImageUrl() {
        return refereePoaFrontImageUrl;
    }

    public void setRefereePoaFrontImageUrl(String refereePoaFrontImageUrl) {
        this.refereePoaFrontImageUrl = refereePoaFrontImageUrl;
    }

    String refereePoiBackImageUrl;

    public String getRefereePoiBackImageUrl() {
        return refereePoiBackImageUrl;
    }

    public void setRefereePoiBackImageUrl(String refereePoiBackImageUrl) {
        this.refereePoiBackImageUrl = refereePoiBackImageUrl;
    }

    String refereePoaBackImageUrl;

    public String getRefereePoaBackImageUrl() {
        return refereePoaBackImageUrl;
    }

    public void setRefereePoaBackImageUrl(String refereePoaBackImageUrl) {
        this.refereePoaBackImageUrl = refereePoaBackImageUrl;
    }

    String poaFrontImageUrl;

    public String getPoaFrontImageUrl() {
        return poaFrontImageUrl;
    }

    public void setPoaFrontImageUrl(String poaFrontImageUrl) {
        this.poaFrontImageUrl = poaFrontImageUrl;
    }

    String poaBackImageUrl;

    public String getPoaBackImageUrl() {
        return poaBackImageUrl;
    }

    public void setPoaBackImageUrl(String poaBackImageUrl) {
        this.poaBackImageUrl = poaBackImageUrl;
    }


    String companyIdFrontImageUrl;

    public String getCompanyIdFrontImageUrl() {
        return companyIdFrontImageUrl;
    }

    /**
     * The parameter name differs from the field, but the method still sets companyIdFrontImageUrl.
     */
    public void setCompanyIdFrontImageUrl(String companyFrontImageUrl) {
        this.companyIdFrontImageUrl = companyFrontImageUrl;
    }

    String companyIdBackImageUrl;

    public String getCompanyIdBackImageUrl() {
        return companyIdBackImageUrl;
    }

    public void setCompanyIdBackImageUrl(String companyIdBackImageUrl) {
        this.companyIdBackImageUrl = companyIdBackImageUrl;
    }

    String gstImageUrl;

    public String getGstImageUrl() {
        return gstImageUrl;
    }

    public void setGstImageUrl(String gstImageUrl) {
        this.gstImageUrl = gstImageUrl;
    }

    // ESIM related paramters
    private boolean eSimOpted;

    /**
     * Defaults to false, so an instance that getInstance has just created or recreated reports the
     * eSIM option as not opted until seteSimOpted(true) is called.
     */
    public boolean iseSimOpted() {
        return eSimOpted;
    }

    public void seteSimOpted(boolean eSimOpted) {
        this.eSimOpted = eSimOpted;
    }

    String corrFrontImageUrl;

    public String getCorrFrontImageUrl() {
        return corrFrontImageUrl;
    }

    public void setCorrFrontImageUrl(String corrFrontImageUrl) {
        this.corrFrontImageUrl = corrFrontImageUrl;
    }

    String corrBackImageUrl;

    public String getCorrBackImageUrl() {
        return corrBackImageUrl;
    }

    public void setCorrBackImageUrl(String corrBackImageUrl) {
        this.corrBackImageUrl = corrBackImageUrl;
    }

    String postpaidBillImageUrl;

    public String getPostpaidBillImageUrl() {
        return postpaidBillImageUrl;
    }

    public void setPostpaidBillImageUrl(String postpaidBillImageUrl) {
        this.postpaidBillImageUrl = postpaidBillImageUrl;
    }
}
