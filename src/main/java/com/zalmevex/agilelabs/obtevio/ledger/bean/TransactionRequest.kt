/*
 * Groups paging and filter parameters into one request object, and both stay null until assigned.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

class TransactionRequest {
    var pageParams: PageParams? = null
    var filterParams: FilterParams? = null
}
