package com.zalmevex.apblib.debitCardRetailer.event

import com.zalmevex.apblib.debitCardRetailer.dto.DebitCardResponce

/**
 * Carries the card terms response (DebitCardResponce) to the bus subscribers.
 */
class DebitCardevent(val response: DebitCardResponce?)
