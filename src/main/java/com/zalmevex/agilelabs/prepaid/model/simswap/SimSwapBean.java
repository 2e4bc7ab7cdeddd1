/*
 * Holds SIM swap details: last recharge and handset, where the SIM was lost, damaged-SIM data, CAF
 * number, SIM type, eSIM value and recreation reason. Gson maps it to JSON, and it also travels
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same twelve values in the same order. CustomerProfileNonAadhaarRequest carries it as one
 * nested Parcelable inside its own parcel.
 */
package com.zalmevex.agilelabs.prepaid.model.simswap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimSwapBean implements Parcelable{
    @SerializedName("simType")
    private String simType;

    @SerializedName("esim")
    private String esim;

    @SerializedName("lastRechargeAmount")
    @Expose
    private String lastRechargeAmount;

    public String getLastRechargeAmount() {
        return lastRechargeAmount;
    }

    public void setLastRechargeAmount(String lastRechargeAmount) {
        this.lastRechargeAmount = lastRechargeAmount;
    }

    @SerializedName("lastHandset")
    @Expose
    private String lastHandset;

    public String getLastHandset() {
        return lastHandset;
    }

    public void setLastHandset(String lastHandset) {
        this.lastHandset = lastHandset;
    }

    @SerializedName("lastHandsetModelName")
    @Expose
    private String lastHandsetModelName;

    public String getLastHandsetModelName() {
        return lastHandsetModelName;
    }

    public void setLastHandsetModelName(String lastHandsetModelName) {
        this.lastHandsetModelName = lastHandsetModelName;
    }


    @SerializedName("lostState")
    @Expose
    private String lostState;

    public String getLostState() {
        return lostState;
    }

    public void setLostState(String lostState) {
        this.lostState = lostState;
    }


    @SerializedName("lostCity")
    @Expose
    private String lostCity;

    public String getLostCity() {
        return lostCity;
    }

    public void setLostCity(String lostCity) {
        this.lostCity = lostCity;
    }


    @SerializedName("isLostInIndia")
    @Expose
    private boolean isLostInIndia;

    public boolean isIsLostInIndia() {
        return isLostInIndia;
    }

    public void setIsLostInIndia(boolean isLostInIndia) {
        this.isLostInIndia = isLostInIndia;
    }


    @SerializedName("damageSimNumber")
    @Expose
    private String damageSimNumber;

    public String getDamageSimNumber() {
        return damageSimNumber;
    }

    public void setDamageSimNumber(String damageSimNumber) {
        this.damageSimNumber = damageSimNumber;
    }


    @SerializedName("recreationReason")
    @Expose
    private String recreationReason;

    public String getRecreationReason() {
        return recreationReason;
    }

    public void setRecreationReason(String recreationReason) {
        this.recreationReason = recreationReason;
    }


    @SerializedName("isDamageSim")
    @Expose
    private boolean isDamageSim;

    public boolean isIsDamageSim() {
        return isDamageSim;
    }

    public void setIsDamageSim(boolean isDamageSim) {
        this.isDamageSim = isDamageSim;
    }


    @SerializedName("cafNumber")
    @Expose
    private String cafNumber;

    public String getCafNumber() {
        return cafNumber;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }


    public String getSimType() {
        return simType;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public String getEsim() {
        return esim;
    }

    public void setEsim(String esim) {
        this.esim = esim;
    }



    /**
     * Android looks up this static CREATOR when reading the type from a Parcel;
     * CustomerProfileNonAadhaarRequest reaches it through readParcelable.
     */
    public static final Parcelable.Creator<SimSwapBean> CREATOR = new Parcelable.Creator<SimSwapBean>() {
        @Override
        public SimSwapBean createFromParcel(Parcel source) {
            return new SimSwapBean(source);
        }

        @Override
        public SimSwapBean[] newArray(int size) {
            return new SimSwapBean[size];

        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, with simType, esim and recreationReason after cafNumber.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(lastRechargeAmount);
        dest.writeString(lastHandset);
        dest.writeString(lastHandsetModelName);
        dest.writeString(lostState);
        dest.writeString(lostCity);
        // Each flag goes out as one byte, 1 for true and 0 for false, so its position takes one
        // byte between the surrounding strings.
        dest.writeByte(isLostInIndia? (byte) 1 : (byte) 0);
        dest.writeString(damageSimNumber);
        dest.writeByte(isDamageSim? (byte) 1 : (byte) 0);
        dest.writeString(cafNumber);
        // These three follow cafNumber, so any new field appended here must also be read last in
        // the constructor.
        dest.writeString(simType);
        dest.writeString(esim);
        dest.writeString(recreationReason);
    }


    /**
     * Must read the same sequence writeToParcel wrote: five strings, a byte, a string, a byte,
     * then cafNumber, simType, esim and recreationReason.
     */
    protected SimSwapBean(Parcel in) {
        lastRechargeAmount = in.readString();
        lastHandset = in.readString();
        lastHandsetModelName = in.readString();
        lostState = in.readString();
        lostCity = in.readString();
        // Any nonzero byte reads back as true, so the 1 or 0 written above returns the original
        // flag.
        isLostInIndia = in.readByte() != 0;
        damageSimNumber = in.readString();
        isDamageSim = in.readByte() != 0;
        cafNumber=in.readString();
        simType = in.readString();
        esim = in.readString();
        recreationReason = in.readString();
    }

    /**
     * Leaves every string null and both flags false until setters or Gson fill them.
     */
    public SimSwapBean() {

    }


}
