/*
 * Gson type token describing a nullable list of CmsTransactionData.
 */
package com.zalmevex.apblib.cms.fragment

import com.zalmevex.apblib.cms.dto.CmsTransactionData
import com.google.gson.reflect.TypeToken

class CashPickupSummaryFragmentKOnCreateTypeClosure2x1 internal constructor() : TypeToken<List<CmsTransactionData?>?>()
