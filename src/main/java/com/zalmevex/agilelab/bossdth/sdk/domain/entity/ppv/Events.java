/*
 * Holds one bookable PPV event slot, with its tariff, price, channel and time fields read by Gson
 * from JSON. Client-only state sits in transient fields (forced default, from source, removed,
 * selected, offer code, pack name) that JSON never fills. canBook and bookingCount also lack
 * @Expose. As with Tariff, equality is by tariffId alone.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.entity.ppv;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Events {
    @Expose
    @SerializedName("eventGenre")
    private String eventGenre;
    @Expose
    @SerializedName("eventLanguage")
    private String eventLanguage;
    @SerializedName("isFromSource")
    private transient boolean isFromSource;
    private transient String offerCode;
    private transient String packName;
    private boolean canBook=true;
    /**
     * Follows the same exposure rules as canBook and starts at zero for every constructor.
     */
    private int bookingCount=0;
    public String getEventGenre() {
        return eventGenre;
    }

    public void setEventGenre(String eventGenre) {
        this.eventGenre = eventGenre;
    }

    public String getEventLanguage() {
        return eventLanguage;
    }

    public void setEventLanguage(String eventLanguage) {
        this.eventLanguage = eventLanguage;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    @Expose
    @SerializedName("tariffId")
    private String tariffId;

    @SerializedName("isForcedDefault")
    private transient boolean isForcedDefault;

    @Expose
    @SerializedName("eventCategory")
    private String eventCategory;
    /**
     * A String here, unlike Tariff's Float priceWithTax, so any arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * The blank line does not detach these annotations, so they still apply to networkId.
     */
    @Expose
    @SerializedName("networkId")

    private String networkId;

    public String getTariffId() {
        return tariffId;
    }

    /**
     * The parameter named offerID is stored as tariffId, which is also the key that equals
     * compares.
     */
    public void setTariffId(String offerID) {
        this.tariffId = offerID;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }

    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("eventId")
    private String eventId;
    @Expose
    @SerializedName("endTime")
    private String endTime;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("slot")
    private String slot;

    /**
     * Leaves eventGenre, eventLanguage, offerCode and packName null and isForcedDefault false.
     * isFromSource is set here because, being transient, it is never supplied by JSON.
     */
    public Events(String eventCategory, String price, String networkId, String tariffId, String channelId, String eventId, String endTime, String startTime, String slot, boolean isFromSource) {
        this.eventCategory = eventCategory;
        this.price = price;
        this.networkId = networkId;
        this.tariffId = tariffId;
        this.channelId = channelId;
        this.eventId = eventId;
        this.endTime = endTime;
        this.startTime = startTime;
        this.slot = slot;
        this.isFromSource = isFromSource;
    }


    @SerializedName("isRemoved")
    private transient boolean isRemoved;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isForcedDefault() {
        return isForcedDefault;
    }

    public void setForcedDefault(boolean forcedDefault) {
        isForcedDefault = forcedDefault;
    }

    public boolean isFromSource() {
        return isFromSource;
    }

    public void setFromSource(boolean fromSource) {
        isFromSource = fromSource;
    }

    public boolean isRemoved() {
        return isRemoved;
    }

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    private transient boolean isSelected;

    /**
     * Builds an event with only the tariff id and isForcedDefault true. canBook and bookingCount
     * still get true and 0 from their initializers, and the other fields stay null.
     */
    public Events(String tariffId) {
        this.tariffId = tariffId;
        isForcedDefault = true;
    }

    /**
     * Used by Gson so that field initializers run for parsed events.
     */
    private Events() {
    }


    // Two events are equal when their tariff ids match
    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj == null) return false;

        if(obj instanceof Events){
            Events events = (Events)obj;
            // this.tariffId must be non-null or this throws NullPointerException, while a null id
            // on the other side, read through getTariffId, yields false. Times, price and channel
            // are ignored, so two slots sharing a tariff id compare equal.
            return this.tariffId.equals(events.getTariffId());
        }else {
            return false;
        }
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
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
