package com.zalmevex.apblib.sendmoney.model

// DMT Transaction model with OTP input and status tracking
data class DmtTransactionItem(
    val txnTotalAmount: String,
    val txnAmount: String,
    val transactionCharge: String,
    val transactionCount: String,
    val totalTxn: String,
    var enabled: Boolean = false,        // Whether the transaction is enabled
    var showOtpInput: Boolean = false,   // Show/hide OTP input
    var showTxnStatus: Boolean = false,  // Show/hide transaction status
    var txnReason: String = "",          // Transaction status reason
    var rrn: String = "",                // RRN for transaction
    var dateTime: String = ""            // Transaction date time
)
