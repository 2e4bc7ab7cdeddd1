/*
 * Produces the list of home-screen feature items and narrows it by a retailer's role-access
 * response. A role response enters through filterMainScreenList, which rebuilds the full catalogue
 * and then, item by item, drops entries, marks entries as not authorised, or writes access flags
 * to shared preferences. Screens read the result through getFilteredProductList or
 * getFilteredProductMap, or take a fixed fallback list through getFilteredProduct or
 * getNewHomeFilteredProduct. Because the catalogue and default builders wipe the shared map,
 * calling either of them between filtering and reading discards the filtering, and updateReKYC
 * sees only what the latest of these calls left behind.
 */
package com.zalmevex.apblib;

import android.content.Context;

import com.zalmevex.apblib.dbt.utils.SBAUtils;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Filtering uses one static insertion-ordered map, which the full-catalogue and default-set
 * builders clear and refill; the new-home default builder fills a fresh map of its own. Insertion
 * order is the order items are listed on screen.
 */
public class MainListDataLoader {
    /**
     * Mutated in place by the full-catalogue and default-set builders and by filtering, with no
     * synchronisation, so callers on different threads can observe a half-built map.
     */
    private static LinkedHashMap<String, MainScreenFeatureItemModel> productHashMap = new LinkedHashMap<>();

    /**
     * Linear scan that returns true at the first item whose product key equals the key exactly, so
     * matching is case-sensitive and a list of n items costs up to n comparisons. An empty list
     * gives false for every key. Each item's product key must be non-null, since calling equals on
     * a null key throws NullPointerException.
     */
    private static boolean containsKeyInArrayList(ArrayList<RetailerRoleAccessResponseDTO.RetailerRoleItem> list, String key) {
        for (RetailerRoleAccessResponseDTO.RetailerRoleItem item : list) {
            if(item.getProductKey().equals(key))
                return  true;
            }
        return false;
    }

    /**
     * Keeps only the map entries whose key appears in startList and drops the rest. Only the
     * items' keys are read; their hide and show flags play no part here. The cost is entries times
     * list size: a 100-entry map checked against a 30-item list takes up to 3,000 comparisons. It
     * works on whatever the shared map holds when called, so the result depends on which builder
     * ran last.
     */
    private static void filterList(ArrayList<RetailerRoleAccessResponseDTO.RetailerRoleItem> startList) {
        Iterator<Map.Entry<String, MainScreenFeatureItemModel>> iterator = productHashMap.entrySet().iterator();

        // Iterate over the entries of the map and remove those not present in the key list
        while (iterator.hasNext()) {
            // Entries are visited in insertion order, so the surviving entries keep their display
            // order.
            Map.Entry<String, MainScreenFeatureItemModel> entry = iterator.next();
            // The key comparison is exact-case, so a role item with key "sm" would not keep an
            // entry stored as "SM".
            if (!containsKeyInArrayList(startList, entry.getKey())) {
                // Deleting through the iterator is what allows removal during the loop; calling
                // productHashMap.remove here instead would make the next iterator.next() throw
                // ConcurrentModificationException.
                iterator.remove();  // Remove the entry from the map
            }
        }

        // Print the filtered map
        for (Map.Entry<String, MainScreenFeatureItemModel> entry : productHashMap.entrySet()) {
            // Every builder puts a non-null item with each key, so getValue() here is never null
            // for entries built by this class.
            LogUtils.debugLog("MailistLoader","Key: " + entry.getKey() + ", Value: " + entry.getValue().getProductName());
        }
    }

