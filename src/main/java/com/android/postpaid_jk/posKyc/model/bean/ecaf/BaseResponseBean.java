package com.android.postpaid_jk.posKyc.model.bean.ecaf;

/**
 * Base response bean class.
 */
public class BaseResponseBean {
}
