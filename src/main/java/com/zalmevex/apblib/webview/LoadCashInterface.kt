/*
 * Callbacks for load-cash journeys, for opening a web URL and for scanning a debit card.
 */
package com.zalmevex.apblib.webview

interface LoadCashInterface {
    fun callLoadCashJourney(journeyType: String, data:String)
    fun openWebURL(url: String)
    fun scanDebitCard()

}