    /**
     * Applies one role response to a freshly rebuilt catalogue. Only keys named in the list are
     * acted on: catalogue keys missing from the response stay in the map unchanged, and response
     * keys missing from the catalogue do nothing to the map. They can still write preferences in
     * the granted branch. Example: a list of {SM hide, TH show-without-access, DC granted} leaves
     * the catalogue without SM, keeps TH marked not authorised, and stores DC's access flag under
     * "DC". The list must be non-null, because the for-each loop dereferences it.
     */
    public static void filterMainScreenList(Context context, ArrayList<RetailerRoleAccessResponseDTO.RetailerRoleItem> list) {
       // The rebuild comes first so that each call starts from new item objects. Without it, a
       // second response would be applied on top of the first, and entries removed or marked by an
       // earlier response would stay that way. The returned map is ignored because the method
       // fills the shared map itself.
       getMainScreenLocalHashMap(context); //Create local hashmap
       //traverse the access list of user and remove the items from main local hashmap which does not have access in the user response
        for(RetailerRoleAccessResponseDTO.RetailerRoleItem item: list){
            // Hide is checked before show-without-access, so an item with both flags set is
            // removed. Only items with neither flag reach the else branch. Removal matches the
            // exact-case key, and removing an absent key leaves the map as it was.
            if(item.shouldHideFeature())
                productHashMap.remove(item.getProductKey());
            else if(item.shouldShowFeatureWithoutAcess()) {
                // get returns null when the response names a key that the catalogue lacks, which
                // is why the result is checked before it is marked.
                MainScreenFeatureItemModel mainScreenFeatureItemModel = productHashMap.get(item.getProductKey());
                // The flag is set on the item object held by the shared map. Any list copied from
                // the map earlier shares that object, so it also sees the change.
                if(mainScreenFeatureItemModel!=null)
                    mainScreenFeatureItemModel.setAuthorizedToAccess(false);
            }
            else {
                //Init some key for the whole app
                if(item.getProductKey().equalsIgnoreCase("DC"))
                    APBSharedPrefrenceUtil.putString("DC",item.getAccessFlag());
                // These preference writes compare keys ignoring case, so a response key "minor" is
                // still stored under the fixed name "MINOR". Each check is a separate if rather
                // than an else-if, but the four names differ, so at most one of them matches a
                // given item.
                if(item.getProductKey().equalsIgnoreCase("MINOR"))
                    APBSharedPrefrenceUtil.putString("MINOR",item.getAccessFlag());
                if(item.getProductKey().equalsIgnoreCase("OBA_COM"))
                    APBSharedPrefrenceUtil.putString("OBA_COM",item.getAccessFlag());
                // Every item that is neither hidden nor shown-without-access is passed here,
                // whatever its key. This call runs after the DC, MINOR and OBA_COM writes and
                // before the DQR write.
                SBAUtils.INSTANCE.dataForWebFlow(item);
                if(item.getProductKey().equalsIgnoreCase("DQR"))
                    APBSharedPrefrenceUtil.putString("DQR",item.getAccessFlag());
            }
        }
    }


    /**
     * Replaces the shared map contents with a short fixed set of fourteen items, so the list a
     * home screen shows after a failed roles request matches what getFilteredProductList returns.
     * Any filtered result held by callers through getFilteredProductMap is overwritten.
     */
    private static LinkedHashMap<String,MainScreenFeatureItemModel> getDefaultMainScreenLocalHashMap(Context context) {

        // Clearing first makes the map hold exactly these fourteen entries in put order. Without
        // it, keys left by the full catalogue would remain, and keys already present would keep
        // their earlier positions instead of following this order.
        productHashMap.clear();
        // Every key in this set also appears in the full catalogue, where BOS is built with a
        // different icon, so the same key can look different depending on which builder ran last.
        productHashMap.put("BOS", new MainScreenFeatureItemModel("BOS",context.getString(R.string.outlet_summary_title),R.drawable.ic_outlet_business));
        productHashMap.put("AB", new MainScreenFeatureItemModel("AB",context.getString(R.string.add_balance),R.drawable.ic_add_balance));
        productHashMap.put("CD", new MainScreenFeatureItemModel("CD",context.getString(R.string.cash_deposit_title),R.drawable.icon_deposit));
        productHashMap.put("CMS", new MainScreenFeatureItemModel("CMS",context.getString(R.string.cash_management_services),R.drawable.icon_cms));
        productHashMap.put("CW", new MainScreenFeatureItemModel("CW",context.getString(R.string.cash_withdrawal_title),R.drawable.icon_withdraw));
        productHashMap.put("SM", new MainScreenFeatureItemModel("SM",context.getString(R.string.send_money_title),R.drawable.icon_send_money));
        productHashMap.put("TH", new MainScreenFeatureItemModel("TH",context.getString(R.string.transaction_history_title),R.drawable.icon_transactions));
        productHashMap.put("MO", new MainScreenFeatureItemModel("MO",context.getString(R.string.my_offers_title),R.drawable.icon_my_offers));
        productHashMap.put("MP", new MainScreenFeatureItemModel("MP",context.getString(R.string.my_profile_title),R.drawable.ic_my_profile));
        productHashMap.put("MT", new MainScreenFeatureItemModel("MT",context.getString(R.string.my_training_title),R.drawable.icon_mytaining));
        productHashMap.put("AWRM", new MainScreenFeatureItemModel("AWRM",context.getString(R.string.title_add_account),R.drawable.ic_acc_whitelisting));
        productHashMap.put("BAM", new MainScreenFeatureItemModel("BAM",context.getString(R.string.title_be_a_merchant),R.drawable.ic_be_a_merchant));
        productHashMap.put("HST", new MainScreenFeatureItemModel("HST",context.getString(R.string.help_support_title),R.drawable.ic_help_support));
        // LT is put last, so it is the final item in display order.
        productHashMap.put("LT", new MainScreenFeatureItemModel("LT",context.getString(R.string.logout),R.drawable.icon_logout));


        // Returns the shared map itself rather than a copy, so the caller and later readers see
        // the same object.
        return productHashMap;
    }

