/*
 * Holds one onboarding transaction's state in a single process-wide object: identifiers, customer
 * and KYC data, plan and number choices, flags, and captured document images. getInstance creates
 * the shared object on first use. getsInstance only reads it, while setsInstance, setInstance and
 * resetAll replace it or drop it, so the next getInstance after a drop builds a fresh, empty
 * object. createCopy moves a fixed set of plan and number fields from another object onto the
 * shared one. Image Uri and Bitmap fields are transient, so Java serialization carries only the
 * strings, flags, numbers and nested beans.
 */
package com.android.postpaid_jk.beans;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.android.postpaid_jk.customForm.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.homes.model.SubOrderList;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import java.io.Serializable;
import java.util.List;

/**
 * Apart from the static accessors, createCopy and resetAll, members are plain getter and setter
 * pairs with no checks; each setter stores exactly the reference it gets, null included.
 */
public class TransactionBean implements Serializable {
    /**
     * Static, so it is not part of the serialized form. It is null until getInstance or a static
     * setter fills it, and null again after resetAll or setsInstance(null).
     */
    private static TransactionBean sInstance;
    /**
     * All of these start null and are written to the serialized form; nothing here checks their
     * format or length.
     */
    private String uniqueId, agentId, uniquePosCode, sfoCode, iccid, hlrID, lapuNumber, flowType,
            orderType, posDateTime,
            posUid, posAadharNumber, posResponseCode, posAgentName, faceMatchScore, accountType,
            bankAccountNumber, bankName, branchNameAndAddress, custClass, custType, custValue,
            customerConsentDoneVia, customerDeclarationKycText, custAuthCode, custAuthDateTime,
            custDecCode, custDecDateTime, customerlanguageSelected, connectionType, planType,
            customerType, numberAmountEncrypted, simNumber, numberType,
            selectedMSISDN, eid, myPlanId, p2pRequestId, myPlanSummary, myPlanSelectionDate,
            numberSelectionDate, p2pDuration, status, networkType, customerAadhaarNumber,createTxnId,
            productType, paymentMode;


    /**
     * Transient, so Java serialization skips these; a deserialized object has them null and they
     * must be set again. No access modifier, so classes in the same package can read and write
     * them without the accessors.
     */
    transient Uri corporateImageURI, corImageFrontUri, corImageBackUri, visa_foto_uri, visa_foto_uri_back,
            upcImageURI, pwdBackImageUri, pwdFrontImageUri;


    /**
     * Transient like the other Uri fields, so it is lost on serialization.
     */
    transient Uri reconnectionURI;
    /**
     * Package-private. livephotoUri is a String, not a Uri, so unlike the Uri fields it survives
     * serialization.
     */
    String customerName, emailId, alternateNumber, livephotoUri;
    private String storeId;

    // Referee Prime POI/POA
    transient Uri upload_referee_front_poa_uri, upload_referee_back_poa_uri, upload_referee_front_poi_uri, upload_referee_back_poi_uri;
    // POI/POA
    transient Uri  upload_back_poa_uri, upload_back_poi_uri, upload_front_poa_uri, upload_front_poi_uri;
    /**
     * Transient; null after deserialization.
     */
    transient Uri postpaidImageUri;

    /**
     * These nested beans are serialized with this object, so when one is non-null its class must
     * be Serializable or writing the object throws NotSerializableException.
     */
    private SubOrderList subOrderList;
    private OcrQrDataBean ocrQrDataBean;
    private AVExemptBean avExemptBean;
    /**
     * Primitive flags, so a new object starts with every one false; resetAll clears only three of
     * them.
     */
    private boolean isEmailVerified, simInsertedFlag, isEkycJourney, isRepushCase, isAadhaar, isCustomerkycSuccess,
            isCustomerAuthSuccess, isPosAuthSuccess, isRtvSuccess, isRtvOtpVerified, activePayBank;
    /**
     * Boxed, so it is null until set; callers unboxing it before a value is stored get a
     * NullPointerException.
     */
    private Long txnId;
    /**
     * familyConsent starts as FALSE, but isComingFromHomeCountry starts null, so it can tell
     * "never set" apart from false.
     */
    private Boolean familyConsent = Boolean.FALSE, isComingFromHomeCountry = null;
    private boolean isParentConsentVerified;
    /**
     * Stored by reference, so changes a caller makes to the list later show through this object.
     */
    private List<FamilyDetailBean> familyDetailBeans;
    private EkycResponseData customerEkycCustomerData;
    private NonAadhaarBean nonAadhaarBean;
    private AddressBean addressBean;
    private boolean userDetailsDone;
    private String viewId;
    /**
     * Kept separately from customerEkycCustomerData; setting one never touches the other.
     */
    private EkycResponseData outStationEkycCustomerData;
    private boolean isReserved;
    /**
     * Null until set; unboxing it before then throws.
     */
    private Double p2pBalance;
    private String vasField;



