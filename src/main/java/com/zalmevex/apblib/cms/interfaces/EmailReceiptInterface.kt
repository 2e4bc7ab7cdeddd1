/*
 * Callback that passes a list of email strings to its implementer.
 */
package com.zalmevex.apblib.cms.interfaces

import java.util.ArrayList

interface EmailReceiptInterface {
    fun setEmailList(emailList: ArrayList<String>)
}
