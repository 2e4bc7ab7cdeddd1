/*
 * Marker subtype of Cache with no members of its own.
 */
package com.zalmevex.agilelab.bossdth.sdk.data.persistence

interface DiskCache : Cache