    /**
     * Starts as FALSE rather than null, though its setter still accepts null.
     */
    private Boolean hasMultipleConnection = Boolean.FALSE;
    /**
     * Transient; the bitmap stays in memory for as long as this object is reachable.
     */
    private transient Bitmap
            postpaidImage;
    /**
     * Null on a newly built object, but FALSE on an object that resetAll has run on.
     */
    private Boolean isCombinedJourney;
    /**
     * Transient, so none of these bitmaps is serialized; each stays in memory while this object is
     * reachable.
     */
    private transient Bitmap upload_live_phot_bitMap,
            upload_front_poi_bitMap,
            upload_back_poi_bitMap,
            upload_front_poa_bitMap,
            upload_back_poa_back,
            upload_referee_back_poi_bitMap,
            upload_referee_front_poa_bitMap,
            upload_referee_front_poi_bitMap,
            upload_referee_back_poa_back,
            upload_visa_foto_bitmap,
            upload_visa_foto_bitmap_back,
            upload_back_corrospandance,
            upload_front_corrospondance,
            pwd_back_image_bitmap, pwd_frnt_image_bitmap;
    /**
     * Never creates an object, unlike getInstance; it returns null before the first getInstance
     * call and after resetAll.
     */
    public static TransactionBean getsInstance() {
        return sInstance;
    }

    /**
     * Replaces the shared object outright without taking the class lock that getInstance uses;
     * passing null has the same effect as resetAll's drop, so the next getInstance builds a new
     * object.
     */
    public static void setsInstance(TransactionBean sInstance) {
        TransactionBean.sInstance = sInstance;
    }

    /**
     * An instance method that writes the static field, so the object it is called on plays no
     * part; any reference replaces the shared object for every caller.
     */
    public void setInstance(TransactionBean sInstance) {
        TransactionBean.sInstance = sInstance;
    }

    /**
     * Copies 19 fields from b onto the shared object, not onto this, and leaves every other field
     * of the shared object as it was. Example: b has txnId 42 and planType "X"; the shared object
     * has paymentMode "Z". Afterwards the shared object has txnId 42, planType "X" and still
     * paymentMode "Z". If b is the shared object itself, each copy writes a field back onto
     * itself.
     */
    public TransactionBean createCopy(TransactionBean b) {
        // Makes sure the shared object exists; without this, the setter calls below would throw
        // NullPointerException when none has been created yet. The return value is unused because
        // the calls below go through the field.
        getInstance();
        // b must not be null, or this first getter call throws. Values are copied by reference;
        // strings and the Long are immutable, so later changes on b do not show through.
        sInstance.setTxnId(b.getTxnId());
        sInstance.setCreateTxnId(b.getCreateTxnId());
        sInstance.setProductType(b.getProductType());
        sInstance.setConnectionType(b.getConnectionType());
        sInstance.setPlanType(b.getPlanType());
        sInstance.setCustomerType(b.getCustomerType());
        // Copies the user-details flag, so the shared object treats the user-details step as b
        // reports it.
        sInstance.setUserDetailsDone(b.isUserDetailsDone());
        sInstance.setFlowType(b.getFlowType());
        sInstance.setSelectedMSISDN(b.getSelectedMSISDN());
        sInstance.setNumberAmountEncrypted(b.getNumberAmountEncrypted());
        sInstance.setReserved(b.isReserved());
        sInstance.setNumberType(b.getNumberType());
        sInstance.setSimNumber(b.getSimNumber());
        sInstance.setEid(b.getEid());
        sInstance.setMyPlanId(b.getMyPlanId());
        // p2pRequestId is copied, but p2pDuration and p2pBalance are not.
        sInstance.setP2pRequestId(b.getP2pRequestId());
        sInstance.setMyPlanSummary(b.getMyPlanSummary());
        sInstance.setMyPlanSelectionDate(b.getMyPlanSelectionDate());
        sInstance.setNumberSelectionDate(b.getNumberSelectionDate());

        // Returns the shared object, which may be neither this nor b.
        return sInstance;
    }

