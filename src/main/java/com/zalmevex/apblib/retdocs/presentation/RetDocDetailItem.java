/*
 * Holds the UI-side state of one retailer document: fields copied from the server model, an
 * integer status code, and the thumbnails the user has attached. isPending and isNeverUploaded
 * classify the item from docStatusCode alone. setThumb adds ThumbData entries only while the count
 * stays under maxNumber, and setAllUploaded marks every current entry uploaded. ThumbData maps a
 * source code to a display type and tracks a two-value upload status.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.net.Uri;

import com.zalmevex.apblib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of domain model of retailer doc list
 */
public class RetDocDetailItem {

    /**
     * Tag used by the log call in setThumb.
     */
    private final static String TAG = RetDocDetailItem.class.getSimpleName();
    private String uploadStatus;

    private Integer maxNumber;

    private Boolean mandatory;
    private Boolean expiryStatus;
    private Boolean rejectionStatus;

    private String lastUpdatedDt;
    private Integer skipsLeft;
    private String errorMessage;
    private String status;
    private String expiryDate;
    /**
     * Values compared against docStatusCode; codes 0 to 2 count as pending, while 3 and 4 do not.
     */
    public static final int STATUS_NOTUPLOADED = 0;
    public static final int STATUS_EXPIRED = 1;
    public static final int STATUS_REJECTED = 2;
    public static final int STATUS_UNDERREVIEW = 3;
    public static final int STATUS_ACCEPTED = 4;

    private Integer expiryTime;
    private String documentURL;
    /**
     * Starts as null, not as an empty list, so readers must check for null when no names were set.
     */
    private List<String> documentNames = null;
    private String docID;
    private String docLabel;
    private String info;
    /**
     * A primitive that defaults to 0, which equals STATUS_NOTUPLOADED, so an item never given a
     * code counts as never uploaded and pending.
     */
    private int docStatusCode;

    private boolean isUploadedNow;
    /**
     * Each instance starts with its own empty list, capped in setThumb by maxNumber.
     */
    private List<ThumbData> mDataThumbList = new ArrayList<>();

    public boolean isUploadedNow() {
        return isUploadedNow;
    }

    public void setUploadedNow(boolean uploadedNow) {
        isUploadedNow = uploadedNow;
    }

    public int getThumbCount(){
        return mDataThumbList.size();
    }

    public List<ThumbData> getDataThumbList() {
        return mDataThumbList;
    }

    /**
     * One attached file: its Uri, a display type derived from the source code, and whether it has
     * been uploaded.
     */
    public static class ThumbData{

        public static final int TYPE_IMAGE  = 101;
        public static final int TYPE_DOC    = 102;
        /**
         * Fallback type for any source code other than 0, 1 or 2.
         */
        public static final int TYPE_DEFAULT = 100;

        /**
         * Only two upload states exist; there is no failed state.
         */
        public static final int STATUS_INITIAL = 0;
        public static final int STATUS_UPLOADED = 1;

        private Uri mUri;
        private int mThumbType;
        private int mStatus;

        public ThumbData(Uri uri, int thumbType){
            mUri = uri;

            // Sources 0 and 1 give images, 2 gives a document
            switch (thumbType){

                case 0:
                case 1:
                    mThumbType = TYPE_IMAGE;
                    break;
                case 2:
                    mThumbType = TYPE_DOC;
                    break;
                // For example, a source code of 5 or -1 yields TYPE_DEFAULT.
                default:
                    mThumbType = TYPE_DEFAULT;
                    break;
            }

            // A newly attached file always starts as not uploaded.
            mStatus = STATUS_INITIAL;
        }

        public boolean isThumbUploaded(){
            return mStatus==STATUS_UPLOADED;
        }

        /**
         * Passing false resets an uploaded thumbnail back to the initial state.
         */
        public void setThumbUploadStatus(boolean isUploaded){
            if(isUploaded){
                mStatus = STATUS_UPLOADED;
            }
            else{
                mStatus = STATUS_INITIAL;
            }
        }