    /**
     * Rebuilds the default set into the shared map and copies its values into a new list, BOS
     * first and LT last. The list holds the same item objects as the map. After this call,
     * getFilteredProductMap and getFilteredProductList (with the access check on) return these
     * fourteen items until something else refills the map.
     */
    public static ArrayList<MainScreenFeatureItemModel> getFilteredProduct() {
        return new ArrayList<>(getDefaultMainScreenLocalHashMap(APBLibApp.context).values());
    }

    /** This function return filtered product list according to the access
     * @return ArrayList of the accessible feature items to show to the user
     */
    public static ArrayList<MainScreenFeatureItemModel> getFilteredProductList()
    {
        // With the access check on, this returns a snapshot of whatever the shared map holds now.
        // That is the filtered catalogue if filterMainScreenList ran last, the fourteen defaults
        // if getFilteredProduct ran last, or an empty list if nothing has filled the map yet. With
        // the check off, the full catalogue is rebuilt, which also wipes any filtering held in the
        // shared map.
        if(APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED)
            return new ArrayList<>(getFilteredProductMap().values());
        else
            return new ArrayList<>(getMainScreenLocalHashMap(APBLibApp.context).values());
    }


    /**
     * This function provide the static feature list of items
     * @return static feature list of items
     */
    public static LinkedHashMap<String, MainScreenFeatureItemModel> getFilteredProductMap() {
        // Hands out the live map rather than a copy. Changes a caller makes to it affect later
        // reads, and a later builder call changes what an already-held reference shows.
        return productHashMap;
    }


