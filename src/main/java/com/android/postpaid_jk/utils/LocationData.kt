/*
 * Snapshot of a fix, timestamped when it was built, with hand-written equals, hashCode and
 * toString over all five fields. fromLocation turns a null location into zero coordinates and
 * accuracy 999, which keeps callers free of null checks.
 */
package com.android.postpaid_jk.utils

import android.location.Location

class LocationData(
    val latitude: Double,
    val longitude: Double,
    val timeInMilli: Long,
    val accuracy: Float,
    val location: Location?
) {

    companion object {
        fun fromLocation(location: Location?): LocationData {
            val lat = location?.latitude ?: 0.0
            val long = location?.longitude ?: 0.0
            // Uses the current wall clock, not the fix's own time, so isBetterLocation compares
            // creation times.
            val timeInMilli = System.currentTimeMillis()
            val accuracy = location?.accuracy ?: 999.0f
            return LocationData(
                latitude = lat,
                longitude = long,
                timeInMilli = timeInMilli,
                accuracy = accuracy,
                location = location
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationData) return false

        // compareTo counts NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects hash alike.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (timeInMilli != other.timeInMilli) return false
        if (accuracy.compareTo(other.accuracy) != 0) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + timeInMilli.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocationData(lat=$latitude, long=$longitude, timeInMilli=$timeInMilli, accuracy=$accuracy, location=$location)"
    }
}
