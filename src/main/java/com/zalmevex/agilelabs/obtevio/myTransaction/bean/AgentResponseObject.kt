package com.zalmevex.agilelabs.obtevio.myTransaction.bean

/**
 * Holds one agent's name, status code and identifier. status has no default, so Kotlin callers
 * must pass it.
 */
data class AgentResponseObject(val name: String? = null, val status: Int?, val userIdentifier: String? = null)
