/*
 * Declares an empty class with an empty nested Builder, holding no state or behavior.
 */
package com.library.applicationcontroller.network.retrofit2

class RetrofitClient {
    class Builder
}
