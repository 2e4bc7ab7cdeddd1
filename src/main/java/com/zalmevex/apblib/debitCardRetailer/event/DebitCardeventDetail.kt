package com.zalmevex.apblib.debitCardRetailer.event

import com.zalmevex.apblib.debitCardRetailer.dto.DebitCardDetailResponce

/**
 * Carries the current card inventory response (DebitCardDetailResponce) to the bus subscribers.
 */
class DebitCardeventDetail(val response: DebitCardDetailResponce?)
