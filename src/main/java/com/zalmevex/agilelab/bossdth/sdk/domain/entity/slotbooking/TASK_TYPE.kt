/*
 * Names two task types, each with a string value equal to its own name.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.slotbooking

enum class TASK_TYPE(val value: String) {
  INSTALL("INSTALL"), SERVICE("SERVICE")
}
