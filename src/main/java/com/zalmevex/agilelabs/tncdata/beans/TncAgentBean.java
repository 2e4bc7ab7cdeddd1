/*
 * Holds one language's agent-facing terms text as six maps, one per journey. Each map is keyed by
 * the text type: "agentkyc", "agentRTVAuth", "agentRTVAuthFormat" or "posDeclaration". TnCWrapper
 * picks a getter by journey and type, and each getter is a single Map.get on one of these maps.
 * The class has no setters and assigns none of the maps itself.
 */
package com.zalmevex.agilelabs.tncdata.beans;

import java.io.Serializable;
import java.util.Map;

public class TncAgentBean implements Serializable {

    /**
     * Every getter reads one of these maps directly, so a null map throws NullPointerException,
     * while a missing key returns null.
     */
    private Map<String, String> prepaid;
    private Map<String, String> aadhaarReverify;
    private Map<String, String> aadhaarReverifyFnFnT;
    private Map<String, String> postpaid;
    private Map<String, String> edsl;
    private Map<String, String> simswap;

    public String getPostpaidAgentKYC() {
        return postpaid.get("agentkyc");
    }

    public String getPrepaidAgentKYC() {
        return prepaid.get("agentkyc");
    }

    /**
     * The FnFnt getters read aadhaarReverifyFnFnT, and the Reverify getters read aadhaarReverify.
     */
    public String getFnFntAgentKYC() {
        return aadhaarReverifyFnFnT.get("agentkyc");
    }

    public String getReverifyAgentKYC() {
        return aadhaarReverify.get("agentkyc");
    }

    public String getDSLAgentKYC() {
        return edsl.get("agentkyc");
    }

    public String getPostpaidAgentRtvAuth() {
        return postpaid.get("agentRTVAuth");
    }

    public String getPrepaidAgentRtvAuth() {
        return prepaid.get("agentRTVAuth");
    }

    public String getFnFntAgentRtvAuth() {
        return aadhaarReverifyFnFnT.get("agentRTVAuth");
    }

    public String getReverifyAgentRtvAuth() {
        return aadhaarReverify.get("agentRTVAuth");
    }

    public String getDSLAgentRtvAuth() {
        return edsl.get("agentRTVAuth");
    }

    /**
     * Format strings sit under their own key, separate from agentRTVAuth, in the same journey map.
     */
    public String getPostpaidAgentRtvAuthFormat() {
        return postpaid.get("agentRTVAuthFormat");
    }

    public String getPrepaidAgentRtvAuthFormat() {
        return prepaid.get("agentRTVAuthFormat");
    }

    public String getFnFntAgentRtvAuthFormat() {
        return aadhaarReverifyFnFnT.get("agentRTVAuthFormat");
    }

    public String getReverifyAgentRtvAuthFormat() {
        return aadhaarReverify.get("agentRTVAuthFormat");
    }

    public String getDSLAgentRtvAuthFormat() {
        return edsl.get("agentRTVAuthFormat");
    }

    /**
     * The declaration key is posDeclaration, without the agent prefix that the other keys carry.
     */
    public String getPostpaidAgentPosDeclaration() {
        return postpaid.get("posDeclaration");
    }

    public String getPrepaidAgentPosDeclaration() {
        return prepaid.get("posDeclaration");
    }

    public String getFnFntAgentPosDeclartion() {
        return aadhaarReverifyFnFnT.get("posDeclaration");
    }

    public String getReverifyAgentPosDeclaration() {
        return aadhaarReverify.get("posDeclaration");
    }

    public String getDSLAgentPosDeclaration() {
        return edsl.get("posDeclaration");
    }

    /**
     * The simswap getters use the same four keys as the other journeys.
     */
    public String getSimSwapAgentKYC() {
        return simswap.get("agentkyc");
    }

    public String getSimSwapAgentRtvAuth() {
        return simswap.get("agentRTVAuth");
    }

    public String getSimSwapAgentRtvAuthFormat() {
        return simswap.get("agentRTVAuthFormat");
    }

    public String getSimSwapAgentPosDeclaration() {
        return simswap.get("posDeclaration");
    }

}
