/*
 * Holds one ledger transaction entry as a parcelable list item that extends ListEvent and reports
 * a fixed type through getType. Amounts, balances and dates are kept as strings. Lists of these
 * entries arrive grouped by key in LedgerTransactionsMainResponse.Body.
 */
package com.zalmevex.agilelabs.obtevio.ledger.bean

import android.os.Parcelable
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent
import kotlinx.android.parcel.Parcelize

@Parcelize open class LedgerTransactionsListResponse(var transactionId: String? = null,
                                                var amount: String? = null,
                                                var channel: String? = null,
                                                var senderCircle: String? = null,
                                                var senderMsisdn: String? = null,
                                                var transactionDateTime: String? = null,
                                                var flag: String? = null,
                                                var transactionType: String? = null,
                                                var retailerMsisdn: String? = null,
                                                var retailerCircle: String? = null,
                                                var status: String? = null,
                                                var preBalance: String? = null,
                                                var postBalance: String? = null,
                                                var note: String? = null,
                                                var isCredit: Boolean,
                                                var callOTFBreakupAPI: Boolean? = null,
                                                var parentTransactionId: String? = null

                                                ) : ListEvent(), Parcelable
{
    // Returns 1 for every instance whatever its fields hold, so a subclass that needs another type
    // must override this.
    override fun getType(): Int {
        return 1
    }
}
