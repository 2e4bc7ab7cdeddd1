/*
 * Defines the IO exception that reports a SIM binding failure, with a default message.
 */
package com.beldeLor

import com.zalmevex.apblib.response.ResponseError
import java.io.IOException

class APSimBindingException(
    message: String = ResponseError.SIM_BINDING_ERROR.message
) : IOException(message)
