/*
 * Drives the retailer profile screen. It shows the stored profile, lets the user edit PAN, GST,
 * income, nature of business and shop address behind an mPIN dialog, and offers mPIN, device,
 * re-KYC, cash-estimate and document-upload entry points. Tasks submitted to executors answer as
 * bus events to the @Subscribe handlers, and view models answer through LiveData observed in
 * onCreate and onCreateView. Each edit runs one path: an edit icon swaps a read layout for an edit
 * layout, onClick validates, mPinUpdate builds and submits the request, and the matching handler
 * collapses the form and then re-fetches edit flags and the profile. Shared preferences hold the
 * fetched profile, and setRetailerInfo repaints the screen from them.
 */
package com.garnerex.retailer.feature.myprofile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGSTCapture;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.dto.MetaResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinProfileEvent;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.aeps.feature.microatm.others.dialog.MPinDialogClickListener;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.core.listeners.OnItemClickListeners;
import com.garnerex.retailer.core.listeners.OnItemDocClickListeners;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.adddevice.fragments.AddDeviceQRScanActivity;
import com.garnerex.retailer.feature.home.model.MyProfileFeatureControlEvents;
import com.garnerex.retailer.feature.home.model.RetRekycDTO;
import com.garnerex.retailer.feature.home.task.FeatureControlTask;
import com.garnerex.retailer.feature.home.task.ReKycEvents;
import com.garnerex.retailer.feature.home.task.RetRekycTask;
import com.garnerex.retailer.feature.login.dto.GetRetchargeAmountResultDTO;
import com.garnerex.retailer.feature.login.event.GetRetChargeAmountResultEvent;
import com.garnerex.retailer.feature.login.response.GetRetchargeAmountResultResponse;
import com.garnerex.retailer.feature.login.task.GetCheckRetChargeTask;
import com.garnerex.retailer.feature.logout.task.FlowDecision;
import com.garnerex.retailer.feature.mydevice.fragments.FragmentMyDevice;
import com.garnerex.retailer.feature.myprofile.adapter.UploadedDocAdapter;
import com.garnerex.retailer.feature.myprofile.event.MyProfileGSTUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileIncomeUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileNobDataEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileNobUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileShopAddressUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileUpdateDetailsEvent;
import com.garnerex.retailer.feature.myprofile.event.MyProfileUpdateFlagEvent;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.model.dto.GstUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.IncomeUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileGstUpdateRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileIncomeUpdateRequestDto;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileNobUpdateRequestDto;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfilePanUpdateRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.dto.MyProfileShopAddressRequestDto;
import com.garnerex.retailer.feature.myprofile.model.dto.NobUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.PanCardUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.dto.ShopAddressUpdateMyProfileDataDto;
import com.garnerex.retailer.feature.myprofile.model.response.CalculateMCashResponseDTO;
import com.garnerex.retailer.feature.myprofile.model.response.MCashProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileGSTUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileIncomeUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobDataResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileShopAddressUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateDetailsResponse;
import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateFlagResponse;
import com.garnerex.retailer.feature.myprofile.model.response.StaticDataUploadDocResponse;
import com.garnerex.retailer.feature.myprofile.model.response.UploadedDocResponse;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;
import com.garnerex.retailer.feature.myprofile.task.GstCardUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.IncomeUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.MyProfileNobDataTask;
import com.garnerex.retailer.feature.myprofile.task.MyProfileUpdateFlagTask;
import com.garnerex.retailer.feature.myprofile.task.NobUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.PanCardUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.task.ShopAddressUpdateMyProfileDataTask;
import com.garnerex.retailer.feature.myprofile.viewmodel.CalculateMCashViewModel;
import com.garnerex.retailer.feature.myprofile.viewmodel.MCashProfileViewModel;
import com.garnerex.retailer.feature.myprofile.viewmodel.UploadDocViewModel;
import com.garnerex.retailer.feature.rekyc.Ret_RekycFragment;
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.PinCodeLookUpViewModel;
import com.garnerex.retailer.feature.shopUpdate.event.GetShopUpdateStatusEvent;
import com.garnerex.retailer.feature.shopUpdate.event.ShopUpdateEvent;
import com.garnerex.retailer.feature.shopUpdate.modal.ShopAddressEditRequest;
import com.garnerex.retailer.feature.shopUpdate.modal.StaticDataResponse;
import com.garnerex.retailer.feature.shopUpdate.task.EditShopUpdateTask;
import com.garnerex.retailer.feature.shopUpdate.task.GetShopUpdateStatusTask;
import com.garnerex.retailer.feature.shopUpdate.viewmodal.ShopAddressVM;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for every profile button. It is also the generic dialog callback for
 * the forgot-mPIN result dialog, and the GST capture listener whose two callbacks write PAN and
 * GST straight into preferences.
 */
public class FragmentMyProfile extends FragmentAPBBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack, DialogGSTCapture.OnGSTCaptureListener {
    private static final String LOG_TAG = "FragmentMyProfile";
    private View mView;
    /**
     * Set true by onForgetmPinResponse only when the outer response code is 0 and the inner code
     * is "0". oneFirstButtonClick reads it to decide whether to open the change-mPIN screen, then
     * clears it, so OK on a later error dialog cannot navigate.
     */
    private boolean isForgetMpinSuccess;
    private EditText mEtProfileGstNumber;
    private TextInputEditText mEtProfileEditShopName;
    private EditText mEtMyProfileAddressLine1;
    private EditText mEtMyProfileAddressLine2;
    private EditText mEtProfilePanNumber;
    private EditText etPanName;
    private EditText etPanDOB;
    private EditText mEtMyProfileDistrict;
    /**
     * Each editable item has a read layout and an edit layout. Click handlers and response
     * handlers toggle the pair, so exactly one of them should be visible at a time.
     */
    private LinearLayoutCompat ll_my_profile_gst_number;
    private LinearLayoutCompat ll_my_profile_edit_gst_number;
    private LinearLayoutCompat ll_my_profile_pan_number;
    private LinearLayoutCompat ll_my_profile_edit_pan_number;
    private LinearLayoutCompat ll_my_profile_total_income;
    private LinearLayoutCompat ll_my_profile_edit_total_income;
    private LinearLayoutCompat ll_my_profile_nob;
    private LinearLayoutCompat ll_my_profile_edit_nob;
    /**
     * Declaration checkboxes. Each listener mirrors its checked state into the matching *IsChecked
     * field, and mPinUpdate later sends that field as the consent flag in the request.
     */
    private CheckBox checkPanUpdateDeclaration;
    private CheckBox checkGSTDeclaration;
    private CheckBox checkIncomeDeclaration;
    private CheckBox checkShopAddressDeclaration;
    private CheckBox checkNoBDeclaration;
    //Rekyc

    private AppCompatButton btnKyc;
    /**
     * Holds the re-KYC button. It is hidden unless the stored preference or a fresh re-KYC
     * response turns it on.
     */
    private LinearLayoutCompat ll_rekyc;
    //Shop address
    private EditText mEtMyProfilePin;
    private EditText mEtMyProfileCity;
    private EditText mEtMyProfileState;
    /**
     * City and state rows and the district row stay as the layout sets them until a pincode lookup
     * answers; success shows them, an error hides them.
     */
    private LinearLayoutCompat ll_city_state;
    private RelativeLayout rl_district;
    /**
     * Opens the shop-address update flow. setStatus may replace its text and color and remove its
     * click handling while a request is pending.
     */
    private AppCompatTextView tvEditShopDetails;

    //PAN Details

    private String pan;

    //Income Details
    private Spinner spinner_agriculture_income;
    /**
     * Nature-of-business spinner. It stays empty until onNobDataFetched installs an adapter built
     * from the server list.
     */
    private Spinner spinner_nob;
    private Spinner spinner_non_agriculture_income;

    /**
     * Both income spinners use this one list, so position n shows the same text in the agriculture
     * and the non-agriculture spinner.
     */
    private List<String> agricultureIncomeList;
    private List<String> nobDataList;
    private ArrayAdapter<String> adapterAgri;
    private ArrayAdapter<String> adapterNonAgri;
    private ArrayAdapter<String> adapterNobData;

    /**
     * Selected spinner positions. Plain ints start at 0, so before any callback they read as the
     * first item. Only onNothingSelected sets -1, and -1 makes the update buttons reject the form.
     */
    private int agricultureIncome;
    private int nonAgricultureIncome;
    /**
     * Sum of the parsed agriculture and other income values, set by selectItemValue. The income
     * update button compares it with 250000 when no PAN is known.
     */
    private int anualAmount;
    private int nob;
    /**
     * Comma-stripped text of the selected spinner items; this text is what the income and
     * nature-of-business requests carry.
     */
    private String selectedItemAgricultureIcome;
    private String selectedItemNonAgricultureIncome;
    /**
     * nobId holds the selected row id as text. ArrayAdapter uses the position as the id, so the
     * fourth entry gives "3".
     */
    private String selectedItemNOB, nobId;
    /**
     * Numeric strings used only to compute anualAmount. For high positions they hold a fixed value
     * instead of the item text.
     */
    private String agriIncome;
    private String nonagriIncome;

    // GST  DETAILS
    private String gst;

    /**
     * Consent flags written only by MyCheckedChangeListener and copied into the request DTOs by
     * mPinUpdate. The GST, income, shop and nature-of-business buttons read the checkboxes
     * directly, not these fields.
     */
    private boolean panIsChecked;
    private boolean gstIsChecked;
    private boolean incomeIsChecked;
    private boolean shoAddressIsChecked;
    private boolean nobIsChecked;

    /**
     * PAN date of birth in dd-MM-yyyy, set by openDatePickerDialog. It stays null until a date
     * passes the age check, and the PAN request sends this value rather than the text shown in the
     * field.
     */
    private String payloadDt;
    private PinCodeLookUpViewModel mPinCodeLookUpViewModel;
    //M Cash Calculate

    private AppCompatButton mBtnMCashCalculate;
    /**
     * Cash-estimate labels filled by the two cash view-model observers. The calculate button is
     * hidden once a prediction arrives.
     */
    private AppCompatTextView mTvMaxBusinessFrom, mTvCashBurntToday, mTvMinMCashReqd;
    private CalculateMCashViewModel mCalculateMCashViewModel;
    private MCashProfileViewModel mCashProfileViewModel;

