/*
 * Home-menu list row holding title, count, subtitle, url and params, whose getType returns 3.
 */
package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent

class LobChild  (
	val title: String?,
	val count: Int?,
	val subtitle: String?,
	val url: String?,
	val params: HashMap<*, *>?
) : ListEvent() {
	override fun getType(): Int {
		return 3
	}
}
