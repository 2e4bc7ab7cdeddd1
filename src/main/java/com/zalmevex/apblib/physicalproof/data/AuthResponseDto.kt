/*
 * Wraps an authentication response as a Meta block plus an AuthData payload.
 */
package com.zalmevex.apblib.physicalproof.data

import com.google.gson.annotations.SerializedName

/**
 * Both properties are nullable, so readers must handle a missing meta or data.
 */
data class AuthResponseDto constructor(@SerializedName("meta")
                                     var meta: Meta?,
                                  @SerializedName("data")
                                     var data: AuthData?)
