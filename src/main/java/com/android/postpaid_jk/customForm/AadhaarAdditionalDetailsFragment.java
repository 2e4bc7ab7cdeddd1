/*
 * Collects the additional postpaid form details: the AV exemption reason, consolidated billing,
 * PAN, a GST code with a photo of the GST document, the parent-account fields for family child
 * plans, and the customer value. onCreateView reads the shared TransactionBean and the serialized
 * plan, personal and corporate beans from the arguments. onViewCreated then shapes the screen for
 * the plan type, starts the GST state-code request and the optional exemption-reason request,
 * attaches listeners and prefills fields. Web-service replies arrive in onWebServiceSuccess, which
 * hands each one to a handler. Failures and error replies go to the controller through
 * navigateToAdditionalDetails. Submitting copies the fields into the beans, validates them, and
 * passes them on in a Bundle.
 */
package com.android.postpaid_jk.customForm;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CompanyBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.ResponseStateCodeBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.customForm.adapter.AvExemptReasonsButterflyAdapter;
import com.android.postpaid_jk.customForm.beans.aadhaar.AVExemptBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.CompanyByNameBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseAvExemptBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseCompanyByGroupBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.ResponseGroupSegmentCodeBean;
import com.android.postpaid_jk.customForm.beans.aadhaar.SegmentCodeBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.android.postpaid_jk.network.NetworkController;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.utils.CameraUtil;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Passes itself as the click listener for its buttons and as the callback object to
 * NetworkController requests.
 */
public class AadhaarAdditionalDetailsFragment extends Fragment implements View.OnClickListener, IWebServiceListener, com.android.postpaid_jk.network.IWebServiceListener {
    /**
     * logTag and tag are prefixed to every log line, and isDebugLogEnabled is passed to each
     * LogUtils call.
     */
    private final String logTag = "eCaf";
    private final String tag = "AadhaarAddtnlFrag";
    private final boolean isDebugLogEnabled = true;
    private EditText gstEditText;
    private View rootView;
    private IControllerFragmentInteractionButterfly controller;
    private Bitmap gstImageBitmap;
    private Uri gstImageUri;
    /**
     * Target width and height for decoding the GST bitmap. It stays 0 until onViewCreated computes
     * it, so setListeners and populateFields run only after that step.
     */
    private int imageSize;
    /**
     * Comes from the "billingstate" argument. It is sent with the state-code request and quoted in
     * the GST state-mismatch error.
     */
    private String billingState;
    private MySharedPrefs prefs;
    private TransactionBean transaction;
    private String planType;
    private String connectionType;
    private SelectedMyPlanBean selectedPlan;
    private PersonalDetailsBean personalDetails;
    private CorporateBean corporateDetails;
    /**
     * One flag per lookup response (company group and segment codes). The shared progress dialog
     * is dismissed only once both are true, so each new lookup must reset both.
     */
    private boolean groupLoaded, segmentLoaded;
    private CompanyByGroupBean companyByGroup;
    /**
     * Remembers the last TextInputLayout that was given an error, so the next submit, search or
     * GST edit can clear it.
     */
    private TextInputLayout errorLayout;

    /**
     * Fragment state is passed through getArguments, which onCreateView reads, rather than through
     * constructor parameters.
     */
    public AadhaarAdditionalDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Both flags must be true. For example, a group reply with segmentLoaded still false leaves
     * the dialog showing until the segment reply arrives.
     */
    private void dismissProgressIfReady() {
        if (groupLoaded && segmentLoaded) {
            CoreProgressDialogUtils.dismissProgressDialog(getActivity());
        }
    }

    /**
     * Acts only when a state code is known, because that is what enables the GST section. A code
     * of 1 to 15 characters is stored. Anything else, including empty text, clears the stored code
     * and drops the captured image.
     */
    private void saveGstCode() {
        if (!AppUtils.isBlank(personalDetails.getStateCode())) {
            // Reads the live text rather than personalDetails, so the current edit is what gets
            // stored.
            String gstCode = ((EditText) rootView.findViewById(R.id.E2)).getText().toString();

            if (gstCode.length() > 0 && gstCode.length() <= 15) {
                // Set GST code;
                personalDetails.setGstCode(gstCode);
            } else {
                personalDetails.setGstCode("");
                // Without a GST code the photo has nothing to back it, so the image and its upload
                // state are cleared as well.
                resetGstImage();
            }
        }
    }

