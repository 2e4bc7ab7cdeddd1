/*
 * Extension functions that turn TxnReportModel fields into a display form. Each returns "-" when
 * the field is null or empty and the lowercased text otherwise. For example, a custName of "ABC
 * Store" gives "abc store", and an empty rrn gives "-". JvmName fixes the class name that Java
 * callers use to reach these functions.
 */
@file:JvmName("TxnReportResponseDTOKt")

package com.beldeLor.report.model

fun TxnReportModel.normalizedTransactionId(): String? {
    return if (transactionId.isNullOrEmpty()) "-" else transactionId?.lowercase()
}

fun TxnReportModel.normalizedRrn(): String? {
    return if (rrn.isNullOrEmpty()) "-" else rrn?.lowercase()
}

fun TxnReportModel.normalizedCustName(): String? {
    return if (this.custName.isNullOrEmpty()) "-" else this.custName?.lowercase()
}

fun TxnReportModel.normalizedMobNumber(): String? {
    return if (mobNumber.isNullOrEmpty()) "-" else mobNumber?.lowercase()
}

fun TxnReportModel.normalizedVpa(): String? {
    return if (vpa.isNullOrEmpty()) "-" else vpa?.lowercase()
}
