/*
 * A two-value enum that tells an active voucher from an expired one.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.eAVPin

enum class VoucherState {
    ACTIVE,
    EXPIRED
}
