/*
 * Title-only home-menu list row whose getType returns 0, unlike LobItem's 1.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent

class LobHeader (
	val title: String?
) : ListEvent() {

	override fun getType(): Int {
		return 0
	}
}
