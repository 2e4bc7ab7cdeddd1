/*
 * Declares start, stop and reset controls, a way to get a session token, and a check of an auth
 * token.
 */
package com.zalmevex.agilelab.bossdth.sdk.communicator

interface MBossCommunicator {
    fun start()
    fun stop()
    fun reset()
    fun getSessionToken(): String
    fun checkToken(authToken: String): Boolean
}
