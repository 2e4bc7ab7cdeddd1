/*
 * Runs the retailer login screen. It gathers credentials, which may be a typed mobile number and
 * password, a remembered token, or a token and user id passed in the host intent, and sends them
 * through LoginUserTask. It checks the signed reply and, on success, walks a fixed chain of
 * background tasks: subscription URL, profile, account details, then retailer roles, before
 * handing control to the host activity. Background tasks report back only through bus events, so
 * each @Subscribe handler starts the next task, and the chain needs the fragment to stay
 * registered between onCreateView and onDestroyView. When the server asks for device verification,
 * a SIM-binding flow fetches config and a target number, lets the user pick a SIM in a bottom
 * sheet, registers a token, sends an encrypted SMS, then binds and activates the device. The
 * isFromAWSLogin flag, set from intent extras, hides the form, skips input checks and turns most
 * failures into popups that can close the screen.
 */
package com.garnerex.retailer.feature.login.fragment;

import ai.dalnelin.androidsdk.DalnelinTranslationManager;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseRemoteConfig;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.dialog.DialogSupport;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.provider.RetailerRoleProvider;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.security.KeysUtil;
import com.zalmevex.apblib.sweepin.viewmodel.OTPViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.JSONUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.SharedPrefEncDec;
import com.zalmevex.apblib.util.SimBindingUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.simbinding.DeviceInfo;
import com.garnerex.core.simbinding.FinalSimCardInfo;
import com.garnerex.core.simbinding.SimBinding;
import com.garnerex.core.simbinding.SimCardInfo;
import com.garnerex.core.simbinding.SimInfo;
import com.garnerex.retailer.core.Keys;
import com.garnerex.retailer.core.secureView.Utils;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.login.activity.APBLLoginActivity;
import com.garnerex.retailer.feature.login.SendSMSStatus;
import com.garnerex.retailer.feature.login.dto.ActivateDeviceDto;
import com.garnerex.retailer.feature.login.dto.GetRetchargeAmountResultDTO;
import com.garnerex.retailer.feature.login.dto.LoginUserRequestDto;
import com.garnerex.retailer.feature.login.dto.LoginUserResponseDto;
import com.garnerex.retailer.feature.login.dto.LogoDto;
import com.garnerex.retailer.feature.login.dto.SimBindDto;
import com.garnerex.retailer.feature.login.dto.TokenRegisterDto;
import com.garnerex.retailer.feature.login.dto.UseCaseConfigDto;
import com.garnerex.retailer.feature.login.event.ActivateDeviceEvent;
import com.garnerex.retailer.feature.login.event.GetRetChargeAmountResultEvent;
import com.garnerex.retailer.feature.login.event.LoginUserOtpEvent;
import com.garnerex.retailer.feature.login.event.SimBindEvent;
import com.garnerex.retailer.feature.login.event.SimBindingTokenRegisterEvent;
import com.garnerex.retailer.feature.login.event.SubscriptionEvent;
import com.garnerex.retailer.feature.login.event.UseCaseConfigEvent;
import com.garnerex.retailer.feature.login.event.VMNEvent;
import com.garnerex.retailer.feature.login.response.ActivateDeviceResponse;
import com.garnerex.retailer.feature.login.response.GetRetchargeAmountResultResponse;
import com.garnerex.retailer.feature.login.response.LoginUserResponse;
import com.garnerex.retailer.feature.login.response.PopupResult;
import com.garnerex.retailer.feature.login.response.SimBindResponse;
import com.garnerex.retailer.feature.login.response.SimBindingTokenRegisterResponse;
import com.garnerex.retailer.feature.login.response.UseCaseConfigResponse;
import com.garnerex.retailer.feature.login.response.VMNResponse;
import com.garnerex.retailer.feature.login.task.ActivateDeviceTask;
import com.garnerex.retailer.feature.login.task.GetCheckRetChargeTask;
import com.garnerex.retailer.feature.login.task.GetSubscriptionUrlTask;
import com.garnerex.retailer.feature.login.task.LoginUserTask;
import com.garnerex.retailer.feature.login.task.SimBindTask;
import com.garnerex.retailer.feature.login.task.SimBindingTokenRegisterTask;
import com.garnerex.retailer.feature.login.task.UseCaseConfigTask;
import com.garnerex.retailer.feature.login.task.VMNTask;
import com.garnerex.retailer.feature.login.viewmodel.DeviceValidationViewModel;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.retonboarding.fragment.FragmentRetailerSendOTP;
import com.garnerex.retailer.feature.retonboarding.model.OTPViewModelIVR;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onBackPressed overrides the base class hook, and every form button's click arrives in the single
 * onClick below, which dispatches by view id.
 */
public class FragmentLoginCredentials extends BackHandeledFragment implements View.OnClickListener {

    /**
     * Request code for the single phone-number or phone-state permission that onResume asks for,
     * and that onRequestPermissionsResult asks for again after a denial.
     */
    public static final int READ_PHONE_PERMISSION_REQUEST_CODE = 0x00c9;
    /**
     * Request code used when startLogin asks for the whole permissions array through
     * PermissionUtil.getMultiPermission; onRequestPermissionsResult checks its first three
     * results.
     */
    public static final int PERMISSION_CODE = 523;
    private final String TAG = "FragmentLoginCredentials";
    private View mView;
    private TextInputLayout mobileNumberLayout;
    private TextInputLayout passwordLayout;
    private OTPViewModel mOtpViewModel;
    /**
     * Set from each successful OTP send and passed to validateDevice, so the OTP dialog must only
     * be used after a send has succeeded.
     */
    private String mVerificationToken;
    /**
     * Created anew by every showOTPDialog call. The device-validation observers dismiss it, so
     * they assume an OTP dialog was shown first.
     */
    private android.app.AlertDialog mOtpViewDialog;
    private final String timestamp = "";
    /**
     * Chosen in onCreate by API level: READ_PHONE_NUMBERS from Android 11 (API 30) on,
     * READ_PHONE_STATE below that.
     */
    private String readPhonePermission = "";
    private RetailerRoleProvider mRetailerRoleProvider;

    AppCompatTextView tvHello;
    AppCompatTextView tvName;
    private DeviceValidationViewModel mDeviceValidationViewModel;
    /**
     * Holds the login error code that last opened a dialog with okClickListener; only "007" makes
     * that listener send an OTP.
     */
    private String mLoginErrorCode = "";
    /**
     * Loaded from the mitra preference store in init. When non-empty, the login request sends it
     * instead of the mobile number and mobile validation is skipped. setLoginUI clears it after a
     * "009" reply.
     */
    private String rememberMeToken = "";
    private String userName = "";
    /**
     * SIM cards reported by SimBinding in startLogin. The first one seeds deviceRequestInfo, and
     * all of them feed listSimInfo and the bottom sheet rows.
     */
    ArrayList<SimCardInfo> listSimCardData;
    /**
     * One entry per reported SIM, rebuilt on every startLogin call and sent with the login
     * request.
     */
    ArrayList<SimInfo> listSimInfo;
    public static final int CANCEL_REQUEST_CODE = 1892;
    public static final String CANCEL_REQUEST_INTENT = "CANCEL_REQUEST_INTENT";
    boolean hasClickRadioButtonFirst;
    /**
     * True only when onCreate finds both the aw_apb_ecaf_token and aw_apb_user_id extras. It hides
     * the form, adds location to the permission set, skips input checks and sends errors to
     * popups.
     */
    private boolean isFromAWSLogin = false;
    /**
     * Decides how checkAWFlowAndCloseScreen leaves. True finishes the whole task; false, set for
     * the 1110 and 7070 replies, returns RESULT_OK and finishes only the host activity.
     */
    private boolean needToCloseApp = true;
    private String awToken = null;
    private String awPhone = null;

    /**
     * Device and SIM details sent with the login, sim-bind and activation requests. startLogin
     * builds it from the first SIM, and the bottom-sheet radio buttons rebuild it for the chosen
     * slot.
     */
    DeviceInfo deviceRequestInfo;
    SimInfo simInfo;
    /**
     * smsTextPrefix and smsPrefix arrive in the use-case config reply. smsToken is built from them
     * in onSimBindingTokenRegister, sent as the SMS body and then reused by simBind, so that order
     * must hold.
     */
    private String smsTextPrefix;
    private String smsPrefix;
    private String smsToken;
    /**
     * Runtime permissions needed before login: SMS, contacts and phone in the normal flow, with
     * fine location added in front in the AW flow.
     */
    String[] permissions;
    private ActivityResultLauncher<String[]> requestMultiplePermissionsLauncher;
    /**
     * Bottom-sheet rows, one per pairing of a SIM with a logo entry whose operator name matches.
     * Their order follows listSimCardData first, then the logo list.
     */
    ArrayList<FinalSimCardInfo> finalInfo;
    ArrayList<LogoDto> logoListdata;
    private List<PopupResult> popupListdata;
    AlertDialog dialog;
    AppCompatImageView defaultImg;
    AppCompatTextView btnText, txtHeader, txtWarning;

    /**
     * JSON array text of operator logos taken from the use-case config; showBottomSheetDialog
     * strips backslashes from it before parsing.
     */
    private String logoString;
    private String singleSIMTitleForAndroid;
    private String deviceImei;
    /**
     * Number the binding SMS is sent to, taken from the VMN reply. It keeps its previous value
     * when a reply carries no number.
     */
    private String vmNumber;
    private String codeCategory;
    ArrayList<SimCardInfo> selectedSimInfo;

