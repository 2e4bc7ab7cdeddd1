/*
 * Response type for the customer SOA call; it adds nothing to the generic response fields it
 * inherits.
 */
package com.zalmevex.apblib.customer.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;

public class CustomerSOAResponseDTO extends GenericResponseDTO {

}
