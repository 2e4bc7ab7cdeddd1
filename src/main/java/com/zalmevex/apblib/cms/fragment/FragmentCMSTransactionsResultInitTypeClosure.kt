/*
 * Captures the generic type List<CmsTransactionData> so Gson can deserialize a transaction list.
 */
package com.zalmevex.apblib.cms.fragment

import com.zalmevex.apblib.cms.dto.CmsTransactionData
import com.google.gson.reflect.TypeToken

class FragmentCMSTransactionsResultInitTypeClosure internal constructor() : TypeToken<List<CmsTransactionData>>()
