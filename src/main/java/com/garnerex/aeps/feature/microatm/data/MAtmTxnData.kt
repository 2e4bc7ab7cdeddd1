/*
 * Mutable record of one micro ATM transaction, gathering card data, customer and agent
 * identifiers, amount, limits, server reference values and progress state in plain properties with
 * no checks. Every holder of the same instance reads and writes it directly.
 */
package com.garnerex.aeps.feature.microatm.data

import com.garnerex.aeps.feature.microatm.enum_.TransactionMode
import com.garnerex.aeps.feature.microatm.enum_.TxnState
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants

class MAtmTxnData {
     var aadhaarNumber: String? = null
     var mobileNumber: String? = null
     var track2Data: String? = null
     var maskCardNo: String? = null
     var cardNo: String? = null
     var cardExpDate: String? = null
     var cardSequenceNumber: String? = null
     var emvChipData: String? = null
     var customerName: String? = null
     var agentId: String? = null
     /**
      * Starts as the cash withdrawal type, so a transaction counts as one until a caller sets
      * another type.
      */
     var txnType: Int= MAtmConstants.TXN_TYPE_CASH_WITHDRAWAL
     /**
      * Kept as text and never null, starting at "0" rather than an empty value.
      */
     var amount: String = "0"
     var orgRequestId: String? = null
     var requestId: String? = null
     var terminalId: String? = null
     var rrnNumber: String? = null
     var referenceId: String? = null
     var accAvailbBalance: String? = null
     var additionalMessage: String? = null
     var transactionMinLimit: Long? = null
     var transactionMaxLimit: Long? = null
     var transactionMinLimitMessage: String? = null
     var transactionMaxLimitMessage: String? = null
     /**
      * Volatile, like transactionMode, so a state written on one thread is seen at once on
      * another; the other fields lack that guarantee.
      */
     @Volatile
     var txnState: TxnState = TxnState.DEFAULT
     @Volatile
     var transactionMode: TransactionMode = TransactionMode.DEFAULT
     var entryMode: String? = null
     var posDataCode: String? = null
     var termsAndCondition: String? = null
     var txnTypeServer: String? = null
     var pinData: String? = null
     var ksn: String? = null
     var serviceCode: String? = null
     var code: String? = null
     var issuerBankName: String? = null
     var toBeWriteOnCard: Boolean = false
     var dateAndTime: String? = null
}