    /**
     * Document type descriptions from the upload static data. observeUploadDocuments appends each
     * response here, and the list goes to the uploaded-documents adapter together with the
     * documents.
     */
    private ArrayList<StaticDataUploadDocResponse.DocTypeCustom> docTypeList = new ArrayList<>();
    private UploadDocViewModel uploadDocViewModel;
    private AppCompatTextView tvAddNewDocument;
    private AppCompatTextView tvViewMore;
    private UploadedDocAdapter uploadedDocAdapter;
    private RecyclerView rvUploadDoc;
    private CardView llDocumentUpload;

    private ShopAddressVM shopaddressViewModel;

    /**
     * Flags passed to mPinUpdate and used as MyCheckedChangeListener positions. init passes the
     * literals 1 to 5, which match these values: PAN 1, GST 2, income 3, shop address 4, nature of
     * business 5.
     */
    private static final int EDIT_SHOP_ADDRESS = 4;
    private static final int EDIT_NOB = 5;
    private static final int EDIT_GST_NUMBER = 2;
    private static final int EDIT_PAN_NUMBER = 1;
    private static final int EDIT_INCOMEE = 3;

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.MY_PROFILE;
    }

    /**
     * Returns age in whole years from an epoch-millisecond date: the year difference, minus one
     * when today's day-of-year is before the birth day-of-year. Example: born on day 69 of 2007,
     * today is day 61 of 2024, so 2024 - 2007 = 17, less one gives 16.
     */
    private int calculateAge(long date) {
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(date);
        final Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bus registration happens here and is undone in onDestroyView. The @Subscribe handlers
        // all touch views, so they only receive events while a view exists.
        mView = inflater.inflate(R.layout.frag_my_profile, container, false);
        BusProvider.getInstance().register(this);
        init();
        // This trace is stopped in onFeatureControl when the feature-control response arrives.
        PerfLifecycleCallbacks.getInstance().startTrace("my_profile_loading");
        // Upload observers bind to the view lifecycle, so they are attached again for each new
        // view. The observers set up in onCreate use the fragment as owner and are attached once.
        observeUploadDocuments();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is turned off for the host activity before any profile data is drawn.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // View models are scoped to this fragment. Each observer is attached right after its view
        // model is created and before onCreateView runs init, which issues the first pincode, cash
        // and static-data calls.
        mCalculateMCashViewModel = new ViewModelProvider(this).get(CalculateMCashViewModel.class);
        uploadDocViewModel = new ViewModelProvider(this).get(UploadDocViewModel.class);
        observeCalculateMCashData();

        mCashProfileViewModel = new ViewModelProvider(this).get(MCashProfileViewModel.class);
        observeCashProfileData();

        mPinCodeLookUpViewModel = new ViewModelProvider(this).get(PinCodeLookUpViewModel.class);
        observerPinCodeData();

        shopaddressViewModel = new ViewModelProvider(this).get(ShopAddressVM.class);
        observStaticData();

        // Records the profile deep-link event through the base class helper.
        trackDeepLinkEvent("MP", FirebaseEventType.DEEPLINK_MYPROFILE_UPDATE.toString());

    }


    /**
     * Replaces the container content and adds the transaction to the back stack, so Back returns
     * to this screen. Every navigation helper in this class uses the same back-stack name and tag.
     */
    private void startNewFragment(Fragment targetFragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Change mPIN");
        ft.replace(R.id.frag_container, targetFragment, "Change mPIN");
        ft.commit();
    }

    /**
     * Binds views, wires listeners and starts the first loads: re-KYC, the profile or its cached
     * copy, edit flags, nature-of-business list, cash profile and feature control. Several of
     * these show the shared loading dialog, and each matching response handler dismisses it.
     */
    private void init() {

        // Loaded once and applied to the labels below.
        Typeface tondoRegular = Util.getTondoRegularTypeFace(getContext());


        rl_district = mView.findViewById(R.id.rl_district);
        rvUploadDoc = mView.findViewById(R.id.rv_upload_doc);
        ll_city_state = mView.findViewById(R.id.ll_city_state);
        btnKyc = mView.findViewById(R.id.btn_rekyc);
        ll_rekyc = mView.findViewById(R.id.ll_rekyc);
        tvAddNewDocument = mView.findViewById(R.id.tv_add_new_doc);
        tvViewMore = mView.findViewById(R.id.viewMoreButton);
        llDocumentUpload = mView.findViewById(R.id.ll_doc_upload);


        mEtMyProfileCity = mView.findViewById(R.id.et_my_profile_city);
        mEtMyProfileState = mView.findViewById(R.id.et_my_profile_state);
        ll_my_profile_gst_number = mView.findViewById(R.id.ll_my_profile_gst_number);
        ll_my_profile_edit_gst_number = mView.findViewById(R.id.ll_my_profile_edit_gst_number);
        ll_my_profile_pan_number = mView.findViewById(R.id.ll_my_profile_pan_number);
        ll_my_profile_edit_pan_number = mView.findViewById(R.id.ll_my_profile_edit_pan_number);
        ll_my_profile_total_income = mView.findViewById(R.id.ll_my_profile_total_income);
        ll_my_profile_edit_nob = mView.findViewById(R.id.ll_my_profile_edit_nob);
        ll_my_profile_nob = mView.findViewById(R.id.ll_my_profile_nob);
        ll_my_profile_edit_total_income = mView.findViewById(R.id.ll_my_profile_edit_total_income);
        mEtProfilePanNumber = mView.findViewById(R.id.et_my_profile_pan_number);
        etPanName = mView.findViewById(R.id.et_pan_name);
        etPanDOB = mView.findViewById(R.id.et_pan_dob);
        mEtProfileGstNumber = mView.findViewById(R.id.et_my_profile_gst_number);
        mEtProfileEditShopName = mView.findViewById(R.id.et_my_profile_shop_name);
        mEtMyProfileAddressLine1 = mView.findViewById(R.id.et_my_profile_address_line_1);
        mEtMyProfileAddressLine2 = mView.findViewById(R.id.et_my_profile_address_line_2);
        mEtMyProfileDistrict = mView.findViewById(R.id.et_my_profile_district);
        checkPanUpdateDeclaration = mView.findViewById(R.id.checkbox_pan_update_declaration);
        checkGSTDeclaration = mView.findViewById(R.id.checkbox_gst_declaration);
        checkIncomeDeclaration = mView.findViewById(R.id.checkbox_income_declaration);
        checkShopAddressDeclaration = mView.findViewById(R.id.checkbox_shop_address_declaration);
        checkNoBDeclaration = mView.findViewById(R.id.checkbox_nob_declaration);


        // add device
        mView.findViewById(R.id.btnAddDevice).setOnClickListener(this);
        mView.findViewById(R.id.tv_manageDevice).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_shop_address).setOnClickListener(this);
        tvEditShopDetails = mView.findViewById(R.id.tv_updateshop_address);
        tvEditShopDetails.setOnClickListener(this);
        mView.findViewById(R.id.img_edit_nob).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_shop_address).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_nob).setOnClickListener(this);
        mView.findViewById(R.id.btn_nob_update).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_pan_number).setOnClickListener(this);
        mView.findViewById(R.id.btn_pan_update_cancel).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_gst_number).setOnClickListener(this);
        mView.findViewById(R.id.img_no_edit_gst_number).setOnClickListener(this);
        mView.findViewById(R.id.img_edit_total_income).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_total_income).setOnClickListener(this);
        mView.findViewById(R.id.btn_income_update).setOnClickListener(this);
        mView.findViewById(R.id.btn_update_pan).setOnClickListener(this);
        mView.findViewById(R.id.btn_update_gst).setOnClickListener(this);
        mView.findViewById(R.id.btn_edit_shop_address).setOnClickListener(this);
        mView.findViewById(R.id.btn_no_edit_shop_address).setOnClickListener(this);



        // Each checkbox gets a listener keyed by its EDIT_ value, so one listener class keeps all
        // five consent fields.
        checkPanUpdateDeclaration.setOnCheckedChangeListener(new FragmentMyProfile.MyCheckedChangeListener(1));
        checkGSTDeclaration.setOnCheckedChangeListener(new FragmentMyProfile.MyCheckedChangeListener(2));
        checkIncomeDeclaration.setOnCheckedChangeListener(new FragmentMyProfile.MyCheckedChangeListener(3));
        checkShopAddressDeclaration.setOnCheckedChangeListener(new FragmentMyProfile.MyCheckedChangeListener(4));
        checkNoBDeclaration.setOnCheckedChangeListener(new FragmentMyProfile.MyCheckedChangeListener(5));


        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_title)).setText("My Profile");
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_email)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_number)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_name)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_name)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_name_title)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_retailer_code)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_retailer_code_title)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distribut_name)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_name_title)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_number)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_number_title)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_ifsc)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_account_number)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_ifsc_title)).setTypeface(tondoRegular);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_account_number_title)).setTypeface(tondoRegular);
        ((AppCompatButton) mView.findViewById(R.id.btn_my_profile_change_mpin)).setTypeface(tondoRegular);
        ((AppCompatButton) mView.findViewById(R.id.btn_my_profile_forget_mpin)).setTypeface(tondoRegular);


