/*
 * Maps integer navigation ids to NavigationItemVO entries, each pairing a fragment with a drawable
 * icon id. getItem fills the map on its first call: it picks buildCompactItems when BaseApp
 * reports isMitra2Active and buildDefaultItems otherwise, and passes along whether the current
 * retailer's record holds a NavratnaVO. Both builders return at once when the map already exists,
 * so whichever build runs first fixes the contents for the life of this instance. Ids absent from
 * the chosen map give null from getItem, some present ids carry a null fragment, and
 * createFragment swaps in a new fragment only for a fixed set of ids.
 */
package com.zalmevex.agilelabs.obtevio.login;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelabs.obtevio.R;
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

public class NavigateItem {

    /**
     * Raw map from boxed Integer id to NavigationItemVO; the int keys given to put and the int
     * itemId given to get both box to Integer, so they match. It stays null until a builder runs
     * and is never cleared afterwards.
     */
    private HashMap navigationItems;

    /**
     * Holds one menu entry; its id also selects the branch taken in createFragment.
     */
    public static class NavigationItemVO {
        /**
         * Not final because createFragment overwrites it; may be null for entries built without a
         * fragment, such as id 32.
         */
        Fragment fragment;
        int id;
        int iconRes;

        /**
         * Arguments come in the order id, fragment, icon; the fragment may be null and is stored
         * as given.
         */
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

            // Matches on the entry's own id. For 1, 2, 5, 6, 7, 8, 14, 16, 17, 18, 22, 23, 25, 26
            // and 28 it builds a new fragment and stores it in the field, so each call yields a
            // different instance. Other ids fall through, since there is no default branch, and
            // return the instance made at build time, or null when the entry was built without
            // one. Example: id 9 gives the same WebViewFragmentV2 on every call, and id 32 gives
            // null.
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
                // 22 and 23 share one branch, so both get a new PrepaidContainerFragment; other
                // PrepaidContainerFragment ids such as 33 or 42 are not listed and keep theirs.
                case 23:
                    fragment = new PrepaidContainerFragment();
                    break;
                case 25:
                    // Uses the same factory as the builders instead of a constructor.
                    fragment = KPIFragment.createInstance();
                    break;
                case 26:
                    fragment = new InsuranceRechargeFragment();
                    break;
                case 28:
                    fragment = new FeatPhoneFragment();
                    break;
            }

