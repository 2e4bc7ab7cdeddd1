/*
 * Runs login: an already-logged-in user goes straight to the main fragment, and anyone else sees
 * the OTP screen. For the OTP path, setupViews creates the SMS Retriever client, shows the OTP
 * screen, opens the phone-number hint picker and builds the SMS receiver, in that order. The
 * picked number returns through onActivityResult, and a detected OTP arrives through the
 * receiver's callback; both are posted to LiveData events on the shared LoginViewModel. onResume
 * and onPause register and unregister that receiver under the same condition, so the two calls
 * stay paired.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.login;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NavigationStackAction;
import com.zalmevex.agilelab.bossdth.sdk.utility.CompatUtilsKt;
import com.zalmevex.agilelab.bossdth.sdk.view.BaseActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public class LoginActivity extends BaseActivity<LoginViewModel> {

    private SmsBroadcastReceiver smsReceiver;
    private SmsRetrieverClient smsRetrieverClient;
    /**
     * This is a compile-time constant, being final with a literal initializer, which is what lets
     * it serve as a case label in onActivityResult.
     */
    private  final  int hintRequestCode=1;
    /**
     * Read from the launching intent in setupViews; it also gates receiver registration in
     * onResume and onPause, where the receiver is never built if this is true.
     */
    private boolean alreadyLoggedIn=false;
    private IntentFilter smsIntentFilter;
    public LoginActivity() {
        // Only intents carrying the SMS Retriever's retrieved-message action reach the receiver
        // registered in onResume.
        smsIntentFilter = new IntentFilter(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION);
    }
    /**
     * Opens the system phone-number picker under hintRequestCode; a chosen number comes back
     * through onActivityResult. A failed launch is only logged.
     */
    private void requestPhoneHint(){
        try {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();
            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();


            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                    googleApiClient, hintRequest);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startIntentSenderForResult(intent.getIntentSender(), hintRequestCode, null, 0, PendingIntent.FLAG_IMMUTABLE, 0);
            }
            else{
                startIntentSenderForResult(intent.getIntentSender(), hintRequestCode, null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException e) {
            Timber.e(e);
        }
    }
    private void setupSmsListener() {
        // Starts listening for a matching SMS; a failure to start is only logged and does not stop
        // the receiver from being built.
        Task<Void> task = smsRetrieverClient.startSmsRetriever();
        task.addOnFailureListener((e) -> {
            logError(e);
        });
        smsReceiver = new SmsBroadcastReceiver(new OtpListener() {
            @Override
            public void onOtpReceived(String otp) {
                try {
                    // Strips the fixed prefix and keeps the first four characters, so "[#] Your
                    // OTP is 4821 ..." gives "4821"; a shorter remainder throws and is caught and
                    // logged below.
                    String code = otp.replace("[#] Your OTP is ", "").substring(0,4);
                    ((LoginViewModel) viewModel).getErrorMessageEvent().postValue(code);
                } catch (Exception e) {
                    Timber.e(e);

                }
            }
            @Override
            public void onTimeout() {
                Timber.w("SMS auto detect timed out.");
            }
        });
    }

    @Override
    protected void setupViews() {
        // Either the intent or its "bundle" extra may be absent, and then the flag keeps its
        // default of false.
        if(getIntent()!=null&&getIntent().getBundleExtra("bundle")!=null) {
             alreadyLoggedIn= getIntent().getBundleExtra(("bundle")).getBoolean("isAlreadyLoggedIn",false);
        }
        if(alreadyLoggedIn){
            appRouter.navigateToContainer(AppFeature.MAIN_FRAGMENT, R.id.o2, null, NavigationStackAction.ADD_TO_ORIGIN);
        }else {
            smsRetrieverClient = SmsRetriever.getClient(this);
            showOtpScreen();
            requestPhoneHint();
            setupSmsListener();
        }
    }

    private static void logError(final Exception e) {
        Timber.e(e);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mboss_activity_login;
    }

   void showOtpScreen(){
       getAppRouter().navigateToContainer(AppFeature.LOGIN_OTP, R.id.o2, null, NavigationStackAction.ADD_TO_ORIGIN);
    }
    void showPinScreen(){
        getAppRouter().navigateToContainer(AppFeature.LOGIN_PIN, R.id.o2, null, NavigationStackAction.ADD_TO_ORIGIN);
    }


    @Override
    protected LoginViewModel createViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case hintRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    // Drops the first three characters and trims, so "+91 9876543210" becomes
                    // "9876543210"; the result is posted to the view model's OTP-sent event.
                    String phoneNumber = credential.getId().substring(3).trim();
                    ((LoginViewModel) viewModel).getOtpSentEvent().postValue(phoneNumber);
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Unless the top back-stack entry is the segmented-offer or pack-info feature, every
        // fragment is popped through the router before the default back handling runs.
        if (getSupportFragmentManager().getBackStackEntryCount()>0 && !getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount()-1).getName().equals(AppFeature.SEGMENTED_OFFER_FLOW.getFeatureId()) && !getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount()-1).getName().equals(AppFeature.PACK_INFO.getFeatureId())) {
            while (getSupportFragmentManager().getBackStackEntryCount()>0) {
                appRouter.popFragment();
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Uses the same condition as onResume, so unregistering only ever follows a registration.
        if(!alreadyLoggedIn && MBossSDK.appName.equals("MBOSS")) {
            unregisterReceiver(smsReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if(!alreadyLoggedIn && MBossSDK.appName.equals("MBOSS")) {
            // Relies on setupSmsListener having created smsReceiver already, which happens in
            // setupViews when the user is not logged in.
            CompatUtilsKt.registerReceiverCompat(this, smsReceiver, smsIntentFilter, true);
        }
        super.onResume();
    }
}
