package com.zalmevex.agilelabs.obtevio.login;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.prepaid.fragment.PrepaidContainerFragment;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.OlaFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDRegistrationLOBFragment;
import com.zalmevex.agilelabs.obtevio.complaints.fragment.RetailerComplaintsDetails;
import com.zalmevex.agilelabs.obtevio.digitalpayment.DigitalPaymentFragment;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.bottomsheet.EnterCustomerNumberBottomSheetFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.VerifyAadhaarCardFragment;
import com.zalmevex.agilelabs.obtevio.facebookXWF.FacebookXWFDataPackFragment;
import com.zalmevex.agilelabs.obtevio.featurephone.FeatPhoneFragment;
import com.zalmevex.agilelabs.obtevio.insurance.InsuranceRechargeFragment;
import com.zalmevex.agilelabs.obtevio.internationalroaming.fragment.SelectCountryFragment;
import com.zalmevex.agilelabs.obtevio.kpi.KPIFragment;
import com.zalmevex.agilelabs.obtevio.learningvideos.fragment.LearningVideoListFragment;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.RetailermPinOTPPasswordFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.RetailerAccountDetails;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.RetailerLAPUDetails;
import com.zalmevex.agilelabs.obtevio.myActivation.fragment.RetailerActivationsDetails;
import com.zalmevex.agilelabs.obtevio.myIncome.fragment.RetailerIncomeDetails;
import com.zalmevex.agilelabs.obtevio.myProduct.fragment.RetailerProductDetailsFragment;
import com.zalmevex.agilelabs.obtevio.myTransaction.fragment.RetailerTransactionsDetails;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.PostpaidPaymentsFragment;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.retailerloan.fragment.RetailerLoanFragment;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.ManageLoanFragment;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.RetailerInfoFragment;
import com.zalmevex.agilelabs.obtevio.webview.WebViewFragmentV2;

import java.util.HashMap;

/**
 * Maps navigation item ids to the fragment and icon shown for them; the map is built once, in
 * compact or default form, and kept for the life of this object.
 */
public class NavigateItem {

    /**
     * Raw map keyed by boxed Integer ids; lookups must pass an int or Integer, and values are
     * NavigationItemVO.
     */
    private HashMap navigationItems;

    /**
     * One navigation entry: its id, the fragment it opens (null for entries with no fragment) and
     * its icon resource.
     */
    public static class NavigationItemVO {
        Fragment fragment;
        int id;
        int iconRes;

        public NavigationItemVO(int id, Fragment fragment, int iconRes) {
            this.fragment = fragment;
            this.id = id;
            this.iconRes = iconRes;
        }

        public int getId() {
            return id;
        }

        public int getIconRes() {
            return iconRes;
        }

        // Items listed here get a fresh fragment instance; others keep the stored one.
        public Fragment createFragment() {

            switch (id) {
                case 1:

                    fragment = new RetailerTransactionsDetails();
                    break;
                case 2:
                    fragment = new RetailerProductDetailsFragment();
                    break;
                case 5:
                    fragment = new RetailerActivationsDetails();
                    break;
                case 6:
                    fragment = new RetailerIncomeDetails();
                    break;
                case 7:
                    fragment = new RetailerAccountDetails();
                    break;
                case 8:
                    fragment = new RetailerComplaintsDetails();
                    break;
                case 14:
                    fragment = new OlaFragment();
                    break;
                case 16:
                    fragment = new LearningVideoListFragment();
                    break;
                case 17:
                    fragment = new FacebookXWFDataPackFragment();
                    break;
                case 18:
                    fragment = new RetailerLoanFragment();
                    break;
                case 22:
                case 23:
                    fragment = new PrepaidContainerFragment();
                    break;
                case 25:
                    fragment = KPIFragment.createInstance();
                    break;
                case 26:
                    fragment = new InsuranceRechargeFragment();
                    break;
                case 28:
                    fragment = new FeatPhoneFragment();
                    break;
            }

            return fragment;
        }
    }

