package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * Reply to a profile detail update (PAN, GST, income, nature of business, shop address); the
 * screen shows its meta description as the result message.
 */
public class MyProfileUpdateDetailsResponseDto extends CommonResponseDTO<Object> {
}
