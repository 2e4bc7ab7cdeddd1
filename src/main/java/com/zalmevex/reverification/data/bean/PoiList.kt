/*
 * Holds an optional id and name, plus a scannable flag that defaults to false.
 */
package com.zalmevex.reverification.data.bean

data  class PoiList(
    val id: String?= null,
    val name : String?= null,
    val isScannable : Boolean=false
) {
    /**
     * Prints only the name, so a null name prints as an empty string.
     */
    override fun toString(): String {
        return name.orEmpty()
    }
}