    /**
     * Acts only in the AW flow with an attached activity and does nothing otherwise, so dialogs
     * can call it unconditionally after closing.
     */
    private void checkAWFlowAndCloseScreen() {
        if (isFromAWSLogin && getActivity() != null) {
            if (needToCloseApp) {
                requireActivity().finishAffinity();
                return;
            }
            // Reports RESULT_OK to the caller before finishing only this activity, rather than the
            // whole task.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    private void checkIfLocationRequired() {
        // The stored value is an epoch-millisecond deadline kept as text. For example, stored
        // "1700" with the clock at 1800 requests a fresh location, while stored "1900" skips it.
        // An empty value always requests, and non-numeric text is logged with no request made.
        String fetchLocationTime = APBSharedPrefrenceUtil.getString("locationFetchTime", "");
        try {
            if (fetchLocationTime.equals("") || System.currentTimeMillis() >= Long.parseLong(fetchLocationTime)) {
                initiateLocation(true);
            }
        } catch (NumberFormatException e) {
            LogUtils.debugLog("FragmentLoginCredentials", e.toString());
        }

    }

    private void checkRequiredAWAndRequestPermissions() {
        // Stops at the first permission not granted and asks for the whole array at once; the
        // launcher callback then resumes the flow. With everything already granted, login starts
        // right away.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestMultiplePermissionsLauncher.launch(permissions);
                return;
            }
        }
        checkIfLocationRequired();
        startLogin();
    }

    /**
     * Opens the password-creation screen in the login container with mode 31 and any known
     * coordinates. It differs from doForgetPasswordTask only in that value (30 there) and the
     * back-stack title.
     */
    private void doCreatePasswordTask() {
        Fragment mFrag = new FragmentLoginCreatePassword();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 31);
        if (getLatitude() != null)
            bundle.putString("latitude", String.valueOf(getLatitude()));
        if (getLongitude() != null)
            bundle.putString("longitude", String.valueOf(getLongitude()));
        String title = getString(R.string.title_login_create);
        mFrag.setArguments(bundle);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(title);
        ft.replace(R.id.frag_container_login, mFrag, title);
        ft.commit();
    }

    /**
     * Uses the same target fragment as create-password, with mode 30; the coordinates are added
     * only when the base class has them.
     */
    private void doForgetPasswordTask() {
        Fragment mFrag = new FragmentLoginCreatePassword();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 30);
        if (getLatitude() != null)
            bundle.putString("latitude", String.valueOf(getLatitude()));
        if (getLongitude() != null)
            bundle.putString("longitude", String.valueOf(getLongitude()));
        String title = getString(R.string.title_login_forget);
        mFrag.setArguments(bundle);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(title);
        ft.replace(R.id.frag_container_login, mFrag, title);
        ft.commit();
    }

    /**
     * AW logins skip every field check because they carry a token and a user id instead of typed
     * input. In the normal flow, the mobile number is checked only when no remember-me token
     * exists, since init hides the field in that case.
     */
    private void doLoginTask() {
        if (!isFromAWSLogin) {
            if (rememberMeToken.isEmpty()) {
                // The number must pass Util's check with length 10; on failure the message is set
                // on the field and nothing is sent.
                if (!Util.isValidInputTextFieldValue(mobileNumberLayout, getString(R.string.error_empty_mobile_number), getString(R.string.error_length_mobile_number), 10)) {
                    return;
                }
            }
            // Saved even when the field is hidden, so with a remember-me token this writes the
            // field's current text. onloginComplete later overwrites it with the server's customer
            // id when one is returned.
            APBSharedPrefrenceUtil.putString("mobileNo", mobileNumberLayout.getEditText().getText().toString().trim());
            // The pattern message is formatted with "8"; the actual rule lives in Util, and a
            // failure stops before any request is built.
            if (!Util.isValidPasswordInputTextField(passwordLayout, getString(R.string.error_password_pattern, "8"),
                    getString(R.string.error_password))) {
                return;
            }
        }
        makeLoginRequest();
    }

    /**
     * The password-expired reply (7070) reuses the forget-password screen unchanged.
     */
    private void doPasswordExpiredTask() {
        doForgetPasswordTask();
    }

    /**
     * Asks for the profile on the shared default executor with channel RAPP and language "001";
     * the result comes back as ProfileFetchEvent to onProfileFetched.
     */
    private void fetchProfile() {
        final ProfileRequestDTO body = new ProfileRequestDTO();
        body.setChannel("RAPP");
        body.setFeSessionId(Util.sessionId());
        body.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(body, true));
    }

    /**
     * The result arrives as GetRetChargeAmountResultEvent in onGetRetChargeAmountComplete, which
     * then fetches the retailer roles.
     */
    private void getRetchargeamount() {
        ThreadUtils.getSingleThreadedExecutor().submit(
                new GetCheckRetChargeTask());
    }

    /**
     * First task of the post-login chain; its result arrives as SubscriptionEvent in
     * onGetSubscriptionUrlResponse.
     */
    private void getSubsUrl() {
        ThreadUtils.getSingleThreadedExecutor().submit(
                new GetSubscriptionUrlTask());
    }

    private void handleFirstTimeClick() {
        eventClick(FirebaseEventType.FIRST_TIME.name());

        // Wrapped in a Runnable so that handleLocationCheck can hold back navigation until the
        // location checks pass.
        final Runnable executable = new Runnable() {
            @Override
            public void run() {
                doCreatePasswordTask();
            }
        };
        handleLocationCheck(executable);
    }

    private void handleForgetPasswordClick() {
        eventClick(FirebaseEventType.FORGOT_PWD.name());
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.LOGIN_forgot_password_clicked);

        final Runnable executable = new Runnable() {
            @Override
            public void run() {
                doForgetPasswordTask();
            }
        };

        handleLocationCheck(executable);
    }

    /**
     * Has three outcomes. If location permission is missing or location services are off, it
     * starts a location request and drops the action, so the user must tap again. If both
     * LocationUtil checks return true, the action runs now. Otherwise an alert shows the lat/long
     * mismatch text.
     */
    private void handleLocationCheck(Runnable executable) {
        if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(requireActivity())) {
            initiateLocation(true);
        } else if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
            executable.run();
        } else {
            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
        }
    }

    private void handleSecureGuidelineClick() {
        eventClick(FirebaseEventType.GUIDELINES.name());
        // Opens the guideline URL from resources through ActivityUtils.startSecureActivity rather
        // than startActivity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.str_secure_guideline_url)));
        ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
    }

    private void handleSupportClick() {
        eventClick(FirebaseEventType.SUPPORT.name());

        DialogFragment dailog = new DialogSupport();
        // Shown only while attached, since getParentFragmentManager needs a host.
        if (getActivity() != null && isAdded()) {
            dailog.show(getParentFragmentManager(), "dailogSupport");
        }
    }

    /**
     * Used only in the AW flow, where login runs without any typed input.
     */
    private void hideLoginUI() {
        CardView cardView = mView.findViewById(R.id.card_view);
        AppCompatTextView titleText = mView.findViewById(R.id.tv_frag_login_credentials_title);
        AppCompatImageView img_simbindBanner = mView.findViewById(R.id.imgSimbindBanner);
        cardView.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        img_simbindBanner.setVisibility(View.GONE);
    }

    /**
     * Order matters here. In the AW flow, the launcher is registered and the permission check may
     * call startLogin before the form views below are looked up. On that path, doLoginTask and
     * makeLoginRequest must not touch mobileNumberLayout or passwordLayout.
     */
    private void init() {
        if (isFromAWSLogin) {
            hideLoginUI();
            registerAWPermissionLauncher();
            if (requestMultiplePermissionsLauncher != null) {
                checkRequiredAWAndRequestPermissions();
            }
        }

        Typeface fontRegular = Util.getTondoRegularTypeFace(getContext());
        Typeface fontBold = Util.getTondoBoldTypeFace(getContext());

        // Both values come from the separate mitra store. setLoginUI clears them in memory again
        // after a "009" reply.
        rememberMeToken = APBSharedPrefrenceUtil.getMitraString("rememberMeToken", "");
        userName = APBSharedPrefrenceUtil.getMitraString("mitraretname", "");
        tvHello = mView.findViewById(R.id.tv_login_line);
        tvName = mView.findViewById(R.id.tv_ret_name);
        ((AppCompatTextView) mView.findViewById(R.id.tv_frag_login_credentials_title)).setTypeface(fontBold);
        ((AppCompatTextView) mView.findViewById(R.id.tv_frag_login_credentials_title)).setText(R.string.title_login_page);
        mobileNumberLayout = mView.findViewById(R.id.input_layout_login_credential_mobile);
        passwordLayout = mView.findViewById(R.id.input_layout_login_credential_password);

        Util.setInputNumberLayout(mobileNumberLayout, fontRegular);
        Util.setInputLayouts(passwordLayout, fontRegular);

        ((AppCompatTextView) mView.findViewById(R.id.btn_secure_guidline)).setTypeface(fontBold);
        tvHello.setTypeface(fontBold);
        ((AppCompatTextView) mView.findViewById(R.id.btn_login_forget_password)).setTypeface(fontRegular);
        ((AppCompatTextView) mView.findViewById(R.id.btn_login_first_time)).setTypeface(fontRegular);
        ((AppCompatButton) mView.findViewById(R.id.btn_login_credentials)).setTypeface(fontBold);
        mView.findViewById(R.id.btn_secure_guidline).setOnClickListener(this);
        mView.findViewById(R.id.btn_login_credentials).setOnClickListener(this);
        mView.findViewById(R.id.btn_support).setOnClickListener(this);
        mView.findViewById(R.id.btn_login_forget_password).setOnClickListener(this);
        mView.findViewById(R.id.btn_login_first_time).setOnClickListener(this);
        mView.findViewById(R.id.imgSimbindBanner).setOnClickListener(this);

        // Returning-user layout: with a stored name and a remember-me token, the mobile field is
        // hidden and the greeting shows the name. doLoginTask then sends the token instead of a
        // number.
        if (!userName.isEmpty() && APBInitials.hasRememberMeToken()) {
            mobileNumberLayout.setVisibility(View.GONE);
            tvHello.setText(getString(R.string.str_hello));
            tvName.setText(userName);
            tvName.setVisibility(View.VISIBLE);
        }

        RadioGroup rgENV = mView.findViewById(R.id.rgENV);
        // The environment switcher is visible only outside production. Each radio button's tag
        // holds the environment name that the listener passes to APBLibApp.setSelectedENV.
        if (!APBLibApp.isProduction()) {
            rgENV.setVisibility(View.VISIBLE);
        }


        rgENV.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = mView.findViewById(checkedId);
                APBLibApp.setSelectedENV(rb.getTag().toString());

            }
        });

        // Typing any password character clears a mobile-number error left by setError, which puts
        // every message on the mobile field.
        passwordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 0) {
                    mobileNumberLayout.setError("");
                    mobileNumberLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The AW flow checks location inside checkRequiredAWAndRequestPermissions or the launcher
        // callback instead.
        if (!isFromAWSLogin)
            checkIfLocationRequired();
    }

    /**
     * Starts the translation SDK after a successful retailer login. Views in the ignore list,
     * mostly dates, histories and a search field, are left untranslated. The API key and glossary
     * id come from Keys.
     */
    private void initDalnelinTranslation() {
        ArrayList<Integer> ignoreList = new ArrayList<>();
        ignoreList.add(R.id.search_view);
        ignoreList.add(R.id.et_instant_ledger_header);
        ignoreList.add(R.id.tv_summary);
        ignoreList.add(R.id.tv_from_date);
        ignoreList.add(R.id.tv_to_date);
        ignoreList.add(R.id.tvFromDate);
        ignoreList.add(R.id.tvToDate);
        ignoreList.add(R.id.lv_utility_tranx_history_pagination);
        ignoreList.add(R.id.lv_utility_tranx_history);
        ignoreList.add(R.id.rv_insurance_transx_history);
        ignoreList.add(R.id.rvTrxHistory);
        ignoreList.add(R.id.txtFromDate);
        ignoreList.add(R.id.txtToDate);
        ignoreList.add(R.id.labelFromDate);
        ignoreList.add(R.id.labelToDate);
        ignoreList.add(R.id.txtDates);
        ignoreList.add(R.id.labelOverView);
        ignoreList.add(R.id.transaction_date_text);
        ignoreList.add(R.id.transaction_linear);
        DalnelinTranslationManager.initialize(requireActivity(), Keys.INSTANCE.dalnelinApiKey(), Keys.INSTANCE.dalnelinGlossaryId(), ignoreList);
    }

    /**
     * Must be registered before the fragment starts, which holds because init runs from
     * onCreateView. The callback ignores an empty result map. Any denied permission opens app
     * settings, and that dialog's button finishes the whole task.
     */
    private void registerAWPermissionLauncher() {
        requestMultiplePermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), map -> {
                    boolean detectedPermission = true;
                    for (Map.Entry<String, Boolean> eachValue : map.entrySet()) {
                        // Set on the first entry, so it ends up true only when the map had at
                        // least one result.
                        isPermissionAsked = true;
                        if (!eachValue.getValue()) {
                            detectedPermission = false;
                            break;
                        }
                    }
                    if (isPermissionAsked) {
                        if (detectedPermission) {
                            checkIfLocationRequired();
                            startLogin();
                        } else {
                            PermissionUtil.openAppSetting(requireActivity(), "Please allow permissions in App Settings.", (dialog, which) -> requireActivity().finishAffinity());
                        }

                    }
                });
    }

    /**
     * Builds one request for three credential modes and hands it to LoginUserTask on the
     * single-threaded executor. The reply comes back as LoginUserOtpEvent to onloginComplete,
     * whose branches dismiss the loading dialog shown here.
     */
    private void makeLoginRequest() {

        // Skipped while no SIM has been read yet; otherwise the device info is published to
        // SimBindingUtils before the request is built.
        if (deviceRequestInfo != null) {
            SimBindingUtils.INSTANCE.setDeviceSimInfo(deviceRequestInfo);
        }
        LoginUserRequestDto loginRequestDTO = new LoginUserRequestDto();


        loginRequestDTO.setDeviceInfo(deviceRequestInfo);
        loginRequestDTO.setSimInfo(listSimInfo);
        loginRequestDTO.setAppId(APBLibApp.isPackage());
        loginRequestDTO.setOsApiVersion(DeviceUtils.getAPILevelVersion() + "");
        loginRequestDTO.setFeSessionId(Util.sessionId());
        loginRequestDTO.setChannel("RAPP");
        loginRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(requireContext()));
        loginRequestDTO.setLangId("001");
        loginRequestDTO.setVer(DeviceUtil.getAppVersionName(requireContext()));


        // AW: the user id and token from the intent replace typed credentials, and the password is
        // empty. Remember-me: the token is sent with an empty customer id. Otherwise the trimmed
        // mobile number is sent with an empty token.
        if (isFromAWSLogin) {
            loginRequestDTO.setCustomerId(awPhone);
            loginRequestDTO.awsToken = awToken;
            loginRequestDTO.setPassword("");
        } else {
            if (rememberMeToken.isEmpty()) {
                loginRequestDTO.setCustomerId(mobileNumberLayout.getEditText().getText().toString().trim());
                loginRequestDTO.rememberMeToken = "";
            } else {
                loginRequestDTO.rememberMeToken = rememberMeToken;
                loginRequestDTO.setCustomerId("");
            }
            loginRequestDTO.setPassword(passwordLayout.getEditText().getText().toString().trim());
        }

        // Coordinates are optional; without a location fix the request goes out without them.
        if (getLocation() != null) {
            loginRequestDTO.setLatitude(String.valueOf(getLocation().getLatitude()));
            loginRequestDTO.setLongitude(String.valueOf(getLocation().getLongitude()));
        }
        DialogUtil.showLoadingDialog(getContext());
        // The IMEI, IP address and AW flag go to the task as separate arguments, not inside the
        // DTO.
        ThreadUtils.getSingleThreadedExecutor().submit(new LoginUserTask(loginRequestDTO, Util.getImeiNumber(requireActivity()), DeviceUtils.getIpAddress(), isFromAWSLogin));
    }

    /**
     * Called once from onCreate with the fragment as lifecycle owner, so the observers live as
     * long as the fragment rather than its view.
     */
    private void observeDeviceValidationData() {

        mDeviceValidationViewModel.getDeviceValidationLiveData().observe(this, new Observer<APBResponse>() {
            @Override
            public void onChanged(@Nullable APBResponse response) {
                DialogUtil.dismissLoadingDialog();
                // Assumes the OTP dialog from showOTPDialog exists, since validation starts only
                // from its OK button.
                mOtpViewDialog.dismiss();
                Util.showToastL(getString(R.string.device_added_success));
                // The cleared password must be typed again for the next normal login. The AW flow
                // instead restarts the login at once.
                passwordLayout.getEditText().setText("");
                if (isFromAWSLogin) {
                    startLogin();
                }


            }
        });

        // Errors are shown as style 1: a toast in the normal flow, a popup in the AW flow. The OTP
        // dialog is closed either way, so a retry starts over from the login button.
        mDeviceValidationViewModel.getDeviceValidationErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                DialogUtil.dismissLoadingDialog();
                mOtpViewDialog.dismiss();
                showError(error, 1);
            }
        });
    }

    private void observeOtpLiveData() {

        // Keeps the verification token from each successful send for validateDevice. Each success
        // builds a new OTP dialog, including resends from the regenerate button.
        mOtpViewModel.getOtpLiveData().observe(this, new Observer<OTPViewModelIVR>() {
            @Override
            public void onChanged(@Nullable OTPViewModelIVR response) {
                DialogUtil.dismissLoadingDialog();
                mVerificationToken = response.getMOtpData().getVerificationToken();
                showOTPDialog();
            }
        });

        // A failed send or resend dismisses the loader and shows the error; any OTP dialog already
        // open stays open.
        mOtpViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                DialogUtil.dismissLoadingDialog();
                showError(error, 1);
            }
        });
    }

    /**
     * Replaces the login screen with the retailer onboarding OTP screen and keeps this one on the
     * back stack under "RetailerOnboarding".
     */
    private void openRetailerOnboardingFlow() {
        FragmentRetailerSendOTP mFrag = new FragmentRetailerSendOTP();
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack("RetailerOnboarding");
        ft.replace(R.id.frag_container_login, mFrag).commit();
    }

    /**
     * This is the final step of a successful login. It sets the first-login flags, asks for
     * training flags and hands on to the host's shop-address check, which ends the login.
     */
    private void procceedAction() {
        APBSharedPrefrenceUtil.putBoolean("isFirstRetSegment", true);
        CommonUtils.INSTANCE.setFirstTimeLogin(true);
        APBLibApp.getInstance().getTrainingNetworkProvider().fetchTrainingFlags();
        ((APBLLoginActivity) requireActivity()).callGetAddressApi();
    }

    /**
     * Stores name, addresses and accounts as Gson JSON passed through JSONUtil. A null part is
     * skipped and leaves any older stored value. Any exception is logged so the login chain still
     * goes on.
     */
    private void saveRetData(GetRetchargeAmountResultDTO.Data data) {
        try {
            if (data.getName() != null)
                APBSharedPrefrenceUtil.putString("retName", JSONUtil.convertJSONStringToUTF8String(new Gson().toJson(data.getName())));

            if (data.getAddresses() != null)
                APBSharedPrefrenceUtil.putString("retAddress", JSONUtil.convertJSONStringToUTF8String(new Gson().toJson(data.getAddresses())));

            if (data.getAccounts() != null)
                APBSharedPrefrenceUtil.putString("retAccount", JSONUtil.convertJSONStringToUTF8String(new Gson().toJson(data.getAccounts())));
        } catch (Exception e) {
            LogUtils.errorLog(FragmentLoginCredentials.class.getSimpleName(), e.toString());
        }
    }

    /**
     * The message is shown on the mobile field even when the problem was elsewhere. The password
     * is cleared so the user retypes it.
     */
    private void setError(String inputError, String toastMessage) {
        Util.setInputLayoutError(mobileNumberLayout, inputError);
        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_SHORT).show();
        passwordLayout.getEditText().setText("");
    }

    /**
     * Resets the screen to the full number-and-password form after a "009" reply, dropping the
     * in-memory remember-me token and name. The stored copies are not touched here.
     */
    private void setLoginUI() {
        rememberMeToken = "";
        userName = "";
        tvHello.setText(getString(R.string.enter_details));
        tvName.setVisibility(View.GONE);
        mobileNumberLayout.getEditText().setText("");
        passwordLayout.getEditText().setText("");
        mobileNumberLayout.setVisibility(View.VISIBLE);
        mobileNumberLayout.requestFocus();
    }

    /**
     * Builds the SIM-selection sheet from the config logos and the SIMs read in startLogin. The
     * sheet's single button works as a state machine keyed by its text: "SEND SMS" starts binding,
     * and the bus handlers later switch it to "OK" on failure or "LOG IN" after activation.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);

        bottomSheetDialog.setContentView(R.layout.sim_bottom_sheet_dialog);
        bottomSheetDialog.setCancelable(false);

        selectedSimInfo = new ArrayList<>();
        logoListdata = new ArrayList<>();

        // Backslashes are stripped so that escaped quotes in the config text parse as plain JSON.
        // A parse failure is rethrown unchecked and the sheet is not shown.
        if (logoString != null && logoString.length() > 0) {
            String cleanLogoString = logoString.replace("\\", "");
            try {
                logoListdata = new ArrayList<>();
                JSONArray contacts = new JSONArray(cleanLogoString);
                for (int i = 0; i < contacts.length(); i++) {
                    JSONObject c = contacts.getJSONObject(i);
                    LogoDto lg = new LogoDto(c.getString("operatorName"), c.getString("operatorLogo"));
                    logoListdata.add(lg);
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        finalInfo = new ArrayList<>();
        finalInfo.clear();
        // Each SIM is paired with every logo entry whose operator name matches case-insensitively
        // through DeviceUtil.containsWord. A SIM matching no entry is left out; one matching two
        // entries appears twice. A missing mobile number becomes "". For example, SIMs A and B
        // with logos matching only A give one row and the single-SIM layout.
        for (SimCardInfo simCardInfoItem : listSimCardData) {
            for (LogoDto logoDtoItem : logoListdata) {
                if (DeviceUtil.containsWord(logoDtoItem.getOperatorName().toLowerCase(), simCardInfoItem.getOperatorName().toLowerCase())) {
                    if (simCardInfoItem.getMobileNumber() != null && simCardInfoItem.getMobileNumber().length() > 0) {
                        finalInfo.add(new FinalSimCardInfo(simCardInfoItem.getId(), simCardInfoItem.getMobileNumber(), simCardInfoItem.getOperatorName(), simCardInfoItem.getSimTitle(), simCardInfoItem.getSimMcc(), simCardInfoItem.getSimMnc(), simCardInfoItem.getSimIccId(), simCardInfoItem.getSubscriptionId(), logoDtoItem.getOperatorLogo()));
                    } else
                        finalInfo.add(new FinalSimCardInfo(simCardInfoItem.getId(), "", simCardInfoItem.getOperatorName(), simCardInfoItem.getSimTitle(), simCardInfoItem.getSimMcc(), simCardInfoItem.getSimMnc(), simCardInfoItem.getSimIccId(), simCardInfoItem.getSubscriptionId(), logoDtoItem.getOperatorLogo()));
                }
            }
        }

        AppCompatImageView imgCross = bottomSheetDialog.findViewById(R.id.img_cross);
        if (imgCross != null) {
            imgCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    checkAWFlowAndCloseScreen();
                }
            });
        }

        btnText = bottomSheetDialog.findViewById(R.id.btn_clk);
        txtHeader = bottomSheetDialog.findViewById(R.id.txtHeader);
        defaultImg = bottomSheetDialog.findViewById(R.id.img_segment);
        txtWarning = bottomSheetDialog.findViewById(R.id.txtWarning);
        if (txtWarning != null) {
            txtWarning.setText("Don't press back or close the app");
        }
        final RadioGroup radioGroup = bottomSheetDialog.findViewById(R.id.radioGroup1);
        final AppCompatImageView logo1 = bottomSheetDialog.findViewById(R.id.img_logo1);
        final AppCompatImageView logo2 = bottomSheetDialog.findViewById(R.id.img_logo2);
        final AppCompatRadioButton rdBtn1 = bottomSheetDialog.findViewById(R.id.radioButton1);
        final AppCompatRadioButton rdBtn2 = bottomSheetDialog.findViewById(R.id.radioButton2);

        if (rdBtn1 != null) {
            rdBtn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_btn_unselected_red, 0);
        }
        if (rdBtn2 != null) {
            rdBtn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_btn_unselected_red, 0);
        }

        // With two or more rows, the radio group shows the first two, labelled SIM1 and SIM2. With
        // one row or none, the plain image shows and deviceRequestInfo keeps the first reported
        // SIM chosen in startLogin.
        if (finalInfo.size() > 1) {
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            defaultImg.setVisibility(View.GONE);

            if (logo1 != null) {
                Glide.with(requireActivity()).load(finalInfo.get(0).getLogo()).into(logo1);
            }
            if (logo2 != null) {
                Glide.with(requireActivity()).load(finalInfo.get(1).getLogo()).into(logo2);
            }
            if (rdBtn1 != null) {
                rdBtn1.setText(finalInfo.get(0).getOperatorName() + " SIM1");
            }
            if (rdBtn2 != null) {
                rdBtn2.setText(finalInfo.get(1).getOperatorName() + " SIM2");
            }

        } else {
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            defaultImg.setVisibility(View.VISIBLE);

        }
        if (rdBtn1 != null) {
            rdBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rdBtn2 != null) {
                        rdBtn2.setChecked(false);
                    }
                    // The selection list is rebuilt from every row on each click. Only the index
                    // matters: 0 here and 1 for the second button, used to rebuild
                    // deviceRequestInfo for the chosen SIM.
                    selectedSimInfo.clear();
                    hasClickRadioButtonFirst = true;
                    for (FinalSimCardInfo finalInfoItem : finalInfo) {

                        selectedSimInfo.add(new SimCardInfo(finalInfoItem.getId(), finalInfoItem.getMobileNumber(), finalInfoItem.getOperatorName(), finalInfoItem.getSimTitle(), finalInfoItem.getSimMcc(), finalInfoItem.getSimMnc(), finalInfoItem.getSubscriptionId(), finalInfoItem.getSimIccId()));
                    }
                    // Replaces the first-SIM default from startLogin with the details of row 0,
                    // using its subscription id.
                    deviceRequestInfo = SimBinding.Companion.getInstance(requireActivity()).getDefaultValuesForSimBinding(requireActivity(), selectedSimInfo.get(0), deviceImei, selectedSimInfo.get(0).getSubscriptionId());

                    rdBtn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_btn_selected_red, 0);
                    rdBtn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_btn_unselected_red, 0);
                }
            });
        }

        if (rdBtn2 != null) {
            rdBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rdBtn1 != null) {
                        rdBtn1.setChecked(false);
                    }
                    hasClickRadioButtonFirst = true;
                    selectedSimInfo.clear();
                    for (FinalSimCardInfo finalInfoItem : finalInfo) {
                        selectedSimInfo.add(new SimCardInfo(finalInfoItem.getId(), finalInfoItem.getMobileNumber(), finalInfoItem.getOperatorName(), finalInfoItem.getSimTitle(), finalInfoItem.getSimMcc(), finalInfoItem.getSimMnc(), finalInfoItem.getSubscriptionId(), finalInfoItem.getSimIccId()));
                    }
                    // Row 1 exists whenever this button is visible, since the group is shown only
                    // with two or more rows.
                    deviceRequestInfo = SimBinding.Companion.getInstance(requireActivity()).getDefaultValuesForSimBinding(requireActivity(), selectedSimInfo.get(1), deviceImei, selectedSimInfo.get(1).getSubscriptionId());

                    if (rdBtn1 != null) {
                        rdBtn1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_btn_unselected_red, 0);
                    }
                    rdBtn2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.radio_btn_selected_red, 0);
                }
            });
        }
        defaultImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_simlink));
        btnText.setText("SEND SMS");
        // The header joins the title from the use-case config with the mobile number saved by
        // doLoginTask or onloginComplete.
        txtHeader.setText(singleSIMTitleForAndroid + " " + APBSharedPrefrenceUtil.getString("mobileNo", ""));
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text selects the action, so every handler that changes the text also
                // changes what the next tap does.
                if (btnText.getText().toString().equalsIgnoreCase("SEND SMS")) {
                    try {
                        // A visible radio group means a choice is needed. With neither button
                        // checked, a reminder popup appears and the sheet stays as it is.
                        if (radioGroup == null || radioGroup.getVisibility() == View.VISIBLE) {
                            boolean isSelected1 = false;
                            boolean isSelected2 = false;
                            if (rdBtn1 != null) {
                                isSelected1 = rdBtn1.isChecked();
                            }
                            if (rdBtn2 != null) {
                                isSelected2 = rdBtn2.isChecked();
                            }

                            if (isSelected1 == false && isSelected2 == false) {
                                DeviceUtil.showPopup(requireActivity(), "Please select the LAPU SIM slot\n\nकृपया लापू सिम वाला स्लॉट ही चुनें ", true, "OK", okayClickListener);

                            } else {

                                LogUtils.debugLog(TAG, "FROM DUAL SIM SELECTED DATA = " + deviceRequestInfo.toString());
                                // Hides the button so it cannot be tapped again while the token,
                                // SMS, bind and activate steps run. Those handlers make it visible
                                // again with new text.
                                btnText.setVisibility(View.INVISIBLE);
                                defaultImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_secure));
                                txtHeader.setText("Sending SMS");
                                txtWarning.setVisibility(View.VISIBLE);
                                if (radioGroup != null) {
                                    radioGroup.setVisibility(View.GONE);
                                }
                                simBindingTokenRegister();

                            }
                        } else {
                            LogUtils.debugLog(TAG, "ONE SIM SELECTED DATA = " + deviceRequestInfo.toString());
                            btnText.setVisibility(View.INVISIBLE);
                            defaultImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_secure));
                            txtHeader.setText("Sending SMS");
                            txtWarning.setVisibility(View.VISIBLE);
                            if (radioGroup != null) {
                                radioGroup.setVisibility(View.GONE);
                            }
                            simBindingTokenRegister();

                        }
                    } catch (Exception e) {
                        // Any exception in this branch, such as from a null deviceRequestInfo, is
                        // shown in a popup and the sheet stays open.
                        DeviceUtil.showPopup(requireActivity(), e.getMessage(), true, "OK", okayClickListener);
                        LogUtils.debugLog(TAG, e.getMessage());
                    }

                } else if (btnText.getText().toString().equalsIgnoreCase("OK")) {
                    if (isFromAWSLogin)
                        checkAWFlowAndCloseScreen();
                    bottomSheetDialog.dismiss();
                } else if (btnText.getText().toString().equalsIgnoreCase("LOG IN")) {
                    if (isFromAWSLogin)
                        startLogin();
                    bottomSheetDialog.dismiss();
                }
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * errorStyle 2 puts the message on the mobile field and clears the password; any other value
     * shows only a toast. In the AW flow, both styles become a popup using okayClickListener.
     */
    private void showError(String message, int errorStyle) {

        if (isFromAWSLogin) {
            DeviceUtil.showPopup(requireActivity(), message, !isFromAWSLogin, "OK", okayClickListener);

        } else {
            if (errorStyle == 2) {
                setError(message, message);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Builds a fresh OTP dialog each time. In the AW flow it cannot be cancelled, so only its
     * buttons can close it.
     */
    private void showOTPDialog() {
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_otp_verification, null);
        mOtpViewDialog = new android.app.AlertDialog.Builder(requireActivity()).create();
        mOtpViewDialog.setView(view);
        mOtpViewDialog.setCancelable(!isFromAWSLogin);

        TextInputLayout otpLayout = view.findViewById(R.id.input_layout_dialog_otp);
        AppCompatTextView btnRegenrate = view.findViewById(R.id.btn_dialog_regenrate);

        AppCompatTextView headerTextView = view.findViewById(R.id.tv_dialog_header_msg);
        headerTextView.setText(getString(R.string.please_enter_otp_code));

        btnRegenrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending requires location permission, location services on and both
                // LocationUtil checks true, the same gate as handleLocationCheck. Every sendOTP
                // call in this class passes 2 as its second argument.
                if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        DialogUtil.showLoadingDialog(requireActivity());
                        if (isFromAWSLogin) {
                            mOtpViewModel.sendOTP(awPhone, 2, Util.getFeSessionId());
                        } else {
                            mOtpViewModel.sendOTP(mobileNumberLayout.getEditText().getText().toString().trim(), 2, Util.getFeSessionId());
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }


            }
        });

        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOtpViewDialog.dismiss();
                // Cancelling in the AW flow leaves the screen according to needToCloseApp.
                checkAWFlowAndCloseScreen();
            }
        });

        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.DEVICE_VERIFY_OTP.name());

                if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        // The OTP must pass Util's check with length 6 before validateDevice runs
                        // with the saved verification token.
                        if (!Util.isValidInputTextFieldValue(otpLayout, getString(R.string.error_empty_otp),
                                getString(R.string.error_length_otp), 6)) {
                            return;
                        }
                        if (requireActivity() != null) {
                            DialogUtil.showLoadingDialog(requireActivity());
                            if (isFromAWSLogin) {
                                mDeviceValidationViewModel.validateDevice(mVerificationToken, awPhone, otpLayout.getEditText().getText().toString().trim(), Util.getImeiNumber(requireActivity()), DeviceUtils.getIpAddress());
                            } else {
                                mDeviceValidationViewModel.validateDevice(mVerificationToken, mobileNumberLayout.getEditText().getText().toString().trim(), otpLayout.getEditText().getText().toString().trim(), Util.getImeiNumber(requireActivity()), DeviceUtils.getIpAddress());
                            }
                        }
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }


            }
        });
        mOtpViewDialog.show();
    }

    /**
     * Runs only after the SMS was reported sent. It sends the same smsToken that went into that
     * SMS, with purpose "login" and the current time in java.sql.Timestamp text form.
     */
    private void simBind() {
        LogUtils.debugLog(TAG, "BEFORE SIMBIND " + deviceRequestInfo.toString());
        DialogUtil.dismissLoadingDialog();
        Timestamp appreq = new Timestamp(System.currentTimeMillis());
        SimBindDto simBindDto = new SimBindDto("1.0", Util.sessionId(), "RAPP", DeviceUtils.getAPBVersionName(), deviceImei, APBLibApp.isPackage(), deviceRequestInfo, smsToken, DeviceUtils.getAPILevelVersion() + "", "001", "login", appreq.toString());
        ThreadUtils.getSingleThreadedExecutor().submit(new SimBindTask(simBindDto));
    }

    /**
     * First network step after SEND SMS, carrying package, IMEI and "Android"; the reply comes as
     * SimBindingTokenRegisterEvent.
     */
    private void simBindingTokenRegister() {
        TokenRegisterDto tokenRegisterDto = new TokenRegisterDto(APBLibApp.isPackage(), deviceImei, "Android");
        ThreadUtils.getSingleThreadedExecutor().submit(new SimBindingTokenRegisterTask(tokenRegisterDto));
    }

    /**
     * Asks for the number the binding SMS goes to; the reply comes as VMNEvent, which opens the
     * bottom sheet.
     */
    private void simBindingVMN() {

        ThreadUtils.getSingleThreadedExecutor().submit(new VMNTask());
    }


    /**
     * Entry point for every login attempt. With all permissions granted, it reads the SIMs, seeds
     * deviceRequestInfo from the first one, builds listSimInfo and, if location is valid, calls
     * doLoginTask. Without them, it asks for all permissions under PERMISSION_CODE.
     */
    private void startLogin() {

        // Closes the login trace and opens the login-to-home trace; the failure branches stop the
        // second one.
        FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login");
        FirebaseUtil.INSTANCE.startPerformanceTrace("app_retailer_login_home");

        if (PermissionUtil.hasPermissions(requireActivity(), permissions)) {
            try {
                deviceImei = Util.getImeiNumber(requireActivity());

                listSimCardData = new ArrayList<>();
                listSimInfo = new ArrayList<>();
                listSimCardData.clear();
                listSimInfo.clear();
                listSimCardData = SimBinding.Companion.getInstance(requireActivity()).getSimCardDetails(requireActivity());
                LogUtils.debugLog(TAG, "SIMINFO = " + SimBinding.Companion.getInstance(requireActivity()).getSimCardDetails(requireActivity()));

                if (listSimCardData != null && listSimCardData.size() > 0) {
                    deviceRequestInfo = SimBinding.Companion.getInstance(requireActivity()).getDefaultValuesForSimBinding(requireActivity(), listSimCardData.get(0), deviceImei, listSimCardData.get(0).getSubscriptionId());

                    for (int i = 0; i < listSimCardData.size(); i++) {
                        // The slot id is MCC + MNC, "_", the SIM id, "_" and characters 3 to 5 of
                        // the first SIM's IMEI. For example, MCC "404", MNC "45", id 1 and IMEI
                        // "356938035643809" give "40445_1_938". An IMEI shorter than 6 characters
                        // throws here and ends in the catch below.
                        String simSlot = listSimCardData.get(i).getSimMcc() + listSimCardData.get(i).getSimMnc() + "_" + listSimCardData.get(i).getId() + "_" + deviceRequestInfo.getImei().substring(3, 6);
                        simInfo = new SimInfo(listSimCardData.get(i).getId(), simSlot, deviceRequestInfo.getImei());
                        listSimInfo.add(simInfo);
                    }

                    eventClick(FirebaseEventType.SUBMIT.name());

                    // isValidLocation takes okayClickListener for its popup; in the AW flow the
                    // second argument is false.
                    if (isValidLocation(okayClickListener, !isFromAWSLogin)) {
                        if (APBLibApp.isDeepLink()) {
                            eventClickDeepLink(FirebaseEventType.DEEPLINK_AuthenticationInitiated.toString());
                        }
                        doLoginTask();
                    }
                } else {
                    FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
                    DeviceUtil.showPopup(requireActivity(), "No SIM card details found, kindly insert a SIM card in the device to proceed further.\n\nकृपया मोबाइल में लापू सिम कार्ड डालें।", !isFromAWSLogin, "OK", okayClickListener);
                }
            } catch (Exception e) {
                // Any exception while reading SIMs or building the request is shown raw as a long
                // toast, and login does not go on.
                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_LONG).show();
                LogUtils.debugLog(TAG, e.getMessage());
            }
        } else {
            PermissionUtil.getMultiPermission(FragmentLoginCredentials.this, "Please allow all permissions in App settings.", PERMISSION_CODE, permissions);
        }
    }

    /**
     * Starts the SIM-binding chain after the VERIFY DEVICE popup; the reply comes as
     * UseCaseConfigEvent.
     */
    private void useCaseConfig() {

        UseCaseConfigDto useCaseConfigDto = new UseCaseConfigDto(APBLibApp.isPackage());
        ThreadUtils.getSingleThreadedExecutor().submit(new UseCaseConfigTask(useCaseConfigDto));
    }

    /**
     * Returns false after showing a popup when there is no network or airplane mode is on; returns
     * true otherwise. Both the login button and the permission result run it.
     */
    public boolean checkStatus() {
        if (!NetworkUtils.isConnected()) {
            DeviceUtil.showPopup(requireActivity(), "No network found in the device, Kindly check the network.\n\nकृपया बेहतर नेटवर्क के साथ पुनः प्रयास करें।", !isFromAWSLogin, "OK", okayClickListener);
            return false;
        }
        if (DeviceUtil.isAirplaneModeSync(requireActivity())) {
            DeviceUtil.showPopup(requireActivity(), "Unable to proceed for device registration under Airplane mode, kindly turn off the airplane mode.\n\nकृपया एरोप्लेन मोड को बंद (डिसेबल) करें।", !isFromAWSLogin, "OK", okayClickListener);
            return false;
        }
        return true;
    }


    /**
     * Positive button of the dialogs opened for codes "007" and "008". Only "007" goes on to send
     * an OTP for device validation, and only when location permission, location services and
     * isValidLocation all pass.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            eventClick(FirebaseEventType.AUTH_OK.name());


            if (mLoginErrorCode.equalsIgnoreCase("007")) {
                if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
                    if (isValidLocation(okayClickListener, !isFromAWSLogin)) {
                        DialogUtil.showLoadingDialog(requireActivity());
                        if (isFromAWSLogin) {
                            mOtpViewModel.sendOTP(awPhone, 2, Util.getFeSessionId());
                        } else {
                            mOtpViewModel.sendOTP(mobileNumberLayout.getEditText().getText().toString().trim(), 2, Util.getFeSessionId());
                        }
                    }
                } else {
                    initiateLocation(true);
                }

            }


        }
    };


    /**
     * Shared button listener for the info popups. A negative button in the AW flow closes the
     * screen, and every click dismisses the dialog.
     */
    DialogInterface.OnClickListener okayClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (i == DialogInterface.BUTTON_NEGATIVE) {
                if (isFromAWSLogin) {
                    checkAWFlowAndCloseScreen();
                }
            }
            dialogInterface.dismiss();

        }
    };

    /**
     * Cancel of the "007" dialog; in the AW flow this also leaves the screen.
     */
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            eventClick(FirebaseEventType.AUTH_CANCEL.name());
            dialogInterface.cancel();

            checkAWFlowAndCloseScreen();
        }
    };

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.LOGIN;
    }

    /**
     * Last step of SIM binding. Status 0 turns the sheet button into LOG IN; status 1 shows the
     * server description with OK. A missing response or meta shows the server-error text with OK.
     */
    @Subscribe
    public void onActivateDevice(ActivateDeviceEvent event) {
        ActivateDeviceResponse activateDeviceResponse = event.getResponse();
        if (activateDeviceResponse != null && activateDeviceResponse.getResponseDTO() != null) {
            if (activateDeviceResponse.getResponseDTO().getMeta() != null) {
                if (activateDeviceResponse.getResponseDTO().getMeta().getStatus() == 0) {
                    txtWarning.setVisibility(View.INVISIBLE);
                    defaultImg.setVisibility(View.GONE);
                    txtHeader.setText("Device Verification Successful!");
                    btnText.setVisibility(View.VISIBLE);
                    btnText.setText("LOG IN");

                } else if (activateDeviceResponse.getResponseDTO().getMeta().getStatus() == 1) {

                    txtWarning.setVisibility(View.INVISIBLE);
                    defaultImg.setVisibility(View.GONE);
                    btnText.setVisibility(View.VISIBLE);
                    btnText.setText("OK");
                    txtHeader.setText(activateDeviceResponse.getResponseDTO().getMeta().getDescription());
                }

            } else {
                defaultImg.setVisibility(View.GONE);
                txtHeader.setText(getString(R.string.server_error));
                txtWarning.setVisibility(View.INVISIBLE);
                btnText.setVisibility(View.VISIBLE);
                btnText.setText("OK");
            }

        } else {
            defaultImg.setVisibility(View.GONE);
            txtHeader.setText(getString(R.string.server_error));
            txtWarning.setVisibility(View.INVISIBLE);
            btnText.setVisibility(View.VISIBLE);
            btnText.setText("OK");
        }
    }

    /**
     * Set only by the AW launcher callback once it receives a non-empty result map.
     */
    private boolean isPermissionAsked = false;

    /**
     * With a remember-me token, a back press closes the whole task and is consumed; otherwise
     * false lets normal back handling run.
     */
    @Override
    public boolean onBackPressed() {
        if (APBInitials.hasRememberMeToken()) {
            requireActivity().finishAffinity();
            return true;
        }
        return false;
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.btn_login_credentials) {
            if (checkStatus()) {
                startLogin();
            }
        } else if (id == R.id.btn_login_forget_password) {
            handleForgetPasswordClick();

        } else if (id == R.id.btn_login_first_time) {
            handleFirstTimeClick();

        } else if (id == R.id.btn_support) {
            handleSupportClick();

        } else if (id == R.id.btn_secure_guidline) {
            handleSecureGuidelineClick();

        } else if (id == R.id.imgSimbindBanner) {
            watchYoutubeVideo(getString(R.string.video_url_simbinding));

        }

    }

    /**
     * Sets up everything that lives for the fragment rather than its view: both ViewModels and
     * their observers, the permission list, and the AW flag read from the host intent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

        mOtpViewModel = new ViewModelProvider(this).get(OTPViewModel.class);
        FirebaseRemoteConfig.INSTANCE.loadRemoteConfigData();
        observeOtpLiveData();

        mDeviceValidationViewModel = new ViewModelProvider(this).get(DeviceValidationViewModel.class);
        observeDeviceValidationData();
        mRetailerRoleProvider = new RetailerRoleProvider();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            readPhonePermission = Manifest.permission.READ_PHONE_NUMBERS;
        } else {
            readPhonePermission = Manifest.permission.READ_PHONE_STATE;
        }
        permissions = new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, readPhonePermission};
        // AW mode needs both extras; with only one of them, the normal login is used.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle.containsKey("aw_apb_ecaf_token") && bundle.containsKey("aw_apb_user_id")) {
                awToken = bundle.getString("aw_apb_ecaf_token");
                awPhone = bundle.getString("aw_apb_user_id");
                isFromAWSLogin = true;


                // AW mode adds fine location, so the single launcher request in
                // checkRequiredAWAndRequestPermissions covers it with the rest.
                permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS, readPhonePermission};
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root layout params from the XML are not applied.
        mView = inflater.inflate(R.layout.frag_login_credentials, null);
        Utils.applyEnglishKeyboardLocale(mView);

        // Paired with the unregister in onDestroyView; results posted while the view is gone are
        // not delivered to this fragment.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroy() {
        // Releases the base class's location work in onDestroy, after the view is already gone.
        disposeLocation();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // init registers a new launcher the next time a view is created.
        requestMultiplePermissionsLauncher = null;
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Last data step before the role check. On code "0" it stores circle, account status, shop
     * name and address, customer id, charging status, category and distributor id. Every branch
     * calls fetchRetailerRoles, so a failed lookup never stops the login.
     */
    @Subscribe
    public void onGetRetChargeAmountComplete(GetRetChargeAmountResultEvent event) {

        if (event != null && event.getResponse() != null) {
            GetRetchargeAmountResultResponse getRetchargeamountObject = event.getResponse();
            if (getRetchargeamountObject != null && getRetchargeamountObject.getResponseDTO() != null && getRetchargeamountObject.getResponseDTO().getMeta().getCode().equalsIgnoreCase("0")) {

                if (getRetchargeamountObject.getResponseDTO().getData() != null && getRetchargeamountObject.getResponseDTO().getData().getCircle() != null)
                    APBSharedPrefrenceUtil.putString("circle", getRetchargeamountObject.getResponseDTO().getData().getCircle());

                GetRetchargeAmountResultDTO.Data data = getRetchargeamountObject.getResponseDTO().getData();

                if (data != null && getRetchargeamountObject.getResponseDTO().getData().getAccounts() != null && getRetchargeamountObject.getResponseDTO().getData().getAccounts().getRet() != null) {
                    APBSharedPrefrenceUtil.putString("accountsRetStatus", getRetchargeamountObject.getResponseDTO().getData().getAccounts().getRet().getStatus());

                    if (getRetchargeamountObject.getResponseDTO().getData().getAddresses() != null && getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop() != null) {
                        APBSharedPrefrenceUtil.putString("bcShopName", getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getShopName());
                        APBSharedPrefrenceUtil.putString("retShopName", getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getShopName());
                        // Shop lines are joined with single spaces, and nulls become "". For
                        // example, "12 Main Rd", null, "Pune" gives "12 Main Rd  Pune" with two
                        // spaces.
                        APBSharedPrefrenceUtil.putString("address", (getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getLine1() != null ? getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getLine1() : "") + " " + (getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getLine2() != null ? getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getLine2() : "") + " " + (getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getLine3() != null ? getRetchargeamountObject.getResponseDTO().getData().getAddresses().getShop().getLine3() : ""));
                    }

                    if (getRetchargeamountObject.getResponseDTO().getData() != null && getRetchargeamountObject.getResponseDTO().getData().getId() != null)
                        APBSharedPrefrenceUtil.putString("codCustId", getRetchargeamountObject.getResponseDTO().getData().getId());
                }

                if (getRetchargeamountObject.getResponseDTO().getData() != null && getRetchargeamountObject.getResponseDTO().getData().getProfileAuxInfo() != null && getRetchargeamountObject.getResponseDTO().getData().getProfileAuxInfo().getRetCharge() != null) {
                    APBSharedPrefrenceUtil.putString("profileAuxInfoChargingStatus", getRetchargeamountObject.getResponseDTO().getData().getProfileAuxInfo().getRetCharge().getChargingStatus());
                }

                GetRetchargeAmountResultDTO getRetchargeamountObjectt = getRetchargeamountObject.getResponseDTO();

                // retCategory receives the same data id that was stored as codCustId above.
                if (getRetchargeamountObjectt.getData() != null && getRetchargeamountObjectt.getData().getId() != null)
                    APBSharedPrefrenceUtil.putString("retCategory", getRetchargeamountObjectt.getData().getId());

                if (getRetchargeamountObjectt.getData() != null && getRetchargeamountObjectt.getData().getParent() != null && getRetchargeamountObjectt.getData().getParent().getNatlId() != null) {
                    APBSharedPrefrenceUtil.putString("disNumber", getRetchargeamountObjectt.getData().getParent().getNatlId() != null ? getRetchargeamountObjectt.getData().getParent().getNatlId() : "");
                }
                mRetailerRoleProvider.fetchRetailerRoles();
                saveRetData(getRetchargeamountObject.getResponseDTO().getData());

            } else {
                mRetailerRoleProvider.fetchRetailerRoles();
            }


        } else {
            mRetailerRoleProvider.fetchRetailerRoles();
        }
    }

    /**
     * Stores the subscription URL, or "2" when the reply has none, and always goes on to
     * fetchProfile. A missing response or DTO stores nothing.
     */
    @Subscribe
    public void onGetSubscriptionUrlResponse(SubscriptionEvent event) {

        if (event != null && event.getResponse() != null) {
            if (event.getResponse() != null && event.getResponse().getResponseDTO() != null)

                APBSharedPrefrenceUtil.putString("url", event.getResponse().getResponseDTO().getUrl() != null ? event.getResponse().getResponseDTO().getUrl() : "2");

            fetchProfile();
        } else {
            fetchProfile();
        }

    }

    /**
     * In production, any failure (null response, non-zero code or no current balance) calls
     * APBInitials.flushToken, dismisses the loader and ends the chain with a toast. Outside
     * production, every case goes on to getRetchargeamount.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        ProfileResponse objResponse = event.getResponse();
        if (objResponse != null) {

            if (objResponse.getCode() == 0) {

                ProfileResponseDTO responseDTO = objResponse.getResponseDTO();
                if (responseDTO != null && responseDTO.getCurrentBal() != null) {


                    // The balance is stored under a key containing a space; readers must use the
                    // same text.
                    APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal() != null ? responseDTO.getCurrentBal() : "0");

                    getRetchargeamount();


                } else if (APBLibApp.isProduction()) {
                    APBInitials.flushToken();
                    DialogUtil.dismissLoadingDialog();
                    Toast.makeText(getContext(), objResponse.getMessageText(), Toast.LENGTH_SHORT).show();

                } else {
                    getRetchargeamount();
                }
            } else if (APBLibApp.isProduction()) {
                APBInitials.flushToken();
                DialogUtil.dismissLoadingDialog();
                Toast.makeText(getContext(), objResponse.getMessageText(), Toast.LENGTH_SHORT).show();

            } else {
                getRetchargeamount();
            }
        } else if (APBLibApp.isProduction()) {
            APBInitials.flushToken();
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } else {
            getRetchargeamount();
        }

    }

    /**
     * For the phone permission, a denial stores true under the permission's name and asks again at
     * once. For PERMISSION_CODE, all three first results granted re-runs only checkStatus, so
     * login waits for the next button press. Any denial opens app settings, and fewer than three
     * results do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == READ_PHONE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission granted, nothing more to request
            } else {
                if (permissions.length > 0) {
                    APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PermissionUtil.getPermission(this, Manifest.permission.READ_PHONE_NUMBERS, getString(R.string.explain_read_phone_state_permission), READ_PHONE_PERMISSION_REQUEST_CODE);
                    } else {
                        PermissionUtil.getPermission(this, Manifest.permission.READ_PHONE_STATE, getString(R.string.explain_read_phone_state_permission), READ_PHONE_PERMISSION_REQUEST_CODE);
                    }
                }
            }

        } else if (requestCode == PERMISSION_CODE) {
            if (grantResults.length > 2) {
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED) && (grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                    checkStatus();
                } else {
                    PermissionUtil.openAppSetting(requireActivity(), "Please allow permissions in App Settings.");
                }
            }
        }
    }


    /**
     * Outside the AW flow, each resume asks again for the phone permission if it is still missing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFromAWSLogin)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.READ_PHONE_NUMBERS)) {
                PermissionUtil.getPermission(this, Manifest.permission.READ_PHONE_NUMBERS, getString(R.string.explain_read_phone_state_permission), READ_PHONE_PERMISSION_REQUEST_CODE);
            }
        } else {
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE)) {
                PermissionUtil.getPermission(this, Manifest.permission.READ_PHONE_STATE, getString(R.string.explain_read_phone_state_permission), READ_PHONE_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Ends the login chain: dismisses the loader, stores flags from matching role items, then
     * calls procceedAction whether or not the role call succeeded.
     */
    @Subscribe
    public void onRetailerRolesFetched(RetailerRoleResponse roleResponse) {
        DialogUtil.dismissLoadingDialog();
        if (roleResponse != null && roleResponse.isSuccessful()) {
            RetailerRoleAccessResponseDTO.DataDTO dataDTO = (RetailerRoleAccessResponseDTO.DataDTO) roleResponse.getData();
            for (RetailerRoleAccessResponseDTO.RetailerRoleItem retailerRoleItem : dataDTO.getRetailerRoleItemArrayList()) {
                boolean isNewUIEnabled = false;
                boolean isDalnelinEnabled = false;
                // IS_NEW_UI is only ever written true here, so an earlier true stays when the item
                // is absent or off. ENABLEVITRA is written true or false from its item's flag.
                if ("enableNewUI".equalsIgnoreCase(retailerRoleItem.getProductKey()) && "T".equalsIgnoreCase(retailerRoleItem.getAccessFlag())) {
                    APBSharedPrefrenceUtil.putBoolean("IS_NEW_UI", true);
                    isNewUIEnabled = true;
                }

                if ("ENABLEVITRA".equalsIgnoreCase(retailerRoleItem.getProductKey())) {
                    if ("T".equalsIgnoreCase(retailerRoleItem.getAccessFlag())) {
                        APBSharedPrefrenceUtil.putBoolean("ENABLEVITRA", true);
                    } else {
                        APBSharedPrefrenceUtil.putBoolean("ENABLEVITRA", false);
                    }

                    isDalnelinEnabled = true;
                }

                if (isNewUIEnabled && isDalnelinEnabled)
                    break;
            }

            procceedAction();
        } else {

            procceedAction();
        }
    }

    /**
     * Status 0 with a token stores that token and activates the device with the returned sim-bind
     * id. Status 1 ends on OK, with fixed text for SB003 and SB007 or the server description
     * otherwise. A missing response or meta ends on OK with an error.
     */
    @Subscribe
    public void onSimBind(SimBindEvent simBindEvent) {
        SimBindResponse simBindResponse = simBindEvent.getResponse();
        if (simBindResponse != null && simBindResponse.getResponseDTO() != null) {
            txtWarning.setVisibility(View.VISIBLE);
            txtHeader.setText("Securing your account...");
            if (simBindResponse.getResponseDTO().getMeta() != null) {
                if (simBindResponse.getResponseDTO().getMeta() != null) {
                    if (simBindResponse.getResponseDTO().getMeta().getStatus() == 0) {
                        if (simBindResponse.getResponseDTO().getMeta().getToken() != null && simBindResponse.getResponseDTO().getMeta().getToken().length() > 0) {
                            // Every binding step saves its meta token through this same setter, so
                            // the stored value is always the newest one received.
                            APBSharedPrefrenceUtil.setSimBindingUseConfigToken(simBindResponse.getResponseDTO().getMeta().getToken());
                            activateDevice(simBindResponse.getResponseDTO().getData().getSimbindId());

                        } else {
                            txtWarning.setVisibility(View.INVISIBLE);
                            defaultImg.setVisibility(View.GONE);
                            txtHeader.setText("Something went wrong, please try again!");
                            btnText.setVisibility(View.VISIBLE);
                            btnText.setText("OK");
                        }

                    } else if (simBindResponse.getResponseDTO().getMeta().getStatus() == 1) {
                        btnText.setVisibility(View.VISIBLE);
                        txtWarning.setVisibility(View.GONE);
                        defaultImg.setVisibility(View.INVISIBLE);
                        btnText.setText("OK");
                        if (simBindResponse.getResponseDTO().getMeta().getCode().equalsIgnoreCase("SB003")) {
                            txtHeader.setText("Device verification failed!\n\n" + "Please retry by using the SIM linked to LAPU.\n\n" + "लापू सिम नंबर का इस्तेमाल करें!");
                        } else if (simBindResponse.getResponseDTO().getMeta().getCode().equalsIgnoreCase("SB007")) {
                            txtHeader.setText("Authentication process failed due to multiple attempts, please retry after 15 min.\n\nलॉगिन प्रयासों की अधिकतम सीमा पार हो चुकी है, 15 मिनट बाद पुनः प्रयास करें।");
                        } else {
                            txtHeader.setText(simBindResponse.getResponseDTO().getMeta().getDescription());
                        }
                    }

                } else {
                    txtWarning.setVisibility(View.INVISIBLE);
                    defaultImg.setVisibility(View.INVISIBLE);
                    txtHeader.setText("Something went wrong, please try again!");
                    btnText.setVisibility(View.VISIBLE);
                    btnText.setText("OK");
                }

            } else {
                txtWarning.setVisibility(View.INVISIBLE);
                defaultImg.setVisibility(View.GONE);
                txtHeader.setText("Something went wrong, please try again!");
                btnText.setVisibility(View.VISIBLE);
                btnText.setText("OK");
            }
        } else {
            defaultImg.setVisibility(View.GONE);
            txtHeader.setText(getString(R.string.server_error));
            txtWarning.setVisibility(View.INVISIBLE);
            btnText.setVisibility(View.VISIBLE);
            btnText.setText("OK");
        }

    }

    /**
     * Sends the same deviceRequestInfo used for sim-bind, so it must not change between the two
     * calls; the reply comes as ActivateDeviceEvent.
     */
    private void activateDevice(String simBindId) {
        ActivateDeviceDto activateDeviceDto = new ActivateDeviceDto(APBLibApp.isPackage(), deviceRequestInfo, simBindId);

        ThreadUtils.getSingleThreadedExecutor().submit(new ActivateDeviceTask(activateDeviceDto));
    }

    /**
     * Status 0 with a token builds the SMS and sends it from the chosen SIM. Status 1 ends on OK,
     * with fixed text for RT001 or the server description otherwise. Anything missing ends on OK
     * with an error.
     */
    @Subscribe
    public void onSimBindingTokenRegister(SimBindingTokenRegisterEvent simBindingTokenRegisterEvent) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SimBindingTokenRegisterResponse simBindingTokenRegisterResponse = simBindingTokenRegisterEvent.getResponse();
        if (simBindingTokenRegisterResponse != null && simBindingTokenRegisterResponse.getResponseDTO() != null) {
            if (simBindingTokenRegisterResponse.getResponseDTO().getMeta() != null) {
                if (simBindingTokenRegisterResponse.getResponseDTO().getMeta().getStatus() == 0) {
                    if (simBindingTokenRegisterResponse.getResponseDTO().getMeta().getToken() != null && simBindingTokenRegisterResponse.getResponseDTO().getMeta().getToken().length() > 0) {
                        btnText.setVisibility(View.INVISIBLE);
                        APBSharedPrefrenceUtil.setSimBindingUseConfigToken(simBindingTokenRegisterResponse.getResponseDTO().getMeta().getToken());
                        // The body is smsTextPrefix plus a random UUID, encrypted with a fresh key
                        // and IV from SharedPrefEncDec, then prefixed with smsPrefix. A prefix
                        // never received from config is concatenated as the text "null".
                        String smsTokenstr = SharedPrefEncDec.encryptSMS(smsTextPrefix + UUID.randomUUID().toString(), SharedPrefEncDec.generateKey(), SharedPrefEncDec.generateAESIV());
                        smsToken = smsPrefix + smsTokenstr;
                        LogUtils.debugLog(TAG, "smsDetails " + vmNumber + "," + deviceRequestInfo.getSubscriptionId());

                        Activity activity = getActivity();
                        if (activity != null && isAdded()) {
                            SimBinding simBinding = SimBinding.Companion.getInstance(activity);
                            // The subscription id must parse as an int and selects the SIM that
                            // sends the SMS. The callback may arrive after detach, so it checks
                            // attachment again and unregisters the receiver before anything else.
                            simBinding.autoSend(activity, vmNumber, smsToken, Integer.parseInt(deviceRequestInfo.getSubscriptionId()), new SendSMSStatus() {
                                @Override
                                public void sendSmsData(String msg, Boolean isSent) {
                                    if (activity != null && isAdded()) {
                                        simBinding.unRegisterBrodcastReceiver(activity);
                                        if (isSent) {

                                            LogUtils.debugLog(TAG, "SMS response " + msg);
                                            txtHeader.setText("Verifying your details");
                                            txtWarning.setVisibility(View.VISIBLE);
                                            simBind();

                                        } else {
                                            LogUtils.debugLog(TAG, "SMS response " + msg);
                                            defaultImg.setVisibility(View.GONE);
                                            txtWarning.setVisibility(View.INVISIBLE);
                                            txtHeader.setText("Unable to send SMS.Please check your balance & retry.\n\n" + " बैलेंस चेक करें. दोबारा SMS भेजने का प्रयास करें");
                                            btnText.setVisibility(View.VISIBLE);
                                            btnText.setText("OK");

                                        }

                                    }
                                }
                            });
                        }
                    } else {
                        defaultImg.setVisibility(View.GONE);
                        txtHeader.setText("Something went wrong, please try again!");
                        btnText.setVisibility(View.VISIBLE);
                        btnText.setText("OK");
                    }
                } else if (simBindingTokenRegisterResponse.getResponseDTO().getMeta().getStatus() == 1) {
                    defaultImg.setVisibility(View.GONE);
                    txtWarning.setVisibility(View.GONE);
                    btnText.setVisibility(View.VISIBLE);
                    btnText.setText("OK");
                    if (simBindingTokenRegisterResponse.getResponseDTO().getMeta().getCode().equalsIgnoreCase("RT001")) {
                        txtHeader.setText("Authentication process failed due to multiple attempts, please retry after 15 min.\n\nलॉगिन प्रयासों की अधिकतम सीमा पार हो चुकी है, 15 मिनट बाद पुनः प्रयास करें।");
                    } else {
                        txtHeader.setText(simBindingTokenRegisterResponse.getResponseDTO().getMeta().getDescription());
                    }
                }
            } else {
                txtWarning.setVisibility(View.INVISIBLE);
                defaultImg.setVisibility(View.GONE);
                txtHeader.setText("Something went wrong, please try again!");
                btnText.setVisibility(View.VISIBLE);
                btnText.setText("OK");
            }
        } else {
            defaultImg.setVisibility(View.GONE);
            btnText.setVisibility(View.VISIBLE);
            txtHeader.setText(getString(R.string.something_went_wrong));
            txtWarning.setVisibility(View.INVISIBLE);
            btnText.setText("OK");
        }
    }

    /**
     * Stores the logo JSON, the single-SIM title and both SMS prefixes when present, then asks for
     * the VMN; each field keeps its old value if the reply lacks it. Only the failure branches
     * dismiss the loader here; on success onVMN dismisses it.
     */
    @Subscribe
    public void onUsecaseConfig(UseCaseConfigEvent usecaseConfigEvent) {
        UseCaseConfigResponse useCaseConfigResponse = usecaseConfigEvent.getResponse();
        if (useCaseConfigResponse != null && useCaseConfigResponse.getResponseDTO() != null) {
            if (useCaseConfigResponse.getResponseDTO().getMeta() != null) {
                if (useCaseConfigResponse.getResponseDTO().getMeta().getStatus() == 0) {
                    if (useCaseConfigResponse.getResponseDTO().getMeta().getToken() != null && useCaseConfigResponse.getResponseDTO().getMeta().getToken().length() > 0) {
                        APBSharedPrefrenceUtil.setSimBindingUseConfigToken(useCaseConfigResponse.getResponseDTO().getMeta().getToken());
                        if (useCaseConfigResponse.getResponseDTO().getData() != null) {

                            if (useCaseConfigResponse.getResponseDTO().getData().getUi() != null && useCaseConfigResponse.getResponseDTO().getData().getUi().getLogo() != null) {
                                logoString = useCaseConfigResponse.getResponseDTO().getData().getUi().getLogo();
                            }
                            if (useCaseConfigResponse.getResponseDTO().getData().getUi() != null && useCaseConfigResponse.getResponseDTO().getData().getUi().getSingleSIMTitleForAndroid() != null) {
                                singleSIMTitleForAndroid = useCaseConfigResponse.getResponseDTO().getData().getUi().getSingleSIMTitleForAndroid();
                            }
                            if (useCaseConfigResponse.getResponseDTO().getData().getConfiguration() != null && useCaseConfigResponse.getResponseDTO().getData().getConfiguration().getSmsTextPrefix() != null) {
                                smsTextPrefix = useCaseConfigResponse.getResponseDTO().getData().getConfiguration().getSmsTextPrefix();
                            }
                            if (useCaseConfigResponse.getResponseDTO().getData().getConfiguration() != null && useCaseConfigResponse.getResponseDTO().getData().getConfiguration().getSmsPrefix() != null) {
                                smsPrefix = useCaseConfigResponse.getResponseDTO().getData().getConfiguration().getSmsPrefix();
                            }
                            simBindingVMN();
                        } else {
                            DialogUtil.dismissLoadingDialog();
                            Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        DialogUtil.dismissLoadingDialog();
                        Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
                    }
                } else if (useCaseConfigResponse.getResponseDTO().getMeta().getStatus() == 1) {
                    DialogUtil.dismissLoadingDialog();
                    if (useCaseConfigResponse.getResponseDTO().getMeta() != null && useCaseConfigResponse.getResponseDTO().getMeta().getDescription() != null) {
                        Toast.makeText(requireActivity(), useCaseConfigResponse.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    DialogUtil.dismissLoadingDialog();
                    Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
                }
            } else {
                DialogUtil.dismissLoadingDialog();
                Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Dismisses the loader first in every case. Success with a token stores the number and opens
     * the bottom sheet; any failure only shows a toast.
     */
    @Subscribe
    public void onVMN(VMNEvent vmnEvent) {

        DialogUtil.dismissLoadingDialog();
        VMNResponse vmnResponse = vmnEvent.getResponse();
        if (vmnResponse != null && vmnResponse.getResponseDTO() != null) {
            if (vmnResponse.getResponseDTO().getMeta() != null) {
                if (vmnResponse.getResponseDTO().getMeta().getStatus() == 0) {
                    if (vmnResponse.getResponseDTO().getMeta().getToken() != null && vmnResponse.getResponseDTO().getMeta().getToken().length() > 0) {
                        APBSharedPrefrenceUtil.setSimBindingUseConfigToken(vmnResponse.getResponseDTO().getMeta().getToken());
                        if (vmnResponse.getResponseDTO().getData() != null && vmnResponse.getResponseDTO().getData().getVmn() != null) {
                            vmNumber = vmnResponse.getResponseDTO().getData().getVmn();
                        }
                        showBottomSheetDialog();
                    } else {
                        Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
                    }
                } else if (vmnResponse.getResponseDTO().getMeta().getStatus() == 1) {
                    if (vmnResponse.getResponseDTO().getMeta() != null && vmnResponse.getResponseDTO().getMeta().getDescription() != null) {
                        Toast.makeText(requireActivity(), vmnResponse.getResponseDTO().getMeta().getDescription(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(requireActivity(), "Something went wrong, please try again!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Handles the login reply, accepted only when its cppkey is present and the server digest
     * matches, ignoring case, a hash of the raw JSON plus the salt key. Code 0 from a RET actor
     * saves the profile and starts the post-login chain; code 1 branches on error codes. A reply
     * without cppkey is handled only for "009".
     */
    @Subscribe
    public void onloginComplete(LoginUserOtpEvent loginUserResponseEvent) throws IOException {
        // Events can arrive after the fragment has left its activity, and the UI work below needs
        // one.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        LoginUserResponse loginUserResponse = loginUserResponseEvent.getResponse();
        if (loginUserResponse != null && loginUserResponse.getJsonResponse() != null && loginUserResponse.getResponseDTO() != null && loginUserResponse.getResponseDTO().getCppkey() != null) {
            // KeysUtil is set up from cppkey before the digest check, so it is set even when the
            // digest later fails.
            KeysUtil.init(requireActivity(), KeysUtil.generateKey(loginUserResponse.getResponseDTO().getCppkey()), KeysUtil.generateIv());
            // Escaped slashes are unescaped before hashing. For example, a raw body containing
            // "a\/b" is hashed as "a/b" followed by the salt key.
            String digest = Util.getSecureHash(String.valueOf(loginUserResponse.getJsonResponse()).replace("\\/", "/") + Keys.INSTANCE.retailerSaltKEY());
            if (loginUserResponse.getDigest() != null && !loginUserResponse.getDigest().isEmpty() && digest != null && !digest.isEmpty() && loginUserResponse.getDigest().equalsIgnoreCase(digest)) {
                if (loginUserResponse.getCode() == 0) {
                    if (APBLibApp.isDeepLink()) {
                        eventClickDeepLink(FirebaseEventType.DEEPLINK_AuthenticationDone.toString());
                    }
                    LoginUserResponseDto loginResponseDTO = loginUserResponse.getResponseDTO();
                    // Only the RET actor type may continue; any other type ends in the
                    // not-retailer error after APBInitials.flushToken.
                    if ("RET".equalsIgnoreCase(loginResponseDTO.getActorType())) {
                        APBSharedPrefrenceUtil.putMitraString("mitraretname", loginResponseDTO.getName() != null ? loginResponseDTO.getName() : "");
                        // The AW flow does not save the remember-me token or the customer id.
                        if (!isFromAWSLogin) {
                            if (loginResponseDTO.rememberMeToken != null && !loginResponseDTO.rememberMeToken.isEmpty())
                                APBSharedPrefrenceUtil.putMitraString("rememberMeToken", loginResponseDTO.rememberMeToken);

                            if (loginResponseDTO.customerId != null && !loginResponseDTO.customerId.isEmpty())
                                APBSharedPrefrenceUtil.putString("mobileNo", loginResponseDTO.customerId);
                        }

                        APBSharedPrefrenceUtil.putString("retname", loginResponseDTO.getName() != null ? loginResponseDTO.getName() : "");
                        APBSharedPrefrenceUtil.putString("pinCode", loginResponseDTO.getPinCode() != null ? loginResponseDTO.getPinCode() : "");
                        APBSharedPrefrenceUtil.putString("code_category", loginResponseDTO.getCodCategory() != null ? loginResponseDTO.getCodCategory() : "");
                        codeCategory = loginResponseDTO.getCodCategory();
                        APBSharedPrefrenceUtil.putString("accountNumber", loginResponseDTO.getAccountNumber() != null ? loginResponseDTO.getAccountNumber() : "");
                        // isSeperateLogin only adds an analytics event here.
                        if (APBSharedPrefrenceUtil.getBoolean("isSeperateLogin", false)) {
                            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEPERATE_LOGIN_track_click_from_mitra);
                        }
                        APBSharedPrefrenceUtil.putBoolean("isSkipAvailable", loginResponseDTO.isSkipAvailable());
                        APBSharedPrefrenceUtil.putBoolean("isFirstLogin", loginResponseDTO.isFirstLogin());
                        APBSharedPrefrenceUtil.putBoolean("isTrainingComplete", loginResponseDTO.isTrainingComplete());
                        APBSharedPrefrenceUtil.putInteger("skipCount", loginResponseDTO.getSkipCount());
                        APBSharedPrefrenceUtil.putInteger("trainingDayLeft", loginResponseDTO.getTrainingDayLeft());
                        APBSharedPrefrenceUtil.putBoolean("freezeFlag", loginResponseDTO.isFreezeFlag());
                        APBSharedPrefrenceUtil.putString("actorType", loginResponseDTO.getActorType());
                        APBSharedPrefrenceUtil.putString("mantra_l1", loginResponseDTO.getMantraL1());
                        APBSharedPrefrenceUtil.putString("dalnelinLanguageName", loginResponseDTO.getLanguageName());
                        // Sets the next location deadline, later read by checkIfLocationRequired,
                        // from the server's time limit.
                        Util.saveNextLocationFetchTime("", loginResponseDTO.getLocationTimeLimit());

                        // On success, 22241 only marks the retailer as blocked; on code 1 it also
                        // finishes the activity.
                        if ("22241".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                            APBSharedPrefrenceUtil.putBoolean("isRetailerBlock", true);
                        }
                        Util.deleteAsyn();

                        // Starts the chain subscription URL, then profile, then account details,
                        // then roles, then procceedAction. The loader stays up until
                        // onRetailerRolesFetched or a production failure dismisses it.
                        getSubsUrl();

                        initDalnelinTranslation();
                    } else {
                        APBInitials.flushToken();
                        if (isFromAWSLogin) {
                            showError(getString(R.string.error_not_ret_type), 2);
                        } else {
                            setError(getString(R.string.error_not_ret_type), getString(R.string.error_not_ret_type_toast));
                        }
                        DialogUtil.dismissLoadingDialog();
                    }
                } else if (loginUserResponse.getCode() == 1) {
                    FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
                    DialogUtil.dismissLoadingDialog();
                    LoginUserResponseDto loginResponseDTO = loginUserResponse.getResponseDTO();
                    // The token from a failure reply is stored through the same setter the
                    // SIM-binding steps use.
                    APBSharedPrefrenceUtil.setSimBindingUseConfigToken(loginResponseDTO.getToken());
                    if ("22241".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                        APBSharedPrefrenceUtil.putBoolean("isRetailerBlock", true);
                        requireActivity().finish();
                    } else if ("007".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                        mLoginErrorCode = "007";
                        DialogUtil.showOkCancelDialog(requireActivity(), loginResponseDTO.getMessageText(), okClickListener, cancelListener);
                    } else if ("CS002".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                        APBInitials.flushToken();
                        DeviceUtil.showPopup(requireActivity(), "Device Verification Required.\n\nकृपया verify device पर क्लिक करके प्रक्रिया को पूरा करें।", !isFromAWSLogin, "VERIFY DEVICE", okButtonClickListenerDetailsUpdate);
                    } else if ("CS003".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                        APBInitials.flushToken();
                        DeviceUtil.showPopup(requireActivity(), loginResponseDTO.getMessageText() + "\n\nकृपया verify device पर क्लिक करके प्रक्रिया को पूरा करें।", !isFromAWSLogin, "VERIFY DEVICE", okButtonClickListenerDetailsUpdate);
                    } else if ("CS004".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                        APBInitials.flushToken();
                        DeviceUtil.showPopup(requireActivity(), loginResponseDTO.getMessageText() + "\n\nकृपया verify device पर क्लिक करके प्रक्रिया को पूरा करें।", !isFromAWSLogin, "VERIFY DEVICE", okButtonClickListenerDetailsUpdate);
                    } else if ("008".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                        mLoginErrorCode = "008";
                        DialogUtil.showErrorDialogWithErrorIcon(requireActivity(), true, loginResponseDTO.getMessageText(), okClickListener);
                    } else if ("APB_ECAF100".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                        showError(loginUserResponse.getMessageText(), 2);
                    } else {
                        APBInitials.flushToken();
                        // 1201 and 1202 are read from the top-level reply; the other codes come
                        // from the DTO. Outside the AW flow, both finish the activity after the
                        // toast.
                        if ("1201".equalsIgnoreCase(loginUserResponse.getErrorCode()) || "1202".equalsIgnoreCase(loginUserResponse.getErrorCode())) {
                            showError(loginUserResponse.getMessageText(), 1);
                            if (!isFromAWSLogin) {
                                requireActivity().finish();
                            }
                        } else if ("1110".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                            // 1110 and 7070 open create-password or forget-password in the normal
                            // flow. In the AW flow, they clear needToCloseApp so that leaving
                            // returns RESULT_OK instead of closing the task.
                            if (!isFromAWSLogin) {
                                doCreatePasswordTask();
                                showError(getString(R.string.first_time_user), 1);
                            } else {
                                needToCloseApp = false;
                                showError(loginUserResponse.getMessageText(), 1);
                            }
                        } else if ("7070".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                            if (!isFromAWSLogin) {
                                doPasswordExpiredTask();
                                showError(getString(R.string.user_password_expire), 1);
                            } else {
                                needToCloseApp = false;
                                showError(loginUserResponse.getMessageText(), 1);
                            }
                        } else if ("1111".equalsIgnoreCase(loginResponseDTO.getErrorCode())) {
                            showError(getString(R.string.user_not_authorized), 2);
                        } else {
                            showError(loginUserResponse.getMessageText(), 2);
                        }
                        DialogUtil.dismissLoadingDialog();
                    }
                } else {
                    // Any code other than 0 or 1 flushes the token and shows the server message as
                    // style 2.
                    FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
                    DialogUtil.dismissLoadingDialog();
                    APBInitials.flushToken();
                    showError(loginUserResponse.getMessageText(), 2);
                }
            } else {
                // A digest mismatch is reported as not authorized, with no token flush.
                FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
                DialogUtil.dismissLoadingDialog();
                showError(getString(R.string.user_not_authorized), 2);
            }
        } else if (loginUserResponse != null && loginUserResponse.getCode() == 1 && loginUserResponse.getErrorCode().equals("009")) {
            FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
            DialogUtil.dismissLoadingDialog();
            setLoginUI();

        } else {
            // Every other reply without cppkey ends in a generic style 1 error.
            FirebaseUtil.INSTANCE.stopPerformanceTrace("app_retailer_login_home");
            DialogUtil.dismissLoadingDialog();
            showError("Something went wrong, please try again!", 1);
        }
    }

    /**
     * VERIFY DEVICE handler: shows the loader that onUsecaseConfig or onVMN later dismisses, then
     * starts the binding chain.
     */
    private final DialogInterface.OnClickListener okButtonClickListenerDetailsUpdate = (dialogInterface, id) -> {
        DialogUtil.showLoadingDialog(requireActivity());
        useCaseConfig();
        dialogInterface.dismiss();
    };

    /**
     * Tries the YouTube app scheme first and falls back to the web page only when no app handles
     * the app intent.
     */
    public void watchYoutubeVideo(String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /**
     * This screen reports no journey name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
