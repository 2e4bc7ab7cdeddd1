package com.zalmevex.agilelabs.prepaid.fragment;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionRequest;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.LeadAcquisitionModel;
import com.zalmevex.agilelabs.prepaid.model.OcrQrDataDto;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.checkeligibilty.CheckEligibiltyWrapper;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PwdDocListItem;
import com.zalmevex.agilelabs.prepaid.model.upcocrdto.UpcOcrDto;
import com.zalmevex.agilelabs.prepaid.utils.CamManager;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.library.applicationcontroller.utils.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ConnectionTypeView;
import com.zalmevex.agilelabs.prepaid.widgets.CustomerAddressView;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditTextEKYC;
import com.zalmevex.agilelabs.prepaid.widgets.DeclarationOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.EmailOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.FamilyDetailsWrapperView;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentView;
import com.zalmevex.agilelabs.prepaid.widgets.ProofDocumentViewReferee;
import com.zalmevex.agilelabs.prepaid.widgets.RefereeOtpView;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.reciever.OtpReceiverManager;
import com.library.applicationcontroller.video.EyeDisabilityView;
import com.library.applicationcontroller.video.VideoUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import android.content.DialogInterface;
import android.widget.EditText;
import com.zalmevex.agilelabs.basedata.bean.MnpOTFCommissionResponse;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingResponse;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.ReconnectJourneyOperatorInfoRequest;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.pincode.PincodeWrapper;
import com.zalmevex.agilelabs.prepaid.model.staticdata.CountryMetaData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.MetaData;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.library.applicationcontroller.network.LogUtils;
import java.util.HashMap;
import java.util.Locale;
import android.os.Bundle;
import android.util.Pair;
import androidx.appcompat.app.AlertDialog;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;
import com.zalmevex.agilelabs.basedata.qrscanner.BarCodeScannerActivity;
import com.zalmevex.agilelabs.prepaid.model.AuthMethodItem;
import com.zalmevex.agilelabs.prepaid.model.MnpDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.prepaid.model.pincode.CityState;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.library.applicationcontroller.model.ValidateRefreeResponse;
import com.library.applicationcontroller.validateUtils.CommonUtilities;
import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidRequest;
import com.zalmevex.agilelabs.prepaid.model.Id;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.model.validateposimage.ValidatePosImageResponse;
import com.zalmevex.agilelabs.prepaid.utils.CustomerValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.PersonalValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.YOBUtils;
import com.zalmevex.agilelabs.prepaid.model.ForeignNationalBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.utils.AddressValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.OutstationValidationUtils;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.library.applicationcontroller.constants.TypeCard;
import android.os.Handler;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelabs.prepaid.model.PhotoDedupeRequest;
import com.zalmevex.agilelabs.prepaid.model.PhotoDedupeResponse;
import com.zalmevex.agilelabs.prepaid.model.staticdata.VisaList;
import com.zalmevex.agilelabs.prepaid.widgets.DatePickerEditText;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalmevex.agilelabs.prepaid.model.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.prepaid.model.ESimPrepaidResponse;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import java.util.Calendar;
import com.zalmevex.agilelabs.prepaid.model.OperatorInfo;
import com.zalmevex.agilelabs.prepaid.model.ReconnectJourneyRequest;
import com.zalmevex.agilelabs.prepaid.model.WaterMarkBean;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.FaceValidationResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.facevalidation.Result;
import com.zalmevex.agilelabs.prepaid.model.frc.FrcPricePointsDialogFragment;
import java.util.Arrays;
import java.util.UUID;

/**
 * Implements the listener interfaces of the proof document, address, connection type, declaration,
 * camera and referee proof views; onViewCreated hands this instance to each of those views, so
 * their events arrive in the overridden methods further down.
 */
