/*
 * Shows the outcome screen for many flows: it picks one layout from the integer
 * "whichFragmentToLoad" argument and styles a shared card, title and up to three text lines as
 * success or error from the "code" argument. onCreateView inflates the view, registers with the
 * event bus and calls init. init dispatches to one show…Layout method and, for some codes, starts
 * a background profile or merchant fetch; the matching @Subscribe handlers then refresh the
 * toolbar balance. onClick reads the same which value to decide whether to finish the activity,
 * rebuild the back stack or pop nested case fragments. For code 10 a success click can run a chain
 * of permission check, location settings, fused location updates, address lookup through
 * AddressResultReceiver and a save-location task, which ends by finishing the activity.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FetchAddressFromLocation;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.SaveRetLocationRequestDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.event.SaveRetLocationEvent;
import com.zalmevex.apblib.merchant.dto.MerchantCheckResponseDTO;
import com.zalmevex.apblib.merchant.event.MerchantCheckEvent;
import com.zalmevex.apblib.merchant.response.MerchantCheckResponse;
import com.zalmevex.apblib.merchant.task.MerchantCheckTask;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.task.SaveRetLocationTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentHelpAndSupport;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentScenario;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCaseDetail;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCasesList;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCreateCase;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.squareup.otto.Subscribe;

/**
 * Implements the click, GoogleApiClient connection and fused-location listener callbacks itself,
 * so the same instance is handed to every button, to the client builder and to
 * requestLocationUpdates.
 */
