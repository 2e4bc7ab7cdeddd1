/*
 * One PPV pack, holding its name, description, list of dated event slots, and the booking state
 * read from "canBook" and "bookingCount".
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PpvPacks {
    @Expose
    @SerializedName("evenSlots")
   private  List<EvenSlots> evenSlots;
    @Expose
    @SerializedName("eventDescription")
    private String eventDescription;
    @Expose
    @SerializedName("eventName")
    private String eventName;

    /**
     * Gson uses a no-arg constructor when one exists, so field initializers run. A JSON without
     * "canBook" then leaves it true, where allocation without a constructor would leave it false.
     */
    public PpvPacks() {

    }

    @Expose
    @SerializedName("canBook")
    private boolean canBook =true;


    @Expose
    @SerializedName("bookingCount")
    private int bookingCount = 0;

    public List<EvenSlots> getEvenSlots() {
        return evenSlots;
    }

    public void setEvenSlots(List<EvenSlots> evenSlots) {
        this.evenSlots = evenSlots;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isCanBook() {
        return canBook;
    }

    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    public int getBookingCount() {
        return bookingCount;
    }

    public void setBookingCount(int bookingCount) {
        this.bookingCount = bookingCount;
    }
}