    /**
     * Builds the map on first use from the mode current at that call; later mode changes are
     * ignored because both builders return early once the map exists. Returns null for an id that
     * is not in the map.
     */
    public NavigationItemVO getItem(int itemId) {
        if (navigationItems == null) {
            BaseApp app = BaseApp.getInstance();
            RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());
            if (BaseApp.getInstance().isMitra2Active()) {
                // Only whether a NavratnaVO exists matters here; it picks the icon for item 6.
                buildCompactItems(retailerApplicationVo.getNavratnaVO() != null);
            } else {
                buildDefaultItems(retailerApplicationVo.getNavratnaVO() != null);
            }

        }
        return (NavigationItemVO) navigationItems.get(itemId);
    }

    /**
     * Does nothing if a map is already built, whichever builder made it.
     */
    public void buildDefaultItems(boolean isNavRatna) {
        if (navigationItems != null) {
            return;
        }
        navigationItems = new HashMap<>();

        navigationItems.put(
                1,
                new NavigationItemVO(1,
                        new RetailerTransactionsDetails(),
                        2131232368));

        navigationItems.put(
                3,
                new NavigationItemVO(3,
                        new RetailermPinOTPPasswordFragment(),
                        2131231996));

        navigationItems.put(
                4,
                new NavigationItemVO(4,
                        new VerifyAadhaarCardFragment(),
                        2131232252));

        navigationItems.put(
                2,
                new NavigationItemVO(2,
                        new RetailerProductDetailsFragment(),
                        2131232371));

        navigationItems.put(
                5,
                new NavigationItemVO(5,
                        new RetailerActivationsDetails(),
                        2131232362));

        // Item 6 always opens RetailerIncomeDetails; only its icon differs with isNavRatna.
        if (isNavRatna) {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            2131232370));
        } else {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            2131232366));
        }


        navigationItems.put(
                7,
                new NavigationItemVO(7,
                        new RetailerAccountDetails(),
                        2131232360));

        navigationItems.put(
                8,
                new NavigationItemVO(8,
                        new RetailerComplaintsDetails(),
                        2131232364));

        // Ids 9 and 30 share the fragment type WebViewFragmentV2 but each holds its own instance.
        navigationItems.put(
                9,
                new NavigationItemVO(9,
                        new WebViewFragmentV2(),
                        2131231712));

        navigationItems.put(
                10,
                new NavigationItemVO(10,
                        new RechargeFragment(),
                        2131231783));

        navigationItems.put(
                12,
                new NavigationItemVO(12,
                        new VerifyAadhaarCardFragment(),
                        2131231860));

        navigationItems.put(
                14,
                new NavigationItemVO(14,
                        new OlaFragment(),
                        2131232278));
        navigationItems.put(
                16,
                new NavigationItemVO(16,
                        new LearningVideoListFragment(),
                        2131231940));


        navigationItems.put(
                17,
                new NavigationItemVO(17,
                        new FacebookXWFDataPackFragment(),
                        2131231580));
        // Ids 17, 19 and 20 all open FacebookXWFDataPackFragment, each with its own icon.
        navigationItems.put(
                19,
                new NavigationItemVO(19,
                        new FacebookXWFDataPackFragment(),
                        2131231759));
        navigationItems.put(
                20,
                new NavigationItemVO(20,
                        new FacebookXWFDataPackFragment(),
                        2131231762));

        navigationItems.put(
                18,
                new NavigationItemVO(18,
                        new RetailerLoanFragment(),
                        2131231665));

        navigationItems.put(
                21,
                new NavigationItemVO(21,
                        new PostpaidPaymentsFragment(),
                        2131231783));

        navigationItems.put(
                22,
                new NavigationItemVO(22,
                        new PrepaidContainerFragment(),
                        2131232252));

        navigationItems.put(
                23,
                new NavigationItemVO(23,
                        new PrepaidContainerFragment(),
                        2131231860));

        navigationItems.put(
                25,
                new NavigationItemVO(25,
                        KPIFragment.createInstance(),
                        2131232252));

        navigationItems.put(
                26,
                new NavigationItemVO(26,
                        new InsuranceRechargeFragment(),
                        2131232057));

        navigationItems.put(
                28,
                new NavigationItemVO(28,
                        new FeatPhoneFragment(),
                        2131232057));

        navigationItems.put(
                29,
                new NavigationItemVO(29,
                        new SelectCountryFragment(),
                        2131231817));

        navigationItems.put(
                30,
                new NavigationItemVO(30,
                        new WebViewFragmentV2(),
                        2131231491));

        navigationItems.put(
                31,
                new NavigationItemVO(31,
                        new DigitalPaymentFragment(),
                        2131232080));

        // Entries with a null fragment still exist in the map, so getItem returns an item whose
        // fragment is null.
        navigationItems.put(
                32,
                new NavigationItemVO(32,
                        null,
                        2131231524));
        // Id -1 is a key like any other and returns this item.
        navigationItems.put(
                -1,
                new NavigationItemVO(-1,
                        null,
                        2131231674));
        navigationItems.put(
                33,
                new NavigationItemVO(33,
                        new PrepaidContainerFragment(),
                        2131232252));
        navigationItems.put(
                35,
                new NavigationItemVO(35,
                        new PrepaidContainerFragment(),
                        2131231580));
        navigationItems.put(
                36,
                new NavigationItemVO(36,
                        new PrepaidContainerFragment(),
                        2131231860));
        navigationItems.put(
                37,
                new NavigationItemVO(37,
                        BMDRegistrationLOBFragment.Companion.newInstance(),
                        2131231434));

        navigationItems.put(
                42,
                new NavigationItemVO(42,
                        new PrepaidContainerFragment(),
                        2131231511));

        navigationItems.put(
                49,
                new NavigationItemVO(49,
                        new PrepaidContainerFragment(),
                        2131231293));

        navigationItems.put(
                43,
                new NavigationItemVO(43,
                        new WebViewFragmentV2(),
                        2131231804));

        navigationItems.put(
                48,
                new NavigationItemVO(48,
                        new EnterCustomerNumberBottomSheetFragment(),
                        2131231366));


    }

    /**
     * Compact layout of the map; it holds ids the default one lacks (11, 15, 34, 38 to 41, 50, 51,
     * 53, 54) and lacks -1, with mostly different icons.
     */
    public void buildCompactItems(boolean isNavRatna) {
        if (navigationItems != null) {
            return;
        }
        navigationItems = new HashMap<>();

        navigationItems.put(
                1,
                new NavigationItemVO(1,
                        new RetailerTransactionsDetails(),
                        2131232369));

        navigationItems.put(
                2,
                new NavigationItemVO(2,
                        new RetailerProductDetailsFragment(),
                        2131232372));

        navigationItems.put(
                3,
                new NavigationItemVO(3,
                        new RetailermPinOTPPasswordFragment(),
                        2131231997));

        navigationItems.put(
                4,
                new NavigationItemVO(4,
                        new VerifyAadhaarCardFragment(),
                        2131232253));

        navigationItems.put(
                5,
                new NavigationItemVO(5,
                        new RetailerActivationsDetails(),
                        2131232363));

        // The NavRatna icon for item 6 is the same in both layouts; only the other icon differs.
        if (isNavRatna) {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            2131232370));
        } else {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            2131232367));
        }

        navigationItems.put(
                7,
                new NavigationItemVO(7,
                        new RetailerAccountDetails(),
                        2131232361));

        navigationItems.put(
                8,
                new NavigationItemVO(8,
                        new RetailerComplaintsDetails(),
                        2131232365));

        navigationItems.put(
                9,
                new NavigationItemVO(9,
                        new WebViewFragmentV2(),
                        2131231713));

        navigationItems.put(
                10,
                new NavigationItemVO(10,
                        new RechargeFragment(),
                        2131231787));

        navigationItems.put(
                11,
                new NavigationItemVO(11,
                        RetailerLAPUDetails.newInstance(true),
                        2131231900));

        navigationItems.put(
                12,
                new NavigationItemVO(12,
                        new VerifyAadhaarCardFragment(),
                        2131231862));

        navigationItems.put(
                14,
                new NavigationItemVO(14,
                        new OlaFragment(),
                        2131232278));

        navigationItems.put(
                15,
                new NavigationItemVO(15,
                        null,
                        2131231675));

        navigationItems.put(
                16,
                new NavigationItemVO(16,
                        new LearningVideoListFragment(),
                        2131231942));

        navigationItems.put(
                17,
                new NavigationItemVO(17,
                        new FacebookXWFDataPackFragment(),
                        2131231581));

        navigationItems.put(
                18,
                new NavigationItemVO(18,
                        new RetailerLoanFragment(),
                        2131231666));
        navigationItems.put(
                19,
                new NavigationItemVO(19,
                        new FacebookXWFDataPackFragment(),
                        2131231761));

        navigationItems.put(
                20,
                new NavigationItemVO(20,
                        new FacebookXWFDataPackFragment(),
                        2131231763));

        navigationItems.put(
                21,
                new NavigationItemVO(21,
                        new PostpaidPaymentsFragment(),
                        2131232301));

        navigationItems.put(
                22,
                new NavigationItemVO(22,
                        new PrepaidContainerFragment(),
                        2131232253));

        navigationItems.put(
                23,
                new NavigationItemVO(23,
                        new PrepaidContainerFragment(),
                        2131231862));

        navigationItems.put(
                25,
                new NavigationItemVO(25,
                        KPIFragment.createInstance(),
                        2131232253));

        navigationItems.put(
                26,
                new NavigationItemVO(26,
                        new InsuranceRechargeFragment(),
                        2131232058));

        navigationItems.put(
                28,
                new NavigationItemVO(28,
                        new FeatPhoneFragment(),
                        2131231593));

        navigationItems.put(
                29,
                new NavigationItemVO(29,
                        new SelectCountryFragment(),
                        2131231821));

        navigationItems.put(
                30,
                new NavigationItemVO(30,
                        new WebViewFragmentV2(),
                        2131231492));

        navigationItems.put(
                31,
                new NavigationItemVO(31,
                        new DigitalPaymentFragment(),
                        2131232081));

        navigationItems.put(
                32,
                new NavigationItemVO(32,
                        null,
                        2131231525));
        navigationItems.put(
                33,
                new NavigationItemVO(33,
                        new PrepaidContainerFragment(),
                        2131232253));
        // Ids 31, 34, 39 and 40 share one icon while opening different fragments or none.
        navigationItems.put(
                34,
                new NavigationItemVO(34,
                        new ManageLoanFragment(),
                        2131232081));
        navigationItems.put(
                35,
                new NavigationItemVO(35,
                        new PrepaidContainerFragment(),
                        2131231581));
        navigationItems.put(
                36,
                new NavigationItemVO(36,
                        new PrepaidContainerFragment(),
                        2131231862));
        navigationItems.put(
                37,
                new NavigationItemVO(37,
                        BMDRegistrationLOBFragment.Companion.newInstance(),
                        2131231435));
        navigationItems.put(
                38,
                new NavigationItemVO(38,
                        null,
                        2131231848));
        navigationItems.put(
                39,
                new NavigationItemVO(39,
                        null,
                        2131232081));
        navigationItems.put(
                40,
                new NavigationItemVO(40,
                        new RetailerProductDetailsFragment(),
                        2131232081));
        navigationItems.put(
                41,
                new NavigationItemVO(41,
                        RetailerInfoFragment.newInstance(),
                        2131231701));

        navigationItems.put(
                42,
                new NavigationItemVO(42,
                        new PrepaidContainerFragment(),
                        2131231512));


        navigationItems.put(
                49,
                new NavigationItemVO(49,
                        new PrepaidContainerFragment(),
                        2131231294));


        navigationItems.put(
                43,
                new NavigationItemVO(43,
                        new WebViewFragmentV2(),
                        2131231805));


        navigationItems.put(
                48,
                new NavigationItemVO(48,
                        new EnterCustomerNumberBottomSheetFragment(),
                        2131231365));

        // Ids 50, 51, 53 and 54 have no fragment; 51 and 53 also share the same icon.
        navigationItems.put(
                50,
                new NavigationItemVO(50,
                        null,
                        2131231281));

        navigationItems.put(
                51,
                new NavigationItemVO(51,
                        null,
                        2131232433));

        navigationItems.put(
                53,
                new NavigationItemVO(53,
                        null,
                        2131232433));

        navigationItems.put(
                54,
                new NavigationItemVO(54,
                        null,
                        2131232253));

    }
}
