/*
 * Holds eight string fields describing a proof document, such as its type, number, front and back
 * image names, issue date, issue place, issuing authority and expiry date, and makes them
 * Parcelable. writeToParcel and the protected Parcel constructor handle the fields in one shared
 * order, and CREATOR delegates to that constructor when the platform rebuilds an instance. The
 * getters and setters are plain, with no checks.
 */
package com.zalmevex.reverification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProofDocumentData implements Parcelable
{
    /**
     * All fields start null. Dates are kept as strings, so no format is enforced and whatever text
     * is set is returned unchanged.
     */
    private String proofType;
    private String proofNumber;
    private String imageNameFront;
    private String imageNameBack;
    private String proofIssuedDate;
    private String proofIssuedLocation;
    private String issuingAuthority;
    private String proofExpiryDate;

    /**
     * Builds an empty instance to be filled through the setters.
     */
    public ProofDocumentData()
    {
    }

    public String getImageNameBack()
    {
        return imageNameBack;
    }

    public String getImageNameFront()
    {
        return imageNameFront;
    }

    public String getIssuingAuthority()
    {
        return issuingAuthority;
    }

    public String getProofExpiryDate()
    {
        return proofExpiryDate;
    }

    public String getProofIssuedDate()
    {
        return proofIssuedDate;
    }

    public String getProofIssuedLocation()
    {
        return proofIssuedLocation;
    }

    public String getProofNumber()
    {
        return proofNumber;
    }

    public String getProofType()
    {
        return proofType;
    }

    public void setImageNameBack(String imageNameBack)
    {
        this.imageNameBack = imageNameBack;
    }

    public void setImageNameFront(String imageNameFront)
    {
        this.imageNameFront = imageNameFront;
    }

    public void setIssuingAuthority(String issuingAuthority)
    {
        this.issuingAuthority = issuingAuthority;
    }

    public void setProofExpiryDate(String proofExpiryDate)
    {
        this.proofExpiryDate = proofExpiryDate;
    }

    public void setProofIssuedDate(String proofIssuedDate)
    {
        this.proofIssuedDate = proofIssuedDate;
    }

    public void setProofIssuedLocation(String proofIssuedLocation)
    {
        this.proofIssuedLocation = proofIssuedLocation;
    }

    public void setProofNumber(String proofNumber)
    {
        this.proofNumber = proofNumber;
    }

    public void setProofType(String proofType)
    {
        this.proofType = proofType;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order here is the wire contract with the Parcel constructor. Inserting a field in
        // one place but not the other shifts every later value by one slot, so proofExpiryDate
        // would receive the wrong string.
        dest.writeString(this.proofType);
        dest.writeString(this.proofNumber);
        dest.writeString(this.imageNameFront);
        dest.writeString(this.imageNameBack);
        dest.writeString(this.proofIssuedDate);
        dest.writeString(this.proofIssuedLocation);
        dest.writeString(this.issuingAuthority);
        dest.writeString(this.proofExpiryDate);
    }

    protected ProofDocumentData(Parcel in)
    {
        // Mirrors writeToParcel one read per write. A null written for a field is read back as
        // null.
        this.proofType = in.readString();
        this.proofNumber = in.readString();
        this.imageNameFront = in.readString();
        this.imageNameBack = in.readString();
        this.proofIssuedDate = in.readString();
        this.proofIssuedLocation = in.readString();
        this.issuingAuthority = in.readString();
        this.proofExpiryDate = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for the platform to find it. newArray returns a
     * null-filled array of the given size.
     */
    public static final Creator<ProofDocumentData> CREATOR = new Creator<ProofDocumentData>()
    {
        @Override
        public ProofDocumentData createFromParcel(Parcel source)
        {
            return new ProofDocumentData(source);
        }

        @Override
        public ProofDocumentData[] newArray(int size)
        {
            return new ProofDocumentData[size];
        }
    };
}
