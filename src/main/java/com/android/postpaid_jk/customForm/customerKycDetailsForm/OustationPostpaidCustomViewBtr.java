/*
 * Collects a referee's name, numbers and address, plus a proof-of-address and a proof-of-identity
 * document, inside a RelativeLayout form for a postpaid customer journey. Typing a six-digit
 * pincode starts a network lookup. onWebServiceSuccess fills the city spinner with the returned
 * cities behind a "Select City" placeholder, and picking a city copies its state and district into
 * their fields. Each document side starts capture with its own request code, 306 to 309, either
 * through ImageUtil or through CameraUtil, and onImageResult decodes the picture and stores it in
 * the shared TransactionBean. In RTV mode a referee OTP view takes the place of the plain
 * reference-number and calling-number inputs, and validateFields checks OTP verification there
 * instead of the alternate-number rule.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.AddressPKBean;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.PINBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.RefereePoaPoiBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.ProgressImageView;
import com.android.postpaid_jk.customForm.ProofDocumentViewRefereePostpaid;
import com.android.postpaid_jk.customForm.adapter.PinButterflyAdapter;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.android.postpaid_jk.nonadhaarbutterfly.RefereeOtpViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PinCodeResponseBean;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.CameraUtil;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.imgUtils.IImageCallBack;
import com.android.postpaid_jk.utils.imgUtils.ImageUtil;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the listener for its own pincode lookups, city spinner selections, proof-document events
 * and ImageUtil capture callbacks, so every one of those results comes back into this view.
 */
