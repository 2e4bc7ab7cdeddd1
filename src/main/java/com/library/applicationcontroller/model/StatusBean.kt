package com.library.applicationcontroller.model

/** Response classes **/
data class StatusBean(val code: String, val message: String, )