public class FragmentResult extends FragmentAPBBase implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
     LocationListener {
    /**
     * Built only by connectGoogleApiClient, which init calls for code 10, so it is null for every
     * other code; onStart, onStop and stopLocationUpdates check for null before touching it.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * Created by createLocationRequest, which init calls for code 10 only; startLocationUpdates
     * passes it to the fused location API.
     */
    LocationRequest mLocationRequest;
    /**
     * Root of the inflated layout; every show…Layout method and setTypface look up their widgets
     * through it, so they can only run after onCreateView has assigned it.
     */
    private View mView;
    /**
     * Layout code read from the "whichFragmentToLoad" argument in init and read again by onClick
     * and onResume; the starting value matches no branch in any of them.
     */
    private int which = -9999999;
    /**
     * custID and refID are filled only by the success branch of showOnBoardLayout and later copied
     * into the save-location request; on any other path they stay null.
     */
    private String custID;
    private String refID;
    /**
     * Both flags are set only by showDTLayout; onClick combines them to choose which nested
     * fragment managers the case home button pops.
     */
    private boolean isUpdate = false;
    private boolean isDT = false;
    /**
     * Overwritten by every onLocationChanged call; saveLocation sends them as strings, so if no
     * fix has arrived yet they go out as "0.0".
     */
    private double latitude;
    private double longitude;
    /**
     * Filled by AddressResultReceiver just before it calls saveLocation, which copies them into
     * the request.
     */
    private String city, state, street;

    private static final String// logs for the activity
            TAG = "LocationActivity";
    /**
     * onRequestPermissionsResult only reacts to this request code; results for any other code are
     * passed to the superclass and otherwise ignored.
     */
    private static final int REQUEST_LOCATION = 16;
    /**
     * Preferred gap between location updates: 1000 * 10 = 10,000 ms, so 10 s; FASTEST_INTERVAL,
     * 1000 * 5 = 5,000 ms, is the shortest gap at which updates may arrive.
     */
    private static final long INTERVAL = 1000 * 10;
    private static final long FASTEST_INTERVAL = 1000 * 5;

    /**
     * Created in onCreateView with a Handler bound to the thread running onCreateView, so address
     * results are handed back on that thread's looper and can update fields without extra locking.
     */
    private  AddressResultReceiver mResultReceiver;

    /**
     * Set by onResume when the client is not connected after a return from the location settings;
     * onConnected only starts fetching when it is true, so the first plain connection from onStart
     * does not request location.
     */
    private boolean isSettingLocationConnect;
    /**
     * Set when the user taps the open-settings button in fetchLocation's dialog; onResume consumes
     * it and clears it, so the retry runs once per trip to the settings screen.
     */
    boolean isSettingEnabled = false;
    /**
     * The screen and journey names reported for analytics are fixed and do not change with the
     * which code.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.RESULT;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRAINING;
    }

    /**
     * Calls the screen-recording helper on the host activity before any view is created.
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * This method is used to initialize variable, layout and all the click listeners of this class.
     *
     * @param inflater           -- LayoutInflater
     * @param container          -- ViewGroup
     * @param savedInstanceState -- Bundle
     * @return -- mView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.frag_result, container, false);

        // Registration happens before init submits any task, so a reply posted soon after
        // submission can still reach the @Subscribe handlers; onDestroyView undoes it.
        BusProvider.getInstance().register(this);
        // The receiver must exist before any location fix, because onLocationChanged passes it to
        // the address lookup.
        mResultReceiver = new AddressResultReceiver(new Handler());
        init();//initialize view ,bundle and other variable of this class
        return mView;
    }

    /**
     * Reached from onClick for code 10 when no location has been recorded yet: with fine location
     * already granted it goes straight to fetchLocation, otherwise it asks for the permission
     * through the activity, with the explanation string shown to the user.
     */
    private void checkPermissions() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            fetchLocation();
        } else {
            PermissionUtil.getPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                    getString(R.string.explain_location_permission));
        }

    }

    /**
     * Builds the client on the first call and leaves an existing one untouched; it never calls
     * connect, which is left to onStart, and onConnected is what later reports the connection.
     */
    private void connectGoogleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(requireActivity())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

        }
    }

    /**
     * Shows the loading dialog and runs MerchantCheckTask on the single-threaded executor;
     * onMerchantAvailableChecked dismisses the dialog when the MerchantCheckEvent arrives.
     */
    private void fetchMerchantProfile() {
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getSingleThreadedExecutor().submit(new MerchantCheckTask());
    }

    /**
     * Shows the loading dialog and submits ProfileFetchTask on the default executor;
     * onProfileFetched, the ProfileFetchEvent handler, dismisses the dialog and stores the
     * balance.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(getActivity());
        ProfileRequestDTO requestDTO = new ProfileRequestDTO();
        // The channel and language id literals here are the same ones saveLocation sends with its
        // request.
        requestDTO.setChannel("RAPP");
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(requestDTO));

    }

    /**
     * This method is used to call all the required methods and to set typeface of all-feilds.
     */
    @SuppressWarnings("deprecation")
    private void init() {

        // Fonts are applied before the layout method runs, so a layout method that sets a typeface
        // again, as showDTLayout does on the result title, wins over these.
        setTypface();
        // getArguments must not be null here; a missing "whichFragmentToLoad" key gives 0, which
        // matches no branch, so only the fonts and the version line get set.
        Bundle bundle = getArguments();
        which = bundle.getInt("whichFragmentToLoad");

        if (which == 21) {

            showEsignLayout(bundle);

        } else if (which == 11) {

            showRaiseSRResultLayout(bundle);

        } else if (which == 8) {

            // Codes 8, 1, 2 and 10 also start a background balance fetch after the layout is
            // filled; the other codes only fill the layout.
            showPaymentLayout(bundle);
            fetchMerchantProfile();

        } else if (which == 1) {

            showDepositLayout(bundle);
            fetchProfile();

        } else if (which == 2) {

            showWithdrawalLayout(bundle);
            fetchProfile();

        } else if (which == 5) {

            showMPINLayout(bundle);

        } else if (which == 10) {
            // Order matters for code 10: createLocationRequest runs before connectGoogleApiClient,
            // so mLocationRequest already exists when onStart connects the client and any update
            // request is made.
            fetchProfile();
            showOnBoardLayout(bundle);
            createLocationRequest();
            connectGoogleApiClient();

        } else if (which == 15) {

            showDTLayout(bundle);


        } else if (which == 20) {

            showCustomerMPINResetLayout(bundle);


        } else if (which == 3003) {

            showCustomerSOALayout(bundle);


        } else if (which == 3002) {

            showCustomerDetailLayout(bundle);


        } else if (which == 13) {

            showTrainingLayout(bundle);

        } else if (which == 99) {

            // Code 99 reuses the onboarding layout with the wallet-upgrade title and gets no
            // location setup.
            showOnBoardLayout(bundle, true);

        } else if (which == 115) {

            showNoDBTOnBoardingMsg();

        } else if (which == 1888) {

            showPhysicalProofLayout(bundle);

        } else if (which == 30) {

            // Code 30 shows the same onboarding layout as code 10 without the location setup;
            // onClick flushes the token before finishing for this code.
            showOnBoardLayout(bundle);

        }
        ((TextView) mView.findViewById(R.id.tv_frag_result_ver)).setText(getString(R.string.apb_version, APBLibApp.versionName));

    }

    /**
     * A null flag counts as complete; otherwise only "Y" in either case passes, so "y" gives true
     * while "N" or an empty string gives false.
     */
    private boolean isTrainingComplete(String flag) {
        if (flag != null) {
            if (flag.equalsIgnoreCase("Y")) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Dispatches first on the clicked button id and then, for the shared buttons, on the which
     * code; each branch logs its analytics event before acting.
     */
    @Override
    public void onClick(View v) {

        // Home and error buttons close the host activity; for code 30 the token is flushed before
        // finishing.
        if (v.getId() == R.id.btn_result_raise_home || v.getId() == R.id.btn_result_miptx_error) {
            eventClick(FirebaseEventType.HOME.name());
            if (which == 30) {
                APBInitials.flushToken();
                getActivity().finish();
            } else {
                requireActivity().finish();
            }
        } else if (v.getId() == R.id.btn_result_raise_sr_log) {

            eventClick(FirebaseEventType.RAISED_SR.name());
            // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the activity's whole
            // back stack; the pop is queued before the following commit, so the SR logs screen
            // ends up as the only entry.
            requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("My account-SR Logs")
                    .replace(R.id.frag_container, new FragmentSRLogs()).commit();

        } else if (v.getId() == R.id.btn_result_raisesr_error) {

            eventClick(FirebaseEventType.HOME.name());
            // Same clear-then-replace pattern as the SR logs button, here opening the
            // raise-request form so the user can retry.
            requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Raise Service Request")
                    .replace(R.id.frag_container, new FragmentRaiseSR()).commit();


        } else if (v.getId() == R.id.btn_result_miptx_success) {
            // The success button's action depends on which layout showed it; codes not listed
            // here, such as 3003, 15, 11, 115 and 1888, only log the event.
            eventClick(FirebaseEventType.NEW_PAYMENT.name());
            if (which == 8) {
                // For payments the stack is cleared and a fresh payment screen becomes the only
                // entry, matching the new-payment label set in showPaymentLayout.
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payments")
                        .replace(R.id.frag_container, new FragmentPayment()).commit();

            } else if (which == 1 ||
                    which == 2 ||
                    which == 5 ||
                    which == 3002 ||
                    which == 21 ||
                    which == 99 ||
                    which == 13 ||
                    which == 20) {

                getActivity().finish();

            } else if (which == 30) {
                APBInitials.flushToken();
                getActivity().finish();


            } else if (which == 10) {
                // For code 10 the location chain starts only when the "Location Available"
                // preference is false or missing; otherwise the activity simply finishes.
                if (!APBSharedPrefrenceUtil.getBoolean("Location Available", false)) {
                    checkPermissions();
                } else {
                    requireActivity().finish();
                }

            }


        } else if (v.getId() == R.id.btn_frag_result_case_home) {
            // Used only by showDTLayout, so isDT is normally true here; the final else covers the
            // case where it is not.
            eventClick(FirebaseEventType.HOME.name());

            // With isUpdate this fragment sits in FragmentCreateCase inside FragmentCaseDetail
            // inside FragmentCasesList, and each level's child back stack is popped once,
            // innermost first; any instanceof check that fails stops the walk at that level.
            if (isDT && isUpdate) {
                if (getParentFragment() instanceof FragmentCreateCase) {
                    getParentFragment().getChildFragmentManager().popBackStack();
                    if (getParentFragment().getParentFragment() instanceof FragmentCaseDetail) {
                        getParentFragment().getParentFragment().getChildFragmentManager().popBackStack();
                        if (getParentFragment().getParentFragment().getParentFragment() instanceof FragmentCasesList) {
                            getParentFragment().getParentFragment().getParentFragment().getChildFragmentManager().popBackStack();
                        }
                    }
                }

            } else if (isDT && !isUpdate) {

                // For a newly created case the expected chain is FragmentCreateCase inside
                // FragmentScenario, so only those two child back stacks are popped.
                if (getParentFragment() instanceof FragmentCreateCase) {
                    getParentFragment().getChildFragmentManager().popBackStack();
                    if (getParentFragment().getParentFragment() instanceof FragmentScenario) {
                        getParentFragment().getParentFragment().getChildFragmentManager().popBackStack();
                    }
                }
            } else {
                // Without the case flags the activity back stack is emptied and the help and
                // support screen is added under the tag "Help & Support".
                requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Help & Support")
                        .replace(R.id.frag_container, new FragmentHelpAndSupport(), "Help & Support").commit();


            }

        }
        // A separate if, not part of the chain above, so it is tested on every click but only the
        // retry button id matches.
        if (v.getId() == R.id.btn_result_back) {
            eventClick(FirebaseEventType.RETRY.name());
            // Pops every back-stack entry down to and including the one named "Result"; if no
            // entry has that name, nothing is popped.
            requireActivity().getSupportFragmentManager().popBackStack("Result", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Only a connection requested by onResume after a settings trip fetches location; the
        // connection started from onStart does not.
        if (isSettingLocationConnect) {
            fetchLocation();
        }
    }

    /**
     * Connection failures and suspensions are ignored, so no retry or message follows them.
     */
    @Override
    public void onConnectionFailed(ConnectionResult cause) {

    }

    @Override
    public void onConnectionSuspended(int arg0) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView; events posted after this point no longer
        // reach this fragment.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Success requires code 0, a response DTO and a non-null message text; only then is the
     * activity finished and the token flushed.
     */
    @Subscribe
    public void onFetchedAPBLogout(APBLogoutEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBLogoutResponse response = event.getResponse();

        if (response != null) {
            if (response.getCode() == 0 && response.getResponseDTO() != null && response.getResponseDTO().getMessageText() != null) {
                requireActivity().finish();
                APBInitials.flushToken();
            } else {
                // The server's message is shown when a DTO exists, otherwise the fixed fallback
                // text.
                Toast.makeText(getActivity(), response.getResponseDTO() != null
                        ? response.getResponseDTO().getMessageText() : "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fires for the first fix and again roughly every interval while updates run; each call
     * overwrites the coordinates and starts another address lookup that ends in saveLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The lookup reports back through mResultReceiver, whose onReceiveResult triggers
            // saveLocation.
            FetchAddressFromLocation.startAction(getActivity(), latitude, longitude, mResultReceiver);
        }
    }

    /**
     * The response content is not inspected: the dialog is dismissed and the activity finished
     * whatever the save outcome.
     */
    @Subscribe
    public void onLocationSaved(SaveRetLocationEvent event) {
        DialogUtil.dismissLoadingDialog();
        event.getResponse();
        requireActivity().finish();
    }
    /**
     * The balance is stored under "Merchant Balance" only when the code is 0, a DTO is present,
     * isMerchant is true and a name is present; any other reply just dismisses the dialog.
     */
    @Subscribe
    public void onMerchantAvailableChecked(MerchantCheckEvent event) {
        DialogUtil.dismissLoadingDialog();
        MerchantCheckResponse response = event.getResponse();
        if (response != null && response.getCode() == 0) {
            MerchantCheckResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.isMerchant()
                    && responseDTO.getName()!=null) {
                APBSharedPrefrenceUtil.putString("Merchant Balance", responseDTO.getBalance());
                ((APBActivity)getActivity()).setMerchantBalance();

            }
        }

    }



    /**
     * Stores the current balance under "Retailer Balance" and asks the host activity to refresh
     * its toolbar; a missing response, DTO or balance only shows a toast.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            ProfileResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {

                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                // The cast and toolbar refresh are wrapped so that a host of another type, or any
                // failure in the refresh, shows a toast after the balance is already saved.
                try {
                    ((APBActivity)getActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission interaction was cancelled, which falls into
        // the denial branch.
        if (requestCode == REQUEST_LOCATION) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // We can now safely use the API we requested access to
                fetchLocation();
            } else {
                // Permission was denied or request was cancelled
                if (permissions.length > 0) {
                    // Records the denial under the permission's own name as key, for example
                    // "android.permission.ACCESS_FINE_LOCATION" set to true.
                    APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                }
                // Any denial closes the host activity, so the location chain is not retried from
                // this screen.
                getActivity().finish();
            }

        }
    }

    /**
     * Only code 10 reacts, and only once after the settings dialog sent the user away: a connected
     * client fetches at once, otherwise the flag makes onConnected fetch once a connection
     * arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (which == 10) {
            if (isSettingEnabled) {
                isSettingEnabled = false;
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    fetchLocation();
                } else {
                    isSettingLocationConnect = true;
                    connectGoogleApiClient();
                }
            }
        }

    }

    @Override
    public void onStart() {
        // Connection is asynchronous; onConnected runs later when it completes.
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        // Disconnects whenever the fragment stops; onStart reconnects on return.
        super.onStop();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }

    }

    /**
     * Applies the regular and bold faces from Util to the title, the three result lines, the case
     * text and the version line.
     */
    private void setTypface() {

        ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setTypeface(Util
                .getTondoRegularTypeFace(getActivity()));// set tondo regular font to textview
        ((TextView) mView.findViewById(
                R.id.tv_frag_result_title)).setTypeface(Util
                .getTondoBoldTypeFace(getActivity()));// set tondo bold font to textview
        ((TextView) mView.findViewById(R.id.tv_result_line1)).setTypeface(Util
                .getTondoRegularTypeFace(getActivity()));// set tondo regular font to textview
        ((TextView) mView.findViewById(R.id.tv_result_line2)).setTypeface(Util
                .getTondoRegularTypeFace(getActivity()));// set tondo regular font to textview
        ((TextView) mView.findViewById(R.id.tv_result_line3)).setTypeface(Util
                .getTondoRegularTypeFace(getActivity()));// set tondo regular font to textview
        ((TextView) mView.findViewById(
                R.id.tv_result_title)).setTypeface(Util.getTondoBoldTypeFace(getActivity()));
        ((TextView) mView.findViewById(
                R.id.tv_frag_result_case_text)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((TextView) mView.findViewById(
                R.id.tv_frag_result_ver)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
    }

    /**
     * Shows the SMS outcome for customer account details: success uses the normal colours and the
     * customer's number, failure uses the error colours and the "customerErr" text.
     */
    @SuppressLint("SetTextI18n")
    private void showCustomerDetailLayout(Bundle bundle) {

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));

        String SCREEN_TITLE = "Customer Account Details";
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        // bundle.getInt returns 0 when "code" is missing, so a missing code is shown as success
        // here and in every other layout method that checks it.
        if (bundle.getInt("code") == 0) {

            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_title.setText("Success\n An SMS has been sent to the customer's");


            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            // A customerNumber of "X" gives "mobile number X"; a missing number gives "mobile
            // number null".
            tv_txt1.setText("mobile number " + bundle.getString("customerNumber"));
        } else {

            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);
            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_title.setText("Failure\nError in sending SMS");

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setText(bundle.getString("customerErr"));

        }

    }

    /**
     * mPIN reset outcome for a customer: on success the status text is the title and the
     * "customerErr" string fills line one; line two is made visible but keeps whatever text the
     * layout gives it.
     */
    private void showCustomerMPINResetLayout(Bundle bundle) {

        String SCREEN_TITLE = "mPIN Reset Customer";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        if (bundle.getInt("code") == 0) {

            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            tv_title.setText(getResources().getString(R.string.status_success));

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            tv_txt1.setText(bundle.getString("customerErr"));

            TextView tv_txt2 = (TextView) mView.findViewById(R.id.tv_result_line2);
            tv_txt2.setVisibility(View.VISIBLE);
            tv_txt2.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

        } else {

            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);
            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            // On failure the fixed error title is used and the server's "customerErr" text fills
            // line one.
            tv_title.setText("Failure\nError in regenerating mPIN");

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setText(bundle.getString("customerErr"));

        }

    }

    /**
     * Statement outcome screen; "tosendSMSCustomer" selects SMS wording with the customer number
     * or email wording with the date range and address, both on success and on failure, and each
     * branch also shows a toast.
     */
    @SuppressLint("SetTextI18n")
    private void showCustomerSOALayout(Bundle bundle) {

        String SCREEN_TITLE = "Customer SOA";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);
        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        if (bundle.getInt("code") == 0) {
            Toast.makeText(getContext(), "CustomerSOA : Success", Toast.LENGTH_SHORT).show();
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            // When the flag is absent it defaults to false, so the email wording is used.
            if (bundle.getBoolean("tosendSMSCustomer", false)) {
                Toast.makeText(getContext(), "CustomerSOA Success IS SMS", Toast.LENGTH_SHORT).show();
                tv_title.setText("Success\n Customer's last 5 Transactions");
                tv_txt1.setText("has been sent to " + bundle.getString("customerNumber"));

            } else {
                Toast.makeText(getContext(), "CustomerSOA Success IS EMAIL", Toast.LENGTH_SHORT).show();
                tv_title.setText("Success");
                // The date range line comes from the "succcessDateRangeText" key exactly as
                // spelled; line two then names the email address.
                tv_txt1.setText(bundle.getString("succcessDateRangeText"));

                TextView tv_txt2 = (TextView) mView.findViewById(R.id.tv_result_line2);
                tv_txt2.setVisibility(View.VISIBLE);
                tv_txt2.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
                tv_txt2.setText("has been sent to " + bundle.getString("emailCustomer"));

            }

        } else {
            Toast.makeText(getContext(), "CustomerSOA FAILURE", Toast.LENGTH_SHORT).show();
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);
            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            if (bundle.getBoolean("tosendSMSCustomer", false)) {
                Toast.makeText(getContext(), "CustomerSOA FAILURE IS SMS", Toast.LENGTH_SHORT).show();
                // Failure keeps line two hidden and puts only the destination on line one, after
                // the error title.
                tv_title.setText("Failure\nError in sending Statement ");
                tv_txt1.setText(" to " + bundle.getString("customerNumber"));

            } else {
                Toast.makeText(getContext(), "CustomerSOA FAILURE IS EMAIL", Toast.LENGTH_SHORT).show();
                tv_title.setText("Failure\nError in mailing Statement ");
                tv_txt1.setText("to " + bundle.getString("emailCustomer"));

            }

        }


    }

    /**
     * Case result layout: it hides the screen title, shows the reference number, a created,
     * updated or reopened message and a self or customer line, and sets the flags onClick uses to
     * unwind the nested case fragments.
     */
    @SuppressLint("SetTextI18n")
    private void showDTLayout(Bundle bundle) {

        // isUpdate is only ever set to true here, never reset; isDT is set for both outcomes.
        if (bundle.getBoolean("isToupdate", false)) {
            isUpdate = true;
        }
        isDT = true;

        mView.findViewById(R.id.tv_frag_result_title).setVisibility(View.GONE);
        TextView mTextViewTitleNew = mView.findViewById(R.id.tv_result_title);
        // Success shows the case home button and the case text on a white card; failure shows the
        // same button on an error card.
        if (bundle.getInt("code") == 0) {
            mView.findViewById(R.id.btn_frag_result_case_home).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_frag_result_case_text).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_frag_result_case_home).setOnClickListener(this);

            mTextViewTitleNew.setText("Reference Number");
            mTextViewTitleNew.setTypeface(null, Typeface.NORMAL);
            mTextViewTitleNew.setTextColor(getResources().getColor(R.color.grey_color_text));

            TextView mTextViewLine1 = mView.findViewById(R.id.tv_result_line1);
            mTextViewLine1.setVisibility(View.VISIBLE);
            TextView mTextViewLine2 = mView.findViewById(R.id.tv_result_line2);
            TextView mTextViewLine3 = mView.findViewById(R.id.tv_result_line3);
            mTextViewLine2.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.btn_text_white));

            String caseId = bundle.getString("dtCaseCreateID");
            bundle.getString("dtCaseMsg");
            String isSelf;
            String desc = "";

            // isSelf becomes "Your" for the retailer's own case and "Customer" otherwise, so the
            // later contains("Customer") tests are the same as dtIsSelf being false.
            if (bundle.getBoolean("dtIsSelf")) {
                isSelf = "Your";
            } else {
                isSelf = "Customer";
            }


            String createMsg;

            // Message choice: update with isClose uses the reopen string, update without it the
            // update string, and a new case the create string; every update and every new case
            // gets the same bottom text.
            if (bundle.getBoolean("isToupdate")) {
                if (bundle.getBoolean("isClose")) {
                    if (isSelf.contains("Customer")) {
                        // For customer cases the string is formatted with an empty argument, then
                        // its first character is dropped and the second upper-cased, so "
                        // updated…" becomes "Updated…"; the formatted text needs at least two
                        // characters or charAt(1) throws.
                        createMsg = getString(R.string.result_case_reopen_line2, "");
                        char alChar = createMsg.charAt(1);
                        createMsg = String.valueOf(alChar).toUpperCase() + createMsg.substring(2);
                    } else {
                        createMsg = getString(R.string.result_case_reopen_line2, isSelf);
                    }

                } else {
                    if (isSelf.contains("Customer")) {
                        createMsg = getString(R.string.result_case_update_line2, "");
                        char alChar = createMsg.charAt(1);
                        createMsg = String.valueOf(alChar).toUpperCase() + createMsg.substring(2);
                    } else {
                        createMsg = getString(R.string.result_case_update_line2, isSelf);
                    }
                }
                desc = getString(R.string.result_case_create_bottom);
            } else {
                if (isSelf.contains("Customer")) {
                    createMsg = getString(R.string.result_case_create_line2, "");
                    char alChar = createMsg.charAt(1);
                    createMsg = String.valueOf(alChar).toUpperCase() + createMsg.substring(2);
                } else {
                    createMsg = getString(R.string.result_case_create_line2, isSelf);
                }
                desc = getString(R.string.result_case_create_bottom);
            }

            // Line one holds the case id in bold; a missing "dtCaseCreateID" leaves it empty.
            mTextViewLine1.setText(caseId);
            mTextViewLine1.setTypeface(null, Typeface.BOLD);

            mTextViewLine2.setText(createMsg);

            // Line three uses a different string resource for self and customer cases, each
            // formatted with its own word.
            if (bundle.getBoolean("dtIsSelf")) {
                mTextViewLine3.setText(getString(R.string.result_self_line3, "You"));
            } else {
                mTextViewLine3.setText(getString(R.string.result_self_line3_customer, "Customer"));
            }

            ((TextView) mView.findViewById(R.id.tv_frag_result_case_text)).setText(desc);

        } else {
            mView.findViewById(R.id.btn_frag_result_case_home).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_frag_result_case_home).setOnClickListener(this);

            TextView mTextViewLine1 = mView.findViewById(R.id.tv_result_line1);

            mTextViewTitleNew.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            mTextViewLine1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            mTextViewTitleNew.setText(R.string.result_case_error);
            // On failure the server's "dtCaseMsg" is shown under the fixed case error title.
            mTextViewLine1.setText(bundle.getString("dtCaseMsg"));

        }

    }

    /**
     * Cash deposit outcome: success fills line one with the amount and customer id and line two
     * with the transaction id; failure shows "depositErrMsg".
     */
    private void showDepositLayout(Bundle bundle) {

        String SCREEN_TITLE = "Cash Deposit";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        if (bundle.getInt("code") == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

            tv_title.setText(R.string.result_deposit_success);
            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            TextView tv_txt2 = (TextView) mView.findViewById(R.id.tv_result_line2);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt2.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt2.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            // Both values are formatted into the one deposit string resource, amount first and
            // customer id second, matching its placeholder order.
            tv_txt1.setText(getString(R.string.result_deposit_line1, bundle.getString("depositamount"), bundle.getString("depositCustomerID")));
            tv_txt2.setText(getActivity().getString(R.string.result_deposit_line2, bundle.getString("depositTxID")));
        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);

            tv_title.setText(R.string.result_deposit_error);
            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            tv_txt1.setText(bundle.getString("depositErrMsg"));
        }
    }

    /**
     * Profile update outcome: success shows a fixed title with "esignMsg", failure the fail title
     * with "esignErrMsg".
     */
    @SuppressLint("SetTextI18n")
    private void showEsignLayout(Bundle bundle) {

        String SCREEN_TITLE = "Update Customer Profile";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        if (bundle.getInt("code") == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            tv_title.setText(getString(R.string.result_raise_sr_line2));
            tv_txt1.setText(bundle.getString("esignMsg"));

        } else {

            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);
            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            tv_title.setText(getString(R.string.esign_fail_title));
            tv_txt1.setText(bundle.getString("esignErrMsg"));

        }

    }

    /**
     * Change mPIN outcome: the success text comes from "msg" and the failure text from "errMsg",
     * each under a fixed string title.
     */
    private void showMPINLayout(Bundle bundle) {

        String SCREEN_TITLE = "Change mPIN";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);
        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        if (bundle.getInt("code") == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

            tv_title.setText(R.string.result_mpin_success);

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            tv_txt1.setText(bundle.getString("msg"));

        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);

            tv_title.setText(R.string.result_mpin_failed);

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            tv_txt1.setText(bundle.getString("errMsg"));

        }
    }

    /**
     * Takes no bundle: it always shows the open-account message on an error card and makes both
     * the success and error buttons visible.
     */
    private void showNoDBTOnBoardingMsg() {

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText("Open an Account");

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);
        tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
        tv_title.setVisibility(View.VISIBLE);

        tv_title.setText(getString(R.string.open_bank_account));

        TextView tv_text2 = (TextView) mView.findViewById(R.id.tv_result_line2);
        // Line two's size is set from a dimension resource, which getDimension returns in pixels,
        // so COMPLEX_UNIT_PX applies it without scaling it again; its text is left as laid out.
        tv_text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_empty_list));

        // With code 115 the success button only logs its event in onClick, while the error button
        // finishes the activity.
        mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

        mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
        ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
        mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);

        TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
        tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
        tv_txt1.setVisibility(View.VISIBLE);
        tv_txt1.setText(getString(R.string.no_dbt_consent_msg));

        tv_text2.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

    }

    /**
     * Plain onboarding layout, used for codes 10 and 30; code 99 calls the two-argument form with
     * true.
     */
    private void showOnBoardLayout(Bundle bundle) {
        showOnBoardLayout(bundle, false);
    }


    /**
     * Payment outcome: success relabels the button as a new payment, which onClick turns into a
     * fresh payment screen for code 8, and both outcomes show the "miperr" text.
     */
    private void showPaymentLayout(Bundle bundle) {
        String SCREEN_TITLE = "Payments";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        if (bundle.getInt("code") == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);

            tv_title.setText(R.string.result_mip_success);

            tv_txt1.setText(bundle.getString("miperr"));

            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.btn_result_NewPayment);
        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);

            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            tv_title.setText(R.string.result_mip_error);

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            tv_txt1.setText(bundle.getString("miperr"));
        }

    }

    /**
     * Always uses the error styling, whatever the code: the child-proof title from Constants, the
     * fail title and the "resultError" text.
     */
    private void showPhysicalProofLayout(Bundle bundle) {

        String SCREEN_TITLE = Constants.APBTitleBarHeading.CHILD_PHYSICAL_PROOF;

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);
        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
        ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
        mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);
        tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

        TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
        tv_txt1.setVisibility(View.VISIBLE);
        tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
        tv_title.setText(getString(R.string.esign_fail_title));
        tv_txt1.setText(bundle.getString("resultError"));
    }


    /**
     * Service request outcome: success shows the home and SR log buttons with the case number,
     * failure only the raise-request error button, which reopens the form.
     */
    private void showRaiseSRResultLayout(Bundle bundle) {
        String SCREEN_TITLE = "Raise Service Request";
        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);
        if (bundle.getInt("code") == 0) {
            mView.findViewById(R.id.btn_result_raise_home).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_raise_sr_log).setVisibility(View.VISIBLE);

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            TextView tv_txt2 = (TextView) mView.findViewById(R.id.tv_result_line2);
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt2.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt2.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            mView.findViewById(R.id.btn_result_raise_home).setOnClickListener(this);
            mView.findViewById(R.id.btn_result_raise_sr_log).setOnClickListener(this);

            String caseNumber = bundle.getString("caseNumber");
            // The case number is appended after a space, so a title text T and case "C1" give "T
            // C1"; a missing number gives "T null".
            tv_title.setText(getContext().getResources().getText(R.string.result_raise_title) + " " + caseNumber);
            tv_txt1.setText(R.string.result_raise_sr_line1);
            tv_txt2.setText(R.string.result_raise_sr_line2);

        } else {

            int errorButtonId = R.id.btn_result_raisesr_error;
            mView.findViewById(errorButtonId).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(errorButtonId).setOnClickListener(this);
            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_title.setText(R.string.result_raise_sr_error);

        }

    }

    /**
     * Training result: isTrainingComplete on "product_flag" picks the pass or fail styling, and
     * both show "training msg" and the score.
     */
    @SuppressLint("SetTextI18n")
    private void showTrainingLayout(Bundle bundle) {

        String SCREEN_TITLE = "My Training";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        TextView tv_text2 = (TextView) mView.findViewById(R.id.tv_result_line2);
        // Same pixel-size rule as in showNoDBTOnBoardingMsg: the dimension is already in pixels.
        tv_text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_empty_list));

        if (isTrainingComplete(bundle.getString("product_flag"))) {

            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);


            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            String msg = getString(R.string.training_pass_msg);
            tv_txt1.setText(bundle.getString("training msg"));
            tv_text2.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));


        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setVisibility(View.VISIBLE);
            tv_txt1.setText(bundle.getString("training msg"));
            tv_text2.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));


        }

        // The score is shown as sent, so "80" becomes "Score 80%" and a missing score becomes
        // "Score null%".
        tv_text2.setText("Score " + bundle.getString("Score") + "%");
    }

    /**
     * Withdrawal outcome; on success the "withdrawalType" string must be present, since
     * equalsIgnoreCase is called on it directly.
     */
    private void showWithdrawalLayout(Bundle bundle) {

        String SCREEN_TITLE = "Cash Withdrawal";

        TextView frgTitle = ((TextView) mView.findViewById(R.id.tv_frag_result_title));
        frgTitle.setText(SCREEN_TITLE);

        TextView tv_title = (TextView) mView.findViewById(R.id.tv_result_title);

        if (bundle.getInt("code") == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success).setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success)).setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            // "nonAadhaar" in any case sets only the title with the customer id; "aadhaar" also
            // fills two lines; any other value leaves the title text as laid out.
            if (bundle.getString("withdrawalType").equalsIgnoreCase("nonAadhaar")) {
                tv_title.setText(getString(R.string.result_withdrawal_nonaadhaar, bundle.getString("withdrawalCustomerID")));
            } else if (bundle.getString("withdrawalType").equalsIgnoreCase("aadhaar")) {
                tv_title.setText(R.string.result_withdrawal_aadhaar);

                TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
                TextView tv_txt2 = (TextView) mView.findViewById(R.id.tv_result_line2);
                tv_txt1.setVisibility(View.VISIBLE);
                tv_txt2.setVisibility(View.VISIBLE);

                tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
                tv_txt2.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

                // The deposit line-one string is reused, with the amount and customer id in the
                // same order as for deposits.
                tv_txt1.setText(getString(R.string.result_deposit_line1, bundle.getString("withdrawalamount"), bundle.getString("withdrawalCustomerID")));
                tv_txt2.setText(getActivity().getString(R.string.result_withdrawal_line2, bundle.getString("withdrawalTxnID")));
            }
            tv_title.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);
            tv_title.setText(R.string.result_withdrawal_error_title);

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            tv_title.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            // Failure shows "withdrawalErrMsg" under the fixed error title.
            tv_txt1.setText(bundle.getString("withdrawalErrMsg"));

        }
    }

    /**
     * Requests high-accuracy fixes about every 10 s, never closer than 5 s apart; used only once
     * startLocationUpdates hands it to the fused API.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Starts location updates if location is enabled, otherwise asks the user to open the location settings.
     */
    @Override
    public void fetchLocation() {
        // Location must be switched on and the client connected; when it is on but not connected
        // nothing happens here, and onConnected only retries after the settings path in onResume.
        if (Util.isLocationEnabled(getActivity())) {
            if (mGoogleApiClient.isConnected()) {
                // The loading dialog stays up until onLocationSaved dismisses it after the address
                // has been saved.
                DialogUtil.showLoadingDialog(getActivity());
                startLocationUpdates();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage(getActivity().getResources().getString(R.string.gps_network_not_enabled));

            // Opening settings sets isSettingEnabled so that onResume, on return, tries again.
            builder.setPositiveButton(getActivity().getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    isSettingEnabled = true;
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
                }
            });
            // Cancelling the dialog closes the host activity, ending the location chain.
            builder.setNegativeButton(
                    getActivity().getString(R.string.btn_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            requireActivity().finish();
                        }
                    }
            );

            builder.show();
        }
    }

    /**
     * Start permission check and request sequence
     * Try to start location updates
     */
    protected void startLocationUpdates() {

        // Rechecks the permission, since it can be revoked after checkPermissions; when it is
        // missing, the fragment itself is passed to the request, unlike checkPermissions, which
        // passes the activity.
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        } else {
            PermissionUtil.getPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                    getActivity().getString(R.string.explain_location_permission));
        }

    }

    /**
     * Stop location tracking
     */
    protected void stopLocationUpdates() {
        // Removal needs a connected client, so it is skipped when the client is null or not
        // connected.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        }
    }

    /*
     * Stops location updates when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();

    }

    /**
     * Success shows the home button and the onboarding message, or the customer-id string if
     * "onboardMsg" is absent; code -2 shows a retry button; other codes show an error, or only the
     * "notSuitableProfile" title when verification is -1.
     */
    private void showOnBoardLayout(Bundle bundle, boolean isWalletUpgrade) {
        if (isWalletUpgrade) {
            ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setText(getString(R.string.wallet_upgrade));
        } else {
            ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setText("Open an Account");
        }

        TextView SCREEN_TITLE = (TextView) mView.findViewById(R.id.tv_result_title);
        if (bundle.getInt("code") == 0) {
            // The "isSeperateLogin" preference defaults to false; when true an extra analytics
            // event is logged.
            boolean mitraClick = APBSharedPrefrenceUtil.getBoolean("isSeperateLogin",false);
            LogUtils.debugLog("IS_ONBOARD_RESULT","mitraClick:" + mitraClick);
            if (mitraClick) {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEPERATE_ONBOARD_track_click_from_mitra);
                LogUtils.debugLog("IS_ONBOARD_RESULT", "mitraClick:" + mitraClick);
            }
            int id = R.id.btn_result_miptx_success;
            mView.findViewById(id).setVisibility(View.VISIBLE);
            mView.findViewById(id).setOnClickListener(this);
            ((Button) mView.findViewById(id)).setText(R.string.result_raise_home);

            SCREEN_TITLE.setText(R.string.result_onboard_success_title);
            // Saved for saveLocation, which sends them with the coordinates when code 10 goes on
            // to record the location.
            custID = bundle.getString("customerID");
            refID = bundle.getString("refrenceOnBoard");

            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tv_txt1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.normal_dialog_bgcolor));
            SCREEN_TITLE.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));

            String onBoardMsg = bundle.getString("onboardMsg");

            if (onBoardMsg != null) {
                tv_txt1.setText(onBoardMsg);
            } else {
                tv_txt1.setText(getString(R.string.result_onboard_line4, custID));
            }

        } else if (bundle.getInt("code") == -2) {

            int id = R.id.btn_result_back;
            mView.findViewById(id).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(id).setOnClickListener(this);
            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);

            SCREEN_TITLE.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setVisibility(View.VISIBLE);
            SCREEN_TITLE.setText(R.string.result_onboard_error_title);

            tv_txt1.setText(bundle.getString("resultError"));

        } else {

            int id = R.id.btn_result_miptx_error;
            mView.findViewById(id).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(id).setOnClickListener(this);
            TextView tv_txt1 = (TextView) mView.findViewById(R.id.tv_result_line1);

            SCREEN_TITLE.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tv_txt1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            // A verification value of -1 replaces the title with the server's "notSuitableProfile"
            // text and hides line one; the default 0 leads to the generic error title and
            // "resultError".
            if (bundle.getInt("verification", 0) == -1) {
                SCREEN_TITLE.setText(bundle.getString("notSuitableProfile"));
                tv_txt1.setVisibility(View.GONE);
            } else {
                tv_txt1.setVisibility(View.VISIBLE);
                SCREEN_TITLE.setText(R.string.result_onboard_error_title);

                tv_txt1.setText(bundle.getString("resultError"));
            }

        }

    }

    /**
     * Receives the address lookup result started in onLocationChanged and passes it on to
     * saveLocation.
     */
    public class AddressResultReceiver extends ResultReceiver {

        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // resultCode is not checked; missing keys become empty strings, so a lookup that
            // returns nothing still leads to a save, with blank address fields.
            city = resultData.getString("city", "");
            state = resultData.getString("state", "");
            street = resultData.getString("street", "");
            saveLocation();
        }
    }

    /**
     * Builds the save request from the latest coordinates, the looked-up address and the
     * onboarding ids, and submits SaveRetLocationTask; onLocationSaved handles the
     * SaveRetLocationEvent.
     */
    private void saveLocation() {

        SaveRetLocationRequestDTO requestDTO = new SaveRetLocationRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setChannel("RAPP");
        // String.valueOf gives the usual double text, for example 28.6139 becomes "28.6139" and an
        // unset field "0.0".
        requestDTO.setLat(String.valueOf(latitude));
        requestDTO.setLongt(String.valueOf(longitude));
        requestDTO.setCity(city);
        requestDTO.setState(state);
        requestDTO.setStreet(street);
        // The use-case id is fixed, so every save made from this screen is labelled "ONBOARDING".
        requestDTO.setUcId("ONBOARDING");
        requestDTO.setCustomerId(custID);
        requestDTO.setTxnId(refID);

        ThreadUtils.getDefaultExecutorService().submit(new SaveRetLocationTask(requestDTO));

    }


}
