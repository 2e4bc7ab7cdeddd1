/*
 * Holds one name for each of six relations, bound to the uppercase JSON keys FATHER, MOTHER,
 * BROTHER, SISTER, SON and DAUGHTER, and can be passed between Android components as a Parcelable.
 * The getters and setters read and write the six fields directly, with no checks. writeToParcel
 * and the Parcel constructor share one fixed field order, father through daughter, so adding or
 * moving a field needs the same change in both.
 */
package com.zalmevex.apblib.apy.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NomineeNameDto implements Parcelable {

    /**
     * The field names mix cases (FATHERName, BROTHERname, SONNAME), but Gson matches on the
     * annotation values, so only the key strings decide the JSON mapping.
     */
    @SerializedName("FATHER")
    private String FATHERName;
    @SerializedName("MOTHER")
    private String MOTHERName;
    @SerializedName("BROTHER")
    private String BROTHERname;
    @SerializedName("SISTER")
    private String SISTERName;
    @SerializedName("SON")
    private String SONNAME;
    @SerializedName("DAUGHTER")
    private String DAUGHTERNAME;

    public static final Creator<NomineeNameDto> CREATOR = new Creator<NomineeNameDto>() {
        @Override
        public NomineeNameDto createFromParcel(Parcel in) {
            return new NomineeNameDto(in);
        }

        @Override
        public NomineeNameDto[] newArray(int size) {
            return new NomineeNameDto[size];
        }
    };

    public String getBROTHERname() {
        return BROTHERname;
    }

    public String getDAUGHTERNAME() {
        return DAUGHTERNAME;
    }

    public String getFATHERName() {
        return FATHERName;
    }

    public String getMOTHERName() {
        return MOTHERName;
    }

    public String getSISTERName() {
        return SISTERName;
    }

    public String getSONNAME() {
        return SONNAME;
    }

    public void setBROTHERname(String BROTHERname) {
        this.BROTHERname = BROTHERname;
    }

    public void setDAUGHTERNAME(String DAUGHTERNAME) {
        this.DAUGHTERNAME = DAUGHTERNAME;
    }

    public void setFATHERName(String FATHERName) {
        this.FATHERName = FATHERName;
    }

    public void setMOTHERName(String MOTHERName) {
        this.MOTHERName = MOTHERName;
    }

    public void setSISTERName(String SISTERName) {
        this.SISTERName = SISTERName;
    }

    public void setSONNAME(String SONNAME) {
        this.SONNAME = SONNAME;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written as a string, null included, so a relation that was never set reads
     * back as null rather than as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FATHERName);
        dest.writeString(this.MOTHERName);
        dest.writeString(this.BROTHERname);
        dest.writeString(this.SISTERName);
        dest.writeString(this.SONNAME);
        dest.writeString(this.DAUGHTERNAME);
    }

    protected NomineeNameDto(Parcel in) {
        this.FATHERName = in.readString();
        this.MOTHERName = in.readString();
        this.BROTHERname = in.readString();
        this.SISTERName = in.readString();
        this.SONNAME = in.readString();
        this.DAUGHTERNAME = in.readString();
    }
}
