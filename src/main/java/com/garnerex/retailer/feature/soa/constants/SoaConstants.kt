/*
 * Collects the SOA feature's service paths, status and download labels, month-format pieces and
 * user-facing text in one companion object.
 */
package com.garnerex.retailer.feature.soa.constants

class SoaConstants {
    companion object{
        //Services
        const val INITIATE_SOA_TASK = "api/v1/rnm-soa/submitRequest"
        const val VIEW_SOA_DOWNLOADS_TASK = "api/v1/rnm-soa/view"
        const val DOWNLOAD_SOA_TASK =   "api/v1/rnm-soa/download/soa"

        /**
         * Unlike the paths above, these values are var and can be reassigned at runtime.
         */
        var STATE_COMPLETED = "Completed"
        var STATE_IN_PROGRESS = "In Progress"
        var STATE_FAILED = "Failed"
        var REQUEST_ID = "requestId"
        var DOWNLOADING_SOA_PDF = "Download SOA File"
        var DOWNLOAD_COMPLETED = "Download Completed"
        var DOWNLOAD_FAILED = "Download Failed"
        var CURRENT_F_YEAR = "CurrentF"
        var PREVIOUS_F_YEAR = "PreviousF"
        /**
         * The trailing space lets a year follow directly, as in "Apr " plus a four-digit year,
         * which fits the "MMM yyyy" pattern below.
         */
        var APRIL = "Apr "
        var MARCH = "Mar "
        var SOA_MONTH_FORMAT = "MMM yyyy"
        var CURRENT_FINANCIAL_YEAR = "Current financial year"
        var PREVIOUS_FINANCIAL_YEAR = "Previous financial year"
        var DOWNLOAD_SOA = "Download SOA"
        var PASSWORD_NOTE = "Your generated SOA can be downloaded within 24 hours." +
                "The PDF is password protected." +
                "The password is last 4 digits of your LAPU number"
    }
}
