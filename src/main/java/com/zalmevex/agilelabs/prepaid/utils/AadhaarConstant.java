/*
 * Declares an interface with no members or constants.
 */
package com.zalmevex.agilelabs.prepaid.utils;

public interface AadhaarConstant {
}
