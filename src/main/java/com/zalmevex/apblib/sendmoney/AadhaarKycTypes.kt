/*
 * Lists four outcomes of an Aadhaar lookup: retrieved or not, found in SBA or not.
 */
package com.zalmevex.apblib.sendmoney

enum class AadhaarKycTypes {
    AADHAAR_RETRIEVED,
    AADHAAR_NOT_RETRIEVED,
    AADHAAR_FOUND_SBA,
    AADHAAR_NOT_FOUND_SBA
}
