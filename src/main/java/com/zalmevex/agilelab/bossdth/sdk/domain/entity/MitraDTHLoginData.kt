/*
 * Mutable login fields defaulting to null or false, so they can be set after construction.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity

data class MitraDTHLoginData(
  var accessToken: String? = null,
  var circle: String? = null,
  var lapuNumber: String? = null,
  var agent:Boolean = false,
  var agentId:String? =null,
  var name:String? =null
)
