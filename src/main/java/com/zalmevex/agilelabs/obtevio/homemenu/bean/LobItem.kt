/*
 * Home-menu list row with no fields, whose getType always returns 1.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent

class LobItem : ListEvent() {

	override fun getType(): Int {
		return 1
	}
}
