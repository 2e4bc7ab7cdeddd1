/*
 * Carries one proof document's type, number, front and back image names, issue date, issue place,
 * issuing authority and expiry date as strings, and implements Android's Parcelable so instances
 * can be passed in an Intent or Bundle. writeToParcel flattens the eight strings, and CREATOR
 * rebuilds an object through the protected Parcel constructor, which reads them back. A Parcel is
 * read by position, so both sides must keep the same order. The empty public constructor leaves
 * every field null, to be filled through the setters.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean class to compile the proof document details.
 * 
 */
public class ProofDocumentData implements Parcelable  {

	private String imageNameBack;
	private String imageNameFront;
	private String issuingAuthority;
	private String proofExpiryDate;
	private String proofIssuedDate;
	private String proofIssuedLocation;
	private String proofNumber;
	private String proofType;

	public ProofDocumentData() {

	}

	public String getImageNameBack() {
		return imageNameBack;
	}

	public String getImageNameFront() {
		return imageNameFront;
	}

	public String getIssuingAuthority() {
		return issuingAuthority;
	}

	public String getProofExpiryDate() {
		return proofExpiryDate;
	}

	public String getProofIssuedDate() {
		return proofIssuedDate;
	}

	public String getProofIssuedLocation() {
		return proofIssuedLocation;
	}

	public String getProofNumber() {
		return proofNumber;
	}

	public String getProofType() {
		return proofType;
	}

	public void setImageNameBack(String imageNameBack) {
		this.imageNameBack = imageNameBack;
	}

	public void setImageNameFront(String imageNameFront) {
		this.imageNameFront = imageNameFront;
	}

	public void setIssuingAuthority(String issuingAuthority) {
		this.issuingAuthority = issuingAuthority;
	}

	public void setProofExpiryDate(String proofExpiryDate) {
		this.proofExpiryDate = proofExpiryDate;
	}

	public void setProofIssuedDate(String proofIssuedDate) {
		this.proofIssuedDate = proofIssuedDate;
	}

	public void setProofIssuedLocation(String proofIssuedLocation) {
		this.proofIssuedLocation = proofIssuedLocation;
	}

	public void setProofNumber(String proofNumber) {
		this.proofNumber = proofNumber;
	}

	public void setProofType(String proofType) {
		this.proofType = proofType;
	}

	/**
	 * The Android framework finds this public static field by the name CREATOR to recreate
	 * objects; newArray returns an array whose slots are all null.
	 */
	public static final Parcelable.Creator<ProofDocumentData> CREATOR
			= new Parcelable.Creator<ProofDocumentData>() {
		public ProofDocumentData createFromParcel(Parcel in) {
			return new ProofDocumentData(in);
		}

		public ProofDocumentData[] newArray(int size) {
			return new ProofDocumentData[size];
		}
	};

	/**
	 * Returns 0 because the object holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Write order is type, number, front image, back image, issued date, location, authority,
		// expiry; writeString accepts null, and the matching readString returns null for it.
		out.writeString(this.proofType);
		out.writeString(this.proofNumber);
		out.writeString(this.imageNameFront);
		out.writeString(this.imageNameBack);
		out.writeString(this.proofIssuedDate);
		out.writeString(this.proofIssuedLocation);
		out.writeString(this.issuingAuthority);
		out.writeString(this.proofExpiryDate);
	}

	protected ProofDocumentData(Parcel in) {
		// Must read in exactly the order writeToParcel writes; a mismatch moves values into the
		// wrong fields without any error, and a new field has to be added at the same position in
		// both methods.
		this.proofType = in.readString();
		this.proofNumber = in.readString();
		this.imageNameFront = in.readString();
		this.imageNameBack = in.readString();
		this.proofIssuedDate = in.readString();
		this.proofIssuedLocation = in.readString();
		this.issuingAuthority = in.readString();
		this.proofExpiryDate = in.readString();
	}
}
