/*
 * Shows the signed-in retailer's account screen: profile, shop address, dKYC and eKYC badges and
 * reason lines, POS verification status, action buttons and a list of agents. Half a second after
 * the views are bound, it asks the gateway controller for the account verification data. The
 * controller answers through onResponse or onError, and onResponse routes a MyAccountResponse to
 * handleMyAccountResponse and a DeleteAgentResponseVO to handleDeleteAgentResponse.
 * handleMyAccountResponse stores the eKYC data, flags and POS status in fields before the view
 * updates run, because later steps and the button handlers read those fields rather than the
 * response. The action buttons, the agent list header and the verify callback all open the POS
 * container through showPosContainer, which hands it the stored terms, address, field access and
 * verification state.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelabs.basedata.bean.AgentInfo;
import com.zalmevex.agilelabs.basedata.bean.FieldAccess;
import com.zalmevex.agilelabs.basedata.bean.MyAccountAddress;
import com.zalmevex.agilelabs.basedata.bean.RetailerInfo;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.prepaid.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDRegistrationLOBFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.RetailerAgentManagFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.DeleteAgentResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.ManageLoanFragment;
import com.zalmevex.agilelabs.obtevio.retailerverification.PosUtils;
import com.zalmevex.agilelabs.obtevio.retailerverification.adapter.AgentsListAdapter;
import com.zalmevex.agilelabs.obtevio.retailerverification.bean.MyAccountResponse;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.SpacesItemDecoration;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as both the agent list's click listener and the network callback target, so the adapter
 * and the controller both call back into this fragment.
 */
