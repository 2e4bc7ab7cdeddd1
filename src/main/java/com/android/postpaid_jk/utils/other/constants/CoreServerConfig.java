package com.android.postpaid_jk.utils.other.constants;

/**
 * Has no members.
 */
public class CoreServerConfig {

}
