package com.android.postpaid_jk.customForm.beans;

import java.io.Serializable;

/**
 * The result part of a bank status response; nothing reads its parts.
 */
public class BankStatusResultBean implements Serializable {
}
