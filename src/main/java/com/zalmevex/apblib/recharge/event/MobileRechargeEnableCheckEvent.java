/*
 * Subclasses APBCommonEvent only to get a separate type, passing the common response unchanged to
 * the superclass constructor.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.APBCommonEvent;
import com.zalmevex.apblib.response.APBCommonResponse;

public class MobileRechargeEnableCheckEvent extends APBCommonEvent {



    public MobileRechargeEnableCheckEvent(APBCommonResponse response) {
        super(response);
    }
}
