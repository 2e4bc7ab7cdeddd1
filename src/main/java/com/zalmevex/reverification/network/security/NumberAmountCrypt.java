/*
 * Declares a class with no fields and no methods.
 */
package com.zalmevex.reverification.network.security;

public class NumberAmountCrypt {
}
