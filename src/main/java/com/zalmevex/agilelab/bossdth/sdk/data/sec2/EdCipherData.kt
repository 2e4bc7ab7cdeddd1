package com.zalmevex.agilelab.bossdth.sdk.data.sec2

/** An AES result: the cipher text and the password, salt and IV that decrypt it. */
class EdCipherData(
    val cipherText: ByteArray,
    val password: String,
    val salt: ByteArray,
    val iv: ByteArray
)
