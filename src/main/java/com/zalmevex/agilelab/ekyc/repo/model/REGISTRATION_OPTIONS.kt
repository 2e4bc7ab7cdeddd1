/*
 * Registration outcomes, each holding a string identical to its constant name.
 */
package com.zalmevex.agilelab.ekyc.repo.model

import java.io.Serializable

enum class REGISTRATION_OPTIONS(val value: String?) : Serializable {
    OK("OK"),
    NOT_REG("NOT_REG"),
    OPEN("OPEN"),
    INVALID("INVALID");
}