    /**
     * Builds every known feature item into the shared map, and the put order below is the display
     * order. Some keys share a title string: BLN1, BLN2 and BLN3 all use business_loans_title, and
     * CW and CWN both use cash_withdrawal_title. These appear as separate entries with the same
     * name unless a role response removes some of them.
     */
    private static LinkedHashMap<String, MainScreenFeatureItemModel> getMainScreenLocalHashMap(Context context) {
               // Clearing before refilling is what lets filterMainScreenList start from the
               // complete, unfiltered catalogue on each call, and keeps the put order as the
               // display order.
               productHashMap.clear();

                // PM is put first, so it leads the unfiltered list.
                productHashMap.put("PM", new MainScreenFeatureItemModel("PM",context.getString(R.string.prime_mantra),R.drawable.icon_prime));
                productHashMap.put("MCLCE", new MainScreenFeatureItemModel("MCLCE",context.getString(R.string.my_credit_line_cashe),R.drawable.my_credit_line_cashe));
                productHashMap.put("SUBS", new MainScreenFeatureItemModel("SUBS",context.getString(R.string.subscription_title),R.drawable.subscription_icon));
                productHashMap.put("MS", new MainScreenFeatureItemModel("MS",context.getString(R.string.my_store),R.drawable.icon_my_store));
                productHashMap.put("MCR", new MainScreenFeatureItemModel("MCR",context.getString(R.string.mcash_return_title),R.drawable.ic_mcash_return));
                productHashMap.put("BOS", new MainScreenFeatureItemModel("BOS",context.getString(R.string.outlet_summary_title),R.drawable.ic_outlet));
                productHashMap.put("EMPR", new MainScreenFeatureItemModel("EMPR",context.getString(R.string.empo_register),R.drawable.ic_employer_reg));
                productHashMap.put("MATM", new MainScreenFeatureItemModel("MATM",context.getString(R.string.mini_atm),R.drawable.icon_miniatm));
                productHashMap.put("NCMC", new MainScreenFeatureItemModel("NCMC",context.getString(R.string.transit_card),R.drawable.icon_transit_card));
                productHashMap.put("RETL", new MainScreenFeatureItemModel("RETL",context.getString(R.string.upi_load_caps),R.drawable.icon_transit_card));
                productHashMap.put("DC", new MainScreenFeatureItemModel("DC",context.getString(R.string.orde_instat_debitcard),R.drawable.ic_debit_card));
                productHashMap.put("NCM", new MainScreenFeatureItemModel("NCM",context.getString(R.string.ncmc_instat_card),R.drawable.ic_debit_card));
                productHashMap.put("IVTTC", new MainScreenFeatureItemModel("IVTTC",context.getString(R.string.card_ivt_transfer),R.drawable.ic_debit_card));
                productHashMap.put("AEPS", new MainScreenFeatureItemModel("AEPS",context.getString(R.string.aeps_title),R.drawable.ic_aeps));
                productHashMap.put("SIGP", new MainScreenFeatureItemModel("SIGP",context.getString(R.string.smart_invest_guaranteed_plan),R.drawable.sigp_logo_icon));
                productHashMap.put("IP", new MainScreenFeatureItemModel("IP",context.getString(R.string.insurance_profile),R.drawable.icon_sjby));
                productHashMap.put("POSPR", new MainScreenFeatureItemModel("POSPR",context.getString(R.string.posp_registration),R.drawable.icon_sjby));
                productHashMap.put("PSLI", new MainScreenFeatureItemModel("PSLI",context.getString(R.string.shriram_life_insurance),R.drawable.shriram_life_insurance_icon));
                productHashMap.put("MSP", new MainScreenFeatureItemModel("MSP",context.getString(R.string.mobile_screen_protect),R.drawable.mobile_screen_protect));
                productHashMap.put("POSI", new MainScreenFeatureItemModel("POSI",context.getString(R.string.pos_insurance_product),R.drawable.pos_insurence));
                productHashMap.put("GPAC", new MainScreenFeatureItemModel("GPAC",context.getString(R.string.pac_string),R.drawable.icon_pac));
               productHashMap.put("SM", new MainScreenFeatureItemModel("SM",context.getString(R.string.send_money_title),R.drawable.icon_send_money));
               productHashMap.put("OBA", new MainScreenFeatureItemModel("OBA",context.getString(R.string.open_bank_account_title),R.drawable.icon_new_acquisition));
               productHashMap.put("OBA_DBT", new MainScreenFeatureItemModel("OBA_DBT",context.getString(R.string.open_bank_account_title),R.drawable.icon_new_acquisition));
               // OBA, OBA_DBT, OBA_COM and OBA_COM_REKYC are separate keys sharing one icon, so a
               // role response can hide or mark each one on its own.
               productHashMap.put("OBA_COM", new MainScreenFeatureItemModel("OBA_COM",context.getString(R.string.SBA),R.drawable.icon_new_acquisition));
               // updateReKYC looks this entry up by its exact key, so it can find the entry only
               // after this builder has run and while no response has hidden it.
               productHashMap.put("OBA_COM_REKYC", new MainScreenFeatureItemModel("OBA_COM_REKYC",context.getString(R.string.SBA_REKYC),R.drawable.icon_new_acquisition));
               productHashMap.put("DBTLINK", new MainScreenFeatureItemModel("DBTLINK",context.getString(R.string.dbt_link_title),R.drawable.icon_dbt));
               productHashMap.put("DLINK", new MainScreenFeatureItemModel("DLINK",context.getString(R.string.dbt_delink_title),R.drawable.icon_dbt_link));
               productHashMap.put("BBPS_VOLT", new MainScreenFeatureItemModel("BBPS_VOLT",context.getString(R.string.bbps_title),R.drawable.icon_bbps_utility_payments));
               productHashMap.put("IOCL", new MainScreenFeatureItemModel("IOCL",context.getString(R.string.iocl_title),R.drawable.icon_utility_bill));
               productHashMap.put("CMS", new MainScreenFeatureItemModel("CMS",context.getString(R.string.cash_management_services),R.drawable.icon_cms));
               productHashMap.put("RS", new MainScreenFeatureItemModel("RS",context.getString(R.string.recharges_title),R.drawable.icon_utility_bill));
               productHashMap.put("VBD", new MainScreenFeatureItemModel("VBD",context.getString(R.string.apb_insurance_vbd),R.drawable.icon_vbd_new));
               productHashMap.put("VBD_HS", new MainScreenFeatureItemModel("VBD_HS",context.getString(R.string.apb_insurance_vbd_v2),R.drawable.hospishield_logo));
               productHashMap.put("QR_ICICI_2W", new MainScreenFeatureItemModel("QR_ICICI_2W",context.getString(R.string.apb_insurance_qr_icici_lombard),R.drawable.qr_insurance));
               productHashMap.put("FHPP", new MainScreenFeatureItemModel("FHPP",context.getString(R.string.flexi_health_protect_plan),R.drawable.gr_apply_for_loan));
               productHashMap.put("PLSA", new MainScreenFeatureItemModel("PLSA",context.getString(R.string.personal_loan_self_apply),R.drawable.gr_apply_for_loan));
               productHashMap.put("CLSA", new MainScreenFeatureItemModel("CLSA",context.getString(R.string.credit_line_self_apply),R.drawable.gr_apply_for_loan));
               productHashMap.put("MSL", new MainScreenFeatureItemModel("MSL",context.getString(R.string.msl_str),R.drawable.gr_apply_for_loan));
               productHashMap.put("OROBORO", new MainScreenFeatureItemModel("OROBORO",context.getString(R.string.or_str),R.drawable.gr_apply_for_loan));
               productHashMap.put("APY", new MainScreenFeatureItemModel("APY",context.getString(R.string.apy_title),R.drawable.icon_apy));
               productHashMap.put("GR_REFER_LOAN", new MainScreenFeatureItemModel("GR_REFER_LOAN",context.getString(R.string.gr_refer_for_loan),R.drawable.gr_refer_for_loan));
               productHashMap.put("RFL_GL", new MainScreenFeatureItemModel("RFL_GL",context.getString(R.string.gr_refer_for_loan_gl),R.drawable.gr_refer_for_loan));
               productHashMap.put("RFL_HL", new MainScreenFeatureItemModel("RFL_HL",context.getString(R.string.refer_for_home_loan),R.drawable.refer_for_home_loan));
               productHashMap.put("RFL_PL", new MainScreenFeatureItemModel("RFL_PL",context.getString(R.string.gr_refer_for_loan_pl),R.drawable.gr_refer_for_loan));
               productHashMap.put("RF_BL", new MainScreenFeatureItemModel("RF_BL",context.getString(R.string.refer_for_bike_pr_loan),R.drawable.bike_pr_loan));
               productHashMap.put("RFIEC", new MainScreenFeatureItemModel("RFIEC",context.getString(R.string.refer_for_insta_emi_card),R.drawable.l_credit_card));
               productHashMap.put("RF_CC", new MainScreenFeatureItemModel("RF_CC",context.getString(R.string.refer_for_credit_card),R.drawable.l_credit_card));


               productHashMap.put("LKCC", new MainScreenFeatureItemModel("LKCC",context.getString(R.string.l_kcc),R.drawable.lending_kisan_credit_card));
               productHashMap.put("HEALTH_INS", new MainScreenFeatureItemModel("HEALTH_INS",context.getString(R.string.comprehensive_health_cover),R.drawable.icon_chc));
               productHashMap.put("GCHC", new MainScreenFeatureItemModel("GCHC",context.getString(R.string.comprehensive_health_cover),R.drawable.icon_chc));
               productHashMap.put("PAC", new MainScreenFeatureItemModel("PAC",context.getString(R.string.pac_string),R.drawable.icon_pac));
               productHashMap.put("CHC", new MainScreenFeatureItemModel("CHC",context.getString(R.string.comprehensive_health_cover),R.drawable.icon_chc));
               productHashMap.put("CHCR", new MainScreenFeatureItemModel("CHCR",context.getString(R.string.comprehensive_health_cover_renewal),R.drawable.chc_renewal));
               productHashMap.put("GTL", new MainScreenFeatureItemModel("GTL",context.getString(R.string.apb_group_term_life),R.drawable.gtl_hdfc));
               productHashMap.put("HPC", new MainScreenFeatureItemModel("HPC",context.getString(R.string.apb_hpc_title),R.drawable.icon_hpc));
               productHashMap.put("UP", new MainScreenFeatureItemModel("UP",context.getString(R.string.utility_payments_title),R.drawable.icon_utility_bill));
               productHashMap.put("RSI", new MainScreenFeatureItemModel("RSI",context.getString(R.string.shop_insurance_title),R.drawable.shopkeeper_insurance));
               productHashMap.put("4W", new MainScreenFeatureItemModel("4W",context.getString(R.string.apb_car_insurance_title),R.drawable.icon_car_ins));
               productHashMap.put("2W", new MainScreenFeatureItemModel("2W",context.getString(R.string.vehicle_insurance_title),R.drawable.icon_vehicle_insurance));
               productHashMap.put("BLN3", new MainScreenFeatureItemModel("BLN3",context.getString(R.string.business_loans_title),R.drawable.icon_business_loan));
               productHashMap.put("BLN1", new MainScreenFeatureItemModel("BLN1",context.getString(R.string.business_loans_title),R.drawable.icon_business_loan));
               productHashMap.put("BLN2", new MainScreenFeatureItemModel("BLN2",context.getString(R.string.business_loans_title),R.drawable.icon_business_loan));
               productHashMap.put("LR_SI", new MainScreenFeatureItemModel("LR_SI",context.getString(R.string.apb_loan_repayment),R.drawable.icon_loan_repayment));
               productHashMap.put("SJBY", new MainScreenFeatureItemModel("SJBY",context.getString(R.string.sjby_title),R.drawable.icon_sjby));
               productHashMap.put("CP", new MainScreenFeatureItemModel("CP",context.getString(R.string.cash_pickup_list_item_title),R.drawable.icon_cash_pickup));
               productHashMap.put("COVID", new MainScreenFeatureItemModel("COVID",context.getString(R.string.apb_covid_title),R.drawable.icon_pmsby));
               productHashMap.put("NETC", new MainScreenFeatureItemModel("NETC",context.getString(R.string.fastag),R.drawable.fastag_icon));
               productHashMap.put("2WMS", new MainScreenFeatureItemModel("2WMS",context.getString(R.string.apb_two_wheeler_microsite),R.drawable.icon_vehicle_insurance));
               productHashMap.put("INSPD", new MainScreenFeatureItemModel("INSPD",context.getString(R.string.apb_insurance_policy_download),R.drawable.icon_vehicle_insurance));
               productHashMap.put("INS_STU", new MainScreenFeatureItemModel("INS_STU",context.getString(R.string.super_top_up_string),R.drawable.icon_chc));
               productHashMap.put("INS_Dash", new MainScreenFeatureItemModel("INS_Dash",context.getString(R.string.insurance_dashboard_string),R.drawable.icon_chc));
               productHashMap.put("GP", new MainScreenFeatureItemModel("GP",context.getString(R.string.google_play_recharge_title),R.drawable.icon_google_play));
               productHashMap.put("GR_GET_LOAN", new MainScreenFeatureItemModel("GR_GET_LOAN",context.getString(R.string.gr_apply_for_loan),R.drawable.gr_apply_for_loan));
               productHashMap.put("AF_CC", new MainScreenFeatureItemModel("AF_CC",context.getString(R.string.apply_for_credit_card),R.drawable.l_credit_card));
               productHashMap.put("OPDWC", new MainScreenFeatureItemModel("OPDWC",context.getString(R.string.opd_wellness_cover),R.drawable.icon_apb_physical_proof));
               productHashMap.put("CW", new MainScreenFeatureItemModel("CW",context.getString(R.string.cash_withdrawal_title),R.drawable.icon_withdraw));
               productHashMap.put("CWN", new MainScreenFeatureItemModel("CWN",context.getString(R.string.cash_withdrawal_title),R.drawable.icon_withdraw));
               productHashMap.put("CD", new MainScreenFeatureItemModel("CD",context.getString(R.string.cash_deposit_title),R.drawable.icon_deposit));
               productHashMap.put("CDN", new MainScreenFeatureItemModel("CDN",context.getString(R.string.cash_deposit_title),R.drawable.icon_deposit));
               productHashMap.put("LQR", new MainScreenFeatureItemModel("LQR",context.getString(R.string.link_qr_title),R.drawable.ic_icon_link_qr));
               productHashMap.put("CAM", new MainScreenFeatureItemModel("CAM",context.getString(R.string.cam_title),R.drawable.icon_customer_accunt_manager));
               productHashMap.put("UCP", new MainScreenFeatureItemModel("UCP",context.getString(R.string.update_cust_profile),R.drawable.update_profile));
               productHashMap.put("SVC_QG", new MainScreenFeatureItemModel("SVC_QG",context.getString(R.string.query_generation),R.drawable.apb_vector_shg));
               productHashMap.put("UPDOC", new MainScreenFeatureItemModel("UPDOC",context.getString(R.string.upload_docs_title),R.drawable.icon_doc_upload));
            // From here to the end come the remaining keys of the default set (TH, MO, MT, MP, AB,
            // AWRM, BAM, HST, LT), but the order differs from the default builder, where MP comes
            // before MT and AB comes second.
            productHashMap.put("TH", new MainScreenFeatureItemModel("TH",context.getString(R.string.transaction_history_title),R.drawable.icon_transactions));
            productHashMap.put("MO", new MainScreenFeatureItemModel("MO",context.getString(R.string.my_offers_title),R.drawable.icon_my_offers));
            productHashMap.put("MT", new MainScreenFeatureItemModel("MT",context.getString(R.string.my_training_title),R.drawable.icon_mytaining));
            productHashMap.put("MP", new MainScreenFeatureItemModel("MP",context.getString(R.string.my_profile_title),R.drawable.ic_my_profile));
            productHashMap.put("ME", new MainScreenFeatureItemModel("ME",context.getString(R.string.my_earning_title),R.drawable.ic_icon_my_earning));
            productHashMap.put("AB", new MainScreenFeatureItemModel("AB",context.getString(R.string.add_balance),R.drawable.ic_add_balance));
            productHashMap.put("MI", new MainScreenFeatureItemModel("MI",context.getString(R.string.my_info_title),R.drawable.icon_my_info));
            productHashMap.put("BAV", new MainScreenFeatureItemModel("BAV",context.getString(R.string.bc_ajent_title),R.drawable.ic_bc_agent_visitor));
            productHashMap.put("CPP", new MainScreenFeatureItemModel("CPP",context.getString(R.string.apb_physical_proof_title),R.drawable.icon_apb_physical_proof));
            productHashMap.put("CHCAPS", new MainScreenFeatureItemModel("CHCAPS",context.getString(R.string.apb_chc_after_policy_service),R.drawable.icon_chc));
            productHashMap.put("SHG", new MainScreenFeatureItemModel("SHG",context.getString(R.string.shg),R.drawable.apb_vector_shg));
            productHashMap.put("DCS", new MainScreenFeatureItemModel("DCS",context.getString(R.string.soa),R.drawable.apb_vector_shg));
            productHashMap.put("SV", new MainScreenFeatureItemModel("SV",context.getString(R.string.check_status),R.drawable.apb_vector_shg));
            productHashMap.put("SS", new MainScreenFeatureItemModel("SS",context.getString(R.string.upgrade_to_suraksha),R.drawable.apb_vector_shg));
            productHashMap.put("SBA_PU", new MainScreenFeatureItemModel("SBA_PU",context.getString(R.string.profile_update),R.drawable.apb_vector_shg));
            productHashMap.put("SBA_PB", new MainScreenFeatureItemModel("SBA_PB",context.getString(R.string.passbook),R.drawable.apb_vector_shg));
            productHashMap.put("CPUR", new MainScreenFeatureItemModel("CPUR",context.getString(R.string.cash_pickup_request_title),R.drawable.icon_cash_pickup));
            productHashMap.put("SI", new MainScreenFeatureItemModel("SI",context.getString(R.string.sweep_in_main_title),R.drawable.apb_vector_sweep_in));
            productHashMap.put("BAP", new MainScreenFeatureItemModel("BAP",context.getString(R.string.aadhaar_pay_title),R.drawable.ic_bhim_aadhaar));
            productHashMap.put("HLN", new MainScreenFeatureItemModel("HLN",context.getString(R.string.home_loans_title),R.drawable.ic_home_loan));
            productHashMap.put("HOI", new MainScreenFeatureItemModel("HOI",context.getString(R.string.apb_home_insurance_title),R.drawable.icon_home_insurance));
            productHashMap.put("ANB", new MainScreenFeatureItemModel("ANB",context.getString(R.string.apb_anmol_bachat),R.drawable.icon_anmol_bachat));
            productHashMap.put("HLN1", new MainScreenFeatureItemModel("HLN1",context.getString(R.string.home_loans_title),R.drawable.ic_home_loan));
            productHashMap.put("FKYC", new MainScreenFeatureItemModel("FKYC",context.getString(R.string.upgrade_to_fkyc),R.drawable.icon_kyc));
            productHashMap.put("PMJJBY_V2", new MainScreenFeatureItemModel("PMJJBY_V2",context.getString(R.string.pmjjby),R.drawable.icon_pmjjby));
            productHashMap.put("PMSBY", new MainScreenFeatureItemModel("PMSBY",context.getString(R.string.apb_pmsby_title),R.drawable.icon_pmsby));
            productHashMap.put("CDD", new MainScreenFeatureItemModel("CDD",context.getString(R.string.customer_debit_mandate_title),R.drawable.icon_cms));
            productHashMap.put("HS", new MainScreenFeatureItemModel("HS",context.getString(R.string.help_support_title),R.drawable.ic_help_support));
            productHashMap.put("AWRM", new MainScreenFeatureItemModel("AWRM",context.getString(R.string.title_add_account),R.drawable.ic_acc_whitelisting));
            productHashMap.put("BAM", new MainScreenFeatureItemModel("BAM",context.getString(R.string.title_be_a_merchant),R.drawable.ic_be_a_merchant));
            productHashMap.put("HST", new MainScreenFeatureItemModel("HST",context.getString(R.string.help_support_title),R.drawable.ic_help_support));
            // LT is put last, so it stays the final entry after filtering unless a response hides
            // it.
            productHashMap.put("LT", new MainScreenFeatureItemModel("LT",context.getString(R.string.logout),R.drawable.icon_logout));
        // Returns the shared map so that callers such as getFilteredProductList can copy its
        // values directly.
        return productHashMap;
    }



