package com.android.postpaid_jk.utils.other.utils;

/**
 * This class is a universal utility class shared by the modules or sub-modules to get details.
 */

public class CoreModuleUtils {

    /**
     * This method checks if the passed plan is CoIP plan or not.
     * @param plan String plan code which is passed to check if the passed plan is CoIP plan or not.
     * @return true if it is CoIP else false.
     */
    public static boolean isCoipPlan(String plan) {

        // Dongle plans are excluded here; use isCoipPlanWithDongle to include them. Matching
        // ignores case, and null returns false.
        if ("coip_new".equalsIgnoreCase(plan)
                || "coip_p2p".equalsIgnoreCase(plan)
                || "coip_mnp".equalsIgnoreCase(plan)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the passed plan is CoIP plan or not with Dongle plan also.
     * @param plan String plan code which is passed to check if the passed plan is CoIP plan or not.
     * @return true if it is CoIP else false.
     */
    public static boolean isCoipPlanWithDongle(String plan) {

        if ("coip_new".equalsIgnoreCase(plan)
                || "coip_p2p".equalsIgnoreCase(plan)
                || "coip_mnp".equalsIgnoreCase(plan)
                || "coip_dongle".equalsIgnoreCase(plan)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the passed plan is family child plan or not.
     * @param plan String plan code which is passed to check if the passed plan is family child plan or not.
     * @return true if it is family child plan else false.
     */
    public static boolean isFamilyChild(String plan) {

        if ("family_child".equalsIgnoreCase(plan)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the passed plan is MyPlan or family parent plan or not.
     * @param plan String plan code which is passed to check if the passed plan is MyPlan plan or not.
     * @return true if it is MyPlan else false.
     */
    public static boolean isMyPlan(String plan) {

        // family_parent counts as MyPlan, but family_child does not.
        if ("myplan".equalsIgnoreCase(plan) || "family_parent".equalsIgnoreCase(plan)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the passed plan is Retail plan or not.
     * @param plan String plan code which is passed to check if the passed plan is Retail plan or not.
     * @return true if it is Retail plan else false.
     */
    public static boolean isRetailPlan(String plan) {

        // Dongle plans are excluded here; use isRetailPlanWithDongle to include them. Null returns
        // false.
        if ("retail_new".equalsIgnoreCase(plan)
                || "retail_p2p".equalsIgnoreCase(plan)
                || "retail_mnp".equalsIgnoreCase(plan)
                || "retail_cyn".equalsIgnoreCase(plan)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the passed plan is Retail plan or not with Dongle plan also.
     * @param plan String plan code which is passed to check if the passed plan is Retail plan or not.
     * @return true if it is Retail with Dongle plan else false.
     */
    public static boolean isRetailPlanWithDongle(String plan) {

        if ("retail_new".equalsIgnoreCase(plan)
                || "retail_p2p".equalsIgnoreCase(plan)
                || "retail_mnp".equalsIgnoreCase(plan)
                || "retail_cyn".equalsIgnoreCase(plan)
                || "retail_dongle".equalsIgnoreCase(plan)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the passed plan is a family plan (parent or child) or not.
     * @param plan String plan code which is passed to check if the passed plan is family plan or not.
     * @return true if it is family plan else false.
     */
    public static boolean isFamilyPlan(String plan) {

        if ("family_parent".equalsIgnoreCase(plan) || "family_child".equalsIgnoreCase(plan)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method checks if the passed plan hangs under a parent account (a family child plan) or not.
     * @param plan String plan code which is passed to check if the passed plan is linked to a parent or not.
     * @return true if it is linked to a parent else false.
     */
    public static boolean isParentLinkedPlan(String plan) {

        return isFamilyChild(plan);
    }
}
