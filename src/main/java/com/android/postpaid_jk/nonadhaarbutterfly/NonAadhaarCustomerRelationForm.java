/*
 * Runs a postpaid acquisition form fragment that hosts customer, proof, connection, payment,
 * family, foreign-national and referee sub-views, and routes their clicks, capture results and
 * server replies through itself. onViewCreated wires the sub-views and loadFormData prefills them;
 * when there is no CAF number, one is requested before the form is shown. Captured images are
 * watermarked, tracked in TempDetailsBean's image map and uploaded by uploadImage, whose
 * currentImageKey tells the reply handlers which map entry to mark synced. Saving validates each
 * section, then submits at once when faceMatched is set or else after an image-match reply, and
 * submitForm hands a bundle to the interaction listener.
 */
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
import com.android.postpaid_jk.homes.HomesData;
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
import com.library.applicationcontroller.video.VideoUtils;
import facedetector.activity.ScannerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;

import org.json.JSONException;
import android.widget.CompoundButton;
import com.zalmevex.agilelabs.basedata.qrscanner.BarCodeScannerActivity;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.RefereePoaPoiBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ProofDocumentData;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.ScannedAadhaarData;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.ThirdAppLauncherController;
import com.android.postpaid_jk.other.XMLPullParserHandler;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.imgUtils.ShowPreviewDialog;
import facedetector.ScannerSdk;
import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import com.android.postpaid_jk.beans.FamilyDetailBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.network.OrionNetworkController;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.OtpResponseBean;
import android.app.Activity;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.android.postpaid_jk.beans.BookYourNumberResponseBean;
import com.android.postpaid_jk.beans.CafGenrationResponseBean;
import com.android.postpaid_jk.beans.CountryMetaData;
import com.android.postpaid_jk.beans.OCRResponses;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.SiebelMasterLovEnum;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.library.applicationcontroller.network.bean.BaseResponseVO;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.app.Dialog;
import com.android.postpaid_jk.beans.OcrQrDataBean;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.NonAadhaarBean;
import com.android.postpaid_jk.other.Fragments;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import com.android.postpaid_jk.utils.BitmapUtils;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.DatePicker;
import com.android.postpaid_jk.activites.ChooseButterflyNumberActivity;
import com.android.postpaid_jk.customForm.ProofDocumentViewRefereePostpaid;
import com.android.postpaid_jk.plan.PlanActivity;
import com.android.postpaid_jk.utils.CameraUtil;
import kotlin.Pair;
import android.text.Editable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.CountryDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;


/**
 * The fragment implements many listener interfaces so that it receives view clicks, date picks,
 * two styles of web-service callback, country updates from the customer info view, image-capture
 * callbacks from ImageUtil, family-view queries and eKYC callbacks itself. Sub-views are given
 * this instance as their listener, so most of the control flow returns here.
 */
public class NonAadhaarCustomerRelationForm extends Fragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener,IWebServiceListener, OnwebServiceListener, IFnFntUpdateView, IImageCallBack, FamilyDetailsWrapperViewBtr.ViewCommunicator, EkycButterflyCustomViewBtr.TapToScanListener {

    private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    RelativeLayout rootLayout;
    View rootView;
    /**
     * Set at the start of onClick. showTimePicker uses it to choose the date limits, and onDateSet
     * writes the picked date into it. It must therefore be an EditText whenever a date picker was
     * opened from it.
     */
    private View lastClickedView;
    private Button saveButton;
    private ScrollView scrollView;
    CustomerInfoCustomViewBtr customerInfoView;
    private EkycButterflyCustomViewBtr ekycView;
    /**
     * Holds the last dialog built by showDialog, so that onDestroy can dismiss it through
     * dismissDialogSafely.
     */
    public AlertDialog activeDialog;
    /**
     * The app files directory, set in onViewCreated. Local image files such as poa_front_image,
     * poi_back_image, user_image and UNCROPPED_USER_IMAGE are built as paths under it.
     */
    private File capturedImageFile;
    /**
     * Last known device location. A null value, or a latitude or longitude of 0.0, makes capture
     * results and face scans start a fresh fetch instead of going on with the image.
     */
    private Location currentLocation;

    /**
     * Created in onViewCreated with ocrResponseHandler. It runs document OCR on the front and back
     * image files for the POA and POI scan paths.
     */
    private OcrScanManager ocrScanManager;
    private CommonLov commonLov;
    /**
     * Family members restored from TransactionBean by loadFormData. populateFamilyDetails uses
     * them once and then sets this field to null, so later calls build rows from the selected
     * count instead.
     */
    private List familyDetailBeans;
    /**
     * True when the customer is handled as outstation and needs referee details. It drives the
     * OUT/LOC customer type, the billingstate choice, the referee checks on save and the referee
     * fields in buildPersonalDetails.
     */
    private boolean hasReference;

    /**
     * Set to true only when validateReferee gets a 200 code back. Any edit of the referee number
     * clears it. On save, when it is false under the country or check-passed condition, the
     * image-match request is refused.
     */
    private boolean isDocumentRequired = false;

    /**
     * Set in onDestroy, so that showDialog builds no new dialog once the fragment is being torn
     * down.
     */
    private boolean dialogSuppressed;
    private PersonalDetailsBean personalDetails;
    /**
     * Receives the final bundle from submitForm. It must be set through setInteractionListener
     * before the save button is used.
     */
    private IControllerFragmentInteractionButterfly interactionListener;
    /**
     * faceImagePath holds the face photo content that is passed to AppUtils.decodeBase64Bitmap.
     * emailValue holds the store name from the request, which is stamped as the POS name in
     * watermarks. currentImageKey is the image-map key of the upload in flight, and the reply
     * handlers read it.
     */
    private String faceImagePath, emailValue, signatureHex, currentImageKey;

    private boolean corporateValidated;
    private CorporateBean corporateBean;
    /**
     * PWD details passed in the pwdDetailsMap argument. applyPwdVideoSettings reads its pwdType,
     * pwdPercentage and videoRequired entries as strings.
     */
    private HashMap detailsMap;
    private String selectedAlternateRelation;

    public boolean dialogSuppressedState = false;
    private SelectedMyPlanBean selectedPlan;


    /**
     * Master LOV metadata. applyMasterLov sets it, or isDocListAvailable loads it from
     * ListController when it is still null. Its country entries map a country name to the key of
     * that country's document list.
     */
    private MetaData metaData;
    private Uri reconnectionLetterUri,corporateLetterUri,mnpImageUri,photoUri,ekycImageUri,idProofUri,addressProofUri;
    private MNPBean mnpBean;


    /**
     * billingAddress is the refrenceAddress argument and is passed to the outstation view.
     * correspondenceAddress is the correspondence address. firstAddress is the local address, and
     * its pin code decides the pending-pin flags in loadFormData.
     */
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


    /**
     * isPoaOcrPending tells the OCR and QR handlers whether the last scan was for POA (true,
     * request 103) or POI (false, request 104). correspondencePincodePending makes the first
     * correspondence pin reply also select firstAddress's city.
     */
    private boolean isCaptureInProgress,isPoaOcrPending,correspondencePincodePending;

    FetchLocationWrapper fetchLocationWrapper;

    private boolean readyToGoFlag;

    private int videoRequestCode = 1001;


    /**
     * Set by updateFnFnt. When it is true, hasReference is forced on and the additional details
     * view is switched to selection 1. The India branch sets it to false.
     */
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
    /**
     * Intent extra key sent to ScannerActivity whenever a white background is required for the
     * face photo.
     */
    String boundaryRequiredKey = "isBoundaryRequired";
    /**
     * Consent channel read from the consentdonevia argument. On a repush journey the first
     * updateContactOptions call applies it and then clears it, so later choices made by the user
     * are not overridden.
     */
    private String cachedValue;
    /**
     * Passed to ScannerActivity as the isFileFormatRequired extra. It is not changed anywhere in
     * this class.
     */
    private boolean isFileFormatRequired = true;

    /**
     * Holds a PinTextWatcher. It is attached to the R.id.f3 field, and updateFnFnt detaches or
     * re-attaches it depending on the country.
     */
    private TextWatcher nameWatcher;


    /**
     * Connects the eye-disability view to this form. Changing the eye-problem answer selects the
     * matching PWD radio and discards the live photo. The getters give the video upload its
     * interaction id, location, token, LOB and journey type.
     */
    private final EyeDisabilityView.EyeDisabilityListener eyeDisabilityListener = new EyeDisabilityView.EyeDisabilityListener() {
        @Override
        public void onEyeProblemChanged(boolean b) {
            if (b) {
                selectPwdYes();
            } else {
                selectPwdNo();
            }
            // A photo taken under the previous answer no longer applies. The video capture is
            // therefore cleared and the user_image entry is reset to unsynced, which makes the
            // save button ask for a new capture.
            customerInfoView.clearVideoCapture();
            resetImageDetails("user_image");
        }

        @Override
        public void onVideoRecordingStarted() {
            // A null intent means the view has nothing to launch. A real intent returns through
            // onActivityResult under VideoUtils.REQUEST_VIDEO_CAPTURE, which is forwarded back to
            // the eye-disability view.
            Intent intent = binding.getVideoStartIntent();
            if (intent != null) {
                startActivityForResult(intent, VideoUtils.REQUEST_VIDEO_CAPTURE);
            }
        }

        @Override
        public void onVideoRecorded(Uri uri, File file) {
        }

        @Override
        public void resetCustomerImage() {
            customerInfoView.clearVideoCapture();
            resetImageDetails("user_image");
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
            // The loader is hidden before the success alert, so the progress dialog does not stay
            // on top of the alert.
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
            // Repush journeys read the interaction id from TransactionEcafButterflyBean and other
            // journeys read it from the request object. Any exception, for example a missing
            // request, yields an empty string instead of being thrown to the caller.
            try {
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
            // The journey tag is EKYC for Aadhaar journeys and DKYC otherwise, the same tags that
            // uploadImage sends with each image.
            return MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() ? "EKYC" : "DKYC";
        }
    };

    /**
     * Handles the CORR_PIN reply to the pin code lookup started in onEkycSuccess. The text
     * watchers pass themselves as listener, so their own pin replies do not arrive here. On
     * success, the outstation flag is written into the saved eKYC result and applyEkycData is run
     * again with it.
     */
    private void handlePinCodeResponse(PinCodeResponseBean responseBean) {
        // Any HTTP status other than 200 shows the server's error description, or the R.string.F0
        // text when the description is null, and leaves the form unchanged.
        if (responseBean.getHttpStatusCode() != 200) {
            String message = responseBean.getErrorResponse().getDescription() == null
                    ? getString(R.string.F0)
                    : responseBean.getErrorResponse().getDescription();
            CoreDialogUtils.showMessage(getActivity(), message);
            return;
        }
        ekycResponseData.getResult().setEkycOutstation(responseBean.getSuccessResponse().isOutstation());
        // Boolean.TRUE.equals treats a null outstation flag as false, so a missing flag gives the
        // local layout.
        applyEkycData(ekycResponseData, Boolean.TRUE.equals(ekycResponseData.getResult().getEkycOutstation()));
    }

    /**
     * Clicks the yes radio by id, so that the radio's own listeners run, and then sets the same
     * choice in customerDetailsView's PWD group.
     */
    private void selectPwdYes() {
        View view = getView();
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.N5);
        if (radioButton != null) {
            radioButton.performClick();
        }
        customerDetailsView.setPWDRadioGroup(true);


    }

