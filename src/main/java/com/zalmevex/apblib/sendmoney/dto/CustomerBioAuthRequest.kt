/*
 * Combines client credentials, a user ID, timestamp and scope with a nested
 * CustomerBioAuthPidBlock in one request.
 */
package com.zalmevex.apblib.sendmoney.dto

data class CustomerBioAuthRequest(
    val serviceId: String,
    val clientId: String,
    val clientSecret: String,
    val userId: String,
    val pidBlock: CustomerBioAuthPidBlock,
    val timestamp: String,
    val scope: TransactionScope,
)
