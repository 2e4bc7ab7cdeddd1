/*
 * Aggregates the parts of a create request: address and image lists, app parameters, existing
 * customer profile, port-in details, personal data and two transaction references. Each part is
 * stored by reference through a setter and returned as the same object, so a caller that changes a
 * returned part changes this request. No field is filled at construction, and nothing checks which
 * parts are present.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AppReqParameter;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.TransactionMasterRef;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap.CustomerDetailsBean;

import java.util.ArrayList;

public class AadhaarCreateCafRequestVO {

	private ArrayList<AddressBeanList> addressBeanList;
	private AppReqParameter appReqParameter;
	/**
	 * The field is named existingCustomerProfileBean, but its accessors are getCustomerDetailsBean
	 * and setCustomerDetailsBean. A mapper that reads fields sees a different name from one that
	 * reads accessors.
	 */
	private CustomerDetailsBean existingCustomerProfileBean;
	/**
	 * imagesBeanList can be written through setImagesBeanList, but this class declares no getter
	 * for it.
	 */
	private ArrayList<ImagesBeanList> imagesBeanList;
	private MnpDetailsBean mnpDetailsBean;
	private PersonalBean personalBean;
	private TransactionBean transactionBean;
	private TransactionMasterRef transactionMasterRef;

	/**
	 * Returns the stored ArrayList itself, so adding to it or removing from it alters this request
	 * directly.
	 */
	public ArrayList<AddressBeanList> getAddressBeanList() {
		return addressBeanList;
	}

	public AppReqParameter getAppReqParameter() {
		return appReqParameter;
	}

	public CustomerDetailsBean getCustomerDetailsBean() {
		return existingCustomerProfileBean;
	}

	public MnpDetailsBean getMnpDetailsBean() {
		return mnpDetailsBean;
	}

	public PersonalBean getPersonalBean() {
		return personalBean;
	}

	public TransactionBean getTransactionBean() {
		return transactionBean;
	}

	public TransactionMasterRef getTransactionMasterRef() {
		return transactionMasterRef;
	}

	public void setAddressBeanList(ArrayList<AddressBeanList> addressBeanList) {
		this.addressBeanList = addressBeanList;
	}

	public void setAppReqParameter(AppReqParameter appReqParameter) {
		this.appReqParameter = appReqParameter;
	}

	public void setCustomerDetailsBean(CustomerDetailsBean customerDetailsBean) {
		this.existingCustomerProfileBean = customerDetailsBean;
	}

	public void setImagesBeanList(ArrayList<ImagesBeanList> imagesBeanList) {
		this.imagesBeanList = imagesBeanList;
	}

	public void setMnpDetailsBean(MnpDetailsBean mnpDetailsBean) {
		this.mnpDetailsBean = mnpDetailsBean;
	}

	public void setPersonalBean(PersonalBean personalBean) {
		this.personalBean = personalBean;
	}

	public void setTransactionBean(TransactionBean transactionBean) {
		this.transactionBean = transactionBean;
	}

	public void setTransactionMasterRef(
			TransactionMasterRef transactionMasterRef) {
		this.transactionMasterRef = transactionMasterRef;
	}

}
