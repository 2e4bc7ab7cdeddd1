/*
 * Shows a postpaid connection summary, collects the customer and POS declarations and submits the
 * order. The declarations come in two variants chosen by the request's Aadhaar-journey flag: form
 * views with OTP and a live photo, or eKYC views. Setup runs in lifecycle order: onCreate reads
 * the beans from the arguments, onCreateView keeps rootView, and onViewCreated fills the screen,
 * builds the declarations and the parent-consent view, and may ask the server about the combined
 * journey. On submit, onClick checks each declaration, then updateDobThenSubmit, prepareSubmission
 * and buildCompleteUserData fill the shared TransactionBean and TransactionEcafButterflyBean
 * singletons and start the image sync. handlerCallback sends the create-CAF request once the
 * images are done, and onWebServiceSuccess or onWebServiceFailed route the reply to the finish
 * screen, an alert or a retry dialog.
 */
package com.android.postpaid_jk.summary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.ScannerDeviceInfo;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.UpdateDOBRequest;
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.CompleteUserButteryFlyDataBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.CreateCafBeanResponse;
import com.android.postpaid_jk.beans.CreateCafResponseBean;
import com.android.postpaid_jk.beans.DeclarationBeanBtr;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.ResponseCombinedJourney;
import com.android.postpaid_jk.beans.ResponseCombinedJourneyBean;
import com.android.postpaid_jk.beans.ResponseCreateCaf;
import com.android.postpaid_jk.beans.ResponseTariffDetails;
import com.android.postpaid_jk.beans.ResponseTariffPlanBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.ResourceUtils;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.EkycButterflyCustomViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.declartionForm.DeclarationFormCustomViewBtr;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.AppLocationManager;
import com.android.postpaid_jk.utils.BitmapUtils;
import com.android.postpaid_jk.utils.CameraUtil;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.ErrorUtils;
import com.android.postpaid_jk.IWebServiceListener;
import com.android.postpaid_jk.utils.LocationData;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.RefreeOtpVerificationTime;
import com.android.postpaid_jk.utils.imgUtils.ShowPreviewDialog;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.library.applicationcontroller.reciever.OtpReceiverManager;

