package com.zalmevex.reverification.data.bean

import com.zalmevex.reverification.KycReverificationSDK

/**
 * Mitra-App sessions use the POS circle name as the login id, others the customer login id; a
 * missing value becomes an empty string, never null.
 */
val loginId: String?
    get() =
      if(KycReverificationSDK.appName == "Mitra-App")  KycReverificationSDK.posCircleName ?: "" else KycReverificationSDK.customerLoginId ?: ""
