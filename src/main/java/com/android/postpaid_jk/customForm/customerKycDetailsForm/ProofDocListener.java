package com.android.postpaid_jk.customForm.customerKycDetailsForm;

/**
 * Interface with no methods; implementing it adds no behavior.
 */
public interface ProofDocListener {
}
