/*
 * Declares an empty public class with no constants or members.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

public class VerificationStatusConstants {}
