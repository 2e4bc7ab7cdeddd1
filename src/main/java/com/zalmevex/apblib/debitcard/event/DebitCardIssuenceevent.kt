/*
 * Carries one IssuenceResponce as an event object, replaceable through response.
 */
package com.zalmevex.apblib.debitcard.event

import com.zalmevex.apblib.debitcard.task.IssuenceResponce

class DebitCardIssuenceevent(var response: IssuenceResponce)
