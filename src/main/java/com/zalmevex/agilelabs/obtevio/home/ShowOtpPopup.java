/*
 * Runs a non-cancelable dialog that links this device to a registered user through three gateway
 * calls. Half a second after construction it checks the retailer's OTP compliance flag, gets SMS
 * and phone-state permission, and sends the device and subscriber ids for validation. If the
 * server answers status "201", the user types a mobile number and requests an OTP. The returned
 * token and SMS template let a local broadcast receiver, live only while the dialog is shown, pick
 * the code out of the incoming SMS and verify it automatically. One random uuid ties all three
 * requests together, and each success path reports the ids to OtpListener and dismisses.
 */
package com.zalmevex.agilelabs.obtevio.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.SimpleTextWatcher;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.home.bean.validate.SendOtpResponseVo;
import com.zalmevex.agilelabs.obtevio.home.bean.validate.ValidateUserResponseVo;
import com.zalmevex.agilelabs.obtevio.home.bean.validate.VerifyOtpResponseVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.utils.PermissionManager;

import java.util.UUID;

/**
 * Acts as its own click, show, dismiss and web-service listener, so every gateway response comes
 * back through onSuccess or onFailure.
 */
public class ShowOtpPopup extends Dialog implements View.OnClickListener,
    DialogInterface.OnShowListener, DialogInterface.OnDismissListener,
    OnwebServiceListener {

  private TelephonyManager telephonyManager;
  private String uuid;
  private String deviceId;
  private String subscriberId;
  /**
   * Holds the mobile number typed in the dialog, read in sendOtp; it fills {deviceMsisdn} in the
   * SMS template and is sent again with the code in verifyOtp.
   */
  private String otp;
  /**
   * Token and template arrive together in a successful send-OTP response; until then smsTemplate
   * is null and the receiver ignores every SMS.
   */
  private String otpToken;
  private String smsTemplate;
  private View newUserView;
  private TextView cancelButton;
  private TextView sendOtpButton;
  private TextInputLayout otpInputLayout;
  private TextInputLayout smsOtpLayout;
  private final OtpListener listener;
  /**
   * Listens for the "OTP_BROADCAST_ACTION_OTP_COMPLIANCE" local broadcast and reads the SMS body
   * from its "OTP" extra; a missing template, an empty body, non-matching text or any exception
   * ends the handling silently without a verify call.
   */
  private BroadcastReceiver otpReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        Utils.logLongDebug("smsTemplateOtp->" + smsTemplate);
        if (!Utils.hasText(smsTemplate)) {
          return;
        }
        String sms = intent.getExtras().getString("OTP");
        Utils.logLongDebug("sms->" + sms);
        if (!Utils.hasText(sms)) {
          return;
        }
        String otpString = extractOtp(sms, smsTemplate);
        Utils.logLongDebug("otpString->" + otpString);
        if (!Utils.hasText(otpString)) {
          return;
        }
        smsOtpLayout.getEditText().setText(otpString);
        smsOtpLayout.setVisibility(View.VISIBLE);
        verifyOtp(otpString);

      } catch (Exception e) {

      }
    }
  };

  public ShowOtpPopup(final Context context, final OtpListener listener) {
    super(context, R.style.AppTheme_Translucent_NoTitleBar);
    this.listener = listener;
    final View rootView = LayoutInflater.from(context).inflate(R.layout.layout_show_otp, null);
    bindViews(rootView);
    setContentView(rootView);
    cancelButton.setOnClickListener(this);
    sendOtpButton.setOnClickListener(this);
    setOnShowListener(this);
    setOnDismissListener(this);
    // Runs 500 ms later on the constructing thread's looper; when the retailer's modules have OTP
    // compliance off, the dialog closes and onUserRegistered gets three nulls, so the host must
    // accept null ids.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber())
            .getModulesDisplayable()
            .isOTPComplianceEnabled()) {
          dismiss();
          listener.onUserRegistered(null, null, null);
          return;
        }
        // A fresh uuid per dialog is sent with the validate, send and verify calls, so all three
        // requests share it.
        uuid = UUID.randomUUID().toString();
        telephonyManager = (TelephonyManager)
            getContext().getSystemService(Context.TELEPHONY_SERVICE);
        requestSmsPermissions();
      }
    }, 500);
    // Any edit to the number invalidates a previously shown SMS code and turns the button label
    // back from "Resend OTP" to "Send OTP".
    otpInputLayout.getEditText().addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (smsOtpLayout.getVisibility() == View.VISIBLE) {
          smsOtpLayout.setVisibility(View.GONE);
        }
        sendOtpButton.setText("Send OTP");
      }
    });

    // Back presses and outside touches are disabled, so the dialog closes only through the cancel
    // button, the compliance check or the response handlers.
    configureDialog();
  }

  private void hideLoaderAndDismiss() {
    listener.hideLoader();
    dismiss();
  }

  /**
   * Below API 23, permissions are granted at install, so validation starts immediately. On later
   * versions, validation runs here if both permissions are already held. Otherwise it requests
   * them, and validation starts once both are granted.
   */
  private void requestSmsPermissions() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      validateUser();
    } else {
      String[] permission = {"android.permission.RECEIVE_SMS",
          "android.permission.READ_PHONE_STATE"};
      if (PermissionManager.INSTANCE.hasPermissions(listener.getBaseActivity(), permission)) {
        validateUser();
      } else {
        // Registers a launcher under a fixed key and launches it at once; if either permission is
        // denied the callback does nothing, so validation never starts and the dialog stays open.
        listener.getBaseActivity().getActivityResultRegistry().register("otp_compliance_permissions",
            new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
              if (!granted.containsValue(false)) {
                validateUser();
              }
            }).launch(permission);
      }
    }
  }

  // The SMS starts with the 6-digit OTP, followed by the template text with placeholders filled in.
  private String extractOtp(String sms, String smsTemplate) {
    // An SMS shorter than six characters throws here, and the broadcast receiver's catch absorbs
    // it.
    String otpString = sms.substring(0, 6);
    // Example: template "{otp} is the code for {deviceMsisdn}" with otp "9000000001" gives " is
    // the code for 9000000001"; the SMS "482913 is the code for 9000000001" has the same trimmed,
    // lowercased tail, so "482913" is returned.
    String verifyString = smsTemplate
        .replace("{deviceMsisdn}", otp)
        .replace("{loginNumber}", BaseApp.getInstance().getLapuNumber()).replace("{otp}", "");
    if (verifyString.toLowerCase().trim()
        .equalsIgnoreCase(sms.substring(6).toLowerCase().trim())) {
      try {
        // Only a six-character prefix that parses as an int is accepted; "12a456" returns "" and
        // the receiver stops there.
        Integer.parseInt(otpString);
        return otpString;
      } catch (Exception e) {
        return "";
      }
    }
    return "";
  }

  /**
   * Returns "" when the reported id has no text, so the gateway gets an empty string in place of a
   * missing id.
   */
  private String readDeviceId() {
    return Utils.hasText(telephonyManager.getDeviceId()) ? telephonyManager.getDeviceId() : "";
  }

  private String readSubscriberId() {
    return Utils.hasText(telephonyManager.getSubscriberId()) ? telephonyManager.getSubscriberId()
        : "";
  }

  /**
   * Keeps the last ten characters, so "+919000000001" becomes "9000000001"; a number shorter than
   * ten characters throws inside the try and yields "".
   */
  private String readPhoneNumber() {
    String phoneNumber = "";
    try {
      if (Utils.hasText(telephonyManager.getLine1Number())) {
        phoneNumber = telephonyManager.getLine1Number()
            .substring(telephonyManager.getLine1Number().length() - 10);
      }
    } catch (Exception e) {

    }

    return phoneNumber;

  }

  private void bindViews(View rootView) {
    newUserView = rootView.findViewById(R.id.layout_fill_details);
    otpInputLayout = (TextInputLayout) rootView.findViewById(R.id.til_mobile_number);
    smsOtpLayout = (TextInputLayout) rootView.findViewById(R.id.til_sms_otp);
    cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel);
    sendOtpButton = (TextView) rootView.findViewById(R.id.tv_ok);
  }

  /**
   * Success needs HTTP "200", a status, a response object and status code "0"; failures only show
   * a message and leave the dialog open for another attempt.
   */
  private void handleSendOtpResponse(SendOtpResponseVo sendOtpResponseVo) {
    if (sendOtpResponseVo == null || !sendOtpResponseVo.getHttpStatus().equalsIgnoreCase("200")
        || sendOtpResponseVo.getStatus() == null
        || sendOtpResponseVo.getResponseObject() == null) {
      listener.showMessage(
          getContext().getResources().getString(R.string.internal_server_error_text));
      return;
    }

    if (sendOtpResponseVo.getStatus() != null
        && !sendOtpResponseVo.getStatus().getStatus().equalsIgnoreCase("0")) {
      listener.showMessage(sendOtpResponseVo.getStatus().getMessage());
      return;
    }
    // These two values arm the receiver and the later verify call; a resend replaces both.
    otpToken = sendOtpResponseVo.getResponseObject().getOtpToken();
    smsTemplate = sendOtpResponseVo.getResponseObject().getSmsTemplateOtp();
    listener.showMessage("OTP sent");

  }

  private void configureDialog() {
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  private void sendOtp() {
    if (!Utils.validateMobileField(otpInputLayout)) {
      return;
    }
    listener.showLoader("Sending OTP");
    // The label changes before the request is made, so it reads "Resend OTP" even if sending
    // fails.
    sendOtpButton.setText("Resend OTP");
    otp = otpInputLayout.getEditText().getText().toString().trim();
    new GatewayNetworkController().sendDeviceOtp(otp, uuid, this);
  }

  private void validateUser() {
    deviceId = readDeviceId();
    subscriberId = readSubscriberId();
    // Pre-fills the number field with the SIM's line number when one is readable, ready for the
    // new-user step.
    otpInputLayout.getEditText().setText(Utils.isNotBlank(readPhoneNumber()) ? readPhoneNumber()
        : "");
    listener.showLoader("Validating user..");
    new GatewayNetworkController()
        .validateUserOnDevice(deviceId, subscriberId, uuid, this);
  }

  /**
   * Unlike the other handlers, a transport or parse failure here dismisses the dialog. Status
   * "201" shows the message and reveals the number-entry section instead of closing; any other
   * non-zero status closes it.
   */
  private void handleValidateUserResponse(ValidateUserResponseVo validateUserResponseVo) {
    if (validateUserResponseVo == null
        || !validateUserResponseVo.getHttpStatus().equalsIgnoreCase("200")
        || validateUserResponseVo.getStatus() == null
        || validateUserResponseVo.getResponseObject() == null) {
      listener.showMessage(
          getContext().getResources().getString(R.string.internal_server_error_text));
      dismiss();
      return;
    }
    if (validateUserResponseVo.getStatus() != null && !validateUserResponseVo.getStatus()
        .getStatus().equalsIgnoreCase("0")) {
      listener.showMessage(validateUserResponseVo.getStatus().getMessage());
      if ("201".equalsIgnoreCase(validateUserResponseVo.getStatus().getStatus())) {
        newUserView.setVisibility(View.VISIBLE);
      } else {
        dismiss();
      }

      return;
    }

    ValidateUserResponseVo.ResponseObject responseObject = validateUserResponseVo
        .getResponseObject();
    listener.showMessage(responseObject.getMessage());
    listener.onUserRegistered(responseObject.getRegisteredMsisdn(), responseObject.getImsi(),
        responseObject.getImei());
    dismiss();

  }

  /**
   * Sends the number and token from the send step plus the ids read in validateUser, so it depends
   * on both earlier calls having completed.
   */
  private void verifyOtp(String otpString) {
    listener.showLoader("Verifying OTP");
    new GatewayNetworkController()
        .verifyOtpUserOnDevice(otp, otpString, otpToken, deviceId, subscriberId, uuid,
            this);
  }

  /**
   * Uses the same checks as the send handler; errors keep the dialog open so a later SMS can still
   * be verified, and success passes the ids to the listener and closes.
   */
  private void handleVerifyOtpResponse(VerifyOtpResponseVo verifyOtpResponseVo) {
    if (verifyOtpResponseVo == null
        || !verifyOtpResponseVo.getHttpStatus().equalsIgnoreCase("200")
        || verifyOtpResponseVo.getStatus() == null
        || verifyOtpResponseVo.getResponseObject() == null) {
      listener.showMessage(
          getContext().getResources().getString(R.string.internal_server_error_text));
      return;
    }

    if (verifyOtpResponseVo.getStatus() != null && !verifyOtpResponseVo.getStatus()
        .getStatus().equalsIgnoreCase("0")) {
      listener.showMessage(verifyOtpResponseVo.getStatus().getMessage());
      return;
    }
    VerifyOtpResponseVo.ResponseObject responseObject = verifyOtpResponseVo.getResponseObject();
    listener
        .onUserRegistered(responseObject.getRegisteredMsisdn(), responseObject.getImsi(),
            responseObject
            .getImei());
    dismiss();

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel:
        hideLoaderAndDismiss();
        break;
      case R.id.tv_ok:
        sendOtp();
        break;
    }
  }

  /**
   * Unregistering here pairs with registration in onShow, so the receiver acts only while the
   * dialog is on screen.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {

    LocalBroadcastManager.getInstance(getContext())
        .unregisterReceiver(otpReceiver);
  }

  @Override
  public void onShow(DialogInterface dialog) {
    LocalBroadcastManager.getInstance(getContext())
        .registerReceiver(otpReceiver, new IntentFilter("OTP_BROADCAST_ACTION_OTP_COMPLIANCE"));
  }

  /**
   * The loader is hidden even for a stale response; responses that arrive after dismissal are then
   * dropped, and the rest are dispatched by runtime type.
   */
  @Override
  public void onSuccess(Object response) {
    listener.hideLoader();
    if (!this.isShowing()) {
      return;
    }
    if (response instanceof ValidateUserResponseVo) {
      handleValidateUserResponse((ValidateUserResponseVo) response);
    } else if (response instanceof SendOtpResponseVo) {
      handleSendOtpResponse((SendOtpResponseVo) response);
    } else if (response instanceof VerifyOtpResponseVo) {
      handleVerifyOtpResponse((VerifyOtpResponseVo) response);
    }

  }

  /**
   * Failures are reported whether or not the dialog is still showing, and they leave it open.
   */
  @Override
  public void onFailure(String errorMessage) {
    listener.hideLoader();
    listener.showError(errorMessage);
  }

  /**
   * Implemented by the host; onUserRegistered receives nulls when compliance is off, and otherwise
   * the msisdn, IMSI and IMEI from the server.
   */
  public interface OtpListener {

    BaseActivity getBaseActivity();

    void onUserRegistered(String registeredMsisdn, String imsi, String iemi);

    void showLoader(String loadingMessage);

    void hideLoader();

    void showMessage(String message);

    void showError(String errorMessage);
  }
}
