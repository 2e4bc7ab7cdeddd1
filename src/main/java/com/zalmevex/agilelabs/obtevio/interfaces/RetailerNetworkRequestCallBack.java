/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.zalmevex.agilelabs.obtevio.interfaces;

public interface RetailerNetworkRequestCallBack {

}
