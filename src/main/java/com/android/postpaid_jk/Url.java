/*
 * Declares an empty class with no fields or methods.
 */
package com.android.postpaid_jk;

public class Url {
}