public class OustationPostpaidCustomViewBtr extends RelativeLayout implements
        IWebServiceListener,
        AdapterView.OnItemSelectedListener,
        ProofDocumentViewRefereePostpaid.ProofDocListenerReferee,
        IImageCallBack {

    private final boolean initialized;
    /**
     * Built on the app's private files directory. It is used only when useImageUtil is true;
     * otherwise capture goes through CameraUtil.
     */
    private final ImageUtil imageUtil;
    /**
     * Receives an empty Message after each edit of a field watched by RtvFieldWatcher, once
     * setRtvWatchers(true) has attached it.
     */
    Handler.Callback handlerCallback;
    EditText referenceNameField;
    EditText referenceNumberField;
    EditText callingNumberField;
    EditText houseNoField;
    EditText streetNameField;
    private View callingNumberView;
    Spinner citySpinner;
    public TextInputLayout refNumberLayout;
    EditText stateNameField;
    EditText pinCodeField;
    EditText districtField;
    public ProofDocumentViewRefereePostpaid poaProofView;
    public ProofDocumentViewRefereePostpaid poiProofView;
    TextInputLayout errorLayout;
    /**
     * City name from a saved address, set by populateFields. After a successful lookup the spinner
     * selects the entry whose city name matches it, ignoring case.
     */
    private String pendingCityName;
    /**
     * Pincode handed in through the constructor's AddressBean. When it is non-empty, initViews
     * attaches neither the pincode watcher nor the spinner listener; populateFields and
     * onWebServiceSuccess attach them later instead.
     */
    private String pincode;
    private RefereeOtpViewBtr refereeOtpView;
    EditText landmarkField;
    private CommonLov selectedProofType;
    EditText localityField;
    private String productTypeOutstation;
    private MySharedPrefs sharedPrefs;
    /**
     * City entries behind the spinner adapter. After populateFields or a successful lookup, index
     * 0 holds the "Select City" placeholder.
     */
    private List pinCodeList;
    /**
     * Remembered lock state. onWebServiceSuccess reapplies it to the pincode field, because
     * setFormLocked does not touch that field itself.
     */
    private boolean formLocked;
    /**
     * Per-side URI and bitmap cache for the four proof images. Each bitmap is recycled before
     * onImageResult replaces it.
     */
    private Uri upload_referee_front_poa_uri;
    private Uri upload_referee_back_poa_uri;
    private Uri upload_referee_back_poi_uri;
    private Uri upload_referee_front_poi_uri;
    private Bitmap upload_referee_front_poa_bitMap;
    private Bitmap upload_referee_back_poa_back;
    private Bitmap upload_referee_back_poi_bitMap;
    private Bitmap upload_referee_front_poi_bitMap;
    private Activity activity;
    private NonAadhaarCustomerRelationForm relationForm;
    private String className = OustationPostpaidCustomViewBtr.class.getName();
    /**
     * Chooses the capture route in onImageCaptureRequested: ImageUtil when true, CameraUtil
     * started from relationForm when false.
     */
    private boolean useImageUtil;
    /**
     * A single shared instance, so removeTextChangedListener in setRtvWatchers can find and detach
     * the watcher that an earlier call added.
     */
    private final RtvFieldWatcher rtvFieldWatcher = new RtvFieldWatcher();

    /**
     * The pincode must be stored before initViews runs, because initViews reads getmPincode to
     * decide whether to attach the pincode watcher and the spinner listener.
     */
    public OustationPostpaidCustomViewBtr(boolean useImageUtil, NonAadhaarCustomerRelationForm customAdharView, Activity activity,
                                          Handler.Callback callback, AddressBean addressBean) {
        super(activity);
        this.initialized = true;
        this.useImageUtil = useImageUtil;
        this.relationForm = customAdharView;
        this.handlerCallback = callback;
        this.activity = activity;
        if (addressBean != null) {
            setmPincode(addressBean.getPinCode());
        }
        File filesDir = getContext().getFilesDir();
        imageUtil = new ImageUtil(filesDir, this.activity);
        initViews();
    }

    /**
     * Removes the spinner adapter so no city can be chosen, and empties the state, district and
     * pincode fields (the views bound as stateNameField, districtField and pinCodeField in
     * initViews). If the pincode watcher is attached, emptying the pincode re-enters lookupPincode
     * with a length of 0, which only clears the state field.
     */
    private void clearCityFields() {
        ((Spinner) findViewById(R.id.k6)).setAdapter(null);
        ((EditText) findViewById(R.id.i6)).setText("");
        ((EditText) findViewById(R.id.d6)).setText("");
        ((EditText) findViewById(R.id.h6)).setText("");
    }

    /**
     * Has an empty body, so the branches that call it leave both proof views as they already are.
     */
    private void setupDefaultProof() {
    }

    /**
     * Sends a lookup only when the text is exactly 6 characters long: "411001" shows a progress
     * dialog and requests the pin details with this view as listener, while "41100" just empties
     * the state field. The reply arrives in onWebServiceSuccess or onWebServiceFailed. Any
     * exception is logged and not rethrown, so a typing event never crashes the form.
     */
    private void lookupPincode(String pincode) {
        try {
            LogUtils.logDebug("eCaf", className + " >> onTextChanged >> Pincode: " + pincode, true);
            if (pincode.length() == 6) {
                LogUtils.logDebug("eCaf", className + " >> onTextChanged >> Pincode: " + pincode, true);

                CoreProgressDialogUtils.showProgressDialog(activity);
                ButterFlyNetworkController controller = new ButterFlyNetworkController(activity);
                controller.requestPinCodeDetails(RequestConfig.PIN, OustationPostpaidCustomViewBtr.this, pincode, getContext());
            } else {
                stateNameField.setText("");
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", className + " >> onTextChanged >> Exception: " + e, true, e);
        }
    }

    /**
     * Runs after a failed lookup. It leaves the city spinner disabled with no entries, and it
     * empties the state, district and pincode fields through clearCityFields.
     */
    private void resetCitySpinner() {
        PinButterflyAdapter adapterCityName = new PinButterflyAdapter(activity, android.R.layout.simple_spinner_item, new ArrayList<>());
        ((Spinner) findViewById(R.id.k6)).setAdapter(adapterCityName);
        findViewById(R.id.k6).setEnabled(false);
        ((EditText) findViewById(R.id.i6)).setText("");
        clearCityFields();
    }

    /**
     * Inflates the layout, binds the fields, configures both proof views, attaches watchers and
     * sets OTP visibility. updateOtpVisibility has to come last, because it uses refNumberLayout
     * and callingNumberView, which are bound earlier in this method.
     */
    private void initViews() {

        // The stored "circle_name" is read below, and "store_id" is read later in
        // updateOtpVisibility.
        sharedPrefs = MySharedPrefs.getInstance(getContext(), "eCaf_prefs", Context.MODE_PRIVATE);


        View viewBtrHy = View.inflate(getContext(), R.layout.postpaid_outstation, null);
        addView(viewBtrHy);


        referenceNameField = findViewById(R.id.I2);
        referenceNumberField = findViewById(R.id.J2);
        callingNumberView = findViewById(R.id.d8);
        callingNumberField = findViewById(R.id.l2);
        houseNoField = findViewById(R.id.e6);
        streetNameField = findViewById(R.id.j6);
        localityField = findViewById(R.id.g6);
        landmarkField = findViewById(R.id.f6);
        districtField = findViewById(R.id.d6);
        pinCodeField = findViewById(R.id.h6);
        stateNameField = findViewById(R.id.i6);
        citySpinner = findViewById(R.id.k6);
        refereeOtpView = (RefereeOtpViewBtr) viewBtrHy.findViewById(R.id.a6);
        poiProofView = (ProofDocumentViewRefereePostpaid) viewBtrHy.findViewById(R.id.Z5);
        poaProofView = (ProofDocumentViewRefereePostpaid) viewBtrHy.findViewById(R.id.Y5);
        poiProofView.setType("poi");
        poiProofView.setListener(this);
        // Fills the POI choices from the application's package list when it is set; otherwise it
        // falls back to ListController's POI list. The POA list below follows the same pattern
        // with the booster list.
        if (MyApplication.getInstance().getPackageList() == null) {
            poiProofView.setItems(ListController.getInstance().getPoiList());
        } else {
            poiProofView.setItems(MyApplication.getInstance().getPackageList());
        }
        poaProofView.setType("poa");
        poaProofView.setListener(this);
        if (MyApplication.getInstance().getBoosterList() == null) {
            poaProofView.setItems(ListController.getInstance().getPoaList());
        } else {
            poaProofView.setItems(MyApplication.getInstance().getBoosterList());
        }
        // The referee-proof flag takes precedence. The JK-circle flag is consulted only when the
        // referee-proof flag is off.
        if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
            enableGadView();
        } else if (MyApplication.getInstance().getPosPaidRequest().isJkCircle()) {
            disableGadView();
        } else {
            setupDefaultProof();
        }
        refNumberLayout = viewBtrHy.findViewById(R.id.t8);
        // The city spinner starts enabled. District stays disabled because it is filled from the
        // chosen city in onItemSelected.
        viewBtrHy.findViewById(R.id.k6).setEnabled(true);
        districtField.setEnabled(false);
        // Runs after the block above, so when the stored circle name is "JK" this branch decides
        // the GAD setup and overrides the earlier choice.
        if (sharedPrefs.getString("circle_name").equalsIgnoreCase("JK")) {
            if (MyApplication.getInstance().getPosPaidRequest().isPostpaidRefereeProofEnabled()) {
                poaProofView.setupGADView(true);
                poiProofView.setupGADView(true);

            } else {
                poaProofView.setupGADView(false);
                poiProofView.setupGADView(false);
            }
        } else {
            setupDefaultProof();
        }
        // When a pincode was supplied, populateFields attaches the watcher instead, and
        // onWebServiceSuccess attaches the spinner listener.
        if (AppUtils.isEmpty(getmPincode())) {
            PinCodeTextWatcher pinCodeTextWatcher = new PinCodeTextWatcher();
            pinCodeField.addTextChangedListener(pinCodeTextWatcher);
            ((Spinner) findViewById(R.id.k6)).setOnItemSelectedListener(this);
        }
        updateOtpVisibility();
    }

    /**
     * True only when the request has RTV enabled and the calling number is not taken from the
     * MSISDN.
     */
    private boolean isRtvMode() {
        return MyApplication.getInstance().getPosPaidRequest().isRtvEnabled() && !AppUtils.isCallingNumberFromMsisdn();
    }

    /**
     * Compares the typed referee name, ignoring case, against the store name, the agent name and
     * the customer name held by the OTP view. For example, a store named "abc Stores" matches a
     * typed "ABC STORES", so the method returns false.
     */
    private boolean isNameDistinct() {
        String localRefNameField = ((EditText) findViewById(R.id.I2)).getText().toString();
        String customerName = this.refereeOtpView.getCustomerName();
        return !localRefNameField.equalsIgnoreCase(MyApplication.getInstance().getPosPaidRequest().getPostStoreName())
                && !localRefNameField.equalsIgnoreCase(MyApplication.getInstance().getPosPaidRequest().getAgentName())
                && !localRefNameField.equalsIgnoreCase(customerName);
    }


    /**
     * Turns GAD setup on for both proof views together.
     */
    private void enableGadView() {
        poaProofView.setupGADView(true);
        poiProofView.setupGADView(true);
    }

    /**
     * Turns GAD setup off for both proof views together.
     */
    private void disableGadView() {
        poaProofView.setupGADView(false);
        poiProofView.setupGADView(false);
    }


    /**
     * Maps the document key, ignoring case, to a request code: POA front 306, POA back 307, POI
     * front 308, POI back 309. Any other key starts nothing. On the ImageUtil route the result
     * returns through onImageCaptured; on the CameraUtil route the camera is launched from
     * relationForm, which receives the activity result.
     */
    @Override
    public void onImageCaptureRequested(String key, ProgressImageView view, String imagePath, String docPath, TypeCard type) {
        imagePath.contains("poa".toLowerCase(Locale.ENGLISH));
        if (key.equalsIgnoreCase("referee_poa_front_image.jpg")) {
            if (useImageUtil) {
                imageUtil.startImageCapture(306,
                        "referee_poa_front_image",
                        "referee_poa_front_image",
                        "referee_poa_front_image",
                        "referee_poa_front_image",
                        this);
            } else {
                CameraUtil.startCameraForResult(relationForm, 306);
            }
        } else if (key.equalsIgnoreCase("referee_poa_back_image.jpg")) {
            if (useImageUtil) {
                imageUtil.startImageCapture(307,
                        "referee_poa_back_image",
                        "referee_poa_back_image",
                        "referee_poa_back_image",
                        "referee_poa_back_image",
                        this);
            } else {
                CameraUtil.startCameraForResult(relationForm, 307);
            }
        } else if (key.equalsIgnoreCase("referee_poi_front_image.jpg")) {
            if (useImageUtil) {
                imageUtil.startImageCapture(308,
                        "referee_poi_front_image",
                        "referee_poi_front_image",
                        "referee_poi_front_image",
                        "referee_poi_front_image",
                        this);
            } else {
                CameraUtil.startCameraForResult(relationForm, 308);
            }
        } else if (key.equalsIgnoreCase("referee_poi_back_image.jpg")) {
            if (useImageUtil) {
                imageUtil.startImageCapture(309,
                        "referee_poi_back_image",
                        "referee_poi_back_image",
                        "referee_poi_back_image",
                        "referee_poi_back_image",
                        this);
            } else {
                CameraUtil.startCameraForResult(relationForm, 309);
            }
        }

    }

    /**
     * Stores the flag for onWebServiceSuccess, then enables or disables the inputs. Unlocking does
     * not re-enable districtField, so it stays disabled as initViews left it. The pincode field is
     * not changed here.
     */
    public void setFormLocked(boolean isLocked) {
        this.formLocked = isLocked;
        if (isLocked) {
            referenceNameField.setEnabled(false);
            referenceNumberField.setEnabled(false);
            refereeOtpView.setEnabled(false);
            callingNumberField.setEnabled(false);
            houseNoField.setEnabled(false);
            streetNameField.setEnabled(false);
            localityField.setEnabled(false);
            landmarkField.setEnabled(false);
            districtField.setEnabled(false);
            stateNameField.setEnabled(false);
            citySpinner.setEnabled(false);
            // Refers to the same view as citySpinner, since initViews binds citySpinner from this
            // id.
            findViewById(R.id.k6).setEnabled(false);

        } else {
            referenceNameField.setEnabled(true);
            referenceNumberField.setEnabled(true);
            refereeOtpView.setEnabled(true);
            callingNumberField.setEnabled(true);
            houseNoField.setEnabled(true);
            streetNameField.setEnabled(true);
            localityField.setEnabled(true);
            landmarkField.setEnabled(true);
            stateNameField.setEnabled(true);
            citySpinner.setEnabled(true);
            findViewById(R.id.k6).setEnabled(true);
        }

    }


    /**
     * Builds a fresh AddressBean from the trimmed field texts, with both the address type and the
     * key set to "refree". A city is set only when the selected item is a PINBean with a non-null
     * city name. If the placeholder at position 0 is selected, the stored city is "Select City".
     */
    public AddressBean getAddressBean() {
        AddressBean bean = new AddressBean();
        bean.setAddressType("refree");
        AddressPKBean addressPKBean = new AddressPKBean("refree");
        bean.setId(addressPKBean);
        bean.setHouseNo(houseNoField.getText().toString().trim());
        bean.setStreetName(streetNameField.getText().toString().trim());
        bean.setLocality(localityField.getText().toString().trim());
        bean.setLandmark(landmarkField.getText().toString().trim());
        bean.setDistrict(districtField.getText().toString().trim());
        if (citySpinner.getSelectedItem() != null && citySpinner.getSelectedItem() instanceof PINBean) {
            PINBean pinBean = (PINBean) citySpinner.getSelectedItem();
            if (pinBean.getCityName() != null) {
                bean.setCityName(pinBean.getCityName().toString().trim());
            }
        }
        bean.setStateName(stateNameField.getText().toString().trim());
        bean.setPinCode(pinCodeField.getText().toString().trim());
        return bean;
    }


    /**
     * Joins the non-blank parts with single spaces in this order: house, street, locality,
     * landmark, district, city, state, pincode. For example, "12", "MG Road", a blank locality,
     * "Near Park", "Pune", "Pune", "MH" and "411001" give "12 MG Road Near Park Pune Pune MH
     * 411001". validateFields rejects results shorter than 15 characters.
     */
    public String getFullRefrenceAddress() {
        StringBuilder builder = new StringBuilder();
        if (CommonUtilities.isNotBlank(houseNoField.getText().toString())) {
            builder.append(houseNoField.getText().toString().trim())
                    .append(" ");
        }
        if (CommonUtilities.isNotBlank(streetNameField.getText().toString())) {
            builder.append(streetNameField.getText().toString().trim())
                    .append(" ");
        }
        if (CommonUtilities.isNotBlank(localityField.getText().toString())) {
            builder.append(localityField.getText().toString().trim())
                    .append(" ");
        }
        if (CommonUtilities.isNotBlank(landmarkField.getText().toString())) {
            builder.append(landmarkField.getText().toString().trim())
                    .append(" ");
        }
        if (CommonUtilities.isNotBlank(districtField.getText().toString())) {
            builder.append(districtField.getText().toString().trim())
                    .append(" ");
        }
        // Needs a selected item that is a PINBean with a non-null city name, because this line has
        // no instanceof or null check.
        if (CommonUtilities.isNotBlank(((PINBean) citySpinner.getSelectedItem()).getCityName().toString())) {
            builder.append(((PINBean) citySpinner.getSelectedItem()).getCityName().toString().trim())
                    .append(" ");
        }
        if (CommonUtilities.isNotBlank(stateNameField.getText().toString())) {
            builder.append(stateNameField.getText().toString().trim())
                    .append(" ");
        }
        if (CommonUtilities.isNotBlank(pinCodeField.getText().toString())) {
            builder.append(pinCodeField.getText().toString().trim());
        }

        return builder.toString().trim();
    }

    /**
     * The expression (RTV enabled and not from MSISDN) or from MSISDN reduces to "RTV enabled or
     * from MSISDN". In either case the request's MSISDN is returned in place of the typed calling
     * number.
     */
    public String getLocalRefCallingNumField() {
        boolean isRtv = isRtvMode();
        return isRtv || AppUtils.isCallingNumberFromMsisdn() ?
                MyApplication.getInstance().getPosPaidRequest().getMsisdn() :
                callingNumberField.getText().toString();
    }

    public String getLocalRefNameField() {
        return referenceNameField.getText().toString();

    }

    /**
     * In RTV mode the reference number is read from the OTP view's input; otherwise it comes from
     * the plain reference-number field.
     */
    public String getLocalRefNumField() {
        boolean isRtv = isRtvMode();
        return isRtv ? getLocalRefNumField1() :
                referenceNumberField.getText().toString();
    }

    /**
     * Returns the OTP view's text in any mode. validateFields uses it directly in the RTV branch.
     */
    public String getLocalRefNumField1() {
        return refereeOtpView.getEditText().getText().toString();
    }

    /**
     * Returns the pincode currently typed, unlike getmPincode, which returns the value passed to
     * the constructor.
     */
    public String getPinCode() {

        return pinCodeField.getText().toString();
    }

    public CommonLov getSelectedProofType() {
        return selectedProofType;
    }

    public String getmPincode() {

        return pincode;
    }


    /**
     * Clears the POA uploads when the key names the POA front or the filename names the POA back.
     * The POI checks run the same way but only when the POA test fails.
     */
    @Override
    public void onImageKeysChanged(String key, String filename) {
        if (key.equalsIgnoreCase("referee_poa_front_image.jpg")
                || filename.equalsIgnoreCase("referee_poa_back_image.jpg")) {
            poaProofView.resetUploads();
        } else if (key.equalsIgnoreCase("referee_poi_front_image.jpg")
                || filename.equalsIgnoreCase("referee_poi_back_image.jpg")) {
            poiProofView.resetUploads();
        }
    }


    /**
     * Clears the POI view's uploads before returning the POA view's document data, so each call
     * has that side effect on the POI side.
     */
    @Override
    public ProofDocumentData getPrimaryDocumentData() {
        poiProofView.resetUploads();
        return poaProofView.getProofDocumentData();
    }

    /**
     * Both views are made editable first. A "poa" event is wrapped in setPoaEvent(true/false) so
     * the POI view can tell the changes come from the POA side. Any other tag returns the POI view
     * to independent editing with "same" unchecked.
     */
    @Override
    public void onEligibilityChanged(boolean eligibility, String tag) {
        poiProofView.setEditable(true);
        poaProofView.setEditable(true);
        boolean sameEligible = eligibility;
        if (tag.equalsIgnoreCase("poa")) {
            poiProofView.setPoaEvent(true);
            boolean isNumberPopulated = false;
            if (poiProofView != null) {
                isNumberPopulated = ProofDocumentViewRefereePostpaid.isNotEmpty(poiProofView.getProofImageNumber());
            }
            // If the POA side is eligible, the "same" checkbox is offered. A POI number that is
            // already typed is kept and "same" stays off; an empty POI number is replaced by the
            // POA details with "same" checked.
            if (sameEligible) {
                poiProofView.showSameCheckBox();
                if (isNumberPopulated) {
                    poiProofView.setSame(false);
                } else {
                    //User can see documents and edit them...
                    poiProofView.enableEditing();
                    poiProofView.setSame(true);
                    poiProofView.showSameDetails();
                }
            } else {
                poiProofView.hideSameCheckBox();
                // If the POA side is not eligible, a checked "same" is undone only when no POI
                // number was typed, so a user-entered number survives.
                if (!isNumberPopulated && poiProofView.isSameChecked()) {
                    poiProofView.setSame(false);
                    poiProofView.enableEditing();
                }
            }
            poiProofView.setPoaEvent(false);
        } else {
            poiProofView.enableEditing();
            poiProofView.setSame(false);
            poiProofView.refreshSelectedType();

        }
    }

    /**
     * Reads the chosen entry from the spinner's adapter, which must hold PINBeans. Position 0 is
     * the "Select City" placeholder and only empties the state field; any other position copies
     * that city's state and district.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        Spinner spinner = findViewById(R.id.k6);
        PINBean obj = (PINBean) spinner.getAdapter().getItem(position);
        if (position != 0) {
            ((EditText) findViewById(R.id.i6)).setText(obj.getStateName());
            ((EditText) findViewById(R.id.d6)).setText(obj.getDistrict());
        } else {
            ((EditText) findViewById(R.id.i6)).setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Any failed request, whatever its type, resets the city spinner and the dependent fields.
     */
    @Override
    public void onWebServiceFailed(RequestConfig type, String errCode, String message) {
        resetCitySpinner();
    }

    /**
     * The pincode lookup is the only request this view sends, so the response is cast to
     * PinCodeResponseBean. The lock state is applied to the pincode field first, and the progress
     * dialog opened by lookupPincode is dismissed here.
     */
    @Override
    public void onWebServiceSuccess(RequestConfig type, Object response) {
        if (formLocked) {
            pinCodeField.setEnabled(false);
        } else {
            pinCodeField.setEnabled(true);
        }
        CoreProgressDialogUtils.dismissProgressDialog(activity);
        if (!CommonUtils.isEmpty(response)) {
            PinCodeResponseBean pinCodeResponseBean = (PinCodeResponseBean) response;
            if (ServerUtils.isSuccessResponse(pinCodeResponseBean)) {

                // An outstation pincode is refused with a message asking for a local one, and the
                // city, state, district and pincode fields are emptied.
                if (pinCodeResponseBean.getSuccessResponse().isOutstation()) {
                    String msg = "Sorry! This is an outstation pincode. Please enter a local pincode.";
                    CoreDialogUtils.showMessage(activity, msg);
                    clearCityFields();
                } else {

                    pinCodeList = pinCodeResponseBean.getSuccessResponse().getPinCodeList();
                    PINBean model = new PINBean();
                    model.setCityName("Select City");
                    // Putting the placeholder at index 0 moves each server entry up by one, so
                    // onItemSelected can treat position 0 as no choice.
                    pinCodeList.add(0, model);
                    PinButterflyAdapter adapterCityName = new PinButterflyAdapter(activity, android.R.layout.simple_spinner_item, pinCodeList);
                    findViewById(R.id.k6).setEnabled(true);
                    ((Spinner) findViewById(R.id.k6)).setAdapter(adapterCityName);
                    // Selects the first entry whose city name matches pendingCityName, ignoring
                    // case. When pendingCityName is blank, the selection is left unchanged.
                    for (int i = 0; i < pinCodeList.size(); i++) {
                        if (CommonUtilities.isNotBlank(pendingCityName)) {
                            if (((PINBean) pinCodeList.get(i)).getCityName().equalsIgnoreCase(pendingCityName)) {
                                ((Spinner) findViewById(R.id.k6)).setSelection(i);
                                break;
                            }
                        }
                    }

                    ((Spinner) findViewById(R.id.k6)).setOnItemSelectedListener(this);
                }
            } else {
                // A server error shows its description and empties the same fields as the
                // outstation case.
                String errDesc = pinCodeResponseBean.getErrorResponse().getDescription();
                CommonUtils.showAlert(activity, errDesc, null);
                clearCityFields();
            }
        }
    }

    /**
     * A null address leaves the form untouched; personalDetailsBean is dereferenced without a
     * check. The watcher is attached before the pincode text is set, so setting a six-digit
     * pincode starts a lookup whose reply later selects pendingCityName.
     */
    public void populateFields(PersonalDetailsBean personalDetailsBean, AddressBean addressBean) {
        if (addressBean == null) {
            return;
        }
        houseNoField.setText(addressBean.getHouseNo());
        streetNameField.setText(addressBean.getStreetName());
        localityField.setText(addressBean.getLocality());
        landmarkField.setText(addressBean.getLandmark());
        districtField.setText(addressBean.getDistrict());
        PinCodeTextWatcher watcher = new PinCodeTextWatcher();
        pinCodeField.addTextChangedListener(watcher);
        pinCodeField.setText(addressBean.getPinCode());
        referenceNameField.setText(personalDetailsBean.getReferenceName());
        referenceNumberField.setText(personalDetailsBean.getReferenceNumber());
        // The OTP number is restored only in RTV mode with a non-blank primary reference number.
        // The verified flag comes from TransactionBean, where validateFields saved it.
        if (isRtvMode() && CommonUtils.isNotBlank(personalDetailsBean.getPrimaryReferenceNumber())) {
            refereeOtpView.getEditText().setText(personalDetailsBean.getPrimaryReferenceNumber());
            refereeOtpView.setOtpVerified(TransactionBean.getInstance().isRtvOtpVerified());
        }
        callingNumberField.setText(personalDetailsBean.getCallingPartyNumber());
        // A two-entry list (the placeholder plus the saved city) lets the spinner show the saved
        // city before the lookup reply replaces the adapter.
        pinCodeList = new ArrayList();
        PINBean model = new PINBean();
        model.setCityName("Select City");
        pinCodeList.add(0, model);
        pendingCityName = addressBean.getCityName();
        PINBean savedCityModel = new PINBean();
        savedCityModel.setCityName(addressBean.getCityName());
        savedCityModel.setStateName(addressBean.getStateName());
        pinCodeList.add(savedCityModel);
        PinButterflyAdapter adapterCityName = new PinButterflyAdapter(activity, android.R.layout.simple_spinner_item, pinCodeList);
        citySpinner.setAdapter(adapterCityName);
        // Selects the saved city and fills the state only when that entry has both a pin code and
        // a state name; otherwise the placeholder stays selected.
        if (pinCodeList.size() > 1 && savedCityModel.getPinCode() != null && savedCityModel.getStateName() != null) {
            citySpinner.setSelection(1);
            stateNameField.setText(((PINBean) pinCodeList.get(1)).getStateName());
        } else {
            citySpinner.setSelection(0);
        }
        ProofDocumentData poiProofData = poiProofView.getProofDocumentData();
        RefereePoaPoiBean refereePoaPoiBeanPoi = new RefereePoaPoiBean();
        refereePoaPoiBeanPoi.setProofType("POI");
        refereePoaPoiBeanPoi.setProofNumber(poiProofData.getProofNumber());
        refereePoaPoiBeanPoi.setProofName(poiProofData.getProofName());
        ProofDocumentData poaProofData = poaProofView.getProofDocumentData();
        RefereePoaPoiBean refereeProofPoa = new RefereePoaPoiBean();
        refereeProofPoa.setProofType("POA");
        refereeProofPoa.setProofNumber(poaProofData.getProofNumber());
        refereeProofPoa.setProofName(poaProofData.getProofName());
    }

    /**
     * In a repush journey the four images are loaded with Glide from the URLs held in
     * FloatingBean. Otherwise they are loaded from the bitmaps that onImageResult saved in
     * TransactionBean. Each side loads only when its source is present, and an exception leaves
     * the images as they were.
     */
    public void loadDocumentImages() {
        try {
            if (AppUtils.isRepushJourney()) {
                if (CommonUtilities.isNotBlank(FloatingBean.getInstance().getRefereePoaFrontImageUrl())) {
                    Glide.with(activity)
                            .load(FloatingBean.getInstance().getRefereePoaFrontImageUrl())
                            .into(poaProofView.getFront().getImageView());
                }
                if (CommonUtilities.isNotBlank(FloatingBean.getInstance().getRefereePoaBackImageUrl())) {
                    Glide.with(activity)
                            .load(FloatingBean.getInstance().getRefereePoaBackImageUrl())
                            .into(poaProofView.getBack().getImageView());
                }
                if (CommonUtilities.isNotBlank(FloatingBean.getInstance().getRefereePoiFrontImageUrl())) {
                    Glide.with(activity)
                            .load(FloatingBean.getInstance().getRefereePoiFrontImageUrl())
                            .into(poiProofView.getFront().getImageView());
                }
                if (CommonUtilities.isNotBlank(FloatingBean.getInstance().getRefereePoiBackImageUrl())) {
                    Glide.with(activity)
                            .load(FloatingBean.getInstance().getRefereePoiBackImageUrl())
                            .into(poiProofView.getBack().getImageView());
                }
            } else {
                if (TransactionBean.getInstance().getUpload_referee_front_poa_bitMap() != null) {
                    Glide.with(activity)
                            .load(TransactionBean.getInstance().getUpload_referee_front_poa_bitMap())
                            .into(poaProofView.getFront().getImageView());
                }
                if (TransactionBean.getInstance().getUpload_referee_back_poa_back() != null) {
                    Glide.with(activity)
                            .load(TransactionBean.getInstance().getUpload_referee_back_poa_back())
                            .into(poaProofView.getBack().getImageView());
                }
                if (TransactionBean.getInstance().getUpload_referee_front_poi_bitMap() != null) {
                    Glide.with(activity)
                            .load(TransactionBean.getInstance().getUpload_referee_front_poi_bitMap())
                            .into(poiProofView.getFront().getImageView());
                }
                if (TransactionBean.getInstance().getUpload_referee_back_poi_bitMap() != null) {
                    Glide.with(activity)
                            .load(TransactionBean.getInstance().getUpload_referee_back_poi_bitMap())
                            .into(poiProofView.getBack().getImageView());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Request codes match those set in onImageCaptureRequested. For each side it reads the URI
     * held in TransactionBean, recycles the old bitmap, decodes a new one bounded by 256 by 256,
     * rotates it to portrait, saves it back and shows it. With a null URI the previous bitmap is
     * kept and saved again. resultcode and data are not read.
     */
    public void onImageResult(int requestcode, int resultcode, Intent data) {
        if (requestcode == 306) {
            upload_referee_front_poa_uri = TransactionBean.getInstance().getUpload_referee_front_poa_uri();
            if (upload_referee_front_poa_uri != null) {
                AppUtils.recycleBitmapSafely(upload_referee_front_poa_bitMap);
                upload_referee_front_poa_bitMap = AppUtils.decodeUriBitmap(upload_referee_front_poa_uri, 256, 256);
                upload_referee_front_poa_bitMap = AppUtils.rotateBitmapToPortrait(upload_referee_front_poa_bitMap);
            }
            TransactionBean.getInstance().setUpload_referee_front_poa_bitMap(upload_referee_front_poa_bitMap);
            poaProofView.getFront().getImageView().setImageBitmap(upload_referee_front_poa_bitMap);
        } else if (requestcode == 307) {
            upload_referee_back_poa_uri = TransactionBean.getInstance().getUpload_referee_back_poa_uri();
            if (upload_referee_back_poa_uri != null) {
                AppUtils.recycleBitmapSafely(upload_referee_back_poa_back);
                upload_referee_back_poa_back = AppUtils.decodeUriBitmap(upload_referee_back_poa_uri, 256, 256);
                upload_referee_back_poa_back = AppUtils.rotateBitmapToPortrait(upload_referee_back_poa_back);
            }
            TransactionBean.getInstance().setUpload_referee_back_poa_back(upload_referee_back_poa_back);
            poaProofView.getBack().getImageView().setImageBitmap(upload_referee_back_poa_back);
        } else if (requestcode == 308) {
            upload_referee_front_poi_uri = TransactionBean.getInstance().getUpload_referee_front_poi_uri();
            if (upload_referee_front_poi_uri != null) {
                AppUtils.recycleBitmapSafely(upload_referee_front_poi_bitMap);
                upload_referee_front_poi_bitMap = AppUtils.decodeUriBitmap(upload_referee_front_poi_uri, 256, 256);
                upload_referee_front_poi_bitMap = AppUtils.rotateBitmapToPortrait(upload_referee_front_poi_bitMap);
            }
            TransactionBean.getInstance().setUpload_referee_front_poi_bitMap(upload_referee_front_poi_bitMap);
            poiProofView.getFront().getImageView().setImageBitmap(upload_referee_front_poi_bitMap);
        } else if (requestcode == 309) {
            upload_referee_back_poi_uri = TransactionBean.getInstance().getUpload_referee_back_poi_uri();
            if (upload_referee_back_poi_uri != null) {
                AppUtils.recycleBitmapSafely(upload_referee_back_poi_bitMap);
                upload_referee_back_poi_bitMap = AppUtils.decodeUriBitmap(upload_referee_back_poi_uri, 256, 256);
                upload_referee_back_poi_bitMap = AppUtils.rotateBitmapToPortrait(upload_referee_back_poi_bitMap);
            }
            TransactionBean.getInstance().setUpload_referee_back_poi_bitMap(upload_referee_back_poi_bitMap);
            poiProofView.getBack().getImageView().setImageBitmap(upload_referee_back_poi_bitMap);
        }
    }

    /**
     * In RTV mode the OTP view is shown with the selected MSISDN, the stored store id and the
     * request's interaction id, and the plain reference-number and calling-number inputs are
     * hidden. Outside RTV mode the opposite holds.
     */
    public void updateOtpVisibility() {
        if (isRtvMode()) {
            refereeOtpView.setTitle("Enter Referee number *");
            this.refereeOtpView.setType(refereeOtpView.getId());
            this.refereeOtpView.setRefereeDetails(activity, TransactionBean.getInstance().getSelectedMSISDN(),
                    sharedPrefs.getString("store_id"),
                    MyApplication.getInstance().getPosPaidRequest().getInteractionId());
            this.refereeOtpView.setVisibility(View.VISIBLE);
            refNumberLayout.setVisibility(View.GONE);
            callingNumberView.setVisibility(View.GONE);
        } else {
            this.refereeOtpView.setVisibility(View.GONE);
            refNumberLayout.setVisibility(View.VISIBLE);
            callingNumberView.setVisibility(View.VISIBLE);
        }
        // Runs after either branch, so the calling-number input stays hidden whenever the number
        // comes from the MSISDN.
        if (AppUtils.isCallingNumberFromMsisdn()) {
            callingNumberView.setVisibility(View.GONE);

        }
    }

    /**
     * Passes the name to the OTP view, which isNameDistinct later compares against.
     */
    public void setCutomerName(String name) {
        refereeOtpView.setCustomerName(name);
    }

    public void setLanguage(String lang) {
        refereeOtpView.setLanguage(lang);
    }

    public void setProductTypeOutstation(String productTypeOutstation) {
        this.productTypeOutstation = productTypeOutstation;
    }

    /**
     * Binds the fields again by the same ids initViews uses, then attaches or detaches the shared
     * watcher on all ten text inputs. The city spinner is left out because it is not an EditText.
     */
    public void setRtvWatchers(boolean enable) {
        LogUtils.logDebug("eCaf", className + " >> setRtvWatchers >> Enable: " + enable, true);

        int fields[] = {R.id.I2, R.id.J2, R.id.l2,
                R.id.e6, R.id.j6, R.id.g6,
                R.id.f6, R.id.d6, R.id.h6, R.id.i6
        };
        referenceNameField = findViewById(fields[0]);
        referenceNumberField = findViewById(fields[1]);
        callingNumberField = findViewById(fields[2]);
        houseNoField = findViewById(fields[3]);
        streetNameField = findViewById(fields[4]);
        localityField = findViewById(fields[5]);
        landmarkField = findViewById(fields[6]);
        districtField = findViewById(fields[7]);
        pinCodeField = findViewById(fields[8]);
        stateNameField = findViewById(fields[9]);
        citySpinner = findViewById(R.id.k6);
        // The same watcher instance is used on each call, so removing it detaches the watcher
        // added by an earlier call and repeated enabling does not stack watchers.
        RtvFieldWatcher watcher = rtvFieldWatcher;
        if (enable) {
            // Removing before adding keeps exactly one copy of the watcher on each field, however
            // many times this is enabled.
            for (int filed : fields) {
                ((EditText) findViewById(filed)).removeTextChangedListener(watcher);
                ((EditText) findViewById(filed)).addTextChangedListener(watcher);
            }
        } else {
            for (int filed : fields) {
                ((EditText) findViewById(filed)).removeTextChangedListener(watcher);
            }
        }
    }

    /**
     * Affects watcher setup only when called before initViews, which happens through the
     * constructor.
     */
    public void setmPincode(String mPincode) {
        this.pincode = mPincode;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: number rules, name rules, house,
     * street, locality, landmark, pincode length, pin/city/state presence, then address length.
     * Each failure sets an error on its layout and moves focus there. That layout is kept in
     * errorLayout so the next call can clear it.
     */
    public boolean validateFields(String customerName,
                                  String customerMobileNo,
                                  String primaryReferenceNumber,
                                  String otherNo,
                                  TextInputEditText postpaidPinCode_mobile) {
        // Clears the error left by the previous failed call before any new check runs.
        if (errorLayout != null) {
            errorLayout.setErrorEnabled(false);
            errorLayout.setError(null);
        }
        boolean isRtv = isRtvMode();
        // In RTV mode the duplicate check uses the OTP view's number, and its error goes onto the
        // OTP view instead of a layout.
        if (isRtv) {
            String errMsg = OutstationValidateUtils.validateDuplicateNumber(customerMobileNo,
                    getLocalRefNumField1(),
                    primaryReferenceNumber,
                    otherNo, postpaidPinCode_mobile);
            if (!AppUtils.isEmpty(errMsg)) {
                refereeOtpView.setError(errMsg);
                return false;
            }
            boolean isOtpVerified = refereeOtpView.isValidationCompleted();
            // The result is saved in TransactionBean so populateFields can restore the verified
            // state later.
            TransactionBean.getInstance().setRtvOtpVerified(isOtpVerified);
            refereeOtpView.getEditText().setError(null);
            if (!isOtpVerified) {
                refereeOtpView.setOtpError(ResourceUtils.getResourceString(R.string.q));
                return false;
            } else {
                refereeOtpView.setOtpError(null);
            }
        } else {
            String errMsg = OutstationValidateUtils.validateDuplicateNumber(customerMobileNo,
                    getLocalRefNumField(),
                    primaryReferenceNumber,
                    otherNo, postpaidPinCode_mobile);
            if (!AppUtils.isEmpty(errMsg)) {
                errorLayout = findViewById(R.id.t8);
                errorLayout.setError(errMsg);
                errorLayout.requestFocus();
                return false;
            }

            // Outside RTV mode the reference number must also pass the alternate-mobile rule
            // against the calling number returned by getLocalRefCallingNumField.
            errMsg = OutstationValidateUtils.validateAlternateMobile(customerMobileNo,
                    getLocalRefNumField(),
                    getLocalRefCallingNumField());
            if (!AppUtils.isEmpty(errMsg)) {
                errorLayout = findViewById(R.id.d8);
                errorLayout.setError(errMsg);
                errorLayout.requestFocus();
                return false;
            }

        }
        String errMsg = OutstationValidateUtils.validateName(getLocalRefNameField(),
                customerName);
        if (!AppUtils.isEmpty(errMsg)) {
            errorLayout = findViewById(R.id.s8);
            errorLayout.setError(errMsg);
            errorLayout.requestFocus();
            return false;
        }
        boolean isNameDistinct = isNameDistinct();
        if (!isNameDistinct) {
            errorLayout = findViewById(R.id.s8);
            errorLayout.setError("Referee name cannot be same as POS Name, Agent name and Customer name");
            errorLayout.requestFocus();
            return false;
        }

        if (AppUtils.isEmpty(houseNoField.getText().toString())) {
            errorLayout = findViewById(R.id.Q8);
            errorLayout.setError("Please enter referee  house number");
            errorLayout.requestFocus();
            return false;
        }

        if (AppUtils.isEmpty(streetNameField.getText().toString())) {
            errorLayout = findViewById(R.id.R8);
            errorLayout.setError("Please enter referee street name");
            errorLayout.requestFocus();
            return false;
        }

        if (AppUtils.isEmpty(localityField.getText().toString())) {
            errorLayout = findViewById(R.id.m6);
            errorLayout.setError("Please enter referee locality");
            errorLayout.requestFocus();
            return false;
        }

        if (AppUtils.isEmpty(landmarkField.getText().toString())) {
            errorLayout = findViewById(R.id.l6);
            errorLayout.setError("Please enter referee locality");
            errorLayout.requestFocus();
            return false;
        }

        // Requires exactly 6 characters; "41100" or "4110011" fails here.
        if ((pinCodeField.getText().toString()).length() != 6) {
            errorLayout = findViewById(R.id.n6);
            errorLayout.setError("Please enter/correct address pin & select city.");
            errorLayout.requestFocus();
            return false;
        }
        // Also requires a selected city whose text is non-empty and a filled state. An unanswered
        // or failed lookup leaves the state empty, so this check fails.
        if (AppUtils.isEmpty(pinCodeField.getText().toString()) || citySpinner.getSelectedItem() == null
                || AppUtils.isEmpty(citySpinner.getSelectedItem().toString())
                || AppUtils.isEmpty(stateNameField.getText().toString())) {
            errorLayout = findViewById(R.id.n6);
            errorLayout.setError("Please enter/correct address pin & select city.");
            errorLayout.requestFocus();
            return false;
        }

        //Outstation local reference address should be gt 15 characters.
        String refAddress = getFullRefrenceAddress();
        // The length counts the separating spaces in the joined address, so a 14-character result
        // such as "1 A B C 411001" is rejected.
        if (refAddress.length() < 15) {
            Toast.makeText(getContext(), "Address should be greater then 15 character", Toast.LENGTH_SHORT).show();
            return false;
        }

        MySharedPrefs.getInstance(getContext(), "eCaf_prefs", Context.MODE_PRIVATE).getString("circle_name");
        return true;
    }

    /**
     * Wraps the captured URI in an Intent under "image" and hands it to
     * relationForm.onActivityResult as RESULT_OK. The ImageUtil route therefore ends at the same
     * entry point the CameraUtil route uses.
     */
    @Override
    public void onImageCaptured(Uri imageUri, int requestCode, String action) {
        Intent cameraIntent = new Intent();
        cameraIntent.putExtra("image", imageUri);
        relationForm.onActivityResult(requestCode, Activity.RESULT_OK, cameraIntent);
    }

    /**
     * Passes the whole current text to lookupPincode on every change, so each keystroke either
     * clears the state field or, at six characters, sends a lookup.
     */
    private class PinCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This local variable shadows the view's pincode field, so typing never changes the
            // value returned by getmPincode.
            String pincode = s.toString();
            OustationPostpaidCustomViewBtr.this.lookupPincode(pincode);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Notifies handlerCallback after each edit of any watched field. The Message is empty, so the
     * callback cannot tell which field changed.
     */
    private class RtvFieldWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Message msg = new Message();
            handlerCallback.handleMessage(msg);
        }
    }
}