// max business from
        mTvMaxBusinessFrom = mView.findViewById(R.id.tv_my_profile_max_business);
        AppCompatTextView mTvBalanceNumber = mView.findViewById(R.id.tv_my_profile_balance_number);
        mTvMinMCashReqd = mView.findViewById(R.id.tv_my_profile_mcash);
        mTvCashBurntToday = mView.findViewById(R.id.tv_my_profile_cash_burned);
        mBtnMCashCalculate = mView.findViewById(R.id.btn_calculate_mcash);
        final AppCompatTextView mTvMinMCashTitle = mView.findViewById(R.id.tv_my_profile_min_mcash_title);

        mTvMaxBusinessFrom.setTypeface(tondoRegular);
        mTvBalanceNumber.setTypeface(tondoRegular);
        mTvMinMCashReqd.setTypeface(tondoRegular);
        mTvCashBurntToday.setTypeface(tondoRegular);

        mView.findViewById(R.id.btn_my_profile_change_mpin).setOnClickListener(this);
        mView.findViewById(R.id.btn_my_profile_forget_mpin).setOnClickListener(this);
        mBtnMCashCalculate.setOnClickListener(this);
        btnKyc.setOnClickListener(this);

        // When an earlier response stored the re-KYC flag, the section shows at once. Otherwise it
        // starts hidden, and fetchRetKyc may reveal it through onFetchRekycResponse.
        if (APBSharedPrefrenceUtil.getBoolean("is_enable_rekyc", false)) {
            ll_rekyc.setVisibility(View.VISIBLE);
        } else {
            ll_rekyc.setVisibility(View.GONE);
            //API call for re-kyc
            fetchRetKyc();
        }


        mEtMyProfilePin = (EditText) mView.findViewById(R.id.et_my_profile_pin);
        // The DOB field is filled only through the date picker, which also sets payloadDt.
        etPanDOB.setOnClickListener(view -> {
            openDatePickerDialog();
        });


        mEtMyProfilePin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String data = charSequence.toString();
                // The lookup fires only when the text is exactly 6 characters and passes the
                // pincode check. The loading dialog shown here is dismissed by either observer in
                // observerPinCodeData.
                if (data.length() == 6 && Util.isPinCodeValid(data)) {
                    DialogUtil.showLoadingDialog(getActivity());
                    mPinCodeLookUpViewModel.getPinCodeData(data);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // After the first successful fetch the profile comes from preferences. Otherwise it is
        // fetched, and onGetRetChargeAmountComplete sets the flag and repaints.
        if (!APBSharedPrefrenceUtil.getBoolean("isRetailerDataFetched", false)) {
            makeRetailerFetchProfileRequest();
        } else {
            setRetailerInfo();
        }


        // Shows the rupee symbol and the stored balance, or "0" when no balance is stored.
        mTvBalanceNumber.setText(getResources().getString(R.string.rupee_symbol) + ' ' + APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
        // Both tasks go to the single-threaded executor, so they run in submit order. Their
        // results come back as MyProfileUpdateFlagEvent and MyProfileNobDataEvent.
        ThreadUtils.getSingleThreadedExecutor().submit(new MyProfileUpdateFlagTask());
        ThreadUtils.getSingleThreadedExecutor().submit(new MyProfileNobDataTask());
        // Either cash-profile observer dismisses this dialog, on data or on error.
        DialogUtil.showLoadingDialog(getActivity());
        mCashProfileViewModel.getMCashProfile(APBSharedPrefrenceUtil.getString("accountNumber", ""));

        // Detects taps on the title's right compound drawable (index 2). An ACTION_DOWN whose raw
        // X falls within that drawable's width of the view's right edge shows the note and
        // consumes the event; other touches pass through. The layout must set a right drawable.
        mTvMinMCashTitle.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getRawX() >= (mTvMinMCashTitle.getRight() - mTvMinMCashTitle.getCompoundDrawables()[2].getBounds().width())) {
                        DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.mcash_note), okButtonClickListener);
                        return true;
                    }
                }
                return false;
            }
        });


        // income spinner
        spinner_agriculture_income = (Spinner) mView.findViewById(R.id.spinner_my_profile_agriculture_income);
        spinner_nob = (Spinner) mView.findViewById(R.id.spinner_my_profile_nob);
        spinner_non_agriculture_income = (Spinner) mView.findViewById(R.id.spinner_my_profile_non_agriculture_income);
        // Both adapters are built from the same resource array. The cancel button rebuilds them
        // the same way to reset the selections.
        agricultureIncomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_income_with_greater));
        adapterAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
        spinner_agriculture_income.setAdapter(adapterAgri);
        adapterNonAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
        spinner_non_agriculture_income.setAdapter(adapterNonAgri);

        spinner_agriculture_income.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stores the position and recomputes the income values, so the texts and
                // anualAmount are current when the update button is pressed.
                agricultureIncome = position;
                selectItemValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                agricultureIncome = -1;
            }
        });

        spinner_non_agriculture_income.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same handling as the agriculture spinner; selectItemValue recomputes both sides
                // every time.
                nonAgricultureIncome = position;
                selectItemValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                nonAgricultureIncome = -1;
            }
        });

        spinner_nob.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the position, refreshes the selected text and keeps the row id, which
                // the nature-of-business request sends as nobId.
                nob = position;
                selectItemValueNOB();
                nobId = Long.toString(id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                nob = -1;
            }
        });

        // Requested last. Its response decides whether the shop update link and the document
        // upload card appear.
        requestFeatureControl();
    }


    /**
     * Inner class so it can write the fragment's consent fields. position selects the field, and
     * values outside 1 to 5 change nothing.
     */
    public class MyCheckedChangeListener
            implements CompoundButton.OnCheckedChangeListener {
        int position;


        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (position) {
                case EDIT_PAN_NUMBER:
                    panIsChecked = b;
                    break;
                case EDIT_GST_NUMBER:
                    gstIsChecked = b;
                    break;
                case EDIT_INCOMEE:
                    incomeIsChecked = b;
                    break;
                case EDIT_SHOP_ADDRESS:
                    shoAddressIsChecked = b;
                    break;
                case EDIT_NOB:
                    nobIsChecked = b;
                    break;
            }

        }
    }


    /**
     * Dispatches by view id. Edit icons swap the read layout for the edit layout, cancel buttons
     * swap back and reset the inputs, and update buttons validate, then hand off to mPinUpdate
     * with the matching flag.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAddDevice) {
            eventClick(FirebaseEventType.ADD_DEVICE.toString());
            openAddDeviceFragment();
        } else if (view.getId() == R.id.tv_manageDevice) {
            eventClick(FirebaseEventType.MANAGE_DEVICE.toString());
            openMyDeviceFragment();
        } else if (view.getId() == R.id.btn_my_profile_change_mpin) {
            openChangeMpinFragment("Change mPIN");
        } else if (view.getId() == R.id.btn_my_profile_forget_mpin) {
            forgotMpinConfirmDialog();
        } else if (view.getId() == R.id.tv_updateshop_address) {
            // Fetches the consent text. observStaticData shows it, then asks for the mPIN before
            // sending the shop update request.
            DialogUtil.showLoadingDialog(requireContext());
            shopaddressViewModel.getStaticdata();
        } else if (view.getId() == R.id.btn_rekyc) {
            openRekycFragment();
        } else if (view.getId() == R.id.btn_calculate_mcash) {
            DialogUtil.showLoadingDialog(getActivity());
            // Uses the stored account number, which is empty if the profile was never fetched. The
            // result goes to observeCalculateMCashData.
            mCalculateMCashViewModel.getMCashValue(APBSharedPrefrenceUtil.getString("accountNumber", ""));
        } else if (view.getId() == R.id.img_edit_gst_number) {
            mView.findViewById(R.id.img_no_edit_gst_number).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.GONE);
            ll_my_profile_gst_number.setVisibility(View.GONE);
            ll_my_profile_edit_gst_number.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.img_no_edit_gst_number) {
            // Clearing the declaration also resets gstIsChecked through its listener.
            mEtProfileGstNumber.setText("");
            checkGSTDeclaration.setChecked(false);
            mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.img_no_edit_gst_number).setVisibility(View.GONE);
            ll_my_profile_gst_number.setVisibility(View.VISIBLE);
            ll_my_profile_edit_gst_number.setVisibility(View.GONE);
        } else if (view.getId() == R.id.img_edit_pan_number) {
            mView.findViewById(R.id.btn_pan_update_cancel).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.GONE);
            ll_my_profile_pan_number.setVisibility(View.GONE);
            ll_my_profile_edit_pan_number.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.btn_pan_update_cancel) {
            // The PAN cancel clears the number, name and DOB text and the declaration. payloadDt
            // keeps its last value.
            mEtProfilePanNumber.setText("");
            etPanName.setText("");
            etPanDOB.setText("");
            checkPanUpdateDeclaration.setChecked(false);
            mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_pan_update_cancel).setVisibility(View.GONE);
            ll_my_profile_pan_number.setVisibility(View.VISIBLE);
            ll_my_profile_edit_pan_number.setVisibility(View.GONE);
        } else if (view.getId() == R.id.img_edit_total_income) {
            mView.findViewById(R.id.img_edit_total_income).setVisibility(View.GONE);
            ll_my_profile_total_income.setVisibility(View.GONE);
            ll_my_profile_edit_total_income.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.btn_no_edit_total_income) {
            // Rebuilding both adapters resets the spinners to their first item and drops the
            // previous choice.
            checkIncomeDeclaration.setChecked(false);
            agricultureIncomeList = Arrays.asList(getResources().getStringArray(R.array.spinner_income_with_greater));
            adapterAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
            spinner_agriculture_income.setAdapter(adapterAgri);
            adapterNonAgri = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, agricultureIncomeList);
            spinner_non_agriculture_income.setAdapter(adapterNonAgri);

            mView.findViewById(R.id.img_edit_total_income).setVisibility(View.VISIBLE);
            ll_my_profile_total_income.setVisibility(View.VISIBLE);
            ll_my_profile_edit_total_income.setVisibility(View.GONE);
        } else if (view.getId() == R.id.btn_income_update) {
            // -1 appears only after onNothingSelected, so a fresh screen holds position 0 and
            // passes these checks.
            if (agricultureIncome == -1) {
                Toast.makeText(getActivity(), "Enter agricultural income", Toast.LENGTH_SHORT).show();
                return;
            }
            if (nonAgricultureIncome == -1) {
                Toast.makeText(getActivity(), "Enter other income", Toast.LENGTH_SHORT).show();
                return;
            }

            // A PAN typed in the PAN edit form wins over the stored one, so even an unsaved PAN
            // entry satisfies the income rule below.
            if (!TextUtils.isEmpty(mEtProfilePanNumber.getText().toString())) {
                pan = mEtProfilePanNumber.getText().toString();
            } else {
                pan = APBSharedPrefrenceUtil.getString("retailerPAN", "");
            }

            // With no PAN, an annual income above 250000 stops the update with an alert. Example:
            // 200000 + 100000 = 300000 is blocked, while 150000 + 100000 = 250000 goes through.
            if (pan.length() == 0 && anualAmount > 250000) {
                DialogUtil.showDialogWithOneTitleIconTwoButton(getActivity(), R.drawable.apb_vector_error, true, "Alert", "<font color=#000000>Dear User, </font> <font color=#000000>your annual income is more than 2.5 lakhs. </font> <font color=#000000>Please submit your </font><font color=#E50019>PAN </font><font color=#000000>details to proceed further. </font>", "", okClickListener, null);
            } else {
                // The declaration is checked only after the PAN rule passes, and only then is the
                // mPIN requested.
                if (!checkIncomeDeclaration.isChecked()) {
                    Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                    return;
                }
                mPinUpdate(EDIT_INCOMEE);
            }
        } else if (view.getId() == R.id.btn_update_pan) {
            if (!TextUtils.isEmpty(mEtProfilePanNumber.getText().toString())) {
                pan = mEtProfilePanNumber.getText().toString();
            } else {
                pan = APBSharedPrefrenceUtil.getString("retailerPAN", "");
            }

            // Checks run in order: name, number present, number format, then DOB. The first
            // failure puts its error on that input layout and stops.
            if (TextUtils.isEmpty(etPanName.getText().toString())) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.input_pan_name), "Enter PAN name.");
                return;
            } else if (TextUtils.isEmpty(mEtProfilePanNumber.getText().toString())) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.il_my_profile_pan_number), "Enter PAN number.");
                return;
            } else if (mEtProfilePanNumber.getText().toString().length() != 0 && !Util.isValidRetailerPAN(mEtProfilePanNumber.getText().toString())) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.il_my_profile_pan_number), "Invalid PAN number.");
                return;
            } else if (TextUtils.isEmpty(etPanDOB.getText().toString())) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.input_pan_dob), "Enter PAN DOB.");
                return;
            } else {
                mPinUpdate(EDIT_PAN_NUMBER);
            }
        } else if (view.getId() == R.id.btn_update_gst) {
            if (!TextUtils.isEmpty(mEtProfileGstNumber.getText().toString())) {
                gst = mEtProfileGstNumber.getText().toString();
            } else {
                gst = APBSharedPrefrenceUtil.getString("retailerGST", "");
            }
            // The GST check needs a PAN, because isValidGSTNumber is given pan. pan comes from
            // setRetailerInfo or from an earlier PAN or income click.
            if (TextUtils.isEmpty(mEtProfileGstNumber.getText().toString())) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.il_my_profile_gst_number), "Enter GST number.");
                return;
            } else if (pan == null || pan.isEmpty()) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.il_my_profile_gst_number), "Please enter your PAN card number first to enter GST number.");
                return;
            } else if (mEtProfileGstNumber.getText().toString().length() != 0 && !Util.isValidGSTNumber(pan, mEtProfileGstNumber.getText().toString())) {
                Util.setInputLayoutError((TextInputLayout) mView.findViewById(R.id.il_my_profile_gst_number), "Invalid GST number.");
                return;
            } else if (!checkGSTDeclaration.isChecked()) {
                Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            } else {
                mPinUpdate(EDIT_GST_NUMBER);
            }
        } else if (view.getId() == R.id.btn_edit_shop_address) {
            // Validates the shop name and then the district through their input layouts. Each call
            // receives its empty, invalid, min-length and max-length messages, with 2 or 3 and 30
            // as the numbers filled into the length messages. The first failure stops.
            if (!Util.isValidRetailerAddressInfo((TextInputLayout) mView.findViewById(R.id.input_layout_my_profile_shop_name), "Please enter shop name", "Please enter a valid District address", "Please enter valid data. Min length %d.", "Please enter valid data. Max length %d.", 2, 30, false, false, false)) {
                return;
            }
            if (!Util.isValidRetailerAddressInfo((TextInputLayout) mView.findViewById(R.id.input_layout_my_profile_distrit), "Please enter district", "Please enter valid shop name", "Please enter valid data. Min length %d.", "Please enter valid data. Max length %d.", 3, 30, false, false, false)) {
                return;
            }
            if (!checkShopAddressDeclaration.isChecked()) {
                Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            }
            mPinUpdate(EDIT_SHOP_ADDRESS);

        } else if (view.getId() == R.id.img_edit_nob) {
            // Swaps the nature-of-business read row for the spinner; btn_no_edit_nob swaps back
            // without resetting the spinner.
            mView.findViewById(R.id.img_edit_nob).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_my_profile_nob).setVisibility(View.GONE);
            mView.findViewById(R.id.ll_my_profile_edit_nob).setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.btn_nob_update) {
            // Only onNothingSelected sets -1. Before the server list arrives the spinner has no
            // adapter, and nob still reads 0.
            if (nob == -1) {
                Toast.makeText(getActivity(), "Select nature of business", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!checkNoBDeclaration.isChecked()) {
                Toast.makeText(requireActivity(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                return;
            } else {
                mPinUpdate(EDIT_NOB);
            }
        } else if (view.getId() == R.id.btn_no_edit_nob) {
            mView.findViewById(R.id.img_edit_nob).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_nob).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_edit_nob).setVisibility(View.GONE);
        }

    }

    /**
     * Closes the PAN-required alert without starting any update.
     */
    DialogInterface.OnClickListener okClickListener = (dialog, which) -> dialog.cancel();

    /**
     * Shows a non-cancelable mPIN dialog. On OK, the flag picks which request DTO is built from
     * the current fields. Every branch needs a non-empty mPIN, location permission with location
     * switched on, and a passing coordinate check before it submits its task. Only then does the
     * dialog close, so after a failed check it stays open for another try.
     */
    public void mPinUpdate(final int flag) {
        final AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_update_retailers_mpin, null);
        final EditText editTextMpin = (EditText) dialogView.findViewById(R.id.et_dialog_trans_mpin);
        final AppCompatButton buttonOk = (AppCompatButton) dialogView.findViewById(R.id.btn_dialog_trans_ok);
        AppCompatButton buttonCancel = (AppCompatButton) dialogView.findViewById(R.id.btn_dialog_trans_cancel);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the typed mPIN so the text does not linger in the dismissed dialog
                // view.
                editTextMpin.setText("");
                dialogBuilder.dismiss();
            }
        });

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PAN branch. The PAN is upper-cased, and the DOB sent is payloadDt rather than
                // the field text.
                if (flag == EDIT_PAN_NUMBER) {
                    String mpin = editTextMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String pName = etPanName.getText().toString();
                        MyProfilePanUpdateRequestDTO myProfilePanUpdateRequestDTO = new MyProfilePanUpdateRequestDTO();
                        myProfilePanUpdateRequestDTO.setFeSessionId(Util.sessionId());
                        myProfilePanUpdateRequestDTO.setMpin(mpin);
                        myProfilePanUpdateRequestDTO.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        PanCardUpdateMyProfileDataDto panCardUpdateMyProfileDataDto = new PanCardUpdateMyProfileDataDto();
                        panCardUpdateMyProfileDataDto.setPAN(pan.toUpperCase());
                        panCardUpdateMyProfileDataDto.setConsentFlag(panIsChecked);
                        panCardUpdateMyProfileDataDto.setPanDob(payloadDt);
                        panCardUpdateMyProfileDataDto.setPanName(pName);
                        myProfilePanUpdateRequestDTO.setProfileData(panCardUpdateMyProfileDataDto);
                        // Without fine-location permission, or with location off, initiateLocation
                        // is called and nothing is sent.
                        if (!PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") || !Util.isLocationEnabled(getActivity())) {
                            initiateLocation(true);
                        } else {
                            // The error alert shows unless isLatLongNegative and
                            // isLatLongOutOfRangeIndia both return true; only in that case is the
                            // request sent.
                            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            } else {
                                DialogUtil.showLoadingDialog(getActivity());
                                // Runs on the default executor. The result arrives as
                                // MyProfileUpdateDetailsEvent in getPanCardUpdateFetched.
                                ThreadUtils.getDefaultExecutorService().submit(new PanCardUpdateMyProfileDataTask(myProfilePanUpdateRequestDTO));
                                dialogBuilder.dismiss();
                            }
                        }

                    }
                } else if (flag == EDIT_GST_NUMBER) {
                    String mpin = editTextMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        MyProfileGstUpdateRequestDTO myProfileGstUpdateRequestDTO = new MyProfileGstUpdateRequestDTO();
                        myProfileGstUpdateRequestDTO.setFeSessionId(Util.sessionId());
                        myProfileGstUpdateRequestDTO.setMpin(mpin);
                        myProfileGstUpdateRequestDTO.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        GstUpdateMyProfileDataDto gstUpdateMyProfileDataDto = new GstUpdateMyProfileDataDto();
                        // gst was set in onClick, from the field or, if the field was empty, from
                        // preferences.
                        gstUpdateMyProfileDataDto.setGst(gst);
                        gstUpdateMyProfileDataDto.setConsentFlag(gstIsChecked);
                        myProfileGstUpdateRequestDTO.setGstUpdateData(gstUpdateMyProfileDataDto);
                        if (!PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") || !Util.isLocationEnabled(getActivity())) {
                            initiateLocation(true);
                        } else {
                            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            } else {
                                DialogUtil.showLoadingDialog(getActivity());
                                // The result arrives as MyProfileGSTUpdateDetailsEvent in
                                // getGSTUpdateFetched.
                                ThreadUtils.getDefaultExecutorService().submit(new GstCardUpdateMyProfileDataTask(myProfileGstUpdateRequestDTO));
                                dialogBuilder.dismiss();
                            }
                        }

                    }
                } else if (flag == EDIT_INCOMEE) {
                    String mpin = editTextMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        MyProfileIncomeUpdateRequestDto myProfileIncomeUpdateRequestDto = new MyProfileIncomeUpdateRequestDto();
                        myProfileIncomeUpdateRequestDto.setFeSessionId(Util.sessionId());
                        myProfileIncomeUpdateRequestDto.setMpin(mpin);
                        myProfileIncomeUpdateRequestDto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        IncomeUpdateMyProfileDataDto incomeUpdateMyProfileDataDto = new IncomeUpdateMyProfileDataDto();
                        // These are the comma-stripped spinner texts from selectItemValue, not the
                        // numeric agriIncome and nonagriIncome values.
                        incomeUpdateMyProfileDataDto.setIncomeAgri(selectedItemAgricultureIcome);
                        incomeUpdateMyProfileDataDto.setIncomeOther(selectedItemNonAgricultureIncome);
                        incomeUpdateMyProfileDataDto.setConsentFlag(incomeIsChecked);
                        myProfileIncomeUpdateRequestDto.setIncomeUpdateData(incomeUpdateMyProfileDataDto);
                        if (!PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") || !Util.isLocationEnabled(getActivity())) {
                            initiateLocation(true);
                        } else {
                            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            } else {
                                DialogUtil.showLoadingDialog(getActivity());
                                // The result arrives as MyProfileIncomeUpdateDetailsEvent in
                                // getIncomeUpdateFetched.
                                ThreadUtils.getDefaultExecutorService().submit(new IncomeUpdateMyProfileDataTask(myProfileIncomeUpdateRequestDto));
                                dialogBuilder.dismiss();
                            }
                        }

                    }
                } else if (flag == EDIT_SHOP_ADDRESS) {
                    String mpin = editTextMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        MyProfileShopAddressRequestDto myProfileShopAddressRequestDto = new MyProfileShopAddressRequestDto();
                        myProfileShopAddressRequestDto.setFeSessionId(Util.sessionId());
                        myProfileShopAddressRequestDto.setMpin(mpin);
                        myProfileShopAddressRequestDto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        ShopAddressUpdateMyProfileDataDto shopAddressUpdateMyProfileDataDto = new ShopAddressUpdateMyProfileDataDto();
                        // All address values are read straight from the fields. City and state are
                        // the values filled by the pincode lookup.
                        shopAddressUpdateMyProfileDataDto.setShopName(mEtProfileEditShopName.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setAddressL1(mEtMyProfileAddressLine1.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setAddressL2(mEtMyProfileAddressLine2.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setPinCode(mEtMyProfilePin.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setShopDistrict(mEtMyProfileDistrict.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setShopCity(mEtMyProfileCity.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setShopState(mEtMyProfileState.getText().toString());
                        shopAddressUpdateMyProfileDataDto.setConsentFlag(shoAddressIsChecked);
                        myProfileShopAddressRequestDto.setShopAddressUpdateData(shopAddressUpdateMyProfileDataDto);
                        if (!PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") || !Util.isLocationEnabled(getActivity())) {
                            initiateLocation(true);
                        } else {
                            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            } else {
                                DialogUtil.showLoadingDialog(getActivity());
                                // The result arrives as MyProfileShopAddressUpdateDetailsEvent in
                                // getShopAddressUpdateFetched.
                                ThreadUtils.getDefaultExecutorService().submit(new ShopAddressUpdateMyProfileDataTask(myProfileShopAddressRequestDto));
                                dialogBuilder.dismiss();
                            }
                        }

                    }
                } else if (flag == EDIT_NOB) {
                    String mpin = editTextMpin.getText().toString();
                    if (TextUtils.isEmpty(mpin)) {
                        Toast.makeText(getActivity(), getString(R.string.enter_mpin_heading), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        MyProfileNobUpdateRequestDto myProfileNobUpdateRequestDto = new MyProfileNobUpdateRequestDto();
                        myProfileNobUpdateRequestDto.setFeSessionId(Util.sessionId());
                        myProfileNobUpdateRequestDto.setMpin(mpin);
                        myProfileNobUpdateRequestDto.setRetailerId(APBSharedPrefrenceUtil.getString("mobileNo", ""));
                        NobUpdateMyProfileDataDto nobUpdateMyProfileDataDto = new NobUpdateMyProfileDataDto();
                        // Sends both the selected text and the adapter id held in nobId.
                        nobUpdateMyProfileDataDto.setNob(selectedItemNOB);
                        nobUpdateMyProfileDataDto.setNobID(nobId);
                        nobUpdateMyProfileDataDto.setConsentFlag(nobIsChecked);
                        myProfileNobUpdateRequestDto.setNobUpdateData(nobUpdateMyProfileDataDto);
                        if (!PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") || !Util.isLocationEnabled(getActivity())) {
                            initiateLocation(true);
                        } else {
                            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            } else {
                                DialogUtil.showLoadingDialog(getActivity());
                                // The result arrives as MyProfileNobUpdateDetailsEvent in
                                // getNOBUpdate.
                                ThreadUtils.getDefaultExecutorService().submit(new NobUpdateMyProfileDataTask(myProfileNobUpdateRequestDto));
                                dialogBuilder.dismiss();
                            }
                        }

                    }
                }


            }
        });
        // Back and outside touches do not close the dialog, so it closes only through Cancel or a
        // submitted request.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * The result arrives as ReKycEvents in onFetchRekycResponse.
     */
    private void fetchRetKyc() {
        ThreadUtils.getDefaultExecutorService().submit(new RetRekycTask());
    }

    // change MPIN
    private void openChangeMpinFragment(String from) {
        // Passes the caller's label in OPEN_FROM: "Change mPIN" from the button, "Forget mPIN"
        // after a successful forgot request.
        final Bundle bundle = new Bundle();
        bundle.putString("OPEN_FROM", from);
        Fragment targetFragment = new FragmentChangeMPIN();
        targetFragment.setArguments(bundle);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Change mPIN");
        ft.replace(R.id.frag_container, targetFragment, "Change mPIN");
        ft.commit();
    }

    /**
     * The picker opens at today's date and blocks future dates. If calculateAge gives under 17 for
     * the chosen date, a toast shows and neither the field nor payloadDt changes. Otherwise both
     * receive the same dd-MM-yyyy text, for example 05-06-2000.
     */
    private void openDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.DialogTheme, (datePicker, mYear, mMonth, mDay) -> {
            calendar.set(Calendar.YEAR, mYear);
            calendar.set(Calendar.MONTH, mMonth);
            calendar.set(Calendar.DAY_OF_MONTH, mDay);
            int age = calculateAge(calendar.getTimeInMillis());
            boolean ageVerified = age >= 17;

            if (!ageVerified) {
                Toast.makeText(requireActivity(), getString(R.string.pan_dob_date), Toast.LENGTH_SHORT).show();
            } else {
                Date date = calendar.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String strDate = dateFormat.format(date);
                payloadDt = dateFormat.format(date);
                etPanDOB.setText(strDate);
            }

        }, year, month, day);
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        // Caps the picker at the current moment, so a birth date can never be in the future.
        datePickerDialog.getDatePicker().setMaxDate(now);
        datePickerDialog.show();
    }

    /**
     * Device adding runs in a separate activity, not a fragment, so no back-stack entry is added
     * here.
     */
    private void openAddDeviceFragment() {
        Intent addDevice = new Intent(requireActivity(), AddDeviceQRScanActivity.class);
        startActivity(addDevice);

    }

    private void openMyDeviceFragment() {
        FragmentMyDevice targetFragment = new FragmentMyDevice();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Change mPIN");
        ft.replace(R.id.frag_container, targetFragment, "Change mPIN");
        ft.commit();
    }

    /**
     * Opens re-KYC in the same container with the shared back-stack name.
     */
    private void openRekycFragment() {
        Ret_RekycFragment targetFragment = new Ret_RekycFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Change mPIN");
        ft.replace(R.id.frag_container, targetFragment, "Change mPIN");
        ft.commit();
    }

    /**
     * The result arrives as MyProfileFeatureControlEvents in onFeatureControl.
     */
    private void requestFeatureControl() {
        ThreadUtils.getSingleThreadedExecutor().submit(new FeatureControlTask(FlowDecision.MYPROFILEFEATURECONTROL));
    }

    /**
     * onShopUpdateStatus dismisses this loading dialog.
     */
    private void checkShopUpdateStatus() {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new GetShopUpdateStatusTask(true));
    }

    /**
     * Used both at first load and after any successful update. onGetRetChargeAmountComplete
     * dismisses the loading dialog.
     */
    private void makeRetailerFetchProfileRequest() {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new GetCheckRetChargeTask());
    }

    /**
     * Dismisses loading and shows the re-KYC section when the notification flag text equals
     * "true", ignoring case. Both dates are first parsed as yyyy-MM-dd only as a check. If either
     * fails, the exception is logged and the section stays hidden. The stored preference makes
     * init show the section directly on later visits.
     */
    @Subscribe
    public void onFetchRekycResponse(final ReKycEvents event) {
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getReponse() != null && event.getReponse().getResponseDTO() != null) {
            RetRekycDTO dto = event.getReponse().getResponseDTO().getData();
            if (dto != null) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    sdf.parse(dto.getRequestCreatedDate());
                    sdf.parse(dto.getExpectedSubmittedDate());
                    if (dto.isNotificationEnable() != null && dto.isNotificationEnable().equalsIgnoreCase("true")) {
                        APBSharedPrefrenceUtil.putBoolean("is_enable_rekyc", true);
                        ll_rekyc.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    LogUtils.errorLog("TAG", "Can't parse date " + e.getMessage());
                }
            }
        }
    }


    /**
     * Ends the load trace and applies the two feature switches. A missing response leaves the
     * layout defaults in place.
     */
    @Subscribe
    public void onFeatureControl(MyProfileFeatureControlEvents events) {
        PerfLifecycleCallbacks.getInstance().stopTrace("my_profile_loading");
        if (events != null && events.getReponse() != null && events.getReponse().getResponseDTO() != null) {
            boolean isEnableShopAddress = events.getReponse().getResponseDTO().isShopAddressNewProfile();
            boolean isEnableDocumentUploadFeature = events.getReponse().getResponseDTO().isEnableDocumentUploadFeature();

            // When enabled, the link is shown and its status is fetched. onShopUpdateStatus may
            // then replace the text and click handling.
            if (isEnableShopAddress) {
                tvEditShopDetails.setVisibility(View.VISIBLE);
                checkShopUpdateStatus();
            } else {
                tvEditShopDetails.setVisibility(View.GONE);
            }

            // Loads upload static data. Its observer then fetches the uploaded documents, so the
            // list needs both calls to succeed.
            if (isEnableDocumentUploadFeature) {
                llDocumentUpload.setVisibility(View.VISIBLE);
                uploadDocViewModel.callStaticData();
            }
        }
    }

    /**
     * Three outcomes: both codes 0 gives a success dialog offering Change MPIN; outer code 0 with
     * any other inner code shows the server message; any other outer code shows a generic error.
     * All three use this fragment as callback, and isForgetMpinSuccess tells them apart.
     */
    @Subscribe
    public void onForgetmPinResponse(ForgetmPinProfileEvent event) {
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse response = event.getResponse();
        ForgetmPinResponseDTO responseDTO = response.getResponseDTO();
        DialogGeneric dialogGeneric = new DialogGeneric();
        if (response.getCode() == 0) {
            if (responseDTO != null && responseDTO.getCode().equalsIgnoreCase("0")) {
                isForgetMpinSuccess = true;
                dialogGeneric.config(getString(R.string.msg_default_message_change), "Change MPIN", "Cancel", true, getActivity().getResources().getColor(R.color.normal_dialog_textcolor), getActivity().getResources().getColor(R.color.normal_dialog_bgcolor), this);
            } else {
                isForgetMpinSuccess = false;
                dialogGeneric.config(response.getMessageText(), "OK", "", false, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            }
        } else {
            isForgetMpinSuccess = false;
            dialogGeneric.config(new StringBuilder().append("Something Went Wrong.").append('\n').toString(), "OK", "", false, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        }
        dialogGeneric.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");
    }

    /**
     * First button of the forgot-mPIN result dialog. It navigates only after a success, then
     * resets the flag.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
        if (isForgetMpinSuccess) {
            openChangeMpinFragment("Forget mPIN");
        }
        isForgetMpinSuccess = false;
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {
        dialogGeneric.dismiss();
    }

    /**
     * On code 0 with a DTO, a non-empty meta description collapses the income form and shows the
     * text in a dialog whose OK re-fetches the flags and the profile. An empty description leaves
     * the form open. Any other code shows the message text, or a generic error when that text is
     * empty.
     */
    @Subscribe
    public void getIncomeUpdateFetched(MyProfileIncomeUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileIncomeUpdateDetailsResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null) {
            if (!(response.getResponseDTO().getMeta().getDescription() == null || response.getResponseDTO().getMeta().getDescription().length() <= 0)) {
                ll_my_profile_total_income.setVisibility(View.VISIBLE);
                ll_my_profile_edit_total_income.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), response.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.apb_generic_err_msg), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Dismisses only while the activity is alive and not finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.dismiss();
            }
        }
    };

    /**
     * After an update is acknowledged, this re-reads the edit flags and the retailer profile, so
     * the read layouts show server data and the edit icons match the new permissions.
     */
    private DialogInterface.OnClickListener okButtonClickListenerDetailsUpdate = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                DialogUtil.showLoadingDialog(getActivity());
                ThreadUtils.getSingleThreadedExecutor().submit(new MyProfileUpdateFlagTask());
                triggerRetailerFetchProfileRequest();
                dialog.dismiss();
            }
        }
    };

    /**
     * Sums the numbers in a stored income string split on '|' and '-', skipping empty pieces.
     * Example: "100000-200000|50000" gives 350000.0, and "|5000" gives 5000.0. Any piece that is
     * not a number returns null, and a null input gives "0.0".
     */
    public String getAnnualIncome(String income) {
        double total = 0;
        try {
            if (income != null) {
                String delims = "[\\|\\-]";
                String[] tokens = income.split(delims);
                for (String item : tokens) {
                    if (item != null && !item.isEmpty()) {
                        total += Double.parseDouble(item);
                    }
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return Double.toString(total);
    }

    /**
     * Same contract as the income handler, applied to the GST layouts.
     */
    @Subscribe
    public void getGSTUpdateFetched(MyProfileGSTUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileGSTUpdateDetailsResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null) {
            if (!(response.getResponseDTO().getMeta().getDescription() == null || response.getResponseDTO().getMeta().getDescription().length() <= 0)) {
                ll_my_profile_gst_number.setVisibility(View.VISIBLE);
                ll_my_profile_edit_gst_number.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), response.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.apb_generic_err_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same success path as the other update handlers, but a failure shows an OK dialog instead of
     * a toast.
     */
    @Subscribe
    public void getPanCardUpdateFetched(MyProfileUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileUpdateDetailsResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null) {
            if (!(response.getResponseDTO().getMeta().getDescription() == null || response.getResponseDTO().getMeta().getDescription().length() <= 0)) {
                ll_my_profile_pan_number.setVisibility(View.VISIBLE);
                ll_my_profile_edit_pan_number.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), response.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else {
            DialogUtil.showOkMessageDialogContext(getActivity(), response.getMessageText() != null && !response.getMessageText().isEmpty() ? response.getMessageText() : getString(R.string.apb_generic_err_msg), okButtonClickListener);
        }
    }

    /**
     * Same contract as the income handler, applied to the nature-of-business layouts.
     */
    @Subscribe
    public void getNOBUpdate(MyProfileNobUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileNobUpdateDetailsResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null) {
            if (!(response.getResponseDTO().getMeta().getDescription() == null || response.getResponseDTO().getMeta().getDescription().length() <= 0)) {
                ll_my_profile_nob.setVisibility(View.VISIBLE);
                ll_my_profile_edit_nob.setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), response.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.apb_generic_err_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Success collapses the shop address form the same way as the other handlers.
     */
    @Subscribe
    public void getShopAddressUpdateFetched(MyProfileShopAddressUpdateDetailsEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileShopAddressUpdateDetailsResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null) {
            if (!(response.getResponseDTO().getMeta().getDescription() == null || response.getResponseDTO().getMeta().getDescription().length() <= 0)) {
                mView.findViewById(R.id.ll_my_profile_shop_address).setVisibility(View.VISIBLE);
                mView.findViewById(R.id.ll_my_profile_edit_shop_address).setVisibility(View.GONE);
                DialogUtil.showOkMessageDialogIncome(getActivity(), response.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
            }
        } else if ("6115".equalsIgnoreCase(response.getErrorCode()) && response.getResponseDTO() != null) {
            clearEditShopAddress();
            mView.findViewById(R.id.ll_my_profile_shop_address).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.ll_my_profile_edit_shop_address).setVisibility(View.GONE);
            DialogUtil.showOkMessageDialogIncome(getActivity(), response.getResponseDTO().getMeta().getDescription(), okButtonClickListenerDetailsUpdate);
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.apb_generic_err_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the address, pin, district, city, state and declaration. The shop name keeps its
     * text, which setRetailerInfo filled from preferences.
     */
    private void clearEditShopAddress() {
        mEtMyProfileAddressLine1.setText("");
        mEtMyProfileAddressLine2.setText("");
        mEtMyProfilePin.setText("");
        mEtMyProfileDistrict.setText("");
        mEtMyProfileCity.setText("");
        mEtMyProfileState.setText("");
        checkShopAddressDeclaration.setChecked(false);
    }

    /**
     * Maps a shop-update status to the link's look. A null or unknown status hides it. OPEN,
     * IN_PROGRESS, SUBMITTED and CLOSED show the message with no click action. The rejected states
     * re-enable the click and render "part1|part2" as red then green text, with "NA" shown when
     * the message does not split into exactly two parts.
     */
    private void setStatus(String status, String message) {
        if (status == null) {
            tvEditShopDetails.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase("OPEN") || status.equalsIgnoreCase("IN_PROGRESS")) {
            tvEditShopDetails.setOnClickListener(null);
            tvEditShopDetails.setText(message);
            tvEditShopDetails.setTextColor(getResources().getColor(R.color.light_green));
        } else if (status.equalsIgnoreCase("SUBMITTED")) {
            tvEditShopDetails.setOnClickListener(null);
            tvEditShopDetails.setText(message);
            tvEditShopDetails.setTextColor(getResources().getColor(R.color.orange));
        } else if (status.equalsIgnoreCase("CLOSED")) {
            tvEditShopDetails.setOnClickListener(null);
            tvEditShopDetails.setText(message);
            tvEditShopDetails.setTextColor(getResources().getColor(R.color.light_green));
        } else if (status.equalsIgnoreCase("REJECTED_DIST") || status.equalsIgnoreCase("REJECTED_CRM") || status.equalsIgnoreCase("REJECTED")) {
            tvEditShopDetails.setOnClickListener(this);
            // Example: "Rejected|Update again" shows "Rejected" in red followed by "Update again"
            // in green.
            String[] messageArray = message.split("\\|");
            if (messageArray.length == 2) {
                String messageDisp = "<font color=#e40000>" + messageArray[0] + "</font>" + " " + "<font color=#00AF91>" + messageArray[1] + "</font>";
                tvEditShopDetails.setText(Html.fromHtml(messageDisp));
            } else {
                tvEditShopDetails.setText("NA");
            }
        } else {
            tvEditShopDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides each edit icon from the server's editable flags. Any failure shows a toast
     * and leaves the icons as they were.
     */
    @Subscribe
    public void onMyProfileFlagUpdateFetched(final MyProfileUpdateFlagEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileUpdateFlagResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getData() != null) {
            boolean isPanEditabel = response.getResponseDTO().getData().isPanEditable();
            boolean isGstEditabel = response.getResponseDTO().getData().isGstEditable();
            boolean isIncomeEditabel = response.getResponseDTO().getData().isIncomeEditable();
            boolean isNobEditabel = response.getResponseDTO().getData().isNobEditable();

            if (isPanEditabel) {
                mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_pan_number).setVisibility(View.GONE);
            }
            if (isGstEditabel) {
                mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_gst_number).setVisibility(View.GONE);
            }
            if (isIncomeEditabel) {
                mView.findViewById(R.id.img_edit_total_income).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_total_income).setVisibility(View.GONE);
            }
            if (isNobEditabel) {
                mView.findViewById(R.id.img_edit_nob).setVisibility(View.VISIBLE);
            } else {
                mView.findViewById(R.id.img_edit_nob).setVisibility(View.GONE);
            }
            LogUtils.debugLog(LOG_TAG, "EditableDetails=" + response.getResponseDTO().getData());
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.apb_generic_err_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the spinner items from the server list in order, so adapter position and id match the
     * list index. Failure shows a toast and leaves the spinner as it was.
     */
    @Subscribe
    public void onNobDataFetched(final MyProfileNobDataEvent event) {
        DialogUtil.dismissLoadingDialog();
        MyProfileNobDataResponse response = event.getResponse();
        if (response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getData().getNatureOfBusiness() != null) {
            LogUtils.debugLog(LOG_TAG, "NOBDetails=" + response.getResponseDTO().getData().getNatureOfBusiness().size());
            String[] nobSpinner = new String[response.getResponseDTO().getData().getNatureOfBusiness().size()];
            for (int i = 0; i < response.getResponseDTO().getData().getNatureOfBusiness().size(); i++) {
                nobSpinner[i] = response.getResponseDTO().getData().getNatureOfBusiness().get(i).getNatureOfBusiness();
            }
            nobDataList = Arrays.asList(nobSpinner);
            adapterNobData = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, nobDataList);
            spinner_nob.setAdapter(adapterNobData);
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : getString(R.string.apb_generic_err_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the profile fields into preferences, then repaints. The fetched flag is set as soon
     * as data exists. Each field is written only when present, so a missing field keeps its older
     * stored value. Name parts are joined with single spaces, with empty text for missing parts:
     * first "A", no middle, last "B" gives "A  B".
     */
    @Subscribe
    public void onGetRetChargeAmountComplete(GetRetChargeAmountResultEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getResponse() != null) {
            GetRetchargeAmountResultResponse response = event.getResponse();
            if (response != null && response.getResponseDTO() != null && response.getResponseDTO().getMeta().getCode().equalsIgnoreCase("0")) {
                LogUtils.debugLog("RETCHARGE-", "REPONSE-" + response.getResponseDTO().getData());
                GetRetchargeAmountResultDTO responseDTO = response.getResponseDTO();
                if (responseDTO.getData() != null) {
                    APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", true);
                    if (responseDTO.getData().getName() != null) {
                        APBSharedPrefrenceUtil.putString("retname", (responseDTO.getData().getName().getFirst() != null ? responseDTO.getData().getName().getFirst() : "") + ' ' + (responseDTO.getData().getName().getMid() != null ? responseDTO.getData().getName().getMid() : "") + ' ' + (responseDTO.getData().getName().getLast() != null ? responseDTO.getData().getName().getLast() : ""));
                    }
                    if (responseDTO.getData().getAddresses() != null && responseDTO.getData().getAddresses().getShop() != null && responseDTO.getData().getAddresses().getShop().getShopName() != null) {
                        APBSharedPrefrenceUtil.putString("retShopName", (responseDTO.getData().getAddresses().getShop().getShopName() != null ? responseDTO.getData().getAddresses().getShop().getShopName() : ""));
                    }
                    if (responseDTO.getData().getAddresses() != null && responseDTO.getData().getAddresses().getShop() != null) {
                        APBSharedPrefrenceUtil.putString("address", (responseDTO.getData().getAddresses().getShop().getLine1() != null ? responseDTO.getData().getAddresses().getShop().getLine1() : "") + ' ' + (responseDTO.getData().getAddresses().getShop().getLine2() != null ? responseDTO.getData().getAddresses().getShop().getLine2() : "") + ' ' + (responseDTO.getData().getAddresses().getShop().getLine3() != null ? responseDTO.getData().getAddresses().getShop().getLine3() : ""));
                    }
                    if (responseDTO.getData().getId() != null) {
                        APBSharedPrefrenceUtil.putString("retCategory", (responseDTO.getData().getId() != null ? responseDTO.getData().getId() : ""));
                    }
                    if (responseDTO.getData().getParent() != null && responseDTO.getData().getParent().getNatlId() != null) {
                        APBSharedPrefrenceUtil.putString("disNumber", (responseDTO.getData().getParent().getNatlId() != null ? responseDTO.getData().getParent().getNatlId() : ""));
                    }
                    if (responseDTO.getData().getParent() != null && responseDTO.getData().getParent().getName() != null) {
                        APBSharedPrefrenceUtil.putString("disName", (responseDTO.getData().getParent().getName() != null ? responseDTO.getData().getParent().getName() : ""));
                    }
                    if (responseDTO.getData().getIdentities() != null && responseDTO.getData().getIdentities().getPan() != null && responseDTO.getData().getIdentities().getPan().getId() != null) {
                        APBSharedPrefrenceUtil.putString("retailerPAN", (responseDTO.getData().getIdentities().getPan().getId() != null ? responseDTO.getData().getIdentities().getPan().getId() : ""));
                    }
                    if (responseDTO.getData().getIdentities() != null && responseDTO.getData().getIdentities().getGst() != null && responseDTO.getData().getIdentities().getGst().getId() != null) {
                        APBSharedPrefrenceUtil.putString("retailerGST", (responseDTO.getData().getIdentities().getGst().getId() != null ? responseDTO.getData().getIdentities().getGst().getId() : ""));
                    }
                    if (responseDTO.getData().getIncomeDetails() != null && responseDTO.getData().getIncomeDetails().getRetailerIncomeDetails() != null) {
                        APBSharedPrefrenceUtil.putString("income", (responseDTO.getData().getIncomeDetails().getRetailerIncomeDetails() != null ? responseDTO.getData().getIncomeDetails().getRetailerIncomeDetails() : ""));
                    }
                    if (responseDTO.getData().getAccounts() != null && responseDTO.getData().getAccounts().getRet() != null && responseDTO.getData().getAccounts().getRet().getNumber() != null) {
                        APBSharedPrefrenceUtil.putString("accountNumber", (responseDTO.getData().getAccounts().getRet().getNumber() != null ? responseDTO.getData().getAccounts().getRet().getNumber() : ""));
                    }
                    // Nature of business is written only when accounts, aux info, the nob object
                    // and its text are all present.
                    if (responseDTO.getData().getAccounts() != null && responseDTO.getData().getProfileAuxInfo() != null && responseDTO.getData().getProfileAuxInfo().getNob() != null && responseDTO.getData().getProfileAuxInfo().getNob().getNatureOfBusiness() != null) {
                        APBSharedPrefrenceUtil.putString("nob", (responseDTO.getData().getProfileAuxInfo().getNob() != null ? responseDTO.getData().getProfileAuxInfo().getNob().getNatureOfBusiness() : ""));
                    }
                    if (responseDTO.getData().getIfsc() != null) {
                        APBSharedPrefrenceUtil.putString("ifscCode", (responseDTO.getData().getIfsc() != null ? responseDTO.getData().getIfsc() : ""));
                    }
                    setRetailerInfo();
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-fetches the profile after an acknowledged update.
     */
    private void triggerRetailerFetchProfileRequest() {
        makeRetailerFetchProfileRequest();
    }

    /**
     * Repaints the profile labels from preferences and reloads the gst and pan fields, which the
     * GST validation and the income PAN rule read.
     */
    private void setRetailerInfo() {


        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_address)).setText(APBSharedPrefrenceUtil.getString("address", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_shop_name)).setText(APBSharedPrefrenceUtil.getString("retShopName", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_retailer_code)).setText(APBSharedPrefrenceUtil.getString("retCategory", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distribut_name)).setText(APBSharedPrefrenceUtil.getString("disName", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_distributor_number)).setText(APBSharedPrefrenceUtil.getString("disNumber", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_name)).setText(APBSharedPrefrenceUtil.getString("retname", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_number)).setText(APBSharedPrefrenceUtil.getString("mobileNo", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_ifsc)).setText(APBSharedPrefrenceUtil.getString("ifscCode", ""));
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_account_number)).setText(APBSharedPrefrenceUtil.getString("accountNumber", ""));


        mEtProfileEditShopName.setText(APBSharedPrefrenceUtil.getString("retShopName", ""));
        gst = APBSharedPrefrenceUtil.getString("retailerGST", "");
        pan = APBSharedPrefrenceUtil.getString("retailerPAN", "");
        String income = APBSharedPrefrenceUtil.getString("income", "");
        String nob = APBSharedPrefrenceUtil.getString("nob", "");

        // The income label shows the getAnnualIncome total, such as "350000.0" for
        // "100000-200000|50000".
        if (income != null && income.length() > 0) {
            String anualIncome = getAnnualIncome(income);
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_income)).setText(anualIncome);
        }
        if (gst != null && gst.length() > 0) {
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_gst)).setText(gst);
        }
        // The PAN label is set, masked, only when the trimmed value has exactly 10 characters;
        // otherwise it keeps its previous text.
        if (pan != null && pan.trim().length() == 10) {
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setText(CommonUtils.INSTANCE.validatePANMasked(pan));//masked PAN for display
        }
        if (nob != null && nob.length() > 0) {
            ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_nob)).setText(nob);
        }
    }

    /**
     * Shows the captured PAN unmasked and stores PAN upper-cased together with the GST.
     */
    @Override
    public void onGSTCaptureSuccess(String gst, String pan) {
        mView.findViewById(R.id.tv_my_profile_pan).setVisibility(View.VISIBLE);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setText(pan);
        APBSharedPrefrenceUtil.putString("retailerPAN", pan.toUpperCase());
        APBSharedPrefrenceUtil.putString("retailerGST", gst);
    }

    @Override
    public void onPANCaptureSuccess(String pan) {
        mView.findViewById(R.id.tv_my_profile_pan).setVisibility(View.VISIBLE);
        ((AppCompatTextView) mView.findViewById(R.id.tv_my_profile_pan)).setText(pan);
        APBSharedPrefrenceUtil.putString("retailerPAN", pan.toUpperCase());
    }

    /**
     * The confirm dialog has its own callback. Yes sends the forgot request, whose result goes to
     * onForgetmPinResponse.
     */
    private void forgotMpinConfirmDialog() {
        DialogGeneric dialog = new DialogGeneric();
        dialog.config(getString(R.string.msg_forgot_password_confrm), "Yes", "Cancel", true, getActivity().getResources().getColor(R.color.normal_dialog_textcolor), getActivity().getResources().getColor(R.color.normal_dialog_bgcolor), new DialogGeneric.GenericDialogCallBack() {
            @Override
            public void onSecondButtonClick(DialogGeneric dialogGeneric) {
                dialogGeneric.dismiss();
            }

            @Override
            public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
                triggerForgetMpinRequest();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "Forgot mPIN Confirm");
    }

    private void triggerForgetMpinRequest() {
        makeForgetMpinRequest();
    }

    /**
     * Builds the request with a fresh session id and fixed language, version and channel values.
     * The result arrives as ForgetmPinProfileEvent.
     */
    private void makeForgetMpinRequest() {
        ForgetmPinDTO forgetmPinDTO = new ForgetmPinDTO();
        forgetmPinDTO.setFeSessionId(Util.sessionId());
        forgetmPinDTO.setLangId("001");
        forgetmPinDTO.setVer(Constants.DEFAULT_VERSION);
        forgetmPinDTO.setChannel("RAPP");
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(forgetmPinDTO, true));
    }

    /**
     * No journey name is reported for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Meta status 0 passes the server status and message to setStatus. Any other status restores
     * the default link text and click handling. A missing response or meta leaves the link
     * unchanged.
     */
    @Subscribe
    public void onShopUpdateStatus(GetShopUpdateStatusEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getResponse() != null && event.getResponse().getResponseDTO() != null) {
            if (event.getResponse().getResponseDTO().getMeta() != null) {
                if (event.getResponse().getResponseDTO().getMeta().getStatus() == 0) {

                    String status = event.getResponse().getResponseDTO().getData().getStatus();
                    String message = event.getResponse().getResponseDTO().getData().getMessage();
                    setStatus(status, message);
                } else {
                    tvEditShopDetails.setText(getString(R.string.update_my_shop_details));
                    tvEditShopDetails.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Status 0 shows the server description in a popup and updates the link through setStatus.
     * Other statuses show the description in a popup. A missing response shows an error toast.
     */
    @Subscribe
    public void onShopAddressUpdate(ShopUpdateEvent event) {
        DialogUtil.dismissLoadingDialog();
        if (event != null && event.getResponse() != null && event.getResponse().getResponseDTO() != null && event.getResponse().getResponseDTO().getMeta() != null) {
            MetaResponseDTO meta = event.getResponse().getResponseDTO().getMeta();
            if (meta.getStatus() == 0) {
                String status = event.getResponse().getResponseDTO().getData().getStatus();
                String message = event.getResponse().getResponseDTO().getData().getMessage();
                CommonUtils.INSTANCE.warningPopup(requireContext(), "", event.getResponse().getResponseDTO().getMeta().description, "", false, true, (view, position) -> {});
                setStatus(status, message);
            } else {
                CommonUtils.INSTANCE.warningPopup(requireContext(), "", meta.getDescription(), "", true, true, (view, position) -> {});
            }
        } else {
            Util.showErrorToast(getString(R.string.something_went_wrong));
        }
    }

    /**
     * Refreshes the comma-stripped texts of both income selections and their numeric forms, then
     * sums them once both sides are selected. Positions above 7 use the fixed "1000001" as their
     * number while the item text is still what gets sent.
     */
    private void selectItemValue() {

        if (agricultureIncome != -1) {
            selectedItemAgricultureIcome = spinner_agriculture_income.getItemAtPosition(agricultureIncome).toString().replace(",", "");
        }
        if (nonAgricultureIncome != -1) {
            selectedItemNonAgricultureIncome = spinner_non_agriculture_income.getItemAtPosition(nonAgricultureIncome).toString().replace(",", "");
        }
        if (agricultureIncome > 7) {
            selectedItemAgricultureIcome = spinner_agriculture_income.getItemAtPosition(agricultureIncome).toString().replace(",", "");
            agriIncome = "1000001";
        } else if (agricultureIncome > -1) {
            selectedItemAgricultureIcome = spinner_agriculture_income.getItemAtPosition(agricultureIncome).toString().replace(",", "");
            agriIncome = selectedItemAgricultureIcome;
        }

        if (nonAgricultureIncome > 7) {
            selectedItemNonAgricultureIncome = spinner_non_agriculture_income.getItemAtPosition(nonAgricultureIncome).toString().replace(",", "");
            nonagriIncome = "1000001";
        } else if (nonAgricultureIncome > -1) {
            selectedItemNonAgricultureIncome = spinner_non_agriculture_income.getItemAtPosition(nonAgricultureIncome).toString().replace(",", "");
            nonagriIncome = selectedItemNonAgricultureIncome;
        }

        // Example: items "50,000" and "2,00,000" become 50000 and 200000, so anualAmount is
        // 250000.
        if (agricultureIncome > -1 && nonAgricultureIncome > -1) {
            anualAmount = Integer.parseInt(agriIncome) + Integer.parseInt(nonagriIncome);
        }

    }

    /**
     * Stores the selected text with commas removed; the read is gated on agricultureIncome not
     * being -1.
     */
    private void selectItemValueNOB() {
        if (agricultureIncome != -1) {
            selectedItemNOB = spinner_nob.getItemAtPosition(nob).toString().replace(",", "");
        }
    }

    /**
     * Shop update consent flow: the static data is shown as a title, a message and a consent line
     * in two languages. Accepting asks for the mPIN, which is then sent through
     * requestShopUpdateStatus. Cancelling the mPIN dialog sends nothing.
     */
    private final void observStaticData() {
        shopaddressViewModel.getGetStaticData().observe(this, new Observer<StaticDataResponse.StaticData>() {
            @Override
            public void onChanged(StaticDataResponse.StaticData data) {
                DialogUtil.dismissLoadingDialog();
                if (data != null && data.getStaticData() != null) {
                    String msg = "<font color=#000000><b>" + data.getStaticData().getTitle() + "</b><br></font>" + " " + "<font color=#000>" + data.getStaticData().getMessage() + "</font>";
                    String acceptMsg = data.getStaticData().getConsent() + '/' + data.getStaticData().getConsent_hindi();
                    CommonUtils.INSTANCE.warningPopup(requireContext(), msg, "", acceptMsg, false, true, new OnItemClickListeners() {
                        @Override
                        public void onItemClick(@NonNull View view, int position) {
                            CommonUtils.INSTANCE.MPinDialogBox(requireActivity(), new MPinDialogClickListener() {
                                @Override
                                public void onOkClicked(@NonNull String mpinVal) {
                                    triggerShopUpdateStatusRequest(mpinVal);
                                }

                                @Override
                                public void onCancelClicked() {

                                }
                            });
                        }
                    });
                }
            }
        });

        // Static-data errors dismiss the loading dialog and show the message as a toast.
        shopaddressViewModel.getErrorMutableData().observe(this, s -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(s);
        });
    }

    private void triggerShopUpdateStatusRequest(String mpinVal) {

        requestShopUpdateStatus(mpinVal);
    }

    /**
     * Sends the mPIN and the stored mobile number. onShopAddressUpdate receives the result and
     * dismisses the loading dialog.
     */
    private void requestShopUpdateStatus(String mpinVal) {
        DialogUtil.showLoadingDialog(getContext());
        EditShopUpdateTask task = new EditShopUpdateTask(true);
        String phone = APBSharedPrefrenceUtil.getString("mobileNo", "");
        ShopAddressEditRequest request = new ShopAddressEditRequest(mpinVal, phone);
        task.requestPayload(request);
        ThreadUtils.getSingleThreadedExecutor().submit(task);
    }

    /**
     * A prediction hides the calculate button and shows the value label, with the amount filled
     * only when data is present. Errors only toast, so the button stays available for another try.
     */
    private void observeCalculateMCashData() {
        mCalculateMCashViewModel.getMCashValueLiveData().observe(this, new Observer<CalculateMCashResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable CalculateMCashResponseDTO.DataDTO calculateMCashResponseDTO) {
                DialogUtil.dismissLoadingDialog();
                mBtnMCashCalculate.setVisibility(View.GONE);
                mTvMinMCashReqd.setVisibility(View.VISIBLE);
                if (calculateMCashResponseDTO != null) {
                    mTvMinMCashReqd.setText(getResources().getString(R.string.rupee_symbol) + ' ' + calculateMCashResponseDTO.getMCashPredicted());
                }
            }
        });

        mCalculateMCashViewModel.getMCashPredictErrorData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorPredictMCash) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorPredictMCash);
            }
        });
    }

    /**
     * Cash burnt today and the max business month are set only when the burnt value is present.
     * Errors show as a toast.
     */
    private void observeCashProfileData() {

        mCashProfileViewModel.getMCashProfileLiveData().observe(this, new Observer<MCashProfileResponseDTO.DataDTO>() {
            @Override
            public void onChanged(@Nullable MCashProfileResponseDTO.DataDTO data) {
                DialogUtil.dismissLoadingDialog();
                if (data != null && data.getMcashBurntToday() != null) {
                    String cashBurnt = data.getMcashBurntToday().isEmpty() ? "" : data.getMcashBurntToday();
                    mTvCashBurntToday.setText(getResources().getString(R.string.rupee_symbol) + ' ' + cashBurnt);
                    mTvMaxBusinessFrom.setText(data.getMaxUsecaseMonth());
                }
            }
        });

        mCashProfileViewModel.getMCashProfileErrorData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorProfileMCash) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(errorProfileMCash);
            }
        });
    }

    /**
     * Adding a new document opens the form with no arguments; tapping an uploaded document opens
     * it with that document under "DATA".
     */
    private void observeUploadDocuments() {
        tvAddNewDocument.setOnClickListener(view -> {
            startNewFragment(new AddNewDocumentFragment());
        });
        // Static data must arrive first: its types are appended to docTypeList before the uploaded
        // documents are requested, so the adapter can match types.
        uploadDocViewModel.getStaticResponseData().observe(getViewLifecycleOwner(), staticDataUploadDocResponse -> {
            if (staticDataUploadDocResponse != null) {
                docTypeList.addAll(staticDataUploadDocResponse.getDocTypeCustom());
                uploadDocViewModel.getUploadedDocuments();
            } else {
                Util.showToastS(getString(R.string.something_went_wrong));
            }
        });

        // Builds the list only when a document list is present; otherwise shows an error toast.
        uploadDocViewModel.getUploadedDocResponseData().observe(getViewLifecycleOwner(), dto -> {
            DialogUtil.dismissLoadingDialog();
            if (dto != null && dto.getDocumentDtoList() != null) {
                setupUploadedDocRecyclerView(dto);
            } else {
                Util.showToastS(getString(R.string.something_went_wrong));
            }
        });

        uploadDocViewModel.getErrorMutableData().observe(getViewLifecycleOwner(), s -> {
            DialogUtil.dismissLoadingDialog();
            handleError(s);
        });
    }

    /**
     * A new adapter is created for each response and given both the documents and the type list.
     */
    private void setupUploadedDocRecyclerView(UploadedDocResponse.DataDTO dto) {
        tvViewMore.setVisibility(View.VISIBLE);
        uploadedDocAdapter = new UploadedDocAdapter(requireContext());
        rvUploadDoc.setAdapter(uploadedDocAdapter);
        uploadedDocAdapter.addData(dto.getDocumentDtoList(), docTypeList);
        uploadedDocAdapter.setListeners(new OnItemDocClickListeners() {
            @Override
            public void onItemClick(@NonNull View view, int position) {

            }

            @Override
            public void onItemClick(@NonNull View view, int position, @NonNull HashMap<String, String> mapData, @NonNull String imagePathUrl, @NonNull String type) {

            }

            @Override
            public void onItemClick(@NonNull View view, @NonNull UploadedDocResponse.documentsListDto data) {
                final Bundle bundle = new Bundle();
                bundle.putSerializable("DATA", data);
                Fragment addNewDocFrag = new AddNewDocumentFragment();
                addNewDocFrag.setArguments(bundle);
                startNewFragment(addNewDocFrag);

            }
        });
        // View more switches the adapter between its short and full lists.
        tvViewMore.setOnClickListener(view -> {
            uploadedDocAdapter.toggleItemCount();
            uploadedDocAdapter.isShowingFullList();
            tvViewMore.setText("View Less");
        });
    }

    /**
     * Falls back to the server error string when the message is null or empty.
     */
    private void handleError(String data) {
        String error = data;
        if (data == null || data.isEmpty()) {
            error = getString(R.string.server_error);
        }
        Util.showErrorAlert(requireContext(), error);
    }

    /**
     * A pincode hit shows city and state as read-only fields and reveals the district row. An
     * error hides both and shows the message.
     */
    private void observerPinCodeData() {
        mPinCodeLookUpViewModel.getPinCodeLookUpLiveData().observe(this, new Observer<PincodeResponseDTO.DataDTO>() {
            @Override
            public void onChanged(PincodeResponseDTO.DataDTO dataDTO) {
                DialogUtil.dismissLoadingDialog();
                ll_city_state.setVisibility(View.VISIBLE);
                rl_district.setVisibility(View.VISIBLE);
                mEtMyProfileCity.setText(dataDTO.getCity());
                mEtMyProfileState.setText(dataDTO.getState());
                mEtMyProfileCity.setEnabled(false);
                mEtMyProfileState.setEnabled(false);
            }
        });

        mPinCodeLookUpViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errMsg) {
                DialogUtil.dismissLoadingDialog();
                rl_district.setVisibility(View.GONE);
                ll_city_state.setVisibility(View.GONE);
                Util.showToastS(errMsg);
            }
        });

    }
}
