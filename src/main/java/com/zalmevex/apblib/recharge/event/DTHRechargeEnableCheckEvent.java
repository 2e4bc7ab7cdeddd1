/*
 * Subclasses APBCommonEvent only to get a separate type, passing the common response straight to
 * the superclass constructor.
 */
package com.zalmevex.apblib.recharge.event;

import com.zalmevex.apblib.response.APBCommonEvent;
import com.zalmevex.apblib.response.APBCommonResponse;

public class DTHRechargeEnableCheckEvent extends APBCommonEvent {

    public DTHRechargeEnableCheckEvent(APBCommonResponse response) {
        super(response);
    }
}
