/*
 * Declares an empty interface with no constants or methods.
 */
package com.zalmevex.reverification.util;

public interface AadhaarConstant {
}
