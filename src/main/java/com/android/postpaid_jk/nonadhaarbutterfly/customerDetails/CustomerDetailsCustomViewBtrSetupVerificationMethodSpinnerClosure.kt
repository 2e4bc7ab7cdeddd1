/*
 * Reacts to a verification-method spinner by setting three nullable flags on
 * CustomerDetailsCustomViewBtr so that exactly one is true. The consent layouts are shown only for
 * "Mobile No". After a choice, the flags go to onVerificationMethodChanged, if that callback is
 * set. When the selection clears, all three flags become null, the layouts hide and no callback is
 * made.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerDetails

import android.view.View
import android.widget.AdapterView

class CustomerDetailsCustomViewBtrSetupVerificationMethodSpinnerClosure internal constructor(
    private val options: List<String>,
    private val customerDetails: CustomerDetailsCustomViewBtr
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The label at position picks the branch, so options must follow the adapter's order; a
        // label matching none of the three leaves the flags and views unchanged.
        when (options[position]) {
            "Mobile No" -> {
                customerDetails.apply {
                    mobileNoSelected = true
                    emailSelected = false
                    noneSelected = false
                }
                // The outer consent layout is reached through a safe call and is skipped if the
                // binding holds none; the sub layout is always set.
                customerDetails.binding.btrPersonalDetailConsentLayout?.visibility = View.VISIBLE
                customerDetails.binding.btrPersonalDetailConsentLayoutSubLayout.visibility =View.VISIBLE
            }
            "Email" -> {
                customerDetails.apply {
                    mobileNoSelected = false
                    emailSelected = true
                    noneSelected = false
                }
                customerDetails.binding.btrPersonalDetailConsentLayout?.visibility = View.GONE
                // Leaving mobile verification clears the care-of field so a stale value is not kept once
                // its layout is hidden.
                customerDetails.binding.remarksTiel.setText("")
                customerDetails.binding.btrPersonalDetailConsentLayoutSubLayout.visibility =View.GONE
            }
            "None" -> {
                customerDetails.apply {
                    mobileNoSelected = false
                    emailSelected = false
                    noneSelected = true
                }
                customerDetails.binding.btrPersonalDetailConsentLayout?.visibility = View.GONE
                customerDetails.binding.remarksTiel.setText("")
                customerDetails.binding.btrPersonalDetailConsentLayoutSubLayout.visibility =View.GONE
            }
        }

        // Notify parent about verification method change
        if (customerDetails.emailSelected != null &&
            customerDetails.noneSelected != null &&
            customerDetails.mobileNoSelected != null) {
            // Reached only when no flag is null, so after onNothingSelected nothing is sent until
            // a listed option is picked.
            customerDetails.onVerificationMethodChanged?.invoke(
                customerDetails.emailSelected!!,
                customerDetails.noneSelected!!,
                customerDetails.mobileNoSelected!!
            )
        }
    }

    /**
     * Unlike the Email and None branches, this leaves remarksTiel unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
        customerDetails.apply {
            mobileNoSelected = null
            emailSelected = null
            noneSelected = null
        }
        customerDetails.binding.btrPersonalDetailConsentLayout?.visibility = View.GONE
        customerDetails.binding.btrPersonalDetailConsentLayoutSubLayout.visibility =View.GONE

    }
}
