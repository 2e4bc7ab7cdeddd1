/*
 * Groups the PPV events under one date string, parsed from the "date" and "events" keys. The
 * @Expose marks matter only when Gson is built to exclude unannotated fields.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvenSlots {


    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("events")
    private List<Events> Events;

    public EvenSlots()
    {

    }
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Events> getEvents() {
        return Events;
    }

    public void setEvents(List<Events> events) {
        Events = events;
    }
}
