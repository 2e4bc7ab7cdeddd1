package com.library.applicationcontroller.model

/** Data model classes **/
data class DisabilityItem(
    val pwdType: String,
    val videoRequired: Boolean
)
