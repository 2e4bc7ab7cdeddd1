/*
 * Models denomination list rows: section headers, and denomination entries whose count can change.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

sealed class DenominationItem : Serializable {
    data class Header(val title: String) : DenominationItem()
    data class Denomination(val value: Int, var count: Int, val type: DenominationType) : DenominationItem()
}
