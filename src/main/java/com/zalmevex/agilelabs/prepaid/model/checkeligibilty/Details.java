package com.zalmevex.agilelabs.prepaid.model.checkeligibilty;

/**
 * Gson target of the eligibility result's "details" block; no caller reads its fields.
 */
public class Details {
}
