/*
 * Lets the reverification log list report the tapped row's position.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter

interface IReverificationLogAdapterCallback {

    fun onPositionClick(
        position : Int
    )
}
