/*
 * Response for a page of ledger transactions, where Body carries the pageState and the
 * transactions grouped by string key.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import com.zalmevex.agilelabs.obtevio.digitalpayment.bean.Status
import com.library.applicationcontroller.network.bean.BaseResponseVO

class LedgerTransactionsMainResponse : BaseResponseVO() {
    var httpStatus: String? = null
    var body: Body? = null
    var status: Status? = null

    class Body {
        var pageState: String? = null
        /**
         * LinkedHashMap keeps keys in insertion order, so the groups iterate in the order they
         * were added.
         */
        var ledgerTransactions: LinkedHashMap<String, List<LedgerTransactionsListResponse>>? = null
    }
}
