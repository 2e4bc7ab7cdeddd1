/*
 * Carries one DebitMobileResponce as an event object, replaceable through response.
 */
package com.zalmevex.apblib.debitcard.event

import com.zalmevex.apblib.debitcard.Validatemobile.DebitMobileResponce

class MobileEventResponse(var response: DebitMobileResponce)
