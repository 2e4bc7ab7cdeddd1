/*
 * Wraps a single optional circle string, null unless given.
 */
package com.zalmevex.reverification.enduserverification.model

data class NetworkCircle(

	val circle: String? = null,
)
