package com.library.applicationcontroller.model

/** Request classes **/
data class ValidateRefreeRequest(
    val channel: String,
    val lob: String,
    val refereeMsisdn: String,
    val circle: String,
    val cafNumber: String
)
