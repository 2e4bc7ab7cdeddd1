/*
 * Shows a summary of a postpaid connection application and submits it to the server as a CAF
 * create request. onCreate reads the collected details from serialized fragment arguments and from
 * shared singletons. onViewCreated then binds the views, sets the listeners and fills the summary,
 * and must run before any click can arrive. In Aadhaar flows the q5 view starts disabled: ticking
 * the consent checkbox arms the c4 finger capture, and a successful AUTH response enables q5.
 * prepareAndSubmit and submitCafRequest copy everything into TransactionBean,
 * TransactionEcafButterflyBean and a CompleteUserButteryFlyDataBean, then send it through
 * ButterFlyNetworkController. onWebServiceSuccess and onWebServiceFailed route each reply by
 * RequestConfig to handlers that navigate onward, show errors or offer a retry that resends the
 * same payload.
 */
package com.android.postpaid_jk.summary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelabs.tncdata.beans.TnCWrapper;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AadhaarAuthBean;
import com.android.postpaid_jk.beans.AadhaarImageDetailsBean;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.AddressPKBean;
import com.android.postpaid_jk.beans.AuthResponse;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.CompleteUserButteryFlyDataBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.CreateCafBeanResponse;
import com.android.postpaid_jk.beans.CreateCafResponseBean;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.ImageBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.ResponseAadhaarAuthBean;
import com.android.postpaid_jk.beans.ResponseCreateCaf;
import com.android.postpaid_jk.beans.ResponseTariffDetails;
import com.android.postpaid_jk.beans.ResponseTariffPlanBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.FragUtils;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.posKyc.HandleFingerCaptureRequest;
import com.android.postpaid_jk.utils.AadhaarUtils;
import com.android.postpaid_jk.utils.ErrorUtils;
import com.android.postpaid_jk.utils.FontCache;
import com.android.postpaid_jk.IWebServiceListener;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.AadhaarValidateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements both IWebServiceListener interfaces, the one in the root package and the one in the
 * network package, plus the finger-capture callback, so this fragment can be passed directly as
 * the callback to ButterFlyNetworkController and HandleFingerCaptureRequest. All mutable state
 * lives in instance fields shared between the lifecycle methods, the click handlers and the
 * network callbacks, so every method below assumes onCreate and onViewCreated have already run.
 */
public class SummaryFragment extends Fragment implements android.view.View.OnClickListener, HandleFingerCaptureRequest.CallBackInterface, IWebServiceListener, com.android.postpaid_jk.network.IWebServiceListener
{
    private ScanTypes                           scanType;
    /**
     * Process-wide singleton fetched again through getInstance in several places. Values written
     * here during submit (status, order type, cust value and others) are visible to every other
     * screen that reads the same instance.
     */
    private TransactionBean transactionBean;
    private String planType;
    /**
     * Built fresh on each submitCafRequest call and kept in this field so that showRetryDialog can
     * resend exactly the same payload. It is null until the first submit attempt.
     */
    private CompleteUserButteryFlyDataBean      userData;
    /**
     * Set in onAttach only when the host activity implements the interface and cleared in
     * onDetach, so it stays null when the host does not implement it. The legacy CAF handler uses
     * it to switch fragments.
     */
    private IActivityFragmentInteraction        interaction;
    private EditText                            aadhaarInput;
    private TextView                            authText;
    private CheckBox                            authCheckBox;
    private ImageView                           fingerImage;
    /**
     * Read from the TransactionBean singleton in onViewCreated. submitCafRequest compares it with
     * "retail_p2p", so it must be assigned before the first submit, which the view lifecycle
     * ensures because clicks cannot arrive before view creation.
     */
    private String                              flowConnectionType;
    private SelectedMyPlanBean                  selectedPlan;
    private ImageView                           animImage;
    private MySharedPrefs                       prefs;
    private PersonalDetailsBean                 personalDetails;
    private AddressBean                         firstAddress;
    /**
     * Both messages are parsed from the most recent auth response. handleAuthError reuses them for
     * its toast, so a failure reported through onWebServiceFailed shows whatever the previous
     * parse left here, or null.
     */
    private String                              englishMessage;
    private String                              regionalMessage;
    /**
     * Cached once in onCreate. populateSummary, submitCafRequest and shouldShowDetails read this
     * copy, while setListeners and parts of submitCafRequest ask TransactionBean again.
     */
    private boolean                             isAadhaar;
    /**
     * Filled from success responses and, where possible, from error payloads. It is not put into
     * the bundle passed to the next fragment.
     */
    private String                              cafNumber;
    private String                              responseMessage;
    private CorporateBean                       corporateDetails;
    private String                              connectionType;
    private FloatingBean                        floatingBean;
    private MNPBean                             mnpDetails;
    private TransactionMasterRef                txnMasterRef;
    private PaymentDetailsBean                  paymentDetails;
    private ForeignNationalDetailsBean          foreignNationalDetails;
    private AddressBean                         correspondenceAddress;
    private AddressBean                         secondAddress;
    private AddressBean                         officeAddress;
    private AddressBean                         referenceAddress;
    private CheckBox                            dndCheckBox;
    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;
    private RelativeLayout authLayout;
    private static final String                 TAG = "eCaf";
    /**
     * Becomes true only after an auth response with code "Success". It is reset by
     * showAadhaarNumber, by unticking the consent checkbox, by handleAuthError and by any
     * exception in the auth handlers.
     */
    private boolean                             authSuccess;
    private View                                rootView;
    /**
     * Set to true at the start of prepareAndSubmit and cleared by the CAF response handlers on the
     * paths that clear it.
     */
    private boolean                             submitting;
    private final String logTag = "SummaryFrag";
    /**
     * Passed as the enable flag to every LogUtils call in this class, together with the logTag
     * prefix.
     */
    private boolean logEnabled = true;

    private enum ScanTypes
    {
        CUSTOMER_AUTH

    }

