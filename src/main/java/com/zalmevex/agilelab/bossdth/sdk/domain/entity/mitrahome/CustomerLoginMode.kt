/*
 * Pairs an optional MitraCustomerLoginView search type with a selection flag, defaulting to null
 * and false.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.mitrahome

import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.customview.MitraCustomerLoginView

data class CustomerLoginMode(var loginMode: MitraCustomerLoginView.AccountSearchTypeEnum? = null,var isSelected: Boolean = false )
