/*
 * Keeps terms-and-conditions text for agents and customers per language, in two maps from a
 * language string to a bean, behind one lazily created shared instance. isCustomerTnCAvailable and
 * isAgentTnCAvailable record the language to use next and report whether it is stored. The set
 * methods store beans and may also change the current language. Each get method looks up the bean
 * for the current language, caches it in mAgentBean or mCustomerBean, and picks one string by
 * journey name.
 */
package com.zalmevex.agilelabs.tncdata.beans;

import com.zalmevex.agilelabs.tncdata.constants.LocaleConstants;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.HashMap;

public class TnCWrapper {

    /**
     * Bean the agent getters read from; it is replaced whenever the current agent language has a
     * stored entry, and otherwise stays as the last one used.
     */
    private TncAgentBean mAgentBean;
    private TncCustomerBean mCustomerBean;
    private static TnCWrapper tncWrapper = null;
    private HashMap<String, TncCustomerBean> mCustomerData;
    private HashMap<String, TncAgentBean> mAgentData;
    /**
     * Current language for customer lookups; it starts at en_IN and is set by
     * isCustomerTnCAvailable and by the non-replacing branch of setCustomerTncData.
     */
    private static String customerLanguageName;
    private static String agentLanguageName;
    /**
     * The last non-en_IN language passed to setCustomerTncData. setCustomerTncData uses it to decide which
     * stored entry a new language replaces.
     */
    private String oldKeyCustomer = "";
    /**
     * Agent counterpart of oldKeyCustomer, used the same way by setAgentTncData.
     */
    private String oldKeyAgent = "";

