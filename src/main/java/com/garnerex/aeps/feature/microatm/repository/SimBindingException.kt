/*
 * An IOException raised for SIM binding failures, with the library's SIM binding error message as
 * its default text.
 */
package com.garnerex.aeps.feature.microatm.repository

import com.zalmevex.apblib.response.ResponseError
import java.io.IOException

class SimBindingException(
    message: String = ResponseError.SIM_BINDING_ERROR.message
) : IOException(message)
