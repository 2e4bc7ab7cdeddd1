/*
 * Wraps one nullable status, reusing the Status type nested in EkycResponseData.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class DOBResponseData(val status: EkycResponseData.Status?)