    /**
     * Every assignment sits inside one try block. An exception, such as a missing arguments
     * bundle, is only logged, and every field after the failing line stays null for the rest of
     * the fragment's life.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            transactionBean = TransactionBean.getInstance();
            // Uses the "eCaf_prefs" file in private mode. submitCafRequest fetches the same
            // instance again before reading olm_id.
            prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            isAadhaar = transactionBean.isAadhaar();
            connectionType = transactionBean.getConnectionType();
            planType = transactionBean.getPlanType();
            floatingBean = FloatingBean.getInstance();
            LogUtils.logDebug(TAG, logTag +" >> onCreate >>\nFlowType: " + transactionBean.getFlowType() + ",\nisAadhaar:" + transactionBean.isAadhaar() + ",\nConnectionType: " +
                    transactionBean.getConnectionType() + ",\nPlanType: " + transactionBean.getPlanType(), logEnabled);
            // Each key must match exactly the key the caller used when it built the arguments. A
            // missing key yields null, and several later methods dereference selectedPlan,
            // personalDetails, firstAddress and secondAddress without a null check.
            selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            mnpDetails = (MNPBean) getArguments().getSerializable("mnpdetails");
            txnMasterRef = (TransactionMasterRef) getArguments().getSerializable("txnmasterref");
            paymentDetails = (PaymentDetailsBean) getArguments().getSerializable("paymentdetails");
            foreignNationalDetails = (ForeignNationalDetailsBean) getArguments().getSerializable("foreigndetails");
            firstAddress = (AddressBean) getArguments().getSerializable("firstaddress");
            correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
            referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
            secondAddress = (AddressBean) getArguments().getSerializable("secondaddress");
            officeAddress = (AddressBean) getArguments().getSerializable("officeaddrdetails");
            poiDetails = (POIPOADetailsBean) getArguments().getSerializable("poidetails");
            poaDetails = (POIPOADetailsBean) getArguments().getSerializable("poadetails");

        }
        catch (Exception e)
        {
            LogUtils.logError(TAG, logTag +" >> onCreate >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        LogUtils.logDebug(TAG, logTag +" >> onActivityResult", logEnabled);

    }

    /**
     * Stores the host as the interaction callback only when it implements
     * IActivityFragmentInteraction. Any other host leaves the field null.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof IActivityFragmentInteraction)
        {
            interaction = (IActivityFragmentInteraction) context;
        }
    }

    /**
     * The order matters. initViews assigns authCheckBox and animImage, which setListeners uses,
     * and it also finds dndCheckBox, which submitCafRequest reads later. populateSummary then
     * fills the text fields.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListeners();

        populateSummary();

        flowConnectionType = TransactionBean.getInstance().getConnectionType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated layout is kept in rootView because almost every method looks up its views
        // through rootView.findViewById instead of through getView.
        rootView = inflater.inflate(R.layout.T, container, false);
        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Drops the host reference so that later network callbacks do not reach a detached
        // activity through it.
        interaction = null;
    }

    /**
     * The consent listener is installed only in Aadhaar flows, because authCheckBox and animImage
     * are assigned only when isAadhaar is true in initViews.
     */
    private void setListeners()
    {

        if (transactionBean.isAadhaar())
        {
            authCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // Ticking the box makes c4 clickable and starts the hint animation. Unticking
                    // removes the c4 listener, disables q5 and clears authSuccess, so once consent
                    // is withdrawn a fresh finger capture is required even after an earlier
                    // success.
                    if (isChecked)
                    {
                        rootView.findViewById(R.id.c4).setOnClickListener(SummaryFragment.this);
                        rootView.findViewById(R.id.c4).setClickable(true);
                        startAnimation();

                    }
                    else
                    {
                        rootView.findViewById(R.id.c4).setOnClickListener(null);
                        rootView.findViewById(R.id.c4).setClickable(false);
                        rootView.findViewById(R.id.q5).setClickable(false);
                        rootView.findViewById(R.id.q5).setEnabled(false);
                        authSuccess = false;
                        animImage.clearAnimation();
                        animImage.setVisibility(View.GONE);
                    }
                }
            });
        }

        // The q5 listener is set in every flow. In Aadhaar flows initViews has already disabled
        // q5, so it does nothing until a successful auth response enables it.
        rootView.findViewById(R.id.q5).setOnClickListener(this);
        rootView.findViewById(R.id.J).setVisibility(View.GONE);
        rootView.findViewById(R.id.K).setOnClickListener(this);
        rootView.findViewById(R.id.X).setVisibility(View.GONE);
        rootView.findViewById(R.id.L).setOnClickListener(this);
        // The tariff link appears only when the disable_tariff_plan_butterfly flag is off and the
        // selected bill plan has a non-blank plan code. requestTariffPlan later sends that plan
        // code without checking it again.
        if (!prefs.getBoolean("disable_tariff_plan_butterfly"))
        {
            if (selectedPlan != null && selectedPlan.getBillPlan() != null &&
                    !AppUtils.isBlank(selectedPlan.getBillPlan().getPlanCode()))
            {
                rootView.findViewById(R.id.jb).setVisibility(View.VISIBLE);
                setupTariffPlanLink();
            }

        }

        // When plan editing is disabled, I4 is made INVISIBLE and keeps its layout space. When
        // number editing is disabled, H4 is made GONE and its space collapses.
        if (ModuleUtils.isPlanEditEnabled())
        {
            rootView.findViewById(R.id.I4).setOnClickListener(this);
        }
        else
        {
            rootView.findViewById(R.id.I4).setVisibility(View.INVISIBLE);
        }
        if (ModuleUtils.isNumberEditEnabled())
        {
            rootView.findViewById(R.id.H4).setOnClickListener(this);
        }
        else
        {
            rootView.findViewById(R.id.H4).setVisibility(View.GONE);
        }

        // G4 is always clickable and leads to editModule("form").
        rootView.findViewById(R.id.G4).setOnClickListener(this);

    }

    /**
     * Turns the "Click Here" phrase in the postpaid_tariff_plan_link string into a tappable span
     * that fetches the tariff details.
     */
    private void setupTariffPlanLink()
    {
        String tariffPlanLinkText = getResources().getString(R.string.postpaid_tariff_plan_link);

        // The link span starts at "Click" and covers the length of "Click Here", so the string
        // resource must contain that exact phrase.
        int start = tariffPlanLinkText.indexOf("Click");

        // For example, if "Click" starts at index 12, then end = 12 + 10 = 22, and the span covers
        // the ten characters "Click Here".
        int end = start + "Click Here".length();

        SpannableString text = new SpannableString(tariffPlanLinkText);

        text.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // A JSONException raised while building the tariff request is only logged.
                    // Because the progress dialog is shown before the request is built, that
                    // dialog may remain visible in this case.
                    requestTariffPlan();

                }
                catch (JSONException e)
                {
                    LogUtils.logError(TAG, logTag +" >> onClick >> Exception: " + e, logEnabled, e);
                }
            }

        }, start, end, 0);

        TextView plantext = (TextView) rootView.findViewById(R.id.jb);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the link would not respond.
        plantext.setMovementMethod(LinkMovementMethod.getInstance());

        plantext.setText(text);

        // A transparent highlight stops the tapped link from flashing a coloured background.
        plantext.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Adds a listener that logs every back stack entry, from the top down, each time the stack
     * changes. Each call adds another listener and none is removed, so after several edits the
     * stack is logged several times per change.
     */
    private void registerBackStackListener()
    {
        FragmentManager fragmentManager = getFragmentManager();

        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener()
        {

            @Override
            public void onBackStackChanged()
            {
                try {
                    int count = getFragmentManager().getBackStackEntryCount();

                    LogUtils.logDebug(TAG, "SummaryFragBackStack Record:", logEnabled);
                    // With three entries on the stack, the loop logs indexes 2, 1 and 0 in that
                    // order, so the top entry comes first.
                    for (int i = count - 1; i >= 0; i--)
                    {
                        LogUtils.logDebug(TAG, "SummaryFragi: " + i + ", Name: " + getFragmentManager().getBackStackEntryAt(i).getName(), logEnabled);
                    }
                    LogUtils.logDebug(TAG, logTag+"\n", logEnabled);
                }
               catch (Exception e)
               {

               }
            }
        });
    }

    /**
     * The chosen module ("plan", "number" or "form") is handed on only through setSessionId on the
     * application singleton. The fragment manager is then called directly, and no bundle or
     * argument is passed.
     */
    private void editModule( String moduleName)
    {

        LogUtils.logDebug(TAG, logTag+" >> editModule >>\nisAadhaar: " + isAadhaar + ",\nConnectionType: " + connectionType
                + ",\nModuleName: " + moduleName, logEnabled);
        MyApplication.getInstance().setSessionId(moduleName);
        try {
            registerBackStackListener();
        }
                catch (Exception e)
                {

                }

        getFragmentManager().n1();
    }

    /**
     * Called from initViews in Aadhaar flows. It reveals E6 and the auth layout and fills the
     * Aadhaar field from floatingBean.getCustUID(). personalDetails.getAdharNumber() is used only
     * to decide whether any text is shown.
     */
    private void showAadhaarNumber()
    {
        authSuccess = false;
        rootView.findViewById(R.id.E6).setVisibility(View.VISIBLE);
        authLayout.setVisibility(View.VISIBLE);
        if (personalDetails != null)
        {
            if (!AppUtils.isBlank(personalDetails.getAdharNumber()))
            {
                // When the disable_feature_masking flag is set, the full number is shown with
                // separators. Otherwise it is masked before formatting.
                if (prefs.getBoolean("disable_feature_masking"))
                {
                    aadhaarInput.setText(AadhaarValidateUtils.formatWithSeparators(floatingBean.getCustUID()));
                }
                else
                {
                    aadhaarInput.setText(AadhaarValidateUtils.maskAndFormat(floatingBean.getCustUID()));
                }

            }

        }

    }

    /**
     * Dispatches on the view id. Any exception thrown by a branch, including one from
     * prepareAndSubmit or submitCafRequest, is caught here and only logged.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            v.getId();

            if (v.getId() == R.id.q5)
            {

                // The keyboard is hidden before submitting so that it does not cover the progress
                // dialog that submitCafRequest shows.
                AppUtils.hideKeyboard(getActivity());

                prepareAndSubmit();

            }
            else if (v.getId() == R.id.I4)
            {
                editModule("plan");
            }
            else if (v.getId() == R.id.H4)
            {
                editModule( "number");
            }
            else if (v.getId() == R.id.G4)
            {
                editModule("form");

            }

            else if (v.getId() == R.id.c4)
            {
                // The animation is stopped as soon as capture starts. The K4 image view is handed
                // to the capture request, together with this fragment as its callback.
                scanType = ScanTypes.CUSTOMER_AUTH;
                animImage.clearAnimation();
                animImage.setVisibility(View.GONE);
                fingerImage = (ImageView) rootView.findViewById(R.id.K4);

                // validateAadhaarInput returns true on every path, so the capture always starts
                // once its input error has been cleared.
                boolean isValid = validateAadhaarInput();

                if (isValid)
                {
                    // The capture uses the customer UID held in FloatingBean and the lapu_number
                    // preference, with the request type "AUTH".
                    new HandleFingerCaptureRequest(getActivity(), floatingBean.getCustUID(),
                            prefs.getString("lapu_number"), "AUTH", fingerImage, this);
                }

            }
            else if (v.getId() == R.id.K)
            {
                showResumeDialog();

            }
            else if (v.getId() == R.id.L)
            {
                new AlertDialog.Builder(getActivity()).setMessage("Are you sure you want to logout ?").setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                            }
                        }).setNegativeButton("Cancel", null).show();
            }
        }
        catch (Exception e)
        {
            LogUtils.logError(TAG, logTag +" >> onClick >> Exception: " + e, logEnabled, e);
        }
    }

    /**
     * Joins the address fields with ", " and skips any field whose value is exactly "." (compared
     * ignoring case). The pin code comes last with no trailing separator. For example, house "12",
     * street ".", locality "MG Road", landmark ".", district "Pune", city "Pune", state "MH" and
     * pin "411001" give "12, MG Road, Pune, Pune, MH, 411001". A null field is not equal to "."
     * and is appended as the text "null". A pin code of "." leaves the result ending in ", ".
     */
    private String formatAddress(AddressBean addressBean)
    {
        StringBuilder addressBuilder = new StringBuilder();
        if (!".".equalsIgnoreCase(addressBean.getHouseNo()))
        {
            addressBuilder.append(addressBean.getHouseNo());
            addressBuilder.append(", ");
        }

        if (!".".equalsIgnoreCase(addressBean.getStreetName()))
        {
            addressBuilder.append(addressBean.getStreetName());
            addressBuilder.append(", ");
        }

        if (!".".equalsIgnoreCase(addressBean.getLocality()))
        {
            addressBuilder.append(addressBean.getLocality());
            addressBuilder.append(", ");
        }

        if (!".".equalsIgnoreCase(addressBean.getLandmark()))
        {
            addressBuilder.append(addressBean.getLandmark());
            addressBuilder.append(", ");
        }

        if (!".".equalsIgnoreCase(addressBean.getDistrict()))
        {
            addressBuilder.append(addressBean.getDistrict());
            addressBuilder.append(", ");
        }

        if (!".".equalsIgnoreCase(addressBean.getCityName()))
        {
            addressBuilder.append(addressBean.getCityName());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getStateName()))
        {
            addressBuilder.append(addressBean.getStateName());
            addressBuilder.append(", ");
        }
        if (!".".equalsIgnoreCase(addressBean.getPinCode()))
        {
            addressBuilder.append(addressBean.getPinCode());

        }

        return addressBuilder.toString();
    }

    /**
     * Reads the input text without using the value, clears any error on the S7 input layout, and
     * returns true.
     */
    private boolean validateAadhaarInput()
    {

        aadhaarInput.getText().toString();

        TextInputLayout pinTil = (TextInputLayout) rootView.findViewById(R.id.S7);

        pinTil.setErrorEnabled(false);
        pinTil.setError(null);

        return true;
    }

    // Network Response
    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object response)
    {
        try
        {
            switch (requestConfig)
            {
                case TARIFF_PLAN:
                    // In legacy mode the tariff reply is judged by its status code. Otherwise it
                    // is judged by its success or error response objects.
                    if (MyApplication.getInstance().isLegacyMode())
                    {
                        handleTariffPlanResult((ResponseTariffPlanBean) response);
                    }
                    else
                    {
                        handleTariffPlanBean((ResponseTariffPlanBean) response);
                    }

                    break;

                case AUTH:
                    // The AUTH reply can arrive in two shapes. Anything that is not an
                    // AuthResponse is assumed to be a ResponseAadhaarAuthBean.
                    if (response instanceof AuthResponse)
                    {
                        handleAadhaarAuthDetails((AuthResponse) response);
                    }
                    else
                    {
                        handleAadhaarAuthResponse((ResponseAadhaarAuthBean) response);
                    }
                    break;

                case AADHAAR_POSTPAID_CREATE_CAF:

                    // The legacy handler shows SUMMARY_FRAGMENT through the host interaction. The
                    // newer handler replaces the whole back stack with FinishButterflyFragment.
                    if (MyApplication.getInstance().isLegacyMode())
                    {
                        handleCafBeanResponse((CreateCafBeanResponse) response);
                    }
                    else
                    {
                        handleCafResponse((CreateCafBeanResponse) response);
                    }
                    break;
                case POSTPAID_CREATE_CAF:

                    handlePostpaidCafResponse((ResponseCreateCaf) response);

                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            LogUtils.logError(TAG, logTag +" >> onWebServiceSuccess >> Exception: " + e, logEnabled, e);
        }

    }

    /**
     * Transport-level failures take this path. AUTH errors reset the auth state, Aadhaar CAF
     * errors may offer a retry, and plain postpaid CAF errors show the raw message.
     */
    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String errorMessage)
    {
        try
        {
            switch (requestConfig)
            {
                case AUTH:
                    handleAuthError(errorCode);
                    break;

                case AADHAAR_POSTPAID_CREATE_CAF:

                    handleAadhaarCafError(errorCode);

                    break;

                case POSTPAID_CREATE_CAF:

                    // With no break, this case falls into default, which only breaks, so nothing
                    // else runs.
                    showCafError(errorMessage);
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            LogUtils.logError(TAG, logTag +" >> onWebServiceFailed >> Exception: " + e, logEnabled, e);
        }

    }

    /**
     * The progress dialog is dismissed first, so it closes even when parsing throws. The messages
     * are parsed before the code is checked, so handleAuthError can show them in its failure
     * toast.
     */
    private void handleAadhaarAuthResponse(ResponseAadhaarAuthBean responseAadhaarAuthBean) {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        try {

            HashMap<String, String> aadhaarMsgs = AadhaarUtils.parseMessages(responseAadhaarAuthBean.getStatus().getMessage());

            englishMessage = aadhaarMsgs.get("english_message");
            regionalMessage = aadhaarMsgs.get("regional_message");
            // The status code is compared with "Success" ignoring case. Any other code goes to
            // handleAuthError.
            if (responseAadhaarAuthBean.getStatus().getCode().equalsIgnoreCase("Success")) {


                AadhaarAuthBean aadhaarAuthResponse = responseAadhaarAuthBean.getResult().getAuthResponse();


                // If the auth details are missing, the m0 message is shown, but the code below
                // still marks the auth as successful and enables q5.
                if (aadhaarAuthResponse == null) {
                    CoreDialogUtils.showMessage(getActivity(), getString(R.string.m0));

                } else {
                    // The response code and time are stored on TransactionBean as CustDec values.
                    // submitCafRequest copies them into the butterfly bean, so they reach the CAF
                    // request.
                    transactionBean.setCustDecCode(aadhaarAuthResponse.getResponseCode());
                    transactionBean.setCustDecDateTime(aadhaarAuthResponse.getResponseTime());
                }


                // Removing the c4 listener prevents a second capture after success. q5 is then
                // made clickable, enabled and given the r colour in place of the b colour set by
                // initViews.
                authSuccess = true;
                rootView.findViewById(R.id.c4).setOnClickListener(null);
                rootView.findViewById(R.id.q5).setClickable(true);
                rootView.findViewById(R.id.q5).setOnClickListener(this);
                rootView.findViewById(R.id.q5).setEnabled(true);
                ((Button) rootView.findViewById(R.id.q5)).setTextColor(getResources().getColor(R.color.r));

                AppUtils.showCustomToast(getActivity(), englishMessage, regionalMessage, true, Toast.LENGTH_LONG);


            } else {
                handleAuthError(responseAadhaarAuthBean.getStatus().getCode());

            }


        } catch (Exception e) {
            // Any exception, for example a null status or result, leaves authSuccess false and
            // does not change q5.
            authSuccess = false;
            LogUtils.logError(TAG, logTag + " >> handleAuthDetails >> Exception: " + e, logEnabled, e);

        }
    }

    /**
     * Applies the same steps as handleAadhaarAuthResponse to the AuthResponse shape. Both handlers
     * set the same state, so a change made to one should also be made to the other.
     */
    private void handleAadhaarAuthDetails(AuthResponse response)
    {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        try
        {

            HashMap<String, String> aadhaarMsgs = AadhaarUtils.parseMessages(response.getStatus().getMessage());

            englishMessage = aadhaarMsgs.get("english_message");
            regionalMessage = aadhaarMsgs.get("regional_message");
            if (response.getStatus().getCode().equalsIgnoreCase("Success"))
            {


                AadhaarAuthBean aadhaarAuthResponse = response.getResult().getAuthResponse();


                if (aadhaarAuthResponse == null)
                {
                    CoreDialogUtils.showMessage(getActivity(), getString(R.string.m0));

                }
                else
                {
                    transactionBean.setCustDecCode(aadhaarAuthResponse.getResponseCode());
                    transactionBean.setCustDecDateTime(aadhaarAuthResponse.getResponseTime());
                }


                authSuccess = true;
                rootView.findViewById(R.id.c4).setOnClickListener(null);
                rootView.findViewById(R.id.q5).setClickable(true);
                rootView.findViewById(R.id.q5).setOnClickListener(this);
                rootView.findViewById(R.id.q5).setEnabled(true);
                ((Button) rootView.findViewById(R.id.q5)).setTextColor(getResources().getColor(R.color.r));

                AppUtils.showCustomToast(getActivity(), englishMessage, regionalMessage, true, Toast.LENGTH_LONG);


            }
            else
            {
                handleAuthError(response.getStatus().getCode());

            }


        }
        catch (Exception e)
        {
            authSuccess = false;
            LogUtils.logError(TAG, logTag +" >> handleAuthDetails >> Exception: " + e, logEnabled, e);

        }
    }

    /**
     * Used outside legacy mode. An empty response, as judged by CommonUtils.isEmpty, is ignored
     * and no dialog is shown. Success is decided by ServerUtils.isSuccessResponse, not by a status
     * code string.
     */
    private void handleCafResponse(CreateCafBeanResponse response)
    {

        if (!CommonUtils.isEmpty(response))
        {
            CreateCafResponseBean createCafResult = response.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(response))
            {
                try
                {

                    cafNumber = createCafResult.getCafNumber();
                    responseMessage = createCafResult.getMessage();
                    submitting = false;
                    Bundle bundle = new Bundle();

                    // Clearing the back stack means the user cannot navigate back to this summary
                    // after a successful submit. The bundle passed is empty.
                    FragUtils.replaceFragmentClearingBackStack(getFragmentManager(), MyApplication.getInstance().getJourneyMode(), new FinishButterflyFragment(), bundle);

                }
                catch (Exception e)
                {
                    LogUtils.logError(TAG, logTag +" >> onSuccess >> Exception: " + e, logEnabled, e);
                }
            }
            else
            {

                try
                {
                    // Tries to recover the CAF number from the "CAF_NUM" entry of the error map. A
                    // missing map or key throws, the exception is swallowed, and the previous
                    // cafNumber is kept.
                    cafNumber = response.getErrorResponse().getMap().get("CAF_NUM").toString();

                }
                catch (Exception e) {

                }
                // Here the error code is an int. For 4164 the server's exception message is shown,
                // and dismissing the alert still moves on to FinishButterflyFragment.
                if(response.getErrorResponse() != null && response.getErrorResponse().getCode() == 4164){
                    CommonUtils.showAlert(getActivity(), response.getErrorResponse().getExceptionMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            FragUtils.replaceFragmentClearingBackStack(getFragmentManager(), MyApplication.getInstance().getJourneyMode(), new FinishButterflyFragment(), bundle);
                        }
                    });

                    // The return stops the generic error alert below from also appearing.
                    return;
                }
                // Any other error shows the server description in an alert with no action on
                // dismiss. submitting stays true on this path.
                String errorMessage = response.getErrorResponse().getDescription();

                CommonUtils.showAlert(getActivity(), errorMessage, null);

            }


        }
    }

    /**
     * submitting is cleared and the dialog dismissed before parsing, so both hold even when
     * parsing throws. Success is read from the error code field, which holds "Success" on success,
     * and the result string is taken as the CAF number.
     */
    private void handlePostpaidCafResponse(ResponseCreateCaf createCafResponse)
    {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        submitting = false;
        try
        {

            if (createCafResponse.getError().getErrorCode().equalsIgnoreCase("Success"))
            {
                cafNumber = createCafResponse.getResult();
                Bundle bundle = new Bundle();
                FragUtils.replaceFragmentClearingBackStack(getFragmentManager(), MyApplication.getInstance().getJourneyMode(), new FinishButterflyFragment(), bundle);

            }
            else
            {
                showCafError(createCafResponse.getError().getErrorMessage());

            }


        }
        catch (Exception e)
        {
            LogUtils.logError(TAG, logTag +" >> handleCreateCafResponse >> Exception: " + e, logEnabled, e);

        }
    }

    /**
     * Only errors that ErrorUtils treats as retryable produce a retry dialog, and others show
     * nothing here. For example, errorCode "1201" equals String.valueOf(1201) and selects message
     * d, while any other retryable code selects message c.
     */
    private void handleAadhaarCafError(String errorCode)
    {
        submitting = false;
        if (ErrorUtils.isRetryableError(errorCode))
        {

            if (String.valueOf(1201).equalsIgnoreCase(errorCode))
            {
                showRetryDialog(R.string.d);
            }
            else
            {
                showRetryDialog(R.string.c);

            }

        }

    }

    /**
     * Marks the auth as failed. A toast is shown only for codes that ErrorUtils treats as unknown,
     * using the messages left by the last parse.
     */
    private void handleAuthError(String errorCode)
    {
        authSuccess = false;
        if (ErrorUtils.isUnknownError(errorCode))
        {
            AppUtils.showCustomToast(getActivity(), englishMessage, regionalMessage, false, Toast.LENGTH_LONG);

        }

    }

    private void showCafError(String message)
    {

        CoreDialogUtils.showMessage(getActivity(), message);


    }

    /**
     * Used in legacy mode. A reply is successful when its status code is "Success" or "200",
     * compared ignoring case. A missing status shows the APP_01 error dialog.
     */
    private void handleCafBeanResponse(CreateCafBeanResponse response)
    {
        if (!CommonUtils.hasStatus(response))
        {
            CommonUtils.showErrorDialog(getActivity(), "APP_01", "Invalid Response from server ");
        }
        else if (!response.getStatus().getCode().equalsIgnoreCase("Success") && !response.getStatus().getCode().equalsIgnoreCase("200"))
        {

            try
            {

                // Reading the CAF number from an error reply is attempted, and any exception is
                // ignored.
                CreateCafResponseBean createCafResponseBean = response.getResult();
                cafNumber = createCafResponseBean.getCafNumber();

            }
            catch (Exception e) {

            }
            // Code 4164 is compared by value.
            if (String.valueOf(4164).equals(response.getStatus().getCode()))
            {
                // In this reply the status code is a String, and the text shown for 4164 comes
                // from the error response rather than from the status. Dismissing the alert asks
                // the host to show SUMMARY_FRAGMENT.
                String message = response.getErrorResponse().getExceptionMessage();

                CommonUtils.showAlert(getActivity(), message, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Bundle bundle = new Bundle();

                        interaction.showFragment(Fragments.SUMMARY_FRAGMENT, bundle);

                    }
                });
            }
            else
            {
                // Other failure codes show both the code and the message from the status.
                // submitting stays true on both failure paths.
                CommonUtils.showErrorDialog(getActivity(), response.getStatus().getCode(), response.getStatus().getMessage());

            }

        }
        else
        {
            try
            {
                CreateCafResponseBean createCafResponseBean = response.getResult();
                cafNumber = createCafResponseBean.getCafNumber();
                responseMessage = createCafResponseBean.getMessage();
                // On success the CAF number and message are stored and submitting is cleared, and
                // the host is then asked to show SUMMARY_FRAGMENT with an empty bundle.
                submitting = false;
                Bundle bundle = new Bundle();


                interaction.showFragment(Fragments.SUMMARY_FRAGMENT, bundle);


            }
            catch (Exception e)
            {
                LogUtils.logError(TAG, logTag +" >> onSuccess >> Exception: " + e, logEnabled, e);
            }
        }
    }

    /**
     * Handles the tariff reply in legacy mode with the same status rules as handleCafBeanResponse:
     * a missing status gives APP_01, and a code other than "Success" or "200" shows the code and
     * message through showErrorDialog.
     */
    private void handleTariffPlanResult(ResponseTariffPlanBean responseTariffPlanBean)
    {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        if (!CommonUtils.hasStatus(responseTariffPlanBean))
        {
            showErrorDialog("APP_01", "Invalid Response from server");
        }
        else if (!responseTariffPlanBean.getStatus().getCode().equalsIgnoreCase("Success") && !responseTariffPlanBean.getStatus().getCode().equalsIgnoreCase("200"))
        {
            showErrorDialog(responseTariffPlanBean.getStatus().getCode(), responseTariffPlanBean.getStatus().getMessage());
        }
        else
        {
            try
            {

                ResponseTariffDetails tariffPlanBean = responseTariffPlanBean.getResult();
                showTariffDetails(tariffPlanBean);

            }
            catch (Exception e)
            {
                LogUtils.logError(TAG, logTag +" >> onSuccess >> Exception: " + e, logEnabled, e);
            }
        }

    }

    /**
     * Handles the tariff reply outside legacy mode. An empty response only dismisses the progress
     * dialog. An error response shows its description in an alert.
     */
    private void handleTariffPlanBean(ResponseTariffPlanBean responseTariffPlanBean)
    {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        if (!CommonUtils.isEmpty(responseTariffPlanBean))
        {
            ResponseTariffDetails tariffDetails = responseTariffPlanBean.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(responseTariffPlanBean))
            {
                try
                {

                    showTariffDetails(tariffDetails);

                }
                catch (Exception e)
                {
                    LogUtils.logError(TAG, logTag +" >> onSuccess >> Exception: " + e, logEnabled, e);
                }
            }
            else
            {


                String errorMessage = responseTariffPlanBean.getErrorResponse().getDescription();

                CommonUtils.showAlert(getActivity(), errorMessage, null);

            }


        }

    }

    /**
     * Passes the tariff details to the dialog as a Serializable under "tariff_plans". The dialog
     * is shown with the child fragment manager, so it is tied to this fragment's lifecycle.
     */
    private void showTariffDetails(ResponseTariffDetails tariffPlanBean)
    {

        Bundle args = new Bundle();

        args.putSerializable("tariff_plans", tariffPlanBean);

        TariffPlanDialogButterflyFragment tariffDialogFragment = new TariffPlanDialogButterflyFragment();

        tariffDialogFragment.setArguments(args);

        tariffDialogFragment.show(getChildFragmentManager(), "tariff_plan_details");
    }

    /**
     * Fills TransactionBean and trims the detail beans before building the request. In embedded
     * flows the plan id comes from the application's secondary token; otherwise it comes from
     * selectedPlan, which must not be null.
     */
    private void prepareAndSubmit()
    {
        submitting = true;

        if (ModuleUtils.isEmbeddedFlow())
        {
            transactionBean.setMyPlanId(MyApplication.getInstance().getSecondaryToken());
        }
        else
        {
            transactionBean.setMyPlanId(selectedPlan.getMyopId());
        }
        // The same refreshConnectionState check also decides later how addresses are labelled and
        // whether the reference address is sent, so these branches change together.
        if (AppUtils.refreshConnectionState())
        {
            transactionBean.setStatus("pending");
            transactionBean.setOrderType("New");
            transactionBean.setCustomerOrderSubType("New Registration");
            transactionBean.setStoreId(prefs.getString("store_id"));
        }

        // The cust value set here is overwritten in submitCafRequest by "Budget" or "GoldNew". The
        // network type set here is kept.
        if (selectedPlan != null && selectedPlan.getBillPlan() != null && ModuleUtils.isBillPlanNetworkTypeEnabled())
        {
            if (ModuleUtils.isBillPlanCustValueEnabled())
            {
                transactionBean.setCustValue(selectedPlan.getBillPlan().getCustValue());
            }

            transactionBean.setNetworkType(selectedPlan.getBillPlan().getNetworkType());
        }

        // Corporate flows take the parent account and customer account ids from the selected plan.
        // A new parent account flow uses the literal "1". The party class comes from the bill
        // plan's cust class in every corporate case, so the bill plan must be present.
        if (ModuleUtils.isCorporateFlow())
        {
            if (ModuleUtils.isExistingAccountFlow() ||ModuleUtils.isAccountLinkFlow() )
            {
                corporateDetails.setParentAccountNumber(selectedPlan.getBillPlan().getParentAccountNumber());
                corporateDetails.setCustomerAccountId(selectedPlan.getBilledId());
            }
            else
            {
                if (ModuleUtils.isNewParentAccountFlow()){
                    corporateDetails.setParentAccountNumber("1");

                }

            }

            corporateDetails.setPartyClassId(selectedPlan.getBillPlan().getCustClass());
        }

        // Pending image tasks are cancelled before the request is built, because submitCafRequest
        // reads every unsynced image directly from its bytes or URI.
        cancelPendingImageTasks();

        // For customer types "LOC" and "OUT", foreign national details are dropped. Outside
        // corporate flows the corporate details and office address are dropped too, so none of
        // these reach userData.
        if (ModuleUtils.isCorporateFlow())
        {
            if ("LOC".equalsIgnoreCase(transactionBean.getCustomerType())
                    || "OUT".equalsIgnoreCase(transactionBean.getCustomerType()))
            {

                foreignNationalDetails = null;

            }

        }
        else
        {
            if("LOC".equalsIgnoreCase(transactionBean.getCustomerType()) || "OUT".equalsIgnoreCase(transactionBean.getCustomerType())){
                foreignNationalDetails = null;
                corporateDetails = null;
                officeAddress = null;
            }
        }

        submitCafRequest();


    }


    /**
     * Builds the CAF payload from the fields and singletons and sends it as
     * AADHAAR_POSTPAID_CREATE_CAF. Only the keys of the booster and freebie maps are sent, so the
     * freebie counts and booster flags are left out.
     */
    private void submitCafRequest()
    {
        List<MyPlanBoosterBean> myPlanBoosterBeans = new ArrayList<MyPlanBoosterBean>();

        if (selectedPlan.getBoosters() != null && selectedPlan.getBoosters().size() > 0)
        {
            for (MyPlanBoosterBean myPlanBoosterBean : selectedPlan.getBoosters().keySet())
            {

                myPlanBoosterBeans.add(myPlanBoosterBean);
            }
        }


        List<MyPlanFreebieBean> myPlanFreebieBeans = new ArrayList<MyPlanFreebieBean>();
        if (selectedPlan.getFreebies() != null && selectedPlan.getFreebies().size() > 0)
        {
            for (MyPlanFreebieBean myPlanFreebieBean : selectedPlan.getFreebies().keySet())
            {

                myPlanFreebieBeans.add(myPlanFreebieBean);
            }
        }

        userData = new CompleteUserButteryFlyDataBean();
        // prefs is fetched again here, and the agent id is taken from the olm_id preference.
        prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        transactionBean.setAgentId(prefs.getString("olm_id"));
        userData.setFlowType(transactionBean.getConnectionType());

        // A "retail_dongle" connection always sends the plan type "myplan", whatever plan type was
        // set earlier.
        if (TransactionBean.getInstance().getConnectionType().equalsIgnoreCase("retail_dongle"))
        {
            transactionBean.setPlanType("myplan");
        }

        if (CoreAppUtils.isBudgetPostpaid())
        {
            transactionBean.setCustValue("Budget");
        }
        else
        {
            transactionBean.setCustValue("GoldNew");
        }

        // A "retail_p2p" flow replaces the "New Registration" subtype set in prepareAndSubmit with
        // "PreToPost".
        if (flowConnectionType.equalsIgnoreCase("retail_p2p"))
        {
            transactionBean.setCustomerOrderSubType("PreToPost");
        }

        userData.setOtherParameters(MyApplication.getInstance().getOtherParameters());

        // Every field is copied by hand from TransactionBean into the butterfly singleton. A field
        // added to TransactionBean reaches the request only if it is also copied here.
        TransactionEcafButterflyBean transactionEcafButterflyBean = TransactionEcafButterflyBean.getInstance();
        transactionEcafButterflyBean.setHlrID(transactionBean.getHlrID());
        transactionEcafButterflyBean.setAgentId(transactionBean.getAgentId());
        transactionEcafButterflyBean.setOrderType(transactionBean.getOrderType());
        transactionEcafButterflyBean.setStatus(transactionBean.getStatus());
        transactionEcafButterflyBean.setCustomerOrderSubType(transactionBean.getCustomerOrderSubType());
        transactionEcafButterflyBean.setAccountType(transactionBean.getAccountType());
        transactionEcafButterflyBean.setViewId(transactionBean.getViewId());
        transactionEcafButterflyBean.setStoreId(transactionBean.getStoreId());
        transactionEcafButterflyBean.setSfoCode(transactionBean.getSfoCode());
        transactionEcafButterflyBean.setCustClass(transactionBean.getCustClass());
        transactionEcafButterflyBean.setCustType(transactionBean.getCustType());
        transactionEcafButterflyBean.setCreateTxnId(transactionBean.getCreateTxnId());
        transactionEcafButterflyBean.setFlowType(transactionBean.getFlowType());
        transactionEcafButterflyBean.setFastLaneDate(transactionBean.getFastLaneDate());
        transactionEcafButterflyBean.setMyPlanSelectionDate(transactionBean.getMyPlanSelectionDate());
        transactionEcafButterflyBean.setNumberSelectionDate(transactionBean.getNumberSelectionDate());
        transactionEcafButterflyBean.setNumberAmountEncrypted(transactionBean.getNumberAmountEncrypted());
        transactionEcafButterflyBean.setMyPlanId(transactionBean.getMyPlanId());
        transactionEcafButterflyBean.setSimNumber(transactionBean.getSimNumber());
        transactionEcafButterflyBean.setSelectedMSISDN(transactionBean.getSelectedMSISDN());
        transactionEcafButterflyBean.setReserved(transactionBean.isReserved());
        transactionEcafButterflyBean.setConnectionType(transactionBean.getConnectionType());
        transactionEcafButterflyBean.setCustomerType(transactionBean.getCustomerType());
        transactionEcafButterflyBean.setTxnId(transactionBean.getTxnId());
        transactionEcafButterflyBean.setP2pRequestId(transactionBean.getP2pRequestId());
        transactionEcafButterflyBean.setPlanType(transactionBean.getPlanType());
        transactionEcafButterflyBean.setUserDetailsDone(transactionBean.isUserDetailsDone());
        transactionEcafButterflyBean.setMyPlanSummary(transactionBean.getMyPlanSummary());
        transactionEcafButterflyBean.setNumberType(transactionBean.getNumberType());
        transactionEcafButterflyBean.setProductType(transactionBean.getProductType());
        transactionEcafButterflyBean.setCustAuthCode(transactionBean.getCustAuthCode());
        transactionEcafButterflyBean.setCustAuthDateTime(transactionBean.getCustAuthDateTime());
        transactionEcafButterflyBean.setCustDecCode(transactionBean.getCustDecCode());
        transactionEcafButterflyBean.setCustDecDateTime(transactionBean.getCustDecDateTime());
        transactionEcafButterflyBean.setPosResponseCode(transactionBean.getPosResponseCode());
        transactionEcafButterflyBean.setPosDateTime(transactionBean.getPosDateTime());
        transactionEcafButterflyBean.setPosAadharNumber(transactionBean.getPosAadharNumber());
        transactionEcafButterflyBean.setAvExemptBean(transactionBean.getAvExemptBean());
        transactionEcafButterflyBean.setPosAgentName(transactionBean.getPosAgentName());
        transactionEcafButterflyBean.setImsiNumber(transactionBean.getImsiNumber());
        transactionEcafButterflyBean.setVasField(transactionBean.getVasField());
        transactionEcafButterflyBean.setCustValue(transactionBean.getCustValue());
        transactionEcafButterflyBean.setNetworkType(transactionBean.getNetworkType());
        transactionEcafButterflyBean.setActivePayBank(transactionBean.isActivePayBank());
        transactionEcafButterflyBean.setUniqueDeviceCode(transactionBean.getUniqueDeviceCode());
        transactionEcafButterflyBean.setP2pBalance(transactionBean.getP2pBalance());
        transactionEcafButterflyBean.setP2pDuration(transactionBean.getP2pDuration());
        transactionEcafButterflyBean.setP2pRequestId(transactionBean.getP2pRequestId());
        // This replaces the plan id copied a few lines above with the bean's own purchase order
        // number, so the final value sent is the purchase order number. The line must stay after
        // the earlier setMyPlanId call to keep that result.
        transactionEcafButterflyBean.setMyPlanId(TransactionEcafButterflyBean.getInstance().getPurchaseOrderNumber());

        userData.setTransactionBean(transactionEcafButterflyBean);


        userData.setBoosters(myPlanBoosterBeans);
        userData.setFreebies(myPlanFreebieBeans);
        // The password details map is attached only when the application holds one. The phase-2
        // flag is always set to true.
        if(MyApplication.getInstance().getParameterMap()!=null)
        {
            userData.setPwdDetailsMap(MyApplication.getInstance().getParameterMap());
        }
        userData.setPwdPhase2Enabled(true);

        userData.setBillPlan(selectedPlan.getBillPlan());

        // The DND choice is sent under the same preference and module conditions that initViews
        // uses to show the checkbox. initViews also hides the checkbox when isJk10 is true, and
        // this check does not test that case.
        if (!prefs.getBoolean("disable_feature_dnd_check")
                && !ModuleUtils.isMobilityModule())
        {
            userData.setDNDActivated(dndCheckBox.isChecked());
        }

        userData.setPersonalBean(personalDetails);

        if (corporateDetails != null)
        {
            userData.setCorporateBean(corporateDetails);
        }
        if (mnpDetails != null)
        {
            // When the previous operator name matches this specific value (ignoring case), the
            // existing product is forced to "Prepaid" before the MNP details are attached.
            if (CommonUtils.isNotBlank(mnpDetails.getPreviousOperatorName()) && mnpDetails.getPreviousOperatorName().equalsIgnoreCase("Airtel")){
                mnpDetails.setExistingProduct("Prepaid");
                
            }
            userData.setMnpDetailsBean(mnpDetails);
        }
        if (txnMasterRef != null)
        {
            userData.setTransactionMasterRef(txnMasterRef);
        }

        if (paymentDetails != null)
        {
            userData.setPaymentDetailsBean(paymentDetails);
        }
        if (foreignNationalDetails != null)
        {
            userData.setForeignNationalBean(foreignNationalDetails);
        }

        // Addresses are added in a fixed order: reference first (only when the
        // refreshConnectionState check is true and the address is present), then firstAddress
        // (always, even if null), then correspondence, second and office.
        List<AddressBean> addressBeans = new ArrayList<AddressBean>();

        if (AppUtils.refreshConnectionState())
        {
            if (referenceAddress != null)
                addressBeans.add(referenceAddress);

        }

        addressBeans.add(firstAddress);

        if (correspondenceAddress != null)
        {
            // The label is put in one of two places depending on refreshConnectionState: the
            // addressType field, or the id through an AddressPKBean. populateSummary reads the
            // label from the matching place.
            if (AppUtils.refreshConnectionState())
            {
                correspondenceAddress.setAddressType("correspondence");
            }
            else
            {

                correspondenceAddress.setId(new AddressPKBean("correspondence"));

            }
            addressBeans.add(correspondenceAddress);
        }

        if (secondAddress != null)
        {
            addressBeans.add(secondAddress);
        }

        if (officeAddress != null)
        {
            if (AppUtils.refreshConnectionState())
            {
                officeAddress.setAddressType("office");


            }
            else
            {
                officeAddress.setId(new AddressPKBean("office"));
            }
            addressBeans.add(officeAddress);
        }

        userData.setAddressBean(addressBeans);

        // Non-Aadhaar flows send a list that always has two entries, POI then POA, even if either
        // bean is null.
        if (!transactionBean.isAadhaar())
        {
            List<POIPOADetailsBean> poiPoaDetailsBeans = new ArrayList<POIPOADetailsBean>();
            poiPoaDetailsBeans.add(poiDetails);
            poiPoaDetailsBeans.add(poaDetails);
            userData.setPoiPoaList(poiPoaDetailsBeans);


        }

        List<ImageBean> imageBeanList = new ArrayList<ImageBean>();

        ImageBean imageBean;

        // Only images not yet synced are sent. In Aadhaar flows "user_image" is read as an
        // AadhaarImageDetailsBean from its stored bytes. Every other entry is cast to
        // ImageDetailsBean and read from its URI through the content resolver. A value of another
        // type throws ClassCastException up to onClick, which logs it, and no request is sent.
        for (Map.Entry<String, BaseImageDetailsBean> entry : TempDetailsBean.getInstance().getImageDetailsMap().entrySet())
        {
            if (isAadhaar && "user_image".equalsIgnoreCase(entry.getKey()))
            {
                AadhaarImageDetailsBean aadhaarImageDetailsBean = (AadhaarImageDetailsBean) entry.getValue();
                if (aadhaarImageDetailsBean != null)
                {
                    if (!aadhaarImageDetailsBean.isSynced())
                    {
                        imageBean = new ImageBean();
                        imageBean.setImageType(entry.getKey());
                        imageBean.setImageValue(aadhaarImageDetailsBean.getImageBytes());
                        imageBeanList.add(imageBean);
                    }
                }
            }
            else
            {
                ImageDetailsBean imageDetailsBean = (ImageDetailsBean) entry.getValue();
                if (imageDetailsBean != null)
                {
                    if (!imageDetailsBean.isSynced())
                    {
                        imageBean = new ImageBean();
                        imageBean.setImageType(entry.getKey());
                        byte[] imageData = AppUtils.imageUriToByteArray(imageDetailsBean.getImageUri(), getActivity().getContentResolver());
                        imageBean.setImageValue(imageData);
                        imageBeanList.add(imageBean);
                    }
                }
            }
        }

        userData.setImageList(imageBeanList);
        try
        {

            // The progress dialog opened here is closed by the response handlers. Only a
            // JSONException is caught here, and other exceptions go up to onClick.
            CoreProgressDialogUtils.showProgressDialog(getActivity());
            ButterFlyNetworkController controller = new ButterFlyNetworkController(getActivity());
            controller.createCaf(RequestConfig.AADHAAR_POSTPAID_CREATE_CAF, SummaryFragment.this, userData,getActivity());

        }
        catch (JSONException e)
        {
            LogUtils.logError(TAG, logTag +" >> executeCreateCafRequest: " + e, logEnabled, e);
        }

    }

    /**
     * Everything runs inside one try block, so the first exception, such as a null secondAddress,
     * stops the remaining fields from being filled and is only logged.
     */
    private void populateSummary()
    {

        try
        {
            LogUtils.logDebug(TAG, logTag +" >> populateSummary", logEnabled);
            String firstName = personalDetails.getTitle() + " " + personalDetails.getFirstName();
            String fatherName = personalDetails.getFatherFirstName();
            String middleName = personalDetails.getMiddleName();
            String lastName = personalDetails.getLastName();
            String fatherMiddleName = personalDetails.getFatherMiddleName();
            String fatherlastName = personalDetails.getFatherLastName();

            // Blank parts are skipped together with their leading space. For example, title "Mr",
            // first "Sam", a blank middle name and last "Lee" give "Mr Sam Lee". The father's name
            // is built the same way but without a title.
            firstName += ((AppUtils.isBlank(middleName)) ? "" : " " + middleName) + ((AppUtils.isBlank(lastName)) ? "" : " " + lastName);
            fatherName += ((AppUtils.isBlank(fatherMiddleName)) ? "" : " " + fatherMiddleName) + ((AppUtils.isBlank(fatherlastName)) ? "" : " " + fatherlastName);

            // The address type is read from the same place that submitCafRequest writes it to. A
            // "local" first address goes to Ia and any other to X9; the second address goes to X9
            // when it is "permanent" and to Ia otherwise, so the two addresses fill the two fields
            // between them.
            if ("local".equals((AppUtils.refreshConnectionState()) ? firstAddress.getAddressType() : firstAddress.getId().getAddressType()))
            {
                ((TextView) rootView.findViewById(R.id.Ia)).setText(formatAddress(firstAddress));
            }
            else
            {
                ((TextView) rootView.findViewById(R.id.X9)).setText(formatAddress(firstAddress));
            }
            // The correspondence row n9 is shown only when a correspondence address exists.
            if (correspondenceAddress != null)
            {
                ((TextView) rootView.findViewById(R.id.pa)).setText(formatAddress(correspondenceAddress));
                rootView.findViewById(R.id.n9).setVisibility(View.VISIBLE);

            }

            if ("permanent".equals((AppUtils.refreshConnectionState()) ? secondAddress.getAddressType() : secondAddress.getId().getAddressType()))
            {
                ((TextView) rootView.findViewById(R.id.X9)).setText(formatAddress(secondAddress));
            }
            else
            {
                ((TextView) rootView.findViewById(R.id.Ia)).setText(formatAddress(secondAddress));
            }
            // Corporate flows show the office address in Pa and reveal row j9.
            if (ModuleUtils.isCorporateFlow())
            {
                ((TextView) rootView.findViewById(R.id.Pa)).setText(formatAddress(officeAddress));
                rootView.findViewById(R.id.j9).setVisibility(View.VISIBLE);

            }

            ((TextView) rootView.findViewById(R.id.ra)).setText(firstName);
            ((TextView) rootView.findViewById(R.id.Ea)).setText(fatherName);
            String gender;
            // A gender of 'M' shows "Male" and 'F' shows "Female". Every other character shows
            // "Others".
            if (personalDetails.getGender() == 'M')
            {
                gender = "Male";
            }
            else if (personalDetails.getGender() == 'F')
            {
                gender = "Female";
            }
            else
            {
                gender = "Others";
            }

            // When shouldShowDetails is false, the gender row p9 and the date of birth row o9 are
            // hidden.
            if (shouldShowDetails())
            {
                ((TextView) rootView.findViewById(R.id.Ga)).setText(gender);


            }
            else
            {
                rootView.findViewById(R.id.p9).setVisibility(View.GONE);
            }


            if (shouldShowDetails())
            {
                ((TextView) rootView.findViewById(R.id.ya)).setText(personalDetails.getDob());


            }
            else
            {
                rootView.findViewById(R.id.o9).setVisibility(View.GONE);
            }

            ((TextView) rootView.findViewById(R.id.ca)).setText(personalDetails.getAlternateNumber());

            // Payment details appear only in Aadhaar flows that have them. The bank rows are shown
            // only when the payment mode is "cheque", compared ignoring case.
            if (isAadhaar && paymentDetails != null)
            {
                rootView.findViewById(R.id.r9).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.La)).setText(paymentDetails.getPaymentMode());

                if (paymentDetails.getPaymentMode().equalsIgnoreCase("cheque"))
                {
                    rootView.findViewById(R.id.k9).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ha)).setText(paymentDetails.getBankAccountNum());

                    rootView.findViewById(R.id.l9).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ia)).setText(paymentDetails.getBankName());

                    rootView.findViewById(R.id.m9).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ma)).setText(paymentDetails.getBranch() + " , " + paymentDetails.getBankAddress());
                }
            }

            // The photo is shown only when "user_image" is an AadhaarImageDetailsBean with bytes.
            // It is decoded with a 256 by 256 target size to keep the bitmap small.
            if (shouldShowDetails())
            {
                BaseImageDetailsBean userImageBean = TempDetailsBean.getInstance().getImageDetailsMap().get("user_image");
                AadhaarImageDetailsBean aadhaarImageDetailsBean = userImageBean instanceof AadhaarImageDetailsBean ? (AadhaarImageDetailsBean) userImageBean : null;
                if (aadhaarImageDetailsBean != null)
                {
                    if (aadhaarImageDetailsBean.getImageBytes() != null)
                    {
                        Bitmap imageBitmap = AppUtils.decodeSampledBitmap(aadhaarImageDetailsBean.getImageBytes(), 256, 256);

                        rootView.findViewById(R.id.R4).setVisibility(View.VISIBLE);
                        ((ImageView) rootView.findViewById(R.id.R4)).setImageBitmap(imageBitmap);
                    }
                }
            }

            // The monthly total starts from the bill plan price, and each booster's price is added
            // in the booster loop. For example, a 499 plan with boosters of 50 and 100 gives 649.
            int monthlyPriceInt=0;
            if (selectedPlan.getBillPlan() != null){
                monthlyPriceInt = selectedPlan.getBillPlan().getPricePoint();

            }
            
           

            // The plan text is built as HTML and rendered with Html.fromHtml. For example, name
            // "Smart" with price 499 and 2 freebies gives "Monthly Plan: Smart of 499 Plan with 2
            // myPacks FREE", with the values in red.
            StringBuilder myplansBuilder = new StringBuilder();

            MyPlanBean myPlanBean = selectedPlan.getBillPlan();

            if (myPlanBean != null)
            {
                myplansBuilder.append("<b>Monthly Plan: </b>");
                if (!AppUtils.isBlank(myPlanBean.getPlanName()))
                {
                    myplansBuilder.append("<font color=\"#ea212e\">");
                    myplansBuilder.append(selectedPlan.getBillPlan().getPlanName());
                    myplansBuilder.append("</font>");
                }

                if (myPlanBean.getPricePoint() > 0)
                {
                    myplansBuilder.append(" of <font color=\"#ea212e\">");
                    myplansBuilder.append(myPlanBean.getPricePoint());
                    myplansBuilder.append("</font>");
                }

                if (myPlanBean.getNoOfFreebies() > 0)
                {
                    myplansBuilder.append(" Plan with ");
                    myplansBuilder.append(" <font color=\"#ea212e\">");
                    myplansBuilder.append(myPlanBean.getNoOfFreebies());
                    myplansBuilder.append("</font>");
                    myplansBuilder.append(" myPacks FREE");
                }

                myplansBuilder.append("<br/>");

            }

            if (selectedPlan.getFreebies() != null && selectedPlan.getFreebies().size() > 0)
            {


                // Each freebie becomes one bullet line: the unit if above zero, the scale, the
                // name followed by " x ", then the count from the map value. For example, unit 10,
                // scale "GB", name "Data" and count 2 give "• 10 GB Data x 2".
                for (Map.Entry<MyPlanFreebieBean, Integer> entry : selectedPlan.getFreebies().entrySet())
                {
                    myplansBuilder.append(" &#8226;  ");


                    if (entry.getKey().getDispUnit() > 0)
                    {
                        myplansBuilder.append(entry.getKey().getDispUnit());
                        myplansBuilder.append(" ");
                    }
                    if (!AppUtils.isBlank(entry.getKey().getDispScale()))
                    {
                        myplansBuilder.append(entry.getKey().getDispScale());
                        myplansBuilder.append(" ");

                    }
                    if (!AppUtils.isBlank(entry.getKey().getDispName()))
                    {
                        myplansBuilder.append(entry.getKey().getDispName());
                        myplansBuilder.append(" x ");

                    }
                    myplansBuilder.append(entry.getValue());


                    myplansBuilder.append("<br/>");
                }

            }

            if (selectedPlan.getBoosters() != null && selectedPlan.getBoosters().size() > 0)
            {

                if ("family_child".equalsIgnoreCase(planType))
                {
                    myplansBuilder.append("<b>Boosters</b><br/>");
                }
                else
                {
                    myplansBuilder.append("<b>Boosters</b><br/>");

                }
                // Each booster adds a bullet line with its name and adds its price to
                // monthlyPriceInt.
                for (Map.Entry<MyPlanBoosterBean, Boolean> entry : selectedPlan.getBoosters().entrySet())
                {
                    myplansBuilder.append(" &#8226; ");
                    myplansBuilder.append(entry.getKey().getName());
                    myplansBuilder.append("<br/>");
                    monthlyPriceInt += entry.getKey().getPricePoint();
                }
            }

            // The builder is blank only when there is no bill plan, no freebie and no booster, and
            // in that case the fallback text is shown.
            if (AppUtils.isBlank(myplansBuilder.toString()))
            {
                myplansBuilder.append("<b>No Boosters Selected</b><br/>");
            }
            ((TextView) rootView.findViewById(R.id.Xa)).setText(Html.fromHtml(myplansBuilder.toString()));

            // When monthly price display is disabled, both its label Y9 and its value Z9 are
            // hidden.
            if (ModuleUtils.isMonthlyPriceEnabled())
            {
                ((TextView) rootView.findViewById(R.id.Z9)).setText(String.valueOf(monthlyPriceInt));

            }
            else
            {
                rootView.findViewById(R.id.Y9).setVisibility(View.GONE);
                rootView.findViewById(R.id.Z9).setVisibility(View.GONE);

            }

            if (ModuleUtils.isMobilityModule() || ModuleUtils.isMobileModule())
            {

                ((TextView) rootView.findViewById(R.id.Oa)).setText("Mobile Number");

            }
            String number = transactionBean.getSelectedMSISDN();
            ((TextView) rootView.findViewById(R.id.V9)).setText(number);
            double price = 0;
            // The stored number price is decrypted with the MSISDN as the second argument and
            // parsed as a double. A value that does not parse throws and ends populateSummary at
            // this point.
            if (ModuleUtils.isNumberPriceEnabled() && !AppUtils.isBlank(transactionBean.getNumberAmountEncrypted()))
            {
                price = Double.parseDouble((SecurityCrypt.decrypt(transactionBean.getNumberAmountEncrypted(), transactionBean.getSelectedMSISDN())));



                // with the vanity flag set, the price is the total amount from the server
                if(MyApplication.getInstance().getOtherParameters()!=null && CommonUtils.isNotBlank(MyApplication.getInstance().getOtherParameters().getVanityFlag())
                        && MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y") && MyApplication.getInstance().getOtherParameters().getTotalAmount()!=0){
                    // With the vanity flag, the server total is shown unchanged. Otherwise the
                    // (int) cast applies before the division, so 19999 shows as 199.
                    price=MyApplication.getInstance().getOtherParameters().getTotalAmount();
                    ((TextView) rootView.findViewById(R.id.W9)).setText(String.valueOf(MyApplication.getInstance().getOtherParameters().getTotalAmount()));

                }
                else {

                    ((TextView) rootView.findViewById(R.id.W9)).setText(String.valueOf((int) price / 100));
                }
            }
            else
            {
                rootView.findViewById(R.id.W9).setVisibility(View.GONE);
            }


            if(MyApplication.getInstance().getOtherParameters()!=null){
                // getView returns the same view as rootView once onCreateView has returned.
                getView().findViewById(R.id.S9).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.S9).setVisibility(View.GONE);
            }

            // Embedded flows hide the total rows T9 and U9.
            if (ModuleUtils.isEmbeddedFlow())
            {
                rootView.findViewById(R.id.T9).setVisibility(View.GONE);
                rootView.findViewById(R.id.U9).setVisibility(View.GONE);
            }
            else
            {
                int totalPrice=0;
                if(MyApplication.getInstance().getOtherParameters()!=null &&CommonUtils.isNotBlank(MyApplication.getInstance().getOtherParameters().getVanityFlag())
                        && MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y") && MyApplication.getInstance().getOtherParameters().getTotalAmount()!=0){
                    // With the vanity flag, the total is price plus the monthly total. Otherwise
                    // it is price / 100 plus the monthly total, computed as a double and then
                    // truncated: 19999 and 649 give 199.99 + 649 = 848.99, shown as 848.
                    totalPrice = (int)(price+ monthlyPriceInt);
                }
                else {
                    totalPrice = (int)((price / 100) + monthlyPriceInt);

                }
                ((TextView) rootView.findViewById(R.id.U9)).setText(String.valueOf(totalPrice));

            }

        }
        catch (Exception e)
        {
            LogUtils.logError(TAG, logTag +" >> populateSummary >> Exception: " + e, logEnabled, e);
        }


    }

    /**
     * Runs outside any try block, so a null personalDetails or first name throws out of
     * onViewCreated. A first name longer than 10 characters is cut to 10 and followed by "...":
     * "Christopher" gives "Christophe...'s Connection Summary".
     */
    private void initViews()
    {

        StringBuilder title = new StringBuilder();
        String firstName = personalDetails.getFirstName();
        if (firstName.length() > 10)
        {
            title.append(firstName.substring(0, 10)).append("...").append("'s").append(" Connection Summary");
            ((TextView) rootView.findViewById(R.id.mb)).setText(title.toString());
        }
        else
        {
            title.append(firstName).append("'s").append(" Connection Summary");
            ((TextView) rootView.findViewById(R.id.mb)).setText(title.toString());

        }

        // The DND checkbox and its label xa are shown unless the disable_feature_dnd_check
        // preference is set or the module is mobility. isJk10 then hides both regardless of those
        // settings.
        dndCheckBox = (CheckBox) rootView.findViewById(R.id.n0);
        if (!prefs.getBoolean("disable_feature_dnd_check") && !ModuleUtils.isMobilityModule())
        {
            dndCheckBox.setVisibility(View.VISIBLE);
           rootView.findViewById(R.id.xa).setVisibility(View.VISIBLE);
        }
        else
        {
            dndCheckBox.setVisibility(View.GONE);
            rootView.findViewById(R.id.xa).setVisibility(View.GONE);

        }

        if(CoreAppUtils.isJk10()){
            dndCheckBox.setVisibility(View.GONE);
            rootView.findViewById(R.id.xa).setVisibility(View.GONE);

        }

        // The auth views are looked up only in Aadhaar flows. showAadhaarNumber needs aadhaarInput
        // and authLayout, so they are assigned before it is called. q5 starts disabled in the b
        // colour until an auth success switches it to r.
        if (isAadhaar)
        {

            authLayout = (RelativeLayout) rootView.findViewById(R.id.b5);
            authCheckBox = (CheckBox) rootView.findViewById(R.id.m0);
            authText = (TextView) rootView.findViewById(R.id.qa);

            aadhaarInput = (EditText) rootView.findViewById(R.id.r2);
            animImage = (ImageView) rootView.findViewById(R.id.B4);
            showAadhaarNumber();
            rootView.findViewById(R.id.q5).setEnabled(false);
            ((Button) rootView.findViewById(R.id.q5)).setTextColor(getResources().getColor(R.color.b));

            authText.setTypeface(FontCache.getTypeface(getActivity(), "fonts/droid_sans_fallback.ttf"));
            // The consent text is HTML for the "postpaid" product taken from TnCWrapper.
            // LinkMovementMethod makes any links in it tappable.
            authText.setText(Html.fromHtml(TnCWrapper.getInstance().getCustomerAuth("postpaid")));
            authText.setMovementMethod(LinkMovementMethod.getInstance());

        }

    }

    /**
     * Reloads the animation resource each time the box is ticked. The animation is cleared when
     * the box is unticked or when c4 is tapped.
     */
    private void startAnimation()
    {
        animImage.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.a);
        animImage.startAnimation(anim);
    }

    /**
     * "Resume" only closes the dialog. "Delete" records a failed-biometric cafStatus through
     * AppUtils.setImageDetails in embedded flows; otherwise it clears the app cache and dismisses
     * the keyboard.
     */
    private void showResumeDialog()
    {
        new AlertDialog.Builder(getActivity()).setMessage(getResources().getString(R.string.x0)).setCancelable(false)
                .setPositiveButton("Resume", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();

                    }
                }).setNegativeButton("Delete", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (ModuleUtils.isEmbeddedFlow())
                        {
                            HashMap map = new HashMap();
                            map.put("cafStatus", "Customer Authentic Biometric Failed");
                            AppUtils.setImageDetails(getActivity(),map);
                        }
                        else
                        {
                            AppUtils.clearAppCache(getActivity());
                            AppUtils.dismissKeyboard(getActivity());

                        }


                    }
                }).show();


    }

    private void cancelPendingImageTasks()
    {
        // Checks for the pending image tasks and cancels them
        for (Map.Entry<String, BaseImageDetailsBean> entry : TempDetailsBean.getInstance().getImageDetailsMap().entrySet())
        {

            BaseImageDetailsBean imageDetailsBean = entry.getValue();

            // Entries that are already synced, or whose task is missing or already cancelled, are
            // left alone. cancel(true) allows a running task to be interrupted.
            if (imageDetailsBean != null && !imageDetailsBean.isSynced())
            {
                AsyncTask imageTask = imageDetailsBean.getImageTask();
                if (imageTask != null && !imageTask.isCancelled())
                {
                    LogUtils.logDebug(TAG, logTag +" >> Cancelled the task: " + entry.getKey(), logEnabled);
                    imageTask.cancel(true);
                }

            }
        }

    }

    /**
     * The progress dialog is shown before the request is built and is dismissed by the tariff
     * handlers. The plan code was checked as non-blank in setListeners before the link was shown.
     */
    private void requestTariffPlan() throws JSONException
    {
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        ButterFlyNetworkController butterflyNetworkController = new ButterFlyNetworkController(getActivity());

        butterflyNetworkController.requestTariffPlan(RequestConfig.TARIFF_PLAN, this, selectedPlan.getBillPlan().getPlanCode(),getContext());

    }

    private void showErrorDialog(String errcode, String errmsg)
    {
        String errorMessage;

        // The format puts a space before the closing parenthesis: errmsg "Invalid Response from
        // server" and code "APP_01" give "Invalid Response from server (APP_01 )".
        errorMessage = String.format("%s%s%s %s", errmsg, " (", errcode, ")");

        CoreDialogUtils.showMessage(getActivity(), errorMessage);
    }

    /**
     * The positive button resends the stored userData unchanged, without rebuilding it, so it
     * repeats exactly the last attempt. When refreshConnectionState returns false, the tap does
     * nothing. The negative button only dismisses the keyboard.
     */
    private void showRetryDialog(int messageId)
    {
        CoreDialogUtils.showConfirmationDialog(getActivity(), 0, getString(messageId), getString(R.string.j0), getString(R.string.H),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        try
                        {
                            if (AppUtils.refreshConnectionState())
                            {
                                try
                                {
                                    CoreProgressDialogUtils.showProgressDialog(getActivity());
                                    ButterFlyNetworkController controller = new ButterFlyNetworkController(getActivity());
                                    controller.createCaf(RequestConfig.AADHAAR_POSTPAID_CREATE_CAF, SummaryFragment.this, userData, getActivity());
                                }
                                catch (Exception e)
                                {
                                    LogUtils.logError(TAG, logTag + " >> onClick CreateCaf Retry " + e, logEnabled, e);
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            LogUtils.logError(TAG, logTag + " >> onClick CreateCaf Retry " + e, logEnabled, e);
                        }
                    }
                }, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        AppUtils.dismissKeyboard(getActivity());
                    }
                });
    }

    /**
     * Returns true for non-Aadhaar flows, for Aadhaar "sim_swap" connections, or when masking is
     * disabled by preference. For example, an Aadhaar new connection with masking on gives false,
     * so gender, date of birth and photo are hidden.
     */
    private boolean shouldShowDetails(){
        return  !isAadhaar ||(isAadhaar && "sim_swap".equalsIgnoreCase(transactionBean.getConnectionType())) || prefs.getBoolean("disable_feature_masking");

    }

}
