/*
 * Holds a SIM slot's identifiers; the three-argument constructor leaves subscriberId empty.
 */
package com.garnerex.core.simbinding

data class SimInfo(var slotId: String, var simId: String, var imei: String, var subscriberId: String = "") {

    constructor(id: String, simId: String, imei: String) : this(id, simId, imei, "") {
        slotId = id
        this.simId = simId
        this.imei = imei
    }
}
