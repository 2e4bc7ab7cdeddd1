/*
 * Holds one active subscription's details as strings, filled by getSimCardDetails, where id is the
 * one-based slot number.
 */
package com.garnerex.core.simbinding

data class SimCardInfo(
        val id: String,
        val mobileNumber: String?,
        val operatorName: String,
        val simTitle: String,
        val simMcc: String,
        val simMnc: String,
        val subscriptionId: String,
        val simIccId: String,

        )
