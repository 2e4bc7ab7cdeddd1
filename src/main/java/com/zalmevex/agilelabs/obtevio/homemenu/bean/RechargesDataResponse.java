/*
 * Empty public class in the home menu bean package, with no fields or behaviour.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean;

public class RechargesDataResponse {

}
