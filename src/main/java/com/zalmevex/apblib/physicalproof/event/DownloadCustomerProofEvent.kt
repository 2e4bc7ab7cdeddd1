/*
 * Bus event that carries a DownloadCustomerProofResponse, which may be null, to its subscribers.
 */
package com.zalmevex.apblib.physicalproof.event

import com.zalmevex.apblib.physicalproof.response.DownloadCustomerProofResponse

class DownloadCustomerProofEvent(var response: DownloadCustomerProofResponse?)
