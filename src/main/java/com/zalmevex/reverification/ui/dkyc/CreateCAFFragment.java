/*
 * Drives a multi-section customer re-verification form inside an Android fragment. initView finds
 * the widgets by id, onViewCreated attaches listeners and text watchers, and most settings and
 * choice lists come from KycReverificationSDK.Companion. Pin code lookups, referee number checks,
 * face validation, POS image validation and the final submit go through ReverificationViewModel;
 * each LiveData result is observed with the view lifecycle owner and written back into the form.
 * CamManager holds the map of captured images keyed by lowercase image type, which the proof,
 * declaration and upload code all read and edit. Checking the customer declaration box runs
 * validateForm and then either uploads images or, once faces are validated, starts the customer
 * scan. The POS declaration follows, and its scan enables the submit button that sends the
 * assembled beans.
 */
package com.zalmevex.reverification.ui.dkyc;

import android.util.Log;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.data.bean.DocumentDetailsBean;
import com.zalmevex.reverification.data.bean.RefereeDetailsBean;
import com.zalmevex.reverification.data.bean.ReverificationFormData;
import com.zalmevex.reverification.data.bean.SubmitReverificationResponse;
import com.zalmevex.reverification.data.repo.ReverificationRepository;
import com.zalmevex.reverification.extensionfun.ExtensionsKt;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;
import com.zalmevex.reverification.model.AddressBeanList;
import com.zalmevex.reverification.model.AddressValidationUtils;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.ForeignNationalBean;
import com.zalmevex.reverification.model.GenderItem;
import com.zalmevex.reverification.model.OcrQrDataDto;
import com.zalmevex.reverification.model.PersonalBean;
import com.zalmevex.reverification.model.PinCodeRequest;
import com.zalmevex.reverification.model.ProofDocumentData;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.model.facevalidation.FaceDedupeRequest;
import com.zalmevex.reverification.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.reverification.model.facevalidation.Result;
import com.zalmevex.reverification.model.pincode.CityState;
import com.zalmevex.reverification.model.pincode.PincodeWrapper;
import com.zalmevex.reverification.model.revstaticdata.Country;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem;
import com.zalmevex.reverification.model.revstaticdata.RelationList;
import com.zalmevex.reverification.model.revstaticdata.VisaList;
import com.zalmevex.reverification.model.validateposimage.FaceValidationRequest;
import com.zalmevex.reverification.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.reverification.network.client.NetworkClient;
import com.zalmevex.reverification.router.AppFeature;
import com.zalmevex.reverification.router.NavigationStackAction;
import com.zalmevex.reverification.ui.base.BaseActivity;
import com.zalmevex.reverification.ui.base.BaseFragment;
import com.zalmevex.reverification.ui.commons.constants.IntentData;
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel;
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModelProviderFactory;
import com.zalmevex.reverification.ui.widgets.ActivationJourneySelectionView;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.CustomerAddressView;
import com.zalmevex.reverification.ui.widgets.DatePickerEditText;
import com.zalmevex.reverification.ui.widgets.DatePickerEditTextEKYC;
import com.zalmevex.reverification.ui.widgets.DeclarationOtpView;
import com.zalmevex.reverification.ui.widgets.EmailOtpView;
import com.zalmevex.reverification.ui.widgets.FamilyDetailsWrapperView;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.zalmevex.reverification.ui.widgets.ProofDocumentView;
import com.zalmevex.reverification.ui.widgets.ProofDocumentViewReferee;
import com.zalmevex.reverification.ui.widgets.RefereeOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.zalmevex.reverification.util.CamManager;
import com.zalmevex.reverification.util.CustomerValidationUtils;
import com.zalmevex.reverification.util.OutstationValidationUtils;
import com.zalmevex.reverification.util.PersonalValidationUtils;
import com.zalmevex.reverification.util.QROCRScanner;
import com.zalmevex.reverification.util.Utils;
import com.zalmevex.reverification.util.YOBUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.model.ValidateRefreeRequest;
import com.library.applicationcontroller.model.ValidateRefreeResponse;
import com.library.applicationcontroller.reciever.OtpReceiverManager;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import com.library.applicationcontroller.validateUtils.CoreDialogUtils;
import com.library.applicationcontroller.video.EyeDisabilityView;
import com.library.applicationcontroller.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CreateCAFFragment extends BaseFragment<ReverificationViewModel> implements View.OnClickListener, ProofDocumentView.ProofDocListener
        , CustomerAddressView.CustomerAddressListener, DeclarationOtpView.DeclarationOtpListener
        , CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

    /**
     * Read only by validateYob, which checks the year here only while this field is visible and
     * dobValue is not empty.
     */
    public DatePickerEditTextEKYC yobEditText;
    /**
     * Created lazily by startOtpReceiver on the first onResume, registered on every resume and
     * unregistered on every pause. OTPs it receives are written into the POS declaration view.
     */
    private OtpReceiverManager otpReceiverManager;
    private RelativeLayout pwdDocumentContainer;
    protected boolean isFormEditable;
    public PwdDocListItem selectedPwdDocItem;
    private TextView pwdQuestionText;
    public TextInputLayout refereeHouseNoLayout;
    public View refereeAddressSection;
    /**
     * Returned to both declaration views through declarationListener.getPosUidToken. Only
     * setPosUidToken assigns it, so it stays null until that is called.
     */
    private String posUidToken;
    public TextInputLayout customerNameLayout;
    public TextInputLayout dobLayout;
    private ProgressImageView poaFrontIndicator;
    public TextInputLayout fatherNameLayout;
    private ProgressImageView poaBackIndicator;
    /**
     * Becomes true only when the referee number check answers with code "200".
     * refereeMobileWatcher clears it on every edit, so any change to the number needs a fresh
     * check. onDeclarationToggled reads it for foreign national countries.
     */
    private boolean refereeValidated;
    public TextInputLayout refereeStreetLayout;
    private ProgressImageView poiFrontIndicator;
    public TextInputLayout refereeLandmarkLayout;
    private ProgressImageView poiBackIndicator;
    public TextInputLayout refereeLocalityLayout;
    private View editFormButton;
    public TextInputLayout alternateNumberLayout;
    /**
     * Read from the arguments in initView, with "" as the default. It serves as getExtraText, the
     * CAF number in the submitted form data, and the number given to the email OTP view.
     */
    private String cafNumber;
    public TextInputLayout refereePinCodeLayout;
    private ProgressImageView visaFrontImageView;
    public TextInputLayout genderLayout;
    public TextInputLayout refereeCityLayout;
    private ProgressImageView visaBackImageView;
    /**
     * The app's internal files directory, set in onViewCreated. Every captured image file
     * (customer photo, visa, pwd document) is created and checked here by a fixed name, so it must
     * be set before any of those checks or deletions run.
     */
    public File imageDirectory;
    /**
     * Set when the gender selector reports a choice. getPersonalBean falls back to a lookup in
     * getGenderMap by the typed text when this is still null.
     */
    private GenderItem selectedGender;
    public TextInputLayout refereeDistrictLayout;
    public FamilyDetailsWrapperView familyDetailsView;
    public TextInputLayout refereeStateLayout;
    /**
     * When non-null, onPoiStateChanged re-enables the fields filled from scanned data and, for a
     * matching proof kind, resets them and sets this back to null.
     */
    private OcrQrDataDto ocrQrData;
    public TextInputLayout existingConnectionLayout;
    private TextView customerNameLabel;
    TextView mobileLabel;
    public View alternateNumberTypeContainer;
    EyeDisabilityView eyeDisabilityView;
    public Button submitButton;
    public ClickToSelectEditTextReverification alternateNumberTypeSelector;
    public TextInputLayout homeOperatorCountLayout;
    public TextInputLayout bsnlCountLayout;
    public TextInputLayout ideaCountLayout;
    public TextInputLayout alternateNumberTypeLayout;
    public EmailOtpView emailOtpView;
    public PoaPoiList selectedPoaPoi;
    public TextInputLayout refereeMobileLayout;
    public View visaSection;
    /**
     * Set to true when a QR scan result arrives in onActivityResult, and passed into startOcrScan
     * by submitWrapper.
     */
    public boolean qrScanned;
    /**
     * Assigned in onCountryConfirmed. Visa, referee, foreign-national and outstation logic all
     * dereference it, so a country has to be confirmed before those paths run; onViewCreated tries
     * to select the country named India at startup.
     */
    public Country selectedCountry;
    public ClickToSelectEditTextReverification countrySelector;
    public LinearLayout proofContainer;
    public ClickToSelectEditTextReverification nationalitySelector;
    public LinearLayout verificationModeContainer;
    public ProofDocumentView poiProofView;
    public ProofDocumentView poaProofView;
    public TextInputLayout otherDetailsLayout;
    public ProofDocumentViewReferee refereePoiProofView;
    public TextInputLayout contactDetailsLayout;
    public ProofDocumentViewReferee refereePoaProofView;
    public TextInputLayout additionalNumberLayout;
    public CustomerAddressView permanentAddressView;
    public ProgressImageView customerImageView;
    public CustomerAddressView localAddressView;
    /**
     * Created in onViewCreated right after initView. Its getUploadedImages map, keyed by lowercase
     * image type, is the shared record of captured and uploaded images used across this class.
     */
    public CamManager camManager;
    public TextInputLayout jioCountLayout;
    public TextView footerText;
    public TextInputLayout vodafoneCountLayout;
    /**
     * True only after onFaceValidationResult finds no mismatched image. It decides whether
     * checking the customer declaration starts the scan or uploads the images first. Unchecking
     * the customer declaration sets it back to false.
     */
    public boolean faceValidated;
    public TextInputLayout mtnlCountLayout;
    protected String mobileNumber;
    public TextInputLayout refereeNameLayout;
    public TextInputLayout callingPartyLayout;
    /**
     * Set by startScan. When the QR scan returns, the value "POI" (any case) makes processScanData
     * treat the data as proof of identity; any other value treats it as proof of address.
     */
    String scanProofType;
    public TextInputLayout customerTypeLayout;
    /**
     * Set by the pwd radio group: true when the option with id o3 is chosen, false otherwise. It
     * can also be set through accessSetPwdDocRequired.
     */
    private boolean pwdDocRequired;
    public TextInputLayout categoryLayout;
    private RadioGroup pwdRadioGroup;
    public TextInputLayout visaTypeLayout;
    private RelativeLayout pwdDocumentLayout;
    public TextInputLayout visaNumberLayout;
    private TextInputLayout pwdDocTypeLayout;
    public RefereeOtpView refereeOtpView;
    public DeclarationOtpView customerDeclarationView;
    private ClickToSelectEditTextReverification pwdDocTypeSelector;
    public TextInputLayout yobLayout;
    public TextInputLayout visaExpiryLayout;
    private ProgressImageView pwdFrontImageView;
    public DeclarationOtpView posDeclarationView;
    private ProgressImageView pwdBackImageView;
    /**
     * Holds 1002, the same value that startScan and onActivityResult use as a literal for the QR
     * scan request.
     */
    final int qrScanRequestCode;
    final String postpaidType;
    final String prepaidType;
    /**
     * Starts as "" and is not reassigned in this class; while it is empty, validateYob skips both
     * of its year checks.
     */
    protected String dobValue;
    private final RefereeOtpView.OtpListener refereeOtpListener;
    public final TextWatcher localPinCodeWatcher;
    public final TextWatcher refereePinCodeWatcher;
    public final TextWatcher refereeMobileWatcher;
    private final TextWatcher customerMobileWatcher;
    private final SimpleTextWatcher customerNameWatcher;
    private final SimpleTextWatcher fatherNameWatcher;
    private final EmailOtpView.OtpListener emailOtpListener;
    /**
     * One of "LOC", "OUT", "FN" or "FNT". It decides whether referee details are validated and
     * sent, which config keys hold the declaration texts, and which foreign-national flags go into
     * the form data.
     */
    public String customerType;
    private String customerUidToken;
    private final DeclarationOtpView.OtpListener declarationListener;
    private ActivationJourneySelectionView activationJourneyView;
    private final EyeDisabilityView.EyeDisabilityListener eyeDisabilityListener;

    /**
     * Builds every final listener and text watcher up front, so they exist before onViewCreated
     * attaches them to views. None of them touches a view until it is invoked, so building them
     * here before any view exists causes no error.
     */
    public CreateCAFFragment() {
        qrScanRequestCode = 1002;
        postpaidType = "Postpaid";
        prepaidType = "Prepaid";
        dobValue = "";
        // Bridges RefereeOtpView to this fragment's dialogs, view model and CAF number. The view
        // uses it to show progress, report errors and ask whether the referee is already verified.
        refereeOtpListener = new RefereeOtpView.OtpListener() {
            @Override
            public void showError(String message) {
                CreateCAFFragment.this.dialogUtils.showMessage(message);
            }

            @Override
            public void onOtpVerified(int consent) {
                // Once the referee OTP is verified, the view is put into its disabled state, so
                // the verified number cannot be changed afterwards.
                CreateCAFFragment.this.refereeOtpView.setEnabledState(false);
            }

            @Override
            public boolean isRefereeValidated() {
                return CreateCAFFragment.this.refereeOtpView.isVerified();
            }

            @Override
            public void showLoader(String message) {
                CreateCAFFragment.this.dialogUtils.showProgress(message);
            }

            @Override
            public BaseFragment getFragment() {
                return CreateCAFFragment.this;
            }

            @Override
            public ReverificationViewModel getViewModel() {
                return CreateCAFFragment.this.viewModel;
            }

            @Override
            public String getCustomerIdentifier() {
                // The customer identifier given to the OTP view is the CAF number that
                // getExtraText returns.
                return CreateCAFFragment.this.getExtraText();
            }

            @Override
            public void hideLoader() {
                CreateCAFFragment.this.dialogUtils.dismissProgress();
            }
        };
        // Starts a pin code lookup for the local address only when the trimmed text is exactly 6
        // characters long. For example, typing "12345" does nothing, and the sixth digit making
        // "123456" sends the request with address type "local".
        localPinCodeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The length check runs on every edit, so deleting a digit and typing it again
                // sends a new lookup with the same pin code.
                if (editable.toString().trim().length() == 6) {
                    CreateCAFFragment.this.fetchCityStates(editable.toString().trim(),
                            (ClickToSelectEditTextReverification) CreateCAFFragment.this.localAddressView.getCityView().getEditText(),
                            CreateCAFFragment.this.localAddressView.getDistrictView().getEditText(),
                            CreateCAFFragment.this.localAddressView.getStateView().getEditText(), "local");
                }
            }
        };
        // Same 6-character rule as the local watcher, but it fills the referee city, district and
        // state fields and tags the request "referee".
        refereePinCodeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() == 6) {
                    CreateCAFFragment.this.fetchCityStates(editable.toString().trim(),
                            (ClickToSelectEditTextReverification) CreateCAFFragment.this.refereeCityLayout.getEditText(),
                            CreateCAFFragment.this.refereeDistrictLayout.getEditText(),
                            CreateCAFFragment.this.refereeStateLayout.getEditText(), "referee");
                }
            }
        };
        // Any edit clears refereeValidated first, so a number that was checked earlier no longer
        // counts once it changes. Only at 10 trimmed characters does it show the loader and send
        // the referee validation request.
        refereeMobileWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CreateCAFFragment.this.refereeValidated = false;
                if (editable.toString().trim().length() == 10) {
                    CreateCAFFragment.this.showLoaderMessage(CreateCAFFragment.this.getString(com.zalmevex.reverification.R.string.A1));
                    CreateCAFFragment.this.validateRefereeNumber(editable.toString().trim());
                }
            }
        };
        // Attached to the alternate number field in onViewCreated. Each edit copies the number
        // into the customer declaration, resets that declaration's OTP fields and rebuilds the
        // family rows, because addFamilyMembers puts this number on the first row.
        customerMobileWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                CreateCAFFragment.this.customerDeclarationView.setMobileNumber(editable.toString());
                CreateCAFFragment.this.customerDeclarationView.resetOtpFields();
                CreateCAFFragment.this.refreshFamilyDetails(CreateCAFFragment.this.getExistingConnectionCount());
            }
        };
        // Runs on every keystroke in the customer name. It pushes the name into the POS
        // declaration, reinitialises the referee OTP view with the customer name, rebuilds the
        // family rows and updates the self-entry name.
        customerNameWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                CreateCAFFragment.this.posDeclarationView.setName(sequence.toString());
                CreateCAFFragment.this.refereeOtpView.initialize(CreateCAFFragment.this.customerNameLayout.getEditText().getText().toString());
                CreateCAFFragment.this.refreshFamilyDetails(CreateCAFFragment.this.getExistingConnectionCount());
                CreateCAFFragment.this.familyDetailsView.updateSelfName(sequence.toString());
            }
        };
        // Edits to the father's name also reinitialise the referee OTP view, and that call still
        // passes the customer name field, not this one. The family rows are rebuilt and the new
        // father name is passed to onNameUpdated.
        fatherNameWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                CreateCAFFragment.this.refereeOtpView.initialize(CreateCAFFragment.this.customerNameLayout.getEditText().getText().toString());
                CreateCAFFragment.this.refreshFamilyDetails(CreateCAFFragment.this.getExistingConnectionCount());
                CreateCAFFragment.this.familyDetailsView.onNameUpdated(sequence.toString());
            }
        };
        // An empty anonymous implementation, so the email OTP view gets only the interface's
        // default behaviour.
        emailOtpListener = new EmailOtpView.OtpListener() {};
        customerType = "LOC";
        customerUidToken = "";
        // One listener shared by the customer and POS declaration views. The tag passed to
        // startScan tells which declaration finished its scan, and that decides the next step in
        // the flow.
        declarationListener = new DeclarationOtpView.OtpListener() {
            @Override
            public void onError(String message) {
                CreateCAFFragment.this.showMessage(message);
            }

            @Override
            public void onScanFailed() {
                CreateCAFFragment.this.navigateHome();
            }

            @Override
            public void onSuccess(String message) {
                ((BaseActivity) CreateCAFFragment.this.getActivity()).showExitDialogWithMessage(message);
            }

            @Override
            public void showLoader(String message) {
                CreateCAFFragment.this.dialogUtils.showProgress(message);
            }

            @Override
            public BaseFragment getFragment() {
                return CreateCAFFragment.this;
            }

            @Override
            public ReverificationViewModel getViewModel() {
                return CreateCAFFragment.this.viewModel;
            }

            @Override
            public void startScan(String viewTag) {
                // After the customer scan, the POS declaration is enabled and clicks on its POS
                // image are routed to onClick, where id O2 starts the POS image scan. After the
                // POS scan, the submit button is enabled; it is disabled in every other path
                // shown.
                if ("DECLARATION_CUSTOMER".equals(viewTag)) {
                    CreateCAFFragment.this.posDeclarationView.setEnabled(true);
                    CreateCAFFragment.this.posDeclarationView.getPosImage().setOnClickListener(CreateCAFFragment.this);
                } else if ("DECLARATION_POS".equals(viewTag)) {
                    CreateCAFFragment.this.submitButton.setEnabled(true);
                }
            }

            @Override
            public String getInteractionId() {
                return CreateCAFFragment.this.getUniqueId();
            }

            @Override
            public void hideLoader() {
                CreateCAFFragment.this.hideLoader();
            }

            @Override
            public String getPosUidToken() {
                return CreateCAFFragment.this.posUidToken;
            }

            @Override
            public String getCustomerUidToken() {
                return CreateCAFFragment.this.customerUidToken;
            }
        };
        activationJourneyView = null;
        // Connects EyeDisabilityView to the SDK's token, location and journey values and to this
        // fragment's loader, messages, pwd container and customer photo.
        eyeDisabilityListener = new EyeDisabilityView.EyeDisabilityListener() {
            @Override
            public String getAccessToken() {
                // A failure while reading the token is turned into an empty string, so the view
                // never gets an exception from this call.
                try {
                    return KycReverificationSDK.Companion.getAccessToken();
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public String getAppName() {
                return "Mitra";
            }

            @Override
            public String getInteractionId() {
                return CreateCAFFragment.this.getUniqueId();
            }

            @Override
            public String getLob() {
                return "customer_reverification";
            }

            @Override
            public Location getLocation() {
                return CreateCAFFragment.this.getLocation();
            }

            @Override
            public void hideLoader() {
                CreateCAFFragment.this.hideLoader();
            }

            @Override
            public String journey() {
                return CreateCAFFragment.this.getJourneyType();
            }

            @Override
            public void onEyeProblemChanged(boolean hasEyeProblem) {
                // Choosing an eye problem shows the pwd document container and clearing it hides
                // the container. In both cases the customer photo is reset, so a photo taken under
                // the old choice is discarded; onClick later passes isVideoRequired to scanFace.
                if (hasEyeProblem) {
                    CreateCAFFragment.this.showPwdDocumentContainer();
                } else {
                    CreateCAFFragment.this.hidePwdDocumentContainer();
                }
                resetCustomerImage();
            }

            @Override
            public void onVideoError(String message) {
                hideLoader();
                CreateCAFFragment.this.showMessage(message);
            }

            @Override
            public void onVideoRecordingStarted() {
                // A null intent means nothing is launched. Otherwise the result comes back through
                // onActivityResult with REQUEST_VIDEO_CAPTURE, which hands it straight to
                // eyeDisabilityView.
                Intent videoStartIntent = CreateCAFFragment.this.eyeDisabilityView.getVideoStartIntent();
                if (videoStartIntent != null) {
                    CreateCAFFragment.this.startActivityForResult(videoStartIntent, VideoUtils.REQUEST_VIDEO_CAPTURE);
                }
            }

            @Override
            public void onVideoUploadFailed(String message) {
                hideLoader();
                CreateCAFFragment.this.showMessage(message);
            }

            @Override
            public void onVideoUploadSuccess() {
                hideLoader();
                CreateCAFFragment.this.showMessage(CreateCAFFragment.this.getString(com.zalmevex.reverification.R.string.E1));
            }

            @Override
            public void resetCustomerImage() {
                CreateCAFFragment.this.resetCustomerImage();
            }

            @Override
            public void showLoader() {
                CreateCAFFragment.this.showLoaderMessage("Loading...");
            }

            @Override
            public void onVideoRecorded(Uri uri, File file) {}
        };
    }

    /**
     * The static access methods below forward to private members so code outside the instance can
     * reach them. Each one only delegates and adds no logic of its own.
     */
    static void accessRefreshFamilyDetails(CreateCAFFragment fragment, int count) {
        fragment.refreshFamilyDetails(count);
    }

    /**
     * The subscriber id from the SDK, sent as the onboarding id in the POS image validation
     * request.
     */
    private String getPosOnboardingId() {
        return KycReverificationSDK.Companion.getSubscriberId();
    }

    static void accessClearAddressFields(CreateCAFFragment fragment, String addressType) {
        fragment.clearAddressFields(addressType);
    }

    private List getCategoryList() {
        return KycReverificationSDK.Companion.getCategoryList();
    }

    /**
     * Selects the first item whose country name matches case-insensitively, with the notify flag
     * set. A null or empty list, or no match, leaves the selector unchanged.
     */
    private void selectCountry(String countryName) {
        if (countrySelector.getmItems() != null && countrySelector.getmItems().size() != 0) {
            for (int i = 0; i < countrySelector.getmItems().size(); i++) {
                if (countryName.equalsIgnoreCase(((Country) countrySelector.getmItems().get(i)).getCountryName())) {
                    countrySelector.selectIndexAndNotify(i, true);
                    return;
                }
            }
        }
    }

    static void accessSetupOperatorCounts(CreateCAFFragment fragment, int count) {
        fragment.setupOperatorCounts(count);
    }

    private List getMultipleConnectionReasons() {
        return KycReverificationSDK.Companion.getMultipleConnectionReasons();
    }

    /**
     * Enables or disables the personal fields and the permanent address together. isSame chooses
     * which proof view's Aadhaar toggle changes: the POI view when true, the POA view otherwise.
     */
    private void setAddressFieldsEnabled(boolean enable, boolean isSame) {
        customerNameLayout.setEnabled(enable);
        fatherNameLayout.setEnabled(enable);
        dobLayout.setEnabled(enable);
        genderLayout.setEnabled(enable);
        permanentAddressView.setEnableFields(enable);
        if (isSame) {
            poiProofView.setEnableAadhaar(enable);
        } else {
            poaProofView.setEnableAadhaar(enable);
        }
    }

    static void accessSetPwdDocHint(CreateCAFFragment fragment, String hint) {
        fragment.setPwdDocHint(hint);
    }

    static void accessSetPwdDocText(CreateCAFFragment fragment, String text) {
        fragment.setPwdDocText(text);
    }

    static void accessSetCustomerTypes(CreateCAFFragment fragment, List types) {
        fragment.setCustomerTypes(types);
    }

    static void accessShowEditFormDialog(CreateCAFFragment fragment) {
        fragment.showEditFormDialog();
    }

    /**
     * Any exception while reading the OTP reference or setting the declaration closes the activity
     * and shows a toast with code 1001.
     */
    private void loadCustomerDeclaration() {
        try {
            familyDetailsView.setDeclaration(KycReverificationSDK.Companion.getOtpReference());
        } catch (Exception e) {
            e.printStackTrace();
            KycReverificationSDK.Companion.finishActivityAfterTransition(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Adds family rows for count connections, capped at 5, and only when family details are
     * enabled in the SDK. If the alternate number type text contains "OWN", the first row is a
     * self entry with the customer name and alternate number; if it contains "Family", the first
     * row is a family entry carrying that number. Either way the first row uses up one of the
     * count. For example, count 3 with "OWN" gives one self row plus two blank family rows.
     */
    private void addFamilyMembers(int count) {
        // Zero or a negative count only clears the rows, so picking "0" connections leaves no
        // family entries.
        if (count <= 0) {
            familyDetailsView.resetFamilyDetails();
            return;
        }
        if (count > 5) {
            count = 5;
        }
        if (KycReverificationSDK.Companion.isFamilyDetailsEnabled()) {
            if (alternateNumberTypeSelector.getText().toString().contains("OWN")) {
                familyDetailsView.addSelfEntries(1, customerNameLayout.getEditText().getText().toString(),
                        alternateNumberLayout.getEditText().getText().toString());
                count--;
                enableMultipleConnection();
            } else if (alternateNumberTypeSelector.getText().toString().contains("Family")) {
                familyDetailsView.addFamilyEntries(1, "", true, alternateNumberLayout.getEditText().getText().toString());
                count--;
                enableMultipleConnection();
            }
            if (count > 0) {
                familyDetailsView.addFamilyEntries(count, "", true, "");
                enableMultipleConnection();
            }
        }
    }

    /**
     * Rebuilds all six operator selectors so each offers 1 up to count. A selector whose current
     * value is above the new count keeps its text; setupConnectionCount clears the counts before
     * calling this.
     */
    private void setupOperatorCounts(int count) {
        setupOperatorCountSelector((ClickToSelectEditTextReverification) homeOperatorCountLayout.getEditText(), count);
        setupOperatorCountSelector((ClickToSelectEditTextReverification) ideaCountLayout.getEditText(), count);
        setupOperatorCountSelector((ClickToSelectEditTextReverification) vodafoneCountLayout.getEditText(), count);
        setupOperatorCountSelector((ClickToSelectEditTextReverification) jioCountLayout.getEditText(), count);
        setupOperatorCountSelector((ClickToSelectEditTextReverification) bsnlCountLayout.getEditText(), count);
        setupOperatorCountSelector((ClickToSelectEditTextReverification) mtnlCountLayout.getEditText(), count);
    }

    /**
     * Both names go through removeSpecialChars before validatePersonalDetails compares them.
     */
    private Pair getNormalizedNames() {
        String name = customerNameLayout.getEditText().getText().toString();
        String fatherName = fatherNameLayout.getEditText().getText().toString();
        String normalizedName = CommonUtilities.getInstance().removeSpecialChars(name);
        String normalizedFatherName = CommonUtilities.getInstance().removeSpecialChars(fatherName);
        return new Pair<>(normalizedName, normalizedFatherName);
    }

    private void enableMultipleConnection() {
        familyDetailsView.setMultipleConnectionRadio(true);
        familyDetailsView.setRadioButtonState(false);
    }

    /**
     * Only the four POA/POI front and back types have indicators here; other types still reach the
     * map lookup below. A type missing from the map gives a null wrapper, and
     * onFaceValidationResult wraps this call in a try that ignores exceptions.
     */
    private void updateImageIndicator(String imageType, String status) {
        if ("poa_front_image".equalsIgnoreCase(imageType)) {
            poaFrontIndicator.setIndicator(status);
        } else if ("poi_front_image".equalsIgnoreCase(imageType)) {
            poiFrontIndicator.setIndicator(status);
        } else if ("poa_back_image".equalsIgnoreCase(imageType)) {
            poaBackIndicator.setIndicator(status);
        } else if ("poi_back_image".equalsIgnoreCase(imageType)) {
            poiBackIndicator.setIndicator(status);
        }
        UploadImageWrapper wrapper = (UploadImageWrapper) camManager.getUploadedImages().get(imageType);
        // status "2" marks a mismatched image that has to be captured again
        if ("2".equalsIgnoreCase(status)) {
            // The view is reset, the map entry removed and the file deleted, so the mismatched
            // side no longer counts toward areImagesSynced and has to be captured again.
            wrapper.getImageView().resetImage();
            camManager.getUploadedImages().remove(imageType);
            new File(wrapper.getImageName()).delete();
        }
    }

    /**
     * Reads the visa expiry day count from config, using 0 when the key is missing or not a
     * number, then adds 1. For example "30" gives 31 and a missing key gives 1. applyCountryConfig
     * adds a further 1 before it sets the minimum visa expiry date.
     */
    private int getVisaExpiryDays() {
        int days = 0;
        try {
            days = Integer.parseInt((String) getConfigMap().get("orion.fnfnt.visa.expiry.days"));
        } catch (Exception e) {}
        days++;
        return days;
    }

    /**
     * text is the selector the user just changed. If the six operator counts add up to more than
     * the existing count, that selector is cleared and a message shown. When they add up exactly,
     * every selector at 0 is disabled. Below the total, all six stay enabled. For example,
     * existing 3 with counts 2 and 1 disables the other four.
     */
    private void validateOperatorCounts(EditText text) {
        int homeOperatorCount = getCount(homeOperatorCountLayout);
        int ideaCount = getCount(ideaCountLayout);
        int vodafoneCount = getCount(vodafoneCountLayout);
        int jioCount = getCount(jioCountLayout);
        int bsnlCount = getCount(bsnlCountLayout);
        int mtnlCount = getCount(mtnlCountLayout);
        int existingCount = getCount(existingConnectionLayout);
        int total = homeOperatorCount + ideaCount + vodafoneCount + jioCount + bsnlCount + mtnlCount;
        if (total > existingCount) {
            text.setText("");
            showMessage("Selected count can not be greater than existing count");
        } else if (total == existingCount) {
            updateOperatorLayoutState(homeOperatorCount, homeOperatorCountLayout);
            updateOperatorLayoutState(ideaCount, ideaCountLayout);
            updateOperatorLayoutState(vodafoneCount, vodafoneCountLayout);
            updateOperatorLayoutState(jioCount, jioCountLayout);
            updateOperatorLayoutState(bsnlCount, bsnlCountLayout);
            updateOperatorLayoutState(mtnlCount, mtnlCountLayout);
        } else {
            setOperatorCountsEnabled(true);
        }
    }

    private List getVisaTypes() {
        return KycReverificationSDK.Companion.getVisaTypes();
    }

    /**
     * Mode "V" only shows the verification mode container. "UR" shows the secondary journey
     * section and hides the primary one. Any other value, including null, shows the primary
     * section. activationJourneyView is used only in the last two branches.
     */
    private void applyVerificationMode() {
        String mode = KycReverificationSDK.Companion.getVerificationMode();
        if ("V".equalsIgnoreCase(mode)) {
            verificationModeContainer.setVisibility(View.VISIBLE);
        } else if ("UR".equalsIgnoreCase(mode)) {
            activationJourneyView.setSecondarySectionVisible(true);
            activationJourneyView.setPrimarySectionVisible(false);
            verificationModeContainer.setVisibility(View.GONE);
        } else {
            activationJourneyView.setSecondarySectionVisible(false);
            activationJourneyView.setPrimarySectionVisible(true);
            verificationModeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the default hint and the document list. Each selection goes to onPwdDocSelected, which
     * keeps the captured images when the same label is picked again.
     */
    private void setupPwdDocTypes() {
        setPwdDocHint(getResources().getString(com.zalmevex.reverification.R.string.g1));
        pwdDocTypeSelector.setItems(getPwdDocumentList());
        pwdDocTypeSelector.setOnItemSelectedListener((item, index, silent) -> onPwdDocSelected((PwdDocListItem) item, index, silent));
    }

    /**
     * Looks up cities for the permanent address pin code. If the SDK app name is the one checked
     * here, the circle name is sent; otherwise the circle id is sent, and the other value is null.
     * Unlike fetchCityStates, the connection type is fixed as "Prepaid" and the address type as
     * "perm".
     */
    private void fetchPermanentCityStates() {
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        String circleName;
        String circleCode;
        if (sdk.getAppName().equals("Mitra-App")) {
            circleName = sdk.getPosCircleName();
            circleCode = null;
        } else {
            circleCode = sdk.getPosCircleId();
            circleName = null;
        }
        viewModel.executeOutstationCheck(new PinCodeRequest(circleName, circleCode, permanentAddressView.getPinCode(), "Prepaid", "perm", sdk.getJourneyMode(), null))
                .observe(getViewLifecycleOwner(), new Observer<PincodeWrapper>() {
            @Override
            public void onChanged(PincodeWrapper wrapper) {
                // A null result clears the permanent city fields and the city selection and
                // changes nothing else, so the customer type stays as it was.
                if (wrapper.getResult() == null) {
                    CreateCAFFragment.this.clearPermanentCityState();
                    ((ClickToSelectEditTextReverification) CreateCAFFragment.this.permanentAddressView.getCityView().getEditText()).clearSelection();
                    return;
                }
                // The outstation flag is applied first. onOutstationStatus sets customerType, its
                // label and the local or outstation layout before the city list is filled.
                CreateCAFFragment.this.onOutstationStatus(wrapper.getResult().isIsOutstation());
                // This dereferences selectedCountry. The customer type field stays visible only
                // for foreign national (FN) or foreign national tourist (FNT) countries, even
                // though onOutstationStatus has just written its text.
                if (!CreateCAFFragment.this.selectedCountry.isIsFNT() && !CreateCAFFragment.this.selectedCountry.isIsFN()) {
                    CreateCAFFragment.this.customerTypeLayout.setVisibility(View.GONE);
                } else {
                    CreateCAFFragment.this.customerTypeLayout.setVisibility(View.VISIBLE);
                }
                CreateCAFFragment.this.permanentAddressView.setCity(wrapper.getResult().getCityStates());
                // A single city fills city and state directly; two or more open the dropdown so
                // the user picks one. An empty list also opens the dropdown.
                if (wrapper.getResult().getCityStates().size() == 1) {
                    CreateCAFFragment.this.permanentAddressView.getCityView().getEditText()
                            .setText(((CityState) wrapper.getResult().getCityStates().get(0)).getCity());
                    CreateCAFFragment.this.permanentAddressView.getStateView().getEditText()
                            .setText(((CityState) wrapper.getResult().getCityStates().get(0)).getState());
                } else {
                    CreateCAFFragment.this.permanentAddressView.openCityDropdown();
                }
            }
        });
    }

    private void setPwdDocHint(String hint) {
        pwdDocTypeLayout.setHint(hint);
    }

    /**
     * Shows a toast and returns false when no pwd document type has been chosen. onClick uses it
     * so pwd images can't be captured without a type, and validatePwdDetails uses it for the
     * submit checks.
     */
    private boolean validatePwdDocType() {
        if (hasPwdDocType()) {
            return true;
        }
        Utils.showToast(getResources().getString(com.zalmevex.reverification.R.string.h1));
        return false;
    }

    /**
     * The option with id o3 shows the pwd document layout and sets pwdDocRequired. Any other
     * option hides that layout, restores the default hint, clears the chosen type text, removes
     * the captured pwd images and files, and clears pwdDocRequired.
     */
    private void setupPwdRadioGroup() {
        pwdRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == com.zalmevex.reverification.R.id.o3) {
                    CreateCAFFragment.this.showMessage(CreateCAFFragment.this.getResources().getString(com.zalmevex.reverification.R.string.j1));
                    CreateCAFFragment.this.pwdDocumentLayout.setVisibility(View.VISIBLE);
                    CreateCAFFragment.this.pwdDocRequired = true;
                } else {
                    CreateCAFFragment.this.pwdDocumentLayout.setVisibility(View.GONE);
                    CreateCAFFragment.this.setPwdDocHint(CreateCAFFragment.this.getResources().getString(com.zalmevex.reverification.R.string.g1));
                    CreateCAFFragment.this.setPwdDocText("");
                    CreateCAFFragment.this.clearPwdImages();
                    CreateCAFFragment.this.pwdDocRequired = false;
                }
            }
        });
    }

    private void setPwdDocText(String text) {
        pwdDocTypeSelector.setText(text);
    }

    /**
     * Called at the end of initView. The feature flag and listener are always set, but disability
     * types are passed only when the SDK returns a non-null list.
     */
    private void setupEyeDisabilityView(View view) {
        eyeDisabilityView = (EyeDisabilityView) view.findViewById(com.zalmevex.reverification.R.id.e1);
        eyeDisabilityView.setEyeDisabilityFeatureEnabled(KycReverificationSDK.Companion.isEyeDisabilityEnabled());
        eyeDisabilityView.setListener(eyeDisabilityListener);
        if (getDisabilityTypes() != null) {
            eyeDisabilityView.setDisabilityTypes(getDisabilityTypes());
        }
    }

    /**
     * onViewCreated calls this twice; both calls apply the same referee proof configuration.
     */
    private void setupRefereeProofViews() {
        applyRefereeGadConfig();
    }

    /**
     * Each selector gets the items 1..count, and each pick runs validateOperatorCounts with that
     * same selector, so that is the field cleared when the total goes over the existing count.
     */
    private void setupOperatorCountSelector(ClickToSelectEditTextReverification selector, int count) {
        selector.setItems(buildCountItems(count));
        selector.setOnItemSelectedListener((item, index, silent) -> onOperatorCountSelected(selector, (ClickToSelectStringItem) item, index, silent));
    }

    /**
     * Used for local customers and as the reset step in applyCountryConfig, so the referee address
     * section only shows when outstation or foreign-national logic turns it back on.
     */
    private void hideRefereeAddress() {
        permanentAddressView.setTitle("Address");
        refereeAddressSection.setVisibility(View.GONE);
    }

    /**
     * A null or empty list leaves the selector untouched. The labels "Foreign National" and
     * "Foreign National Tourist" (any case) set customerType to "FN" or "FNT"; any other label
     * leaves customerType as it was.
     */
    private void setCustomerTypes(List types) {
        if (types != null && types.size() != 0) {
            List items = new ArrayList<>();
            for (String type : (List<String>) types) {
                items.add(new ClickToSelectStringItem(type));
            }
            if (customerTypeLayout.getEditText() != null) {
                ((ClickToSelectEditTextReverification) customerTypeLayout.getEditText()).setItems(items);
                ((ClickToSelectEditTextReverification) customerTypeLayout.getEditText())
                        .setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener<ClickToSelectStringItem>() {
                    @Override
                    public void onItemSelected(ClickToSelectStringItem item, int index, boolean silent) {
                        if ("Foreign National".equalsIgnoreCase(item.getLabel())) {
                            CreateCAFFragment.this.customerType = "FN";
                        } else if ("Foreign National Tourist".equalsIgnoreCase(item.getLabel())) {
                            CreateCAFFragment.this.customerType = "FNT";
                        }
                    }
                });
            }
        }
    }

    /**
     * Referee proofs use setupGADView(true) when referee proof is enabled for the current
     * connection type (prepaid or postpaid). Otherwise they use setupGADView(false) if referee
     * proof is required at all, or are hidden if neither applies. && binds tighter than || in the
     * first condition.
     */
    private void applyRefereeGadConfig() {
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        if (sdk.isPrepaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Prepaid")
                || sdk.isPostpaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Postpaid")) {
            enableRefereeGad();
        } else if (sdk.isRefereeProofRequired()) {
            disableRefereeGad();
        } else {
            hideRefereeProofs();
        }
    }

    private void hideRefereeProofs() {
        refereePoaProofView.setVisibility(View.GONE);
        refereePoiProofView.setVisibility(View.GONE);
    }

    /**
     * Turns all six operator count fields on or off together. validateOperatorCounts and
     * setupConnectionCount rely on this to open every field again.
     */
    private void setOperatorCountsEnabled(boolean enabled) {
        homeOperatorCountLayout.setEnabled(enabled);
        ideaCountLayout.setEnabled(enabled);
        vodafoneCountLayout.setEnabled(enabled);
        jioCountLayout.setEnabled(enabled);
        bsnlCountLayout.setEnabled(enabled);
        mtnlCountLayout.setEnabled(enabled);
    }

    /**
     * "Yes" unchecks both declarations, disables submit, and then calls onEditForm, which is empty
     * in this class. "No" has no listener, so it only closes the dialog.
     */
    private void showEditFormDialog() {
        dialogUtils.showCustomDialog(null, "Do you want to edit form?", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CreateCAFFragment.this.resetDeclarations();
                CreateCAFFragment.this.onEditForm();
            }
        }, "No", null);
    }

    /**
     * A field whose count is 0 is disabled; any other count keeps it enabled. Used once the counts
     * add up to the existing total.
     */
    private void updateOperatorLayoutState(int count, TextInputLayout layout) {
        layout.setEnabled(count != 0);
    }

    private boolean hasPwdDocType() {
        return Utils.hasText(pwdDocTypeSelector.getText().toString());
    }

    /**
     * Sends the referee number with the connection type, circle name and CAF number. The loader is
     * hidden whatever the outcome. Only status code "200" sets refereeValidated.
     */
    private void validateRefereeNumber(String refereeNumber) {
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        ValidateRefreeRequest request = new ValidateRefreeRequest(getString(com.zalmevex.reverification.R.string.M0),
                sdk.getConnectionType(), refereeNumber, sdk.getPosCircleName(), getExtraText());
        viewModel.validateReferee(request)
                .observe(getViewLifecycleOwner(), new Observer<ValidateRefreeResponse>() {
            @Override
            public void onChanged(ValidateRefreeResponse response) {
                CreateCAFFragment.this.hideLoader();
                if (response.getStatus().getCode().equals("200")) {
                    CreateCAFFragment.this.refereeValidated = true;
                } else {
                    // Clearing the field fires refereeMobileWatcher once more: it sets
                    // refereeValidated to false, and with 0 characters it sends no new request.
                    // The message is then shown and the flag is set false again.
                    CreateCAFFragment.this.refereeMobileLayout.getEditText().setText("");
                    CreateCAFFragment.this.showMessage(response.getStatus().getMessage());
                    CreateCAFFragment.this.refereeValidated = false;
                }
            }
        });
    }

    private void showOutstationMessage() {
        dialogUtils.showMessage("You are an Outstation customer");
    }

    /**
     * The bundle must carry the argument keys that initView reads; initView calls getArguments()
     * without checking for null.
     */
    public static BaseFragment newInstance(Bundle bundle) {
        CreateCAFFragment fragment = new CreateCAFFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private HashMap getConfigMap() {
        return KycReverificationSDK.Companion.getConfigMap();
    }

    /**
     * Only when the year field is visible and dobValue is not empty: first checks the year format,
     * then that the date lies between 16 and 120 years back. Each failure shows a toast and puts
     * the same message as the error on the year layout.
     */
    private boolean validateYob() {
        if (ExtensionsKt.isVisible(yobEditText) && !dobValue.isEmpty()) {
            YOBUtils yobUtils = YOBUtils.INSTANCE;
            if (!yobUtils.isValidYear(yobEditText.getText().toString())) {
                int message = com.zalmevex.reverification.R.string.X0;
                Utils.showToast(getString(message));
                yobLayout.setError(getString(message));
                return false;
            }
            if (!yobUtils.isDateWithinYearRange(yobEditText.getText().toString(), 16, 120)) {
                int message = com.zalmevex.reverification.R.string.L0;
                Utils.showToast(getString(message));
                yobLayout.setError(getString(message));
                return false;
            }
        }
        return true;
    }

    private List getCareOfOptions() {
        return KycReverificationSDK.Companion.getCareOfList();
    }

    /**
     * OTPs picked up by otpReceiverManager only fill the POS declaration; the customer declaration
     * is not touched here.
     */
    private void onOtpReceived(String otp) {
        posDeclarationView.setOtp(otp);
    }

    /**
     * Only hides the pwd question, radio group and document container when pwd is disabled. When
     * pwd is enabled it leaves their visibility as the layout set it.
     */
    private void applyPwdVisibility() {
        if (!KycReverificationSDK.Companion.isPwdEnabled()) {
            pwdRadioGroup.setVisibility(View.GONE);
            pwdQuestionText.setVisibility(View.GONE);
            pwdDocumentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the same circle name or id choice as fetchPermanentCityStates, but with the SDK's
     * connection type and the given address type. The result is written into the given city
     * selector, district field and state field.
     */
    private void fetchCityStates(String pinCode, ClickToSelectEditTextReverification citySelector, EditText districtText,
            EditText stateText, String addressType) {
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        String circleName;
        String circleCode;
        if (sdk.getAppName().equals("Mitra-App")) {
            circleName = sdk.getPosCircleName();
            circleCode = null;
        } else {
            circleCode = sdk.getPosCircleId();
            circleName = null;
        }
        viewModel.executeOutstationCheck(new PinCodeRequest(circleName, circleCode, pinCode, sdk.getConnectionType(), addressType, sdk.getJourneyMode(), null))
                .observe(getViewLifecycleOwner(), new Observer<PincodeWrapper>() {
            @Override
            public void onChanged(PincodeWrapper wrapper) {
                CreateCAFFragment.this.hideLoader();
                // A null result clears the district and state fields for this address type through
                // clearAddressFields, as well as the city selection.
                if (wrapper.getResult() == null) {
                    CreateCAFFragment.this.clearAddressFields(addressType);
                    citySelector.clearSelection();
                    return;
                }
                List<CityState> cityStates = wrapper.getResult().getCityStates();
                if (cityStates != null && cityStates.size() != 0) {
                    citySelector.setItems(cityStates);
                    // One city fills city, district and state at once. Several cities open the
                    // selector by simulating a click. A null or empty list falls through to the
                    // error toast.
                    if (cityStates.size() == 1) {
                        citySelector.setText(cityStates.get(0).getCity());
                        districtText.setText(cityStates.get(0).getDistrict());
                        stateText.setText(cityStates.get(0).getState());
                    } else {
                        citySelector.performClick();
                    }
                    return;
                }
                Utils.showToast("Internal server error!!");
            }
        });
    }

    /**
     * A silent selection is applied at once through onCountryConfirmed. Otherwise a dialog asks
     * for confirmation and passes this fragment and the country to CreateCAFFragmentClosure11 for
     * Confirm and CreateCAFFragmentClosure12 for Cancel.
     */
    private void onCountrySelected(Country country, int index, boolean silent) {
        if (silent) {
            onCountryConfirmed(country);
            return;
        }
        dialogUtils.showCustomDialog(null, "You have selected country as " + country.getCountryName() + ". Please confirm your selection.",
                "Confirm", new CreateCAFFragmentClosure11(this, country), "Cancel", new CreateCAFFragmentClosure12(this));
    }

    /**
     * Picking the same label again keeps the captured images. A different document type clears the
     * pwd images and files, since they were taken for the previous type.
     */
    private void onPwdDocSelected(PwdDocListItem item, int index, boolean silent) {
        PwdDocListItem previous = selectedPwdDocItem;
        if (previous != null && previous.getLabel().equals(item.getLabel())) {
            return;
        }
        selectedPwdDocItem = item;
        clearPwdImages();
    }

    /**
     * Builds labels "1" to "count". For example 3 gives "1", "2", "3", and 0 or less gives an
     * empty list.
     */
    private List buildCountItems(int count) {
        ArrayList list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new ClickToSelectStringItem("" + i));
        }
        return list;
    }

    private void onOperatorCountSelected(ClickToSelectEditTextReverification selector, ClickToSelectStringItem item, int index, boolean silent) {
        validateOperatorCounts(selector);
    }

    /**
     * The "OWN" key starts the existing connection list at 1, and any other key starts it at 0.
     * validateConnectionCounts also rejects "OWN" together with a count of 0.
     */
    private void onRelationSelected(RelationList relation, int index, boolean silent) {
        if ("OWN".equalsIgnoreCase(relation.getKey())) {
            setupConnectionCount(1);
        } else {
            setupConnectionCount(0);
        }
    }

    /**
     * Replaces the current screen in container C1 with the success page. The page gets the mobile
     * number from the arguments and the CAF number from the response, so a response without a
     * result would throw here.
     */
    private void onSubmitSuccess(SubmitReverificationResponse response) {
        dialogUtils.dismissProgress();
        Bundle bundle = new Bundle();
        bundle.putString(ReverificationConstants.MSISDN, mobileNumber);
        bundle.putString(ReverificationConstants.CAF_NO, response.getResult().getCafNumber());
        appRouter.navigateInContainer(AppFeature.SUCCESS_PAGE, com.zalmevex.reverification.R.id.C1, bundle, NavigationStackAction.REPLACE_CURRENT);
    }

    static String accessGetCustomerUidToken(CreateCAFFragment fragment) {
        return fragment.customerUidToken;
    }

    /**
     * Builds the config key from the lowercased customer type; for example "OUT" gives
     * "v1.customer.reverification.out.declaration".
     */
    private String getCustomerDeclarationKey() {
        return "v1.customer.reverification." + customerType.toLowerCase() + ".declaration";
    }

    /**
     * Only calls clearUploads on CamManager. startImageUpload runs it 200 ms after showing the
     * upload loader.
     */
    private void uploadImages() {
        camManager.clearUploads();
    }

    static String accessGetPosUidToken(CreateCAFFragment fragment) {
        return fragment.posUidToken;
    }

    private List getDisabilityTypes() {
        return KycReverificationSDK.Companion.getDisabilityTypes();
    }

    /**
     * Either "image-result-success-001" or "200" (any case) counts as success. Any other code, or
     * a null result list, unchecks the customer declaration and shows a toast.
     */
    private void onFaceValidationResult(FaceValidationResponseWrapper wrapper) {
        if (!"image-result-success-001".equalsIgnoreCase(wrapper.getStatus().getCode())
                && !"200".equalsIgnoreCase(wrapper.getStatus().getCode())) {
            customerDeclarationView.getCheckBox().setChecked(false);
            Utils.showToast(wrapper.getStatus().getMessage());
            return;
        }
        List<Result> results = wrapper.getResult();
        if (results == null) {
            customerDeclarationView.getCheckBox().setChecked(false);
            Utils.showToast("Internal server error!!");
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Each result updates its indicator, and every image type with status "2" is collected.
        // For example, poa_front_image with "2" and poi_front_image with "1" leave
        // "poa_front_image, " in the builder.
        for (Result result : results) {
            if ("2".equalsIgnoreCase(result.isStatus())) {
                builder.append(result.getImageType());
                builder.append(", ");
            }
            try {
                updateImageIndicator(result.getImageType(), result.isStatus());
            } catch (Exception e) {}
        }
        // No mismatched type means faces are validated and the customer box is checked again.
        // Otherwise substring drops the trailing ", " so the message lists only the type names.
        if ("".equalsIgnoreCase(builder.toString())) {
            faceValidated = true;
            customerDeclarationView.getCheckBox().setChecked(true);
        } else {
            faceValidated = false;
            customerDeclarationView.getCheckBox().setChecked(false);
            showMessage("Live Photo vs POA/POI mismatch. Please click " + builder.substring(0, builder.length() - 2) + " again.");
        }
    }

    static RelativeLayout accessGetPwdDocumentLayout(CreateCAFFragment fragment) {
        return fragment.pwdDocumentLayout;
    }

    /**
     * The country is stored before the nationality check, so a country with no nationalities still
     * becomes selectedCountry. In that case the referee fields and applyCountryConfig are skipped.
     */
    private void onCountryConfirmed(Country selectedCountry) {
        this.selectedCountry = selectedCountry;
        if (selectedCountry.getNationality().size() == 0) {
            return;
        }
        List items = new ArrayList<>();
        for (String nationality : selectedCountry.getNationality()) {
            items.add(new ClickToSelectStringItem(nationality));
        }
        nationalitySelector.setItems(items);
        // A single nationality is filled in directly; several clear the field and open the picker.
        if (selectedCountry.getNationality().size() == 1) {
            nationalitySelector.setText((CharSequence) selectedCountry.getNationality().get(0));
        } else {
            nationalitySelector.setText("");
            nationalitySelector.performClick();
        }
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        // The referee OTP view replaces the plain mobile field and hides the calling party input
        // only when the SDK enables RTV OTP and the country requires it.
        if (sdk.isRtvOtpEnabled() && this.selectedCountry.isRtvOtpRequired()) {
            refereeOtpView.setVisibility(View.VISIBLE);
            refereeMobileLayout.setVisibility(View.GONE);
            callingPartyLayout.getEditText().setVisibility(View.GONE);
        } else {
            refereeMobileLayout.setVisibility(View.VISIBLE);
            refereeOtpView.setVisibility(View.GONE);
            callingPartyLayout.getEditText().setVisibility(View.VISIBLE);
        }
        applyCountryConfig();
        // Whenever the SDK enables RTV OTP, the calling party field is filled with the POS mobile
        // number, whatever the country says.
        if (sdk.isRtvOtpEnabled()) {
            callingPartyLayout.getEditText().setText(sdk.getPosMobileNumber());
        }
    }

    static GenderItem accessGetSelectedGender(CreateCAFFragment fragment) {
        return fragment.selectedGender;
    }

    /**
     * With the connection limit on, the upper bound is 4 when the alternate number type contains
     * "Family" and 5 otherwise; with it off, the bound is 8. For example, start 1 with type "OWN"
     * and the limit on gives "1" to "5", and start 0 with a "Family" type gives "0" to "4".
     */
    private List buildConnectionCountItems(int start) {
        ArrayList list = new ArrayList<>();
        int max = KycReverificationSDK.Companion.isConnectionLimitEnabled()
                ? alternateNumberTypeSelector.getText().toString().contains("Family") ? 4 : 5 : 8;
        for (; start <= max; start++) {
            list.add(new ClickToSelectStringItem("" + start));
        }
        return list;
    }

    static void accessSetPwdDocRequired(CreateCAFFragment fragment, boolean required) {
        fragment.pwdDocRequired = required;
    }

    /**
     * Empty or non-numeric text gives 0, so watchers that call this before any count is chosen
     * clear the family rows.
     */
    private int getExistingConnectionCount() {
        int count = 0;
        try {
            count = Integer.parseInt(existingConnectionLayout.getEditText().getText().toString());
        } catch (Exception e) {}
        return count;
    }

    static void accessSetRefereeValidated(CreateCAFFragment fragment, boolean validated) {
        fragment.refereeValidated = validated;
    }

    /**
     * Used when referee proof is enabled for the current connection type.
     */
    private void enableRefereeGad() {
        refereePoaProofView.setupGADView(true);
        refereePoiProofView.setupGADView(true);
    }

    static void accessSetSelectedGender(CreateCAFFragment fragment, GenderItem item) {
        fragment.selectedGender = item;
    }

    private List getIndividualIncomeList() {
        return KycReverificationSDK.Companion.getIndividualIncomeList();
    }

    /**
     * Used when referee proof is required but not enabled for the current connection type.
     */
    private void disableRefereeGad() {
        refereePoaProofView.setupGADView(false);
        refereePoiProofView.setupGADView(false);
    }

    static void accessApplyVerificationMode(CreateCAFFragment fragment) {
        fragment.applyVerificationMode();
    }

    static void accessSetOperatorCountsEnabled(CreateCAFFragment fragment, boolean enabled) {
        fragment.setOperatorCountsEnabled(enabled);
    }

    /**
     * Deletes the pwd front and back files by their fixed names. Missing files are skipped, and
     * any exception is only printed.
     */
    private void deletePwdImages() {
        try {
            File frontImage = new File(imageDirectory, "pwd_front_image.jpg");
            File backImage = new File(imageDirectory, "pwd_back_image.jpg");
            if (frontImage.exists()) {
                frontImage.delete();
            }
            if (backImage.exists()) {
                backImage.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void accessValidateRefereeNumber(CreateCAFFragment fragment, String refereeNumber) {
        fragment.validateRefereeNumber(refereeNumber);
    }

    /**
     * Returns a new map on every call, with lowercase English keys and values holding the label,
     * title and short code. getPersonalBean looks it up with the lowercased gender text, so only
     * "male", "female" or "transgender" in any case find an entry. HashMap values have no fixed
     * order, so the gender list order is not fixed either.
     */
    public static HashMap getGenderMap() {
        HashMap map = new HashMap<>();
        Locale locale = Locale.ENGLISH;
        map.put("MALE".toLowerCase(locale), new GenderItem("Male", "Mr", "M"));
        map.put("FEMALE".toLowerCase(locale), new GenderItem("Female", "Ms", "F"));
        map.put("TRANSGENDER".toLowerCase(locale), new GenderItem("Transgender", "Mx", "O"));
        return map;
    }

    static void accessFetchCityStates(CreateCAFFragment fragment, String pinCode, ClickToSelectEditTextReverification citySelector,
            EditText districtText, EditText stateText, String addressType) {
        fragment.fetchCityStates(pinCode, citySelector, districtText, stateText, addressType);
    }

    /**
     * Gives an empty list instead of null. It is also what the family view receives as its
     * relation list.
     */
    private List getFamilyIncomeList() {
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        if (sdk.getFamilyIncomeList() != null) {
            return sdk.getFamilyIncomeList();
        }
        return new ArrayList<>();
    }

    private void clearPermanentCityState() {
        permanentAddressView.clearCityFields();
    }

    static int accessGetExistingConnectionCount(CreateCAFFragment fragment) {
        return fragment.getExistingConnectionCount();
    }

    /**
     * Empties all six operator count fields. Used whenever the existing connection count or its
     * list changes, so old counts can't outlast a new total.
     */
    private void clearOperatorCounts() {
        homeOperatorCountLayout.getEditText().setText("");
        ideaCountLayout.getEditText().setText("");
        vodafoneCountLayout.getEditText().setText("");
        jioCountLayout.getEditText().setText("");
        bsnlCountLayout.getEditText().setText("");
        mtnlCountLayout.getEditText().setText("");
    }

    static List accessGetIndividualIncomeList(CreateCAFFragment fragment) {
        return fragment.getIndividualIncomeList();
    }

    static List accessGetFamilyIncomeList(CreateCAFFragment fragment) {
        return fragment.getFamilyIncomeList();
    }

    /**
     * Clearing the two name fields also fires customerNameWatcher and fatherNameWatcher, which
     * rebuild the family rows and reinitialise the referee OTP view.
     */
    private void clearCustomerFields() {
        customerNameLayout.getEditText().setText("");
        fatherNameLayout.getEditText().setText("");
        dobLayout.getEditText().setText("");
        genderLayout.getEditText().setText("");
    }

    static List accessGetMultipleConnectionReasons(CreateCAFFragment fragment) {
        return fragment.getMultipleConnectionReasons();
    }

    /**
     * Restores the placeholder and click handling, then deletes the stored photo. Its file name is
     * the view's resource name plus ".jpg", the same name validateProofDetails checks, so the form
     * fails until a new photo is taken.
     */
    private void resetCustomerImage() {
        customerImageView.setImageResource(com.zalmevex.reverification.R.drawable.f);
        customerImageView.setEnabled(true);
        customerImageView.setClickable(true);
        customerImageView.setOnClickListener(this);
        File file = new File(imageDirectory, Utils.getViewResourceName(customerImageView) + ".jpg");
        if (file.exists()) {
            file.delete();
        }
    }

    static void accessOnCountryConfirmed(CreateCAFFragment fragment, Country country) {
        fragment.onCountryConfirmed(country);
    }

    private void clearPermanentAddress() {
        permanentAddressView.clearFields();
    }

    static void accessClearPermanentCityState(CreateCAFFragment fragment) {
        fragment.clearPermanentCityState();
    }

    /**
     * Same pattern as getVisaExpiryDays: the configured passport expiry days, or 0 when missing or
     * invalid, plus 1. getMinDateOffset returns this.
     */
    private int getPassportExpiryDays() {
        int days = 0;
        try {
            days = Integer.parseInt((String) getConfigMap().get("orion.fnfnt.passport.expiry.days"));
        } catch (Exception e) {}
        days++;
        return days;
    }

    /**
     * Always clears the rows first, so addFamilyMembers builds from an empty list and no rows are
     * duplicated.
     */
    private void refreshFamilyDetails(int count) {
        familyDetailsView.resetFamilyDetails();
        addFamilyMembers(count);
    }

    static void accessClearOperatorCounts(CreateCAFFragment fragment) {
        fragment.clearOperatorCounts();
    }

    /**
     * Only "local" (any case) clears the local address city fields. Every other value clears the
     * three referee city, district and state fields.
     */
    private void clearAddressFields(String addressType) {
        if (addressType.equalsIgnoreCase("local")) {
            localAddressView.clearCityFields();
        } else {
            refereeCityLayout.getEditText().setText("");
            refereeDistrictLayout.getEditText().setText("");
            refereeStateLayout.getEditText().setText("");
        }
    }

    static void accessResetCustomerImage(CreateCAFFragment fragment) {
        fragment.resetCustomerImage();
    }

    private String getPosDeclarationKey() {
        return "v1.pos.reverification." + customerType.toLowerCase() + ".declaration";
    }

    /**
     * Empty in this class; showEditFormDialog calls it after the declarations are reset.
     */
    public void onEditForm() {}

    /**
     * Removes the customer POI front and back entries, keyed in lowercase, from the uploaded
     * images before returning the POA proof data.
     */
    @Override
    public ProofDocumentData getSavedCustomerProofData() {
        HashMap map = this.camManager.getUploadedImages();
        Locale locale = Locale.ENGLISH;
        map.remove("POI_front_image".toLowerCase(locale));
        this.camManager.getUploadedImages().remove("POI_back_image".toLowerCase(locale));
        return poaProofView.getProofDocumentData();
    }

    /**
     * Called when a customer proof selection changes. When proofType is "POA", the POI view's
     * "same as POA" state is kept or reset depending on whether POI already has a number or
     * images. Any other proof type restores the POI view to a separate, editable proof.
     */
    @Override
    public void onPoiStateChanged(boolean isSame, String proofType) {
        if (ocrQrData != null) {
            QROCRScanner.getInstance().setFieldsEnabled(true, ocrQrData.isPOI(), customerNameLayout, fatherNameLayout, dobLayout,
                    genderLayout, this.poiProofView, poaProofView, permanentAddressView);
            // Scanned values are reset only when the proof that changed is the same kind as the
            // scan. For example, a POA scan (isPOI false) with proofType "POA" gives false ==
            // false, so the fields are reset and ocrQrData cleared; a POA scan with a "POI" change
            // leaves them.
            if (ocrQrData.isPOI() == proofType.equalsIgnoreCase("POI")) {
                QROCRScanner.getInstance().resetFields(ocrQrData.isPOI(), customerNameLayout, fatherNameLayout, dobLayout,
                        genderLayout, this.poiProofView, poaProofView, permanentAddressView);
                ocrQrData = null;
            }
        }
        if (proofType.equalsIgnoreCase("POA")) {
            // The POA event flag is set before the POI view is updated and cleared afterwards, so
            // it brackets only these changes.
            this.poiProofView.setPoaEvent(true);
            ProofDocumentView poiView = this.poiProofView;
            boolean hasExistingData;
            if (poiView != null) {
                String proofImageNumber = poiView.getProofImageNumber();
                String frontImageKey = this.poiProofView.getFrontImageKey();
                String backImageKey = this.poiProofView.getBackImageKey();
                // Existing POI data means a POI number or either POI image already in the uploaded
                // images. In that case "same" is turned off and the user's POI entry is kept.
                hasExistingData = Utils.hasText(proofImageNumber) || camManager.getUploadedImages().containsKey(frontImageKey)
                        || camManager.getUploadedImages().containsKey(backImageKey);
            } else {
                hasExistingData = false;
            }
            if (isSame) {
                this.poiProofView.showSameCheckBox();
                if (hasExistingData) {
                    this.poiProofView.setSame(false);
                } else {
                    this.poiProofView.resetAndShow();
                    this.poiProofView.setSame(true);
                    this.poiProofView.hideProofFields();
                }
            } else {
                this.poiProofView.hideSameCheckBox();
                if (!hasExistingData && this.poiProofView.isSameChecked()) {
                    this.poiProofView.setSame(false);
                    this.poiProofView.resetAndShow();
                }
            }
            this.poiProofView.setPoaEvent(false);
        } else {
            this.poiProofView.resetAndShow();
            this.poiProofView.setSame(false);
            this.poiProofView.refreshSelectedProof();
        }
        // Re-enables the personal and permanent address fields after any proof change. A POA
        // change then also clears them, since those values come from the POA.
        setAddressFieldsEnabled(true, isSame);
        if (proofType.equalsIgnoreCase("POA")) {
            clearCustomerFields();
            clearPermanentAddress();
        }
    }

    /**
     * Copies the eight referee address fields into a new bean. The type comes from a string
     * resource, uppercased with Locale.ROOT.
     */
    public AddressBeanList getRefereeAddress() {
        AddressBeanList address = new AddressBeanList();
        address.setCityName(refereeCityLayout.getEditText().getText().toString());
        address.setHouseNo(refereeHouseNoLayout.getEditText().getText().toString());
        address.setLandmark(refereeLandmarkLayout.getEditText().getText().toString());
        address.setLocality(refereeLocalityLayout.getEditText().getText().toString());
        address.setPinCode(refereePinCodeLayout.getEditText().getText().toString());
        address.setStateName(refereeStateLayout.getEditText().getText().toString());
        address.setDistrict(refereeDistrictLayout.getEditText().getText().toString());
        address.setStreetName(refereeStreetLayout.getEditText().getText().toString());
        address.setAddressType(getString(com.zalmevex.reverification.R.string.reverification_referee_address_type).toUpperCase(Locale.ROOT));
        return address;
    }

    /**
     * With RTV OTP enabled, the customer declaration text comes from the config key built from
     * customerType; otherwise it comes from the SDK. Any exception, including a missing or
     * non-string config value, closes the activity with code 1001.
     */
    public void setCustomerDeclaration() {
        try {
            KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
            if (sdk.isRtvOtpEnabled()) {
                customerDeclarationView.setDeclaration((String) getConfigMap().get(getCustomerDeclarationKey()));
                return;
            }
            customerDeclarationView.setDeclaration(sdk.getCustomerDeclaration());
        } catch (Exception e) {
            e.printStackTrace();
            KycReverificationSDK.Companion.finishActivityAfterTransition(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }
    }

    /**
     * Joins the referee address parts with ", " in this fixed order. Empty fields still add their
     * separators, for example "12, , Area, , City, District, State, 123456".
     */
    public String getRefereeAddressText() {
        return refereeHouseNoLayout.getEditText().getText().toString() + ", " + refereeStreetLayout.getEditText().getText().toString() + ", "
                + refereeLocalityLayout.getEditText().getText().toString() + ", " + refereeLandmarkLayout.getEditText().getText().toString() + ", "
                + refereeCityLayout.getEditText().getText().toString() + ", " + refereeDistrictLayout.getEditText().getText().toString() + ", "
                + refereeStateLayout.getEditText().getText().toString() + ", " + refereePinCodeLayout.getEditText().getText().toString();
    }

    public void setCustomerUidToken(String token) {
        customerUidToken = token;
    }

    @Override
    public void onLocationSelected(String key, String value, String side) {}

    @Override
    public void uploadImage(UploadImageWrapper wrapper, String url, BaseFragment.ImageUploadListener listener) {
        // Forwards to the four-argument overload with "" as the third argument.
        uploadImage(wrapper, url, "", listener);
    }

    /**
     * Returns null for local customers and whenever either referee proof view has no proof data.
     * On the RTV OTP path for a country that requires it, an unverified number is sent as "";
     * otherwise the plain mobile field is used as typed.
     */
    public RefereeDetailsBean getRefereeDetails() {
        if ("LOC".equalsIgnoreCase(customerType)) {
            return null;
        }
        boolean rtvOtpEnabled = KycReverificationSDK.Companion.isRtvOtpEnabled();
        String defaultProofType = "";
        String refereeNumber = rtvOtpEnabled && selectedCountry.isRtvOtpRequired()
                ? refereeOtpView.isVerified() ? refereeOtpView.getEditText().getText().toString().trim() : ""
                : refereeMobileLayout.getEditText().getText().toString();
        if (refereePoaProofView.getProofDocumentData() != null && this.refereePoiProofView.getProofDocumentData() != null) {
            RefereeDetailsBean bean;
            bean = new RefereeDetailsBean(null, null, refereePoaProofView.getProofDocumentData().getProofNumber(),
                    refereePoaProofView.getProofDocumentData().getProofType() == null ? "" : refereePoaProofView.getProofDocumentData().getProofType(),
                    this.refereePoiProofView.getProofDocumentData().getProofNumber(),
                    this.refereePoiProofView != null && this.refereePoiProofView.getProofDocumentData().getProofType() != null
                    ? this.refereePoiProofView.getProofDocumentData().getProofType() : defaultProofType,
                    this.refereeNameLayout.getEditText().getText().toString().trim(), refereeNumber, getRefereeAddressText());
            return bean;
        }
        return null;
    }

    /**
     * The edit button is shown only while a validated customer declaration is in progress;
     * onDeclarationToggled hides it again when that declaration is unchecked.
     */
    public void setEditFormHidden(boolean hidden) {
        if (!hidden) {
            editFormButton.setVisibility(View.VISIBLE);
        } else {
            editFormButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPinCodeEntered(int viewId, String pinCode) {
        // Only the permanent address view, found by id E2 in initView, triggers a lookup here; the
        // local address uses localPinCodeWatcher instead.
        if (viewId == com.zalmevex.reverification.R.id.E2) {
            fetchPermanentCityStates();
        }
    }

    public List getAlternateNumberTypes() {
        return KycReverificationSDK.Companion.getAlternateNumberTypes();
    }

    @Override
    public int getMinDateOffset() {
        // Date pickers that ask for a minimum offset get the passport expiry days, which is at
        // least 1.
        return getPassportExpiryDays();
    }

    /**
     * Collects POS, agent, app, journey and location values from the SDK, partly from Companion
     * getters and partly from static fields. The location must be non-null because latitude and
     * longitude are read without a check. The FN and FNT flags are set only for those customer
     * types and otherwise keep the bean's default.
     */
    ReverificationFormData buildFormData() {
        ReverificationFormData data = new ReverificationFormData();
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        data.setMsisdn(sdk.getCustomerMsisdn());
        data.setCafNumber(cafNumber);
        data.setAgentLapuNumber(KycReverificationSDK.agentLapuNumber);
        data.setAppName(KycReverificationSDK.appName);
        data.setAppVersion(KycReverificationSDK.appVersion);
        data.setPosAgentName(KycReverificationSDK.posAgentName);
        data.setJourney(KycReverificationSDK.journeyType);
        data.setInteractionId(KycReverificationSDK.interactionId);
        data.setLatitude(String.valueOf(sdk.getLocation().getLatitude()));
        data.setLongitude(String.valueOf(sdk.getLocation().getLongitude()));
        data.setFieldAgent(sdk.getFieldAgentNumber());
        data.setPosCircleCode(sdk.getPosCircleId());
        data.setPosCircleName(sdk.getPosCircleName());
        data.setLob(KycReverificationSDK.lineOfBusiness);
        data.setPosName(KycReverificationSDK.posName);
        data.setPosStreetAddress(KycReverificationSDK.posStreetAddress);
        if (customerType.equalsIgnoreCase("FN")) {
            data.setFn(Boolean.TRUE);
        } else if (customerType.equalsIgnoreCase("FNT")) {
            data.setFnT(Boolean.TRUE);
        }
        data.setCustomerType(customerType);
        data.setPwd(eyeDisabilityView.isEyeProblemSelected());
        data.setPosOnboardingId(sdk.getSubscriberId());
        return data;
    }

    /**
     * Returns the permanent address data relabelled with the local address type, for use when the
     * local address is the same as the permanent one.
     */
    @Override
    public AddressBeanList getSameAddress() {
        AddressBeanList data = permanentAddressView.getData();
        data.setAddressType(getString(com.zalmevex.reverification.R.string.reverification_local_address_type).toUpperCase(Locale.ROOT));
        return data;
    }

    /**
     * Always true here; onClick checks it before starting the customer face capture.
     */
    public boolean canCaptureCustomerImage() {
        return true;
    }

    /**
     * Same source rules as setCustomerDeclaration, using the POS config key. Any failure also
     * closes the activity with code 1001.
     */
    public void setPosDeclaration() {
        try {
            KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
            if (sdk.isRtvOtpEnabled()) {
                posDeclarationView.setDeclaration((String) getConfigMap().get(getPosDeclarationKey()));
                return;
            }
            posDeclarationView.setDeclaration(sdk.getPosDeclaration());
        } catch (Exception e) {
            e.printStackTrace();
            KycReverificationSDK.Companion.finishActivityAfterTransition(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }
    }

    @Override
    public void uploadCustomerProofImage(String fileName, ProgressImageView view, String imageType, String imageKey, TypeCard card) {
        // contains is case-sensitive and the text is lowercased to "poa", so "poa_front_image"
        // shows the loader but "POA_front_image" and any POI type do not. The capture then goes to
        // CamManager with the same arguments.
        if (imageType.contains("POA".toLowerCase(Locale.ENGLISH))) {
            showLoaderMessage("Loading...");
        }
        camManager.onImageCaptured(view, fileName, imageType, imageKey, card);
    }

    public void setPosUidToken(String token) {
        posUidToken = token;
    }

    /**
     * Stores the proof kind and proof even when no scan starts. The QR scanner opens only for a
     * non-null proof marked scannable, using request code 1002 that onActivityResult handles.
     */
    @Override
    public void startScan(String scanProofType, PoaPoiList selectedPoaPoi, String proofName, String proofSide) {
        this.scanProofType = scanProofType;
        this.selectedPoaPoi = selectedPoaPoi;
        if (selectedPoaPoi != null && selectedPoaPoi.isScannable()) {
            startActivityForResult(KycReverificationSDK.Companion.getQrScanIntent(getActivity(), true), 1002);
        }
    }

    /**
     * Safe to call before initView: a null container is skipped.
     */
    public void hidePwdDocumentContainer() {
        View view = pwdDocumentContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void showPwdDocumentContainer() {
        View view = pwdDocumentContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes as soon as the uploaded image map holds more than two entries; upload status is not
     * checked. For example three entries pass and two give the "Syncing image" toast and false.
     */
    public boolean areImagesSynced() {
        if (camManager.getUploadedImages().values().size() > 2) {
            return true;
        }
        Utils.showToast("Syncing image. Please wait.");
        return false;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container; the fragment framework adds the returned
        // view.
        return inflater.inflate(com.zalmevex.reverification.R.layout.o, container, false);
    }

    /**
     * Resets the local address and shows its same-address checkbox checked, then hides the referee
     * section, since local customers need no referee.
     */
    public void applyLocalCustomer() {
        localAddressView.clearFields();
        localAddressView.setChecked(true);
        localAddressView.showSameAddressCheckBox();
        hideRefereeAddress();
    }

    /**
     * In order: customer type, existing connection count, the operator totals, and finally the
     * email address. An empty email passes; a non-empty invalid one changes the layout hint, moves
     * focus there and shows a toast.
     */
    public boolean validateAdditionalDetails() {
        if (!Utils.validateInput(customerTypeLayout)) {
            return false;
        }
        if (!Utils.validateInput(existingConnectionLayout)) {
            return false;
        }
        if (!validateConnectionCounts()) {
            return false;
        }
        String email = emailOtpView.getEmailEditText().getText().toString();
        if (email.length() > 0 && !Utils.isValidEmail(email)) {
            emailOtpView.getEmailLayout().setHint("Please enter a valid email id");
            emailOtpView.getEmailLayout().requestFocus();
            Utils.showToast("Please enter a valid email id");
            return false;
        }
        return true;
    }

    /**
     * Father and customer names are compared after normalising, so names that differ only in ways
     * removeSpecialChars removes are still rejected as the same.
     */
    public boolean validatePersonalDetails() {
        Pair names = getNormalizedNames();
        // Identical names are rejected first, before any per-field validation runs.
        if (Utils.isSameIgnoreCase((String) names.first, (String) names.second)) {
            showMessage(getString(com.zalmevex.reverification.R.string.e));
            return false;
        }
        if (!PersonalValidationUtils.validateFieldInLayout(PersonalValidationUtils.FIELD.CUSTOMER_NAME, customerNameLayout)) {
            return false;
        }
        if (!validateYob()) {
            return false;
        }
        if (!Utils.validateInput(dobLayout)) {
            return false;
        }
        if (!Utils.validateInput(genderLayout)) {
            return false;
        }
        if (getAlternateNumberTypes() != null && getAlternateNumberTypes().size() > 0 && !Utils.validateInput(alternateNumberTypeLayout)) {
            return false;
        }
        if (!PersonalValidationUtils.validateFieldInLayout(PersonalValidationUtils.FIELD.FATHER_NAME, fatherNameLayout)) {
            return false;
        }
        // The only path that can return true needs the alternate number to pass both the input and
        // mobile checks and to differ from the POS and field agent numbers. Every other path ends
        // in false.
        if (Utils.validateInput(alternateNumberLayout) && Utils.validateMobileField(alternateNumberLayout)) {
            String alternateNumber = alternateNumberLayout.getEditText().getText().toString().trim();
            KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
            if (!Utils.isSameIgnoreCase(alternateNumber, sdk.getPosMobileNumber())
                    && !Utils.isSameIgnoreCase(alternateNumberLayout.getEditText().getText().toString().trim(), sdk.getFieldAgentNumber())) {
                alternateNumberLayout.setError(null);
                // Rejects the form when the SDK's customer number equals the POS number, before
                // any check on the alternate number itself.
                if (Utils.isSameIgnoreCase(sdk.getCustomerMsisdn(), sdk.getPosMobileNumber())) {
                    showMessage("POS number & Customer number cannot be same.");
                    return false;
                }
                if (Utils.isSameIgnoreCase(sdk.getCustomerMsisdn(), sdk.getPosMobileNumber())) {
                    showMessage("POS number & Customer number cannot be same.");
                    return false;
                }
                // The alternate number must differ from the customer's own number; the error is
                // shown on the field, focused and repeated in a dialog.
                if (Utils.isSameIgnoreCase(alternateNumberLayout.getEditText().getText().toString().trim(), sdk.getCustomerMsisdn())) {
                    alternateNumberLayout.setError("Customer number & Customer alternate number cannot be same.");
                    alternateNumberLayout.requestFocus();
                    showMessage("Customer number & Customer alternate number cannot be same.");
                    return false;
                }
                alternateNumberLayout.setError(null);
                // After the number checks: pwd details, then the permanent address, then the local
                // address, whose result is the method's result.
                if (!validatePwdDetails()) {
                    return false;
                }
                if (!permanentAddressView.validateFields()) {
                    return false;
                }
                return localAddressView.validateFields();
            }
            // Reached when the alternate number matches the POS or field agent number; the error
            // is put on the field.
            alternateNumberLayout.setError("POS number & Customer alternate number cannot be same.");
            alternateNumberLayout.requestFocus();
            showMessage("POS number & Customer alternate number cannot be same.");
        }
        return false;
    }

    /**
     * Shows the referee address section and the local address same-address checkbox. Referee
     * proofs use setupGADView(true) only when referee proof is enabled for the current connection
     * type; otherwise setupGADView(false). Nothing here hides the referee proofs.
     */
    public void applyOutstationCustomer() {
        permanentAddressView.setTitle("Address");
        localAddressView.showSameAddressCheckBox();
        localAddressView.clearFields();
        refereeAddressSection.setVisibility(View.VISIBLE);
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        if (sdk.isPrepaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Prepaid")
                || sdk.isPostpaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Postpaid")) {
            refereePoiProofView.setupGADView(true);
            refereePoaProofView.setupGADView(true);
        } else {
            refereePoiProofView.setupGADView(false);
            refereePoaProofView.setupGADView(false);
        }
    }

    /**
     * Always true in this class; it is the first step of validateForm.
     */
    public boolean validateBasicDetails() {
        return true;
    }

    /**
     * Replaces the list of existing connection counts, clears the chosen value and all operator
     * counts, and installs the pick handler. For example, picking "3" enables the operator fields,
     * rebuilds each with "1" to "3" and builds three family rows. Picking "0" disables them and
     * clears the family rows.
     */
    public void setupConnectionCount(int start) {
        ClickToSelectEditTextReverification editText = (ClickToSelectEditTextReverification) existingConnectionLayout.getEditText();
        editText.setItems(buildConnectionCountItems(start));
        editText.setText("");
        clearOperatorCounts();
        editText.setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener<ClickToSelectStringItem>() {
            @Override
            public void onItemSelected(ClickToSelectStringItem item, int index, boolean silent) {
                CreateCAFFragment.this.clearOperatorCounts();
                CreateCAFFragment.this.setOperatorCountsEnabled(!"0".equalsIgnoreCase(item.getLabel()));
                CreateCAFFragment.this.setupOperatorCounts(Integer.parseInt(item.getLabel()));
                CreateCAFFragment.this.refreshFamilyDetails(Integer.parseInt(item.getLabel()));
            }
        });
    }

    /**
     * Also shows every local address field first. It sets customerType to "OUT" or "LOC" together
     * with the matching label and layout, and the outstation case also shows a dialog.
     */
    public void onOutstationStatus(boolean isOutstation) {
        localAddressView.showAllFields();
        if (isOutstation) {
            showOutstationMessage();
            customerType = "OUT";
            customerTypeLayout.getEditText().setText("Outstation");
            applyOutstationCustomer();
        } else {
            customerType = "LOC";
            customerTypeLayout.getEditText().setText("Local");
            applyLocalCustomer();
        }
    }

    /**
     * The validation utility compares the name with the POS name and the POS agent name. A
     * non-blank error is set on the field, focused and shown as a toast.
     */
    public boolean validateCustomerName() {
        CustomerValidationUtils.Companion validationUtils = CustomerValidationUtils.Companion;
        String name = customerNameLayout.getEditText().getText().toString();
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        String error = validationUtils.validateCustomerName(name, sdk.getPosName(), sdk.getPosAgentName());
        if (CommonUtilities.isNotBlank(error)) {
            customerNameLayout.getEditText().setError(error);
            customerNameLayout.getEditText().requestFocus();
            Utils.showToast(error);
            return false;
        }
        return true;
    }

    /**
     * With types available, the list is set, the first type selected and the type field shown.
     * Without them, the type field is hidden but its container stays visible.
     */
    public void setupAlternateNumberTypes() {
        if (getAlternateNumberTypes() != null && getAlternateNumberTypes().size() > 0) {
            alternateNumberTypeSelector.setItems(getAlternateNumberTypes());
            alternateNumberTypeSelector.setOnItemSelectedListener((relation, index, silent) -> onRelationSelected((RelationList) relation, index, silent));
            alternateNumberTypeSelector.selectIndex(0);
            alternateNumberTypeLayout.setVisibility(View.VISIBLE);
            alternateNumberTypeContainer.setVisibility(View.VISIBLE);
        } else {
            alternateNumberTypeLayout.setVisibility(View.GONE);
            alternateNumberTypeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * source is only logged. All deletions share one try block, so an exception in any step skips
     * the deletions after it without a message.
     */
    public void deleteFiles(String source) {
        try {
            Log.d("CreateCAFFragment", "deleteFiles from " + source);
            new File(imageDirectory, Utils.getViewResourceName(customerImageView) + ".jpg").delete();
            new File(imageDirectory, Utils.getViewResourceName(posDeclarationView.getPosImage()) + ".jpg").delete();
            new File(imageDirectory, "VISA_FRONT_IMAGE.jpg").delete();
            new File(imageDirectory, "VISA_BACK_IMAGE.jpg").delete();
            poiProofView.deleteImageFiles();
            poaProofView.deleteImageFiles();
            refereePoiProofView.deleteImages();
            refereePoaProofView.deleteImages();
            deletePwdImages();
        } catch (Exception e) {}
    }

    /**
     * Runs in this order: the eye disability view, the customer photo file, the two inputs found
     * by ids X3 and b4 (country and nationality error states are cleared after each), the POA
     * form, the two POA/POI number rules, and finally the POI form.
     */
    public boolean validateProofDetails() {
        if (!eyeDisabilityView.validate()) {
            return false;
        }
        if (!new File(imageDirectory, Utils.getViewResourceName(customerImageView) + ".jpg").exists()) {
            showMessage("Please take Customer Image");
            return false;
        }
        if (!Utils.validateInput((TextInputLayout) getView().findViewById(com.zalmevex.reverification.R.id.X3))) {
            return false;
        }
        countrySelector.setError(null);
        if (!Utils.validateInput((TextInputLayout) getView().findViewById(com.zalmevex.reverification.R.id.b4))) {
            return false;
        }
        nationalitySelector.setError(null);
        if (!poaProofView.validateForm()) {
            return false;
        }
        // Applies only when "same" is unchecked and both types are set. Different proof types must
        // not share a number; numbers are compared with all whitespace removed and case ignored,
        // so "AB 12" and "ab12" count as equal.
        if (!poiProofView.isSameChecked() && poaProofView.getSelectedProofType() != null && poiProofView.getSelectedProofType() != null
                && !poaProofView.getSelectedProofType().getId().equalsIgnoreCase(poiProofView.getSelectedProofType().getId())
                && Utils.hasText(poaProofView.getProofDocumentData().getProofNumber())
                && Utils.hasText(poiProofView.getProofDocumentData().getProofNumber()) && poaProofView.getProofDocumentData().getProofNumber()
                .replaceAll("\\s", "").equalsIgnoreCase(poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
            showMessage("You have selected different POA and POI type, please enter different POA and POI proof number");
            return false;
        }
        // The reverse rule: the same proof type for POA and POI must carry the same number,
        // compared the same way.
        if (!poiProofView.isSameChecked() && poaProofView.getSelectedProofType() != null && poiProofView.getSelectedProofType() != null
                && poaProofView.getSelectedProofType().getId().equalsIgnoreCase(poiProofView.getSelectedProofType().getId())
                && Utils.hasText(poaProofView.getProofDocumentData().getProofNumber())
                && Utils.hasText(poiProofView.getProofDocumentData().getProofNumber()) && !poaProofView.getProofDocumentData().getProofNumber()
                .replaceAll("\\s", "").equalsIgnoreCase(poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
            showMessage("You have selected same POA and POI type, please enter same POA and POI proof number");
            return false;
        }
        return poiProofView.validateForm();
    }

    /**
     * Applies only to countries that are neither local nor outstation and require a visa. The visa
     * type, number and expiry must be filled, the number must have at least 4 trimmed characters,
     * and the front image file must exist; the back image is not checked.
     */
    public boolean validateVisaDetails() {
        if (!selectedCountry.isIsLocal() && !selectedCountry.isIsOutstation() && selectedCountry.isIsVisaRequired()) {
            if (!Utils.validateInput(visaTypeLayout)) {
                return false;
            }
            if (!Utils.validateInput(visaNumberLayout)) {
                return false;
            }
            if (visaNumberLayout.getEditText().getText().toString().trim().length() < 4) {
                Utils.showToast("Please enter a valid Visa number");
                visaNumberLayout.setError("Please enter a valid Visa number");
                return false;
            }
            visaNumberLayout.setError(null);
            if (!Utils.validateInput(visaExpiryLayout)) {
                return false;
            }
            if (!new File(imageDirectory, "VISA_FRONT_IMAGE.jpg").exists()) {
                showMessage("Please take Visa Front Image");
                return false;
            }
        }
        return true;
    }

    void showBlockedDialog() {
        // Shown when the SDK reports the user as blocked while choosing a journey.
        CoreDialogUtils.showErrorDialog(getActivity(), "blocked ");
    }

    /**
     * Always passes when pwd is disabled. With an eye problem selected, it needs a pwd document
     * type and an existing front image file; the back image is not required.
     */
    public boolean validatePwdDetails() {
        if (!KycReverificationSDK.Companion.isPwdEnabled()) {
            return true;
        }
        if (eyeDisabilityView.isEyeProblemSelected() && !validatePwdDocType()) {
            return false;
        }
        if (eyeDisabilityView.isEyeProblemSelected() && !new File(imageDirectory, "pwd_front_image.jpg").exists()) {
            showMessage(getResources().getString(com.zalmevex.reverification.R.string.i1));
            return false;
        }
        return true;
    }

    /**
     * A null message falls back to "Loading...".
     */
    void showLoaderMessage(String message) {
        String text = message == null ? "Loading..." : message;
        dialogUtils.showProgress(text);
    }

    /**
     * Local customers skip every referee check. The first condition validates the referee POA
     * inputs unless referee proof is neither required nor enabled for the current connection type,
     * in which case the POA check is skipped.
     */
    public boolean validateRefereeDetails() {
        if ("LOC".equalsIgnoreCase(customerType)) {
            return true;
        }
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        if (!sdk.isRefereeProofRequired() && ((!sdk.isPrepaidRefereeProofEnabled() || !sdk.getConnectionType().equalsIgnoreCase("Prepaid"))
                && (!sdk.isPostpaidRefereeProofEnabled() || !sdk.getConnectionType().equalsIgnoreCase("Postpaid")) || !sdk.getConnectionType().equalsIgnoreCase("Prepaid"))
                && (!sdk.isPostpaidRefereeProofEnabled() || !sdk.getConnectionType().equalsIgnoreCase("Postpaid")) || refereePoaProofView.validateInputs()) {
            // The following rules run only when referee proof is enabled for the current
            // connection type. They keep the referee's POA and POI numbers apart from the
            // customer's, using the same number rules as the customer proofs.
            if (sdk.isPrepaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Prepaid")
                    || sdk.isPostpaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Postpaid")) {
                if (!refereePoiProofView.isSameChecked() && refereePoaProofView.getSelectedProofType() != null && refereePoiProofView.getSelectedProofType() != null
                        && !refereePoaProofView.getSelectedProofType().getId().equalsIgnoreCase(refereePoiProofView.getSelectedProofType().getId())
                        && Utils.hasText(refereePoaProofView.getProofDocumentData().getProofNumber())
                        && Utils.hasText(refereePoiProofView.getProofDocumentData().getProofNumber()) && refereePoaProofView.getProofDocumentData()
                        .getProofNumber().replaceAll("\\s", "")
                        .equalsIgnoreCase(refereePoiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                    showMessage("You have selected different POA and POI type, please enter different POA and POI proof number");
                    return false;
                }
                // This rule has no hasText guard, unlike the three comparisons below, so the
                // customer's and referee's POA image numbers are compared as they are.
                if (poaProofView.getProofImageNumber().equalsIgnoreCase(refereePoaProofView.getProofImageNumber())) {
                    showMessage("Customer POA and referee POA cannot be same");
                    return false;
                }
                if (Utils.hasText(poiProofView.getProofImageNumber()) && Utils.hasText(refereePoiProofView.getProofImageNumber())
                        && poiProofView.getProofImageNumber().equalsIgnoreCase(refereePoiProofView.getProofImageNumber())) {
                    showMessage("Customer POI and referee POI cannot be same");
                    return false;
                }
                if (Utils.hasText(poiProofView.getProofImageNumber()) && Utils.hasText(refereePoaProofView.getProofImageNumber())
                        && poiProofView.getProofImageNumber().equalsIgnoreCase(refereePoaProofView.getProofImageNumber())) {
                    showMessage("Customer POI and referee POA can not be same");
                    return false;
                }
                if (Utils.hasText(poaProofView.getProofImageNumber()) && Utils.hasText(refereePoiProofView.getProofImageNumber())
                        && poaProofView.getProofImageNumber().equalsIgnoreCase(refereePoiProofView.getProofImageNumber())) {
                    showMessage("Customer POA and referee POI can not be same");
                    return false;
                }
                // When the referee's POA and POI are the same type and "same" is unchecked, both
                // image numbers must match.
                if (Utils.hasText(refereePoaProofView.getProofImageNumber()) && Utils.hasText(refereePoiProofView.getProofImageNumber()) && !refereePoiProofView.isSameChecked()
                        && refereePoiProofView.getSelectedProofType().getId().equalsIgnoreCase(refereePoaProofView.getSelectedProofType().getId())
                        && !refereePoaProofView.getProofImageNumber().equalsIgnoreCase(refereePoiProofView.getProofImageNumber())) {
                    showMessage("Referee POA and POI number must be same");
                    return false;
                }
            }
            // Referee POI inputs are validated unless referee proof is neither required nor
            // enabled, or the referee POI is marked the same as the POA.
            if (!sdk.isRefereeProofRequired() && (!sdk.isPrepaidRefereeProofEnabled() || !sdk.getConnectionType().equalsIgnoreCase("Prepaid"))
                    && (!sdk.isPostpaidRefereeProofEnabled() || !sdk.getConnectionType().equalsIgnoreCase("Postpaid"))
                    || refereePoiProofView.isSameChecked() || refereePoiProofView.validateInputs()) {
                if (!PersonalValidationUtils.validateFieldInLayout(PersonalValidationUtils.FIELD.REFEREE_NAME, this.refereeNameLayout)) {
                    return false;
                }
                // The referee name must also differ from the customer, POS and POS agent names, as
                // judged by the outstation validation utility.
                String nameError = OutstationValidationUtils.validateNameField(this.refereeNameLayout.getEditText().getText().toString(),
                        customerNameLayout.getEditText().getText().toString(), sdk.getPosName(), sdk.getPosAgentName());
                if (CommonUtilities.isNotBlank(nameError)) {
                    this.refereeNameLayout.getEditText().setError(nameError);
                    this.refereeNameLayout.getEditText().requestFocus();
                    Utils.showToast(nameError);
                    return false;
                }
                this.refereeNameLayout.getEditText().setError(null);
                // Address fields are checked in form order, and the first failure stops the
                // checks.
                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.HOUSE_NO, refereeHouseNoLayout)) {
                    return false;
                }
                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.STREET_NAME, refereeStreetLayout)) {
                    return false;
                }
                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.LOCALITY, refereeLocalityLayout)) {
                    return false;
                }
                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.PINCODE, refereePinCodeLayout)) {
                    return false;
                }
                if (!Utils.validateInput(refereeCityLayout)) {
                    return false;
                }
                if (!Utils.validateInput(refereeDistrictLayout)) {
                    return false;
                }
                if (!Utils.validateInput(refereeStateLayout)) {
                    return false;
                }
                // The RTV OTP branch reads the number from the referee OTP view and requires a
                // verified OTP. The other branch reads the plain referee mobile field.
                if (sdk.isRtvOtpEnabled() && selectedCountry.isRtvOtpRequired()) {
                    if (!Utils.hasText(refereeOtpView.getEditText().getText().toString())) {
                        refereeOtpView.getEnterMobileNumberContainer().setError("Please enter mobile number");
                        refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        return false;
                    }
                    refereeOtpView.getEditText().setError(null);
                    if (!refereeOtpView.isVerified()) {
                        showMessage("Please complete Referee Number OTP Validation");
                        return false;
                    }
                    // Treats the alternate number type as own when the selected item's key equals
                    // the first item's key in the list.
                    boolean isOwnType = ((RelationList) alternateNumberTypeSelector.getmItems().get(alternateNumberTypeSelector.getSelectedIndex())).getKey()
                            .equalsIgnoreCase(((RelationList) alternateNumberTypeSelector.getmItems().get(0)).getKey());
                    String numberError = OutstationValidationUtils.validateNumberField(refereeOtpView.getEditText().getText().toString(), mobileNumber,
                            alternateNumberLayout.getEditText().getText().toString(), isOwnType);
                    // With an own type, the error goes on the alternate type field, since the
                    // referee number then clashes with the customer's own alternate number.
                    // Otherwise the error goes on the referee number.
                    if (CommonUtilities.isNotBlank(numberError)) {
                        if (!isOwnType) {
                            refereeOtpView.getEnterMobileNumberContainer().setError(numberError);
                            refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        } else {
                            alternateNumberTypeLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            alternateNumberTypeLayout.requestFocus();
                        }
                        return false;
                    }
                    refereeOtpView.getEditText().setError(null);
                    alternateNumberTypeLayout.setError(null);
                    // Checks the calling party number against the POS code and the customer,
                    // alternate and referee numbers. A failure empties and re-enables the referee
                    // number so it has to be entered again.
                    String callingPartyError = OutstationValidationUtils.validateMobileNumber(sdk.getPosCode(), callingPartyLayout.getEditText().getText().toString(), mobileNumber,
                            alternateNumberLayout.getEditText().getText().toString(), refereeOtpView.getEditText().getText().toString());
                    if (CommonUtilities.isNotBlank(callingPartyError)) {
                        refereeOtpView.getEditText().setEnabled(true);
                        refereeOtpView.getEditText().setText("");
                        refereeOtpView.getEditText().setError(callingPartyError);
                        refereeOtpView.getEditText().requestFocus();
                        return false;
                    }
                    refereeOtpView.getEditText().setError(null);
                    if (CommonUtilities.isNotBlank(callingPartyError)) {
                        callingPartyLayout.getEditText().setError(callingPartyError);
                        callingPartyLayout.getEditText().requestFocus();
                        return false;
                    }
                    callingPartyLayout.getEditText().setError(null);
                } else {
                    if (!Utils.hasText(refereeMobileLayout.getEditText().getText().toString())) {
                        refereeMobileLayout.getEditText().setError("Please enter mobile number");
                        refereeMobileLayout.getEditText().requestFocus();
                        return false;
                    }
                    refereeMobileLayout.getEditText().setError(null);
                    boolean isOwnType = ((RelationList) alternateNumberTypeSelector.getmItems().get(alternateNumberTypeSelector.getSelectedIndex())).getKey()
                            .equalsIgnoreCase(((RelationList) alternateNumberTypeSelector.getmItems().get(0)).getKey());
                    String numberError = OutstationValidationUtils.validateNumberField(refereeMobileLayout.getEditText().getText().toString(), mobileNumber,
                            alternateNumberLayout.getEditText().getText().toString(), isOwnType);
                    if (CommonUtilities.isNotBlank(numberError)) {
                        if (!isOwnType) {
                            refereeMobileLayout.getEditText().setError(numberError);
                            refereeMobileLayout.getEditText().requestFocus();
                        } else {
                            alternateNumberTypeLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            alternateNumberTypeLayout.requestFocus();
                        }
                        return false;
                    }
                    refereeMobileLayout.getEditText().setError(null);
                    alternateNumberTypeLayout.setError(null);
                    String callingPartyError = OutstationValidationUtils.validateMobileNumber(sdk.getPosCode(), callingPartyLayout.getEditText().getText().toString(), mobileNumber,
                            alternateNumberLayout.getEditText().getText().toString(), refereeMobileLayout.getEditText().getText().toString());
                    if (CommonUtilities.isNotBlank(callingPartyError)) {
                        refereeMobileLayout.getEditText().setEnabled(true);
                        refereeMobileLayout.getEditText().setText("");
                        refereeMobileLayout.getEditText().setError(callingPartyError);
                        refereeMobileLayout.getEditText().requestFocus();
                        return false;
                    }
                    refereeMobileLayout.getEditText().setError(null);
                }
                return true;
            }
            // Reached when the referee POI inputs fail validation.
            return false;
        }
        // Reached when the referee POA inputs fail validation.
        return false;
    }

    /**
     * Runs the sections in a fixed order and stops at the first failure; each check shows its own
     * message. The family declaration is checked only when family details are enabled. The image
     * count check runs last, so it is reached only when every field is valid.
     */
    public boolean validateForm() {
        if (!validateBasicDetails()) {
            return false;
        }
        if (!validateProofDetails()) {
            return false;
        }
        if (!validatePersonalDetails()) {
            return false;
        }
        if (!validateRefereeDetails()) {
            return false;
        }
        if (!validateVisaDetails()) {
            return false;
        }
        if (!validateCustomerName()) {
            return false;
        }
        if (!validateAdditionalDetails()) {
            return false;
        }
        if (KycReverificationSDK.Companion.isFamilyDetailsEnabled() && !familyDetailsView.validateDeclaration()) {
            return false;
        }
        return areImagesSynced();
    }

    public void navigateHome() {
        // Leaves the whole flow through the SDK; the declaration listener calls this when a scan
        // fails.
        KycReverificationSDK.Companion.exitToHome(requireActivity());
    }

    /**
     * The six operator counts must add up exactly to the existing count. For example existing 2
     * with counts 1 and 1 passes, while existing 2 with a single 1 fails. The alternate type "OWN"
     * (exact text, any case) with an existing count of 0 also fails.
     */
    public boolean validateConnectionCounts() {
        if (getCount(existingConnectionLayout) != getCount(homeOperatorCountLayout) + getCount(ideaCountLayout) + getCount(vodafoneCountLayout)
                + getCount(jioCountLayout) + getCount(bsnlCountLayout) + getCount(mtnlCountLayout)) {
            Utils.showToast("Please select valid existing connection count");
            existingConnectionLayout.setError("Please select valid existing connection count");
            return false;
        }
        if ("OWN".equalsIgnoreCase(alternateNumberTypeSelector.getText().toString()) && getCount(existingConnectionLayout) == 0) {
            existingConnectionLayout.setError("Please select valid existing connection count");
            return false;
        }
        existingConnectionLayout.setError(null);
        return true;
    }

    /**
     * Visa and passport fields are added only when getForeignNationalBean returns a bean. Referee
     * details are null for local customers. Each response the LiveData emits goes to
     * onSubmitSuccess.
     */
    public void submitForm() {
        ReverificationFormData data = buildFormData();
        if (getForeignNationalBean() != null) {
            data.setVisaExpiry(getForeignNationalBean().getVisaExpiry());
            data.setVisaNumber(getForeignNationalBean().getVisaNumber());
            data.setVisaType(getForeignNationalBean().getVisaType());
            data.setPassportNumber(getForeignNationalBean().getPassportNumber());
            data.setPassportValidTo(getForeignNationalBean().getPassportValidTo());
        }
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        data.setPosCode(sdk.getPosCode());
        data.setUniquePosCode(sdk.getUniquePosCode());
        viewModel.submitFullKYCReverification(data, getDocumentDetails(), getAddressList(), getPersonalBean(), getFamilyDetails(), getRefereeDetails(), null, isFaceAuthEnabled())
                .observe(getViewLifecycleOwner(), response -> onSubmitSuccess((SubmitReverificationResponse) response));
    }

    @Override
    public void showMessage(String message) {
        dialogUtils.showMessage(message);
    }

    /**
     * Adds the permanent address, then the local one, then the referee address for non-local
     * customers or whenever the referee section is visible (visibility 0 is View.VISIBLE). The
     * saved list from the communicator is appended as one single element, not spread out.
     */
    public ArrayList getAddressList() {
        ArrayList list = new ArrayList<>();
        list.add(permanentAddressView.getData());
        list.add(localAddressView.getData());
        if (!"LOC".equalsIgnoreCase(customerType) || refereeAddressSection.getVisibility() == 0) {
            list.add(getRefereeAddress());
        }
        list.add(KycReverificationSDK.communicator.getSavedAddressList());
        return list;
    }

    /**
     * The loader shown here is dismissed by onSubmitSuccess.
     */
    public void onSubmitClicked() {
        showLoaderMessage("Submitting data...");
        submitForm();
    }

    /**
     * The loader is shown first, and uploadImages runs 200 ms later on the thread that created the
     * Handler.
     */
    public void startImageUpload() {
        showLoaderMessage("Uploading images...");
        new Handler().postDelayed(() -> uploadImages(), 200L);
    }

    /**
     * Returns the raw text of the existing connection field, which getPersonalBean sends as the
     * number of connections.
     */
    String getConnectionCountText() {
        if (existingConnectionLayout.getEditText().getText() != null) {
            return existingConnectionLayout.getEditText().getText().toString();
        }
        return "";
    }

    /**
     * Blank or non-numeric text counts as 0. For example "3 " gives 3 and "x" gives 0, so the
     * count sums never throw.
     */
    public int getCount(TextInputLayout layout) {
        if (!Utils.hasText(layout.getEditText().getText().toString().trim())) {
            return 0;
        }
        try {
            return Integer.parseInt(layout.getEditText().getText().toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getExtraText() {
        // The CAF number stands in as the customer identifier for the OTP views and the referee
        // check.
        return cafNumber;
    }

    public List getCountryList() {
        return KycReverificationSDK.Companion.getCountryList();
    }

    @Override
    public Location getLocation() {
        return KycReverificationSDK.Companion.getLocation();
    }

    @Override
    public void onMobileChanged(String imageType) {}

    /**
     * Must run before anything else in onViewCreated, because it assigns nearly every view field
     * used later. It reads the CAF number, mobile number and name from the arguments and shows the
     * name and number masked.
     */
    @Override
    public void initView(View view) {
        verificationModeContainer = (LinearLayout) view.findViewById(com.zalmevex.reverification.R.id.s1);
        boolean fromEkyc = getArguments().getBoolean("DKYC_FROM_EKYC", false);
        cafNumber = getArguments().getString(IntentData.CAF_NUMBER.name(), "");
        mobileNumber = getArguments().getString(IntentData.MOBILE_NUMBER.name(), "");
        String customerName = getArguments().getString(IntentData.CUSTOMER_NAME.name(), "");
        activationJourneyView = (ActivationJourneySelectionView) view.findViewById(com.zalmevex.reverification.R.id.e);
        customerNameLabel = (TextView) view.findViewById(com.zalmevex.reverification.R.id.N4);
        mobileLabel = (TextView) view.findViewById(com.zalmevex.reverification.R.id.O4);
        customerNameLabel.setText(Utils.maskName(customerName));
        mobileLabel.setText(Utils.maskSix(mobileNumber));
        // When opened from eKYC, the journey selector is locked and disabled. Otherwise the first
        // document is selected, the verification mode is applied and the journey callbacks are
        // installed.
        if (fromEkyc) {
            activationJourneyView.lockToSecondJourney();
            activationJourneyView.disableAll();
        } else {
            activationJourneyView.selectDocumentAt(0);
            activationJourneyView.setPrimarySectionVisible(true);
            applyVerificationMode();
            activationJourneyView.setCallback(new ActivationJourneySelectionView.ActivationJourneyCallback() {
                @Override
                public void onLabelClicked() {
                    CreateCAFFragment.this.applyVerificationMode();
                }

                @Override
                public void onDkycSelected() {
                    KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
                    // A blocked user sees the blocked dialog. Without an interaction id the user
                    // gets a toast. Otherwise the DKYC screen is added on top with the same
                    // arguments.
                    if (sdk.isBlocked()) {
                        CreateCAFFragment.this.showBlockedDialog();
                        return;
                    }
                    if (Utils.hasText(sdk.getInteractionId())) {
                        CreateCAFFragment.this.appRouter.navigate(AppFeature.CREATE_CAF_DKYC, CreateCAFFragment.this.getArguments(),
                                NavigationStackAction.ADD_TO_TOP);
                    } else {
                        Utils.showToast(CreateCAFFragment.this.getActivity().getString(com.zalmevex.reverification.R.string.B0));
                    }
                }

                @Override
                public void onEkycSelected() {
                    KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
                    // With eKYC disabled, only a toast is shown; otherwise the SDK's communicator
                    // flow starts.
                    if (!sdk.isEkycEnabled()) {
                        Utils.showToast(CreateCAFFragment.this.getActivity().getString(com.zalmevex.reverification.R.string.a));
                        return;
                    }
                    sdk.startCommunicatorFlow(CreateCAFFragment.this.getActivity());
                }

                @Override
                public void onNonAadhaarSelected() {
                    KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
                    if (Boolean.TRUE.equals(sdk.isBlocked())) {
                        CreateCAFFragment.this.showBlockedDialog();
                        return;
                    }
                    if (Utils.hasText(sdk.getInteractionId())) {
                        // Sets the DKYC_FROM_EKYC flag first, then copies this fragment's
                        // arguments into the same bundle before navigating.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("DKYC_FROM_EKYC", true);
                        bundle.putAll(CreateCAFFragment.this.getArguments());
                        CreateCAFFragment.this.appRouter.navigate(AppFeature.CREATE_CAF_DKYC, bundle, NavigationStackAction.ADD_TO_TOP);
                    } else {
                        Utils.showToast(CreateCAFFragment.this.getActivity().getString(com.zalmevex.reverification.R.string.B0));
                    }
                }
            });
        }
        familyDetailsView = (FamilyDetailsWrapperView) view.findViewById(com.zalmevex.reverification.R.id.j1);
        // Gives the family view read access to the names, the per-operator counts (keyed by
        // lowercased operator names) and the option lists. onViewCreated later replaces this with
        // an equivalent communicator.
        familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.ViewCommunicator() {
            @Override
            public String getCustomerName() {
                return CreateCAFFragment.this.customerNameLayout.getEditText().getText().toString();
            }

            @Override
            public HashMap getOperatorConnectionCounts() {
                HashMap map = new HashMap<>();
                map.put("Airtel".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.homeOperatorCountLayout));
                map.put("Vodafone".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.vodafoneCountLayout));
                map.put("BSNL".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.bsnlCountLayout));
                map.put("Jio".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.jioCountLayout));
                map.put("MTNL".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.mtnlCountLayout));
                map.put("Idea".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.ideaCountLayout));
                return map;
            }

            @Override
            public String getFatherOrHusbandName() {
                return CreateCAFFragment.this.fatherNameLayout.getEditText().getText().toString();
            }

            @Override
            public List getRelationList() {
                return CreateCAFFragment.this.getFamilyIncomeList();
            }

            @Override
            public List getIncomeOptions() {
                return CreateCAFFragment.this.getIndividualIncomeList();
            }

            @Override
            public List getMultipleConnectionReasons() {
                return CreateCAFFragment.this.getMultipleConnectionReasons();
            }
        });
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        // Here the family section needs both the feature flag and a postpaid connection.
        // onViewCreated later resets its visibility from the flag alone.
        if (sdk.isFamilyDetailsEnabled() && "Postpaid".equalsIgnoreCase(sdk.getConnectionType())) {
            familyDetailsView.setVisibility(View.VISIBLE);
        } else {
            familyDetailsView.setVisibility(View.GONE);
        }
        customerImageView = (ProgressImageView) view.findViewById(com.zalmevex.reverification.R.id.d0);
        countrySelector = (ClickToSelectEditTextReverification) view.findViewById(com.zalmevex.reverification.R.id.W3);
        this.nationalitySelector = (ClickToSelectEditTextReverification) view.findViewById(com.zalmevex.reverification.R.id.a4);
        poiProofView = (ProofDocumentView) view.findViewById(com.zalmevex.reverification.R.id.I1);
        poaProofView = (ProofDocumentView) view.findViewById(com.zalmevex.reverification.R.id.h);
        refereeAddressSection = view.findViewById(com.zalmevex.reverification.R.id.z3);
        refereePoiProofView = (ProofDocumentViewReferee) view.findViewById(com.zalmevex.reverification.R.id.x3);
        refereePoaProofView = (ProofDocumentViewReferee) view.findViewById(com.zalmevex.reverification.R.id.w3);
        customerNameLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.f0);
        dobLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.j0);
        yobLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.m0);
        yobEditText = (DatePickerEditTextEKYC) view.findViewById(com.zalmevex.reverification.R.id.T0);
        genderLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.y1);
        fatherNameLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.n1);
        alternateNumberLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.q);
        alternateNumberTypeSelector = (ClickToSelectEditTextReverification) view.findViewById(com.zalmevex.reverification.R.id.S0);
        alternateNumberTypeLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.s);
        alternateNumberTypeContainer = view.findViewById(com.zalmevex.reverification.R.id.t);
        permanentAddressView = (CustomerAddressView) view.findViewById(com.zalmevex.reverification.R.id.E2);
        localAddressView = (CustomerAddressView) view.findViewById(com.zalmevex.reverification.R.id.m2);
        refereeNameLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.G3);
        refereeMobileLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.E3);
        refereeOtpView = (RefereeOtpView) view.findViewById(com.zalmevex.reverification.R.id.F3);
        callingPartyLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.I);
        customerTypeLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.b5);
        existingConnectionLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.V0);
        homeOperatorCountLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.W0);
        bsnlCountLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.X0);
        ideaCountLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.Y0);
        jioCountLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.Z0);
        vodafoneCountLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.b1);
        mtnlCountLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.a1);
        categoryLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.S2);
        visaTypeLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.q5);
        visaNumberLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.p5);
        visaExpiryLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.m5);
        visaFrontImageView = (ProgressImageView) view.findViewById(com.zalmevex.reverification.R.id.o5);
        visaBackImageView = (ProgressImageView) view.findViewById(com.zalmevex.reverification.R.id.n5);
        posDeclarationView = (DeclarationOtpView) view.findViewById(com.zalmevex.reverification.R.id.q0);
        customerDeclarationView = (DeclarationOtpView) view.findViewById(com.zalmevex.reverification.R.id.p0);
        refereeHouseNoLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.B3);
        refereeStreetLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.J3);
        refereeLandmarkLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.C3);
        refereeLocalityLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.D3);
        refereePinCodeLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.H3);
        refereeCityLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.y3);
        refereeDistrictLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.A3);
        refereeStateLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.I3);
        visaSection = view.findViewById(com.zalmevex.reverification.R.id.r1);
        submitButton = (Button) view.findViewById(com.zalmevex.reverification.R.id.s4);
        proofContainer = (LinearLayout) view.findViewById(com.zalmevex.reverification.R.id.q2);
        editFormButton = view.findViewById(com.zalmevex.reverification.R.id.G0);
        emailOtpView = (EmailOtpView) view.findViewById(com.zalmevex.reverification.R.id.F0);
        otherDetailsLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.E1);
        contactDetailsLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.D);
        additionalNumberLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.p);
        footerText = (TextView) view.findViewById(com.zalmevex.reverification.R.id.A4);
        pwdRadioGroup = (RadioGroup) view.findViewById(com.zalmevex.reverification.R.id.Q3);
        int pwdLayoutId = com.zalmevex.reverification.R.id.R3;
        // pwdDocumentLayout and pwdDocumentContainer are both looked up with the same id R3, so
        // both fields hold the same view.
        pwdDocumentLayout = (RelativeLayout) view.findViewById(pwdLayoutId);
        pwdFrontImageView = (ProgressImageView) view.findViewById(com.zalmevex.reverification.R.id.m3);
        pwdBackImageView = (ProgressImageView) view.findViewById(com.zalmevex.reverification.R.id.p3);
        pwdDocumentContainer = (RelativeLayout) view.findViewById(pwdLayoutId);
        pwdQuestionText = (TextView) view.findViewById(com.zalmevex.reverification.R.id.R4);
        pwdDocTypeLayout = (TextInputLayout) view.findViewById(com.zalmevex.reverification.R.id.j3);
        pwdDocTypeSelector = (ClickToSelectEditTextReverification) view.findViewById(com.zalmevex.reverification.R.id.i3);
        // Last, because it sets up the eye disability view, which the face capture and pwd checks
        // rely on.
        setupEyeDisabilityView(view);
    }

    @Override
    public String getUniqueId() {
        // The interaction id doubles as the unique id in scan, face validation and POS image
        // requests.
        return KycReverificationSDK.Companion.getInteractionId();
    }

    /**
     * Returns one bean built from POA values followed by POI values, with "" as the last argument.
     * Both proof views must return non-null data.
     */
    ArrayList getDocumentDetails() {
        ArrayList list = new ArrayList<>();
        ProofDocumentData poiData = poiProofView.getProofDocumentData();
        ProofDocumentData poaData = poaProofView.getProofDocumentData();
        DocumentDetailsBean bean;
        bean = new DocumentDetailsBean(poaData.getProofExpiryDate(),
                poaData.getIssuingAuthority(), poaData.getProofIssuedDate(),
                poaData.getProofNumber(), poaData.getProofIssuedLocation(),
                poaData.getProofType(), poiData.getProofExpiryDate(),
                poiData.getIssuingAuthority(), poiData.getProofIssuedDate(),
                poiData.getProofNumber(), poiData.getProofIssuedLocation(),
                poiData.getProofType(), "");
        list.add(bean);
        return list;
    }

    @Override
    public void uploadImage(String fileName, ProgressImageView view, String imageType, String imageKey, TypeCard card) {
        // Same as uploadCustomerProofImage except for the loader text, including the
        // case-sensitive "poa" check.
        if (imageType.contains("POA".toLowerCase(Locale.ENGLISH))) {
            dialogUtils.showProgress("Loading..");
        }
        camManager.onImageCaptured(view, fileName, imageType, imageKey, card);
    }

    /**
     * First resets to the base layout: passport mode off, referee address hidden, same-address
     * state reset, visa and customer type hidden, and permanent address mode. Local countries stop
     * there. Outstation countries switch to the outstation setup. Foreign national countries also
     * turn on passport mode and the visa or customer type choices.
     */
    public void applyCountryConfig() {
        if (selectedCountry == null) {
            return;
        }
        poaProofView.disablePassportMode();
        poiProofView.disablePassportMode();
        hideRefereeAddress();
        localAddressView.resetSameAddressState();
        visaSection.setVisibility(View.GONE);
        customerTypeLayout.setVisibility(View.GONE);
        permanentAddressView.setPermanentAddressMode();
        if (selectedCountry.isIsLocal()) {
            return;
        }
        if (selectedCountry.isIsOutstation()) {
            permanentAddressView.setLocalAddressMode();
            customerTypeLayout.getEditText().setText("Outstation");
            customerType = "OUT";
            applyOutstationCustomer();
            return;
        }
        if (selectedCountry.isIsFN() || selectedCountry.isIsFNT()) {
            permanentAddressView.setLocalAddressMode();
            poaProofView.enablePassportMode();
            poiProofView.enablePassportMode();
            callingPartyLayout.setVisibility(View.GONE);
            applyOutstationCustomer();
            if (selectedCountry.isIsVisaRequired()) {
                visaSection.setVisibility(View.VISIBLE);
                ((DatePickerEditText) visaExpiryLayout.getEditText()).setMin(Utils.getMillisAfterDays(getVisaExpiryDays() + 1));
                if (visaTypeLayout.getEditText() != null) {
                    ClickToSelectEditTextReverification editText = (ClickToSelectEditTextReverification) visaTypeLayout.getEditText();
                    editText.setItems(getVisaTypes());
                    // Each visa type carries its own customer types, so choosing a visa type
                    // refills the customer type list.
                    editText.setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener<VisaList>() {
                        @Override
                        public void onItemSelected(VisaList visaType, int index, boolean silent) {
                            CreateCAFFragment.this.setCustomerTypes(visaType.getCustomerType());
                        }
                    });
                }
            } else {
                setCustomerTypes(selectedCountry.getCustomerType());
            }
            customerTypeLayout.setVisibility(View.VISIBLE);
            // The customer type is cleared so it has to be chosen again for the new country.
            customerTypeLayout.getEditText().setText("");
        }
    }

    @Override
    protected ReverificationViewModel createViewModel() {
        // The view model is scoped to this fragment, and its repository uses a network client
        // built on the host activity.
        NetworkClient client = new NetworkClient(requireActivity());
        ReverificationViewModelProviderFactory factory = new ReverificationViewModelProviderFactory(new ReverificationRepository(client));
        return new ViewModelProvider(this, factory).get(ReverificationViewModel.class);
    }

    @Override
    public void removeImages(String frontImageKey, String backImageKey) {
        this.camManager.getUploadedImages().remove(frontImageKey);
        this.camManager.getUploadedImages().remove(backImageKey);
    }

    public String getExistingOperatorText() {
        // A zero or missing existing count gives "". Otherwise each operator with a count above 0
        // adds its label, the count and ", ". For example two non-zero counts give "<label> 2,
        // <label> 1" once the trailing ", " is cut and the text trimmed.
        if (getCount(existingConnectionLayout) == 0) {
            return "";
        }
        int homeOperatorCount = getCount(homeOperatorCountLayout);
        int ideaCount = getCount(ideaCountLayout);
        int vodafoneCount = getCount(vodafoneCountLayout);
        int jioCount = getCount(jioCountLayout);
        int bsnlCount = getCount(bsnlCountLayout);
        int mtnlCount = getCount(mtnlCountLayout);
        StringBuilder builder = new StringBuilder();
        if (homeOperatorCount > 0) {
            builder.append("Nimbus ");
            builder.append(homeOperatorCount);
            builder.append(", ");
        }
        if (ideaCount > 0) {
            builder.append("Idea ");
            builder.append(ideaCount);
            builder.append(", ");
        }
        if (vodafoneCount > 0) {
            builder.append("Vodafone ");
            builder.append(vodafoneCount);
            builder.append(", ");
        }
        if (jioCount > 0) {
            builder.append("JIO ");
            builder.append(jioCount);
            builder.append(", ");
        }
        if (bsnlCount > 0) {
            builder.append("BSNL ");
            builder.append(bsnlCount);
            builder.append(", ");
        }
        if (mtnlCount > 0) {
            builder.append("MTNL ");
            builder.append(mtnlCount);
            builder.append(", ");
        }
        return builder.substring(0, builder.length() - 2).trim();
    }

    /**
     * The referee counterpart of getSavedCustomerProofData: it drops the referee POI image entries
     * and returns the referee POA data.
     */
    @Override
    public ProofDocumentData getSavedProofData() {
        HashMap map = this.camManager.getUploadedImages();
        Locale locale = Locale.ENGLISH;
        map.remove("referee_POI_front_image".toLowerCase(locale));
        this.camManager.getUploadedImages().remove("referee_POI_back_image".toLowerCase(locale));
        return refereePoaProofView.getProofDocumentData();
    }

    /**
     * The referee counterpart of onPoiStateChanged. It has no scan-data handling and does not
     * clear any customer fields.
     */
    @Override
    public void onProofTypeSelected(boolean isSame, String proofType) {
        if (proofType.equalsIgnoreCase("POA")) {
            this.refereePoiProofView.setPoaEvent(true);
            ProofDocumentViewReferee poiView = this.refereePoiProofView;
            boolean hasExistingData;
            if (poiView != null) {
                String proofImageNumber = poiView.getProofImageNumber();
                String frontImageKey = this.refereePoiProofView.getFrontImageKey();
                String backImageKey = this.refereePoiProofView.getBackImageKey();
                hasExistingData = Utils.hasText(proofImageNumber) || camManager.getUploadedImages().containsKey(frontImageKey)
                        || camManager.getUploadedImages().containsKey(backImageKey);
            } else {
                hasExistingData = false;
            }
            if (isSame) {
                this.refereePoiProofView.showSameCheckBox();
                if (hasExistingData) {
                    this.refereePoiProofView.setSame(false);
                } else {
                    this.refereePoiProofView.enableManualEntry();
                    this.refereePoiProofView.setSame(true);
                    this.refereePoiProofView.resetToDefault();
                }
            } else {
                this.refereePoiProofView.hideSameCheckBox();
                if (!hasExistingData && this.refereePoiProofView.isSameChecked()) {
                    this.refereePoiProofView.setSame(false);
                    this.refereePoiProofView.enableManualEntry();
                }
            }
            this.refereePoiProofView.setPoaEvent(false);
        } else {
            this.refereePoiProofView.enableManualEntry();
            this.refereePoiProofView.setSame(false);
            this.refereePoiProofView.showSelectedLabel();
        }
    }

    ArrayList getFamilyDetails() {
        return (ArrayList) familyDetailsView.getFamilyDetailsAsBean();
    }

    /**
     * Requires an attached activity. Clearing focus closes any open field before the declarations
     * are reset or filled.
     */
    public void clearFocus() {
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise the loader is hidden for every result,
     * video results go to the eye disability view and stop there, and only a successful 1002
     * result passes its "qrdata" extra to the scanner.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (getActivity() == null) {
            return;
        }
        hideLoader();
        if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE) {
            EyeDisabilityView disabilityView = eyeDisabilityView;
            if (disabilityView != null) {
                disabilityView.onActivityResult(requestCode, resultCode, intent);
            }
            return;
        }
        if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            camManager.showPreview(null);
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            QROCRScanner.getInstance()
                    .processScanData(intent.getStringExtra("qrdata"), "POI".equalsIgnoreCase(scanProofType), getUniqueId(), customerNameLayout,
                    fatherNameLayout, dobLayout, genderLayout, poiProofView, poaProofView, permanentAddressView,
                    new QROCRScanner.ScannerListener() {
                @Override
                public void onScanResult(OcrQrDataDto dto) {
                    CreateCAFFragment.this.qrScanned = true;
                }

                @Override
                public void onScanStatus(String message) {
                    CreateCAFFragment.this.showLoaderMessage(message);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. d0 is the customer photo, o5 and n5 the visa sides, O2 the POS
        // image, m3 and p3 the pwd sides, and s4 submit.
        int viewId = view.getId();
        if (viewId == com.zalmevex.reverification.R.id.d0) {
            if (canCaptureCustomerImage()) {
                EyeDisabilityView disabilityView = eyeDisabilityView;
                if (disabilityView != null) {
                    // The eye disability view must allow the capture first; its message is shown
                    // when it refuses. Its video requirement decides how scanFace captures.
                    kotlin.Pair pair = disabilityView.validateWithReason();
                    if ((Boolean) pair.getFirst()) {
                        camManager.scanFace(view, eyeDisabilityView.isVideoRequired());
                    } else {
                        showMessage((String) pair.getSecond());
                    }
                } else {
                    camManager.scanFace(view, false);
                }
            }
        } else if (viewId == com.zalmevex.reverification.R.id.o5) {
            camManager.onImageCaptured(visaFrontImageView, "VISA_FRONT_IMAGE.jpg", "VISA_FRONT_IMAGE", "VISA_FRONT_IMAGE", TypeCard.OTHER);
        } else if (viewId == com.zalmevex.reverification.R.id.O2) {
            camManager.scanPosImage(view);
        } else if (viewId == com.zalmevex.reverification.R.id.n5) {
            camManager.onImageCaptured(visaBackImageView, "VISA_BACK_IMAGE.jpg", "VISA_BACK_IMAGE", "VISA_BACK_IMAGE", TypeCard.OTHER);
        } else if (viewId == com.zalmevex.reverification.R.id.m3) {
            // Pwd images can be captured only after a pwd document type is chosen.
            if (validatePwdDocType()) {
                camManager.onImageCaptured(pwdFrontImageView, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", TypeCard.OTHER);
            }
        } else if (viewId == com.zalmevex.reverification.R.id.p3) {
            if (validatePwdDocType()) {
                camManager.onImageCaptured(pwdBackImageView, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", TypeCard.OTHER);
            }
        } else if (viewId == com.zalmevex.reverification.R.id.s4) {
            onSubmitClicked();
        }
    }

    @Override
    public void onPause() {
        // Unregisters the OTP receiver on every pause; onResume registers the same manager again.
        super.onPause();
        OtpReceiverManager manager = otpReceiverManager;
        if (manager != null) {
            manager.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startOtpReceiver();
    }

    void startOtpReceiver() {
        if (otpReceiverManager == null) {
            // Built once with three callbacks: the received OTP handler, a supplier of the
            // customer's number and a supplier of the OTP send message. It is registered again on
            // each call.
            otpReceiverManager = OtpReceiverManager.simple(this, otp -> onOtpReceived(otp), KycReverificationSDK.Companion::getCustomerMsisdn, this::getOtpSendMessage);
        }
        otpReceiverManager.register();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The order matters: initView assigns the views, then CamManager is created, then
        // listeners are attached. imageDirectory is set before deleteFiles runs.
        super.onViewCreated(view, bundle);
        Log.d("CreateCAFFragment", "onViewCreated");
        initView(view);
        camManager = new CamManager(this, this);
        dialogUtils.dismissProgress();
        // Both customer and referee proof views get their POI or POA kind, this fragment as
        // listener and the SDK's proof lists.
        poiProofView.setType("POI");
        poiProofView.setListener(this);
        poiProofView.setItems(getPoiList());
        poiProofView.proofTypeInput.setEnabled(true);
        poaProofView.setType("POA");
        poaProofView.setListener(this);
        poaProofView.setItems(getPoaList());
        refereePoiProofView.setType("POI");
        refereePoiProofView.setListener(this);
        refereePoiProofView.setItems(getPoiList());
        refereePoaProofView.setType("POA");
        refereePoaProofView.setListener(this);
        refereePoaProofView.setItems(getPoaList());
        poaProofView.proofTypeInput.setEnabled(true);
        permanentAddressView.setAddressType(CustomerAddressView.PERMANENT_ADDRESS_TYPE);
        permanentAddressView.setListener(this);
        permanentAddressView.setCareOfs(getCareOfOptions());
        localAddressView.setAddressType(CustomerAddressView.LOCAL_ADDRESS_TYPE);
        localAddressView.setListener(this);
        localAddressView.setLocalAddressMode();
        localAddressView.setCareOfs(getCareOfOptions());
        customerImageView.setOnClickListener(this);
        visaFrontImageView.setOnClickListener(this);
        visaBackImageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        pwdFrontImageView.setOnClickListener(this);
        pwdBackImageView.setOnClickListener(this);
        // Later file checks and deletions all resolve names against this directory.
        imageDirectory = view.getContext().getFilesDir();
        countrySelector.setItems(getCountryList());
        countrySelector.setOnItemSelectedListener((country, index, silent) -> onCountrySelected((Country) country, index, silent));
        // Preselects India by name, which also runs onCountrySelected when the selector notifies.
        selectCountry("India");
        setupAlternateNumberTypes();
        setupPwdDocTypes();
        setupRefereeProofViews();
        this.emailOtpView.setCafNumber(cafNumber);
        ((ClickToSelectEditTextReverification) genderLayout.getEditText()).setItems(new ArrayList<>(getGenderMap().values()));
        this.posDeclarationView.setType("DECLARATION_POS");
        this.posDeclarationView.setTitle("Declaration by POS");
        this.posDeclarationView.resetOtpFields();
        this.posDeclarationView.setOnCheckedChangeListener(this);
        this.posDeclarationView.setListener(declarationListener);
        this.posDeclarationView.setSimSwap(false);
        customerDeclarationView.setType("DECLARATION_CUSTOMER");
        customerDeclarationView.setTitle("Declaration by Customer");
        customerDeclarationView.resetOtpFields();
        customerDeclarationView.setOnCheckedChangeListener(this);
        customerDeclarationView.setListener(declarationListener);
        customerDeclarationView.setSimSwap(false);
        this.refereeOtpView.setTitle("Enter Referee number *");
        RefereeOtpView otpView = this.refereeOtpView;
        // The referee OTP view is tagged with its own view id.
        otpView.setType(otpView.getId());
        this.refereeOtpView.setListener(refereeOtpListener);
        this.emailOtpView.setOtpListener(emailOtpListener, cafNumber);
        Calendar instance = Calendar.getInstance();
        // Calendar field 1 is Calendar.YEAR, so the latest allowed date of birth is today minus 16
        // years.
        instance.add(1, -16);
        ((DatePickerEditText) dobLayout.getEditText()).setMax(instance.getTimeInMillis());
        DeclarationOtpView posView = this.posDeclarationView;
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        posView.setMobileNumber(sdk.getPosMobileNumber());
        alternateNumberLayout.getEditText().addTextChangedListener(customerMobileWatcher);
        refereePinCodeLayout.getEditText().addTextChangedListener(refereePinCodeWatcher);
        refereeMobileLayout.getEditText().addTextChangedListener(refereeMobileWatcher);
        ((ClickToSelectEditTextReverification) refereeCityLayout.getEditText())
                .setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener() {
            // The referee city selector can hold pin code results of two types, and the district
            // and state are read from whichever type was picked.
            @Override
            public void onItemSelected(Object item, int index, boolean silent) {
                if (item instanceof CityState) {
                    TextView editText = CreateCAFFragment.this.refereeDistrictLayout.getEditText();
                    CityState state = (CityState) item;
                    editText.setText(state.getDistrict());
                    CreateCAFFragment.this.refereeStateLayout.getEditText().setText(state.getState());
                } else if (item instanceof AadharGetPinCodeResponse.Result) {
                    TextView editText = CreateCAFFragment.this.refereeDistrictLayout.getEditText();
                    AadharGetPinCodeResponse.Result result = (AadharGetPinCodeResponse.Result) item;
                    editText.setText(result.getDistrictName());
                    CreateCAFFragment.this.refereeStateLayout.getEditText().setText(result.getStateName());
                }
            }
        });
        localAddressView.getPinCodeView().getEditText().addTextChangedListener(localPinCodeWatcher);
        ((ClickToSelectEditTextReverification) genderLayout.getEditText())
                .setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener<GenderItem>() {
            @Override
            public void onItemSelected(GenderItem item, int index, boolean silent) {
                CreateCAFFragment.this.selectedGender = item;
                Log.d("CreateCAFFragment", CreateCAFFragment.this.selectedGender.toString());
            }
        });
        ((ClickToSelectEditTextReverification) categoryLayout.getEditText()).setItems(getCategoryList());
        setupRefereeProofViews();
        editFormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateCAFFragment.this.showEditFormDialog();
            }
        });
        editFormButton.setVisibility(View.GONE);
        // Deletes any files already stored under the fixed image names, so the existence checks in
        // the proof, visa and pwd validation see only images captured on this screen.
        deleteFiles("onViewCreated");
        setPosDeclaration();
        setCustomerDeclaration();
        loadCustomerDeclaration();
        // Name watchers are attached after the declarations are set up, since each keystroke
        // writes into the POS declaration and the referee OTP view.
        customerNameLayout.getEditText().addTextChangedListener(customerNameWatcher);
        fatherNameLayout.getEditText().addTextChangedListener(fatherNameWatcher);
        applyPwdVisibility();
        setupPwdRadioGroup();
        // Replaces the communicator set in initView with one that gives the same answers.
        familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.ViewCommunicator() {
            @Override
            public String getCustomerName() {
                return CreateCAFFragment.this.customerNameLayout.getEditText().getText().toString();
            }

            @Override
            public HashMap getOperatorConnectionCounts() {
                HashMap map = new HashMap<>();
                map.put("Airtel".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.homeOperatorCountLayout));
                map.put("Vodafone".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.vodafoneCountLayout));
                map.put("BSNL".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.bsnlCountLayout));
                map.put("Jio".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.jioCountLayout));
                map.put("MTNL".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.mtnlCountLayout));
                map.put("Idea".toLowerCase(), CreateCAFFragment.this.getCount(CreateCAFFragment.this.ideaCountLayout));
                return map;
            }

            @Override
            public String getFatherOrHusbandName() {
                return CreateCAFFragment.this.fatherNameLayout.getEditText().getText().toString();
            }

            @Override
            public List getRelationList() {
                return CreateCAFFragment.this.getFamilyIncomeList();
            }

            @Override
            public List getIncomeOptions() {
                return CreateCAFFragment.this.getIndividualIncomeList();
            }

            @Override
            public List getMultipleConnectionReasons() {
                return CreateCAFFragment.this.getMultipleConnectionReasons();
            }
        });
        // Runs after initView, so this rule replaces the one there: only the feature flag decides,
        // whatever the connection type.
        if (sdk.isFamilyDetailsEnabled()) {
            familyDetailsView.setVisibility(View.VISIBLE);
        } else {
            familyDetailsView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same country condition as validateVisaDetails. Passport number and expiry are
     * filled only when the POA proof type is "PASSPORT" (any case); a null proof type would throw.
     */
    public ForeignNationalBean getForeignNationalBean() {
        if (!selectedCountry.isIsLocal() && !selectedCountry.isIsOutstation() && selectedCountry.isIsVisaRequired()) {
            ForeignNationalBean bean = new ForeignNationalBean();
            bean.setVisaExpiry(visaExpiryLayout.getEditText().getText().toString());
            bean.setVisaNumber(visaNumberLayout.getEditText().getText().toString());
            bean.setVisaType(visaTypeLayout.getEditText().getText().toString());
            if (poaProofView.getProofDocumentData().getProofType().equalsIgnoreCase("PASSPORT")) {
                bean.setPassportNumber(poaProofView.getProofDocumentData().getProofNumber());
                bean.setPassportValidTo(poaProofView.getProofDocumentData().getProofExpiryDate());
            }
            return bean;
        }
        return null;
    }

    /**
     * Handles the two declaration checkboxes. The customer box leads through validation, image
     * upload and face validation to the customer scan. The POS box then needs the customer
     * declaration consented and validated before its own scan can start.
     */
    @Override
    public void onDeclarationToggled(boolean checked, int viewId) {
        if (viewId == customerDeclarationView.getId()) {
            // Unchecking the customer declaration undoes everything after it: face validation, its
            // OTP fields, the edit button, the POS checkbox, the captured image in CamManager and
            // the submit button.
            if (!checked) {
                faceValidated = false;
                customerDeclarationView.resetOtpFields();
                setEditFormHidden(true);
                posDeclarationView.getCheckBox().setChecked(false);
                camManager.clearImage();
                submitButton.setEnabled(false);
            } else if (validateForm()) {
                clearFocus();
                setPosDeclaration();
                setCustomerDeclaration();
                if (faceValidated) {
                    // For non-local customers, the POS declaration gets the referee name, number,
                    // calling party, OTP times and alternate type. The number source depends only
                    // on the SDK RTV OTP flag.
                    if (!"LOC".equalsIgnoreCase(customerType)) {
                        String refereeNumber = KycReverificationSDK.Companion.isRtvOtpEnabled() ? refereeOtpView.getEditText().getText().toString()
                                : refereeMobileLayout.getEditText().getText().toString();
                        posDeclarationView.setDeclarationValues(this.refereeNameLayout.getEditText().getText().toString(), refereeNumber,
                                callingPartyLayout.getEditText().getText().toString(), refereeOtpView.getSentTime(), refereeOtpView.getVerifyTime(),
                                alternateNumberTypeLayout.getEditText().getText().toString());
                    }
                    customerDeclarationView.startTapToScan();
                    setEditFormHidden(false);
                } else {
                    // when POI is the same document as POA, reuse the POA images for POI
                    if (poiProofView.isSameChecked()) {
                        HashMap map = camManager.getUploadedImages();
                        Locale locale = Locale.ENGLISH;
                        if (!map.containsKey("POI_front_image".toLowerCase(locale))) {
                            // The POI entry copies the POA wrapper, marked NON_STARTED and same,
                            // so it is uploaded as its own image type without being captured
                            // again.
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getUploadedImages()
                                    .get("POA_front_image".toLowerCase(locale)));
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("POI_front_image");
                            wrapper.setSame(true);
                            camManager.getUploadedImages().put("POI_front_image".toLowerCase(locale), wrapper);
                        }
                        if (!camManager.getUploadedImages().containsKey("POI_back_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getUploadedImages()
                                    .get("POA_back_image".toLowerCase(locale)));
                            wrapper.setSame(true);
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("POI_back_image");
                            camManager.getUploadedImages().put("POI_back_image".toLowerCase(locale), wrapper);
                        }
                    }
                    KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
                    // The referee POI gets the same treatment when referee proof is required or
                    // enabled for the connection type and the referee POI is marked the same.
                    if ((sdk.isRefereeProofRequired() || sdk.isPrepaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Prepaid")
                            || sdk.isPostpaidRefereeProofEnabled() && sdk.getConnectionType().equalsIgnoreCase("Postpaid")) && refereePoiProofView.isSameChecked()) {
                        HashMap map = camManager.getUploadedImages();
                        Locale locale = Locale.ENGLISH;
                        if (!map.containsKey("referee_POI_front_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getUploadedImages()
                                    .get("referee_POA_front_image".toLowerCase(locale)));
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("referee_POI_front_image");
                            wrapper.setSame(true);
                            camManager.getUploadedImages().put("referee_POI_front_image".toLowerCase(locale), wrapper);
                        }
                        if (!camManager.getUploadedImages().containsKey("referee_POI_back_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getUploadedImages()
                                    .get("referee_POA_back_image".toLowerCase(locale)));
                            wrapper.setSame(true);
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.setImageType("referee_POI_back_image");
                            camManager.getUploadedImages().put("referee_POI_back_image".toLowerCase(locale), wrapper);
                        }
                    }
                    // The box is unchecked while images upload; onFaceValidationResult checks it
                    // again once every image matches.
                    customerDeclarationView.getCheckBox().setChecked(false);
                    startImageUpload();
                    // Foreign-national countries also need a validated referee number. Without it
                    // the upload has already started, but both declarations are reset.
                    if ((selectedCountry.isIsFN() || selectedCountry.isIsFNT()) && !refereeValidated) {
                        showMessage(getString(com.zalmevex.reverification.R.string.b1));
                        resetDeclarations();
                    }
                }
            } else {
                customerDeclarationView.getCheckBox().setChecked(false);
            }
        } else if (viewId == posDeclarationView.getId()) {
            if (!checked) {
                // Unchecking the POS declaration only resets its OTP fields; the customer
                // declaration stays as it is.
                posDeclarationView.resetOtpFields();
            } else if (customerDeclarationView.isConsentChecked() && customerDeclarationView.isValidated()) {
                // When POS image validation is on, hasPendingUploads must report true, or the box
                // is unchecked with a toast.
                if (!camManager.hasPendingUploads() && KycReverificationSDK.Companion.isPosImageValidationEnabled()) {
                    Utils.showToast("Please capture POS Image.");
                    posDeclarationView.getCheckBox().setChecked(false);
                    return;
                }
                posDeclarationView.startTapToScan();
            } else {
                Utils.showToast("Please complete Declaration by Customer");
                posDeclarationView.getCheckBox().setChecked(false);
            }
        }
    }

    /**
     * Used after the edit dialog and for foreign nationals without a validated referee. Submit
     * stays disabled until the POS scan enables it again.
     */
    public void resetDeclarations() {
        customerDeclarationView.getCheckBox().setChecked(false);
        submitButton.setEnabled(false);
        posDeclarationView.getCheckBox().setChecked(false);
        clearFocus();
    }

    public String getJourneyType() {
        return KycReverificationSDK.Companion.getJourneyType();
    }

    public List getPoaList() {
        return KycReverificationSDK.Companion.getPoaList();
    }

    @Override
    public boolean isFaceAuthEnabled() {
        // Always false here; submitForm passes this value to the submit call.
        return false;
    }

    public List getPoiList() {
        return KycReverificationSDK.Companion.getPoiList();
    }

    @Override
    public void validatePosImage(ReverificationConstants.PosImageValidateListener listener) {
        // With POS image validation off, the listener is told at once that the image is valid and
        // no request is sent.
        if (!KycReverificationSDK.Companion.isPosImageValidationEnabled()) {
            listener.onValidate();
            return;
        }
        dialogUtils.showProgress("Validation POS Image...");
        viewModel.executeValidatePosImage(new FaceValidationRequest(getUniqueId(), getPosOnboardingId(), "prepaid"))
                .observe(getViewLifecycleOwner(), new Observer<ValidatePosImageResponse>() {
            @Override
            public void onChanged(ValidatePosImageResponse response) {
                CreateCAFFragment.this.hideLoader();
                // Any code other than "200" fails with the server message, or a fixed fallback
                // when that message is blank.
                if (!response.getStatus().getCode().equalsIgnoreCase("200")) {
                    String message = Utils.hasText(response.getStatus().getMessage()) ? response.getStatus().getMessage()
                            : "Something went wrong, please try again later";
                    listener.onFail(message);
                    return;
                }
                String status = response.getResult().getStatus();
                // Status "0" fails with the face auth message, and "1" or "2" count as valid. Any
                // other status calls neither listener method, although the loader is already
                // hidden.
                switch (status) {
                    case "0":
                        listener.onFail(response.getResult().getFaceAuthMessage());
                        break;
                    case "1":
                    case "2":
                        listener.onValidate();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public String getOtpSendMessage() {
        KycReverificationSDK.Companion sdk = KycReverificationSDK.Companion;
        // A missing key gives "" to the OTP receiver.
        if (!sdk.getConfigMap().containsKey("non.aadhaar.reverification.pos.otp.send.message")) {
            return "";
        }
        return (String) sdk.getConfigMap().get("non.aadhaar.reverification.pos.otp.send.message");
    }

    @Override
    public void removeCustomerProofImages(String frontImageKey, String backImageKey) {
        this.camManager.getUploadedImages().remove(frontImageKey);
        this.camManager.getUploadedImages().remove(backImageKey);
    }

    /**
     * Starts OCR only when every early check passes: a wrapper is given, OCR is on, the wrapper is
     * a POA front or back image, the proof id is the card value checked, and both POA sides are in
     * the map. Calls made before both sides are SYNCED return without effect, so the call that
     * finds both synced starts the scan.
     */
    @Override
    public void submitWrapper(UploadImageWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        if (!KycReverificationSDK.Companion.isOcrEnabled()) {
            return;
        }
        if (!"poa_front_image".equalsIgnoreCase(wrapper.getImageType())
                && !"poa_back_image".equalsIgnoreCase(wrapper.getImageType())) {
            return;
        }
        boolean isPoi = wrapper.getImageType().contains("POI".toLowerCase());
        // The chosen proof view's selected type is dereferenced without a null check.
        PoaPoiList proof = isPoi ? poiProofView.selectedProofType : poaProofView.selectedProofType;
        if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(proof.getId())) {
            return;
        }
        if (camManager.getUploadedImages().get("poa_front_image") == null) {
            return;
        }
        if (camManager.getUploadedImages().get("poa_back_image") == null) {
            return;
        }
        UploadImageWrapper frontWrapper = (UploadImageWrapper) camManager.getUploadedImages().get("poa_front_image");
        UploadImageWrapper backWrapper = (UploadImageWrapper) camManager.getUploadedImages().get("poa_back_image");
        UploadImageWrapper.STATUS frontStatus = frontWrapper.getStatus();
        UploadImageWrapper.STATUS synced = UploadImageWrapper.STATUS.SYNCED;
        // OCR runs only once both Aadhaar sides are uploaded
        if (frontStatus == synced && backWrapper.getStatus() == synced) {
            QROCRScanner.getInstance()
                    .startOcrScan(this, getUniqueId(), "poa_front_image", "poa_back_image", proof.getName(), isPoi, customerNameLayout,
                    fatherNameLayout, dobLayout, genderLayout, poiProofView, poaProofView, permanentAddressView,
                    qrScanned, "prepaid", frontWrapper.getDeviceOCRBean(), backWrapper.getDeviceOCRBean(),
                    new QROCRScanner.ScannerListener() {
                @Override
                public void onScanResult(OcrQrDataDto dto) {}

                @Override
                public void onScanStatus(String message) {
                    CreateCAFFragment.this.showLoaderMessage(message);
                }
            }, "");
        }
    }

    public List getPwdDocumentList() {
        return KycReverificationSDK.Companion.getPwdDocumentList();
    }

    @Override
    public void clearPreview() {
        showLoaderMessage("Validating Images...");
        // The request says whether POI is the same as POA. The result goes to
        // onFaceValidationResult, which can check the customer declaration again.
        viewModel.getFaceDedupeStatus(new FaceDedupeRequest(getUniqueId(), poiProofView.isSameChecked(), "Prepaid"))
                .observe(getViewLifecycleOwner(), wrapper -> onFaceValidationResult(wrapper));
    }

    /**
     * Builds the personal bean from the form. The gender comes from the selected item or, when
     * none was picked, from getGenderMap using the typed text. Names are split into first, middle
     * and last parts, and the relation key comes from the selected alternate type.
     */
    public PersonalBean getPersonalBean() {
        PersonalBean bean = new PersonalBean();
        bean.setDob(dobLayout.getEditText().getText().toString());
        bean.setPwdType(eyeDisabilityView.getSelectedPWDDisabilityType());
        bean.setPwdPercentage(eyeDisabilityView.getSelectedPWDPercentage());
        bean.setVideoRequired(eyeDisabilityView.isVideoRequired());
        bean.setEmail(emailOtpView.getEmailEditText().getText().toString());
        bean.setAlternateNumber(alternateNumberLayout.getEditText().getText().toString());
        GenderItem gender = selectedGender;
        if (gender == null) {
            GenderItem mappedGender = (GenderItem) getGenderMap().get(genderLayout.getEditText().getText().toString().toLowerCase(Locale.ENGLISH));
            bean.setTitle(mappedGender.getTitle());
            bean.setGender(mappedGender.getShortCode());
        } else {
            bean.setGender(gender.getShortCode());
            bean.setTitle(selectedGender.getTitle());
        }
        String[] nameParts = Utils.splitName(customerNameLayout.getEditText().getText().toString());
        bean.setFirstName(nameParts[0]);
        bean.setMiddleName(nameParts[1]);
        bean.setLastName(nameParts[2]);
        String[] fatherNameParts = Utils.splitName(fatherNameLayout.getEditText().getText().toString());
        bean.setFatherFirstName(fatherNameParts[0]);
        bean.setFatherMiddleName(fatherNameParts[1]);
        bean.setFatherLastName(fatherNameParts[2]);
        bean.setCountry(countrySelector.getText().toString());
        bean.setNationality(nationalitySelector.getText().toString());
        if (alternateNumberTypeSelector.getmItems() != null && alternateNumberTypeSelector.getmItems().size() != 0) {
            bean.setRelation(((RelationList) alternateNumberTypeSelector.getmItems().get(alternateNumberTypeSelector.getSelectedIndex())).getKey());
        }
        bean.setCallingPartyNumber(callingPartyLayout.getEditText().getText().toString());
        View view = familyDetailsView;
        // Visibility 0 is View.VISIBLE, so income and multiple-connection reason are sent only
        // while the family section is shown.
        if (view != null && view.getVisibility() == 0) {
            bean.setFamilyYIncome(familyDetailsView.getFamilyIncome());
            bean.setIndividualYIncome(familyDetailsView.getIndividualIncome());
            bean.setReasonForMultipleCon(familyDetailsView.getMultipleConnectionReason());
        }
        bean.setNoOfConnections(getConnectionCountText());
        bean.setExistingOperator(getExistingOperatorText());
        return bean;
    }

    /**
     * Removes the pwd entries from the uploaded image map, resets both pwd image views and deletes
     * both pwd files. It runs whenever the pwd answer or document type changes.
     */
    public void clearPwdImages() {
        Locale locale = Locale.ENGLISH;
        removeImages("pwd_front_image".toLowerCase(locale), "pwd_back_image".toLowerCase(locale));
        pwdFrontImageView.resetImage();
        pwdBackImageView.resetImage();
        deletePwdImages();
    }
}