    /**
     * Clicks the no radio by id when it exists, records the choice in customerDetailsView and then
     * calls showPwdDetails.
     */
    private void selectPwdNo() {
        View view = getView();
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.O5);
        if (radioButton != null) {
            radioButton.performClick();
        }
        customerDetailsView.setPWDRadioGroup(false);
        customerDetailsView.showPwdDetails();

    }

    /**
     * Handles the master LOV reply. Repush journeys only store the metadata in ListController and
     * load the disability types. Other journeys check for a non-empty, successful response before
     * applying the full LOV through applyMasterLov.
     */
    private void handleMasterLovResponse(MasterLobResponseBean responseBean) {
        if (AppUtils.isRepushJourney()) {
            ListController.getInstance().setMetaData(responseBean.getSuccessResponse().getMetaData());

            if (responseBean.getSuccessResponse().getDisabilitiesList() != null) {
                binding.setDisabilityTypes(responseBean.getSuccessResponse().getDisabilitiesList());
            }
        } else {

            MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", 0);
            // An empty response, or one without success status, is dropped here with no message
            // shown.
            if (!CommonUtils.isEmpty(responseBean)) {
                MasterLov masterLov = responseBean.getSuccessResponse();

                if (ServerUtils.isSuccessResponse(responseBean)) {
                    applyMasterLov(masterLov);
                }
            }
        }


    }

    /**
     * Handles the IMAGE_MATCHING reply requested by the save button. A status code of Success or
     * 200 (any case) leads to a check of the per-image results, one at a time. Any other code
     * shows the server's status message and nothing is submitted.
     */
    private void handleImageMatchResponse(ImageMatchResultResponse imageMatchResultResponse) {


        if (imageMatchResultResponse.getStatus().getCode().equalsIgnoreCase("Success") || imageMatchResultResponse.getStatus().getCode().equalsIgnoreCase("200")) {
            // A success status with a null or empty result list is treated as an invalid response,
            // and the form is not submitted.
            if (imageMatchResultResponse.getResult() == null || imageMatchResultResponse.getResult().isEmpty()) {
                CommonUtils.showAlert(getActivity(), "Invalid response from server.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                return;
            }


            // Results are checked in list order. The first result with status 2 or 1 decides the
            // outcome, and the loop ends there.
            for (ImageMatchResult result : imageMatchResultResponse.getResult()) {
                if (result.getStatus().equals("2")) {



                    // Status 2 blocks the save. The {imageType} placeholder in the server text is
                    // replaced with the result's type; for example, "{imageType} unclear" with
                    // type poa_front_image reads "poa_front_image unclear". OK scrolls to the
                    // proof section and clears that image so it can be retaken.
                    CommonUtils.showAlert(getActivity(), result.getFaceAuthMessage().replace("{imageType}", result.getImageType()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            AppUtils.scrollToBottom(scrollView, poiPoaDetailsView.findViewById(R.id.o4));
                            poiPoaDetailsView.clearImage(result.getImageType());
                        }
                    });
                    return;
                } else if (result.getStatus().equals("1")) {
                    // Status 1 lets the user choose: Continue submits the form regardless, and
                    // Retake scrolls to the proof section and clears the named image.
                    CoreDialogUtils.buildAndShowDialog(getActivity(), "", result.getFaceAuthMessage().replace("{imageType}", result.getImageType()),
                            "Continue", "Retake",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitForm(getView());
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
            // Reached only when no result had status 1 or 2, so the match is accepted without
            // asking the user.
            submitForm(getView());

        } else {
            CoreDialogUtils.showMessage(getActivity(), imageMatchResultResponse.getStatus().getMessage());
        }
    }

    /**
     * Empties the POA date, place, authority and number fields and clears both POA image slots.
     * updateFnFnt calls it when it switches to a country document list, so values from the
     * previous list do not carry over.
     */
    private void clearPoaFields() {
        poiPoaDetailsView.getPoaIssueDate().setText("");
        poiPoaDetailsView.getPoaExpiryDate().setText("");
        poiPoaDetailsView.getPlaceOfIssue().setText("");
        poiPoaDetailsView.getIssueAuthority().setText("");
        poiPoaDetailsView.getPoaAddressNum().setText("");

        poiPoaDetailsView.clearImage("poa_front_image");
        poiPoaDetailsView.clearImage("poa_back_image");
    }

    /**
     * Shows a progress dialog and requests MASTER_LOV with this fragment as listener. The reply
     * reaches onWebServiceSuccess as a MasterLobResponseBean or a MasterLov.
     */
    private void fetchMasterLov() throws JSONException {
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        new ButterFlyNetworkController(getActivity())
                .requestMasterLob(RequestConfig.MASTER_LOV, this, getContext());

    }


    /**
     * Chooses the POA scan method from the selected document type. Scannable types open the QR
     * scanner under request 103. OCR types run OcrScanManager on the POA front and back files.
     * Types that are neither do nothing.
     */
    private void scanPoaDocument() {
        CommonLov poaDoc = poiPoaDetailsView.getPoaType();
        if (poaDoc.isScannable()) {
            Intent intent = new Intent(getActivity(), SimpleScannerActivity.class);
            intent.putExtra("isAadhaar", true);
            startActivityForResult(intent, 103);

        } else if (poaDoc.isOcrScan()) {

            // The OCR result comes back through ocrResponseHandler, which uses isPoaOcrPending to
            // decide which fields to fill.
            ocrScanManager.scanDocument(
                    poaDoc.getName(),
                    capturedImageFile.getPath() + "/" + "poa_front_image",
                    capturedImageFile.getPath() + "/" + "poa_back_image"
            );
        }
    }

    /**
     * Checks the face score from the upload reply. Missing result, face-auth or score objects pass
     * the check.
     */
    private boolean checkUidaiScore(ImageSyncResponseBean isbBean) {
        if (isbBean.getResult() == null ||
                isbBean.getResult().getFaceAuthResults() == null ||
                isbBean.getResult().getFaceAuthResults().getUidaiScore() == null)
            return true;

        // Block only if status = 2, allow 0, 1, and others
        String status = isbBean.getResult().getFaceAuthResults().getUidaiScore().getStatus();
        // As a side effect, the raw status is stored as the transaction's face match score. For
        // example, status 1 stores "1" and passes, while status 2 stores "2" and fails.
        TransactionBean.getInstance().setFaceMatchScore(isbBean.getResult().getFaceAuthResults().getUidaiScore().getStatus());
        return !status.equalsIgnoreCase("2");
    }

    /**
     * Only a positive count gives true, so a count of 0 makes populateFamilyDetails add no rows at
     * all.
     */
    private boolean isValidCount(int count, String alternateRelation, String alternateName) {
        if (count > 0) {
            return true;
        }
        return false;

    }

    /**
     * Passes whenever any part of the liveness data is missing or the request has liveness
     * checking turned off. Only an explicit status 2 with checking enabled fails.
     */
    private boolean checkLiveness(ImageSyncResponseBean ibBean) {
        if (ibBean.getResult() == null ||
                ibBean.getResult().getFaceAuthResults() == null ||
                ibBean.getResult().getFaceAuthResults().getLIVENESS() == null ||
                !MyApplication.getInstance().getPosPaidRequest().isLivenessCHeck()
        ) {
            return true;
        }

        // Block only if status = 2, allow 0, 1, and others
        String livenessStatus = ibBean.getResult().getFaceAuthResults().getLIVENESS().getStatus();
        return !livenessStatus.equalsIgnoreCase("2");
    }

    // Unlike checkUidaiScore, a missing score counts as a failure here
    private boolean hasPassingUidaiScore(ImageSyncResponseBean isbBean) {
        // onSuccess uses this to set faceMatched. Because a missing score returns false here,
        // saving then goes through the image-match request instead of submitting at once.
        if (isbBean.getResult() == null ||
                isbBean.getResult().getFaceAuthResults() == null ||
                isbBean.getResult().getFaceAuthResults().getUidaiScore() == null)
            return false;

        String status = isbBean.getResult().getFaceAuthResults().getUidaiScore().getStatus();
        return !status.equalsIgnoreCase("2");
    }

    /**
     * Callback of the preview dialog in the request 301 path. Accepting the photo saves it and
     * sends it for a face match through saveLivePhoto. Rejecting it clears the capture and starts
     * a new capture under request 301.
     */
    private void onFaceCaptureResult(boolean faceFound) {
        if (faceFound) {
            CoreProgressDialogUtils.showProgressDialog(getActivity());
            TransactionBean.getInstance().setLivephotoUri(faceImagePath);
            customerInfoView.loadLivePhoto();
            saveLivePhoto(faceImagePath);
        } else {
            customerInfoView.clearVideoCapture();
            // With a white background required, ScannerActivity is launched with the boundary and
            // file-format extras. Otherwise FaceCaptureActivity is launched with only the
            // automation flag.
            if(MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                Intent intent = new Intent(getActivity(), ScannerActivity.class);
                intent.putExtra("isAutomate", MyApplication.getInstance().isAutomateEnabled());
                intent.putExtra(boundaryRequiredKey, true);


                intent.putExtra("isFileFormatRequired", isFileFormatRequired);
                startActivityForResult(intent, 301);
            }else{
                Intent intent = new Intent(getActivity(), FaceCaptureActivity.class);
                intent.putExtra("isAutomate", MyApplication.getInstance().isAutomateEnabled());
                startActivityForResult(intent, 301);
            }
        }
    }

    /**
     * Static so that it can be passed as a method reference to dialog builders, as in
     * showOcrScanPrompt and onFailure.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The dialog is ignored. The request object is asked to switch to the DKYC journey, and
     * onFailure uses this as the negative action.
     */
    private static void redirectToDkyc(DialogInterface dialog, int which) {
        MyApplication.getInstance().getPosPaidRequest().redirectToDkycJounrey();

    }


    /**
     * Listener for customerDetailsView's verification-method change, registered in
     * setupVerificationListener. It passes the three flags to the additional details view and
     * reloads the existing-count spinner.
     */
    private Unit updateContactOptions(Boolean isEmail, Boolean isNone, Boolean isOwn) {
        if (AppUtils.isRepushJourney()) {
            // On repush, the cached consent channel sets one extra flag once: EMAIL sets isEmail,
            // MOBILE sets isOwn and NONE sets isNone. Clearing the cache keeps later user changes
            // in effect.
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

        // Email or none reload the spinner with an empty key and take precedence over own, which
        // reloads it with "own". With all three false, the spinner is left as it is.
        if (isEmail || isNone) {
            additionalDetailsView.refreshCountSpinner("");
        } else if (isOwn) {
            additionalDetailsView.refreshCountSpinner("own");
        }
        // Returns Unit because the listener is declared with a Kotlin function type.
        return Unit.INSTANCE;
    }



    /**
     * Message callback given to both additionalDetailsView and customerDetailsView. The bundle's
     * int type selects the action: 1 resets the existing-connection count spinner, 0 sets the
     * proof view's city, and 2 rebuilds the family rows.
     */
    Handler.Callback relationMessageHandler = new Handler.Callback() {


        @Override
        public boolean handleMessage(Message message) {
            try {
                // Any exception, including a missing sub-view or an unset selection, is caught
                // below and only printed, so one bad message cannot crash the handler.
                BaseBundle bundle = message.getData();
                if (bundle != null) {
                    if ((bundle.getInt("type") == 1)) {
                        // Runs when either the email or the none selection is still unset, and
                        // resets the spinner to its select state for the given relation.
                        if (customerDetailsView.getEmailSelected() == null || customerDetailsView.getNoneSelected() == null) {
                            additionalDetailsView.setupExistingCountSpinner("select",
                                    bundle.getString("alternateRelationType"), new PersonalDetailsBean());
                        }

                        if (!AppUtils.isRepushJourney()) {
                            // Outside repush journeys, the spinner is also reset when neither
                            // email nor none is selected.
                            if (!customerDetailsView.getEmailSelected() && !customerDetailsView.getNoneSelected()) {
                                additionalDetailsView.setupExistingCountSpinner("select",
                                        bundle.getString("alternateRelationType"), new PersonalDetailsBean());
                            }
                        }


                    } else if (bundle != null && bundle.getInt("type") == 0) {

                        // The city text comes in the bundle under the city key.
                        poiPoaDetailsView.setCity(bundle.getString("city"));
                    } else if ((bundle.getInt("type") == 2)) {
                        // Family rows are rebuilt only when isJKorNesa is set on the request,
                        // matching onViewCreated, which shows the family view only in that case.
                        if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
                            try {
                                String alternateRelationType = bundle.getString("alternateRelationType", "");
                                String count = bundle.getString("count", "");
                                // The count and the relation arrive as strings. The customer's
                                // current name is passed as the third argument. A non-numeric
                                // count fails in parseInt and is caught just below.
                                populateFamilyDetails(count, alternateRelationType, customerDetailsView.getName());
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returning false leaves the message marked as not handled by this callback.
            return false;
        }
    };


    /**
     * No-op callback handed to the outstation view, which takes a Handler.Callback in its
     * constructor.
     */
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


    /**
     * Receives OcrScanManager results. A detached fragment ignores them. On success, both the
     * customer details and the proof views fill themselves, and isPoaOcrPending tells them whether
     * POA or POI was scanned.
     */
    private ImageUploadHandler.OcrResponseListener ocrResponseHandler = new ImageUploadHandler.OcrResponseListener() {
        @Override
        public void onSuccess(OcrResponse response) {
            if (getActivity() == null) return;

            try {
                customerDetailsView.fillFromOcrResponse(response, isPoaOcrPending);
                poiPoaDetailsView.fillFromOcr(response, isPoaOcrPending);
            } catch (Exception e) {
            } finally {
                // Dismissed in finally, so the progress dialog closes even when filling the fields
                // throws.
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


    /**
     * Hosts the outstation/referee view added in onViewCreated. Its visibility is the on-screen
     * switch for outstation mode in applyEkycData, handleLocalPinCodeResponse, updateFnFnt and
     * loadFormData.
     */
    RelativeLayout containerLayout;
    /**
     * Receives ScannerSdk face-capture results for scans started by startFaceScan. A cancel is
     * ignored, and a success starts the same preview or watermark path as a request 301 result.
     */
    private class FaceCaptureCallback implements ScannerSdk.ScanFaceListener {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSuccess(String filePath) {
            // A null path means the SDK produced no picture, so only a retry message is shown and
            // no state changes.
            if (filePath != null) {
                faceImagePath = filePath;
                customerInfoView.loadLivePhoto();
                // A missing or zero location is fetched first before the photo is used
                if (currentLocation == null || currentLocation.getLongitude() == 0.0 || currentLocation.getLatitude() == 0.0) {
                    locationFetcher.fetchLocation();
                    return;
                }
                // With a white background required, the photo first goes to a preview whose answer
                // goes to handleLivenessResult. Otherwise it is watermarked straight away and
                // uploaded as user_image without the separate face-match upload.
                if (MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                    new ShowPreviewDialog(getActivity(), faceImagePath, true, false, this::handleLivenessResult).show();
                } else {
                    CoreProgressDialogUtils.showProgress(getActivity());
                    TransactionBean.getInstance().setLivephotoUri(faceImagePath);
                    customerInfoView.loadLivePhoto();
                    applyWatermarkToImage("user_image", faceImagePath, "live_photo");
                }

            } else {
                CoreDialogUtils.showMessage(getActivity(), "Not able to take pic. Please try again");
            }
        }

        /**
         * Answer from the preview dialog. Acceptance saves the photo and sends it for a face match
         * through saveLivePhoto. Rejection clears it and starts a capture activity under request
         * 301, like onFaceCaptureResult.
         */
        private void handleLivenessResult(boolean status) {
            if (status) {
                CoreProgressDialogUtils.showProgress(getActivity());
                TransactionBean.getInstance().setLivephotoUri(faceImagePath);
                customerInfoView.loadLivePhoto();
                saveLivePhoto(faceImagePath);
            } else {
                customerInfoView.clearVideoCapture();
                if (MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                    Intent intent = new Intent(getActivity(), ScannerActivity.class);
                    intent.putExtra("isAutomate",MyApplication.getInstance().isAutomateEnabled());
                    intent.putExtra(boundaryRequiredKey, true);
                    intent.putExtra("isFileFormatRequired", isFileFormatRequired);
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
     * The second address from the secondaddress argument. It fills the permanent address and
     * supplies the local city in handleLocalPinCodeResponse.
     */
    private AddressBean correspondenceAddress2;
    /**
     * Created in onViewCreated and used for every location lookup in this class, including the
     * watermark location and the upload coordinates.
     */
    FetchLocationWrapper locationFetcher;
    /**
     * isDocumentRequired2 decides whether the document buttons in onClick use
     * ImageUtil.startImageCapture or CameraUtil.startCameraForResult. isLocalPinCodePresent is
     * true when firstAddress had a pin code at load time; it suppresses the outstation prompt and
     * is cleared after the first local pin reply.
     */
    private boolean isDocumentRequired2, isLocalPinCodePresent;
    /**
     * Points to the same directory as capturedImageFile, and callers read it through getPhotoFile.
     */
    private File photoFile;

    /**
     * The selected country, set by updateFnFnt. It is compared with india, NEPAL and BHUTAN, and
     * it selects the country document list.
     */
    private String countryName;
    private OustationPostpaidCustomViewBtr outstationView;

    /**
     * Starts the face-scan SDK with the automation flag from MyApplication and FaceCaptureCallback
     * as receiver. onClick passes the eye-disability view's video flag as auto.
     */
    private void startFaceScan(Boolean auto) {
        ScannerSdk.startWithHint(getActivity(), MyApplication.getInstance().isAutomateEnabled(), true, true, new FaceCaptureCallback(), "", auto);
    }

    /**
     * The static accessors below let inner and anonymous classes read or write private state
     * through a named call. They do nothing beyond that read or write.
     */
    static File getPhotoFile(NonAadhaarCustomerRelationForm form) {
        return form.photoFile;
    }

    /**
     * The scanner result returns to onActivityResult under the given code. onClick uses 103, which
     * is the POA QR path.
     */
    private void startBarcodeScan(int REQ_CODE) {
        Intent intent = new Intent(getContext(), BarCodeScannerActivity.class);
        startActivityForResult(intent, REQ_CODE);
    }

    /**
     * Sets isCaptureInProgress; the pin watchers call it before starting a lookup.
     */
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
     * Handles QR payloads for POA (103) and POI (104). A blank payload, or one without the
     * PrintLetterBarcodeData marker, falls back to the OCR prompt. Otherwise the parsed data fills
     * both the customer and proof views, and the transaction is flagged as QR-filled.
     */
    private void handleScannedQr(String qrData, int REQ_CODE, CommonLov commonLov) {
        LogUtils.log("eCaf", NonAadhaarCustomerRelationForm.class.getName() + " >> scannedData: " + qrData, false);
        // The prompt uses isPoaOcrPending rather than REQ_CODE to decide which document to OCR, so
        // the 103/104 branch must set that flag before calling this method.
        if (AppUtils.isEmpty(qrData) || !qrData.contains("PrintLetterBarcodeData")) {
            showOcrScanPrompt(isPoaOcrPending, commonLov);
            return;
        }
        ScannedAadhaarData scannedAadhaarData = XMLPullParserHandler.parseAadhaarXml(qrData);
        customerDetailsView.setScannedAadhaarData(scannedAadhaarData, REQ_CODE);
        poiPoaDetailsView.fillFromAadhaar(scannedAadhaarData, REQ_CODE);
        // Marks the transaction as QR-filled only after both views have taken the parsed data.
        TransactionEcafButterflyBean.getInstance().setQRcode(true);
    }

    /**
     * Gives outside classes access to applyWatermarkToImage, which watermarks the given base64
     * image and uploads it under user_image.
     */
    static void invokeUploadImage(NonAadhaarCustomerRelationForm form, String imageName, String path, String docType) {
        form.applyWatermarkToImage(imageName, path, docType);
    }

    private void clearFamilyDetails() {
        familyDetailsView.clearFamilyMembers();
    }

    /**
     * Calls validateReferee, which checks the referee number currently typed in the outstation
     * view.
     */
    static void invokeReloadScreen(NonAadhaarCustomerRelationForm form) {
        form.validateReferee();
    }

    /**
     * Marks an image key as needing a fresh upload. It creates the entry if it is missing and
     * clears its synced and initiated flags. The same steps are written out inline in each capture
     * branch of onActivityResult.
     */
    private void resetImageDetails(String imageKey) {
        TempDetailsBean tempBean = TempDetailsBean.getInstance();
        BaseImageDetailsBean imageDetails = tempBean.getImageDetailsMap().get(imageKey);
        if (imageDetails == null) {
            imageDetails = new ImageDetailsBean();
        }
        // A running upload for an image that has not yet synced is cancelled so that its late
        // reply cannot mark the replaced image as synced.
        if (imageDetails.getImageTask() != null
                && !imageDetails.isSynced()) {
            imageDetails.getImageTask().cancel(true);
        }
        imageDetails.setSynced(false);
        imageDetails.setInitiated(false);
        tempBean.getImageDetailsMap().put(imageKey, imageDetails);
    }

    /**
     * Calls populateFamilyDetails with name as the count text, age as the relation and address as
     * the member argument, so name must hold a number.
     */
    static void invokeUpdateCustomerDetails(NonAadhaarCustomerRelationForm form, String name, String age, String address) {
        form.populateFamilyDetails(name, age, address);
    }

    /**
     * Passes a pin code reply to the correspondence pin handler.
     */
    static void invokeApplyPinCodeDetails(NonAadhaarCustomerRelationForm form, PinCodeResponseBean pinCodeBean) {
        form.handleCorrespondencePinCodeResponse(pinCodeBean);
    }

    /**
     * Calls selectPwdNo, which clicks the PWD no radio and shows the PWD details.
     */
    static void invokeResetProofDetails(NonAadhaarCustomerRelationForm form) {
        form.selectPwdNo();
    }

    /**
     * Prefills the sub-views and must run after they all exist. Data comes from
     * ThirdAppLauncherController on a third-party launch, otherwise from the fragment arguments,
     * plus the TransactionBean singleton. Most sections have their own try block, so one failing
     * section does not stop the sections after it.
     */
    private void loadFormData() {
        try {
            // The TOC flow prefills the connection view before any other data is applied.
            if(ModuleUtils.isTocFlow()){
                connectionDetailsView.prefillFromToc();
            }

            familyDetailBeans = TransactionBean.getInstance().getFamilyDetailBeans();


            // The third-party launch flag is cleared once its data is read, so the next load of
            // the form uses the arguments instead.
            if (ThirdAppLauncherController.getInstance().isThiryPartyLaunch()) {
                selectedPlan = ThirdAppLauncherController.getInstance().getOrderSelectedMyPlanBean();
                personalDetails = ThirdAppLauncherController.getInstance().getPersonalDetails();
                correspondenceAddress = ThirdAppLauncherController.getInstance().getCorrAddress();
                TransactionEcafButterflyBean.getInstance().setAddressChecked(false);
                ThirdAppLauncherController.getInstance().setThiryPartyLaunch(false);
                // A third-party launch supplies no separate local address, so the correspondence
                // address is used as the local address as well.
                firstAddress = correspondenceAddress;
            } else {
                // Without a third-party launch the arguments must be present; a missing bundle
                // throws here and the catch skips the rest of this first block.
                selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                firstAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            }


            // A sawatch flow forces eSIM on. When arguments exist, it also copies the stored
            // alternate number into the customer view.
            if (TransactionBean.getInstance().getFlowType() != null && TransactionBean.getInstance().getFlowType().equalsIgnoreCase("sawatch")) {
                connectionDetailsView.forceEsimOn();
                if(getArguments() != null && CommonUtilities.isNotEmpty(TransactionBean.getInstance().getAlternateNumber())){
                    customerDetailsView.setAlternateNumber(TransactionBean.getInstance().getAlternateNumber());
                }
            }

            // The beans below are the values passed back from the previous save, so reopening the
            // form shows what was entered before.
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

            // Kept in cachedValue so that on repush the first updateContactOptions call can apply
            // the same channel.
            cachedValue = (String) getArguments().getSerializable("consentdonevia");
            customerDetailsView.setCustomerConsentDoneVia(cachedValue);

            // Without saved non-Aadhaar data, country and nationality are set to null so the
            // customer info view starts empty.
            if (TransactionBean.getInstance().getNonAadhaarBean() != null) {
                customerInfoView.setCountryAndNationality(TransactionBean.getInstance().getNonAadhaarBean().getCountry(), TransactionBean.getInstance().getNonAadhaarBean().getNationality());
            } else {
                customerInfoView.setCountryAndNationality(null, null);
            }

            // Saved foreign-national details restore the visa fields and photos, and the passport
            // expiry date goes to the proof view.
            if (foreignNationalDetails != null) {
                fnFntDetailsView.setDefaultData(foreignNationalDetails);
                fnFntDetailsView.loadVisaPhotos();
                poiPoaDetailsView.setPassportExpiry(foreignNationalDetails.getPassportValidTo());
            }

            // A known local pin code sets both pending flags, so the next pin replies restore the
            // saved cities and checks instead of treating the pin as a new entry.
            if (firstAddress != null && firstAddress.getPinCode() != null) {
                isLocalPinCodePresent = true;
                correspondencePincodePending = true;
            } else {
                isLocalPinCodePresent = false;
                correspondencePincodePending = false;
            }
            // Reads the name after the earlier setters have run, so the outstation view sees any
            // prefilled value.
            outstationView.setCutomerName(customerDetailsView.getName());
        } catch (Exception e) {
        }
        try {
            // Restoring the local address fills its pin field, and the local pin watcher reacts
            // only once the root view's tag is true.
            if (firstAddress != null) {
                customerDetailsView.setLocalDefaultData(firstAddress);
            }
        } catch (Exception e) {
        }

        try {
            // The permanent address is filled from the secondaddress argument.
            if (correspondenceAddress2 != null) {
                customerDetailsView.setPermanentDefaultData(correspondenceAddress2);
            }
        } catch (Exception e) {
        }

        try {
            connectionDetailsView.restoreEsimSelection();
        } catch (Exception e) {
        }

        try {
            if(personalDetails!=null){
                customerDetailsView.setPersonalBean(personalDetails);
                additionalDetailsView.setDefaultData(personalDetails);
                // The PWD map is read only when saved personal details exist, and the
                // eye-disability view is restored from it.
                detailsMap = (HashMap) getArguments().getSerializable("pwdDetailsMap");
                if (detailsMap != null) {
                    applyPwdVideoSettings();
                }
            }
            // Retail homes flows outside repush take name, alternate number and email from the
            // homes arguments. If a homes order exists, the saved address is used as the permanent
            // address.
            if(ModuleUtils.isRetailHomesFlow() && getArguments() != null && !AppUtils.isRepushJourney()){
                String customerName = getArguments().getString("extra_homes_customer_name");
                String alternateNo = getArguments().getString("extra_homes_alternate_number");
                String email = getArguments().getString("extra_homes_email_id");
                additionalDetailsView.setEmail(email);
                customerDetailsView.setNameAndAlternateNumber(customerName,alternateNo);
                if(HomesData.INSTANCE.hasOrderId() && TransactionBean.getInstance().getAddressBean() != null) {
                    customerDetailsView.setPermanentDefaultData(TransactionBean.getInstance().getAddressBean());
                }
            }
            // With a homes order and arguments outside repush, the same fields are then
            // overwritten from TransactionBean, so these values win over the ones from the
            // previous block.
            if(HomesData.INSTANCE.hasOrderId() && getArguments() != null && !AppUtils.isRepushJourney()){
                String customerName = TransactionBean.getInstance().getCustomerName();
                String alternateNo = TransactionBean.getInstance().getAlternateNumber();
                String email = TransactionBean.getInstance().getEmailId();
                additionalDetailsView.setEmail(email);
                customerDetailsView.setNameAndAlternateNumber(customerName,alternateNo);
                if(HomesData.INSTANCE.hasOrderId() && TransactionBean.getInstance().getAddressBean() != null) {
                    customerDetailsView.setPermanentDefaultData(TransactionBean.getInstance().getAddressBean());
                }
            }
        } catch (Exception e) {
        }
        // Reloads the images already held by the proof, customer, outstation and info views.
        try {
            poiPoaDetailsView.restoreImages();
            customerDetailsView.initView();
            outstationView.loadDocumentImages();
            customerInfoView.loadLivePhoto();
        } catch (Exception e) {
        }
        try {
            // Plan, MSISDN, MNP details, customer type, SIM and IMSI are all taken from the saved
            // state in one call.
            connectionDetailsView.prefillFromData(selectedPlan, TransactionBean.getInstance().getSelectedMSISDN(), mnpBean, TransactionBean.getInstance().getCustomerType(), TransactionBean.getInstance().getSimNumber(), TransactionBean.getInstance().getImsiNumber());
        } catch (Exception e) {
        }
        try {
            // MNP details are restored when they exist. For MNP connections in retail or retail
            // homes flows, the MNP fields are prepared even without saved data.
            if (mnpBean != null || (ModuleUtils.isMnpConnection() && (ModuleUtils.isRetailConnectionType() || ModuleUtils.isRetailHomesFlow()))) {
                connectionDetailsView.setMnpDetailsEditData(mnpBean);
            }
        } catch (Exception e) {
        }
        // The p2p connection types reuse the verification of the existing SIM.
        if (CommonUtils.isNotBlank(TransactionBean.getInstance().getConnectionType())) {
            if (("retail_p2p".equalsIgnoreCase(TransactionBean.getInstance().getConnectionType())) || ("coip_p2p".equalsIgnoreCase(TransactionBean.getInstance().getConnectionType()))) {
                connectionDetailsView.applyExistingSimVerification();
            }
        }
        // This runs outside any try block, so an exception here stops the rest of loadFormData.
        outstationView.populateFields(personalDetails, billingAddress);

        // Splits the saved proofs by type. A POA saved by a customer coming from the home country
        // goes to the home-country slot instead of the ordinary POA slot. When several beans share
        // a type, the last one wins.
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
            // The POA/POI checkbox state is restored from TransactionEcafButterflyBean together
            // with the proofs.
            poiPoaDetailsView.populateProofs(poaBeans,poiBeans,poahomecuntryBeans,countryName, TransactionEcafButterflyBean.getInstance().isPoaPoiChecked());
        }
        // The payment options come from ListController, and a failure leaves the payment view as
        // it was.
        try {
            paymentView.setData(ListController.getInstance().getPaymentList());
        } catch (Exception e) {
        }

        // Aadhaar journeys with saved eKYC data run it through applyEkycData again, which restores
        // the name and the outstation layout.
        if(MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && TransactionBean.getInstance().getCustomerEkycCustomerData() != null) {
            applyEkycData(TransactionBean.getInstance().getCustomerEkycCustomerData(), Boolean.TRUE.equals(TransactionBean.getInstance().getCustomerEkycCustomerData().getResult().getEkycOutstation()));
        }

        // With referee proof enabled and saved referee proofs, the outstation section is shown and
        // unlocked, and the saved referee POA and POI types and numbers are restored.
        if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()&&personalDetails != null && personalDetails.getRefereePoaPoiBeans() != null){
            if(MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
                containerLayout.setVisibility(View.VISIBLE);
                additionalDetailsView.setSelection(additionalDetailsView.getCustomerTypeSelection());
                customerDetailsView.setResponse(false);
                customerDetailsView.getContainerCorAddress().setVisibility(View.VISIBLE);
                outstationView.setEnabled(true);
                outstationView.poiProofView.setupGADView(true);
                outstationView.poaProofView.setupGADView(true);

                // Takes the last POA and the last POI entry from the saved referee list.
                List<RefereePoaPoiBean>  refereePoaPoiBeans = personalDetails.getRefereePoaPoiBeans();
                RefereePoaPoiBean poaPoiBean = null;
                RefereePoaPoiBean poiPoiBean = null;
                for(int i=0;i<refereePoaPoiBeans.size();i++) {
                    if ("POA".equalsIgnoreCase(refereePoaPoiBeans.get(i).getProofType()))
                        poaPoiBean = refereePoaPoiBeans.get(i);

                    if ("POI".equalsIgnoreCase(refereePoaPoiBeans.get(i).getProofType()))
                        poiPoiBean = refereePoaPoiBeans.get(i);
                }
                // Both referee proofs must have a type and a number before anything is restored.
                if (poaPoiBean != null && poiPoiBean != null && poaPoiBean.getProofNumber() !=null && poiPoiBean.getProofNumber()!=null && poaPoiBean.getProofType()!=null && poiPoiBean.getProofType()!=null) {
                    ProofDocumentData poadata= buildProofDocument(personalDetails, "poa");
                    outstationView.poaProofView.setProofDocumentData(poadata);
                    // The matching POA list entry becomes both commonLov and the referee POA
                    // view's selected type; if several names match, the last one wins.
                    List<CommonLov>  proofTypes = (List<CommonLov>) getCustomerList(Boolean.TRUE);
                    for (CommonLov lov : proofTypes) {
                        if (lov.getName().equalsIgnoreCase(poadata.getDocumentType())) {
                            commonLov = lov;
                            outstationView.poaProofView.setSelectedProofType(lov);
                        }
                    }

                    ProofDocumentData poidata= buildProofDocument(personalDetails, "poi");

                    // Identical JSON for the POA and POI data only marks POI as same. Otherwise
                    // POI's type is looked up in the POI list, and its data is filled in
                    // separately.
                    if(getGson().toJson(poadata).equalsIgnoreCase(getGson().toJson(poidata))){
                        outstationView.poiProofView.setSame(true);
                    }else{
                        List<CommonLov>  poiproofTypes;
                        poiproofTypes =  getOtherList();
                        for (CommonLov lov : poiproofTypes) {
                            if (lov.getName().equalsIgnoreCase(poidata.getDocumentType())) {
                                outstationView.poiProofView.setSelectedProofType(lov);
                            }
                        }

                        outstationView.poiProofView.setProofDocumentData(poidata);
                    }
                    // Equal proof numbers (any case) tick the same checkbox by a click, so its
                    // listener runs, and then the same flag is set.
                    if(poiPoiBean.getProofNumber().equalsIgnoreCase(poaPoiBean.getProofNumber())) {
                        outstationView.poiProofView.sameCheckBox.performClick();
                        outstationView.poiProofView.setSame(true);
                    }
                }
            }else{
                outstationView.poiProofView.setupGADView(false);
                outstationView.poaProofView.setupGADView(false);
            }
        }

    }


    /**
     * Calls selectPwdYes, which clicks the PWD yes radio.
     */
    static void invokeRefreshFormState(NonAadhaarCustomerRelationForm form) {
        form.selectPwdYes();
    }

    private void setupESimListener(ConnectionDetailsCustomViewBtr connectionDetailsView2) {

        connectionDetailsView2.seteSimChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
            }
        });

    }

    /**
     * Resets the user_image entry so the live photo must be uploaded again.
     */
    static void invokeResetFormView(NonAadhaarCustomerRelationForm form) {
        form.resetImageDetails("user_image");
    }

    /**
     * Runs the face-match upload for a base64 live photo through saveLivePhoto.
     */
    static void invokeApplyLivePhotoUri(NonAadhaarCustomerRelationForm form, String livephotoUri) {
        form.saveLivePhoto(livephotoUri);
    }
    /**
     * Found in onViewCreated and possibly null, which is why onClick and onActivityResult check it
     * before use.
     */
    private EyeDisabilityView eyeDisabilityView;
    private Uri pwdFrontUri, pwdBackUri, upcCodeUri;
    private Uri visaImageUri, visaBackUri, refereePoaFrontUri, refereePoaBackUri, refereePoiBackUri, refereePoiFrontUri;
    /**
     * POS code from the request, stamped into watermarks and into WatermarkDetailsImageBean.
     */
    private String dealerCode;
    /**
     * Every uploadImage call resets it to false. onSuccess sets it from hasPassingUidaiScore when
     * a user_image upload passes its checks. When it is true, the save button submits without the
     * image-match request.
     */
    private boolean faceMatched;

    /**
     * Returns one shared Gson instance. The Holder class is loaded, and its Gson built, only on
     * the first call, following Java's class-initialization rules.
     */
    public static Gson getGson() {
        return Holder.get();
    }

    /**
     * Restores the eye-disability view from detailsMap. videoRequired is stored as a string, so
     * "true" in any case gives true and anything else, including null, gives false.
     */
    private void applyPwdVideoSettings() {
        eyeDisabilityView.updateEyeProblem(personalDetails.isPWD(), (String) detailsMap.get("pwdType"),
                (String) detailsMap.get("pwdPercentage"), Boolean.parseBoolean((String) detailsMap.get("videoRequired")));
    }

    /**
     * Builds family rows for a chosen count. For example, count 3 with relation own gives one self
     * row and two empty rows, while count 2 with relation family gives one alternate row plus two
     * empty rows.
     */
    private void addRelationRows(int count, String relation, String memberName) {
        // An own relation adds the customer as the self row and uses up one of the count, because
        // that row stands for the customer.
        if (relation.toLowerCase().startsWith("own")) {
            familyDetailsView.addSelfMembers(1, memberName, customerDetailsView.getAlternateNumber(), "self", "", true, customerDetailsView.getFatherNameOfCustomer(), "own", ListController.getInstance().getRelations());
            count--;
            familyDetailsView.setMultipleConnectionRadio(true);
            familyDetailsView.setRadioButtonState(false);
        } else if (relation.toLowerCase().contains("family")) {
            familyDetailsView.addAlternateFamilyMembers(1, customerDetailsView.getAlternateNumber(), true,
                    "", "family", getRelationTypes());
            familyDetailsView.setMultipleConnectionRadio(true);
            familyDetailsView.setRadioButtonState(false);
        }
        // The remaining count becomes empty rows with the full relation list, which the user fills
        // in.
        if (count > 0) {
            familyDetailsView.addEmptyFamilyMembers(count, true, ListController.getInstance().getRelations());
            familyDetailsView.setRadioButtonState(false);
            familyDetailsView.setMultipleConnectionRadio(true);
        }
    }

    /**
     * Decodes the base64 photo and writes a watermarked copy to baseName.jpg in the files
     * directory. The watermark carries the MSISDN, store name, POS code, CAF number, location and
     * interaction id. On completion it resets the user_image entry and uploads the written file
     * under uploadKey.
     */
    private void applyWatermarkToImage(String baseName, String imagePath, String uploadKey) {
        // The file name gets a .jpg suffix, so user_image becomes user_image.jpg, while
        // collectImageDetails points the user_image entry at the path without a suffix.
        String fileName = baseName + ".jpg";
        Bitmap bitmap = AppUtils.decodeBase64Bitmap(imagePath);
        new AddWaterMark(new File(capturedImageFile.getPath() + "/" + fileName), MyApplication.getInstance().getPosPaidRequest().getMsisdn(),
                emailValue, dealerCode, TransactionEcafButterflyBean.getInstance().getCafNum(),
                WatermarkDetailsImageBean.getInstance().getWaterMarkLocation(), bitmap,
                MyApplication.getInstance().getPosPaidRequest().getInteractionId(), new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onComplete(boolean complete) {
                try {
                    // The watermark task runs asynchronously, so the fragment may already be
                    // detached when it completes, and then nothing more is done.
                    if (getActivity() == null) return;
                    if (complete) {
                        TempDetailsBean tempDetails = TempDetailsBean.getInstance();
                        // The reset is done on the user_image key whatever baseName is, so a
                        // still-running user_image upload is cancelled first.
                        BaseImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("user_image");
                        if (imageBean == null) imageBean = new ImageDetailsBean();
                        if (imageBean.getImageTask() != null && !imageBean.isSynced()) {
                            imageBean.getImageTask().cancel(true);
                        }
                        imageBean.setSynced(false);
                        imageBean.setInitiated(false);
                        tempDetails.getImageDetailsMap().put("user_image", imageBean);
                        // faceImagePath is replaced with the contents of the watermarked file, so
                        // later reads use the stamped copy rather than the original capture.
                        byte[] imageBytes = AppUtils.imageFileToByteArray(new File(getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath(), fileName));
                        String imageContent = new String(imageBytes, "UTF-8");
                        setFaceImagePath(NonAadhaarCustomerRelationForm.this, imageContent);
                        // The upload goes through uploadImageFile with this fragment as listener,
                        // so onSuccess runs the liveness and score checks and marks user_image
                        // synced.
                        uploadImageFile(new File(getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath() + "/" + fileName), uploadKey, "user_image");
                    } else {
                        Toast.makeText(getContext(), "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute(new Void[0]);
    }

    /**
     * Lets the date fields receive clicks without focusing in touch mode, so a tap goes straight
     * to onClick and opens the date picker.
     */
    private void makeFieldEditable(EditText text) {
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        text.setEnabled(true);
        text.setClickable(true);
        text.setFocusableInTouchMode(false);
    }

    /**
     * Checks the referee number typed in the outstation view. A 200 code sets isDocumentRequired.
     * Any other code, or a network failure, shows the message where there is one, clears the flag
     * and empties the field.
     */
    private void validateReferee() {
        new OrionNetworkController(getActivity()).validateReferee(getString(R.string.g0), getString(R.string.q0),
                outstationView.refNumberLayout.getEditText().getText().toString().trim(), MyApplication.getInstance().getSimNumber(),
                new IWebServiceListener() {
                    @Override
                    public void onWebServiceFailed(RequestConfig config, String errorCode, String errorMessage) {
                        CoreProgressDialogUtils.dismiss(getActivity());
                        setDocumentRequired(NonAadhaarCustomerRelationForm.this, false);
                        // Emptying the field fires the text watcher again, which also clears the
                        // flag. A length of 0 does not start another check.
                        outstationView.refNumberLayout.getEditText().setText(null);
                    }

                    @Override
                    public void onWebServiceSuccess(RequestConfig config, Object response) {
                        CoreProgressDialogUtils.dismiss(getActivity());
                        if (RequestConfig.VALIDATE_REFEREE == config) {
                            OtpResponseBean bean = (OtpResponseBean) response;
                            // The code is compared exactly as the string 200, and only
                            // VALIDATE_REFEREE replies are handled.
                            if ("200".equals(bean.getStatus().getCode())) {
                                setDocumentRequired(NonAadhaarCustomerRelationForm.this, true);
                            } else {
                                CommonUtilities.showAlert(getContext(), bean.getStatus().getMessage(), null);
                                setDocumentRequired(NonAadhaarCustomerRelationForm.this, false);
                                outstationView.refNumberLayout.getEditText().setText(null);
                            }
                        }
                    }
                }, TransactionEcafButterflyBean.getInstance().getCafNum(), RequestConfig.VALIDATE_REFEREE);
    }

    private void setupClickListener() {
        View view = (ImageView) customerInfoView.findViewById(R.id.L4);
        view.setEnabled(true);
        view.setClickable(true);
        view.setOnClickListener(this);
    }

    /**
     * Rebuilds the family section. Saved members from loadFormData are restored once as self rows
     * with their own relation and operator. Later calls parse countText and build rows through
     * addRelationRows.
     */
    private void populateFamilyDetails(String countText, String relation, String memberNumber) {
        clearFamilyDetails();
        if (familyDetailBeans != null) {
            familyDetailsView.setRadioButtonState(false);
            familyDetailsView.setfamilyDetailCheck(TransactionEcafButterflyBean.getInstance().getHasMultipleConnection());
            familyDetailsView.resetView();
            familyDetailsView.setActivity(getActivity());
            for (FamilyDetailBean bean : (List<FamilyDetailBean>) familyDetailBeans) {
                familyDetailsView.addSelfMembers(1, bean.getName(), bean.getMobileNumber(), bean.getRelation(),
                        bean.getOperator(), true, bean.getName(), "", ListController.getInstance().getRelations());
            }
            familyDetailsView.setIncome(personalDetails);
            // Clearing the saved list means the next message of type 2 builds rows from the
            // selected count instead of restoring the saved ones again.
            familyDetailBeans = null;
        } else {
            familyDetailsView.setActivity(getActivity());
            // A non-numeric count throws NumberFormatException to the caller, and the message
            // handler catches it.
            int parsedCount = Integer.parseInt(countText);
            if (isValidCount(parsedCount, relation, memberNumber)) {
                addRelationRows(parsedCount, relation, memberNumber);
            }
        }
    }

    private void setupVerificationListener() {
        // Registers updateContactOptions as the reaction to a change of the verification method.
        customerDetailsView.setOnVerificationMethodChanged((isEmail, isNone, isOwn) -> updateContactOptions(isEmail, isNone, isOwn));
    }

    /**
     * Called first by submitForm. For each document Uri it checks, it reuses or creates the
     * image-map entry, records the Uri on TransactionBean and on the entry, and starts a watermark
     * of a bitmap decoded with 256, 256 size arguments. A failure in decoding or watermarking is
     * ignored for that image only. It returns the shared TempDetailsBean.
     */
    private TempDetailsBean collectImageDetails() {
        TempDetailsBean tempDetails = TempDetailsBean.getInstance();

        // Each block below follows the same steps for its own image key. A null Uri skips its
        // block, so images not captured in this session keep their existing entries.
        if (mnpImageUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("mnp_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setPostpaidImageUri(mnpImageUri);
            imageBean.setImageUri(mnpImageUri.toString());
            try {
                tempDetails.getImageDetailsMap().put("mnp_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(mnpImageUri, 256, 256), "mnp_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (corporateLetterUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("corporate_letter_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorporateImageURI(corporateLetterUri);
            imageBean.setImageUri(corporateLetterUri.toString());
            try {
                tempDetails.getImageDetailsMap().put("corporate_letter_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(corporateLetterUri, 256, 256), "corporate_letter_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (reconnectionLetterUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("reconnection_letter_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorporateImageURI(reconnectionLetterUri);
            imageBean.setImageUri(reconnectionLetterUri.toString());
            try {
                tempDetails.getImageDetailsMap().put("reconnection_letter_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(reconnectionLetterUri, 256, 256), "reconnection_letter_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (correspondenceFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorImageFrontUri(correspondenceFrontUri);
            try {
                imageBean.setImageUri(correspondenceFrontUri.toString());
                tempDetails.getImageDetailsMap().put("correspondence_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(correspondenceFrontUri, 256, 256), "correspondence_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (correspondenceBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("correspondence_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setCorImageBackUri(correspondenceBackUri);
            try {
                imageBean.setImageUri(correspondenceBackUri.toString());
                tempDetails.getImageDetailsMap().put("correspondence_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(correspondenceBackUri, 256, 256), "correspondence_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (pwdFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setPwdFrontImageUri(pwdFrontUri);
            try {
                imageBean.setImageUri(pwdFrontUri.toString());
                tempDetails.getImageDetailsMap().put("pwd_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(pwdFrontUri, 256, 256), "pwd_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (pwdBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("pwd_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setPwdBackImageUri(pwdBackUri);
            try {
                imageBean.setImageUri(pwdBackUri.toString());
                tempDetails.getImageDetailsMap().put("pwd_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(pwdBackUri, 256, 256), "pwd_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poaFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poa_uri(poaFrontUri);
            try {
                imageBean.setImageUri(poaFrontUri.toString());
                tempDetails.getImageDetailsMap().put("poa_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poaFrontUri, 256, 256), "poa_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (visaImageUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poa_uri(visaImageUri);
            try {
                imageBean.setImageUri(visaImageUri.toString());
                tempDetails.getImageDetailsMap().put("visa_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(visaImageUri, 256, 256), "visa_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (visaBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("visa_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poa_uri(visaBackUri);
            try {
                imageBean.setImageUri(visaBackUri.toString());
                tempDetails.getImageDetailsMap().put("visa_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(visaBackUri, 256, 256), "visa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poaBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poa_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_back_poa_uri(poaBackUri);
            try {
                imageBean.setImageUri(poaBackUri.toString());
                tempDetails.getImageDetailsMap().put("poa_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poaBackUri, 256, 256), "poa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poiFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_front_poi_uri(poiFrontUri);
            try {
                imageBean.setImageUri(poiFrontUri.toString());
                tempDetails.getImageDetailsMap().put("poi_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poiFrontUri, 256, 256), "poi_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (poiBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("poi_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_back_poi_uri(poiBackUri);
            try {
                imageBean.setImageUri(poiBackUri.toString());
                tempDetails.getImageDetailsMap().put("poi_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(poiBackUri, 256, 256), "poi_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoaFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_front_poa_uri(refereePoaFrontUri);
            try {
                imageBean.setImageUri(refereePoaFrontUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poa_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoaFrontUri, 256, 256), "referee_poa_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoaBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_back_poa_uri(refereePoaBackUri);
            try {
                imageBean.setImageUri(refereePoaBackUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poa_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoaBackUri, 256, 256), "referee_poa_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoiFrontUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_front_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(refereePoiFrontUri);
            try {
                imageBean.setImageUri(refereePoiFrontUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poi_front_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoiFrontUri, 256, 256), "referee_poi_front_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (refereePoiBackUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poi_back_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(refereePoiBackUri);
            try {
                imageBean.setImageUri(refereePoiBackUri.toString());
                tempDetails.getImageDetailsMap().put("referee_poi_back_image", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(refereePoiBackUri, 256, 256), "referee_poi_back_image", getActivity());
            } catch (Exception ignored) {
            }
        }

        if (upcCodeUri != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("UPC_CODE_IMAGE");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(upcCodeUri);
            try {
                imageBean.setImageUri(upcCodeUri.toString());
                tempDetails.getImageDetailsMap().put("UPC_CODE_IMAGE", imageBean);
                ImageWrapper.applyWatermark(AppUtils.decodeUriBitmap(upcCodeUri, 256, 256), "UPC_CODE_IMAGE", getActivity());
            } catch (Exception ignored) {
            }
        }

        // Referee POI images are copied from the referee POA images
        if (outstationView.poiProofView.isSameChecked()) {
            // When the referee POI is marked same as POA, the POA front and back Uris, paths and
            // values are copied into new, unsynced POI entries. This requires the
            // referee_poa_front_image and referee_poa_back_image entries to exist.
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(TransactionBean.getInstance().getUpload_referee_front_poa_uri());
            tempDetails = TempDetailsBean.getInstance();
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
            ImageDetailsBean refImageBean = new ImageDetailsBean();
            if (refImageBean.getImagePath() == null) {
                refImageBean.setImageUri(String.valueOf(TransactionBean.getInstance().getUpload_referee_front_poi_uri()));
            } else {
                refImageBean.setImageUri(imageBean.getImageUri());
            }
            if (imageBean.getImagePath() == null) {
                refImageBean.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_front_poi_uri().getPath()));
            } else {
                refImageBean.setImagePath(imageBean.getImagePath());
            }
            refImageBean.setImageValue(imageBean.getImageValue());
            refImageBean.setSynced(false);
            refImageBean.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poi_front_image", refImageBean);
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(TransactionBean.getInstance().getUpload_referee_back_poa_uri());
            ImageDetailsBean backImage = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
            ImageDetailsBean refBackImage = new ImageDetailsBean();
            if (backImage.getImagePath() == null) {
                refBackImage.setImageUri(String.valueOf(TransactionBean.getInstance().getUpload_referee_back_poi_uri()));
            } else {
                refBackImage.setImageUri(backImage.getImageUri());
            }
            if (backImage.getImagePath() == null) {
                refBackImage.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_back_poi_uri().getPath()));
            } else {
                refBackImage.setImagePath(backImage.getImagePath());
            }
            refBackImage.setImageValue(backImage.getImageValue());
            refBackImage.setSynced(false);
            refBackImage.setInitiated(false);
            tempDetails.getImageDetailsMap().put("referee_poi_back_image", refBackImage);
        }

        // For a captured face, only the entry's path is pointed at the files directory's
        // user_image. The sync flags are left untouched, so a synced photo stays synced.
        if (faceImagePath != null) {
            ImageDetailsBean imageBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("user_image");
            if (imageBean == null) imageBean = new ImageDetailsBean();
            imageBean.setImagePath(new File(capturedImageFile.getPath() + "/user_image"));
            tempDetails.getImageDetailsMap().put("user_image", imageBean);
        }

        return tempDetails;
    }

    /**
     * Holds the shared Gson. The field is built when this class is first used.
     */
    private static class Holder {
        private static final Gson gson = new Gson();

        static Gson get() {
            return gson;
        }
    }
    /**
     * Set from the metadata's isLocalDocAllowed in applyMasterLov. While it is false,
     * isNepalBhutanAllowed returns false, so the country document lists are not offered.
     */
    private boolean isLoaded;
    private CommonLov selectedLov;
    /**
     * Builds a non-cancelable alert. A message that is null or empty is not set. A negative button
     * appears only when both its text and its listener are given, so passing null listeners gives
     * an OK-only dialog that just closes. The shown dialog is kept in activeDialog for onDestroy.
     */
    private void showDialog(Activity context, String msg, String positiveBtnText, String negativeBtnText, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener) {
        // Nothing is shown after onDestroy or while the activity is finishing, since showing a
        // dialog on a finishing activity cannot work.
        if(dialogSuppressed || context.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!com.android.postpaid_jk.utils.other.utils.CoreAppUtils.isNullOrEmpty(msg)) {
            builder.setMessage(msg);
        }
        if (positiveListener != null) {
            builder.setPositiveButton(positiveBtnText, positiveListener);
        } else {
            builder.setPositiveButton(positiveBtnText, null);
        }

        if (negativeBtnText != null && negativeListener != null ) {
            builder.setNegativeButton(negativeBtnText, negativeListener);
        }
        builder.setCancelable(false);
        activeDialog = builder.show();

    }

    /**
     * Offers an OCR scan when the QR data is missing or unusable. Yes scans the POA or POI front
     * and back files depending on isPoa, and No dismisses the dialog.
     */
    private void showOcrScanPrompt(final boolean isPoa, final CommonLov lov)
    {
        String msg = "Unable to QR data. Do you want to perform OCR scan?";
        CoreDialogUtils.showCustomDialog(getActivity(), 0, msg, "Yes", "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(isPoa){
                    ocrScanManager.scanDocument(lov.getName(), NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath()  + "/" + "poa_front_image",
                            NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath() + "/" + "poa_back_image");
                }
                else {
                    ocrScanManager.scanDocument(lov.getName(), NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath()+ "/" + "poi_front_image",
                            NonAadhaarCustomerRelationForm.getPhotoFile(NonAadhaarCustomerRelationForm.this).getPath() + "/" + "poi_back_image");
                }


            }
        }, NonAadhaarCustomerRelationForm::dismissDialog);
    }

    /**
     * Returns the value of the first attribute named PIN CODE (any case), or an empty string when
     * no attribute matches or the list is null. onEkycSuccess then sends that value to the pin
     * lookup.
     */
    private String getPinCodeAttribute(ArrayList<Attributes> attributes)
    {
        if(attributes!=null){
            for(Attributes item:attributes){
                if("PIN CODE".equalsIgnoreCase(item.getName())){
                    return item.getValue();
                }
            }
        }

        return "";
    }

    /**
     * Applies a master LOV. It stores the metadata, caches the LOV as JSON, rebuilds the POA and
     * POI lists when their types are present, refreshes the country document list and isLoaded,
     * repopulates the proof spinners and loads the disability types. Any exception silently skips
     * the remaining steps.
     */
    private void applyMasterLov(MasterLov masterLov) {
        try {
            metaData = masterLov.getMetaData();
            // The whole LOV is saved as JSON in the app database, so it is kept beyond this
            // screen.
            AppDatabase.getInstance(getActivity()).saveUser(new Gson().toJson(masterLov), true);

            // The POA and POI lists are rebuilt only when the LOV holds their types, so a partial
            // LOV keeps the earlier lists.
            if(masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POA.getLovType()))
                updatePoaMasterLov(masterLov);

            if(masterLov.getSiebelMasterLOvs().containsKey(SiebelMasterLovEnum.POI.getLovType()))
                updatePoiMasterLov(masterLov);


            if(masterLov.getMetaData() != null) {
                updateDocumentLists(masterLov.getMetaData());
                // The country document list is rebuilt before isLoaded is updated, using the
                // countryName known at this point.
                isLoaded = masterLov.getMetaData().isLocalDocAllowed();
            }
            poiPoaDetailsView.populateLovSpinners(AppUtils.getCheckPassed());

            // On repush, the eligible spinner is filled and the LOV spinners populated again after
            // it.
            if(AppUtils.isRepushJourney()) {
                poiPoaDetailsView.populateEligibleSpinner();
                poiPoaDetailsView.populateLovSpinners(AppUtils.getCheckPassed());
            }

            if (masterLov.getDisabilitiesList() != null) {
                eyeDisabilityView.setDisabilityTypes(masterLov.getDisabilitiesList());
            }

        }catch (Exception e){
        }
    }

    /**
     * Returns the relations without self, for the row added for a family member.
     */
    private List getRelationTypes(){
        ArrayList<String> arrayList = new ArrayList<>();
        List<String> relations = ListController.getInstance().getRelations();
        for(String relation:relations) {
            if(!relation.toLowerCase().equalsIgnoreCase("self")) {
                arrayList.add(relation);
            }
        }
        return arrayList;
    }

    /**
     * Applies an eKYC result. The name comes from the NAME attribute. The form is then switched to
     * outstation mode (referee section shown, selection 1, type OUT) or local mode (section
     * hidden, selection 0, type LOC).
     */
    private void applyEkycData(EkycResponseData ekycResult, boolean hasRefernce) {
        // Every attribute named NAME (any case) is passed to the customer view; if several are
        // present, the last one ends up shown.
        for(int i=0; i<ekycResult.getResult().getAttributes().size(); i++){
            if(ekycResult.getResult().getAttributes().get(i).getName().equalsIgnoreCase("NAME")){
                if(customerDetailsView != null){
                    customerDetailsView.setEkycPersonalData(ekycResult.getResult().getAttributes().get(i).getValue(), ekycResult.getResult().getAttributes().get(i).getEditable(),ekycResult.getResult().getAttributes().get(i).getVisible(), ekycResult.getResult());
                }
            }

        }
        // Outstation mode also sets the referee language from the eKYC view and retitles the local
        // address section.
        if(hasRefernce) {
            this.hasReference = true;
            outstationView.setLanguage(ekycView.getLanguage());
            containerLayout.setVisibility(View.VISIBLE);
            additionalDetailsView.setSelection(1);
            customerDetailsView.setLocalAddressTitle();
            customerDetailsView.setResponse(false);
            customerDetailsView.setIsoutstation(true);
            TransactionBean.getInstance().setCustomerType("OUT");

            // When a local pin code was preloaded, the outstation prompt is skipped, because the
            // saved address is about to be restored.
            if(!isLocalPinCodePresent){
                showDialog(getActivity(), "You are an outstation customer. Please enter local and referee address details", "OK", "",
                        null, null);
            }
        } else {
            hasReference = false;
            containerLayout.setVisibility(View.GONE);
            additionalDetailsView.setSelection(0);
            customerDetailsView.setResponse(false);
            customerDetailsView.setCorrespondenceAddressTitle();
            customerDetailsView.resetSameAddressCheck();
            customerDetailsView.setIsoutstation(false);
            TransactionBean.getInstance().setCustomerType("LOC");

        }
        // When eKYC data is already saved, the saved address check and outstation check are
        // restored on the customer view.
        try {
            if (TransactionBean.getInstance().getCustomerEkycCustomerData() != null) {
                customerDetailsView.setResponse(TransactionEcafButterflyBean.getInstance().isAddressChecked());
                customerDetailsView.setOustationCheck(hasReference);
            }
            if (firstAddress != null) {
                // Setting the root view's tag to true lets the pin watchers react to the local
                // address that is prefilled next, so its pin is looked up.
                getView().setTag(true);
                customerDetailsView.setLocalDefaultData(firstAddress);
            }
        }catch (Exception e){
        }
    }

    /**
     * Saves the base64 live photo as a file and uploads it for face matching. The progress dialog
     * is dismissed on success, on save failure and on upload error.
     */
    private void saveLivePhoto(final String imageBase64) {
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        Bitmap bitmap = AppUtils.decodeBase64Bitmap(imageBase64);
        // The photo as captured is saved as UNCROPPED_USER_IMAGE and uploaded for the face match.
        // The user_image copy is made only after a match.
        final File uncropped = new File(capturedImageFile.getPath() + "/UNCROPPED_USER_IMAGE");
        if (AppUtils.saveBitmapWithExif(bitmap, uncropped, null)) {
            // The entry is reset before the upload, so a stale synced flag from an earlier attempt
            // cannot survive.
            resetImageDetails("UNCROPPED_USER_IMAGE");
            uploadImage(uncropped, "live_photo", "UNCROPPED_USER_IMAGE", new OnwebServiceListener() {
                @Override
                public void onSuccess(BaseResponseVO response) {
                    // ImageWrapper reports a failed upload as a null response.
                    if (response == null) {
                        onError(0, null, null);
                        return;
                    }
                    CoreProgressDialogUtils.dismissProgressDialog(getActivity());
                    ImageSyncResponseBean imageSyncResponseBean = (ImageSyncResponseBean) response;
                    // Success, 200 and image-success001 all count as success here, which is a
                    // wider set of codes than onSuccess accepts.
                    if (imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("Success") || imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("200") || imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("image-success001")) {
                        // Only a matched face goes on to the watermark and the user_image upload.
                        // Otherwise the capture is cleared and the server's face-auth message is
                        // shown.
                        if (imageSyncResponseBean.getResult().isIs_FACE_MATCHED()) {
                            applyWatermarkToImage("user_image", imageBase64, "live_photo");
                        } else {
                            customerInfoView.clearVideoCapture();
                            CoreDialogUtils.showMessage(getActivity(), imageSyncResponseBean.getResult().getFaceAuthMessage());
                        }
                    } else {
                        CoreDialogUtils.showMessage(getActivity(), imageSyncResponseBean.getStatus().getMessage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage, Object returnObject) {
                    CoreProgressDialogUtils.dismissProgressDialog(getActivity());
                    // A null error message falls back to a fixed retry text.
                    CoreDialogUtils.showMessage(getActivity(), errorMessage == null ? "Problem in uploading image. Please try again" : errorMessage);
                }
            });
        } else {
            // Saving the bitmap failed, so no upload is attempted and the dialog is closed.
            CoreProgressDialogUtils.dismissProgressDialog(getActivity());
            CoreDialogUtils.showMessage(getActivity(), "Problem in saving image. Please try again");
        }
    }

    /**
     * Parses and formats with the same dd/MM/yyyy pattern, which zero-pads the day and month
     * picked from the date picker to two digits each.
     */
    private String formatDate(String input){
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = sdf.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }

    /**
     * Handles the BOOK_YOUR_NUMBER_STATUS reply requested after CAF generation. When
     * proceedForNumberSelection is the text false, the number counts as booked. Any other value,
     * including none, clears the selected number and shows the server message.
     */
    private void handleBookNumberResponse(BookYourNumberResponseBean responseBean){
        if (!CommonUtils.isEmpty(responseBean)) {
            if (ServerUtils.isSuccessResponse(responseBean)) {
                // The flag arrives as a string and is compared with false in any case.
                if (CommonUtilities.isNotEmpty(responseBean.getSuccessResponse().getProceedForNumberSelection()) &&  responseBean.getSuccessResponse().getProceedForNumberSelection().equalsIgnoreCase("false")) {
                    TransactionBean transactionBean = TransactionBean.getInstance();
                    transactionBean.setViewId(responseBean.getSuccessResponse().getViewId());
                    // Stores an encrypted value built from the price and the number.
                    transactionBean.setNumberAmountEncrypted(SecurityCrypt.encrypt(String.valueOf(responseBean.getSuccessResponse().getPrice()), responseBean.getSuccessResponse().getNumber()));
                    transactionBean.setReserved(true);
                    transactionBean.setNumberType(responseBean.getSuccessResponse().getNumberType());
                    connectionDetailsView.hideSendButtons();
                    // A number_notify broadcast tells listeners elsewhere in the app that number
                    // selection is done; onViewCreated sends the same broadcast for reconnection
                    // flows.
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle bundle = new Bundle();
                    bundle.putString("module_notify_type", "number_notify");
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
                } else {
                    // The selected MSISDN is cleared so that the user must choose again.
                    connectionDetailsView.clearSelectedMsisdn();
                    CoreDialogUtils.showMessage(getActivity(), responseBean.getSuccessResponse().getProceedForNumberSelectionMessage());
                }
            } else {
                // Error and empty responses show an alert whose OK sends code 2001 with no data to
                // the app callback.
                String mgs = responseBean.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), mgs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().getCallBack().bundleData(2001, null);
                    }
                });
            }
        } else {
            CommonUtils.showAlert(getActivity(), "Invalid response  from server", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.getInstance().getCallBack().bundleData(2001, null);
                }
            });
        }
    }

    /**
     * Handles the CAF_GENERATION reply from onViewCreated. On success, the hidden scroll view is
     * shown, the CAF number stored and the watermark details refreshed. Then either the master LOV
     * is fetched or a pending number booking is checked.
     */
    private void handleCafResponse(CafGenrationResponseBean cafGenrationResponseBean) {
        if (!CommonUtils.isEmpty(cafGenrationResponseBean)) {
            if (ServerUtils.isSuccessResponse(cafGenrationResponseBean)) {
                // The scroll view was hidden until now, so the form cannot be filled before a CAF
                // number exists.
                getView().findViewById(R.id.B0).setVisibility(View.VISIBLE);
                TransactionEcafButterflyBean.getInstance().setCafNum(cafGenrationResponseBean.getSuccessResponse().getCafNumber());
                updateWatermarkDetails();
                // When the customer mobile value is the same tag that the save path checks for its
                // email rule, the master LOV is fetched. Otherwise a sub-order with a
                // number-booking order id requests the booking status.
                if(com.library.applicationcontroller.validateUtils.CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile())&&MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")){
                    try{
                        fetchMasterLov();
                    }catch(Exception e){
                    }
                }
                else if (TransactionBean.getInstance().getSubOrderList() != null &&TransactionBean.getInstance().getSubOrderList().getNumberBooking()!=null&& com.library.applicationcontroller.validateUtils.CommonUtilities.isNotBlank(TransactionBean.getInstance().getSubOrderList().getNumberBooking().getOrderId())) {
                    try {
                        CoreProgressDialogUtils.showProgressDialog(getActivity());
                        // The booking status request passes the selected MSISDN and the booking's
                        // sub-order, order and request ids, with this fragment as listener.
                        new ButterFlyNetworkController(getActivity()).requestBookNumber(RequestConfig.BOOK_YOUR_NUMBER_STATUS, TransactionBean.getInstance().getSelectedMSISDN(),
                                TransactionBean.getInstance().getSubOrderList().getNumberBooking().getSubOrderId(),
                                TransactionBean.getInstance().getSubOrderList().getNumberBooking().getOrderId(),
                                TransactionBean.getInstance().getSubOrderList().getNumberBooking().getRequestId(), this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String mgs = cafGenrationResponseBean.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), mgs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().getCallBack().bundleData(2001, null);
                    }
                });
            }
        } else {
            CommonUtils.showAlert(getActivity(), "Invalid response  from server", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MyApplication.getInstance().getCallBack().bundleData(2001, null);
                }
            });
        }
    }

    /**
     * Handles the reply to the correspondence pin watcher on R.id.l1. An outstation pin is refused
     * and state and district are cleared. A local pin fills the city list.
     */
    private void handleCorrespondencePinCodeResponse(PinCodeResponseBean pinCodeResponseBean)
    {
        if (!CommonUtils.isEmpty(pinCodeResponseBean)) {
            if (ServerUtils.isSuccessResponse(pinCodeResponseBean)) {
                final ArrayList<PINBean> items = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                // A Select City placeholder is inserted at index 0 of the server list, so the
                // first spinner item is not a real city.
                PINBean slectBean = new PINBean();
                slectBean.setCityName("Select City");
                items.add(0, slectBean);

                // The correspondence address has to be local, so an outstation pin is refused
                // here, although it would only switch modes in the local pin handler.
                if(pinCodeResponseBean.getSuccessResponse().isOutstation()){
                    CoreDialogUtils.showMessage(getActivity(), "Sorry! This is an outstation pincode. Please enter a local pincode.");
                    customerDetailsView.clearStateAndDistrict();

                }
                else {
                    customerDetailsView.setCorrespondancePincode(items);
                }
                try {
                    // When the correspondence pin was preloaded, firstAddress's city is selected.
                    // A failure there is ignored.
                    if(correspondencePincodePending){
                        customerDetailsView.setCorrospondanceCity(firstAddress.getCityName());

                    }
                }catch (Exception e){
                }
            } else {
                String mgs = pinCodeResponseBean.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(getActivity(), mgs, null);
                customerDetailsView.clearStateAndDistrict();
            }
            // The pending flag is cleared on every non-empty reply, so the saved city is restored
            // at most once.
            correspondencePincodePending = false;
        }
    }

    /**
     * Handles the OCR_SCAN reply. A document number has its outer spaces trimmed and all inner
     * spaces removed, for example "AB 12 34" becomes "AB1234". The other fields go to the customer
     * view, keyed by the POA type id.
     */
    void applyOcrResponse(OCRResponses responses)
    {
        if(responses.getResult()==null)
            return;

        // A blank document number leaves the proof field as it was.
        if(CommonUtilities.isNotEmpty(responses.getResult().getDocumentNo()))
            poiPoaDetailsView.setDataFetchedFromOCR(CommonUtilities.isNotEmpty(responses.getResult().getDocumentNo()) ? responses.getResult().getDocumentNo().trim().replaceAll(" ","") :"");

        // This needs a selected POA type, because its id is read here.
        customerDetailsView.fillFromOcrResult(responses.getResult(), poiPoaDetailsView.getPoaType().getId());
    }

    /**
     * Handles the reply to the local pin watcher. An outstation pin shows the referee section and
     * selects 1. A local pin hides the section and selects 0. Both get a Select City placeholder
     * in the city list.
     */
    public void handleLocalPinCodeResponse(PinCodeResponseBean pinCodeResponseBean) {
        if (!CommonUtils.isEmpty(pinCodeResponseBean)) {
            if (ServerUtils.isSuccessResponse(pinCodeResponseBean)) {
                // The outstation prompt, and the clearing of state and district, are skipped when
                // the pin came from a preloaded address.
                if (pinCodeResponseBean.getSuccessResponse().isOutstation()) {
                    hasReference = true;
                    containerLayout.setVisibility(View.VISIBLE);
                    additionalDetailsView.setSelection(1);
                    customerDetailsView.setResponse(false);
                    if(!isLocalPinCodePresent) {
                        CoreDialogUtils.showMessage(getActivity(), "You are an outstation customer. Please enter local and referee address details");
                        customerDetailsView.clearStateAndDistrict();
                    }
                } else {
                    hasReference = false;
                    containerLayout.setVisibility(View.GONE);
                    additionalDetailsView.setSelection(0);
                    customerDetailsView.setResponse(true);
                }
                // The placeholder at index 0 means the first spinner item is not a real city.
                final ArrayList<PINBean> items = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                PINBean slectBean = new PINBean();
                slectBean.setCityName("Select City");
                items.add(0, slectBean);
                customerDetailsView.setPincode(items);
                try {
                    // For a preloaded pin, the saved address check, the second address's city and
                    // the outstation check are restored.
                    if(isLocalPinCodePresent){
                        customerDetailsView.setResponse(TransactionEcafButterflyBean.getInstance().isAddressChecked());
                        customerDetailsView.setLocalCity(correspondenceAddress2.getCityName());
                        customerDetailsView.setOustationCheck(hasReference);

                    }
                }catch (Exception e){
                }
            } else {
                String mgs = pinCodeResponseBean.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(getActivity(), mgs, null);
                customerDetailsView.clearStateAndDistrict();
            }
            // Cleared on every non-empty reply, so the preloaded restore happens at most once.
            isLocalPinCodePresent = false;
        }
    }
    /**
     * The country document lists are allowed only when the request enables the feature and the
     * master LOV allows local documents.
     */
    public boolean isNepalBhutanAllowed(){
        return MyApplication.getInstance().getPosPaidRequest().isEnableNepalBhutanPostpaid() && isLoaded;
    }

    /**
     * True only when the feature is allowed and the selected country has a document-list key in
     * the metadata. The metadata is taken from ListController when none has been stored yet.
     */
    public boolean isDocListAvailable() {
        boolean isAvailable = false;

        if (isNepalBhutanAllowed()) {
            if (metaData == null) {
                metaData = ListController.getInstance().getMetaData();
            }

            // isLoaded is false here only if it changed between the two reads, because
            // isNepalBhutanAllowed already required it.
            if(!isLoaded){
                metaData.setCountries(null);
            }

            String listKey = null;
            MetaData mt = metaData;

            // Look up the document list key of the selected country
            if (mt != null) {

                for (CountryMetaData data : mt.getCountries()) {
                    if (data.getName().equals(countryName)) {
                        listKey = data.getDocListKey();
                        break;
                    }
                }
            }
            // A country with no key, or metadata that is missing, gives false.
            isAvailable = (listKey != null);
        }

        return isAvailable;
    }

    /**
     * Receives uploads made through uploadImageFile. Only the codes Success or 200 count. For
     * user_image, the liveness check and then the score check can block with the server's message.
     * Passing both sets faceMatched, marks the entry synced and stores the transaction id.
     */
    @Override
    public void onSuccess(BaseResponseVO response) {
        // The progress dialog is dismissed before any result is checked, so it closes on failures
        // too.
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        if (response instanceof ImageSyncResponseBean) {
            ImageSyncResponseBean imageSyncResponseBean = (ImageSyncResponseBean) response;
            // Unlike saveLivePhoto, image-success001 is not accepted here.
            if (!imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("Success")
                    && !imageSyncResponseBean.getStatus().getCode().equalsIgnoreCase("200")) {
                CoreDialogUtils.showMessage(getActivity(), imageSyncResponseBean.getStatus().getMessage());
            } else {
                if (CommonUtilities.isNotEmpty(currentImageKey) && currentImageKey.equalsIgnoreCase("user_image")) {
                    // Liveness is checked before the score, so a photo that fails both shows the
                    // liveness message.
                    if (!checkLiveness(imageSyncResponseBean)) {
                        CoreDialogUtils.showMessage(getActivity(),
                                imageSyncResponseBean.getResult().getFaceAuthResults().getLIVENESS().getFaceAuthMessage());
                    } else if (!checkUidaiScore(imageSyncResponseBean)) {
                        CoreDialogUtils.showMessage(getActivity(),
                                imageSyncResponseBean.getResult().getFaceAuthResults().getUidaiScore().getFaceAuthMessage());
                    } else {
                        // This can still be false after both checks pass, because a missing score
                        // passes checkUidaiScore but fails hasPassingUidaiScore.
                        faceMatched = hasPassingUidaiScore(imageSyncResponseBean);
                        customerInfoView.refreshLivePhoto();
                        BaseImageDetailsBean imageDetailsBean = TempDetailsBean.getInstance()
                                .getImageDetailsMap().get(currentImageKey);
                        imageDetailsBean.setSynced(true);
                        imageDetailsBean.setImageTask(null);
                        String transactionId = imageSyncResponseBean.getResult().getTransactionId();
                        TransactionBean.getInstance().setTransactionIdParam(transactionId);
                    }
                }
                // Runs after any successful upload, including a user image that failed its checks.
                // It acts only once both POA sides are synced.
                requestOcrAutoPopulate();
            }
        }
    }

    /**
     * Runs only when the request enables OCR scanning and the selected POA type's name matches
     * "Uid Card (Adhaar Card)" in any case.
     */
    void requestOcrAutoPopulate() {
        if (!MyApplication.getInstance().getPosPaidRequest().getOCRScanningPostpaid()) {
            return;
        }
        // A missing POA type skips OCR.
        if (poiPoaDetailsView.getPoaType() != null && poiPoaDetailsView.getPoaType().getName().equalsIgnoreCase("Uid Card (Adhaar Card)")) {
            BaseImageDetailsBean frontImage = TempDetailsBean.getInstance().getImageDetailsMap()
                    .get("poa_front_image");
            BaseImageDetailsBean backImage = TempDetailsBean.getInstance().getImageDetailsMap()
                    .get("poa_back_image");
            // Run OCR only once both sides of the card are synced
            if (frontImage != null && backImage != null && frontImage.isSynced() && backImage.isSynced()) {
                CoreProgressDialogUtils.showProgressDialogWithMessage(getActivity(), "Please wait, Auto-Populating details");
                new ButterFlyNetworkController(getActivity())
                        .parseImage(RequestConfig.OCR_SCAN, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(), "poa_front_image",
                        "poa_back_image", poiPoaDetailsView.getPoaType().getName());
            }
        }
    }

    /**
     * In Aadhaar journeys the eKYC view is shown and the R.id.U0 and R.id.x5 views are hidden;
     * other journeys keep the layout as it is.
     */
    public void showAadhaarViews() {
        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            getView().findViewById(R.id.v9).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.U0).setVisibility(View.GONE);
            getView().findViewById(R.id.x5).setVisibility(View.GONE);
        }
    }

    /**
     * Builds ProofDocumentData for the referee's POA or POI from the saved personal details. It
     * also sets the referee view's proof type to the list entry whose name matches. It reloads the
     * outstation images and returns an empty object when the requested proof lacks a type or
     * number.
     */
    public ProofDocumentData buildProofDocument(PersonalDetailsBean personalDetails, String type) {
        ProofDocumentData proofDocumentData = new ProofDocumentData();
        RefereePoaPoiBean poaBean = null;
        RefereePoaPoiBean poiBean = null;
        CommonLov lov = null;
        // When several beans have the same type, the last one is used.
        for (int i = 0; i < personalDetails.getRefereePoaPoiBeans().size(); i++) {
            if ("POA".equalsIgnoreCase(((RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i)).getProofType())) {
                poaBean = (RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i);
            }
            if ("POI".equalsIgnoreCase(((RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i)).getProofType())) {
                poiBean = (RefereePoaPoiBean) personalDetails.getRefereePoaPoiBeans().get(i);
            }
        }

        // The POI type is looked up in the POI list from getOtherList. When no name matches, the
        // view's proofType is set to null.
        if (type.equalsIgnoreCase("poi") && poiBean != null && poiBean.getProofType() != null && poiBean.getProofNumber() != null) {
            proofDocumentData.setProofType(poiBean.getProofType());
            proofDocumentData.setProofName(poiBean.getProofName());
            proofDocumentData.setProofNumber(poiBean.getProofNumber());

            // The last matching list entry wins.
            for (int i = 0; i < getOtherList().size(); i++) {
                if (poiBean.getProofName().equalsIgnoreCase(((CommonLov) getOtherList().get(i)).getName())) {
                    lov = ((CommonLov) getOtherList().get(i));
                }
            }
            outstationView.poiProofView.proofType = lov;

        } else if (type.equalsIgnoreCase("poa") && poaBean != null && poaBean.getProofType() != null && poaBean.getProofNumber() != null) {

            proofDocumentData.setProofType(poaBean.getProofType());
            proofDocumentData.setProofName(poaBean.getProofName());
            proofDocumentData.setProofNumber(poaBean.getProofNumber());


            for (int i = 0; i < getCustomerList(true).size(); i++) {
                if (poaBean.getProofName().equalsIgnoreCase(((CommonLov) getCustomerList(true).get(i)).getName())) {
                    lov = ((CommonLov) getCustomerList(true).get(i));
                }
            }
            outstationView.poaProofView.proofType = lov;
        }
        // The document images are reloaded for both the poa and poi calls.
        outstationView.loadDocumentImages();

        return proofDocumentData;
    }

    /**
     * A cancelled eKYC starts the BMD registration flow.
     */
    @Override
    public void onCancelled() {
        MyApplication.getInstance().getPosPaidRequest().startBMDRegistrationFlow(getActivity(), false);
    }

    /**
     * Handles an eKYC failure. A null code shows the R.string.M0 text. Repush passes no listeners,
     * so its dialog has only the positive button. Other journeys offer dismiss or a switch to
     * DKYC.
     */
    @Override
    public void onFailure(String errorCode) {
        if (AppUtils.isRepushJourney()) {
            showDialog(getActivity(), errorCode == null ? getString(R.string.M0) : errorCode,
                    getString(R.string.L), getString(R.string.I), null, null);
        } else {
            showDialog(getActivity(), errorCode == null ? getString(R.string.M0) : errorCode,
                    getString(R.string.L), getString(R.string.I), (dialog, which) -> dismissDialog(dialog, which),
                    (dialog, which) -> redirectToDkyc(dialog, which));
        }


    }


    /**
     * Converts a dd/MM/yyyy date into a timestamp at midnight with a T separator and milliseconds.
     * onDateSet stores the result as the date field's tag, which submitForm later reads for the
     * passport expiry.
     */
    public String reformatDate(String date) {

        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date parsedDate = null;
        try {
            parsedDate = inputFormat.parse(date);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(parsedDate);
    }

    /**
     * Returns the customer's name for the declaration text, the same value as getName.
     */
    @Override
    public String getDeclarationText() {
        return customerDetailsView.getName();
    }

    /**
     * Must be called before saving, because submitForm passes the bundle to this listener.
     */
    public void setInteractionListener(IControllerFragmentInteractionButterfly interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public String getName() {
        return customerDetailsView.getName();
    }

    /**
     * Copies each POA entry from the LOV into a new CommonLov, stores the list as MyApplication's
     * booster list and hands it to the referee POA view. getCustomerList then prefers this list
     * over ListController's POA list.
     */
    public void updatePoaMasterLov(MasterLov masterLov) {
        LinkedList<CommonLov> poaList = (LinkedList) masterLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POA.getLovType());

        List<CommonLov> list = new ArrayList<>();

        for (int i = 0; i < poaList.size(); i++) {
            CommonLov commonLov = new CommonLov();
            commonLov.setId(poaList.get(i).getId());
            commonLov.setName(poaList.get(i).getName());
            commonLov.setScannable(poaList.get(i).isScannable());
            commonLov.setOcrScan(poaList.get(i).isOcrScan());
            commonLov.setIssuingAuthority(poaList.get(i).getIssuingAuthority());
            commonLov.setEligibleForBoth(poaList.get(i).isEligibleForBoth());
            commonLov.setMinLength(poaList.get(i).getMinLength());
            commonLov.setAllowedForFnCustomer(poaList.get(i).isAllowedForFnCustomer());
            // visaRequired is taken from the allowed-for-FN-customer flag, as in the POI and
            // country document lists.
            commonLov.setVisaRequired(poaList.get(i).isAllowedForFnCustomer());
            commonLov.setPoi(poaList.get(i).isPoi());
            list.add(commonLov);
        }
        // The list is stored before the view is updated, so it is available even when the
        // outstation view does not exist yet.
        MyApplication.getInstance().setBoosterList(list);

        if (outstationView != null) {
            if (outstationView.poaProofView != null) {
                outstationView.poaProofView.setItems(MyApplication.getInstance().getBoosterList());

            }
        }

    }

    /**
     * Same copy for the POI LOV. The result is stored as MyApplication's package list, which
     * getOtherList prefers, and is handed to the referee POI view.
     */
    public void updatePoiMasterLov(MasterLov masterLov) {
        LinkedList<CommonLov> poiList = (LinkedList) masterLov.getSiebelMasterLOvs().get(SiebelMasterLovEnum.POI.getLovType());
        List<CommonLov> list = new ArrayList<>();

        for (int i = 0; i < poiList.size(); i++) {
            CommonLov commonLov = new CommonLov();
            commonLov.setId(poiList.get(i).getId());
            commonLov.setName(poiList.get(i).getName());
            commonLov.setScannable(poiList.get(i).isScannable());
            commonLov.setOcrScan(poiList.get(i).isOcrScan());
            commonLov.setIssuingAuthority(poiList.get(i).getIssuingAuthority());
            commonLov.setEligibleForBoth(poiList.get(i).isEligibleForBoth());
            commonLov.setMinLength(poiList.get(i).getMinLength());
            commonLov.setVisaRequired(poiList.get(i).isAllowedForFnCustomer());
            commonLov.setAllowedForFnCustomer(poiList.get(i).isAllowedForFnCustomer());
            commonLov.setPoi(poiList.get(i).isPoi());


            list.add(commonLov);
        }
        // Replaces any earlier package list.
        MyApplication.getInstance().setPackageList(list);
        if (outstationView != null) {
            if (outstationView.poiProofView != null) {
                outstationView.poiProofView.setItems(MyApplication.getInstance().getPackageList());

            }
        }
    }

    /**
     * Rebuilds the customer-type choices. Non-Indian customers coming from the home country get
     * Foreign National Tourist only, and other non-Indian customers also get Foreign National.
     * India gets Local, unless the customer is verified, and Outstation.
     */
    public void updateCustomerTypeList() {
        if (!"india".equalsIgnoreCase(countryName)) {
            if(customerInfoView.getComingFromHomeCountry()!=null && Boolean.TRUE.equals(customerInfoView.getComingFromHomeCountry())) {
                List<String> typeOfCustomerlist = new ArrayList<String>();
                typeOfCustomerlist.add("Foreign National Tourist");
                additionalDetailsView.setTypeOfCustomerlist(typeOfCustomerlist);
            }
            else {
                List<String> typeOfCustomerlist = new ArrayList<String>();
                typeOfCustomerlist.add("Foreign National");
                typeOfCustomerlist.add("Foreign National Tourist");
                additionalDetailsView.setTypeOfCustomerlist(typeOfCustomerlist);
            }
        } else {
            List<String> typeOfCustomerlist = new ArrayList<String>();
            // Local is offered only when the customer is not marked verified.
            if (!isCustomerVerified) {
                typeOfCustomerlist.add("Local");
            }
            typeOfCustomerlist.add("Outstation");
            additionalDetailsView.setTypeOfCustomerlist(typeOfCustomerlist);
        }
    }

    /**
     * Builds a map keyed by lower-case operator name, with each count parsed by the additional
     * details view from its field.
     */
    @Override
    public HashMap getOperatorCounts() {
        HashMap operatorCounts = new HashMap();
        operatorCounts.put("Airtel".toLowerCase(), additionalDetailsView.parseExistingCount(additionalDetailsView.getExistingCountAirtel()));
        operatorCounts.put("Vodafone".toLowerCase(), additionalDetailsView.parseExistingCount(additionalDetailsView.getExistingCountVODA()));
        operatorCounts.put("BSNL".toLowerCase(), additionalDetailsView.parseExistingCount(additionalDetailsView.getExistingCountBSNL()));
        operatorCounts.put("Jio".toLowerCase(), additionalDetailsView.parseExistingCount(additionalDetailsView.getExistingCountJIO()));
        operatorCounts.put("MTNL".toLowerCase(), additionalDetailsView.parseExistingCount(additionalDetailsView.getExistingCountMTNL()));
        operatorCounts.put("Idea".toLowerCase(), additionalDetailsView.parseExistingCount(additionalDetailsView.getExistingCountIDEA()));

        return operatorCounts;
    }


    /**
     * Final step of saving, called by the save path or after an accepted image match. It packs
     * plan, personal details, consent flags and addresses into a bundle, writes customer type,
     * consent channel, SIM data, family data and proofs to the transaction singletons, and hands
     * the bundle to interactionListener with the save button.
     */
    public void submitForm(View v) {

        // The returned TempDetailsBean is the shared singleton, so the updates are visible without
        // keeping the return value.
        collectImageDetails();

        Bundle bundle = new Bundle();
        // buildPersonalDetails rewrites the shared personalDetails bean, so the bundle carries the
        // latest form values.
        bundle.putSerializable("selectedplan", connectionDetailsView.getPlanSelectedbean());
        bundle.putSerializable("personaldetails", buildPersonalDetails());
        bundle.putBoolean("ismobileno", Boolean.TRUE.equals(customerDetailsView.getMobileNoSelected()));
        bundle.putBoolean("isemail", Boolean.TRUE.equals(customerDetailsView.getEmailSelected()));
        bundle.putBoolean("isnone", Boolean.TRUE.equals(customerDetailsView.getNoneSelected()));
        bundle.putSerializable("firstaddress", customerDetailsView.getlocalAddressbean());
        bundle.putSerializable("correspondenceaddrdetails", customerDetailsView.getCrosspondanceAddressbean());
        bundle.putSerializable("refrenceAddress", outstationView.getAddressBean());
        bundle.putSerializable("secondaddress", customerDetailsView.getPermanentAddressbean());
        // PWD details are stored on MyApplication instead of in the bundle. loadFormData reads
        // them back from the pwdDetailsMap argument.
        if (eyeDisabilityView.isEyeProblemSelected()) {
            Map map = new HashMap<>();
            map.put("pwdType", eyeDisabilityView.getSelectedPWDDisabilityType());
            map.put("pwdPercentage", eyeDisabilityView.getSelectedPWDPercentage());
            map.put("videoRequired", String.valueOf(eyeDisabilityView.isVideoRequired()));
            MyApplication.getInstance().setParameterMap(map);
        }

        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            bundle.putString("customer_uid_token", ekycView.getUidToken());
        }
        // The POS UID token passes through unchanged from the fragment's arguments.
        bundle.putString("pos-uid_token", getArguments().getString("pos-uid_token"));
        // MNP details are bundled only for retail_mnp or coip_mnp connection types.
        if (TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("retail_mnp") || TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("coip_mnp"))
            bundle.putSerializable("mnpdetails", connectionDetailsView.getMNPDetailsFromForm());

        // The billing state comes from the local address for outstation or non-Indian customers,
        // and from the permanent address otherwise.
        bundle.putSerializable("billingstate", hasReference || !"india".equalsIgnoreCase(countryName) ? customerDetailsView.getlocalAddressbean().getStateName() : customerDetailsView.getPermanentAddressbean().getStateName());

        // Yes, no and unanswered become true, false and null on TransactionBean, so later screens
        // can tell an unanswered question apart.
        if (customerInfoView.getComingFromHomeCountry() != null && customerInfoView.getComingFromHomeCountry()) {
            TransactionBean.getInstance().setIsComingFromHomeCountry(true);
        } else if (customerInfoView.getComingFromHomeCountry() != null && !customerInfoView.getComingFromHomeCountry()) {
            TransactionBean.getInstance().setIsComingFromHomeCountry(false);
        } else {
            TransactionBean.getInstance().setIsComingFromHomeCountry(null);
        }
        // Mobile is checked first, then email, then none. If none of them is selected, the stored
        // channel is left as it was.
        if (customerDetailsView.getMobileNoSelected() != null && Boolean.TRUE.equals(customerDetailsView.getMobileNoSelected())) {
            TransactionBean.getInstance().setCustomerConsentDoneVia("MOBILE");
        } else if (customerDetailsView.getEmailSelected() != null && Boolean.TRUE.equals(customerDetailsView.getEmailSelected())) {
            TransactionBean.getInstance().setCustomerConsentDoneVia("EMAIL");
        } else if (customerDetailsView.getNoneSelected() != null && Boolean.TRUE.equals(customerDetailsView.getNoneSelected())) {
            TransactionBean.getInstance().setCustomerConsentDoneVia("NONE");
        }

        // Non-Indian customers become FN for Foreign National or FN and FNT otherwise. Indian
        // customers become OUT or LOC depending on hasReference.
        if (!"india".equalsIgnoreCase(countryName)) {
            if (additionalDetailsView.getCustomerType().equalsIgnoreCase("Foreign National") ||
                    additionalDetailsView.getCustomerType().equalsIgnoreCase("FN")) {
                TransactionBean.getInstance().setCustomerType("FN");
            } else {
                TransactionBean.getInstance().setCustomerType("FNT");
            }
        } else {
            if (hasReference) {
                TransactionBean.getInstance().setCustomerType("OUT");
            } else {
                TransactionBean.getInstance().setCustomerType("LOC");
            }
        }
        // For p2p connections the old SIM and the p2p number are stored, and the SIM choice sets
        // the p2pNewSim flag.
        if (ModuleUtils.isP2pConnection()) {
            TransactionEcafButterflyBean.getInstance().setOldSim(connectionDetailsView.getOldSimNumber());
            TransactionBean.getInstance().setSelectedMSISDN(connectionDetailsView.getP2PNumber());
            // A new SIM number wins, and outside repush it clears the IMSI so the IMSI of the old
            // SIM is not sent with it.
            if (CommonUtilities.isNotEmpty(connectionDetailsView.getSimNumber())) {
                if (!TransactionEcafButterflyBean.getInstance().isRepushCase()) {
                    TransactionBean.getInstance().setImsiNumber("");
                }
                TransactionBean.getInstance().setSimNumber(connectionDetailsView.getSimNumber());
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(true);
            } else {
                // Without a new SIM number, the old SIM and its IMSI are kept.
                TransactionBean.getInstance().setSimNumber(connectionDetailsView.getOldSimNumber());
                TransactionBean.getInstance().setImsiNumber(connectionDetailsView.getOldImsi());
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(false);
            }
            // An eSIM counts as a new SIM even when no new SIM number was typed.
            if (connectionDetailsView.isEsimChecked()) {
                TransactionEcafButterflyBean.getInstance().setP2pNewSim(true);
            }
        }

        // Proofs, country and nationality are stored as a new NonAadhaarBean, which loadFormData
        // reads back when the form is reopened.
        final NonAadhaarBean nonAadhaarBean = new NonAadhaarBean();
        nonAadhaarBean.setPaoPoiBeans(poiPoaDetailsView.getPOIPOABeanList());
        nonAadhaarBean.setCountry(customerInfoView.getCountryName());
        nonAadhaarBean.setNationality(customerInfoView.getNationalityName());

        // Aadhaar journeys also store the eKYC declaration text and the UID token.
        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            TransactionBean.getInstance().setCustomerDeclarationKycText(ekycView.getDeclarationText());
            TransactionBean.getInstance().setCustomerUid(ekycView.getUidToken());
        }
        // Family flags are written to both transaction singletons, because other code reads them
        // from either one.
        TransactionEcafButterflyBean.getInstance().setHasMultipleConnection(familyDetailsView.getHasMultipleConnection());
        TransactionEcafButterflyBean.getInstance().setFamilyConsent(familyDetailsView.getFamilyConsent());
        TransactionBean.getInstance().setHasMultipleConnection(familyDetailsView.getHasMultipleConnection());
        TransactionBean.getInstance().setFamilyConsent(familyDetailsView.getFamilyConsent());
        TransactionBean.getInstance().setFamilyDetailBeans(familyDetailsView.getFamilyList());
        TransactionBean.getInstance().setNonAadhaarBean(nonAadhaarBean);
        // Non-p2p connections take the SIM and IMSI straight from the connection view.
        if (!ModuleUtils.isP2pConnection()) {
            TransactionBean.getInstance().setSimNumber(connectionDetailsView.getSimNumber());
            TransactionBean.getInstance().setImsiNumber(connectionDetailsView.getImsiNumber());
        }
        // The eSIM check runs after the SIM assignments above, so the eSIM number replaces the SIM
        // number, and the EID is stored.
        if (connectionDetailsView.isEsimChecked()) {
            TransactionBean.getInstance().setEid(connectionDetailsView.getEidNumber());
            TransactionBean.getInstance().setSimNumber(connectionDetailsView.getESimNumber());
        }

        // Foreign-national details are bundled only when the section is visible and valid.
        if (fnFntDetailsView.getVisibility() == View.VISIBLE) {
            if (fnFntDetailsView.validateInputs()) {
                foreignNationalDetails = fnFntDetailsView.collectDetails(false);
                poiPoaDetailsView.getPoaExpiryDate();
                // The passport expiry date is read from the POA expiry field's tag, which
                // onDateSet sets to the timestamp form, and not from the displayed text.
                if (poiPoaDetailsView.getPoaExpiryDate().getTag() != null)
                    foreignNationalDetails.setPassportValidTo(poiPoaDetailsView.getPoaExpiryDate().getTag().toString());
                foreignNationalDetails.setPassportNumber(poiPoaDetailsView.getPOANumber());
                bundle.putSerializable("foreigndetails", foreignNationalDetails);

            }
        }

        // When the request auto-fills data, the OCR/QR edit flags are computed against a fresh
        // personal bean and stored. A failure is ignored.
        if (MyApplication.getInstance().getPosPaidRequest().autoFilledData()) {
            try {
                final OcrQrDataBean ocrDataBean = customerDetailsView.updateOcrEditFlags(customerDetailsView.fillPersonalDetails(new PersonalDetailsBean()), customerDetailsView.getPermanentAddressbean());
                TransactionBean.getInstance().setOcrQrDataBean(ocrDataBean);
            } catch (Exception e) {

            }
        }

        // The listener drives the next screen using the fragment id and the bundle.
        interactionListener.onFragmentInteraction(Fragments.AADHAAR_CAF_PERSONAL_DETAILS_FRAGMENT, saveButton, bundle);
    }


    /**
     * Copies the selected country's document list into MyApplication's freebie list, which
     * getRelationList prefers.
     */
    public void updateDocumentLists(MetaData selfPickInfoBean) {
        List<CommonLov> documentList;
        String selectedKey = null;
        List<CommonLov> items = new ArrayList<>();
        // The first country whose name equals countryName exactly (case-sensitive) supplies the
        // key.
        for (CountryMetaData countryMetaData1 : selfPickInfoBean.getCountries()) {
            if (countryMetaData1.getName().equals(countryName)) {
                selectedKey = countryMetaData1.getDocListKey();
                break;
            }
        }

        // A null key or a missing list leaves the new freebie list empty.
        documentList = (List) selfPickInfoBean.getDocumentLists().get(selectedKey);

        if (documentList != null) {
            for (int i = 0; i < documentList.size(); i++) {
                CommonLov commonLov = new CommonLov();
                commonLov.setId(documentList.get(i).getId());
                commonLov.setName(documentList.get(i).getName());
                commonLov.setScannable(documentList.get(i).isScannable());
                commonLov.setOcrScan(documentList.get(i).isOcrScan());
                commonLov.setIssuingAuthority(documentList.get(i).getIssuingAuthority());
                commonLov.setEligibleForBoth(documentList.get(i).isEligibleForBoth());
                commonLov.setMinLength(documentList.get(i).getMinLength());
                commonLov.setVisaRequired(documentList.get(i).isAllowedForFnCustomer());
                commonLov.setAllowedForFnCustomer(documentList.get(i).isAllowedForFnCustomer());
                commonLov.setPoi(documentList.get(i).isPoi());
                items.add(commonLov);
            }
        }
        MyApplication.getInstance().setFreebieList(items);

    }

    /**
     * Dismisses a dialog on the UI thread. A detached fragment does nothing, and a null or hidden
     * dialog is skipped.
     */
    void dismissDialogSafely(final Dialog dialogToDismiss) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialogToDismiss != null) {
                    if (dialogToDismiss != null && dialogToDismiss.isShowing())
                        dialogToDismiss.dismiss();
                }
            }
        });
    }

    /**
     * Fills the shared watermark bean with the CAF number, POS code, store name, MSISDN,
     * interaction id and location fetcher. It then keeps the request's location or a freshly
     * fetched one, but only when that location is valid.
     */
    public void updateWatermarkDetails() {
        try {
            WatermarkDetailsImageBean.getInstance().setCafNumber(TransactionEcafButterflyBean.getInstance().getCafNum());
            WatermarkDetailsImageBean.getInstance().setPosCode(dealerCode);
            WatermarkDetailsImageBean.getInstance().setPosName(emailValue);
            WatermarkDetailsImageBean.getInstance().setLapuNumber(MyApplication.getInstance().getPosPaidRequest().getMsisdn());
            WatermarkDetailsImageBean.getInstance().setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
            WatermarkDetailsImageBean.getInstance().setFetchLocationWrapper(locationFetcher);
            Location location = MyApplication.getInstance().getPosPaidRequest().getLocation();
            // The request's stored location is tried first, and a fetch is made only when it is
            // null.
            if (location == null)
                location = locationFetcher.fetchLocation();
            // An invalid location leaves both currentLocation and the watermark location as they
            // were.
            if (isValidLocation(location)) {
                currentLocation = location;
                WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(currentLocation);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Opens the date picker. The limit setter is chosen from lastClickedView: issue dates use
     * setMaxDateToToday, date of birth uses setMaxDateEighteenYears, expiry dates use
     * setMinDateInFuture and R.id.b2 uses setMinDateThreeDays.
     */
    public void showTimePicker() {
        TimePickerFragment myFragment = new TimePickerFragment();
        myFragment.setDateSetListener(this);
        if (lastClickedView == poiPoaDetailsView.getPoaIssueDate()) {
            myFragment.setMaxDateToToday(true);
        } else if (lastClickedView == poiPoaDetailsView.getPoiIssueDate()) {
            myFragment.setMaxDateToToday(true);
        } else if (lastClickedView == customerDetailsView.getDobDate()) {
            myFragment.setMaxDateEighteenYears(true);
        } else if (lastClickedView == poiPoaDetailsView.getPoaExpiryDate() || lastClickedView == poiPoaDetailsView.getPoiExpiryDate()) {
            myFragment.setMinDateInFuture(true);
        } else if (lastClickedView != null && lastClickedView.getId() == R.id.b2) {
            myFragment.setMinDateThreeDays(true);
        }
        // Fields with no match, such as R.id.sa, open the picker without any limit flag set.
        myFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");
    }
    /**
     * ocrFrontUri and ocrBackUri hold the results of requests 320 and 321, which are stored as the
     * PWD front and back images.
     */
    private Uri ocrFrontUri;
    private Uri ocrBackUri;
    /**
     * Holds the referee POA front image from request 306.
     */
    private Uri poaFrontUri2;


    /**
     * Central handler for camera, scanner and picker results, and onImageCaptured calls it
     * directly too. Image branches store the returned Uri, reset that key's map entry and pass the
     * result on to the sub-view that owns it. The POA and POI branches also watermark and upload
     * the image.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video results go to the eye-disability view before the location check, so a video is not
        // dropped for lack of a location.
        if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE) {
            if (eyeDisabilityView != null) {
                eyeDisabilityView.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        // results are handled only once a valid location is known
        if (currentLocation == null || currentLocation.getLongitude() == 0.0 || currentLocation.getLatitude() == 0.0) {
            locationFetcher.fetchLocation();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("selectedplan")) {
                connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
            }
            else if (data.hasExtra("status_code")){
                String statusCode = data.getStringExtra("status_code");
                String.valueOf(401).equalsIgnoreCase(statusCode);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // After a number is chosen, focus moves to the SIM field.
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
            connectionDetailsView.requestFocus();
            connectionDetailsView.getSim().requestFocus();
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            // Each image branch below resets its map entry exactly as resetImageDetails does, so
            // the new image has to be uploaded again.
            mnpImageUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setPostpaidImageUri(mnpImageUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean mnpImageDetails = (ImageDetailsBean) mImageTempBean.getImageDetailsMap().get("mnp_image");

            if (mnpImageDetails == null) {
                mnpImageDetails = new ImageDetailsBean();
            }
            if (mnpImageDetails.getImageTask() != null && !mnpImageDetails.isSynced()) {
                mnpImageDetails.getImageTask().cancel(true);
            }
            mnpImageDetails.setSynced(false);
            mnpImageDetails.setInitiated(false);
            mImageTempBean.getImageDetailsMap().put("mnp_image", mnpImageDetails);
            // The connection view shows the MNP image.
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
            corporateLetterUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setCorporateImageURI(corporateLetterUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean corporateImageDetails = (ImageDetailsBean) mImageTempBean.getImageDetailsMap().get("corporate_letter_image");

            if (corporateImageDetails == null) {
                corporateImageDetails = new ImageDetailsBean();
            }
            if (corporateImageDetails.getImageTask() != null && !corporateImageDetails.isSynced()) {
                corporateImageDetails.getImageTask().cancel(true);
            }
            corporateImageDetails.setSynced(false);
            corporateImageDetails.setInitiated(false);
            mImageTempBean.getImageDetailsMap().put("corporate_letter_image", corporateImageDetails);
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
            reconnectionLetterUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setReconnectionURI(reconnectionLetterUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean reconnectionImageDetails = (ImageDetailsBean) mImageTempBean.getImageDetailsMap().get("reconnection_letter_image");

            if (reconnectionImageDetails == null) {
                reconnectionImageDetails = new ImageDetailsBean();
            }
            if (reconnectionImageDetails.getImageTask() != null && !reconnectionImageDetails.isSynced()) {
                reconnectionImageDetails.getImageTask().cancel(true);
            }
            reconnectionImageDetails.setSynced(false);
            reconnectionImageDetails.setInitiated(false);
            mImageTempBean.getImageDetailsMap().put("reconnection_letter_image", reconnectionImageDetails);
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
            addressProofUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpcImageURI(addressProofUri);
            TempDetailsBean mImageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean upcImageDetails = (ImageDetailsBean) mImageTempBean.getImageDetailsMap().get("UPC_CODE_IMAGE");

            if (upcImageDetails == null) {
                upcImageDetails = new ImageDetailsBean();
            }
            if (upcImageDetails.getImageTask() != null && !upcImageDetails.isSynced()) {
                upcImageDetails.getImageTask().cancel(true);
            }
            upcImageDetails.setSynced(false);
            upcImageDetails.setInitiated(false);
            mImageTempBean.getImageDetailsMap().put("UPC_CODE_IMAGE", upcImageDetails);
            connectionDetailsView.onActivityResultHandler(requestCode, resultCode, data);
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            // Correspondence and PWD images go to the customer details view.
            correspondenceFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setCorImageFrontUri(correspondenceFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean correspondenceFrontImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("correspondence_front_image");

            if (correspondenceFrontImageDetails == null) {
                correspondenceFrontImageDetails = new ImageDetailsBean();
            }
            if (correspondenceFrontImageDetails.getImageTask() != null && !correspondenceFrontImageDetails.isSynced()) {
                correspondenceFrontImageDetails.getImageTask().cancel(true);
            }
            correspondenceFrontImageDetails.setSynced(false);
            correspondenceFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("correspondence_front_image", correspondenceFrontImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 203 && resultCode == Activity.RESULT_OK) {
            correspondenceBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setCorImageBackUri(correspondenceBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean correspondenceBackImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("correspondence_back_image");

            if (correspondenceBackImageDetails == null) {
                correspondenceBackImageDetails = new ImageDetailsBean();
            }
            if (correspondenceBackImageDetails.getImageTask() != null && !correspondenceBackImageDetails.isSynced()) {
                correspondenceBackImageDetails.getImageTask().cancel(true);
            }
            correspondenceBackImageDetails.setSynced(false);
            correspondenceBackImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("correspondence_back_image", correspondenceBackImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 320 && resultCode == Activity.RESULT_OK) {
            // The PWD front image is stored through setPwdFrontImageUri, and its map key is
            // pwd_front_image.
            ocrFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setPwdFrontImageUri(ocrFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean ocrFrontImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("pwd_front_image");

            if (ocrFrontImageDetails == null) {
                ocrFrontImageDetails = new ImageDetailsBean();
            }
            if (ocrFrontImageDetails.getImageTask() != null && !ocrFrontImageDetails.isSynced()) {
                ocrFrontImageDetails.getImageTask().cancel(true);
            }
            ocrFrontImageDetails.setSynced(false);
            ocrFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("pwd_front_image", ocrFrontImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            ocrBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setPwdBackImageUri(ocrBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean ocrBackImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("pwd_back_image");

            if (ocrBackImageDetails == null) {
                ocrBackImageDetails = new ImageDetailsBean();
            }
            if (ocrBackImageDetails.getImageTask() != null && !ocrBackImageDetails.isSynced()) {
                ocrBackImageDetails.getImageTask().cancel(true);
            }
            ocrBackImageDetails.setSynced(false);
            ocrBackImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("pwd_back_image", ocrBackImageDetails);
            customerDetailsView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK) {
            // A face capture from request 301. The photo is loaded from the intent and the
            // displayed photo refreshed.
            faceImagePath = BitmapUtils.getInstance().loadImageFromIntent(getActivity(), data);
            customerInfoView.refreshLivePhoto();
            // Without a valid location, only a fetch is started, and the user must capture again.
            if (currentLocation == null || currentLocation.getLongitude() == 0.0 || currentLocation.getLatitude() == 0.0) {
                locationFetcher.fetchLocation();
            } else {
                if (MyApplication.getInstance().getPosPaidRequest().isWhiteBackgroundRequired()) {
                    // The preview's answer goes to onFaceCaptureResult, which either sends the
                    // photo for the face match or starts a new capture.
                    new ShowPreviewDialog(getActivity(), faceImagePath, true, false, captured -> {
                        onFaceCaptureResult(captured);
                    }).show();
                } else {
                    CoreProgressDialogUtils.showProgressDialog(getActivity());
                    TransactionBean.getInstance().setLivephotoUri(faceImagePath);
                    customerInfoView.refreshLivePhoto();
                    applyWatermarkToImage("user_image", faceImagePath, "live_photo");
                }
            }
        } else if (requestCode == 302 && resultCode == Activity.RESULT_OK) {
            // Stores the POA front Uri, resets its entry and then watermarks and uploads the
            // image.
            poaFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_front_poa_uri(poaFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaFrontImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("poa_front_image");

            if (poaFrontImageDetails == null) {
                poaFrontImageDetails = new ImageDetailsBean();
            }
            if (poaFrontImageDetails.getImageTask() != null && !poaFrontImageDetails.isSynced()) {
                poaFrontImageDetails.getImageTask().cancel(true);
            }
            poaFrontImageDetails.setSynced(false);
            poaFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poa_front_image", poaFrontImageDetails);
            // Captured as final so that the watermark callback can upload from this entry's image
            // path.
            final ImageDetailsBean uploadedBean = poaFrontImageDetails;
            Bitmap POAFrontBitmap = AppUtils.decodeUriBitmap(poaFrontUri, 256, 256);
            // The proof view handles the result only after watermarking completes, and then the
            // upload starts.
            ImageWrapper.applyWatermarkWithCallback(POAFrontBitmap, "poa_front_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            // The selected POA type name is sent as the doc type, and
                            // poa_front_image is the image key.
                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOAAddressName(), "poa_front_image");
                        }
                    });
        } else if (requestCode == 303 && resultCode == Activity.RESULT_OK) {
            poaBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_back_poa_uri(poaBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaRearImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("poa_back_image");

            if (poaRearImageDetails == null) {
                poaRearImageDetails = new ImageDetailsBean();
            }
            if (poaRearImageDetails.getImageTask() != null && !poaRearImageDetails.isSynced()) {
                poaRearImageDetails.getImageTask().cancel(true);
            }
            poaRearImageDetails.setSynced(false);
            poaRearImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poa_back_image", poaRearImageDetails);
            final ImageDetailsBean uploadedBean = poaRearImageDetails;
            Bitmap POABitmap = AppUtils.decodeUriBitmap(poaBackUri, 256, 256);
            ImageWrapper.applyWatermarkWithCallback(POABitmap, "poa_back_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOAAddressName(), "poa_back_image");
                        }
                    });
        } else if (requestCode == 304 && resultCode == Activity.RESULT_OK) {
            // The POI front follows the same steps, with the POI type name as doc type.
            poiFrontUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_front_poi_uri(poiFrontUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiFrontImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("poi_front_image");

            if (poiFrontImageDetails == null) {
                poiFrontImageDetails = new ImageDetailsBean();
            }
            if (poiFrontImageDetails.getImageTask() != null && !poiFrontImageDetails.isSynced()) {
                poiFrontImageDetails.getImageTask().cancel(true);
            }
            poiFrontImageDetails.setSynced(false);
            poiFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poi_front_image", poiFrontImageDetails);
            final ImageDetailsBean uploadedBean = poiFrontImageDetails;
            Bitmap POAFrontBitmap = AppUtils.decodeUriBitmap(poiFrontUri, 256, 256);
            ImageWrapper.applyWatermarkWithCallback(POAFrontBitmap, "poi_front_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOIAddressName(), "poi_front_image");
                        }
                    });
        } else if (requestCode == 305 && resultCode == Activity.RESULT_OK) {
            poiBackUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_back_poi_uri(poiBackUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiRearImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("poi_back_image");

            if (poiRearImageDetails == null) {
                poiRearImageDetails = new ImageDetailsBean();
            }
            if (poiRearImageDetails.getImageTask() != null && !poiRearImageDetails.isSynced()) {
                poiRearImageDetails.getImageTask().cancel(true);
            }
            poiRearImageDetails.setSynced(false);
            poiRearImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("poi_back_image", poiRearImageDetails);
            final ImageDetailsBean uploadedBean = poiRearImageDetails;
            Bitmap POIBitmap = AppUtils.decodeUriBitmap(poiBackUri, 256, 256);
            ImageWrapper.applyWatermarkWithCallback(POIBitmap, "poi_back_image", getActivity(),
                    new com.android.postpaid_jk.utils.WatermarkUtils.Callback() {
                        @Override
                        public void onComplete(ImageDetailsBean imageDetailsBean, String imageType) {
                            poiPoaDetailsView.onActivityResult(requestCode, resultCode, data);

                            uploadImageFile(uploadedBean.getImagePath(), poiPoaDetailsView.getPOIAddressName(), "poi_back_image");
                        }
                    });
        } else if (requestCode == 310 && resultCode == Activity.RESULT_OK) {
            // The visa front image is stored as the visa photo, and the foreign-national view
            // handles the result.
            idProofUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setVisa_foto_uri(idProofUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean visaFrontImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("visa_image");

            if (visaFrontImageDetails == null) {
                visaFrontImageDetails = new ImageDetailsBean();
            }
            if (visaFrontImageDetails.getImageTask() != null && !visaFrontImageDetails.isSynced()) {
                visaFrontImageDetails.getImageTask().cancel(true);
            }
            visaFrontImageDetails.setSynced(false);
            visaFrontImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("visa_image", visaFrontImageDetails);
            // The foreign-national view shows the visa front photo.
            fnFntDetailsView.handleFrontPhotoResult(requestCode, resultCode, data);
        } else if (requestCode == 315 && resultCode == Activity.RESULT_OK) {
            // The visa back image is stored under visa_back_image.
            backImageUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setVisa_foto_uri_back(backImageUri);
            TempDetailsBean imageTempBean = TempDetailsBean.getInstance();
            ImageDetailsBean visaBackImageDetails = (ImageDetailsBean) imageTempBean.getImageDetailsMap().get("visa_back_image");

            if (visaBackImageDetails == null) {
                visaBackImageDetails = new ImageDetailsBean();
            }
            if (visaBackImageDetails.getImageTask() != null && !visaBackImageDetails.isSynced()) {
                visaBackImageDetails.getImageTask().cancel(true);
            }
            visaBackImageDetails.setSynced(false);
            visaBackImageDetails.setInitiated(false);
            imageTempBean.getImageDetailsMap().put("visa_back_image", visaBackImageDetails);

            fnFntDetailsView.handleBackPhotoResult(requestCode, resultCode, data);
        }
        else if (requestCode == 306 && resultCode == Activity.RESULT_OK) {
            // Requests 306 to 309 are the referee POA front, POA back, POI front and POI back.
            // Each is stored on TransactionBean under its referee key.
            poaFrontUri2 = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_front_poa_uri(poaFrontUri2);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaFrontImageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("referee_poa_front_image");

            if (poaFrontImageDetails == null) {
                poaFrontImageDetails = new ImageDetailsBean();
            }
            if (poaFrontImageDetails.getImageTask() != null && !poaFrontImageDetails.isSynced()) {
                poaFrontImageDetails.getImageTask().cancel(true);
            }
            poaFrontImageDetails.setSynced(false);
            poaFrontImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poa_front_image", poaFrontImageDetails);
            // The outstation view handles the rest of the referee image result.
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 307 && resultCode == Activity.RESULT_OK) {
            // Despite its name, livenessUri holds the referee POA back image here.
            livenessUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_back_poa_uri(livenessUri);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poaBackImageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("referee_poa_back_image");

            if (poaBackImageDetails == null) {
                poaBackImageDetails = new ImageDetailsBean();
            }
            if (poaBackImageDetails.getImageTask() != null && !poaBackImageDetails.isSynced()) {
                poaBackImageDetails.getImageTask().cancel(true);
            }
            poaBackImageDetails.setSynced(false);
            poaBackImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poa_back_image", poaBackImageDetails);
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 308 && resultCode == Activity.RESULT_OK) {
            // photoUri holds the referee POI front image.
            photoUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_front_poi_uri(photoUri);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiFrontImageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("referee_poi_front_image");

            if (poiFrontImageDetails == null) {
                poiFrontImageDetails = new ImageDetailsBean();
            }
            if (poiFrontImageDetails.getImageTask() != null && !poiFrontImageDetails.isSynced()) {
                poiFrontImageDetails.getImageTask().cancel(true);
            }
            poiFrontImageDetails.setSynced(false);
            poiFrontImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poi_front_image", poiFrontImageDetails);
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 309 && resultCode == Activity.RESULT_OK) {
            // ekycImageUri holds the referee POI back image.
            ekycImageUri = (Uri) data.getParcelableExtra("image");
            TransactionBean.getInstance().setUpload_referee_back_poi_uri(ekycImageUri);
            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
            ImageDetailsBean poiBackImageDetails = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("referee_poi_back_image");

            if (poiBackImageDetails == null) {
                poiBackImageDetails = new ImageDetailsBean();
            }
            if (poiBackImageDetails.getImageTask() != null && !poiBackImageDetails.isSynced()) {
                poiBackImageDetails.getImageTask().cancel(true);
            }
            poiBackImageDetails.setSynced(false);
            poiBackImageDetails.setInitiated(false);
            tempDetailsBean.getImageDetailsMap().put("referee_poi_back_image", poiBackImageDetails);
            outstationView.onImageResult(requestCode, resultCode, data);
        } else if (requestCode == 103) {
            // Marks the scan as POA, so the OCR prompt and the OCR listener target POA.
            isPoaOcrPending = true;
            CommonLov docType = poiPoaDetailsView.getPoaType();
            if (resultCode == Activity.RESULT_OK) {
                String response = data.getStringExtra("qrdata");

                if (AppUtils.isBlank(response)) {
                    showOcrScanPrompt(isPoaOcrPending, docType);
                    return;
                }
                handleScannedQr(response, 103, docType);
            }
            else if(resultCode == Activity.RESULT_CANCELED){
                // A cancelled scan falls back to OCR on the POA front and back files only when the
                // scanner returned the isOCR extra.
                if(data == null || !(data.getExtras().getBoolean("isOCR"))){
                    return;
                }
                String documentType = docType.getName();
                String frontImage = capturedImageFile.getPath() + "/poa_front_image";
                String rearImage = capturedImageFile.getPath() + "/poa_back_image";
                ocrScanManager.scanDocument(documentType, frontImage, rearImage);
            }
        } else if (requestCode == 104) {
            // Marks the scan as POI. The POI branch then mirrors the POA one with the POI type and
            // files.
            isPoaOcrPending = false;
            CommonLov docType = poiPoaDetailsView.getPoiType();
            if(resultCode == Activity.RESULT_OK) {
                String response = data.getStringExtra("qrdata");

                if (AppUtils.isBlank(response)) {
                    showOcrScanPrompt(isPoaOcrPending, docType);
                    return;
                }
                handleScannedQr(response, 104, docType);
            }
            else if (resultCode == Activity.RESULT_CANCELED){
                if (data == null || !(data.getExtras().getBoolean("isOCR"))){
                    return;
                }
                String documentType = docType.getName();
                String frontImage = capturedImageFile.getPath() + "/poi_front_image";
                String rearImage = capturedImageFile.getPath() + "/poi_back_image";
                ocrScanManager.scanDocument(documentType, frontImage, rearImage);
            }
        }
    }

    /**
     * Only inflates the layout. Wiring happens in onViewCreated, once getView is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.I, container, false);
        return rootView;
    }


    /**
     * Single click handler for the wired controls. It records the clicked view for the date
     * picker, turns off ImageUtil's capture flag and refreshes the location before dispatching by
     * id. Document buttons start captures under the request codes that onActivityResult handles.
     */
    @Override
    public void onClick(View v) {
        lastClickedView = v;
        // The flag is off by default and only the proof image buttons turn it on again, from the
        // request's QR setting.
        imageUtil.setCaptureFlag(false);
        // Refreshing on every click means a location is usually known before a capture result
        // arrives and gets checked.
        refreshLocation();

        if (v.getId() == R.id.O) {
            AppUtils.hideKeyboard(getActivity());
            Intent intent = new Intent(getActivity(), PlanActivity.class);

            if (selectedPlan != null) {
                intent.putExtra("selectedplan", selectedPlan);
            }
            // A vanity flag of Y opens the plan screen in vanity mode.
            if (MyApplication.getInstance().getOtherParameters() != null) {

                if (MyApplication.getInstance().getOtherParameters().getVanityFlag() != null) {
                    if (MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y")) {
                        intent.putExtra("is_vanity_number", true);
                    }
                }
            }
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.N) {
            // Choosing a new number resets the parent-consent verification.
            TransactionBean.getInstance().setParentConsentVerified(false);
            AppUtils.hideKeyboard(getActivity());
            Intent intent = new Intent(getActivity(), ChooseButterflyNumberActivity.class);
            intent.putExtra("is_back_enable", true);
            startActivityForResult(intent, 2);
        } else if (v.getId() == R.id.n4) {
            Intent intent = new Intent(getActivity(), SimpleScannerActivity.class);
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.Q4) {
            // isDocumentRequired2 chooses ImageUtil, which can also return QR data through
            // onImageCaptured, or the plain camera.
            if (isDocumentRequired2) {
                imageUtil.startImageCapture(201, "mnp_image.jpg", "mnp_image", "mnp_image", "mnp_image", this);
            } else {
                CameraUtil.startCameraForResult(this, 201);
            }

        } else if (v.getId() == R.id.E4) {
            if (isDocumentRequired2) {
                imageUtil.startImageCapture(204, "corporate_letter_image.jpg", "corporate_letter_image", "corporate_letter_image", "corporate_letter_image", this);
            } else {
                CameraUtil.startCameraForResult(this, 204);
            }

        } else if (v.getId() == R.id.S4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(206, "reconnection_letter_image.jpg", "reconnection_letter_image", "reconnection_letter_image", "reconnection_letter_image", this);
            else
                CameraUtil.startCameraForResult(this, 206);
        } else if (v.getId() == R.id.U4) {
            if (isDocumentRequired2) {
                imageUtil.startImageCapture(205, "UPC_CODE_IMAGE.jpg", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", "UPC_CODE_IMAGE", this);
            } else {
                CameraUtil.startCameraForResult(this, 205);
            }
        } else if (v.getId() == R.id.m4) {
            Intent intent = new Intent(getContext(), SimpleScannerActivity.class);
            startActivityForResult(intent, 102);
        } else if (v.getId() == R.id.l4) {
            startBarcodeScan(103);
        } else if (v.getId() == R.id.L4) {
            // do face match
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !ekycView.isEkycCompleted()) {
                // In Aadhaar journeys the face scan is refused until eKYC is complete.
                Toast.makeText(getActivity(), "Please complete ekyc of customer first", Toast.LENGTH_LONG).show();
                return;
            }
            // When the eye-disability view exists, its validation must pass, and its video flag
            // becomes the scan's auto argument.
            if (eyeDisabilityView != null) {
                Pair<Boolean, String> pair = eyeDisabilityView.validateWithReason();

                if (pair.getFirst()) {
                    startFaceScan(eyeDisabilityView.isVideoRequired());
                } else {
                    // show validation error
                    CoreDialogUtils.showMessage(getActivity(), pair.getSecond());
                }
            } else {
                startFaceScan(false);
            }


        } else if (v.getId() == R.id.o4) {
            // POA captures need a POA document type other than select, since that name goes with
            // the upload.
            if (poiPoaDetailsView.getPOAAddressName() != null && !poiPoaDetailsView.getPOAAddressName().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    // QR capture is enabled only for proof images, so ImageUtil can read a QR code
                    // from them.
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(302, "poa_front_image.jpg", "poa_front_image", "poa_front_image", poiPoaDetailsView.getPOAAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 302);
            } else {
                Toast.makeText(getActivity(), "Please select POA doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.i4) {

            if (poiPoaDetailsView.getPOA_FRONT_IMAGE() != null && !poiPoaDetailsView.getPOA_FRONT_IMAGE().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(303, "poa_back_image.jpg", "poa_back_image", "poa_back_image", poiPoaDetailsView.getPOAAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 303);
            } else {
                Toast.makeText(getActivity(), "Please select POA doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.p4) {
            if (poiPoaDetailsView.getPOIAddressName() != null && !poiPoaDetailsView.getPOIAddressName().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(304, "poi_front_image.jpg", "poi_front_image", "poi_front_image", poiPoaDetailsView.getPOIAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 304);
            } else {
                Toast.makeText(getActivity(), "Please select POI doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.j4) {
            if (poiPoaDetailsView.getPOIAddressName() != null && !poiPoaDetailsView.getPOIAddressName().equalsIgnoreCase("select")) {
                if (isDocumentRequired2) {
                    imageUtil.setCaptureFlag(MyApplication.getInstance().getPosPaidRequest().isQrEnabled());
                    imageUtil.startImageCapture(305, "poi_back_image.jpg", "poi_back_image", "poi_back_image", poiPoaDetailsView.getPOIAddressName(), this);
                } else
                    CameraUtil.startCameraForResult(this, 305);
            } else {
                Toast.makeText(getActivity(), "Please select POI doc type", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.r4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(310, "visa_image.jpg", "visa_image", "visa_image", "visa_image", this);
            else
                CameraUtil.startCameraForResult(this, 310);
        } else if (v.getId() == R.id.s4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(315, "visa_back_image.jpg", "visa_back_image", "visa_back_image", "visa_back_image", this);
            else
                CameraUtil.startCameraForResult(this, 315);
        } else if (v.getId() == R.id.D4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(202, "correspondence_front_image.jpg", "correspondence_front_image", "correspondence_front_image", "correspondence_front_image", this);
            else
                CameraUtil.startCameraForResult(this, 202);
        } else if (v.getId() == R.id.C4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(203, "correspondence_back_image.jpg", "correspondence_back_image", "correspondence_back_image", "correspondence_back_image", this);
            else
                CameraUtil.startCameraForResult(this, 203);
        } else if (v.getId() == R.id.q4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(320, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", "pwd_front_image", this);
            else
                CameraUtil.startCameraForResult(this, 320);
        } else if (v.getId() == R.id.k4) {
            if (isDocumentRequired2)
                imageUtil.startImageCapture(321, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", "pwd_back_image", this);
            else
                CameraUtil.startCameraForResult(this, 321);
        } else if (v.getId() == R.id.I) {
            // Starts a POA scan using the method of the selected document type.
            scanPoaDocument();
        } else if (v.getId() == R.id.q5) {
            // Save button. Checks run in order and stop at the first failure, each showing its own
            // error: eye disability, synced user image, photo, referee proofs, duplicate proofs,
            // proof and customer fields, family consent, issue dates, outstation and foreign
            // fields, connection, existing connections, payment, bill type and email.
            if (!eyeDisabilityView.validate()) {
                return;
            }
            // The user image must have finished uploading before saving.
            if (TempDetailsBean.getInstance().getImageDetailsMap().get("user_image") == null
                    || !TempDetailsBean.getInstance().getImageDetailsMap().get("user_image").isSynced()) {
                Toast.makeText(getActivity(), "Please captured correct user image", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!customerInfoView.validatePhoto()) {
                return;
            }
            // Outstation customers must pass the referee checks.
            if (hasReference) {
                // With referee proof enabled, the referee POA must be valid first.
                if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled() && !outstationView.poaProofView.isValidInput()) {

                    return;
                } else if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled() && !outstationView.poiProofView.isSameChecked() && outstationView.poaProofView.getSelectedProofType() != null
                        && outstationView.poiProofView.getSelectedProofType() != null
                        && !outstationView.poaProofView.getSelectedProofType().getId().equalsIgnoreCase(outstationView.poiProofView.getSelectedProofType().getId())) {
                    // With different referee POA and POI types, the numbers must differ after
                    // removing whitespace and ignoring case. For example, "AB 12" and "ab12" count
                    // as the same number.
                    if (ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poaProofView.getProofDocumentData().getProofNumber())
                            && ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poiProofView.getProofDocumentData().getProofNumber())
                            && outstationView.poaProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(outstationView.poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                        Toast.makeText(getActivity(), "You have selected different POA and POI type, please enter different POA and POI proof number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A referee POI not marked same as POA must be valid on its own.
                if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled() && !outstationView.poiProofView.isSameChecked() && !outstationView.poiProofView.isValidInput()) {
                    return;
                }

                // Without referee proof, both referee proofs must be valid.
                if (!MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
                    if (!outstationView.poaProofView.isValidInput()) {
                        return;
                    }
                    if (!outstationView.poiProofView.isValidInput()) {
                        return;
                    }
                }

                if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
                    // Outside Aadhaar journeys, the customer's POA and POI numbers may not equal
                    // the referee's POA or POI numbers in any pairing.
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && poiPoaDetailsView.getPOANumber().equalsIgnoreCase(outstationView.poaProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POA and referee POA cannot be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOINumber()) &&
                            ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poiProofView.getProofImageNumber()) && poiPoaDetailsView.getPOINumber().equalsIgnoreCase(outstationView.poiProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POI and referee POI cannot be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOINumber()) &&
                            ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poaProofView.getProofImageNumber()) && poiPoaDetailsView.getPOINumber().equalsIgnoreCase(outstationView.poaProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POI and referee POA can not be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOANumber()) &&
                            ProofDocumentViewRefereePostpaid.isNotEmpty(outstationView.poiProofView.getProofImageNumber()) && poiPoaDetailsView.getPOANumber().equalsIgnoreCase(outstationView.poiProofView.getProofImageNumber())) {
                        Toast.makeText(requireContext(), "Customer POA and referee POI can not be same", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Same-as-POA copies the referee POA images into the POI entries before the other
                // checks, as collectImageDetails also does. The referee POA entries must exist.
                if (outstationView.poiProofView.isSameChecked()) {

                    Uri uriref_POA_front_path = TransactionBean.getInstance().getUpload_referee_front_poa_uri();
                    TransactionBean.getInstance().setUpload_referee_front_poi_uri(uriref_POA_front_path);
                    tempDetails = TempDetailsBean.getInstance();
                    ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_front_image");
                    ImageDetailsBean refereePOIImageDetailsBean = new ImageDetailsBean();
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImageUri(TransactionBean.getInstance().getUpload_referee_front_poi_uri().toString());
                    } else {
                        refereePOIImageDetailsBean.setImageUri(imageDetailsBean.getImageUri());
                    }
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_front_poi_uri().getPath()));
                    } else {
                        refereePOIImageDetailsBean.setImagePath(imageDetailsBean.getImagePath());
                    }
                    refereePOIImageDetailsBean.setImageValue(imageDetailsBean.getImageValue());
                    refereePOIImageDetailsBean.setSynced(false);
                    refereePOIImageDetailsBean.setInitiated(false);

                    tempDetails.getImageDetailsMap().put("referee_poi_front_image", refereePOIImageDetailsBean);

                    Uri uriref_POA_back_path = TransactionBean.getInstance().getUpload_referee_back_poa_uri();
                    TransactionBean.getInstance().setUpload_referee_back_poi_uri(uriref_POA_back_path);
                    imageDetailsBean = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("referee_poa_back_image");
                    refereePOIImageDetailsBean = new ImageDetailsBean();
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImageUri(TransactionBean.getInstance().getUpload_referee_back_poi_uri().toString());
                    } else {
                        refereePOIImageDetailsBean.setImageUri(imageDetailsBean.getImageUri());
                    }
                    if (imageDetailsBean.getImagePath() == null) {
                        refereePOIImageDetailsBean.setImagePath(new File(TransactionBean.getInstance().getUpload_referee_back_poi_uri().getPath()));
                    } else {
                        refereePOIImageDetailsBean.setImagePath(imageDetailsBean.getImagePath());
                    }
                    refereePOIImageDetailsBean.setImageValue(imageDetailsBean.getImageValue());
                    refereePOIImageDetailsBean.setSynced(false);
                    refereePOIImageDetailsBean.setInitiated(false);

                    tempDetails.getImageDetailsMap().put("referee_poi_back_image", refereePOIImageDetailsBean);

                }
            }

            // In Aadhaar journeys, a POA and a POI of the same type may not share a number unless
            // POI is marked same as POA.
            if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                if (ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOINumber()) &&
                        ProofDocumentViewRefereePostpaid.isNotEmpty(poiPoaDetailsView.getPOANumber()) && !poiPoaDetailsView.isPoiSameAsPoa() &&
                        poiPoaDetailsView.getPoaType().getId().equalsIgnoreCase(poiPoaDetailsView.getPoiType().getId()) && poiPoaDetailsView.getPOANumber().equalsIgnoreCase(poiPoaDetailsView.getPOINumber())) {
                    Toast.makeText(requireContext(), "Customer POA and POI can not be same", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Outside Aadhaar journeys, proof field errors are cleared before the proof inputs are
            // validated again.
            if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                if (poiPoaDetailsView.getTextInputLayout() != null) {
                    poiPoaDetailsView.getTextInputLayout().setErrorEnabled(false);
                    poiPoaDetailsView.getTextInputLayout().setError(null);
                }
                if (!poiPoaDetailsView.validateInputs()) {
                    return;
                }
            }

            // Customer field errors are cleared before validation runs.
            if (customerDetailsView.getTextInputLayout() != null) {
                customerDetailsView.getTextInputLayout().setErrorEnabled(false);
                customerDetailsView.getTextInputLayout().setError(null);
            }
            if (!customerDetailsView.validateFields()) {
                return;
            }
            // Family consent is required only when the request sets isJKorNesa.
            if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
                if (!familyDetailsView.validateConsent()) {
                    return;
                }
            }

            if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                // Outside Aadhaar journeys, a POA issue date that is neither blank nor the fixed
                // sentinel date is passed with the date of birth to AppUtils.areDatesEqual, and
                // save stops when it returns false.
                if (!poiPoaDetailsView.getPoaIssueDate().getText().toString().equalsIgnoreCase("01/01/1900")) {
                    if (com.library.applicationcontroller.validateUtils.CommonUtilities.isNotBlank(poiPoaDetailsView.getPoaIssueDate().getText().toString())) {
                        if (!AppUtils.areDatesEqual(customerDetailsView.getDobDate().getText().toString(), poiPoaDetailsView.getPoaIssueDate().getText().toString())) {
                            CoreDialogUtils.showMessage(getActivity(), "POA Issue date cannot be less than DOB.");
                            return;
                        }
                    }
                }
            }

            // The POI issue date is checked in the same way unless POI is marked same as POA.
            if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !poiPoaDetailsView.isPoiSameAsPoa()) {
                if (!poiPoaDetailsView.getPoiIssueDate().getText().toString().equalsIgnoreCase("01/01/1900")) {
                    if (com.library.applicationcontroller.validateUtils.CommonUtilities.isNotBlank(poiPoaDetailsView.getPoiIssueDate().getText().toString())) {
                        if (!AppUtils.areDatesEqual(customerDetailsView.getDobDate().getText().toString(), poiPoaDetailsView.getPoiIssueDate().getText().toString())) {
                            CoreDialogUtils.showMessage(getActivity(), "POI Issue date cannot be less than DOB.");
                            return;
                        }
                    }
                }
            }

            // Outstation or non-Indian customers must pass the outstation field validation.
            if (hasReference || !countryName.equalsIgnoreCase("india")) {
                if (!outstationView.validateFields(customerDetailsView.getName(), TransactionBean.getInstance().getSelectedMSISDN(), MyApplication.getInstance().getPosPaidRequest().getMsisdn(), customerDetailsView.getAlternateNumber(), customerDetailsView.getAlternateView())) {
                    return;
                }
            }

            // Only a visible foreign-national section is validated.
            if (fnFntDetailsView.getVisibility() == View.VISIBLE && !fnFntDetailsView.validateInputs()) {
                return;
            }
            // The connection check runs on freshly built personal details.
            if (!connectionDetailsView.validateForm(buildPersonalDetails())) {
                return;
            }
            if (!additionalDetailsView.validateExistingConnections()) {
                return;
            }
            // Payment details are stored as part of this check, and save stops when that fails.
            if (!paymentView.saveTransactionDetails()) {
                return;
            }
            // A bill type of Select is refused.
            if (CommonUtilities.isNotBlank(buildPersonalDetails().getBillType())) {
                if (buildPersonalDetails().getBillType().equalsIgnoreCase("Select")) {
                    CoreDialogUtils.showMessage(getActivity(), "Please select Bill Type.");
                    return;
                }
            }
            // Mitra users must give a valid email
            if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile())) {
                if (MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")) {
                    if (AppUtils.isBlank(additionalDetailsView.getEmail().toString())) {
                        CoreDialogUtils.showMessage(getActivity(), "Please enter valid email");
                        return;
                    }
                }
            }
            // E-bill needs a valid email
            if (CommonUtilities.isNotBlank(buildPersonalDetails().getBillType())) {
                if (buildPersonalDetails().getBillType().equals("Ebill") || buildPersonalDetails().getBillType().equals("Paper + Ebill")) {
                    if (AppUtils.isBlank(additionalDetailsView.getEmail())) {
                        CoreDialogUtils.showMessage(getActivity(), "Please enter valid email");
                        return;
                    }
                }
            }

            // A face already matched during the user image upload lets the form submit without the
            // image-match request.
            if (faceMatched) {
                submitForm(v);
                return;
            }
            // When the country differs from the R.string.Y text, or the check has passed, a
            // validated referee is needed before image matching.
            if ((!countryName.equalsIgnoreCase(getString(R.string.Y)) || AppUtils.getCheckPassed()) && !isDocumentRequired) {
                CoreDialogUtils.showMessage(getActivity(), getString(R.string.p0));
                return;
            }

            // The progress dialog stays open until the IMAGE_MATCHING reply reaches
            // handleImageMatchResponse through onWebServiceSuccess.
            CoreProgressDialogUtils.showProgress(getActivity());
            ButterFlyNetworkController butterFlyNetworkController = new ButterFlyNetworkController(getActivity());
            try {
                // The POI-same-as-POA flag is sent as a string.
                butterFlyNetworkController.requestImageMatchResult(RequestConfig.IMAGE_MATCHING, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(), String.valueOf(poiPoaDetailsView.isPoiSameAsPoa()));
            } catch (JSONException e) {
            }


        } else if (v.getId() == R.id.i3) {
            // The date fields listed below all open the picker, and lastClickedView decides its
            // limits.
            showTimePicker();
        } else if (v.getId() == R.id.g3) {
            showTimePicker();
        } else if (v.getId() == R.id.n3) {
            showTimePicker();
        } else if (v.getId() == R.id.l3) {
            showTimePicker();
        } else if (v.getId() == R.id.sa) {
            showTimePicker();
        } else if (v.getId() == R.id.b2) {
            showTimePicker();
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        ((EditText) lastClickedView).setText(formatDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
        // The picker's month is zero-based, hence the +1. The field shows dd/MM/yyyy text and its
        // tag holds the timestamp form used later, for example for the passport expiry.
        lastClickedView.setTag(reformatDate(formatDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year)));
    }


    /**
     * Suppresses new dialogs before dismissing the active one, so callbacks arriving during
     * teardown cannot open another. Any video resources are released afterwards.
     */
    @Override
    public void onDestroy() {
        dialogSuppressed = true;
        dismissDialogSafely(activeDialog);
        super.onDestroy();
        if (eyeDisabilityView != null) {
            eyeDisabilityView.releaseVideo();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1002 is the camera permission request for video. When it is granted, recording
        // starts; when it is denied, an explanation is shown.
        if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent videoIntent = eyeDisabilityView.getVideoStartIntent();
                if (videoIntent != null) {
                    startActivityForResult(videoIntent, VideoUtils.REQUEST_VIDEO_CAPTURE);
                }
            } else {
                // Permission denied
                CoreDialogUtils.showMessage(getActivity(), "Camera permission is required to record video.");

            }
        }
    }
    /**
     * Set to true in onViewCreated and passed to the outstation view's constructor.
     */
    private boolean isJKorNesa;
    private String localPath;
    /**
     * No-op callback given to the connection view, which takes a callback in its constructor.
     */
    Handler.Callback noopCallbackTwo = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };


    /**
     * Builds and wires the screen in an order the later steps depend on. Watchers and file paths
     * come first, then the sub-views, the click listeners and the family view. loadFormData
     * follows, then CAF generation or the watermark setup, and finally the first location fetch.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both pin watchers use the root view as anchor. Its tag is set to false below and to true
        // when either pin field's focus changes, so prefills made before the user touches a field
        // do not start lookups.
        nameWatcher = new PinTextWatcher(getView());
        correspondencePinTextWatcher = new CorrospondancePinTextWatcher(getView());

        // The directory must be set before ImageUtil and any capture path is used.
        capturedImageFile = view.getContext().getFilesDir();
        photoFile = capturedImageFile;
        imageUtil = new ImageUtil(capturedImageFile, getActivity());
        customerInfoView = new CustomerInfoCustomViewBtr(getActivity());

        // The outstation view is built with isJKorNesa set to true.
        isJKorNesa = true;

        scrollView = getView().findViewById(R.id.B0);
        saveButton = getView().findViewById(R.id.q5);

        additionalDetailsView = (CustomerAdditionalDetailsCustomViewBtr) getView().findViewById(R.id.O0);
        // The additional details view gets the message callback for its relation and count events.
        additionalDetailsView.setAdditionalParam(getActivity(), relationMessageHandler);
        outstationView = new OustationPostpaidCustomViewBtr(isJKorNesa, this, getActivity(), firstHandlerCallback, null);

        containerLayout = rootView.findViewById(R.id.X0);
        // The outstation view lives in containerLayout, whose visibility the outstation logic
        // toggles.
        containerLayout.addView(outstationView);

        customerDetailsView = (CustomerDetailsCustomViewBtr) getView().findViewById(R.id.S0);
        // Name changes are copied to the outstation view so that its name stays current.
        customerDetailsView.setCustomerNameChangeListener(name -> {

            if (outstationView != null) {
                outstationView.setCutomerName(name);
            }
        });

        // Any edit clears the validated flag. A trimmed length of exactly 10 characters shows
        // progress and validates the referee.
        outstationView.refNumberLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setDocumentRequired(NonAadhaarCustomerRelationForm.this, false);
                if (s.toString().trim().length() == 10) {
                    CoreProgressDialogUtils.showProgress(getActivity());
                    validateReferee();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Repush shows the saved home-country answer with both radios locked. Other flows show the
        // saved answer but keep it editable.
        if (TransactionBean.getInstance().isRepushCase()) {
            if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && TransactionBean.getInstance().getIsComingFromHomeCountry()) {
                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonYes().setChecked(true);
                customerInfoView.getRadioButtonYes().setEnabled(false);
                customerInfoView.getRadioButtonNo().setEnabled(false);

            } else if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && !TransactionBean.getInstance().getIsComingFromHomeCountry()) {

                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonNo().setChecked(true);
                customerInfoView.getRadioButtonYes().setEnabled(false);
                customerInfoView.getRadioButtonNo().setEnabled(false);

            }
        } else {
            if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && TransactionBean.getInstance().getIsComingFromHomeCountry()) {
                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonYes().setChecked(true);
            } else if (TransactionBean.getInstance().getIsComingFromHomeCountry() != null && !TransactionBean.getInstance().getIsComingFromHomeCountry()) {

                customerInfoView.getContainerQuestionHomeCountry().setVisibility(View.VISIBLE);
                customerInfoView.getRadioButtonNo().setChecked(true);
            }
        }
        // Aadhaar journeys set up the eKYC view with the interaction ids and the requester MSISDN.
        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            ekycView = (EkycButterflyCustomViewBtr) getView().findViewById(R.id.v9);
            ekycView.setAadhaarData("cust", MyApplication.getInstance().getPosPaidRequest().getInteractionId(), MyApplication.getInstance().getPosPaidRequest().getPosInteractionId(), true);
            ekycView.setRequesterNumber(MyApplication.getInstance().getPosPaidRequest().getMsisdn());

            // Without the English customer consent text, eKYC cannot proceed, and OK cancels the
            // acquisition journey.
            if (MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse() != null
                    && MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents() != null
                    && MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents().getCustomer() != null
                    && MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents().getCustomer().get("english") != null) {
                ekycView.setKycTncText((String) MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getConsents().getCustomer().get("english"));
            } else {
                showDialog(getActivity(), "Currently we are facing issue while fetching customer TNCs from EKYC server, pls try again later.", "Ok", null, (dialog, which) -> {
                    MyApplication.getInstance().cancelDirectAcquisitionJourney(getActivity());
                }, null);
            }
            ekycView.initialize(this, 0);
            // On repush, the saved first and last name are joined for the scan. A missing part
            // becomes a space.
            if (TransactionBean.getInstance().isRepushCase()) {
                if (ThirdAppLauncherController.getInstance().isThiryPartyLaunch())
                    personalDetails = ThirdAppLauncherController.getInstance().getPersonalDetails();
                else personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                if (personalDetails != null) {
                    String customerName = (personalDetails.getFirstName() == null ? " " : personalDetails.getFirstName());
                    String customerSurname = (personalDetails.getLastName() == null ? " " : personalDetails.getLastName());
                    ekycView.setCustomerNameForScan(customerName + " " + customerSurname);
                }
            }
        }

        // The customer info view is created in code and added to its container before it gets its
        // listener.
        RelativeLayout customerInfoLayout = getView().findViewById(R.id.T0);
        customerInfoLayout.addView(customerInfoView);
        customerInfoView.setActivityAndListener(getActivity(), NonAadhaarCustomerRelationForm.this);
        paymentView = (CustomerPaymentCustomViewBtr) getView().findViewById(R.id.B5);
        ((ImageView) customerInfoView.findViewById(R.id.L4)).setOnClickListener(this);

        poiPoaDetailsView = (PoiPoaDetailsCustomViewbTR) getView().findViewById(R.id.U0);
        poiPoaDetailsView.setAdditionalParams(getActivity());
        // The proof view reads the current country through this callback, which always returns the
        // latest countryName.
        poiPoaDetailsView.setAdditionalData(new PoiPoaDetailsCustomViewbTR.AdditionalDataListener() {
            @Override
            public String getCountry() {
                return countryName;
            }
        });
        poiPoaDetailsView.findViewById(R.id.I).setOnClickListener(this);

        ((ImageView) customerInfoView.findViewById(R.id.L4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.o4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.i4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.p4)).setOnClickListener(this);
        ((ImageView) poiPoaDetailsView.findViewById(R.id.j4)).setOnClickListener(this);

        // OCR results return to ocrResponseHandler.
        ocrScanManager = new OcrScanManager(getActivity(),
                ocrResponseHandler);

        fnFntDetailsView = (FnFntDetailsCustomViewBtr) getView().findViewById(R.id.V0);
        fnFntDetailsView.setActivity(getActivity());

        // The location fetcher, store name and POS code are set inside a try block, so a missing
        // request leaves them unset.
        try {
            locationFetcher = new FetchLocationWrapper(getActivity());

            if (MyApplication.getInstance().getPosPaidRequest() != null) {
                emailValue = MyApplication.getInstance().getPosPaidRequest().getPostStoreName();
                dealerCode = MyApplication.getInstance().getPosPaidRequest().getPosCode();
            }
        } catch (Exception e) {

        }


        // The eye-disability view may be missing from the layout, so it is only configured when
        // found.
        eyeDisabilityView = view.findViewById(R.id.I3);
        if (eyeDisabilityView != null) {
            eyeDisabilityView.setEyeDisabilityFeatureEnabled(MyApplication.getInstance().getPosPaidRequest().isEyeDisabilityFeatureEnabled());
            eyeDisabilityView.setListener(eyeDisabilityListener);
        }

        RelativeLayout connectionDetailsLayout = getView().findViewById(R.id.R0);
        // The connection view is created in code and added to its container with a no-op callback.
        connectionDetailsView = new ConnectionDetailsCustomViewBtr(getActivity(), noopCallbackTwo, null);
        connectionDetailsLayout.addView(connectionDetailsView);
        connectionDetailsView.setActivityAndConnectionType(getActivity(), TransactionBean.getInstance().getConnectionType());
        setupESimListener(connectionDetailsView);

        connectionDetailsView.findViewById(R.id.N).setOnClickListener(this);
        // In retail flows the plan button gets no click listener.
        connectionDetailsView.findViewById(R.id.O).setOnClickListener(ModuleUtils.isRetailFlow() ? null : this);
        // The customer details view gets the message callback and the eye-disability view.
        customerDetailsView.initialize(getActivity(), relationMessageHandler, eyeDisabilityView);
        ((EditText) customerDetailsView.findViewById(R.id.f3)).addTextChangedListener(nameWatcher);
        // Lookups stay off until a pin field's focus changes.
        getView().setTag(false);
        ((EditText) customerDetailsView.findViewById(R.id.f3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                getView().setTag(true);
            }
        });
        ((EditText) customerDetailsView.findViewById(R.id.l1)).addTextChangedListener(correspondencePinTextWatcher);
        getView().setTag(false);
        ((EditText) customerDetailsView.findViewById(R.id.l1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                getView().setTag(true);
            }
        });
        // Wires the save button.
        getView().findViewById(R.id.q5).setOnClickListener(this);

        // Resets the RTV success flag for this screen.
        TransactionBean.getInstance().setRtvSuccess(false);

        // The referee uploads are reset unless both referee front images are already known.
        if (TransactionBean.getInstance() == null || TransactionBean.getInstance().getUpload_referee_front_poa_uri() == null || TransactionBean.getInstance().getUpload_referee_front_poi_uri() == null) {
            outstationView.poiProofView.resetUploads();
            outstationView.poaProofView.resetUploads();
        }
        // The outstation section starts unlocked.
        outstationView.setFormLocked(false);
        ((ImageView) fnFntDetailsView.findViewById(R.id.r4)).setOnClickListener(this);
        ((ImageView) fnFntDetailsView.findViewById(R.id.s4)).setOnClickListener(this);


        // The date fields open the picker through onClick.
        poiPoaDetailsView.findViewById(R.id.i3).setOnClickListener(this);
        poiPoaDetailsView.findViewById(R.id.g3).setOnClickListener(this);
        poiPoaDetailsView.findViewById(R.id.n3).setOnClickListener(this);
        poiPoaDetailsView.findViewById(R.id.l3).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.sa).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.O6).setOnClickListener(this);
        fnFntDetailsView.findViewById(R.id.b2).setOnClickListener(this);

        poiPoaDetailsView.findViewById(R.id.g3).setOnClickListener(this);
        // The date fields are made clickable but not focusable in touch mode, so a tap opens the
        // picker.
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.g3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.i3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.g3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.n3)));
        makeFieldEditable(((EditText) poiPoaDetailsView.findViewById(R.id.l3)));
        makeFieldEditable(((EditText) customerDetailsView.findViewById(R.id.sa)));
        makeFieldEditable(((EditText) fnFntDetailsView.findViewById(R.id.b2)));

        // Correspondence, PWD and connection document buttons are wired to onClick.
        customerDetailsView.findViewById(R.id.C4).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.D4).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.q4).setOnClickListener(this);
        customerDetailsView.findViewById(R.id.k4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.n4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.l4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.Q4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.E4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.S4).setOnClickListener(this);
        connectionDetailsView.findViewById(R.id.U4).setOnClickListener(this);
        fnFntDetailsView.populateVisaTypes();

        // The family view is shown and set up only when the request sets isJKorNesa, and it is
        // hidden otherwise.
        familyDetailsView = view.findViewById(R.id.E0);
        if (MyApplication.getInstance().getPosPaidRequest().isJKorNesa()) {
            List operatorList = ListController.getInstance().getOperatorList();
            familyDetailsView.setViewCommunicator(this);
            familyDetailsView.setVisibility(View.VISIBLE);
            familyDetailsView.setOperatorsAndRelations(operatorList, ListController.getInstance().getRelations());
            familyDetailsView.resetState();
        } else {
            familyDetailsView.setVisibility(View.GONE);
        }

        // Runs after all sub-views above exist, because it writes into each of them.
        loadFormData();
        try {
            // Without a CAF number one is generated first and the form stays hidden until then
            if (!com.library.applicationcontroller.validateUtils.CommonUtilities.isNotBlank(TransactionEcafButterflyBean.getInstance().getCafNum())) {
                // With no CAF number yet, the scroll view stays hidden until handleCafResponse
                // shows it. A failed request sends 2001 to the app callback.
                getView().findViewById(R.id.B0).setVisibility(View.GONE);
                CoreProgressDialogUtils.showProgress(getActivity());
                new ButterFlyNetworkController(getActivity()).requestCafGeneration(RequestConfig.CAF_GENERATION,
                        MyApplication.getInstance().getPosPaidRequest().getInteractionId(), this);

            } else {
                getView().findViewById(R.id.B0).setVisibility(View.VISIBLE);
                updateWatermarkDetails();
            }

            // Repush journeys also fetch the master LOV.
            if (AppUtils.isRepushJourney()) {
                fetchMasterLov();
            }
        } catch (Exception e) {

        }
        // When the request disables the FN/FNT options, the country input is disabled.
        if (MyApplication.getInstance().getPosPaidRequest().disableFNFNT()) {
            customerInfoView.disableCountryInput();
        }
        // In a reconnection flow with a reconnection result, the number is set and number_notify
        // broadcast, as after a number booking.
        if (CommonUtilities.isNotEmpty(TransactionEcafButterflyBean.getInstance().getFlowType())) {
            if (TransactionEcafButterflyBean.getInstance().getFlowType().equalsIgnoreCase("Reconnection")) {
                if (TocDetailBean.INSTANCE.getReconnectionResult() != null) {
                    connectionDetailsView.setNumber(TocDetailBean.INSTANCE.getReconnectionResult().getMsisdn());
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle extras = new Bundle();
                    extras.putString("module_notify_type", "number_notify");
                    intent.putExtras(extras);
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
                }
            }
        }

        // Adjusts the views for Aadhaar journeys and registers the contact option listener.
        showAadhaarViews();
        setupVerificationListener();

        // The first fetch may return null, and then later clicks and results fetch again.
        currentLocation = locationFetcher.fetchLocation();

    }

    /**
     * CAF generation failure sends 2001 to the app callback, and a CORR_PIN failure shows the
     * message. Other failures only close the progress dialog.
     */
    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String wsCode, String message) {
        CoreProgressDialogUtils.dismissProgress(getActivity());

        if (requestConfig == RequestConfig.CAF_GENERATION) {
            MyApplication.getInstance().getCallBack().bundleData(2001, null);
        } else if (requestConfig == RequestConfig.CORR_PIN) {
            CoreDialogUtils.showMessage(getActivity(), message);
        }
    }

    /**
     * Dispatches replies by their object type, and any exception from a handler is swallowed.
     */
    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object o) {
        CoreProgressDialogUtils.dismissProgress(getActivity());
        try {
            // Unlike onSuccess, an image sync reply here marks the current key synced without any
            // liveness or score checks.
            if (o instanceof ImageSyncResponseBean) {
                ImageSyncResponseBean syncResponseBean = (ImageSyncResponseBean) o;
                if (syncResponseBean.getStatus().getCode().equalsIgnoreCase("Success") || syncResponseBean.getStatus().getCode().equalsIgnoreCase("200")) {
                    // The map entry for currentImageKey must exist, and it is the key of the most
                    // recent upload.
                    BaseImageDetailsBean baseImageDetailsBean = TempDetailsBean.getInstance().getImageDetailsMap().get(currentImageKey);
                    baseImageDetailsBean.setSynced(true);
                    baseImageDetailsBean.setImageTask(null);
                    String transactionId = syncResponseBean.getResult().getTransactionId();
                    TransactionBean.getInstance().setTransactionIdParam(transactionId);
                    requestOcrAutoPopulate();
                } else {
                    CoreDialogUtils.showMessage(getActivity(), syncResponseBean.getStatus().getMessage());
                }
            } else if (o instanceof OCRResponses) {
                applyOcrResponse((OCRResponses) o);
            } else if (o instanceof MasterLobResponseBean) {
                handleMasterLovResponse((MasterLobResponseBean) o);
            } else if (o instanceof MasterLov) {
                applyMasterLov((MasterLov) o);
            } else if (o instanceof CafGenrationResponseBean) {
                handleCafResponse((CafGenrationResponseBean) o);
            } else if (o instanceof BookYourNumberResponseBean) {
                handleBookNumberResponse((BookYourNumberResponseBean) o);
            } else if (o instanceof ImageMatchResultResponse) {
                handleImageMatchResponse((ImageMatchResultResponse) o);
            } else if (o instanceof PinCodeResponseBean && requestConfig == RequestConfig.CORR_PIN) {
                handlePinCodeResponse((PinCodeResponseBean) o);
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onAuthSuccess(AuthResponseData authResponseData) {

    }

    /**
     * Keeps a valid location. Otherwise it fetches one and, when that is valid, stores it in the
     * watermark bean and on the request. A failed fetch triggers one more fetch.
     */
    public void refreshLocation() {
        if (isValidLocation(currentLocation))
            return;

        Location freshLocation = locationFetcher.fetchLocation();
        if (isValidLocation(freshLocation)) {
            currentLocation = freshLocation;
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(currentLocation);
            if (MyApplication.getInstance() != null && MyApplication.getInstance().getPosPaidRequest() != null) {
                MyApplication.getInstance().getPosPaidRequest().updateLocation(currentLocation);
            }
        } else {
            locationFetcher.fetchLocation();
        }
    }


    /**
     * With listType true, or when the customer is not coming from the home country, it returns the
     * booster POA list, or ListController's POA list when none is loaded. Otherwise it returns the
     * country document list. A null listType would fail on unboxing.
     */
    public List getCustomerList(Boolean listType) {
        if (listType || TransactionBean.getInstance().getIsComingFromHomeCountry() == null || !TransactionBean.getInstance().getIsComingFromHomeCountry()) {
            if (MyApplication.getInstance().getBoosterList() == null) {
                return ListController.getInstance().getPoaList();
            } else {
                return MyApplication.getInstance().getBoosterList();
            }
        } else {
            return getRelationList();
        }


    }

    @Override
    public String getFatherName() {
        return customerDetailsView.getFatherNameOfCustomer();
    }

    @Override
    public void onError(int i, String s, Object o) {

    }

    /**
     * Returns the package POI list when one is loaded, else ListController's POI list.
     */
    public List getOtherList() {
        if (MyApplication.getInstance().getPackageList() == null) {
            return ListController.getInstance().getPoiList();
        } else {
            return MyApplication.getInstance().getPackageList();
        }
    }

    /**
     * Uploads with this fragment as listener, so onSuccess handles the reply.
     */
    public void uploadImageFile(File file, String type, String name) {
        uploadImage(file, type, name, this);
    }

    @Override
    public List getIncomeOptions() {
        return ListController.getInstance().getIncomeOptions();
    }
    private EkycResponseData ekycResponse;

    /**
     * Fills the shared personalDetails from the customer and additional details views. It then
     * adds the referee fields for outstation customers and a POA-then-POI referee proof list when
     * referee proof is enabled. The save path calls it several times, and each call rewrites the
     * same bean.
     */
    public PersonalDetailsBean buildPersonalDetails() {
        if (personalDetails == null)
            personalDetails = new PersonalDetailsBean();

        personalDetails = customerDetailsView.fillPersonalDetails(personalDetails);
        personalDetails = additionalDetailsView.fillPersonalDetails(personalDetails);

        // Referee name, numbers and address are taken from the outstation view.
        if (hasReference) {
            personalDetails.setReferenceName(this.outstationView.getLocalRefNameField());
            personalDetails.setReferenceNumber(this.outstationView.getLocalRefNumField());
            personalDetails.setCallingPartyNumber(this.outstationView.getLocalRefCallingNumField());
            personalDetails.setReferenceAddress(outstationView.getFullRefrenceAddress());
            personalDetails.setPrimaryReferenceNumber(this.outstationView.getLocalRefNumField1());
            // The proof list is ordered POA first, then POI.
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

        // Repush without a reference clears the referee fields, which may have been loaded from
        // saved data.
        if (AppUtils.isRepushJourney() && !hasReference) {
            personalDetails.setReferenceName(null);
            personalDetails.setReferenceNumber(null);
            personalDetails.setCallingPartyNumber(null);
            personalDetails.setReferenceAddress(null);
        }

        // Country, nationality and the family income fields are set on every call.
        personalDetails.setCountry(customerInfoView.getCountryName());
        personalDetails.setNationality(customerInfoView.getNationalityName());

        personalDetails.setFamilyYIncome(familyDetailsView.getFamilyIncome());
        personalDetails.setIndividualYIncome(familyDetailsView.getIndividualIncome());
        personalDetails.setReasonForMultipleConnection(familyDetailsView.getReasonForMultipleConnection());
        return personalDetails;
    }

    Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    };

    /**
     * Uploads an image under imageType with the current coordinates. It records currentImageKey
     * for the reply handlers and resets faceMatched, so an old match cannot outlive a new upload.
     */
    public void uploadImage(File filePath, String docType, String imageType, OnwebServiceListener listener) {
        faceMatched = false;
        double latitude = 0.0d;
        double longitude = 0.0d;
        try {
            // When the fetcher throws, the coordinates stay 0.0.
            latitude = this.locationFetcher.currentLatitude();
            longitude = this.locationFetcher.currentLongitude();
        } catch (Exception ex) {
        }

        // Replies are matched to map entries through this key, so concurrent uploads would share
        // it.
        currentImageKey = imageType;
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        // ImageWrapper gets a no-op callback. Results come through the given listener.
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

    /**
     * With the pin code revamp, the outstation decision waits for a CORR_PIN lookup of the eKYC
     * pin code, which handlePinCodeResponse handles. Otherwise the eKYC result's own outstation
     * flag is applied at once.
     */
    @Override
    public void onEkycSuccess(EkycResponseData ekycResponseData) {

        if (MyApplication.getInstance().getPosPaidRequest().isPincodeRevampEnabled()) {
            try {
                ekycResponse = ekycResponseData;
                this.ekycResponseData = ekycResponseData;
                // A missing PIN CODE attribute sends an empty pin code.
                String pinCode = getPinCodeAttribute(ekycResponseData.getResult().getAttributes());
                CoreProgressDialogUtils.showProgressDialog(getActivity());
                ButterFlyNetworkController request = new ButterFlyNetworkController(getActivity());
                request.requestPinCodeDetails(RequestConfig.CORR_PIN, this, pinCode, getContext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // The outstation flag is unboxed here, so the result must carry it.
            boolean isOutStation = ekycResponseData.getResult().getOutstation();
            applyEkycData(ekycResponseData, isOutStation);
        }
    }

    /**
     * Returns the country document list from MyApplication when loaded, else ListController's list
     * for countryName.
     */
    public List getRelationList() {

        if (MyApplication.getInstance().getFreebieList() == null)
            return (List) ListController.getInstance().getDocumentList(countryName);
        else
            return MyApplication.getInstance().getFreebieList();
    }


    /**
     * ImageUtil capture callback. QR data read from the POA front (302) or POI front (304) is
     * first fed through the 103 or 104 branch. The image is then delivered as a normal capture
     * result under its own code.
     */
    @Override
    public void onImageCaptured(Uri imageUri, int code, String qrCodeData) {
        if (code == 302 && CommonUtilities.isNotBlank(qrCodeData)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("qrdata", qrCodeData);
            onActivityResult(103, Activity.RESULT_OK, resultIntent);
        } else if (code == 304 && CommonUtilities.isNotBlank(qrCodeData)) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("qrdata", qrCodeData);
            onActivityResult(104, Activity.RESULT_OK, resultIntent);
        }

        // The captured Uri is always delivered, whether or not QR data was present.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("image", imageUri);
        // The result code is Activity.RESULT_OK, so handlers treat this as a successful capture.
        onActivityResult(code, Activity.RESULT_OK, resultIntent);
    }

    /**
     * Looks up the correspondence pin once it reaches 6 characters, but only after the anchor's
     * tag is true. Failures are ignored.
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
                if (pinCodeString.length() == 6) {
                    // Before the tag is set, the cast of a null tag throws and the catch skips the
                    // lookup.
                    if ((boolean) anchorView.getTag()) {
                        NonAadhaarCustomerRelationForm.setCaptureInProgress(NonAadhaarCustomerRelationForm.this, true);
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

        /**
         * The reply goes to handleCorrespondencePinCodeResponse. The cast assumes a
         * PinCodeResponseBean.
         */
        @Override
        public void onWebServiceSuccess(RequestConfig requestSpecification, Object response) {
            handleCorrespondencePinCodeResponse((PinCodeResponseBean) response);
        }

        @Override
        public void onWebServiceFailed(RequestConfig config, String message, String errorCode) {
        }
    }

    /**
     * A latitude or longitude of exactly 0.0 counts as missing. For example, latitude 12.9 with
     * longitude 0.0 is invalid.
     */
    public boolean isValidLocation(Location location) {
        return location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0;
    }

    /**
     * Called when the country changes. India: local mode with the referee section hidden. Nepal or
     * Bhutan without a document list: verified, with visa fields set by the response. Countries
     * with a document list, with home-country yes or no: load the documents and clear the POA
     * fields. Any other country: foreign mode with a referee required.
     */
    @Override
    public void updateFnFnt(String countryName, CountryDetailsBean visaResponse) {
        this.countryName = countryName;
        // The name watcher is removed and added again, so a single watcher stays attached however
        // often India is chosen.
        if (this.countryName.equalsIgnoreCase("india")) {
            isCustomerVerified = false;
            AppUtils.setCheckPassed(false);
            customerDetailsView.setPincodeInputType(false);
            poiPoaDetailsView.populateLovSpinners(false);
            customerDetailsView.setResponse(true);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(false);
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            ((EditText) customerDetailsView.findViewById(R.id.f3)).addTextChangedListener(nameWatcher);
            // The foreign-national and referee sections are hidden for India.
            getView().findViewById(R.id.V0).setVisibility(View.GONE);
            containerLayout.setVisibility(View.GONE);
        } else if (!isDocListAvailable() && (this.countryName.equalsIgnoreCase("NEPAL") || this.countryName.equalsIgnoreCase("BHUTAN"))) {
            // Nepal or Bhutan without a document list: verified customer, local document spinners,
            // editable pin input and visa section as the response says.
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
        } else if (isNepalBhutanAllowed() && isDocListAvailable() && customerInfoView.getComingFromHomeCountry() != null && customerInfoView.getComingFromHomeCountry()) {
            // Home-country customers get the country document list and the eligible spinner, with
            // no passport expiry and no visa section.
            AppUtils.setCheckPassed(true);
            isCustomerVerified = true;
            updateDocumentLists(metaData);
            poiPoaDetailsView.populateEligibleSpinner();
            customerDetailsView.setPincodeInputType(true);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(false);
            // The POA fields are cleared because the document list has just changed.
            clearPoaFields();
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            customerDetailsView.setResponse(false);
            if (customerInfoView.getComingFromHomeCountry() != null && customerInfoView.getComingFromHomeCountry())
                fnFntDetailsView.setVisibility(View.GONE);
            else
                fnFntDetailsView.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.VISIBLE);
        } else if (isNepalBhutanAllowed() && isDocListAvailable() && customerInfoView.getComingFromHomeCountry() != null && !customerInfoView.getComingFromHomeCountry()) {
            // Customers not coming from the home country get the country documents with passport
            // expiry and the visa section.
            AppUtils.setCheckPassed(false);
            isCustomerVerified = true;
            updateDocumentLists(metaData);
            poiPoaDetailsView.populateLovSpinners(false);
            customerDetailsView.setPincodeInputType(true);
            poiPoaDetailsView.setVisibilityOfPassportExpiry(true);
            clearPoaFields();
            ((EditText) customerDetailsView.findViewById(R.id.f3)).removeTextChangedListener(nameWatcher);
            customerDetailsView.setResponse(false);
            if (customerInfoView.getComingFromHomeCountry() != null && customerInfoView.getComingFromHomeCountry())
                fnFntDetailsView.setVisibility(View.GONE);
            else
                fnFntDetailsView.setVisibility(View.VISIBLE);
            containerLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other foreign country requires a referee and uses the foreign document spinners.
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
        // The customer view adjusts itself to the new country.
        customerDetailsView.setFnFntView(this.countryName);
        // Verified customers are switched to the outstation selection, which shows the referee
        // section.
        if (isCustomerVerified) {
            hasReference = true;
            additionalDetailsView.setSelection(1);
        }
        this.poiPoaDetailsView.requestFocus();
        this.outstationView.updateOtpVisibility();
        // The customer-type choices are rebuilt for the new country.
        updateCustomerTypeList();
    }

    /**
     * Looks up the local pin once it reaches 6 characters, after the anchor's tag is true and only
     * for Indian addresses.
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
                if (!countryName.equalsIgnoreCase("INDIA"))
                    return;

                // countryName must already be set; a null value throws and the catch skips the
                // lookup.
                String pinCodeString = pinCode.toString().trim();
                if (pinCodeString.length() == 6) {
                    if ((boolean) anchorView.getTag()) {
                        NonAadhaarCustomerRelationForm.setCaptureInProgress(NonAadhaarCustomerRelationForm.this, true);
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

        /**
         * The reply goes to handleLocalPinCodeResponse.
         */
        @Override
        public void onWebServiceSuccess(RequestConfig requestSpecification, Object response) {
            handleLocalPinCodeResponse((PinCodeResponseBean) response);
        }

        /**
         * A failed lookup clears the field if the anchor is an EditText and clears state and
         * district.
         */
        @Override
        public void onWebServiceFailed(RequestConfig config, String message, String erroCode) {
            if (anchorView instanceof android.widget.EditText)
                ((android.widget.EditText) anchorView).setText("");
            customerDetailsView.clearStateAndDistrict();
        }
    }
}
