/*
 * Callback contract for handing over a denomination amount, a string map and txnCRF.
 */
package com.zalmevex.apblib.cms.interfaces

import java.util.LinkedHashMap

interface CMSAddDenominationInterface {
    fun addDenominationData(denomination: Int, map: LinkedHashMap<String, String>, txnCRF: String)
}
