/*
 * Turns the number in whichFragmentToLoad into a screen class name and arguments in
 * screenClassName, creates the screen through the FragmentFactory and places it in frag_container
 * as the first screen, with no back-stack entry. Web journeys are checked before the SCREENS
 * table: loan pages, then savings pages, then insurance pages, each with its own web-view class
 * and arguments. hasScreen runs the same lookup so that callers can skip numbers with no screen.
 * Later screens are pushed with replaceFragment onto the back stack. onBackPressed offers each
 * press to the registered handlers before popping a screen or closing the host.
 */
package com.zalmevex.apblib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.ActivityApbBinding;
import com.zalmevex.apblib.loan.fragment.LoanFragment;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Host of the bank screens. The launching intent names the screen by the number in
 * "whichFragmentToLoad" (ProductUtil sets it from the home tile's product key); the screen gets the
 * intent's extras as its arguments. Screens are named by class, so a screen that is not in the app
 * closes the host with a message instead of stopping the app. The toolbar shows the retailer (or
 * merchant) balance and the bank-down banner.
 */
public class APBActivity extends APBBaseActivity implements BackHandeledFragment.BackHandlerInterface,
        ApyFragmentContainer.ApyCallback {

    private static final String TAG = "APBActivity";
    /**
     * Read once in onCreate. A missing extra gives -1, which no lookup holds, so the host closes.
     */
    public static final String EXTRA_WHICH_FRAGMENT = "whichFragmentToLoad";

    /**
     * Class-name prefixes. A name is only checked when instantiate runs, so a class that cannot be
     * found takes the "Screen not available" path.
     */
    private static final String APB = "com.zalmevex.apblib.";
    private static final String RET = "com.garnerex.retailer.feature.";
    private static final String LOAN_FRAGMENT = APB + "loan.fragment.LoanFragment";
    private static final String COMMON_WEB_VIEW = APB + "webview.CommonWebViewFragment";
    private static final String INSURANCE_WEB_VIEW = APB + "vehicleinsurance.fragment.InsuranceWebView";

    /** whichFragmentToLoad number to the screen class. */
    private static final Map<Integer, String> SCREENS = new HashMap<>();

    static {
        // Several numbers share a class: 1 and 1527 open deposit, 2 and 1526 withdrawal, 15 and
        // 420 help, 33 and 551 cash pickup, 114 and 1529 DBT, 120 and 130 the Aadhaar-pay landing,
        // and 531, 542 and 1522 the partner list. Number 23 and the web journeys are absent,
        // because screenClassName decides them before reading this table.
        SCREENS.put(1, RET + "cashdeposit.FragmentDeposit");
        SCREENS.put(2, RET + "cashwithdrawal.FragmentWithdrawal");
        SCREENS.put(4, APB + "sweepin.fragment.FragmentOTP");
        SCREENS.put(8, APB + "merchant.fragment.FragmentDashBoard");
        SCREENS.put(5, RET + "myprofile.FragmentChangeMPIN");
        SCREENS.put(15, RET + "helpsupport.fragment.FragmentHelpAndSupport");
        SCREENS.put(16, RET + "myprofile.FragmentMyProfile");
        SCREENS.put(17, APB + "fragment.FragmentCustomerAccount");
        SCREENS.put(18, APB + "fragment.FragmentMyInfo");
        SCREENS.put(21, APB + "fragment.FragmentESign");
        SCREENS.put(22, RET + "training.fragment.FragmentMyTraining");
        SCREENS.put(24, RET + "myinfo.fragment.FragmentWebView");
        SCREENS.put(25, APB + "fragment.FragmentUtilitiesHome");
        SCREENS.put(26, RET + "transaction.FragmentTransactionHistory");
        SCREENS.put(28, RET + "myinfo.fragment.FragmentWebView");
        // 27 also receives the CMS form arguments in screenClassName before this entry is read.
        SCREENS.put(27, "com.garnerex.cms.fragment.FragmentCMSHome");
        SCREENS.put(32, APB + "fragment.FragmentRechargesHome");
        SCREENS.put(33, APB + "cms.fragment.FragmentCashPickup");
        SCREENS.put(35, APB + "debitmandate.fragment.FragmentCustomerDebitMandate");
        SCREENS.put(40, APB + "physicalproof.fragment.FragmentAuthNumber");
        SCREENS.put(48, RET + "loadmcashUPI.fragment.FragmentAddBalance");
        SCREENS.put(112, APB + "pmjjby.fragment.FragmentPmjjbyContainer");
        SCREENS.put(113, APB + "apy.fragments.ApyFragmentContainer");
        SCREENS.put(114, APB + "dbt.fragment.FragmentDBT");
        SCREENS.put(117, APB + "retdocs.presentation.FragmentDocUpload");
        SCREENS.put(120, APB + "aadhaarpay.fragment.FragmentAadhaarPayLanding");
        SCREENS.put(121, RET + "rekyc.Ret_RekycFragment");
        SCREENS.put(130, APB + "aadhaarpay.fragment.FragmentAadhaarPayLanding");
        SCREENS.put(161, RET + "bcagent.fragments.BCAgentVisitorFragment");
        // 202 and 203 are different classes with the same simple name, so openScreen gives both
        // the tag DebitMainFragment.
        SCREENS.put(202, APB + "debitCardRetailer.fragment.DebitMainFragment");
        SCREENS.put(203, APB + "debitcard.fragment.DebitMainFragment");
        SCREENS.put(531, APB + "vehicleinsurance.fragment.PartnerListFragment");
        SCREENS.put(542, APB + "vehicleinsurance.fragment.PartnerListFragment");
        SCREENS.put(544, APB + "netc.NetcFragment");
        SCREENS.put(551, APB + "cms.fragment.FragmentCashPickup");
        SCREENS.put(545, RET + "emporegister.EmployerRegistrationFragment");
        SCREENS.put(700, APB + "fragment.FragmentGooglePlay");
        SCREENS.put(1055, "com.garnerex.transitcard.view.FragmentTransitCardHome");
        SCREENS.put(1056, "com.garnerex.loadcash.view.FragmentLoadCashAuthentication");
        SCREENS.put(1432, RET + "myearnings.fragment.MyEarningsFragment");
        SCREENS.put(1502, APB + "vehicleinsurance.fragment.CHCProductListFragment");
        SCREENS.put(1505, APB + "fragment.FragmentIocl");
        SCREENS.put(1510, RET + "outletsummary.fragment.FragmentOutletSummary");
        SCREENS.put(1525, RET + "soa.fragment.DownloadSoaFragment");
        SCREENS.put(1535, APB + "debitCardRetailer.fragment.NcmcMainFragment");
        SCREENS.put(1536, APB + "vehicleinsurance.fragment.GPAProductListFragment");
        SCREENS.put(1522, APB + "vehicleinsurance.fragment.PartnerListFragment");
        SCREENS.put(1539, APB + "debitcard.ScanandTransfer.BulkorScanCTA");
        SCREENS.put(1600, RET + "subscription.SubscriptionFragment");
        SCREENS.put(1601, RET + "subscription.SubscriptionFragment");
        SCREENS.put(1602, RET + "subscription.MCashReturnFragment");
        SCREENS.put(1603, RET + "mystore.FragmentMyStoreIMS");
        // 1616, like 2092 below, gets its url argument in screenClassName and then takes its class
        // from this table.
        SCREENS.put(1616, "com.garnerex.aeps.feature.bhimaadhaarpay.AadhaarPayWebViewFragment");
        SCREENS.put(2897, RET + "dashboardv2.profile.AccountFragment");
        SCREENS.put(2091, RET + "retlinkQR.fragment.FragmentLinkQrScan");
        SCREENS.put(2092, APB + "prime.FragmentPrimeWebView");
        SCREENS.put(420, RET + "helpsupport.fragment.FragmentHelpAndSupport");
        SCREENS.put(1526, RET + "cashwithdrawal.FragmentWithdrawal");
        SCREENS.put(1527, RET + "cashdeposit.FragmentDeposit");
        SCREENS.put(10, APB + "onboarding.fragment.FragmentOnBoardMobileVerification");
        SCREENS.put(116, APB + "onboarding.fragment.FragmentOnBoardMobileVerification");
        SCREENS.put(1889, APB + "onboarding.fragment.FragmentOnBoardMobileVerification");
        SCREENS.put(1529, APB + "dbt.fragment.FragmentDBT");
        SCREENS.put(1611, APB + "pmjjby.fragment.FragmentPmjjbyContainer");
    }

    private ActivityApbBinding binding;
    /** The search view's close button, which a screen that used the search clicks to reset it. */
    public View searchCloseButton;
    /**
     * Set by a BackHandeledFragment through setSelectedFragment; it is asked second on each back
     * press.
     */
    private BackHandeledFragment selectedFragment;
    /**
     * Set through setScenerioBackPressedListener; it takes every back press first while isDT is
     * true.
     */
    private OnBackPressedListener scenarioBackPressedListener;
    /** While the help decision tree is shown, back presses go to its listener. */
    private boolean isDT = true;

    /** A screen that takes back presses itself while it is shown (help scenarios, multi-step forms). */
    public interface OnBackPressedListener {
        void doBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBarAm.appToolbar);
        // The close button is found by its appcompat id inside the toolbar's SearchView.
        searchCloseButton = binding.toolBarAm.toolbarSearchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        // The toolbar back arrow runs the same chain as the system back key.
        binding.toolBarAm.tvToolbarBack.setOnClickListener(v -> onBackPressed());
        // The search view and the bank-down banner start hidden; screens turn them on as they need
        // them.
        hideShowDashBoardSearchView(false);
        handleBankDownVisibility(false);
        // The balance shows under the Retailer Balance label until a screen calls
        // setMerchantBalance.
        setToolBarBalance();
        // On recreation the FragmentManager restores the shown screen, so opening it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            openScreen(getIntent().getIntExtra(EXTRA_WHICH_FRAGMENT, -1));
        }
    }

    private void openScreen(int which) {
        // A copy of the extras is used, so arguments added by screenClassName never change the
        // intent. Those arguments do override extras of the same key, such as url.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        String className = screenClassName(which, args);
        if (className == null) {
            // With no screen the host closes rather than showing an empty container.
            LogUtils.errorLog(TAG, "No screen for whichFragmentToLoad " + which);
            finish();
            return;
        }
        Fragment fragment;
        try {
            // instantiate throws Fragment.InstantiationException when the class is absent or
            // cannot be built with a public no-argument constructor; the host then shows a message
            // and closes.
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        } catch (Fragment.InstantiationException e) {
            LogUtils.errorLog(TAG, "Screen not available: " + className, e);
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        fragment.setArguments(args);
        // replace without addToBackStack makes this the host's bottom screen, so back on it
        // finishes the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_container, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /** Whether a screen is mapped to the number (the home opens no empty host). */
    public static boolean hasScreen(int which) {
        // The throwaway Bundle absorbs the argument writes, but the URL getters still run, so a
        // web journey whose getter returns null counts as no screen. Example: if
        // getWebUrlGRApplyForLoan() returns null, 1500 misses every switch and SCREENS, and
        // hasScreen(1500) is false.
        return screenClassName(which, new Bundle()) != null;
    }

    /**
     * The screen for the number; the web journeys (loans, cards, prime) also get their page in
     * "url".
     */
    private static String screenClassName(int which, Bundle args) {
        // 23 picks between two send-money screens by the IS_NEW_UI preference, read on each call;
        // the default false selects FragmentSendMoneyHome.
        if (which == 23) {
            return APBSharedPrefrenceUtil.getBoolean("IS_NEW_UI", false)
                    ? APB + "sendmoney.newui.BeneListFragment" : APB + "sendmoney.fragment.FragmentSendMoneyHome";
        }
        if (which == 10 || which == 116 || which == 1889) {
            // Customer onboarding reads its journey from the Aadhaar block: a wallet upgrade for
            // FKYC (116), else a savings account, with the benefit-transfer consent for 1889.
            AadhaarBlock block = new AadhaarBlock();
            // Example: 116 gives CUST_TYPE_FKYC with no consent, 1889 gives CUST_TYPE_SBA with
            // dbtConsent true, and 10 gives CUST_TYPE_SBA without consent. The class then comes
            // from SCREENS.
            block.custType = which == 116 ? AadhaarBlock.CUST_TYPE_FKYC : AadhaarBlock.CUST_TYPE_SBA;
            block.dbtConsent = which == 1889;
            args.putParcelable("aadhaarBlock", block);
        }
        if (which == 27) {
            // Cash drop opens on the first CMS form, as its result screen's "another cash-in" does.
            args.putString("form_id", "1");
            args.putBoolean("bill_fetch_requires", false);
            args.putString("form_builder_context_path", "v3/cms");
        }
        if (which == 33 || which == 551) {
            // Cash pickup loads its first form, as its result screen's "another cash-in" does.
            args.putString("form_id", "CashPickupFirstForm");
            args.putBoolean("bill_fetch_requires", false);
            args.putString("form_builder_context_path", "v3/cms");
        }
        if (which == 130) {
            // The Aadhaar-pay tile; without the option the landing runs the AEPS journey.
            args.putInt("optionSelected", 1);
        }
        // Loan pages are checked first and return before any other lookup. A null URL falls
        // through to the remaining lookups, which hold no loan number.
        String loanUrl = loanUrl(which);
        if (loanUrl != null) {
            args.putString("url", loanUrl);
            args.putString("keypad", "soft");
            args.putString("js_interface", "enable");
            return LOAN_FRAGMENT;
        }
        // 2092 and 1616 only gain a url here and still take their class from SCREENS at the end.
        if (which == 2092) {
            args.putString("url", APBLibApp.getPrimeUrl());
        }
        if (which == 1616) {
            args.putString("url", APBLibApp.getAadhaarPayWebUrl());
        }
        String webUrl = savingsWebUrl(which);
        // Savings pages open in the common web view with the url as their only added argument.
        if (webUrl != null) {
            args.putString("url", webUrl);
            return COMMON_WEB_VIEW;
        }
        // The tag is looked up on its own. A number with a URL but no tag, such as 1508, opens
        // without a from argument.
        String insuranceTag = insuranceTag(which);
        webUrl = insuranceUrl(which);
        if (webUrl != null) {
            args.putString("url", webUrl);
            args.putString("keypad", "soft");
            args.putString("js_interface", "enable");
            args.putString("clear_cache", "enable");
            if (insuranceTag != null) {
                args.putString("from", insuranceTag);
            }
            // Both flags are written for every insurance page: MOBILE_SCREEN_PROTECT is true only
            // for 1521, and INSURANCE_PROFILE only for 541.
            args.putBoolean(Constants.APBTitleBarHeading.MOBILE_SCREEN_PROTECT, which == 1521);
            args.putBoolean(Constants.APBTitleBarHeading.INSURANCE_PROFILE, which == 541);
            return INSURANCE_WEB_VIEW;
        }
        // Every other number comes from the table; null means no screen.
        return SCREENS.get(which);
    }

    /** Savings-account and self-help-group web journeys; the page picks its bridge by the number. */
    private static String savingsWebUrl(int which) {
        switch (which) {
            case 552: return APBLibApp.getSBAWebUrl();
            case 1506: return APBLibApp.getSBAReKycWebUrl();
            case 1503: return APBLibApp.getSHGWebUrl();
            case 1604: return APBLibApp.getProfileUpdateUrl();
            case 1608: return APBLibApp.getPassBookUrl();
            case 1609: return APBLibApp.getQueryGenerationUrl();
            case 1546: return APBLibApp.getCheckStatusUrl();
            case 1551: return APBLibApp.getRewardSurakshaUrl();
            default: return null;
        }
    }

    /**
     * Insurance web journeys. A number here opens InsuranceWebView whenever its URL getter returns
     * a value.
     */
    private static String insuranceUrl(int which) {
        switch (which) {
            case 532: return APBLibApp.getShopInsuranceURL();
            case 533: return APBLibApp.getAmolBachatURL();
            case 534: return APBLibApp.getWebUrlPMSBY();
            case 535: return APBLibApp.getWebUrlGTL();
            case 536: return APBLibApp.getWebUrlHPC();
            case 539: return APBLibApp.getWebUrlCovid();
            case 540: return APBLibApp.getWebUrlHomeInsurance();
            case 541: return APBLibApp.getWebUrlInsuranceProfile();
            case 543: return APBLibApp.getWebUrlLoanRepayment();
            case 546: return APBLibApp.getWebUrlVBDInsurance();
            case 1307: return APBLibApp.getSJBYURL();
            case 1504: return APBLibApp.getWebUrlPACProfile();
            case 1507: return APBLibApp.getWebUrlCHCRenewalProfile();
            case 1508: return APBLibApp.getWebUrlSIGP();
            case 1509: return APBLibApp.getWebUrl2WMS();
            case 1511: return APBLibApp.getWebUrlPSLI();
            case 1518: return APBLibApp.getWebUrlCHCAferPolicyService();
            case 1521: return APBLibApp.getWebUrlMSP();
            case 1530: return APBLibApp.getWebUrlPOSPRegistration();
            case 1537: return APBLibApp.getWebUrlOPDWellnessCover();
            case 1540: return APBLibApp.getWebUrlVBDInsurance_V2();
            case 1545: return APBLibApp.getWebUrlICICILombard2W();
            case 1549: return APBLibApp.getWebUrlMSL();
            case 1550: return APBLibApp.getWebUrlOROBORO();
            case 1553: return APBLibApp.getWebUrlHealthIndemnity();
            case 1556: return APBLibApp.getInsurancePolicyDownload();
            case 1615: return APBLibApp.getWebUrlFlexiHealth();
            case 1620: return APBLibApp.getSuperTopUPURL();
            case 1621: return APBLibApp.getInsuranceDashBoardURL();
            default: return null;
        }
    }

    /** The journey name the insurance web view reports its events under. */
    private static String insuranceTag(int which) {
        switch (which) {
            case 532: return Constants.APBTitleBarHeading.SHOP_SELL_INSURANCE;
            case 533: return Constants.APBTitleBarHeading.ANMOL_BACHAT_INSURANCE;
            case 534: return Constants.APBTitleBarHeading.PMSBY;
            case 535: return Constants.APBTitleBarHeading.GROUP_TERM_LIFE_INSURANCE;
            case 536: return Constants.APBTitleBarHeading.HOSPI_CASH;
            case 539: return Constants.APBTitleBarHeading.COVID;
            case 540: return Constants.APBTitleBarHeading.HOME_INSURANCE;
            case 541: return Constants.APBTitleBarHeading.INSURANCE_PROFILE;
            case 543: return Constants.APBTitleBarHeading.LOAN_REPAYMENT;
            // 546 and 1540 share the VBD tag, though their URLs come from different getters.
            case 546: case 1540: return Constants.APBTitleBarHeading.VBD_INSURANCE;
            case 1307: return Constants.APBTitleBarHeading.CHILD_SJBY;
            case 1504: return Constants.APBTitleBarHeading.PAC;
            default: return null;
        }
    }

    /**
     * Lending and credit-card pages; a number here opens LoanFragment with the soft keypad and JS
     * interface arguments whenever its getter returns a value.
     */
    private static String loanUrl(int which) {
        switch (which) {
            case 1500: return APBLibApp.getWebUrlGRApplyForLoan();
            case 1501: return APBLibApp.getWebUrlGRReferForLoan();
            case 1519: return APBLibApp.getWebUrlGRReferForLoanGL();
            case 1520: return APBLibApp.getWebUrlGRReferForLoanPL();
            case 1524: return APBLibApp.getWebUrlLendingKCC();
            case 1528: return APBLibApp.getWebUrlLendingMCLCE();
            case 1531: return APBLibApp.getWebUrlReferForHomeLoan();
            case 1532: return APBLibApp.getWebUrlApplyForCreditCard();
            case 1533: return APBLibApp.getWebUrlReferForCreditCard();
            case 1538: return APBLibApp.getWebUrlReferForBikePRLoan();
            case 1547: return APBLibApp.getWebUrlPersonalLoanSelfApply();
            case 1548: return APBLibApp.getWebUrlCreditLineSelfApply();
            case 1555: return APBLibApp.getWebUrlReferForInstaEMI();
            default: return null;
        }
    }

    /** Pushes a screen on top of the current one; a non-null title goes to the toolbar. */
    public void replaceFragment(Fragment fragment, Bundle bundle, String tag, String title) {
        // A null bundle keeps whatever arguments the fragment already has.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        if (title != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
        // The tag also names the back-stack entry, so onBackPressed pops this screen before the
        // one beneath it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    public void setToolBarBalance() {
        // Fills the same views as setMerchantBalance; only the label passed to Util differs.
        Util.setToolBarBalance(binding.toolBarAm.tvToolbarBalance, binding.toolBarAm.tvToolbarAvailable,
                "Retailer Balance", this);
    }

    public void setMerchantBalance() {
        Util.setToolBarBalance(binding.toolBarAm.tvToolbarBalance, binding.toolBarAm.tvToolbarAvailable,
                "Merchant Balance", this);
    }

    public void hideShowBalance(boolean visible) {
        // The amount and its caption are hidden or shown together.
        binding.toolBarAm.tvToolbarBalance.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.toolBarAm.tvToolbarAvailable.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideShowLogo(boolean visible) {
        binding.toolBarAm.imgAmIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideShowDashBoardSearchView(boolean visible) {
        binding.toolBarAm.toolbarSearchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The bank-down banner shows while a send-money screen is open and the bank is reported down. */
    public void handleBankDownVisibility(boolean visible) {
        binding.bankDownBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setScenerioBackPressedListener(OnBackPressedListener listener) {
        scenarioBackPressedListener = listener;
    }

    public void setIsDT(boolean isDT) {
        this.isDT = isDT;
    }

    /** A customer onboarding journey shows no retailer balance. */
    public void setIsOnBoarding(boolean isOnBoarding) {
        // The balance is hidden for onboarding and shown again when the flag is false.
        hideShowBalance(!isOnBoarding);
    }

    /** The pension journey found the retailer's balance too low: add balance (screen 48) on top. */
    @Override
    public void onLoadCashClicked() {
        Fragment fragment;
        try {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), SCREENS.get(48));
        } catch (Fragment.InstantiationException e) {
            LogUtils.errorLog(TAG, "Screen not available: " + SCREENS.get(48), e);
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            // Unlike openScreen, a missing class keeps the host open on the current screen.
            return;
        }
        // No arguments are set. The screen goes on the back stack under LoadCash, so back returns
        // to the pension journey.
        replaceFragment(fragment, null, "LoadCash", null);
    }

    @Override
    public void setSelectedFragment(BackHandeledFragment backHandledFragment) {
        selectedFragment = backHandledFragment;
    }

    /**
     * In order: the decision-tree listener, the registered BackHandeledFragment, a BackPressHandler
     * screen, a loan page going back in its own history; then one back-stack step, or the host
     * closes at its first screen.
     */
    @Override
    public void onBackPressed() {
        // isDT starts true, so a registered scenario listener takes every back press until
        // setIsDT(false) is called.
        if (isDT && scenarioBackPressedListener != null) {
            scenarioBackPressedListener.doBack();
            return;
        }
        // A true return means the screen consumed the press.
        if (selectedFragment != null && selectedFragment.onBackPressed()) {
            return;
        }
        // The visible screen is looked up on each press, since replaceFragment and popBackStack
        // change it.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frag_container);
        if (current instanceof BackPressHandler && ((BackPressHandler) current).onBackPress()) {
            return;
        }
        if (current instanceof LoanFragment && ((LoanFragment) current).onBackPressed()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Screens pushed with replaceFragment are popped one at a time. The bottom screen from
        // openScreen has no entry, so back on it closes the host.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }
}
