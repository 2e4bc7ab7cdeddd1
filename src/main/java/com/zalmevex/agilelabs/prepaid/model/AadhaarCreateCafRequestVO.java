/*
 * Request body for creating a CAF. It is a mutable holder that groups address, personal, family,
 * document, image, declaration, watermark and transaction sub-beans with app parameters and string
 * flags. Every field starts null and is filled only through setters, and nothing is validated
 * here. Under Gson's default naming the JSON keys come from the field names, not the accessor
 * names, and these differ for the customer profile and the OCR/QR data.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.zalmevex.agilelabs.prepaid.model.appdata.DocumentDetails;
import com.zalmevex.agilelabs.prepaid.model.simswap.MonetizationBean;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AadhaarCreateCafRequestVO {


    /**
     * Declared as ArrayList rather than List, so the setter refuses other List implementations.
     */
    private ArrayList<AddressBeanList> addressBeanList;

    private AppReqParameter appReqParameter;

    private String custName;

    private String customerCircleName;

    /**
     * The accessors are named getCustomerDetailsBean and setCustomerDetailsBean, but field-based
     * serialization uses this field name. Renaming the field changes the JSON key.
     */
    private CustomerDetailsBean existingCustomerProfileBean;

    @SerializedName("declaration")
    @Expose
    private List<DeclarationBean> declarationBeanList;

    private List<DocumentDetails> documentList;

    private List<FamilyDetailBean> familyDetailBeanList;

    private ForeignNationalBean foreignNationalBean;

    /**
     * No getter exists for this list, so code can only set it through this class. A serializer
     * that reads fields still sees it.
     */
    private ArrayList<ImagesBeanList> imagesBeanList;

    private MnpDetailsBean mnpDetailsBean;
    /**
     * Held as a String, so the value goes out as whatever text the caller sets, not as a JSON
     * boolean.
     */
    private String isEkycVerified;
    private MonetizationBean monetizationBean;

    /**
     * Like isEkycVerified, this is free text with no fixed set of values enforced here.
     */
    private String nonAadhaarFlag;
    private NpitBean npitBean;
    private PersonalBean personalBean;

    /**
     * This is separate from AppReqParameter's own posOnboardingId, and setting one does not fill
     * the other.
     */
    private String posOnboardingId;

    private String simCategory;

    private SimSwapBean simSwapBean;

    private String simswapEkycReason;

    private TransactionBean transactionBean;

    private WaterMarkBean waterMarkBean;

    private TransactionMasterRef transactionMasterRef;

    /**
     * The accessors are getOcrQrData and setOcrQrData, but the serialized key follows this field
     * name.
     */
    private OcrQrDataDto ocrQrDataBean;

    /**
     * Returns the stored list itself, so changes made by a caller change this request.
     */
    public ArrayList<AddressBeanList> getAddressBeanList() {
        return addressBeanList;
    }

    public AppReqParameter getAppReqParameter() {
        return appReqParameter;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustomerCircleName() {
        return customerCircleName;
    }

    /**
     * Returns existingCustomerProfileBean, and the different name does not change what is stored.
     */
    public CustomerDetailsBean getCustomerDetailsBean() {
        return existingCustomerProfileBean;
    }

    public List<DeclarationBean> getDeclarationBeanList() {
        return declarationBeanList;
    }

    public List<DocumentDetails> getDocumentList() {
        return documentList;
    }

    public List<FamilyDetailBean> getFamilyDetailBeanList() {
        return familyDetailBeanList;
    }

    public ForeignNationalBean getForeignNationalBean() {
        return foreignNationalBean;
    }

    public String getIsEkycVerified() {
        return isEkycVerified;
    }

    public MnpDetailsBean getMnpDetailsBean() {
        return mnpDetailsBean;
    }

    public MonetizationBean getMonetizationBean() {
        return monetizationBean;
    }

    public String getNonAadhaarFlag() {
        return nonAadhaarFlag;
    }

    public NpitBean getNpitBean() {
        return npitBean;
    }

    /**
     * Reads ocrQrDataBean. The accessor name drops the Bean suffix.
     */
    public OcrQrDataDto getOcrQrData() {
        return ocrQrDataBean;
    }

    public PersonalBean getPersonalBean() {
        return personalBean;
    }

    public String getPosOnboardingId() {
        return posOnboardingId;
    }

    public String getSimCategory() {
        return simCategory;
    }

    public SimSwapBean getSimSwapBean() {
        return simSwapBean;
    }

    public String getSimswapEkycReason() {
        return simswapEkycReason;
    }

    public TransactionBean getTransactionBean() {
        return transactionBean;
    }

    public TransactionMasterRef getTransactionMasterRef() {
        return transactionMasterRef;
    }

    public WaterMarkBean getWaterMarkBean() {
        return waterMarkBean;
    }

    public void setAddressBeanList(ArrayList<AddressBeanList> addressBeanList) {
        this.addressBeanList = addressBeanList;
    }

    public void setAppReqParameter(AppReqParameter appReqParameter) {
        this.appReqParameter = appReqParameter;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setCustomerCircleName(String customerCircleName) {
        this.customerCircleName = customerCircleName;
    }

    public void setCustomerDetailsBean(CustomerDetailsBean existingCustomerProfileBean) {
        this.existingCustomerProfileBean = existingCustomerProfileBean;
    }

    public void setDeclarationBeanList(List<DeclarationBean> declarationBeanList) {
        this.declarationBeanList = declarationBeanList;
    }

    public void setDocumentList(List<DocumentDetails> documentList) {
        this.documentList = documentList;
    }

    public void setFamilyDetailBeanList(List<FamilyDetailBean> familyDetailBeanList) {
        this.familyDetailBeanList = familyDetailBeanList;
    }

    public void setForeignNationalBean(ForeignNationalBean foreignNationalBean) {
        this.foreignNationalBean = foreignNationalBean;
    }

    /**
     * The only way to fill imagesBeanList. It needs an ArrayList.
     */
    public void setImagesBeanList(ArrayList<ImagesBeanList> imagesBeanList) {
        this.imagesBeanList = imagesBeanList;
    }

    public void setIsEkycVerified(String isEkycVerified) {
        this.isEkycVerified = isEkycVerified;
    }

    public void setMnpDetailsBean(MnpDetailsBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }

    public void setMonetizationBean(MonetizationBean monetizationBean) {
        this.monetizationBean = monetizationBean;
    }

    public void setNonAadhaarFlag(String nonAadhaarFlag) {
        this.nonAadhaarFlag = nonAadhaarFlag;
    }

    public void setNpitBean(NpitBean npitBean) {
        this.npitBean = npitBean;
    }

    /**
     * Stores into ocrQrDataBean, so the JSON key is the field name, not ocrQrData.
     */
    public void setOcrQrData(OcrQrDataDto ocrQrDataBean) {
        this.ocrQrDataBean = ocrQrDataBean;
    }

    public void setPersonalBean(PersonalBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setPosOnboardingId(String posOnboardingId) {
        this.posOnboardingId = posOnboardingId;
    }

    public void setSimCategory(String simCategory) {
        this.simCategory = simCategory;
    }

    public void setSimSwapBean(SimSwapBean simSwapBean) {
        this.simSwapBean = simSwapBean;
    }

    public void setSimswapEkycReason(String simswapEkycReason) {
        this.simswapEkycReason = simswapEkycReason;
    }

    public void setTransactionBean(TransactionBean transactionBean) {
        this.transactionBean = transactionBean;
    }

    public void setTransactionMasterRef(TransactionMasterRef transactionMasterRef) {
        this.transactionMasterRef = transactionMasterRef;
    }

    public void setWaterMarkBean(WaterMarkBean waterMarkBean) {
        this.waterMarkBean = waterMarkBean;
    }
}
