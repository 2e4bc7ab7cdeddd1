/*
 * Shared constants: one API path, three page-name strings, and three integer training-status codes
 * numbered 0 to 2.
 */
package com.garnerex.retailer.feature.dashboardv2.utils

object DashUtils {
    const val NEW_HOME_DESIGN_END_POINT = "api/section/v1/getSectionDetailsFromPageId"
    const val HOME_REQUEST = "homePage"
    const val ACCOUNT_REQUEST = "accountPage"
    const val ALL_SERVICE_PAGE = "allServicesPage"
    const val TRAINING_STATUS_REQUIRED = 0
    const val TRAINING_STATUS_NOT_REQUIRED = 1
    const val TRAINING_STATUS_REQUEST_PENDING = 2
}
