/*
 * Answers yes/no questions about the current transaction by reading the flow type, connection
 * type, plan type and Aadhaar flag from TransactionBean.getInstance() on every call, so each
 * answer reflects whatever that object holds at that moment. Each string test calls
 * equalsIgnoreCase on a constant, so a null field fails to match instead of throwing. The
 * composite checks are built from simple ones such as isSpecialFlow, isP2pConnection and
 * isMnpConnection, so editing a simple check's list also changes every composite that uses it.
 */
package com.android.postpaid_jk.other.utils;

import com.android.postpaid_jk.beans.TransactionBean;

public class ModuleUtils {

    /**
     * True when the connection type is neither P2P nor MNP and the flow is not special, so a null
     * or unlisted connection type counts as regular; e.g. coip_dongle under retail_create gives
     * true, while retail_p2p under retail_create gives false.
     */
    public static boolean isRegularConnection() {
        return !isP2pConnection() && !isMnpConnection() && !isSpecialFlow();
    }

    /**
     * This is not simply !isRetailCreateFlow(): a special flow such as vulcan also gives false
     * here, while a null flow type gives true.
     */
    public static boolean isNotRetailCreateFlow() {
        return !"retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()) && !isSpecialFlow();
    }

    /**
     * Unlike isCoipConnectionType, this leaves out coip_dongle, so coip_dongle gives false here
     * but true there.
     */
    public static boolean isCoipNewP2pOrMnp() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "coip_new".equalsIgnoreCase(connectionType) || "coip_p2p".equalsIgnoreCase(connectionType) ||
                "coip_mnp".equalsIgnoreCase(connectionType);
    }

    public static boolean isCoipConnectionType() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "coip_new".equalsIgnoreCase(connectionType) || "coip_p2p".equalsIgnoreCase(connectionType) ||
                "coip_mnp".equalsIgnoreCase(connectionType) || "coip_dongle".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailCreateFlow() {
        return "retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    /**
     * A special flow gives false even when the Aadhaar flag is off, so true needs a non-special
     * flow with no Aadhaar.
     */
    public static boolean isNonAadhaarFlow() {
        return !TransactionBean.getInstance().isAadhaar() && !isSpecialFlow();
    }

    public static boolean isFamilyChildPlan() {
        return "family_child".equalsIgnoreCase(TransactionBean.getInstance().getPlanType());
    }

    public static boolean isConventionalPlan() {
        return "conventional".equalsIgnoreCase(TransactionBean.getInstance().getPlanType());
    }

    public static boolean isAesOrSpecialFlow() {
        return isSpecialFlow() || isAesFlow();
    }

    public static boolean isDongleConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_dongle".equalsIgnoreCase(connectionType) || "coip_dongle".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailHomesFlow() {
        return TransactionBean.getInstance().getFlowType() != null && "retail_homes".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isKonnectOrMobilityFlow() {
        return "konnect".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()) || "mobility".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    /**
     * && binds tighter than ||, so the last term is (isRepushJourney && !isMnpConnection) and the
     * other four stand alone; e.g. retail_mnp on a repush journey under retail_create gives false,
     * but retail_p2p on the same journey gives true through isP2pConnection.
     */
    public static boolean requiresExtraVerification() {
        return isP2pConnection() || isDongleConnection() || isAesOrSpecialFlow() || isTocFlow()
                || AppUtils.isRepushJourney() && !isMnpConnection();
    }

    public static boolean isMnpConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_mnp".equalsIgnoreCase(connectionType) || "coip_mnp".equalsIgnoreCase(connectionType);
    }

    public static boolean isAesFlow() {
        return "aes".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isMyPlanOrFamilyParent() {
        TransactionBean bean = TransactionBean.getInstance();
        return "myplan".equalsIgnoreCase(bean.getPlanType()) ||
                "family_parent".equalsIgnoreCase(bean.getPlanType());
    }

    /**
     * Only a whole-message match against one of six fixed phrases counts, with case ignored; an
     * added period, prefix or surrounding space gives false.
     */
    public static boolean isSuccessMessage(String message) {
        return !AppUtils.isBlank(message) &&
                ("Non-Aadhaar CAF Created Successfully".equalsIgnoreCase(message) || "Aadhaar CAF Created Successfully".equalsIgnoreCase(message)
                        || "Aadhaar Re-Verification CAF Created Successfully".equalsIgnoreCase(message) || "Aadhaar based verification has already been done for this number".equalsIgnoreCase(message)
                        || "This is a no operation case".equalsIgnoreCase(message) || "Success".equalsIgnoreCase(message));
    }

    /**
     * Five flow types count as special, and isRegularConnection, isNotRetailCreateFlow,
     * isNonAadhaarFlow, isAesOrSpecialFlow, isCreateOrSpecialFlow, isNotSpecialOrAadhaar and
     * requiresExtraVerification all depend on this list.
     */
    public static boolean isSpecialFlow() {
        TransactionBean bean = TransactionBean.getInstance();
        return "vulcan".equalsIgnoreCase(bean.getFlowType()) || "apple".equalsIgnoreCase(bean.getFlowType())
                || "aes".equalsIgnoreCase(bean.getFlowType()) || "SAFO".equalsIgnoreCase(bean.getFlowType())
                || "konnect".equalsIgnoreCase(bean.getFlowType());
    }

    public static boolean isP2pConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_p2p".equalsIgnoreCase(connectionType) || "coip_p2p".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailFlow() {
        return isRetailCreateFlow() || isRetailHomesFlow();
    }

    public static boolean isCreateOrSpecialFlow() {
        return "retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType()) || isSpecialFlow();
    }

    public static boolean isReconnectionFlow() {
        return "Reconnection".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    public static boolean isRetailConnectionType() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_new".equalsIgnoreCase(connectionType) || "retail_p2p".equalsIgnoreCase(connectionType)
                || "retail_mnp".equalsIgnoreCase(connectionType) || "retail_cyn".equalsIgnoreCase(connectionType);
    }

    public static boolean isRetailOrDongleConnection() {
        String connectionType = TransactionBean.getInstance().getConnectionType();
        return "retail_new".equalsIgnoreCase(connectionType) || "retail_p2p".equalsIgnoreCase(connectionType)
                || "retail_mnp".equalsIgnoreCase(connectionType) || "retail_cyn".equalsIgnoreCase(connectionType)
                || "retail_dongle".equalsIgnoreCase(connectionType);
    }

    public static boolean isSafoFlow() {
        return "SAFO".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }

    /**
     * Unlike isRegularConnection, this ignores special flows but excludes repush journeys and
     * toc_flow; e.g. retail_new under vulcan, off a repush journey, gives true here but false
     * there.
     */
    public static boolean isStandardNonTocFlow() {
        return !isP2pConnection() && !isMnpConnection() && !AppUtils.isRepushJourney() && !isTocFlow();
    }

    /**
     * True only when the flow is not special and AppUtils.isRepushJourney() is false; the Aadhaar
     * flag is never read.
     */
    public static boolean isNotSpecialOrAadhaar() {
        return !isSpecialFlow() && !AppUtils.isRepushJourney();
    }

    public static boolean isTocFlow() {
        return "toc_flow".equalsIgnoreCase(TransactionBean.getInstance().getFlowType());
    }
}
