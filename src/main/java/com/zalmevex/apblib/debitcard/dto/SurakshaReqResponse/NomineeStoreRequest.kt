package com.zalmevex.apblib.debitcard.dto.SurakshaReqResponse

/**
 *
 * @property nomineeName String
 * @property nomineeDateOfBirth String
 * @property nomineeRelationship String
 * @property siConsent Boolean
 * @property isSurakshaOpted Boolean
 * @property requestId String
 * @property customerId String
 * @property feSessionId String
 * @property channel String
 * @property appVersion String
 * @property guardianName String
 * @property guardianRelationship String
 * @property guardianDateOfBirth String
 */
data class NomineeStoreRequest(
		var nomineeName: String,
		var nomineeDateOfBirth: String,
		var nomineeRelationship: String,
		var siConsent: Boolean,
		var isSurakshaOpted: Boolean,
		var requestId: String,
		var customerId: String,
		var feSessionId: String,
		var channel: String,
		var appVersion: String,
		var guardianName: String,
		var guardianRelationship: String,
		var guardianDateOfBirth: String

		)