    /**
     * The class lock ensures two threads calling at once do not each build an object. Example: the
     * first call creates A, later calls return A, and after resetAll the next call creates a fresh
     * B while callers still holding A keep seeing A's values.
     */
    public static synchronized TransactionBean getInstance() {
        if (sInstance == null) {
            sInstance = new TransactionBean();
        }
        return sInstance;
    }

    // Drops the shared instance and clears the TOC details and auth/KYC flags.
    public void resetAll() {
        // Sets FALSE on this object, while the object the next getInstance builds starts with null
        // here.
        isCombinedJourney = Boolean.FALSE;
        // From here on, getInstance builds a new object; references to this one that callers
        // already hold stay valid and keep their other values.
        sInstance = null;
        // TocDetailBean.INSTANCE is a separate shared object, so it is reset here even though it
        // is not a field of this class.
        TocDetailBean bean = TocDetailBean.INSTANCE;
        // The TOC reset and the reconnection-result reset are two separate calls.
        bean.reset();
        bean.resetReconnectionResult();
        // Cleared on the detached object, so a caller still holding it no longer sees these three
        // checks as passed; isRtvSuccess, isRtvOtpVerified and the other flags keep their values.
        isCustomerkycSuccess = false;
        isPosAuthSuccess = false;
        isCustomerAuthSuccess = false;
    }

    public String getCreateTxnId() {
        return createTxnId;
    }

    public void setCreateTxnId(String createTxnId) {
        this.createTxnId = createTxnId;
    }

    public String getVasField() {
        return vasField;
    }

    public void setVasField(String vasField) {
        this.vasField = vasField;
    }

    /**
     * Returns the same field as getCombinedJourney; either can return null, so callers that unbox
     * must check first.
     */
    public Boolean isCombinedJourney() {
        return isCombinedJourney;
    }

    public Boolean getCombinedJourney() {
        return isCombinedJourney;
    }

    /**
     * Accepts null, which puts the field back into the state of a newly built object.
     */
    public void setCombinedJourney(Boolean combinedJourney) {
        isCombinedJourney = combinedJourney;
    }

    public Bitmap getUpload_visa_foto_bitmap() {
        return upload_visa_foto_bitmap;
    }

    public Bitmap getUpload_visa_foto_bitmap_back() {
        return upload_visa_foto_bitmap_back;
    }

    public void setUpload_visa_foto_bitmap_back(Bitmap upload_visa_foto_bitmap_back) {
        this.upload_visa_foto_bitmap_back = upload_visa_foto_bitmap_back;
    }

    public void setUpload_visa_foto_bitmap(Bitmap upload_visa_foto_bitmap) {
        this.upload_visa_foto_bitmap = upload_visa_foto_bitmap;
    }

    public void setCorImageFrontUri(Uri frontUri){
        this.corImageFrontUri = frontUri;
    }

    public void setCorImageBackUri(Uri backUri){
        this.corImageBackUri = backUri;
    }

    public Uri getCorImageFrontUri() {
        return corImageFrontUri;
    }

    public Uri getCorImageBackUri() {
        return corImageBackUri;
    }

    public Uri getUpcImageURI() {
        return upcImageURI;
    }

    public void setUpcImageURI(Uri upcImageURI) {
        this.upcImageURI = upcImageURI;
    }

    public Bitmap getPostpaidImage() {
        return postpaidImage;
    }

    public void setPostpaidImage(Bitmap postpaidImage) {
        this.postpaidImage = postpaidImage;
    }

    public void setCorporateImageURI(Uri corporateImageURI) {
        this.corporateImageURI = corporateImageURI;
    }

    public void setReconnectionURI(Uri reconnectionURI) {
        this.reconnectionURI = reconnectionURI;
    }

    public Uri getCorporateImageURI() {
        return corporateImageURI;
    }

