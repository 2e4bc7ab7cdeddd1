/*
 * Callback that receives a cash denial reason id and text, either of which may be null.
 */
package com.zalmevex.apblib.cms.interfaces

interface CmsCashDenialInterface {
    fun cashDenialReasonCapture(reasonId: String?, reasonText: String?)
}
