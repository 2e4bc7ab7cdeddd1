/*
 * Holds values read from a scanned identity record: uid, name, gender, year and date of birth,
 * care-of, address parts and pin code, plus a status code. The strings start as "", so a getter
 * returns null only if a setter stored null. getCareOf is the one accessor with logic: it strips a
 * relation prefix, trims, and writes the result back into the field.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScannedAadhaarData {
    String uid = "";
    String name = "";
    String gender = "";
    String yob = "";
    String careOf = "";
    String house = "";
    String street = "";
    String landMark = "";
    String locality = "";
    String village = "";
    String postOffice = "";
    String dist = "";
    String subdist = "";
    String state = "";
    String pinCode = "";
    String dob = "";

    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_PARSE_ERROR = 1;

    /**
     * Starts at 0, which equals STATUS_SUCCESS, so a new object reports success until it is set to
     * STATUS_PARSE_ERROR.
     */
    int statusCode;

    public String getCareOf() {
        try {
            // Strip a leading relation prefix such as "S/O", "D/o:" or "W\O"
            Pattern p = Pattern.compile("^([S|s|D|d|C|c|H|h|W|w][\\\\|/][o|O])(:){0,1}");
            // The pattern is anchored at the start: one of the listed letters, then a slash,
            // backslash or bar, then o or O, and an optional colon. For example, "D/o: A B" loses
            // "D/o:", and the trim turns " A B" into "A B".
            Matcher m=p.matcher(careOf);
            // Writing back changes the stored value, so each call can strip one more prefix: "S/O
            // D/O A" reads "D/O A" on the first call and "A" on the second.
            careOf = m.replaceFirst("").trim();
        }
        catch (Exception e) {

        }
        // If careOf is null the matcher throws, the catch swallows the exception, and null is
        // returned unchanged.
        return careOf;
    }

    public String getDist() {
        return dist;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getHouse() {
        return house;
    }

    public String getLandMark() {
        return landMark;
    }

    public String getLocality() {
        return locality;
    }

    public String getName() {
        return name;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public String getState() {
        return state;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStreet() {
        return street;
    }

    public String getSubdist() {
        return subdist;
    }

    public String getUid() {
        return uid;
    }

    public String getVillage() {
        return village;
    }

    public String getYob() {
        return yob;
    }

    /**
     * Stores the raw text; prefix stripping happens only when getCareOf is called.
     */
    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Accepts any int, though only STATUS_SUCCESS and STATUS_PARSE_ERROR are defined here.
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSubdist(String subdist) {
        this.subdist = subdist;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVillage(String village) {
        this.village = village;
    }


    public void setYob(String yob) {
        this.yob = yob;
    }
}
