/*
 * Account status request adding an optional id to the generic request fields.
 */
package com.zalmevex.apblib.onboarding.dto

import com.zalmevex.apblib.dto.GenericRequestDTO

data class AccountStatusRequestDto(
    var id:String? = null


) : GenericRequestDTO()
