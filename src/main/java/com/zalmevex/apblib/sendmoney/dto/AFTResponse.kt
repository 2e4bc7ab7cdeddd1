/*
 * Holds a parsed server reply as a tree of nullable Kotlin data classes: an outer response, a
 * status block, and a payload with a nested customer profile, eligibility flags, account statuses
 * and two customer records. Gson fills each class by matching JSON keys to the @SerializedName
 * annotations on the backing fields. Parcelize makes every class Parcelable, so the tree can
 * travel inside an Intent or Bundle. Each property defaults to null, so Kotlin emits a no-argument
 * constructor; Gson then leaves any key that is absent from the JSON as null.
 */
package com.zalmevex.apblib.sendmoney.dto

import android.os.Parcelable
import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The two properties are marked transient, and Gson skips transient fields by default, so parsing
 * leaves them at null unless the Gson instance changes its excluded modifiers. AFTData is passed
 * as the type argument of CommonResponseDTO, which ties the superclass to this payload type.
 * Parcelize writes only primary-constructor properties, so state kept in the superclass is not
 * part of the parcel this class generates.
 */
@Parcelize
data class AFTResponse(

    @field:SerializedName("meta")
    @field:Transient val meta: Meta? = null,

    @field:SerializedName("data")
    @field:Transient val aftData: AFTData? = null,
) : CommonResponseDTO<AFTResponse.AFTData>(), Parcelable {
    /**
     * Callers must null-check every flag. Each Boolean is nullable, so a missing key (null) stays
     * distinct from an explicit false. For example, if aftEligible is absent it reads as null, not
     * false. The three status fields hold raw strings and are not mapped to an enum.
     */
    @Parcelize
    data class AFTData(

        @field:SerializedName("customerProfileResponse")
        val customerProfileResponse: CustomerProfileResponse? = null,

        @field:SerializedName("sbaCustomer")
        val sbaCustomer: Boolean? = null,

        @field:SerializedName("sbaCustActivePhase1")
        val sbaCustActivePhase1: Boolean? = null,

        @field:SerializedName("sbaAccountStatus")
        val sbaAccountStatus: String? = null,

        @field:SerializedName("existingDmtCustomer")
        val existingDmtCustomer: Boolean? = null,

        @field:SerializedName("feSessionId")
        val feSessionId: String? = null,

        @field:SerializedName("sbaCustAccNo")
        val sbaCustAccNo: String? = null,

        @field:SerializedName("sbaCustLocalAddPinCode")
        val sbaCustLocalAddPinCode: String? = null,

        @field:SerializedName("sbaCustPermanentAddPinCode")
        val sbaCustPermanentAddPinCode: String? = null,

        @field:SerializedName("sbaCustFullName")
        val sbaCustFullName: String? = null,

        @field:SerializedName("aftEligible")
        val aftEligible: Boolean? = null,

        @field:SerializedName("aftNotEligibleReason")
        val aftNotEligibleReason: String? = null,

        @field:SerializedName("curAccountStatus")
        val curAccountStatus: String? = null,

        @field:SerializedName("otherAccountStatus")
        val otherAccountStatus: String? = null,

        @field:SerializedName("existingAftCustomer")
        val existingAftCustomer: Boolean? = null,

        @field:SerializedName("dmtCustDTO")
        val dmtCustDTO: DmtCustDTO? = null,

        @field:SerializedName("aftCustDTO")
        val aftCustDTO: AftCustDTO? = null,
    ) : Parcelable

    /**
     * This has the same shape as CustMeta. The two are still separate types, so a value of one
     * cannot be passed where the other is expected without copying its fields.
     */
    @Parcelize
    data class Meta(

        @field:SerializedName("code")
        val code: String? = null,

        @field:SerializedName("description")
        val description: String? = null,

        @field:SerializedName("status")
        val status: Int? = null,
    ) : Parcelable

    /**
     * This wraps a second meta/data pair inside the payload. The outer response's status and this
     * profile's status are therefore read from different objects and can differ.
     */
    @Parcelize
    data class CustomerProfileResponse(

        @field:SerializedName("meta")
        val cusMeta: CustMeta? = null,

        @field:SerializedName("data")
        val cusData: CustData? = null,
    ) : Parcelable

    /**
     * Here status is an Int while code stays a String, so numeric codes sent as JSON numbers parse
     * only into status.
     */
    @Parcelize
    data class CustMeta(

        @field:SerializedName("code")
        val code: String? = null,

        @field:SerializedName("description")
        val description: String? = null,

        @field:SerializedName("status")
        val status: Int? = null,
    ) : Parcelable

    /**
     * creationDate, activationDate and dob are kept as unparsed strings, so any date handling
     * happens wherever they are read. Customer accounts appear twice: once as the single sba entry
     * under accounts, and again as accountList.
     */
    @Parcelize
    data class CustData(

        @field:SerializedName("creationDate")
        val creationDate: String? = null,

        @field:SerializedName("activationDate")
        val activationDate: String? = null,

        @field:SerializedName("custType")
        val custType: String? = null,

        @field:SerializedName("dob")
        val dob: String? = null,

        @field:SerializedName("fatherName")
        val fatherName: String? = null,

        @field:SerializedName("gender")
        val gender: String? = null,

        @field:SerializedName("id")
        val id: String? = null,

        @field:SerializedName("maritalStatus")
        val maritalStatus: String? = null,

        @field:SerializedName("nationality")
        val nationality: String? = null,

        @field:SerializedName("natlId")
        val natlId: String? = null,

        @field:SerializedName("motherName")
        val motherName: String? = null,

        @field:SerializedName("accounts")
        val accounts: Accounts? = null,

        @field:SerializedName("addresses")
        val addresses: Addresses? = null,

        @field:SerializedName("identities")
        val identities: Identities? = null,

        @field:SerializedName("mobileNumberDetails")
        val mobileNumberDetails: MobileNumberDetails? = null,

        @field:SerializedName("emailDetails")
        val emailDetails: EmailDetails? = null,

        @field:SerializedName("name")
        val name: Name? = null,

        @field:SerializedName("accountList")
        val accountList: List<AccountListItem?>? = null,
    ) : Parcelable

    /**
     * This has a single slot, so it can hold at most one sba account. Other accounts are reached
     * only through CustData.accountList.
     */
    @Parcelize
    data class Accounts(

        @field:SerializedName("sba")
        val sba: Sba? = null,
    ) : Parcelable

    /**
     * Either address can be null on its own, so callers must check each one.
     */
    @Parcelize
    data class Addresses(

        @field:SerializedName("localAddress")
        val localAddress: LocalAddress? = null,

        @field:SerializedName("permanentAddress")
        val permanentAddress: PermanentAddress? = null,
    ) : Parcelable

    /**
     * Only an aadhaar entry is modelled here. Gson ignores any other identity keys in the JSON.
     */
    @Parcelize
    data class Identities(

        @field:SerializedName("aadhaar")
        val aadhaar: Aadhaar? = null,
    ) : Parcelable

    /**
     * Both numbers are plain strings with no format check on parse.
     */
    @Parcelize
    data class MobileNumberDetails(

        @field:SerializedName("secondary")
        val secondary: String? = null,

        @field:SerializedName("primary")
        val primary: String? = null,
    ) : Parcelable

    @Parcelize
    data class EmailDetails(

        @field:SerializedName("primary")
        val primary: String? = null,
    ) : Parcelable

    /**
     * full and shortName come from the server as sent and are not built from prefix, first, mid
     * and last.
     */
    @Parcelize
    data class Name(

        @field:SerializedName("prefix")
        val prefix: String? = null,

        @field:SerializedName("first")
        val first: String? = null,

        @field:SerializedName("last")
        val last: String? = null,

        @field:SerializedName("mid")
        val mid: String? = null,

        @field:SerializedName("shortName")
        val shortName: String? = null,

        @field:SerializedName("full")
        val full: String? = null,
    ) : Parcelable

    /**
     * accountList is declared as List<AccountListItem?>, so a JSON null inside the array becomes a
     * null element. Callers should use filterNotNull or safe calls when iterating.
     */
    @Parcelize
    data class AccountListItem(

        @field:SerializedName("accountNumber")
        val accountNumber: String? = null,

        @field:SerializedName("status")
        val status: String? = null,

        @field:SerializedName("balance")
        val balance: Balance? = null,
    ) : Parcelable

    /**
     * The status field is a free-form string, just like the one on AccountListItem.
     */
    @Parcelize
    data class Sba(

        @field:SerializedName("productCode")
        val productCode: String? = null,

        @field:SerializedName("number")
        val number: String? = null,

        @field:SerializedName("status")
        val status: String? = null,
    ) : Parcelable

    /**
     * This has the same fields as PermanentAddress in a different order. The order only matters
     * for the generated parcel layout and componentN functions, since Parcelize writes and reads
     * properties in constructor order, and Gson matches by key, not position.
     */
    @Parcelize
    data class LocalAddress(
        @field:SerializedName("city")
        val city: String? = null,
        @field:SerializedName("country")
        val country: String? = null,
        @field:SerializedName("line1")
        val line1: String? = null,
        @field:SerializedName("line2")
        val line2: String? = null,
        @field:SerializedName("line3")
        val line3: String? = null,
        @field:SerializedName("line4")
        val line4: String? = null,
        @field:SerializedName("pincode")
        val pincode: String? = null,
        @field:SerializedName("state")
        val state: String? = null,
        @field:SerializedName("district")
        val district: String? = null,
    ) : Parcelable

    /**
     * This is kept separate from LocalAddress, so the two addresses cannot be swapped by type.
     */
    @Parcelize
    data class PermanentAddress(

        @field:SerializedName("city")
        val city: String? = null,

        @field:SerializedName("country")
        val country: String? = null,

        @field:SerializedName("district")
        val district: String? = null,

        @field:SerializedName("line1")
        val line1: String? = null,

        @field:SerializedName("line2")
        val line2: String? = null,

        @field:SerializedName("line3")
        val line3: String? = null,

        @field:SerializedName("line4")
        val line4: String? = null,

        @field:SerializedName("pincode")
        val pincode: String? = null,

        @field:SerializedName("state")
        val state: String? = null,
    ) : Parcelable

    /**
     * isPoi is typed as String rather than Boolean, so a comparison such as isPoi == "true" is
     * needed to test it.
     */
    @Parcelize
    data class Aadhaar(

        @field:SerializedName("type")
        val type: String? = null,

        @field:SerializedName("isPoi")
        val isPoi: String? = null,

        @field:SerializedName("id")
        val id: String? = null,
    ) : Parcelable

    /**
     * Amounts are Doubles, so binary floating point can introduce rounding in arithmetic. A
     * missing amount is null, not 0.0.
     */
    @Parcelize
    data class Balance(

        @field:SerializedName("availableBalance")
        val availableBalance: Double? = null,

        @field:SerializedName("holdBalance")
        val holdBalance: Double? = null,

        @field:SerializedName("netBalance")
        val netBalance: Double? = null,
    ) : Parcelable

    /**
     * This is referenced from AFTData.dmtCustDTO and can be present whether or not
     * existingDmtCustomer is true, as nothing here links the two. Its address is a single string,
     * unlike the structured addresses in CustData.
     */
    @Parcelize
    data class DmtCustDTO(

        @field:SerializedName("customerId")
        val customerId: String? = null,

        @field:SerializedName("status")
        val status: String? = null,

        @field:SerializedName("firstName")
        val firstName: String? = null,

        @field:SerializedName("lastName")
        val lastName: String? = null,

        @field:SerializedName("pinCode")
        val pinCode: String? = null,

        @field:SerializedName("address")
        val address: String? = null,

        @field:SerializedName("dob")
        val dob: String? = null,

        ): Parcelable

    /**
     * This has fewer fields than DmtCustDTO, with no address or dob. It is likewise not tied to
     * the existingAftCustomer flag by any code in this class.
     */
    @Parcelize
    data class AftCustDTO(

        @field:SerializedName("customerId")
        val customerId: String? = null,

        @field:SerializedName("firstName")
        val firstName: String? = null,

        @field:SerializedName("lastName")
        val lastName: String? = null,

        @field:SerializedName("pinCode")
        val pinCode: String? = null,

        @field:SerializedName("status")
        val status: String? = null,

        ):Parcelable

}
