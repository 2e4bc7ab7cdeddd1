/*
 * Navigation the main screen needs: the forgot-MPIN flow and the mini statement.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main

interface MainRouter {
    fun openMpinForgot()
    fun openMiniStatement(mpin: String)
}