        public Uri getUri() {
            return mUri;
        }

        public void setUri(Uri uri) {
            mUri = uri;
        }

        public int getThumbType() {
            return mThumbType;
        }
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public Integer getMaxNumber() {
        return maxNumber;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public Boolean getExpiryStatus() {
        return expiryStatus;
    }

    public Boolean getRejectionStatus() {
        return rejectionStatus;
    }

    public String getLastUpdatedDt() {
        return lastUpdatedDt;
    }

    public Integer getSkipsLeft() {
        return skipsLeft;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getExpiryDate() {
        return expiryDate;
    }


    public Integer getExpiryTime() {
        return expiryTime;
    }

    public String getDocumentURL() {
        return documentURL;
    }

    public List<String> getDocumentNames() {
        return documentNames;
    }

    public String getDocID() {
        return docID;
    }

    public String getDocLabel() {
        return docLabel;
    }

    public String getInfo() {
        return info;
    }

    public int getDocStatusCode() {
        return docStatusCode;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setMaxNumber(Integer maxNumber) {
        this.maxNumber = maxNumber;
    }

    /**
     * Kept separate from mandatory; RetDocModelConvertor sets only mandatory, so this stays null
     * unless set directly.
     */
    private Boolean shouldBeShownAsMandatoryOnUI;

    public Boolean getShouldBeShownAsMandatoryOnUI() {
        return shouldBeShownAsMandatoryOnUI;
    }

    public void setShouldBeShownAsMandatoryOnUI(Boolean shouldBeShownAsMandatoryOnUI) {
        this.shouldBeShownAsMandatoryOnUI = shouldBeShownAsMandatoryOnUI;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setExpiryStatus(Boolean expiryStatus) {
        this.expiryStatus = expiryStatus;
    }

    public void setRejectionStatus(Boolean rejectionStatus) {
        this.rejectionStatus = rejectionStatus;
    }

    public void setLastUpdatedDt(String lastUpdatedDt) {
        this.lastUpdatedDt = lastUpdatedDt;
    }

    public void setSkipsLeft(Integer skipsLeft) {
        this.skipsLeft = skipsLeft;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryTime(Integer expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }

    public void setDocumentNames(List<String> documentNames) {
        this.documentNames = documentNames;
    }

    public void setDocID(String docID) {
        this.docID = docID;
    }

    public void setDocLabel(String docLabel) {
        this.docLabel = docLabel;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDocStatusCode(int docStatusCode) {
        this.docStatusCode = docStatusCode;
    }

    /**
     * Only codes 3 and 4 count as not pending; every other value, including 0 to 2 and
     * out-of-range codes such as 7, returns true.
     */
    public boolean isPending(){
        switch (getDocStatusCode()){
            case STATUS_UNDERREVIEW:
            case STATUS_ACCEPTED:
                return false;
        }
        return true;
    }

    /**
     * True only for code 0, which is also the default when no code was set.
     */
    public boolean isNeverUploaded(){
        switch (getDocStatusCode()){
            case STATUS_NOTUPLOADED:
                return true;
        }
        return false;
    }

    /**
     * maxNumber must be set first, because the comparison unboxes it. With maxNumber 2, the first
     * two calls add thumbnails and the third only logs, so that thumbnail is dropped.
     */
    public void setThumb(Uri uri, int type){
        ThumbData data = new ThumbData(uri, type);

        if(mDataThumbList.size()<getMaxNumber()) {
            mDataThumbList.add(data);
        }
        else{
            LogUtils.errorLog(TAG,"This should not be called if max limit is reached");
        }
    }

    /**
     * Covers only the thumbnails present now; any added afterwards start in STATUS_INITIAL.
     */
    public void setAllUploaded(){
        for (ThumbData data: mDataThumbList) {
            data.setThumbUploadStatus(true);
        }
    }
}
