/*
 * Enquiry payload holding one nullable prId.
 */
package com.zalmevex.apblib.pmsby.dto

data class CommonEnquiryDto(var prId: String?)
