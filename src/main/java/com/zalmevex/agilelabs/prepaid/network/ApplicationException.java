/*
 * Checked exception type that adds no fields or methods.
 */
package com.zalmevex.agilelabs.prepaid.network;

public class ApplicationException extends Exception {

}
