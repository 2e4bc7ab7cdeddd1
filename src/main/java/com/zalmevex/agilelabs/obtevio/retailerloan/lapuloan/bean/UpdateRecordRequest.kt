/*
 * Gson-serialized update for one consent type, with a status flag, an optional distributor
 * identifier and an ackOnly flag. Five constructors set different subsets; unset booleans stay
 * false and distMsisdn stays null. Equality and hashing use consentType only, so two requests of
 * the same type but different status count as equal.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UpdateRecordRequest : Serializable {
    @Expose
    @SerializedName("consentType")
    var consentType: String? = null
    @Expose
    @SerializedName("status")
    var status: Boolean = false
    @Expose
    @SerializedName("distMsisdn")
    var distMsisdn: String? = null
    @Expose
    @SerializedName("ackOnly")
    var ackOnly: Boolean = false

    constructor(consentType: String) {
        this.consentType = consentType
    }

    constructor(consentType: String, status: Boolean) {
        this.consentType = consentType
        this.status = status
    }

    constructor(consentType: String, status: Boolean, ackOnly: Boolean) {
        this.consentType = consentType
        this.status = status
        this.ackOnly = ackOnly
    }

    constructor(consentType: String, status: Boolean, distMsisdn: String?) {
        this.consentType = consentType
        this.status = status
        this.distMsisdn = distMsisdn
    }

    constructor(
        consentType: String,
        status: Boolean,
        ackOnly: Boolean,
        distMsisdn: String?
    ) {
        this.consentType = consentType
        this.status = status
        this.ackOnly = ackOnly
        this.distMsisdn = distMsisdn
    }

    /**
     * A hash set of these therefore keeps at most one entry per consentType.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UpdateRecordRequest) {
            return other.consentType == consentType
        }
        return false
    }

    override fun hashCode(): Int {
        // Gives 17 * 7 = 119 plus the consentType hash, or exactly 119 when consentType is null.
        var result = 7
        result = 17 * result + (consentType?.hashCode() ?: 0)
        return result
    }
}
