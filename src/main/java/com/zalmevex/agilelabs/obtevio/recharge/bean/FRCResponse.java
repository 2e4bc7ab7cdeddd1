/*
 * A single-method callback that receives an int index, a response string and a flow string.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

public interface FRCResponse {
    void FRCResponse(int recommendCCIndex, String response, String flow);
}
