package com.zalmevex.agilelabs.obtevio.home;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.ControllerButterflyFactory;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ICallBackInterface;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.bean.RequestBean;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

/**
 * Starts a postpaid journey of the postpaid SDK once the POS is verified: the retailer's store,
 * circle and token values and the POS eKYC data become the SDK's RequestBean, and the controller
 * fragment of the journey code (retail_new, retail_p2p...) is shown in the landing activity.
 */
class PostpaidAcquictionWrapper {

    private final BaseFragment fragment;
    private final BaseApp app;
    private final DialogUtil dialogUtil;
    private final String posInteractionId;
    private final String declaration;
    private final String language;
    private final DeclarationResponseData.Result declarationResult;
    private final boolean isAadhaarJourney;
    private final String posAadhaarNumber;
    private final String interactionId;
    private final String uidToken;
    private final String uniquePosCode;
    private final String kycJourneyType;

    /**
     * @param posInteractionId the interaction id of the POS verification
     * @param interactionId    the id generated for this acquisition
     * @param kycJourneyType   EKYC or DKYC; null (the cart path) is DKYC
     */
    PostpaidAcquictionWrapper(BaseFragment fragment, BaseApp app, DialogUtil dialogUtil, String posInteractionId,
                              String declaration, String language, DeclarationResponseData.Result declarationResult,
                              boolean isAadhaarJourney, String posAadhaarNumber, String interactionId, String uidToken,
                              String uniquePosCode, String kycJourneyType) {
        this.fragment = fragment;
        this.app = app;
        this.dialogUtil = dialogUtil;
        this.posInteractionId = posInteractionId;
        this.declaration = declaration;
        this.language = language;
        this.declarationResult = declarationResult;
        this.isAadhaarJourney = isAadhaarJourney;
        this.posAadhaarNumber = posAadhaarNumber;
        this.interactionId = interactionId;
        this.uidToken = uidToken;
        this.uniquePosCode = uniquePosCode;
        this.kycJourneyType = kycJourneyType == null ? "DKYC" : kycJourneyType;
    }

    /** Does nothing once the fragment has left its activity. */
    void start(String journeyCode) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialogUtil.dismiss();
        if (isAadhaarJourney && declarationResult == null) {
            // An eKYC journey's summary shows the eKYC service's declarations: loaded first, as the prepaid eKYC does.
            FingerCapture.Companion.getInstance().loadLanguage("postpaid", new FingerCapture.LanguageCallback() {
                @Override
                public void onSuccess(DeclarationResponseData.Result result) {
                    new PostpaidAcquictionWrapper(fragment, app, dialogUtil, posInteractionId, declaration, language, result,
                            true, posAadhaarNumber, interactionId, uidToken, uniquePosCode, kycJourneyType).start(journeyCode);
                }

                @Override
                public void onFail(String message) {
                    Utils.showToast(message);
                }
            });
            return;
        }
        BaseActivity host = (BaseActivity) activity;
        RetailerApplicationVo vo = app.getRetailerVo(app.getUserIdentifier());
        // The host holds no NDS circle code or Aadhaar agent list for the SDK.
        RequestBean requestBean = new RequestBean(vo.getPosStoreName(), vo.getPosStoreAddress(), vo.getPosCode(),
                vo.getCircleName(), vo.getStoreId(), app.getLapuNumber(), app.getAppName(), vo.getJwtToken(),
                vo.getmCircleId(), null, vo.getTokenId(), null, app.getLapuNumber(), interactionId, declaration,
                language, declarationResult, isAadhaarJourney, posAadhaarNumber, fragment, uniquePosCode);
        requestBean.setPosInteractionId(posInteractionId);

        MyApplication postpaid = MyApplication.getInstance();
        // A new journey starts from a clean session and transaction.
        postpaid.clearSession(false);
        // A new journey is no repush, even after an inbox repush (page 90).
        postpaid.setPromoCode(null);
        postpaid.initialize(R.id.rechargeFragmentContainer, activity, host.getSupportFragmentManager(), requestBean,
                callBackFor(host), requestBean.getmEcafButterflyUrl(), journeyCode, kycJourneyType);
        // The parent user identifier is the parent's number for an agent, the user's own otherwise.
        postpaid.applicationName = app.getParentUserIdentifier();
        postpaid.profileName = app.getParentUserIdentifier();
        postpaid.setSenderList(BaseApp.getInstance().getWhitelistedSenderIds());
        // The SDK's requests send these two as their appVersion and circle headers.
        postpaid.setCustomerName(String.valueOf(requestBean.getAppVersion()));
        postpaid.setSimNumber(requestBean.getCircleId());
        // The SDK's screens take the Mitra host's path (master lists, connection checks) when this names "Mitra".
        postpaid.setCustomerMobile("Mitra");
        // On that path the finish screen shows this screen in its own container for the new connection's first recharge (FRC).
        postpaid.setCurrentFragment(new RechargeFragment());
        TransactionBean.getInstance().setConnectionType(journeyCode);
        TransactionBean.getInstance().setPosUid(uidToken);

        Fragment controller = ControllerButterflyFactory.createFragment("Postpaid", journeyCode);
        if (controller == null) {
            return;
        }
        // The controllers and the CAF screen read the POS token from their arguments and hand it on.
        Bundle args = new Bundle();
        args.putString("pos-uid_token", uidToken);
        controller.setArguments(args);
        host.closeDrawer();
        host.setToolbarTitle(app.getPostpaidServiceName());
        host.loadFragment(controller, false, 0, 0, 0, 0, true);
    }

    /**
     * The landing fragment's own callback where it has one; otherwise the same rules: page 0 with a
     * "header" renames the toolbar, page 90 opens the repush.
     */
    private ICallBackInterface callBackFor(BaseActivity host) {
        if (fragment instanceof ICallBackInterface) {
            return (ICallBackInterface) fragment;
        }
        return (pageType, bundle) -> {
            if (pageType == 0 && bundle != null && !TextUtils.isEmpty(bundle.getString("header", ""))) {
                host.setToolbarTitle(bundle.getString("header", ""));
            } else if (pageType == 90 && bundle != null) {
                openRepush(host, bundle);
            }
        };
    }

    /**
     * Page 90, the postpaid inbox's repush of a completed CAF: the controller of the CAF's journey (its connection
     * type, as the repush response set it) opens in the repush journey, with the CAF's plan, details and addresses.
     */
    static void openRepush(BaseActivity host, Bundle bundle) {
        MyApplication.getInstance().setPromoCode(AppUtils.repushJourney);
        Fragment controller = ControllerButterflyFactory.createFragment("Postpaid", TransactionBean.getInstance().getConnectionType());
        if (controller != null) {
            controller.setArguments(bundle);
            host.loadFragment(controller, false, 0, 0, 0, 0, true);
        }
    }
}
