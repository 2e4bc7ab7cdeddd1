/*
 * Gson-mapped note counts for a cash deposit, one boxed Integer per denomination named in each
 * key. A count missing from the JSON stays null rather than 0, so a caller totalling notes must
 * treat null before unboxing. For example, noteCount500 = 2 and noteCount100 = 1 with the others
 * null total 1100 once nulls count as zero. Nothing here computes that total.
 */
package com.zalmevex.apblib.dto;

import com.google.gson.annotations.SerializedName;

public class DenominationData {

    /**
     * Every count is a boxed Integer with a free setter, so negative or null values are stored as
     * given.
     */
    @SerializedName("noteCount10")
    private Integer noteCount10;
    @SerializedName("noteCount100")
    private Integer noteCount100;
    @SerializedName("noteCount20")
    private Integer noteCount20;
    @SerializedName("noteCount2000")
    private Integer noteCount2000;
    @SerializedName("noteCount50")
    private Integer noteCount50;
    @SerializedName("noteCount500")
    private Integer noteCount500;

    public Integer getNoteCount10() {
        return noteCount10;
    }

    public Integer getNoteCount100() {
        return noteCount100;
    }

    public Integer getNoteCount20() {
        return noteCount20;
    }

    public Integer getNoteCount2000() {
        return noteCount2000;
    }

    public Integer getNoteCount50() {
        return noteCount50;
    }

    public Integer getNoteCount500() {
        return noteCount500;
    }

    public void setNoteCount10(Integer noteCount10) {
        this.noteCount10 = noteCount10;
    }

    public void setNoteCount100(Integer noteCount100) {
        this.noteCount100 = noteCount100;
    }

    public void setNoteCount20(Integer noteCount20) {
        this.noteCount20 = noteCount20;
    }

    public void setNoteCount2000(Integer noteCount2000) {
        this.noteCount2000 = noteCount2000;
    }

    public void setNoteCount50(Integer noteCount50) {
        this.noteCount50 = noteCount50;
    }

    public void setNoteCount500(Integer noteCount500) {
        this.noteCount500 = noteCount500;
    }
}
