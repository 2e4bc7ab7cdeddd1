/*
 * Value holder for a picked contact whose equality, hash and string form all cover both number and
 * name, although name is private and shows only through toString.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.contactpicker

class PickedContact(val number: String, private val name: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickedContact) return false

        if (number != other.number) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        // Uses the usual 31-multiplier combination, where a null name contributes 0.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PickedContact(number=$number, name=$name)"
    }
}