    /**
     * Same fourteen keys as the default set except LT, with a different icon set. Unlike the other
     * builders it fills a fresh map and leaves the shared map, and any filtered result, untouched.
     */
    private static LinkedHashMap<String, MainScreenFeatureItemModel> getNewHomeDefaultMainScreenLocalHashMap(Context context) {

        // This local variable shadows the static field, so every put below goes into a fresh map.
        // Renaming it or deleting this declaration would send the puts into the shared map, adding
        // to whatever it holds.
        LinkedHashMap<String, MainScreenFeatureItemModel> productHashMap = new LinkedHashMap<>();
        productHashMap.put("BOS", new MainScreenFeatureItemModel("BOS",context.getString(R.string.outlet_summary_title),R.drawable.ic_outlet_summary));
        productHashMap.put("AB", new MainScreenFeatureItemModel("AB",context.getString(R.string.add_balance),R.drawable.ic_load_mcash_via_upi));
        productHashMap.put("CD", new MainScreenFeatureItemModel("CD",context.getString(R.string.cash_deposit_title),R.drawable.ic_cash_deposit));
        productHashMap.put("CMS", new MainScreenFeatureItemModel("CMS",context.getString(R.string.cash_management_services),R.drawable.ic_cash_drop));
        productHashMap.put("CW", new MainScreenFeatureItemModel("CW",context.getString(R.string.cash_withdrawal_title),R.drawable.ic_cash_withdrwal));
        productHashMap.put("SM", new MainScreenFeatureItemModel("SM",context.getString(R.string.send_money_title),R.drawable.ic_dmt_test));
        productHashMap.put("TH", new MainScreenFeatureItemModel("TH",context.getString(R.string.transaction_history_title),R.drawable.ic_transcation_history));
        productHashMap.put("MO", new MainScreenFeatureItemModel("MO",context.getString(R.string.my_offers_title),R.drawable.ic_my_offer));
        productHashMap.put("MP", new MainScreenFeatureItemModel("MP",context.getString(R.string.my_profile_title),R.drawable.ic_new_my_profile));
        productHashMap.put("MT", new MainScreenFeatureItemModel("MT",context.getString(R.string.my_training_title),R.drawable.ic_my_training));
        productHashMap.put("AWRM", new MainScreenFeatureItemModel("AWRM",context.getString(R.string.title_add_account),R.drawable.ic_acc_whitelisting));
        productHashMap.put("BAM", new MainScreenFeatureItemModel("BAM",context.getString(R.string.title_be_a_merchant),R.drawable.ic_be_a_merchant));
        // HST is put last here, because this set has no LT entry.
        productHashMap.put("HST", new MainScreenFeatureItemModel("HST",context.getString(R.string.help_support_title),R.drawable.ic_new_help_support));
        return productHashMap;
    }

    /**
     * Returns a copy of the values; the shared map is not changed.
     */
    public static ArrayList<MainScreenFeatureItemModel> getNewHomeFilteredProduct() {
        // A new map and new item objects are built on every call, so marking an item in one
        // returned list has no effect on the next list.
        return new ArrayList<>(getNewHomeDefaultMainScreenLocalHashMap(APBLibApp.context).values());
    }

    /**
     * Reads whatever the shared map holds now; after getFilteredProduct, or a hide of
     * OBA_COM_REKYC, the entry is absent and nothing is written, leaving any earlier REKYC value in place.
     */
    public static void updateReKYC() {
        // The lookup uses the exact-case key. The entry is present after filterMainScreenList
        // unless the response hid it. An entry marked show-without-access is still present, so its
        // access key is written too.
        MainScreenFeatureItemModel mainScreenFeatureItemModel = productHashMap.get("OBA_COM_REKYC");
        // The entry's access key is stored under "REKYC". When the entry is missing, the earlier
        // stored value is left as it was, not cleared.
        if(mainScreenFeatureItemModel!=null)
            APBSharedPrefrenceUtil.putString("REKYC",mainScreenFeatureItemModel.getAccessKey());
    }
}
