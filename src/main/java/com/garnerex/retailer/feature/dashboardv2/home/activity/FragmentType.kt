/*
 * Names the screens CommonNavigationActivity can host; the value arrives as a serializable intent
 * extra, and each branch method there throws for values it does not list.
 */
package com.garnerex.retailer.feature.dashboardv2.home.activity

enum class FragmentType {
    MY_EARNING_REPORT,
    HOME_VIEW_ALL,
    GENERATE_REPORTS,
    MY_EARNING_NEED_HELP,
    MY_EARNING_TDS,
    MY_EARNINGS_SOA,
    MY_EARNING_TRANSACTION_REPORT,
    MY_EARNING_SETTLEMENT_REPORT,
    FRAGMENT_TRANXN_HISTORY_RAMMITANCE_ITEM,
    ACCOUNT_WHITELISTING,
    CONFIRM_ADD_ACCOUNT,
    ADD_ACCOUNT_STATUS,
    EXISTING_ACCOUNT,
    SEARCH_STATE,
    FRAGMENT_BANK_DETAILS,
    SEARCH_IFSC
}
