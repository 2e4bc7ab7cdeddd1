/*
 * Holds fields read from scanned card data, including a uid, name, gender, year and date of birth,
 * care-of, several address parts, pin code and gname, together with a status code saying whether
 * parsing worked. This class does no parsing: whoever parses fills the fields through the setters
 * and sets statusCode. It is a plain mutable holder, not Parcelable and without serialization
 * annotations.
 */
package com.zalmevex.reverification.model;

public class ScannedAadhaarData
{

    /**
     * These pair with statusCode. Because an int field defaults to 0, a new object reads as
     * STATUS_SUCCESS until something sets STATUS_PARSE_ERROR.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_PARSE_ERROR = 1;

    private int statusCode;//0 - means - ok, 1 - parsing error
    /**
     * Each string field starts as "" rather than null, so a fresh object's getters never return
     * null. Only a setter called with null changes that.
     */
    private String uid = "";
    private String name = "";
    private String gender = "";
    private String yob = "";
    private String careOf = "";
    private String house = "";
    private String street = "";
    private String landMark = "";
    private String locality = "";
    private String village = "";
    private String postOffice = "";
    private String dist = "";
    private String subdist = "";
    private String state = "";
    private String pinCode = "";
    /**
     * dob and yob are stored independently, and nothing keeps them consistent with each other.
     */
    private String dob = "";
    /**
     * gname is kept as it stands, with no link to name.
     */
    private String gname = "";

    public String getCareOf()
    {
        return careOf;
    }

    public String getDist()
    {
        return dist;
    }

    public String getDob()
    {
        return dob;
    }

    public String getGender()
    {
        return gender;
    }

    public String getGname()
    {
        return gname;
    }

    public String getHouse()
    {
        return house;
    }

    public String getLandMark()
    {
        return landMark;
    }

    public String getLocality()
    {
        return locality;
    }

    public String getName()
    {
        return name;
    }

    public String getPinCode()
    {
        return pinCode;
    }

    public String getPostOffice()
    {
        return postOffice;
    }

    public String getState()
    {
        return state;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public String getStreet()
    {
        return street;
    }

    public String getSubdist()
    {
        return subdist;
    }

    public String getUid()
    {
        return uid;
    }

    public String getVillage()
    {
        return village;
    }

    public String getYob()
    {
        return yob;
    }

    public void setCareOf(String careOf)
    {
        this.careOf = careOf;
    }

    public void setDist(String dist)
    {
        this.dist = dist;
    }

    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setGname(String gname)
    {
        this.gname = gname;
    }

    public void setHouse(String house)
    {
        this.house = house;
    }

    public void setLandMark(String landMark)
    {
        this.landMark = landMark;
    }

    public void setLocality(String locality)
    {
        this.locality = locality;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPinCode(String pinCode)
    {
        this.pinCode = pinCode;
    }

    public void setPostOffice(String postOffice)
    {
        this.postOffice = postOffice;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    /**
     * Accepts any int. Nothing restricts it to the two STATUS constants, so callers comparing
     * against them should expect other values.
     */
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public void setSubdist(String subdist)
    {
        this.subdist = subdist;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setVillage(String village)
    {
        this.village = village;
    }

    public void setYob(String yob)
    {
        this.yob = yob;
    }
}
