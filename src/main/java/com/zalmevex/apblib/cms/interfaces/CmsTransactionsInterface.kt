/*
 * Callback signalled when a fund transfer completes, carrying a nullable amount.
 */
package com.zalmevex.apblib.cms.interfaces

interface CmsTransactionsInterface {
    fun fundTransferCompleted(fund: Double?)
}
