/*
 * Pairs a Datas payload with its Metas metadata; both are required.
 */
package com.zalmevex.apblib.debitcard.dto.Validatemobile

data class ValidateData(val data: Datas, val meta: Metas)
