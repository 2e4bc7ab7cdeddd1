/*
 * Hosts the prepaid onboarding and SIM-related journeys. It reads the launch arguments, fetches
 * static reference data, and waits for a validated device location or falls back to a cached one.
 * It then picks the start screen from the flow type and stacks child screens over one container.
 * Child screens read the shared lists, declarations, consents, location and session id through the
 * public getters. Image capture screens send files through onUploadResponse or repushImage, which
 * both delegate to uploadImageToServer. Location updates are requested in onResume and stopped in
 * onPause. The first valid fix, or the cached fallback, moves the flow past the loader.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.sim_reverification.SimReverificationInitialFragment;
import com.zalmevex.agilelabs.prepaid.listener.EkycStaticDataListener;
import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.UpdateHeaderEvent;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.appdata.AppDataResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.cafgen.CafGenResponseWrapper;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapStaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.staticdata.MetaData;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PwdDocListItem;
import com.zalmevex.agilelabs.prepaid.model.staticdata.StaticDataResponseBean;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.network.EcafConstants;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.FusedLocationWrapper;
import com.zalmevex.agilelabs.prepaid.utils.IActivityFragmentInteraction;
import com.zalmevex.agilelabs.prepaid.utils.PrepaidConstants;
import com.zalmevex.agilelabs.prepaid.utils.QROCRScanner;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.reflect.TypeToken;
import com.library.applicationcontroller.network.exceptionHandler.AppControllerNetworkHelper;
import com.library.applicationcontroller.utils.BusProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PrepaidContainerFragment extends BaseFragment {

    /**
     * Read from the "TYPE_FLOW" argument. It selects the start screen in openCafStartScreen and
     * the lob string in getLobType. A value with no case in that switch opens no screen.
     */
    private int flowType;
    public String mobileNumber;
    private List pwdDocs;
    /**
     * The list fields from here down start as null. fetchStaticData, loadSimSwapStatic or
     * fetchEkycStaticData fill them once their responses succeed. The getters return the stored
     * list objects themselves, so a change made by a caller is seen by every other reader.
     */
    private List visaList;
    private List countries;
    private List deviceList;
    private List stateList;
    private List operators;
    private List simSwapReasons;
    private List recreationReasons;
    private List reasonsForMultipleConnections;
    private List careOfList;
    private List poiList;
    private List poaList;
    private List circles;
    private List relations;
    private List familyRelations;
    private List incomes;
    private List professions;
    private List customerTypes;
    private List disabilities;
    private List languages;
    /**
     * Set from the POS_SELECTED_LANGUAGE argument whenever an eKYC CAF screen opens. The repush
     * path writes "english" into that argument first, so there it is always "english".
     */
    private String selectedLanguage;
    /**
     * Raw JSON from the FRC_PRICE_LIST argument. It is parsed again on every getFrcPricePointsList
     * call, so each child screen gets its own list instance.
     */
    private String frcPriceListJson;
    /**
     * Backs getEkycStatus and getBlockDkycMessage. Both return "" while it or its result is null.
     */
    private VerificationResponseVO verificationResponse;
    private MetaData metaData;
    /**
     * Written only by applyLocation and useCachedLocation. Once it holds valid coordinates,
     * handleLocationResult ignores every later update.
     */
    private Location location;
    /**
     * Assigned before the status code is checked, so it can hold a failed response.
     */
    private CafGenResponseWrapper cafResponse;
    /**
     * Server key-value settings from static data. The OTP message getters look up their text here.
     */
    private HashMap properties;
    /**
     * A random UUID with the current epoch milliseconds appended. It is regenerated on each
     * successful static-data fetch and passed into the CAF and SIM swap screens.
     */
    private String sessionId;
    private String onboardingInteractionId;
    public String ekycInteractionId;
    /**
     * consents, customerDeclarations and posDeclarations are replaced with fresh copies of the
     * declaration response each time an eKYC CAF screen is opened.
     */
    private HashMap consents;
    private String customerDeclaration;
    private HashMap<String, String> customerDeclarations;
    private String posDeclaration;
    private HashMap<String, String> posDeclarations;
    private String familyDeclaration;
    /**
     * Filled from the upload response when an "uncropped_user_image" upload returns a URL.
     */
    private String uncroppedImageUrl;
    /**
     * Set once the start screen has been opened from a location. applyLocation checks it so a
     * later valid fix does not open the start screen a second time.
     */
    private boolean locationReady = false;
    /**
     * Holds the handler that has locationTimeoutTask pending. It is null when no timeout is
     * scheduled.
     */
    private Handler retryHandler;
    /**
     * Counts low-accuracy retries in handleLocationResult. No code in this class resets it, so the
     * limit of two covers the whole life of this fragment instance.
     */
    private int locationRetryCount;
    /**
     * Epoch milliseconds taken in initFlow. fetchStaticData subtracts it to know how much of the
     * retry delay has already passed.
     */
    private long startTime;
    /**
     * Stays false until static data succeeds. applyLocation opens the start screen only while it
     * is true, so a fix that arrives before the reference lists is just stored and used later by
     * fetchStaticData's own check.
     */
    private boolean awaitingLocation;
    private ChuckerInterceptor chuckerInterceptor;
    /**
     * Created lazily by getFusedLocation and dropped by stopLocationUpdates, so each resume builds
     * a new wrapper.
     */
    private FusedLocationWrapper fusedLocation;


    public void setUncroppedImageUrl(String url) {
        this.uncroppedImageUrl = url;
    }

    public List getLanguages() {
        return languages;
    }


    /**
     * Starts one run of the flow. It resets the wait flag and start time, reads the arguments,
     * initialises the scanner, then fetches static data after a short delay and clears the
     * module's connection type.
     */
    public void initFlow() {
        awaitingLocation = false;
        // This start time anchors the elapsed-time check in fetchStaticData. For example, a fetch
        // that finishes 3000 ms later leaves 3000 ms less of the retry delay to wait.
        startTime = System.currentTimeMillis();
        // Must run before fetchStaticData, which sends flowType and the mobile number read here.
        readArguments();
        QROCRScanner.init();
        // The fetch is posted 500 ms later on a Handler bound to the calling thread, which for a
        // view callback is the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchStaticData();
            }
        }, 500);


        System.gc();

        // Cleared so a value left from an earlier journey is not sent as the "connectionType"
        // upload parameter.
        PrepaidModule.getInstance().setConnectionType(null);


    }

    public List getDevices() {
        return deviceList;
    }

    public List getStates() {
        return stateList;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    /**
     * Same upload as onUploadResponse, but the "operation" multipart parameter is "repush" instead
     * of empty.
     */
    public void repushImage(UploadImageWrapper imageWrapper, String customerRefNumber, WebResponseWrapper webResponseWrapper) {
        uploadImageToServer(imageWrapper, customerRefNumber, "repush", webResponseWrapper);
    }

    public List getOperators() {
        return operators;
    }

    /**
     * isESIM chooses between two property keys. If properties is null or lacks the chosen key, the
     * result is "". For example, isESIM false with no "simswap.non.aadhaar.otp.send.message" entry
     * gives "".
     */
    public String getOtpMessage(boolean isESIM) {
        return (isESIM) ? (properties != null && properties.containsKey("mitra.simswap.non.aadhaar.otp.send.message.esim") ? (String) properties.get("mitra.simswap.non.aadhaar.otp.send.message.esim") : "") : (properties != null && properties.containsKey("simswap.non.aadhaar.otp.send.message") ? (String) properties.get("simswap.non.aadhaar.otp.send.message") : "");
    }

    public String getNonAadhaarPosOtpMessage() {
        // The same null-or-missing-key fallback to "" as getOtpMessage, using a single key.
        return (properties != null && properties.containsKey("non.aadhaar.pos.otp.send.message") ? (String) properties.get("non.aadhaar.pos.otp.send.message") : "");
    }

    public List getPoaList2() {
        return poaList;
    }

    public List getPoiList2() {
        return poiList;
    }

    public String getPosDeclaration2() {
        return posDeclaration;
    }

    public HashMap<String, String> getPosDeclarations() {
        return posDeclarations;
    }


    /**
     * Retailer info is checked before agent info, so when both carry an eKYC block the retailer
     * status wins. With neither, or with no verification response, the result is "".
     */
    public String getEkycStatus() {
        if (verificationResponse != null && verificationResponse.getResult() != null) {
            VerificationResponseVO.Result response = verificationResponse.getResult();

            if (response.getRetailerInfo() != null
                    && response.getRetailerInfo().getEkyc() != null) {
                return response.getRetailerInfo().getEkyc().getStatus();
            }
            if (response.getAgentInfo() != null
                    && response.getAgentInfo().getEkyc() != null) {
                return response.getAgentInfo().getEkyc().getStatus();
            }
        }
        return "";

    }

    public List getProfessions() {
        return professions;
    }

    public List getPwdDocs() {
        return pwdDocs;
    }

    public List getReasonsForMultipleConnections2() {
        return reasonsForMultipleConnections;
    }

    public List getRecreationReasons2() {
        return recreationReasons;
    }

    public List getRelations() {
        return relations;
    }

    public List getSimSwapReasons2() {
        return simSwapReasons;
    }

    public VerificationResponseVO getVerificationResponse() {
        return verificationResponse;
    }

    public List getVisaList2() {
        return visaList;
    }

    /**
     * Looks up the fragment in container Y. Because showChildFragment adds screens rather than
     * replacing them, this gives the most recently added one still attached.
     */
    public Fragment getCurrentFragment() {
        return this.getChildFragmentManager().findFragmentById(R.id.Y);
    }

    public Location getLocation() {
        return location;
    }


    /**
     * Normal capture upload. It sends an empty "operation" parameter and reports through the
     * caller's wrapper.
     */
    public void onUploadResponse(UploadImageWrapper imageWrapper, String customerRefNumber, WebResponseWrapper webResponseWrapper) {
        uploadImageToServer(imageWrapper, customerRefNumber, "", webResponseWrapper);
    }


    public String getSessionId() {
        return sessionId;
    }

    public HashMap getProperties2() {
        return properties;
    }

    public List getCareOfList() {
        return careOfList;
    }


    public List getCircles() {
        return circles;
    }


    public List getCountries2() {
        return countries;
    }

    public HashMap getConsents() {
        return consents;
    }

    public String getCustomerDeclaration2() {
        return customerDeclaration;
    }

    public HashMap<String, String> getCustomerDeclarations() {
        return customerDeclarations;
    }

    public String getUncroppedImageUrl() {
        return uncroppedImageUrl;
    }

    public String getSelectedLanguage() {
        return selectedLanguage;
    }


    public List getDisabilities() {
        return disabilities;
    }


    public String getFamilyDeclaration2() {
        return familyDeclaration;
    }


    public List getFamilyRelations() {
        return familyRelations;
    }

    public List getIncomes() {
        return incomes;
    }

    /** The acquisition journey ("DKYC" or "EKYC") the host put in the arguments. */
    public String getJourneyType() {
        return getArguments() == null ? null : getArguments().getString(PrepaidConstants.acquisitionJourneyTypeKey);
    }

    public String getEkycInteractionId() {
        return ekycInteractionId;
    }


    /**
     * Shared first step of the three eKYC CAF openers. It loads language and declaration data for
     * the current lob, then passes the result to the listener on success.
     */
    private void fetchEkycStaticData(EkycStaticDataListener listener) {
        showLoader();

        // Keyed by getLobType. With flowType 4 this loads the "prepaid" set, and with flowType 5
        // the "simswap" set.
        FingerCapture.Companion.getInstance().loadLanguage(getLobType(), new FingerCapture.LanguageCallback() {
            @Override
            public void onFail(String errorMessage) {
                hideLoader();
                Utils.showToast(errorMessage);
                // On failure the loader is hidden, a toast is shown, and the user is sent to quick
                // verification, so no eKYC screen is opened.
                PrepaidModule.getInstance().startQuickVerification(getActivity());
            }

            @Override
            public void onSuccess(DeclarationResponseData.Result result) {
                hideLoader();

                // languages is filled before the listener runs, so screens the listener opens can
                // already read getLanguages.
                languages = Utils.toClickItems(result.getLanguages());
                listener.onSuccess(result);

            }
        });
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * A null message falls back to string resource C1. The button with text V0 only dismisses the
     * dialog, and the one with text y0 leaves the flow through onExitFlow.
     */
    void showExitDialog(String message) {
        if (message == null) message = getString(R.string.C1);
        showDialogWithButtons(null, message, getString(R.string.V0),
                PrepaidContainerFragment::dismissDialogOnCancel, getString(R.string.y0),
                this::onExitFlow, Gravity.CENTER);
    }


    /**
     * Maps the flow type to the lob string sent with eKYC language loading. flowType 2 or 4 gives
     * "prepaid", 5 gives "simswap", and any other value gives "".
     */
    public String getLobType() {

        if (flowType == 2 || flowType == 4) return "prepaid";
        else if (flowType == 5) return "simswap";

        return "";
    }

    /**
     * After a successful status it stores every reference list, drops the two excluded document
     * ids when the module asks for it, and then opens the start screen. The screen opens right
     * away if a valid location is already known. Otherwise it opens later from applyLocation, or
     * from the cached-location timeout when numbers are portable.
     */
    private void fetchStaticData() {
        showLoader();

        PrepaidNetworkController.createInstance().fetchStaticData(flowType, new WebResponseWrapper<StaticDataResponseBean>(this) {
            @Override
            public void onSuccess(StaticDataResponseBean staticResponse) {

                // Any status code other than "200", compared without case, ends the flow here: it
                // shows the server message and sends the user to Aadhaar auth without storing any
                // lists.
                if (!staticResponse.getStatus().getCode().equalsIgnoreCase("200")) {
                    hideLoader();
                    Utils.showToast(staticResponse.getStatus().getMessage());
                    PrepaidModule.getInstance().startAadhaarAuth(getActivity());
                    return;
                }
                // Marks that static data is in place, so from now on a valid fix in applyLocation
                // may open the start screen.
                awaitingLocation = true;
                sessionId = UUID.randomUUID().toString() + System.currentTimeMillis();
                circles = staticResponse.getResult().getCircleList();
                operators = staticResponse.getResult().getOperatorList();
                visaList = staticResponse.getResult().getVisaList();
                countries = staticResponse.getResult().getCountries();
                relations = staticResponse.getResult().getRelationList();
                familyRelations = staticResponse.getResult().getFamilyRelationList();
                incomes = staticResponse.getResult().getIncomeList();
                poaList = staticResponse.getResult().getPoaList();
                poiList = staticResponse.getResult().getPoiList();
                metaData = staticResponse.getResult().getMetaData();
                customerDeclaration = staticResponse.getResult().getCustomerDeclaration();
                posDeclaration = staticResponse.getResult().getPosDeclaration();

                // Customer types, professions and care-of entries are converted to click items,
                // while the other lists are stored as the response returned them.
                customerTypes = Utils.toClickItems(staticResponse.getResult().getCustomerType());
                professions = Utils.toClickItems(staticResponse.getResult().getProfession());
                careOfList = Utils.toClickItems(staticResponse.getResult().getCareOf());
                disabilities = staticResponse.getResult().getDisabilitiesList();
                properties = staticResponse.getResult().getProperties();
                familyDeclaration = staticResponse.getResult().getFamilyDeclaration();
                reasonsForMultipleConnections = staticResponse.getResult().getReasonsForMultipleConnections();
                // The return value is not used. The call only ensures pwdDocs holds its two
                // default entries.
                getPwdDocList();


                // Filters the stored lists in place, so getPoaList2 and getPoiList2 later return
                // the filtered lists.
                if (PrepaidModule.getInstance().isAadhaarDocsDisabled()) {
                    removeAadhaarDocs(poaList);
                    removeAadhaarDocs(poiList);
                }


                // If a valid location arrived before this response, the start screen opens now and
                // locationReady blocks a second opening from applyLocation.
                if (awaitingLocation && Utils.hasValidCoordinates(location)) {
                    hideLoader();
                    openCafStartScreen();
                    locationReady = true;
                } else if (PrepaidModule.getInstance().isNumberPortable()) {
                    // Worked case: with a 10 s retry timeout the delay is 10000 ms. If 4000 ms
                    // have passed since initFlow, the timeout task is posted for the remaining
                    // 6000 ms. If 12000 ms have passed, the cached location is used at once.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed >= getRetryDelay()) {
                        useCachedLocation();
                    } else {
                        long remaining = getRetryDelay() - elapsed;
                        retryHandler = new Handler();
                        retryHandler.postDelayed(locationTimeoutTask, remaining);
                    }
                }


            }
        }, getMobileNumber());


    }

    /**
     * Parses the price list JSON with Gson into a list of FRPricePoint. Gson builds an ArrayList
     * for a List type, which makes the cast hold. A null JSON string gives null.
     */
    private ArrayList getFrcPricePointsList() {

        return Utils.getGson().fromJson(frcPriceListJson, new TypeToken<List<FRPricePoint>>() {
        }.getType());
    }


    /**
     * Called once static data and a location are both available. Each flow type leads to exactly
     * one loader or screen, and the values 0 and 4, and 1 and 5, differ only in the eKYC flag
     * passed on.
     */
    private void openCafStartScreen() {
        Utils.logLongDebug("openCafStartScreen " + getLobType());

        // flow type comes from the "TYPE_FLOW" argument
        switch (flowType) {
            case 0:
                loadCafGen(false);
                break;
            case 1:
                loadSimSwapStatic(false);
                break;
            case 2:
            case 3:
                loadUserData(flowType);
                break;
            case 4:
                openCafStart();
                break;
            case 5:
                openSimSwapStart();
                break;
            case 7:
                openSimReverification();
                break;
        }
    }

    /**
     * Removes entries whose id matches either Aadhaar document name, ignoring case. It goes
     * through the Iterator so removal during the loop does not throw
     * ConcurrentModificationException. The list must be non-null.
     */
    private void removeAadhaarDocs(List poaPoiList) {
        for (Iterator iterator = poaPoiList.iterator(); iterator.hasNext(); ) {
            PoaPoiList item = (PoaPoiList) iterator.next();
            if ("Uid Card (Adhaar Card)".equalsIgnoreCase(item.getId()) ||
                    "eAadhaar Card".equalsIgnoreCase(item.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * The module timeout is multiplied by 1000 because Handler delays are in milliseconds. A
     * timeout of 10 becomes 10000 ms.
     */
    private long getRetryDelay() {
        return PrepaidModule.getInstance().getRetryTimeout() * 1000L;
    }

    private void openCafStart() {
        loadCafGen(true);
    }


    private void openSimSwapStart() {
        loadSimSwapStatic(true);
    }

    /**
     * Loads eKYC declarations, then opens the eKYC CAF screen with the generated CAF number, the
     * price points, the session id and the POS details taken from the arguments bundle.
     */
    private void showEkycCaf(CafGenResponseWrapper cafGenResponse, Bundle bundle) {

        fetchEkycStaticData(new EkycStaticDataListener() {
            @Override
            public void onSuccess(DeclarationResponseData.Result result) {

                String posDeclaration = bundle.getString("POS_DECLARATION");
                String posAadhaarNumber = bundle.getString("POS_AADHAAR_NUMBER");
                String posAadhaarName = bundle.getString("POS_AADHAAR_NAME");
                String uidToken = bundle.getString("POS_UID_TOKEN");
                selectedLanguage = bundle.getString("POS_SELECTED_LANGUAGE");
                // Copies into new HashMaps so the getters return maps owned by this fragment
                // rather than the response objects.
                consents = new HashMap<>(result.getConsents().getCustomer());
                customerDeclarations = new HashMap<>(result.getDeclarations().getCustomerDeclaration());
                posDeclarations = new HashMap<>(result.getDeclarations().getPosDeclaration());
                showChildFragment(EkycCAFFragment.newInstance(onboardingInteractionId,
                        cafGenResponse.getResult(), getFrcPricePointsList(), sessionId,
                        posDeclaration,
                        selectedLanguage, posAadhaarNumber, uidToken, posAadhaarName
                ));
            }
        });
    }

    /**
     * Loads eKYC declarations, then opens the eKYC repush screen with the interaction id, CAF
     * number and failure reason from the bundle and the app data serialised back to JSON.
     */
    private void showEkycRepushCaf(AppDataResponseWrapper appDataResponse, Bundle bundle) {

        fetchEkycStaticData(new EkycStaticDataListener() {
            @Override
            public void onSuccess(DeclarationResponseData.Result result) {
                // Writes "english" into the arguments bundle before reading it back, so
                // selectedLanguage ends up "english" for this path and the bundle keeps that value
                // afterwards.
                bundle.putString("POS_SELECTED_LANGUAGE", "english");
                String posAadhaarNumber = bundle.getString("POS_AADHAAR_NUMBER");
                String posAadhaarName = bundle.getString("POS_AADHAAR_NAME");
                String uidToken = bundle.getString("POS_UID_TOKEN");
                String interactionId = bundle.getString("INTERACTION_ID");
                String cafNumber = bundle.getString("CAF_NUMBER");
                String failureReason = bundle.getString("FAILURE_REASON");
                selectedLanguage = bundle.getString("POS_SELECTED_LANGUAGE");
                consents = new HashMap<>(result.getConsents().getCustomer());
                customerDeclarations = new HashMap<>(result.getDeclarations().getCustomerDeclaration());
                posDeclarations = new HashMap<>(result.getDeclarations().getPosDeclaration());
                showChildFragment(EkycRepushCafFragment.newInstance(
                        interactionId,
                        onboardingInteractionId,
                        cafNumber,
                        failureReason,
                        Utils.getGson().toJson(appDataResponse.getResult()),
                        getFrcPricePointsList(),
                        selectedLanguage, posAadhaarNumber, posAadhaarName, uidToken
                ));
            }
        });

    }

    /**
     * Loads eKYC declarations, then opens the eKYC SIM swap screen. The final argument is the eKYC
     * flag from the bundle, taken as false when absent.
     */
    private void showEkycSimSwapCaf(Bundle bundle) {
        fetchEkycStaticData(new EkycStaticDataListener() {
            @Override
            public void onSuccess(DeclarationResponseData.Result result) {
                String uidToken = bundle.getString("POS_UID_TOKEN");
                String posDeclaration = bundle.getString("POS_DECLARATION");
                String aadhaarNumber = bundle.getString("POS_AADHAAR_NUMBER");
                String aadhaarName = bundle.getString("POS_AADHAAR_NAME");
                selectedLanguage = bundle.getString("POS_SELECTED_LANGUAGE");
                consents = new HashMap<>(result.getConsents().getCustomer());
                customerDeclarations = new HashMap<>(result.getDeclarations().getCustomerDeclaration());
                posDeclarations = new HashMap<>(result.getDeclarations().getPosDeclaration());
                showChildFragment(EKycSimSwapCAFFFragment.newInstance(onboardingInteractionId, sessionId,
                        posDeclaration, selectedLanguage, aadhaarNumber, aadhaarName, uidToken, getEkycStatus(), getBlockDkycMessage(),
                        bundle.getBoolean(PrepaidConstants.ekycEnabledKey, false)));
            }
        });

    }

    /**
     * Requests a new CAF number and chooses the CAF screen. Konnect arguments take precedence over
     * NPIT arguments. Without either, isEkycFlow picks the eKYC or the plain CAF screen.
     */
    private void loadCafGen(boolean isEkycFlow) {

        PrepaidNetworkController.createInstance().fetchCafGenData(new WebResponseWrapper<CafGenResponseWrapper>(this) {
            @Override
            public void onSuccess(CafGenResponseWrapper cafGenResponseWrapper) {

                cafResponse = cafGenResponseWrapper;

                // A status other than "GENCAF-SUCCESS000", compared without case, only shows the
                // server message. The user stays on the loader-free container with no child
                // screen.
                if (!"GENCAF-SUCCESS000".equalsIgnoreCase(cafGenResponseWrapper.getStatus().getCode())) {
                    Utils.showToast(cafGenResponseWrapper.getStatus().getMessage());
                    return;
                }

                if (!Utils.isNotBlank(cafGenResponseWrapper.getResult())) {
                    Utils.showToast("Internal server error. Please try again.");
                    return;
                }

                // readKonnectArgs parses the bundle again on each call, so the screen receives a
                // freshly parsed bean and not the one tested here.
                if (readKonnectArgs() != null) {
                    showChildFragment(KonnectCAFFragment.newInstance(
                            onboardingInteractionId,
                            cafGenResponseWrapper.getResult(),
                            readKonnectArgs(), getFrcPricePointsList()));
                } else if (readNpitArgs() != null) {
                    showChildFragment(ReconnectionCAFFragment.newInstance(
                            onboardingInteractionId,
                            cafGenResponseWrapper.getResult(),
                            readNpitArgs(), getFrcPricePointsList()));
                } else {
                    if (isEkycFlow) {
                        Bundle bundle = getArguments();
                        // With no arguments the eKYC path stops silently, because the POS details
                        // it needs live in that bundle.
                        if (bundle == null) {
                            return;
                        }
                        showEkycCaf(cafGenResponseWrapper, bundle);
                    } else {
                        showChildFragment(CreateCAFFragment.newInstance(onboardingInteractionId,
                                cafGenResponseWrapper.getResult(),
                                getFrcPricePointsList()));
                    }
                }
            }
        }, getMobileNumber());
    }

    /**
     * Gson returns null for a null string, so a missing NPIT_DATA key yields null. Malformed JSON
     * is caught and also yields null, which loadCafGen reads as "not a reconnection".
     */
    private NpitBean readNpitArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        try {
            return Utils.getGson().fromJson(bundle.getString("NPIT_DATA"), NpitBean.class);
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Same parsing and null rules as readNpitArgs, for the KONNECT_DATA key.
     */
    private KonnectBean readKonnectArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return null;
        }
        try {
            return Utils.getGson().fromJson(bundle.getString("KONNECT_DATA"), KonnectBean.class);
        } catch (Exception ignored) {

        }
        return null;
    }

    private void openDeviceSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Hides the loader first so the dialog is visible. Its button opens the system location source
     * settings.
     */
    private void showGpsSettingsDialog() {
        hideLoader();
        showConfirmDialog(null,
                "Please enable GPS by selecting High Accuracy in location settings",
                null, null, "Turn ON", (dialog, which) -> {
                    this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                });
    }

    /**
     * Fills in the two default certificate entries only when the list is null or empty. A
     * non-empty list is left as it is.
     */
    private List getPwdDocList() {

        if (pwdDocs == null || pwdDocs.isEmpty()) {
            pwdDocs = new ArrayList();
            pwdDocs.add(new PwdDocListItem("Medical Officer Certificate"));
            pwdDocs.add(new PwdDocListItem("Disability Certificate"));
        }
        return pwdDocs;
    }


    /**
     * Logs the back-stack entries, pops the child manager's top entry, then logs the count again.
     */
    public void logChildFragments() {
        Utils.logLongDebug("-----count" + this.getChildFragmentManager().getBackStackEntryCount());
        FragmentManager man = this.getChildFragmentManager();
        for (int index = 0; index < man.getBackStackEntryCount(); index++) {
            Utils.logLongDebug("Found fragment: " + man.getBackStackEntryAt(index).getName());

        }
        this.getChildFragmentManager().popBackStackImmediate();
        Utils.logLongDebug("count" + this.getChildFragmentManager().getBackStackEntryCount());
    }

    /**
     * Lazily builds and initialises the wrapper with fusedListener, so permission, provider and
     * Play services problems reach the dialogs defined there.
     */
    private FusedLocationWrapper getFusedLocation() {
        if (fusedLocation == null) {
            fusedLocation = new FusedLocationWrapper(PrepaidModule.getInstance().getContext(), fusedListener)
                    .initialize();
        }
        return fusedLocation;
    }

    /**
     * The request is posted 500 ms later. getFusedLocation runs at that moment, so a wrapper
     * dropped by stopLocationUpdates in between is rebuilt.
     */
    private void requestLocationUpdates() {
        Utils.logLongDebug("requestLocationUpdates");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFusedLocation().requestLocation(locationCallback);
            }
        }, 500);

    }

    /**
     * Stops updates on the current wrapper and discards it. This is why requestLocationUpdates
     * always goes through getFusedLocation.
     */
    private void stopLocationUpdates() {
        Utils.logLongDebug("stopLocationUpdates");
        getFusedLocation().stopUpdates(locationCallback);
        fusedLocation = null;
    }


    /**
     * Accepts a fix that handleLocationResult has validated. It rounds and stores the fix, cancels
     * the pending timeout, and opens the start screen if static data is already in and the screen
     * has not been opened yet.
     */
    private void applyLocation(Location validLocation) {
        try {
            Utils.logLongDebug("onLocationChanged: " + Utils.formatScore(validLocation.getLatitude()) + "," + Utils.formatScore(validLocation.getLongitude()));
            // Coordinates are reformatted through Utils.formatScore and parsed back. If the parse
            // throws, the exception is swallowed and the unrounded values are kept.
            validLocation.setLatitude(Double.parseDouble(Utils.formatScore(validLocation.getLatitude())));
            validLocation.setLongitude(Double.parseDouble(Utils.formatScore(validLocation.getLongitude())));
        } catch (Exception ignored) {}

        // The module copy is updated before the local field, so module code reading the location
        // sees this fix.
        PrepaidModule.getInstance().updateLocation(validLocation);
        location = validLocation;
        // Cancelled before any screen opens, so the cached-location fallback cannot run after a
        // live fix has been accepted.
        cancelLocationTimeout();
        if (awaitingLocation && Utils.hasValidCoordinates(validLocation) && !locationReady) {
            locationReady = true;
            hideLoader();
            openCafStartScreen();
        }
    }

    private void cancelLocationTimeout() {
        if (retryHandler != null) {
            retryHandler.removeCallbacks(locationTimeoutTask);
            retryHandler = null;
        }
    }

    /**
     * Checks are ordered: a detached fragment or an already-known location ends handling quietly.
     * Then invalid coordinates, a mock provider, and an area outside the allowed service area each
     * end in a dialog leading to Aadhaar auth. Low accuracy is retried. Only a fix that passes
     * every check reaches applyLocation.
     */
    private void handleLocationResult(Location updatedLocation) {
        if (getActivity() == null) {
            return;
        }
        if (Utils.hasValidCoordinates(location)) {
            return;
        }
        if (!Utils.hasValidCoordinates(updatedLocation)) {
            showErrorDialog("Unable to get location.",
                    (dialog, which) -> PrepaidModule.getInstance().startAadhaarAuth(getActivity()));
            return;
        }
        // Updates are stopped and any open alert is dismissed before the mock-location dialog, so
        // callbacks stop arriving and no other dialog hides this one.
        if (Utils.isMockLocation(updatedLocation)) {
            stopLocationUpdates();
            dismissAlertDialog();
            showErrorDialog("It is illegal to mock location. Turn off Mock location from developer options first to use this app.",
                    (dialog, which) -> PrepaidModule.getInstance().startAadhaarAuth(getActivity()));
            return;
        }
        // Only applies when the module enables location restriction. The dialog text includes the
        // rejected coordinates.
        if (PrepaidModule.getInstance().isLocationRestrictionEnabled() && !PrepaidModule.getInstance().isWithinServiceArea(updatedLocation)) {
            stopLocationUpdates();
            showErrorDialog("We couldn't let you access this service as your device location is currently showing out of India. If this error still persists please contact your SPOC person , Location: " + updatedLocation.getLatitude() + " , " + updatedLocation.getLongitude(),
                    (dialog, which) -> PrepaidModule.getInstance().startAadhaarAuth(getActivity()));
            return;
        }
        // Worked case: the first low-accuracy fix raises the count to 1 and restarts updates, and
        // the second raises it to 2 and restarts again. The third gives the error dialog, because
        // 2 < 2 fails.
        if (Utils.isLowAccuracy(updatedLocation)) {
            if (locationRetryCount < 2) {
                locationRetryCount++;
                stopLocationUpdates();
                requestLocationUpdates();
                return;
            }


            showErrorDialog("Location Error! Set GPS location on \u2018High Accuracy\u2019. You can also find a location with better network or change mobile handset & try again",
                    (dialog, which) -> PrepaidModule.getInstance().startAadhaarAuth(getActivity()));
            return;
        }
        applyLocation(updatedLocation);
    }

    private void onSettingsDialogClick(DialogInterface dialogInterface, int i) {
        openDeviceSettings();

    }

    private void onExitFlow(DialogInterface dialogInterface, int i) {
        PrepaidModule.getInstance().startQuickVerification(getActivity());


    }


    /**
     * Missing arguments leave every field at its default, and mobileNumber stays null instead of
     * "". The verification response is parsed only when the eKYC flag is set.
     */
    void readArguments() {
        if (getArguments() != null) {
            flowType = getArguments().getInt("TYPE_FLOW");
            onboardingInteractionId = getArguments().getString("posOnboardingInteractionId");
            frcPriceListJson = getArguments().getString("FRC_PRICE_LIST");
            if (getArguments().getBoolean(PrepaidConstants.ekycEnabledKey)) {
                String serializedObj = getArguments().getString(PrepaidConstants.verificationResponseKey);
                // Gson yields null for a missing key's null string, which leaves
                // verificationResponse null and the eKYC status getters at "".
                verificationResponse = Utils.getGson().fromJson(serializedObj, VerificationResponseVO.class);
                if (getArguments().containsKey(PrepaidConstants.ekycInteractionIdKey)) {
                    ekycInteractionId = getArguments().getString(PrepaidConstants.ekycInteractionIdKey);
                }

            }


            if (getArguments().containsKey(PrepaidConstants.msisdnKey)) {
                mobileNumber = getArguments().getString(PrepaidConstants.msisdnKey);
            } else {
                mobileNumber = "";
            }
        }
    }

    /**
     * Fetches state, device and reason lists for SIM swap, then opens the eKYC or non-eKYC SIM
     * swap CAF screen. On any failure the user is sent to Aadhaar auth.
     */
    private void loadSimSwapStatic(boolean isEkycFlow) {
        showLoaderWithMessage("Please wait...");

        PrepaidNetworkController.createInstance().fetchSimSwapStaticData(new WebResponseWrapper<SimSwapStaticDataResponseBean>(this) {
            @Override
            public void onSuccess(SimSwapStaticDataResponseBean staticDataResponse) {

                // Hidden before the result is checked, so the loader is gone on every outcome,
                // including the error toast.
                hideLoader();
                // A null response or a null error object skips this branch, and the lines after it
                // then show a generic message instead of the server's one.
                if (staticDataResponse != null && staticDataResponse.getError() != null
                        && "SUCCESS".equalsIgnoreCase(staticDataResponse.getError().getErrorCode())) {
                    stateList = Utils.toClickItems(staticDataResponse.getResult().getStateList());
                    deviceList = Utils.toClickItems(staticDataResponse.getResult().getDeviceList());
                    recreationReasons = staticDataResponse.getResult().getRecreationReasons();
                    simSwapReasons = staticDataResponse.getResult().getSimSwapReasons();
                    // The lists are stored before the arguments check, so they stay filled even
                    // when a missing bundle stops the eKYC path.
                    if (isEkycFlow) {
                        Bundle bundle = getArguments();
                        if (bundle == null) {
                            return;
                        }
                        showEkycSimSwapCaf(bundle);
                    } else {
                        showChildFragment(SimSwapCAFFragment.newInstance(onboardingInteractionId));
                    }
                    return;
                }
                Utils.showToast(staticDataResponse != null && staticDataResponse.getError() != null
                        ? staticDataResponse.getError().getErrorMessage()
                        : "Internal server error. Please try again.");
                PrepaidModule.getInstance().startAadhaarAuth(getActivity());
            }
        }, getMobileNumber());
    }

    /**
     * Opens the reverification screen with the POS name, agent name, LAPU number and street
     * address from the arguments. Each value stays null when there are no arguments or the key is
     * missing.
     */
    private void openSimReverification() {

        String name = null, agentName = null, lapuNumber = null, address = null;
        if (getArguments() != null) {
            name = getArguments().getString("posName");
            agentName = getArguments().getString("posAgentName");
            lapuNumber = getArguments().getString("agentLapuNumber");
            address = getArguments().getString("posStreetAddress");

        }
        showChildFragment(SimReverificationInitialFragment.create(name, agentName, lapuNumber, address));
    }

    /**
     * Loads saved application data for an existing CAF and opens a repush screen. The parameter
     * shadows the field with the same value. flowType 2 chooses between the eKYC and plain repush
     * screens, and 3 opens the NPIT repush screen.
     */
    private void loadUserData(int flowType) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String interactionId = bundle.getString("INTERACTION_ID");
        String cafNumber = bundle.getString("CAF_NUMBER");
        String failureReason = bundle.getString("FAILURE_REASON");

        // Both the interaction id and the CAF number must have text. Otherwise a message dialog is
        // shown and no request is made.
        if (!Utils.hasText(interactionId) || !Utils.hasText(cafNumber)) {
            showMessageDialog("Invalid params. Please try again later");
            return;
        }
        showLoaderWithMessage("Loading user data..");
        PrepaidNetworkController.createInstance().fetchOrionData(interactionId, cafNumber, "INBOX", new WebResponseWrapper<AppDataResponseWrapper>(this) {
            @Override
            public void onSuccess(AppDataResponseWrapper appDataResponse) {

                hideLoader();
                // A null response or status counts as a server error and navigates back. A
                // non-success status code only shows the server message and stays on the screen.
                if (appDataResponse == null || appDataResponse.getStatus() == null) {
                    Utils.showToast("Internal server error. Please try again.");
                    getActivity().onBackPressed();
                    return;
                }

                if (!"APPDATA-SUCCESS001".equalsIgnoreCase(appDataResponse.getStatus().getCode())) {
                    Utils.showToast(appDataResponse.getStatus().getMessage());
                    return;
                }

                if (appDataResponse.getResult() == null) {
                    Utils.showToast("Internal server error. Please try again.");
                    return;
                }

                // The transaction bean's Aadhaar flag decides, for flowType 2, whether the eKYC
                // declaration fetch runs before the repush screen opens.
                boolean isAadhaar = appDataResponse.getResult().getTransactionBean().getIsAadhaar();
                if (flowType == 2) {
                    if (isAadhaar) {
                        showEkycRepushCaf(appDataResponse, bundle);
                    } else {
                        showChildFragment(RepushCafFragment.newInstance(interactionId,
                                onboardingInteractionId, cafNumber,
                                failureReason,
                                Utils.getGson().toJson(appDataResponse.getResult()), getFrcPricePointsList()
                        ));
                    }
                } else {
                    showChildFragment(NpitRepushFragment.newInstance(interactionId,
                            onboardingInteractionId, cafNumber,
                            failureReason,
                            Utils.getGson().toJson(appDataResponse.getResult()), getFrcPricePointsList()
                    ));
                }
            }
        });

    }

    /**
     * Receives setup failures from the location wrapper and turns each one into a dialog. Only
     * onError just logs.
     */
    private final FusedLocationWrapper.FusedListener fusedListener = new FusedLocationWrapper.FusedListener() {
        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }

        @Override
        public void onLocationUnavailable() {
            showErrorDialog("Please provide location permission.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Opens this app's details page in system settings so the user can grant the
                    // location permission.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", PrepaidModule.getInstance().getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
        }


        @Override
        public void onProvidersDisabled() {
            showGpsSettingsDialog();
        }

        @Override
        public void onPlayServicesUnavailable(boolean isSuccess, int resultCode, GoogleApiAvailability googleAPI) {
            // This branch covers the case where no GoogleApiAvailability instance came back. It
            // must run first, because the checks below call methods on googleAPI.
            if (!isSuccess && resultCode == -1 && googleAPI == null) {
                showErrorDialog("Google play services not found!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PrepaidModule.getInstance().startAadhaarAuth(getActivity());
                    }
                });
                return;
            }

            // A user-resolvable result code gets the Play services error dialog. Any other code
            // ends in a dialog that leads to Aadhaar auth.
            if (googleAPI.isUserResolvableError(resultCode)) {
                Dialog dialog = googleAPI.getErrorDialog(getActivity(), resultCode, 9000);
                dialog.show();
            } else {
                showErrorDialog("Google play services not found!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PrepaidModule.getInstance().startAadhaarAuth(getActivity());
                    }
                });
            }
        }
    };

    /**
     * Forwards only the last location of each batch. Null results are dropped before
     * handleLocationResult is reached.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult == null) {
                return;
            }
            handleLocationResult(locationResult.getLastLocation());

        }
    };

    /**
     * Posted by fetchStaticData and removed by cancelLocationTimeout. If no valid fix arrives
     * before the delay ends, the flow continues with the cached location.
     */
    private final Runnable locationTimeoutTask = new Runnable() {
        @Override
        public void run() {
            useCachedLocation();
        }
    };

    /**
     * Uploads one captured image as multipart form data and reports to the caller's wrapper. It
     * checks the file, the network and image validity first, then picks the endpoint from the
     * image type and flags. The response can record the uncropped image URL.
     */
    private void uploadImageToServer(UploadImageWrapper imageWrapper, String customerRefNumber, String operation, WebResponseWrapper webResponseWrapper) {
        String url;
        String interactionId = customerRefNumber;
        String matchFaceWithImage = "";

        File imageFile = new File(imageWrapper.getImageName());

        // The file on disk is checked first, so even a same-as-POA image needs an existing file
        // path here.
        if (!imageFile.exists()) {
            webResponseWrapper.onFailure("Please Retake " + imageWrapper.getImageType());
            return;
        }
        if (!Utils.isNetworkConnected()) {
            webResponseWrapper.onFailure("Please check your internet connection & take image again.");
            return;
        }

        // Image validity is only checked for images not marked as same. An invalid image is
        // replaced in its view by drawable c before the failure is reported.
        if (!imageWrapper.isSame() && !Utils.isValidImageFile(imageWrapper.getImageName())) {
            Utils.logLongDebug("Please Retake " + imageWrapper.getImageType());
            Glide.with(this)
                    .load(R.drawable.c)
                    .apply(RequestOptions.noTransformation()
                            .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                    )
                    .into(imageWrapper.getImageView().getImageView());
            webResponseWrapper.onFailure("Please Retake " + imageWrapper.getImageType());
            return;
        } else if (imageWrapper.isSame()) {
            Utils.createEmptyImageFile();
        }

        // A dedicated client with a 30 s connect timeout and 60 s read and write timeouts is
        // passed to this request only.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();

        // Endpoint choice: an eKYC "user_image" goes to MULTI_PART_3 with face matching against
        // "user_uidai_image". Without eKYC, a "pos_image" goes to the non-Aadhaar endpoint while
        // age is not verified. All other cases go to the common MULTI_PART_2 endpoint.
        if ("user_image".equalsIgnoreCase(imageWrapper.getImageType())
                && imageWrapper.isEkyc()) {
            url = EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_3;
            matchFaceWithImage = "user_uidai_image";
        } else if (("user_image".equalsIgnoreCase(imageWrapper.getImageType())
                || "uncropped_user_image".equalsIgnoreCase(imageWrapper.getImageType())
                || "pos_image".equalsIgnoreCase(imageWrapper.getImageType())
                || "damage_sim_image".equalsIgnoreCase(imageWrapper.getImageType())
        ) && !PrepaidModule.getInstance().isAgeVerified()) {
            url = EcafConstants.NON_AADHAAR_IMAGE_OPERATION_MULTI_PART_2;

        } else {
            url = EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_2;

        }

        // The "lob" parameter is "customer_reverification" for reverification images and "prepaid"
        // for every other upload.
        String lob = (imageWrapper.isReverification()) ? "customer_reverification" : "prepaid";

        try {
            Utils.logLongDebug("url: " + url);
            Utils.logLongDebug("wrapper: " + imageWrapper);
            Utils.logLongDebug("operation: " + operation);
            Utils.logLongDebug("interactionId: " + interactionId);
        } catch (Exception e) {
        }

        Map<String, String> params = new HashMap<>();
        params.put("interactionId", interactionId
        );
        params.put("imageType", imageWrapper.getImageType());
        // Latitude and longitude come from the wrapper's own location, formatted like stored
        // fixes. They are sent as "" when it has none.
        params.put("latitude", imageWrapper.getLocation() == null ? "" : Utils.formatScore(imageWrapper.getLocation().getLatitude()));
        params.put("longitude", imageWrapper.getLocation() == null ? "" : Utils.formatScore(imageWrapper.getLocation().getLongitude()));
        params.put("imageSameAsPoa", imageWrapper.isSame() + "");
        params.put("operation", operation);
        params.put("lob", lob);
        params.put("docType", imageWrapper.getDocType());
        params.put("documentType", imageWrapper.getDocType());
        // captureTime is set when the request is built, not when the photo was taken.
        params.put("captureTime", System.currentTimeMillis() + "");
        params.put("matchFaceWithImage", matchFaceWithImage);
        params.put("isSimSwap", imageWrapper.isSimSwap() + "");
        params.put(PrepaidConstants.TIMEZONE, String.valueOf(Utils.getTimeZoneOffset()));
        params.put(PrepaidConstants.USER_TIMEZONE_OFFSET, PrepaidConstants.USER_TIMEZONE_OFFSET_PARAM);
        params.put("connectionType", PrepaidModule.getInstance().getConnectionType());
        params.put("requesterNumber", PrepaidModule.getInstance().getUser());

        // Headers come from the network controller for this URL. The customer segment is sent as
        // x-access-token, which onResume has checked is not blank. Responses skip any cache.
        ANRequest imageRequest = AndroidNetworking.upload(url)
                .addMultipartParameter(params)
                .addMultipartFile("imageValue", imageWrapper.isSame() ?
                        new File(PrepaidModule.getInstance().getContext().getFilesDir(), "empty_file.jpg") :
                        new File(imageWrapper.getImageName())
                )
                .addHeaders(PrepaidNetworkController.createInstance().createHeaders(getMobileNumber(), url))
                .addHeaders("x-access-token", PrepaidModule.getInstance().getCustomerSegment())
                .addHeaders("Content-Type", "multipart/form-data")
                .getResponseOnlyFromNetwork()
                .setPriority(Priority.IMMEDIATE)
                .setOkHttpClient(client)
                .build();

        imageRequest.getAsObject(UploadImageResponse.class, new ParsedRequestListener<UploadImageResponse>() {

            @Override
            public void onResponse(UploadImageResponse response) {
                // Only "uncropped_user_image" uploads with a returned URL update
                // uncroppedImageUrl. Other types pass straight to the caller.
                if (response.getResult() != null && response.getResult().getUrl() != null) {
                    if (imageWrapper.getImageType().equalsIgnoreCase("uncropped_user_image")) {
                        setUncroppedImageUrl(response.getResult().getUrl());
                    }
                }
                // An exception thrown inside the caller's onSuccess is caught and turned into a
                // failure call with the parsing error message.
                try {
                    Utils.logLongDebug("onResponse: " + Utils.getGson().toJson(response));
                    webResponseWrapper.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    webResponseWrapper.onFailure(AppControllerNetworkHelper.getErrorMessage("Parsing Exception"));
                }

            }

            @Override
            public void onError(ANError anError) {
                // Every network or parse error reaches the caller as the same "Please try again"
                // failure.
                if (anError != null) {
                    anError.printStackTrace();
                }
                webResponseWrapper.onFailure("Please try again");
            }
        });

    }


    /**
     * dismissDialogOnCancel and dismissDialog behave the same. They are used as the dismiss
     * buttons of the exit and settings dialogs.
     */
    private static void dismissDialogOnCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onBackToHome(DialogInterface dialogInterface, int i) {
        PrepaidModule.getInstance().startQuickVerification(getActivity());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Fallback used when no live fix arrives in time. It cancels the timeout, takes the module's
     * last known location, rounds it, and opens the start screen. With no cached location it shows
     * a message and hides the loader, and the flow stays where it is.
     */
    private void useCachedLocation() {
        cancelLocationTimeout();
        Location last = PrepaidModule.getInstance().getLastKnownLocation();
        if (last == null) {
            String oldLocationMessage = PrepaidModule.getInstance().getLocationErrorMessage();
            // A non-blank module message wins and its OK button returns home through quick
            // verification. Otherwise a fixed hint about finding open ground is shown.
            if (oldLocationMessage != null && !oldLocationMessage.isBlank()) {
                showDialogWithButtons(null, oldLocationMessage, "OK", this::onBackToHome,
                        null, null, Gravity.CENTER);
            } else {
                showMessageDialog("Unable to get location, Please find open ground to get location and refresh google maps application");
            }
            hideLoader();
            return;
        }
        // Rounded the same way as applyLocation, but without a catch, so a parse failure here
        // propagates.
        last.setLatitude(Double.parseDouble(Utils.formatScore(last.getLatitude())));
        last.setLongitude(Double.parseDouble(Utils.formatScore(last.getLongitude())));
        location = last;
        Utils.logLongDebug("onLocationChanged: " + Utils.formatScore(location.getLatitude()) + "," + Utils.formatScore(location.getLongitude()));
        hideLoader();
        openCafStartScreen();
        locationReady = true;
    }


    /**
     * The transaction runs after 200 ms and is skipped if the fragment has lost its activity by
     * then. Each screen is added over container Y (the screen below keeps its view, e.g. the form
     * that the number screen fills in) and to the back stack.
     */
    public void showChildFragment(final BaseFragment fragment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                if (fragment == null) return;
                // A commit after the host has saved its state throws. The catch logs that error,
                // and the screen is then not shown.
                try {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.Y, fragment)
                            .addToBackStack(null)
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);

    }

    /**
     * Opens the CYN screen and passes the value it reports, cast to String, to the caller's
     * listener.
     */
    public void openCynFragment(PrepaidModule.CynListener listener) {
        showChildFragment(PrepaidCYNFragment.newInstance().setInteraction(new IActivityFragmentInteraction() {
            @Override
            public void notifyActivity(Object o) {
                listener.onComplete((String) o);
            }
        }));
    }

    /**
     * Returns the block-DKYC popup text from the eKYC flags, or "" when the response, result or
     * flags are missing.
     */
    public String getBlockDkycMessage() {
        if (verificationResponse != null && verificationResponse.getResult() != null
                && verificationResponse.getResult().getEkycFlags() != null) {
            return verificationResponse.getResult().getEkycFlags().getBlockDkycPopupMessage();
        }
        return "";
    }

    /**
     * A null message falls back to string resource C1. The button with text k dismisses the
     * dialog, and the one with text g opens the location settings.
     */
    void showSettingsDialog(String message) {
        if (message == null) message = getString(R.string.C1);
        showDialogWithButtons(null, message, getString(R.string.k),
                PrepaidContainerFragment::dismissDialog, getString(R.string.g),
                this::onSettingsDialogClick, Gravity.CENTER);
    }

    /**
     * Requests a new CAF number for recreation and opens the recreation CAF screen with the
     * customer details, profile request and proof data. Failures only show a toast.
     */
    public void loadRecreationCaf(CustomerDetailsBean customerDetails, CustomerProfileNonAadhaarRequest profileRequest,
                                  ProofDocumentData proofDocumentData) {
        showLoader();
        PrepaidNetworkController.createInstance().fetchCafGenData(new WebResponseWrapper<CafGenResponseWrapper>(this) {
            @Override
            public void onSuccess(CafGenResponseWrapper cafGenResponseWrapper) {
                hideLoader();
                if (!"GENCAF-SUCCESS000".equalsIgnoreCase(cafGenResponseWrapper.getStatus().getCode())) {
                    Utils.showToast(cafGenResponseWrapper.getStatus().getMessage());
                    return;
                }
                if (!Utils.isNotBlank(cafGenResponseWrapper.getResult())) {
                    Utils.showToast("Internal server error. Please try again.");
                    return;
                }
                // The header update event is posted on the bus before the screen is scheduled, so
                // listeners update the header first.
                BusProvider.getInstance().post(new UpdateHeaderEvent(22));
                showChildFragment(RecreationCAFFragment.newInstance(onboardingInteractionId,
                        cafGenResponseWrapper.getResult(), getFrcPricePointsList(),
                        customerDetails, profileRequest, proofDocumentData));
            }
        }, getMobileNumber());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.prepaid_fragment_prepaid_container, container, false);
    }

    /**
     * Stops updates whenever the fragment leaves the foreground. onResume requests them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * On each resume it first checks that a customer segment is present, then shows the loader
     * while no valid location is known, and starts location updates.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A blank customer segment ends the activity through the dialog. Returning here also stops
        // location updates from starting.
        if (!Utils.isNotBlank(PrepaidModule.getInstance().getCustomerSegment())) {
            showErrorDialog("Something went wrong. Please restart application.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity().finish();
                }
            });
            return;
        }
        if (!Utils.hasValidCoordinates(location)) {
            dismissAlertDialog();
            showLoader();
        }
        // Requested even when a location is already stored. handleLocationResult then ignores the
        // new fixes.
        requestLocationUpdates();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a recreated view fetches static data again and
        // resets the wait flag.
        initFlow();
        chuckerInterceptor = new ChuckerInterceptor(getContext());
    }


}
