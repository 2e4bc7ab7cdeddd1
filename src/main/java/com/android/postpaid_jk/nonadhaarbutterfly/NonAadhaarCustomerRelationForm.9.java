package com.android.postpaid_jk.nonadhaarbutterfly;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.RefereePoaPoiBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.beans.MetaData;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ProofDocumentData;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.gson.Gson;
import com.library.applicationcontroller.network.OnwebServiceListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    CustomerInfoCustomViewBtr customerInfoView;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    private OustationPostpaidCustomViewBtr outstationView;
    private MetaData metaData;
    private String countryName;
    private boolean faceMatched;
    private EkycResponseData ekycResponse;
    private TextWatcher nameWatcher;
    private boolean hasReference;
    private IControllerFragmentInteractionButterfly interactionListener;
    boolean isCustomerVerified = false;
    RelativeLayout containerLayout;
    FetchLocationWrapper locationFetcher;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    private ImageUtil imageUtil;
    private File capturedImageFile;
    private String currentImageKey;
    private FnFntDetailsCustomViewBtr fnFntDetailsView;
    private PersonalDetailsBean personalDetails;
    CustomerDetailsCustomViewBtr customerDetailsView;

    /**
     * Reuses the same bean across calls, so fields not overwritten keep their previous values;
     * each sub-view fills its own part in turn.
     */
    public PersonalDetailsBean buildPersonalDetails() {
        if (personalDetails == null)
            personalDetails = new PersonalDetailsBean();

        personalDetails = customerDetailsView.fillPersonalDetails(personalDetails);
        personalDetails = additionalDetailsView.fillPersonalDetails(personalDetails);

        if (hasReference) {
            personalDetails.setReferenceName(this.outstationView.getLocalRefNameField());
            personalDetails.setReferenceNumber(this.outstationView.getLocalRefNumField());
            personalDetails.setCallingPartyNumber(this.outstationView.getLocalRefCallingNumField());
            personalDetails.setReferenceAddress(outstationView.getFullRefrenceAddress());
            personalDetails.setPrimaryReferenceNumber(this.outstationView.getLocalRefNumField1());
            // Referee proofs are attached only when the request enables them; the list holds the
            // POA entry first, then the POI entry.
            if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
                List<RefereePoaPoiBean> proofBeans = new ArrayList<>();

                ProofDocumentData poiProofData = outstationView.poiProofView.getProofDocumentData();
                RefereePoaPoiBean refereePoiBean = new RefereePoaPoiBean();
                refereePoiBean.setProofType("POI");
                refereePoiBean.setProofNumber(poiProofData.getProofNumber());
                refereePoiBean.setProofName(poiProofData.getProofName());

                ProofDocumentData poaProofData = outstationView.poaProofView.getProofDocumentData();
                RefereePoaPoiBean refereePoaBean = new RefereePoaPoiBean();
                refereePoaBean.setProofType("POA");
                refereePoaBean.setProofNumber(poaProofData.getProofNumber());
                refereePoaBean.setProofName(poaProofData.getProofName());

                proofBeans.add(refereePoaBean);
                proofBeans.add(refereePoiBean);
                personalDetails.setRefereePoaPoiBeans(proofBeans);
            }
        }

        // On a repush journey without a reference, the reference fields are cleared so values kept
        // in the reused bean from an earlier pass are not sent again.
        if (AppUtils.isRepushJourney() && !hasReference) {
            personalDetails.setReferenceName(null);
            personalDetails.setReferenceNumber(null);
            personalDetails.setCallingPartyNumber(null);
            personalDetails.setReferenceAddress(null);
        }

        personalDetails.setCountry(customerInfoView.getCountryName());
        personalDetails.setNationality(customerInfoView.getNationalityName());

        personalDetails.setFamilyYIncome(familyDetailsView.getFamilyIncome());
        personalDetails.setIndividualYIncome(familyDetailsView.getIndividualIncome());
        personalDetails.setReasonForMultipleConnection(familyDetailsView.getReasonForMultipleConnection());
        return personalDetails;
    }

    /**
     * Returns false so the message is left for the handler's own processing.
     */
    Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };

    /**
     * Clears the face-match flag before each upload. Location falls back to 0.0 for both
     * coordinates if the fetcher is absent or throws, so the upload still proceeds.
     */
    public void uploadImage(File filePath, String docType, String imageType, OnwebServiceListener listener) {
        faceMatched = false;
        double latitude = 0.0d;
        double longitude = 0.0d;
        try {
            latitude = this.locationFetcher.getLatitude();
            longitude = this.locationFetcher.getLongitude();
        } catch (Exception ex) {
        }

        // Remembered so later callbacks can tell which image this upload was for.
        currentImageKey = imageType;
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        ImageWrapper imageWrapper = new ImageWrapper(getActivity(), messageCallback);

        ImageBean imageBeanNew = new ImageBean();
        imageBeanNew.setImageType(imageType);
        imageBeanNew.setFilePath(filePath);
        imageBeanNew.setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
        imageBeanNew.setLatitude(AppUtils.formatAmount(latitude));
        imageBeanNew.setLongitude(AppUtils.formatAmount(longitude));
        imageBeanNew.setTransactionId(TransactionBean.getInstance().getTransactionIdParam());
        imageBeanNew.setDocType(docType);

        // Only the user image types pass their type on to the upload
        if (imageType == "user_image" || imageType == "UNCROPPED_USER_IMAGE") {
            // The last argument selects EKYC for Aadhaar journeys and DKYC otherwise; non-user
            // image types pass an empty type string.
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                imageWrapper.uploadImageWithListener(imageBeanNew, listener, imageType, "EKYC");
            } else {
                imageWrapper.uploadImageWithListener(imageBeanNew, listener, imageType, "DKYC");
            }
        } else {
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                imageWrapper.uploadImageWithListener(imageBeanNew, listener, "", "EKYC");
            } else {
                imageWrapper.uploadImageWithListener(imageBeanNew, listener, "", "DKYC");
            }
        }
    }

    @Override
    public void onEkycSuccess(EkycResponseData ekycResponseData) {

        // With the pincode revamp, the eKYC data is kept and applied only after the pin code
        // lookup returns; any exception here is only logged, leaving the progress dialog state to
        // the lookup path.
        if (MyApplication.getInstance().getPosPaidRequest().isPincodeRevampEnabled()) {
            try {
                ekycResponse = ekycResponseData;
                String pinCode = getPinCodeAttribute(ekycResponseData.getResult().getAttributes());
                CoreProgressDialogUtils.showProgressDialog(getActivity());
                ButterFlyNetworkController request = new ButterFlyNetworkController(getActivity());
                request.requestPinCodeDetails(RequestConfig.CORR_PIN, this, pinCode, getContext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Without the revamp, the eKYC data is applied at once using the outstation flag from
            // the response.
            boolean isOutStation = ekycResponseData.getResult().getOutstation();
            applyEkycData(ekycResponseData, isOutStation);
        }
    }

    /**
     * Prefers the application-wide list when one is set; otherwise the document list for the
     * current country is used.
     */
    public List getRelationList() {

        if (MyApplication.getInstance().getFreebieList() == null)
            return (List) ListController.getInstance().getDocumentList(countryName);
        else
            return MyApplication.getInstance().getFreebieList();
    }


    @Override
    public void onImageCaptured(Uri imageUri, int code, String qrCodeData) {
        // QR scans with data are first routed as request codes 103 or 104 with the raw QR text;
        // the image result for the original code is then delivered as well, so these codes reach
        // onActivityResult twice.
        if (code == 302 && CommonUtilities.isNotBlank(qrCodeData)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("qrdata", qrCodeData);
            onActivityResult(103, -1, resultIntent);
        } else if (code == 304 && CommonUtilities.isNotBlank(qrCodeData)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("qrdata", qrCodeData);
            onActivityResult(104, -1, resultIntent);
        }

        Intent resultIntent = new Intent();
        resultIntent.putExtra("image", imageUri);
        // Result code -1 matches Activity.RESULT_OK, so handlers treat this as a successful
        // capture.
        onActivityResult(code, -1, resultIntent);
    }

    /**
     * Looks up the correspondence address once a full six-character pin code is entered.
     */
    private class CorrospondancePinTextWatcher implements TextWatcher, IWebServiceListener {

        private View anchorView;

        public CorrospondancePinTextWatcher(View focusView) {
            this.anchorView = focusView;
        }

        @Override
        public void onTextChanged(CharSequence pinCode, int start, int before, int count) {
            try {
                String pinCodeString = pinCode.toString().trim();
                // Only exactly six characters after trimming trigger a request; shorter or longer
                // input is ignored.
                if (pinCodeString.length() == 6) {
                    // The anchor view's tag must hold a Boolean; a missing or non-Boolean tag
                    // throws and is swallowed below, so no lookup happens.
                    if ((boolean) anchorView.getTag()) {
                        NonAadhaarCustomerRelationForm.setFaceCaptured(NonAadhaarCustomerRelationForm.this, true);
                        CoreProgressDialogUtils.showProgressDialog(getActivity());
                        ButterFlyNetworkController request = new ButterFlyNetworkController(getActivity());
                        request.requestPinCodeDetails(RequestConfig.CORR_PIN, this, pinCodeString, getContext());
                    }
                }
            } catch (Exception ex) {
                //do nothing
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void onWebServiceSuccess(RequestConfig requestSpecification, Object response) {
            NonAadhaarCustomerRelationForm.applyPinCodeDetails(NonAadhaarCustomerRelationForm.this, (PinCodeResponseBean) response);
        }

        @Override
        public void onWebServiceFailed(RequestConfig config, String message, String errorCode) {
        }
    }

    /**
     * Treats a location with either coordinate exactly 0.0 as unusable, not only a null one.
     */
    public boolean isValidLocation(Location location) {
        return location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0;
    }

    @Override
    public void updateFnFnt(String countryName, CountryDetailsBean visaResponse) {
        this.countryName = countryName;
        // The country name is compared case-insensitively, so "India", "INDIA" and "india" all
        // take this branch; a null name throws here before any view is touched.
        if (this.countryName.equalsIgnoreCase("india")) {
            isCustomerVerified = false;
            AppUtils.setCheckPassed(false);
            customerDetailsView.setPincodeInputType(false);
            poiPoaDetailsView.populateLovSpinners(false);
            customerDetailsView.setResponse(true);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(false);
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            ((EditText) customerDetailsView.findViewById(R.id.f3)).addTextChangedListener(nameWatcher);
            getView().findViewById(R.id.V0).setVisibility(View.GONE);
            containerLayout.setVisibility(View.GONE);
        } else if (!isDocListAvailable() && (this.countryName.equalsIgnoreCase("NEPAL") || this.countryName.equalsIgnoreCase("BHUTAN"))) {
            isCustomerVerified = true;
            AppUtils.setCheckPassed(false);
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(false);
            customerDetailsView.setPincodeInputType(true);
            poiPoaDetailsView.populateLovSpinners(false);
            customerDetailsView.setResponse(false);
            if (visaResponse.isVisaRequired())
                fnFntDetailsView.setVisibility(View.VISIBLE);
            else
                fnFntDetailsView.setVisibility(View.GONE);
            containerLayout.setVisibility(View.VISIBLE);
        } else if (isNepalBhutanAllowed() && isDocListAvailable() && customerInfoView.isEligible() != null && customerInfoView.isEligible()) {
            AppUtils.setCheckPassed(true);
            isCustomerVerified = true;
            applyMetaData(metaData);
            poiPoaDetailsView.populateEligibleSpinner();
            customerDetailsView.setPincodeInputType(true);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(false);
            clearPoaFields();
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            customerDetailsView.setResponse(false);
            // Inside this branch eligibility is already true, so this always hides the F&F
            // section.
            if (customerInfoView.isEligible() != null && customerInfoView.isEligible())
                fnFntDetailsView.setVisibility(View.GONE);
            else
                fnFntDetailsView.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.VISIBLE);
        } else if (isNepalBhutanAllowed() && isDocListAvailable() && customerInfoView.isEligible() != null && !customerInfoView.isEligible()) {
            AppUtils.setCheckPassed(false);
            isCustomerVerified = true;
            applyMetaData(metaData);
            poiPoaDetailsView.populateLovSpinners(false);
            customerDetailsView.setPincodeInputType(true);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(true);
            clearPoaFields();
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            customerDetailsView.setResponse(false);
            // Inside this branch eligibility is already false, so this always shows the F&F
            // section.
            if (customerInfoView.isEligible() != null && customerInfoView.isEligible())
                fnFntDetailsView.setVisibility(View.GONE);
            else
                fnFntDetailsView.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            // The fallback for any other country keeps the customer unverified but still requires
            // reference details, so hasReference is set here directly.
            isCustomerVerified = false;
            AppUtils.setCheckPassed(true);
            hasReference = true;
            customerDetailsView.setPincodeInputType(true);
            poiPoaDetailsView.populateLovSpinners(true);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(true);
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            customerDetailsView.setResponse(false);
            if (visaResponse.isVisaRequired())
                fnFntDetailsView.setVisibility(View.VISIBLE);
            else
                fnFntDetailsView.setVisibility(View.GONE);
            containerLayout.setVisibility(View.VISIBLE);
        }
        customerDetailsView.setFnFntView(this.countryName);
        // Both Nepal/Bhutan branches set isCustomerVerified, so hasReference is forced on and the
        // additional-details selection moves to index 1 for them.
        if (isCustomerVerified) {
            hasReference = true;
            additionalDetailsView.setSelection(1);
        }
        this.poiPoaDetailsView.requestFocus();
        this.outstationView.updateOtpVisibility();
        // Runs after hasReference may have been set above, so the reference views reflect the
        // branch just taken.
        refreshReferenceViews();
    }

    /**
     * Local address pin code watcher; differs from the correspondence watcher by the India-only
     * check and by clearing input on failure.
     */
    private class PinTextWatcher implements TextWatcher, IWebServiceListener {

        private View anchorView;

        public PinTextWatcher(View focusView) {
            this.anchorView = focusView;
        }

        @Override
        public void onTextChanged(CharSequence pinCode, int start, int before, int count) {
            try {
                // Pin code lookup applies only to Indian addresses
                if (!NonAadhaarCustomerRelationForm.getRelationType(NonAadhaarCustomerRelationForm.this).equalsIgnoreCase("INDIA"))
                    return;

                String pinCodeString = pinCode.toString().trim();
                if (pinCodeString.length() == 6) {
                    if ((boolean) anchorView.getTag()) {
                        NonAadhaarCustomerRelationForm.setFaceCaptured(NonAadhaarCustomerRelationForm.this, true);
                        CoreProgressDialogUtils.showProgressDialog(getActivity());
                        ButterFlyNetworkController request = new ButterFlyNetworkController(getActivity());
                        request.requestPinCodeDetails(RequestConfig.CORR_PIN, this, pinCodeString, getContext());
                    }
                }

            } catch (Exception ex) {
                //do nothing
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void onWebServiceSuccess(RequestConfig requestSpecification, Object response) {
            handleLocalPinCodeResponse((PinCodeResponseBean) response);
        }

        /**
         * On failure the pin code is blanked and state and district are cleared, so no stale
         * location stays next to an unresolved pin code.
         */
        @Override
        public void onWebServiceFailed(RequestConfig config, String message, String erroCode) {
            if (anchorView instanceof android.widget.EditText)
                ((android.widget.EditText) anchorView).setText("");
            customerDetailsView.clearStateAndDistrict();
        }
    }

    /**
     * Holder idiom: the Gson instance is created lazily on first access to getGson2 and then
     * shared.
     */
    private static class Holder {
        private static final Gson gson = new Gson();

        static Gson getGson2() {
            return gson;
        }
    }
}
