/*
 * Empty class with no fields or methods.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean;

public class StatusBean {
}
