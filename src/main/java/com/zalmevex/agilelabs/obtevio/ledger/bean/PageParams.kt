/*
 * Paging inputs for TransactionRequest, and both values are nullable and default to null.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

data class PageParams(var pageState: String? = null,
                      var pageOffset: Int? = null)
