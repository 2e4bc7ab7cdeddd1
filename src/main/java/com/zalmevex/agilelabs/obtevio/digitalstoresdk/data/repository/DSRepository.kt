/*
 * Declares an empty repository class that holds no state and defines no methods.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.repository

class DSRepository {
}
