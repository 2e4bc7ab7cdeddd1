/*
 * Pairs each source constant with its own string value.
 */
package com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion

enum class Source(val value : String) {
    LEDGER("ledger"),
    ACQUISITION("acquisitionLogs")
}
