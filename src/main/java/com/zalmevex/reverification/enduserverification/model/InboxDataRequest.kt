/*
 * Carries inbox search criteria and paging.
 */
package com.zalmevex.reverification.enduserverification.model

data class InboxDataRequest(
    var agentNumber: String? = null,
    var cafNumber: String? = null,
    var msisdn: String? = null,
    var pageNumber: Int? = null,
    var retailerNumber: String? = null,
    val status:String? = null,
    var pageSize: Int? = 0
){
    fun checkIfMsisdnOrCafNull():Boolean {
        var isCriteriaNull = false
        // Nested checks give true only when both are null or empty, e.g. cafNumber "" with msisdn
        // null gives true, while any non-empty msisdn gives false.
        if(cafNumber.isNullOrEmpty ()){
            if(msisdn.isNullOrEmpty ()){
                isCriteriaNull = true
            }
        }
        return isCriteriaNull
    }

}
