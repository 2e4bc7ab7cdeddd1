/*
 * GenericResponseDTO subclass whose data key carries the list of Bank entries read by Gson.
 */
package com.garnerex.retailer.feature.emporegister.model

import com.zalmevex.apblib.dto.GenericResponseDTO
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BankIFSCDto(@SerializedName("data")
                  val data: ArrayList<Bank>) : GenericResponseDTO()