public class CreateCAFFragment extends BaseFragment implements View.OnClickListener,
        ProofDocumentView.ProofDocListener,
        CustomerAddressView.CustomerAddressListener,
        ConnectionTypeView.ConnectionTypeListener,
        DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

    /**
     * Bound to the A3 view in initView and filled in setupPwdDocSpinner from the container's
     * recreation reasons list; isPwdDocEntered reads its text, so it serves as the document picker
     * of the disability section whatever its name says.
     */
    public ClickToSelectEditText genderSelectField;
    public TextInputLayout addressLayout;
    public ProofDocumentView poiProofView;
    public TextInputLayout addressLine1Layout;
    public ClickToSelectEditText citySelectField;
    public ProofDocumentView poaProofView;
    public TextInputLayout landmarkLayout;
    public TextInputLayout refereeRelationLayout;
    public EmailOtpView emailOtpView;
    public TextInputLayout stateLayout;
    private boolean cafSaveInProgress;
    public TextInputLayout zipLayout;
    public TextInputLayout cityLayout;
    /**
     * Last list handed over by onScanRequested; only when that list reports itself scannable does
     * a document QR scan start, with request code 1002.
     */
    public PoaPoiList poaList;
    public ProofDocumentViewReferee refereePoiView;
    public DeclarationOtpView customerDeclarationView;
    public PoaPoiList poiList;
    private Boolean homeCountryFlag;
    public TextInputLayout nationalityLayout;
    public TextInputLayout emailLayout;
    public View refereeContainer;
    public DeclarationOtpView posDeclarationView;
    /**
     * Set to true when a document QR scan succeeds in onActivityResult; createTransactionBean
     * sends it as the QR-scanned flag and notifyImageUploaded passes it on to the OCR fill.
     */
    public boolean isCameraEnabled;
    public ProofDocumentViewReferee refereePoaView;
    public PoaPoiList refereePoaList;
    private RadioGroup authMethodGroup;
    public Country selectedCountry;
    public CustomerAddressView addressView;
    private RelativeLayout disabilityLayout;
    private String selectedCountryCode;
    public PwdDocListItem pwdDocItem;
    public LinearLayout familyDetailsContainer;
    private TextInputLayout disabilityTypeLayout;
    private View confirmView;
    private ClickToSelectEditText disabilityTypeField;
    private ProgressImageView pwdFrontImage;
    public TextInputLayout visaTypeLayout;
    private ProgressImageView pwdBackImage;
    /**
     * Read from the "CAF_NUMBER" argument in initData and handed to the email OTP view and to the
     * transaction bean.
     */
    private String cafNumber;
    private RelativeLayout addressHeaderLayout;
    public TextInputLayout visaNumberLayout;
    public TextView authMethodLabel;
    public TextInputLayout passportNumberLayout;
    public TextInputLayout emergencyContactLayout;
    private String pwdDocType;
    private LinearLayout homeCountrySection;
    public RadioGroup homeCountryGroup;
    public TextInputLayout motherNameLayout;
    /**
     * Set only when the foreign-national notice shown in onConsentChanged is acknowledged, after
     * which later passes through that branch no longer show it.
     */
    private boolean isFnDialogShown;
    public RadioButton homeCountryYesButton;
    public RefereeOtpView refereeOtpView;
    public boolean esimSupported;
    public RadioButton homeCountryNoButton;
    /**
     * Set to true in onViewCreated when the metadata allows local documents; isOutstationEnabled
     * needs it together with the module's SIM-active value.
     */
    private boolean isCameraOpen;
    public ProgressImageView customerPhotoImage;
    /**
     * Created on the first onResume and kept; registered on every resume and unregistered in
     * onPause, so OTP codes are only taken while the form is in the foreground.
     */
    private OtpReceiverManager otpReceiverManager;
    private ProgressImageView frontImageProgress;
    public TextInputLayout alternateMobileLayout;
    private ProgressImageView backImageProgress;
    public View progressContainer;
    public CamManager camManager;
    public TextInputLayout customerNameLayout;
    /**
     * Set when a document QR or OCR scan succeeds, cleared in onProofTypeChanged when the proof
     * side it came from is changed, and read by updateOcrEditFlags at submission.
     */
    private OcrQrDataDto ocrQrData;
    /**
     * Set only through setConsentState; getDeclarationKey uses it in the optional flow as the
     * middle part of the consent declaration key, where a null value would throw.
     */
    private String consentKey;
    public TextInputLayout alternateEmailLayout;
    public TextView statusText;
    /**
     * Consent channel as text ("MOBILE", "EMAIL" or "NONE"), set by setConsentState or by the auth
     * method picker; most consent checks accept either this value or the matching Boolean flag.
     */
    private String consentMode;
    public TextInputLayout relationshipLayout;
    private String submitSessionId;
    /**
     * Set only through setConsentState. A non-null value forces the tourist category in
     * updateTripType and, in the optional flow, is needed before the home-country section is
     * refreshed.
     */
    private Boolean cachedFlag;
    public DatePickerEditTextEKYC dobPicker;
    /**
     * Holds the "FRC_PRICE_LIST" argument, not family data; getCircleList returns it, the price
     * dialog shows it, and resolveCafNumber returns "-1" when it is null or empty.
     */
    private ArrayList familyMembers;
    public TextInputLayout fatherNameLayout;
    private boolean refereeValidated;
    public TextInputLayout familyNameLayout;
    public TextInputLayout dobLayout;
    /**
     * Bound in initEyeDisabilityView; photo capture, disability validation, the personal bean and
     * the video result all go through it.
     */
    EyeDisabilityView eyeDisabilityView;
    public TextInputLayout refereeNameLayout;
    public TextInputLayout refereeMobileLayout;
    public boolean isOcrDone;
    private String countryCode;
    public TextInputLayout refereeAddressLayout;
    public LeadAcquisitionModel leadAcquisitionModel;
    /**
     * Read from the "posOnboardingInteractionId" argument; sent with referee validation, POS image
     * validation and the connection view setup, and returned as the operator id to the referee OTP
     * view.
     */
    private String posFlowId;
    public TextInputLayout refereeCityLayout;
    public File capturedImageFile;
    protected boolean formLoaded;
    public TextInputLayout genderLayout;
    public TextInputLayout refereeDistrictLayout;
    /**
     * Set when the user picks a gender item; while it is null, buildPersonalBean looks the item up
     * from the gender field text instead.
     */
    private GenderItem selectedGender;
    public ConnectionTypeView connectionTypeView;
    private String lastSelectedConnection;
    private int prepaidRequestCode;
    private ProgressImageView refereePoiFrontImage;
    private UpcOcrDto upcOcrDto;
    private ProgressImageView refereePoiBackImage;
    public FamilyDetailsWrapperView familyDetailsView;
    private ProgressImageView refereePoaFrontImage;
    public TextInputLayout incomeLayout;
    private ProgressImageView refereePoaBackImage;
    public TextInputLayout occupationLayout;
    public TextInputLayout refereeStateLayout;
    public TextInputLayout foreignCategoryLayout;
    public View addressContainerView;
    public ClickToSelectEditText relationSelector;
    public TextInputLayout citizenshipLayout;
    public TextInputLayout homeContactLayout;
    public Button submitButton;

    /**
     * Callbacks of the eye disability view: it supplies ids, location and journey values, and
     * reacts to the eye-problem switch and to video capture and upload events.
     */
    private final EyeDisabilityView.EyeDisabilityListener eyeDisabilityListener =
            new EyeDisabilityView.EyeDisabilityListener() {

                @Override
                public String getAccessToken() {
                    // Any exception while reading the module's customer segment is swallowed and
                    // an empty token returned, so the view always gets a non-null string.
                    try {
                        return PrepaidModule.getInstance().getCustomerSegment();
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
                    // The optional flow prefers the "interactionId" argument and the normal flow
                    // the container's session id. Every fallback, an exception included, produces
                    // a fresh id from createRequestId, so two calls on the fallback path return
                    // different values.
                    if (isOptionalFlow()) {
                        BaseBundle args = getArguments();
                        if (args != null && args.containsKey("interactionId")) {
                            return Objects.requireNonNull(args.getString("interactionId"));
                        }
                        return createRequestId();
                    } else {
                        try {
                            if (getParentFragment() instanceof PrepaidContainerFragment) {
                                return ((PrepaidContainerFragment) getParentFragment()).getSessionId();
                            } else {
                                return createRequestId();
                            }
                        } catch (Exception e) {
                            return createRequestId();
                        }
                    }
                }

                @Override
                public String getLob() {
                    return "PREPAID";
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
                    return getAdditionalInfo();
                }

                @Override
                public void onEyeProblemChanged(boolean hasEyeProblem) {
                    // An eye problem forces the eSIM option and locks all SIM type radios;
                    // clearing it re-enables them with the C3 choice checked. Either way the
                    // captured customer photo is thrown away, so it must be taken again under the
                    // new setting.
                    if (hasEyeProblem) {
                        selectEsimOption();
                    } else {
                        resetConnectionRadio();
                    }
                    resetCustomerImage();
                }

                @Override
                public void onVideoError(String message) {
                    hideLoader();
                    showMessageDialog(message);
                }

                @Override
                public void onVideoRecordingStarted() {

                    // The request code comes back through onActivityResult, which hands the result
                    // to eyeDisabilityView before any other routing; a null intent means nothing
                    // is started.
                    Intent videoStartIntent = eyeDisabilityView.getVideoStartIntent();

                    if (videoStartIntent != null) {
                        startActivityForResult(
                                videoStartIntent,
                                VideoUtils.REQUEST_VIDEO_CAPTURE
                        );
                    }
                }

                @Override
                public void onVideoUploadFailed(String message) {
                    hideLoader();
                    showMessageDialog(message);
                }

                @Override
                public void onVideoUploadSuccess() {
                    hideLoader();
                    showMessageDialog(getString(R.string.z1));
                }

                @Override
                public void resetCustomerImage() {
                    // forwardValidateCounts only forwards to resetPhoto, which puts the camera
                    // placeholder back and deletes the stored photo file.
                    forwardValidateCounts(CreateCAFFragment.this);
                }

                @Override
                public void showLoader() {
                    CreateCAFFragment.this.showLoader();
                }

                @Override
                public void onVideoRecorded(Uri videoUri, File thumbFile) {

                }
            };

    /**
     * Same value as the literal request code that onScanRequested passes and onActivityResult
     * routes to the document-QR branch.
     */
    private final int cameraRequestCode = 1002;

    /**
     * Same value as the target request code set in onMnpDonorClicked; onActivityResult reads the
     * chosen price from a result with this code.
     */
    private final int cameraRequestCode2 = 10012;

    /**
     * Each scan icon stores scanRequestCode before openScanner launches the scanner with it, and
     * onActivityResult passes that code to handleScanResult: 2 fills the IMSI, 0 the mobile number
     * and 1 the SIM number.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The ids are those of ConnectionTypeView's scan icons, which all send their clicks here.
            int id = v.getId();
            if (id == R.id.iv_barcode_imsi) {
                accessSetScanRequestCode(CreateCAFFragment.this, 2);
                accessOpenScanner(CreateCAFFragment.this);
            } else if (id == R.id.iv_scan_mobile) {
                // For the cyn connection type the mobile icon opens the container's number picker
                // instead of a scanner, and the chosen number is written straight into the mobile
                // field; this cast needs a PrepaidContainerFragment parent.
                if (connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("cyn")) {
                    ((PrepaidContainerFragment) getParentFragment()).openCynFragment(new PrepaidModule.CynListener() {
                        @Override
                        public void onComplete(String mobileNumber) {
                            connectionTypeView.getEtMobileNumber().setText(mobileNumber);
                        }
                    });
                } else {
                    accessSetScanRequestCode(CreateCAFFragment.this, 0);
                    accessOpenScanner(CreateCAFFragment.this);
                }

            } else if (id == R.id.iv_barcode_sim) {

                accessSetScanRequestCode(CreateCAFFragment.this, 1);
                accessOpenScanner(CreateCAFFragment.this);

            } else if (id == R.id.iv_barcode_eid) {
                // The EID icon stores 3 but launches BarCodeScannerActivity with request code 101,
                // which is the code handleScanResult checks together with the "barcode" extra.
                accessSetScanRequestCode(CreateCAFFragment.this, 3);
                forwardCountUpdate(CreateCAFFragment.this, 101);
            }
        }
    };

    /**
     * Attached to the alternate number field in onViewCreated. Every edit passes the number to the
     * customer declaration, resets its OTP send state and rebuilds the family rows for the current
     * total count, so a self or family row picks up the new number.
     */
    private final TextWatcher mobileWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            customerDeclarationView.setMobileNumber(s.toString());
            customerDeclarationView.resetSendState();
            forwardApplyCount(CreateCAFFragment.this, parseMemberCount());
        }
    };

    /**
     * Attached to the email field of emailOtpView. Every edit passes the email to the customer
     * declaration, resets its send state and rebuilds the family rows exactly as the alternate
     * number watcher does.
     */
    public final TextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            customerDeclarationView.setEmailId(s.toString());
            customerDeclarationView.resetSendState();
            forwardApplyCount(CreateCAFFragment.this, parseMemberCount());
        }
    };

    /**
     * Attached to alternateMobileLayout2, which initView aliases to the referee number field. Any
     * edit marks the referee invalid; only when the trimmed text is exactly 10 characters does the
     * loader show and validateReferee run, whose callback hides the loader and stores the result.
     */
    private final TextWatcher aadhaarWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            accessSetRefereeValid(CreateCAFFragment.this, false);
            if (s.toString().trim().length() == 10) {
                showLoader();
                accessValidateReferee(CreateCAFFragment.this, s.toString());
            }
        }
    };

    /**
     * Attached to the pin field of permanentAddressView; a trimmed 6-character value looks up the
     * cities and fills that view's city, district and state, and "local" tells a failed lookup to
     * clear permanentAddressView.
     */
    public final TextWatcher pinCodeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().length() == 6) {

                accessFetchPincodeDetails(CreateCAFFragment.this, s.toString().trim(), (ClickToSelectEditText) permanentAddressView.getCityView().getEditText(), permanentAddressView.getDistrictView().getEditText(), permanentAddressView.getStateView().getEditText(), "local");
            }
        }
    };

    /**
     * Supplies RefereeOtpView with its request values; a verified OTP disables the view's section,
     * and isAlreadyValidated simply reports the view's own verified state.
     */
    private final RefereeOtpView.OtpListener refereeOtpListener = new RefereeOtpView.OtpListener() {
        @Override
        public void onError(String message) {
            showMessageDialog(message);
        }

        @Override
        public void onVerified(int type) {
            refereeOtpView.setSectionEnabled(false);
        }

        @Override
        public boolean isAlreadyValidated() {
            return refereeOtpView.isVerified();
        }

        @Override
        public void showLoader(String message) {
            showLoaderWithMessage(message);
        }

        @Override
        public String getChannelCode() {
            return getAdditionalInfo();
        }

        @Override
        public String getSessionId() {
            return PrepaidConstants.dkycType;
        }

        @Override
        public String getOperatorId() {
            return posFlowId;
        }

        @Override
        public String getInteractionId() {
            return CreateCAFFragment.this.getInteractionId();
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
        public String getDeviceId() {
            return CreateCAFFragment.this.getSubtitle();
        }

        @Override
        public String getCustomerToken() {
            return null;
        }

        @Override
        public String getCircleId() {
            return getDefaultDeclarationKey();
        }
    };

    /**
     * Attached to the customer name field; every change pushes the name to the POS declaration, to
     * the referee OTP view and to the self row of the family details.
     */
    private final SimpleTextWatcher customerNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            posDeclarationView.setName(s.toString());
            refereeOtpView.setCustomerName(customerNameLayout.getEditText().getText().toString());
            familyDetailsView.updateSelfName(s.toString());
        }
    };

    /**
     * Attached to fatherNameLayout2, the father name field through initView's aliases. It passes
     * the current customer name, not the edited text, to the referee OTP view and the father name
     * to familyDetailsView.ignoreName.
     */
    private final SimpleTextWatcher familyNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refereeOtpView.setCustomerName(customerNameLayout.getEditText().getText().toString());
            familyDetailsView.ignoreName(s.toString());

        }
    };

    /**
     * Empty until setSelectedKey or accessSetPendingRequestKey stores a value; the declaration
     * views receive it as the customer UID token.
     */
    private String pendingRequestKey = "";
    /**
     * Stays null until setPosUidToken is called; the declaration views receive it as the POS UID
     * token.
     */
    private String posUidToken;
    /**
     * Cleared before each SIM letter parse; getOcrDataKey returns it only when both it and the
     * packing-month argument are non-empty, and null otherwise.
     */
    private String lastScanResult = "";

    /**
     * Attached to the referee pin code field; a trimmed 6-character value fills the referee city
     * picker, district and state, and "referee" makes a failed lookup clear those three fields
     * through clearOtherAddress.
     */
    public final TextWatcher addressWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().length() == 6) {
                accessFetchPincodeDetails(CreateCAFFragment.this, s.toString().trim(), (ClickToSelectEditText) refereeCityLayout.getEditText(), refereeDistrictLayout.getEditText(), refereeStateLayout.getEditText(), "referee");

            }
        }
    };

    /**
     * Shared by the POS and customer declaration views; each view passes its own type into
     * onOtpVerified, which unlocks the step that follows.
     */
    private final DeclarationOtpView.OtpListener declarationOtpListener = new DeclarationOtpView.OtpListener() {
        @Override
        public void showError(String msg) {
            showMessage(msg);
        }

        @Override
        public void onScanStarted() {
            PrepaidModule.getInstance().startQuickVerification(getActivity());
        }

        @Override
        public void showMessage(String msg) {
            ((PrepaidContainerFragment) getParentFragment()).showErrorDialog(msg, null);
        }

        @Override
        public void showLoader(String msg) {
            showLoaderWithMessage(msg);
        }

        @Override
        public BaseFragment getFragment() {
            return CreateCAFFragment.this;
        }

        @Override
        public String getChannelId() {
            return customerNameLayout.getEditText().getText().toString();
        }

        // A verified customer OTP enables the POS declaration and makes its POS image clickable; a
        // verified POS OTP enables the submit button, the last gate before updateDobAndSubmit
        // runs.
        @Override
        public void onOtpVerified(String type) {
            if ("DECLARATION_CUSTOMER".equals(type)) {
                posDeclarationView.setEnabled(true);
                posDeclarationView.getPosImage().setOnClickListener(CreateCAFFragment.this);
            } else if ("DECLARATION_POS".equals(type)) {
                submitButton.setEnabled(true);
            }
        }

        @Override
        public String getInteractionId() {
            return CreateCAFFragment.this.getInteractionId();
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
        public String getPosUidToken() {
            return posUidToken;
        }

        @Override
        public String getCustomerUidToken() {
            // Reads pendingRequestKey, which stays empty unless setSelectedKey has stored a value.
            return getPendingRequestKey(CreateCAFFragment.this);
        }

        @Override
        public void setDeclarationType(String type) {

        }

        @Override
        public String getSessionId() {
            return PrepaidConstants.dkycType;
        }

        @Override
        public String getRequestId() {
            return connectionTypeView.getMobileNumber();
        }
    };

    /**
     * Lets EmailOtpView report errors and loader states; every countdown tick hides the OTP input
     * fields again.
     */
    private final EmailOtpView.OtpListener emailOtpListener = new EmailOtpView.OtpListener() {
        @Override
        public void onError(String error) {
            showMessageDialog(error);
        }

        @Override
        public void onCountdown(int secondsRemaining) {
            emailOtpView.setOtpFieldsVisible(false);
        }

        @Override
        public boolean isValidationDone() {
            return emailOtpView.isOtpVerified();
        }

        @Override
        public void showLoader(String message) {
            showLoaderWithMessage(message);
        }

        @Override
        public void hideLoader() {
            CreateCAFFragment.this.hideLoader();
        }
    };

    public String locationMode = "LOC";
    /**
     * Tri-state consent flags: null means no channel has been picked. The auth method picker sets
     * exactly one to TRUE and the other two to FALSE, aadhaarVerified for MOBILE, addressVerified
     * for EMAIL and documentVerified for NONE, whatever the names suggest.
     */
    private Boolean aadhaarVerified = null;
    private Boolean addressVerified = null;
    public Boolean documentVerified = null;
    /**
     * Empty by default and reset by resetPoaState; validateDateOfBirth checks the picked date only
     * while this is non-empty.
     */
    protected String dateOfBirth = "";
    public TextInputLayout alternateMobileLayout2;
    /**
     * Tri-state: null when the country is missing from the metadata list or a new country was just
     * applied, otherwise the state of the home-country radio. It decides which document lists
     * load, whether visa fields are needed and whether the same-as-POA box shows.
     */
    private Boolean comingFromHomeCountry;
    private TextInputLayout birthDetailLayout;
    public TextInputLayout authMethodLayout;
    public TextInputLayout alternateNumberLayout;
    /**
     * Message and category stored from the MNP commission response; applyCusdAcqDetails copies
     * both into the TransactionBean for MNP connections, and in the optional flow a non-null
     * message lets foreign customers get the consent channel picker.
     */
    private String cusdAcqCustMsg;
    private String cusdAcqCustCat;
    private ProgressImageView signatureImageView;
    private ProgressImageView panProgress;
    private ProgressImageView ocrProgress;
    public TextInputLayout existingCountLayout;
    private ProgressImageView aadhaarProgress;
    public TextInputLayout airtelCountLayout;
    public TextInputLayout bsnlCountLayout;
    public TextInputLayout childCountLayout;
    public TextInputLayout alternateMobileInputLayout;
    public String customerType;
    public TextInputLayout remarksLayout;
    /**
     * Read from the module in fetchArguments; when false, scanned SIM numbers keep only digits and
     * dots.
     */
    private boolean allowAlphanumericSim;
    public TextInputLayout refereeNumberLayout;
    public DeclarationOtpView declarationOtpView;
    public CustomerAddressView permanentAddressView;
    /**
     * Result of the last referee number check; every edit of the referee number first resets it to
     * false.
     */
    private boolean isRefereeValid;
    public ProgressImageView photoImageView;
    public TextInputLayout documentNumberLayout;
    public TextInputLayout documentDetailLayout;
    /**
     * Module reference number stored by initData; resolveCafNumber returns it whenever price
     * points exist.
     */
    private String channelCode;
    public TextInputLayout confirmDocumentNumberLayout;
    public TextInputLayout foreignAddressLayout;
    public File imageDirectory;
    public TextInputLayout documentExtraLayout;
    public TextInputLayout foreignCityLayout;
    private String userCircle;
    /**
     * Set by the scan icon handlers right before openScanner, which uses it as the activity
     * request code.
     */
    private int scanRequestCode;
    /**
     * Set when the UPC OCR of an uploaded UPC image succeeds; buildUpcOcrData adds the edit flags
     * to this same object at submission.
     */
    private UpcOcrDto upcOcrData;
    public TextInputLayout foreignCountryLayout;
    public TextInputLayout addressLine2Layout;
    public TextInputLayout pincodeLayout;
    public String journeyType;
    public TextInputLayout fatherNameLayout2;
    public TextInputLayout relationLayout;
    public TextInputLayout exactDobLayout;
    public TextInputLayout existingConnectionsLayout;
    public TextInputLayout extraDetailsLayout;
    public TextView messageText;
    public TextInputLayout totalConnectionsLayout;
    public TextInputLayout ideaCountLayout;
    public TextInputLayout jioCountLayout;
    public TextInputLayout vodafoneCountLayout;
    public TextInputLayout mtnlCountLayout;
    public ClickToSelectEditText countryEditText;
    private String selectedValue;
    protected boolean isSubmitting;
    public TextInputLayout addressInputLayout;
    public TextInputLayout additionalInfoLayout;
    private RadioGroup optionRadioGroup;
    private ClickToSelectEditText optionSelector;
    public TextInputLayout mobileLayout;
    public TextInputLayout refereeHouseNoLayout;
    private String extraValue;
    private Boolean visaValidationFlag;
    public TextInputLayout addressProofLayout;
    /**
     * Set by applyLeadDetails while the request is built, then passed on by navigateAfterSubmit.
     */
    public LeadAcquisitionModel leadAcquisition;
	public TextInputLayout fifthOperatorCountLayout;
	public TextInputLayout sixthOperatorCountLayout;
	private ProgressImageView profileImageProgress;
	public TextInputLayout businessContactLayout;
	public TextInputLayout mobileContactLayout;
	private String declarationNumber;
	public RadioButton homeCountryRadio;
	private String packingMonth;
	private Boolean isRTVNeeded;
	public TextInputLayout firstOperatorCountLayout;
	public TextInputLayout secondOperatorCountLayout;
	public View loadingView;
	public TextInputLayout thirdOperatorCountLayout;
	public TextInputLayout fourthOperatorCountLayout;
    private boolean emailOtpPending;
    public TextInputLayout visaExpiryLayout;
    public TextInputLayout connectionCountLayout;
    public TextInputLayout refereeStreetLayout;
    public TextInputLayout refereeLandmarkLayout;
    public TextInputLayout refereeLocalityLayout;
    public TextInputLayout refereePinCodeLayout;
    public View visaDetailsView;
    private RelativeLayout authMethodLayout2;
    private ProgressImageView visaFrontImageView;
    private ProgressImageView visaBackImageView;
    private String pendingMessage;
    protected boolean isDobEditable;
    private String cachedConsent;
    public String selectedPermanentTypeCode;
    private ProgressImageView selfieProgress;
    private ProgressImageView addressProofProgress;
    private String pendingText;
    private String storedText;
    private Boolean storedFlag;
    /**
     * Set in onViewCreated from the module's service-area check on the current location, only when
     * the module reports terms accepted; createTransactionRef sends it as locationResult "1" or
     * "0".
     */
    private boolean isSelfieTaken;
    private String savedText;
    private ProgressImageView extraImageProgress;
    private RelativeLayout esimLayout;

    public TextInputLayout eidEditText;
    public TextInputLayout customerName;

    public TextInputLayout emailEditText;
    /**
     * False until resetCapture reports no face mismatch; it decides which branch onConsentChanged
     * takes when the customer declaration is checked, and unchecking that declaration sets it
     * false again.
     */
    public boolean isLivePhotoValid;
    private RadioGroup simTypeGroup;
    public TextInputLayout secondMobileLayout;


    // Static accessors for the list builders and eligibility handler.
    static List getSelectionItems(CreateCAFFragment fragment) {
        return fragment.getContainerMembers();
    }

    /**
     * Builds the labels "1" to count; a count of 0 or less gives an empty list. Example: 3 gives
     * "1", "2", "3". The per-operator count pickers use it, so they never offer 0.
     */
    private List buildNumberItems(int count) {
        List<ClickToSelectStringItem> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new ClickToSelectStringItem(String.valueOf(i)));
        }
        return list;
    }

    /**
     * Wires the two radio groups bound in initView; onViewCreated calls this once, so the handlers
     * below only react after that point.
     */
    private void setupRadioListeners() {
        authMethodGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The E3 button shows a message dialog and reveals the header layout; any other button
            // hides it, puts back the default hint, blanks the disability document picker and
            // deletes both captured disability images with their pending uploads.
            if (checkedId == R.id.E3) {
                showMessageDialog(getResources().getString(R.string.Z0));
                accessAddressHeaderLayout(this).setVisibility(View.VISIBLE);
            } else {
                accessAddressHeaderLayout(this).setVisibility(View.GONE);
                forwardSetHint(this, getResources().getString(R.string.X0));
                forwardSetPwdDoc(this, "");
                clearPwdImages();
            }

        });
        homeCountryGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // O3 is the button initView stores in homeCountryRadio and N3 the one in
            // homeCountryNoButton. The flag is set before updateTripType so that call sees it; the
            // check afterwards reads the flag as updateTripType left it, loading the country's
            // document list when it is still TRUE and the default POI list otherwise.
            if (checkedId == R.id.O3) {
                accessSetComingFromHomeCountry(CreateCAFFragment.this, true);
                poiProofView.enableForEdit();
                poaProofView.setIsComingFromHomeCountry(true);
                poiProofView.setIsComingFromHomeCountry(true);
                updateTripType();
                if (getCountryDocListCache(this) != null && getCountryDocListCache(this)) {
                    forwardLoadDocuments(this, selectedCountry, getMetaData());
                } else {
                    poiProofView.setItems(getCircleItems());
                }
            } else if (checkedId == R.id.N3) {
                poaProofView.setIsComingFromHomeCountry(false);
                poiProofView.setIsComingFromHomeCountry(false);
                accessSetComingFromHomeCountry(CreateCAFFragment.this, false);

                updateTripType();
            }
        });
    }

    /**
     * Enables or disables the name, father name, alternateEmailLayout, gender and address fields,
     * and then the setEnableAadhaar switch of only one proof view, the POI view when isAadhaarPoi
     * is true and the POA view otherwise.
     */
    private void setFieldsEnabled(boolean enable, boolean isAadhaarPoi) {
        customerNameLayout.setEnabled(enable);
        fatherNameLayout.setEnabled(enable);
        alternateEmailLayout.setEnabled(enable);
        genderLayout.setEnabled(enable);
        addressView.setEnableFields(enable);

        if (isAadhaarPoi) {
            poiProofView.setEnableAadhaar(enable);
        } else {
            poaProofView.setEnableAadhaar(enable);
        }
    }

    static List getOptionItems(CreateCAFFragment fragment) {
        return fragment.getParentMembers();
    }

    /**
     * Copies the lead source onto the bean only when the module's lead has lead, cart, quote item
     * and source all non-empty and the connection type is not recreation; otherwise the bean keeps
     * its default agent source.
     */
    private void applyAgentSource(TransactionBean bean) {
        LeadAcquisitionModel leadModel = PrepaidModule.getInstance().getLeadModel();
        if (leadModel == null) return;

        if (!TextUtils.isEmpty(leadModel.getLeadId())
                && !TextUtils.isEmpty(leadModel.getCartId())
                && !TextUtils.isEmpty(leadModel.getQuoteItemId())
                && !TextUtils.isEmpty(leadModel.getSource())
                && !connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("recreation")) {

            bean.setAgentSource(leadModel.getSource());
        }
    }

    static List getChoiceItems(CreateCAFFragment fragment) {
        return fragment.getMultipleConnectionReasons();
    }

    /**
     * Runs only when the module reports KYC completed and this is not the optional flow. The
     * request carries the brand name, the connection's mobile number and the passed value; the
     * response lands in handleCommissionInfo, which keeps its message and rating for the
     * transaction bean.
     */
    private void requestMnpCommission(String msisdn) {
        if (PrepaidModule.getInstance().isKycCompleted() && !isOptionalFlow()) {
            MnpOTFCommissionRequest request = new MnpOTFCommissionRequest(
                    PrepaidModule.getInstance().getBrandName(),
                    connectionTypeView.getMobileNumber(),
                    msisdn);

            PrepaidModule.getInstance().startMnpCommission(requireActivity(), request, this::handleCommissionInfo);
        }
    }

    static void forwardEligibility(CreateCAFFragment fragment, CheckEligibiltyWrapper wrapper, String s) {
        fragment.handleEligibilityResponse(wrapper, s);
    }

    /**
     * Picks the consent declaration key. When isOptionalFlow() is false, the verified flags
     * decide the key in priority order: document, then aadhaar, then address. Otherwise
     * consentMode decides, matched case-insensitively. If nothing matches, both branches fall back
     * to the plain "v1.customer.<type>.declaration" key. customerType must be non-null on every
     * path, since it is lower-cased.
     */
    private String getDeclarationKey() {
        // Example: normal flow, customerType "FN" and MOBILE picked (aadhaarVerified TRUE) give
        // "v1.customer.consent.fn.mobile.declaration"; with no flag TRUE the same customer gets
        // "v1.customer.fn.declaration".
        if (!isOptionalFlow()) {
            if (Boolean.TRUE.equals(documentVerified)) {
                return "v1.customer.consent." + customerType.toLowerCase() + ".none.declaration";
            }
            if (Boolean.TRUE.equals(aadhaarVerified)) {
                return "v1.customer.consent." + customerType.toLowerCase() + ".mobile.declaration";
            }
            if (Boolean.TRUE.equals(addressVerified)) {
                return "v1.customer.consent." + customerType.toLowerCase() + ".email.declaration";
            }
            return "v1.customer." + customerType.toLowerCase() + ".declaration";
        }
        // In the optional flow the consent key from setConsentState fills the middle of the key,
        // while the final fallback still lower-cases customerType.
        if (consentMode != null && consentMode.equalsIgnoreCase("NONE")) {
            return "v1.customer.consent." + consentKey.toLowerCase() + ".none.declaration";
        }
        if (consentMode != null && consentMode.equalsIgnoreCase("MOBILE")) {
            return "v1.customer.consent." + consentKey.toLowerCase() + ".mobile.declaration";
        }
        if (consentMode != null && consentMode.equalsIgnoreCase("EMAIL")) {
            return "v1.customer.consent." + consentKey.toLowerCase() + ".email.declaration";
        }
        return "v1.customer." + customerType.toLowerCase() + ".declaration";
    }

    static void forwardOperatorResponse(CreateCAFFragment fragment, String code, AadhaarOperatorResponseBean resp) {
        fragment.handleOperatorResponse(code, resp);
    }

    /**
     * Called at the end of initView: the feature switch follows the module's isDocsPending value,
     * the listener is attached, and disability types are loaded only when the container returns a
     * non-null list.
     */
    private void initEyeDisabilityView(View root) {
        eyeDisabilityView = (EyeDisabilityView) root.findViewById(R.id.F1);
        eyeDisabilityView.setEyeDisabilityFeatureEnabled(PrepaidModule.getInstance().isDocsPending());
        eyeDisabilityView.setListener(eyeDisabilityListener);
        List disabilityItems = getParentItems();
        if (disabilityItems != null) {
            eyeDisabilityView.setDisabilityTypes(disabilityItems);
        }
    }

    static boolean checkNoneOrEmailConsent(CreateCAFFragment fragment) {
        return fragment.isNoneOrEmailConsent();
    }

    static void forwardApplyCountry(CreateCAFFragment fragment, Country country) {
        fragment.applyCountry(country);
    }

    /**
     * Null or empty server messages fall back to a fixed string resource, so the dialog never
     * opens blank.
     */
    private String getOrDefaultError(String msg) {
        if (msg != null && !msg.isEmpty()) {
            return msg;
        }
        return getFragment().getString(R.string.k1);
    }

    static void forwardCountUpdate(CreateCAFFragment fragment, int count) {
        fragment.startBarcodeScanner(count);
    }

    private List buildCountOptions(int min) {
        ArrayList<ClickToSelectStringItem> items = new ArrayList<>();
        // Upper bound of the selectable count depends on the module setting and the chosen relation
        int max = PrepaidModule.getInstance().isAadhaarEnabled()
                ? relationSelector.getText().toString().contains("Family") ? 4 : 5
                : 8;
        // Example: min 1, the module setting on and a relation text containing "OWN" give "1" to
        // "5"; a "Family" relation stops at "4"; min 0 with the setting off gives "0" to "8".
        for (int i = min; i <= max; i++) {
            items.add(new ClickToSelectStringItem("" + i));
        }
        return items;
    }

    static void forwardClearProof(CreateCAFFragment fragment) {
        fragment.clearDocumentFields();
    }

    /**
     * Reads the total count from existingCountLayout, which initView aliases to the connection
     * count picker; empty or non-numeric text yields 0, which resets the family rows.
     */
    private int parseMemberCount() {
        int count = 0;
        try {
            count = Integer.parseInt(existingCountLayout.getEditText().getText().toString());
        } catch (Exception ignored) {
        }
        return count;
    }

    static void forwardResetSelection(CreateCAFFragment fragment) {
        fragment.clearAddressFields();
    }

    /**
     * Any failure reading the container's family declaration, a missing or different parent
     * included, restarts the module's authentication and shows a retry toast.
     */
    private void applyDeclarationToFamilyView() {
        try {
            familyDetailsView.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getFamilyDeclaration2());
        } catch (Exception e) {
            e.printStackTrace();
            PrepaidModule.getInstance().startAadhaarAuth(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }
    }

    static void forwardValidateCounts(CreateCAFFragment fragment) {
        fragment.resetPhoto();
    }

    private List getContainerMembers() {
        return ((PrepaidContainerFragment) getParentFragment()).getFamilyRelations();
    }

    /**
     * Looks up the country by exact name in the metadata and, when its document list key exists,
     * gives that one list to both the POA and POI views. Returns false when the metadata, the
     * country entry or the key is missing, leaving both views as they were; callers that only test
     * the result still replace the lists on a match.
     */
    private boolean loadDocumentsForCountry(Country country, MetaData metaData) {
        if (metaData != null && metaData.getCountries() != null) {
            for (CountryMetaData cmd : metaData.getCountries()) {
                if (cmd.getName().equals(country.getCountryName())) {
                    String listKey = cmd.getDocListKey();
                    if (metaData.getDocumentLists().containsKey(listKey)) {
                        List<PoaPoiList> docs = (List) metaData.getDocumentLists().get(listKey);
                        poaProofView.setItems(docs);
                        poiProofView.setItems(docs);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static void forwardApplyCount(CreateCAFFragment fragment, int value) {
        fragment.clearFamilyDetails(value);
    }

    static void forwardSetPwdText(CreateCAFFragment fragment, String value) {
        fragment.clearOtherAddress(value);
    }

    /**
     * True when EMAIL or NONE was chosen, judged by either the flags or consentMode; a MOBILE
     * choice or no choice at all gives false.
     */
    private boolean isNoneOrEmailConsent() {
        if (Boolean.TRUE.equals(addressVerified)
                || Boolean.TRUE.equals(documentVerified)
                || (consentMode != null && consentMode.equalsIgnoreCase("NONE"))
                || (consentMode != null && consentMode.equalsIgnoreCase("EMAIL"))) {
            return true;
        } else {
            return false;
        }
    }

    static boolean forwardLoadDocuments(CreateCAFFragment fragment, Country country, MetaData metaData) {
        return fragment.loadDocumentsForCountry(country, metaData);
    }

    /**
     * Through initView's aliases these six layouts are the six per-operator count pickers; each
     * gets items 1 to baseCount and runs the total check when picked.
     */
    private void updateCountOptions(int baseCount) {
        setupCountSpinner((ClickToSelectEditText) airtelCountLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) childCountLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) addressLine1Layout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) alternateMobileInputLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) bsnlCountLayout.getEditText(), baseCount);
        setupCountSpinner((ClickToSelectEditText) cityLayout.getEditText(), baseCount);
    }

    static void forwardUpdateCountOptions(CreateCAFFragment fragment, int value) {
        fragment.updateCountOptions(value);
    }

    /**
     * Keys are lower-cased with Locale.ENGLISH, and buildPersonalBean lower-cases the field text
     * the same way, so the lookup matches whatever the device's default locale is. Example: field
     * text "Female" finds the item with title "Ms" and short code "F".
     */
    public static HashMap buildGenderItems() {
        HashMap<String, GenderItem> items = new HashMap<>();
        Locale locale = Locale.ENGLISH;
        items.put("MALE".toLowerCase(locale), new GenderItem("Male", "Mr", "M"));
        items.put("FEMALE".toLowerCase(locale), new GenderItem("Female", "Ms", "F"));
        items.put("TRANSGENDER".toLowerCase(locale), new GenderItem("Transgender", "Mx", "O"));
        return items;
    }

    /**
     * Outstation handling needs both the module's SIM-active value and the metadata switch stored
     * in isCameraOpen.
     */
    private boolean isOutstationEnabled() {
        return PrepaidModule.getInstance().isSimActive() && isCameraOpen;
    }

    /**
     * Undoes selectEsimOption: checks the C3 button and re-enables every child of the group; while
     * simTypeGroup is null nothing happens.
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

    static void forwardSetHint(CreateCAFFragment fragment, String hint) {
        fragment.setDocumentHint(hint);
    }

    /**
     * Returns the container's income list, or a new empty list when there is no parent or its list
     * is null, so the family view never receives null.
     */
    private List getParentMembers() {
        if (getParentFragment() != null && ((PrepaidContainerFragment) getParentFragment()).getIncomes() != null) {
            return ((PrepaidContainerFragment) getParentFragment()).getIncomes();
        }
        return new ArrayList<>();
    }

    static void forwardSetPwdDoc(CreateCAFFragment fragment, String value) {
        fragment.setPwdDocText(value);
    }

    static void forwardSetNationalityList(CreateCAFFragment fragment, List list) {
        fragment.setNationalityOptions(list);
    }

    static void forwardEditPrompt(CreateCAFFragment fragment) {
        fragment.showEditFormDialog();
    }

    private boolean isPwdDocEntered() {
        return Utils.isNotBlank(genderSelectField.getText().toString());
    }

    /**
     * The selection listener keeps pwdDocItem and clears the captured disability images only when
     * the label differs, so picking the same document again keeps its images.
     */
    private void setupPwdDocSpinner() {
        setDocumentHint(getResources().getString(R.string.X0));
        genderSelectField.setItems(getStateItems());
        genderSelectField
                .setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<PwdDocListItem>() {
                    @Override
                    public void onItemSelected(PwdDocListItem item,
                                               int position, boolean byUser) {
                        if (pwdDocItem == null
                                || !pwdDocItem.getLabel().equals(item.getLabel())) {
                            pwdDocItem = item;
                            clearPwdImages();
                        }

                    }
                });
    }

    /**
     * Switches to the mobile OTP step: hides the email OTP part, shows the mobile OTP part, the
     * alternate number and the referee number fields, and hides the consent channel picker; local
     * and outstation countries go this way.
     */
    private void showDeclarationOtpStep() {
        customerDeclarationView.setEmailOtpContainerVisibility(false);
        customerDeclarationView.setOtpContainerVisibility(true);
        alternateNumberLayout.setVisibility(View.VISIBLE);
        alternateMobileLayout2.setVisibility(View.VISIBLE);
        authMethodLayout.setVisibility(View.GONE);
    }

    private void setDocumentHint(String hint) {
        birthDetailLayout.setHint(hint);
    }

    /**
     * Rebuilds the family rows for a total count. Counts of 0 or less reset the form; counts above
     * 5 are clamped to 5; rows are added only in multi-SIM mode. An OWN relation adds one self row
     * and a Family relation one row with the alternate number, each using up one of the count.
     * Example: 3 with OWN gives one self row with the DOB text and alternate number, then two
     * blank rows.
     */
    private void updateFamilyMembers(int memberCount) {
        if (memberCount <= 0) {
            familyDetailsView.resetForm();
            return;
        }
        if (memberCount > 5) {
            memberCount = 5;
        }
        if (PrepaidModule.getInstance().isMultiSim()) {
            if (relationSelector.getText().toString().contains("OWN")) {
                familyDetailsView.addSelfMembers(1,
                        dobLayout.getEditText().getText().toString(),
                        alternateNumberLayout.getEditText().getText().toString());
                memberCount -= 1;
                resetConnectionRadio();
            } else if (relationSelector.getText().toString().contains("Family")) {
                familyDetailsView.addMembers(1, "", true,
                        alternateNumberLayout.getEditText().getText().toString());
                memberCount -= 1;
                resetConnectionRadio();
            }
            if (memberCount > 0) {
                familyDetailsView.addMembers(memberCount, "", true, "");
                resetConnectionRadio();
            }
        }
    }

    private void setPwdDocText(String value) {
        genderSelectField.setText(value);
    }

    /**
     * Only forwards to routeCafFlow, which sets up the referee proof views; onViewCreated calls it
     * twice.
     */
    private void refreshCounts() {
        routeCafFlow();
    }

    private void updateUploadIndicator(String imageKey, String indicator) {
        // Key to view: poa_front_image to poaProofView's front image, poi_front_image to
        // poiProofView's front, and the same for the backs; any other key updates no indicator but
        // still reaches the discard check.
        if ("poa_front_image".equalsIgnoreCase(imageKey)) {
            signatureImageView.setIndicator(indicator);
        } else if ("poi_front_image".equalsIgnoreCase(imageKey)) {
            ocrProgress.setIndicator(indicator);
        } else if ("poa_back_image".equalsIgnoreCase(imageKey)) {
            panProgress.setIndicator(indicator);
        } else if ("poi_back_image".equalsIgnoreCase(imageKey)) {
            aadhaarProgress.setIndicator(indicator);
        }
        // With indicator "2" a key that is not in the pending map throws at the next line;
        // resetCapture calls this inside a try that ignores exceptions, so such a result is
        // skipped there.
        UploadImageWrapper wrapper = (UploadImageWrapper) camManager.getPendingImages().get(imageKey);
        // Indicator "2" discards the captured image
        if ("2".equalsIgnoreCase(indicator)) {
            wrapper.getImageView().loadPlaceholder();
            camManager.getPendingImages().remove(imageKey);
            new File(wrapper.getImageName()).delete();
        }

    }

    /**
     * Called from onMobileEntered with the entered number, which travels on as the first argument
     * of handleOperatorResponse; any exception while handling the response is logged and shown as
     * a toast from a string resource.
     */
    private void fetchOperatorDetails(final String circleCode) {
        showLoader();
        PrepaidNetworkController.createInstance().fetchOperatorInfoWithStore(circleCode, new WebResponseWrapper<AadhaarOperatorResponseBean>(this) {
            @Override
            public void onSuccess(AadhaarOperatorResponseBean operatorResponse) {
                hideLoader();
                try {
                    forwardOperatorResponse(CreateCAFFragment.this, circleCode, operatorResponse);
                } catch (Exception e) {
                    LogUtils.d("AndroidUtils", "AndroidUtils", e);
                    Utils.showToast(getActivity().getResources().getString(R.string.I0));
                }
            }
        });
    }

    /**
     * Every pick re-runs the total check with this field and unchecks the family
     * multiple-connection declaration, so that declaration must be given again after counts
     * change.
     */
    private void setupCountSpinner(final ClickToSelectEditText baseField, int baseCount) {

        baseField.setItems(buildNumberItems(baseCount));
        baseField
                .setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
                    @Override
                    public void onItemSelected(ClickToSelectStringItem item, int position, boolean isSwiped) {
                        accessOnEditTextAction(CreateCAFFragment.this, baseField);
                        familyDetailsView.uncheckMultipleDeclaration();

                    }
                });
    }

    /**
     * Compares the sum of the six per-operator counts, blanks counting as 0, with the total
     * connection count. Above the total, the field just picked is cleared with a dialog; equal to
     * it, pickers still at 0 are disabled so nothing more can be added; below it, all six are
     * enabled again. Example: total 3 with picks 2 and 1 gives 3, so the other four pickers are
     * disabled.
     */
    private void validateCountTotals(EditText skippedField) {
        int count1 = parseIntFromLayout(airtelCountLayout);
        int count2 = parseIntFromLayout(childCountLayout);
        int count3 = parseIntFromLayout(addressLine1Layout);
        int count4 = parseIntFromLayout(alternateMobileInputLayout);
        int count5 = parseIntFromLayout(bsnlCountLayout);
        int count6 = parseIntFromLayout(cityLayout);
        int total = parseIntFromLayout(existingCountLayout);
        int sum = count1 + count2 + count3 + count4 + count5 + count6;
        if (sum > total) {
            skippedField.setText("");
            showMessageDialog("Selected count can not be greater than existing count");
        } else if (sum == total) {
            setLayoutEnabled(count1, airtelCountLayout);
            setLayoutEnabled(count2, childCountLayout);
            setLayoutEnabled(count3, addressLine1Layout);
            setLayoutEnabled(count4, alternateMobileInputLayout);
            setLayoutEnabled(count5, bsnlCountLayout);
            setLayoutEnabled(count6, cityLayout);
        } else {
            setAddressFieldsEnabled(true);
        }
    }

    private List getMultipleConnectionReasons() {
        return ((PrepaidContainerFragment) getParentFragment()).getReasonsForMultipleConnections2();
    }

    private List getSelectedMembers() {
        return ((PrepaidContainerFragment) getParentFragment()).getOperators();
    }

    /**
     * A response with consent given marks the SIM verified in the connection view; otherwise its
     * error message, or the fallback text, is shown.
     */
    private void handleConsentResponse(SimTrackingResponse response) {
        if (Boolean.TRUE.equals(response.getConsentProvided())) {
            connectionTypeView.markSimVerified();
        } else {
            showMessageDialog(getOrDefaultError(response.getErrorMessage()));
        }
    }

    /**
     * Fills the foreign category picker; null or empty input leaves the picker as it was. "Foreign
     * National" sets customerType to FN and "Foreign National Tourist" to FNT, other labels keep
     * the old value. When a consent channel is already set the declaration is reloaded, since its
     * key includes customerType.
     */
    private void setNationalityOptions(List values) {
        if (values == null || values.size() == 0) return;
        List<ClickToSelectStringItem> items = new ArrayList<>();
        for (String nationality : (List<String>) values) {
            items.add(new ClickToSelectStringItem(nationality));
        }
        if (foreignCategoryLayout.getEditText() != null) {
            ((ClickToSelectEditText) foreignCategoryLayout.getEditText()).setItems(items);
            ((ClickToSelectEditText) foreignCategoryLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
                @Override
                public void onItemSelected(ClickToSelectStringItem selectedItem, int position, boolean fromUser) {
                    if ("Foreign National".equalsIgnoreCase(selectedItem.getLabel())) {
                        customerType = "FN";
                    } else if ("Foreign National Tourist".equalsIgnoreCase(selectedItem.getLabel())) {
                        customerType = "FNT";
                    }
                    if (getMobileConsentFlag(CreateCAFFragment.this) != null
                            || getEmailConsentFlag(CreateCAFFragment.this) != null
                            || documentVerified != null) {
                        updateDeclaration();
                    }
                }
            });
        }
    }

    private void handleCommissionInfo(MnpOTFCommissionResponse response) {
        if (Utils.isNotBlank(response.getInfoMessage())) {
            showMessageDialog(response.getInfoMessage());
        }
        // Stored even when blank, so a later response always replaces the earlier message and
        // category.
        cusdAcqCustMsg = response.getInfoMessage();
        cusdAcqCustCat = String.valueOf(response.getRating());

    }

    /**
     * Both eligibility calls end in handleEligibilityResponse with the hint as its second
     * argument, which then becomes the value passed to requestMnpCommission.
     */
    private void checkReconnectEligibility(ReconnectJourneyOperatorInfoRequest request, final String hint) {
        showLoader();
        PrepaidNetworkController.createInstance().checkAirtelEligibility(request, getFlowType(), new WebResponseWrapper<CheckEligibiltyWrapper>(this) {
            @Override
            public void onSuccess(CheckEligibiltyWrapper response) {
                hideLoader();
                forwardEligibility(CreateCAFFragment.this, response, hint);
            }
        });

    }

    /**
     * Target of the OTP receiver set up in onResume; a received code goes into the POS declaration
     * view.
     */
    private void setDeclarationOtp(String code) {
        posDeclarationView.setOtp(code);
    }

    static String getConsentMode(CreateCAFFragment fragment) {
        return fragment.consentMode;
    }

    private void checkEligibilityByCode(String mobile, final String code) {
        showLoader();
        PrepaidNetworkController.createInstance().checkMnpEligibility(mobile, getFlowType(), new WebResponseWrapper<CheckEligibiltyWrapper>(this) {
            @Override
            public void onSuccess(CheckEligibiltyWrapper response) {
                hideLoader();
                forwardEligibility(CreateCAFFragment.this, response, code);
            }
        });

    }

    /**
     * Returns the container's getNonAadhaarPosOtpMessage value, which onResume hands to the OTP
     * receiver through getParentSessionKey.
     */
    private String getParentSessionId() {
        return ((PrepaidContainerFragment) getParentFragment()).getNonAadhaarPosOtpMessage();
    }

    private String getConnectionMobile() {
        return connectionTypeView.getMobileNumber();
    }

    static String getPendingRequestKey(CreateCAFFragment fragment) {
        return fragment.pendingRequestKey;
    }

    /**
     * Looks up addressView's pin code with request type "perm". A null result clears addressView
     * and its city selection and shows the server error; otherwise the outstation flag is applied,
     * the foreign category is shown only for FN or FNT countries, and the returned cities fill
     * addressView. selectedCountry must already be set when a result arrives.
     */
    private void fetchPermanentCities() {
        showLoader();
        PrepaidNetworkController.createInstance().checkOutstationPincode(addressView.getPinCode(), "perm", new WebResponseWrapper<PincodeWrapper>(this) {
            @Override
            public void onSuccess(PincodeWrapper response) {
                hideLoader();
                if (response.getResult() == null) {
                    CreateCAFFragment.this.clearAddress();
                    ((ClickToSelectEditText) addressView.getCityView().getEditText()).clearSelection();
                    showUtilDialog(response.getError().getErrorMessage(), "");
                    return;
                }
                setOutstation(response.getResult().isIsOutstation());
                if (!selectedCountry.isIsFNT() && !selectedCountry.isIsFN()) {
                    foreignCategoryLayout.setVisibility(View.GONE);
                } else {
                    foreignCategoryLayout.setVisibility(View.VISIBLE);
                }
                addressView.setCity(response.getResult().getCityStates());
            }
        }, getFlowType());

    }

    private String getParentSessionKey() {
        return getParentSessionId();
    }

    /**
     * Referee proof enabled gives both referee views the GAD setup with true, customer verified
     * gives it with false, and otherwise both referee views are hidden.
     */
    private void routeCafFlow() {
        if (PrepaidModule.getInstance().isRefereeProofEnabled()) {
            enableGadView();
        } else if (PrepaidModule.getInstance().isCustomerVerified()) {
            disableGadView();
        } else {
            hideRefereeViews();
        }
    }

    /**
     * Returns comingFromHomeCountry, which the home-country radio handler reads after
     * updateTripType.
     */
    static Boolean getCountryDocListCache(CreateCAFFragment fragment) {
        return fragment.comingFromHomeCountry;
    }

    private boolean validatePwdDocument() {
        if (isPwdDocEntered()) {
            return true;
        }
        Utils.showToast(getString(R.string.R0));
        return false;
    }

    /**
     * Returns the stored scan value only when both it and the argument are non-empty; otherwise
     * null goes into the SIM tracking request.
     */
    private String getOcrDataKey(String barcodeResult) {
        if (!barcodeResult.isEmpty() && !lastScanResult.isEmpty()) {
            return lastScanResult;
        }
        return null;
    }

    /**
     * Returns qr unchanged when there is no UPC data; otherwise a Gson round trip makes a separate
     * copy, or a new empty DTO when qr is null, which Utils.mergeUpcIntoOcrDto fills.
     */
    private OcrQrDataDto mergeUpcOcrData(OcrQrDataDto qr, AadhaarCreateCafRequestVO request) {
        UpcOcrDto upc = buildUpcOcrData(request);
        if (upc == null) {
            return qr;
        }
        // Merge into a copy so the original DTO stays untouched
        OcrQrDataDto target = qr == null ? new OcrQrDataDto() : Utils.getGson().fromJson(Utils.getGson().toJson(qr), OcrQrDataDto.class);
        return Utils.mergeUpcIntoOcrDto(target, upc);
    }

    /**
     * Shown from confirmView. Yes unchecks both declarations, disables submit, clears focus and
     * puts the placeholder declarations back, so the form can be edited and consented to again.
     */
    private void showEditFormDialog() {
        showConfirmDialog(null, "Do you want to edit form?", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetDeclarations();
                onDataCleared();
            }
        }, "No", null);
    }

    static Boolean getEmailConsentFlag(CreateCAFFragment fragment) {
        return fragment.addressVerified;
    }

    /**
     * Example: config value "30" gives 31; a missing or non-numeric value leaves 0 and gives 1.
     * getMinDateDays returns this to the date pickers.
     */
    private int getPassportExpiryDays() {
        int expiryDays = 0;
        try {
            expiryDays = Integer.parseInt((String) getConfigMap().get("orion.fnfnt.passport.expiry.days"));
        } catch (Exception e) {
        }
        return expiryDays + 1;
    }

    /**
     * Resets comingFromHomeCountry so updateTripType works it out again. A country with no
     * nationalities returns right after that, leaving the previous nationality items, referee
     * fields and trip type as they were; one nationality is filled in, several blank the field and
     * open the picker.
     */
    private void applyCountry(Country country) {
        selectedCountry = country;
        comingFromHomeCountry = null;
        if (country.getNationality().size() == 0) {
            return;
        }
        List<ClickToSelectStringItem> nationalityItems = new ArrayList<>();
        for (String name : country.getNationality()) {
            nationalityItems.add(new ClickToSelectStringItem(name));
        }
        citySelectField.setItems(nationalityItems);
        if (country.getNationality().size() == 1) {
            citySelectField.setText((CharSequence) country.getNationality().get(0));
        } else {
            citySelectField.setText("");
            citySelectField.performClick();
        }
        // When the module reports identity verified and the country needs referee OTP, the OTP
        // view replaces the plain referee number field and the calling party field's text box is
        // hidden; otherwise the reverse.
        if (PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired()) {
            refereeOtpView.setVisibility(View.VISIBLE);
            refereeMobileLayout.setVisibility(View.GONE);
            alternateMobileLayout.getEditText().setVisibility(View.GONE);

        } else {
            refereeMobileLayout.setVisibility(View.VISIBLE);
            refereeOtpView.setVisibility(View.GONE);
            alternateMobileLayout.getEditText().setVisibility(View.VISIBLE);
        }
        updateTripType();
        // The calling party field is pre-filled with the module's getCustomerType value, the same
        // value onViewCreated gives the POS declaration as its mobile number.
        if (PrepaidModule.getInstance().isIdentityVerified()) {
            alternateMobileLayout.getEditText().setText(PrepaidModule.getInstance().getCustomerType());
        }
    }

    private void showOutstationMessage() {
        showMessageDialog("You are an Outstation customer");
    }

    static Boolean getMobileConsentFlag(CreateCAFFragment fragment) {
        return fragment.aadhaarVerified;
    }

    private void showFetchFailedDialog(int requestCode) {
        // The dialog cannot be cancelled by tapping outside, so the user must pick retry or
        // cancel; retry reuses the request code, so its result lands in the same handleScanResult
        // branch.
        new AlertDialog.Builder(getActivity()).setMessage("Data Fetching Failed. Please retry.").setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes false to getTransferIntent in the same way as openScanner, so a retry
                // opens the same kind of scanner.
                CreateCAFFragment.this.startActivityForResult(PrepaidModule.getInstance()
                        .getTransferIntent(CreateCAFFragment.this.getActivity(), false), requestCode);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    static Boolean accessAddressVerified(CreateCAFFragment fragment) {
        return fragment.addressVerified;
    }

    /**
     * Example: journeyType "Retail" gives "v1.pos.retail.declaration". A null journeyType throws
     * here, which setDeclarationText catches and treats as a failure.
     */
    private String buildDeclarationKey() {
        return "v1.pos." + journeyType.toLowerCase() + ".declaration";
    }

    /**
     * onViewCreated wraps this call in a try that ignores exceptions, so a failure leaves
     * alphanumeric SIMs off and userCircle null.
     */
    private void fetchArguments() {
        allowAlphanumericSim = PrepaidModule.getInstance().isAlphanumericSimAllowed();
        userCircle = PrepaidModule.getInstance().getSourceCode();
    }

    static String accessLastSelectedConnection(CreateCAFFragment fragment) {
        return fragment.lastSelectedConnection;
    }

    /**
     * Sets addressView's title and hides the referee address container.
     */
    public void hideAddressContainer() {
        addressView.setTitle("Address");
        addressContainerView.setVisibility(View.GONE);
    }

    private String getChannelCode() {
        return channelCode;
    }

    /**
     * Starts the barcode scanner activity; its result returns through onActivityResult with the
     * given request code.
     */
    private void startBarcodeScanner(int requestCode) {
        startActivityForResult(new Intent(getContext(), BarCodeScannerActivity.class), requestCode);
    }

    static RelativeLayout accessAddressHeaderLayout(CreateCAFFragment fragment) {
        return fragment.addressHeaderLayout;
    }

    private List getProofTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getPoiList2();
    }

    /**
     * Runs only when the module reports documents uploaded and the UPC image has synced; the UPC
     * result is stored through accessSetUpcOcrData and the plain onSuccess callback does nothing.
     */
    private void startOcrScan(UploadImageWrapper wrapper, String documentType) {
        if (!PrepaidModule.getInstance().isDocumentUploaded()) {
            return;
        }
        if (wrapper.getStatus() != UploadImageWrapper.STATUS.SYNCED) {
            return;
        }
        QROCRScanner.getInstance().fetchUpcDetails(this, getInteractionId(), connectionTypeView, wrapper.getDeviceOCRBean(), new QROCRScanner.ScannerListener() {
            @Override
            public void hideProgress() {
                CreateCAFFragment.this.hideLoader();
            }

            @Override
            public void onSuccess(OcrQrDataDto dto) {}

            @Override
            public void onUpcSuccess(UpcOcrDto dto) {
                CreateCAFFragment.accessSetUpcOcrData(CreateCAFFragment.this, dto);
            }

            @Override
            public void showError(String message, DialogInterface.OnClickListener listener) {
                CreateCAFFragment.this.showErrorDialog(message, listener);
            }

            @Override
            public void showProgress(String message) {
                CreateCAFFragment.this.showLoaderWithMessage(message);
            }

            @Override
            public void showRetryError(String message, DialogInterface.OnClickListener listener) {
                CreateCAFFragment.this.showConfirmDialog("", message, "Cancel", null, "Retry", listener);
            }
        }, "", documentType);
    }

    static GenderItem accessSelectedGender(CreateCAFFragment fragment) {
        return fragment.selectedGender;
    }

    private List getPoaTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getPoaList2();
    }

    /**
     * Handles a SIM letter QR payload, recognised by containing both "PrintLetterBarcodeData" and
     * "simNo"; any other payload, an empty one included, opens the retry dialog with the same
     * request code.
     */
    private void parseSimQrData(String scannedData, int requestCode) {
        connectionTypeView.getEtSimNumber().clearFocus();
        lastScanResult = "";
        EditText etMobileNumber = connectionTypeView.getEtMobileNumber();
        TextView etSimNumber = connectionTypeView.getEtSimNumber();
        TextView etIMSINumber = connectionTypeView.getEtIMSINumber();
        if (!Utils.isNullOrEmpty(scannedData) && scannedData.contains("PrintLetterBarcodeData") && scannedData.contains("simNo")) {
            QRSIMBean bean = XMLPullParserHandler.parsePrintLetter(new ByteArrayInputStream(scannedData.getBytes()));
            // When the module enables it, the SIM fields are cleared before the scanned values
            // fill them, so stale values from an earlier scan do not remain.
            if (PrepaidModule.getInstance().isSimQrResetEnabled()) {
                connectionTypeView.resetSimFields();
            }
            if (!Utils.isNullOrEmpty(bean.getSimNo())) {
                try {
                    // Alphanumeric SIMs keep the scanned text and run the blank-SIM check first;
                    // otherwise everything except digits and dots is removed, e.g. "AB12-3.4"
                    // becomes "123.4". Any exception falls back to the raw value.
                    if (allowAlphanumericSim) {
                        onSimTextChanged(bean.getSimNo());
                        etSimNumber.setText(bean.getSimNo());
                    } else {
                        etSimNumber.setText(bean.getSimNo().replaceAll("[^\\d.]", ""));
                    }
                } catch (Exception e) {
                    LogUtils.d("AndroidUtils", "AndroidUtils", e);
                    etSimNumber.setText(bean.getSimNo());
                }
            }
            if (!Utils.isNullOrEmpty(bean.getImsiNo())) {
                etIMSINumber.setText(bean.getImsiNo());
            }
            // The mobile number is taken from the QR only for the sku connection type; focus then
            // moves to the mobile field in every case.
            if (!Utils.isNullOrEmpty(bean.getMobileNo()) && connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("sku")) {
                etMobileNumber.setText(bean.getMobileNo());
            }
            etMobileNumber.requestFocus();
        } else {
            showFetchFailedDialog(requestCode);
        }
    }

    /**
     * The same module value also makes validatePwdDetails skip its checks when consent is not
     * given.
     */
    private void hideAuthMethodIfDisabled() {
        if (!PrepaidModule.getInstance().isConsentGiven()) {
            authMethodGroup.setVisibility(View.GONE);
            authMethodLabel.setVisibility(View.GONE);
            authMethodLayout.setVisibility(View.GONE);
        }
    }

    static void accessSetScanRequestCode(CreateCAFFragment fragment, int scanRequestCode) {
        fragment.scanRequestCode = scanRequestCode;
    }

    static void accessSetPendingRequestKey(CreateCAFFragment fragment, String pendingRequestKey) {
        fragment.pendingRequestKey = pendingRequestKey;
    }

    private void hideRefereeViews() {
        refereePoiView.setVisibility(View.GONE);
        refereePoaView.setVisibility(View.GONE);
    }

    /**
     * Fills the connection fields from a scanner result: 1 = SIM, 2 = IMSI, 0 = mobile number, 101 = EID.
     */
    private void handleScanResult(int resultCode, int requestCode, Intent data) {
        EditText etMobileNumber = connectionTypeView.getEtMobileNumber();
        EditText etSimNumber = connectionTypeView.getEtSimNumber();
        EditText etIMSINumber = connectionTypeView.getEtIMSINumber();
        EditText etEidNumber = connectionTypeView.getEtEidNumber();
        etSimNumber.clearFocus();
        // A null result intent or missing extra throws inside this try and is ignored, so a
        // cancelled scanner leaves the fields unchanged.
        try {
            if (requestCode == 1) {
                String scannedData = data.getStringExtra("qrdata");
                lastScanResult = "";
                if (!Utils.isNullOrEmpty(scannedData)) {
                    // 19 or 20 characters are taken as a plain SIM number; any other length goes
                    // to the SIM letter QR parser.
                    if (scannedData.length() != 19 && scannedData.length() != 20) {
                        parseSimQrData(scannedData, 1);
                    } else {
                        etSimNumber.setText(scannedData);
                    }
                }
            } else if (requestCode == 2) {
                String scannedData = data.getStringExtra("qrdata").trim();
                if (!Utils.isNullOrEmpty(scannedData)) {
                    Utils.logLongDebug("scannedData:" + scannedData);
                    // Exactly 15 characters are taken as a plain IMSI; longer payloads are parsed
                    // as a SIM letter QR.
                    if (scannedData.length() == 15) {
                        etIMSINumber.setText(scannedData);
                    } else {
                        parseSimQrData(scannedData, 2);
                    }
                    etIMSINumber.requestFocus();
                }
            } else if (requestCode == 0) {
                String scannedData = data.getStringExtra("qrdata");
                if (!Utils.isNullOrEmpty(scannedData)) {
                    // A 10-character value is used as a plain mobile number only for the sku type;
                    // otherwise it goes to the QR parser, which also fills the mobile only for
                    // sku.
                    if (scannedData.length() == 10 && connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("sku")) {
                        etMobileNumber.setText(scannedData);
                    } else {
                        parseSimQrData(scannedData, 0);
                    }
                    etMobileNumber.requestFocus();
                }
            } else if (requestCode == 101 && resultCode == Activity.RESULT_OK && data.hasExtra("barcode")) {
                String scannedData = data.getStringExtra("barcode").trim();
                if (!Utils.isNullOrEmpty(scannedData)) {
                    Utils.logLongDebug("scannedData:" + scannedData);
                    etEidNumber.setText(scannedData);
                    etEidNumber.requestFocus();
                }
            }
        } catch (Exception e) {}
    }

    static void accessSetComingFromHomeCountry(CreateCAFFragment fragment, Boolean value) {
        fragment.comingFromHomeCountry = value;
    }

    /**
     * Through initView's aliases the six layouts toggled here are the six per-operator count
     * pickers.
     */
    private void setAddressFieldsEnabled(boolean enabled) {
        addressLine1Layout.setEnabled(enabled);
        landmarkLayout.setEnabled(enabled);
        cityLayout.setEnabled(enabled);
        pincodeLayout.setEnabled(enabled);
        bsnlCountLayout.setEnabled(enabled);
        stateLayout.setEnabled(enabled);
    }

    private void enableGadView() {
        refereePoiView.setupGADView(true);
        refereePoaView.setupGADView(true);
    }

    static void accessSetDocumentVerified(CreateCAFFragment fragment, Boolean documentVerified) {
        fragment.documentVerified = documentVerified;
    }

    /**
     * A count of 0 disables the layout; any other value, negatives included, enables it.
     */
    private void setLayoutEnabled(int value, TextInputLayout layout) {
        layout.setEnabled(value != 0);
    }

    private void disableGadView() {
        refereePoiView.setupGADView(false);
        refereePoaView.setupGADView(false);
    }

    static void accessSetAadhaarVerified(CreateCAFFragment fragment, Boolean aadhaarVerified) {
        fragment.aadhaarVerified = aadhaarVerified;
    }

    /**
     * Uses the same module intent with false as the retry dialog; scanRequestCode must be set
     * first, since it becomes the request code that handleScanResult routes on.
     */
    private void openScanner() {
        startActivityForResult(PrepaidModule.getInstance().getTransferIntent(getActivity(), false), scanRequestCode);
    }

    /**
     * Through initView's aliases the two layouts are the customer name and father name fields;
     * each text only passes through CommonUtilities.removeSpecialChars. validateAllFields rejects
     * the form when both results are equal or both empty.
     */
    private Pair getEncryptedDocumentNumbers() {
        String documentNumber = documentNumberLayout.getEditText().getText().toString();
        String confirmDocumentNumber = confirmDocumentNumberLayout.getEditText().getText().toString();
        String encryptedDocumentNumber = CommonUtilities.getInstance().removeSpecialChars(documentNumber);
        String encryptedConfirmDocumentNumber = CommonUtilities.getInstance().removeSpecialChars(confirmDocumentNumber);
        return new Pair<>(encryptedDocumentNumber, encryptedConfirmDocumentNumber);
    }

    static void accessSetAddressVerified(CreateCAFFragment fragment, Boolean addressVerified) {
        fragment.addressVerified = addressVerified;
    }

    /**
     * Sends the referee number with the API user and key from string resources, the module source
     * code and posFlowId. Status code "200" marks the referee valid; any other code shows its
     * message and clears the referee number, which runs the referee number watcher again with
     * empty text.
     */
    private void validateReferee(String refereeNumber) {
        PrepaidNetworkController.createInstance()
                .validateReferee(getString(R.string.referee_api_user), getString(R.string.referee_api_key), refereeNumber, PrepaidModule.getInstance().getSourceCode(), posFlowId,
                new WebResponseWrapper<ValidateRefreeResponse>(this) {
            @Override
            public void onFailure(String message) {
                CreateCAFFragment.this.hideLoader();
                CreateCAFFragment.accessSetRefereeValid(CreateCAFFragment.this, false);
            }

            @Override
            public void onSuccess(ValidateRefreeResponse response) {
                CreateCAFFragment.this.hideLoader();
                if (response.getStatus().getCode().equals("200")) {
                    CreateCAFFragment.accessSetRefereeValid(CreateCAFFragment.this, true);
                } else {
                    CreateCAFFragment.this.showError(response.getStatus().getMessage());
                    CreateCAFFragment.this.refereeNumberLayout.getEditText().setText(null);
                    CreateCAFFragment.accessSetRefereeValid(CreateCAFFragment.this, false);
                }
            }
        });
    }

    /**
     * Deletes only the two disability image files; their pending uploads are removed separately by
     * clearPwdImages.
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

    static void accessSetRefereeValid(CreateCAFFragment fragment, boolean valid) {
        fragment.isRefereeValid = valid;
    }

    static void accessSetOcrQrData(CreateCAFFragment fragment, OcrQrDataDto ocrQrData) {
        fragment.ocrQrData = ocrQrData;
    }

    /**
     * Marks which OCR-read UPC values differ from what was finally submitted.
     */
    private UpcOcrDto buildUpcOcrData(AadhaarCreateCafRequestVO vo) {
        // Without MNP details the stored UPC data is returned with its flags unchanged; the flags
        // are written into the stored object, so every later call overwrites them.
        if (this.upcOcrData == null) {
            return null;
        }
        MnpDetailsBean mnpDetailsBean = vo.getMnpDetailsBean();
        if (mnpDetailsBean != null) {
            upcOcrData.setMobileNumberEdited(!Utils.isSameOrBothEmpty(upcOcrData.getMobileNumber(), vo.getTransactionBean().getSelectedMSISDN()));
            upcOcrData.setUpcCodeEdited(!Utils.isSameOrBothEmpty(upcOcrData.getUpcCode(), mnpDetailsBean.getUpcCode()));
            upcOcrData.setUpcGenDateEdited(!Utils.isSameOrBothEmpty(upcOcrData.getUpcGenDate(), mnpDetailsBean.getUpcGeneratedDate()));
        }
        return this.upcOcrData;
    }

    private void clearAddress() {
        addressView.clearAllFields();
    }

    static void accessSetUpcOcrData(CreateCAFFragment fragment, UpcOcrDto upcOcrData) {
        fragment.upcOcrData = upcOcrData;
    }

    /**
     * The argument keys must match those initData reads; the price list becomes what getCircleList
     * returns and resolveCafNumber tests.
     */
    public static BaseFragment newInstance(String interactionId, String cafNumber, ArrayList priceList) {
        CreateCAFFragment fragment = new CreateCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", interactionId);
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", priceList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Falls back to an empty interaction id when there is no parent or the container has none, and
     * passes "cust" as the last value.
     */
    private UpdateDOBRequest buildUpdateDobRequest() {
        String interactionId = getParentFragment() != null && getInteractionId() != null ? getInteractionId() : "";
        return new UpdateDOBRequest(String.valueOf(dobPicker.getText()), interactionId, "cust");
    }

    /**
     * Through initView's aliases these six are the per-operator count pickers;
     * setupConnectionCountPicker and a POA proof selection clear them so the split starts again.
     */
    private void clearAddressFields() {
        addressLine1Layout.getEditText().setText("");
        landmarkLayout.getEditText().setText("");
        cityLayout.getEditText().setText("");
        pincodeLayout.getEditText().setText("");
        bsnlCountLayout.getEditText().setText("");
        stateLayout.getEditText().setText("");
    }

    static void accessSetSelectedGender(CreateCAFFragment fragment, GenderItem selectedGender) {
        fragment.selectedGender = selectedGender;
    }

    private HashMap getConfigMap() {
        return ((PrepaidContainerFragment) getParentFragment()).getProperties2();
    }

    /**
     * Config value plus one, or 1 when the value is missing or non-numeric; updateTripType adds
     * one more, so "30" puts the visa expiry minimum 32 days ahead.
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
     * Through initView's aliases these four layouts are the customer name, father name, DOB and
     * gender fields, so this blanks the personal details.
     */
    private void clearDocumentFields() {
        documentNumberLayout.getEditText().setText("");
        confirmDocumentNumberLayout.getEditText().setText("");
        documentDetailLayout.getEditText().setText("");
        documentExtraLayout.getEditText().setText("");
    }

    static void accessHandleInput(CreateCAFFragment fragment, String first, String second) {
        fragment.updateUploadIndicator(first, second);
    }

    /**
     * The file name comes from the view's resource name, the same name validateCustomerDocuments
     * checks and deleteFiles removes, so after this a new photo is needed before validation
     * passes.
     */
    private void resetPhoto() {
        photoImageView.setImageResource(R.drawable.ic_camera);
        photoImageView.setEnabled(true);
        photoImageView.setClickable(true);
        photoImageView.setOnClickListener(this);
        File file = new File(imageDirectory, Utils.getViewResourceName(photoImageView) + ".jpg");
        if (file.exists()) {
            file.delete();
        }
    }

    static void accessOnEditTextAction(CreateCAFFragment fragment, EditText text) {
        fragment.validateCountTotals(text);
    }

    /**
     * LinkedHashMap keeps insertion order, so MOBILE is item 0, which showAuthMethodSelector
     * selects and labels as the default.
     */
    public static LinkedHashMap getAuthMethods() {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("MOBILE", new AuthMethodItem("MOBILE", "Mobile No"));
        map.put("EMAIL", new AuthMethodItem("EMAIL", "EMAIL"));
        map.put("NONE", new AuthMethodItem("NONE", "NONE"));
        return map;
    }

    private List getRelationTypes() {
        return ((PrepaidContainerFragment) getParentFragment()).getRelations();
    }

    private void displayAddress() {
        addressView.showAddressFields();
    }

    static void accessSetAddressFieldsEnabled(CreateCAFFragment fragment, boolean enabled) {
        fragment.setAddressFieldsEnabled(enabled);
    }

    /**
     * Resets the family form before rebuilding it, so rows from an earlier count never remain.
     */
    private void clearFamilyDetails(int value) {
        familyDetailsView.resetForm();
        updateFamilyMembers(value);
    }

    static void accessOpenScanner(CreateCAFFragment fragment) {
        fragment.openScanner();
    }

    private List getCountries() {
        return ((PrepaidContainerFragment) getParentFragment()).getCountries2();
    }

    /**
     * A status other than 200, a not-eligible result, or a missing wrapper or status each open a
     * dialog whose button clears the mobile number. Only an eligible result goes on to
     * requestMnpCommission with the second argument passed through; when the status is 200 the
     * result must be present.
     */
    private void handleEligibilityResponse(CheckEligibiltyWrapper wrapper, String mobileNumber) {
        if (wrapper != null && wrapper.getStatus() != null) {
            if (!"200".equalsIgnoreCase(wrapper.getStatus().getCode())) {
                showErrorDialog(wrapper.getStatus().getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CreateCAFFragment.this.connectionTypeView.getEtMobileNumber().setText("");
                    }
                });
                return;
            }
            if (!wrapper.getResult().isIsEligible()) {
                showErrorDialog(Utils.hasText(wrapper.getResult().getResponseMessage()) ? wrapper.getResult().getResponseMessage()
                        : "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\"",
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CreateCAFFragment.this.connectionTypeView.getEtMobileNumber().setText("");
                    }
                });
                return;
            }
            requestMnpCommission(mobileNumber);
            return;
        }
        showErrorDialog("Internal server error. Please try again.", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CreateCAFFragment.this.connectionTypeView.getEtMobileNumber().setText("");
            }
        });
    }

    /**
     * Called when a pin lookup returns no result: "local" clears permanentAddressView, any other
     * type clears the three layouts initView aliases to referee city, district and state.
     */
    private void clearOtherAddress(String addressType) {
        if (addressType.equalsIgnoreCase("local")) {
            permanentAddressView.clearAllFields();
        } else {
            foreignAddressLayout.getEditText().setText("");
            foreignCityLayout.getEditText().setText("");
            foreignCountryLayout.getEditText().setText("");
        }
    }

    static void accessValidateReferee(CreateCAFFragment fragment, String refereeNumber) {
        fragment.validateReferee(refereeNumber);
    }

    static void accessFetchPincodeDetails(CreateCAFFragment fragment, String pincode, ClickToSelectEditText cityField, EditText districtField, EditText stateField,
            String requestType) {
        fragment.fetchPincodeDetails(pincode, cityField, districtField, stateField, requestType);
    }

    private List getStates() {
        return ((PrepaidContainerFragment) getParentFragment()).getStates();
    }

    static int accessGetSelectedIndex(CreateCAFFragment fragment) {
        return fragment.parseMemberCount();
    }

    /**
     * Shared by the permanent and referee pin watchers, which pass in the fields to fill and the
     * request type.
     */
    private void fetchPincodeDetails(String pincode, ClickToSelectEditText cityField, EditText districtField, EditText stateField, String requestType) {
        showLoader();
        PrepaidNetworkController.createInstance().checkOutstationPincode(pincode, requestType, new WebResponseWrapper<PincodeWrapper>(this) {
            @Override
            public void onSuccess(PincodeWrapper wrapper) {
                CreateCAFFragment.this.hideLoader();
                if (wrapper.getResult() == null) {
                    CreateCAFFragment.forwardSetPwdText(CreateCAFFragment.this, requestType);
                    cityField.clearItems();
                    CreateCAFFragment.this.showUtilDialog(wrapper.getError().getErrorMessage(), "");
                    return;
                }
                List<CityState> cityStates = wrapper.getResult().getCityStates();
                // A single match fills city, district and state at once; several matches open the
                // city picker for the user; an empty or null list shows a server error toast.
                if (cityStates != null && cityStates.size() != 0) {
                    cityField.setItems(cityStates);
                    if (cityStates.size() == 1) {
                        cityField.setText(cityStates.get(0).getCity());
                        districtField.setText(cityStates.get(0).getDistrict());
                        stateField.setText(cityStates.get(0).getState());
                    } else {
                        cityField.performClick();
                    }
                    return;
                }
                Utils.showToast("Internal server error!!");
            }
        }, getFlowType());
    }

    /**
     * Does nothing for a null bean. The DialogUtil is created on first need and reused. An error
     * object with code SUCCESS applies the operator details; any other code clears the operator
     * and shows the server message; no error object shows the generic operator error.
     */
    private void handleOperatorResponse(String mobileNumber, AadhaarOperatorResponseBean bean) {
        if (bean == null) {
            return;
        }
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil();
        }
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreateCAFFragment.this.dialogUtil.dismissDialog();
            }
        };
        if (bean.getError() != null) {
            if (bean.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
                connectionTypeView.applyOperatorResponse(mobileNumber, bean);
            } else {
                connectionTypeView.clearOperator();
                dialogUtil.showDialog(getActivity(), bean.getError().getErrorMessage(), "close", "", false, R.color.dialog_title_color, R.color.dialog_button_color, closeListener);
            }
        } else {
            dialogUtil.showDialog(getActivity(), getResources().getString(R.string.operator_fetch_error), "close", "", false, R.color.dialog_title_color, R.color.dialog_button_color, closeListener);
        }
    }


    /**
     * Blank or non-numeric text yields 0, so sums over unset pickers still work. Example: " 3 "
     * gives 3 and "" gives 0.
     */
    public int parseIntFromLayout(TextInputLayout layout) {
        if (Utils.hasText(layout.getEditText().getText().toString().trim())) {
            try {
                return Integer.parseInt(layout.getEditText().getText().toString().trim());
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Selects the first item whose country name matches ignoring case; no items or no match leaves
     * the picker unchanged.
     */
    private void selectCountryByName(String nationality) {
        if (countryEditText.getmItems() == null || countryEditText.getmItems().size() == 0) {
            return;
        }

        for (int i = 0; i < countryEditText.getmItems().size(); i++) {
            if (nationality.equalsIgnoreCase(((Country) countryEditText.getmItems().get(i)).getCountryName())) {
                countryEditText.selectItem(i);
                break;
            }
        }
    }

    /**
     * Drops any pending POI front and back uploads, stored under the lower-cased keys, and returns
     * the POA view's data.
     */
    @Override
    public ProofDocumentData getProofData() {
        camManager.getPendingImages().remove("POI_front_image".toLowerCase(Locale.ENGLISH));
        camManager.getPendingImages().remove("POI_back_image".toLowerCase(Locale.ENGLISH));
        return poaProofView.getProofDocumentData();

    }

    /**
     * Clears the year-of-birth state: an empty dateOfBirth switches off validateDateOfBirth's
     * checks, and the exact DOB layout is hidden.
     */
    protected void resetPoaState() {
        dateOfBirth = "";
        isSubmitting = false;
        exactDobLayout.setVisibility(View.GONE);
    }
    public List getContainerList()
    {
        return ((PrepaidContainerFragment) getParentFragment()).getCountries2();

    }


    public void setAuthMethodListener()
    {

        ((ClickToSelectEditText)authMethodLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<AuthMethodItem>() {
            @Override
            public void onItemSelected(AuthMethodItem authMethodItem, int position,boolean isOnTouch) {
                // Each option sets exactly one of the three consent flags to TRUE and the others
                // to FALSE, records consentMode and reloads the declaration, whose key depends on
                // them; MOBILE and EMAIL also reset both OTP button labels and send counters.
                switch (authMethodItem.getKey()) {
                    case "MOBILE":
                        alternateNumberLayout.setVisibility(View.VISIBLE);
                        relationLayout.setVisibility(View.VISIBLE);
                        customerDeclarationView.setOtpContainerVisibility(true);
                        customerDeclarationView.setEmailOtpContainerVisibility(false);
                        accessSetAadhaarVerified(CreateCAFFragment.this, Boolean.TRUE);
                        accessSetAddressVerified(CreateCAFFragment.this, Boolean.FALSE);
                        accessSetDocumentVerified(CreateCAFFragment.this, Boolean.FALSE);
                        consentMode = "MOBILE";
                        emailOtpView.getEmailLayout().setHint("Enter Email id");
                        updateDeclaration();
                        customerDeclarationView.getSendOtp().setText("Send OTP");
                        customerDeclarationView.getSendEmailOtp().setText("Send OTP");
                        customerDeclarationView.sendCount=0;
                        customerDeclarationView.emailSendCount=0;
                        break;
                    case "EMAIL":
                        customerDeclarationView.setEmailOtpContainerVisibility(true);
                        customerDeclarationView.setOtpContainerVisibility(false);
                        alternateNumberLayout.setVisibility(View.GONE);
                        relationLayout.setVisibility(View.GONE);
                        DeclarationOtpView.debugFlag=true;
                        accessSetAddressVerified(CreateCAFFragment.this, Boolean.TRUE);
                        accessSetAadhaarVerified(CreateCAFFragment.this, Boolean.FALSE);
                        accessSetDocumentVerified(CreateCAFFragment.this, Boolean.FALSE);
                        consentMode = "EMAIL";
                        emailOtpView.getEmailLayout().setHint("Enter Email id*");
                        updateDeclaration();
                        customerDeclarationView.getSendOtp().setText("Send OTP");
                        customerDeclarationView.getSendEmailOtp().setText("Send OTP");
                        customerDeclarationView.sendCount=0;
                        customerDeclarationView.emailSendCount=0;

                        break;
                    case "NONE":
                        customerDeclarationView.setNoneViewGone(true);
                        alternateNumberLayout.setVisibility(View.GONE);
                        relationLayout.setVisibility(View.GONE);

                        accessSetDocumentVerified(CreateCAFFragment.this, Boolean.TRUE);
                        accessSetAadhaarVerified(CreateCAFFragment.this, Boolean.FALSE);
                        accessSetAddressVerified(CreateCAFFragment.this, Boolean.FALSE);
                        consentMode = "NONE";
                        emailOtpView.getEmailLayout().setHint("Enter Email id");
                        updateDeclaration();
                        break;

                }
                // The minimum of the total count follows the choice: EMAIL or NONE allow 0, while
                // MOBILE starts at 1 and then lets each relation pick, OWN keeping 1 and any other
                // relation 0.
                if (checkNoneOrEmailConsent(CreateCAFFragment.this)) {
                    setupConnectionCountPicker(0);
                }
                else if ((getMobileConsentFlag(CreateCAFFragment.this)!=null && getMobileConsentFlag(CreateCAFFragment.this))||
                        (getConsentMode(CreateCAFFragment.this)!=null  && getConsentMode(CreateCAFFragment.this).equalsIgnoreCase("MOBILE"))) {

                    setupConnectionCountPicker(1);
                    relationSelector.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<RelationList>() {
                        @Override
                        public void onItemSelected(RelationList relationList, int position, boolean isOnTouch) {
                            if ("OWN".equalsIgnoreCase(relationList.getKey())) {
                                setupConnectionCountPicker(1);

                            } else {
                                setupConnectionCountPicker(0);

                            }
                        }
                    });
                } else {
                    // When no channel matched, the same relation listener is installed without
                    // changing the count range first.
                    relationSelector.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<RelationList>() {
                        @Override
                        public void onItemSelected(RelationList relationList, int position, boolean isOnTouch) {
                            if ("OWN".equalsIgnoreCase(relationList.getKey())) {
                                setupConnectionCountPicker(1);

                            } else {
                                setupConnectionCountPicker(0);

                            }
                        }
                    });
                }
                // The customer declaration returns to its placeholder and receives the final flag
                // values.
                customerDeclarationView.showPlaceholderDeclaration();
                customerDeclarationView.setChannelFlags(getMobileConsentFlag(CreateCAFFragment.this), getEmailConsentFlag(CreateCAFFragment.this), documentVerified);

            }
        });

    }

    @Override
    public void onProofTypeChanged(boolean isPoi, String selectedType) {
        // With OCR data present, the fields OCR filled are unlocked; when the changed proof is the
        // side the OCR data came from, those fields are also reset and the OCR data dropped.
        if(ocrQrData!=null) {
            QROCRScanner.getInstance().setFieldsEnabled(true, ocrQrData.isPOI(), customerNameLayout, fatherNameLayout2, dobLayout,
                    genderLayout, poiProofView, poaProofView, addressView);

            if (ocrQrData.isPOI() == selectedType.equalsIgnoreCase("POI")) {
                QROCRScanner.getInstance().resetFields(ocrQrData.isPOI(), customerNameLayout, fatherNameLayout2, dobLayout,
                        genderLayout, poiProofView, poaProofView, addressView);
                ocrQrData = null;
            }

        }


        // setPoaEvent brackets the POI changes below with true and false. POI counts as having
        // data when it has a proof number or a pending front or back upload.
        if (selectedType.equalsIgnoreCase("POA")) {
            poiProofView.setPoaEvent(true);
            boolean poiHasData = false;
            if(poiProofView!=null) {
                String poiNo = poiProofView.getProofImageNumber();
                String frontKey=poiProofView.getFrontImageKey();
                String backKey=poiProofView.getBackImageKey();
                poiHasData = Utils.hasText(poiNo)||camManager.getPendingImages().containsKey(frontKey)||camManager.getPendingImages().containsKey(backKey);
            }

            // The same-as-POA box shows only while comingFromHomeCountry is null. A POI without
            // data is switched to same-as-POA and reset to its defaults; a POI with data keeps its
            // values and stays unchecked.
            if (isPoi) {
                if(comingFromHomeCountry!=null && comingFromHomeCountry){
                    poiProofView.hideSameCheckBox();
                }
                else if(comingFromHomeCountry!=null && !comingFromHomeCountry){
                    poiProofView.hideSameCheckBox();
                }
                else {
                    poiProofView.showSameCheckBox();
                }

                // If POI has data, keep it as is
                if (poiHasData) {
                    poiProofView.setSame(false);
                } else {
                    poiProofView.enableForEntry();
                    poiProofView.setSame(true);
                    poiProofView.resetToDefault();
                }

            }else {
                // For isPoi false the box is hidden, and an empty POI still marked same is
                // unchecked and opened for entry.
                poiProofView.hideSameCheckBox();
                if(!poiHasData&&poiProofView.isSameChecked()) {
                    poiProofView.setSame(false);
                    poiProofView.enableForEntry();
                }
            }
            poiProofView.setPoaEvent(false);

        } else {

            // A POI selection always opens the POI view for separate entry and unchecks
            // same-as-POA.
            poiProofView.enableForEntry();
            poiProofView.setSame(false);
            poiProofView.refreshSelected();

        }
        setFieldsEnabled(true,isPoi);


        // Selecting a POA runs clearDocumentFields and clearAddressFields, which through
        // initView's aliases blank the name, father name, DOB and gender fields and the six
        // per-operator counts.
        if(selectedType.equalsIgnoreCase("POA")){
            clearDocumentFields();
            clearAddressFields();
        }
    }

    @Override
    public void validatePosImage(PrepaidConstants.PosImageValidateListener listener) {

        // Unconfigured modules skip the server check. Status "0" fails with the face message, "1"
        // and "2" pass, and any other value calls neither listener method; a non-200 status fails
        // with its message and a failed call passes null to onFail.
        if(!PrepaidModule.getInstance().isConfigured()) {
            listener.onValidate();
        }else {
            showLoaderWithMessage("Validation POS Image...");
            PrepaidNetworkController.createInstance().validatePosImage(getSessionId(), posFlowId, new WebResponseWrapper<ValidatePosImageResponse>(this) {
                @Override
                public void onFailure(String errorMessage) {
                    super.onFailure(errorMessage);
                    listener.onFail(null);
                }

                @Override
                public void onSuccess(ValidatePosImageResponse response) {
                    hideLoader();
                    if(!response.getStatus().getCode().equalsIgnoreCase("200")){
                        listener.onFail(response.getStatus().getMessage());
                    }else {

                        switch (response.getResult().getStatus()){
                            case "0" :
                                listener.onFail(response.getResult().getFaceAuthMessage());
                                break;
                            case "1" :
                            case "2" : listener.onValidate();
                                break;
                        }
                    }


                }
            });
        }
    }

    /**
     * Limits the exact DOB picker to the parsed year, passing (1, 0) and (31, 11) with that year
     * to YOBUtils.toMillis for the bounds; non-numeric text resets the year-of-birth state
     * instead.
     */
    protected void applyYearOfBirth(String yearText) {
        try {
            int year = Integer.parseInt(yearText);
            dobPicker.setYob(year);
            dobPicker.setTil(exactDobLayout);
            dobPicker.setMax(YOBUtils.INSTANCE.toMillis(31, 11, year));
            dobPicker.setMin(YOBUtils.INSTANCE.toMillis(1, 0, year));

        } catch (NumberFormatException e) {
            resetPoaState();
        }
    }
    /**
     * Shows the consent channel picker with MOBILE preselected. Outside the optional flow the
     * flags are set to the MOBILE state here, so validation and declarations work before any pick;
     * the listener is attached before the text is set.
     */
    public void showAuthMethodSelector() {
        authMethodLayout.setVisibility(View.VISIBLE);
        alternateNumberLayout.setVisibility(View.GONE);
        relationLayout.setVisibility(View.GONE);
        ClickToSelectEditText authMethodPicker = (ClickToSelectEditText) authMethodLayout.getEditText();

        List<AuthMethodItem> authMethodItems = new ArrayList<>(getAuthMethods().values());
        authMethodPicker.setItems(authMethodItems);
        authMethodPicker.setSelection(0);

        if(!isOptionalFlow()) {
            aadhaarVerified = true;
            addressVerified = false;
            documentVerified = false;
        }

        alternateNumberLayout.setVisibility(View.VISIBLE);
        relationLayout.setVisibility(View.VISIBLE);
        customerDeclarationView.setOtpContainerVisibility(true);
        customerDeclarationView.setEmailOtpContainerVisibility(false);
        posDeclarationView.setEmailOtpContainerVisibility(false);
        setAuthMethodListener();
        authMethodPicker.setText(authMethodItems.get(0).getLabel());

    }
    List getParentItems()
    {
        return ((PrepaidContainerFragment) getParentFragment()).getDisabilities();

    }

    public void setConsentState(String consentMode, String consentKey, Boolean cachedFlag) {
        this.consentMode = consentMode;
        this.consentKey = consentKey;
        this.cachedFlag = cachedFlag;
    }

    @Override
    public void onLocationResolved(String state, String district, String city) {

    }

    /**
     * A new request id and the current time are generated on each call; the channel is sent empty
     * and the request flag fixed at "1".
     */
    protected ESimPrepaidRequest buildESimRequest(String eSimIdentity) {
        ESimPrepaidRequest request = new ESimPrepaidRequest();
        request.setRequestId(createRequestId());
        request.setEid(eSimIdentity);
        request.setMsisdn(connectionTypeView.getMobileNumber().trim());
        request.setSource(PrepaidModule.baseUrl);
        request.setLob("prepaid");
        request.setCircleId(PrepaidModule.getInstance().getOperatorId());
        request.setChannel("");
        request.setInteractionId(getSessionId());
        request.setRequestFlag("1");
        request.setRequestDateTime("" + System.currentTimeMillis());
        return request;
    }


    public boolean isConnectionSelected() {
        return connectionTypeView.validateAll();
    }

    /**
     * Checks MOBILE, then EMAIL, then NONE, each by its flag or by consentMode; when none applies
     * the bean's value is left untouched. buildPersonalBean calls this only when eSIM is enabled.
     */
    public void setConsentDoneVia(PersonalBean request) {
        if(aadhaarVerified!=null && aadhaarVerified){
            request.setCustomerConsentDoneVia("MOBILE");
            return;
        }
        if(consentMode!=null && consentMode.equalsIgnoreCase("MOBILE")){
            request.setCustomerConsentDoneVia("MOBILE");
            return;
        }
        if(addressVerified!=null && addressVerified){
            request.setCustomerConsentDoneVia("EMAIL");
            return;
        }
        if(consentMode!=null && consentMode.equalsIgnoreCase("EMAIL")){
            request.setCustomerConsentDoneVia("EMAIL");
            return;
        }
        if(documentVerified!=null && documentVerified){
            request.setCustomerConsentDoneVia("NONE");
            return;
        }
        if(consentMode!=null && consentMode.equalsIgnoreCase("NONE")){
            request.setCustomerConsentDoneVia("NONE");
            return;
        }
    }

    /**
     * f3 is the id addressView was found by in initView; an edit there starts the permanent city
     * lookup.
     */
    @Override
    public void onFieldEdited(int id, String newValue) {
        if (id == R.id.f3) {
            fetchPermanentCities();
        }
    }

    /**
     * Through initView's aliases the first two checks cover the foreign category and the
     * connection count fields, followed by the per-operator sum check.
     */
    public boolean validateEmailSection() {
        boolean isValid = true;
        if(!Utils.validateNonEmptyWithToast(existingConnectionsLayout)){
            return false;
        }
        if (!Utils.validateNonEmptyWithToast(totalConnectionsLayout)) {
            return false;
        }
        if(!validateExistingConnectionCount()){
            return false;
        }

        String inputEmail = emailOtpView.getEmailEditText().getText().toString();

        // Email is mandatory for the EMAIL channel (addressVerified TRUE); otherwise an entered
        // email must still be valid while an empty one passes.
        if (addressVerified!=null && addressVerified) {
            // Mandatory email
            if (!Utils.isValidEmail(inputEmail)) {
                emailOtpView.getEmailLayout().setHint(R.string.N0);
                emailOtpView.getEmailLayout().requestFocus();
                Utils.showToast("Please enter a valid email id");
                isValid = false;
            }
        } else {
            // Optional email: validate only if user entered something
            if (inputEmail.length() > 0 && !Utils.isValidEmail(inputEmail)) {
                emailOtpView.getEmailLayout().setHint(R.string.N0);
                emailOtpView.getEmailLayout().requestFocus();
                Utils.showToast("Please enter a valid email id");
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * Identity-verified modules look up the customer declaration in the container's config under
     * getDeclarationKey; others take the container's fixed text. Any exception, such as a missing
     * parent or a null customerType, restarts the module's authentication and shows the retry
     * toast.
     */
    public void updateDeclaration() {


        try {
            if(PrepaidModule.getInstance().isIdentityVerified()){
                customerDeclarationView.setDeclaration((String) getConfigMap().get(getDeclarationKey()));
            }
             else {
                customerDeclarationView.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getCustomerDeclaration2());

             }
        }catch (Exception e){
            e.printStackTrace();
            PrepaidModule.getInstance().startAadhaarAuth(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }

    }

    @Override
    public int getMinDateDays(){
        return getPassportExpiryDays();
    }


    public boolean validateAllFields() {

        Pair<String, String> namesPair = getEncryptedDocumentNumbers();
        // The two values from getEncryptedDocumentNumbers must differ and may not both be empty.
        if(Utils.isSameOrBothEmpty(namesPair.first,namesPair.second)) {
            showMessageDialog(getString(R.string.h));
            return false;
        }

        if(!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.CUSTOMER_NAME,customerNameLayout)) {
            return false;
        }

        if (!Utils.validateNonEmptyWithToast(dobLayout)) {
            return false;
        }
        // The DOB is checked against the POA issue date when filled, and against the POI issue
        // date when it is filled and POI is not same-as-POA.
        TextInputLayout poiIssueDateStr = Utils.isNonBlankField(poaProofView.issuedDateLayout) ? poaProofView.issuedDateLayout : null;
        TextInputLayout poiExpiryDateStr =  poiProofView.isSameChecked()? null : Utils.isNonBlankField(poiProofView.issuedDateLayout) ? poiProofView.issuedDateLayout : null;

        if (!Utils.validateDate(dobLayout, poiIssueDateStr, poiExpiryDateStr)) {
            return false;
        }
        if (!Utils.validateNonEmptyWithToast(genderLayout)) {
            return false;
        }
        // A relation is required only when the container provides relations.
        if (!(getParentList() == null || getParentList().size() <= 0) && !Utils.validateNonEmptyWithToast(relationLayout)) {
            return false;
        }

        if(!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.FATHER_NAME,fatherNameLayout2)) {
            return false;
        }

        // The consent channel field is required once all three flags are non-null, which is the
        // state after any channel is chosen.
        if(aadhaarVerified!=null && addressVerified!=null && documentVerified!=null) {
            if (!Utils.validateNonEmptyWithToast(authMethodLayout)) {
                return false;
            }
        }
        // EMAIL requires a valid email, MOBILE a valid alternate number, and NONE neither.
        if(addressVerified!=null && addressVerified) {
            if (!Utils.validateNonEmptyWithToast(emailOtpView.getEmailLayout()) || !Utils.isValidEmail(emailOtpView.getEmailEditText().getText().toString())) {
                return false;

            }

        }else{
            if(aadhaarVerified!=null && aadhaarVerified) {

                if (!Utils.validateNonEmptyWithToast(alternateNumberLayout)
                        || !Utils.validateMobileField(alternateNumberLayout)) {
                    return false;
                }
            }

        }

        // The trimmed alternate number may equal neither module value; an empty number against an
        // empty module value also counts as the same and is rejected.
        if(!Utils.isSameOrBothEmpty(alternateNumberLayout.getEditText().getText().toString().trim(), PrepaidModule.getInstance().getCustomerType())
                && !Utils.isSameOrBothEmpty(alternateNumberLayout.getEditText().getText().toString().trim(), PrepaidModule.getInstance().getBrandName())){
            alternateNumberLayout.setError(null);
        }else {
            alternateNumberLayout.setError("POS number & Customer alternate number cannot be same.");
            alternateNumberLayout.requestFocus();
            showMessageDialog("POS number & Customer alternate number cannot be same.");
            return false;
        }

        // Disability details and both address views are checked last; the permanent view's result
        // becomes the method's result.
        if (!validatePwdDetails()) {
            return false;
        }

        if (!addressView.validate()) {
            return false;
        }
        return permanentAddressView.validate();

    }
    public void setSelectedKey(String key){
        pendingRequestKey = key;
    }

    @Override
    public void showError(String message) {
        showMessageDialog(message);
    }

    /** Images and requests of this form are tagged with the container's session id. */
    @Override
    public String getSessionId() {
        return ((PrepaidContainerFragment) getParentFragment()).getSessionId();
    }

    /** The POS agent's UID token from the eKYC journeys, read by the referee OTP request. */
    public void setPosUidToken(String token) {
        posUidToken = token;
    }

    /** The eKYC journeys key the referee OTP declaration by their scan; other journeys have none. */
    public String getDefaultDeclarationKey() {
        return null;
    }

    /** Called after the form is unlocked for editing: the declarations drop the filled-in details. */
    public void onDataCleared() {
        posDeclarationView.showPlaceholderDeclaration();
        customerDeclarationView.showPlaceholderDeclaration();
    }

    /**
     * Marks the customer address data as type "local" before handing it over.
     */
    @Override
    public AddressBeanList getSameAddress() {
        AddressBeanList addressBeanList = addressView.getData();

        Id id=new Id();
        id.setAddressType("local");
        addressBeanList.setId(id);
        return addressBeanList;

    }



    public boolean isAlwaysValid() {
        return true;
    }

    /**
     * confirmView, the edit button, shows when checked is false and hides when it is true;
     * onConsentChanged passes false once the customer declaration is accepted and true when it is
     * unchecked.
     */
    public void setOptionalViewVisible(boolean checked) {
        if (!checked) {
            confirmView.setVisibility(View.VISIBLE);
        } else {
            confirmView.setVisibility(View.GONE);
        }
    }
    /**
     * Returns "" when the total connection count is 0. Otherwise each operator with a nonzero
     * count appends its label, the count and ", ", and the last two characters are cut. Example:
     * counts of 2 and 1 for the first two operators give "<first> 2, <second> 1".
     */
    public String buildOperatorSummary() {
        if(parseIntFromLayout(totalConnectionsLayout)==0)
            return "";
        int airtel = parseIntFromLayout(airtelCountLayout);
        int idea = parseIntFromLayout(ideaCountLayout);
        int vodafone = parseIntFromLayout(vodafoneCountLayout);
        int jio = parseIntFromLayout(jioCountLayout);
        int bsnl = parseIntFromLayout(bsnlCountLayout);
        int mtnl = parseIntFromLayout(mtnlCountLayout);

        StringBuilder summary = new StringBuilder();

        if (airtel > 0) summary.append("Airtel ").append(airtel).append(", ");
        if (idea > 0) summary.append("Idea ").append(idea).append(", ");
        if (vodafone > 0) summary.append("Vodafone ").append(vodafone).append(", ");
        if (jio > 0) summary.append("JIO ").append(jio).append(", ");
        if (bsnl > 0) summary.append("BSNL ").append(bsnl).append(", ");
        if (mtnl > 0) summary.append("MTNL ").append(mtnl).append(", ");

        return summary.substring(0, summary.length() - 2).trim(); // remove trailing comma + space
    }

    public boolean validateCustomerName() {
        // The entered name is checked against the module's full and subscriber names; a non-blank
        // result is shown on the field and as a toast.
        String validationResult = CustomerValidationUtils.Companion.validateName(customerNameLayout.getEditText().getText().toString(), PrepaidModule.getInstance().getFullName(),PrepaidModule.getInstance().getSubscriberName());
        if (CommonUtilities.isNotBlank(validationResult)) {
            customerNameLayout.getEditText().setError(validationResult);
            customerNameLayout.getEditText().requestFocus();
            Utils.showToast(validationResult);
            return false;
        }
        return true;
    }

    @Override
    public void onScanRequested(String countryCode, PoaPoiList poaList, String nationalityFromView, String category) {
        // The stored code is compared with "POI" when the QR result arrives, telling
        // populateFromQr which proof side was scanned; non-scannable lists start nothing.
        this.countryCode = countryCode;
        this.poaList = poaList;
        if (poaList != null && poaList.isScannable()) {
            startActivityForResult(PrepaidModule.getInstance().getTransferIntent(getActivity(), true), 1002);
        }
    }

    public boolean validateCustomerDocuments() {
        if (!eyeDisabilityView.validate()) {
            return false;
        }

        // The customer photo must exist on disk under the name resetPhoto deletes.
        if (!new File(imageDirectory, Utils.getViewResourceName(photoImageView) + ".jpg").exists()) {
            showMessageDialog("Please take Customer Image");
            return false;
        }

        TextInputLayout countryLayout = getView().findViewById(R.id.country_input_layout);
        if (!Utils.validateNonEmpty(countryLayout)) return false;
        countryEditText.setError(null);

        TextInputLayout cityLayout = getView().findViewById(R.id.city_input_layout);
        if (!Utils.validateNonEmpty(cityLayout)) return false;
        citySelectField.setError(null);


        if (!poaProofView.validate()) {
            return false;
        } else {
            // Different POA and POI types may not share a number, and the same type must carry the
            // same number; numbers are compared ignoring whitespace and case, and the check is
            // skipped when POI is same-as-POA or either number is empty. Example: different types
            // with "AB 12" and "ab12" are rejected.
            if (!poiProofView.isSameChecked() && poaProofView.getSelectedProofType() != null && poiProofView.getSelectedProofType() != null && !poaProofView.getSelectedProofType().getId().equalsIgnoreCase(poiProofView.getSelectedProofType().getId())) {
                if (Utils.hasText(poaProofView.getProofDocumentData().getProofNumber()) && Utils.hasText(poiProofView.getProofDocumentData().getProofNumber()) && poaProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                    showMessageDialog("You have selected different POA and POI type, please enter different POA and POI proof number");
                    return false;
                }
            } else if (!poiProofView.isSameChecked() && poaProofView.getSelectedProofType() != null && poiProofView.getSelectedProofType() != null && poaProofView.getSelectedProofType().getId().equalsIgnoreCase(poiProofView.getSelectedProofType().getId())) {
                if (Utils.hasText(poaProofView.getProofDocumentData().getProofNumber()) && Utils.hasText(poiProofView.getProofDocumentData().getProofNumber()) && !poaProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(poiProofView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                    showMessageDialog("You have selected same POA and POI type, please enter same POA and POI proof number");
                    return false;
                }

            }
        }

        return poiProofView.validate();
    }

    List getFamilyDetailsList() {
        return familyDetailsView.getFamilyDetailsAsBean();
    }

    /**
     * Through initView's aliases alternateEmailLayout is the exact DOB layout; the date checks run
     * only while it is visible and dateOfBirth is non-empty.
     */
    protected boolean validateDateOfBirth() {
        boolean shouldValidateDOB = Utils.isVisible(alternateEmailLayout) && !dateOfBirth.isEmpty();
        if (shouldValidateDOB) {
            YOBUtils yobUtils = YOBUtils.INSTANCE;
            boolean validDateOfBirth = yobUtils.isValidDate(String.valueOf(dobPicker.getText()));
            if (!validDateOfBirth) {
                Utils.showToast(getString(R.string.dob_invalid));
                alternateEmailLayout.setError(getString(R.string.dob_invalid));
                return false;
            }
            boolean isYear = yobUtils.isValidDateOfBirth(String.valueOf(dobPicker.getText()));
            if (!isYear) {
                Utils.showToast(getString(R.string.dob_age_invalid));
                alternateEmailLayout.setError(getString(R.string.dob_age_invalid));
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike applyAgentSource, the lead source is not needed here; the matching lead is kept in
     * leadAcquisition for navigateAfterSubmit.
     */
    public void applyLeadDetails(TransactionMasterRef transactionMasterRef) {
        LeadAcquisitionModel leadModel = PrepaidModule.getInstance().getLeadModel();

        if (leadModel != null &&
                !TextUtils.isEmpty(leadModel.getLeadId()) &&
                !TextUtils.isEmpty(leadModel.getCartId()) &&
                !TextUtils.isEmpty(leadModel.getQuoteItemId()) &&
                !connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("recreation")) {

            leadAcquisition = leadModel;


            transactionMasterRef.setLeadId(leadAcquisition.getLeadId());
            transactionMasterRef.setQuoteItemId(leadAcquisition.getQuoteItemId());
            transactionMasterRef.setCartId(leadAcquisition.getCartId());


        }
    }

    /**
     * Reads the three values newInstance stores, so the arguments must be present; the price list
     * is kept in familyMembers.
     */
    @Override
    public void initData() {
        Bundle bundle = getArguments();
        posFlowId = bundle.getString("posOnboardingInteractionId");
        cafNumber = bundle.getString("CAF_NUMBER");
        familyMembers = bundle.getParcelableArrayList("FRC_PRICE_LIST");
        channelCode = PrepaidModule.getInstance().getReferenceNumber();
    }

    public ForeignNationalBean buildForeignNationalBean() {
        // Null unless the country is neither local nor outstation and needs a visa, and the
        // customer is not coming from the home country.
        if (!selectedCountry.isIsLocal() && !selectedCountry.isIsOutstation() && selectedCountry.isIsVisaRequired()) {

            if (comingFromHomeCountry != null && comingFromHomeCountry) {
                return null;
            }

            ForeignNationalBean nationalBean = new ForeignNationalBean();
            // The visa values are read from the income, mother-name and visa type layouts, which
            // hold expiry, number and type in this flow.
            nationalBean.setVisaExpiry(incomeLayout.getEditText().getText().toString());
            nationalBean.setVisaNumber(motherNameLayout.getEditText().getText().toString());
            nationalBean.setVisaType(visaTypeLayout.getEditText().getText().toString());
            return nationalBean;
        } else {
            return null;
        }
    }

    void applyCusdAcqDetails(TransactionBean transactionBean) {
        // Only KYC-completed modules with an MNP connection get the stored commission category and
        // message.
        if (PrepaidModule.getInstance().isKycCompleted() && connectionTypeView.isMnpSelected()) {
            transactionBean.setCusdAcqCustCat(cusdAcqCustCat);
            transactionBean.setCusdAcqCustMsg(cusdAcqCustMsg);
        }
    }

    /**
     * Returns "-1" when there are no price points; otherwise the module reference number stored by
     * initData.
     */
    public String resolveCafNumber() {
        if (getCircleList() == null || getCircleList().size() == 0) {
            return "-1";
        }
        return channelCode;
    }

    /**
     * Applies only to visa-needing foreign countries while visaValidationFlag is null and
     * comingFromHomeCountry is not TRUE. Through initView's aliases motherNameLayout is the visa
     * number and incomeLayout the visa expiry; the number needs at least 4 trimmed characters and
     * the front visa image must exist on disk.
     */
    public boolean validateVisaDetails() {
        if (!selectedCountry.isIsLocal() && !selectedCountry.isIsOutstation() && selectedCountry.isIsVisaRequired() && visaValidationFlag == null) {
            if (comingFromHomeCountry == null || !comingFromHomeCountry) {
                if (!Utils.validateNonEmpty(visaTypeLayout)) {
                    return false;
                }
                if (!Utils.validateNonEmpty(motherNameLayout)) {
                    return false;
                }
                if (motherNameLayout.getEditText().getText().toString().trim().length() < 4) {
                    Utils.showToast("Please enter a valid Visa number");
                    motherNameLayout.setError("Please enter a valid Visa number");
                    return false;
                }
                motherNameLayout.setError(null);
                if (!Utils.validateNonEmpty(incomeLayout)) {
                    return false;
                }
                if (!new File(imageDirectory, "VISA_FRONT_IMAGE.jpg").exists()) {
                    showMessageDialog("Please take Visa Front Image");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onFaqClicked() {
        PrepaidModule.getInstance().submitDetails("https://www.operator.example/esim", getActivity());
    }

    /**
     * esimSupported is set in onViewCreated from the metadata.
     */
    public boolean isEsimEnabled() {
        return PrepaidModule.getInstance().isPaymentPending() && esimSupported;
    }

    /**
     * POS counterpart of updateDeclaration: identity-verified modules look up buildDeclarationKey
     * in the config, others use the container's POS text, and failures restart authentication with
     * a toast.
     */
    public void setDeclarationText() {
        try {
            if (PrepaidModule.getInstance().isIdentityVerified())
                posDeclarationView.setDeclaration((String) getConfigMap().get(buildDeclarationKey()));
            else
                posDeclarationView.setDeclaration(((PrepaidContainerFragment) getParentFragment()).getPosDeclaration2());
        } catch (Exception e) {
            e.printStackTrace();
            PrepaidModule.getInstance().startAadhaarAuth(getActivity());
            Utils.showToast("Something went wrong. Please retry(1001)");
        }

    }

    /** The eKYC interaction id the container received with the journey. */
    public String getInteractionId() {
        return ((PrepaidContainerFragment) getParentFragment()).getEkycInteractionId();
    }

    public String getJourneyType() {
        return ((PrepaidContainerFragment) getParentFragment()).getJourneyType();
    }

    /**
     * Modules without consent skip these checks; with an eye problem selected, a disability
     * document and its front image file are both needed.
     */
    public boolean validatePwdDetails() {
        if (!PrepaidModule.getInstance().isConsentGiven()) {
            return true;
        }
        if (eyeDisabilityView.isEyeProblemSelected() && !validatePwdDocument()) {
            return false;
        }
        if (eyeDisabilityView.isEyeProblemSelected() && !new File(imageDirectory, "pwd_front_image.jpg").exists()) {
            showMessageDialog(getResources().getString(R.string.pwd_image_required));
            return false;
        }
        return true;
    }

    public void setSelectedValue(String value) {
        selectedValue = value;
    }

    public String getFlowType() {
        return PrepaidConstants.dkycType;
    }

    boolean isPwdRequired() {
        return eyeDisabilityView.isEyeProblemSelected();
    }

    /**
     * Checks E3 for true and C3 for false on authMethodGroup, which fires setupRadioListeners'
     * handler.
     */
    protected void setRadioSelection(boolean yesSelected) {
        if (yesSelected) {
            authMethodGroup.check(R.id.E3);
        } else {
            authMethodGroup.check(R.id.C3);
        }
    }

    public String getAdditionalInfo() {
        return "";
    }

    public MetaData getMetaData() {
        return ((PrepaidContainerFragment) getParentFragment()).getMetaData();
    }

    public boolean validateRefereeDetails() {

        // Local customers need no referee.
        if ("LOC".equalsIgnoreCase(customerType)) return true;


        // Proof views are validated only when the module reports customer verified or referee
        // proof enabled; otherwise this gate always passes and only the referee text fields below
        // are checked.
        if (!(PrepaidModule.getInstance().isCustomerVerified() || PrepaidModule.getInstance().isRefereeProofEnabled())
                || refereePoaView.validate()) {

            // With referee proof enabled, the referee POA and POI numbers are compared with each
            // other and with the customer's proofs, ignoring case, and any overlap stops
            // validation.
            if (PrepaidModule.getInstance().isRefereeProofEnabled()) {

                if (!refereePoiView.isSame() && refereePoaView.getSelectedProofType() != null && refereePoiView.getSelectedProofType() != null && !refereePoaView.getSelectedProofType().getId().equalsIgnoreCase(refereePoiView.getSelectedProofType().getId())) {

                    if (Utils.hasText(refereePoaView.getProofDocumentData().getProofNumber()) && Utils.hasText(refereePoiView.getProofDocumentData().getProofNumber()) && refereePoaView.getProofDocumentData().getProofNumber().replaceAll("\\s", "").equalsIgnoreCase(refereePoiView.getProofDocumentData().getProofNumber().replaceAll("\\s", ""))) {
                        showMessageDialog("You have selected different POA and POI type, please enter different POA and POI proof number");
                        return false;
                    }


                }

                if (poaProofView.getProofImageNumber().equalsIgnoreCase(refereePoaView.getProofImageNumber())) {
                    showMessageDialog("Customer POA and referee POA cannot be same");
                    return false;
                }


                if ((Utils.hasText(poiProofView.getProofImageNumber())) && (Utils.hasText(refereePoiView.getProofImageNumber())) && (poiProofView.getProofImageNumber().equalsIgnoreCase(refereePoiView.getProofImageNumber()))) {
                    showMessageDialog("Customer POI and referee POI cannot be same");
                    return false;
                }

                if ((Utils.hasText(poiProofView.getProofImageNumber())) && (Utils.hasText(refereePoaView.getProofImageNumber())) && (poiProofView.getProofImageNumber().equalsIgnoreCase(refereePoaView.getProofImageNumber()))) {
                    showMessageDialog("Customer POI and referee POA can not be same");
                    return false;
                }

                if ((Utils.hasText(poaProofView.getProofImageNumber())) && (Utils.hasText(refereePoiView.getProofImageNumber())) && (poaProofView.getProofImageNumber().equalsIgnoreCase(refereePoiView.getProofImageNumber()))) {
                    showMessageDialog("Customer POA and referee POI can not be same");
                    return false;
                }


                if (Utils.hasText(refereePoaView.getProofImageNumber())
                        && Utils.hasText(refereePoiView.getProofImageNumber())
                        && !refereePoiView.isSame()
                        && refereePoiView.getSelectedProofType().getId().equalsIgnoreCase(refereePoaView.getSelectedProofType().getId())
                        && !refereePoaView.getProofImageNumber().equalsIgnoreCase(refereePoiView.getProofImageNumber())) {
                    showMessageDialog("Referee POA and POI number must be same");
                    return false;
                }

            }


            // The referee POI passes when proofs are not needed, when it is same-as-POA, or when
            // it validates.
            if ((!(PrepaidModule.getInstance().isCustomerVerified() || PrepaidModule.getInstance().isRefereeProofEnabled()))
                    || refereePoiView.isSame()
                    || refereePoiView.validate()
            ) {


                if (!PersonalValidationUtils.validateField(PersonalValidationUtils.FIELD.REFEREE_NAME, this.mobileLayout))
                    return false;


                // The referee name is compared with the customer name and the module's full and
                // subscriber names by OutstationValidationUtils.
                String refereeNameError = OutstationValidationUtils.validateLocRefName(
                        mobileLayout.getEditText().getText().toString(),
                        customerNameLayout.getEditText().getText().toString(),
                        PrepaidModule.getInstance().getFullName(),
                        PrepaidModule.getInstance().getSubscriberName()
                );

                if (CommonUtilities.isNotBlank(refereeNameError)) {
                    mobileLayout.getEditText().setError(refereeNameError);
                    mobileLayout.getEditText().requestFocus();
                    Utils.showToast(mobileLayout.getEditText().getText().toString());
                    return false;
                } else {
                    mobileLayout.getEditText().setError(null);
                }


                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.HOUSE_NO, this.refereeHouseNoLayout))
                    return false;

                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.STREET_NAME, this.refereeStreetLayout))
                    return false;

                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.LOCALITY, this.refereeLocalityLayout))
                    return false;


                if (!AddressValidationUtils.validateAndShowError(AddressValidationUtils.FIELD.PINCODE, this.refereePinCodeLayout))
                    return false;

                if (!Utils.validateNonEmpty(refereeCityLayout))
                    return false;

                if (!Utils.validateNonEmpty(refereeDistrictLayout))
                    return false;
                if (!Utils.validateNonEmpty(refereeStateLayout))
                    return false;


                // The OTP view holds the referee number when identity is verified and the country
                // needs referee OTP; otherwise alternateMobileLayout2 holds it. Either path needs
                // the number present and passing the calling-party and contact checks, and the OTP
                // path also needs finished verification.
                if (PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired()) {

                    if (!Utils.hasText(refereeOtpView.getEditText().getText().toString())) {
                        refereeOtpView.getEnterMobileNumberContainer().setError("Please enter mobile number");
                        refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                    }


                    if (!refereeOtpView.isVerified()) {
                        showMessageDialog("Please complete Referee Number OTP Validation");
                        return false;
                    }
                    // OWN is detected by comparing the selected relation key with the key of the
                    // first relation item.
                    boolean isOwnNumber = ((RelationList) relationSelector.getmItems().get(relationSelector.getSelectedIndex())).getKey().equalsIgnoreCase(((RelationList) relationSelector.getmItems().get(0)).getKey());

                    String referenceNumberErr = OutstationValidationUtils.validateCallingParty(
                            refereeOtpView.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(), isOwnNumber);

                    if (CommonUtilities.isNotBlank(referenceNumberErr)) {
                        if (!isOwnNumber) {
                            refereeOtpView.getEnterMobileNumberContainer().setError(referenceNumberErr);
                            refereeOtpView.getEnterMobileNumberContainer().requestFocus();
                        } else {
                            // With OWN selected the error goes on the relation layout, which
                            // initView aliases to addressInputLayout, rather than on the number
                            // field.
                            addressInputLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            addressInputLayout.requestFocus();
                        }
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                        addressInputLayout.setError(null);
                    }

                    // The contact check compares the module source channel, calling party number,
                    // connection mobile, alternate number and referee number; a failure clears the
                    // referee number so it must be entered again.
                    String validSources = OutstationValidationUtils.validateContactNumber(PrepaidModule.getInstance().getSourceChannel(),
                            alternateMobileLayout.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(),
                            refereeOtpView.getEditText().getText().toString());


                    if (CommonUtilities.isNotBlank(validSources)) {
                        refereeOtpView.getEditText().setEnabled(true);
                        refereeOtpView.getEditText().setText("");
                        refereeOtpView.getEditText().setError(validSources);
                        refereeOtpView.getEditText().requestFocus();
                        return false;
                    } else {
                        refereeOtpView.getEditText().setError(null);
                    }

                    if (CommonUtilities.isNotBlank(validSources)) {
                        alternateMobileLayout.getEditText().setError(validSources);
                        alternateMobileLayout.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout.getEditText().setError(null);
                    }

                } else {
                    if (!Utils.hasText(alternateMobileLayout2.getEditText().getText().toString())) {
                        alternateMobileLayout2.getEditText().setError("Please enter mobile number");
                        alternateMobileLayout2.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                    }

                    boolean isOwnIsSelected = ((RelationList) relationSelector.getmItems().get(relationSelector.getSelectedIndex())).getKey().equalsIgnoreCase(((RelationList) relationSelector.getmItems().get(0)).getKey());


                    String referenceNumberError = OutstationValidationUtils.validateCallingParty(
                            alternateMobileLayout2.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(), isOwnIsSelected);

                    if (CommonUtilities.isNotBlank(referenceNumberError)) {
                        if (!isOwnIsSelected) {
                            alternateMobileLayout2.getEditText().setError(referenceNumberError);
                            alternateMobileLayout2.getEditText().requestFocus();
                        } else {
                            addressInputLayout.setError("\"OWN\" Alternate no. type can't be selected, if Alternate no. & Referee no. is same.");
                            addressInputLayout.requestFocus();
                        }
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                        addressInputLayout.setError(null);
                    }

                    String validSources = OutstationValidationUtils.validateContactNumber(PrepaidModule.getInstance().getSourceChannel(),
                            alternateMobileLayout.getEditText().getText().toString(),
                            connectionTypeView.getMobileNumber(),
                            alternateNumberLayout.getEditText().getText().toString(),
                            alternateMobileLayout2.getEditText().getText().toString());


                    if (CommonUtilities.isNotBlank(validSources)) {
                        alternateMobileLayout2.getEditText().setEnabled(true);
                        alternateMobileLayout2.getEditText().setText("");
                        alternateMobileLayout2.getEditText().setError(validSources);
                        alternateMobileLayout2.getEditText().requestFocus();
                        return false;
                    } else {
                        alternateMobileLayout2.getEditText().setError(null);
                    }
                }


                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public MnpDetailsBean getMnpDetails() {
        if (connectionTypeView.isMnpSelected()) {
            return connectionTypeView.getMNPData();
        } else {
            return null;
        }
    }

    /**
     * False here; the optional-flow branches in this class run only where it returns true.
     */
    public boolean isOptionalFlow() {
        return false;
    }

    /**
     * True here, so a photo click always goes through the eye disability check first.
     */
    public boolean isProofRequired() {
        return true;
    }

    // Marks every scanned field whose submitted value differs from the OCR/QR data as edited
    public OcrQrDataDto updateOcrEditFlags(AadhaarCreateCafRequestVO aadhaarCreateCafRequestVO) {
        if (ocrQrData != null && aadhaarCreateCafRequestVO != null) {
            PersonalBean personalBean = aadhaarCreateCafRequestVO.getPersonalBean();
            boolean retryAllowed = false;
            // With the module's retry setting on, edits count only when the OCR data marks the QR
            // as valid; a missing attribute throws while unboxing and leaves retryAllowed false.
            // With the setting off, edits always count.
            try {
                if (PrepaidModule.getInstance().isRetryAllowed()) {
                    retryAllowed = (Boolean) ocrQrData.getAdditionalAttributes().get("isQrDataValid");
                } else {
                    retryAllowed = true;
                }
            } catch (Exception e) {
            }

            if (personalBean != null) {
                ocrQrData.setFirstNameEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getFirstName(), personalBean.getFirstName()));
                ocrQrData.setMiddleNameEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getMiddleName(), personalBean.getMiddleName()));
                ocrQrData.setLastNameEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getLastName(), personalBean.getLastName()));
                ocrQrData.setProofNumberEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getProofNumber(), personalBean.getPoaNumber()));
                ocrQrData.setDobEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getDob(), personalBean.getDob()));
                ocrQrData.setFatherFirstNameEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getFatherFirstName(), personalBean.getFatherFirstName()));
                ocrQrData.setFatherMiddleNameEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getFatherMiddleName(), personalBean.getFatherMiddleName()));
                ocrQrData.setFatherLastNameEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getFatherLastName(), personalBean.getFatherLastName()));
                ocrQrData.setGenderEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getGender(), genderLayout.getEditText().getText().toString()));
            }

            // Only the first address entry, which collectAddressList fills from addressView, is
            // compared; care-of is never marked edited.
            if (aadhaarCreateCafRequestVO.getAddressBeanList() != null && aadhaarCreateCafRequestVO.getAddressBeanList().size() != 0) {
                AddressBeanList addressBeanList = (AddressBeanList) aadhaarCreateCafRequestVO.getAddressBeanList().get(0);
                if (addressBeanList != null) {
                    ocrQrData.setCareOfEdited(false);

                    ocrQrData.setHouseNoEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getHouseNo(), addressBeanList.getHouseNo()));
                    ocrQrData.setStreetNameEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getStreetName(), addressBeanList.getStreetName()));
                    ocrQrData.setLandmarkEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getLandmark(), addressBeanList.getLandmark()));

                    ocrQrData.setLocalityEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getLocality(), addressBeanList.getLocality()));

                    ocrQrData.setPincodeEdited(retryAllowed && !Utils.isSameOrBothEmpty(ocrQrData.getPincode(), addressBeanList.getPinCode()));
                }
                // The same DTO is returned whether or not the address comparison ran.
                return ocrQrData;
            } else {
                return ocrQrData;
            }


        }
        return null;
    }

	public boolean isFormValid() {
		// Runs the checks in a fixed order and stops at the first failure, each check showing its
		// own message; the family declaration is checked only in multi-SIM mode and the image
		// count comes last.
		if (!isAlwaysValid()) return false;
		if (!validateCustomerDocuments()) return false;
		if (!validateAllFields()) return false;
		if (!validateRefereeDetails()) return false;
		if (!isConnectionSelected()) return false;
		if (!validateVisaDetails()) return false;
		if (!validateCustomerName()) return false;
		if (!validateEmailSection()) return false;
		if (PrepaidModule.getInstance().isMultiSim()) {
			if (!familyDetailsView.validateDeclaration()) return false;
		}
		return hasSyncedImages();
	}

	/**
	 * Checks that the existing connection count equals the sum of the per-operator counts.
	 * Returns {@code true} if valid, {@code false} if an error was shown.
	 */
	public boolean validateExistingConnectionCount() {
		// An EMAIL or NONE choice with a total of exactly "0" passes without summing.
		if (addressLine2Layout.getEditText().getText().toString().equals("0") && isNoneOrEmailConsent()) {
			return true;
		}
		// Example: a total of 3 with per-operator counts 2 and 1 passes, while 2 and 2 fails.
		if (parseIntFromLayout(addressLine2Layout) != parseIntFromLayout(firstOperatorCountLayout)
				+ parseIntFromLayout(thirdOperatorCountLayout) + parseIntFromLayout(fifthOperatorCountLayout)
				+ parseIntFromLayout(fourthOperatorCountLayout) + parseIntFromLayout(secondOperatorCountLayout)
				+ parseIntFromLayout(sixthOperatorCountLayout)) {
			Utils.showToast("Please select valid existing connection count");
			addressLine2Layout.setError("Please select valid existing connection count");
			return false;
		}
		// The OWN relation also needs a total above 0.
		if ("OWN".equalsIgnoreCase(relationSelector.getText().toString()) && parseIntFromLayout(addressLine2Layout) == 0) {
			addressLine2Layout.setError("Please select valid existing connection count");
			return false;
		}
		addressLine2Layout.setError(null);
		return true;
	}

	public void startPrepaidFlow() {
		PrepaidModule.getInstance().startEkyc(requireActivity());
	}

	public void setupConnectionTypeView() {
		connectionTypeView.setIsEsimEnabled(PrepaidModule.getInstance().isSignatureRequired());
		// The FRC amount with its fallback ("-1" without price points), as the CAF submission takes it.
		connectionTypeView.configure(clickListener, "aadhaarCreate", resolveCafNumber(), this, posFlowId);
		PrepaidModule.getInstance().setConnectionType("retail_new");
		connectionTypeView.setOperatorNames(getSelectedMembers());
		connectionTypeView.setCircleNames(((PrepaidContainerFragment) getParentFragment()).getCircles());
		// Each connection type change clears the total and the per-operator counts and updates the
		// module's connection type: mnp to retail_mnp, CYN to retail_cyn, anything else to
		// retail_new, as createTransactionBean maps them. With eSIM enabled and EMAIL or NONE
		// consent the total is fixed at "0" and disabled.
		connectionTypeView.getConnectionTypeRadio().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				connectionTypeView.onConnectionTypeChanged(checkedId);
				addressLine2Layout.getEditText().setText("");
				if (isEsimEnabled() && checkNoneOrEmailConsent(CreateCAFFragment.this)) {
					addressLine2Layout.getEditText().setText("0");
					addressLine2Layout.getEditText().setEnabled(false);
				}
				forwardResetSelection(CreateCAFFragment.this);
				if ("mnp".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())){
					PrepaidModule.getInstance().setConnectionType("retail_mnp");
				} else if("CYN".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())){
					PrepaidModule.getInstance().setConnectionType("retail_cyn");
				} else{
					PrepaidModule.getInstance().setConnectionType("retail_new");
				}
			}
		});
	}

	public List getOperatorItems() {
		return ((PrepaidContainerFragment) getParentFragment()).getOperators();
	}

	public List getCircleItems() {
		return ((PrepaidContainerFragment) getParentFragment()).getSimSwapReasons2();
	}

	public void setupRelationPicker() {
		// The listener is attached before selectIndex(0), so the first relation sets the count
		// range; with eSIM enabled and EMAIL or NONE consent the minimum stays 0 for every
		// relation, and without relations the relation layout is hidden.
		if (this.getParentList() != null && this.getParentList().size() > 0) {
			relationSelector.setItems(this.getParentList());
			relationSelector.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<RelationList>() {
				@Override
				public void onItemSelected(RelationList item, int position, boolean ignored) {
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
		// Rebuilds the total count picker from selectedValue and blanks it and the per-operator
		// counts.
		ClickToSelectEditText countPicker = (ClickToSelectEditText) addressLine2Layout.getEditText();
		countPicker.setItems(buildCountOptions(selectedValue));
		countPicker.setText("");
		clearAddressFields();
		CreateCAFFragment item = this;
		countPicker.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {

			@Override
			public void onItemSelected(ClickToSelectStringItem item1, int position, boolean ignored) {
				// A pick resets the per-operator counts, enables them unless the total is "0",
				// gives each items 1 to the total and rebuilds the family rows. Example: picking
				// "3" offers "1" to "3" in all six pickers and builds family rows for 3.
				forwardResetSelection(item);
				boolean enableAddressFields = !"0".equalsIgnoreCase(item1.getLabel());
				accessSetAddressFieldsEnabled(item, enableAddressFields);
				forwardUpdateCountOptions(item, Integer.parseInt(item1.getLabel()));
				forwardApplyCount(item, Integer.parseInt(item1.getLabel()));
			}
		});
		// With eSIM enabled, EMAIL or NONE fixes the total at "0" and disables the picker;
		// otherwise it is enabled with the same range.
		if (isEsimEnabled()) {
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
		// Shows the home-country choice only when the selected country name appears in the
		// metadata list, ignoring case, taking comingFromHomeCountry from the homeCountryRadio
		// state; missing metadata behaves like a foreign country.
		MetaData metaData = getMetaData();

		if (metaData == null || metaData.getCountries() == null) {
			poaProofView.setIsComingFromHomeCountry(null);
			poiProofView.setIsComingFromHomeCountry(null);
			homeCountrySection.setVisibility(View.GONE);
			return;
		}

		// Check if selected country is home country
		for (CountryMetaData country : metaData.getCountries()) {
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
		// The file name comes from the clicked view's resource name, and the capture source
		// doubles as image type and tag.
		camManager.startCapture(imageView, Utils.getViewResourceName(imageView) + ".jpg", captureSource, captureSource, TypeCard.OTHER_OCR);
	}

	@Override
	public void onSimTextChanged(String s) {
		// Only 19- or 20-character values are checked. Characters 4 to 6 equal to "000" mark a
		// blank SIM: the IMSI is cleared and disabled and its scan icon dimmed and made
		// unclickable; any other value restores them, and other lengths leave the state as it was.
		if (!Utils.isNullOrEmpty(s) && (s.length() == 19 || s.length() == 20)) {
			String key = s.substring(4, 7);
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
		PrepaidModule.getInstance().startSimTracking(requireActivity(), new SimTrackingRequest(PrepaidModule.getInstance().getCustomerType(), qrContent, getOcrDataKey(connectionTypeView.getPackingMonthInNumbers())), response -> handleConsentResponse(response));
	}

	@Override
	public void requestImageCapture(String fileName, ProgressImageView progressImageView, String imageType, String tag, TypeCard string) {
		// Image types containing "poa" show the loader before capture starts;
		// onImageCaptureRequested does the same.
		if (imageType.contains("POA".toLowerCase(Locale.ENGLISH))) {
			showLoader();
		}
		camManager.startCapture(progressImageView, fileName, imageType, tag, string);
	}

	public boolean hasSyncedImages() {
		// Passes only when the pending map holds more than two entries; otherwise a syncing toast
		// shows. Example: three entries pass and two fail.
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

		// A UPC image runs UPC OCR with the ekyc type in POS mode and the dkyc type otherwise,
		// then stops here.
		if ("UPC_CODE_IMAGE".equalsIgnoreCase(wrapper.getImageType())) {
			startOcrScan(wrapper, (isPosMode() ? PrepaidConstants.ekycType : PrepaidConstants.dkycType));
			return;
		}

		// POA front/back OCR
		if (!PrepaidModule.getInstance().isDocumentUploaded()) return;
		// Only the two POA keys get OCR; neither contains "poi", so docBean is always
		// poaProofView's selected type here.
		if (!"poa_front_image".equalsIgnoreCase(wrapper.getImageType())
				&& !"poa_back_image".equalsIgnoreCase(wrapper.getImageType())) return;

		boolean isPoi = wrapper.getImageType().contains("POI".toLowerCase());
		PoaPoiList docBean = isPoi ? poiProofView.selectedProofType : poaProofView.selectedProofType;

		// OCR runs for one document id only, and only once both POA sides are in the pending map
		// and synced, so whichever side syncs last starts it.
		if (!"Uid Card (Adhaar Card)".equalsIgnoreCase(docBean.getId())) return;
		if (camManager.getPendingImages().get("poa_front_image") == null) return;
		if (camManager.getPendingImages().get("poa_back_image") == null) return;

		UploadImageWrapper front = (UploadImageWrapper) camManager.getPendingImages().get("poa_front_image");
		UploadImageWrapper back = (UploadImageWrapper) camManager.getPendingImages().get("poa_back_image");
		if (front.getStatus() != UploadImageWrapper.STATUS.SYNCED || back.getStatus() != UploadImageWrapper.STATUS.SYNCED) return;

		QROCRScanner.getInstance().fetchAndPopulate(this, getMsisdn(), "poa_front_image", "poa_back_image", docBean.getName(), isPoi, customerNameLayout, fatherNameLayout2, dobLayout, genderLayout, poiProofView, poaProofView, addressView, isCameraEnabled, "prepaid", front.getDeviceOCRBean(), back.getDeviceOCRBean(), new QROCRScanner.ScannerListener() {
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
				accessSetOcrQrData(CreateCAFFragment.this, scannedData);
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
			if (this.loadDocumentsForCountry(selectedCountry, getMetaData())) {
				personalBean.setIsComingFromHomeCountry(comingFromHomeCountry);
			}
			else personalBean.setIsComingFromHomeCountry(null);
		}
		// Without a picked gender item, the field text is looked up in buildGenderItems; text that
		// matches no key throws here.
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
		// Utils.splitFullName yields first, middle and last parts, read by index; the father name
		// is split the same way.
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

		// EMAIL and NONE channels send no relation; otherwise the selected relation key is sent
		// when relations exist.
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

		// Non-local customers carry referee details. On the referee OTP path an unverified OTP
		// opens a dialog whose button unchecks the declarations, and the bean is still returned
		// without a reference number.
		if (!"LOC".equalsIgnoreCase(customerType)) {
			personalBean.setReferenceName(mobileLayout.getEditText().getText().toString());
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
		// Referee proofs are added only with referee proof enabled, which also sets the type
		// string.
		if (PrepaidModule.getInstance().isRefereeProofEnabled()) {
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
		// addressLayout holds the profession list set in onViewCreated, so its text is the
		// profession.
		personalBean.setProfession(addressLayout.getEditText().getText().toString().trim());
		personalBean.setBusinessContact(businessContactLayout.getEditText().getText().toString().trim());
		personalBean.setHomeContact(homeContactLayout.getEditText().getText().toString().trim());
		personalBean.setMobileContact(mobileContactLayout.getEditText().getText().toString().trim());
		return personalBean;
	}

	public void selectPermanentAddress() {
		// Shows the permanent address fields, checks its same-address box and hides the referee
		// address container.
		permanentAddressView.showAddressFields();
		permanentAddressView.setChecked(true);
		permanentAddressView.showSameAddressCheckBox();
		hideAddressContainer();
	}

	public void navigateAfterSubmit(AadhaarCreateCafResponseVO.Result result) {
		// The EID travels in a separate bundle; leadAcquisition was set while the request was
		// built, so it matches the submitted lead.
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
				getMsisdn(), resolveCafNumber(),
				connectionTypeView.getPlan(),
				false,
				false,
				connectionTypeView.getDonorOperator(),
				connectionTypeView.getDonorCircle(),
				getCircleList(), this.leadAcquisition, getAdditionalInfo(),
				b,
				getLocation());
	}

	/**
	 * Builds the CAF request and submits it asynchronously.
	 * On success, continues with the post-submission flow.
	 * On error, displays the API error message.
	 */
	public void submitCafRequest() {
		// The selected connection type is passed twice, and the request id is generated for this
		// call. A non-SUCCESS code shows "message ( code)" and keeps the files; success moves on
		// and then deletes the captured files.
		PrepaidNetworkController.createInstance().createCafByType(buildCafRequest(), connectionTypeView.getSelectedConnectionType(), createRequestId(), connectionTypeView.getSelectedConnectionType(), PrepaidModule.getInstance().getCustomerType(), connectionTypeView.getConnectionPreviousType(), new WebResponseWrapper<AadhaarCreateCafResponseVO>(this) {
			@Override
			public void onSuccess(AadhaarCreateCafResponseVO response) {
				CreateCAFFragment.this.hideLoader();
				if (!response.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
					CreateCAFFragment.this.showMessageDialog(response.getError().getErrorMessage() + " ( " + response.getError().getErrorCode() + ")");
					return;
				}
				Utils.showToast("Successfully submitted...");
				CreateCAFFragment.this.navigateAfterSubmit(response.getResult());
				CreateCAFFragment.this.deleteFiles("executeCafRequest");
			}
		});
	}

	public String getCafNumber() {
		return cafNumber;
	}

    public void updateDobAndSubmit() {
        showLoaderWithMessage("Submitting data...");
        // Only in POS mode, with the DOB editable and the exact DOB layout visible, is the DOB
        // sent through FingerCapture first, and the CAF submitted only after that succeeds; both
        // callbacks return early once the fragment has no activity.
        if (isPosMode() && isDobEditable && Utils.isVisible(alternateEmailLayout)) {
            FingerCapture.Companion.getInstance().updateDob(requireActivity(), buildUpdateDobRequest(), new FingerCapture.UpdateDOBCallback() {
                @Override
                public void onFail(String message) {
                    if (CreateCAFFragment.this.getActivity() == null) {
                        return;
                    }
                    CreateCAFFragment.this.hideLoader();
                    CreateCAFFragment.this.showError(message);
                }

                @Override
                public void onSuccess() {
                    if (CreateCAFFragment.this.getActivity() == null) {
                        return;
                    }
                    CreateCAFFragment.this.submitCafRequest();
                }
            });
        } else {
            submitCafRequest();
        }
    }

    public void setOutstation(boolean outstation) {
        // Outstation stores "OUT" and opens the address section; otherwise "LOC" is stored and the
        // permanent address takes over.
        if(outstation){
            showOutstationMessage();
            selectedPermanentTypeCode = "OUT";
            foreignCategoryLayout.getEditText().setText("Outstation");
            showAddressSection();
        }
        else{
            selectedPermanentTypeCode = "LOC";
            foreignCategoryLayout.getEditText().setText("Local");
            selectPermanentAddress();

        }
    }

    public void checkPhotoDedupe() {

        // Runs only on registered devices. A blank or "null" DOB is sent as null, and the
        // container supplies the uncropped image URL and session id.
        boolean isDeviceRegistered = PrepaidModule.getInstance().isDeviceRegistered();
        if (isDeviceRegistered) {
            try {
                String aus=dobLayout.getEditText().getText().toString().trim();

                PhotoDedupeRequest request = new PhotoDedupeRequest(customerNameLayout.getEditText().getText().toString().trim(),
                        fatherNameLayout.getEditText().getText().toString().trim(), aus==null||
                        aus.isEmpty()||aus.equals("null")?null:aus,
                        PrepaidModule.getInstance().getSourceCode(),
                        ((PrepaidContainerFragment) getParentFragment()).getUncroppedImageUrl(),
                        "NAS",resolveCafNumber(),
                        ((PrepaidContainerFragment) getParentFragment()).getSessionId());

                showLoader();
                PrepaidNetworkController.createInstance().dedupePhoto(request, new WebResponseWrapper<PhotoDedupeResponse>(this) {

                    @Override
                    public void onFailure(String errorMsg) {
                        CreateCAFFragment.this.hideLoader();
                    }

                    @Override
                    public void onSuccess(PhotoDedupeResponse response) {
                        CreateCAFFragment.this.hideLoader();
                        LogUtils.log("Photo dedupe verification successful.", "");
                        boolean isAdvancedMode = PrepaidModule.getInstance().isAdvancedMode();
                        // A failed call only hides the loader; in advanced mode a status other
                        // than 200 offers to restart quick verification.
                        if (isAdvancedMode && response.getStatusCode() != 200) {
                            CreateCAFFragment.this.showConfirmDialog(response.getStatusMessage(), CreateCAFFragment.this.getString(R.string.m), CreateCAFFragment.this.getString(R.string.D1),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            PrepaidModule.getInstance().startQuickVerification(getActivity());
                                        }
                                    }
                                    , null
                                    , null);
                        }
                    }
                });
            } catch (Exception e) {
                hideLoader();
            }
        } else {
            LogUtils.log("Photo dedupe circle check is not enabled.", "");
        }
    }

    protected String getDeclarationText() {
        return posDeclarationView.getTncText();
    }

    public void uploadImages() {
        showLoaderWithMessage("Uploading images...");

        // Shows the upload loader and, 200 ms later, calls camManager.cancelUpload on the thread
        // that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                camManager.cancelUpload();
            }
        }, 200L);
    }

    public String getFullAddress() {
        // Joins eight referee fields with ", " in house, street, locality, landmark, city,
        // district, state, pin order; empty fields still leave their separator.
        return refereeHouseNoLayout.getEditText().getText().toString() + ", " +
                refereeStreetLayout.getEditText().getText().toString() + ", " +
                refereeLocalityLayout.getEditText().getText().toString() + ", " +
                refereeLandmarkLayout.getEditText().getText().toString() + ", " +
                refereeCityLayout.getEditText().getText().toString() + ", " +
                refereeDistrictLayout.getEditText().getText().toString() + ", "
                + refereeStateLayout.getEditText().getText().toString() + ", "
                + refereePinCodeLayout.getEditText().getText().toString();
    }

    public void showAddressSection() {
        addressView.setTitle("Address");
        permanentAddressView.hideSameAddressCheckBox();
        permanentAddressView.showAddressFields();
        addressContainerView.setVisibility(View.VISIBLE);
        // The referee proof views get the GAD setup enabled only when the module enables referee
        // proof.
        if (PrepaidModule.getInstance().isRefereeProofEnabled()) {
            refereePoiView.setupGADView(true);
            refereePoaView.setupGADView(true);
        } else {
            refereePoiView.setupGADView(false);
            refereePoaView.setupGADView(false);
        }
    }


    public void updateTripType() {

        if (selectedCountry != null) {

            // The home-country section is refreshed only with outstation handling on; the optional
            // flow also needs cachedFlag set.
            if(isOptionalFlow()){
                if(isOutstationEnabled() && cachedFlag != null)
                    updateHomeCountryVisibility();
            } else {
                if (isOutstationEnabled())
                    updateHomeCountryVisibility();
            }

            // Every country change resets proof types, the address container, visa section and
            // foreign category before the branch for the country type runs.
            poaProofView.resetProofType();
            poiProofView.resetProofType();
            hideAddressContainer();
            permanentAddressView.resetSameAddress();
            visaDetailsView.setVisibility(View.GONE);
            foreignCategoryLayout.setVisibility(View.GONE);
            addressView.switchToLocalMode();
            // Local countries get the default proof lists, no home-country state and the mobile
            // OTP step.
            if (selectedCountry.isIsLocal()) {
                if (getMetaData() != null) {
                    poaProofView.setItems(getOperatorItems());
                    poiProofView.setItems(getCircleItems());
                }
                comingFromHomeCountry = null;
                showDeclarationOtpStep();
            } else if (selectedCountry.isIsOutstation()) {
                addressView.switchToPermanentMode();
                foreignCategoryLayout.getEditText().setText("Outstation");
                selectedPermanentTypeCode = "OUT";
                showAddressSection();

                showDeclarationOtpStep();
            } else if (selectedCountry.isIsFN() || selectedCountry.isIsFNT()) {

                // Foreign countries show the consent channel picker when eSIM is enabled; the
                // optional flow also needs the MNP commission message.
                if(isOptionalFlow()){
                    if(isEsimEnabled() && cusdAcqCustMsg != null) {
                        showAuthMethodSelector();
                    }
                } else {
                    if(isEsimEnabled())
                        showAuthMethodSelector();
                }

                addressView.switchToPermanentMode();
                // With outstation handling on and a country document list found, a FALSE or null
                // home-country choice switches back to the default lists, while TRUE keeps the
                // country list.
                if(isOutstationEnabled() && loadDocumentsForCountry(selectedCountry, getMetaData())){
                    if(comingFromHomeCountry != null && !comingFromHomeCountry) {
                        poaProofView.setItems(getOperatorItems());
                        poiProofView.setItems(getCircleItems());
                        poaProofView.resetProofType();
                        poiProofView.resetProofType();
                    }

                    else if(comingFromHomeCountry != null && comingFromHomeCountry){
                        loadDocumentsForCountry(selectedCountry, getMetaData());
                        poaProofView.resetProofType();
                        poiProofView.resetProofType();

                    }
                    else{
                        poaProofView.setItems(getOperatorItems());
                        poiProofView.setItems(getCircleItems());
                        poaProofView.resetProofType();
                        poiProofView.resetProofType();
                    }

                } else {
                    poaProofView.setItems(getOperatorItems());
                    poiProofView.setItems(getCircleItems());
                    poaProofView.resetProofType();
                    poiProofView.resetProofType();
                }

                alternateMobileLayout.setVisibility(View.GONE);
                showAddressSection();

                // A cached flag or a home-country return forces the tourist category FNT with no
                // visa; a visa country shows the visa fields, whose type choice resets the
                // category options; other countries take their category options from the country.
                if (cachedFlag != null || (comingFromHomeCountry != null && comingFromHomeCountry)) {
                    visaDetailsView.setVisibility(View.GONE);
                    List<ClickToSelectStringItem> list = new ArrayList<>();
                    list.add(new ClickToSelectStringItem("Foreign National Tourist"));
                    ((ClickToSelectEditText)foreignCategoryLayout.getEditText()).setItems(list);
                    selectedPermanentTypeCode = "FNT";
                } else if (selectedCountry.isIsVisaRequired()) {
                    visaDetailsView.setVisibility(View.VISIBLE);
                    // Visa expiry must lie beyond the minimum validity period
                    ((DatePickerEditText) visaExpiryLayout.getEditText()).setMin(Utils.getMillisAfterDays(getVisaExpiryDays() + 1));

                    if (visaTypeLayout.getEditText() != null) {
                        final ClickToSelectEditText editText = (ClickToSelectEditText) visaTypeLayout.getEditText();

                       editText.setItems(((PrepaidContainerFragment) getParentFragment()).getVisaList2());

                       editText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<VisaList>() {
                            @Override
                            public void onItemSelected(VisaList visaList, int indexPosition, boolean wasUserAction) {
                                CreateCAFFragment.this.foreignCategoryLayout.getEditText().setText("");
                                CreateCAFFragment.forwardSetNationalityList(CreateCAFFragment.this, visaList.getCustomerType());
                            }
                        });

                    }
                } else {

                    setNationalityOptions(selectedCountry.getCustomerType());
                }

                foreignCategoryLayout.setVisibility(View.VISIBLE);
                visaTypeLayout.getEditText().setText("");
                foreignCategoryLayout.getEditText().setText("");
            }
        }
    }

    public void onDocumentRemoved(String tag) {
    }

    @Override
    public void onUploadResponse(UploadImageWrapper wrapper, String imgLocalName,
                                 WebResponseWrapper responseWrapper) {
        ((PrepaidContainerFragment) getParentFragment()).onUploadResponse(wrapper, imgLocalName, responseWrapper);
    }


    /**
     * Binds every view by id and then aliases fields, so it must run before any other method
     * touches them; onViewCreated calls it first.
     */
    public void initView(View view) {
        familyDetailsView = (FamilyDetailsWrapperView) view.findViewById(R.id.K1);
        familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.ViewCommunicator() {
            @Override
            public BaseFragment fragment() {
                return CreateCAFFragment.this;
            }

            @Override
            public String selfName() {
                return customerNameLayout.getEditText().getText().toString();
            }

            @Override
            public HashMap operatorCounts() {
                HashMap countMap = new HashMap();
                countMap.put("Airtel".toLowerCase(), parseIntFromLayout(airtelCountLayout));
                countMap.put("Vodafone".toLowerCase(), parseIntFromLayout(vodafoneCountLayout));
                countMap.put("BSNL".toLowerCase(), parseIntFromLayout(bsnlCountLayout));
                countMap.put("Jio".toLowerCase(), parseIntFromLayout(jioCountLayout));
                countMap.put("MTNL".toLowerCase(), parseIntFromLayout(mtnlCountLayout));
                countMap.put("Idea".toLowerCase(), parseIntFromLayout(ideaCountLayout));
                return countMap;
            }

            @Override
            public String defaultName() {
                return fatherNameLayout.getEditText().getText().toString();
            }

            @Override
            public List incomeList() {
                return getOptionItems(CreateCAFFragment.this);
            }

            @Override
            public List reasonList() {
                return getChoiceItems(CreateCAFFragment.this);
            }

            @Override
            public List relationList() {
                return getSelectionItems(CreateCAFFragment.this);
            }
        });
        // Family details show only in multi-SIM mode; onViewCreated repeats this check.
        if (PrepaidModule.getInstance().isMultiSim())
            familyDetailsView.setVisibility(View.VISIBLE);
        else
            familyDetailsView.setVisibility(View.GONE);

        photoImageView = (ProgressImageView) view.findViewById(R.id.v0);
        countryEditText = (ClickToSelectEditText) view.findViewById(R.id.y4);
        citySelectField=(ClickToSelectEditText) view.findViewById(R.id.C4);
        poiProofView = (ProofDocumentView) view.findViewById(R.id.f2);
        poaProofView = (ProofDocumentView) view.findViewById(R.id.f);
        addressContainerView = view.findViewById(R.id.V3);
        refereePoiView = (ProofDocumentViewReferee) view.findViewById(R.id.T3);
        refereePoaView = (ProofDocumentViewReferee) view.findViewById(R.id.S3);

        customerNameLayout = (TextInputLayout) view.findViewById(R.id.x0);
        dobLayout = (TextInputLayout) view.findViewById(R.id.I0);
        alternateEmailLayout = (TextInputLayout) view.findViewById(R.id.a1);
        dobPicker = (DatePickerEditTextEKYC) view.findViewById(R.id.b1);
        genderLayout = (TextInputLayout) view.findViewById(R.id.b2);
        fatherNameLayout = (TextInputLayout) view.findViewById(R.id.Q1);
        addressProofLayout = (TextInputLayout) view.findViewById(R.id.m);
        relationSelector = (ClickToSelectEditText) view.findViewById(R.id.u1);
        addressInputLayout = (TextInputLayout) view.findViewById(R.id.t);
        loadingView = view.findViewById(R.id.u);
        addressView = (CustomerAddressView) view.findViewById(R.id.f3);
        permanentAddressView = (CustomerAddressView) view.findViewById(R.id.J2);

        mobileLayout = (TextInputLayout) view.findViewById(R.id.c4);
        refereeNumberLayout = (TextInputLayout) view.findViewById(R.id.a4);
        refereeOtpView = (RefereeOtpView) view.findViewById(R.id.b4);
        alternateMobileLayout = (TextInputLayout) view.findViewById(R.id.P);
        connectionTypeView = (ConnectionTypeView) view.findViewById(R.id.X);
        foreignCategoryLayout = (TextInputLayout) view.findViewById(R.id.X5);
        connectionCountLayout = (TextInputLayout) view.findViewById(R.id.y1);
        airtelCountLayout = (TextInputLayout) view.findViewById(R.id.z1);
        bsnlCountLayout = (TextInputLayout) view.findViewById(R.id.A1);
        ideaCountLayout = (TextInputLayout) view.findViewById(R.id.B1);
        jioCountLayout = (TextInputLayout) view.findViewById(R.id.C1);
        vodafoneCountLayout = (TextInputLayout) view.findViewById(R.id.E1);
        mtnlCountLayout = (TextInputLayout) view.findViewById(R.id.D1);
        // From here on cityLayout is the same view as mtnlCountLayout.
        cityLayout = mtnlCountLayout;
        addressLayout = (TextInputLayout) view.findViewById(R.id.o3);
        visaTypeLayout = (TextInputLayout) view.findViewById(R.id.r6);
        visaNumberLayout = (TextInputLayout) view.findViewById(R.id.q6);
        visaExpiryLayout = (TextInputLayout) view.findViewById(R.id.n6);
        visaFrontImageView = (ProgressImageView) view.findViewById(R.id.p6);
        visaBackImageView = (ProgressImageView) view.findViewById(R.id.o6);
        posDeclarationView = (DeclarationOtpView) view.findViewById(R.id.N0);
        customerDeclarationView = (DeclarationOtpView) view.findViewById(R.id.M0);
        refereeHouseNoLayout = (TextInputLayout) view.findViewById(R.id.X3);
        refereeStreetLayout = (TextInputLayout) view.findViewById(R.id.f4);
        refereeLandmarkLayout = (TextInputLayout) view.findViewById(R.id.Y3);
        refereeLocalityLayout = (TextInputLayout) view.findViewById(R.id.Z3);
        refereePinCodeLayout = (TextInputLayout) view.findViewById(R.id.d4);
        refereeCityLayout = (TextInputLayout) view.findViewById(R.id.U3);
        refereeDistrictLayout = (TextInputLayout) view.findViewById(R.id.W3);
        refereeStateLayout = (TextInputLayout) view.findViewById(R.id.e4);
        visaDetailsView = view.findViewById(R.id.W1);
        submitButton = (Button) view.findViewById(R.id.Z4);
        familyDetailsContainer =(LinearLayout) view.findViewById(R.id.S2);
        confirmView = view.findViewById(R.id.g1);
        emailOtpView = (EmailOtpView) view.findViewById(R.id.f1);
        homeContactLayout=(TextInputLayout)view.findViewById(R.id.d2);
        businessContactLayout=(TextInputLayout) view.findViewById(R.id.L);
        mobileContactLayout=(TextInputLayout) view.findViewById(R.id.l);
        statusText = (TextView) view.findViewById(R.id.i5);
        authMethodGroup = (RadioGroup) view.findViewById(R.id.p4);
        addressHeaderLayout = (RelativeLayout) view.findViewById(R.id.t4);
        frontImageProgress = (ProgressImageView) view.findViewById(R.id.D3);
        backImageProgress = (ProgressImageView) view.findViewById(R.id.F3);
        authMethodLayout2 = (RelativeLayout) view.findViewById(R.id.t4);
        authMethodLabel = (TextView) view.findViewById(R.id.L5);
        birthDetailLayout = (TextInputLayout) view.findViewById(R.id.B3);
        genderSelectField = (ClickToSelectEditText) view.findViewById(R.id.A3);
        homeCountrySection = (LinearLayout) view.findViewById(R.id.L0);
        homeCountryGroup = (RadioGroup) view.findViewById(R.id.O0);
        homeCountryRadio = (RadioButton) view.findViewById(R.id.O3);
        homeCountryNoButton = (RadioButton) view.findViewById(R.id.N3);
        authMethodLayout = (TextInputLayout) view.findViewById(R.id.x);
        // The same views under the names the other methods use.
        alternateNumberLayout = addressProofLayout;
        alternateMobileLayout2 = refereeMobileLayout = refereeNumberLayout;
        relationLayout = emailEditText = addressInputLayout;
        customerName = alternateMobileLayout;
        fatherNameLayout2 = confirmDocumentNumberLayout = fatherNameLayout;
        documentNumberLayout = customerNameLayout;
        documentDetailLayout = dobLayout;
        documentExtraLayout = genderLayout;
        exactDobLayout = alternateEmailLayout;
        existingCountLayout = totalConnectionsLayout = addressLine2Layout = connectionCountLayout;
        existingConnectionsLayout = foreignCategoryLayout;
        firstOperatorCountLayout = landmarkLayout = airtelCountLayout;
        secondOperatorCountLayout = bsnlCountLayout;
        thirdOperatorCountLayout = childCountLayout = pincodeLayout = ideaCountLayout;
        fourthOperatorCountLayout = alternateMobileInputLayout = stateLayout = jioCountLayout;
        fifthOperatorCountLayout = addressLine1Layout = vodafoneCountLayout;
        sixthOperatorCountLayout = mtnlCountLayout;
        motherNameLayout = visaNumberLayout;
        incomeLayout = visaExpiryLayout;
        selfieProgress = visaFrontImageView;
        addressProofProgress = visaBackImageView;
        foreignAddressLayout = refereeCityLayout;
        foreignCityLayout = refereeDistrictLayout;
        foreignCountryLayout = refereeStateLayout;
        // The four indicator fields are the front and back images of the POA and POI proof views,
        // which updateUploadIndicator sets.
        signatureImageView = poaProofView.getFront();
        ocrProgress = poiProofView.getFront();
        panProgress = poaProofView.getBack();
        aadhaarProgress = poiProofView.getBack();

        customerDeclarationView.setEmailOtpContainerVisibility(false);
        posDeclarationView.setEmailOtpContainerVisibility(false);

        initEyeDisabilityView(view);
    }

    @Override
    public Location getLocation() {
        // Without a parent, a new empty Location with provider "gps" is returned, whose latitude
        // and longitude are 0.
        return getParentFragment() == null ? new Location("gps") : ((PrepaidContainerFragment) getParentFragment()).getLocation();
    }

    @Override
    public String getMsisdn() {
        // Returns the container's session id.
        return ((PrepaidContainerFragment) getParentFragment()).getSessionId();

    }


    public List getParentList() {
        return ((PrepaidContainerFragment) getParentFragment()).getRelations();
    }

    @Override
    public void clearImages(String local, String ekyc) {
        // Both keys are removed from the pending uploads; missing keys are ignored by the map.
        camManager.getPendingImages().remove(local);
        camManager.getPendingImages().remove(ekyc);
    }

    @Override
    public void onEsimChecked(boolean checked) {
        // Toggling eSIM clears both IMSI and SIM numbers so neither carries over between SIM
        // kinds.
        connectionTypeView.setImsiNumber("");
        connectionTypeView.setSimNumber("");
    }


    public void deleteFiles(String fromWhere) {
        // Deletes every image this form captures: photo, POS image, both visa sides, proof,
        // referee, connection and disability images. Errors are ignored; it runs in onViewCreated
        // to drop leftovers and after a successful submission.
        try {
            Utils.logLongDebug("deleteFiles from " + fromWhere);
            new File(imageDirectory.getAbsolutePath()).delete();
            new File(imageDirectory, Utils.getViewResourceName(photoImageView) + ".jpg").delete();
            new File(imageDirectory, Utils.getViewResourceName(posDeclarationView.getPosImage())+ ".jpg").delete();
            new File(imageDirectory, "VISA_FRONT_IMAGE" + ".jpg").delete();
            new File(imageDirectory, "VISA_BACK_IMAGE" + ".jpg").delete();
            poiProofView.deleteImageFiles();
            poaProofView.deleteImageFiles();
            refereePoiView.deleteCapturedFiles();
            refereePoaView.deleteCapturedFiles();
            connectionTypeView.deleteCapturedImages();
            deletePwdImages();
        } catch (Exception e) {
        }
    }

    public AddressBeanList buildRefereeAddress() {
        AddressBeanList addressBeanList = new AddressBeanList();
        addressBeanList.setCityName(refereeCityLayout.getEditText().getText().toString());
        addressBeanList.setHouseNo(refereeHouseNoLayout.getEditText().getText().toString());
        addressBeanList.setLandmark(refereeLandmarkLayout.getEditText().getText().toString());
        addressBeanList.setLocality(refereeLocalityLayout.getEditText().getText().toString());
        addressBeanList.setPinCode(refereePinCodeLayout.getEditText().getText().toString());
        addressBeanList.setStateName(refereeStateLayout.getEditText().getText().toString());
        addressBeanList.setDistrict(refereeDistrictLayout.getEditText().getText().toString());
        addressBeanList.setStreetName(refereeStreetLayout.getEditText().getText().toString());

        Id id = new Id();
        // The address type "refree" is sent exactly as written here.
        id.setAddressType("refree");
        addressBeanList.setId(id);
        return addressBeanList;
    }

    public TransactionMasterRef createTransactionRef() {
        final Location location = getLocation();
        TransactionMasterRef ref = new TransactionMasterRef();
        // Latitude and longitude are formatted by Utils.formatScore before sending.
        ref.setLatitude(Utils.formatScore(location.getLatitude()));
        ref.setLongitude(Utils.formatScore(location.getLongitude()));
        ref.setLac(Utils.getLocationAreaCode());
        ref.setCellId(Utils.getCellId(getContext()));
        ref.setPosDeclaration(getDeclarationText());
        ref.setCustomerDeclaration(getTermsAndConditionsText());
        ref.setDeviceMsisdn(PrepaidModule.getInstance().getRecipientName());
        ref.setIndividualYIncome(familyDetailsView.getIndividualIncome());
        ref.setFamilyYIncome(familyDetailsView.getFamilyIncome());
        ref.setReasonForMultipleConnection(familyDetailsView.getMultipleConnectionReason());
        applyLeadDetails(ref);
        // Accuracy and locationResult are sent only when the module reports terms accepted, the
        // same condition under which onViewCreated sets isSelfieTaken.
        if (PrepaidModule.getInstance().isTermsAccepted()) {
            ref.setAccuracy(String.valueOf(location.getAccuracy()));
            ref.setLocationResult(isSelfieTaken ? "1" : "0");
        }
        return ref;
    }

    @Override
    public ProofDocumentData getSavedProofDocumentData() {
        // Referee counterpart of getProofData: drops pending referee POI uploads and returns the
        // referee POA data.
        camManager.getPendingImages().remove("referee_POI_front_image".toLowerCase(Locale.ENGLISH));
        camManager.getPendingImages().remove("referee_POI_back_image".toLowerCase(Locale.ENGLISH));
        return refereePoaView.getProofDocumentData();
    }

    public void clearCurrentFocus() {
        View view = getActivity().getCurrentFocus();
        if (view != null) view.clearFocus();
    }

    @Override
    public void onProofTypeSelected(boolean selected, String type) {
        // Referee counterpart of onProofTypeChanged's POI handling, run on the referee views.
        if (type.equalsIgnoreCase("POA")) {
            refereePoiView.setPoaEvent(true);
            boolean found = false;
            if (refereePoiView != null) {
                String imageNumber = refereePoiView.getProofImageNumber();
                String frontImageKey = refereePoiView.getFrontImageKey();
                String backImageKey = refereePoiView.getBackImageKey();
                found = Utils.hasText(imageNumber) || camManager.getPendingImages().containsKey(frontImageKey) || camManager.getPendingImages().containsKey(backImageKey);
            }
            if (selected) {
                refereePoiView.showSame();
                if (found) refereePoiView.setSame(false);
                else {
                    refereePoiView.reset();
                    refereePoiView.setSame(true);
                    refereePoiView.resetToPreviousData();

                }
            } else {
                refereePoiView.hideSame();
                if (!found && refereePoiView.isSame()) {
                    refereePoiView.setSame(false);
                    refereePoiView.reset();
                }
            }
            refereePoiView.setPoaEvent(false);
        } else {
            refereePoiView.reset();
            refereePoiView.setSame(false);
            refereePoiView.refreshProofTypeText();
        }
    }

    @Override
    public void onMobileEntered(String mobileNumber) {
        // The entered number starts the operator lookup.
        fetchOperatorDetails(mobileNumber);
    }

    // The declaration view shows the number it chose itself; this form keeps the connection's number.
    @Override
    public void onMobileNumberChosen(String number) {
    }

    @Override
    public ArrayList getCircleList() {
        return familyMembers;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result arriving after the fragment lost its activity is dropped.
        if (getActivity() == null) return;
        hideLoader();
        // Video results go to the eye disability view and stop here.
        if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE) {
            if (eyeDisabilityView != null) eyeDisabilityView.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == VideoUtils.REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            camManager.showPreview(null);
        } else if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                String qrData = data.getStringExtra("qrdata");
                QROCRScanner.getInstance().populateFromQr(qrData, "POI".equalsIgnoreCase(countryCode), getInteractionId(), customerNameLayout, fatherNameLayout2, dobLayout,
                        genderLayout, poiProofView, poaProofView, addressView, new QROCRScanner.ScannerListener() {
                            @Override
                            public void hideProgress() {
                                hideLoader();
                            }

                            @Override
                            public void onSuccess(OcrQrDataDto ocrData) {
                                isCameraEnabled = true;
                                accessSetOcrQrData(CreateCAFFragment.this, ocrData);
                            }

                            @Override
                            public void showError(String msg, DialogInterface.OnClickListener retryListener) {
                                showErrorDialog(msg, retryListener);
                            }

                            @Override
                            public void showProgress(String msg) {
                                showLoaderWithMessage(msg);
                            }
                        });
            }
        } else if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            // Price chosen in the dialog that onMnpDonorClicked opens.
            connectionTypeView.setPlan(data.getStringExtra("price"));
        } else
            handleScanResult(resultCode, requestCode, data);
    }

    @Override
    public void onClick(View view) {
        // Ids are those initView binds: v0 the customer photo, p6 and o6 the visa sides, D3 and F3
        // the disability document sides, Z4 the submit button.
        int id = view.getId();
        if (id == R.id.v0) {
            if (isProofRequired()) {
                if (eyeDisabilityView != null) {
                    // The first element of the pair being true lets the face capture start;
                    // otherwise the second element is shown.
                    kotlin.Pair<Boolean, String> isInvalid = eyeDisabilityView.validateWithReason();
                    if (isInvalid.getFirst())
                        camManager.scanFace(view, eyeDisabilityView.isVideoRequired());
                    else {
                        showMessageDialog(isInvalid.getSecond());
                    }
                } else
                    camManager.scanFace(view, false);
            }
        } else if (id == R.id.p6)
            camManager.startCapture(selfieProgress, "VISA_FRONT_IMAGE.jpg", "VISA_FRONT_IMAGE", "VISA_FRONT_IMAGE", TypeCard.OTHER);
        else if (id == R.id.j3)
            camManager.scanPosImage(view);
        else if (id == R.id.o6)
            camManager.startCapture(addressProofProgress, "VISA_BACK_IMAGE.jpg", "VISA_BACK_IMAGE", "VISA_BACK_IMAGE", TypeCard.OTHER);
        else if (id == R.id.D3) {
            // Disability images need a document chosen first.
            if (validatePwdDocument())
                camManager.startCapture(frontImageProgress, "pwd_front_image.jpg", "pwd_front_image", "pwd_front_image", TypeCard.OTHER);
        } else if (id == R.id.F3) {
            if (validatePwdDocument())
                camManager.startCapture(backImageProgress, "pwd_back_image.jpg", "pwd_back_image", "pwd_back_image", TypeCard.OTHER);
        } else if (id == R.id.Z4)
            updateDobAndSubmit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_repush_caf, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (otpReceiverManager != null)
            otpReceiverManager.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is built once with references to this instance and registered on every
        // resume.
        if (otpReceiverManager == null) {
            final CreateCAFFragment me = this;
            otpReceiverManager = OtpReceiverManager.simple(this,
                    otp -> me.setDeclarationOtp(otp),
                    () -> me.getConnectionMobile(),
                    () -> me.getParentSessionKey());
        }
        otpReceiverManager.register();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.logLongDebug("onViewCreated");
        // initView must run first because every following line reads the fields it binds.
        initView(view);

        camManager = new CamManager(this, this);
        poiProofView.setType("POI");
        poiProofView.setListener(this);
        poiProofView.setItems(getCircleItems());
        poiProofView.issuedLocationLayout.setEnabled(true);
        poaProofView.setType("POA");
        poaProofView.setListener(this);
        poaProofView.setItems(getOperatorItems());
        refereePoiView.setType("POI");
        refereePoiView.setListener(this);
        refereePoiView.setItems(getCircleItems());
        refereePoaView.setType("POA");
        refereePoaView.setListener(this);
        refereePoaView.setItems(getOperatorItems());
        poaProofView.issuedLocationLayout.setEnabled(true);
        addressView.setAddressType(CustomerAddressView.permanentAddressType);
        addressView.setListener(this);
        addressView.setCareOfs(((PrepaidContainerFragment) getParentFragment()).getCareOfList());
        permanentAddressView.setAddressType(CustomerAddressView.localAddressType);
        permanentAddressView.setListener(this);
        permanentAddressView.hideAddressFields();
        permanentAddressView.setCareOfs(((PrepaidContainerFragment) getParentFragment()).getCareOfList());
        photoImageView.setOnClickListener(this);
        selfieProgress.setOnClickListener(this);
        addressProofProgress.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        frontImageProgress.setOnClickListener(this);
        backImageProgress.setOnClickListener(this);
        // Images live in the app's private files directory, the base of every file check and
        // delete.
        imageDirectory = view.getContext().getFilesDir();
        countryEditText.setItems(getContainerList());
        countryEditText.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<Country>() {

            @Override
            public void onItemSelected(Country country, int i, boolean changed) {
                // changed true applies the country at once; otherwise a confirm dialog asks first,
                // and cancel puts back the previous country name, so selectedCountry must already
                // be set.
                if (changed)
                    forwardApplyCountry(CreateCAFFragment.this, (country));
                else
                    showConfirmDialog(null, "You have selected country as " + country.getCountryName() + ". Please confirm your selection.", "Confirm", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            forwardApplyCountry(CreateCAFFragment.this, (country));
                        }
                    }, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            countryEditText.setText(selectedCountry.getCountryName());
                        }
                    });
            }
        });
        // Preselects the default country by name.
        selectCountryByName("India");
        setupRelationPicker();
        setupPwdDocSpinner();
        refreshCounts();
        emailOtpView.setCafNumber(cafNumber);
        ((ClickToSelectEditText) genderLayout.getEditText()).setItems(new ArrayList<>(buildGenderItems().values()));
        ((ClickToSelectEditText) authMethodLayout.getEditText()).setItems(new ArrayList<>(getAuthMethods().values()));
        try {
            fetchArguments();
        } catch (Exception e) {
        }
        posDeclarationView.setType("DECLARATION_POS");
        posDeclarationView.setTitle("Declaration by POS");
        posDeclarationView.disableControls();
        posDeclarationView.setOnCheckedChangeListener(this);
        posDeclarationView.setListener(declarationOtpListener);
        posDeclarationView.setSimSwap(false);
        customerDeclarationView.setType("DECLARATION_CUSTOMER");
        customerDeclarationView.setTitle("Declaration by Customer");
        customerDeclarationView.disableControls();
        customerDeclarationView.setOnCheckedChangeListener(this);
        customerDeclarationView.setListener(declarationOtpListener);
        customerDeclarationView.setSimSwap(false);
        refereeOtpView.setTitle("Enter Referee number *");
        refereeOtpView.setType(refereeOtpView.getId());
        refereeOtpView.setListener(refereeOtpListener);
        emailOtpView.init(emailOtpListener, cafNumber);
        setupConnectionTypeView();
        Calendar calendar = Calendar.getInstance();
        // The DOB picker allows only dates at least 16 years back.
        calendar.add(Calendar.YEAR, -16);
        ((DatePickerEditText) dobLayout.getEditText()).setMax(calendar.getTimeInMillis());

        posDeclarationView.setMobileNumber(PrepaidModule.getInstance().getCustomerType());
        alternateNumberLayout.getEditText().addTextChangedListener(mobileWatcher);
        emailOtpView.getEmailEditText().addTextChangedListener(emailWatcher);
        refereePinCodeLayout.getEditText().addTextChangedListener(addressWatcher);
        // Attaches the referee number watcher.
        alternateMobileLayout2.getEditText().addTextChangedListener(aadhaarWatcher);
        ((ClickToSelectEditText) refereeCityLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener() {

            @Override
            public void onItemSelected(Object item, int index, boolean isSimulation) {
                // Referee city picks fill district and state from either result type the lookups
                // return.
                if (item instanceof CityState) {
                    refereeDistrictLayout.getEditText().setText(((CityState) item).getDistrict());
                    refereeStateLayout.getEditText().setText(((CityState) item).getState());
                } else if (item instanceof AadharGetPinCodeResponse.Result) {
                    refereeDistrictLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) item).getDistrictName());
                    refereeStateLayout.getEditText().setText(((AadharGetPinCodeResponse.Result) item).getStateName());
                }
            }
        });
        permanentAddressView.getPinCodeView().getEditText().addTextChangedListener(pinCodeWatcher);
        ((ClickToSelectEditText) genderLayout.getEditText()).setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<GenderItem>() {

            @Override
            public void onItemSelected(GenderItem gender, int index, boolean isSimulation) {
                accessSetSelectedGender(CreateCAFFragment.this, gender);
                Utils.logLongDebug(accessSelectedGender(CreateCAFFragment.this).toString());
            }
        });

        ((ClickToSelectEditText) addressLayout.getEditText()).setItems(((PrepaidContainerFragment) getParentFragment()).getProfessions());
        refreshCounts();
        confirmView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                forwardEditPrompt(CreateCAFFragment.this);
            }
        });
        confirmView.setVisibility(View.GONE);
        // Files left by an earlier form are deleted before capture starts.
        deleteFiles("onViewCreated");
        setDeclarationText();
        updateDeclaration();
        applyDeclarationToFamilyView();
        customerNameLayout.getEditText().addTextChangedListener(customerNameWatcher);
        fatherNameLayout2.getEditText().addTextChangedListener(familyNameWatcher);
        if (PrepaidModule.getInstance().isPaymentPending()) {
            posDeclarationView.enableControls();
        }
        hideAuthMethodIfDisabled();

        setupRadioListeners();

        // The communicator is set again with the aliased names of the same per-operator layouts,
        // so both versions report the same counts.
        familyDetailsView.setViewCommunicator(new FamilyDetailsWrapperView.ViewCommunicator() {

            @Override
            public BaseFragment fragment() {
                return CreateCAFFragment.this;
            }

            @Override
            public String selfName() {
                return customerNameLayout.getEditText().getText().toString();
            }

            @Override
            public HashMap operatorCounts() {
                HashMap<String, Integer> connections = new HashMap<>();
                connections.put("Airtel".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(airtelCountLayout));
                connections.put("Vodafone".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(addressLine1Layout));
                connections.put("BSNL".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(bsnlCountLayout));
                connections.put("Jio".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(alternateMobileInputLayout));
                connections.put("MTNL".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(cityLayout));
                connections.put("Idea".toLowerCase(), CreateCAFFragment.this.parseIntFromLayout(childCountLayout));
                return connections;
            }

            @Override
            public String defaultName() {
                return CreateCAFFragment.this.fatherNameLayout2.getEditText().getText().toString();
            }

            @Override
            public List incomeList() {
                return CreateCAFFragment.getOptionItems(CreateCAFFragment.this);
            }

            @Override
            public List reasonList() {
                return CreateCAFFragment.getChoiceItems(CreateCAFFragment.this);
            }

            @Override
            public List relationList() {
                return CreateCAFFragment.getSelectionItems(CreateCAFFragment.this);
            }
        });
        if (PrepaidModule.getInstance().isMultiSim()) {
            familyDetailsView.setVisibility(View.VISIBLE);
        } else {
            familyDetailsView.setVisibility(View.GONE);
        }
        if (PrepaidModule.getInstance().isTermsAccepted()) {
            isSelfieTaken = PrepaidModule.getInstance().isWithinServiceArea(getLocation());
        }
        // Metadata switches: local documents allowed turns on outstation handling, and OTP bypass
        // turns on eSIM support.
        if (getMetaData() != null && getMetaData().isLocalDocAllowed()) {
            isCameraOpen = true;
        }
        if (getMetaData() != null && getMetaData().isOtpByPassEnabled()) {
            esimSupported = true;
        }

    }

    public void submitESimRequest(String imeiNumber) {
        // The eSIM number is cleared before the request and again on failure, so it only holds a
        // server value.
        connectionTypeView.clearEsimNumber();
        showLoader();
        final ESimPrepaidRequest request = buildESimRequest(imeiNumber);
        PrepaidNetworkController.createInstance().fetchEsimPrepaidDetails(request, new OnwebServiceListener<ESimPrepaidResponse>() {

            @Override
            public void onFailure(String errMsg) {
                hideLoader();
                showMessageDialog(errMsg);
                connectionTypeView.clearEsimNumber();
            }

            @Override
            public void onSuccess(ESimPrepaidResponse result) {
                hideLoader();
                handleESimResponse(result);
            }
        });
    }

    public TransactionBean createTransactionBean() {
        TransactionBean transactionBean = new TransactionBean();
        if ("mnp".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())) {
            transactionBean.setConnectionType("retail_mnp");
        } else if ("CYN".equalsIgnoreCase(connectionTypeView.getSelectedConnectionType())) {
            transactionBean.setConnectionType("retail_cyn");
        } else {
            transactionBean.setConnectionType("retail_new");
        }
        transactionBean.setCafNum(cafNumber);
        transactionBean.isQRcodeScanned(isCameraEnabled);
        transactionBean.setMyPlanId(connectionTypeView.getPlan());
        transactionBean.setSelectedMSISDN(connectionTypeView.getMobileNumber().trim());
        transactionBean.setSimNumber(connectionTypeView.getSimNumber());
        transactionBean.setProductType("Prepaid");
        transactionBean.setImsiNumber(connectionTypeView.getImsiNumber());
        transactionBean.setRequestor(PrepaidModule.getInstance().getCustomerType());
        transactionBean.setPlanType("conventional");
        transactionBean.setCustomerType(customerType);
        transactionBean.setMyPlanSelectionDate(Utils.getCurrentDate());
        transactionBean.setNumberSelectionDate(Utils.getCurrentDate());
        transactionBean.setFieldAgent(PrepaidModule.getInstance().getBrandName());
        transactionBean.setInteractionId(getInteractionId());

        // A checked eSIM box replaces the SIM number with the eSIM number and adds the EID.
        if (connectionTypeView.getCheckBoxeSIM().isChecked()) {
            transactionBean.setSimCategory("eSIM");
            transactionBean.setSimNumber(connectionTypeView.getESimNumber());
            transactionBean.setEid(connectionTypeView.getEidNumber());
        }
        transactionBean.setPosAgentName(PrepaidModule.getInstance().getSubscriberName());
        transactionBean.setApkVersion(Utils.getVersionName());
        transactionBean.setHasMultipleConnection(familyDetailsView.isMultipleConnectionsChecked());

        transactionBean.setPwd(isPwdRequired());
        transactionBean.setAcquisitionSource(PrepaidModule.getInstance().isNewCustomer());
        transactionBean.setUniquePosCode(PrepaidModule.getInstance().getPincode());
        applyCusdAcqDetails(transactionBean);
        applyAgentSource(transactionBean);
        return transactionBean;
    }

    public void resetDeclarations() {

        customerDeclarationView.getCheckBox().setChecked(false);
        // Disabling submit here means both declarations must be completed again.
        submitButton.setEnabled(false);
        posDeclarationView.getCheckBox().setChecked(false);
        clearCurrentFocus();
    }


    @Override
    public void onConsentChanged(boolean checked, int viewId) {
        if (viewId == customerDeclarationView.getId()) {
            // Unchecking the customer declaration voids the face check, hides the edit button,
            // unchecks the POS declaration, deletes the camera image and disables submit.
            if (!checked) {
                isLivePhotoValid = false;
                customerDeclarationView.showPlaceholderDeclaration();
                setOptionalViewVisible(true);
                posDeclarationView.getCheckBox().setChecked(false);
                camManager.deleteImage();
                submitButton.setEnabled(false);
            } else if (isFormValid()) {
                clearCurrentFocus();
                setDeclarationText();
                updateDeclaration();
                if (isLivePhotoValid) {
                    // Through initView's aliases customerName is the calling party field and
                    // emailEditText the relation layout.
                    if (!"LOC".equalsIgnoreCase(customerType)) {
                        String alternateNumber = PrepaidModule.getInstance().isIdentityVerified() && selectedCountry.isRtvOtpRequired() ? refereeOtpView.getEditText().getText().toString()
                                : alternateMobileLayout2.getEditText().getText().toString();
                        posDeclarationView.setDeclarationParams(mobileLayout.getEditText().getText().toString(), alternateNumber, customerName.getEditText().getText().toString(),
                                refereeOtpView.getSentTime(), refereeOtpView.getVerifyTime(), emailEditText.getEditText().getText().toString());
                    }
                    customerDeclarationView.enableControls();
                    setOptionalViewVisible(false);
                    // NONE enables the POS declaration straight away; other channels do so here
                    // only when documentVerified is TRUE, otherwise after the customer OTP.
                    if (consentMode == null || !consentMode.equalsIgnoreCase("NONE")) {
                        if (documentVerified != null && documentVerified) {
                            customerDeclarationView.setIsValidationCompleted(true);
                            posDeclarationView.setEnabled(true);
                            posDeclarationView.getPosImage().setOnClickListener(this);
                        }
                    } else {
                        customerDeclarationView.setIsValidationCompleted(true);
                        posDeclarationView.setEnabled(true);
                        posDeclarationView.getPosImage().setOnClickListener(this);
                    }
                    checkPhotoDedupe();
                } else {
                    // POI same as POA: reuse the POA images for the POI keys
                    if (poiProofView.isSameChecked()) {
                        HashMap map = camManager.getPendingImages();
                        Locale locale = Locale.ENGLISH;
                        // Copies are marked same and not started so they upload under the POI
                        // keys.
                        if (!map.containsKey("POI_front_image".toLowerCase(locale))) {
                            UploadImageWrapper wrapper = new UploadImageWrapper((UploadImageWrapper) camManager.getPendingImages()
                                    .get("POA_front_image".toLowerCase(locale)));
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
                    if ((PrepaidModule.getInstance().isCustomerVerified() || PrepaidModule.getInstance().isRefereeProofEnabled()) && refereePoiView.isSame()) {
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
                    customerDeclarationView.getCheckBox().setChecked(false);
                    uploadImages();
                    // Foreign customers see the notice until it is acknowledged once.
                    if ((selectedCountry.isIsFN() || selectedCountry.isIsFNT()) && !isFnDialogShown) {
                        showErrorDialog(getString(R.string.T0), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CreateCAFFragment.this.isFnDialogShown = true;
                            }
                        });
                    }
                }
            } else {
                customerDeclarationView.getCheckBox().setChecked(false);
            }
        } else if (viewId == posDeclarationView.getId()) {
            if (!checked) {
                posDeclarationView.showPlaceholderDeclaration();
            } else if (customerDeclarationView.isValidationCompleted() && customerDeclarationView.isConsentChecked()) {
                if (!camManager.isUploading() && PrepaidModule.getInstance().isConfigured()) {
                    Utils.showToast("Please capture POS Image.");
                    posDeclarationView.getCheckBox().setChecked(false);
                    return;
                }
                posDeclarationView.beginVerification();
            } else {
                Utils.showToast("Please complete Declaration by Customer");
                posDeclarationView.getCheckBox().setChecked(false);
            }
        }
    }

    public String createRequestId() {
        // A random UUID followed by the current time in milliseconds, so each call gives a new
        // value.
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }


    public void selectEsimOption() {
        // Checks the E3 button, disables every SIM type radio and shows the eSIM layout; while
        // simTypeGroup is null nothing happens.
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



    @Override
    public void resetCapture() {


        showLoaderWithMessage("Validating Images...");

        PrepaidNetworkController.createInstance().requestFaceValidation(resolveCafNumber(), poiProofView.isSameChecked(), "Prepaid", new WebResponseWrapper<FaceValidationResponseWrapper>(CreateCAFFragment.this) {
            @Override
            public void onSuccess(FaceValidationResponseWrapper responseWrapper) {
                CreateCAFFragment.this.hideLoader();
                // Two status codes count as success. Each result's status goes to
                // updateUploadIndicator, and status "2" collects its image type for the message.
                if ("image-result-success-001".equalsIgnoreCase(responseWrapper.getStatus().getCode()) || "200".equalsIgnoreCase(responseWrapper.getStatus().getCode())) {
                    List<Result> result = responseWrapper.getResult();
                    if (null == result) {
                        customerDeclarationView.getCheckBox().setChecked(false);
                        Utils.showToast ("Internal server error!!");
                        return;
                    }
                    StringBuilder errorString = new StringBuilder ();
                    for (Result res : result) {
                        if ("2".equalsIgnoreCase(res.isStatus())) {
                            errorString.append(res.getImageType()).append(", ");
                        }
                        try {
                            updateUploadIndicator (res.getImageType (), res.isStatus ());
                        }catch(Exception ignore){

                        }
                    }
                    // No mismatches means the live photo is valid. Re-checking the box calls
                    // onConsentChanged again, which now takes the isLivePhotoValid
                    // branch.
                    if ("".equalsIgnoreCase(errorString.toString())) {
                        isLivePhotoValid = true;
                        customerDeclarationView.getCheckBox().setChecked(true);
                    } else {
                        isLivePhotoValid = false;
                        customerDeclarationView.getCheckBox().setChecked(false);
                        // Example: mismatches on poa_front_image and poi_back_image produce
                        // "Please click poa_front_image, poi_back_image again."
                        CreateCAFFragment.this.showMessageDialog("Live Photo vs POA/POI mismatch. Please click " +
                                errorString.substring(0, errorString.length() - 2) + " again.");
                    }
                } else {
                    customerDeclarationView.getCheckBox().setChecked(false);
                    Utils.showToast(responseWrapper.getStatus().getMessage());
                }

            }
        }, getFlowType());

    }




    @Override
    public void onImageCaptureRequested(String imageKey, ProgressImageView progressImageView, String imageType, String side, TypeCard type)
    {

        if(imageType.contains("POA".toLowerCase(Locale.ENGLISH))){
            showLoader();
        }


        camManager.startCapture(progressImageView, imageKey, imageType, side, type);
    }

    @Override
    public void onMnpDonorClicked() {
        // Opens the price-point dialog with the FRC list; its target code 10012 returns the price
        // to onActivityResult.
        if(getFragmentManager()!=null){
            FrcPricePointsDialogFragment frcPricePointsDialogFragment = FrcPricePointsDialogFragment.newInstance(getCircleList());
            frcPricePointsDialogFragment.setTargetFragment(this, 10012);
            frcPricePointsDialogFragment.show(getFragmentManager(),null);
        }

    }


    @Override
    public void onEidEntered(String eid) {
        submitESimRequest(eid);
    }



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

        // With reconnect enabled, a result whose operator matches simswapCode goes through
        // reconnect eligibility and any other through MNP eligibility, both passing the circle
        // code on to the commission request; without reconnect, the commission request goes out
        // directly with the circle code.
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
        // Removes the pending disability uploads, puts the placeholders back and deletes the
        // files.
        Locale locale = Locale.ENGLISH;
        deleteImages("pwd_front_image".toLowerCase(locale),
                "pwd_back_image".toLowerCase(locale));
        frontImageProgress.loadPlaceholder();
        backImageProgress.loadPlaceholder();
        deletePwdImages();
    }




    public ArrayList collectAddressList() {
        // Order matters: updateOcrEditFlags compares only the first entry, addressView's data; the
        // referee address is added for non-local customers or when its container is visible.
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

        // Runs after the personal, MNP, transaction and address parts are set, since the edit
        // flags compare against them.
        requestVO.setOcrQrData(mergeUpcOcrData(updateOcrEditFlags(requestVO), requestVO));

        requestVO.setFamilyDetailBeanList (getFamilyDetailsList());

        requestVO.setWaterMarkBean(new WaterMarkBean (PrepaidModule.getInstance().getSourceChannel(), PrepaidModule.getInstance().getFullName()));

        return requestVO;
    }



    public void handleESimResponse(ESimPrepaidResponse response) {
        // Success needs an error object with code SUCCESS and a result; otherwise the server
        // message and code are shown when both are present, and a string resource fallback
        // otherwise.
        if (response != null && response.getError () != null && "SUCCESS".equalsIgnoreCase (response.getError ().getErrorCode ()) && response.getResult () != null ) {
            connectionTypeView.setESimNumber (response.getResult ().getEsimNumber ().trim ());
        } else {
            String message = Utils.getStringRes (R.string.B0);
            if (response != null && response.getError () != null && Utils.hasText (response.getError ().getErrorMessage ()) && Utils.hasText (response.getError ().getErrorCode ())) {
                message = response.getError ().getErrorMessage () + " ( " + response.getError ().getErrorCode () + ")";
            }
            showMessageDialog (message);
        }
    }

    public void onFormReset() {


    }
}
