/*
 * Holds a list of CAF records with paging and date-range strings, plus a separate error block, in
 * a class that extends BaseResponseVO. The data nests as follows: the outer object holds a Result
 * and an Error, the Result holds a list of CafList records, and each record holds one TxnId. Every
 * class is a plain mutable holder whose setters store references and whose getters return them,
 * with no validation, conversion or copying. The nested classes are non-static inner classes, so
 * each instance belongs to an outer AadharCafListResponseVO and must be created through one, as in
 * outer.new Result(). The toString calls chain down this nesting, so printing the outer object
 * also prints each record that has been set.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.util.ArrayList;

/**
 * 
 * Pojo for Aadhar CAF List  Response
 *
 */
public class AadharCafListResponseVO extends BaseResponseVO {

	/**
	 * Inside this class the simple name Error means this member class, not java.lang.Error, so any
	 * code here that needs the platform type must write its full name.
	 */
	private Error error;

	/**
	 * Result and error are separate fields and nothing here makes them exclusive, so either, both
	 * or neither may be null; callers should check each one before use.
	 */
	private Result result;

	public Error getError() {
		return error;
	}

	public Result getResult() {
		return result;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	@Override
	public String toString() {
		// String concatenation prints a null result or error as the text null instead of throwing,
		// while a non-null one adds its own toString, which recurses into the nested records.
		return "ClassPojo [result = " + result + ", error = " + error + "]";
	}

	/**
	 * Holds one page of records together with the query window. As an inner class, each instance
	 * keeps an implicit reference to the outer response that created it.
	 */
	public class Result {

		/**
		 * The same ArrayList reference is stored and returned, so changes a caller makes through
		 * getCafList() change this object's list; the list is null until setCafList is called.
		 */
		private ArrayList<CafList> cafList;

		/**
		 * fromDate and toDate are kept as strings exactly as received; no date format is parsed or
		 * checked here.
		 */
		private String fromDate;

		/**
		 * The paging values are strings, so arithmetic needs Integer.parseInt or similar, which
		 * throws NumberFormatException on null or non-digits. For example, pageNumber "2" and
		 * totalNoOfPages "5" must be parsed to 2 and 5 before comparing them, because as strings
		 * "10" sorts before "9".
		 */
		private String pageNumber;

		private String pageSize;

		private String toDate;

		private String totalNoOfPages;

		public ArrayList<CafList> getCafList() {
			return cafList;
		}

		public String getFromDate() {
			return fromDate;
		}

		public String getPageNumber() {
			return pageNumber;
		}

		public String getPageSize() {
			return pageSize;
		}

		public String getToDate() {
			return toDate;
		}

		public String getTotalNoOfPages() {
			return totalNoOfPages;
		}

		public void setCafList(ArrayList<CafList> cafList) {
			this.cafList = cafList;
		}

		public void setFromDate(String fromDate) {
			this.fromDate = fromDate;
		}

		public void setPageNumber(String pageNumber) {
			this.pageNumber = pageNumber;
		}

		public void setPageSize(String pageSize) {
			this.pageSize = pageSize;
		}

		public void setToDate(String toDate) {
			this.toDate = toDate;
		}

		public void setTotalNoOfPages(String totalNoOfPages) {
			this.totalNoOfPages = totalNoOfPages;
		}

		@Override
		public String toString() {
			// cafList comes last, and ArrayList.toString renders it as [a, b] using each
			// CafList.toString, so a page of 20 records yields 20 full record dumps in one string.
			return "ClassPojo [totalNoOfPages = " + totalNoOfPages + ", fromDate = " + fromDate + ", pageSize = "
					+ pageSize + ", pageNumber = " + pageNumber + ", toDate = " + toDate + ", cafList = " + cafList
					+ "]";
		}
	}

	/**
	 * Holds a code and a message as plain strings and shares no state with Result.
	 */
	public class Error {

		private String errorCode;

		private String errorMessage;

		public String getErrorCode() {
			return errorCode;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public void setErrorCode(String errorCode) {
			this.errorCode = errorCode;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		@Override
		public String toString() {
			return "ClassPojo [errorMessage = " + errorMessage + ", errorCode = " + errorCode + "]";
		}
	}

	/**
	 * One record made of personal, billing and reference details held as strings, two primitive
	 * boolean flags, and a nested TxnId object with transaction details.
	 */
	public class CafList {

		/**
		 * Identity values such as adharNumber and pan are stored verbatim, and toString includes
		 * them, so logging a record writes them out in full.
		 */
		private String adharNumber;

		/**
		 * age is a string, and nothing here links it to dob or checks one against the other.
		 */
		private String age;

		private String alternateNumber;

		private String billType;

		private String billedId;

		private String callingPartyNumber;

		private String consolidatedBilling;

		private String createdDate;

		private String dob;

		/**
		 * dob and dobPresent are independent strings, so setting one leaves the other unchanged.
		 */
		private String dobPresent;

		private String email;

		/**
		 * The email and dob accessors sit among the field declarations; member order has no effect
		 * on behaviour in Java.
		 */
		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getDob() {
			return dob;
		}

		public void setDob(String dob) {
			this.dob = dob;
		}

		private String existingNumCount;

		private String existingNumber;

		private String existingOperator;

		private String fatherFirstName;

		private String fatherLastName;

		private String fatherMiddleName;

		private String firstName;

		private String gender;

		private String incomeProofForm;

		private String lastName;

		private String middleName;

		private String modifiedDate;

		/**
		 * This is a primitive boolean, so it defaults to false when never set, and an absent value
		 * reads the same as an explicit false; its getter uses the is prefix.
		 */
		private boolean npitRepushEligible;

		private String pan;

		private String parentId;

		private String parentMsisdn;

		private String profession;

		private String qrCodeScanned;

		private String referenceAddress;

		private String referenceName;

		private String referenceNumber;

		/**
		 * Like npitRepushEligible, this defaults to false when never set and is read through
		 * isRepushEligible().
		 */
		private boolean repushEligible;

		private String title;

		/**
		 * This is a whole TxnId object and stays null until setTxnId is called, so a chained call
		 * such as getTxnId().getCafNum() throws NullPointerException on a record without one.
		 */
		private TxnId txnId;

		public String getAdharNumber() {
			return adharNumber;
		}

		public String getAge() {
			return age;
		}

		public String getAlternateNumber() {
			return alternateNumber;
		}

		public String getBillType() {
			return billType;
		}

		public String getBilledId() {
			return billedId;
		}

		public String getCallingPartyNumber() {
			return callingPartyNumber;
		}

		public String getConsolidatedBilling() {
			return consolidatedBilling;
		}

		public String getCreatedDate() {
			return createdDate;
		}

		public String getDobPresent() {
			return dobPresent;
		}

		public String getExistingNumCount() {
			return existingNumCount;
		}

		public String getExistingNumber() {
			return existingNumber;
		}

		public String getExistingOperator() {
			return existingOperator;
		}

		public String getFatherFirstName() {
			return fatherFirstName;
		}

		public String getFatherLastName() {
			return fatherLastName;
		}

		public String getFatherMiddleName() {
			return fatherMiddleName;
		}

		public String getFirstName() {
			return firstName;
		}

		public String getGender() {
			return gender;
		}

		public String getIncomeProofForm() {
			return incomeProofForm;
		}

		public String getLastName() {
			return lastName;
		}

		public String getMiddleName() {
			return middleName;
		}

		public String getModifiedDate() {
			return modifiedDate;
		}

		public boolean isNpitRepushEligible() {
			return npitRepushEligible;
		}

		public String getPan() {
			return pan;
		}

		public String getParentId() {
			return parentId;
		}

		public String getParentMsisdn() {
			return parentMsisdn;
		}

		public String getProfession() {
			return profession;
		}

		public String getQrCodeScanned() {
			return qrCodeScanned;
		}

		public String getReferenceAddress() {
			return referenceAddress;
		}

		public String getReferenceName() {
			return referenceName;
		}

		public String getReferenceNumber() {
			return referenceNumber;
		}

		public boolean isRepushEligible() {
			return repushEligible;
		}

		public String getTitle() {
			return title;
		}

		public TxnId getTxnId() {
			return txnId;
		}

		public void setAdharNumber(String adharNumber) {
			this.adharNumber = adharNumber;
		}

		public void setAge(String age) {
			this.age = age;
		}

		public void setAlternateNumber(String alternateNumber) {
			this.alternateNumber = alternateNumber;
		}

		public void setBillType(String billType) {
			this.billType = billType;
		}

		public void setBilledId(String billedId) {
			this.billedId = billedId;
		}

		public void setCallingPartyNumber(String callingPartyNumber) {
			this.callingPartyNumber = callingPartyNumber;
		}

		public void setConsolidatedBilling(String consolidatedBilling) {
			this.consolidatedBilling = consolidatedBilling;
		}

		public void setCreatedDate(String createdDate) {
			this.createdDate = createdDate;
		}

		public void setDobPresent(String dobPresent) {
			this.dobPresent = dobPresent;
		}

		public void setExistingNumCount(String existingNumCount) {
			this.existingNumCount = existingNumCount;
		}

		public void setExistingNumber(String existingNumber) {
			this.existingNumber = existingNumber;
		}

		public void setExistingOperator(String existingOperator) {
			this.existingOperator = existingOperator;
		}

		public void setFatherFirstName(String fatherFirstName) {
			this.fatherFirstName = fatherFirstName;
		}

		public void setFatherLastName(String fatherLastName) {
			this.fatherLastName = fatherLastName;
		}

		public void setFatherMiddleName(String fatherMiddleName) {
			this.fatherMiddleName = fatherMiddleName;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public void setGender(String gender) {
			this.gender = gender;
		}

		public void setIncomeProofForm(String incomeProofForm) {
			this.incomeProofForm = incomeProofForm;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public void setMiddleName(String middleName) {
			this.middleName = middleName;
		}

		public void setModifiedDate(String modifiedDate) {
			this.modifiedDate = modifiedDate;
		}

		public void setNpitRepushEligible(boolean npitRepushEligible) {
			this.npitRepushEligible = npitRepushEligible;
		}

		public void setPan(String pan) {
			this.pan = pan;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public void setParentMsisdn(String parentMsisdn) {
			this.parentMsisdn = parentMsisdn;
		}

		public void setProfession(String profession) {
			this.profession = profession;
		}

		public void setQrCodeScanned(String qrCodeScanned) {
			this.qrCodeScanned = qrCodeScanned;
		}

		public void setReferenceAddress(String referenceAddress) {
			this.referenceAddress = referenceAddress;
		}

		public void setReferenceName(String referenceName) {
			this.referenceName = referenceName;
		}

		public void setReferenceNumber(String referenceNumber) {
			this.referenceNumber = referenceNumber;
		}

		public void setRepushEligible(boolean repushEligible) {
			this.repushEligible = repushEligible;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTxnId(TxnId txnId) {
			this.txnId = txnId;
		}

		@Override
		public String toString() {
			// Prints every String field plus txnId through its own toString; npitRepushEligible
			// and repushEligible are not part of the text, so read them through their getters.
			return "ClassPojo [billedId = " + billedId + ", referenceNumber = " + referenceNumber + ", profession = "
					+ profession + ", fatherFirstName = " + fatherFirstName + ", txnId = " + txnId + ", parentId = "
					+ parentId + ", title = " + title + ", age = " + age + ", existingNumber = " + existingNumber
					+ ", gender = " + gender + ", firstName = " + firstName + ", createdDate = " + createdDate
					+ ", referenceAddress = " + referenceAddress + ", middleName = " + middleName + ", lastName = "
					+ lastName + ", billType = " + billType + ", parentMsisdn = " + parentMsisdn + ", fatherLastName = "
					+ fatherLastName + ", consolidatedBilling = " + consolidatedBilling + ", fatherMiddleName = "
					+ fatherMiddleName + ", alternateNumber = " + alternateNumber + ", modifiedDate = " + modifiedDate
					+ ", referenceName = " + referenceName + ", pan = " + pan + ", dobPresent = " + dobPresent
					+ ", qrCodeScanned = " + qrCodeScanned + ", incomeProofForm = " + incomeProofForm
					+ ", existingNumCount = " + existingNumCount + ", email = " + email + ", dob = " + dob
					+ ", callingPartyNumber = " + callingPartyNumber + ", adharNumber = " + adharNumber
					+ ", existingOperator = " + existingOperator + "]";
		}
	}

	/**
	 * Holds transaction, plan, number-selection and point-of-sale details for one record. Besides
	 * being referenced as txnId from CafList, it has its own String field also named txnId.
	 */
	public class TxnId {

		private String avExempt;

		private String avExemptBean;

		private String cafGenerationDate;

		private String cafNum;

		private String connectionType;

		/**
		 * createdDate and modifiedDate here are separate from the CafList fields of the same
		 * names, so setting one pair leaves the other unchanged.
		 */
		private String createdDate;

		private String custAuthCode;

		private String custAuthDateTime;

		private String custDecCode;

		private String custDecDateTime;

		private String customerType;

		private String evAgent;

		private String failureReason;

		private String fieldAgent;

		/**
		 * Typed as Object, so it can hold any value; callers must check its runtime type before
		 * casting, and toString shows whatever that object's toString returns.
		 */
		private Object fieldStore;

		private String iDocId;

		private String idocPushDate;

		private String imsiNumber;

		private String interactionId;

		private String isAadhaar;

		private String isDraftDeleted;

		private String isReserved;

		private String modifiedDate;

		private String myPlanId;

		private String myPlanSelectionDate;

		private String myPlanSummary;

		private String ndsCircleCode;

		private String numberAmount;

		/**
		 * numberAmount and numberAmountEncrypted are independent strings; nothing here derives one
		 * from the other or keeps them in step.
		 */
		private String numberAmountEncrypted;

		private String numberSelectionDate;

		private String numberType;

		private String p2pRequestId;

		private String paybankStatus;

		/**
		 * The field is named paybankStatus, but its accessors are getBankStatus and setBankStatus,
		 * so anything that maps by accessor name sees bankStatus while anything that maps by field
		 * name sees paybankStatus; rename both together.
		 */
		public String getBankStatus() {
			return paybankStatus;
		}

		public void setBankStatus(String bankStatus) {
			paybankStatus = bankStatus;
		}

		private String planType;

		private String posAadharNumber;

		private String posAgentName;

		private String posDateTime;

		private String posResponseCode;

		private String productType;

		private String selectedMSISDN;

		private String simNumber;

		/**
		 * Its accessors spell this getSimswapLapuTransactionId and setSimswapLapuTransactionId
		 * with a lowercase s, unlike the field, which matters when searching for it or mapping by
		 * name.
		 */
		private String simSwapLapuTransactionId;

		private String status;

		private String txnId;

		private String userDetailsDone;

		private String vasField;

		public String getAvExempt() {
			return avExempt;
		}

		public String getAvExemptBean() {
			return avExemptBean;
		}

		public String getCafGenerationDate() {
			return cafGenerationDate;
		}

		public String getCafNum() {
			return cafNum;
		}

		public String getConnectionType() {
			return connectionType;
		}

		public String getCreatedDate() {
			return createdDate;
		}

		public String getCustAuthCode() {
			return custAuthCode;
		}

		public String getCustAuthDateTime() {
			return custAuthDateTime;
		}

		public String getCustDecCode() {
			return custDecCode;
		}

		public String getCustDecDateTime() {
			return custDecDateTime;
		}

		public String getCustomerType() {
			return customerType;
		}

		public String getEvAgent() {
			return evAgent;
		}

		public String getFailureReason() {
			return failureReason;
		}

		public String getFieldAgent() {
			return fieldAgent;
		}

		public Object getFieldStore() {
			return fieldStore;
		}

		public String getIDocId() {
			return iDocId;
		}

		public String getIdocPushDate() {
			return idocPushDate;
		}

		public String getImsiNumber() {
			return imsiNumber;
		}

		public String getInteractionId() {
			return interactionId;
		}

		public String getIsAadhaar() {
			return isAadhaar;
		}

		public String getIsDraftDeleted() {
			return isDraftDeleted;
		}

		public String getIsReserved() {
			return isReserved;
		}

		public String getModifiedDate() {
			return modifiedDate;
		}

		public String getMyPlanId() {
			return myPlanId;
		}

		public String getMyPlanSelectionDate() {
			return myPlanSelectionDate;
		}

		public String getMyPlanSummary() {
			return myPlanSummary;
		}

		public String getNdsCircleCode() {
			return ndsCircleCode;
		}

		public String getNumberAmount() {
			return numberAmount;
		}

		public String getNumberAmountEncrypted() {
			return numberAmountEncrypted;
		}

		public String getNumberSelectionDate() {
			return numberSelectionDate;
		}

		public String getNumberType() {
			return numberType;
		}

		public String getP2pRequestId() {
			return p2pRequestId;
		}

		public String getPlanType() {
			return planType;
		}

		public String getPosAadharNumber() {
			return posAadharNumber;
		}

		public String getPosAgentName() {
			return posAgentName;
		}

		public String getPosDateTime() {
			return posDateTime;
		}

		public String getPosResponseCode() {
			return posResponseCode;
		}

		public String getProductType() {
			return productType;
		}

		public String getSelectedMSISDN() {
			return selectedMSISDN;
		}

		public String getSimNumber() {
			return simNumber;
		}

		public String getSimswapLapuTransactionId() {
			return simSwapLapuTransactionId;
		}

		public String getStatus() {
			return status;
		}

		public String getTxnId() {
			return txnId;
		}

		public String getUserDetailsDone() {
			return userDetailsDone;
		}

		public String getVasField() {
			return vasField;
		}

		public void setAvExempt(String avExempt) {
			this.avExempt = avExempt;
		}

		public void setAvExemptBean(String avExemptBean) {
			this.avExemptBean = avExemptBean;
		}

		public void setCafGenerationDate(String cafGenerationDate) {
			this.cafGenerationDate = cafGenerationDate;
		}

		public void setCafNum(String cafNum) {
			this.cafNum = cafNum;
		}

		public void setConnectionType(String connectionType) {
			this.connectionType = connectionType;
		}

		public void setCreatedDate(String createdDate) {
			this.createdDate = createdDate;
		}

		public void setCustAuthCode(String custAuthCode) {
			this.custAuthCode = custAuthCode;
		}

		public void setCustAuthDateTime(String custAuthDateTime) {
			this.custAuthDateTime = custAuthDateTime;
		}

		public void setCustDecCode(String custDecCode) {
			this.custDecCode = custDecCode;
		}

		public void setCustDecDateTime(String custDecDateTime) {
			this.custDecDateTime = custDecDateTime;
		}

		public void setCustomerType(String customerType) {
			this.customerType = customerType;
		}

		public void setEvAgent(String evAgent) {
			this.evAgent = evAgent;
		}

		public void setFailureReason(String failureReason) {
			this.failureReason = failureReason;
		}

		public void setFieldAgent(String fieldAgent) {
			this.fieldAgent = fieldAgent;
		}

		public void setFieldStore(Object fieldStore) {
			this.fieldStore = fieldStore;
		}

		public void setIDocId(String iDocId) {
			this.iDocId = iDocId;
		}

		public void setIdocPushDate(String idocPushDate) {
			this.idocPushDate = idocPushDate;
		}

		public void setImsiNumber(String imsiNumber) {
			this.imsiNumber = imsiNumber;
		}

		public void setInteractionId(String interactionId) {
			this.interactionId = interactionId;
		}

		public void setIsAadhaar(String isAadhaar) {
			this.isAadhaar = isAadhaar;
		}

		public void setIsDraftDeleted(String isDraftDeleted) {
			this.isDraftDeleted = isDraftDeleted;
		}

		public void setIsReserved(String isReserved) {
			this.isReserved = isReserved;
		}

		public void setModifiedDate(String modifiedDate) {
			this.modifiedDate = modifiedDate;
		}

		public void setMyPlanId(String myPlanId) {
			this.myPlanId = myPlanId;
		}

		public void setMyPlanSelectionDate(String myPlanSelectionDate) {
			this.myPlanSelectionDate = myPlanSelectionDate;
		}

		public void setMyPlanSummary(String myPlanSummary) {
			this.myPlanSummary = myPlanSummary;
		}

		public void setNdsCircleCode(String ndsCircleCode) {
			this.ndsCircleCode = ndsCircleCode;
		}

		public void setNumberAmount(String numberAmount) {
			this.numberAmount = numberAmount;
		}

		public void setNumberAmountEncrypted(String numberAmountEncrypted) {
			this.numberAmountEncrypted = numberAmountEncrypted;
		}

		public void setNumberSelectionDate(String numberSelectionDate) {
			this.numberSelectionDate = numberSelectionDate;
		}

		public void setNumberType(String numberType) {
			this.numberType = numberType;
		}

		public void setP2pRequestId(String p2pRequestId) {
			this.p2pRequestId = p2pRequestId;
		}

		public void setPlanType(String planType) {
			this.planType = planType;
		}

		public void setPosAadharNumber(String posAadharNumber) {
			this.posAadharNumber = posAadharNumber;
		}

		public void setPosAgentName(String posAgentName) {
			this.posAgentName = posAgentName;
		}

		public void setPosDateTime(String posDateTime) {
			this.posDateTime = posDateTime;
		}

		public void setPosResponseCode(String posResponseCode) {
			this.posResponseCode = posResponseCode;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		public void setSelectedMSISDN(String selectedMSISDN) {
			this.selectedMSISDN = selectedMSISDN;
		}

		public void setSimNumber(String simNumber) {
			this.simNumber = simNumber;
		}

		public void setSimswapLapuTransactionId(String simSwapLapuTransactionId) {
			this.simSwapLapuTransactionId = simSwapLapuTransactionId;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setTxnId(String txnId) {
			this.txnId = txnId;
		}

		public void setUserDetailsDone(String userDetailsDone) {
			this.userDetailsDone = userDetailsDone;
		}

		public void setVasField(String vasField) {
			this.vasField = vasField;
		}

		@Override
		public String toString() {
			// Starts with simSwapLapuTransactionId and prints most fields, but failureReason,
			// interactionId and paybankStatus do not appear, so when debugging read them through
			// their getters.
			return "ClassPojo [simSwapLapuTransactionId = " + simSwapLapuTransactionId + "posAgentName = "
					+ posAgentName + ", selectedMSISDN = " + selectedMSISDN + ", userDetailsDone = " + userDetailsDone
					+ ", p2pRequestId = " + p2pRequestId + ", myPlanId = " + myPlanId + ", simNumber = " + simNumber
					+ ", cafNum = " + cafNum + ", txnId = " + txnId + ", productType = " + productType
					+ ", fieldStore = " + fieldStore + ", vasField = " + vasField + ", evAgent = " + evAgent
					+ ", planType = " + planType + ", idocPushDate = " + idocPushDate + ", custAuthDateTime = "
					+ custAuthDateTime + ", numberAmount = " + numberAmount + ", cafGenerationDate = "
					+ cafGenerationDate + ", posAadharNumber = " + posAadharNumber + ", isReserved = " + isReserved
					+ ", iDocId = " + iDocId + ", createdDate = " + createdDate + ", posResponseCode = "
					+ posResponseCode + ", ndsCircleCode = " + ndsCircleCode + ", numberAmountEncrypted = "
					+ numberAmountEncrypted + ", myPlanSelectionDate = " + myPlanSelectionDate + ", customerType = "
					+ customerType + ", custDecCode = " + custDecCode + ", status = " + status + ", connectionType = "
					+ connectionType + ", isAadhaar = " + isAadhaar + ", fieldAgent = " + fieldAgent
					+ ", isDraftDeleted = " + isDraftDeleted + ", posDateTime = " + posDateTime + ", custAuthCode = "
					+ custAuthCode + ", myPlanSummary = " + myPlanSummary + ", modifiedDate = " + modifiedDate
					+ ", numberType = " + numberType + ", avExemptBean = " + avExemptBean + ", avExempt = " + avExempt
					+ ", custDecDateTime = " + custDecDateTime + ", imsiNumber = " + imsiNumber
					+ ", numberSelectionDate = " + numberSelectionDate + "]";
		}
	}
}
