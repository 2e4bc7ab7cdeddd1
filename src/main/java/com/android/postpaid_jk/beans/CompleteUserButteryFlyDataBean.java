/*
 * Gathers the parts of one customer record into a single object: customer, personal, family,
 * address and POI/POA details; the plan with its freebies and boosters; MNP, reconnection,
 * payment, image, foreign national, corporate, transfer and declaration data; and transaction
 * references and a NonAadhaarBean. It holds no logic. Each setter stores the reference it is given
 * without copying, so later changes to a list or map passed in show through the getters. Every
 * object field starts null and isEkyc starts false, so readers must expect any part to be missing.
 */
package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompleteUserButteryFlyDataBean {

	private CustomerDetailsBean customerDetails;
	private PersonalDetailsBean personalBean;
	private List<FamilyDetailBean> familyDetailBeanList;
	/**
	 * Primitive boolean, unlike pwdPhase2Enabled, hasEyeDisability and isDNDActivated, which are
	 * Boolean and can be null; unboxing any of those three without a null check throws
	 * NullPointerException.
	 */
	private boolean isEkyc;
	private List<AddressBean> addressBeanList;
	/**
	 * poiPoaList and imagesBeanList have no access modifier, so classes in this package can reach
	 * them directly and bypass the accessors.
	 */
	List<POIPOADetailsBean> poiPoaList;
	private List<MyPlanFreebieBean> freebies;
	private List<MyPlanBoosterBean> boosters;
	private MyPlanBean billPlan;
	private MNPBean mnpDetailsBean;
	private ReconnectionDetails reconnection;
	private PaymentDetailsBean paymentDetailsBean;
	List<ImageBean> imagesBeanList;
	private ForeignNationalDetailsBean foreignNationalDetailsBean;
	/**
	 * Holds whatever map the caller passed in; the bean neither copies it nor limits its keys.
	 */
	private Map<String, String> pwdDetailsMap;
	/**
	 * Plain string; no set of allowed values is enforced here.
	 */
	private String flowType;
	private Boolean pwdPhase2Enabled;
	private CorporateBean corporateBean;
	private TOCValidationDetails transferConnectionBean;
	private Boolean hasEyeDisability;
	/**
	 * syncedImagesList and declarationBeanList are declared as ArrayList, so their setters accept
	 * only ArrayList and not other List types.
	 */
	private ArrayList<String> syncedImagesList;
	private ArrayList<DeclarationBeanBtr> declarationBeanList;
	private String appName;
	private TransactionMasterRef transactionMasterRef;
	/**
	 * transactionMasterRef and transactionBean are independent fields; this class keeps no link
	 * between them.
	 */
	private TransactionEcafButterflyBean transactionBean;
	private NonAadhaarBean nonAadhaarBean;
	private Boolean isDNDActivated;
	private OtherParameters otherParameters;

	/**
	 * Some accessor names differ from their fields: getAddressBean returns addressBeanList,
	 * getForeignNationalBean returns foreignNationalDetailsBean and getImageList returns
	 * imagesBeanList, so code that goes by accessor names sees those names rather than the field
	 * names.
	 */
	public List<AddressBean> getAddressBean() {
		return addressBeanList;
	}

	public String getAppName() {
		return appName;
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
	 * Returns the boxed flag as stored, so the result can be null.
	 */
	public Boolean getDNDActivated() {
		return isDNDActivated;
	}

	public ArrayList<DeclarationBeanBtr> getDeclarationBeanList() {
		return declarationBeanList;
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

	public Boolean getHasEyeDisability() {
		return hasEyeDisability;
	}

	public List<ImageBean> getImageList() {
		return imagesBeanList;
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

	public Map<String, String> getPwdDetailsMap() {
		return pwdDetailsMap;
	}

	public Boolean getPwdPhase2Enabled() {
		return pwdPhase2Enabled;
	}

	public ReconnectionDetails getReconnection() {
		return reconnection;
	}

	public ArrayList<String> getSyncedImagesList() {
		return syncedImagesList;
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

	/**
	 * Paired with setEkyc, so accessor-based tools see the property as ekyc while the field is
	 * named isEkyc.
	 */
	public boolean isEkyc() {
		return isEkyc;
	}

	public void setAddressBean(List<AddressBean> addressBeanList) {
		this.addressBeanList = addressBeanList;
	}

	public void setAppName(String appName) {
		this.appName = appName;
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

	public void setDNDActivated(Boolean isDNDActivated) {
		this.isDNDActivated = isDNDActivated;
	}

	public void setDeclarationBeanList(ArrayList<DeclarationBeanBtr> declarationBeanList) {
		this.declarationBeanList = declarationBeanList;
	}

	public void setEkyc(boolean isEkyc) {
		this.isEkyc = isEkyc;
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

	public void setHasEyeDisability(Boolean hasEyeDisability) {
		this.hasEyeDisability = hasEyeDisability;
	}

	public void setImageList(List<ImageBean> imagesBeanList) {
		this.imagesBeanList = imagesBeanList;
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

	public void setPwdDetailsMap(Map<String, String> pwdDetailsMap) {
		this.pwdDetailsMap = pwdDetailsMap;
	}

	public void setPwdPhase2Enabled(Boolean pwdPhase2Enabled) {
		this.pwdPhase2Enabled = pwdPhase2Enabled;
	}

	public void setReconnection(ReconnectionDetails reconnection) {
		this.reconnection = reconnection;
	}

	public void setSyncedImagesList(ArrayList<String> syncedImagesList) {
		this.syncedImagesList = syncedImagesList;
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
