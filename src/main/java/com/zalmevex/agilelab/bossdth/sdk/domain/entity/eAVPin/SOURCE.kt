/*
 * Defines a closed set of two source values with no data.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

enum class SOURCE {
    INVENTORY,
    ACQUISITION
}