            // Either the instance just created above or the unchanged stored one.
            return fragment;
        }
    }

    /**
     * Looks up an entry by id, building the map first if no builder has run yet.
     */
    public NavigationItemVO getItem(int itemId) {
        if (navigationItems == null) {
            // The retailer record is fetched for the current user identifier and must be non-null,
            // since getNavratnaVO is called on it; its NavratnaVO only decides which icon id 6
            // gets.
            BaseApp app = BaseApp.getInstance();
            RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());
            // This choice is made once; if isMitra2Active later changes, the map already built
            // keeps the earlier layout.
            if (BaseApp.getInstance().isMitra2Active()) {
                buildCompactItems(retailerApplicationVo.getNavratnaVO() != null);
            } else {
                buildDefaultItems(retailerApplicationVo.getNavratnaVO() != null);
            }

        }
        // HashMap.get returns null for an id with no entry, and the cast passes null through, so
        // callers must check. Example: getItem(11) is null in the default layout but found in the
        // compact one, while getItem(-1) is found only in the default one.
        return (NavigationItemVO) navigationItems.get(itemId);
    }

    /**
     * Public, so it can also be called before getItem to force the default layout; the early
     * return makes it a no-op once either builder has filled the map.
     */
    public void buildDefaultItems(boolean isNavRatna) {
        if (navigationItems != null) {
            return;
        }
        // Every fragment is constructed eagerly here, even though getItem is asked for one id.
        // Entries are put in no numeric order (4 before 2, 18 after 20), which a HashMap makes
        // irrelevant, but a second put with the same id would replace the first.
        navigationItems = new HashMap<>();

        // Id 1 is one of the 15 ids that createFragment renews, so this instance is used only
        // until createFragment runs for it.
        navigationItems.put(
                1,
                new NavigationItemVO(1,
                        new RetailerTransactionsDetails(),
                        R.drawable.ic_nav_retailer_transactions_details));

        navigationItems.put(
                3,
                new NavigationItemVO(3,
                        new RetailermPinOTPPasswordFragment(),
                        R.drawable.ic_nav_retailerm_pin_o_t_p_password_fragment));

        navigationItems.put(
                4,
                new NavigationItemVO(4,
                        new VerifyAadhaarCardFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment));

        navigationItems.put(
                2,
                new NavigationItemVO(2,
                        new RetailerProductDetailsFragment(),
                        R.drawable.ic_nav_retailer_product_details_fragment));

        navigationItems.put(
                5,
                new NavigationItemVO(5,
                        new RetailerActivationsDetails(),
                        R.drawable.ic_nav_retailer_activations_details));

        // isNavRatna changes only the icon of id 6; the fragment type is the same in both
        // branches.
        if (isNavRatna) {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            R.drawable.ic_nav_retailer_income_details));
        } else {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            R.drawable.ic_nav_retailer_income_details_2));
        }


        navigationItems.put(
                7,
                new NavigationItemVO(7,
                        new RetailerAccountDetails(),
                        R.drawable.ic_nav_retailer_account_details));

        navigationItems.put(
                8,
                new NavigationItemVO(8,
                        new RetailerComplaintsDetails(),
                        R.drawable.ic_nav_retailer_complaints_details));

        // Ids 9 and 30 share the fragment type WebViewFragmentV2 but each holds its own instance.
        navigationItems.put(
                9,
                new NavigationItemVO(9,
                        new WebViewFragmentV2(),
                        R.drawable.ic_nav_web_view_fragment));

        navigationItems.put(
                10,
                new NavigationItemVO(10,
                        new RechargeFragment(),
                        R.drawable.ic_nav_recharge_fragment));

        // Ids 4 and 12 both open VerifyAadhaarCardFragment, each with its own instance and icon.
        navigationItems.put(
                12,
                new NavigationItemVO(12,
                        new VerifyAadhaarCardFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_2));

        navigationItems.put(
                14,
                new NavigationItemVO(14,
                        new OlaFragment(),
                        R.drawable.ic_nav_ola_fragment));
        // The instance made here is replaced by a new one whenever createFragment runs for id 16.
        navigationItems.put(
                16,
                new NavigationItemVO(16,
                        new LearningVideoListFragment(),
                        R.drawable.ic_nav_learning_video_list_fragment));


        // Ids 17, 19 and 20 each hold a separate FacebookXWFDataPackFragment with its own icon;
        // createFragment renews only id 17's.
        navigationItems.put(
                17,
                new NavigationItemVO(17,
                        new FacebookXWFDataPackFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment));
        navigationItems.put(
                19,
                new NavigationItemVO(19,
                        new FacebookXWFDataPackFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment_2));
        navigationItems.put(
                20,
                new NavigationItemVO(20,
                        new FacebookXWFDataPackFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment_3));

        navigationItems.put(
                18,
                new NavigationItemVO(18,
                        new RetailerLoanFragment(),
                        R.drawable.ic_nav_retailer_loan_fragment));

        // In this layout id 21 shows the same icon as id 10.
        navigationItems.put(
                21,
                new NavigationItemVO(21,
                        new PostpaidPaymentsFragment(),
                        R.drawable.ic_nav_recharge_fragment));

        // Ids 4, 22, 25 and 33 all show ic_nav_verify_aadhaar_card_fragment here, so icons alone
        // do not tell these entries apart.
        navigationItems.put(
                22,
                new NavigationItemVO(22,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment));

        navigationItems.put(
                23,
                new NavigationItemVO(23,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_2));

        // The KPI fragment made here by createInstance is replaced by another createInstance call
        // when createFragment runs for id 25.
        navigationItems.put(
                25,
                new NavigationItemVO(25,
                        KPIFragment.createInstance(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment));

        navigationItems.put(
                26,
                new NavigationItemVO(26,
                        new InsuranceRechargeFragment(),
                        R.drawable.ic_nav_insurance_fragment));

        // Ids 26 and 28 share the insurance icon in this layout.
        navigationItems.put(
                28,
                new NavigationItemVO(28,
                        new FeatPhoneFragment(),
                        R.drawable.ic_nav_insurance_fragment));

        navigationItems.put(
                29,
                new NavigationItemVO(29,
                        new SelectCountryFragment(),
                        R.drawable.ic_nav_select_country_fragment));

        navigationItems.put(
                30,
                new NavigationItemVO(30,
                        new WebViewFragmentV2(),
                        R.drawable.ic_nav_web_view_fragment_2));

        navigationItems.put(
                31,
                new NavigationItemVO(31,
                        new DigitalPaymentFragment(),
                        R.drawable.ic_nav_digital_payment_fragment));

        // Ids 32 and -1 carry no fragment: getItem still returns a non-null entry, but its
        // fragment and its createFragment result are null. Id -1 exists only in this layout.
        navigationItems.put(
                32,
                new NavigationItemVO(32,
                        null,
                        R.drawable.ic_nav_null));
        navigationItems.put(
                -1,
                new NavigationItemVO(-1,
                        null,
                        R.drawable.ic_nav_null_2));
        // Ids 33, 35, 36, 42 and 49 each hold their own PrepaidContainerFragment made here;
        // createFragment does not renew them, so the same instance is returned each time.
        navigationItems.put(
                33,
                new NavigationItemVO(33,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment));
        navigationItems.put(
                35,
                new NavigationItemVO(35,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment));
        navigationItems.put(
                36,
                new NavigationItemVO(36,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_2));
        // Built through the Kotlin companion factory; id 37 is not renewed by createFragment.
        navigationItems.put(
                37,
                new NavigationItemVO(37,
                        BMDRegistrationLOBFragment.Companion.newInstance(),
                        R.drawable.ic_nav_b_m_d_registration_l_o_b_fragment));

        navigationItems.put(
                42,
                new NavigationItemVO(42,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_prepaid_container_fragment));

        navigationItems.put(
                49,
                new NavigationItemVO(49,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_prepaid_container_fragment_2));

        // Third WebViewFragmentV2 in this layout, separate from those of ids 9 and 30.
        navigationItems.put(
                43,
                new NavigationItemVO(43,
                        new WebViewFragmentV2(),
                        R.drawable.ic_nav_web_view_fragment_v2));

        // Last entry of the default layout, which has no ids 11, 13, 15, 24, 27, 34, 38 to 41, 44
        // to 47, or 50 and above, so getItem returns null for them here.
        navigationItems.put(
                48,
                new NavigationItemVO(48,
                        new EnterCustomerNumberBottomSheetFragment(),
                        R.drawable.ic_nav_enter_customer_number_bottom_sheet_fragment));


    }

    /**
     * Builds the compact layout, with the same early return as buildDefaultItems. Compared with
     * the default layout, most ids use their own numbered icon variants, ids 11, 15, 34, 38 to 41,
     * 50, 51, 53 and 54 are added, and id -1 is left out.
     */
    public void buildCompactItems(boolean isNavRatna) {
        if (navigationItems != null) {
            return;
        }
        // As in the default layout, every fragment below is constructed at once when the map is
        // built.
        navigationItems = new HashMap<>();

        // Id 1 uses the _2 transactions icon here; its fragment type matches the default layout.
        navigationItems.put(
                1,
                new NavigationItemVO(1,
                        new RetailerTransactionsDetails(),
                        R.drawable.ic_nav_retailer_transactions_details_2));

        navigationItems.put(
                2,
                new NavigationItemVO(2,
                        new RetailerProductDetailsFragment(),
                        R.drawable.ic_nav_retailer_product_details_fragment_2));

        navigationItems.put(
                3,
                new NavigationItemVO(3,
                        new RetailermPinOTPPasswordFragment(),
                        R.drawable.ic_nav_retailerm_pin_o_t_p_password_fragment_2));

        navigationItems.put(
                4,
                new NavigationItemVO(4,
                        new VerifyAadhaarCardFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_3));

        navigationItems.put(
                5,
                new NavigationItemVO(5,
                        new RetailerActivationsDetails(),
                        R.drawable.ic_nav_retailer_activations_details_2));

        // With isNavRatna true, id 6 gets the same icon as in the default layout; otherwise it
        // gets the _3 variant.
        if (isNavRatna) {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            R.drawable.ic_nav_retailer_income_details));
        } else {
            navigationItems.put(
                    6,
                    new NavigationItemVO(6,
                            new RetailerIncomeDetails(),
                            R.drawable.ic_nav_retailer_income_details_3));
        }

        navigationItems.put(
                7,
                new NavigationItemVO(7,
                        new RetailerAccountDetails(),
                        R.drawable.ic_nav_retailer_account_details_2));

        navigationItems.put(
                8,
                new NavigationItemVO(8,
                        new RetailerComplaintsDetails(),
                        R.drawable.ic_nav_retailer_complaints_details_2));

        navigationItems.put(
                9,
                new NavigationItemVO(9,
                        new WebViewFragmentV2(),
                        R.drawable.ic_nav_web_view_fragment_3));

        navigationItems.put(
                10,
                new NavigationItemVO(10,
                        new RechargeFragment(),
                        R.drawable.ic_nav_recharge_fragment_2));

        // Id 11 exists only in this layout and comes from RetailerLAPUDetails.newInstance(true);
        // createFragment keeps this instance.
        navigationItems.put(
                11,
                new NavigationItemVO(11,
                        RetailerLAPUDetails.newInstance(true),
                        R.drawable.ic_nav_retailer_l_a_p_u_details));

        navigationItems.put(
                12,
                new NavigationItemVO(12,
                        new VerifyAadhaarCardFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_4));

        navigationItems.put(
                14,
                new NavigationItemVO(14,
                        new OlaFragment(),
                        R.drawable.ic_nav_ola_fragment));

        // Id 15 has no fragment, so its entry's fragment and its createFragment result are null.
        navigationItems.put(
                15,
                new NavigationItemVO(15,
                        null,
                        R.drawable.ic_nav_null_3));

        navigationItems.put(
                16,
                new NavigationItemVO(16,
                        new LearningVideoListFragment(),
                        R.drawable.ic_nav_learning_video_list_fragment_2));

        navigationItems.put(
                17,
                new NavigationItemVO(17,
                        new FacebookXWFDataPackFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment_4));

        navigationItems.put(
                18,
                new NavigationItemVO(18,
                        new RetailerLoanFragment(),
                        R.drawable.ic_nav_retailer_loan_fragment_2));
        navigationItems.put(
                19,
                new NavigationItemVO(19,
                        new FacebookXWFDataPackFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment_5));

        navigationItems.put(
                20,
                new NavigationItemVO(20,
                        new FacebookXWFDataPackFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment_6));

        // In this layout id 21 has its own icon instead of sharing id 10's.
        navigationItems.put(
                21,
                new NavigationItemVO(21,
                        new PostpaidPaymentsFragment(),
                        R.drawable.ic_nav_postpaid_payments_fragment));

        navigationItems.put(
                22,
                new NavigationItemVO(22,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_3));

        navigationItems.put(
                23,
                new NavigationItemVO(23,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_4));

        navigationItems.put(
                25,
                new NavigationItemVO(25,
                        KPIFragment.createInstance(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_3));

        navigationItems.put(
                26,
                new NavigationItemVO(26,
                        new InsuranceRechargeFragment(),
                        R.drawable.ic_nav_insurance_fragment_2));

        navigationItems.put(
                28,
                new NavigationItemVO(28,
                        new FeatPhoneFragment(),
                        R.drawable.ic_nav_feat_phone_fragment));

        navigationItems.put(
                29,
                new NavigationItemVO(29,
                        new SelectCountryFragment(),
                        R.drawable.ic_nav_select_country_fragment_2));

        navigationItems.put(
                30,
                new NavigationItemVO(30,
                        new WebViewFragmentV2(),
                        R.drawable.ic_nav_web_view_fragment_4));

        navigationItems.put(
                31,
                new NavigationItemVO(31,
                        new DigitalPaymentFragment(),
                        R.drawable.ic_nav_digital_payment_fragment_2));

        navigationItems.put(
                32,
                new NavigationItemVO(32,
                        null,
                        R.drawable.ic_nav_null_4));
        navigationItems.put(
                33,
                new NavigationItemVO(33,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_3));
        // Id 34 opens ManageLoanFragment and shares the _2 digital payment icon with ids 31, 39
        // and 40.
        navigationItems.put(
                34,
                new NavigationItemVO(34,
                        new ManageLoanFragment(),
                        R.drawable.ic_nav_digital_payment_fragment_2));
        navigationItems.put(
                35,
                new NavigationItemVO(35,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_facebook_x_w_f_data_pack_fragment_4));
        navigationItems.put(
                36,
                new NavigationItemVO(36,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_4));
        navigationItems.put(
                37,
                new NavigationItemVO(37,
                        BMDRegistrationLOBFragment.Companion.newInstance(),
                        R.drawable.ic_nav_b_m_d_registration_l_o_b_fragment_2));
        // Ids 38 and 39 carry a null fragment, like 15, 32 and 50 to 54.
        navigationItems.put(
                38,
                new NavigationItemVO(38,
                        null,
                        R.drawable.ic_nav_null_5));
        navigationItems.put(
                39,
                new NavigationItemVO(39,
                        null,
                        R.drawable.ic_nav_digital_payment_fragment_2));
        // Id 40 holds a second RetailerProductDetailsFragment, separate from id 2's;
        // createFragment renews only id 2, so id 40 keeps this one.
        navigationItems.put(
                40,
                new NavigationItemVO(40,
                        new RetailerProductDetailsFragment(),
                        R.drawable.ic_nav_digital_payment_fragment_2));
        // Id 41 exists only in this layout and is built through the newInstance factory.
        navigationItems.put(
                41,
                new NavigationItemVO(41,
                        RetailerInfoFragment.newInstance(),
                        R.drawable.ic_nav_retailer_info_fragment));

        navigationItems.put(
                42,
                new NavigationItemVO(42,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_prepaid_container_fragment_3));


        // Ids 42 and 49 keep their build-time PrepaidContainerFragment, as in the default layout.
        navigationItems.put(
                49,
                new NavigationItemVO(49,
                        new PrepaidContainerFragment(),
                        R.drawable.ic_nav_prepaid_container_fragment_4));


        // Id 43 is the third WebViewFragmentV2 here, beside ids 9 and 30.
        navigationItems.put(
                43,
                new NavigationItemVO(43,
                        new WebViewFragmentV2(),
                        R.drawable.ic_nav_web_view_fragment_v2_2));


        navigationItems.put(
                48,
                new NavigationItemVO(48,
                        new EnterCustomerNumberBottomSheetFragment(),
                        R.drawable.ic_nav_enter_customer_number_bottom_sheet_fragment_2));

        // Ids 50, 51, 53 and 54 have no fragment; 51 and 53 share one icon, 54 reuses the _3
        // verify-Aadhaar icon, and there is no id 52, so getItem(52) returns null.
        navigationItems.put(
                50,
                new NavigationItemVO(50,
                        null,
                        R.drawable.ic_nav_null_6));

        navigationItems.put(
                51,
                new NavigationItemVO(51,
                        null,
                        R.drawable.ic_nav_null_7));

        navigationItems.put(
                53,
                new NavigationItemVO(53,
                        null,
                        R.drawable.ic_nav_null_7));

        navigationItems.put(
                54,
                new NavigationItemVO(54,
                        null,
                        R.drawable.ic_nav_verify_aadhaar_card_fragment_3));

    }
}
