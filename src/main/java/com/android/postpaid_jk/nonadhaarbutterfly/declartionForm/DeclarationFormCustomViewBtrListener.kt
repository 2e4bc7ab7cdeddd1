/*
 * Lets a declaration form report whether it was declared, possibly null.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.declartionForm

interface DeclarationFormCustomViewBtrListener {

    fun isDeclared(): Boolean?

}
