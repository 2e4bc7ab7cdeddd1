package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import capture.face.com.facelibrary.View.FaceCaptureActivity;

import com.jalvono.airtel.ocr_library.ImageUploadHandler;
import com.jalvono.airtel.ocr_library.model.OcrResponse;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageMatchResult;
import com.android.postpaid_jk.beans.ImageMatchResultResponse;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.MasterLobResponseBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.MasterLov;
import com.android.postpaid_jk.customForm.beans.MetaData;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.OustationPostpaidCustomViewBtr;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.additionalDetails.CustomerAdditionalDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ImageSyncResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails.ConnectionDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.CustomerDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.CustomerInfoCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.customerInfo.IFnFntUpdateView;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.FamilyDetailsWrapperViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails.FnFntDetailsCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.payment.CustomerPaymentCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.OcrScanManager;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.applicationcontroller.network.OnwebServiceListener;
import com.library.applicationcontroller.utils.SimpleScannerActivity;
import com.library.applicationcontroller.video.EyeDisabilityView;
import facedetector.activity.ScannerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;

import org.json.JSONException;

/**
 * Form fragment for the non-Aadhaar customer journey. It reacts to eye-disability changes, pin
 * code, master LOV, image-match and OCR responses, and routes each into the matching sub-view.
 * Most handlers read sub-views and singletons directly, so they assume those are set before any
 * callback arrives.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    RelativeLayout rootLayout;
    View rootView;
    private View lastClickedView;
    private Button saveButton;
    private ScrollView scrollView;
    CustomerInfoCustomViewBtr customerInfoView;
    private EkycButterflyCustomViewBtr ekycView;
    public AlertDialog activeDialog;
    private File capturedImageFile;
    private Location currentLocation;

    private OcrScanManager ocrScanManager;
    private CommonLov commonLov;
    private List familyDetailBeans;
    private boolean hasReference;

    private boolean isDocumentRequired = false;

    private boolean dialogSuppressed;
    private PersonalDetailsBean personalDetails;
    private IControllerFragmentInteractionButterfly interactionListener;
    private String faceImagePath, emailValue, signatureHex, currentImageKey;

    private boolean corporateValidated;
    private CorporateBean corporateBean;
    private HashMap detailsMap;
    private String selectedAlternateRelation;

    public boolean dialogSuppressedState = false;
    private SelectedMyPlanBean selectedPlan;


    private MetaData metaData;
    private Uri reconnectionLetterUri,corporateLetterUri,mnpImageUri,photoUri,ekycImageUri,idProofUri,addressProofUri;
    private MNPBean mnpBean;


    private AddressBean billingAddress, correspondenceAddress, firstAddress, alternateAddress, secondCorrespondenceAddress;


    private POIPOADetailsBean poiDetails, poaDetails;
    private CustomerPaymentCustomViewBtr paymentView;
    private PaymentDetailsBean paymentDetails;

    private TempDetailsBean tempDetails;
    private TransactionMasterRef transactionMasterRef;


    private Uri backImageUri;

    private Uri poiFrontUri;
    private Uri poiBackUri;

    private Uri poaFrontUri;
    private Uri poaBackUri;

    private Uri additionalPoaUri;
    private Uri livenessUri;
    private Uri signatureUri;


    private boolean isCaptureInProgress,isPoaOcrPending,correspondencePincodePending;

    FetchLocationWrapper fetchLocationWrapper;

    private boolean readyToGoFlag;

    private int videoRequestCode = 1001;


    boolean isCustomerVerified = false;
    List resultList = new ArrayList<>();

    private CustomerAdditionalDetailsCustomViewBtr additionalDetailsView;
    CustomerDetailsCustomViewBtr customerDetailsView;
    private OustationPostpaidCustomViewBtr outstationCustomView;
    private TextWatcher correspondencePinTextWatcher;
    private boolean outstationStatus;
    private Uri secondaryEkycImageUri;
    private EkycResponseData ekycResponseData;
    private Uri correspondenceFrontUri;
    private Uri correspondenceBackUri;
    PoiPoaDetailsCustomViewbTR poiPoaDetailsView;
    ConnectionDetailsCustomViewBtr connectionDetailsView;
    private ForeignNationalDetailsBean foreignNationalDetails;
    private ImageUtil imageUtil;
    private FnFntDetailsCustomViewBtr fnFntDetailsView;
    private FamilyDetailsWrapperViewBtr familyDetailsView;
    private EyeDisabilityView binding;
    String boundaryRequiredKey = "isBoundaryRequired";
    private String cachedValue;
    private boolean isFileFormatRequired = true;

    private TextWatcher nameWatcher;


    private final EyeDisabilityView.EyeDisabilityListener eyeDisabilityListener = new EyeDisabilityView.EyeDisabilityListener() {
        @Override
        public void onEyeProblemChanged(boolean b) {
            if (b) {
                refreshFormState(NonAadhaarCustomerRelationForm.this);
            } else {
                resetProofDetails(NonAadhaarCustomerRelationForm.this);
            }
            customerInfoView.clearCustomerImage();
            resetFormView(NonAadhaarCustomerRelationForm.this);
        }

        @Override
        public void onVideoRecordingStarted() {
            // Video recording reuses request code 1001, the same value as videoRequestCode.
            Intent intent = binding.getVideoStartIntent();
            if (intent != null) {
                startActivityForResult(intent, 1001);
            }
        }

        @Override
        public void onVideoRecorded(Uri uri, File file) {
        }

        @Override
        public void resetCustomerImage() {
            customerInfoView.clearCustomerImage();
            resetFormView(NonAadhaarCustomerRelationForm.this);
        }

        @Override
        public void showLoader() {
            CoreProgressDialogUtils.showProgressDialogWithMessage(getActivity(), getString(R.string.J0));
        }

        @Override
        public void hideLoader() {
            CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        }

        @Override
        public void onVideoUploadSuccess() {
            hideLoader();
            CommonUtils.showAlert(getActivity(), getString(R.string.L0), null);
        }

        @Override
        public void onVideoUploadFailed(String errorMessage) {
            hideLoader();
        }

        @Override
        public void onVideoError(String s) {
            hideLoader();
        }

        @Override
        public String getInteractionId() {
            try {
                // A repush journey takes the interaction id from the stored eCAF transaction,
                // otherwise from the live request. Any failure yields an empty id.
                if (AppUtils.isRepushJourney()) {
                    return TransactionEcafButterflyBean.getInstance().getInteractionId();
                } else {
                    return MyApplication.getInstance().getPosPaidRequest().getInteractionId();
                }
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public Location getLocation() {
            return currentLocation;
        }

        @Override
        public String getAccessToken() {
            try {
                return MyApplication.getInstance().getPosPaidRequest().getJwtToken();
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        public String getAppName() {
            return "Mitra";
        }

        @Override
        public String getLob() {
            return "POSTPAID";
        }

        @Override
        public String journey() {
            // Aadhaar journeys report "EKYC" and all others report "DKYC".
            return MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() ? "EKYC" : "DKYC";
        }
    };

    /**
     * A non-200 pin code reply shows the server description, or a default string when there is
     * none, and leaves the eKYC data untouched.
     */
    private void handlePinCodeResponse(PinCodeResponseBean responseBean) {
        if (responseBean.getHttpStatusCode() != 200) {
            String message = responseBean.getErrorResponse().getDescription() == null
                    ? getString(R.string.F0)
                    : responseBean.getErrorResponse().getDescription();
            CoreDialogUtils.showMessage(getActivity(), message);
            return;
        }
        // The outstation flag from the pin code lookup is written into the stored eKYC result
        // first, so applyEkycData sees the updated value. This needs ekycResponseData to be set
        // already.
        ekycResponseData.getResult().setEkycOutstation(responseBean.getSuccessResponse().isOutstation());
        // Boolean.TRUE.equals treats a null outstation flag as false.
        applyEkycData(ekycResponseData, Boolean.TRUE.equals(ekycResponseData.getResult().getEkycOutstation()));
    }

    private void selectPwdYes() {
        View view = getView();
        // getView() may be null if the fragment's view is gone. Only the radio button is
        // null-checked. The PWD group is set on the details view either way.
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.N5);
        if (radioButton != null) {
            radioButton.performClick();
        }
        customerDetailsView.setPWDRadioGroup(true);


    }

    private void selectPwdNo() {
        View view = getView();
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.O5);
        if (radioButton != null) {
            radioButton.performClick();
        }
        customerDetailsView.setPWDRadioGroup(false);
        customerDetailsView.showPwdDetails();

    }

    private void handleMasterLovResponse(MasterLobResponseBean responseBean) {
        // A repush journey only refreshes the metadata and disability types. A fresh journey
        // applies the whole master LOV, and only on a success response.
        if (AppUtils.isRepushJourney()) {
            ListController.getInstance().setMetaData(responseBean.getSuccessResponse().getMetaData());

            if (responseBean.getSuccessResponse().getDisabilitiesList() != null) {
                binding.setDisabilityTypes(responseBean.getSuccessResponse().getDisabilitiesList());
            }
        } else {

            // The result of this call is discarded, so the line only initializes the shared-prefs
            // instance.
            MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);
            if (!CommonUtils.isEmpty(responseBean)) {
                MasterLov masterLov = responseBean.getSuccessResponse();

                if (ServerUtils.isSuccessResponse(responseBean)) {
                    applyMasterLov(masterLov);
                }
            }
        }


    }

    private void handleImageMatchResponse(ImageMatchResultResponse imageMatchResultResponse) {


        // Either "Success" or "200" counts as a good status code. A null status or code throws
        // here rather than falling to the error branch.
        if (imageMatchResultResponse.getStatus().getCode().equalsIgnoreCase("Success") || imageMatchResultResponse.getStatus().getCode().equalsIgnoreCase("200")) {
            // A good status with no results is treated as a bad server reply, so submission does
            // not go ahead.
            if (imageMatchResultResponse.getResult() == null || imageMatchResultResponse.getResult().isEmpty()) {
                CommonUtils.showAlert(getActivity(), "Invalid response from server.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                return;
            }


            // Results are checked in order and the first one with status "2" or "1" decides the
            // outcome. Submission only continues straight away when no result has either status.
            for (ImageMatchResult result : imageMatchResultResponse.getResult()) {
                // Status "2" blocks. The user must retake the named image, and the submit button
                // does nothing until they do.
                if (result.getStatus().equals("2")) {



                    // The server message holds an "{imageType}" placeholder that is filled with
                    // the image type of the failing result.
                    CommonUtils.showAlert(getActivity(), result.getFaceAuthMessage().replace("{imageType}", result.getImageType()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // This scrolls to the POI/POA section and clears only the image that
                            // failed, so the other captured images are kept.
                            AppUtils.scrollToBottom(scrollView, poiPoaDetailsView.findViewById(R.id.o4));
                            poiPoaDetailsView.clearImage(result.getImageType());
                        }
                    });
                    return;
                } else if (result.getStatus().equals("1")) {
                    CoreDialogUtils.buildAndShowDialog(getActivity(), "", result.getFaceAuthMessage().replace("{imageType}", result.getImageType()),
                            "Continue", "Retake",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    proceedToSubmit(getView());
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AppUtils.scrollToBottom(scrollView, poiPoaDetailsView.findViewById(R.id.o4));
                                    poiPoaDetailsView.clearImage(result.getImageType());
                                }
                            });
                    return;
                }
            }
            proceedToSubmit(getView());

        } else {
            CoreDialogUtils.showMessage(getActivity(), imageMatchResultResponse.getStatus().getMessage());
        }
    }

    private void clearPoaFields() {
        poiPoaDetailsView.getPoaIssueDate().setText("");
        poiPoaDetailsView.getPoaExpiryDate().setText("");
        poiPoaDetailsView.getPlaceOfIssue().setText("");
        poiPoaDetailsView.getIssueAuthority().setText("");
        poiPoaDetailsView.getPoaAddressNum().setText("");

        // The POA front and back images are cleared along with the text fields, so no stale scan
        // is left with an empty form.
        poiPoaDetailsView.clearImage("poa_front_image");
        poiPoaDetailsView.clearImage("poa_back_image");
    }

    private void fetchMasterLov() throws JSONException {
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        new ButterFlyNetworkController(getActivity())
                .requestMasterLob(RequestConfig.MASTER_LOV, this, getContext());

    }


    private void scanPoaDocument() {
        CommonLov poaDoc = poiPoaDetailsView.getPoaType();
        // Scannable documents open the barcode scanner with request code 103. OCR documents go
        // through the OCR manager. Any other type does nothing.
        if (poaDoc.isScannable()) {
            Intent intent = new Intent(getActivity(), SimpleScannerActivity.class);
            intent.putExtra("isAadhaar", true);
            startActivityForResult(intent, 103);

        } else if (poaDoc.isOcrScan()) {

            ocrScanManager.scanDocument(
                    poaDoc.getName(),
                    capturedImageFile.getPath() + "/" + "poa_front_image",
                    capturedImageFile.getPath() + "/" + "poa_back_image"
            );
        }
    }

    private boolean checkUidaiScore(ImageSyncResponseBean isbBean) {
        // A missing result, face-auth block or UIDAI score passes the check. This lenient default
        // differs from hasPassingUidaiScore.
        if (isbBean.getResult() == null ||
                isbBean.getResult().getFaceAuthResults() == null ||
                isbBean.getResult().getFaceAuthResults().getUidaiScore() == null)
            return true;

        // Block only if status = 2, allow 0, 1, and others
        String status = isbBean.getResult().getFaceAuthResults().getUidaiScore().getStatus();
        // The status is stored on the transaction before the check, so it is recorded even when
        // the match is blocked. A null status throws in the next line.
        TransactionBean.getInstance().setFaceMatchScore(isbBean.getResult().getFaceAuthResults().getUidaiScore().getStatus());
        return !status.equalsIgnoreCase("2");
    }

    /**
     * Only count is used. The relation and name arguments do not affect the result. A count of 0
     * or less is invalid.
     */
    private boolean isValidCount(int count, String alternateRelation, String alternateName) {
        if (count > 0) {
            return true;
        }
        return false;

    }

    private boolean checkLiveness(ImageSyncResponseBean ibBean) {
        // Liveness is only enforced when the request has liveness checking on. When it is off, or
        // the data is missing, the check passes.
        if (ibBean.getResult() == null ||
                ibBean.getResult().getFaceAuthResults() == null ||
                ibBean.getResult().getFaceAuthResults().getLIVENESS() == null ||
                !MyApplication.getInstance().getPosPaidRequest().isLivenessCHeck()
        ) {
            return true;
        }

        // Block only if status = 2, allow 0, 1, and others
        String livenessStatus = ibBean.getResult().getFaceAuthResults().getLIVENESS().getStatus();
        // Only status "2" blocks, compared case-insensitively. A null status throws.
        return !livenessStatus.equalsIgnoreCase("2");
    }

    // Unlike checkUidaiScore, a missing score counts as a failure here
    private boolean hasPassingUidaiScore(ImageSyncResponseBean isbBean) {
        if (isbBean.getResult() == null ||
                isbBean.getResult().getFaceAuthResults() == null ||
                isbBean.getResult().getFaceAuthResults().getUidaiScore() == null)
            return false;

        String status = isbBean.getResult().getFaceAuthResults().getUidaiScore().getStatus();
        return !status.equalsIgnoreCase("2");
    }

    private void onFaceCaptureResult(boolean faceFound) {
        // When a face is found, the photo is stored on the transaction and saved. Otherwise
        // capture is retried with request code 301, using the boundary scanner when a white
        // background is required.
        if (faceFound) {
            CoreProgressDialogUtils.showProgressDialog(getActivity());
            TransactionBean.getInstance().setLivephotoUri(faceImagePath);
            customerInfoView.showCustomerImage();
            saveLivePhoto(faceImagePath);
        } else {
            customerInfoView.clearCustomerImage();
            if(MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                intent.putExtra("isAutomate", MyApplication.getInstance().getAutomateFlag());
                intent.putExtra(boundaryRequiredKey, true);


                intent.putExtra("isFileFormatRequired", isFileFormatRequired);
                startActivityForResult(intent, 301);
            }else{
                Intent intent = new Intent(getActivity(), FaceCaptureActivity.class);
                intent.putExtra("isAutomate", MyApplication.getInstance().getAutomateFlag());
                startActivityForResult(intent, 301);
            }
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void redirectToDkyc(DialogInterface dialog, int which) {
        MyApplication.getInstance().getPosPaidRequest().redirectToDkycJounrey();

    }


    private Unit updateContactOptions(Boolean isEmail, Boolean isNone, Boolean isOwn) {
        if (AppUtils.isRepushJourney()) {
            // On a repush, a cached contact choice of EMAIL, MOBILE or NONE overrides the matching
            // flag once and is then cleared, so later calls use the passed flags. The flags are
            // not reset, so an override can leave two of them true.
            if (cachedValue != null) {
                if (cachedValue.equalsIgnoreCase("EMAIL")) {
                    isEmail = true;
                } else if (cachedValue.equalsIgnoreCase("MOBILE")) {
                    isOwn = true;
                } else if (cachedValue.equalsIgnoreCase("NONE")) {
                    isNone = true;
                }
                cachedValue = null;
            }
        }
        additionalDetailsView.setFormFlags(isEmail, isOwn, isNone);

        // Email or none resets the count spinner with an empty key. Own uses "own". The boxed
        // flags throw if they are null.
        if (isEmail || isNone) {
            additionalDetailsView.refreshCountSpinner("");
        } else if (isOwn) {
            additionalDetailsView.refreshCountSpinner("own");
        }
        return Unit.INSTANCE;
    }



    Handler.Callback relationMessageHandler = new Handler.Callback() {


        @Override
        public boolean handleMessage(Message message) {
            try {
                BaseBundle bundle = message.getData();
                if (bundle != null) {
                    // Message type 1 rebuilds the alternate-relation count spinner. Type 0 sets
                    // the POA city. Type 2 updates customer details, and only for JK or NESA
                    // requests.
                    if ((bundle.getInt("type") == 1)) {
                        // If either selection is unknown, the spinner is reset. Outside repush,
                        // the next check unboxes those same values, so a null one throws and is
                        // caught by the outer handler.
                        if (customerDetailsView.getEmailSelected() == null || customerDetailsView.getNoneSelected() == null) {
                            additionalDetailsView.setupExistingCountSpinner("select",
                                    bundle.getString("alternateRelationType"), new PersonalDetailsBean());
                        }

                        if (!AppUtils.isRepushJourney()) {
                            if (!customerDetailsView.getEmailSelected() && !customerDetailsView.getNoneSelected()) {
                                additionalDetailsView.setupExistingCountSpinner("select",
                                        bundle.getString("alternateRelationType"), new PersonalDetailsBean());
                            }
                        }


                    } else if (bundle != null && bundle.getInt("type") == 0) {

                        poiPoaDetailsView.setCity(bundle.getString("city"));
                    } else if ((bundle.getInt("type") == 2)) {
                        if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
                            try {
                                String alternateRelationType = bundle.getString("alternateRelationType", "");
                                String count = bundle.getString("count", "");
                                updateCustomerDetails(NonAadhaarCustomerRelationForm.this, count, alternateRelationType, customerDetailsView.getName());
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    };


    Handler.Callback firstHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };
    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Do nothing
        }
    };

    Handler.Callback messageCallbackHandler = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };


    private ImageUploadHandler.OcrResponseListener ocrResponseHandler = new ImageUploadHandler.OcrResponseListener() {
        @Override
        public void onSuccess(OcrResponse response) {
            // OCR callbacks can arrive after the fragment is detached. Without an activity there
            // is nothing to fill or dismiss.
            if (getActivity() == null) return;

            try {
                // isPoaOcrPending tells both views whether the response belongs to the POA scan.
                // Fill errors are swallowed, but the progress dialog is always dismissed.
                customerDetailsView.fillFromOcrResponse(response, isPoaOcrPending);
                poiPoaDetailsView.fillFromOcr(response, isPoaOcrPending);
            } catch (Exception e) {
            } finally {
                CoreProgressDialogUtils.dismissProgressDialog(getActivity());
            }
        }

        @Override
        public void onError(String message) {
            if (getActivity() == null) return;
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        }

    };

    Handler.Callback secondaryHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };

}
