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
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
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
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CreateCAFFragment extends BaseFragment implements View.OnClickListener,
        ProofDocumentView.ProofDocListener,
        CustomerAddressView.CustomerAddressListener,
        ConnectionTypeView.ConnectionTypeListener,
        DeclarationOtpView.DeclarationOtpListener, CamManager.CamListener, ProofDocumentViewReferee.ProofDocListenerReferee {

    public ClickToSelectEditText genderSelectField;
    public TextInputLayout addressLayout;
    public ProofDocumentView poiProofView;
    public TextInputLayout addressLine1Layout;
    public ClickToSelectEditText citySelectField;
    public ProofDocumentView poaProofView;
    public TextInputLayout landmarkLayout;
    public TextInputLayout refereeRelationLayout;
    public TextInputLayout districtLayout;
    public EmailOtpView emailOtpView;
    public TextInputLayout stateLayout;
    private boolean cafSaveInProgress;
    public TextInputLayout zipLayout;
    public TextInputLayout cityLayout;
    public PoaPoiList poaList;
    public ProofDocumentViewReferee refereePoiView;
    public DeclarationOtpView customerDeclarationView;
    public PoaPoiList poiList;
    private Boolean homeCountryFlag;
    public TextInputLayout nationalityLayout;
    public TextInputLayout emailLayout;
    public View refereeContainer;
    public DeclarationOtpView posDeclarationView;
    public boolean isCameraEnabled;
    public ProofDocumentViewReferee refereePoaView;
    private RadioGroup authMethodGroup;
    public Country selectedCountry;
    public CustomerAddressView addressView;
    private RelativeLayout disabilityLayout;
    private String selectedCountryCode;
    public PwdDocListItem pwdDocItem;
    public LinearLayout familyDetailsContainer;
    private TextInputLayout disabilityTypeLayout;
    private View confirmView;
    public CustomerAddressView localAddressView;
    private ClickToSelectEditText disabilityTypeField;
    private ProgressImageView pwdFrontImage;
    public TextInputLayout visaTypeLayout;
    private ProgressImageView pwdBackImage;
    private String cafNumber;
    private RelativeLayout addressHeaderLayout;
    public TextInputLayout visaNumberLayout;
    private TextView authMethodLabel;
    public TextInputLayout passportNumberLayout;
    public TextInputLayout emergencyContactLayout;
    private String pwdDocType;
    private LinearLayout homeCountrySection;
    public RadioGroup homeCountryGroup;
    public TextInputLayout motherNameLayout;
    private boolean isFnDialogShown;
    public RadioButton homeCountryYesButton;
    public RefereeOtpView refereeOtpView;
    public boolean esimSupported;
    public RadioButton homeCountryNoButton;
    private boolean isCameraOpen;
    public ProgressImageView customerPhotoImage;
    private OtpReceiverManager otpReceiverManager;
    private ProgressImageView frontImageProgress;
    public TextInputLayout alternateMobileLayout;
    private ProgressImageView backImageProgress;
    public View progressContainer;
    public CamManager camManager;
    public TextInputLayout customerNameLayout;
    private OcrQrDataDto ocrQrData;
    private String consentKey;
    public TextInputLayout alternateEmailLayout;
    public TextView statusText;
    private String consentMode;
    public TextInputLayout relationshipLayout;
    private String submitSessionId;
    private Boolean cachedFlag;
    public DatePickerEditTextEKYC dobPicker;
    private ArrayList familyMembers;
    public TextInputLayout fatherNameLayout;
    private boolean refereeValidated;
    public TextInputLayout familyNameLayout;
    public TextInputLayout dobLayout;
    EyeDisabilityView eyeDisabilityView;
    public TextInputLayout refereeNameLayout;
    public TextInputLayout refereeMobileLayout;
    public boolean isOcrDone;
    private String countryCode;
    public TextInputLayout refereeAddressLayout;
    public LeadAcquisitionModel leadAcquisitionModel;
    private String posFlowId;
    public TextInputLayout refereeCityLayout;
    public File capturedImageFile;
    protected boolean formLoaded;
    public TextInputLayout genderLayout;
    public TextInputLayout refereeDistrictLayout;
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

    private final EyeDisabilityView.EyeDisabilityListener eyeDisabilityListener =
            new EyeDisabilityView.EyeDisabilityListener() {

                @Override
                public String getAccessToken() {
                    // Any exception from the module lookup is turned into an empty string, so the
                    // video view always receives a value.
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
                    // When the outstation step is skipped, an "interactionId" argument is used if
                    // one is present; otherwise a fresh request id is made. The requireNonNull
                    // throws if the key is present but holds null.
                    if (isOutstationSkipped()) {
                        BaseBundle args = getArguments();
                        if (args != null && args.containsKey("interactionId")) {
                            return Objects.requireNonNull(args.getString("interactionId"));
                        }
                        return createRequestId();
                    } else {
                        // Otherwise the parent container's session id is used. Any other parent,
                        // or any exception while reading it, falls back to a fresh request id, so
                        // this never returns the exception.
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
                    return getParentDeclaration();
                }

                @Override
                public void onEyeProblemChanged(boolean hasEyeProblem) {
                    // An eye problem switches the connection to the eSIM option, and clearing it
                    // resets the connection radio. In both cases the customer image is reset
                    // afterwards.
                    if (hasEyeProblem) {
                        selectEsimOption();
                    } else {
                        resetConnectionRadio2();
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

                    // The intent can be null; in that case nothing is launched and no result is
                    // expected under request code 1001.
                    Intent videoStartIntent = eyeDisabilityView.getVideoStartIntent();

                    if (videoStartIntent != null) {
                        startActivityForResult(
                                videoStartIntent,
                                1001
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
                    forwardValidateCounts(CreateCAFFragment.this);
                }

                @Override
                public void showLoader() {
                    showLoader2();
                }

                @Override
                public void onVideoRecorded(Uri videoUri, File thumbFile) {

                }
            };

    private final int cameraRequestCode = 1002;

    private final int cameraRequestCode2 = 10012;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.l2) {
                // Each button stores its own request code (0 to 3) before the launch, so the
                // result can be matched to the field that started it.
                setPrepaidRequestCode(CreateCAFFragment.this, 2);
                launchPrepaidModuleStatic(CreateCAFFragment.this);
            } else if (id == R.id.i2) {
                // For a "cyn" connection, the parent container's screen is shown and the number it
                // returns is written into the mobile field. This cast assumes the parent is a
                // PrepaidContainerFragment. Any other connection type launches the module with
                // request code 0.
                if (connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("cyn")) {
                    ((PrepaidContainerFragment) getParentFragment()).showCynScreen(new PrepaidModule.CynListener() {
                        @Override
                        public void onComplete(String mobileNumber) {
                            connectionTypeView.getEtMobileNumber().setText(mobileNumber);
                        }
                    });
                } else {
                    setPrepaidRequestCode(CreateCAFFragment.this, 0);
                    launchPrepaidModuleStatic(CreateCAFFragment.this);
                }

            } else if (id == R.id.j2) {

                setPrepaidRequestCode(CreateCAFFragment.this, 1);
                launchPrepaidModuleStatic(CreateCAFFragment.this);

            } else if (id == R.id.k2) {
                setPrepaidRequestCode(CreateCAFFragment.this, 3);
                forwardCountUpdate(CreateCAFFragment.this, 101);
            }
        }
    };

    private final TextWatcher mobileWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            customerDeclarationView.setMobileNumber(s.toString());
            // Changing the mobile number resets the customer declaration send state, so an OTP
            // sent to the earlier number has to be sent again.
            customerDeclarationView.resetSendState();
            forwardApplyCount(CreateCAFFragment.this, getRetryCount(CreateCAFFragment.this));
        }
    };

    private final TextWatcher emailWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            customerDeclarationView.setEmailId(s.toString());
            // Changing the email resets the customer declaration send state as well, the same way
            // the mobile watcher does.
            customerDeclarationView.resetSendState();
            forwardApplyCount(CreateCAFFragment.this, getRetryCount(CreateCAFFragment.this));
        }
    };

    private final TextWatcher aadhaarWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            setRefereeValidated(CreateCAFFragment.this, false);
            // Every edit clears the earlier referee validation first, so a changed number is never
            // left marked valid; a lookup starts only at exactly 10 trimmed characters, and the
            // loader is shown before that call.
            if (s.toString().trim().length() == 10) {
                showLoader2();
                validateRefereeStatic(CreateCAFFragment.this, s.toString());
            }
        }
    };

    public final TextWatcher pinCodeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // The lookup runs only at exactly 6 trimmed characters; the trimmed text is what is
            // sent, and the results fill the local address city, district and state fields, tagged
            // "local".
            if (s.toString().trim().length() == 6) {

                fetchPincodeDetailsStatic(CreateCAFFragment.this, s.toString().trim(), (ClickToSelectEditText) localAddressView.getCityView().getEditText(), localAddressView.getDistrictView().getEditText(), localAddressView.getStateView().getEditText(), "local");
            }
        }
    };

    private final RefereeOtpView.OtpListener refereeOtpListener = new RefereeOtpView.OtpListener() {
        @Override
        public void showError(String message) {
            showMessageDialog(message);
        }

        @Override
        public void onCountdown(int seconds) {
            refereeOtpView.setOtpFieldsVisible(false);
        }

        @Override
        public boolean isValidationDone() {
            return refereeOtpView.isOtpVerified();
        }

        @Override
        public void showLoader(String message) {
            showLoaderWithMessage(message);
        }

        @Override
        public String getJourney() {
            return getParentDeclaration();
        }

        // The session id passed to the OTP flow is the fixed DKYC type constant, not a per-session
        // value.
        @Override
        public String getSessionId() {
            return PrepaidConstants.DKYC_TYPE;
        }

        @Override
        public String getFlowId() {
            return CreateCAFFragment.this.getFlowId();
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
        public String getSubtitle() {
            return CreateCAFFragment.this.getSubtitle();
        }

        // No reference token is supplied for referee OTP.
        @Override
        public String getReferenceToken() {
            return null;
        }

        @Override
        public String getDeclarationKey() {
            return getDefaultDeclarationKey();
        }
    };

    private final SimpleTextWatcher mobileWatcher2 = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            posDeclarationView.setName(s.toString());
            // The referee view always gets the full text of the customer name field, not the
            // changed sequence.
            refereeOtpView.setCustomerName(customerNameLayout.getEditText().getText().toString());
            familyDetailsView.setCustomerName(s.toString());
        }
    };

    private final SimpleTextWatcher familyNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The referee name is set from the customer name field even here, while the family
            // details view gets this field's own text.
            refereeOtpView.setCustomerName(customerNameLayout.getEditText().getText().toString());
            familyDetailsView.setFamilyName(s.toString());

        }
    };

    private String pendingRequestKey = "";
    private String lastScanResult = "";

    public final TextWatcher addressWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Same 6-character pincode rule as the local watcher, but the results go to the
            // referee city, district and state fields and are tagged "referee".
            if (s.toString().trim().length() == 6) {
                fetchPincodeDetailsStatic(CreateCAFFragment.this, s.toString().trim(), (ClickToSelectEditText) refereeCityLayout.getEditText(), refereeDistrictLayout.getEditText(), refereeStateLayout.getEditText(), "referee");

            }
        }
    };

    private final DeclarationOtpView.OtpListener declarationOtpListener = new DeclarationOtpView.OtpListener() {
        @Override
        public void showError(String msg) {
            showMessageDialog(msg);
        }

        @Override
        public void onScanStarted() {
            startDeclarationFlow();
        }

        @Override
        public void showMessage(String msg) {
            ((PrepaidContainerFragment) getParentFragment()).showErrorDialog(msg);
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

        @Override
        public void onOtpVerified(String type) {
            // The customer declaration must be verified before the POS declaration is enabled and
            // its image made clickable; the submit button is enabled only after the POS
            // declaration is verified. Any other type string is ignored.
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
            return getPendingMsisdn(CreateCAFFragment.this);
        }

        @Override
        public String getCustomerUidToken() {
            return getPendingRequestKey(CreateCAFFragment.this);
        }

        @Override
        public void setDeclarationType(String type) {

        }

        @Override
        public String getSessionId() {
            return PrepaidConstants.DKYC_TYPE;
        }

        @Override
        public String getRequestId() {
            return connectionTypeView.getMobileNumber();
        }
    };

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

    /**
     * Location mode starts as "LOC". The three verification flags start as null, meaning no result
     * has been recorded yet, which is different from false.
     */
    public String locationMode = "LOC";
    private Boolean aadhaarVerified = null;
    private Boolean addressVerified = null;
    private Boolean documentVerified = null;
    protected String dateOfBirth = "";

    // Static accessors for the list builders and eligibility handler.
    static List getSelectionItems(CreateCAFFragment fragment) {
        return fragment.buildSelectionItems();
    }

    private List buildNumberItems(int count) {
        // Items are numbered from 1 through count, for example count 3 gives "1", "2", "3". A
        // count of zero or less gives an empty list.
        List<ClickToSelectStringItem> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new ClickToSelectStringItem(String.valueOf(i)));
        }
        return list;
    }

    private void setupRadioListeners() {
        authMethodGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Choosing E3 shows a notice and reveals the primary proof layout. Any other choice
            // hides it, restores the default hint, and clears the PWD document type and both PWD
            // images, so no stale disability proof stays attached.
            if (checkedId == R.id.E3) {
                showMessageDialog(getResources().getString(R.string.Z0));
                getProofLayoutPrimary(this).setVisibility(View.VISIBLE);
            } else {
                getProofLayoutPrimary(this).setVisibility(View.GONE);
                forwardSetHint(this, getResources().getString(R.string.X0));
                forwardSetPwdDoc(this, "");
                clearPwdImages();
            }

        });
        homeCountryGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // O3 (home country) marks the SIM as validated, unlocks the POI for editing and flags
            // both proof views. Documents for the selected country are loaded only when the cache
            // flag is exactly true; a null or false flag falls back to the circle items.
            if (checkedId == R.id.O3) {
                setSimValidated(CreateCAFFragment.this, true);
                poiProofView.enableForEdit();
                poaProofView.setIsComingFromHomeCountry(true);
                poiProofView.setIsComingFromHomeCountry(true);
                updateTripType();
                if (getCountryDocListCache(this) != null && getCountryDocListCache(this)) {
                    forwardLoadDocuments(this, selectedCountry, getParentMetaData());
                } else {
                    poiProofView.setItems(getCircleItems());
                }
            } else if (checkedId == R.id.N3) {
                poaProofView.setIsComingFromHomeCountry(false);
                poiProofView.setIsComingFromHomeCountry(false);
                setSimValidated(CreateCAFFragment.this, false);

                updateTripType();
            }
        });
    }

    private void setFieldsEnabled(boolean enable, boolean isAadhaarPoi) {
        customerNameLayout.setEnabled(enable);
        fatherNameLayout.setEnabled(enable);
        alternateEmailLayout.setEnabled(enable);
        genderLayout.setEnabled(enable);
        addressView.setEnableFields(enable);

        // Only one proof view is toggled: the POI when the Aadhaar is the POI, otherwise the POA.
        if (isAadhaarPoi) {
            poiProofView.setEnableAadhaar(enable);
        } else {
            poaProofView.setEnableAadhaar(enable);
        }
    }

    static List getOptionItems(CreateCAFFragment fragment) {
        return fragment.buildOptionItems();
    }

    private void applyAgentSource(TransactionBean bean) {
        LeadAcquisitionModel leadModel = PrepaidModule.getInstance().getLeadModel();
        if (leadModel == null) return;

        // The agent source is copied only when lead id, cart id, quote item id and source are all
        // non-empty and the connection is not "recreation". Otherwise the bean is left unchanged,
        // and a missing lead model also leaves it unchanged.
        if (!TextUtils.isEmpty(leadModel.getLeadId())
                && !TextUtils.isEmpty(leadModel.getCartId())
                && !TextUtils.isEmpty(leadModel.getQuoteItemId())
                && !TextUtils.isEmpty(leadModel.getSource())
                && !connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("recreation")) {

            bean.setAgentSource(leadModel.getSource());
        }
    }

    static List getChoiceItems(CreateCAFFragment fragment) {
        return fragment.buildChoiceItems();
    }

    private void requestMnpCommission(String msisdn) {
        // The commission request is sent only after KYC is complete and when the outstation step
        // is not skipped; in any other case nothing is requested.
        if (PrepaidModule.getInstance().isKycCompleted() && !isOutstationSkipped()) {
            MnpOTFCommissionRequest request = new MnpOTFCommissionRequest(
                    PrepaidModule.getInstance().getBrandName(),
                    connectionTypeView.getMobileNumber(),
                    msisdn);

            PrepaidModule.getInstance().startMnpCommission(requireActivity(), request, this::handleCommissionInfo);
        }
    }

    static void forwardEligibility(CreateCAFFragment fragment, CheckEligibiltyWrapper wrapper, String s) {
        fragment.handleEligibilityResult(wrapper, s);
    }
}
