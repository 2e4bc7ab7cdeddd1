/*
 * Empty interface with no methods; KeyConnectionManager implements it.
 */
package com.zenlevex.bluetooth.key.jkey;

public interface KeyManagerApi {
}
