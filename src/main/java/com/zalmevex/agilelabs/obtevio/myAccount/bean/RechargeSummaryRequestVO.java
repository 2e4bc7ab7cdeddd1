/*
 * Extends the base retailer request with one flag, isUserAgent, which defaults to false until
 * setUserAgent is called.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

import com.zalmevex.agilelabs.obtevio.base.bean.RetailerRequestVo;

/**
 * Class defined the request of recharge summary request
 */

public class RechargeSummaryRequestVO extends RetailerRequestVo {

    /**
     * With the getter named isUserAgent and the setter named setUserAgent, bean-style tools see
     * this as a property called userAgent.
     */
    private boolean isUserAgent;

    public boolean isUserAgent() {
        return isUserAgent;
    }

    public void setUserAgent(boolean userAgent) {
        this.isUserAgent = userAgent;
    }
}
