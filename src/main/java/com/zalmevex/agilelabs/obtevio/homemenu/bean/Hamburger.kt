package com.zalmevex.agilelabs.obtevio.homemenu.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalmevex.agilelabs.obtevio.digitalpayment.transactions.bean.ListEvent

/**
 * A drawer entry of the home menu; its children are entries of the same shape that the drawer
 * shows under it when expanded.
 */
class Hamburger(
	@SerializedName("id")
	@Expose
	val id: Int?,

	@SerializedName("name")
	@Expose
	val name: String?,

	@SerializedName("children")
	@Expose
	val children: List<Hamburger>?,

	@SerializedName("description")
	@Expose
	val description: String?,

	@SerializedName("iconUrl")
	@Expose
	val iconUrl: String?,

	@SerializedName("applicationType")
	@Expose
	val applicationType: String?,

	@SerializedName("webViewConfig")
	@Expose
	val webViewConfig: HashMap<*, *>?
) : ListEvent() {

	/** Whether the entry is expanded in the drawer; not part of the JSON. */
	@Transient
	var isSelected: Boolean = false

	/**
	 * Type code 1 marks a drawer item row.
	 */
	override fun getType(): Int {
		return 1
	}

	/** The application an entry belongs to, as named by the menu params. */
	enum class ApplicationType(val type: String) {
		MITRA("mitra"),
		DTH("dth"),
		MITRA_AND_DTH("mitra_and_dth")
	}
}
