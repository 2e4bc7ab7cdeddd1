/*
 * Two-way bridge that supplies DMT inputs as a string and receives the response string.
 */
package com.zalmevex.apblib.webview

interface DmtWebviewInterface {
    fun collectDmtInputs():String
    fun returnToDmt(responseData:String)
}
