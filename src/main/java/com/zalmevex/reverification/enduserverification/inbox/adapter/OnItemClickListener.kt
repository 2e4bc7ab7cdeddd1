/*
 * Receives the record of the row whose action button was tapped; that record may be null.
 */
package com.zalmevex.reverification.enduserverification.inbox.adapter

import com.zalmevex.reverification.enduserverification.model.inbox.Caf

interface OnItemClickListener {
    fun onItemClick(caf: Caf?)
}
