/*
 * Saves the logged-in user's selected store details and token into the private "eCaf_prefs"
 * preferences, then sets feature-disable flags there. The flags come from a fixed in-method list
 * of feature names. Each name is compared case-insensitively against a chain of known names, and
 * every match writes true under a matching "disable_" key. The stored values are then available to
 * any code reading the same preferences name.
 */
package com.android.postpaid_jk.other;

import android.app.Activity;
import android.content.Context;

import com.android.postpaid_jk.beans.PosPaidRequestBean;

import java.util.ArrayList;
import java.util.List;

public class StoreDefaultPrefrence  {

    public void saveStoreDefaults(PosPaidRequestBean posPaidRequestBean, Activity mContext) {

        // All keys go through one MySharedPrefs instance obtained for the "eCaf_prefs" name in
        // private mode; readers must use the same name to see these values.
        MySharedPrefs mySharedPrefs = MySharedPrefs.getInstance(mContext, "eCaf_prefs", Context.MODE_PRIVATE);
        //Storing selected store info for the logged in user
        mySharedPrefs.putString("store_id", posPaidRequestBean.getStoreId());
        mySharedPrefs.putString("lapu_number", posPaidRequestBean.getLapuNumber());
        mySharedPrefs.putString("postpaid_store_name", posPaidRequestBean.getPostStoreName());
        mySharedPrefs.putString("postpaid_store_address", posPaidRequestBean.getPostPaidStoreAddress());
        mySharedPrefs.putString("circle_name", posPaidRequestBean.getCircleName());
        mySharedPrefs.putString("jwt_token", posPaidRequestBean.getJwtToken());
        // The list is fixed in code, so the flags set below do not depend on posPaidRequestBean or
        // on any server response.
        List<String> features = new ArrayList<>();
        features.add("apb_fci");
        features.add("mnp_offer");
        features.add("prepaid_gst");
        features.add("butterfly_HP:Haryana:JK");
        features.add("orionMnp_Kolkata");
        features.add("coip_myopid");
        features.add("myopid");

        // With this list exactly five keys become true: disable_myopid_feature,
        // disable_fci_featureapb, disable_mnp_offer_feature, disable_prepaid_gst_feature and
        // disable_coip_myop_id_feature. "butterfly_HP:Haryana:JK" and "orionMnp_Kolkata" match no
        // branch and write nothing.
        for (String item : features) {
            // The comparisons are whole-string, so "coip_myopid" does not match "myopid"; each
            // item triggers at most one branch, even though these are separate ifs rather than
            // else-ifs.
            if ("myopid".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_myopid_feature", true);
            }
            if ("apb_fci".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_fci_featureapb", true);
            }
            if ("security".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_security_feature", true);
            }
            if ("sim_swap_postpaid".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_simswap_postpaid_feature", true);
            }
            if ("mnp_offer".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_mnp_offer_feature", true);
            }
            if ("gst".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_gst_feature", true);
            }
            if ("blank_sim_prepaid".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_blank_sim_prepaid_feature", true);
            }
            if ("coip_myopid".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_coip_myop_id_feature", true);
            }
            if ("isVerifyBankOption".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_isverify_bank_option_feature", true);
            }
            if ("re_verify".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_reverify_feature", true);
            }
            if ("prepaid_gst".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_prepaid_gst_feature", true);
            }
            if ("security_v2".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_security_v2_feature", true);
            }
            if ("security_v3".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_security_v3_feature", true);
            }
            if ("btrfly_security_v3".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_butterfly_security_v3_feature", true);
            }
            if ("orion_cyn".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_orion_cyn_feature", true);
            }
            if ("security_simswap".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_simswap_feature", true);
            }

            if ("isDbtConsent".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_DBT_CONSENT_feature", true);
            }
            if ("security_reverify".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_reverify_encryption_feature", true);
            }
            if ("masking".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_feature_masking", true);
            }
            if ("esb_plans".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_esb_plans", true);
            }
            if ("tariff_plan_btr".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_tariff_plan_butterfly", true);
            }
            // As with every branch above, a match only writes true; flags for names absent from
            // the list keep whatever value was stored before and are never cleared here.
            if ("dnd_check".equalsIgnoreCase(item)) {
                mySharedPrefs.putBoolean("disable_feature_dnd_check", true);
            }

        }

    }
}
