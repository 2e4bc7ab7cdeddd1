/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.zalmevex.agilelabs.obtevio.networkController.framework.security;

public class RetailerEncryption {
}
