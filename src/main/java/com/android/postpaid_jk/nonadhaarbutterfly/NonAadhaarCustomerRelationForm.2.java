package com.android.postpaid_jk.nonadhaarbutterfly;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import capture.face.com.facelibrary.View.FaceCaptureActivity;
import com.zalmevex.agilelabs.basedata.qrscanner.BarCodeScannerActivity;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.RefereePoaPoiBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ProofDocumentData;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.payment.CustomerPaymentCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.ThirdAppLauncherController;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.XMLPullParserHandler;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.imgUtils.ShowPreviewDialog;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.library.applicationcontroller.network.OnwebServiceListener;

import facedetector.ScannerSdk;
import facedetector.activity.ScannerActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for the non-Aadhaar customer form. It fills its sub-views from fragment arguments,
 * shared singleton beans or a third-party launch, and handles face capture, QR scanning and image
 * upload callbacks.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    private boolean isDocumentRequired = false;


    RelativeLayout containerLayout;
    /**
     * Receives results from ScannerSdk.scanFace. A cancelled scan does nothing, so the form stays
     * as it was.
     */
    private class FaceCaptureCallback implements ScannerSdk.ScanFaceListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSuccess(String filePath) {
            // A null path means the capture failed. The user is asked to retry and no location
            // check or upload happens.
            if (filePath != null) {
                faceImagePath = filePath;
                customerInfoView.onPhotoCaptured();
                // A missing or zero location is fetched first before the photo is used
                if (getCurrentLocation(NonAadhaarCustomerRelationForm.this) == null || getCurrentLocation(NonAadhaarCustomerRelationForm.this).getLongitude() == 0.0 || getCurrentLocation(NonAadhaarCustomerRelationForm.this).getLatitude() == 0.0) {
                    // The upload waits until a usable location exists. A latitude or longitude of
                    // exactly 0.0 counts as no fix, so the method returns here and the photo is
                    // not uploaded on this pass.
                    locationFetcher.fetchLocation();
                    return;
                }
                // With the white-background config on, the photo goes through a preview dialog
                // whose result arrives in handleLivenessResult. Otherwise the photo is stored and
                // uploaded straight away.
                if (MyApplication.getInstance().getAppConfig().isWhiteBackgroundRequired()) {
                    new ShowPreviewDialog(getActivity(), getFaceImagePath(NonAadhaarCustomerRelationForm.this), true, false, this::handleLivenessResult).show();
                } else {
                    CoreProgressDialogUtils.showProgress(getActivity());
                    TransactionBean.getInstance().setLivephotoUri(getFaceImagePath(NonAadhaarCustomerRelationForm.this));
                    customerInfoView.onPhotoCaptured();
                    uploadImage("user_image", getFaceImagePath(NonAadhaarCustomerRelationForm.this), "live_photo");
                }

            } else {
                CoreDialogUtils.showMessage(getActivity(), "Not able to take pic. Please try again");
            }
        }

        /**
         * Called with the preview dialog's verdict. When it is accepted, the live photo URI is
         * stored and applied. When it is rejected, the photo is marked rejected and the capture
         * activity is started again with request code 301. The activity it starts depends on the
         * same white-background flag, so a retake uses the same capture path as before.
         */
        private void handleLivenessResult(boolean status) {
            if (status) {
                CoreProgressDialogUtils.showProgress(getActivity());
                TransactionBean.getInstance().setLivephotoUri(getFaceImagePath(NonAadhaarCustomerRelationForm.this));
                customerInfoView.onPhotoCaptured();
                applyLivePhotoUri(getFaceImagePath(NonAadhaarCustomerRelationForm.this));
            } else {
                customerInfoView.onPhotoRejected();
                if (MyApplication.getInstance().getAppConfig().isWhiteBackgroundRequired()) {
                    Intent intent = new Intent(getActivity(), ScannerActivity.class);
                    intent.putExtra("isAutomate",MyApplication.getInstance().isAutomateEnabled());
                    // The boundary extra is passed only on the ScannerActivity path.
                    // FaceCaptureActivity gets only the automate flag.
                    intent.putExtra(boundaryRequiredKey, true);
                    intent.putExtra("isFileFormatRequired", isFileFormatRequired(NonAadhaarCustomerRelationForm.this));
                    startActivityForResult(intent, 301);
                } else {
                    Intent intent = new Intent(getActivity(), FaceCaptureActivity.class);
                    intent.putExtra("isAutomate",MyApplication.getInstance().isAutomateEnabled());
                    startActivityForResult(intent, 301);
                }
            }
        }
    }

    /**
     * Intent extra key sent to ScannerActivity on a retake.
     */
    String boundaryRequiredKey = "isBoundaryRequired";

    private String faceImagePath;

    private PersonalDetailsBean personalDetails;
    private HashMap detailsMap;

    private CorporateBean corporateBean;
    private MNPBean mnpBean;
    private PaymentDetailsBean paymentDetails;
    private TransactionMasterRef transactionMasterRef;
    private ForeignNationalDetailsBean foreignNationalDetails;
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean billingAddress;
    private AddressBean correspondenceAddress2;
    private AddressBean alternateAddress;


    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;

    private boolean isCaptureInProgress;
    FetchLocationWrapper locationFetcher;
    private ImageUtil imageUtil;

    /**
     * isPoaOcrPending is passed to handleNonAadhaarQr when a scan is not an Aadhaar QR.
     */
    private boolean isPoaOcrPending, isDocumentRequired2, isLocalPinCodePresent;
    private File photoFile;
    private boolean correspondencePincodePending;
    private Location currentLocation;
    private FnFntDetailsCustomViewBtr fnFntDetailsView;
    CustomerInfoCustomViewBtr customerInfoView;
    private SelectedMyPlanBean selectedPlan;

    private String countryName;


    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;
    private CustomerPaymentCustomViewBtr paymentView;
    ConnectionDetailsCustomViewBtr connectionDetailsView;
    private List familyDetailBeans;
    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    CustomerDetailsCustomViewBtr customerDetailsView;
    private OustationPostpaidCustomViewBtr outstationView;
    private IControllerFragmentInteractionButterfly interactionListener;
    private CommonLov commonLov;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    private String cachedValue;

    /**
     * The automate setting comes from the application, and the caller's flag is passed as the last
     * argument. Results go to a new FaceCaptureCallback.
     */
    private void startFaceScan(Boolean auto) {
        ScannerSdk.scanFace(getActivity(), MyApplication.getInstance().isAutomateEnabled(), true, true, new FaceCaptureCallback(), "", auto);
    }

    /**
     * Static accessors like this one let code outside the fragment read or drive its private state
     * through a form reference.
     */
    static File getPhotoFile(NonAadhaarCustomerRelationForm form) {
        return form.photoFile;
    }

    private void startBarcodeScan(int REQ_CODE) {
        Intent intent = new Intent(getContext(), BarCodeScannerActivity.class);
        startActivityForResult(intent, REQ_CODE);
    }

    static void setCaptureInProgress(NonAadhaarCustomerRelationForm form, boolean inProgress) {
        form.isCaptureInProgress = inProgress;
    }

    static void setDocumentRequired(NonAadhaarCustomerRelationForm form, boolean required) {
        form.isDocumentRequired = required;
    }

    static void setFaceImagePath(NonAadhaarCustomerRelationForm form, String path) {
        form.faceImagePath = path;
    }

    /**
     * Only payloads that contain "PrintLetterBarcodeData" are parsed as Aadhaar XML. Empty or
     * other payloads go to the non-Aadhaar handler instead. A parsed result is pushed to both the
     * customer details view and the POI/POA view with the same request code, and the transaction
     * is flagged as QR-sourced.
     */
    private void handleScannedQr(String qrData, int REQ_CODE, CommonLov commonLov) {
        LogUtils.log("eCaf", NonAadhaarCustomerRelationForm.class.getName() + " >> scannedData: " + qrData, false);
        if (AppUtils.isEmpty(qrData) || !qrData.contains("PrintLetterBarcodeData")) {
            handleNonAadhaarQr(isPoaOcrPending, commonLov);
            return;
        }
        ScannedAadhaarData scannedAadhaarData = XMLPullParserHandler.parseAadhaarData(qrData);
        customerDetailsView.setScannedAadhaarData(scannedAadhaarData, REQ_CODE);
        poiPoaDetailsView.setScannedAadhaarData(scannedAadhaarData, REQ_CODE);
        TransactionEcafButterflyBean.getInstance().setQRcode(true);
    }

    static void invokeUploadImage(NonAadhaarCustomerRelationForm form, String imageName, String path, String docType) {
        form.uploadImage(imageName, path, docType);
    }

    private void clearFamilyDetails() {
        familyDetailsView.r();
    }

    static void invokeReloadScreen(NonAadhaarCustomerRelationForm form) {
        form.reloadScreen();
    }

    /**
     * Resets the upload state for one image key so the image can be captured and uploaded again. A
     * task still running for an unsynced image is cancelled first, so a late result cannot mark
     * the new capture as synced. A missing entry is replaced by a fresh ImageDetailsBean, so after
     * this call the key is always present, unsynced and not initiated.
     */
    private void resetImageDetails(String imageKey) {
        TempDetailsBean tempBean = TempDetailsBean.getInstance();
        BaseImageDetailsBean imageDetails = tempBean.getImageDetailsMap().get(imageKey);
        if (imageDetails == null) {
            imageDetails = new ImageDetailsBean();
        }
        if (imageDetails.getImageTask() != null
                && !imageDetails.isSynced()) {
            imageDetails.getImageTask().cancel(true);
        }
        imageDetails.setSynced(false);
        imageDetails.setInitiated(false);
        tempBean.getImageDetailsMap().put(imageKey, imageDetails);
    }

    static void invokeUpdateCustomerDetails(NonAadhaarCustomerRelationForm form, String name, String age, String address) {
        form.updateCustomerDetails(name, age, address);
    }

    static void invokeApplyPinCodeDetails(NonAadhaarCustomerRelationForm form, PinCodeResponseBean pinCodeBean) {
        form.applyPinCodeDetails(pinCodeBean);
    }

    static void invokeResetProofDetails(NonAadhaarCustomerRelationForm form) {
        form.resetProofDetails();
    }

    /**
     * Fills every sub-view from the saved transaction state. Most steps are in their own try/catch
     * with empty handlers, so a failure in one section skips only that section and the rest of the
     * form still loads. The steps outside a try can still throw.
     */
    private void loadFormData() {
        try {
            if(ModuleUtils.isConnectionPrefillModule()){
                connectionDetailsView.prefillConnectionDetails();
            }

            familyDetailBeans = TransactionBean.getInstance().getFamilyDetailBeans();


            // A third-party launch takes its plan, personal details and address from the launcher
            // controller. The launch flag is then cleared, so the next load reads fragment
            // arguments instead. The first address is the same object as the correspondence
            // address here.
            if (ThirdAppLauncherController.getInstance().isThiryPartyLaunch()) {
                selectedPlan = ThirdAppLauncherController.getInstance().getOrderSelectedMyPlanBean();
                personalDetails = ThirdAppLauncherController.getInstance().getPersonalDetails();
                correspondenceAddress = ThirdAppLauncherController.getInstance().getCorrAddress();
                TransactionEcafButterflyBean.getInstance().setAddressChecked(false);
                ThirdAppLauncherController.getInstance().setThiryPartyLaunch(false);
                firstAddress = correspondenceAddress;
            } else {
                // getArguments() is used without a null check. If there are no arguments, the
                // first try block is left here and later fields in it keep their previous values.
                selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                firstAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            }


            if (TransactionBean.getInstance().getFlowType() != null && TransactionBean.getInstance().getFlowType().equalsIgnoreCase("sawatch")) {
                connectionDetailsView.enableSawatchMode();
                if(getArguments() != null && CommonUtilities.isNotEmpty(TransactionBean.getInstance().getAlternateNumber())){
                    customerDetailsView.setAlternateNumber(TransactionBean.getInstance().getAlternateNumber());
                }
            }

            corporateBean = (CorporateBean) getArguments().getSerializable("corporatedetails");
            mnpBean = (MNPBean) getArguments().getSerializable("mnpdetails");
            paymentDetails = (PaymentDetailsBean) getArguments().getSerializable("paymentdetails");
            transactionMasterRef = (TransactionMasterRef) getArguments().getSerializable("txnmasterref");
            foreignNationalDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");
            billingAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
            correspondenceAddress2 = (AddressBean) getArguments().getSerializable("secondaddress");
            alternateAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");


            poiDetails = (POIPOADetailsBean) getArguments().getSerializable("poidetails");
            poaDetails = (POIPOADetailsBean) getArguments().getSerializable("poadetails");

            cachedValue = (String) getArguments().getSerializable("consentdonevia");
            customerDetailsView.setCustomerConsentDoneVia(cachedValue);

            if (TransactionBean.getInstance().getNonAadhaarBean() != null) {
                customerInfoView.setCountryAndNationality(TransactionBean.getInstance().getNonAadhaarBean().getCountry(), TransactionBean.getInstance().getNonAadhaarBean().getNationality());
            } else {
                customerInfoView.setCountryAndNationality(null, null);
            }

            if (foreignNationalDetails != null) {
                fnFntDetailsView.setDefaultData(foreignNationalDetails);
                fnFntDetailsView.refreshView();
                poiPoaDetailsView.setPassportExpiry(foreignNationalDetails.getPassportValidTo());
            }

            // A saved first address with a pin code marks the local pin code as present and the
            // correspondence pin-code lookup as pending. Otherwise both flags are cleared.
            if (firstAddress != null && firstAddress.getPinCode() != null) {
                isLocalPinCodePresent = true;
                correspondencePincodePending = true;
            } else {
                isLocalPinCodePresent = false;
                correspondencePincodePending = false;
            }
            // Reads the names after the earlier setters have run, so the additional details view
            // sees any prefilled values.
            additionalDetailsView.setCustomerDetails(customerDetailsView.getFirstName(),customerDetailsView.getMiddleName(),customerDetailsView.getLastName());
        } catch (Exception e) {
        }
        try {
            if (firstAddress != null) {
                customerDetailsView.setLocalDefaultData(firstAddress);
            }
        } catch (Exception e) {
        }

        try {
            if (correspondenceAddress2 != null) {
                customerDetailsView.setPermanentDefaultData(correspondenceAddress2);
            }
        } catch (Exception e) {
        }

        try {
            connectionDetailsView.initDefaults();
        } catch (Exception e) {
        }

        try {
            if(personalDetails!=null){
                customerDetailsView.setPersonalBean(personalDetails);
                additionalDetailsView.setDefaultData(personalDetails);
                detailsMap = (HashMap) getArguments().getSerializable("pwdDetailsMap");
                if (detailsMap != null) {
                    applyPwdDetails();
                }
            }
            // This Homes block reads the name, alternate number and email from extras. The
            // Homes-lead block after it reads the same fields from TransactionBean. When both
            // modules apply, the lead values are written last and win.
            if(ModuleUtils.isHomesModule() && getArguments() != null && !AppUtils.isEditMode()){
                String customerName = getArguments().getString("extra_homes_customer_name");
                String alternateNo = getArguments().getString("extra_homes_alternate_number");
                String email = getArguments().getString("extra_homes_email_id");
                additionalDetailsView.setEmail(email);
                customerDetailsView.setNameAndAlternateNumber(customerName,alternateNo);
                if(ModuleUtils.isHomesLeadModule() && TransactionBean.getInstance().getAddressBean() != null) {
                    customerDetailsView.setPermanentDefaultData(TransactionBean.getInstance().getAddressBean());
                }
            }
            if(ModuleUtils.isHomesLeadModule() && getArguments() != null && !AppUtils.isEditMode()){
                String customerName = TransactionBean.getInstance().getCustomerName();
                String alternateNo = TransactionBean.getInstance().getAlternateNumber();
                String email = TransactionBean.getInstance().getEmailId();
                additionalDetailsView.setEmail(email);
                customerDetailsView.setNameAndAlternateNumber(customerName,alternateNo);
                if(ModuleUtils.isHomesLeadModule() && TransactionBean.getInstance().getAddressBean() != null) {
                    customerDetailsView.setPermanentDefaultData(TransactionBean.getInstance().getAddressBean());
                }
            }
        } catch (Exception e) {
        }
        try {
            poiPoaDetailsView.initView();
            customerDetailsView.initView();
            outstationView.initView();
            customerInfoView.initView();
        } catch (Exception e) {
        }
        try {
            connectionDetailsView.setConnectionData(selectedPlan, TransactionBean.getInstance().getSelectedMSISDN(), mnpBean, TransactionBean.getInstance().getCustomerType(), TransactionBean.getInstance().getSimNumber(), TransactionBean.getInstance().getImsiNumber());
        } catch (Exception e) {
        }
        try {
            // MNP edit data is set even when mnpBean is null if the module is MNP together with
            // retail or Homes.
            if (mnpBean != null || (ModuleUtils.isMnpModule() && (ModuleUtils.isRetailModule() || ModuleUtils.isHomesModule()))) {
                connectionDetailsView.setMnpDetailsEditData(mnpBean);
            }
        } catch (Exception e) {
        }
        // Only these two connection types, compared case-insensitively, switch the connection view
        // to the P2P setup.
        if (CommonUtils.isNotEmpty(TransactionBean.getInstance().getConnectionType())) {
            if (("retail_p2p".equalsIgnoreCase(TransactionBean.getInstance().getConnectionType())) || ("coip_p2p".equalsIgnoreCase(TransactionBean.getInstance().getConnectionType()))) {
                connectionDetailsView.setupP2pConnection();
            }
        }
        // This call runs outside any try, so an exception here ends the rest of loadFormData.
        outstationView.setDefaultData(personalDetails, billingAddress);

        // Picks the proof beans by type. If several share a type, the last one wins. A POA goes to
        // the home-country slot when the transaction is flagged as coming from the home country,
        // and to the normal POA slot otherwise. A bean whose proof type is null throws here, and
        // nothing catches it.
        if (TransactionBean.getInstance().getNonAadhaarBean() != null && TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans() != null) {
            PoaPoiBean poiBeans = null;
            PoaPoiBean poaBeans = null;
            PoaPoiBean poahomecuntryBeans = null;
            for (int i = 0; i < TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().size(); i++) {
                if (TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i).getProofType().equalsIgnoreCase("POA")) {
                    if(TransactionBean.getInstance() !=null && TransactionBean.getInstance().getIsComingFromHomeCountry() !=null && TransactionBean.getInstance().getIsComingFromHomeCountry()){
                        poahomecuntryBeans = TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i);
                    }else
                    poaBeans = TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i);
                } else if (TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i).getProofType().equalsIgnoreCase("POI")) {
                    poiBeans = TransactionBean.getInstance().getNonAadhaarBean().getPaoPoiBeans().get(i);
                }
            }
            poiPoaDetailsView.setProofData(poaBeans,poiBeans,poahomecuntryBeans,countryName, TransactionEcafButterflyBean.getInstance().isPoaPoiChecked());
        }
        try {
            paymentView.setData(ListController.getInstance().getPaymentList());
        } catch (Exception e) {
        }

        if(MyApplication.getInstance().getAppConfig().isAadhaarJourney() && TransactionBean.getInstance().getCustomerEkycCustomerData() != null) {
            populateEkycData(TransactionBean.getInstance().getCustomerEkycCustomerData());
        }

        // The inner check repeats the outer config test, so the else branch that turns off the GAD
        // views cannot run once this block is entered.
        if (MyApplication.getInstance().getAppConfig().isPostpaidRefereeProofEnabled()&&personalDetails != null && personalDetails.getRefereePoaPoiBeans() != null){
            if(MyApplication.getInstance().getAppConfig().isPostpaidRefereeProofEnabled()) {
                containerLayout.setVisibility(View.VISIBLE);
                additionalDetailsView.setSelection(additionalDetailsView.getCustomerTypeSelection());
                customerDetailsView.setResponse(false);
                customerDetailsView.getContainerCorAddress().setVisibility(View.VISIBLE);
                outstationView.setEnabled(true);
                outstationView.poiProofView.setupGADView(true);
                outstationView.poaProofView.setupGADView(true);

                List<RefereePoaPoiBean>  refereePoaPoiBeans = personalDetails.getRefereePoaPoiBeans();
                RefereePoaPoiBean poaPoiBean = null;
                RefereePoaPoiBean poiPoiBean = null;
                for(int i=0;i<refereePoaPoiBeans.size();i++) {
                    if ("POA".equalsIgnoreCase(refereePoaPoiBeans.get(i).getProofType()))
                        poaPoiBean = refereePoaPoiBeans.get(i);

                    if ("POI".equalsIgnoreCase(refereePoaPoiBeans.get(i).getProofType()))
                        poiPoiBean = refereePoaPoiBeans.get(i);
                }
                // Referee proofs are shown only when both a POA and a POI exist with a number and
                // a type.
                if (poaPoiBean != null && poiPoiBean != null && poaPoiBean.getProofNumber() !=null && poiPoiBean.getProofNumber()!=null && poaPoiBean.getProofType()!=null && poiPoiBean.getProofType()!=null) {
                    ProofDocumentData poadata= buildProofDocumentData(personalDetails, "poa");
                    outstationView.poaProofView.setProofDocumentData(poadata);
                    // Every proof type whose name matches is applied. The last match stays in
                    // commonLov.
                    List<CommonLov>  proofTypes = (List<CommonLov>) getPoaProofTypes(Boolean.TRUE);
                    for (CommonLov lov : proofTypes) {
                        if (lov.getName().equalsIgnoreCase(poadata.getDocumentType())) {
                            commonLov = lov;
                            outstationView.poaProofView.setSelectedProofType(lov);
                        }
                    }

                    ProofDocumentData poidata= buildProofDocumentData(personalDetails, "poi");

                    // The two proofs are compared by their Gson JSON, case-insensitively. When
                    // they are equal, POI is marked the same as POA and its own type and data are
                    // not set.
                    if(getGson().toJson(poadata).equalsIgnoreCase(getGson().toJson(poidata))){
                        outstationView.poiProofView.setSame(true);
                    }else{
                        List<CommonLov>  poiproofTypes;
                        poiproofTypes =  getPoiProofTypes();
                        for (CommonLov lov : poiproofTypes) {
                            if (lov.getName().equalsIgnoreCase(poidata.getDocumentType())) {
                                outstationView.poiProofView.setSelectedProofType(lov);
                            }
                        }

                        outstationView.poiProofView.setProofDocumentData(poidata);
                    }
                    // Matching proof numbers also tick the "same as POA" box through a simulated
                    // click, so its listener runs, and then force the flag to true.
                    if(poiPoiBean.getProofNumber().equalsIgnoreCase(poaPoiBean.getProofNumber())) {
                        outstationView.poiProofView.sameAsPoaCheckBox.performClick();
                        outstationView.poiProofView.setSame(true);
                    }
                }
            }else{
                outstationView.poiProofView.setupGADView(false);
                outstationView.poaProofView.setupGADView(false);
            }
        }

    }


    static void invokeRefreshFormState(NonAadhaarCustomerRelationForm form) {
        form.refreshFormState();
    }

    private void setupESimListener(ConnectionDetailsCustomViewBtr connectionDetailsView2) {

        // The listener is empty, so toggling eSIM has no effect in this fragment.
        connectionDetailsView2.seteSimChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
            }
        });

    }

    static void invokeResetFormView(NonAadhaarCustomerRelationForm form) {
        form.resetFormView();
    }

    static void invokeApplyLivePhotoUri(NonAadhaarCustomerRelationForm form, String livephotoUri) {
        form.applyLivePhotoUri(livephotoUri);
    }

}
