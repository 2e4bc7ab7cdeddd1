package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

/**
 *
 * Enum of the AV kit types
 */
enum class AVKitType {
    /**
     * - Paper AV
     */
    PAPER_AV,

    /**
     * - EAV KIT
     */
    E_AV

}
