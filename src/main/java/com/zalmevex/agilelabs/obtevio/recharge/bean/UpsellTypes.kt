/*
 * Four fixed plan categories; UpsellBean stores one as its planType.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean

enum class UpsellTypes {
    ONE, TWO, THREE, FOUR
}
