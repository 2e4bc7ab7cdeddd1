/*
 * Describes one past employer application, mapped by Gson: its id, date, contact details, company
 * details and added accounts.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class EmpHistoryResult (
    @SerializedName("id")                val id: String,
    @SerializedName("applicationDate")   val appdate: String,
    @SerializedName("employerName")      val empname: String,
    @SerializedName("mobileNumber")      val mobileNumber: String,
    @SerializedName("email")             val email: String,
    @SerializedName("numOfAccounts")     val numOfAccounts: String?,
    @SerializedName("companyDetails")    val companyDetails: CompanyDetailsDTO,
    @SerializedName("accounts")          val accounts: ArrayList<AddAccountDTO>
        ):CommonResponseDTO<EmpHistoryResult>()