    /**
     * Writes the captured URI into the "gst_image" entry of the TempDetailsBean image map. It
     * reuses an existing entry so that its task and sync flags survive. With no URI it changes
     * nothing.
     */
    private TempDetailsBean saveGstImageToTemp() {
        TempDetailsBean tempDetails = TempDetailsBean.getInstance();
        if (gstImageUri != null) {
            ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
            if (imageDetails == null) {
                imageDetails = new ImageDetailsBean();
            }
            imageDetails.setImageUri(gstImageUri.toString());
            tempDetails.getImageDetailsMap().put("gst_image", imageDetails);
        }
        return tempDetails;
    }

    /**
     * Copies the on-screen choices into the beans. It fetches TransactionBean.getInstance() afresh
     * instead of using the field.
     */
    private void saveFormFields() {
        TransactionBean transaction = TransactionBean.getInstance();
        // Position 0 is the "Select Reason" placeholder inserted by handleAvExemptResponse, so
        // only positions above 0 are real reasons. The placeholder means no exemption.
        if (((Spinner) rootView.findViewById(R.id.l7)).getSelectedItemPosition() > 0) {
            transaction.setAvExemptBean((AVExemptBean) ((Spinner) rootView.findViewById(R.id.l7)).getSelectedItem());
        } else {
            transaction.setAvExemptBean(null);
        }

        // Consolidated billing is true only when the selected item's text equals "Yes", ignoring
        // case. A null selection would throw, and the catch in onClick would end the submit there.
        boolean isConsolidatedBillingEnabled = ((Spinner) rootView.findViewById(R.id.p7)).getSelectedItem().toString().equalsIgnoreCase("Yes");
        personalDetails.setConsolidatedBilling(isConsolidatedBillingEnabled);

        // A blank PAN is stored as "" rather than kept as typed whitespace, which keeps
        // validateFields' blank checks consistent.
        String strPAN = ((EditText) rootView.findViewById(R.id.b3)).getText().toString();
        if (!AppUtils.isBlank(strPAN)) {
            personalDetails.setPan(strPAN);
        } else {
            personalDetails.setPan("");
        }

        // The parent fields are copied only for family child plans, so other plans keep whatever
        // the beans already hold.
        if (ModuleUtils.isFamilyChildPlan()) {
            personalDetails.setParentMsisdn(((EditText) rootView.findViewById(R.id.d3)).getText().toString());
            personalDetails.setBilledId(((EditText) rootView.findViewById(R.id.i2)).getText().toString());
            personalDetails.setParentId(((EditText) rootView.findViewById(R.id.c3)).getText().toString());
        }

        transaction.setCustValue(((EditText) rootView.findViewById(R.id.q2)).getText().toString());
    }

