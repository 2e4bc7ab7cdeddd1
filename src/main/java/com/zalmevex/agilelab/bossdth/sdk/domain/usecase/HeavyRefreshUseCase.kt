/*
 * Refreshes heavy data for the current customer SI by passing its siId to the repository inside
 * the same reactive chain; the cast fails if the payload is not a CustomerAccountSi.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.usecase

import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccountSi
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.HeavyRefreshRepository

class HeavyRefreshUseCase(
    private val heavyRefreshRepository: HeavyRefreshRepository,
    private val customerAccountUseCase: CustomerAccountUseCase
) {
    fun execute() =
        customerAccountUseCase.getCurrentSi().flatMap {
            heavyRefreshRepository.refreshHeavyData((it.data as CustomerAccountSi).siId)
        }
}