    private TnCWrapper() {
        // Both current languages start at en_IN, so the getters look up that key until a caller
        // chooses another.
        customerLanguageName = agentLanguageName = LocaleConstants.en_IN.name();
        mAgentData = new HashMap<>();
        mCustomerData = new HashMap<>();
        mAgentBean = new TncAgentBean();
        mCustomerBean = new TncCustomerBean();
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static TnCWrapper getInstance() {
        if (tncWrapper == null)
            tncWrapper = new TnCWrapper();
        return tncWrapper;
    }

    public String getAgentKyc(String journeyConstant) {
        // If the current language has no entry, mAgentBean keeps the bean from an earlier lookup,
        // so text of a previously used language, or the constructor's bean, is returned instead.
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }
        // Any journey name not listed falls back to postpaid, and a null name throws
        // NullPointerException from the string switch.
        switch (journeyConstant) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentKYC();
            case "prepaid":
                return mAgentBean.getPrepaidAgentKYC();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentKYC();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentKYC();
            case "edsl":
                return mAgentBean.getDSLAgentKYC();
            case "simswap":
                return mAgentBean.getSimSwapAgentKYC();
            default:
                return mAgentBean.getPostpaidAgentKYC();
        }
    }

    /**
     * Uses the same language lookup and postpaid default as getAgentKyc, returning the
     * agentRTVAuth text.
     */
    public String getAgentRtvAuth(String journeyConstant) {
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }
        switch (journeyConstant) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentRtvAuth();
            case "prepaid":
                return mAgentBean.getPrepaidAgentRtvAuth();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentRtvAuth();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentRtvAuth();
            case "edsl":
                return mAgentBean.getDSLAgentRtvAuth();
            case "simswap":
                return mAgentBean.getSimSwapAgentRtvAuth();
            default:
                return mAgentBean.getPostpaidAgentRtvAuth();
        }
    }

    /**
     * Returns the agentRTVAuthFormat string, with the same language fallback and postpaid default.
     */
    public String getAgentRtvAuthFormat(String journeyConstant) {
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }
        switch (journeyConstant) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentRtvAuthFormat();
            case "prepaid":
                return mAgentBean.getPrepaidAgentRtvAuthFormat();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentRtvAuthFormat();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentRtvAuthFormat();
            case "edsl":
                return mAgentBean.getDSLAgentRtvAuthFormat();
            case "simswap":
                return mAgentBean.getSimSwapAgentRtvAuthFormat();
            default:
                return mAgentBean.getPostpaidAgentRtvAuthFormat();
        }
    }

    public String getAgentPosDeclaration(String journeyConstant) {
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }
        switch (journeyConstant) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentPosDeclaration();
            case "prepaid":
                return mAgentBean.getPrepaidAgentPosDeclaration();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentPosDeclaration();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentPosDeclartion();
            case "edsl":
                return mAgentBean.getDSLAgentPosDeclaration();
            case "simswap":
                return mAgentBean.getSimSwapAgentPosDeclaration();
            default:
                return mAgentBean.getPostpaidAgentPosDeclaration();
        }
    }

    public String getCustomerKyc(String journeyConstant) {
        // Customer lookups mirror the agent ones, using customerLanguageName and caching the
        // result into mCustomerBean.
        if (mCustomerData.get(customerLanguageName) != null) {
            mCustomerBean = mCustomerData.get(customerLanguageName);
        }
        switch (journeyConstant) {
            case "postpaid":
                return mCustomerBean.getPostpaidCustomerKYC();
            case "prepaid":
                return mCustomerBean.getPrepaidCustomerKYC();
            case "aadhaarReverify":
                return mCustomerBean.getReverifyCustomerKYC();
            case "aadhaarReverifyFnFnT":
                return mCustomerBean.getFnFntCustomerKYC();
            case "edsl":
                return mCustomerBean.getDSLCustomerKYC();
            case "simswap":
                return mCustomerBean.getSimSwapCustomerKYC();
            default:
                return mCustomerBean.getPostpaidCustomerKYC();
        }
    }

    public String getCustomerAuth(String journeyConstant) {
        if (mCustomerData.get(customerLanguageName) != null) {
            mCustomerBean = mCustomerData.get(customerLanguageName);
        }
        switch (journeyConstant) {
            case "postpaid":
                return mCustomerBean.getPostpaidCustomerAuth();
            case "prepaid":
                return mCustomerBean.getPrepaidCustomerAuth();
            case "aadhaarReverify":
                return mCustomerBean.getReverifyCustomerAuth();
            case "aadhaarReverifyFnFnT":
                return mCustomerBean.getFnFntCustomerAuth();
            case "edsl":
                return mCustomerBean.getDSLCustomerAuth();
            case "simswap":
                return mCustomerBean.getSimSwapCustomerAuth();
            default:
                return mCustomerBean.getPostpaidCustomerAuth();
        }
    }

    public boolean isCustomerTnCAvailable(String language) {
        // The language is recorded before the check, so it becomes current even when false is
        // returned, and later customer getters then fall back to the cached bean.
        customerLanguageName = language;
        return mCustomerData != null && mCustomerData.get(customerLanguageName) != null;
    }

    // A new non-default language replaces the previously stored one once the map holds two entries
    public void setCustomerTncData(String language, TncCustomerBean tncBean) {
        // Example: the map holds en_IN and hi_IN, oldKeyCustomer is hi_IN, and the call passes
        // ta_IN. Every condition holds, so hi_IN is removed and ta_IN is added, leaving two
        // entries. If only en_IN is stored, the size is 1 and ta_IN goes to the else branch
        // instead.
        if (!LocaleConstants.en_IN.name().equalsIgnoreCase(language) && CommonUtilities.isNotBlank(oldKeyCustomer)
                && !language.equalsIgnoreCase(oldKeyCustomer) && mCustomerData.size() >= 2) {
            // This branch does not change customerLanguageName, so the current language stays as
            // it was.
            mCustomerData.remove(oldKeyCustomer);
            mCustomerData.put(language, tncBean);
        } else {
            // en_IN, a repeat of oldKeyCustomer, the first non-default language, and any map with
            // fewer than two entries all land here, and the stored language becomes current.
            mCustomerData.put(language, tncBean);
            customerLanguageName = language;
        }
        // Updated on both paths for non-en_IN languages, so the next call compares against this language.
        if (!LocaleConstants.en_IN.name().equalsIgnoreCase(language)) {
            oldKeyCustomer = language;
        }
    }

    public boolean isAgentTnCAvailable(String language) {
        // As with customers, the language is stored before the check, whatever the result.
        agentLanguageName = language;
        return mAgentData != null && mAgentData.get(agentLanguageName) != null;
    }

    // A new non-default language replaces the previously stored one once the map holds two entries
    public void setAgentTncData(String language, TncAgentBean tncBean) {
        // Same replacement rule as setCustomerTncData, applied to mAgentData and oldKeyAgent; the
        // replacing branch leaves agentLanguageName unchanged.
        if (!LocaleConstants.en_IN.name().equalsIgnoreCase(language) && CommonUtilities.isNotBlank(oldKeyAgent)
                && !language.equalsIgnoreCase(oldKeyAgent) && mAgentData.size() >= 2) {
            mAgentData.remove(oldKeyAgent);
            mAgentData.put(language, tncBean);
        } else {
            mAgentData.put(language, tncBean);
            agentLanguageName = language;
        }
        // Keeps oldKeyAgent at the latest non-en_IN agent language, so the next call knows which
        // entry to replace.
        if (!LocaleConstants.en_IN.name().equalsIgnoreCase(language)) {
            oldKeyAgent = language;
        }
    }
}
