package com.zalmevex.agilelabs.obtevio.locationvalidation

import android.location.Location

import com.zalmevex.agilelabs.prepaid.utils.Utils
import com.zalmevex.agilelabs.obtevio.BaseApp
import com.zalmevex.agilelabs.obtevio.utils.Utils.ObteVioUtils

import kotlin.math.max
import kotlin.math.min

/**
This class will validate location data and check if We have received correct location point of India or not.
*/
class IndiaLocationValidation {

    //Constants
    private val INF = 10000.0

    data class LocationPoint(var latitude: Double, var longitude: Double){
        override fun toString(): String {
            return "[ Lat: $latitude , Long: $longitude ]"
        }
    }

    /**
     Return the orientation of the ordered points p1, p2 and p3: 0 when collinear, else 1 or 2 for the two turning directions
     */
    private fun orientation(p1: LocationPoint, p2: LocationPoint, p3: LocationPoint): Int {
        // Cross product sign of p1->p2 and p2->p3, with longitude as x; exactly 0.0 means
        // collinear, which floating error rarely gives.
        val off = (((p2.longitude - p1.longitude) * (p3.latitude - p2.latitude)) - ((p2.latitude - p1.latitude) * (p3.longitude - p2.longitude)))
        if (off == 0.0) {
            return 0
        } else if (off > 0) {
            return 1
        } else {
            return 2
        }
    }

    /**
     * Check of q is on segment of pr or not
     */
    private fun onSegment(p: LocationPoint, q: LocationPoint, r: LocationPoint): Boolean {
        return q.latitude <= max(p.latitude, r.latitude) && q.latitude >= min(p.latitude, r.latitude) &&
                q.longitude <= max(p.longitude, r.longitude) && q.longitude >= min(p.longitude, r.longitude)
    }

    /**
     * check of segment p1q1 and p2q2 is intersecting or not
     */
    private fun doIntersect(p1: LocationPoint, q1: LocationPoint, p2: LocationPoint, q2: LocationPoint): Boolean {
        val o1 = orientation(p1, q1, p2)
        val o2 = orientation(p1, q1, q2)
        val o3 = orientation(p2, q2, p1)
        val o4 = orientation(p2, q2, q1)

        // The general case: each segment's ends lie on opposite sides of the other.
        if (o1 != o2 && o3 != o4) return true

        // Special Cases
        // p1, q1 and p2 are colinear and p2 lies on segment p1q1
        if (o1 == 0 && onSegment(p1, p2, q1)) return true

        // p1, q1 and q2 are colinear and q2 lies on segment p1q1
        if (o2 == 0 && onSegment(p1, q2, q1)) return true

        // p2, q2 and p1 are colinear and p1 lies on segment p2q2
        if (o3 == 0 && onSegment(p2, p1, q2)) return true

        // Remaining collinear case: q1 lies on segment p2q2.
        return o4 == 0 && onSegment(p2, q1, q2)
    }


    /**
     * Check whether point extreme lies inside the polygon of the first n points of p (ray casting)
     */
    private fun isInside(p: Array<LocationPoint>, n: Int, extreme: LocationPoint): Boolean {
        // Fewer than three points cannot enclose an area, so the result is always outside.
        if (n < 3) return false
        // The ray runs from the point to latitude INF along a fixed longitude; it must lie past
        // every boundary point or crossings beyond its end are missed.
        val test = LocationPoint(INF, extreme.longitude)
        var count = 0
        var i = 0
        do {
            // Wraps so the last point joins the first, closing the polygon; the loop ends once i
            // returns to 0.
            val next = (i + 1) % n
            if (doIntersect(p[i], p[next], extreme, test)) {
                // A point collinear with an edge it touches counts as inside only when it lies on
                // that edge; this stops parity counting for boundary points.
                if (orientation(p[i], extreme, p[next]) == 0) return onSegment(p[i], extreme, p[next])
                count++
            }
            i = next
        } while (i != 0)
        // An odd number of crossings means inside, for example one crossing is inside and two is
        // outside.
        return count % 2 == 1
    }

    /**
     * Get data of state & union territory from json file and create an array from it
     */
    private fun getIndiaBoundaryLocationData(): Array<Array<LocationPoint>> {
        val indiaStateUTData =
            ObteVioUtils.readAssetFile(BaseApp.getAppContext(), "location/india_state_ut_coordinate.json")
        val andamanNicobarData =
            ObteVioUtils.readAssetFile(BaseApp.getAppContext(), "location/andaman_nicobar_coordinate.json")
        val laksevdeepData =
            ObteVioUtils.readAssetFile(BaseApp.getAppContext(), "location/lakshadweep_coordinate.json")

        val indiaStateUTCordinate = Utils.getGson().fromJson(indiaStateUTData, Array<LocationPoint>::class.java)

        val andamanNicobarCordinated = Utils.getGson().fromJson(andamanNicobarData, Array<LocationPoint>::class.java)

        val laksewdeepCordinated = Utils.getGson().fromJson(laksevdeepData, Array<LocationPoint>::class.java)

        return arrayOf(indiaStateUTCordinate, andamanNicobarCordinated, laksewdeepCordinated)
    }

    /**
     * Check either location is in india or not.
     */
    fun isLocationInIndia(location: Location?): Boolean {
        // All three asset files are read and parsed on every call, even when location is null.
        val allIndiaCoordinates = getIndiaBoundaryLocationData()
        location?.let {
            val locationPoint = LocationPoint(it.latitude, it.longitude)
            allIndiaCoordinates.forEach {
                // Each region is its own polygon, and a point inside any one of them counts as in
                // India.
                if (isInside(it, it.size, locationPoint)) {
                    return true
                }
            }
        }
        // Reached for a null location or one outside every region.
        return false
    }
}
