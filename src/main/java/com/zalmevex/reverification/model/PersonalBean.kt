/*
 * Holds one person's details as a parcelable data class, so it can be passed between Android
 * components in an Intent or Bundle. Every property is a nullable var with a default, so an empty
 * instance can be created and then filled in one field at a time.
 */
package com.zalmevex.reverification.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary-constructor properties.
 */
@Parcelize
data class PersonalBean(
    var country : String? = null,
    var nationality : String? = null,
    var lastName : String? = null,
    var relation : String? = null,
    var firstName : String? = null,
    @Transient var hasEyeDisability : Boolean? = false,
    var pwdType : String? = null,
    var pwdPercentage : String? = null,
    var videoRequired : Boolean? = false,
    var middleName : String? = null,
    var fatherFirstName : String? = null,
    var fatherMiddleName : String? = null,
    var fatherLastName : String? = null,
    var title : String? = null,
    var email : String? = null,
    var dob : String? = null,
    var age : String? = null,
    var gender : String? = null,
    var alternateNumber : String? = null,
    var callingPartyNumber : String? = null,
    var individualYIncome : String? = null,
    var familyYIncome : String? = null,
    var reasonForMultipleCon : String? = null,
    var noOfConnections : String? = null,
    var existingOperator : String? = null

) : Parcelable
