/*
 * Implements a declaration panel in which a customer or a point-of-sale user gives consent and
 * then proves it, either by an OTP sent to a mobile number or email address or by a tap-to-scan
 * biometric check. The host supplies request context and UI feedback through OtpListener, and the
 * consent checkbox reports through DeclarationOtpListener. Clicks route through onViewClicked to
 * send, resend or verify calls on PrepaidNetworkController. Replies land in one of four listener
 * fields, chosen by the new-API switch or the SIM-swap flag. Each successful send or verify
 * records a timestamp and re-renders the declaration template. A verify success, a scan auth
 * success or beginVerification sets validationCompleted. Children are bound in onFinishInflate, so
 * setListener and the other setters must run after inflation, and setListener must run before any
 * click.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.CommonsOtpWrapper;
import com.zalmevex.agilelabs.prepaid.model.otpwrapper.OtpWrapper;
import com.zalmevex.agilelabs.prepaid.network.OnwebServiceListener;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;
import com.library.applicationcontroller.utils.PermissionManager;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Also serves as the scan widget's callback, answering which Aadhaar number, language and UID
 * token to use according to declarationType.
 */
public class DeclarationOtpView extends RelativeLayout implements TapToScanView.TapToScanCallback {
   private TextInputLayout mobileLayout, otpLayout, emailLayout, emailOtpLayout;
   /**
    * Passed unchanged to every send and resend request, mobile or email; nothing else in this view
    * reads it.
    */
   private boolean newFlow;
   private ProgressImageView posImage;
   private TextView posLabel;
   private CheckBox consentCheckBox;
   private TextView declarationView;
   private TextView sendOtpView, verifyOtpView, sendEmailOtpView, verifyEmailOtpView;
   private TextView titleView;
   private TapToScanView tapToScanView;
   /**
    * Set by setEkyc; while it is true beginVerification does nothing, so completion has to come
    * from the scan's onAuthSuccess.
    */
   private boolean ekycMode;
   private TextView statusView;
   /**
    * Handles replies to send and resend requests when getSendOtpListener picks the new API, which
    * happens when the new-OTP switch is on or simSwap is set. Success is recognised only by the
    * status code equalling otp-success001, ignoring case.
    */
   public OnwebServiceListener<OtpWrapper> newSendOtpListener = new OnwebServiceListener<OtpWrapper>() {

      @Override
      public void onFailure(String s) {
         listener.hideLoader();
         Utils.showToast(s);
      }

      @Override
      public void onSuccess(OtpWrapper otpWrapper) {
         // The loader is hidden before anything reads the reply. Any exception thrown further down
         // is swallowed, leaving every control as it was.
         try {
            listener.hideLoader();
            Utils.showToast(otpWrapper.getStatus().getMessage());
            // The mobile OTP box becomes hand-editable in every customer declaration. Otherwise it
            // is editable only when the matching auto-read switch (SIM-swap or normal) is off.
            // With auto-read on it stays disabled and can only be filled in code, for example
            // through setOtp.
            if ("otp-success001".equalsIgnoreCase(otpWrapper.getStatus().getCode())) {
               if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                  otpLayout.getEditText().setEnabled(true);
               }
               else if (simSwap && !PrepaidModule.getInstance().isSimSwapOtpAutoReadEnabled()) {
                  otpLayout.getEditText().setEnabled(true);
               }
               else if (!simSwap && !PrepaidModule.getInstance().isOtpAutoReadEnabled()) {
                  otpLayout.getEditText().setEnabled(true);
               }
               else {
                  otpLayout.getEditText().setEnabled(false);
               }
               // The email OTP box and both verify buttons are enabled whichever channel the send
               // used.
               emailOtpLayout.getEditText().setEnabled(true);

               verifyOtpView.setEnabled(true);
               verifyEmailOtpView.setEnabled(true);
               // Both send buttons stay disabled until resendCooldownRunnable runs 30 seconds
               // later.
               sendOtpView.setEnabled(false);
               sendEmailOtpView.setEnabled(false);
               // Both counters rise on every successful send, mobile or email. The next click on
               // either send button therefore takes the resend path, because sendOrResendMobileOtp
               // and sendOrResendEmailOtp branch on these counts being zero.
               sendCount++;
               emailSendCount++;
               sendOtpView.setText("Resend OTP");
               sendEmailOtpView.setText("Resend OTP");
               // The send time fills the %2$s placeholder, so the declaration is re-rendered
               // straight after.
               sendTimestamp = Utils.getCurrentDateTime();
               updateDeclarationText();
               // 30000 ms is the resend cooldown. A verify success, resetOtpState or
               // resetSendState removes the pending callback before it fires.
               retryHandler.postDelayed(resendCooldownRunnable, 30000);
            }
         }
         catch (Exception ex) {
         }
      }
   };
   /**
    * Same handling as newSendOtpListener, but for the older reply shape. Here success needs both
    * status code 200 and a result whose toString equals otp-success001, ignoring case.
    */
   public OnwebServiceListener<CommonsOtpWrapper> legacySendOtpListener = new OnwebServiceListener<CommonsOtpWrapper>() {

      @Override
      public void onFailure(String s) {
         listener.hideLoader();
         Utils.showToast(s);
      }

      @Override
      public void onSuccess(CommonsOtpWrapper commonsOtpWrapper) {
         try {
            listener.hideLoader();
            Utils.showToast(commonsOtpWrapper.getStatus().getMessage());
            // Example: a status of 200 with any other result string still shows the message toast
            // but changes no control, counter or timestamp.
            if ("200".equalsIgnoreCase(commonsOtpWrapper.getStatus().getCode()) && "otp-success001".equalsIgnoreCase(commonsOtpWrapper.getResult().toString())) {
               if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                  otpLayout.getEditText().setEnabled(true);
               }
               else if (simSwap && !PrepaidModule.getInstance().isSimSwapOtpAutoReadEnabled()) {
                  otpLayout.getEditText().setEnabled(true);
               }
               else if (!simSwap && !PrepaidModule.getInstance().isOtpAutoReadEnabled()) {
                  otpLayout.getEditText().setEnabled(true);
               }
               else {
                  otpLayout.getEditText().setEnabled(false);
               }
               emailOtpLayout.getEditText().setEnabled(true);

               verifyOtpView.setEnabled(true);
               verifyEmailOtpView.setEnabled(true);
               sendOtpView.setEnabled(false);
               sendEmailOtpView.setEnabled(false);
               sendCount++;
               emailSendCount++;
               sendOtpView.setText("Resend OTP");
               sendEmailOtpView.setText("Resend OTP");
               sendTimestamp = Utils.getCurrentDateTime();
               updateDeclarationText();
               retryHandler.postDelayed(resendCooldownRunnable, 30000);
            }
         }
         catch (Exception ex) {
         }
      }
   };
   /**
    * Compared only against DECLARATION_POS and DECLARATION_CUSTOMER; for any other value the
    * mobile send, resend and verify methods issue no request. Set by setType.
    */
   private String declarationType;
   private OtpListener listener;
   /**
    * The "__" defaults are the blank markers that appear in the declaration until a real value is
    * supplied.
    */
   private String customerName = "__";
   private String mobileNumber = "__";
   private String emailId = "__";
   private String sendTimestamp = "__";
   private String verifyTimestamp = "__";
   private String seventhValue = "__";
   /**
    * Count successful sends; zero means the next click sends rather than resends. The consent
    * listener and resetSendState set sendCount back to 0, but nothing in this class resets
    * emailSendCount.
    */
   public int sendCount, emailSendCount;
   /**
    * Becomes true after an OTP verify success, a scan auth success or beginVerification. Unticking
    * consent or calling setIsValidationCompleted(false) clears it.
    */
   private boolean validationCompleted;
   private String refereeName = "__";
   private String refereeNumber = "__";
   private String callingPartyNumber = "__";
   private String sixthValue = "__";
   private String eighthValue = "__";
   /**
    * Passed unchanged to every mobile send, resend and verify request, and to the email send and
    * resend requests, but not to the email verify.
    */
   private boolean jk10Flag;
   /**
    * The no-argument Handler binds to the looper of the thread that constructs the view, which for
    * an inflated view is the UI thread.
    */
   private Handler retryHandler = new Handler();
   // Re-enables the send buttons once the resend cooldown has passed.
   private Runnable resendCooldownRunnable = new Runnable() {
      @Override
      public void run() {
         if (sendOtpView != null)
            sendOtpView.setEnabled(true);
         if (sendEmailOtpView != null)
            sendEmailOtpView.setEnabled(true);
      }
   };
   public static boolean debugFlag = false;
   private boolean simSwap = false;
   /**
    * Nullable flags: null means the host never set them. updateDeclarationText checks them in
    * mobile, email, none order and falls back to the mobile number.
    */
   private Boolean mobileSelected, emailSelected, noneSelected;
   /**
    * Together with pendingChannel, lets the host queue a channel choice that updateDeclarationText
    * applies once and then clears.
    */
   Boolean hasPendingChannel = false;
   private String pendingChannel;
   private String resolvedChannel;
   private String customerLanguage;
   private String posSelectedLanguage;
   private String customerAadhaarNumber;
   private String posAadhaarNumber;
   private String declarationText;
   private String requestType;
   /**
    * Handles verify replies for the new API, where success is status code otp-success002. On
    * success the whole panel locks: verify and send buttons and both OTP boxes are disabled. The
    * pending cooldown is also removed so it cannot re-enable the send buttons afterwards.
    */
   public OnwebServiceListener<OtpWrapper> newVerifyOtpListener = new OnwebServiceListener<OtpWrapper>() {
      @Override
      public void onFailure(String s) {
         listener.hideLoader();
         Utils.showToast(s);
      }

      @Override
      public void onSuccess(OtpWrapper otpWrapper) {
         try {
            listener.hideLoader();
            Utils.showToast(otpWrapper.getStatus().getMessage());
            if ("otp-success002".equalsIgnoreCase(otpWrapper.getStatus().getCode())) {
               validationCompleted = true;
               // The host is told which declaration was verified before the status label changes.
               listener.onOtpVerified(declarationType);
               statusView.setText("Validated successfully");
               statusView.setTextColor(Color.GREEN);
               verifyOtpView.setEnabled(false);
               verifyEmailOtpView.setEnabled(false);
               sendOtpView.setEnabled(false);
               sendEmailOtpView.setEnabled(false);
               otpLayout.getEditText().setEnabled(false);
               emailOtpLayout.getEditText().setEnabled(false);
               // The verify time fills %3$s in the re-rendered declaration.
               verifyTimestamp = Utils.getCurrentDateTime();
               retryHandler.removeCallbacks(resendCooldownRunnable);
               updateDeclarationText();
            }
         }
         catch (Exception ex) {
         }
      }
   };
   /**
    * Older reply shape for verify: success needs status code 200 and a result whose string is
    * otp-success002.
    */
   public OnwebServiceListener<CommonsOtpWrapper> legacyVerifyOtpListener = new OnwebServiceListener<CommonsOtpWrapper>() {
      @Override
      public void onFailure(String s) {
         listener.hideLoader();
         Utils.showToast(s);
      }

      @Override
      public void onSuccess(CommonsOtpWrapper commonsOtpWrapper) {
         try {
            listener.hideLoader();
            Utils.showToast(commonsOtpWrapper.getStatus().getMessage());
            if ("200".equalsIgnoreCase(commonsOtpWrapper.getStatus().getCode()) && "otp-success002".equalsIgnoreCase(commonsOtpWrapper.getResult().toString())) {
               validationCompleted = true;
               listener.onOtpVerified(declarationType);
               statusView.setText("Validated successfully");
               statusView.setTextColor(Color.GREEN);
               verifyOtpView.setEnabled(false);
               verifyEmailOtpView.setEnabled(false);
               sendOtpView.setEnabled(false);
               sendEmailOtpView.setEnabled(false);
               otpLayout.getEditText().setEnabled(false);
               emailOtpLayout.getEditText().setEnabled(false);
               verifyTimestamp = Utils.getCurrentDateTime();
               retryHandler.removeCallbacks(resendCooldownRunnable);
               updateDeclarationText();
            }
         }
         catch (Exception e) {

         }

      }
   };
   private String journeyType;
   private String simType;
   private String productType;

   /**
    * Only the XML constructor exists. The layout is inflated here, but children are looked up
    * later in onFinishInflate.
    */
   public DeclarationOtpView(Context context, AttributeSet attrs) {
      super(context, attrs);
      inflateLayout(context);
   }

   private void inflateLayout(Context context) {
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Passing this view as the root attaches the layout's children directly under this
      // RelativeLayout.
      layoutInflater.inflate(R.layout.prepaid_declaration_otp_view, this);
   }

   /**
    * Binds fields to children by id. The scan widget gets this view as its callback and has
    * resident consent set to true.
    */
   private void bindViews() {
      titleView = findViewById(R.id.l3);
      posImage = findViewById(R.id.j3);
      consentCheckBox = findViewById(R.id.s2);
      declarationView = findViewById(R.id.k3);
      mobileLayout = findViewById(R.id.l1);
      emailLayout = findViewById(R.id.h1);
      sendOtpView = findViewById(R.id.I4);
      sendEmailOtpView = findViewById(R.id.J4);
      otpLayout = findViewById(R.id.n1);
      emailOtpLayout = findViewById(R.id.j1);
      verifyOtpView = findViewById(R.id.j6);
      verifyEmailOtpView = findViewById(R.id.i6);
      posLabel = findViewById(R.id.o5);
      statusView = findViewById(R.id.X4);
      tapToScanView = findViewById(R.id.c5);
      tapToScanView.setCallback(this);
      tapToScanView.setResidentConsent(true);
   }

   /**
    * Accepts only a trimmed value of exactly six characters and does not check that they are
    * digits. Example: " 12345 " trims to five characters and fails the length check with a toast.
    */
   private boolean isEmailOtpValid() {
      String otp = emailOtpLayout.getEditText().getText().toString().trim();
      if (!Utils.hasText(otp)) {
         Utils.showToast(getContext().getString(R.string.O0));
         return false;
      }
      if (otp.length() != 6) {
         Utils.showToast(getContext().getString(R.string.M0));
         return false;
      }
      return true;
   }

   /**
    * Same rule applied to the mobile OTP box.
    */
   private boolean isMobileOtpValid() {
      String otp = otpLayout.getEditText().getText().toString().trim();
      if (!Utils.hasText(otp)) {
         Utils.showToast(getContext().getString(R.string.O0));
         return false;
      }
      if (otp.length() != 6) {
         Utils.showToast(getContext().getString(R.string.M0));
         return false;
      }
      return true;
   }

   /**
    * The email is read from the email box untrimmed, while the mobile number is trimmed. The reply
    * goes to whichever send listener getSendOtpListener picks.
    */
   private void resendEmailOtp() {

      requestType = "RESEND_OTP";
      listener.showLoader(getContext().getString(R.string.a1));
      PrepaidNetworkController.createInstance().resendEmailOtp(listener.getInteractionId(), listener.getRequestId(), emailLayout.getEditText().getText().toString(), listener.getLocation(), mobileLayout.getEditText().getText().toString().trim(),
                                                               getSendOtpListener(),
                                                               jk10Flag, listener.getChannelId(), newFlow, listener.getSessionId());
   }

   private void resendMobileOtp() {
      requestType = "RESEND_OTP";
      listener.showLoader(getContext().getString(R.string.a1));
      // POS and customer requests differ in the network method used and in the session id, which
      // only the customer call passes.
      if ("DECLARATION_POS".equals(declarationType)) {
         PrepaidNetworkController.createInstance().resendPosOtp(listener.getInteractionId(), listener.getRequestId(), listener.getLocation(), mobileLayout.getEditText().getText().toString().trim(), simSwap, getSendOtpListener(), jk10Flag, productType,
                                                                journeyType, simType, newFlow);
      }
      else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
         PrepaidNetworkController.createInstance().resendCustomerOtp(listener.getInteractionId(), listener.getRequestId(), listener.getLocation(), mobileLayout.getEditText().getText().toString().trim(), simSwap, getSendOtpListener(), jk10Flag, productType,
                                                                     journeyType, simType, newFlow, listener.getSessionId());
      }
   }

   /**
    * Runs when consent is unticked. It clears both OTP boxes and the status label, cancels any
    * pending cooldown and then disables all controls through setControlsEnabled(false). Only the
    * mobile send button's label goes back to Send OTP.
    */
   private void resetOtpState() {
      sendOtpView.setText("Send OTP");
      otpLayout.getEditText().setText("");
      emailOtpLayout.getEditText().setText("");
      statusView.setText("");
      try {
         retryHandler.removeCallbacks(resendCooldownRunnable);
      }
      catch (Exception ex) {
      }
      disableControls();
   }

   private void sendEmailOtp() {
      requestType = "SEND_OTP";
      listener.showLoader(getContext().getString(R.string.j1));
      PrepaidNetworkController.createInstance().sendEmailOtp(listener.getInteractionId(), listener.getRequestId(), emailLayout.getEditText().getText().toString(), listener.getLocation(), mobileLayout.getEditText().getText().toString().trim(),
                                                             getSendOtpListener(),
                                                             jk10Flag, listener.getChannelId(), newFlow, listener.getSessionId());
   }

   /**
    * The first click sends and later clicks resend. A successful mobile send also raises
    * emailSendCount, so after one the email button resends.
    */
   private void sendOrResendEmailOtp() {
      if (emailSendCount == 0) {
         sendEmailOtp();
      }
      else {
         resendEmailOtp();
      }
   }

   private void sendMobileOtp() {
      requestType = "SEND_OTP";
      listener.showLoader(getContext().getString(R.string.j1));
      if ("DECLARATION_POS".equals(declarationType)) {
         PrepaidNetworkController.createInstance().sendPosOtp(listener.getInteractionId(), listener.getRequestId(), listener.getLocation(), mobileLayout.getEditText().getText().toString().trim(), simSwap, getSendOtpListener(), jk10Flag, productType, journeyType,
                                                              simType, newFlow);
      }
      else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
         PrepaidNetworkController.createInstance().sendCustomerOtp(listener.getInteractionId(), listener.getRequestId(), listener.getLocation(), mobileLayout.getEditText().getText().toString().trim(), simSwap, getSendOtpListener(), jk10Flag, productType,
                                                                   journeyType, simType, newFlow, listener.getSessionId());
      }
   }

   /**
    * Tells the host which declaration is in play before each request, then branches on sendCount.
    */
   private void sendOrResendMobileOtp() {
      listener.setDeclarationType(declarationType);
      if (sendCount == 0) {
         sendMobileOtp();
      }
      else {
         resendMobileOtp();
      }
   }

   // Fills the declaration template's placeholders with the current values.
   private void updateDeclarationText() {
      // Without a template there is nothing to fill. Setters called before setDeclaration
      // therefore only store their values.
      if (!Utils.isNotBlank(declarationText))
         return;
      // A queued channel is applied once: the matching flag is set true and pendingChannel is
      // cleared, while hasPendingChannel stays as it was. Flags set earlier are not cleared. So
      // EMAIL queued after an earlier MOBILE still resolves to the mobile number, because mobile
      // is checked first. A channel name other than the three is dropped without setting a flag.
      if (hasPendingChannel) {
         if (pendingChannel != null) {
            if (pendingChannel.equalsIgnoreCase("EMAIL")) {
               emailSelected = true;
            }
            else if (pendingChannel.equalsIgnoreCase("MOBILE")) {
               mobileSelected = true;
            }
            else if (pendingChannel.equalsIgnoreCase("NONE")) {
               noneSelected = true;
            }
            pendingChannel = null;
         }
      }
      // Example: with mobileSelected null and emailSelected true, %1$s becomes the stored emailId.
      // With all three flags null or false, the mobile number is used.
      if (mobileSelected != null && mobileSelected) {
         resolvedChannel = mobileNumber;
      }
      else if (emailSelected != null && emailSelected) {
         resolvedChannel = emailId;
      }
      else if (noneSelected != null && noneSelected) {
         resolvedChannel = "__";
      }
      else {
         resolvedChannel = mobileNumber;
      }
      // The extended template fills %6$s, %7$s and %8$s from setDeclarationParams. The plain
      // template puts the calling-party number into %6$s instead.
      if (PrepaidModule.getInstance().isExtendedDeclarationEnabled()) {
         // Placeholders are replaced literally, not through String.format. Java backslash escapes
         // are then unescaped before the result is parsed as HTML. {sim_count} is always 1.
         String text = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", resolvedChannel)
                                                               .replace("%2$s", sendTimestamp)
                                                               .replace("%3$s", verifyTimestamp)
                                                               .replace("%4$s", refereeName)
                                                               .replace("%5$s", refereeNumber)
                                                               .replace("%6$s", sixthValue)
                                                               .replace("%8$s", eighthValue)
                                                               .replace("%7$s", seventhValue)
                                                               .replace("{name}", customerName)
                                                               .replace("{referee_name}", refereeName)
                                                               .replace("{referee_number}", refereeNumber)
                                                               .replace("{calling_party_number}", callingPartyNumber)
                                                               .replace("{sim_count}", "1"));
         declarationView.setText(Html.fromHtml(text));
      }
      else {
         String text = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", resolvedChannel)
                                                               .replace("%2$s", sendTimestamp)
                                                               .replace("%3$s", verifyTimestamp)
                                                               .replace("%4$s", refereeName)
                                                               .replace("%5$s", refereeNumber)
                                                               .replace("%6$s", callingPartyNumber)
                                                               .replace("{name}", customerName)
                                                               .replace("{referee_name}", refereeName)
                                                               .replace("{referee_number}", refereeNumber)
                                                               .replace("{calling_party_number}", callingPartyNumber)
                                                               .replace("{sim_count}", "1"));
         declarationView.setText(Html.fromHtml(text));
      }
   }

   /**
    * Verifies against the emailId field set by setEmailId rather than the email box text, and
    * sends neither simSwap nor jk10Flag.
    */
   private void verifyEmailOtp() {
      if (!isEmailOtpValid()) {
         return;
      }
      requestType = "VERIFY_OTP";
      listener.showLoader("Verifying OTP...");
      PrepaidNetworkController.createInstance().verifyEmailOtpRequest(listener.getInteractionId(), listener.getRequestId(), emailId, listener.getLocation(), getVerifyOtpListener(), emailOtpLayout.getEditText().getText().toString(),
                                                                      listener.getChannelId(),
                                                                      listener.getSessionId()
      );
   }

   /**
    * Sends the trimmed OTP and mobile number. As with sending, only the customer call carries the
    * session id.
    */
   private void verifyMobileOtp() {
      if (!isMobileOtpValid()) {
         return;
      }
      requestType = "VERIFY_OTP";
      listener.showLoader("Verifying OTP...");
      if ("DECLARATION_POS".equals(declarationType)) {
         PrepaidNetworkController.createInstance().verifyPosOtp(listener.getInteractionId(), listener.getRequestId(), listener.getLocation(), otpLayout.getEditText().getText().toString().trim(), mobileLayout.getEditText().getText().toString().trim(), simSwap, getVerifyOtpListener(), jk10Flag, productType, journeyType);
      }
      else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
         PrepaidNetworkController.createInstance().verifyCustomerOtp(listener.getInteractionId(), listener.getRequestId(), listener.getLocation(), otpLayout.getEditText().getText().toString().trim(), mobileLayout.getEditText().getText().toString().trim(), simSwap, getVerifyOtpListener(), jk10Flag, productType,
                                                                    journeyType, listener.getSessionId()
         );
      }
   }

   /**
    * Uses the same condition as getVerifyOtpListener. A send and its verify therefore take the
    * same listener family, provided the switch and simSwap do not change between them.
    */
   private OnwebServiceListener getSendOtpListener() {
      return PrepaidModule.getInstance().isNewOtpApiEnabled() || simSwap ? newSendOtpListener : legacySendOtpListener;
   }

   private OnwebServiceListener getVerifyOtpListener() {
      return PrepaidModule.getInstance().isNewOtpApiEnabled() || simSwap ? newVerifyOtpListener : legacyVerifyOtpListener;
   }

   /**
    * Only the send buttons and the scan widget follow the flag. The verify buttons and OTP boxes
    * are always disabled, because only a successful send opens them. The POS image's click
    * listener is removed in both cases.
    */
   private void setControlsEnabled(boolean enabled) {
      sendOtpView.setEnabled(enabled);
      sendEmailOtpView.setEnabled(enabled);
      verifyOtpView.setEnabled(false);

      verifyEmailOtpView.setEnabled(false);
      otpLayout.getEditText().setEnabled(false);
      emailOtpLayout.getEditText().setEnabled(false);
      posImage.setOnClickListener(null);
      tapToScanView.setEnabled(enabled);
   }

   /**
    * Used only for POS mobile sends. When auto-read is on and the device runs API level 23 (M) or
    * later, the OTP goes out only if SMS permission is already held. Otherwise a permission
    * request is made through the host fragment's activity and nothing is sent from here.
    */
   private void sendAfterPermissionCheck() {
      if (!PrepaidModule.getInstance().isOtpAutoReadEnabled()) {
         sendOrResendMobileOtp();
      }
      else {
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            sendOrResendMobileOtp();
         }
         else {
            if (PermissionManager.INSTANCE.hasSmsPermission(listener.getFragment().getActivity())) {
               sendOrResendMobileOtp();
            }
            else {
               PermissionManager.INSTANCE.requestSmsPermission(listener.getFragment().getActivity());
            }
         }
      }
   }

   /**
    * Maps declarationType to the cust or pos device provider, or to null for any other type. The
    * interaction id, the module's scan config and fixed literal arguments go to the scan widget
    * with it.
    */
   public void startEkycScan(String minZoom) {
      String deviceProvider = null;
      if ("DECLARATION_CUSTOMER".equals(declarationType)) {
         deviceProvider = "cust";
      }
      else if ("DECLARATION_POS".equals(declarationType)) {
         deviceProvider = "pos";
      }
      tapToScanView.setRequestDetails(deviceProvider, minZoom, "T", listener.getInteractionId(), "" , false , PrepaidModule.getInstance().getTapToScanConfig());
   }

   public void enableControls() {
      setControlsEnabled(true);
   }

   public boolean isConsentChecked() {
      return consentCheckBox.isChecked();
   }

   public boolean isValidationCompleted() {
      return validationCompleted;
   }

   /**
    * Dispatches by id to the four buttons bound in bindViews. A mobile send passes through the SMS
    * permission check only for POS declarations; customer sends go straight out.
    */
   public void onViewClicked(View view) {
      if (view.getId() == R.id.I4) {
         if ("DECLARATION_POS".equals(declarationType))
            sendAfterPermissionCheck();
         else
            sendOrResendMobileOtp();
      }
      else if (view.getId() == R.id.j6) {
         verifyMobileOtp();
      }
      else if (view.getId() == R.id.J4) {
         sendOrResendEmailOtp();
      }
      else if (view.getId() == R.id.i6) {
         verifyEmailOtp();
      }
   }

   public void refreshDeclaration() {
      updateDeclarationText();
   }

   /**
    * Renders the template with every placeholder, {sim_count} included, as __, without touching
    * the stored values. The next updateDeclarationText restores the real ones.
    */
   public void showPlaceholderDeclaration() {
      if (!Utils.isNotBlank(declarationText))
         return;
      if (PrepaidModule.getInstance().isExtendedDeclarationEnabled()) {
         String text = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", "__")
                                                               .replace("%2$s", "__")
                                                               .replace("%3$s", "__")
                                                               .replace("%4$s", "__")
                                                               .replace("%5$s", "__")
                                                               .replace("%6$s", "__")
                                                               .replace("%8$s", "__")
                                                               .replace("%7$s", "__")
                                                               .replace("{name}", "__")
                                                               .replace("{referee_name}", "__")
                                                               .replace("{referee_number}", "__")
                                                               .replace("{calling_party_number}", "__")
                                                               .replace("{sim_count}", "__"));
         declarationView.setText(Html.fromHtml(text));
      }
      else {
         String text = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", "__")
                                                               .replace("%2$s", "__")
                                                               .replace("%3$s", "__")
                                                               .replace("%4$s", "__")
                                                               .replace("%5$s", "__")
                                                               .replace("%6$s", "__")
                                                               .replace("{name}", "__")
                                                               .replace("{referee_name}", "__")
                                                               .replace("{referee_number}", "__")
                                                               .replace("{calling_party_number}", "__")
                                                               .replace("{sim_count}", "__"));
         declarationView.setText(Html.fromHtml(text));
      }
   }

   /**
    * Acts only when a mobile send has succeeded since the last reset. It then re-enables and
    * relabels both send buttons, disables the verify buttons, clears the OTP boxes and status, and
    * cancels the cooldown. emailSendCount and the OTP boxes' enabled state are left as they were.
    */
   public void resetSendState() {
      if (sendCount > 0) {
         sendCount = 0;
         sendOtpView.setEnabled(true);
         sendEmailOtpView.setEnabled(true);
         verifyOtpView.setEnabled(false);
         verifyEmailOtpView.setEnabled(false);
         sendOtpView.setText("Send OTP");
         sendEmailOtpView.setText("Send OTP");
         otpLayout.getEditText().setText("");
         emailOtpLayout.getEditText().setText("");
         statusView.setText("");
         try {
            retryHandler.removeCallbacks(resendCooldownRunnable);
         }
         catch (Exception ex) {
         }
      }
   }

   /**
    * Overwrites all three flags, null included, without re-rendering; the change shows at the next
    * update, for example through refreshDeclaration.
    */
   public void setChannelFlags(Boolean selectedMobile, Boolean selectedEmail, Boolean selectedNone) {
      mobileSelected = selectedMobile;
      emailSelected = selectedEmail;
      noneSelected = selectedNone;
   }

   /**
    * Only stored; it is applied and cleared at the next updateDeclarationText.
    */
   public void setPendingChannel(String channel, Boolean hasChannel) {
      pendingChannel = channel;
      hasPendingChannel = hasChannel;
   }

   /**
    * Completes validation without an OTP, but only outside eKYC mode and only when the scan widget
    * is GONE, not merely INVISIBLE; otherwise it does nothing.
    */
   public void beginVerification() {
      if (!ekycMode && tapToScanView.getVisibility() == View.GONE) {
         validationCompleted = true;
         listener.onOtpVerified(declarationType);
         tapToScanView.setEnabled(false);
         verifyTimestamp = Utils.getCurrentDateTime();
         updateDeclarationText();
      }
   }

   /**
    * The argument order is name, number, calling party, sixth, eighth, seventh: eighth comes
    * before seventh. All six replace the stored values, and the declaration is re-rendered.
    */
   public void setDeclarationParams(String name, String number, String callingParty, String sixth, String eighth, String seventh) {
      refereeName = name;
      refereeNumber = number;
      callingPartyNumber = callingParty;
      sixthValue = sixth;
      eighthValue = eighth;
      seventhValue = seventh;
      updateDeclarationText();
   }

   /**
    * Scan callbacks forward to the host only when a listener is set; without one the message is
    * dropped.
    */
   @Override
   public void showError(String message) {
      if (listener != null) {
         listener.showError(message);
      }
   }

   /**
    * Reports simSwap to the scan widget. The same value decides whether onAuthSuccess shows its
    * match toast.
    */
   @Override
   public boolean isAuthCodeHidden() {
      return simSwap;
   }

   @Override
   public void onStatusError(String message) {
      if (listener != null) {
         listener.showMessage(message);
      }
   }

   /**
    * Returns the number for the current declaration side, which is null if its setter never ran,
    * and an empty string for any other type.
    */
   @Override
   public String getAadharNumber() {
      if ("DECLARATION_CUSTOMER".equals(declarationType)) {
         return customerAadhaarNumber;
      }
      else if ("DECLARATION_POS".equals(declarationType)) {
         return posAadhaarNumber;
      }
      return "";
   }

   public CheckBox getCheckBox() {

      return consentCheckBox;
   }

   public boolean getJK10() {
      return jk10Flag;
   }

   public String getJourneyType() {
      return journeyType;
   }

   public ProgressImageView getPosImage() {
      return posImage;
   }

   public String getProductType() {
      return productType;
   }

   /**
    * Same side selection as getAadharNumber, applied to the language fields.
    */
   @Override
   public String getSelectedLanguage() {

      if ("DECLARATION_CUSTOMER".equals(declarationType)) {
         return customerLanguage;
      }
      else if ("DECLARATION_POS".equals(declarationType)) {
         return posSelectedLanguage;
      }
      return "";
   }

   public TextView getSendEmailOtp() {
      return sendEmailOtpView;
   }

   public TextView getSendOtp() {
      return sendOtpView;
   }

   public String getSimType() {

      return simType;
   }

   /**
    * Returns the rendered text as displayed, after placeholder filling and HTML parsing, so no
    * markup tags are included.
    */
   public String getTncText() {
      return declarationView.getText().toString();
   }

   /**
    * Customer declarations use the customer token; every other type, including an unset one, gets
    * the POS token.
    */
   @Override
   public String getUidToken() {
      if ("DECLARATION_CUSTOMER".equals(declarationType)) {
         return listener.getCustomerUidToken();
      }
      return listener.getPosUidToken();
   }

   /**
    * Binding happens here because the children exist only after inflation. The scan listener reads
    * listener only when a scan event arrives, so setListener may come later but must precede any
    * scan result.
    */
   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      bindViews();
      tapToScanView.setOnScanFinished(new TapToScanView.TapToScanListener() {
         @Override
         public void onScanCancelled() {
            // A cancelled scan is reported to the host through onScanStarted.
            listener.onScanStarted();
         }

         @Override
         public void onScanSuccess(EkycResponseData responseData) {

         }

         @Override
         public void onAuthSuccess() {
            // Completes validation the way an OTP verify does, but without the button changes. It
            // disables the scan widget and fills the verify timestamp.
            validationCompleted = true;
            listener.onOtpVerified(declarationType);
            tapToScanView.setEnabled(false);
            verifyTimestamp = Utils.getCurrentDateTime();
            updateDeclarationText();
            if (isAuthCodeHidden()) {
               Utils.showToast("Biometric data matched successfully");
            }
         }
      });
   }

   public void setCustomerAadhaarNumber(String customerAadhaarNumber) {
      this.customerAadhaarNumber = customerAadhaarNumber;
   }

   public void setCustomerSelectedLanguage(String customerSelectedLanguage) {
      this.customerLanguage = customerSelectedLanguage;
   }

   /**
    * A null text keeps the previous template. The raw text is set first and stays on screen if it
    * is blank, because updateDeclarationText then returns early. Link movement makes links in the
    * rendered HTML tappable.
    */
   public void setDeclaration(String text) {
      if (text == null)
         return;
      declarationText = text;
      declarationView.setFocusable(true);
      declarationView.setClickable(true);
      declarationView.setLongClickable(true);
      declarationView.setMovementMethod(LinkMovementMethod.getInstance());
      declarationView.setText(text);
      updateDeclarationText();
   }

   /**
    * Hides all mobile OTP controls, the POS views and the status label whatever the argument, then
    * shows the scan widget only when ekyc is true. The email controls are not touched.
    */
   public void setEkyc(boolean ekyc) {

      tapToScanView.setVisibility(VISIBLE);
      mobileLayout.setVisibility(GONE);
      sendOtpView.setVisibility(GONE);
      sendEmailOtpView.setVisibility(GONE);
      verifyOtpView.setVisibility(GONE);
      verifyEmailOtpView.setVisibility(GONE);
      otpLayout.setVisibility(GONE);
      posImage.setVisibility(GONE);
      posLabel.setVisibility(GONE);
      statusView.setVisibility(GONE);
      ekycMode = ekyc;
      tapToScanView.setVisibility(ekyc ? VISIBLE : GONE);
   }

   /**
    * Keeps the email box and the emailId field in step. verifyEmailOtp reads the field, while send
    * and resend read the box.
    */
   public void setEmailId(String emailId) {
      emailLayout.getEditText().setText(emailId);
      this.emailId = emailId;
      updateDeclarationText();
   }

   /**
    * Switches which send and verify buttons are visible. The mobile number and OTP boxes are
    * handled separately by setOtpContainerVisibility.
    */
   public void setEmailOtpContainerVisibility(boolean visible) {
      if (visible) {
         emailLayout.setVisibility(VISIBLE);
         emailOtpLayout.setVisibility(VISIBLE);
         verifyEmailOtpView.setVisibility(VISIBLE);
         sendEmailOtpView.setVisibility(VISIBLE);

         sendOtpView.setVisibility(GONE);
         verifyOtpView.setVisibility(GONE);
      }
      else {
         emailLayout.setVisibility(GONE);
         emailOtpLayout.setVisibility(GONE);
         verifyEmailOtpView.setVisibility(GONE);
         sendEmailOtpView.setVisibility(GONE);

         sendOtpView.setVisibility(VISIBLE);
         verifyOtpView.setVisibility(VISIBLE);
      }
   }

   public void setIsValidationCompleted(boolean validationCompleted) {
      this.validationCompleted = validationCompleted;
   }

   public void setJK10(boolean jk10Flag) {
      this.jk10Flag = jk10Flag;
   }

   public void setJourneyType(String journeyType) {
      this.journeyType = journeyType;
   }

   /**
    * Must follow inflation because it attaches handlers to the bound buttons. Each click is
    * debounced and routed through onViewClicked.
    */
   public void setListener(OtpListener otpListener) {
      this.listener = otpListener;

      sendOtpView.setOnClickListener(new DebouncedOnClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            onViewClicked(v);
         }
      });
      sendEmailOtpView.setOnClickListener(new DebouncedOnClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            onViewClicked(v);
         }
      });
      verifyOtpView.setOnClickListener(new DebouncedOnClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            onViewClicked(v);
         }
      });
      verifyEmailOtpView.setOnClickListener(new DebouncedOnClickListener() {
         @Override
         public void onDebouncedClick(View v) {
            onViewClicked(v);
         }
      });
   }

   /**
    * Fills the mobile box and the field used for %1$s and the consent callback, then re-renders.
    */
   public void setMobileNumber(String mobileNumber) {
      mobileLayout.getEditText().setText(mobileNumber);
      this.mobileNumber = mobileNumber;
      updateDeclarationText();
   }

   /**
    * Stored without re-rendering; {name} picks it up at the next update.
    */
   public void setName(String name) {
      this.customerName = name;
   }

   public void setNewFlow(boolean newFlow) {
      this.newFlow = newFlow;
   }

   /**
    * Hides or shows every email and mobile input and button together. The scan widget and POS
    * views are left alone.
    */
   public void setNoneViewGone(boolean gone) {
      if (gone) {
         emailLayout.setVisibility(GONE);
         emailOtpLayout.setVisibility(GONE);
         verifyEmailOtpView.setVisibility(GONE);
         sendEmailOtpView.setVisibility(GONE);

         sendOtpView.setVisibility(GONE);
         verifyOtpView.setVisibility(GONE);
         mobileLayout.setVisibility(GONE);
         otpLayout.setVisibility(GONE);
      }
      else {
         emailLayout.setVisibility(VISIBLE);
         emailOtpLayout.setVisibility(VISIBLE);
         verifyEmailOtpView.setVisibility(VISIBLE);
         sendEmailOtpView.setVisibility(VISIBLE);

         sendOtpView.setVisibility(VISIBLE);
         verifyOtpView.setVisibility(VISIBLE);
         mobileLayout.setVisibility(VISIBLE);
         otpLayout.setVisibility(VISIBLE);
      }
   }

   /**
    * Any consent toggle zeroes sendCount, so the next mobile click sends afresh. Ticking reports
    * the stored mobileNumber, which is __ until setMobileNumber runs. Unticking resets OTP state
    * and clears validation.
    */
   public void setOnCheckedChangeListener(DeclarationOtpListener declarationListener) {
      consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            sendCount = 0;
            declarationListener.onConsentChanged(isChecked, getId());
            if (isChecked) {
               declarationListener.onMobileNumberChosen(mobileNumber);
            }
            if (!isChecked) {
               resetOtpState();
               validationCompleted = false;
            }
         }
      });
   }

   /**
    * Sets the text even while the box is disabled for auto-read.
    */
   public void setOtp(String otp) {
      otpLayout.getEditText().setText(otp);
   }

   public void setOtpContainerVisibility(boolean visible) {
      if (visible) {
         mobileLayout.setVisibility(VISIBLE);
         otpLayout.setVisibility(VISIBLE);
      }
      else {
         mobileLayout.setVisibility(GONE);
         otpLayout.setVisibility(GONE);
      }
   }

   public void setPosAadhaarNumber(String posAadhaarNumber) {
      this.posAadhaarNumber = posAadhaarNumber;
   }

   public void setPosSelectedLanguage(String posSelectedLanguage) {
      this.posSelectedLanguage = posSelectedLanguage;
   }

   public void setProductType(String productType) {
      this.productType = productType;
   }

   public void setSimSwap(boolean simSwap) {
      this.simSwap = simSwap;
   }

   public void setTitle(String title) {
      titleView.setText(title);
   }

   /**
    * The type must be non-null because equals is called on it. Any value other than
    * DECLARATION_POS is styled as the customer side.
    */
   public void setType(String type) {
      this.declarationType = type;
      if (type.equals("DECLARATION_POS")) {
         posImage.setVisibility(VISIBLE);
         posLabel.setVisibility(VISIBLE);
         mobileLayout.getEditText().setHint("POS MOBILE NUMBER");
      }
      else {
         posImage.setVisibility(GONE);
         posLabel.setVisibility(GONE);
         mobileLayout.getEditText().setHint("CUSTOMER MOBILE NUMBER");
      }

   }

   public void setsimType(String simType) {
      this.simType = simType;
   }

   public void hidePosViews() {
      posImage.setVisibility(GONE);
      posLabel.setVisibility(GONE);
   }

   public void disableControls() {
      setControlsEnabled(false);
   }

   /**
    * Receives consent changes together with this view's id, so the receiver can tell several
    * panels apart.
    */
   public interface DeclarationOtpListener {
      void onConsentChanged(boolean isChecked, int id);

      void onMobileNumberChosen(String number);
   }

   /**
    * Host contract covering loader and message display and the request context: location, request,
    * interaction, session and channel ids and UID tokens. It also supplies the fragment whose
    * activity is used for the SMS permission check.
    */
   public interface OtpListener {
      void hideLoader();

      void onScanStarted();

      void onOtpVerified(String type);

      void showLoader(String message);

      void showMessage(String message);

      void showError(String message);

      Location getLocation();

      BaseFragment getFragment();

      String getRequestId();

      String getInteractionId();

      String getCustomerUidToken();

      String getSessionId();

      String getPosUidToken();

      String getChannelId();

      /**
       * Called before every mobile send or resend with the current declarationType.
       */
      void setDeclarationType(String type);

   }
}