    public Uri getReconnectionURI() {
        return reconnectionURI;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public boolean isSimInsertedFlag() {
        return simInsertedFlag;
    }

    /**
     * The parameter is stored into simInsertedFlag unchanged.
     */
    public void setSimInsertedFlag(boolean simInvertedFlag) {
        this.simInsertedFlag = simInvertedFlag;
    }

    public Long getTxnId() {
        return txnId;
    }

    /**
     * createCopy copies this value onto the shared object.
     */
    public void setTxnId(Long txnId) {
        this.txnId = txnId;
    }

    public boolean isEkycJourney() {
        return isEkycJourney;
    }

    public void setEkycJourney(boolean ekycJourney) {
        isEkycJourney = ekycJourney;
    }

    /**
     * Returns null until the setter runs, so a null result means it was never set, not that the
     * answer is false.
     */
    public Boolean getIsComingFromHomeCountry() {
        return isComingFromHomeCountry;
    }

    public void setIsComingFromHomeCountry(Boolean isComingFromHomeCountry) {
        this.isComingFromHomeCountry = isComingFromHomeCountry;
    }

    public Uri getPostpaidImageUri() {
        return postpaidImageUri;
    }

    public void setPostpaidImageUri(Uri postpaidImageUri) {
        this.postpaidImageUri = postpaidImageUri;
    }

    public Boolean getFamilyConsent() {
        return familyConsent;
    }

    /**
     * Accepts null even though the field starts as FALSE, so callers unboxing the getter's result
     * may still meet null.
     */
    public void setFamilyConsent(Boolean familyConsent) {
        this.familyConsent = familyConsent;
    }

    public List<FamilyDetailBean> getFamilyDetailBeans() {
        return familyDetailBeans;
    }

    /**
     * Keeps the given list itself, without copying it.
     */
    public void setFamilyDetailBeans(List<FamilyDetailBean> familyDetailBeans) {
        this.familyDetailBeans = familyDetailBeans;
    }

    public boolean isParentConsentVerified() {
        return isParentConsentVerified;
    }

    public void setParentConsentVerified(boolean parentConsentVerified) {
        isParentConsentVerified = parentConsentVerified;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getHlrID() {
        return hlrID;
    }

    public void setHlrID(String hlrID) {
        this.hlrID = hlrID;
    }

    public Boolean getHasMultipleConnection() {
        return hasMultipleConnection;
    }

    /**
     * Accepts null, overriding the FALSE default.
     */
    public void setHasMultipleConnection(Boolean hasMultipleConnection) {
        this.hasMultipleConnection = hasMultipleConnection;
    }

    public boolean isRepushCase() {
        return isRepushCase;
    }

    public void setRepushCase(boolean repushCase) {
        isRepushCase = repushCase;
    }

    public boolean isCustomerkycSuccess() {
        return isCustomerkycSuccess;
    }

    /**
     * resetAll sets this back to false.
     */
    public void setCustomerkycSuccess(boolean customerkycSuccess) {
        isCustomerkycSuccess = customerkycSuccess;
    }

    public boolean isAadhaar() {
        return isAadhaar;
    }

    public void setAadhaar(boolean aadhaar) {
        isAadhaar = aadhaar;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getUniquePosCode() {
        return uniquePosCode;
    }

    public void setUniquePosCode(String uniquePosCode) {
        this.uniquePosCode = uniquePosCode;
    }

    public String getSfoCode() {
        return sfoCode;
    }

    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public boolean isCustomerAuthSuccess() {
        return isCustomerAuthSuccess;
    }

    /**
     * resetAll sets this back to false.
     */
    public void setCustomerAuthSuccess(boolean customerAuthSuccess) {
        isCustomerAuthSuccess = customerAuthSuccess;
    }

    public boolean isPosAuthSuccess() {
        return isPosAuthSuccess;
    }

    /**
     * resetAll sets this back to false.
     */
    public void setPosAuthSuccess(boolean posAuthSuccess) {
        isPosAuthSuccess = posAuthSuccess;
    }

    public boolean isRtvSuccess() {
        return isRtvSuccess;
    }

    /**
     * resetAll does not clear this flag.
     */
    public void setRtvSuccess(boolean rtvSuccess) {
        isRtvSuccess = rtvSuccess;
    }

    public boolean isRtvOtpVerified() {
        return isRtvOtpVerified;
    }

    public void setRtvOtpVerified(boolean rtvOtpVerified) {
        isRtvOtpVerified = rtvOtpVerified;
    }

    public String getPosDateTime() {
        return posDateTime;
    }

    public void setPosDateTime(String posDateTime) {
        this.posDateTime = posDateTime;
    }

    public String getPosUid() {
        return posUid;
    }

    public void setPosUid(String posUid) {
        this.posUid = posUid;
    }

    public String getPosAadharNumber() {
        return posAadharNumber;
    }

    public void setPosAadharNumber(String posAadharNumber) {
        this.posAadharNumber = posAadharNumber;
    }

    public String getPosResponseCode() {
        return posResponseCode;
    }

    public void setPosResponseCode(String posResponseCode) {
        this.posResponseCode = posResponseCode;
    }

    public OcrQrDataBean getOcrQrDataBean() {
        return ocrQrDataBean;
    }

    public void setOcrQrDataBean(OcrQrDataBean ocrQrDataBean) {
        this.ocrQrDataBean = ocrQrDataBean;
    }

    public String getPosAgentName() {
        return posAgentName;
    }

    public void setPosAgentName(String posAgentName) {
        this.posAgentName = posAgentName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getFaceMatchScore() {
        return faceMatchScore;
    }

    public void setFaceMatchScore(String faceMatchScore) {
        this.faceMatchScore = faceMatchScore;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchNameAndAddress() {
        return branchNameAndAddress;
    }

    public void setBranchNameAndAddress(String branchNameAndAddress) {
        this.branchNameAndAddress = branchNameAndAddress;
    }

    public String getCustClass() {
        return custClass;
    }

    public void setCustClass(String custClass) {
        this.custClass = custClass;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getCustValue() {
        return custValue;
    }

    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    public String getCustomerConsentDoneVia() {
        return customerConsentDoneVia;
    }

    public void setCustomerConsentDoneVia(String customerConsentDoneVia) {
        this.customerConsentDoneVia = customerConsentDoneVia;
    }

    public String getCustomerDeclarationKycText() {
        return customerDeclarationKycText;
    }

    public void setCustomerDeclarationKycText(String customerDeclarationKycText) {
        this.customerDeclarationKycText = customerDeclarationKycText;
    }

    public String getCustAuthCode() {
        return custAuthCode;
    }

    public void setCustAuthCode(String custAuthCode) {
        this.custAuthCode = custAuthCode;
    }

    public String getCustAuthDateTime() {
        return custAuthDateTime;
    }

    public void setCustAuthDateTime(String custAuthDateTime) {
        this.custAuthDateTime = custAuthDateTime;
    }

    public String getCustDecCode() {
        return custDecCode;
    }

    public void setCustDecCode(String custDecCode) {
        this.custDecCode = custDecCode;
    }

    public String getCustDecDateTime() {
        return custDecDateTime;
    }

    public void setCustDecDateTime(String custDecDateTime) {
        this.custDecDateTime = custDecDateTime;
    }

    public String getCustomerlanguageSelected() {
        return customerlanguageSelected;
    }

    public void setCustomerlanguageSelected(String customerlanguageSelected) {
        this.customerlanguageSelected = customerlanguageSelected;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     * Returned exactly as stored; this class neither encodes nor decodes the value. createCopy
     * carries it over.
     */
    public String getNumberAmountEncrypted() {
        return numberAmountEncrypted;
    }

    public void setNumberAmountEncrypted(String numberAmountEncrypted) {
        this.numberAmountEncrypted = numberAmountEncrypted;
    }

    public String getSimNumber() {
        return simNumber;
    }

    public void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public String getNumberType() {
        return numberType;
    }

    public void setNumberType(String numberType) {
        this.numberType = numberType;
    }

    public String getSelectedMSISDN() {
        return selectedMSISDN;
    }

    public void setSelectedMSISDN(String selectedMSISDN) {
        this.selectedMSISDN = selectedMSISDN;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public EkycResponseData getCustomerEkycCustomerData() {
        return customerEkycCustomerData;
    }

    public void setCustomerEkycCustomerData(EkycResponseData customerEkycCustomerData) {
        this.customerEkycCustomerData = customerEkycCustomerData;
    }

    public NonAadhaarBean getNonAadhaarBean() {
        return nonAadhaarBean;
    }

    public void setNonAadhaarBean(NonAadhaarBean nonAadhaarBean) {
        this.nonAadhaarBean = nonAadhaarBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public boolean isUserDetailsDone() {
        return userDetailsDone;
    }

    public void setUserDetailsDone(boolean userDetailsDone) {
        this.userDetailsDone = userDetailsDone;
    }

    /**
     * The backing field is declared further down; like other plain fields, it starts null and
     * createCopy does not copy it.
     */
    public String getHomesParentOrderId() {
        return homesParentOrderId;
    }

    public void setHomesParentOrderId(String homesParentOrderId) {
        this.homesParentOrderId = homesParentOrderId;
    }

    /**
     * Serialized with the object; not cleared by resetAll, which only drops the shared reference.
     */
    private String homesParentOrderId;

    public String getMyPlanId() {
        return myPlanId;
    }

    public void setMyPlanId(String myPlanId) {
        this.myPlanId = myPlanId;
    }

    public String getP2pRequestId() {
        return p2pRequestId;
    }

    public void setP2pRequestId(String p2pRequestId) {
        this.p2pRequestId = p2pRequestId;
    }

    public String getMyPlanSummary() {
        return myPlanSummary;
    }

    public void setMyPlanSummary(String myPlanSummary) {
        this.myPlanSummary = myPlanSummary;
    }

    public String getMyPlanSelectionDate() {
        return myPlanSelectionDate;
    }

    public void setMyPlanSelectionDate(String myPlanSelectionDate) {
        this.myPlanSelectionDate = myPlanSelectionDate;
    }

    public String getNumberSelectionDate() {
        return numberSelectionDate;
    }

    public void setNumberSelectionDate(String numberSelectionDate) {
        this.numberSelectionDate = numberSelectionDate;
    }

    public boolean isReserved() {
        return isReserved;
    }

    /**
     * createCopy copies this flag.
     */
    public void setReserved(boolean reserved) {
        isReserved = reserved;
    }

    /**
     * createCopy does not copy this value, so after a copy the shared object keeps its own.
     */
    public String getP2pDuration() {
        return p2pDuration;
    }

    public void setP2pDuration(String p2pDuration) {
        this.p2pDuration = p2pDuration;
    }

    public EkycResponseData getOutStationEkycCustomerData() {
        return outStationEkycCustomerData;
    }

    public void setOutStationEkycCustomerData(EkycResponseData outStationEkycCustomerData) {
        this.outStationEkycCustomerData = outStationEkycCustomerData;
    }

    public Double getP2pBalance() {
        return p2pBalance;
    }

    /**
     * Null is accepted and leaves callers that unbox to check for it.
     */
    public void setP2pBalance(Double p2pBalance) {
        this.p2pBalance = p2pBalance;
    }

    public SubOrderList getSubOrderList() {
        return subOrderList;
    }

    /**
     * The nested bean is serialized with this object when it is non-null.
     */
    public void setSubOrderList(SubOrderList subOrderList) {
        this.subOrderList = subOrderList;
    }

    public String getFastLaneDate() {
        return fastLaneDate;
    }

    public void setFastLaneDate(String fastLaneDate) {
        this.fastLaneDate = fastLaneDate;
    }

    /**
     * Declared after its accessors; starts null.
     */
    private String fastLaneDate;

    public String getUniqueDeviceCode() {
        return uniqueDeviceCode;
    }

    public void setUniqueDeviceCode(String uniqueDeviceCode) {
        this.uniqueDeviceCode = uniqueDeviceCode;
    }

    /**
     * These four strings start null and are serialized; createCopy copies none of them.
     */
    private String uniqueDeviceCode;
    private String transactionIdParam;
    private String saWatchId;
    private String customerOrderSubType;

    public String getTransactionIdParam() {
        return transactionIdParam;
    }

    public void setTransactionIdParam(String transactionIdParam) {
        this.transactionIdParam = transactionIdParam;
    }

    public String getSaWatchId() {
        return saWatchId;
    }

    public void setSaWatchId(String saWatchId) {
        this.saWatchId = saWatchId;
    }

    public String getCustomerOrderSubType() {
        return customerOrderSubType;
    }

    public void setCustomerOrderSubType(String customerOrderSubType) {
        this.customerOrderSubType = customerOrderSubType;
    }

    public String getLivephotoUri() {
        return livephotoUri;
    }

    /**
     * Stores a string, not a Uri, so this value is kept through serialization while the Uri fields
     * are not.
     */
    public void setLivephotoUri(String livephotoUri) {
        this.livephotoUri = livephotoUri;
    }

    public Bitmap getUpload_live_phot_bitMap() {
        return upload_live_phot_bitMap;
    }

    /**
     * Transient, so this bitmap is gone after deserialization even when livephotoUri is still set.
     */
    public void setUpload_live_phot_bitMap(Bitmap upload_live_phot_bitMap) {
        this.upload_live_phot_bitMap = upload_live_phot_bitMap;
    }

    public Uri getUpload_front_poi_uri() {
        return upload_front_poi_uri;
    }

    /**
     * The Uri and Bitmap for the same image are separate fields; setting one does not fill or
     * clear the other.
     */
    public void setUpload_front_poi_uri(Uri upload_front_poi_uri) {
        this.upload_front_poi_uri = upload_front_poi_uri;
    }

    public Bitmap getUpload_front_poi_bitMap() {
        return upload_front_poi_bitMap;
    }

    public void setUpload_front_poi_bitMap(Bitmap upload_front_poi_bitMap) {
        this.upload_front_poi_bitMap = upload_front_poi_bitMap;
    }

    public Uri getUpload_back_poi_uri() {
        return upload_back_poi_uri;
    }

    public void setUpload_back_poi_uri(Uri upload_back_poi_uri) {
        this.upload_back_poi_uri = upload_back_poi_uri;
    }

    public Bitmap getUpload_back_poi_bitMap() {
        return upload_back_poi_bitMap;
    }

    public void setUpload_back_poi_bitMap(Bitmap upload_back_poi_bitMap) {
        this.upload_back_poi_bitMap = upload_back_poi_bitMap;
    }

    public Uri getUpload_front_poa_uri() {
        return upload_front_poa_uri;
    }

    public void setUpload_front_poa_uri(Uri upload_front_poa_uri) {
        this.upload_front_poa_uri = upload_front_poa_uri;
    }

    public Bitmap getUpload_front_poa_bitMap() {
        return upload_front_poa_bitMap;
    }

    public void setUpload_front_poa_bitMap(Bitmap upload_front_poa_bitMap) {
        this.upload_front_poa_bitMap = upload_front_poa_bitMap;
    }

    public Uri getUpload_back_poa_uri() {
        return upload_back_poa_uri;
    }

    public void setUpload_back_poa_uri(Uri upload_back_poa_uri) {
        this.upload_back_poa_uri = upload_back_poa_uri;
    }

    public Bitmap getUpload_back_poa_back() {
        return upload_back_poa_back;
    }

    /**
     * Stores into the upload_back_poa_back bitmap field; this is separate from
     * upload_back_poa_uri.
     */
    public void setUpload_back_poa_back(Bitmap upload_back_poa_back) {
        this.upload_back_poa_back = upload_back_poa_back;
    }

    public Uri getUpload_referee_back_poi_uri() {
        return upload_referee_back_poi_uri;
    }

    public void setUpload_referee_back_poi_uri(Uri upload_referee_back_poi_uri) {
        this.upload_referee_back_poi_uri = upload_referee_back_poi_uri;
    }

    public Uri getUpload_referee_front_poi_uri() {
        return upload_referee_front_poi_uri;
    }

    /**
     * The referee Uri fields are set independently of the customer's own POI and POA fields.
     */
    public void setUpload_referee_front_poi_uri(Uri upload_referee_front_poi_uri) {
        this.upload_referee_front_poi_uri = upload_referee_front_poi_uri;
    }

    public Uri getUpload_referee_front_poa_uri() {
        return upload_referee_front_poa_uri;
    }

    public void setUpload_referee_front_poa_uri(Uri upload_referee_front_poa_uri) {
        this.upload_referee_front_poa_uri = upload_referee_front_poa_uri;
    }

    public Uri getUpload_referee_back_poa_uri() {
        return upload_referee_back_poa_uri;
    }

    public void setUpload_referee_back_poa_uri(Uri upload_referee_back_poa_uri) {
        this.upload_referee_back_poa_uri = upload_referee_back_poa_uri;
    }

    public Bitmap getUpload_referee_back_poi_bitMap() {
        return upload_referee_back_poi_bitMap;
    }

    public void setUpload_referee_back_poi_bitMap(Bitmap upload_referee_back_poi_bitMap) {
        this.upload_referee_back_poi_bitMap = upload_referee_back_poi_bitMap;
    }

    public Bitmap getUpload_referee_front_poa_bitMap() {
        return upload_referee_front_poa_bitMap;
    }

    public void setUpload_referee_front_poa_bitMap(Bitmap upload_referee_front_poa_bitMap) {
        this.upload_referee_front_poa_bitMap = upload_referee_front_poa_bitMap;
    }

    public Bitmap getUpload_referee_front_poi_bitMap() {
        return upload_referee_front_poi_bitMap;
    }

    public void setUpload_referee_front_poi_bitMap(Bitmap upload_referee_front_poi_bitMap) {
        this.upload_referee_front_poi_bitMap = upload_referee_front_poi_bitMap;
    }

    public Bitmap getUpload_referee_back_poa_back() {
        return upload_referee_back_poa_back;
    }

    public void setUpload_referee_back_poa_back(Bitmap upload_referee_back_poa_back) {
        this.upload_referee_back_poa_back = upload_referee_back_poa_back;
    }

    public Uri getVisa_foto_uri() {
        return visa_foto_uri;
    }

    /**
     * Front and back visa Uris and bitmaps are four separate transient fields.
     */
    public void setVisa_foto_uri(Uri visa_foto_uri) {
        this.visa_foto_uri = visa_foto_uri;
    }

    public Uri getVisa_foto_uri_back() {
        return visa_foto_uri_back;
    }

    public void setVisa_foto_uri_back(Uri visa_foto_uri_back) {
        this.visa_foto_uri_back = visa_foto_uri_back;
    }

    public Bitmap getUpload_back_corrospandance() {
        return upload_back_corrospandance;
    }

    /**
     * Transient; not restored after deserialization.
     */
    public void setUpload_back_corrospandance(Bitmap upload_back_corrospandance) {
        this.upload_back_corrospandance = upload_back_corrospandance;
    }

    public Bitmap getUpload_front_corrospondance() {
        return upload_front_corrospondance;
    }

    public void setUpload_front_corrospondance(Bitmap upload_front_corrospondance) {
        this.upload_front_corrospondance = upload_front_corrospondance;
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getCustomerAadhaarNumber() {
        return customerAadhaarNumber;
    }

    /**
     * Stored and serialized as given, with no masking or format check in this class.
     */
    public void setCustomerAadhaarNumber(String customerAadhaarNumber) {
        this.customerAadhaarNumber = customerAadhaarNumber;
    }

    public boolean isActivePayBank() {
        return activePayBank;
    }

    /**
     * Primitive, so it reads false until set; resetAll does not clear it.
     */
    public void setActivePayBank(boolean activePayBank) {
        this.activePayBank = activePayBank;
    }

    public Uri getPwdBackImageUri() {
        return pwdBackImageUri;
    }

    public void setPwdBackImageUri(Uri pwdBackImageUri) {
        this.pwdBackImageUri = pwdBackImageUri;
    }

    public Uri getPwdFrontImageUri() {
        return pwdFrontImageUri;
    }

    /**
     * Transient; the matching bitmaps are set through their own setters.
     */
    public void setPwdFrontImageUri(Uri pwdFrontImageUri) {
        this.pwdFrontImageUri = pwdFrontImageUri;
    }

    public Bitmap getPwd_back_image_bitmap() {
        return pwd_back_image_bitmap;
    }

    public void setPwd_back_image_bitmap(Bitmap pwd_back_image_bitmap) {
        this.pwd_back_image_bitmap = pwd_back_image_bitmap;
    }

    public Bitmap getPwd_frnt_image_bitmap() {
        return pwd_frnt_image_bitmap;
    }

    public void setPwd_frnt_image_bitmap(Bitmap pwd_frnt_image_bitmap) {
        this.pwd_frnt_image_bitmap = pwd_frnt_image_bitmap;
    }

    public AVExemptBean getAvExemptBean() {
        return avExemptBean;
    }

    /**
     * Serialized with this object when non-null, so its class must be Serializable.
     */
    public void setAvExemptBean(AVExemptBean avExemptBean) {
        this.avExemptBean = avExemptBean;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * customerName and emailId have no access modifier, so classes in the same package can also
     * change them without this setter.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getCustomerUid() {
        return customerUid;
    }

    public void setCustomerUid(String customerUid) {
        this.customerUid = customerUid;
    }

    public String getImsiNumber() {
        return imsiNumber;
    }

    public void setImsiNumber(String imsiNumber) {
        this.imsiNumber = imsiNumber;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public String getCafNum() {
        return cafNum;
    }

    public void setCafNum(String cafNum) {
        this.cafNum = cafNum;
    }

    /**
     * Declared after their accessors; all three start null and are serialized.
     */
    private String customerUid,imsiNumber,cafNum;

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    /**
     * Both start null; createCopy copies neither.
     */
    private String requestor,simCategory;

    public String getSimCategory() {
        return simCategory;
    }

    /**
     * Stored as given; no value set is checked here.
     */
    public void setSimCategory(String simCategory) {
        this.simCategory = simCategory;
    }
}
