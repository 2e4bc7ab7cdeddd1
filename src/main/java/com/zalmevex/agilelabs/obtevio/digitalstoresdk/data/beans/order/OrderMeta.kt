/*
 * Declares an empty type with no fields or members.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.order

class OrderMeta
