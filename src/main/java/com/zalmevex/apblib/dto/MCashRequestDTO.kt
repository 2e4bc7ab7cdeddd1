/*
 * Single-field request body whose accountNo is serialized under the lowercase key accountno.
 */
package com.zalmevex.apblib.dto

import com.google.gson.annotations.SerializedName

data class MCashRequestDTO(@SerializedName("accountno") val accountNo:String)
