/*
 * Enumerates three levels of need for capturing location within a flow.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.location

enum class DTH_LOCATION_FLOW_CAPTURE_TYPE {

    MANDATORY,
    OPTIONAL,
    NOT_REQUIRED
}
