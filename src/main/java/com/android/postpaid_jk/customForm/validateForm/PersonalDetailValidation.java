/*
 * Declares an empty class in this package; it has no members.
 */
package com.android.postpaid_jk.customForm.validateForm;

public class PersonalDetailValidation {
}