public class RetailerInfoFragment extends BaseFragment implements
        AgentsListAdapter.AgentListClickListener, OnwebServiceListener<Object> {
    private RetailerTypefaceView nameView;
    private RetailerTypefaceView statusTagView;
    private RetailerTypefaceView mobileNumberView;
    private RetailerTypefaceView dkycStatusView;
    private RetailerTypefaceView posCommentsView;
    private RetailerTypefaceView shopNameView;
    private RetailerTypefaceView posCodeView;
    private RetailerTypefaceView shopAddressLabelView;
    private RetailerTypefaceView addressView;
    private RetailerTypefaceView shopAddressExtraView;
    private AppCompatButton primaryButton,secondaryButton;
    /**
     * tnc is the terms text handed to the POS container. updateRetailerInfo sets it from the
     * retailer, while onHeaderClicked and onVerifyClicked overwrite it, so its value depends on
     * which of them ran last.
     */
    private String tnc,agentTnc;
    private RecyclerView agentsRecyclerView;
    private AgentsListAdapter agentsAdapter;
    /**
     * Created lazily by initNetworkController; go through that method rather than the field so the
     * callbacks get registered.
     */
    private GatewayNetworkController networkController13;
    /**
     * Set only when the user confirms a delete, and read when the delete response arrives to know
     * which row to remove.
     */
    private AgentInfo selectedAgent;
    private MyAccountAddress shopAddress;
    private FieldAccess fieldAccess;
    /**
     * isVerified is true for dKYC status V or UR and is passed on primary button taps;
     * alreadyVerified follows updateVerifiedFlag and is copied into the shop address before the
     * POS container opens.
     */
    private boolean alreadyVerified, isVerified = false;
    private ImageView retailerImageView;
    private LinearLayout loanLayout;
    private String shopName;
    private VerificationResponseVO.EkycData ekycData;
    private VerificationResponseVO.EkycFlags ekycFlags;

    /**
     * Copied from the latest account result. updateRetailerInfo reads it to choose the badge
     * layout, so it must be set before that call.
     */
    private boolean ekycOnboardEnabled;
    private BaseApp baseApp;
    private DialogUtil dialogUtil;
    private RetailerTypefaceView underReviewView;
    private VerificationResponseVO.PosVerificationStatus posVerificationStatus;
    private boolean isDefaultStatus;
    private String retailerNumber;
    private LinearLayout bmdRegisterLayout;
    private RetailerTypefaceView dkycBadgeView;
    private RetailerTypefaceView ekycBadgeView;
    private RetailerTypefaceView ekycStatusView;

    public static RetailerInfoFragment newInstance() {
        return new RetailerInfoFragment();
    }

    /**
     * Returns the one controller for this fragment, creating it on first use. The inner call runs
     * after the field is assigned, so it returns that same instance and setCallbacks is applied
     * once, routing results to this fragment's onResponse and onError.
     */
    private GatewayNetworkController initNetworkController() {
        if (networkController13 == null) {
            networkController13 = new GatewayNetworkController();
            initNetworkController().setCallbacks(getActivity(), this);
        }
        return networkController13;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.llRetailerContent;
    }

    @Override
    protected int getActionButtonId(){
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dlayout_retailer_info;
    }


    @Override
    public void onInfoClicked(final AgentInfo agent) {
        // Asks for confirmation before deleting. The dialog is dismissed for either button, and
        // only the first button starts the delete.
        showCustomDialog(getActivity(), "Do you want to Delete the agent: " + agent.getName(),
                "Yes",
                "No",
                true, R.color.black, R.color.blue, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                        if (v.getId() == R.id.btnFirst) {
                            // Kept so handleDeleteAgentResponse can remove this exact row from the
                            // adapter after the server replies.
                            selectedAgent = agent;
                            RetailerDialogUtils.showProgress(getActivity());
                            initNetworkController().deleteAgentPin(agent.getMsisdn(), getActivity(), RetailerInfoFragment.this);
                        }
                    }
                }, false);
    }

    @Override
    public void onDetailsClicked(AgentInfo info) {
        // Skipped when detached, since the transaction needs the activity's fragment manager.
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", info.getName());
            // The agent's Aadhaar number is not known here, so an empty value is passed.
            bundle.putString("aadhaarNumber", "");
            bundle.putString("mobileNumber", info.getMsisdn());
            Fragment fragment = new RetailerAgentManagFragment();
            fragment.setArguments(bundle);
            // add, not replace, keeps this fragment underneath, and the back-stack entry lets Back
            // return to it.
            getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("RetailerLapuFragment").add(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initView(rootView);
        baseApp = BaseApp.getInstance();
        dialogUtil = new DialogUtil();
        // Handler() binds to the calling thread's looper, so requestRetailerInfo runs there 500 ms
        // after the views are bound.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRetailerInfo();
            }
        },500);
    }

    private void requestRetailerInfo(){
        // Shows the loading state over the content area; onResponse and onError switch it back to
        // success.
        setStatus(STATUS.STATUS_LOADING, 0);
        // The result comes back through onResponse as a MyAccountResponse, or through onError.
        initNetworkController().getMyAccountVerification(false, baseApp.getUserIdentifier());
    }

    /**
     * Checks two levels of status, both compared ignoring case. The gateway status must be "200",
     * and then the nested retailer response's httpStatus must be "200", before the row is removed.
     * A gateway status other than 200 shows its own status and message. A nested failure shows the
     * nested status and message. A missing nested response is reported as a network error.
     */
    private void handleDeleteAgentResponse(DeleteAgentResponseVO responseVO) {
        if (responseVO.getStatus() == null) {
            RetailerUtils.getInstance().showErrorDialog(getActivity(), "network error", "error");
            return;
        }
        if (responseVO.getStatus().getStatus().equalsIgnoreCase("200")) {
            if (responseVO.getResult() != null &&
                    responseVO.getResult().getRetailerResponse() != null &&
                    responseVO.getResult().getRetailerResponse().getHttpStatus() != null) {
                if (responseVO.getResult().getRetailerResponse().getHttpStatus()
                        .equalsIgnoreCase("200")) {
                    // With no adapter yet there is no list to update, so neither the removal nor
                    // the toast happens.
                    if (agentsAdapter != null) {
                        agentsAdapter.removeAgent(selectedAgent);
                        Toast.makeText(BaseApp.getInstance(), "Agent Deleted", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showProgressDialog(responseVO.getResult().getRetailerResponse().getStatus()
                            .getStatus(), responseVO.getResult().getRetailerResponse().getStatus().getMessage());
                }
            } else {
                RetailerUtils.getInstance().showErrorDialog(getActivity(), "network error", "error");
            }
        } else {
            showProgressDialog(responseVO.getStatus().getStatus(), responseVO.getStatus().getMessage());
        }
    }

    /**
     * Code "9999" ends the session and nothing else is processed. Only code "200" with a result
     * fills the screen. Any other outcome shows a non-cancelable dialog with the server message,
     * or a generic one when the message is missing.
     */
    private void handleMyAccountResponse(MyAccountResponse response) {
        if (response.getStatus() != null && response.getStatus().getCode() != null && response.getStatus().getCode()
                .equals("9999")) {
            logoutAndRedirect();
            return;
        }

        if (response.getStatus() != null && response.getResult() != null && "200".equals(response
                .getStatus().getCode())) {
            // These fields are filled first because updateRetailerInfo, updateVerifiedFlag and the
            // button handlers read them instead of the response.
            agentTnc = response.getResult().getAgentTnc();
            ekycData = response.getResult().getRetailerInfo().getEkyc();
            ekycFlags = response.getResult().getEkycFlags();
            ekycOnboardEnabled = response.getResult().isEkycOnboardEnabled();
            posVerificationStatus = response.getResult().getRetailerInfo().getPosVerificationStatus();
            updateRetailerInfo(response.getResult().getRetailerInfo(),null);
            // The dKYC reason line is shown only for retailer status R or V_R, ignoring case. For
            // example, status "v_r" shows it and "UR" hides it.
            setDkycStatus(!"R".equalsIgnoreCase(response.getResult().getRetailerInfo().getStatus()) && !"V_R".equalsIgnoreCase(response.getResult().getRetailerInfo().getStatus()) ? View.GONE : View.VISIBLE, response.getResult().getRetailerInfo().getReason());
            // The eKYC reason line follows the same rule as dKYC but reads the eKYC status; a result
            // without eKYC data hides it.
            setEkycStatus(ekycData == null || !"R".equalsIgnoreCase(ekycData.getStatus()) && !"V_R".equalsIgnoreCase(ekycData.getStatus()) ? View.GONE : View.VISIBLE, ekycData == null ? null : ekycData.getReason());
            // The under-review line is meant for eKYC status UR or V. setUnderReviewReason only
            // changes the view when the reason text is non-empty.
            setUnderReviewReason(ekycData == null || !"UR".equalsIgnoreCase(ekycData.getStatus()) && !"V".equalsIgnoreCase(ekycData.getStatus())? View.GONE : View.VISIBLE , ekycData == null ? null : ekycData.getUnderReviewReason());
            setDefaultStatus(response.getResult().getRetailerInfo());
            // Agents may be added if either the retailer info or the eKYC flags allow it. For
            // example, retailer false with the eKYC flag true still allows it.
            setupAgentsList(response.getResult().getAgentInfo(),
                    (response.getResult().getRetailerInfo() != null && response.getResult().getRetailerInfo().isAgentAdditionAllowed())
                            || (response.getResult().getEkycFlags() != null && response.getResult().getEkycFlags().isEkycAgentAdditionAllowed())
                    , response.getResult().isEkycOnboardEnabled());
            // With eKYC onboarding and flags present, the primary button shows if either popup
            // flag asks for it; otherwise only the retailer flag counts. updateStatusViews runs
            // next and may change the same button again, so its decision wins.
            if (response.getResult().isEkycOnboardEnabled() && response.getResult().getEkycFlags() != null) {
                setActionButtonVisibility(!response.getResult().getRetailerInfo().isVerifyPopupTobeShown() && !response.getResult().getEkycFlags().isEkycVerifyPopupTobeShown() ? View.GONE : View.VISIBLE);
            } else {
                setActionButtonVisibility(!response.getResult().getRetailerInfo().isVerifyPopupTobeShown() ? View.GONE : View.VISIBLE);
            }
            updateStatusViews(response.getResult().getRetailerInfo().getStatus(), response.getResult());
            // The vendor code and channel given to FingerCapture come from this response, so
            // biometric capture uses the retailer loaded here.
            String vendorCode = RetailerUtils.getShopAddress(response.getResult().getRetailerInfo().getAddress());
            FingerCapture.Companion.getInstance().setVendorCode(vendorCode);
            FingerCapture.Companion.getInstance().setChannel(response.getResult().getRetailerInfo().getPosName());
        } else {
            dialogUtil.showDialog(getActivity(),
                    response.getStatus() != null && response.getStatus().getMessage()
                            != null ? response.getStatus().getMessage()
                            : getString(R.string.something_went_wrong), "close", "", false,
                    R.color.dialog_text_primary, R.color.dialog_text_secondary,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getActivity() == null) {
                                return;
                            }
                            dialogUtil.dismissDialog();
                        }
                    });
            // Made non-cancelable so the dialog closes only through its button.
            dialogUtil.getDialog().setCancelable(false);
        }
    }

    /**
     * Builds a new adapter for each response. When the activity is gone or the list is null, the
     * existing adapter stays in place.
     */
    private void setupAgentsList(List<AgentInfo> list, boolean isAgentAdditionAllowed,
                                 boolean ekycOnboardEnabled) {
        if (getActivity() != null && list != null) {
            List<String> nonremovalbelist = null;
            try {
                String nonremovalbe = BaseApp.getInstance().getAppFlags()
                        .getNonRemovableAgentList();
                // Splits the comma-separated flag value, trimming spaces around commas, so "A1 ,
                // B2,C3" becomes [A1, B2, C3]. Any exception leaves the list null, and that null
                // is passed to the adapter as is.
                if (nonremovalbe != null)
                    nonremovalbelist = Arrays.asList(nonremovalbe.split("\\s*,\\s*"));
            } catch (Exception e) {
            }
            agentsAdapter = new AgentsListAdapter(getActivity(), list,
                    this, isAgentAdditionAllowed, nonremovalbelist, ekycOnboardEnabled);
            agentsRecyclerView.setAdapter(agentsAdapter);
        }
    }

    /**
     * Reached only when eKYC is V and a POS status exists. It first hides the primary button and
     * shows the secondary one, then styles the tile by POS status, matched case-sensitively. UR
     * hides the secondary button and shows the comments. R offers reapplying and shows the
     * message. NV asks for POS details. Any other status leaves the secondary button with its
     * previous text.
     */
    private void updatePosStatusViews(String posStatus, String posMessage, String comments) {
        primaryButton.setVisibility(View.GONE);
        secondaryButton.setVisibility(View.VISIBLE);
        switch (posStatus) {
            case "UR": {
                secondaryButton.setVisibility(View.GONE);
                statusTagView.setVisibility(View.VISIBLE);
                statusTagView.setText(getString(R.string.under_review));
                statusTagView.setBackgroundResource(R.drawable.bg_status_tile_yellow);
                // styleStatusView hides the comments view when the text is null or empty.
                styleStatusView(posCommentsView, comments, R.color.pos_tile_text_yellow);

                break;
            }
            case "R": {
                statusTagView.setVisibility(View.VISIBLE);
                statusTagView.setText(R.string.rejected);
                statusTagView.setBackgroundResource(R.drawable.bg_status_tile_red);
                secondaryButton.setText(getString(R.string.re_apply));
                styleStatusView(posCommentsView, posMessage, R.color.pos_tile_text_red);
                break;
            }
            case "NV": {
                secondaryButton.setText(getString(R.string.submit_your_pos_details));
                secondaryButton.setBackgroundResource(R.drawable.bg_primary_button);
                posCommentsView.setVisibility(View.GONE);
                break;
            }
        }
    }


    /**
     * Used when eKYC onboarding is off or there is no eKYC data. Matching is exact: R or V_R
     * offers applying again, NV offers POS registration, and any other status keeps the visibility
     * set by setActionButtonVisibility. status must not be null.
     */
    private void updateButtonForStatus(String status) {
        if (status.equals("R") ||
                status.equals("V_R")) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(getString(R.string.apply_again));
        } else if (status.equals("NV")) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(getString(R.string.pos_registration));
        }
    }

    /**
     * status is the dKYC status and displayStatus the eKYC status, both compared ignoring case.
     * The button hides when eKYC is V or either status is UR. Otherwise it shows, with text chosen
     * in order: either status R gives apply again, dKYC V with eKYC NV gives complete POS
     * registration, and anything else gives POS registration. For example, dKYC V_R with eKYC NV
     * gives POS registration, since neither is R and dKYC is not V.
     */
    private void updateButtonForStatuses(final String status, final String displayStatus, MyAccountResponse.Result result) {


        if (displayStatus.equalsIgnoreCase("V") || (status.equalsIgnoreCase("V") &&
                displayStatus.equalsIgnoreCase("V")) || status.equalsIgnoreCase("UR") ||
                displayStatus.equalsIgnoreCase("UR")) {
            primaryButton.setVisibility(View.GONE);
        } else {
            primaryButton.setVisibility(View.VISIBLE);

            if (status.equalsIgnoreCase("R") || displayStatus.equalsIgnoreCase("R")) {
                primaryButton.setText(getString(R.string.apply_again));
            } else if (status.equalsIgnoreCase("V") && displayStatus.equalsIgnoreCase("NV")) {
                primaryButton.setText(getString(R.string.complete_pos_registration));
            } else {
                primaryButton.setText(getString(R.string.pos_registration));
            }
        }

    }

    /**
     * Matches the listener shape of showAlertDialog so it can be passed as a lambda; the dialog
     * and button arguments are ignored.
     */
    private void onDismissDialog(DialogInterface dialog, int which){
        dismissDialog();
    }

    /**
     * Opens the POS container in mode 0, the same as the primary button, using the shown name and
     * the stored number and verification state.
     */
    private void onSecondaryClick(View view){
        showPosContainer(0, nameView.getText().toString(), retailerNumber, ekycOnboardEnabled, ekycData, ekycFlags, isVerified, posVerificationStatus);
    }

    /**
     * Assumes the host is a BaseActivity; the cast fails otherwise.
     */
    private void openBmdRegistration(View view){
        ((BaseActivity) getActivity()).replaceContentFragment(BMDRegistrationLOBFragment.Companion.newInstance(), false, 0, 0, 0, 0, true);
    }

    private void updateStatusViews(String status, MyAccountResponse.Result response) {

        // Defaults: with no eKYC status, displayStatus is "", which takes the
        // updateButtonForStatuses path. With no POS verification status, posStatus stays null.
        String displayStatus = "";
        String posStatus = null;
        String message = "";
        String comments = "";
        if (response.getRetailerInfo().getEkyc() != null && response.getRetailerInfo().getEkyc().getStatus() != null) {
            displayStatus = response.getRetailerInfo().getEkyc().getStatus();
        }
        if (response.getRetailerInfo().getPosVerificationStatus() != null) {
            posStatus = response.getRetailerInfo().getPosVerificationStatus().getPosStatus();
        }
        if (response.getRetailerInfo().getPosVerificationStatus() != null) {
            message = response.getRetailerInfo().getPosVerificationStatus().getMessage();
        }
        if (response.getRetailerInfo().getPosVerificationStatus() != null) {
            comments = response.getRetailerInfo().getPosVerificationStatus().getComments();
        }

        // With onboarding and eKYC data, eKYC V plus a POS status shows the POS tile, and other
        // combinations choose the primary button from both statuses. Without them, only the dKYC
        // status counts. For example, eKYC "V" with POS "R" reaches updatePosStatusViews, while
        // eKYC "UR" hides the primary button.
        if (response.isEkycOnboardEnabled() && response.getRetailerInfo().getEkyc() != null){
            if(displayStatus != null){
                if(displayStatus.equalsIgnoreCase("V") && posStatus != null) {
                    updatePosStatusViews(posStatus, message, comments);
                }
                else {
                    updateButtonForStatuses(status, displayStatus, response);
                }
            }
        }
        else {
         updateButtonForStatus(status);
        }
     // Runs on every branch, so alreadyVerified is refreshed before any later showPosContainer
     // call.
     updateVerifiedFlag(status, response);
    }


    @Override
    protected void onErrorMessage(String msg) {

    }

    @Override
    protected void onDataReceived(Object dataReceived) {
    }


    /**
     * alreadyVerified counts "V", "V_R" and "V_UR" as verified; with eKYC onboarding and eKYC data
     * it prefers the POS status, else the eKYC status. A null status keeps the previous value.
     */
    private void updateVerifiedFlag(String status, MyAccountResponse.Result result) {
        if (result.isEkycOnboardEnabled() && result.getRetailerInfo().getEkyc() != null) {
            if(status != null){
                if (posVerificationStatus != null) {
                    // Reads the posVerificationStatus field set in handleMyAccountResponse, not
                    // the result, and compares exactly, so "v" does not count.
                    alreadyVerified = posVerificationStatus.getPosStatus().equals("V")
                            || posVerificationStatus.getPosStatus().equals("V_R")
                            || posVerificationStatus.getPosStatus().equals("V_UR");
                }
                else{
                    // eKYC data without a status counts as not verified.
                    alreadyVerified = "V".equals(result.getRetailerInfo().getEkyc().getStatus())
                            || "V_R".equals(result.getRetailerInfo().getEkyc().getStatus())
                            || "V_UR".equals(result.getRetailerInfo().getEkyc().getStatus());
                }
            }
        } else {
            if(status != null) {
                alreadyVerified = status.equals("V")
                        || status.equals("V_R")
                        || status.equals("V_UR");
            }
        }
    }
    /**
     * Compared exactly with "DEFAULT", so "default" gives false.
     */
    private void setDefaultStatus(RetailerInfo retailerInfo){
        isDefaultStatus =  retailerInfo.getStatus().equals("DEFAULT");
    }

    @Override
    public void onError(String message) {
        // Does nothing when the view is gone or the message is null. Otherwise it clears the
        // loading state and shows the message as a toast.
        if(getView() != null){
            if(message != null) {
                hideLoader();
                setStatus(STATUS.STATUS_SUCCESS, 0);
                // This placeholder error text is replaced with the generic string before it is
                // shown.
                if(message.equalsIgnoreCase("ErrorGenerateTask")) message = getView().getResources().getString(R.string.something_went_wrong);
                Utils.showToast(message);

            }
        }
    }

    @Override
    public void onResponse(Object object) {

        // Responses that arrive after detaching are dropped, because the handlers need the
        // activity for dialogs and views.
        if (getActivity() == null) {
            return;
        }
        hideLoader();
        setStatus(STATUS.STATUS_SUCCESS, 0);
        // Any other response type goes to the parent fragment when that parent is a BaseFragment;
        // otherwise it is dropped.
        if (object instanceof DeleteAgentResponseVO) {
            handleDeleteAgentResponse((DeleteAgentResponseVO) object);
        } else if (object instanceof MyAccountResponse) {
            handleMyAccountResponse((MyAccountResponse) object);
        } else if (getParentFragment() instanceof BaseFragment) {
            ((BaseFragment) getParentFragment()).onResponse(object);
        }
    }

    /**
     * type is 0 from the action buttons, 1 from onVerifyClicked and 3 from onHeaderClicked. The
     * shop name, address, terms and field access come from fields that are filled only after a
     * successful account response or by the callers.
     */
    private void showPosContainer(int type, String retailerName, String contactNumber, boolean ekycOnboardEnabled, VerificationResponseVO.EkycData mEkycData, VerificationResponseVO.EkycFlags ekycFlags, boolean verifyTobeShown, VerificationResponseVO.PosVerificationStatus posVerificationStatus) {
        if(getActivity() != null){
            // Pushes the current verified state into the address object the container receives.
            if(shopAddress != null) shopAddress.setAlreadyVerified(alreadyVerified);
            ((BaseActivity) getActivity()).replaceContentFragment(PosContainerFragment.newInstance(type, this.shopName, retailerName, shopAddress, tnc, contactNumber, fieldAccess, ekycOnboardEnabled, mEkycData, ekycFlags, verifyTobeShown, posVerificationStatus, baseApp.getRetailerVo(baseApp.getUserIdentifier()).getEcafPosCircle()), false, 0, 0, 0, 0, true);
        }
    }

    /**
     * Fills the profile card and stores the terms, number, field access, shop address and shop
     * name that later steps use. Any exception stops the update at that point and is only printed,
     * so views after that point keep their previous content.
     */
    private void updateRetailerInfo(RetailerInfo retailerInfo, ArrayList<MyAccountAddress> addressArrayList){
        try {
            // UR counts as verified here, unlike alreadyVerified, which uses V, V_R and V_UR.
            isVerified = retailerInfo.getStatus().equalsIgnoreCase("V") || retailerInfo.getStatus().equalsIgnoreCase("UR");
            tnc = retailerInfo.getTnc();
            retailerNumber = retailerInfo.getNumber();
            fieldAccess = retailerInfo.getFieldAccess();
            VerificationResponseVO.PosVerificationStatus posVerificationStatus = retailerInfo.getPosVerificationStatus();
            // With onboarding and an eKYC status: eKYC V without a POS status shows one blue
            // success tag and hides both badges, and any other case shows both badges with their
            // own statuses. Without onboarding, only the dKYC badge is shown.
            if(ekycOnboardEnabled && retailerInfo.getEkyc() != null && retailerInfo.getEkyc().getStatus() != null){

                if(retailerInfo.getEkyc().getStatus().equalsIgnoreCase("V") && posVerificationStatus == null) {
                    statusTagView.setVisibility(View.VISIBLE);
                    statusTagView.setText(R.string.verify_pop_successful);
                    statusTagView.setBackgroundResource(R.drawable.bg_status_tile_blue);
                    dkycBadgeView.setVisibility(View.GONE);
                    ekycBadgeView.setVisibility(View.GONE);
                }else{
                    ekycBadgeView.setVisibility(View.VISIBLE);
                    dkycBadgeView.setVisibility(View.VISIBLE);
                    PosUtils.applyStatus(getContext(), ekycBadgeView, retailerInfo.getEkyc().getStatus() + "", "eKYC");
                    // Concatenating with "" passes a String to applyStatus even when the status is
                    // null.
                    PosUtils.applyStatus(getContext(), dkycBadgeView, retailerInfo.getStatus() + "", "dKYC");
                }
            }else {
                dkycBadgeView.setVisibility(View.VISIBLE);
                PosUtils.applyStatus(getContext(), dkycBadgeView, retailerInfo.getStatus() + "", null);
            }
            // Writes the dKYC reason text here. Whether it is visible is decided later by
            // setDkycStatus, which rewrites the same text.
            dkycStatusView.setText("dKYC- " + android.text.Html.fromHtml(String.format(getContext().getString(R.string.reason_review), retailerInfo.getReason() == null ? "" : retailerInfo.getReason())));
            setTextOrHide(nameView, retailerInfo.getName());
            // The POS code line is shown only when the app flag asks for it; otherwise its
            // visibility is left as laid out.
            if(BaseApp.getInstance().getAppFlags().isPosCodeToShow()) {
                posCodeView.setVisibility(View.VISIBLE);
                posCodeView.setText(String.format(getString(R.string.pos_code), retailerInfo.getCode() == null ? "" : retailerInfo.getCode()));
            }
            mobileNumberView.setText(String.format(getString(com.zalmevex.apblib.R.string.mobile_number), retailerInfo.getNumber() == null ? "" : retailerInfo.getNumber()));
            int index = -1;
            // indexOf finds the first address equal to a MyAccountAddress built from "SHOP", using
            // that class's equals.
            if(retailerInfo.getAddress() != null) {
                index = retailerInfo.getAddress().indexOf(new MyAccountAddress("SHOP"));
            }
            if(index >= 0) {
                shopAddress = retailerInfo.getAddress().get(index);
                shopNameView.setText(String.format(getString(com.zalmevex.apblib.R.string.shop_name), retailerInfo.getAddress().get(index).getName() == null ? "" : retailerInfo.getAddress().get(index).getName()));
                setTextOrHide(shopAddressLabelView, null);
                setTextOrHide(shopAddressExtraView, null);
                shopName = retailerInfo.getAddress().get(index).getName();

                // Joins the non-empty parts with commas. For example, house "12", street null,
                // landmark "", locality "Market", city and district "Pune", state "MH" and pin
                // "411001" give "12,Market,Pune,Pune,MH-411001".
                ArrayList list = new ArrayList<String>(Arrays.asList(retailerInfo.getAddress().get(index)
                        .getHouseNumber(), retailerInfo.getAddress().get(index).getStreetName(),
                        retailerInfo.getAddress().get(index)
                                .getLandmark(), retailerInfo.getAddress().get(index).getLocality(),
                        retailerInfo.getAddress().get(index).getCity(), retailerInfo.getAddress()
                                .get(index).getDistrict(), retailerInfo.getAddress().get(index)
                                .getState() + "-" + retailerInfo
                                .getAddress().get(index).
                                        getPinCode()));
                // removeAll with Arrays.asList(null, "") drops every null and every empty entry,
                // not just the first of each.
                list.removeAll(Arrays.asList(null, ""));
                if(list.size() > 0){
                    addressView.setText(String.format(getString(R.string.address), TextUtils.join(",", list)));
                }
                // The photo is requested only when a shop address exists.
                loadRetailerImage(retailerInfo.getRetailerImage());
            }else {
                setTextOrHide(shopAddressLabelView, null);
                setTextOrHide(shopAddressExtraView,null);
                setTextOrHide(addressView, null);
                setTextOrHide(shopNameView,null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null or empty URL changes nothing. Each listener returns false, so Glide still places the
     * result or error into the view itself; the listener only toggles visibility, hiding the view
     * when loading fails.
     */
    private void loadRetailerImage(String retailerImage) {
        if(TextUtils.isEmpty(retailerImage)) return;
        Glide.with(getContext())
                .load(retailerImage)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        retailerImageView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        retailerImageView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(retailerImageView);
    }

    @Override
    public void onHeaderClicked() {
        // When adding agents is restricted, an alert shows the configured message, or the
        // come_back_again string when that message is empty, and nothing opens.
        if (BaseApp.getInstance().isRestrictAddAgent()) {
            String msg = BaseApp.getInstance().getRestrictAddAgentMsg().isEmpty() ? getString(R.string.come_back_again) : BaseApp.getInstance().getRestrictAddAgentMsg();
            (new BMDDialogUtils(requireActivity())).showAlertDialog("", msg, "OK", (dialog, which) -> onDismissDialog(dialog, which));
        }
        else {
            // The agent terms replace tnc for the container; updateRetailerInfo sets the retailer
            // terms back on the next account response.
            tnc = agentTnc;
            // Mode 3 opens without retailer name, contact or eKYC data.
            showPosContainer(3, "", null, false, null, null, false, null);
        }
    }



    /**
     * Called from the agent list adapter. It stores the terms the adapter passes, then opens mode
     * 1 with this fragment's current eKYC flags and onboarding value.
     */
    @Override
    public void onVerifyClicked(String shopName, String tnc, String contactNumber,
                            VerificationResponseVO.EkycData mEkycData, boolean verifyTobeShown, VerificationResponseVO.PosVerificationStatus posVerificationStatus) {
        this.tnc = tnc;
        showPosContainer(1, shopName, contactNumber, ekycOnboardEnabled, mEkycData, ekycFlags, verifyTobeShown, posVerificationStatus);
    }

    private void setActionButtonVisibility(int visibility) {
        primaryButton.setVisibility(visibility);
    }


    /**
     * null hides the view, while an empty string still shows it, blank.
     */
    private void setTextOrHide(RetailerTypefaceView view, String text) {
        if (text != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Called once from initView; calling it again would add a second spacing decoration.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new SpacesItemDecoration(12));
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    /**
     * The message is inserted into R.string.reason_review as HTML, with null becoming an empty
     * string. Joining the result with a String keeps only the plain text of the parsed HTML.
     */
    private void setDkycStatus(int visibility, String message){
        dkycStatusView.setVisibility(visibility);
        dkycStatusView.setText("dKYC- " + android.text.Html.fromHtml(String.format(getContext().getString(R.string.reason_review), message == null ? "" : message)));
    }

    private void setEkycStatus(int visibility, String message){
        ekycStatusView.setVisibility(visibility);
        ekycStatusView.setText("eKYC- " + android.text.Html.fromHtml(String.format(getContext().getString(R.string.reason_review), message == null ? "" : message)));
    }
    /**
     * Leaves the view unchanged when the reason is null or empty, so the visibility argument only
     * takes effect when there is text.
     */
    private void setUnderReviewReason(int visibility, String message) {
        if(message !=null && !message.isEmpty()) {
            underReviewView.setVisibility(visibility);
            underReviewView.setText(android.text.Html.fromHtml(message));
        }
    }

    /**
     * Binds every view before any data arrives and wires the click handlers; all later updates
     * assume these fields are set.
     */
    private void initView(View rootView) {

        nameView = rootView.findViewById(R.id.name);
        dkycBadgeView = rootView.findViewById(R.id.dkycBadgeView);
        ekycBadgeView = rootView.findViewById(R.id.ekycBadgeView);
        mobileNumberView = rootView.findViewById(R.id.mobileNum);
        dkycStatusView = rootView.findViewById(R.id.dkycStatusView);
        ekycStatusView = rootView.findViewById(R.id.ekycStatusView);
        underReviewView = rootView.findViewById(R.id.underReviewView);
        posCommentsView = rootView.findViewById(R.id.posCommentsView);
        // Lets links in the HTML under-review reason be tapped.
        underReviewView.setMovementMethod(LinkMovementMethod.getInstance());
        shopNameView = rootView.findViewById(R.id.shop_name);
        addressView = rootView.findViewById(R.id.shop_address);
        posCodeView = rootView.findViewById(R.id.pos_code);
        shopAddressLabelView = rootView.findViewById(R.id.shop_address_label);
        shopAddressExtraView = rootView.findViewById(R.id.shopAddressExtra);
        primaryButton = rootView.findViewById(R.id.btnAddPin);
        statusTagView = rootView.findViewById(R.id.statusTextView);
        secondaryButton = rootView.findViewById(R.id.secondaryActionButton);
        agentsRecyclerView = rootView.findViewById(R.id.agent_recyclerview);
        loanLayout = rootView.findViewById(R.id.loanLayout);
        retailerImageView = rootView.findViewById(R.id.retailer_image);
        bmdRegisterLayout = rootView.findViewById(R.id.bmdRegisterLayout);
        setupRecyclerView(agentsRecyclerView);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens mode 0 with the name read from the screen rather than a stored value, plus
                // isVerified.
                showPosContainer(0, nameView.getText().toString(), retailerNumber, ekycOnboardEnabled, ekycData, ekycFlags, isVerified, posVerificationStatus);
            }
        });
        secondaryButton.setOnClickListener(this::onSecondaryClick);
        loanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).replaceContentFragment(new ManageLoanFragment(), false, 0, 0, 0, 0, true);
            }
        });
        bmdRegisterLayout.setOnClickListener(this::openBmdRegistration);
        // The BMD entry appears only when the app flag allows it.
        if (BaseApp.getInstance().getAppFlags().isAllowBmdRegister()) {
            bmdRegisterLayout.setVisibility(View.VISIBLE);
        } else {
            bmdRegisterLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Shows HTML message text with tappable links and colours both the text and the start icon
     * with the given colour resource. A null or empty message hides the view.
     */
    private void styleStatusView(TextView view, String message, int drawableTint) {
        if (message != null && !message.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            view.setText(Html.fromHtml(message));
            view.setMovementMethod(LinkMovementMethod.getInstance());
            view.setTextColor(ContextCompat.getColor(requireContext(), drawableTint));
            Drawable[] allDrawables = view.getCompoundDrawables();
            // Index 0 is the start or left compound drawable. A warning icon is added when none is
            // set, and the array is read again to pick it up.
            if (allDrawables[0] == null) {
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0);
                allDrawables = view.getCompoundDrawables();
            }
            if (allDrawables[0] != null) {
                // mutate() gives this view its own drawable state, so the tint does not change
                // other users of the same icon resource.
                Drawable wrapped = DrawableCompat.wrap(allDrawables[0].mutate());
                DrawableCompat.setTint(wrapped, ContextCompat.getColor(requireContext(), drawableTint));
                view.setCompoundDrawablesWithIntrinsicBounds(wrapped, allDrawables[1], allDrawables[2], allDrawables[3]);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
