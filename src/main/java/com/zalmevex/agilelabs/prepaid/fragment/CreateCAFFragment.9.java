package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.DialogInterface;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidResponse;
import com.zalmevex.agilelabs.prepaid.model.OperatorInfo;
import com.zalmevex.agilelabs.prepaid.model.ReconnectJourneyOperatorInfoRequest;
import com.zalmevex.agilelabs.prepaid.model.ReconnectJourneyRequest;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.WaterMarkBean;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.Result;
import com.zalmevex.agilelabs.prepaid.model.frc.FrcPricePointsDialogFragment;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.upcocrdto.UpcOcrDto;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class CreateCAFFragment extends BaseFragment implements View.OnClickListener,ProofDocumentView.ProofDocListener,CustomerAddressView.CustomerAddressListener, ConnectionTypeView.ConnectionTypeListener, DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {
    public Button submitButton;


    private boolean isFnDialogShown;
    private UpcOcrDto upcOcrData;
    public FamilyDetailsWrapperView familyDetailsView;
    private RelativeLayout esimLayout;
    public TextInputLayout mobileLayout;

    private ProgressImageView signatureImageView;

    public ProofDocumentView poiProofView;
    public ProofDocumentViewReferee refereePoiView;

    public TextInputLayout eidEditText;
    public TextInputLayout alternateMobileLayout;
    public TextInputLayout customerName;

    public TextInputLayout emailEditText;


    public DeclarationOtpView customerDeclarationView, posDeclarationView;
    public View addressContainerView;


    public ConnectionTypeView connectionTypeView;

    public CamManager camManager;
    public boolean isLivePhotoValid;
    private final int cameraRequestCode;
    private final int galleryRequestCode;

    public CustomerAddressView addressView,permanentAddressView;
    public RefereeOtpView refereeOtpView;
    private ProgressImageView frontImageProgress, backImageProgress;
    private String lastSelectedConnection;
    private String consentMode;
    private String consentKey;
    public Country selectedCountry;

    public String customerType;
    private RadioGroup simTypeGroup;
    private TextView authMethodLabel;
    public TextInputLayout secondMobileLayout;


    private final TextWatcher emailWatcher;

    private final TextWatcher aadhaarWatcher;

    private final SimpleTextWatcher familyNameWatcher;


    public Boolean documentVerified;


    /**
     * Routes a declaration checkbox change by view id. Unchecking the customer declaration undoes
     * everything after it: live photo validity, the POS declaration and POS image, and form
     * locking. Checking it only proceeds when the form is valid; otherwise the box is unchecked
     * again.
     */
    @Override
    public void onDeclarationCheckChanged(boolean checked, int viewId) {
        if (viewId == customerDeclarationView.getId()) {
            if (!checked) {
                isLivePhotoValid = false;
                customerDeclarationView.clearDeclaration();
                setFormEditable(true);
                posDeclarationView.getCheckBox().setChecked(false);
                camManager.clearPosImage();
                submitButton.setEnabled(false);
            } else if (isFormValid()) {
                saveFormInputs();
                updateSubmitState();
                updateDeclarationViews();
                // The first valid check does not complete the declaration. It copies same-as-POA
                // images, unchecks the box and uploads pending images. Face validation later
                // re-checks the box, and this branch runs once isLivePhotoValid is true.
                if (isLivePhotoValid) {
                    if (!"LOC".equalsIgnoreCase(customerType)) {
                        // With referee OTP enabled, the alternate number comes from the referee
                        // OTP field instead of the alternate mobile field.
                        String alternateNumber = PrepaidModule.getInstance().isRefereeOtpEnabled() ? refereeOtpView.getEditText().getText().toString()
                                : alternateMobileLayout.getEditText().getText().toString();
                        posDeclarationView.setOtpDetails(mobileLayout.getEditText().getText().toString(), alternateNumber, customerName.getEditText().getText().toString(),
                                refereeOtpView.getSentTime(), refereeOtpView.getVerifyTime(), emailEditText.getEditText().getText().toString());
                    }
                    customerDeclarationView.confirmDeclaration();
                    setFormEditable(false);
                    String mode = this.consentMode;
                    // A null consent mode counts as not "NONE", so the POS declaration stays
                    // locked until documentVerified is true. Only mode "NONE" skips the document
                    // verification requirement.
                    if (mode == null || !mode.equalsIgnoreCase("NONE")) {
                        Boolean verified = this.documentVerified;
                        if (verified != null && verified) {
                            customerDeclarationView.setIsValidationCompleted(true);
                            posDeclarationView.setEnabled(true);
                            posDeclarationView.getPosImage().setOnClickListener(this);
                        }
                    } else {
                        customerDeclarationView.setIsValidationCompleted(true);
                        posDeclarationView.setEnabled(true);
                        posDeclarationView.getPosImage().setOnClickListener(this);
                    }
                    onDeclarationCompleted();
                } else {
                    // POI same as POA: reuse the POA images for the POI keys
                    if (poiProofView.isSameChecked()) {
                        HashMap map = camManager.getPendingImages();
                        Locale locale = Locale.ENGLISH;
                        // Only adds the POI entry when absent, so an image already captured for
                        // POI is never overwritten. The copy assumes a POA entry exists under the
                        // matching key.
                        if (!map.containsKey("POI_front_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getPendingImages()
                                    .get("POA_front_image".toLowerCase(locale)));
                            // The copy is marked NON_STARTED so uploadPendingImages sends it again
                            // under the POI type. The same flag marks it as derived from POA.
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("POI_front_image");
                            wrapper.setSame(true);
                            camManager.getPendingImages().put("POI_front_image".toLowerCase(locale), wrapper);
                        }
                        if (!camManager.getPendingImages().containsKey("POI_back_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getPendingImages()
                                    .get("POA_back_image".toLowerCase(locale)));
                            wrapper.setSame(true);
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("POI_back_image");
                            camManager.getPendingImages().put("POI_back_image".toLowerCase(locale), wrapper);
                        }
                    }
                    // Referee images follow the same POA-to-POI copy rule, but only when a referee
                    // journey or referee documents are enabled.
                    if ((PrepaidModule.getInstance().isRefereeJourneyEnabled() || PrepaidModule.getInstance().isRefereeDocumentEnabled()) && refereePoiView.isSameChecked()) {
                        HashMap map = camManager.getPendingImages();
                        Locale locale = Locale.ENGLISH;
                        if (!map.containsKey("referee_POI_front_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getPendingImages()
                                    .get("referee_POA_front_image".toLowerCase(locale)));
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("referee_POI_front_image");
                            wrapper.setSame(true);
                            camManager.getPendingImages().put("referee_POI_front_image".toLowerCase(locale), wrapper);
                        }
                        if (!camManager.getPendingImages().containsKey("referee_POI_back_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getPendingImages()
                                    .get("referee_POA_back_image".toLowerCase(locale)));
                            wrapper.setSame(true);
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("referee_POI_back_image");
                            camManager.getPendingImages().put("referee_POI_back_image".toLowerCase(locale), wrapper);
                        }
                    }
                    // The box is cleared before uploading so the declaration stays incomplete
                    // until face validation sets it again.
                    customerDeclarationView.getCheckBox().setChecked(false);
                    uploadPendingImages();
                    // The foreign-national confirmation dialog is shown for FN or FNT countries
                    // unless isFnDialogShown is already set. Its OK action calls
                    // onForeignNationalConfirmed.
                    if ((selectedCountry.isIsFN() || selectedCountry.isIsFNT()) && !isFnDialogShown) {
                        showAlertDialog(getString(R.string.T0), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CreateCAFFragment.this.onForeignNationalConfirmed();
                            }
                        });
                    }
                }
            } else {
                customerDeclarationView.getCheckBox().setChecked(false);
            }
        } else if (viewId == posDeclarationView.getId()) {
            if (!checked) {
                posDeclarationView.clearDeclaration();
            } else if (customerDeclarationView.isValidationCompleted() && customerDeclarationView.isDeclarationComplete()) {
                if (!camManager.isPosImageCaptured() && !PrepaidModule.getInstance().isPosImageOptional()) {
                    Utils.showToast("Please capture POS Image.");
                    posDeclarationView.getCheckBox().setChecked(false);
                    return;
                }
                posDeclarationView.confirmDeclaration();
            } else {
                Utils.showToast("Please complete Declaration by Customer");
                posDeclarationView.getCheckBox().setChecked(false);
            }
        }
    }

    /**
     * A random UUID string with the current epoch millis appended directly, with no separator.
     */
    public String generateUniqueId() {
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }


    /**
     * Forces eSIM selection and disables every child of the SIM type group so the choice cannot be
     * changed. The eSIM layout is shown only if the group exists.
     */
    public void selectEsimOption() {
        if (simTypeGroup != null) {
            RadioButton esimRb = simTypeGroup.findViewById(R.id.E3);
            if (esimRb != null) {
                esimRb.setChecked(true);
                for (int i = 0; i < simTypeGroup.getChildCount(); i++) {
                    simTypeGroup.getChildAt(i).setEnabled(false);
                }
            }
            if (esimLayout != null) {
                esimLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores the C3 option and re-enables all children, reversing the locking done by
     * selectEsimOption.
     */
    public void resetConnectionRadio() {
        if (simTypeGroup != null) {
            RadioButton sim = simTypeGroup.findViewById(R.id.C3);
            if (sim != null) {
                sim.setChecked(true);
            }
            // Enable all radio buttons
            for (int i = 0; i < simTypeGroup.getChildCount(); i++) {
                simTypeGroup.getChildAt(i).setEnabled(true);
            }
        }
    }



    @Override
    public void validateFaceImages() {


        showLoaderWithMessage("Validating Images...");

        // The loader is hidden only in onSuccess as shown here.
        PrepaidNetworkController.createInstance().requestFaceValidation(getCafId(), poiProofView.isSameChecked(), "Prepaid", new WebResponseWrapper<FaceValidationResponseWrapper>(CreateCAFFragment.this) {
            @Override
            public void onSuccess(FaceValidationResponseWrapper responseWrapper) {
                CreateCAFFragment.this.hideLoader();
                // Either status code "image-result-success-001" or "200" counts as a successful
                // call. Per-image results are still checked afterwards.
                if ("image-result-success-001".equalsIgnoreCase(responseWrapper.getStatus().getCode()) || "200".equalsIgnoreCase(responseWrapper.getStatus().getCode())) {
                    List<Result> result = responseWrapper.getResult();
                    if (null == result) {
                        customerDeclarationView.getCheckBox().setChecked(false);
                        Utils.showToast ("Internal server error!!");
                        return;
                    }
                    StringBuilder errorString = new StringBuilder ();
                    for (Result res : result) {
                        // Result status "2" marks an image mismatch. Its image type is collected
                        // with a trailing ", " that is trimmed when the message is built.
                        if ("2".equalsIgnoreCase(res.isStatus())) {
                            errorString.append(res.getImageType()).append(", ");
                        }
                        try {
                            // Per-image field updates are best effort. An exception for one image
                            // is ignored so the remaining results are still processed.
                            CreateCAFFragment.applyFieldUpdate (CreateCAFFragment.this,res.getImageType (), res.isStatus ());
                        }catch(Exception ignore){

                        }
                    }
                    // No mismatches means the live photo is valid. Re-checking the box calls
                    // onDeclarationCheckChanged again, which now takes the isLivePhotoValid
                    // branch.
                    if ("".equalsIgnoreCase(errorString.toString())) {
                        isLivePhotoValid = true;
                        customerDeclarationView.getCheckBox().setChecked(true);
                    } else {
                        isLivePhotoValid = false;
                        customerDeclarationView.getCheckBox().setChecked(false);
                        CreateCAFFragment.this.showMessageDialog("Live Photo vs POA/POI mismatch. Please click " +
                                errorString.substring(0, errorString.length() - 2) + " again.");
                    }
                } else {
                    customerDeclarationView.getCheckBox().setChecked(false);
                    Utils.showToast(responseWrapper.getStatus().getMessage());
                }

            }
        }, getCafType());

    }




    @Override
    public void onImageCaptureRequested(String imageKey, ProgressImageView progressImageView, String imageType, String side, TypeCard type)
    {

        // The loader is shown only for POA image types. The lowercase "poa" is matched against
        // imageType as passed.
        if(imageType.contains("POA".toLowerCase(Locale.ENGLISH))){
            showLoader();
        }


        camManager.startCapture(progressImageView, imageKey, imageType, side, type);
    }

    @Override
    public void onFrcPricePointsClicked() {
        if(getFragmentManager()!=null){
            FrcPricePointsDialogFragment frcPricePointsDialogFragment = FrcPricePointsDialogFragment.newInstance(getPricePointList());
            // Request code 10012 identifies the price-point dialog result sent back to this
            // fragment as target.
            frcPricePointsDialogFragment.setTargetFragment(this, 10012);
            frcPricePointsDialogFragment.show(getFragmentManager(),null);
        }

    }


    @Override
    public void onEidEntered(String eid) {
        submitESimRequest(eid);
    }



    /**
     * Keys must already be lowercased to match the stored pending image keys. Removing an absent
     * key has no effect.
     */
    @Override
    public void deleteImages(String front, String back) {
        camManager.getPendingImages().remove(front);
        camManager.getPendingImages().remove(back);
    }




    @Override
    public boolean isPosMode() {
        return false;
    }



    @Override
    public void onOperatorVerified(String number, AadhaarOperatorResponseBean.Result result) {

        // With reconnect enabled, the simswap operator code starts the reconnect eligibility
        // check, and other operators use the circle-code eligibility check. With reconnect
        // disabled or a null result, it falls to requestMnpCommission, which dereferences result.
        if (PrepaidModule.getInstance().isReconnectJourneyEnabled() && result != null) {
            if (PrepaidConstants.simswapCode.equalsIgnoreCase(result.getOperatorId())) {
                OperatorInfo operatorInfo = new OperatorInfo(result.getMobileNumber(), result.getOperatorName(),
                        result.getOperatorId(), result.getCircle(),
                        result.getCircleCode(), result.getPortInDate(),
                        result.getUpcCodePrefix(), Arrays.asList(result.getExistingProduct()));

                ReconnectJourneyRequest reconnectJourneyRequest = new ReconnectJourneyRequest(number, PrepaidConstants.mnpKey, "Prepaid");
                ReconnectJourneyOperatorInfoRequest reconnectJourneyOperatorInfoRequest = new ReconnectJourneyOperatorInfoRequest(operatorInfo, reconnectJourneyRequest);

                checkReconnectEligibility(reconnectJourneyOperatorInfoRequest, result.getCircleCode());
            } else {
                checkEligibilityByCode(number, result.getCircleCode());
            }
        } else {
            requestMnpCommission(result.getCircleCode());
        }
    }




    public String getSubtitle() {
        return "";
    }

    public void clearPwdImages() {
        Locale locale = Locale.ENGLISH;
        deleteImages("pwd_front_image".toLowerCase(locale),
                "pwd_back_image".toLowerCase(locale));
        frontImageProgress.loadPlaceholder();
        backImageProgress.loadPlaceholder();
        deletePwdImages();
    }




    /**
     * The list order is current address, permanent address, then the referee address when present.
     * The referee address is added for every non-LOC customer type, and for LOC only while the
     * address container is visible.
     */
    public ArrayList collectAddressList() {
        ArrayList list = new ArrayList<>();
        list.add(addressView.getData());
        list.add(permanentAddressView.getData());

        if(!"LOC".equalsIgnoreCase(customerType) || addressContainerView.getVisibility() == View.VISIBLE) {
            list.add(buildRefereeAddress());
        }

        return list;
    }





    public AadhaarCreateCafRequestVO buildCafRequest() {
        AadhaarCreateCafRequestVO requestVO = new AadhaarCreateCafRequestVO ();

        requestVO.setAddressBeanList(collectAddressList());

        requestVO.setMnpDetailsBean(getMnpDetails ());

        requestVO.setPersonalBean(buildPersonalBean());

        requestVO.setTransactionBean(createTransactionBean());

        requestVO.setTransactionMasterRef(createTransactionRef());

        requestVO.setForeignNationalBean(buildForeignNationalBean());

        // updateOcrEditFlags receives the partly built request, so it must run after the personal
        // and address beans are set.
        requestVO.setOcrQrData(mergeUpcOcrData(updateOcrEditFlags(requestVO), requestVO));

        requestVO.setFamilyDetailBeanList (getFamilyMembers ());

        requestVO.setWaterMarkBean(new WaterMarkBean (PrepaidModule.getInstance().getWaterMarkTitle(), PrepaidModule.getInstance().getWaterMarkDetail()));

        return requestVO;
    }



    public void handleESimResponse(ESimPrepaidResponse response) {
        // Success requires errorCode "SUCCESS" and a non-null result. The eSIM number is trimmed
        // before display.
        if (response != null && response.getError () != null && "SUCCESS".equalsIgnoreCase (response.getError ().getErrorCode ()) && response.getResult () != null ) {
            connectionTypeView.setESimNumber (response.getResult ().getEsimNumber ().trim ());
        } else {
            String message = Utils.getStringRes (R.string.B0);
            // The server message is shown with its code only when both have text; otherwise the
            // default string resource is shown.
            if (response != null && response.getError () != null && Utils.hasText (response.getError ().getErrorMessage ()) && Utils.hasText (response.getError ().getErrorCode ())) {
                message = response.getError ().getErrorMessage () + " ( " + response.getError ().getErrorCode () + ")";
            }
            showMessageDialog (message);
        }
    }

    public void onFormReset() {


    }

}
