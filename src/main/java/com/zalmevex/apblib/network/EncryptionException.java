/*
 * Checked exception with a message and optional cause; the one-argument constructor passes a null
 * cause.
 */
package com.zalmevex.apblib.network;

public class EncryptionException extends Exception{
    public EncryptionException(String message) {
        this(message, null);
    }
    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
