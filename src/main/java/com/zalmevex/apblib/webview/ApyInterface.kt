/*
 * Contract to start an APY journey by type and data, with an optional extra string.
 */
package com.zalmevex.apblib.webview

interface ApyInterface {
    fun callAPYJourney(journeyType: String, data:String)
    fun callAPYJourney(journeyType: String, data:String,extra:String)
}
