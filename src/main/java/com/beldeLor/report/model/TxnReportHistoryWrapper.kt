/*
 * Empty Serializable class that has no fields or members of its own.
 */
package com.beldeLor.report.model

import java.io.Serializable

class TxnReportHistoryWrapper : Serializable
