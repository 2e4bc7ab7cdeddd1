/*
 * Groups the metadata, paged result and status of one inbox response.
 */
package com.zalmevex.reverification.enduserverification.model.inbox

import android.os.Parcelable
import com.zalmevex.reverification.enduserverification.model.Status
import kotlinx.parcelize.Parcelize

/**
 * All three fields default to null.
 */
@Parcelize
data class InboxCocpResponse(
    val genericReqResData: GenericReqResData? = null,
    val result: Result? = null,
    val status: Status? = null
) : Parcelable
