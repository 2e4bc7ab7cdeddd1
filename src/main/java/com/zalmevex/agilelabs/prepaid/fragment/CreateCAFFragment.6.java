package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.LeadAcquisitionModel;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.CountryMetaData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.MetaData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.EmailOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.video.EyeDisabilityView;
import java.util.List;
import java.util.Locale;

/**
 * Fragment for aadhaar create CAF full flow.
 */
public class CreateCAFFragment extends BaseFragment implements View.OnClickListener,
		ProofDocumentView.ProofDocListener,
		CustomerAddressView.CustomerAddressListener,
		ConnectionTypeView.ConnectionTypeListener,
		DeclarationOtpView.DeclarationOtpListener,
		CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

	public ClickToSelectEditText citySelectField;
	public TextInputLayout fifthOperatorCountLayout;
	public ProofDocumentView poiProofView;
	public TextInputLayout sixthOperatorCountLayout;
	public ClickToSelectEditText relationSelector;
	public ProofDocumentView poaProofView;
	public TextInputLayout alternateMobileLayout;
	public TextInputLayout addressInputLayout;
	public EmailOtpView emailOtpView;
	public TextInputLayout addressLayout;
	public ProofDocumentViewReferee refereePoiView;
	public DeclarationOtpView customerDeclarationView;
	private Boolean comingFromHomeCountry;
	public TextInputLayout alternateMobileLayout2;
	public boolean isCameraEnabled;
	public ProofDocumentViewReferee refereePoaView;
	public Country selectedCountry;
	public CustomerAddressView addressView;
	public CustomerAddressView permanentAddressView;
	private ProgressImageView profileImageProgress;
	private String cafNumber;
	public TextInputLayout homeContactLayout;
	private TextView statusText;
	public TextInputLayout businessContactLayout;
	public TextInputLayout mobileContactLayout;
	private String declarationNumber;
	private LinearLayout homeCountrySection;
	public TextInputLayout mobileLayout;
	public RadioButton homeCountryRadio;
	public RefereeOtpView refereeOtpView;
	public View addressContainerView;
	public CamManager camManager;
	public TextInputLayout customerNameLayout;
	private String consentMode;
	public TextInputLayout dobLayout;
	public TextView authMethodLabel;
	private String packingMonth;
	private String posFlowId;
	private Boolean isRTVNeeded;
	public TextInputLayout fatherNameLayout2;
	EyeDisabilityView eyeDisabilityView;
	public TextInputLayout alternateNumberLayout;
	public LeadAcquisitionModel leadAcquisition;
	public TextInputLayout genderLayout;
	private GenderItem selectedGender;
	public ConnectionTypeView connectionTypeView;
	private String channelCode;
	public FamilyDetailsWrapperView familyDetailsView;
	public TextInputLayout addressLine2Layout;
	public TextInputLayout firstOperatorCountLayout;
	public TextInputLayout secondOperatorCountLayout;
	public View loadingView;
	public ClickToSelectEditText countryEditText;
	public TextInputLayout thirdOperatorCountLayout;
	public TextInputLayout fourthOperatorCountLayout;
	private final int cameraRequestCode;
	private final int cameraRequestCode2;
	private final View.OnClickListener clickListener;
	private final TextWatcher textWatcher;
	public final TextWatcher inputTextWatcher;
	private final RefereeOtpView.OtpListener refereeOtpListener;
	private final SimpleTextWatcher simpleTextWatcher;
	public String customerType;
	private Boolean addressVerified;
	private Boolean documentVerified;

	/**
	 * Checks run in order and stop at the first failure, so the user sees one problem at a time.
	 * The family details check applies only to multi-SIM, and image sync is checked last.
	 */
	public boolean isFormValid() {
		if (!isAlwaysValid()) return false;
		if (!validateCustomerDocuments()) return false;
		if (!validateAllFields()) return false;
		if (!validateRefereeDetails()) return false;
		if (!isConnectionSelected()) return false;
		if (!validateForeignVisa()) return false;
		if (!validateCustomerName()) return false;
		if (!validateEmailSection()) return false;
		if (PrepaidModule.getInstance().isMultiSim()) {
			if (!familyDetailsView.isValid()) return false;
		}
		return hasSyncedImages();
	}

	/**
	 * Checks that the existing connection count equals the sum of the per-operator counts.
	 * Returns {@code true} if valid, {@code false} if an error was shown.
	 */
	public boolean validateExistingConnectionCount() {
		// A total of exactly "0" under NONE or EMAIL consent is accepted before any parsing or sum
		// check. This is the value the eSIM path forces into the field and then locks.
		if (addressLine2Layout.getEditText().getText().toString().equals("0") && isNoneOrEmailConsent()) {
			return true;
		}
		// The total typed in addressLine2Layout must equal the sum of all six per-operator counts.
		// For example, a total of 3 with operator counts 1, 2, 0, 0, 0, 0 passes, while a total of
		// 3 with 1, 1, 0, 0, 0, 0 shows the error and returns false.
		if (parseIntFromLayout(addressLine2Layout) != parseIntFromLayout(firstOperatorCountLayout)
				+ parseIntFromLayout(thirdOperatorCountLayout) + parseIntFromLayout(fifthOperatorCountLayout)
				+ parseIntFromLayout(fourthOperatorCountLayout) + parseIntFromLayout(secondOperatorCountLayout)
				+ parseIntFromLayout(sixthOperatorCountLayout)) {
			Utils.showToast("Please select valid existing connection count");
			addressLine2Layout.setError("Please select valid existing connection count");
			return false;
		}
		// Even when the sum matches, relation OWN needs at least one existing connection, so
		// all-zero counts are rejected.
		if ("OWN".equalsIgnoreCase(relationSelector.getText().toString()) && parseIntFromLayout(addressLine2Layout) == 0) {
			addressLine2Layout.setError("Please select valid existing connection count");
			return false;
		}
		// Clears an error left by an earlier failed attempt once every rule passes.
		addressLine2Layout.setError(null);
		return true;
	}

	public void startPrepaidFlow() {
		PrepaidModule.getInstance().startEkyc(requireActivity());
	}

	public void setupConnectionTypeView() {
		connectionTypeView.setIsEsimEnabled(PrepaidModule.getInstance().isSignatureRequired());
		connectionTypeView.configure(clickListener, "aadhaarCreate", channelCode, this, posFlowId);
		PrepaidModule.getInstance().setMobileNumber("retail_new");
		connectionTypeView.setOperatorNames(getSelectedMembers());
		connectionTypeView.setCircleNames(getParentPlanList());
		connectionTypeView.getConnectionTypeRadio().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Changing the connection type resets the existing-connection count. Under eSIM
				// with NONE or EMAIL consent, the count is forced to a disabled "0" to match the
				// shortcut in validateExistingConnectionCount.
				connectionTypeView.onConnectionTypeChanged(checkedId);
				addressLine2Layout.getEditText().setText("");
				if (isEsimEnabled() && checkNoneOrEmailConsent(CreateCAFFragment.this)) {
					addressLine2Layout.getEditText().setText("0");
					addressLine2Layout.getEditText().setEnabled(false);
				}
				forwardResetSelection(CreateCAFFragment.this);
				// The mobile-number mode follows the selected connection type: "mnp" and "CYN"
				// have their own modes, and every other type falls back to retail_new.
				if ("mnp".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())){
					PrepaidModule.getInstance().setMobileNumber("retail_mnp");
				} else if("CYN".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())){
					PrepaidModule.getInstance().setMobileNumber("retail_cyn");
				} else{
					PrepaidModule.getInstance().setMobileNumber("retail_new");
				}
			}
		});
	}

	public List getOperatorItems() {
		return ((PrepaidContainerFragment) getParentFragment()).getPosDeclaration2List();
	}

	public List getCircleItems() {
		return ((PrepaidContainerFragment) getParentFragment()).getSimSwapReasons2();
	}

	public void setupRelationPicker() {
		// With a null or empty relation list, the relation input is hidden and no picker listener
		// is attached.
		if (this.getParentList() != null && this.getParentList().size() > 0) {
			relationSelector.setItems(this.getParentList());
			relationSelector.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<RelationList>() {
				@Override
				public void onItemSelected(RelationList item, int position, boolean ignored) {
					// Under eSIM with NONE or EMAIL consent, the count picker is built with 0
					// whatever relation is chosen. Otherwise relation OWN is built with 1 and
					// every other relation with 0.
					if (isEsimEnabled() && checkNoneOrEmailConsent(CreateCAFFragment.this)) {
						setupConnectionCountPicker(0);
						return;
					}
					if ("OWN".equalsIgnoreCase(item.getKey())) {
						setupConnectionCountPicker(1);
					} else {
						setupConnectionCountPicker(0);
					}
				}
			});
			// Selecting index 0 runs the listener above, so the count picker is built right away
			// for the default relation.
			relationSelector.selectIndex(0);
			addressInputLayout.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.VISIBLE);
		} else {
			addressInputLayout.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	public List getStateItems() {
		return ((PrepaidContainerFragment) getParentFragment()).getRecreationReasons2();
	}


	public void setupConnectionCountPicker(int selectedValue) {
		ClickToSelectEditText countPicker = (ClickToSelectEditText) addressLine2Layout.getEditText();
		countPicker.setItems(buildCountOptions(selectedValue));
		// Rebuilding the options also clears the current count and the address fields, so no stale
		// selection survives a relation change.
		countPicker.setText("");
		clearAddressFields();
		CreateCAFFragment item = this;
		countPicker.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {

			@Override
			public void onItemSelected(ClickToSelectStringItem item1, int position, boolean ignored) {
				forwardResetSelection(item);
				// A chosen count of "0" disables the address fields, and any other count enables
				// them. The label is parsed as an int, so every option label must be numeric.
				boolean enableAddressFields = !"0".equalsIgnoreCase(item1.getLabel());
				setAddressFieldsEnabledStatic(item, enableAddressFields);
				forwardUpdateCountOptions(item, Integer.parseInt(item1.getLabel()));
				forwardApplyCount(item, Integer.parseInt(item1.getLabel()));
			}
		});
		if (isEsimEnabled()) {
			// Under eSIM, NONE or EMAIL consent locks the picker at "0". Any other consent
			// re-enables it with the same options.
			if (isNoneOrEmailConsent()) {
				countPicker.setText("0");
				countPicker.setEnabled(false);
			} else {
				countPicker.setEnabled(true);
				countPicker.setItems(buildCountOptions(selectedValue));
			}
		}
	}

	public void updateHomeCountryVisibility() {
		MetaData metaData = getParentMetaData();

		// With no metadata or no country list, the home-country flag is cleared to null on both
		// proof views and the section is hidden.
		if (metaData == null || metaData.getCountries() == null) {
			poaProofView.setIsComingFromHomeCountry(null);
			poiProofView.setIsComingFromHomeCountry(null);
			homeCountrySection.setVisibility(View.GONE);
			return;
		}

		// Check if selected country is home country
		for (CountryMetaData country : metaData.getCountries()) {
			// The country match ignores case. A match copies the radio's checked state into both
			// proof views. Foreign countries fall through, which sets the flag to null and hides
			// the section.
			if (country.getName().equalsIgnoreCase(selectedCountry.getCountryName())) {
				// Show home country section for home country
				comingFromHomeCountry = homeCountryRadio.isChecked();
				poaProofView.setIsComingFromHomeCountry(comingFromHomeCountry);
				poiProofView.setIsComingFromHomeCountry(comingFromHomeCountry);
				homeCountrySection.setVisibility(View.VISIBLE);
				return;
			}
		}
		// Foreign country selected, hide home country section and clear selection
		poaProofView.setIsComingFromHomeCountry(null);
		poiProofView.setIsComingFromHomeCountry(null);
		homeCountrySection.setVisibility(View.GONE);
	}

	@Override
	public void onImageClicked(ProgressImageView imageView, String captureSource) {
		camManager.startCapture(imageView, Utils.getViewResourceName(imageView) + ".jpg", captureSource, captureSource, TypeCard.OTHER_OCR);
	}

	@Override
	public void onSimTextChanged(String s) {
		// Only SIM strings of 19 or 20 characters are inspected. Any other length, or an empty
		// value, leaves the IMSI controls as they were.
		if (!Utils.isNullOrEmpty(s) && (s.length() == 19 || s.length() == 20)) {
			String key = s.substring(4, 7);
			// Characters 4 to 6 equal to "000" mark a blank SIM. The IMSI field and its barcode
			// button are then cleared and disabled, and the button is dimmed to half alpha. Any
			// other value restores the field, the click listener and full alpha.
			if ("000".equals(key)) {
				connectionTypeView.getEtIMSINumber().setEnabled(false);
				connectionTypeView.setBlankSim(true);
				connectionTypeView.getImgBarcodeIMSI().setOnClickListener(null);
				connectionTypeView.getEtIMSINumber().setText("");
				connectionTypeView.getImgBarcodeIMSI().setAlpha(0.5f);
			} else {
				connectionTypeView.setBlankSim(false);
				connectionTypeView.getEtIMSINumber().setEnabled(true);
				connectionTypeView.getImgBarcodeIMSI().setOnClickListener(clickListener);
				connectionTypeView.getImgBarcodeIMSI().setAlpha(1.0f);
			}
		}
	}

	@Override
	public void onSimSubmitted(String qrContent) {
		// Called after the scanned QR code is entered; calls the sim tracking api
		CreateCAFFragment fragment = this;
		PrepaidModule.getInstance().startSimTracking(requireActivity(), new SimTrackingRequest(PrepaidModule.getInstance().getCustomerType(), qrContent, getOcrDataKey(connectionTypeView.getPackingMonthInNumbers())), response -> fragment.handleConsentResponse(response));
	}

	@Override
	public void requestImageCapture(String fileName, ProgressImageView progressImageView, String imageType, String tag, TypeCard string) {
		// A loader is shown only for POA captures, matched by a lowercase "poa" inside the image
		// type.
		if (imageType.contains("POA".toLowerCase(Locale.ENGLISH))) {
			showLoader2();
		}
		camManager.startCapture(progressImageView, fileName, imageType, tag, string);
	}

	public boolean hasSyncedImages() {
		// Returns true only when more than two images are pending in camManager. With two or
		// fewer, the user is told syncing is still running and the form counts as invalid.
		if (camManager.getPendingImages().values().size() > 2) {
			return true;
		}
		Utils.showToast("Syncing image. Please wait.");
		return false;
	}

	@Override
	public BaseFragment getFragment() {
		return this;
	}

	@Override
	public void notifyImageUploaded(UploadImageWrapper wrapper) {
		if (wrapper == null) return;

		// A UPC code image leaves this method early and starts the QR/OCR scan instead. POS mode
		// uses the ekyc type, otherwise the dkyc type is used.
		if ("UPC_CODE_IMAGE".equalsIgnoreCase(wrapper.getImageType())) {
			startQrOcrScan(wrapper, (isPosMode() ? PrepaidConstants.ekycType : PrepaidConstants.dkycType));
			return;
		}

		// POA front/back OCR
		if (!PrepaidModule.getInstance().isDocumentUploaded()) return;
		if (!"poa_front_image".equalsIgnoreCase(wrapper.getImageType())
				&& !"poa_back_image".equalsIgnoreCase(wrapper.getImageType())) return;

		boolean isPoi = wrapper.getImageType().contains("POI".toLowerCase());
		PoaPoiList docBean = isPoi ? poiProofView.currentPoaPoiData : poaProofView.currentPoaPoiData;

		// Only the document whose id is "Uid Card (Adhaar Card)" goes to OCR. Both the front and
		// back images must be present and SYNCED, so whichever side finishes syncing last starts
		// the scan.
		if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(docBean.getId())) return;
		if (camManager.getPendingImages().get("poa_front_image") == null) return;
		if (camManager.getPendingImages().get("poa_back_image") == null) return;

		UploadImageWrapper front = (UploadImageWrapper) camManager.getPendingImages().get("poa_front_image");
		UploadImageWrapper back = (UploadImageWrapper) camManager.getPendingImages().get("poa_back_image");
		if (front.getStatus() != UploadImageWrapper.STATUS.SYNCED || back.getStatus() != UploadImageWrapper.STATUS.SYNCED) return;

		QROCRScanner.getInstance().scanAadhaarImages(this, getFlowName(), "poa_front_image", "poa_back_image", docBean.getName(), isPoi, customerNameLayout, fatherNameLayout2, dobLayout, genderLayout, poiProofView, poaProofView, addressView, isCameraEnabled, "prepaid", front.getDeviceOCRBean(), back.getDeviceOCRBean(), new QROCRScanner.ScannerListener() {
			@Override
			public void showProgress(String message) {
				CreateCAFFragment.this.showLoaderWithMessage(message);
			}

			@Override
			public void hideProgress() {
				CreateCAFFragment.this.hideLoader();
			}

			@Override
			public void showError(String message, DialogInterface.OnClickListener listener) {
				CreateCAFFragment.this.showErrorDialog(message, listener);
			}

			@Override
			public void showRetryError(String message, DialogInterface.OnClickListener retryListener) {
				CreateCAFFragment.this.showConfirmDialog("", message, "Cancel", null, "Retry", retryListener);
			}

			@Override
			public void onSuccess(OcrQrDataDto scannedData) {
				setScannedQrData(CreateCAFFragment.this, scannedData);
			}
		}, "");
	}

	protected String getTermsAndConditionsText() {
		return customerDeclarationView.getTncText();
	}

	public PersonalBean buildPersonalBean() {
		PersonalBean personalBean = new PersonalBean();
		personalBean.setTxnId(null);
		personalBean.setPwdType(eyeDisabilityView.getSelectedPWDDisabilityType());
		personalBean.setPwdPercentage(eyeDisabilityView.getSelectedPWDPercentage());
		personalBean.setVideoRequired(eyeDisabilityView.isVideoRequired());
		personalBean.setDob(dobLayout.getEditText().getText().toString());
		personalBean.setEmail(emailOtpView.getEmailEditText().getText().toString());
		personalBean.setAlternateNumber(alternateNumberLayout.getEditText().getText().toString());

		personalBean.setExistingNumCount(addressLine2Layout.getEditText().getText().toString());
		personalBean.setExistingOperator(buildOperatorSummary());
		// outstation
		if (isOutstationEnabled()) {
			// The home-country flag is sent only when outstation is on and documents load for the
			// selected country. Otherwise it is sent as null.
			if (this.loadDocumentsForCountry(selectedCountry, getParentMetaData())) {
				personalBean.setIsComingFromHomeCountry(comingFromHomeCountry);
			}
			else personalBean.setIsComingFromHomeCountry(null);
		}
		// With no gender picked through the selector, the gender is looked up from the field text
		// in lowercase. The text must then match a key in the gender map.
		if (selectedGender == null) {
			GenderItem gender = (GenderItem) buildGenderItems().get(genderLayout.getEditText().getText().toString().toLowerCase(Locale.ENGLISH));
			personalBean.setTitle(gender.getTitle());
			personalBean.setGender(gender.getShortCode());
		} else {
			personalBean.setGender(selectedGender.getShortCode());
			personalBean.setTitle(selectedGender.getTitle());
		}
		if (isEsimEnabled()) {
			setConsentDoneVia(personalBean);
		}

		String customerName = customerNameLayout.getEditText().getText().toString();
		// splitFullName returns three parts: first, middle and last name.
		final String[] customerNameArray = Utils.splitFullName(customerName);
		personalBean.setFirstName(customerNameArray[0]);
		personalBean.setMiddleName(customerNameArray[1]);
		personalBean.setLastName(customerNameArray[2]);

		String fatherName = fatherNameLayout2.getEditText().getText().toString();
		final String[] fatherNameArray = Utils.splitFullName(fatherName);
		personalBean.setFatherFirstName(fatherNameArray[0]);
		personalBean.setFatherMiddleName(fatherNameArray[1]);
		personalBean.setFatherLastName(fatherNameArray[2]);

		personalBean.setCountry(countryEditText.getText().toString());
		personalBean.setNationality(citySelectField.getText().toString());

		// The relation is sent as null when the address or document is verified, or when consent
		// is EMAIL or NONE. Only otherwise is the selected relation key sent, and only if the
		// relation list is non-empty.
		if ((addressVerified != null && addressVerified)) {
			personalBean.setRelation(null);
		} else if (consentMode != null && consentMode.equalsIgnoreCase("EMAIL")) {
			personalBean.setRelation(null);
		} else if (documentVerified != null && documentVerified) {
			personalBean.setRelation(null);
		} else if (consentMode != null && consentMode.equalsIgnoreCase("NONE")) {
			personalBean.setRelation(null);
		} else {
			if (relationSelector.getmItems()!=null&&relationSelector.getmItems().size()!=0){
				personalBean.setRelation(((RelationList) relationSelector.getmItems().get(relationSelector.getSelectedIndex())).getKey());
			}
		}

		// Referee name, number, address and calling-party number are filled only for customer
		// types other than LOC.
		if (!"LOC".equalsIgnoreCase(customerType)) {
			personalBean.setReferenceName(mobileLayout.getEditText().getText().toString());
			// When identity is verified and the country requires a referee OTP, the referee number
			// is taken from the OTP view, and only after the OTP is verified.
			if (PrepaidModule.getInstance().isIdentityVerified()
					&& selectedCountry.isRtvOtpRequired()) {
				if (refereeOtpView.isVerified()) {
					personalBean.setReferenceNumber(refereeOtpView.getEditText().getText().toString());
				} else {
					showErrorDialog("Referee OTP verification not done", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							resetDeclarations();
						}
					});
				}
			} else {
				personalBean.setReferenceNumber(alternateMobileLayout2.getEditText().getText().toString());
			}
			personalBean.setReferenceAddress(getFullAddress());
			personalBean.setCallingPartyNumber(alternateMobileLayout.getEditText().getText().toString());
		}

		// POI proof document
		ProofDocumentData poiData = poiProofView.getProofDocumentData();
		personalBean.setPoiNumber(poiData.getProofNumber());
		personalBean.setPoiType(poiData.getProofType());
		personalBean.setPoiIssueDate(poiData.getProofIssuedDate());
		personalBean.setPoiIssueAuthority(poiData.getIssuingAuthority());
		personalBean.setPoiPlace(poiData.getProofIssuedLocation());
		personalBean.setPoiPlace(poiData.getProofIssuedLocation());
		personalBean.setPoiExpiryDate(poiData.getProofExpiryDate());

		// POA proof document
		ProofDocumentData poaData = poaProofView.getProofDocumentData();
		personalBean.setPoaNumber(poaData.getProofNumber());
		personalBean.setPoaType(poaData.getProofType());
		personalBean.setPoaIssueDate(poaData.getProofIssuedDate());
		personalBean.setPoaIssueAuthority(poaData.getIssuingAuthority());
		personalBean.setPoaPlace(poaData.getProofIssuedLocation());
		personalBean.setPoaExpiryDate(poaData.getProofExpiryDate());
		// Referee proof details and the outstation type are added only when the module reports the
		// customer as eligible.
		if (PrepaidModule.getInstance().isEligible()) {
			// Referee POI proof document
			ProofDocumentData refereePoiData = refereePoiView.getProofDocumentData();
			personalBean.setRefereePoiNumber(refereePoiData.getProofNumber());
			personalBean.setRefereePoiType(refereePoiData.getProofType());

			// Referee POA proof document
			ProofDocumentData refereePoaData = refereePoaView.getProofDocumentData();
			personalBean.setRefereePoaNumber(refereePoaData.getProofNumber());
			personalBean.setRefereePoaType(refereePoaData.getProofType());
			personalBean.setType("OUTSTATION_MSISDN_POI_POA");
		}
		personalBean.setProfession(addressLayout.getEditText().getText().toString().trim());
		personalBean.setBusinessContact(businessContactLayout.getEditText().getText().toString().trim());
		personalBean.setHomeContact(homeContactLayout.getEditText().getText().toString().trim());
		personalBean.setMobileContact(mobileContactLayout.getEditText().getText().toString().trim());
		return personalBean;
	}

	public void selectPermanentAddress() {
		permanentAddressView.showAddressFields();
		permanentAddressView.setChecked(true);
		permanentAddressView.showSameAddressCheckBox();
		setupAddressHeader();
	}

	public void navigateAfterSubmit(AadhaarCreateCafResponseVO.Result result) {
		// The EID travels to the submission flow inside a Bundle under the key "EID".
		String eid = connectionTypeView.getEidNumber();
		Bundle b;
		b = new Bundle();
		b.putString("EID", eid);
		PrepaidModule.getInstance().startCafSubmission(
				getActivity(),
				result,
				connectionTypeView.getMobileNumber(),
				alternateNumberLayout.getEditText().getText().toString(),
				connectionTypeView.getSelectedConnectionType(),
				getFlowName(), resolveCafNumber(),
				connectionTypeView.getPlan(),
				false,
				false,
				connectionTypeView.getDonorOperator(),
				connectionTypeView.getDonorCircle(),
				getCircleList(), this.leadAcquisition, getParentDeclaration(),
				b,
				getLocation());
	}

	/**
	 * Builds the CAF request and submits it asynchronously.
	 * On success, continues with the post-submission flow.
	 * On error, displays the API error message.
	 */
	public void submitCafRequest() {
		PrepaidNetworkController.createInstance().createCafByType(buildCafRequest(), connectionTypeView.getSelectedConnectionType(), createRequestId(), connectionTypeView.getSelectedConnectionType(), PrepaidModule.getInstance().getCustomerType(), connectionTypeView.getConnectionPreviousType(), new WebResponseWrapper<AadhaarCreateCafResponseVO>(this) {
			@Override
			public void onSuccess(AadhaarCreateCafResponseVO response) {
				CreateCAFFragment.this.hideLoader();
				// The call returns through onSuccess even when the server rejects the request.
				// Only the error code "SUCCESS" continues the flow, and any other code shows the
				// message together with the code.
				if (!response.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
					CreateCAFFragment.this.showMessageDialog(response.getError().getErrorMessage() + " ( " + response.getError().getErrorCode() + ")");
					return;
				}
				Utils.showToast("Successfully submitted...");
				// Files are deleted only after navigation is started, so they stay available on
				// every error path.
				CreateCAFFragment.this.navigateAfterSubmit(response.getResult());
				CreateCAFFragment.this.deleteFiles("executeCafRequest");
			}
		});
	}

	@Override
	public String getCafNumber() {
		return cafNumber;
	}
}