import facedetector.activity.ScannerActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SummaryNonAadhhaarButterflyFragment extends Fragment implements View.OnClickListener, IWebServiceListener, com.android.postpaid_jk.network.IWebServiceListener, EkycButterflyCustomViewBtr.TapToScanListener {


    /**
     * Created in onViewCreated with handlerCallback. buildCompleteUserData starts its sync, and
     * each step is reported back through that callback.
     */
    ImageWrapper imageWrapper;
    /**
     * eKYC declaration views. They are visible only in the Aadhaar journey; otherwise they are
     * looked up and hidden. This fragment is their listener, so onAuthSuccess and onEkycSuccess
     * arrive here.
     */
    private EkycButterflyCustomViewBtr customerDeclarationView, posDeclarationView;
    /**
     * Form-based declarations used outside the Aadhaar journey. Their verification and photo state
     * gate the submit button. Both are looked up in onViewCreated before any method that uses
     * them.
     */
    private DeclarationFormCustomViewBtr customerDeclarationForm, posDeclarationForm;
    /**
     * Shown and initialised only when needsParentConsent is true; otherwise it is hidden and the
     * consent is marked verified.
     */
    private ParentConsentOtpViewBtr parentConsentOtpView;
    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach. It stays null in any other host.
     */
    private IActivityFragmentInteraction activityInteraction;
    private SelectedMyPlanBean selectedPlan;
    private PersonalDetailsBean personalDetails;
    private MNPBean mnpDetails;
    private PaymentDetailsBean paymentDetails;
    private CorporateBean corporateDetails;
    /**
     * All come from the fragment arguments. Which of them enter the request, and in what order,
     * depends on the journey and the customer type (see buildCompleteUserData).
     */
    private AddressBean firstAddress, correspondenceAddress, secondAddress, officeAddress, referenceAddress;
    /**
     * Passed to ScannerActivity only when a rejected POS photo is retaken, not on the first
     * launch.
     */
    private boolean fileFormatRequired = true;
    private ForeignNationalDetailsBean foreignNationalDetails;
    private POIPOADetailsBean poiDetails, poaDetails;
    private TransactionBean transactionBean;
    /**
     * Rebuilt from scratch on each submission in buildCompleteUserData. executeCreateCaf and the
     * retry dialog both send whatever instance it holds.
     */
    private CompleteUserButteryFlyDataBean completeUserData;
    private MySharedPrefs sharedPrefs;
    private View rootView;
    private String planType;
    private CheckBox dndCheckBox;
    private String cafMessage;
    private String cafNumber;
    private TransactionMasterRef transactionMasterRef;
    /**
     * Read with Bundle.getBoolean, which yields false for a missing key, so they are false rather
     * than null once onCreate gets past them. They pick which contact-channel rows and OTP
     * controls are shown.
     */
    private Boolean isEmailFlag, mobileNoFlag, isNoneFlag;
    private FloatingBean floatingBean;
    private String connectionType;
    /**
     * Created lazily in onResume, registered there and unregistered in onPause, so OTP reading is
     * active only while the fragment is resumed.
     */
    private OtpReceiverManager otpReceiverManager;

    /**
     * Extra key that is always set to true when ScannerActivity is launched for the POS photo.
     */
    String boundaryRequiredKey = "isBoundaryRequired";

    /**
     * Set true in prepareSubmission. It is cleared on a create-CAF success, a postpaid CAF
     * response or an Aadhaar CAF failure.
     */
    private boolean submitInProgress;
    /**
     * Copied from the personal details in onCreate when non-empty. A non-empty value makes
     * handleCombinedJourneyResponse check the combined-journey checkbox and hide its row.
     */
    private String parentMsisdn;
    FetchLocationWrapper fetchLocationWrapper;
    private final String logTag = "SummaryFrag";
    private boolean debugEnabled = true;
    /**
     * Assigned in onViewCreated. buildCompleteUserData calls equalsIgnoreCase on it, so submission
     * must come after the view is created.
     */
    private String flowConnectionType;

    private enum ScanTypes {
        CUSTOMER_AUTH
    }

    /**
     * Joins the address parts with ", ", skipping any part that equals "." in any case. For
     * example, house "12", street ".", locality "Old Town", landmark ".", district "X", city "Y",
     * state "Z" and pin "190001" give "12, Old Town, X, Y, Z, 190001". The pin has no trailing
     * separator, so a "." pin leaves the text ending in ", ". A null part is not "." and is
     * appended by StringBuilder as "null".
     */
    private String addressToString(AddressBean address) {
        StringBuilder addressBuilder = new StringBuilder();

        if (!".".equalsIgnoreCase(address.getHouseNo())) {
            addressBuilder.append(address.getHouseNo());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(address.getStreetName())) {
            addressBuilder.append(address.getStreetName());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(address.getLocality())) {
            addressBuilder.append(address.getLocality());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(address.getLandmark())) {
            addressBuilder.append(address.getLandmark());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(address.getDistrict())) {
            addressBuilder.append(address.getDistrict());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(address.getCityName())) {
            addressBuilder.append(address.getCityName());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(address.getStateName())) {
            addressBuilder.append(address.getStateName());
            addressBuilder.append(", ");
        }

        if (!".".equalsIgnoreCase(address.getPinCode())) {
            addressBuilder.append(address.getPinCode());
        }

        return addressBuilder.toString();
    }

    /**
     * Two-button dialog with the given message. One listener re-sends the existing
     * completeUserData as a create-CAF request, without rebuilding it or re-running the image
     * sync. The other listener only dismisses the keyboard.
     */
    private void showRetryDialog(final int messageId) {
        CoreDialogUtils.showCustomDialog(getActivity(), 0, getString(messageId), getString(R.string.j0), getString(R.string.H), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The progress dialog shown here is dismissed by the response handlers that
                    // run when the request returns.
                    CoreProgressDialogUtils.show(getActivity());
                    new ButterFlyNetworkController(getActivity())
                            .createCaf(RequestConfig.AADHAAR_POSTPAID_CREATE_CAF,
                                    SummaryNonAadhhaarButterflyFragment.this, completeUserData, getActivity());
                } catch (Exception jEx) {
                    LogUtils.logError("eCaf", logTag + " >> onClick CreateCaf Retry " + jEx, debugEnabled, jEx);
                }

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.dismissKeyboard(getActivity());

            }
        });
    }

    /**
     * When an eKYC date of birth exists and the personal details ask for it to be updated, the
     * update runs asynchronously through FingerCapture and submission continues only from
     * onSuccess. If the update fails, the message is shown and nothing is submitted. Without an
     * eKYC DOB, or with the flag off, prepareSubmission runs at once.
     */
    private void updateDobThenSubmit() {
        // Update the eKYC date of birth first when required.
        if (personalDetails.getEkycDob() != null && personalDetails.isUpdateDobViaEkyc()) {
            CoreProgressDialogUtils.show(requireActivity());
            FingerCapture.Companion.getInstance().updateDob(
                    requireActivity(),
                    buildDobUpdateRequest(),
                    new FingerCapture.UpdateDOBCallback() {
                        @Override
                        public void onFail(String message) {
                            // The callback can arrive after the fragment has left its activity.
                            // The null check avoids the exception requireActivity would then
                            // throw.
                            if (getActivity() == null) return;
                            CoreProgressDialogUtils.dismiss(requireActivity());
                            CoreDialogUtils.showDialog(getActivity(), 2, message);
                        }

                        @Override
                        public void onSuccess() {
                            if (getActivity() == null) return;
                            CoreProgressDialogUtils.dismiss(requireActivity());
                            prepareSubmission();
                        }
                    }
            );
        } else {
            prepareSubmission();
        }
    }

    /**
     * Walks the shared image-details map and cancels, with interruption, the AsyncTask of each
     * entry that is not yet synced and not already cancelled. Synced entries and entries without a
     * task are left alone. prepareSubmission calls this before the request data is rebuilt.
     */
    private void cancelImageTasks() {

        java.util.Iterator iterator = TempDetailsBean.getInstance().getImageDetailsMap().entrySet().iterator();
        while (iterator.hasNext()) {

            // The raw iterator needs this unchecked cast. The map is expected to hold String keys
            // and BaseImageDetailsBean values.
            Map.Entry<String, BaseImageDetailsBean> pair = (Map.Entry<String, BaseImageDetailsBean>) iterator.next();

            BaseImageDetailsBean imageInputBean = pair.getValue();

            if (imageInputBean != null && (!imageInputBean.isSynced())) {

                AsyncTask task = imageInputBean.getImageTask();

                if (task != null && !task.isCancelled()) {
                    LogUtils.logDebug("eCaf", logTag + " >> Cancelled the task: " + pair.getKey(), debugEnabled);
                    task.cancel(true);
                }
            }
        }
    }

    /**
     * Adds a listener that logs every back-stack entry from the top down each time the stack
     * changes. Each call adds one more listener to the fragment manager.
     */
    private void registerBackStackListener() {
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                try {
                    // Any exception in the logging, such as a null fragment manager after detach,
                    // is swallowed so that a back-stack change never fails because of it.
                    int backStackEntry = getFragmentManager().getBackStackEntryCount();
                    LogUtils.logDebug("eCaf", "SummaryFragBackStack Record:", debugEnabled);
                    for (int i = backStackEntry - 1; i >= 0; i--) {
                        FragmentManager.BackStackEntry backStackName = getFragmentManager().getBackStackEntryAt(i);
                        LogUtils.logDebug("eCaf", logTag + "i: " + i + ", Name: " + backStackName.getName(), debugEnabled);
                    }
                    LogUtils.logDebug("eCaf", logTag + "\n", debugEnabled);
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Makes part of the tariff-plan string clickable; a tap calls fetchTariffPlan. The string must
     * contain "Click" followed by at least nine more characters. Otherwise indexOf returns -1 or
     * the end runs past the text, and setSpan throws.
     */
    private void setupTariffPlanLink() {
        String tariffPlanText = getResources().getString(R.string.postpaid_tariff_plan_link);
        // The link span covers 10 characters from the first "Click".
        int start = tariffPlanText.indexOf("Click");
        SpannableString string = new SpannableString(tariffPlanText);

        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    fetchTariffPlan();
                } catch (JSONException jEx) {
                    // fetchTariffPlan declares JSONException; it is only logged, and no dialog
                    // follows.
                    LogUtils.logError("eCaf", logTag + " >> onClick >> Exception: " + jEx, debugEnabled, jEx);
                }

            }
        }, start, start + 10, 0);

        TextView text = (TextView) rootView.findViewById(R.id.jb);
        // LinkMovementMethod is required for the ClickableSpan to receive taps in a TextView.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(string);

        //remove highlight color
        text.setHighlightColor(Color.TRANSPARENT);


    }


    /**
     * Static accessor for the activity interaction. It returns null when the host does not
     * implement the interface or the fragment is detached.
     */
    static IActivityFragmentInteraction getActivityInteraction(SummaryNonAadhhaarButterflyFragment fragment) {
        return fragment.activityInteraction;
    }

    /**
     * Stores the section key ("plan", "number" or "form", as passed by onClick) as the
     * application's session id, then pops the application's fragment back stack to leave this
     * summary. The listener registration is attempted first and any failure is ignored so the pop
     * still happens.
     */
    private void openEditSection(String section_header) {

        MyApplication.getInstance().setSessionId(section_header);
        try {
            registerBackStackListener();
        } catch (Exception ignore) {
        }
        MyApplication.getInstance().getFragmentManager().popBackStack();
    }


    /**
     * Fills TransactionEcafButterflyBean from TransactionBean, the application's request object
     * and the fragment's beans, and wraps everything in a new CompleteUserButteryFlyDataBean. It
     * ends by starting the image sync; the create-CAF request itself is sent later from
     * handlerCallback. It expects selectedPlan, personalDetails and flowConnectionType to be set.
     */
    private void buildCompleteUserData() {
        List<MyPlanBoosterBean> selectedBoosters = new ArrayList<>();
        if (selectedPlan.getBoosters() != null && selectedPlan.getBoosters().size() > 0) {
            // Only the map keys become the booster list; the map values are not sent.
            java.util.Iterator it = selectedPlan.getBoosters().keySet().iterator();
            while (it.hasNext()) {
                MyPlanBoosterBean booster = (MyPlanBoosterBean) it.next();
                selectedBoosters.add(booster);
            }
        }

        List<MyPlanFreebieBean> selectedFreebies = new ArrayList<>();
        if (selectedPlan.getFreebies() != null && selectedPlan.getFreebies().size() > 0) {
            // As with boosters, only the freebie keys are kept. The values, which populateSummary
            // prints as the quantity after " x ", are not part of the request.
            java.util.Iterator it = selectedPlan.getFreebies().keySet().iterator();
            while (it.hasNext()) {
                MyPlanFreebieBean freebie = (MyPlanFreebieBean) it.next();
                selectedFreebies.add(freebie);
            }
        }


        completeUserData = new CompleteUserButteryFlyDataBean();

        sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

        // The agent id is read from the "eCaf_prefs" preferences under "olm_id" each time data is
        // built.
        transactionBean.setAgentId(sharedPrefs.getString("olm_id"));
        completeUserData.setFlowType(transactionBean.getConnectionType());

        // A retail dongle connection is always sent with plan type "myplan", whatever was chosen
        // before.
        if (TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("retail_dongle"))
            transactionBean.setPlanType("myplan");

        // This runs after prepareSubmission, so it replaces any custValue taken from the bill plan
        // there with "Budget" or "GoldNew".
        if (CoreAppUtils.isBudgetPostpaid()) {
            transactionBean.setCustValue("Budget");
        } else
            transactionBean.setCustValue("GoldNew");

        // Only the two pre-to-post connection types get the "PreToPost" sub-type. Other types keep
        // the sub-type set earlier, for example "New Registration" from prepareSubmission.
        if (this.flowConnectionType.equalsIgnoreCase("retail_p2p") || this.flowConnectionType.equalsIgnoreCase("coip_p2p")) {
            transactionBean.setCustomerOrderSubType("PreToPost");
        }

        TransactionBean.getInstance().setSfoCode(MyApplication.getInstance().getSfoCode());
        completeUserData.setOtherParameters(MyApplication.getInstance().getOtherParameters());


        TransactionEcafButterflyBean transactionEcafBean = TransactionEcafButterflyBean.getInstance();
        // The requester MSISDN is copied only when the request enables it; otherwise the singleton
        // keeps any earlier value.
        if (MyApplication.getInstance().getPosPaidRequest().isEnableRequesterForPostpaid())
            transactionEcafBean.setRequester(MyApplication.getInstance().getPosPaidRequest().getMsisdn());
        transactionEcafBean.setHlrID(transactionBean.getHlrID());
        transactionEcafBean.setAgentId(transactionBean.getAgentId());

        // For a retail family-child plan with the combined journey enabled, the flag comes from
        // the request, except in a repush, which keeps the stored transaction value. In every
        // other case both beans take the state of the combined-journey checkbox.
        if (MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled() && ModuleUtils.isRetailConnectionType() && ModuleUtils.isFamilyChildPlan()) {
            if (!transactionBean.isRepushCase()) {
                transactionEcafBean.setCombinedJourneyFlag(MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled());
                transactionBean.setCombinedJourney(MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled());
            } else {
                transactionEcafBean.setCombinedJourneyFlag(transactionBean.isCombinedJourney());
            }
        } else {
            transactionEcafBean.setCombinedJourneyFlag(((CheckBox) getView().findViewById(R.id.g0)).isChecked());
            transactionBean.setCombinedJourney(((CheckBox) getView().findViewById(R.id.g0)).isChecked());
        }

        transactionEcafBean.setAadhaarRequest(MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney());
        transactionEcafBean.setEkycJourney(MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney());


        transactionEcafBean.setPosInteractionId(MyApplication.getInstance().getPosPaidRequest().getPosInteractionId());

        String uniquePosStr = MyApplication.getInstance().getPosPaidRequest().getUniquePosCode();

        // A repush reuses the stored unique POS code and falls back to the request's code only
        // when none is stored; a new order always uses the request's code.
        if (!transactionBean.isRepushCase()) {
            transactionEcafBean.setUniquePosCode(uniquePosStr);
        } else {
            transactionEcafBean.setUniquePosCode(transactionBean.getUniquePosCode() != null
                    ? transactionBean.getUniquePosCode() : uniquePosStr);
        }

        transactionEcafBean.setFaceMatchPercentage(transactionBean.getFaceMatchScore());

        transactionEcafBean.setBankName(transactionBean.getBankName());
        transactionEcafBean.setBankAccountNumber(transactionBean.getBankAccountNumber());
        transactionEcafBean.setPaymentMode(transactionBean.getPaymentMode());
        transactionEcafBean.setBranchNameAndAddress(transactionBean.getBranchNameAndAddress());

        transactionEcafBean.setAgentName(MyApplication.getInstance().getPosPaidRequest().getAgentName());
        transactionEcafBean.setAgent(MyApplication.getInstance().getPosPaidRequest().isAgent());
        transactionEcafBean.setOrderType(transactionBean.getOrderType());
        transactionEcafBean.setStatus(transactionBean.getStatus());
        transactionEcafBean.setCustomerOrderSubType(transactionBean.getCustomerOrderSubType());
        transactionEcafBean.setUserMobileNumber(MyApplication.getInstance().getPosPaidRequest().getRegisteredMsisdn());
        transactionEcafBean.setAccountType(transactionBean.getAccountType());
        transactionEcafBean.setViewId(transactionBean.getViewId());
        transactionEcafBean.setCustomerConsentDoneVia(transactionBean.getCustomerConsentDoneVia());
        transactionEcafBean.setIsComingFromHomeCountry(transactionBean.getIsComingFromHomeCountry());
        transactionEcafBean.setStoreId(transactionBean.getStoreId());
        transactionEcafBean.setSfoCode(transactionBean.getSfoCode());
        if (ModuleUtils.isRetailHomesFlow()) {
            transactionEcafBean.setHomesParentOrderId(transactionBean.getHomesParentOrderId());
        }
        transactionEcafBean.setCreateTxnId(transactionBean.getCreateTxnId());

        transactionEcafBean.setFlowType(transactionBean.getFlowType());
        transactionEcafBean.setFastLaneDate(transactionBean.getFastLaneDate());
        transactionEcafBean.setMyPlanSelectionDate(transactionBean.getMyPlanSelectionDate());
        transactionEcafBean.setNumberSelectionDate(transactionBean.getNumberSelectionDate());
        transactionEcafBean.setNumberAmountEncrypted(transactionBean.getNumberAmountEncrypted());


        // Always set to true for every submission built here.
        transactionEcafBean.setRequestAadharHop(true);
        transactionEcafBean.setMyPlanId(transactionBean.getMyPlanId());
        transactionEcafBean.setSimNumber(transactionBean.getSimNumber());
        transactionEcafBean.setSelectedMSISDN(transactionBean.getSelectedMSISDN());
        transactionEcafBean.setReserved(transactionBean.isReserved());
        transactionEcafBean.setConnectionType(transactionBean.getConnectionType());
        transactionEcafBean.setCustomerType(transactionBean.getCustomerType());
        transactionEcafBean.setTxnId(transactionBean.getTxnId());
        transactionEcafBean.setP2pRequestId(transactionBean.getP2pRequestId());
        transactionEcafBean.setPlanType(transactionBean.getPlanType());
        transactionEcafBean.setUserDetailsDone(transactionBean.isUserDetailsDone());
        transactionEcafBean.setMyPlanSummary(transactionBean.getMyPlanSummary());
        transactionEcafBean.setNumberType(transactionBean.getNumberType());
        transactionEcafBean.setProductType(transactionBean.getProductType());

        transactionEcafBean.setCustAuthCode(transactionBean.getCustAuthCode());
        transactionEcafBean.setCustAuthDateTime(transactionBean.getCustAuthDateTime());
        transactionEcafBean.setCustDecCode(transactionBean.getCustDecCode());
        transactionEcafBean.setCustDecDateTime(transactionBean.getCustDecDateTime());
        transactionEcafBean.setPosResponseCode(transactionBean.getPosResponseCode());
        transactionEcafBean.setSimCategory(transactionBean.getSimCategory());
        transactionEcafBean.setEid(transactionBean.getEid());
        transactionEcafBean.setPosDateTime(transactionBean.getPosDateTime());
        transactionEcafBean.setPosAadharNumber(transactionBean.getPosAadharNumber());
        transactionEcafBean.setAvExemptBean(transactionBean.getAvExemptBean());

        transactionEcafBean.setRepushCase(transactionBean.isRepushCase());

        if (CommonUtils.isNotBlank(transactionBean.getImsiNumber())) {
            transactionEcafBean.setImsiNumber(transactionBean.getImsiNumber());
        }

        transactionEcafBean.setVasField(transactionBean.getVasField());
        transactionEcafBean.setCustValue(transactionBean.getCustValue());
        transactionEcafBean.setNetworkType(transactionBean.getNetworkType());

        transactionEcafBean.setActivePayBank(transactionBean.isActivePayBank());

        transactionEcafBean.setUniqueDeviceCode(transactionBean.getUniqueDeviceCode());
        transactionEcafBean.setP2pBalance(transactionBean.getP2pBalance());
        transactionEcafBean.setP2pDuration(transactionBean.getP2pDuration());

        transactionEcafBean.setP2pRequestId(transactionBean.getP2pRequestId());

        // Scanner details are copied only when a scanner is known, with each null field replaced
        // by an empty string.
        ScannerDeviceInfo scannerDeviceInfo = GlobalSetting.Companion.getScannerDeviceInfo();
        if (scannerDeviceInfo != null) {
            transactionEcafBean.setDeviceModel(scannerDeviceInfo.getDeviceModel() == null ? "" : scannerDeviceInfo.getDeviceModel());
            transactionEcafBean.setDeviceName(scannerDeviceInfo.getDeviceName() == null ? "" : scannerDeviceInfo.getDeviceName());
            transactionEcafBean.setDeviceSerialNumber(scannerDeviceInfo.getDeviceSerialNo() == null ? "" : scannerDeviceInfo.getDeviceSerialNo());
        }

        // Latitude and longitude are copied only when the request has a location, so the singleton
        // otherwise keeps any earlier coordinates.
        if (MyApplication.getInstance().getPosPaidRequest().getLocation() != null) {
            transactionEcafBean.setLatitude(MyApplication.getInstance().getPosPaidRequest().getLocation().getLatitude());
            transactionEcafBean.setLongitude(MyApplication.getInstance().getPosPaidRequest().getLocation().getLongitude());
        }

        // A repush keeps the interaction id already held by the singleton. Only a new order takes
        // it from the request, and startSyncTask below reads it back from the singleton.
        if (!transactionEcafBean.isRepushCase()) {
            transactionEcafBean.setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
        }

        if (AppUtils.isRepushJourney()) {
            transactionEcafBean.setRtvSuccess(false);
        }

        // The DND choice is sent only when DND is not disabled and isJk10 is false. dndCheckBox is
        // found only in the non-Aadhaar setup, so it is null in the Aadhaar journey and is
        // skipped.
        if (!MyApplication.getInstance().getPosPaidRequest().isDndDisable() && !CoreAppUtils.isJk10()) {
            if (dndCheckBox != null)
                completeUserData.setDNDActivated(dndCheckBox.isChecked());
        }
        if (ModuleUtils.isReconnectionFlow()) {
            completeUserData.setReconnection(TocDetailBean.INSTANCE.getReconnectionResult());
        }

        completeUserData.setFamilyDetailBeanList(TransactionBean.getInstance().getFamilyDetailBeans());

        completeUserData.setBoosters(selectedBoosters);
        completeUserData.setFreebies(selectedFreebies);

        if (MyApplication.getInstance().getParameterMap() != null) {
            completeUserData.setPwdDetailsMap(MyApplication.getInstance().getParameterMap());
        }
        completeUserData.setPwdPhase2Enabled(true);

        transactionEcafBean.setCustClass(transactionBean.getCustClass());
        transactionEcafBean.setCustType(transactionBean.getCustType());

        // In the Aadhaar journey the document list is cleared on the non-Aadhaar bean. That bean
        // must be non-null in this journey.
        completeUserData.setNonAadhaarBean(TransactionBean.getInstance().getNonAadhaarBean());

        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            completeUserData.getNonAadhaarBean().setPaoPoiBeans(null);
        }

        completeUserData.setBillPlan(selectedPlan.getBillPlan());


        try {
            transactionEcafBean.setVersionName(MyApplication.getInstance().getPosPaidRequest().getVersionName());
        } catch (Exception ignore) {

        }

        // A copy built by createSubmitOrderCopy is sent instead of the stored validation details.
        TocDetailBean tocDetailBean = TocDetailBean.INSTANCE;
        if (tocDetailBean.getTocValidationDetails() != null) {
            completeUserData.setTransferConnectionBean(TOCValidationDetails.createSubmitOrderCopy(tocDetailBean.getTocValidationDetails()));
        }

        completeUserData.setTransactionBean(transactionEcafBean);

        // Payment defaults to "Cash" and is replaced further down when payment details were passed
        // in the arguments.
        PaymentDetailsBean paymentBean = new PaymentDetailsBean();
        paymentBean.setPaymentMode("Cash");

        completeUserData.setPaymentDetailsBean(paymentBean);

        completeUserData.setPersonalBean(personalDetails);

        if (corporateDetails != null)
            completeUserData.setCorporateBean(corporateDetails);

        if (mnpDetails != null) {

            // When the previous operator name equals one specific operator string, the existing
            // product is forced to "Prepaid" before the MNP details are attached.
            if (CommonUtils.isNotBlank(mnpDetails.getPreviousOperatorName()) && mnpDetails.getPreviousOperatorName().equalsIgnoreCase("Airtel")) {
                mnpDetails.setExistingProduct("Prepaid");
            }
            completeUserData.setMnpDetailsBean(mnpDetails);
        }
        if (transactionMasterRef != null) {
            completeUserData.setTransactionMasterRef(transactionMasterRef);
        }

        if (paymentDetails != null)
            completeUserData.setPaymentDetailsBean(paymentDetails);

        if (foreignNationalDetails != null)
            completeUserData.setForeignNationalBean(foreignNationalDetails);

        // The address order depends on the journey. Outside the Aadhaar journey it is first,
        // second, correspondence. In it, correspondence then first, unless the customer type is
        // "LOC". An office address follows for COIP and a reference address unless the type is
        // "LOC". Example: a non-Aadhaar COIP order of type "OUT" sends [first, second,
        // correspondence, office, reference]. Null fields are added as they are.
        List<AddressBean> addresses = new ArrayList<AddressBean>();

        if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            addresses.add(firstAddress);
            addresses.add(secondAddress);
            addresses.add(correspondenceAddress);
        } else {
            if (!TransactionBean.getInstance().getCustomerType().equalsIgnoreCase("LOC")) {
                addresses.add(correspondenceAddress);
                addresses.add(firstAddress);
            }
        }


        if (ModuleUtils.isCoipConnectionType())
            addresses.add(officeAddress);

        if (!TransactionBean.getInstance().getCustomerType().equalsIgnoreCase("LOC"))
            addresses.add(referenceAddress);

        completeUserData.setAppName(MyApplication.getInstance().getApplicationName());

        completeUserData.setAddressBean(addresses);

        // The POI/POA list set here survives only when the transaction is not flagged Aadhaar but
        // the request is on the Aadhaar journey. Outside that journey it is set back to null just
        // below.
        if (!transactionBean.isAadhaar()) {
            List<POIPOADetailsBean> poiPoaDetailsBeans = new ArrayList<POIPOADetailsBean>();
            poiPoaDetailsBeans.add(poiDetails);
            poiPoaDetailsBeans.add(poaDetails);
            completeUserData.setPoiPoaList(poiPoaDetailsBeans);
        }


        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            // buildDeclarationList reads the eKYC declaration views, which are initialised only in
            // this journey.
            completeUserData.setDeclarationBeanList(buildDeclarationList());
            completeUserData.setEkyc(true);
        } else {
            completeUserData.setPoiPoaList(null);
        }

        // The progress dialog stays up through the image sync and the following create-CAF call,
        // and is dismissed by the response handler.
        CoreProgressDialogUtils.show(getActivity());
        imageWrapper.startSyncTask(TransactionEcafButterflyBean.getInstance().getInteractionId());


    }

    /**
     * Truncates the amount to two decimals with floor, then formats it with scale 2. For example,
     * "199.999" becomes 19999.9, floors to 19999, divides to 199.99 and gives "199.99", while "50"
     * gives "50.00". A non-numeric string throws NumberFormatException and null throws
     * NullPointerException, both from Double.parseDouble.
     */
    public static String formatAmount(String amtStr) {
        double amt = Double.parseDouble(amtStr);
        String roundedString = Double.toString(Math.floor(amt * 100) / 100);
        BigDecimal bd = new BigDecimal(roundedString);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }


    /**
     * Receives the image sync's progress messages. With "imageSync" true it uploads the first
     * pending image. Otherwise the sync is over, so it optionally attaches the synced image keys
     * and sends the create-CAF request. Returning false lets the Handler's own handleMessage also
     * run.
     */
    private Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {


            Bundle b = msg.getData();
            boolean isSyncImage = b.getBoolean("imageSync");
            if (isSyncImage) {
                // Each upload takes index 0 of the pending list, so that list must be non-empty
                // whenever an "imageSync" message is posted.
                imageWrapper.uploadNextImage((ImageBean) imageWrapper.getPendingImages().get(0));
            } else {

                if (MyApplication.getInstance().getPosPaidRequest().isEnableValidateJourney()) {
                    completeUserData.setSyncedImagesList(imageWrapper.getSyncedImageKeys());
                }

                executeCreateCaf();
            }

            return false;
        }
    };

    /**
     * Builds the DOB update from the eKYC date of birth and the current interaction id, with
     * "cust", the same role string the customer eKYC view is given in setupEkycDeclarations.
     */
    private UpdateDOBRequest buildDobUpdateRequest() {
        String customerDob = personalDetails.getEkycDob();
        String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();
        return new UpdateDOBRequest(customerDob, interactionId, "cust");
    }


    /**
     *
     * =====NETWORK CALLBACKS
     */


    private void handleAadhaarCafResponse(CreateCafBeanResponse data) {
        // Handles the create-CAF reply. It first dismisses the progress dialog, and an empty reply
        // is dropped silently. On success it stores the CAF number, passes the MSISDNs and the
        // combined-journey state to FinishButterflyFragment and clears the back stack, so back
        // cannot return here. On failure it records any CAF number in the error map, then either
        // shows a special-code alert that still leads to the finish screen, or shows the error
        // description.
        CoreProgressDialogUtils.dismiss(getActivity());
        if (!CommonUtils.isEmpty(data)) {
            CreateCafResponseBean createCafResponseBean = data.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(data)) {
                try {
                    cafNumber = createCafResponseBean.getCafNumber();
                    cafMessage = createCafResponseBean.getMessage();

                    submitInProgress = false;

                    Bundle bundle = new Bundle(); // for finish fragment

                    if (createCafResponseBean.getParentMsisdn() != null)
                        bundle.putString("msisdn", createCafResponseBean.getParentMsisdn());


                    // The finish screen always gets a "parentMsisdn": the parent's MSISDN when
                    // present, otherwise the MSISDN chosen for this order.
                    if (CommonUtilities.isNotEmpty(personalDetails.getParentMsisdn())) {

                        bundle.putString("parentMsisdn", personalDetails.getParentMsisdn());

                    } else {
                        bundle.putString("parentMsisdn", transactionBean.getSelectedMSISDN());

                    }
                    // The parent connection type is passed only when the combined journey is
                    // disabled.
                    if (!MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled()) {
                        bundle.putString("parentConnectionType", transactionBean.getConnectionType());
                    }
                    bundle.putBoolean("isContinueJourney", ((CheckBox) getView().findViewById(R.id.g0)).isChecked());

                    TransactionEcafButterflyBean.getInstance().setCafNum(cafNumber);

                    FinishButterflyFragment finishFrag = new FinishButterflyFragment();
                    finishFrag.setArguments(bundle);
                    AppUtils.replaceContentFragment(finishFrag, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0, true);
                    AppUtils.clearBackStack(MyApplication.getInstance().getFragmentManager());

                } catch (Exception ex) {
                    LogUtils.logError("eCaf", logTag + " >> onSuccess >> Exception: " + ex, debugEnabled, ex);
                }
            } else {
                try {
                    // A missing "CAF_NUM" entry makes get return null and toString throw. That
                    // exception is ignored, so the stored CAF number is left unchanged.
                    cafNumber = data.getErrorResponse().getMap().get("CAF_NUM").toString();
                    TransactionEcafButterflyBean.getInstance().setCafNum(cafNumber);


                } catch (Exception ignore) {

                }
                // Error code 4164 gets its own path: the description is shown, and acknowledging
                // it opens the finish screen without the "msisdn" and "parentConnectionType"
                // extras. The return stops the generic alert below.
                if (data.getErrorResponse() != null && data.getErrorResponse().getCode() == 4164) {
                    CommonUtils.showAlert(getActivity(), data.getErrorResponse().getDescription(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle args = new Bundle();

                            if (CommonUtilities.isNotEmpty(personalDetails.getParentMsisdn())) {

                                args.putString("parentMsisdn", personalDetails.getParentMsisdn());

                            } else {
                                args.putString("parentMsisdn", transactionBean.getSelectedMSISDN());

                            }
                            args.putBoolean("isContinueJourney", ((CheckBox) getView().findViewById(R.id.g0)).isChecked());

                            FinishButterflyFragment finishFrag = new FinishButterflyFragment();
                            finishFrag.setArguments(args);
                            AppUtils.replaceContentFragment(finishFrag, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0, true);
                            AppUtils.clearBackStack(MyApplication.getInstance().getFragmentManager());

                        }
                    });
                    return;
                }


                String message = data.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), message, null);
            }
        }
    }

    /**
     * Sets the combined-journey checkbox and its row from the server's answer. A family-child plan
     * or a known parent MSISDN always checks the box and hides the row. Otherwise the box is
     * unchecked and the row is shown only when the server reports the combined journey as true. A
     * null flag counts as false.
     */
    private void handleCombinedJourneyResponse(ResponseCombinedJourneyBean data) {
        CoreProgressDialogUtils.dismiss(getActivity());
        if (!CommonUtils.isEmpty(data)) {
            ResponseCombinedJourney createCafResponseBean = data.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(data)) {
                try {

                    if (createCafResponseBean.getCombinedJourney() != null && createCafResponseBean.getCombinedJourney()) {

                        if (ModuleUtils.isFamilyChildPlan() || CommonUtilities.isNotEmpty(parentMsisdn)) {
                            ((CheckBox) getView().findViewById(R.id.g0)).setChecked(true);
                            getView().findViewById(R.id.w0).setVisibility(View.GONE);
                        } else {
                            ((CheckBox) getView().findViewById(R.id.g0)).setChecked(false);
                            getView().findViewById(R.id.w0).setVisibility(View.VISIBLE);
                        }

                    } else {

                        if (ModuleUtils.isFamilyChildPlan() || CommonUtilities.isNotEmpty(parentMsisdn)) {
                            ((CheckBox) getView().findViewById(R.id.g0)).setChecked(true);
                            getView().findViewById(R.id.w0).setVisibility(View.GONE);
                        } else {
                            ((CheckBox) getView().findViewById(R.id.g0)).setChecked(false);
                            getView().findViewById(R.id.w0).setVisibility(View.GONE);
                        }
                    }


                } catch (Exception ex) {
                    LogUtils.logError("eCaf", logTag + " >> onSuccess >> Exception: " + ex, debugEnabled, ex);
                }
            } else {
                String message = data.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), message, null);
            }
        }
    }


    /**
     * On an error code of "Success" it stores the result as the CAF number and asks the host to
     * show the summary fragment with empty arguments. A null activityInteraction or a null error
     * object throws, and the catch below only logs it. Any other code shows its message in a
     * dialog.
     */
    private void handlePostpaidCafResponse(ResponseCreateCaf data) {
        CoreProgressDialogUtils.dismiss(getActivity());
        submitInProgress = false;
        try {
            if (data.getError().getErrorCode().equalsIgnoreCase("Success")) {
                cafNumber = data.getResult();
                TransactionEcafButterflyBean.getInstance().setCafNum(cafNumber);
                Bundle args = new Bundle();
                activityInteraction.showFragment(Fragments.SUMMARY_FRAGMENT, args);

            } else {
                String message = data.getError().getErrorMessage();
                showErrorDialog(message);
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> handleCreateCafResponse >> Exception: " + ex, debugEnabled, ex);

        }
    }

    /**
     * Only retryable codes get a dialog: code "1201" gets one message and every other retryable
     * code another. Non-retryable codes show nothing here.
     */
    private void handleAadhaarCafError(String errorCode) {
        submitInProgress = false;

        if (ErrorUtils.isRetryableError(errorCode)) {
            if (String.valueOf(1201).equalsIgnoreCase(errorCode)) {
                showRetryDialog(R.string.d);
            } else {
                showRetryDialog(R.string.c);
            }

        }
    }

    private void showErrorDialog(String message) {
        CoreDialogUtils.showMessage(getActivity(), message);
    }

    /**
     * Used when the app is not in legacy mode. A status code of "Success" or "200" opens the plan
     * dialog. Another code is shown with its message, and a reply without a status is reported as
     * "Invalid Response from server (APP_01)".
     */
    private void handleTariffPlanResponse(ResponseTariffPlanBean responseTariffPlanBean) {

        CoreProgressDialogUtils.dismiss(getActivity());

        if (CommonUtils.hasStatus(responseTariffPlanBean)) {

            if (responseTariffPlanBean.getStatus().getCode().equalsIgnoreCase("Success") ||
                    responseTariffPlanBean.getStatus().getCode().equalsIgnoreCase("200")) {

                try {
                    showTariffPlanDialog(responseTariffPlanBean.getResult());
                } catch (Exception ex) {
                    LogUtils.logError("eCaf", logTag + " >> onSuccess >> Exception: " + ex, debugEnabled, ex);
                }
            } else {
                showErrorMessage(responseTariffPlanBean.getStatus().getCode(), responseTariffPlanBean.getStatus().getMessage());
            }


        } else {
            showErrorMessage("APP_01", "Invalid Response from server");
        }

    }

    /**
     * Legacy-mode variant that reads a success/error envelope instead of a status code. An empty
     * reply is dropped after the progress dialog is dismissed.
     */
    private void handleTariffPlanSuccess(ResponseTariffPlanBean data) {
        CoreProgressDialogUtils.dismiss(getActivity());
        if (!CommonUtils.isEmpty(data)) {
            ResponseTariffDetails responseTariffDetails = data.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(data)) {
                try {

                    showTariffPlanDialog(responseTariffDetails);

                } catch (Exception ex) {
                    LogUtils.logError("eCaf", logTag + " >> onSuccess >> Exception: " + ex, debugEnabled, ex);
                }
            } else {
                String message = data.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), message, null);
            }
        }
    }

    /**
     * The details reach the dialog fragment as a Serializable under "tariff_plans". It is shown
     * through the child fragment manager, so it belongs to this fragment.
     */
    private void showTariffPlanDialog(ResponseTariffDetails data) {


        Bundle args = new Bundle();
        args.putSerializable("tariff_plans", data);


        TariffPlanDialogButterflyFragment newFragment = new TariffPlanDialogButterflyFragment();
        newFragment.setArguments(args);
        newFragment.show(getChildFragmentManager(), "tariff_plan_details");
    }


    /**
     * Needs a bill plan on the selected plan. The reply arrives as COMBINED_JOURNEY in
     * onWebServiceSuccess and goes to handleCombinedJourneyResponse.
     */
    private void fetchCombinedJourney() throws JSONException {
        CoreProgressDialogUtils.show(getActivity());
        new ButterFlyNetworkController(getActivity())
                .validateCombinedJourney(RequestConfig.COMBINED_JOURNEY, this, MyApplication.getInstance().getPosPaidRequest().getInteractionId(), selectedPlan.getBillPlan().getBrand(), personalDetails.getParentMsisdn());
    }


    /**
     * Final preparation before the data is built. It picks the plan id (the secondary token for a
     * family-child plan, else the plan's myop id), sets the new-order status fields, copies the
     * network type and custValue from the bill plan, and fills the corporate ids for COIP. It then
     * cancels pending image tasks and drops the corporate and office data for non-COIP LOC/OUT
     * customers. buildCompleteUserData runs only if AppUtils.refreshConnectionState() returns true
     * at the end.
     */
    private void prepareSubmission() {
        submitInProgress = true;

        if (ModuleUtils.isFamilyChildPlan()) {
            transactionBean.setMyPlanId(MyApplication.getInstance().getSecondaryToken());
        } else {
            transactionBean.setMyPlanId(selectedPlan.getMyopId());

        }

        // The status, order type, sub-type and store id are set only when refreshConnectionState
        // returns true. The store id comes from the "store_id" preference.
        if (AppUtils.refreshConnectionState()) {
            transactionBean.setStatus("pending");
            transactionBean.setOrderType("New");
            transactionBean.setCustomerOrderSubType("New Registration");
            transactionBean.setStoreId(sharedPrefs.getString("store_id"));
        }

        // The network type is copied only when the bill plan has one. custValue is copied only
        // when also non-empty, and buildCompleteUserData later replaces it.
        if (selectedPlan != null && selectedPlan.getBillPlan() != null && !AppUtils.isEmpty(selectedPlan.getBillPlan().getNetworkType())) {
            if (!AppUtils.isEmpty(selectedPlan.getBillPlan().getCustValue())) {
                transactionBean.setCustValue(selectedPlan.getBillPlan().getCustValue());
            }
            transactionBean.setNetworkType(selectedPlan.getBillPlan().getNetworkType());

        }

        // Failures reading the account ids are ignored, but the party class line sits outside that
        // try. A null corporateDetails or bill plan therefore throws there.
        if (ModuleUtils.isCoipConnectionType() && !AppUtils.isRepushJourney()) {
            try {
                corporateDetails.setParentAccountNumber(selectedPlan.getBillPlan().getParentAccountNumber());
                corporateDetails.setCustomerAccountId(selectedPlan.getBillPlan().getCustomerAccountId());
            } catch (Exception ignore) {
            }

            corporateDetails.setPartyClassId(selectedPlan.getBillPlan().getCustClass());

        }


        cancelImageTasks();

        if (ModuleUtils.isCoipConnectionType()) {
            if ("LOC".equalsIgnoreCase(transactionBean.getCustomerType())) {
            } else if ("OUT".equalsIgnoreCase(transactionBean.getCustomerType())) {
            }

        } else if ("LOC".equalsIgnoreCase(transactionBean.getCustomerType())
                || "OUT".equalsIgnoreCase(transactionBean.getCustomerType())) {
            // A non-COIP local or outstation customer sends neither corporate details nor an
            // office address.
            corporateDetails = null;
            officeAddress = null;
        }

        if (AppUtils.refreshConnectionState()) {
            buildCompleteUserData();
        }
    }

    /**
     * Requests the plan details for the bill plan's plan code. The reply comes back as TARIFF_PLAN
     * in onWebServiceSuccess.
     */
    private void fetchTariffPlan() throws JSONException {
        CoreProgressDialogUtils.show(getActivity());
        new ButterFlyNetworkController(getActivity())
                .requestTariffPlan(RequestConfig.TARIFF_PLAN, this, selectedPlan.getBillPlan().getPlanCode(), getContext());
    }


    /**
     * Sink given to OtpReceiverManager: a received OTP is put into the POS declaration form.
     */
    private void setOtp(String otp) {
        posDeclarationForm.setOtp(otp);
    }


    /**
     * Static supplier for OtpReceiverManager, read from the shared TransactionBean at the time of
     * each call.
     */
    private static String getSelectedMsisdnValue() {
        return TransactionBean.getInstance().getSelectedMSISDN();
    }

    private static String getListControllerState() {
        return ListController.getInstance().getSmsTemplate();
    }

    /**
     * TO INITIATES THE CLICK LISTENER FOR SUBMIT BUTTON, EDIT BUTTONS AND
     * DELETE BUTTON*
     */
    private void setListeners() {
        // The submit button is labelled "Submit" here and wired to onClick, as are the delete and
        // logout controls.
        rootView.findViewById(R.id.q5).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.q5)).setText("Submit");
        rootView.findViewById(R.id.J).setVisibility(View.GONE);
        rootView.findViewById(R.id.K).setOnClickListener(this);
        rootView.findViewById(R.id.X).setVisibility(View.GONE);
        rootView.findViewById(R.id.L).setOnClickListener(this);

        // The plan-details link is shown only when the "disable_tariff_plan_butterfly" preference
        // is false and the bill plan has a non-empty plan code.
        if (!sharedPrefs.getBoolean("disable_tariff_plan_butterfly")) {
            if (selectedPlan != null && selectedPlan.getBillPlan() != null) {
                if (!AppUtils.isEmpty(selectedPlan.getBillPlan().getPlanCode())) {
                    rootView.findViewById(R.id.jb).setVisibility(View.VISIBLE);
                    setupTariffPlanLink();

                }
            }
        }


        // INVISIBLE keeps the plan edit control's space in the layout. The number edit control
        // below uses GONE, which removes it.
        if ((ModuleUtils.isSpecialFlow() || AppUtils.isRepushJourney())) {
            rootView.findViewById(R.id.I4).setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.I4).setOnClickListener(this);
        }

        if (ModuleUtils.isRegularConnection() && !AppUtils.isRepushJourney()) {
            rootView.findViewById(R.id.H4).setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.H4).setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.G4).setOnClickListener(this);
    }

    /**
     * Used as the POS form's listener when the customer chose no contact channel. It reports
     * whether the customer declaration was accepted.
     */
    private Boolean isCustomerDeclarationComplete() {
        return customerDeclarationForm.isDeclarationAccepted();
    }

    /**
     * Fills the summary from the argument beans: name, addresses, contact channel, payment,
     * father's name, plan and add-on lines, number price and totals. Any exception stops the rest
     * of the filling and is only logged, so later rows keep their layout defaults.
     */
    private void populateSummary() {
        try {
            if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                LogUtils.logDebug("eCaf", logTag + " >> populateSummary", debugEnabled);
                // Outside the Aadhaar journey the name starts with the title when one exists. For
                // example, "Mr", "Ravi", no middle and "Kumar" give "Mr Ravi Kumar".
                String title = (AppUtils.isEmpty(personalDetails.getTitle()) ? "" : personalDetails.getTitle() + " ") + personalDetails.getFirstName();
                if (!AppUtils.isEmpty(personalDetails.getMiddleName())) {
                    title += " " + personalDetails.getMiddleName();
                }
                if (!AppUtils.isEmpty(personalDetails.getLastName())) {
                    title += " " + personalDetails.getLastName();
                }

                ((TextView) rootView.findViewById(R.id.ra))
                        .setText(title);

                String gender = "";
                if (personalDetails.getGender() == 'M')
                    gender = "Male";
                else if (personalDetails.getGender() == 'F')
                    gender = "Female";


                // showAddress writes to a single row, so when both checks reach showAddress, the
                // second address replaces the first.
                if ("local".equals(firstAddress.getAddressType())) {
                    showAddress(firstAddress);
                } else {
                    //show correspondence address in first address card instead of the third one.
                    if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
                        ((TextView) rootView.findViewById(R.id.X9)).setText(addressToString(firstAddress));
                    }
                }


                // A "permanent" second address always goes to the same field the first address may
                // have used, replacing it.
                if ("permanent".equals(secondAddress.getAddressType())) {
                    ((TextView) rootView.findViewById(R.id.X9)).setText(addressToString(secondAddress));
                } else {
                    showAddress(secondAddress);
                }
            } else {
                rootView.findViewById(R.id.p9).setVisibility(View.GONE);  //Hide Gender

                // The DOB row is shown only for a non-empty eKYC DOB; onViewCreated repeats this
                // check for the Aadhaar journey.
                if (personalDetails.getEkycDob() != null && !personalDetails.getEkycDob().isEmpty()) {
                    rootView.findViewById(R.id.o9).setVisibility(View.VISIBLE);  //show Dob Table Row
                    ((TextView) rootView.findViewById(R.id.ya)).setText(personalDetails.getEkycDob());  //show Dob
                } else {
                    rootView.findViewById(R.id.o9).setVisibility(View.GONE);  //Hide Dob Table Row
                }


                String title = personalDetails.getFirstName();
                if (!AppUtils.isEmpty(personalDetails.getMiddleName())) {
                    title += " " + personalDetails.getMiddleName();
                }
                if (!AppUtils.isEmpty(personalDetails.getLastName())) {
                    title += " " + personalDetails.getLastName();
                }

                ((TextView) rootView.findViewById(R.id.ra))
                        .setText(title);
                showAddress(correspondenceAddress);
            }

            if (ModuleUtils.isCoipConnectionType()) {

                String finalAddFirstCopy = addressToString(officeAddress);
                ((TextView) rootView.findViewById(R.id.Pa)).
                        setText(finalAddFirstCopy);
                rootView.findViewById(R.id.j9).setVisibility(View.VISIBLE);
            }

            // An eSIM order always shows the email row; the contact-flag block below may then hide
            // it again.
            if (floatingBean.iseSimOpted()) {
                rootView.findViewById(R.id.q9).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.Aa)).setText(personalDetails.getEmail());
            }

            // Exactly one contact layout is chosen, in order: email flag, then none flag,
            // otherwise the alternate number. isEmailFlag is unboxed here, so a null flag throws
            // and stops the summary.
            if (isEmailFlag) {
                rootView.findViewById(R.id.da).setVisibility(View.GONE);
                rootView.findViewById(R.id.q9).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.Aa)).setText(personalDetails.getEmail());
                rootView.findViewById(R.id.ca).setVisibility(View.GONE);
            } else if (isNoneFlag) {
                rootView.findViewById(R.id.da).setVisibility(View.GONE);
                rootView.findViewById(R.id.q9).setVisibility(View.GONE);
                rootView.findViewById(R.id.ca).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.q9).setVisibility(View.GONE);
                rootView.findViewById(R.id.da).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.ca)).setText(personalDetails.getAlternateNumber());
            }

            if (paymentDetails != null) {
                rootView.findViewById(R.id.r9).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.La)).setText(paymentDetails.getPaymentMode());

                // The bank rows appear only for a cheque payment, matched case-insensitively.
                if (paymentDetails.getPaymentMode().equalsIgnoreCase("cheque")) {
                    rootView.findViewById(R.id.k9).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ha)).setText(paymentDetails.getBankAccountNum());

                    rootView.findViewById(R.id.l9).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ia)).setText(paymentDetails.getBankName());

                    rootView.findViewById(R.id.m9).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ma)).setText(paymentDetails.getBranch() + " , " + paymentDetails.getBankAddress());
                }
            }


            // The father's middle and last names are appended only when non-empty. A null first
            // name is concatenated as "null".
            String fatherName = personalDetails
                    .getFatherFirstName();
            if (!AppUtils.isEmpty(personalDetails
                    .getFatherMiddleName())) {
                fatherName += " " + personalDetails
                        .getFatherMiddleName();
            }
            if (!AppUtils.isEmpty(personalDetails.getFatherLastName())) {
                fatherName += " " + personalDetails
                        .getFatherLastName();
            }
            ((TextView) rootView.findViewById(R.id.Ea))
                    .setText(fatherName);

            // The running total starts with the bill-plan price chosen by
            // CommonUtils.valueOrDefault from the price point and the price. It is parsed as a
            // double, so a non-numeric price throws.
            double totalPrice = 0.0;
            if (selectedPlan.getBillPlan() != null) {
                totalPrice += Double.valueOf(CommonUtils.valueOrDefault(selectedPlan.getBillPlan().getPricePoint()
                        , selectedPlan.getBillPlan().getPrice()));
            }
            // Builds HTML for Html.fromHtml. For example, plan "Smart" priced "399" with 2
            // freebies gives "<b>Monthly Plan: </b>", the red plan name, " of " with red "399.00"
            // and " Plan with " red "2" " myPacks FREE", then a line break.
            StringBuilder myPlansCostStr = new StringBuilder();
            MyPlanBean myPlanBean = selectedPlan.getBillPlan();
            if (myPlanBean != null) {
                myPlansCostStr.append("<b>Monthly Plan: </b>");
                if (!AppUtils.isEmpty(myPlanBean.getPlanName())) {
                    myPlansCostStr.append("<font color=\"#ea212e\">");
                    myPlansCostStr.append(selectedPlan.getBillPlan().getPlanName());
                    myPlansCostStr.append("</font>");
                }

                if (totalPrice > 0) {
                    myPlansCostStr.append(" of <font color=\"#ea212e\">");
                    myPlansCostStr.append(formatAmount(CommonUtils.valueOrDefault(selectedPlan.getBillPlan().getPricePoint()
                            , selectedPlan.getBillPlan().getPrice())));
                    myPlansCostStr.append("</font>");
                }

                if (myPlanBean.getNoOfFreebies() > 0) {
                    myPlansCostStr.append(" Plan with  <font color=\"#ea212e\">");
                    myPlansCostStr.append(myPlanBean.getNoOfFreebies());
                    myPlansCostStr.append("</font> myPacks FREE");
                }
                myPlansCostStr.append("<br/>");
            }


            if (selectedPlan.getFreebies() != null && selectedPlan.getFreebies().size() > 0) {

                java.util.Iterator it = selectedPlan.getFreebies().entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();

                    // Each freebie line is a bullet, an optional unit, an optional scale, an
                    // optional name followed by " x ", then the map value. For example, unit 10,
                    // scale "GB", name "Data" and value 1 give "•  10 GB Data x 1". Without a name
                    // the value follows the scale directly.
                    myPlansCostStr.append(" &#8226;  ");
                    if (((MyPlanFreebieBean) pair.getKey()).getDispUnit() > 0) {
                        myPlansCostStr.append(((MyPlanFreebieBean) pair.getKey()).getDispUnit());
                        myPlansCostStr.append(" ");
                    }
                    if (!AppUtils.isEmpty(((MyPlanFreebieBean) pair.getKey()).getDispScale())) {
                        myPlansCostStr.append(((MyPlanFreebieBean) pair.getKey()).getDispScale());
                        myPlansCostStr.append(" ");
                    }
                    if (!AppUtils.isEmpty(((MyPlanFreebieBean) pair.getKey()).getDispName())) {
                        myPlansCostStr.append(((MyPlanFreebieBean) pair.getKey()).getDispName());
                        myPlansCostStr.append(" x ");
                    }

                    myPlansCostStr.append(pair.getValue());

                    myPlansCostStr.append("<br/>");

                }
            }


            // Both branches add the same header. Every booster's name is listed and its price is
            // added to the running total.
            if (selectedPlan.getBoosters() != null && selectedPlan.getBoosters().size() > 0) {

                if ("family_child".equalsIgnoreCase(planType)) {
                    myPlansCostStr.append("<b>Boosters</b><br/>");
                } else {
                    myPlansCostStr.append("<b>Boosters</b><br/>");
                }

                java.util.Iterator it = selectedPlan.getBoosters().entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    myPlansCostStr.append(" &#8226; ");
                    myPlansCostStr.append(((MyPlanBoosterBean) pair.getKey()).getName());
                    myPlansCostStr.append("<br/>");
                    totalPrice += Double.valueOf(CommonUtils.valueOrDefault(((MyPlanBoosterBean) pair.getKey()).getPricePoint()
                            , ((MyPlanBoosterBean) pair.getKey()).getPrice()));

                }

            }

            // This fallback text appears only when there is no bill plan, no freebie and no
            // booster, since any of them adds text.
            if (AppUtils.isEmpty(myPlansCostStr.toString())) {
                myPlansCostStr.append("<b>No Boosters Selected</b><br/>");
            }
            ((TextView) rootView.findViewById(R.id.Xa)).setText(Html.fromHtml(myPlansCostStr.toString()));

            // A zero total hides both the total label and the value.
            if (totalPrice > 0) {
                ((TextView) rootView.findViewById(R.id.Z9)).setText(formatAmount(String.valueOf(totalPrice)));
            } else {
                rootView.findViewById(R.id.Y9).setVisibility(View.GONE);
                rootView.findViewById(R.id.Z9).setVisibility(View.GONE);
            }
            if (ModuleUtils.isKonnectOrMobilityFlow() || ModuleUtils.isP2pConnection()) {
                ((TextView) rootView.findViewById(R.id.Oa)).setText("Mobile Number");
            }

            String selectedmsisdn = TransactionBean.getInstance().getSelectedMSISDN();

            ((TextView) rootView.findViewById(R.id.V9)).setText(selectedmsisdn);
            // Only regular connections with an encrypted number amount show a number price. The
            // amount is decrypted with the selected MSISDN as key and is otherwise treated as 0.
            double decryptedAmountDouble = 0.0;
            if (ModuleUtils.isRegularConnection() && !AppUtils.isEmpty(TransactionBean.getInstance().getNumberAmountEncrypted())) {
                String decryptedAmount = SecurityCrypt.decrypt(TransactionBean.getInstance().getNumberAmountEncrypted(), TransactionBean.getInstance().getSelectedMSISDN());
                decryptedAmountDouble = Double.parseDouble(decryptedAmount);

                // With the vanity flag "Y" and a non-zero total amount, that total is displayed as
                // given. In every other case the decrypted amount is shown divided by 100. The
                // cast applies before the division, so this is integer division: 49950.0 shows
                // "499".
                if (MyApplication.getInstance().getOtherParameters() != null && CommonUtils.isNotBlank(MyApplication.getInstance().getOtherParameters().getVanityFlag())) {
                    if (MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y")) {
                        if (MyApplication.getInstance().getOtherParameters().getTotalAmount() != 0.0) {
                            decryptedAmountDouble = MyApplication.getInstance().getOtherParameters().getTotalAmount();
                            ((TextView) rootView.findViewById(R.id.W9)).setText(String.valueOf(MyApplication.getInstance().getOtherParameters().getTotalAmount()));
                        } else {
                            ((TextView) rootView.findViewById(R.id.W9)).setText(String.valueOf((int) decryptedAmountDouble / 100));
                        }
                    } else {
                        ((TextView) rootView.findViewById(R.id.W9)).setText(String.valueOf((int) decryptedAmountDouble / 100));
                    }

                } else {

                    ((TextView) rootView.findViewById(R.id.W9)).setText(String.valueOf((int) decryptedAmountDouble / 100));
                }
            } else {
                rootView.findViewById(R.id.W9).setVisibility(View.GONE);
            }

            // getView is used here, unlike the rootView used elsewhere; both refer to the same
            // inflated layout once onCreateView has returned.
            if (MyApplication.getInstance().getOtherParameters() != null) {
                getView().findViewById(R.id.S9).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.S9).setVisibility(View.GONE);
            }


            // A family-child plan shows no grand total.
            if (ModuleUtils.isFamilyChildPlan()) {
                rootView.findViewById(R.id.T9).setVisibility(View.GONE);
                rootView.findViewById(R.id.U9).setVisibility(View.GONE);
            } else {
                // A vanity total amount is already in rupees; otherwise the amount is converted from paisa.
                if (MyApplication.getInstance().getOtherParameters() != null && CommonUtils.isNotBlank(MyApplication.getInstance().getOtherParameters().getVanityFlag())) {
                    if (MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y")) {
                        if (MyApplication.getInstance().getOtherParameters().getTotalAmount() == 0.0) {
                            decryptedAmountDouble = decryptedAmountDouble / 100;
                        }
                    } else decryptedAmountDouble = decryptedAmountDouble / 100;
                } else decryptedAmountDouble = decryptedAmountDouble / 100;

                // The grand total is the number amount plus the plan and booster total. For
                // example, 49900 (not vanity) becomes 499.0, and with 399 for the plan the total
                // shows "898.00". With vanity "Y" and a total amount of 1000, it is 1000 + 399 =
                // "1399.00".
                decryptedAmountDouble += totalPrice;
                ((TextView) rootView.findViewById(R.id.U9)).setText(String.valueOf(formatAmount(String.valueOf(decryptedAmountDouble))));
            }

        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> populateSummary >> Exception: " + ex, debugEnabled, ex);
        }
    }

    /**
     * Sets up the eKYC variant for the Aadhaar journey. The customer view gets role "cust" and the
     * POS view role "pos", each with the interaction ids, its UID, its Aadhaar number, its
     * auth-enabled flag and its declaration text with name and reference placeholders filled. The
     * POS view starts with the customer pending, which onAuthSuccess or onEkycSuccess later
     * clears. The form variants are hidden, so onViewCreated must have found them before this
     * runs.
     */
    private void setupEkycDeclarations() {
        customerDeclarationView = getView().findViewById(R.id.c);
        customerDeclarationView.setPostpaidUid("cust",
                MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                MyApplication.getInstance().getPosPaidRequest().getPosInteractionId(),
                TransactionBean.getInstance().getCustomerUid());

        customerDeclarationView.initialize(this, 3);
        customerDeclarationView.setTitle("Declaration by Customer");
        boolean isCustAuthEnabled = MyApplication.getInstance().getPosPaidRequest().isPostpaidKycCustomerAuthEnabled();
        customerDeclarationView.setAuthEnabled(isCustAuthEnabled);
        customerDeclarationView.setAadhaarNumberData(TransactionBean.getInstance().getCustomerAadhaarNumber());
        // The declaration maps come from the request's declaration response and are copied into a
        // HashMap by toHashMap. A null map throws there.
        Map customerDeclarationMap = MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getDeclarations().getCustomerDeclaration();
        String outputLanguage = "english";
        customerDeclarationView.setTncTextWithPlaceholders(toHashMap(customerDeclarationMap), outputLanguage, personalDetails.getFirstName(), personalDetails.getReferenceName(), personalDetails.getPrimaryReferenceNumber(), personalDetails.getCallingPartyNumber());

        posDeclarationView = getView().findViewById(R.id.b);
        posDeclarationView.setCustomerPending(true);
        posDeclarationView.setPostpaidUid("pos",
                MyApplication.getInstance().getPosPaidRequest().getInteractionId(),
                MyApplication.getInstance().getPosPaidRequest().getPosInteractionId(),
                TransactionBean.getInstance().getPosUid());
        posDeclarationView.initialize(this, 4);
        posDeclarationView.setTitle("Declaration by POS");
        outputLanguage = "english";
        Map posDeclarationMap = MyApplication.getInstance().getPosPaidRequest().getDeclartionResultResponse().getDeclarations().getPosDeclaration();
        posDeclarationView.setTncTextWithPlaceholders(toHashMap(posDeclarationMap), outputLanguage, personalDetails.getFirstName(), personalDetails.getReferenceName(), personalDetails.getPrimaryReferenceNumber(), personalDetails.getCallingPartyNumber());
        posDeclarationView.setAadhaarNumberData(MyApplication.getInstance().getPosPaidRequest().aadhaarNumber());
        boolean isPosAuthEnabled = MyApplication.getInstance().getPosPaidRequest().isPostpaidKycPOSAuthEnabled();
        posDeclarationView.setAuthEnabled(isPosAuthEnabled);

        posDeclarationView.setVisibility(View.VISIBLE);

        customerDeclarationView.setRequesterNumber(MyApplication.getInstance().getPosPaidRequest().getMsisdn());
        posDeclarationView.setRequesterNumber(MyApplication.getInstance().getPosPaidRequest().getMsisdn());
        customerDeclarationView.setVisibility(View.VISIBLE);  //show ekyc variation of declarations

        //Hide Forms
        posDeclarationForm.setVisibility(View.GONE);
        customerDeclarationForm.setVisibility(View.GONE);
    }

    /**
     * Names over 10 characters are cut to 10 and given "...". For example, "Alexandrina" becomes
     * "Alexandrin...'s Connection Summary". The first name must be non-null, because length() is
     * called on it first.
     */
    private void setConnectionSummaryTitle() {
        String firstname = personalDetails.getFirstName();
        if (firstname.length() > 10) {
            String tempName = firstname.substring(0, 10);
            ((TextView) rootView.findViewById(R.id.mb)).setText(tempName + "..." + "'s" + " Connection Summary");
        } else {
            ((TextView) rootView.findViewById(R.id.mb)).setText(firstname + "'s" + " Connection Summary");
        }
    }

    /**
     * TO FILL THE ADDRESS*
     */
    private void showAddress(AddressBean address) {
        // A missing address or one without a type hides the address row. Otherwise the row is
        // shown with the joined text from addressToString.
        if (address == null || address.getAddressType() == null) {
            ((TableRow) rootView.findViewById(R.id.g5)).setVisibility(View.GONE);
            return;
        }
        ((TableRow) rootView.findViewById(R.id.g5)).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.Ia)).setText(addressToString(address));
    }

    /**
     * TO SHOW THE DELETE DIALOG WHILE CLICKING THE DELETE BUTTON*
     */
    private void showDeleteDialog() {
        // The dialog cannot be cancelled by back or an outside tap, so one of its two buttons must
        // be chosen. "Resume" only closes it. "Delete" cancels the CAF with a fixed status for a
        // family-child plan, or otherwise clears the app cache and hides the keyboard.
        new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.x0))
                .setCancelable(false)
                .setPositiveButton("Resume", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if (ModuleUtils.isFamilyChildPlan()) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("cafStatus", "Customer Authentic Biometric Failed");
                            AppUtils.cancelCaf(getActivity(), map);
                        } else {
                            AppUtils.clearAppCache(getActivity());
                            AppUtils.dismissKeyboard(getActivity());
                        }
                    }
                })
                .show();
    }

    /**
     * Appends the code in brackets. For example, message "Plan not found" and code "404" become
     * "Plan not found (404)".
     */
    private void showErrorMessage(String errCode, String errMessage) {
        String errorNew = String.format("%s%s%s %s", errMessage, " (", errCode, ")");
        CoreDialogUtils.showMessage(getActivity(), errorNew);
    }

    /**
     * Prefills the consent view with the application's profile name, passes it the store,
     * interaction, customer, plan and MSISDN data, and shows it. When the consent was already
     * verified in this transaction, the verified state is restored, so it survives the view being
     * recreated.
     */
    public void setupParentConsent() {

        parentConsentOtpView.setTitle("Primary mobile number *");
        parentConsentOtpView.getEditText().setText(MyApplication.getInstance().getProfileName());
        parentConsentOtpView.setType(parentConsentOtpView.getId());

        String custName = "", planName = "";
        if (personalDetails != null && selectedPlan != null && selectedPlan.getBillPlan() != null) {

            custName = personalDetails.getFirstName() + " " + personalDetails.getMiddleName() + " " + personalDetails.getLastName();
            planName = selectedPlan.getBillPlan().getPlanName();

        }


        // The price is read from the bill plan outside the null check above, so a missing bill
        // plan throws here.
        parentConsentOtpView.initialize(getActivity(), MyApplication.getInstance().getProfileName(), sharedPrefs.getString("store_id"), MyApplication.getInstance().getPosPaidRequest().getInteractionId(), custName, planName,
                TransactionBean.getInstance().getSelectedMSISDN(), selectedPlan.getBillPlan().getPrice());

        parentConsentOtpView.setVisibility(View.VISIBLE);

        if (TransactionBean.getInstance().isParentConsentVerified()) {
            parentConsentOtpView.getEditText().setText(MyApplication.getInstance().getProfileName());
            parentConsentOtpView.setOtpVerified(TransactionBean.getInstance().isParentConsentVerified());
        }
    }

    /**
     * Sends completeUserData as an AADHAAR_POSTPAID_CREATE_CAF request. The reply arrives in
     * onWebServiceSuccess, or in onWebServiceFailed when the request fails. Any exception while
     * sending is only logged.
     */
    public void executeCreateCaf() {
        try {
            CoreProgressDialogUtils.show(getActivity());
            new ButterFlyNetworkController(getActivity())
                    .createCaf(RequestConfig.AADHAAR_POSTPAID_CREATE_CAF, SummaryNonAadhhaarButterflyFragment.this, completeUserData, getActivity());
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> executeCreateCafRequest: " + ex, debugEnabled, ex);
        }
    }


    /**
     * Tap-to-scan listener callback: it calls startBMDRegistrationFlow on the request object with
     * true.
     */
    @Override
    public void onCancelled() {
        MyApplication.getInstance().getPosPaidRequest().startBMDRegistrationFlow(getActivity(), true);
    }

    /**
     * Copies the map into a new HashMap; a null map makes the HashMap constructor throw
     * NullPointerException.
     */
    public HashMap toHashMap(Map map) {
        return new HashMap(map);
    }

    /**
     * Tap-to-scan failure callback: it calls redirectToDkycJounrey on the request object.
     */
    @Override
    public void onFailure(String error) {
        MyApplication.getInstance().getPosPaidRequest().redirectToDkycJounrey();
    }

    /**
     * Returns four declarations in a fixed order: "pos_kyc" from the request, "cus_kyc" from the
     * transaction, then "cus_auth" and "pos_auth" from the eKYC views. Those views are set up only
     * in the Aadhaar journey, which is the only path that calls this.
     */
    public ArrayList buildDeclarationList() {

        ArrayList declarationBeanList = new ArrayList();

        String posKycDeclaration = MyApplication.getInstance().getPosPaidRequest().getDeclaration();
        declarationBeanList.add(new DeclarationBeanBtr("pos_kyc", posKycDeclaration));

        String customerKycDeclaration = TransactionBean.getInstance().getCustomerDeclarationKycText();
        declarationBeanList.add(new DeclarationBeanBtr("cus_kyc", customerKycDeclaration));

        String customerAuthDeclaration = customerDeclarationView.getDeclarationText();
        declarationBeanList.add(new DeclarationBeanBtr("cus_auth", customerAuthDeclaration));

        String posAuthDeclaration = posDeclarationView.getDeclarationText();
        declarationBeanList.add(new DeclarationBeanBtr("pos_auth", posAuthDeclaration));

        return declarationBeanList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5431 is the request code used for every POS photo launch of ScannerActivity; other
        // results are ignored here.
        if (requestCode == 5431 && resultCode == Activity.RESULT_OK) {
            final String filePath = BitmapUtils.getInstance().loadImageFromIntent(getActivity(), data);

            // Confirming the preview hands the photo to the POS form and shows a progress dialog.
            // Rejecting it resets the form's image and relaunches the scanner with the same
            // request code, so the capture repeats until a photo is accepted.
            new ShowPreviewDialog(getActivity(), filePath, true, false, new ShowPreviewDialog.ShowPreviewListener() {
                @Override
                public void onChoice(boolean confirmation) {
                    if (confirmation) {
                        CoreProgressDialogUtils.show(getActivity());
                        posDeclarationForm.setLivePhoto(filePath);

                    } else {
                        posDeclarationForm.resetPosImage();

                        Intent intent = new Intent(getActivity(), ScannerActivity.class);
                        intent.putExtra("isAutomate", MyApplication.getInstance().isAutomateEnabled());
                        intent.putExtra(boundaryRequiredKey, true);
                        intent.putExtra("isFileFormatRequired", fileFormatRequired);
                        startActivityForResult(intent, 5431);


                    }
                }
            }).show();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the interface leaves activityInteraction null.
        if (context instanceof IActivityFragmentInteraction)
            activityInteraction = (IActivityFragmentInteraction) context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Submit checks run in a fixed order and stop at the first failure. Outside the
            // Aadhaar journey: customer form verified, POS photo ready, POS form verified. In it:
            // customer eKYC done, then POS eKYC done. Parent consent is checked last, and
            // updateDobThenSubmit starts the submission.
            if (v.getId() == R.id.q5) { // submit button
                if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !customerDeclarationForm.isVerificationComplete()) {
                    CoreDialogUtils.showMessage(getActivity(), "Please complete Customer Declaration");
                    return;
                }

                if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !posDeclarationForm.isPosImageReady()) {
                    CoreDialogUtils.showMessage(getActivity(), "Please capture POS live photo.");
                    return;
                }

                if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !posDeclarationForm.isVerificationComplete()) {
                    CoreDialogUtils.showMessage(getActivity(), "Please complete retailer Declaration");
                    return;
                }

                if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !customerDeclarationView.isEkycCompleted()) {
                    CoreDialogUtils.showMessage(getActivity(), "Please complete Customer Declaration");
                    return;
                }

                if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney() && !posDeclarationView.isEkycCompleted()) {
                    CoreDialogUtils.showMessage(getActivity(), "Please complete retailer Declaration");
                    return;
                }

                if (needsParentConsent()) { //when parent consent must be taken
                    boolean parentConsentVerified = parentConsentOtpView.getValidationCompleted();
                    // The result is stored on the shared transaction so setupParentConsent can
                    // restore a verified state when the view is rebuilt.
                    TransactionBean.getInstance().setParentConsentVerified(parentConsentVerified);
                    parentConsentOtpView.getEditText().setError(null);
                    if (!parentConsentVerified) {
                        parentConsentOtpView.setOtpError(ResourceUtils.getResourceString(R.string.q));
                        return;
                    } else {
                        parentConsentOtpView.setOtpError(null);
                    }
                }

                AppUtils.hideKeyboard(getActivity());
                updateDobThenSubmit();

            } else if (v.getId() == R.id.I4) { // edit field of plan page
                // The three edit controls differ only in the section key stored before the
                // back-stack pop.
                openEditSection("plan");
            } else if (v.getId() == R.id.H4) { // edit field of number page
                openEditSection("number");
            } else if (v.getId() == R.id.G4) { // edit field of details page
                openEditSection("form");
            } else if (v.getId() == R.id.K) { //delete icon
                showDeleteDialog();
            } else if (v.getId() == R.id.L) { //logout
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage("Are you sure you want to logout ?")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).setNegativeButton("Cancel", null);
                builder.show();
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onClick >> Exception: " + ex, debugEnabled, ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the shared beans and every argument. A missing key gives null for the Serializable
        // beans and false for the flags. Any exception, such as missing arguments, is only logged
        // and leaves the remaining fields null.
        try {
            super.onCreate(savedInstanceState);

            transactionBean = TransactionBean.getInstance();

            // Preferences are read from "eCaf_prefs" in private mode, the same store
            // buildCompleteUserData reopens.
            sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

            this.connectionType = transactionBean.getConnectionType();
            this.planType = transactionBean.getPlanType();

            floatingBean = FloatingBean.getInstance();

            LogUtils.logDebug("eCaf", logTag + " >> onCreate" +
                    " >>\nFlowType: " + transactionBean.getFlowType()
                    + ",\nisAadhaar:" + transactionBean.isAadhaar()
                    + ",\nConnectionType: " + transactionBean.getConnectionType()
                    + ",\nPlanType: " + transactionBean.getPlanType(), debugEnabled);


            selectedPlan = (SelectedMyPlanBean) getArguments()
                    .getSerializable("selectedplan");
            personalDetails = (PersonalDetailsBean) getArguments()
                    .getSerializable("personaldetails");

            isEmailFlag = getArguments().getBoolean("isemail");

            mobileNoFlag = getArguments().getBoolean("ismobileno");

            isNoneFlag = getArguments().getBoolean("isnone");

            corporateDetails = (CorporateBean) getArguments()
                    .getSerializable("corporatedetails");

            mnpDetails = (MNPBean) getArguments()
                    .getSerializable("mnpdetails");


            transactionMasterRef = (TransactionMasterRef) getArguments()
                    .getSerializable("txnmasterref");
            paymentDetails = (PaymentDetailsBean) getArguments()
                    .getSerializable("paymentdetails");

            foreignNationalDetails = (ForeignNationalDetailsBean) getArguments()
                    .getSerializable("foreigndetails");

            firstAddress = (AddressBean) getArguments()
                    .getSerializable("firstaddress");
            correspondenceAddress = (AddressBean) getArguments()
                    .getSerializable("correspondenceaddrdetails");
            referenceAddress = (AddressBean) getArguments()
                    .getSerializable("refrenceAddress");
            secondAddress = (AddressBean) getArguments()
                    .getSerializable("secondaddress");

            officeAddress = (AddressBean) getArguments()
                    .getSerializable("officeaddrdetails");


            poiDetails = (POIPOADetailsBean) getArguments()
                    .getSerializable("poidetails");


            poaDetails = (POIPOADetailsBean) getArguments()
                    .getSerializable("poadetails");

            // parentMsisdn is set only for a non-empty parent MSISDN, so it stays null otherwise.
            if (this.personalDetails != null && CommonUtilities.isNotEmpty(personalDetails.getParentMsisdn())) {
                parentMsisdn = personalDetails.getParentMsisdn();
            }


        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onCreate >> Exception: " + ex, debugEnabled, ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView because most summary filling looks up views
        // through it.
        return (rootView = inflater.inflate(R.layout.T, container, false));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps it from outliving the activity; handlePostpaidCafResponse
        // then fails inside its try block.
        activityInteraction = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (otpReceiverManager != null) {
            otpReceiverManager.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        if (otpReceiverManager == null) {
            // The receiver is given setOtp as its sink and two static suppliers: one for the
            // selected MSISDN and one for the SMS template.
            otpReceiverManager = OtpReceiverManager.simple(this, this::setOtp, SummaryNonAadhhaarButterflyFragment::getSelectedMsisdnValue, SummaryNonAadhhaarButterflyFragment::getListControllerState);
        }

        otpReceiverManager.register();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the title needs personalDetails; the declaration views must be found
        // before setupEkycDeclarations; and populateSummary, the flags and the image wrapper
        // follow. flowConnectionType is set here, before any submit can happen.
        setConnectionSummaryTitle();
        customerDeclarationForm = getView().findViewById(R.id.a);
        posDeclarationForm = getView().findViewById(R.id.u6);
        setListeners();

        if (MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            setupEkycDeclarations();
        } else {
            customerDeclarationView = (EkycButterflyCustomViewBtr) getView().findViewById(R.id.c);
            posDeclarationView = (EkycButterflyCustomViewBtr) getView().findViewById(R.id.b);

            posDeclarationView.setVisibility(View.GONE);
            customerDeclarationView.setVisibility(View.GONE);

            //show form variations of declarations

            posDeclarationForm.setVisibility(View.VISIBLE);
            customerDeclarationForm.setVisibility(View.VISIBLE);
        }

        populateSummary();

        // Both forms get the same three contact flags, which decide their OTP channel.
        customerDeclarationForm.setCustomerFlags(mobileNoFlag, isEmailFlag, isNoneFlag);
        posDeclarationForm.setCustomerFlags(mobileNoFlag, isEmailFlag, isNoneFlag);

        // An email choice hides four controls of the customer form and shows the email entry,
        // send-OTP, OTP entry and submit-OTP controls.
        if (isEmailFlag != null && isEmailFlag) {
            customerDeclarationForm.findViewById(R.id.a2).setVisibility(View.GONE);
            customerDeclarationForm.findViewById(R.id.D).setVisibility(View.GONE);
            customerDeclarationForm.findViewById(R.id.Y1).setVisibility(View.GONE);
            customerDeclarationForm.findViewById(R.id.F).setVisibility(View.GONE);
            customerDeclarationForm.getEtEmailId().setVisibility(View.VISIBLE);
            customerDeclarationForm.getBtnSendEmailOtp().setVisibility(View.VISIBLE);
            customerDeclarationForm.getEtEnterEmailOtp().setVisibility(View.VISIBLE);
            customerDeclarationForm.getBtnSubmitEmailOtp().setVisibility(View.VISIBLE);
        }

        // With no contact channel, both the email controls and the same four other controls are
        // hidden.
        if (isNoneFlag != null && isNoneFlag) {
            customerDeclarationForm.getEtEmailId().setVisibility(View.GONE);
            customerDeclarationForm.getBtnSendEmailOtp().setVisibility(View.GONE);
            customerDeclarationForm.getEtEnterEmailOtp().setVisibility(View.GONE);
            customerDeclarationForm.getBtnSubmitEmailOtp().setVisibility(View.GONE);
            customerDeclarationForm.findViewById(R.id.a2).setVisibility(View.GONE);
            customerDeclarationForm.findViewById(R.id.D).setVisibility(View.GONE);
            customerDeclarationForm.findViewById(R.id.Y1).setVisibility(View.GONE);
            customerDeclarationForm.findViewById(R.id.F).setVisibility(View.GONE);
        }

        imageWrapper = new ImageWrapper(getActivity(), MyApplication.getInstance().getPosPaidRequest().disabledMigratedAPI(), handlerCallback);

        fetchLocationWrapper = new FetchLocationWrapper(getActivity());

        flowConnectionType = TransactionBean.getInstance().getConnectionType();

        if (!MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {

            // A tap on the POS photo control first requests a location. ScannerActivity is
            // launched only when a location arrives, so no photo is taken without one.
            posDeclarationForm.setPosLivePhotoClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CameraUtil.requestLocation(SummaryNonAadhhaarButterflyFragment.this, new AppLocationManager.LocationChangedListener() {
                        @Override
                        public void onLocationChanged(LocationData location) {
                            Intent intent = new Intent(getActivity(), ScannerActivity.class);
                            intent.putExtra("isAutomate", MyApplication.getInstance().isAutomateEnabled());
                            intent.putExtra(boundaryRequiredKey, true);
                            startActivityForResult(intent, 5431);
                        }
                    });
                }
            });

            // An empty registered number is normalised to "" before it reaches the POS form.
            String registeredMobileNumber = MyApplication.getInstance().getPosPaidRequest().getMsisdn();
            if (!CommonUtilities.isNotEmpty(registeredMobileNumber)) {
                registeredMobileNumber = "";
            }

            String interactionId = MyApplication.getInstance().getPosPaidRequest().getInteractionId();

            boolean disableAutoReadOtp = MyApplication.getInstance().getPosPaidRequest().isDisableAutoReadPosOtp();

            String primaryMobileNumber = "";
            String primaryContactNumber = MyApplication.getInstance().getPosPaidRequest().getRegisteredMsisdn();
            if (CommonUtilities.isNotEmpty(primaryContactNumber)) {
                primaryMobileNumber = MyApplication.getInstance().getPosPaidRequest().getRegisteredMsisdn();
            }
            posDeclarationForm
                    .setupDeclaration(registeredMobileNumber,
                            personalDetails.getEmail(),
                            getActivity(), "RETAILER",
                            TransactionBean.getInstance().getSelectedMSISDN(),
                            interactionId,
                            MyApplication.getInstance().getPosPaidRequest().isPosLiveImageDisable(),
                            disableAutoReadOtp,
                            primaryMobileNumber);

            // The alternate number is trimmed before use, so it must be non-null here.
            customerDeclarationForm.setupDeclaration(
                    personalDetails.getAlternateNumber().trim(),
                    personalDetails.getEmail(),
                    getActivity(),
                    "CUSTOMER",
                    TransactionBean.getInstance().getSelectedMSISDN(),
                    interactionId,
                    true,
                    true, "");

            // Only in the no-channel case does the POS form get a way to ask whether the customer
            // declaration was accepted.
            if (isNoneFlag) {
                posDeclarationForm.setDeclarationFormListener(this::isCustomerDeclarationComplete);
            }

            String customerDeclaration = ListController.getInstance().getCustomerTncDeclaration(MyApplication.getInstance().getPosPaidRequest().isRtvEnabled(), TransactionBean.getInstance().getCustomerType(), mobileNoFlag, isEmailFlag, isNoneFlag);
            customerDeclarationForm.setTncText(customerDeclaration);
            String retailerDeclaration = "";
            // With a reference name, and when not in the lite journey, the retailer text uses the
            // outstation template filled with the reference name, the reference number and either
            // the formatted OTP verification time (RTV enabled) or the calling party number. The
            // last three arguments are literal "%s", so those placeholders survive this format for
            // a later fill. Otherwise the standard retailer text for the customer type is used.
            if (personalDetails != null && personalDetails.getReferenceName() != null && !AppUtils.isLiteJourney()) {
                boolean isRtvEnabled = MyApplication.getInstance().getPosPaidRequest().isRtvEnabled();
                String currentTime = isRtvEnabled ? AppUtils.formatDate(RefreeOtpVerificationTime.INSTANCE.getOtpVerificationTime(), "dd/MM/yyyy HH:mm:ss") : personalDetails.getCallingPartyNumber();

                retailerDeclaration = ListController.getInstance().getPosOutDeclaration(isRtvEnabled);
                retailerDeclaration = String.format(retailerDeclaration, personalDetails.getReferenceName(), personalDetails.getReferenceNumber(), currentTime, "%s", "%s", "%s");
            } else
                retailerDeclaration = ListController.getInstance().getPosTncDeclaration(MyApplication.getInstance().getPosPaidRequest().isRtvEnabled(), TransactionBean.getInstance().getCustomerType());

            // When DND is not disabled, the DND checkbox starts checked and its two companion
            // views are shown. The isJk10 check below hides them again regardless, matching the
            // condition buildCompleteUserData uses before reading the checkbox.
            dndCheckBox =
                    (CheckBox) customerDeclarationForm.findViewById(R.id.j0);
            if (!MyApplication.getInstance().getPosPaidRequest().isDndDisable()) {
                dndCheckBox.setVisibility(View.VISIBLE);
                dndCheckBox.setChecked(true);
                customerDeclarationForm.findViewById(R.id.X4).setVisibility(View.VISIBLE);
                customerDeclarationForm.findViewById(R.id.xa).setVisibility(View.VISIBLE);
            } else {
                dndCheckBox.setVisibility(View.GONE);
                customerDeclarationForm.findViewById(R.id.X4).setVisibility(View.INVISIBLE);
                customerDeclarationForm.findViewById(R.id.xa).setVisibility(View.GONE);
            }

            if (CoreAppUtils.isJk10()) {
                dndCheckBox.setVisibility(View.GONE);
                customerDeclarationForm.findViewById(R.id.X4).setVisibility(View.INVISIBLE);
                customerDeclarationForm.findViewById(R.id.xa).setVisibility(View.GONE);
            }

            // The POS form keeps a reference to the customer form along with its own declaration
            // text.
            posDeclarationForm.setCustomerDeclarationView(customerDeclarationForm);
            posDeclarationForm.setTncText(retailerDeclaration);
        } else {
            if (personalDetails.getEkycDob() != null && !personalDetails.getEkycDob().isEmpty()) {
                rootView.findViewById(R.id.o9).setVisibility(View.VISIBLE);  //show Dob Table Row
                ((TextView) rootView.findViewById(R.id.ya)).setText(personalDetails.getEkycDob());  //show Dob
            } else {
                rootView.findViewById(R.id.o9).setVisibility(View.GONE);  //Hide Dob Table Row
            }

            // In the Aadhaar journey this row is hidden.
            getView().findViewById(R.id.i9).setVisibility(View.GONE);
        }

        parentConsentOtpView = getView().findViewById(R.id.J0);

        // The check for a retail connection type reduces to a plain retail check, because the
        // combined journey is already known to be enabled here. In full, it needs: not a
        // reconnection, the combined journey enabled, a retail connection, and a non-empty
        // application name that is not one specific excluded name.
        if (!ModuleUtils.isReconnectionFlow() && MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled() &&
                ((ModuleUtils.isRetailConnectionType() && !ModuleUtils.isFamilyChildPlan()) || (MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled() &&
                        ModuleUtils.isRetailConnectionType() && ModuleUtils.isFamilyChildPlan()))
                && CommonUtilities.isNotEmpty(MyApplication.getInstance().getApplicationName()) && !MyApplication.getInstance().getApplicationName().equalsIgnoreCase("mitra")) {

            try {
                // A stored combined-journey flag, true or false, leaves the checkbox unchecked and
                // its row visible. Only an unknown (null) flag asks the server, and any exception
                // on this path is ignored.
                if (transactionBean.isCombinedJourney() != null && transactionBean.isCombinedJourney()) {
                    ((CheckBox) getView().findViewById(R.id.g0)).setChecked(false);
                    getView().findViewById(R.id.w0).setVisibility(View.VISIBLE);
                } else if ((transactionBean.isCombinedJourney() != null && !transactionBean.isCombinedJourney())) {
                    ((CheckBox) getView().findViewById(R.id.g0)).setChecked(false);
                    getView().findViewById(R.id.w0).setVisibility(View.VISIBLE);
                } else {
                    fetchCombinedJourney();
                }

            } catch (Exception e) {
            }


        }


        // Without a parent-consent requirement the consent is marked verified at once, so later
        // checks treat it as given.
        if (needsParentConsent()) {
            setupParentConsent();
        } else {
            TransactionBean.getInstance().setParentConsentVerified(true);
            parentConsentOtpView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorMessage) {
        try {
            // Only the two create-CAF requests have failure handling; failures of tariff-plan and
            // combined-journey requests are ignored here.
            switch (requestConfig) {
                case AADHAAR_POSTPAID_CREATE_CAF:
                    handleAadhaarCafError(errorCode);
                    break;
                case POSTPAID_CREATE_CAF:
                    showErrorDialog(errorMessage);
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onWebServiceFailed >> Exception: " + ex, debugEnabled, ex);
        }
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object data) {
        try {
            switch (requestConfig) {
                case TARIFF_PLAN:
                    // The legacy flag chooses between the status-code reply and the success/error
                    // envelope reply for the same request type.
                    if(!MyApplication.getInstance().isLegacyMode())
                        handleTariffPlanResponse((ResponseTariffPlanBean) data);
                    else
                        handleTariffPlanSuccess((ResponseTariffPlanBean) data);
                    break;
                case AADHAAR_POSTPAID_CREATE_CAF:
                    handleAadhaarCafResponse((CreateCafBeanResponse) data);
                    break;
                case POSTPAID_CREATE_CAF:
                    handlePostpaidCafResponse((ResponseCreateCaf) data);
                    break;
                case COMBINED_JOURNEY:
                    handleCombinedJourneyResponse((ResponseCombinedJourneyBean) data);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onWebServiceSuccess >> Exception: " + ex, debugEnabled, ex);
        }
    }

    @Override
    public void onAuthSuccess(AuthResponseData authResponseData) {
        // Any auth success reported to this listener clears the POS view's customer-pending state.
        posDeclarationView.setCustomerPending(false);
    }

    /**
     * Decides whether parent consent is needed. The consent switch off means no. With the combined
     * journey off, a family-child plan means yes. With it on, the plan must be family-child and
     * the parent connection type non-empty and neither "retail_new" nor "coip_new". For example,
     * combined on, parent type "retail_p2p" and a family-child plan give true, while parent type
     * "retail_new" gives false.
     */
    public boolean needsParentConsent() {

        if (!MyApplication.getInstance().getPosPaidRequest().enableParentConsent()) { //when no parent consent is needed
            return false;
        } else if (!MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled() && ModuleUtils.isFamilyChildPlan()) {
            return true;
        } else {
            return MyApplication.getInstance().getPosPaidRequest().isCombinedJourneyEnabled() && CommonUtilities.isNotEmpty(MyApplication.getInstance().getParentConnectionType()) &&
                    !MyApplication.getInstance().getParentConnectionType().equalsIgnoreCase("retail_new") && !MyApplication.getInstance().getParentConnectionType().equalsIgnoreCase("coip_new") && ModuleUtils.isFamilyChildPlan();
        }
    }

    @Override
    public void onEkycSuccess(EkycResponseData ekycResponseData) {
        // eKYC success has the same effect as auth success: the POS declaration is no longer
        // waiting for the customer.
        posDeclarationView.setCustomerPending(false);
    }
}
