/*
 * Carries a response of any type across the event bus.
 */
package com.zalmevex.apblib.pmsby.event

class PmsbyEnquiryEvent<T>(var response: T)
