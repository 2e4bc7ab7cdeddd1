/*
 * Nullable source type and transaction id, compared by value.
 */
package com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean

data class TransactionsListRequest(val sourceType: String?, val transactionId: String?)
