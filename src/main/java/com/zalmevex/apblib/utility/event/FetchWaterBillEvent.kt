/*
 * Holds one RetFetchBillNationalResponse in a var, so any holder can replace it.
 */
package com.zalmevex.apblib.utility.event

import com.zalmevex.apblib.utility.response.RetFetchBillNationalResponse

class FetchWaterBillEvent(var response: RetFetchBillNationalResponse)
