/*
 * Implements Response<T> with an empty body and an empty nested Builder.
 */
package com.beldeLor.network.response

import com.beldeLor.network.interfacepkg.Response

class AbstractResponse<T> : Response<T> {
    class Builder<T>
}