    /**
     * Watches the GST field so that the camera button w is usable only at exactly 15 characters.
     */
    private class GSTWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not required
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: typing the 15th character enables the button at full opacity. Deleting one
            // character drops back to 14, which disables it and discards the captured image.
            if (s.length() == 15) {
                rootView.findViewById(R.id.w).setEnabled(true);
                rootView.findViewById(R.id.w).setAlpha(1.0f);
            } else {
                // Any length other than 15 also clears an error shown earlier, so a stale GST
                // message does not linger while the user retypes.
                if (errorLayout != null) {
                    errorLayout.setErrorEnabled(false);
                    errorLayout.setError(null);
                }

                rootView.findViewById(R.id.w).setEnabled(false);
                rootView.findViewById(R.id.w).setAlpha(0.5f);
                AadhaarAdditionalDetailsFragment.this.resetGstImage();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Not required
        }
    }

    /**
     * Fills the exemption-reason spinner from the reply and restores any reason already chosen. An
     * error reply shows the server message and then hands control back to the controller.
     */
    private void handleAvExemptResponse(ResponseAvExemptBean responseAvExemptBean) {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());

        if ("Success".equalsIgnoreCase(responseAvExemptBean.getError().getErrorCode())) {
            // Update av-exempt-reasons spinner
            List<AVExemptBean> exempts = responseAvExemptBean.getResult();

            AVExemptBean defaultExempt = new AVExemptBean();
            defaultExempt.setExemptReason("Select Reason");
            // The placeholder is added into the reply's own list at index 0, shifting every real
            // reason up by one. This is what saveFormFields' position > 0 test relies on.
            exempts.add(0, defaultExempt);

            AvExemptReasonsButterflyAdapter adapter = new AvExemptReasonsButterflyAdapter(getActivity(), android.R.layout.simple_spinner_item, exempts);
            ((Spinner) rootView.findViewById(R.id.l7)).setAdapter(adapter);

            // Selects the first entry whose reason text matches the saved one, ignoring case. If
            // nothing matches, the spinner stays on the placeholder.
            if (transaction.getAvExemptBean() != null) {
                for (int i = 0; i < exempts.size(); i++) {
                    if (!exempts.get(i).getExemptReason().equalsIgnoreCase(transaction.getAvExemptBean().getExemptReason())) {
                        continue;
                    }
                    ((Spinner) rootView.findViewById(R.id.l7)).setSelection(i);
                    break;
                }
            }

        } else {
            CoreDialogUtils.showMessageWithListener(getActivity(), responseAvExemptBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    navigateToAdditionalDetails();
                }
            });
        }
    }

    /**
     * Dismisses the dialog that onViewCreated showed. On success with a non-blank state code, it
     * stores that code and reveals G6. That stored code is what switches on GST handling in
     * saveGstCode, populateFields and validateFields.
     */
    private void handleStateCodeResponse(ResponseStateCodeBean responseStateCodeBean) {
        CoreProgressDialogUtils.dismissProgressDialog(getActivity());

        if (responseStateCodeBean.getError().getErrorCode().equalsIgnoreCase("Success")) {
            if (!AppUtils.isBlank(responseStateCodeBean.getResult().getStateCode())) {
                personalDetails.setStateCode(responseStateCodeBean.getResult().getStateCode());
                rootView.findViewById(R.id.G6).setVisibility(View.VISIBLE);
            } else {
                // A success reply with a blank state code is still treated as an error, because
                // GST checks cannot run without one.
                CoreDialogUtils.showMessageWithListener(getActivity(), "State code is empty", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        navigateToAdditionalDetails();
                    }

                });
            }
        } else {
            CoreDialogUtils.showMessageWithListener(getActivity(), responseStateCodeBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    navigateToAdditionalDetails();
                }
            });
        }
    }

    /**
     * Marks the segment lookup done before anything else, so the shared dialog can close even if
     * the reply is an error.
     */
    private void handleSegmentCodeResponse(ResponseGroupSegmentCodeBean responseGroupSegmentCodeBean) {
        segmentLoaded = true;
        dismissProgressIfReady();

        if ("Success".equalsIgnoreCase(responseGroupSegmentCodeBean.getError().getErrorCode())) {
            // The result arrives as a code-to-description map and is turned into SegmentCodeBean
            // objects first.
            applySegmentCodes(toSegmentCodeList(responseGroupSegmentCodeBean.getResult()));
        } else {
            CoreDialogUtils.showMessageWithListener(getActivity(), responseGroupSegmentCodeBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    navigateToAdditionalDetails();
                }
            });
        }
    }

    /**
     * Marks the group lookup done first for the same reason. On success it keeps the result and
     * fills the group code, group name, company code and company name fields from it.
     */
    private void handleGroupSearchResponse(ResponseCompanyByGroupBean responseCompanyByGroupBean) {
        groupLoaded = true;
        dismissProgressIfReady();

        if ("Success".equalsIgnoreCase(responseCompanyByGroupBean.getError().getErrorCode())) {
            companyByGroup = responseCompanyByGroupBean.getResult();

            ((EditText) rootView.findViewById(R.id.B2)).setText(companyByGroup.getId().getGroupId().getGroupCode());
            ((EditText) rootView.findViewById(R.id.C2)).setText(companyByGroup.getId().getGroupId().getGroupName());
            ((EditText) rootView.findViewById(R.id.n2)).setText(companyByGroup.getCompanyCode());
            ((EditText) rootView.findViewById(R.id.o2)).setText(companyByGroup.getCompanyName());
        } else {
            CoreDialogUtils.showMessageWithListener(getActivity(), responseCompanyByGroupBean.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    navigateToAdditionalDetails();
                }
            });
        }
    }

    private void applySegmentCodes(List<SegmentCodeBean> segmentCodes) {
    }

    /**
     * Makes one SegmentCodeBean per map key, with the key as the code and its value as the
     * description. For example, a map holding "A" mapped to "Alpha" gives one bean with code "A"
     * and description "Alpha". The order follows HashMap iteration, and an empty map gives an
     * empty list.
     */
    private List<SegmentCodeBean> toSegmentCodeList(HashMap<String, String> segmentCodesRef) {
        List<SegmentCodeBean> segmentCodes = new ArrayList<>();

        for (String key : segmentCodesRef.keySet()) {
            SegmentCodeBean seg = new SegmentCodeBean();
            seg.setCode(key);
            seg.setDesc(segmentCodesRef.get(key));

            segmentCodes.add(seg);
        }
        return segmentCodes;
    }

    /**
     * Static entry point that performs the same hand-back to the controller for a given fragment
     * instance.
     */
    static void onErrorDialogDismissed(AadhaarAdditionalDetailsFragment fragment) {
        fragment.navigateToAdditionalDetails();
    }

    /**
     * Sends the controller the fragment id and the t view with a null bundle. It does nothing when
     * the controller is null, as it is after onDetach.
     */
    private void navigateToAdditionalDetails() {
        if (controller != null) {
            controller.onFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT
                    , rootView.findViewById(R.id.t), null);
        }
    }

    /**
     * Clears the in-memory URI and bitmap and the preview. It also resets the shared "gst_image"
     * entry, keeping the entry in the map but leaving it with no URI and no upload state.
     */
    private void resetGstImage() {
        // Reset gst image
        gstImageBitmap = null;
        gstImageUri = null;
        ((ImageView) rootView.findViewById(R.id.J4)).setImageDrawable(null);

        ImageDetailsBean imageDetails = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");
        if (imageDetails != null) {
            // Only an unsynced task is cancelled, since a synced task has already finished its
            // upload.
            if (imageDetails.getImageTask() != null && !imageDetails.isSynced()) {
                imageDetails.getImageTask().cancel(true);
            }

            imageDetails.setSynced(false);
            imageDetails.setInitiated(false);
            imageDetails.setImageUri(null);
        }
    }

    /**
     * Restores saved values into the view. It runs before the state-code reply arrives, so the GST
     * prefill depends on a state code already present on the personalDetails argument.
     */
    private void populateFields() {
        if (personalDetails != null && !AppUtils.isBlank(personalDetails.getStateCode())) {
            // Only a full 15-character code is restored. Because the GSTWatcher is already
            // attached, this setText also enables the camera button.
            if (!AppUtils.isBlank(personalDetails.getGstCode()) && personalDetails.getGstCode().length() == 15) {
                ((EditText) rootView.findViewById(R.id.E2)).setText(personalDetails.getGstCode());
            }
            if (!AppUtils.isBlank(personalDetails.getPan())) {
                ((EditText) rootView.findViewById(R.id.b3)).setText(personalDetails.getPan());
            }

            ImageDetailsBean imageDetails = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");
            if (imageDetails != null && imageDetails.getImageUri() != null) {
                gstImageUri = Uri.parse(imageDetails.getImageUri());
                // The previous bitmap is recycled before a new one is decoded, so repeated visits
                // do not keep old bitmaps alive.
                AppUtils.recycleBitmapSafely(gstImageBitmap);
                gstImageBitmap = AppUtils.decodeUriBitmap(gstImageUri, imageSize, imageSize);
                ((ImageView) rootView.findViewById(R.id.J4)).setImageBitmap(gstImageBitmap);
            }
        }

        // The parent fields are refilled only for non-P2P family child plans, matching where
        // saveFormFields and validateFields use them.
        if (!ModuleUtils.isP2pConnection() && ModuleUtils.isFamilyChildPlan()) {
            ((EditText) rootView.findViewById(R.id.d3)).setText(personalDetails.getParentMsisdn());
            ((EditText) rootView.findViewById(R.id.i2)).setText(personalDetails.getBilledId());
            ((EditText) rootView.findViewById(R.id.c3)).setText(personalDetails.getParentId());
        }

        // When corporate details exist, only the company name is shown from the company master
        // bean.
        if (corporateDetails != null) {
            CompanyBean companyBean = corporateDetails.getCompMasterBean();
            ((EditText) rootView.findViewById(R.id.o2)).setText(companyBean.getCompanyName());
        }

        // The customer value is prefilled from the chosen bill plan, but only for non-P2P
        // conventional plans.
        if (!ModuleUtils.isP2pConnection() && ModuleUtils.isConventionalPlan()) {
            if (selectedPlan != null && selectedPlan.getBillPlan() != null) {
                ((EditText) rootView.findViewById(R.id.q2)).setText(selectedPlan.getBillPlan().getCustValue());
            }
        }
    }

    /**
     * Wires the four buttons to onClick, the GST watcher, and the two spinner listeners.
     */
    private void setListeners() {
        // Set click listeners
        rootView.findViewById(R.id.q5).setOnClickListener(this);
        rootView.findViewById(R.id.t).setOnClickListener(this);
        rootView.findViewById(R.id.Y).setOnClickListener(this);
        rootView.findViewById(R.id.w).setOnClickListener(this);

        // Set TextWatcher for GST
        gstEditText = (EditText) rootView.findViewById(R.id.E2);
        // This is attached before populateFields runs, so restored GST text passes through the
        // watcher too.
        gstEditText.addTextChangedListener(new GSTWatcher());

        ((Spinner) rootView.findViewById(R.id.o7)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Position 0 is treated as a placeholder. Any cast or adapter exception is
                    // caught and logged below.
                    CompanyByNameBean companyNameBean = (CompanyByNameBean) adapterView.getAdapter().getItem(position);

                    if (companyNameBean != null && position != 0) {
                        // A real company choice resets both loaded flags and shows the progress
                        // dialog. Dismissal then waits for both the group and segment handlers.
                        LogUtils.logDebug(logTag, tag + " >> onItemSelected >>\ncompanyId: " + companyNameBean.getCompanyId() + ",\ngroupId: " + companyNameBean.getGroupId(), isDebugLogEnabled);

                        // If selected reset the group listener, segment codes
                        groupLoaded = segmentLoaded = false;
                        CoreProgressDialogUtils.showProgressDialog(getActivity());
                    }

                } catch (Exception e) {
                    LogUtils.logError(logTag, tag + " >> onItemSelected >> Exception: " + e, isDebugLogEnabled, e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ((Spinner) rootView.findViewById(R.id.t7)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Copies the chosen segment's description into D2. A null item leaves D2 as it is.
                SegmentCodeBean segmentCode = (SegmentCodeBean) adapterView.getAdapter().getItem(position);

                if (segmentCode != null) {
                    // Set description
                    ((EditText) rootView.findViewById(R.id.D2)).setText(segmentCode.getDesc());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Each failure records errorLayout
     * and returns false, so only one error shows at a time. The family child checks come first,
     * then the GST and PAN checks, which apply only when a state code is known.
     */
    private boolean validateFields(PersonalDetailsBean personalDetails, CorporateBean corporateDetails) {
        // Validate parent msisdn fields
        if (AppUtils.refreshConnectionState() && !ModuleUtils.isP2pConnection() &&
                ModuleUtils.isFamilyChildPlan()) {
            if (AppUtils.isBlank(personalDetails.getParentMsisdn())) {
                errorLayout = rootView.findViewById(R.id.K8);
                errorLayout.setError("Please enter parent msisdn");
                return false;
            }
            // After the blank check, NumberValidateUtils.isTenDigitNonZeroStart must also accept
            // the parent MSISDN.
            if (!NumberValidateUtils.isTenDigitNonZeroStart(personalDetails.getParentMsisdn())) {
                errorLayout = rootView.findViewById(R.id.K8);
                errorLayout.setError("Please enter a valid parent msisdn");
                return false;
            }

            if (AppUtils.isBlank(personalDetails.getBilledId())) {
                errorLayout = rootView.findViewById(R.id.a8);
                errorLayout.setError("Please enter billed id");
                return false;
            }

            if (AppUtils.isBlank(personalDetails.getParentId())) {
                errorLayout = rootView.findViewById(R.id.J8);
                errorLayout.setError("Please enter parent mobile's account number");
                return false;
            }
        }

        // Validate GST fields
        if (!AppUtils.isBlank(personalDetails.getStateCode())) {

            // saveGstCode stores codes of 1 to 15 characters, so a stored code shorter than 15 is
            // rejected here.
            if (!AppUtils.isBlank(personalDetails.getGstCode()) && personalDetails.getGstCode().length() < 15) {
                errorLayout = getView().findViewById(R.id.n8);
                errorLayout.setError("Please enter a valid GST Code");
                errorLayout.requestFocus();
                return false;
            }

            // A 15-character code is split into a 2-character state code, a 10-character PAN and a
            // 3-character remainder.
            String gstCode = ((EditText) rootView.findViewById(R.id.E2)).getText().toString();
            if (!AppUtils.isBlank(gstCode) && gstCode.length() == 15) {
                // Parse gst code;
                String stCode = gstCode.substring(0, 2);
                // Example: for "27ABCDE1234F1Z5", stCode is "27", pan is "ABCDE1234F" and chkSum
                // is "1Z5".
                String pan = gstCode.substring(2, 12);
                String chkSum = gstCode.substring(12);

                // Match state code with current state
                if (!personalDetails.getStateCode().equalsIgnoreCase(stCode)) {
                    // The first two characters must equal the state code returned for the billing
                    // state, ignoring case.
                    errorLayout = getView().findViewById(R.id.n8);
                    errorLayout.setError("GST code not pertains to billing address state: " + billingState + " in case GST code mismatch.");
                    errorLayout.requestFocus();
                    return false;
                }

                // The embedded PAN must be exactly 5 letters, then 4 digits, then 1 letter, so
                // "ABCDE1234F" passes and "ABCD12345F" fails.
                if (!pan.matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                    errorLayout = getView().findViewById(R.id.n8);
                    errorLayout.setError("Please enter a valid GST Code");
                    errorLayout.requestFocus();
                    return false;
                }

                // Check PAN field
                if (AppUtils.isBlank(((EditText) rootView.findViewById(R.id.b3)).getText().toString())) {
                    // Once a full GST code is given, the PAN field becomes mandatory and must
                    // equal the PAN inside the GST code, ignoring case.
                    errorLayout = getView().findViewById(R.id.I8);
                    errorLayout.setError("Please enter your PAN");
                    errorLayout.requestFocus();
                    return false;
                } else if (!AppUtils.isBlank(pan) && !pan.equalsIgnoreCase(((EditText) rootView.findViewById(R.id.b3)).getText().toString())) {
                    errorLayout = getView().findViewById(R.id.I8);
                    errorLayout.setError("PAN mismatch");
                    errorLayout.requestFocus();
                    return false;
                }

                // Image validation
                ImageDetailsBean imageDetails = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("gst_image");

                // A full GST code also needs a stored image URI. onClick saves the image before
                // calling validateFields, so a photo taken on this visit counts.
                if (imageDetails == null || imageDetails.getImageUri() == null) {
                    AppUtils.showToast(getActivity(), "Please capture GST Document's Image", 2, 0);
                    return false;
                }
            }

            // This PAN format check applies even without a GST code, but only inside the
            // state-code branch.
            if (!AppUtils.isBlank(personalDetails.getPan())) {
                if (!personalDetails.getPan().matches("^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                    errorLayout = getView().findViewById(R.id.I8);
                    errorLayout.setError("Please enter valid PAN");
                    errorLayout.requestFocus();
                    return false;
                }
            }
        }

        // Returned only when every check that applied has passed.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.logDebug(logTag, tag + " >> onActivityResult", isDebugLogEnabled);

        // 101 is the request code used when the camera starts in onClick. Any other code or a
        // cancelled result is ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {
                // The captured image comes back as a Uri in the "image" extra. A null URI skips
                // the preview but still resets the upload flags below.
                gstImageUri = data.getParcelableExtra("image");

                if (gstImageUri != null) {
                    AppUtils.recycleBitmapSafely(gstImageBitmap);
                    gstImageBitmap = AppUtils.decodeUriBitmap(gstImageUri, imageSize, imageSize);
                    ((ImageView) rootView.findViewById(R.id.J4)).setImageBitmap(gstImageBitmap);
                }

                // The map entry's URI itself is not updated here. saveGstImageToTemp writes it
                // when the user submits or goes back.
                TempDetailsBean tempDetails = TempDetailsBean.getInstance();
                ImageDetailsBean imageDetails = (ImageDetailsBean) tempDetails.getImageDetailsMap().get("gst_image");
                if (imageDetails == null) {
                    imageDetails = new ImageDetailsBean();
                }

                // If a task is running, and a new image is found cancel that task.
                if (imageDetails.getImageTask() != null && !imageDetails.isSynced()) {
                    LogUtils.logDebug(logTag, tag + " >> onActivityResult >> Cancelled the task: " + "gst_image", isDebugLogEnabled);
                    imageDetails.getImageTask().cancel(true);
                }

                // A new capture is always treated as not yet uploaded, so any earlier sync result
                // is discarded.
                imageDetails.setSynced(false);
                imageDetails.setInitiated(false);

                tempDetails.getImageDetailsMap().put("gst_image", imageDetails);
            } catch (Exception e) {
                // Exceptions are logged, so a failed capture leaves the previous preview on
                // screen.
                LogUtils.logError(logTag, tag + " >> onActivityResult >> Exception: " + e, isDebugLogEnabled, e);
            }
        }
    }

    /**
     * Handles four buttons: q5 submits with validation, t goes back without it, w opens the
     * camera, and Y runs the group search input checks. Every branch runs inside one try, so an
     * exception ends the click with only a log entry.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.q5) {
                AppUtils.hideKeyboard(getActivity());
                if (errorLayout != null) {
                    errorLayout.setErrorEnabled(false);
                    errorLayout.setError(null);
                }

                // The order matters: the fields, image and GST code are saved to the beans before
                // validateFields reads them. An invalid GST code makes saveGstCode clear the image
                // URI that saveGstImageToTemp has just written.
                saveFormFields();
                saveGstImageToTemp();
                saveGstCode();

                if (validateFields(personalDetails, corporateDetails)) {
                    if (ModuleUtils.isRegularConnection()) {
                        // Regular connections record the current time as the number selection
                        // date, formatted with format 3.
                        transaction.setNumberSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
                    }
                    // The bundle keys match the ones onCreateView reads, so the next screen gets
                    // the same three beans.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selectedplan", selectedPlan);
                    bundle.putSerializable("personaldetails", personalDetails);
                    bundle.putSerializable("corporatedetails", corporateDetails);
                    controller.onFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, view, bundle);
                }
            } else if (view.getId() == R.id.t) {
                // Going back still saves the entered data, but skips validation. Here saveGstCode
                // runs first, so a cleared image is never written back to the map.
                AppUtils.hideKeyboard(getActivity());

                saveFormFields();
                saveGstCode();
                saveGstImageToTemp();

                Bundle bundle = new Bundle();
                bundle.putSerializable("personaldetails", personalDetails);
                bundle.putSerializable("corporatedetails", corporateDetails);
                controller.onFragmentInteraction(Fragments.AADHAAR_CAF_ADDITIONAL_DETAILS_FRAGMENT, view, bundle);
            } else if (view.getId() == R.id.w) {
                // Start the camera
                CameraUtil.startCameraForResult(this, 101);
            } else if (view.getId() == R.id.Y) {
                // Checks the search text and shows errors on S8. For example, "ab" is non-blank
                // but shorter than 3, so it gets the minimum-length error. Only a text of 3 or
                // more characters reaches the progress dialog.
                AppUtils.hideKeyboard(getActivity());
                if (errorLayout != null) {
                    errorLayout.setErrorEnabled(false);
                    errorLayout.setError(null);
                }

                String searchString = ((EditText) rootView.findViewById(R.id.t3)).getText().toString();
                if (AppUtils.isBlank(searchString)) {
                    errorLayout = rootView.findViewById(R.id.S8);
                    errorLayout.setError("Please enter search string");
                } else if (!AppUtils.isBlank(searchString) && searchString.length() < 3) {
                    errorLayout = rootView.findViewById(R.id.S8);
                    errorLayout.setError("Please enter search string minimum of length 3");
                } else {
                    CoreProgressDialogUtils.showProgressDialog(getActivity());
                }
            }
        } catch (Exception e) {
            // Any exception in a branch is logged and no navigation happens.
            LogUtils.logError(logTag, tag + " >> onClick >> Exception: " + e, isDebugLogEnabled, e);
        }
    }

    /**
     * The view is inflated once and reused, so entered text survives when the fragment's view is
     * rebuilt. The arguments and singletons are re-read on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.postpaid_aadhaar_additional_details, container, false);
            }

            prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            transaction = TransactionBean.getInstance();
            planType = transaction.getPlanType();
            connectionType = transaction.getConnectionType();
            LogUtils.logDebug(logTag, tag + " >> onCreateView >>\nConnectionType: " + connectionType + ",\nPlanType: " + planType, isDebugLogEnabled);
            // Missing arguments throw here. The exception is caught and logged, and the existing
            // rootView is still returned.
            selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
            corporateDetails = (CorporateBean) getArguments().getSerializable("corporatedetails");
            billingState = getArguments().getString("billingstate");
        } catch (Exception e) {
            LogUtils.logError(logTag, tag + " >> onCreateView >> Exception: " + e, isDebugLogEnabled, e);
        }

        return rootView;
    }

    /**
     * Clearing the controller makes later calls to navigateToAdditionalDetails do nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    /**
     * Prepares the screen in order: visibility, state-code request, plan-specific layout, image
     * size, listeners, prefill, then the exemption-reason request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            rootView.findViewById(R.id.t).setVisibility(View.VISIBLE);
            // y0 is hidden for the JK10 and budget postpaid variants.
            if (AppUtils.refreshConnectionState() && (CoreAppUtils.isJk10() || CoreAppUtils.isBudgetPostpaid())) {
                rootView.findViewById(R.id.y0).setVisibility(View.GONE);
            }

            // handleStateCodeResponse dismisses this dialog when the reply arrives.
            CoreProgressDialogUtils.showProgressDialog(getActivity());
            NetworkController networkController = new NetworkController(getActivity());
            networkController.requestStateCode(RequestConfig.GST_STATE_CODE, this, "", billingState);

            if (!ModuleUtils.isP2pConnection()) {
                // Family parent or MyPlan locks the billing spinner at position 0, and family
                // child locks it at position 1. Conventional plans hide it and show H6 instead.
                if (ModuleUtils.isMyPlanOrFamilyParent()) {
                    ((Spinner) rootView.findViewById(R.id.p7)).setSelection(0);
                    rootView.findViewById(R.id.p7).setEnabled(false);
                } else if (ModuleUtils.isFamilyChildPlan()) {
                    ((Spinner) rootView.findViewById(R.id.p7)).setSelection(1);
                    rootView.findViewById(R.id.p7).setEnabled(false);
                    rootView.findViewById(R.id.Z4).setVisibility(View.GONE);
                    ((TextInputLayout) rootView.findViewById(R.id.J8)).setHint("parent mobile's account number *");
                } else if (ModuleUtils.isConventionalPlan()) {
                    rootView.findViewById(R.id.oa).setVisibility(View.GONE);
                    rootView.findViewById(R.id.p7).setVisibility(View.GONE);
                    rootView.findViewById(R.id.H6).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.r8).setVisibility(View.GONE);
                }
            }

            // Image size
            imageSize = (int) AppUtils.pxToDp(getResources().getInteger(R.integer.b), getActivity());
            // setListeners must come before populateFields so the GST watcher reacts to the
            // restored text.
            setListeners();
            populateFields();

            // An empty exemption list in ListController hides the reason spinner and its label.
            // Otherwise the reasons are fetched from the server.
            if (ListController.getInstance().getExemptReasons().isEmpty()) {
                rootView.findViewById(R.id.l7).setVisibility(View.GONE);
                rootView.findViewById(R.id.ga).setVisibility(View.GONE);
            } else {
                // Both this reply and the state-code reply dismiss the dialog when they arrive,
                // whichever comes first.
                CoreProgressDialogUtils.showProgressDialog(getActivity());
                networkController = new NetworkController(getActivity());
                networkController.requestAvExemptReasons(RequestConfig.AV_EXEMPT_DETAILS, this);
            }

            // When the generic API was edited, segmentLoaded is set in advance, so dismissal waits
            // only for the group reply. Otherwise the segment spinner is disabled.
            if ((selectedPlan != null && selectedPlan.isGenericApiEdited())) {
                segmentLoaded = true;
                CoreProgressDialogUtils.showProgressDialog(getActivity());

            } else {
                rootView.findViewById(R.id.t7).setEnabled(false);
            }

            // For non-P2P family child plans, the profile name is put into d3 and the field is
            // locked.
            if (!ModuleUtils.isP2pConnection() && ModuleUtils.isFamilyChildPlan()
                    && CommonUtilities.isNotBlank(MyApplication.getInstance().getProfileName())) {
                ((EditText) rootView.findViewById(R.id.d3)).setText(MyApplication.getInstance().getProfileName());
                rootView.findViewById(R.id.d3).setEnabled(false);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, and it is logged.
            LogUtils.logError(logTag, tag + " >> onViewCreated >> Exception: " + e, isDebugLogEnabled, e);
        }
    }

    /**
     * Every failed request, whatever its type, hands control back to the controller.
     */
    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorCode,
                                   String errorMessage) {
        navigateToAdditionalDetails();
    }

    /**
     * Sends each reply to the handler for its request type. A reply of the wrong type throws
     * ClassCastException, which the catch below handles.
     */
    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object responseBean) {
        try {
            switch (requestConfig) {
                case AV_EXEMPT_DETAILS:
                    handleAvExemptResponse((ResponseAvExemptBean) responseBean);
                    break;

                case GST_STATE_CODE:
                    handleStateCodeResponse((ResponseStateCodeBean) responseBean);
                    break;

                case SEARCH_GROUP_DETAILS:
                    handleGroupSearchResponse((ResponseCompanyByGroupBean) responseBean);
                    break;

                case GROUP_SEGMENT_CODE_DETAILS:
                    handleSegmentCodeResponse((ResponseGroupSegmentCodeBean) responseBean);
                    break;

                // Other request types are ignored.
                default:
                    break;
            }
        } catch (Exception e) {
            // Dismissing here keeps a handler exception from leaving the progress dialog on
            // screen.
            CoreProgressDialogUtils.dismissProgressDialog(getActivity());
            LogUtils.logError(logTag, tag + " >> onWebServiceSuccess >> Exception: " + e, isDebugLogEnabled, e);
        }
    }
}
