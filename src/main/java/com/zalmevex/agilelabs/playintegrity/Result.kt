package com.zalmevex.agilelabs.playintegrity

/**
 * Sealed class representing the result of an operation.
 *
 * @property Success Represents a successful result.
 * @property Failure Represents a failed result.
 */
sealed class Result {
    /**
     * hash is returned so the caller can pair the token with the request hash that produced it.
     */
    data class Success(val token: String, val hash: String) : Result()
    /**
     * The exception is nullable, but every Failure built in this package carries one.
     */
    data class Failure(val exception: Exception?) : Result()
}
