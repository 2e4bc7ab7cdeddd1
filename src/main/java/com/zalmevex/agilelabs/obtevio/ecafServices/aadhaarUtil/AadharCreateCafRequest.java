/*
 * Assembles an Aadhaar-based CAF request object from e-KYC data, on-screen custom views and values
 * passed in through setters. Callers build it with the constructor, then set cafType, location,
 * context and the other values through setters, and for a SIM swap also call setKycDetails. They
 * then call prepareRequest and read the result with getCafRequest. prepareRequest first derives
 * the KYC addresses in buildAddresses, then builds the image, address, transaction, personal and
 * transaction-master parts, and adds the MNP and customer-details parts only when they apply.
 * cafType chooses between the new-connection path ("aadhaarCreate") and the SIM swap path
 * ("SIMCAFCREATE"); it is dereferenced without a null check, so it must be set first.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.aadhaarUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.AddressBeanList;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.Id;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.ImagesBeanList;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.MnpDetailsBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.PersonalBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.TransactionBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.TransactionMasterRef;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap.AadhaarKYCBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap.CustomerDetailsBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarCardDetailFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadhaarAddressDetailsCustomView;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadhaarCustKYCCustomView;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadharConnectionTypeCustomView;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;

public class  AadharCreateCafRequest {

	
	/**
	 * Null until prepareRequest runs; each call replaces it with a freshly built request.
	 */
	AadhaarCreateCafRequestVO cafRequest;

	/**
	 * When true, buildAddressList sends secondaryAddress instead of an address built from the
	 * address view fields.
	 */
	private boolean addressOverride;

	/**
	 * Source of the connection type, plan, MSISDN, SIM and IMSI numbers, MNP fields and the SIM
	 * swap reason spinner.
	 */
	private AadharConnectionTypeCustomView connectionTypeView;

	/*
	 * TrasanctionMAster object data goes here
	 */
	private String agentAuthCode;
	/**
	 * Copied with agentAuthCode into the TransactionMasterRef; both are set together by
	 * setAgentAuth.
	 */
	private String agentAuthDateTime;

	/**
	 * Only city value in the view-built address; every other field of that address comes from
	 * addressView.
	 */
	private String cityName;

	private String custDecCode;

	private String custDecDateTime;

	/**
	 * Passed in by the constructor and copied unchanged into the TransactionBean.
	 */
	private String fieldAgent;

	/**
	 * Overwritten from the KYC name on every buildPersonalDetails call.
	 */
	private String customerName;

	private Bitmap userImage;

	/**
	 * Set by setLocation and needed by the LAC and cell id lookups in buildTransactionMasterRef.
	 */
	private Context context;

	/**
	 * Supplies the DOB, Aadhaar number, gender, name and KYC address fields.
	 */
	AadhaarKYCBean kycBean;

	private String deviceCode;

	/**
	 * Set through setTxnId2 and sent as the TransactionBean transaction id.
	 */
	private String txnId;

	private String cafNumber;

	private AadhaarAddressDetailsCustomView addressView;

	/**
	 * Stay 0.0 unless setLocation receives a non-null Location, so the request then carries "0.0".
	 */
	private double latitude;
	private double longitude;
	boolean activePayBank;
	/**
	 * Holds the customer and retailer authentication results under AadhaarCardDetailFragment keys;
	 * when null, all six related TransactionBean fields stay unset.
	 */
	private Bundle authBundle;

	/**
	 * primaryAddress and secondaryAddress start as empty beans, and buildAddresses replaces them;
	 * permanentAddress and kycAddress stay null until buildAddresses runs.
	 */
	AddressBeanList primaryAddress = new AddressBeanList(), permanentAddress, secondaryAddress = new AddressBeanList(), kycAddress;

	/**
	 * Both type constants are compared against cafType case-insensitively.
	 */
	public static String aadhaarCreateType = "aadhaarCreate";

	public static String simSwapCafType = "SIMCAFCREATE";

	private String cafType;
	
	/**
	 * Set by setKycDetails; the SIM swap path reads the customer mobile number from it.
	 */
	private AadhaarCustKYCCustomView kycView;
	
	/**
	 * Set by setKycDetails and changed in place by getCustomerDetails.
	 */
	private CustomerDetailsBean customerDetails;
	
	/**
	 * Stores only the collaborators; cafType and the remaining values must arrive through setters
	 * before prepareRequest.
	 */
	public AadharCreateCafRequest(AadhaarKYCBean kycBean, View userAadharImage, Bundle authBundle,
			AadharConnectionTypeCustomView connectionTypeView, AadhaarAddressDetailsCustomView addressView,
			String fieldAgent) {
		this.fieldAgent = fieldAgent;
		this.kycBean = kycBean;
		this.authBundle = authBundle;
		this.connectionTypeView = connectionTypeView;
		this.addressView = addressView;
	}

	/**
	 * This method builds the address list required for the request
	 */

	private ArrayList buildAddressList() {
		ArrayList addressList = new ArrayList();

		// SIM swap sends just kycAddress, which buildAddresses must have built first, as
		// prepareRequest ensures.
		if (cafType.equalsIgnoreCase(simSwapCafType)) {
			addressList.add(kycAddress);
			return addressList;
		}

		// After buildAddresses this is permanentAddress, typed "local", or "permanent" when
		// outstation is enabled.
		if (primaryAddress != null) {
			addressList.add(primaryAddress);
		}

		// Because prepareRequest runs buildAddresses first, secondaryAddress here is always
		// kycAddress, even if setSecondaryAddress was called earlier.
		if (addressOverride) {
			if (secondaryAddress != null) {
				addressList.add(secondaryAddress);
			}
		} else {
			AddressBeanList addressBeanList = new AddressBeanList();
			// Any exception from setting the city is ignored, and the address is still added.
			try {
				addressBeanList.setCityName(cityName);
			} catch (Exception e) {
			}
			addressBeanList.setDistrict(addressView.getDistrict());
			addressBeanList.setHouseNo(addressView.getHouseNo());
			addressBeanList.setLandmark(addressView.getLandMark());
			addressBeanList.setLocality(addressView.getLocality());
			addressBeanList.setPinCode(addressView.getPincode());
			addressBeanList.setStateName(addressView.getState());
			addressBeanList.setStreetName(addressView.getStreetName());
			Id id = new Id();
			id.setTxnId(null);
			// Same typing rule as kycAddress: "local" for outstation customers, "permanent"
			// otherwise.
			if (addressView.isOutstationEnabled()) {
				id.setAddressType("local");
			} else {
				id.setAddressType("permanent");
			}
			addressBeanList.setId(id);
			addressList.add(addressBeanList);
		}

		// The outstation address is added only when both the view toggle and the app-wide flag are
		// on, giving for example primary, view-built and outstation entries, three in all.
		if (addressView.isOutstationEnabled() && BaseApp.getInstance().isOutstationAddressEnabled()) {
			addressList.add(addressView.getOutstationCustomView().getAddressBean());
		}

		return addressList;
	}

	/**
	 * This method is used to build the image list
	 */

	private ArrayList buildImageList() {

		// The list always holds exactly one user image entry.
		ImagesBeanList image = new ImagesBeanList();
		image.setImageType("user_image");

		// Without KYC data the image value is left unset, and only the type and a null txnId are
		// sent.
		if (kycBean != null) {
			image.setImageValue(CommonUtilities.encodeBitmap(userImage));

		}
		image.setTxnId(null);

		ArrayList<ImagesBeanList> imagesBeanLists = new ArrayList();
		imagesBeanLists.add(image);
		return imagesBeanLists;

	}

	/**
	 * Rebuilt from scratch on every buildPersonalDetails call.
	 */
	private PersonalBean personalDetails;

	/**
	 * This method is used to build the personal details object
	 */

	private PersonalBean buildPersonalDetails() {

		personalDetails = new PersonalBean();

		personalDetails.setTxnId(null);

		// With a null kycBean the bean carries only a null txnId.
		if (kycBean != null) {
			if (kycBean != null) {
				if (kycBean.getDob() != null) {
					// A DOB that fails to format is dropped silently, leaving dob unset.
					try {
						personalDetails.setDob(CommonUtilities.formatDate(kycBean.getDob()));
					} catch (Exception e) {
					}
				}

				personalDetails.setAdharNumber(this.kycBean.getAadharNumber());

				if (addressView != null) {
					personalDetails.setEmail(addressView.getEmailId());
					personalDetails.setAlternateNumber(addressView.getAlternateNumber());
					personalDetails.setExistingNumCount(addressView.getExistingConnection());
					personalDetails.setExistingOperator(addressView.getExistingOperator());
				}

				// Any gender other than "M", including "F", gets the title "Ms".
				if (kycBean.getGender().equalsIgnoreCase("M")) {
					personalDetails.setTitle("Mr");
				} else {
					personalDetails.setTitle("Ms");
				}

				// SUBSCRIBER NAME

				customerName = kycBean.getName();

				// Names are split on single spaces. "A B C" gives first A, middle B, last C. "A B"
				// gives first A, empty middle, last B. A single word or four or more tokens go
				// whole into first name. "A  B" with a double space splits into three tokens, so
				// middle becomes the empty token.
				if (customerName != null && customerName.contains(" ") && customerName.split(" ").length == 3) {

					personalDetails.setFirstName(customerName.split(" ")[0]);
					personalDetails.setMiddleName(customerName.split(" ")[1]);
					personalDetails
							.setLastName(customerName.split(" ")[customerName.split(" ").length - 1]);

				}
				else if(customerName != null && customerName.contains(" ") && customerName.split(" ").length == 2){
							personalDetails.setFirstName(customerName.split(" ")[0]);
							personalDetails.setMiddleName("");
							personalDetails.setLastName(customerName.split(" ")[customerName.split(" ").length - 1]);
				}
				else {
					personalDetails.setMiddleName("");
					personalDetails.setFirstName(customerName);
					personalDetails.setLastName("");
				}

				// Father name is filled only for new Aadhaar connections, using the same split
				// rules, except that its fallback last name is a single space rather than empty.
				if (cafType.equalsIgnoreCase(aadhaarCreateType)) {

					// fill father details here
					String fatherName = addressView.getFatherName().getText().toString();

					if (fatherName != null && fatherName.contains(" ") && fatherName.split(" ").length == 3) {

						personalDetails.setFatherFirstName(fatherName.split(" ")[0]);
						personalDetails.setFatherMiddleName(fatherName.split(" ")[1]);
						personalDetails
								.setFatherLastName(fatherName.split(" ")[fatherName.split(" ").length - 1]);

					} else if (fatherName != null && fatherName.contains(" ") && fatherName.split(" ").length == 2) {
						personalDetails.setFatherFirstName(fatherName.split(" ")[0]);
						personalDetails.setFatherMiddleName("");
						personalDetails.setFatherLastName(fatherName.split(" ")[fatherName.split(" ").length - 1]);
					} else {
						personalDetails.setFatherMiddleName("");
						personalDetails.setFatherFirstName(fatherName);
						personalDetails.setFatherLastName(" ");
					}

				}

				// charAt(0) needs a non-empty gender. The upper-cased first letter is kept when it
				// is M or F, so "male" gives "M" and anything else gives "O".
				char genderChar = kycBean.getGender().toUpperCase().charAt(0);
				if (genderChar == 'M' || genderChar == 'F') {
					personalDetails.setGender(String.valueOf(genderChar));

				} else {
					personalDetails.setGender("O");
				}
			}
			// Local reference details are sent only for outstation customers on the new-connection
			// path.
			if (cafType.equalsIgnoreCase(aadhaarCreateType)) {
				if (addressView != null && addressView.isOutstationEnabled()) {
					personalDetails.setReferenceName(addressView.getOutstationCustomView().getLocalRefNameField());
					personalDetails.setReferenceNumber(addressView.getOutstationCustomView().getLocalRefNumField());

					personalDetails
							.setReferenceAddress(addressView.getOutstationCustomView().getFullReferenceAddress());
					personalDetails
							.setCallingPartyNumber(addressView.getOutstationCustomView().getLocalRefCallingNumField());

				}
			}
		}

		return personalDetails;

	}

	public CustomerDetailsBean getCustomerDetails() {
		// Requires setKycDetails to have supplied both the views and the bean. The placeholder
		// "Select Reason" leaves the reason unset, and productType and matchFound are cleared on
		// the caller's own object.
		String simSwapReason = (String) connectionTypeView.getSimSwapReasonSpinner().getSelectedItem();
		if (simSwapReason != null && !simSwapReason.equalsIgnoreCase("Select Reason")) {
			customerDetails.setSimSwapReason(simSwapReason);
		}
		customerDetails.setProductType(null);
		customerDetails.setMatchFound(null);
		return customerDetails;
	}

	/**
	 * This method is used to build the TransactionMasterRef
	 */

	private TransactionMasterRef buildTransactionMasterRef() {
		// Coordinates go out as strings, and LAC and cell id are looked up through RetailerUtils
		// with the stored context.
		TransactionMasterRef transactionMasterRef = new TransactionMasterRef();
		transactionMasterRef.setLatitude(String.valueOf(latitude));
		transactionMasterRef.setLongitude(String.valueOf(longitude));
		transactionMasterRef.setLac(RetailerUtils.getInstance().getLacCode(context));
		transactionMasterRef.setCellId(RetailerUtils.getInstance().getCellId(context));
		transactionMasterRef.setAgentAuthCode(agentAuthCode);
		transactionMasterRef.setAgentAuthDateTime(agentAuthDateTime);
		return transactionMasterRef;

	}

	/**
	 * This method is used to build the TransactionBean
	 */

	private TransactionBean buildTransactionBean() {
		TransactionBean transactionBean = new TransactionBean();
		// SIM swap takes the MSISDN from the KYC view and sets no plan id.
		if (cafType.equalsIgnoreCase(simSwapCafType))  {
			transactionBean.setConnectionType("sim_swap");
			transactionBean.setSelectedMSISDN(kycView.getEtCustomerMobileNumber().getText().toString());
			transactionBean.setSimNumber(connectionTypeView.getSimNumber());
			transactionBean.setImsiNumber(connectionTypeView.getImsiNumber());
			transactionBean.setProductType("Prepaid");
		} else {
			// "mnp" maps to retail_mnp and "CYN" to retail_cyn; anything else, including null,
			// maps to retail_new.
			if (connectionTypeView.getSelectedConnectionType() != null
					&& connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("mnp")) {
				transactionBean.setConnectionType("retail_mnp");
			} else if (connectionTypeView.getSelectedConnectionType() != null
					&& connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("CYN")) {
				transactionBean.setConnectionType("retail_cyn");
			} else {
				transactionBean.setConnectionType("retail_new");
			}
			transactionBean.setMyPlanId(connectionTypeView.getPlan());
			transactionBean.setSelectedMSISDN(connectionTypeView.getMobileNumber().trim());
			transactionBean.setSimNumber(connectionTypeView.getSimNumber());
			transactionBean.setProductType("Prepaid");
			transactionBean.setImsiNumber(connectionTypeView.getImsiNumber());
		}
		transactionBean.setPlanType("conventional");

		// SIM swap is always a local customer; otherwise the outstation toggle decides between OUT
		// and LOC.
		if (cafType.equalsIgnoreCase(simSwapCafType)) {
			transactionBean.setCustomerType("LOC");
		} else if (addressView.isOutstationEnabled()) {
			transactionBean.setCustomerType("OUT");
		} else {
			transactionBean.setCustomerType("LOC");
		}

		transactionBean.setCafNum(cafNumber);

		transactionBean.setTxnId(txnId);
		transactionBean.setActivePayBank(activePayBank);

		// Both selection dates are today's date in MM/dd/yyyy.
		transactionBean.setMyPlanSelectionDate((CommonUtilities.getCurrentDate("MM/dd/yyyy")));
		transactionBean.setNumberSelectionDate((CommonUtilities.getCurrentDate("MM/dd/yyyy")));

		transactionBean.setUniqueDeviceCode(deviceCode);
		transactionBean.setIsAadhaar(true);
		transactionBean.setCustDecCode(custDecCode);
		transactionBean.setCustDecDateTime(custDecDateTime);

		if (authBundle != null) {
			transactionBean.setCustAuthCode(authBundle.getString(AadhaarCardDetailFragment.customerResponseCodeKey));
			transactionBean.setCustAuthDateTime(authBundle.getString(AadhaarCardDetailFragment.customerResponseTimeKey));
			transactionBean.setPosResponseCode(authBundle.getString(AadhaarCardDetailFragment.retailerResponseCodeKey));
			transactionBean.setPosDateTime(authBundle.getString(AadhaarCardDetailFragment.retailerResponseTimeKey));
			transactionBean.setPosAadharNumber(authBundle.getString(AadhaarCardDetailFragment.retailerAadhaarNumberKey));
			transactionBean.setPosAgentName(authBundle.getString(AadhaarCardDetailFragment.retailerAadhaarNameKey));
		}
		transactionBean.setFieldAgent(fieldAgent);
		return transactionBean;

	}

	/**
	 * This method is used to build the request object
	 */

	public void prepareRequest() {
		// buildAddresses must come first because buildAddressList reads the primary, secondary and
		// KYC addresses it sets.
		buildAddresses();
		cafRequest = new AadhaarCreateCafRequestVO();
		cafRequest.setImagesBeanList(buildImageList());
		cafRequest.setAddressBeanList(buildAddressList());
		cafRequest.setTransactionBean(buildTransactionBean());
		cafRequest.setPersonalBean(buildPersonalDetails());
		cafRequest.setTransactionMasterRef(buildTransactionMasterRef());

		// MNP details are attached only when the selected connection type is "mnp", whatever the
		// cafType.
		if (connectionTypeView != null && connectionTypeView.getSelectedConnectionType() != null
				&& connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("mnp")) {
			cafRequest.setMnpDetailsBean(buildMnpDetails());
		}
		// Customer details are added only for SIM swap, which requires setKycDetails beforehand.
		if (cafType.equalsIgnoreCase(simSwapCafType)) {
			cafRequest.setCustomerDetailsBean(getCustomerDetails());
		}
	}

	/**
	 * Reads the MNP form fields as typed. The spinner must have a selection, and the postpaid bill
	 * flag is always false.
	 */
	public MnpDetailsBean buildMnpDetails() {
		MnpDetailsBean mnpDetailsBean2 = new MnpDetailsBean();
		mnpDetailsBean2.setUpcCode(connectionTypeView.getEtUpcCode().getText().toString());
		mnpDetailsBean2.setUpcGeneratedDate(connectionTypeView.getEtUpcGenreatedDate().getText().toString());
		mnpDetailsBean2.setpreviousCircle(connectionTypeView.getEtPreviousCircle().getText().toString());
		mnpDetailsBean2.setpreviousOperatorName(connectionTypeView.getEtPreviousOperatorName().getText().toString());
		mnpDetailsBean2.setexistingProduct(connectionTypeView.getContainerMNPType().getSelectedItem().toString());
		mnpDetailsBean2.setisPostpaidBillAttached(false);
		return mnpDetailsBean2;

	}

	public AadhaarCreateCafRequestVO getCafRequest() {
		return cafRequest;
	}

	public void setKycDetails(AadhaarCustKYCCustomView kycView, CustomerDetailsBean customerDetails) {
		this.kycView = kycView;
		this.customerDetails = customerDetails;
	}

	public void setActivePayBank(boolean activePayBank) {
		this.activePayBank = activePayBank;
	}

	/**
	 * The KYC fields are copied into two beans with opposite address types. Outstation gives
	 * kycAddress "local" and permanentAddress "permanent"; otherwise kycAddress is "permanent" and
	 * permanentAddress is "local". For SIM swap only kycAddress is built, and it becomes the
	 * secondary address.
	 */
	public void buildAddresses() {
		kycAddress = new AddressBeanList();
		if (kycBean != null) {

			kycAddress.setCityName(kycBean.getCity());

			kycAddress.setDistrict(kycBean.getDistrict());
			kycAddress.setHouseNo(kycBean.getHouse());
			kycAddress.setCareOf(kycBean.getCareOf());
			kycAddress.setLandmark(kycBean.getLandmark());
			kycAddress.setLocality(kycBean.getLocality());
			kycAddress.setPinCode(kycBean.getPinCode());
			kycAddress.setStateName(kycBean.getState());
			kycAddress.setStreetName(kycBean.getStreet());
		}

		Id id = new Id();
		if (cafType.equalsIgnoreCase(simSwapCafType)) {
			id.setAddressType("local");
			kycAddress.setId(id);
			setSecondaryAddress(kycAddress);
			return;
		} else if (addressView.isOutstationEnabled()) {
			id.setAddressType("local");
		} else {
			id.setAddressType("permanent");
		}

		kycAddress.setId(id);

		permanentAddress = new AddressBeanList();

		if (kycBean != null) {

			permanentAddress.setCityName(kycBean.getCity());
			permanentAddress.setDistrict(kycBean.getDistrict());
			permanentAddress.setHouseNo(kycBean.getHouse());
			permanentAddress.setCareOf(kycBean.getCareOf());
			permanentAddress.setLandmark(kycBean.getLandmark());
			permanentAddress.setLocality(kycBean.getLocality());
			permanentAddress.setPinCode(kycBean.getPinCode());
			permanentAddress.setStateName(kycBean.getState());
			permanentAddress.setStreetName(kycBean.getStreet());
		}

		Id id2 = new Id();
		id2.setTxnId(null);
		if (addressView != null && addressView.isOutstationEnabled()) {
			id2.setAddressType("permanent");
		} else {
			id2.setAddressType("local");
		}
		permanentAddress.setId(id2);
		// Overwrites any addresses set through the setters before prepareRequest.
		setPrimaryAddress(permanentAddress);
		setSecondaryAddress(kycAddress);
	}

	public void setAgentAuth(String agentAuthCode, String agentAuthDateTime) {
		this.agentAuthDateTime = agentAuthDateTime;
		this.agentAuthCode = agentAuthCode;
	}

	public void setCafNumber(String cafNumber) {
		this.cafNumber = cafNumber;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setUserImage(Bitmap userImage) {
		this.userImage = userImage;

	}

	public void setPrimaryAddress(AddressBeanList primaryAddress) {
		this.primaryAddress = primaryAddress;
	}

	/**
	 * A null location keeps the previous coordinates, but the context is still replaced.
	 */
	public void setLocation(Location location, Context context) {
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
		this.context = context;
	}

	public void setAddressOverride(boolean addressOverride) {
		this.addressOverride = addressOverride;
	}

	public void setSecondaryAddress(AddressBeanList secondaryAddress) {
		this.secondaryAddress = secondaryAddress;
	}

	public void setCafType(String cafType) {
		this.cafType = cafType;
	}

	public void setCustDecCode(String custDecCode) {
		this.custDecCode = custDecCode;
	}

	public void setCustDecDateTime(String custDecDateTime) {
		this.custDecDateTime = custDecDateTime;
	}

	public void setTxnId2(String txnId) {
		this.txnId = txnId;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

}
