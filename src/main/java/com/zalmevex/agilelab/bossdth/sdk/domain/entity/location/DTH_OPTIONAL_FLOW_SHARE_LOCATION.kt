/*
 * Maps the two optional share-location answers to a Boolean through value.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.location

enum class DTH_OPTIONAL_FLOW_SHARE_LOCATION(val value: Boolean) {
    OPTIONAL_LOCATION_YES(true),
    OPTIONAL_LOCATION_NO(false)
}
