/*
 * Immutable code, description and status triple; the data class supplies equality and copy.
 */
package com.zalmevex.apblib.cms.dto

import java.io.Serializable

data class Meta(val code: String, val description: String, val status: String) : Serializable {


}
