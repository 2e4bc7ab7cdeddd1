/*
 * A Gson-mapped appointment slot with a description and a numeric slotId. slotId is a primitive
 * long, so it reads 0 when the JSON omits it. The no-argument constructor lets Gson create
 * instances before it fills the fields.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentSlot {

    @SerializedName("description")
    private String description;
    @SerializedName("slotId")
    private long slotId;

    public AppointmentSlot() {
    }

    public String getDescription() {
        return description;
    }

    public long getSlotId() {
        return slotId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public AppointmentSlot(String description, long slotId) {
        this.description = description;
        this.slotId = slotId;
    }
}
