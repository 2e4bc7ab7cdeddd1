/*
 * Plain error holder that can be built only through its two constructors. The three-argument form
 * leaves code empty, and only code inside the class can change code afterwards.
 */
package com.beldeLor.models

class ErrorDto {
    /**
     * Declared Any, but both constructors store an Int.
     */
    val statusCode: Any
    val data: Any?

    var message: String? = ""
    var code: String = ""
        private set

    constructor(data: Any?, statusCode: Int, message: String?) {
        this.data = data
        this.statusCode = statusCode
        this.message = message
    }

constructor(data: Any?, statusCode: Int, code:String, message: String?) {
    this.data = data
    this.statusCode = statusCode
    this.message = message
    this.code = code
}
}
