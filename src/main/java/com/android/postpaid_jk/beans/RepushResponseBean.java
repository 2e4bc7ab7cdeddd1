/*
 * Holds the full set of details for one repush record: transaction references, customer, personal
 * and address data, the chosen bill plan with its freebies and boosters, payment, corporate, MNP
 * and image data, each behind a plain getter and setter. Nothing is computed or checked here;
 * every field starts null and keeps whatever reference a setter last passed in.
 * RespushButterflyResponseBean carries instances of this class in its result and successResponse
 * fields.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import java.util.HashMap;
import java.util.List;

public class RepushResponseBean {


    /**
     * The private fields are reachable only through the accessors below, and none has an
     * initialiser, so each reads null until its setter runs.
     */
    private TransactionMasterRef transactionMasterRef;
    private CustomerDetailsBean customerDetails;
    private PersonalDetailsBean personalBean;
    private String flowType;
    private NonAadhaarBean nonAadhaarBean;
    private ForeignNationalDetailsBean foreignNationalDetailsBean;
    /**
     * The accessors for this list are named getAddressBean and setAddressBean, not after the
     * field, so keep both names in mind when searching for uses or renaming either.
     */
    private List<AddressBean> addressBeanList;

    private TOCValidationDetails transferConnectionBean;
    private TransactionEcafButterflyBean transactionBean;
    private MyPlanBean billPlan;
    private List<MyPlanFreebieBean> freebies;
    private List<MyPlanBoosterBean> boosters;
    private PaymentDetailsBean paymentDetailsBean;
    /**
     * A Boolean wrapper rather than a primitive, so it has three states: true, false, and null
     * when never set; unboxing getDNDActivated() straight into a boolean throws a
     * NullPointerException on null.
     */
    private Boolean isDNDActivated;
    private CorporateBean corporateBean;
    private MNPBean mnpDetailsBean;
    private OtherParameters otherParameters;
    /**
     * Declared as HashMap rather than Map, so setPwdDetailsMap accepts only a HashMap or a
     * subclass of it.
     */
    private HashMap<String, String> pwdDetailsMap;
    private List<FamilyDetailBean> familyDetailBeanList;
    /**
     * These three fields have no access modifier, so other classes in
     * com.android.postpaid_jk.beans can read and write them directly without going through the
     * setters.
     */
    List<POIPOADetailsBean> poiPoaList;
    List<ImageBean> imagesBeanList;
    HashMap<String, String> imageMapList;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this bean.
     */
    public List<AddressBean> getAddressBean() {
        return addressBeanList;
    }

    public MyPlanBean getBillPlan() {
        return billPlan;
    }

    public List<MyPlanBoosterBean> getBoosters() {
        return boosters;
    }

    public CorporateBean getCorporateBean() {
        return corporateBean;
    }

    public CustomerDetailsBean getCustomerDetails() {
        return customerDetails;
    }

    /**
     * Returns the wrapper as stored, so the result is null if setDNDActivated was never called or
     * was passed null.
     */
    public Boolean getDNDActivated() {
        return isDNDActivated;
    }

    public List<FamilyDetailBean> getFamilyDetailBeanList() {
        return familyDetailBeanList;
    }

    public String getFlowType() {
        return flowType;
    }

    public ForeignNationalDetailsBean getForeignNationalBean() {
        return foreignNationalDetailsBean;
    }

    public List<MyPlanFreebieBean> getFreebies() {
        return freebies;
    }

    public List<ImageBean> getImageList() {
        return imagesBeanList;
    }

    public HashMap<String, String> getImageMapList() {
        return imageMapList;
    }

    public MNPBean getMnpDetailsBean() {
        return mnpDetailsBean;
    }

    public NonAadhaarBean getNonAadhaarBean() {
        return nonAadhaarBean;
    }

    public OtherParameters getOtherParameters() {
        return otherParameters;
    }

    public PaymentDetailsBean getPaymentDetailsBean() {
        return paymentDetailsBean;
    }

    public PersonalDetailsBean getPersonalBean() {
        return personalBean;
    }

    public List<POIPOADetailsBean> getPoiPoaList() {
        return poiPoaList;
    }

    public HashMap<String, String> getPwdDetailsMap() {
        return pwdDetailsMap;
    }

    public TransactionEcafButterflyBean getTransactionBean() {
        return transactionBean;
    }

    public TransactionMasterRef getTransactionMasterRef() {
        return transactionMasterRef;
    }

    public TOCValidationDetails getTransferConnectionBean() {
        return transferConnectionBean;
    }

    public void setAddressBean(List<AddressBean> addressBeanList) {
        this.addressBeanList = addressBeanList;
    }

    public void setBillPlan(MyPlanBean billPlan) {
        this.billPlan = billPlan;
    }

    public void setBoosters(List<MyPlanBoosterBean> boosters) {
        this.boosters = boosters;
    }

    public void setCorporateBean(CorporateBean corporateBean) {
        this.corporateBean = corporateBean;
    }

    public void setCustomerDetails(CustomerDetailsBean customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setDNDActivated(Boolean DNDActivated) {
        isDNDActivated = DNDActivated;
    }

    public void setFamilyDetailBeanList(List<FamilyDetailBean> familyDetailBeanList) {
        this.familyDetailBeanList = familyDetailBeanList;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setForeignNationalBean(ForeignNationalDetailsBean foreignNationalDetailsBean) {
        this.foreignNationalDetailsBean = foreignNationalDetailsBean;
    }

    public void setFreebies(List<MyPlanFreebieBean> freebies) {
        this.freebies = freebies;
    }

    public void setImageList(List<ImageBean> imagesBeanList) {
        this.imagesBeanList = imagesBeanList;
    }

    public void setImageMapList(HashMap<String, String> imageMapList) {
        this.imageMapList = imageMapList;
    }

    public void setMnpDetailsBean(MNPBean mnpDetailsBean) {
        this.mnpDetailsBean = mnpDetailsBean;
    }

    public void setNonAadhaarBean(NonAadhaarBean nonAadhaarBean) {
        this.nonAadhaarBean = nonAadhaarBean;
    }

    public void setOtherParameters(OtherParameters otherParameters) {
        this.otherParameters = otherParameters;
    }

    public void setPaymentDetailsBean(PaymentDetailsBean paymentDetailsBean) {
        this.paymentDetailsBean = paymentDetailsBean;
    }

    public void setPersonalBean(PersonalDetailsBean personalBean) {
        this.personalBean = personalBean;
    }

    public void setPoiPoaList(List<POIPOADetailsBean> poiPoaList) {
        this.poiPoaList = poiPoaList;
    }

    public void setPwdDetailsMap(HashMap<String, String> pwdDetailsMap) {
        this.pwdDetailsMap = pwdDetailsMap;
    }

    public void setTransactionBean(TransactionEcafButterflyBean transactionBean) {
        this.transactionBean = transactionBean;
    }

    public void setTransactionMasterRef(TransactionMasterRef transactionMasterRef) {
        this.transactionMasterRef = transactionMasterRef;
    }

    public void setTransferConnectionBean(TOCValidationDetails transferConnectionBean) {
        this.transferConnectionBean = transferConnectionBean;
    }
}
